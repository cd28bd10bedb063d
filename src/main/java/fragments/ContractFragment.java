package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.ui.ac.RG;

import app.auth.InstallmentView;

/** Register, step 1: the card to add (first six, last four, CVC) and its installment. */
public final class ContractFragment extends Fragment implements View.OnClickListener {
    public RG activity;
    public InstallmentView installmentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bxflow_fragment_register_card, container, false);
        // Built from the inflated view and this fragment. onClick uses installmentView, so clicks
        // can only be handled after onCreateView.
        this.installmentView = new InstallmentView(this, view);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view do nothing.
        if (view.getId() == R.id.appbtn_installment) {
            this.installmentView.showInstallmentDialog();
        } else if (view.getId() == R.id.appcmpbtn_register2) {
            this.installmentView.validateAndRegister();
        }
    }
}
