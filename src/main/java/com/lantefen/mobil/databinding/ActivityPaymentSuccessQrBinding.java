package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_payment_success_qr, written in the style of a generated one. */
public final class ActivityPaymentSuccessQrBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView merchantNameText;
  public final android.widget.TextView totalAmountText;
  public final android.widget.TextView installmentDescText;
  public final android.widget.TextView fastTrackCodeText;
  public final android.widget.Button okButton;

  /**
   * Private, so instances come only from bind, with all five views checked non-null.
   */
  private ActivityPaymentSuccessQrBinding(android.widget.LinearLayout rootView, android.widget.TextView merchantNameText, android.widget.TextView totalAmountText, android.widget.TextView installmentDescText, android.widget.TextView fastTrackCodeText, android.widget.Button okButton) {
    this.rootView = rootView;
    this.merchantNameText = merchantNameText;
    this.totalAmountText = totalAmountText;
    this.installmentDescText = installmentDescText;
    this.fastTrackCodeText = fastTrackCodeText;
    this.okButton = okButton;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPaymentSuccessQrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPaymentSuccessQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_payment_success_qr, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPaymentSuccessQrBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in order and stop at the first miss. id is reassigned before each one so the
      // break reports the right view.
      id = R.id.merchant_name_text;
      android.widget.TextView merchantNameText = rootView.findViewById(id);
      if (merchantNameText == null) {
        break missingId;
      }
      id = R.id.total_amount_text;
      android.widget.TextView totalAmountText = rootView.findViewById(id);
      if (totalAmountText == null) {
        break missingId;
      }
      id = R.id.installment_desc_text;
      android.widget.TextView installmentDescText = rootView.findViewById(id);
      if (installmentDescText == null) {
        break missingId;
      }
      id = R.id.fast_track_code_text;
      android.widget.TextView fastTrackCodeText = rootView.findViewById(id);
      if (fastTrackCodeText == null) {
        break missingId;
      }
      id = R.id.ok_button;
      android.widget.Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed. It throws ClassCastException unless the root
      // is a LinearLayout.
      return new ActivityPaymentSuccessQrBinding((android.widget.LinearLayout) rootView, merchantNameText, totalAmountText, installmentDescText, fastTrackCodeText, okButton);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
