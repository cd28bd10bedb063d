/*
 * Drives the card-entry and installment part of a contract fragment. The constructor binds the
 * views, wires the input watchers and button clicks, loads the merchant logo and shows the session
 * amount with its decimals shrunk. validateAndRegister checks the first-six, last-four and CVC
 * fields. It then either opens the installment picker or sends a register-and-add-start request
 * whose success opens the OTP activity. Picking a row in the picker stores its index and rewrites
 * the summary and amount texts through showInstallment. State shared across these calls is
 * registerResponse, selectedInstallmentIndex and first6Checked.
 */
package app.auth;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.installment.Installment;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.RegisterAndAddStartRequest;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.InstallmentRegisterResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.RegisterAndAddStartResponse;
import com.lantefen.mobil.bexflowsdk.ui.activity.OtpActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.InstallmentAdapter;
import app.quanelix.ui.DialogHelper;
import app.quanelix.ui.ImageLoader;
import dialogs.AlertDialogBuilder;
import fragments.ContractFragment;
import network.ApiClient;
import network.FlowRequestCallback;
import otp.OtpType;
import session.AppContext;
import util.StringUtils2;

public final class InstallmentView {

    public final ContractFragment host;
    public final TextInputEditText first6Input;
    public final TextInputEditText last4Input;
    public final TextInputEditText cvcInput;
    public final TextInputLayout first6Layout;
    public final TextInputLayout last4Layout;
    public final TextInputLayout cvcLayout;
    public final AppCompatTextView amountText;
    public final RelativeLayout installmentContainer;
    public final AppCompatButton installmentButton;
    public final AppCompatButton registerButton;
    public final AppCompatTextView installmentText;

    /**
     * Source of the installment options for both the picker and the request. showInstallmentDialog
     * reads its data without a null check, so it must be set before the picker opens.
     */
    public InstallmentRegisterResponse registerResponse;
    /**
     * -1 means no option is chosen. A tap in the picker sets it, and it indexes the installments
     * array when the request is built.
     */
    public int selectedInstallmentIndex = -1;
    /**
     * Must be true for the first-six field to pass validation, even when that field holds exactly
     * six characters.
     */
    public boolean first6Checked = false;

    /**
     * Every view is looked up from contentView, so its layout must contain all these ids. Both
     * buttons send their clicks to the host fragment, and the register button starts invisible.
     */
    public InstallmentView(final ContractFragment host, final View contentView) {
        this.host = host;

        this.first6Input = contentView.findViewById(R.id.tinpedt_first6);
        this.last4Input = contentView.findViewById(R.id.tinpedt_last4);
        this.cvcInput = contentView.findViewById(R.id.tinpedt_cvc);
        this.first6Layout = contentView.findViewById(R.id.tinplay_first6);
        this.last4Layout = contentView.findViewById(R.id.tinplay_last4);
        this.cvcLayout = contentView.findViewById(R.id.tinplay_cvc);
        this.amountText = contentView.findViewById(R.id.aftxt_amount);
        this.installmentContainer = contentView.findViewById(R.id.installment_container);
        this.installmentButton = contentView.findViewById(R.id.appbtn_installment);
        this.registerButton = contentView.findViewById(R.id.appcmpbtn_register2);
        this.installmentText = contentView.findViewById(R.id.installment_text);
        final AppCompatTextView installmentLabel = contentView.findViewById(R.id.installment_label);
        final AppCompatImageView merchantImage = contentView.findViewById(R.id.appimg_merchant);

        this.registerButton.setVisibility(View.INVISIBLE);

        // Each watcher and the editor-action listener receives this view, so they can reach its
        // fields and methods.
        this.first6Input.addTextChangedListener(new FirstSixWatcher(this));
        this.last4Input.addTextChangedListener(new FieldAdvanceWatcher(this));
        this.cvcInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.cvcInput.addTextChangedListener(new ErrorClearWatcher(this));
        this.cvcInput.setOnEditorActionListener(new SubmitOnEnterListener(this));
        this.installmentButton.setOnClickListener(host);
        this.registerButton.setOnClickListener(host);

        // The shared loader is created on first use, before the static loadImage call. The call
        // gets the merchant logo URL, the target image view and the default logo drawable.
        if (ImageLoader.instance == null) {
            ImageLoader.instance = new ImageLoader();
        }

        ImageLoader.loadImage(AppContext.getInstance().merchantProfile.getLogoUrl(),
                merchantImage, R.drawable.bxflow_img_default_logo);

        // The session amount is parsed to a double and formatted again with the fragment's
        // activity, so the displayed text comes from formatAmount rather than the raw session
        // string.
        final double amount = StringUtils2.parseAmount(AppContext.getInstance().amount);
        String dAmount = StringUtils2.formatAmount(host.activity, amount);

        // Shrink the decimal part of the amount
        final SpannableString ss = new SpannableString(dAmount);
        // The span runs from the last comma to the end of the text, so for a text such as
        // "1.234,56" only ",56" is drawn at 70% size. This relies on the formatted amount
        // containing a comma.
        ss.setSpan(new RelativeSizeSpan(0.7f), dAmount.lastIndexOf(","), dAmount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        this.amountText.setText(ss);
    }

    /**
     * All three field checks run before the early return, so every failing field shows its own
     * error at once instead of stopping at the first.
     */
    public final void validateAndRegister() {

        boolean validation = true;

        // Any length other than six gives the empty-field message. Six characters with
        // first6Checked still false gives the separate non-valid message.
        if (StringUtils2.isEmpty(first6Input.getText().toString()) ||
                first6Input.getText().length() != 6) {
            validation = false;
            first6Layout.setError(host.getString(R.string.bxflow_validator_message_card_number_first6_empty));
        } else if (!first6Checked) {
            validation = false;
            first6Layout.setError(host.getString(R.string.bxflow_validator_message_card_number_first6_non_valid));
        }

        // Only length is checked here: the last four must be exactly four characters and the CVC
        // exactly three.
        if (StringUtils2.isEmpty(last4Input.getText().toString()) ||
                last4Input.getText().length() != 4) {
            validation = false;
            last4Layout.setError(host.getString(R.string.bxflow_validator_message_card_number_last4_non_valid));
        }

        if (StringUtils2.isEmpty(cvcInput.getText().toString()) ||
                cvcInput.getText().length() != 3) {
            validation = false;
            cvcLayout.setError(host.getString(R.string.bxflow_validator_message_cvv_non_valid));
        }

        // Any failed check stops here, before any dialog or network call.
        if (!validation) {
            return;
        }

        // If nothing is chosen and the installment container is visible, the picker opens instead
        // of submitting. Picking a row does not submit, so this method has to run again
        // afterwards. If neither branch applies, for example when registerResponse has no data,
        // the method does nothing.
        if (selectedInstallmentIndex == -1 && installmentContainer.getVisibility() == View.VISIBLE) {
            showInstallmentDialog();
        } else if (registerResponse != null && registerResponse.getData() != null) {
            // The request carries the raw card fields, the extra value of the chosen installment
            // and the campaign flag from the activity's register request.
            final RegisterAndAddStartRequest request = new RegisterAndAddStartRequest(
                    first6Input.getText().toString(),
                    last4Input.getText().toString(),
                    cvcInput.getText().toString(),
                    registerResponse.getData().getInstallments()[selectedInstallmentIndex].getExtra(),
                    host.activity.registerRequest.isCampaign(),
                    false);

            // Loading is shown before the call is queued, and both callbacks below hide it again.
            host.activity.showLoading();

            // Both session tokens are sent, with a path formatted from the left and right session
            // paths plus the start parameter name.
            ApiClient.getService().requestRegisterAndAddStart(request,
                    AppContext.getInstance().leftToken,
                    AppContext.getInstance().rightToken,
                    host.getString(R.string.bxflow_rcav_p, AppContext.getInstance().leftPath, AppContext.getInstance().rightPath),
                    host.getString(R.string.bxflow_param_name_start))
                    .enqueue(new FlowRequestCallback(host.activity) {
                        @Override
                        public final void onSuccess(final BaseResponse baseResponse) {
                            // On success, the OTP activity is started with the REGISTER type and
                            // with both the response and the original request as extras. putExtra
                            // accepts such objects only as Serializable or Parcelable values.
                            // Request code 1001 sends the result back to the host activity.
                            final RegisterAndAddStartResponse response = (RegisterAndAddStartResponse) baseResponse;
                            host.activity.hideLoading();
                            final Intent otpIntent = new Intent(host.activity, OtpActivity.class);
                            otpIntent.putExtra("otpType", OtpType.REGISTER);
                            otpIntent.putExtra("regstrresp", response);
                            otpIntent.putExtra("regstrreq", request);
                            host.activity.startActivityForResult(otpIntent, 1001);
                        }

                        @Override
                        public final void onError(final FlowError flowError) {
                            // On error, the form keeps its input and only the server's error text
                            // is shown in a dialog.
                            host.activity.hideLoading();
                            DialogHelper.showErrorDialog(host.activity, flowError.getError());
                        }
                    });
        }
    }

    /**
     * The adapter gets the current index so it can reflect the existing choice. The dialog can be
     * cancelled, and its single button closes it without changing the selection.
     */
    public final void showInstallmentDialog() {

        final InstallmentAdapter adapter = new InstallmentAdapter(host.activity,
                registerResponse.getData().getInstallments(), selectedInstallmentIndex);
        final View dialogView = host.activity.getLayoutInflater().inflate(R.layout.bxflow_dialog_installment_options, null);
        final ListView lsvInstallments = dialogView.findViewById(R.id.lsv_installment_options_dialog);

        lsvInstallments.setAdapter(adapter);

        final AlertDialog.Builder builder = new AlertDialogBuilder(host.activity,
                host.getString(R.string.bxflow_installment_options));
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.bxflow_dialog_close, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        // The listener is set after create() so it can dismiss this very dialog. It then stores
        // the tapped index and looks up the installment in the adapter's own array, so the index
        // matches the listed row.
        lsvInstallments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                dialog.dismiss();

                selectedInstallmentIndex = index;
                showInstallment(InstallmentView.this, adapter.installments[index]);
            }
        });

        dialog.show();
    }

    /**
     * Writes a chosen option into the view. installmentText gets the formatted count, extended
     * with the per-installment amount through the summary string unless the count text equals the
     * bxflow_installment_1_exp string. amountText is replaced with the option's formatted total,
     * as plain text without the shrunk-decimal span set in the constructor.
     */
    public static void showInstallment(final InstallmentView installmentView, final Installment installment) {
        final ContractFragment host = installmentView.host;

        String showedInstallment = StringUtils2.formatInstallment(host.activity, installment.getNumberOfInstallment(), "", false);
        final double installmentAmount = StringUtils2.parseAmount(installment.getInstallmentAmount());

        if (!showedInstallment.equals(host.getString(R.string.bxflow_installment_1_exp)))
            showedInstallment = host.getString(R.string.bxflow_selected_installment_summary,
                    showedInstallment, StringUtils2.formatAmount(host.activity, installmentAmount));

        installmentView.installmentText.setText(showedInstallment);

        final double amount = StringUtils2.parseAmount(installment.getTotalAmount());
        final String dAmount = StringUtils2.formatAmount(host.activity, amount);
        installmentView.amountText.setText(dAmount);
    }
}
