package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout fragment_payment_with_qr, written in the style of a generated one. */
public final class FragmentPaymentWithQrBinding {
  private final android.widget.RelativeLayout rootView;
  public final androidx.appcompat.widget.AppCompatButton appbtnPurchaseWithQr;

  public FragmentPaymentWithQrBinding(android.widget.RelativeLayout rootView, androidx.appcompat.widget.AppCompatButton appbtnPurchaseWithQr) {
    this.rootView = rootView;
    this.appbtnPurchaseWithQr = appbtnPurchaseWithQr;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentWithQrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. A null parent with attachToParent true throws at
   * addView.
   */
  public static FragmentPaymentWithQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_with_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be non-null, or findViewById throws NullPointerException before any id can be
   * reported.
   */
  public static FragmentPaymentWithQrBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appbtn_purchase_with_qr;
      androidx.appcompat.widget.AppCompatButton appbtnPurchaseWithQr = rootView.findViewById(id);
      if (appbtnPurchaseWithQr == null) {
        break missingId;
      }
      // Only one child is required. A root that is not a RelativeLayout throws ClassCastException
      // here.
      return new FragmentPaymentWithQrBinding((android.widget.RelativeLayout) rootView, appbtnPurchaseWithQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
