package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lantefen.mobil.R;

import network.ApiClient;
import session.AppContext;

/** The card's first six digits (BIN): once complete, its installments are fetched for the register step. */
public final class FirstSixWatcher implements TextWatcher {
    public final InstallmentView holder;

    public FirstSixWatcher(InstallmentView holder) { this.holder = holder; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        InstallmentView holder = this.holder;
        holder.first6Layout.setErrorEnabled(false);
        holder.first6Layout.setError(null);
        // Every edit resets the BIN state and hides the register button and installments. No
        // earlier answer or choice outlives the digits it came from.
        holder.first6Checked = false;
        holder.registerResponse = null;
        holder.selectedInstallmentIndex = -1;
        holder.registerButton.setVisibility(View.INVISIBLE);
        holder.installmentContainer.setVisibility(View.GONE);
        // Exactly six characters start the lookup, with the loading shown first. The digits are
        // sent as typed.
        if (s.length() == 6) {
            holder.first6Checked = true;
            holder.host.activity.showLoading();
            ApiClient.getService().requestRegisterInstallments(AppContext.getInstance().leftToken, AppContext.getInstance().rightToken,
                    holder.host.getString(R.string.bxflow_rins_p, AppContext.getInstance().leftPath, AppContext.getInstance().rightPath),
                    s.toString(), holder.host.getString(R.string.bxflow_param_name_installmentsByCard))
                    .enqueue(new InstallmentRegisterCallback(holder, holder.host.activity));
            holder.last4Input.requestFocus();
        }
    }

    @Override public void afterTextChanged(Editable s) {}
}
