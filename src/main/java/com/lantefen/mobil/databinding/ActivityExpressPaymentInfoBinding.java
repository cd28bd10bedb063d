package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_express_payment_info, written in the style of a generated one. */
public final class ActivityExpressPaymentInfoBinding {
  private final android.widget.LinearLayout rootView;
  public final android.webkit.WebView infoWebView;
  public final android.widget.Button btnExpressPay;

  private ActivityExpressPaymentInfoBinding(android.widget.LinearLayout rootView, android.webkit.WebView infoWebView, android.widget.Button btnExpressPay) {
    this.rootView = rootView;
    this.infoWebView = infoWebView;
    this.btnExpressPay = btnExpressPay;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityExpressPaymentInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityExpressPaymentInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. The parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_express_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityExpressPaymentInfoBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in order and stop at the first miss, so only that id is reported even if later
      // ones are absent too.
      id = R.id.info_web_view;
      android.webkit.WebView infoWebView = rootView.findViewById(id);
      if (infoWebView == null) {
        break missingId;
      }
      id = R.id.btn_express_pay;
      android.widget.Button btnExpressPay = rootView.findViewById(id);
      if (btnExpressPay == null) {
        break missingId;
      }
      return new ActivityExpressPaymentInfoBinding((android.widget.LinearLayout) rootView, infoWebView, btnExpressPay);
    }
    // This is reached only through a break. id is declared outside the labelled block, so it still
    // holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
