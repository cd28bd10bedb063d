package app.auth;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.ui.ac.RG;
import com.rd.PageIndicatorView;

import fragments.RegisterFlow;

/**
 * Steps of the register screen: 0 the form (RegisterFlow), 1 the card and contract step
 * (ContractFragment). The OTP result of the register-and-add-card goes back to the login screen;
 * a loaded card list (2008) asks it to open the payment screen again (2003).
 */
public final class RegisterController {
    public final RG activity;
    public final Toolbar toolbar;
    public final PageIndicatorView stepIndicator;
    public int currentStep;

    public RegisterController(RG activity, PageIndicatorView stepIndicator) {
        this.activity = activity;
        this.stepIndicator = stepIndicator;
        // After the toolbar lookup, the logo is hidden with 8 (View.GONE) so the register title
        // shows.
        this.toolbar = (Toolbar) activity.findViewById(R.id.tlbr_green);
        ((AppCompatImageView) activity.findViewById(R.id.toolbar_logo_img)).setVisibility(8);
        this.toolbar.setTitle(R.string.bxflow_register_title);
        activity.setSupportActionBar(this.toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RegisterFlow registerFlow = new RegisterFlow();
        registerFlow.activity = activity;
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        transaction.add(R.id.register_frame, registerFlow, RegisterFlow.class.getName()).commit();
        // Starts on the form step; onBackPressed then closes the screen instead of popping.
        this.currentStep = 0;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results of request 1001 are handled; all others are ignored.
        if (requestCode != 1001) {
            return;
        }
        // A loaded card list (2008) is answered with 2003 and no data.
        if (resultCode == 2008) {
            this.activity.setResult(2003);
            this.activity.finish();
        } else if (resultCode == Activity.RESULT_OK || resultCode == 2001 || resultCode == 2005 || resultCode == 2009) {
            this.activity.setResult(resultCode, data);
            this.activity.finish();
        }
    }

    /** Back from the card step returns to the form; back from the form closes the screen. */
    public final void onBackPressed() {
        if (this.currentStep == 1) {
            this.activity.getFragmentManager().popBackStack();
            this.toolbar.setTitle(R.string.bxflow_register_title);
            this.stepIndicator.setSelection(0);
            this.currentStep = 0;
        } else {
            this.activity.finish();
        }
    }
}
