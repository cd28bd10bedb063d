package app.auth;

import android.text.InputFilter;
import android.widget.CompoundButton;

import com.lantefen.mobil.R;

/** "Not a Turkish citizen": the ID field takes a passport number (20 characters) instead of a TCKN (11). */
public final class RetryAction implements CompoundButton.OnCheckedChangeListener {
    public final RegisterForm owner;

    public RetryAction(RegisterForm owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RegisterForm form = this.owner;
        // Unticked means a Turkish citizen with an 11-character TCKN.
        form.flow.turkishCitizen = !isChecked;
        form.tcknLayout.setErrorEnabled(false);
        form.tcknLayout.setError(null);
        // Cleared first, so text typed for one ID type never sits under the other's limit, such as
        // 20 characters under 11.
        form.tcknEdit.getText().clear();
        form.tcknEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(isChecked ? 20 : 11)});
        form.tcknLayout.setHint(form.flow.getString(isChecked ? R.string.bxflow_customer_no : R.string.bxflow_turkish_identity_no));
    }
}
