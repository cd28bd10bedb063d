package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.ResetPasswordStartResponse;
import com.lantefen.mobil.bexflowsdk.ui.ac.PS;

import app.auth.PhoneSelector;
import app.auth.ResetPhoneSelectCallback;
import app.quanelix.ui.ExpandAnimation;
import network.ApiClient;
import session.AppContext;

/** Password reset, step 2: the phone the code goes to, when the user has more than one. */
public final class ResetPasswordPresenter extends Fragment implements View.OnClickListener {
    public PS activity;
    public ResetPasswordStartResponse startResponse;
    public PhoneSelector selector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bxflow_fragment_phone_select, container, false);
        // startResponse is read here, so it must be set before the view is created.
        this.selector = new PhoneSelector(this, view, this.startResponse);
        return view;
    }

    @Override
    public void onClick(View view) {
        PhoneSelector selector = this.selector;
        // The drop-down button only expands the phone list and sends nothing.
        if (view.getId() == R.id.drop_down_btn) {
            selector.dropDownList.startAnimation(new ExpandAnimation(selector.dropDownList, selector.dropDownButton));
            return;
        }
        this.activity.showLoading();
        // selectedIndex must lie within the start response's phone list. The chosen phone's
        // encrypted value is sent with the user id, not the phone number.
        ApiClient.getService().requestResetPasswordSelectPhone(AppContext.getInstance().ticket,
                getString(R.string.bxflow_rp_phone_p), this.startResponse.getData().getUserId(),
                this.startResponse.getData().getPhoneList()[selector.selectedIndex].getEncrypt())
                .enqueue(new ResetPhoneSelectCallback(selector, this.activity));
    }
}
