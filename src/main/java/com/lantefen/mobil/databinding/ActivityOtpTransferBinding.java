package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.facebook.ToolbarBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout activity_otp_transfer, written in the form of a generated binding (the build makes none).
 */
public final class ActivityOtpTransferBinding {
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included layout, not a View. Its views are reached through that
   * binding.
   */
  public final ToolbarBinding incToolbar;
  public final AppCompatTextView otpInfoText;
  public final TextInputLayout otpInputLayout;
  public final TextInputEditText otpInput;
  public final AppCompatButton otpConfirmBtn;

  /**
   * Public, so an instance can be built without bind, and then none of bind's null checks apply.
   */
  public ActivityOtpTransferBinding(LinearLayout rootView, ToolbarBinding incToolbar, AppCompatTextView otpInfoText, TextInputLayout otpInputLayout, TextInputEditText otpInput, AppCompatButton otpConfirmBtn) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.otpInfoText = otpInfoText;
    this.otpInputLayout = otpInputLayout;
    this.otpInput = otpInput;
    this.otpConfirmBtn = otpConfirmBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOtpTransferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOtpTransferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_otp_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOtpTransferBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.inc_toolbar;
      // Looked up as a plain View because the include's id lands on the included layout's root.
      // That root is what ToolbarBinding.bind receives.
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // Called before the later lookups, so anything it throws surfaces before a missing later id
      // would be reported.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      id = R.id.otp_info_text;
      AppCompatTextView otpInfoText = rootView.findViewById(id);
      if (otpInfoText == null) {
        break missingId;
      }
      id = R.id.otp_input_layout;
      TextInputLayout otpInputLayout = rootView.findViewById(id);
      if (otpInputLayout == null) {
        break missingId;
      }
      id = R.id.otp_input;
      TextInputEditText otpInput = rootView.findViewById(id);
      if (otpInput == null) {
        break missingId;
      }
      id = R.id.otp_confirm_btn;
      AppCompatButton otpConfirmBtn = rootView.findViewById(id);
      if (otpConfirmBtn == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityOtpTransferBinding((LinearLayout) rootView, binding_incToolbar, otpInfoText, otpInputLayout, otpInput, otpConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
