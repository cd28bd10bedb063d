package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_otp, written in the style of a generated one. */
public final class ActivityOtpBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView otpInfoText;
  /**
   * Bound to R.id.otp_timer_text. The field name drops the otp_ prefix, so look for it in the
   * layout by that id.
   */
  public final android.widget.TextView timerText;
  public final com.lantefen.mobil.views.BEXTextInputLayout otpInputLayout;
  public final com.lantefen.mobil.views.BEXEditText otpInput;
  public final android.widget.Button confirmButton;
  public final android.widget.Button resendButton;
  public final android.widget.TextView otpView;
  public final android.widget.TextView amountView;
  public final android.widget.TextView merchantView;
  public final android.widget.TextView cardNumberView;

  /**
   * Private, so every instance comes from bind, and all ten views are known to be non-null.
   */
  private ActivityOtpBinding(android.widget.LinearLayout rootView, android.widget.TextView otpInfoText, android.widget.TextView timerText, com.lantefen.mobil.views.BEXTextInputLayout otpInputLayout, com.lantefen.mobil.views.BEXEditText otpInput, android.widget.Button confirmButton, android.widget.Button resendButton, android.widget.TextView otpView, android.widget.TextView amountView, android.widget.TextView merchantView, android.widget.TextView cardNumberView) {
    this.rootView = rootView;
    this.otpInfoText = otpInfoText;
    this.timerText = timerText;
    this.otpInputLayout = otpInputLayout;
    this.otpInput = otpInput;
    this.confirmButton = confirmButton;
    this.resendButton = resendButton;
    this.otpView = otpView;
    this.amountView = amountView;
    this.merchantView = merchantView;
    this.cardNumberView = cardNumberView;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOtpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOtpBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. Only that first absent id appears
      // in the exception.
      id = R.id.otp_info_text;
      android.widget.TextView otpInfoText = rootView.findViewById(id);
      if (otpInfoText == null) {
        break missingId;
      }
      id = R.id.otp_timer_text;
      android.widget.TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }
      id = R.id.otp_input_layout;
      // The layout must declare exactly this class, or a subclass of it, at this id. Otherwise
      // assignment throws ClassCastException rather than breaking out.
      com.lantefen.mobil.views.BEXTextInputLayout otpInputLayout = rootView.findViewById(id);
      if (otpInputLayout == null) {
        break missingId;
      }
      id = R.id.otp_input;
      com.lantefen.mobil.views.BEXEditText otpInput = rootView.findViewById(id);
      if (otpInput == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      android.widget.Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.resend_button;
      android.widget.Button resendButton = rootView.findViewById(id);
      if (resendButton == null) {
        break missingId;
      }
      id = R.id.otp_view;
      android.widget.TextView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }
      id = R.id.amount_view;
      android.widget.TextView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }
      id = R.id.merchant_view;
      android.widget.TextView merchantView = rootView.findViewById(id);
      if (merchantView == null) {
        break missingId;
      }
      id = R.id.card_number_view;
      android.widget.TextView cardNumberView = rootView.findViewById(id);
      if (cardNumberView == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityOtpBinding((android.widget.LinearLayout) rootView, otpInfoText, timerText, otpInputLayout, otpInput, confirmButton, resendButton, otpView, amountView, merchantView, cardNumberView);
    }
    // id still holds the id that failed, because each assignment comes right before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
