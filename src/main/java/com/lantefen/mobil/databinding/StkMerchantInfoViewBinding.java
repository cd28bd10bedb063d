package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout stk_merchant_info_view, written in the style of a generated one. */
public final class StkMerchantInfoViewBinding {
  private final android.widget.RelativeLayout rootView;
  public final androidx.appcompat.widget.AppCompatImageView appimgMerchantLogo;
  public final androidx.appcompat.widget.AppCompatTextView apptxtMerchantName;
  public final androidx.cardview.widget.CardView merchantCardview;

  public StkMerchantInfoViewBinding(android.widget.RelativeLayout rootView, androidx.appcompat.widget.AppCompatImageView appimgMerchantLogo, androidx.appcompat.widget.AppCompatTextView apptxtMerchantName, androidx.cardview.widget.CardView merchantCardview) {
    this.rootView = rootView;
    this.appimgMerchantLogo = appimgMerchantLogo;
    this.apptxtMerchantName = apptxtMerchantName;
    this.merchantCardview = merchantCardview;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static StkMerchantInfoViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StkMerchantInfoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stk_merchant_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StkMerchantInfoViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appimg_merchant_logo;
      androidx.appcompat.widget.AppCompatImageView appimgMerchantLogo = rootView.findViewById(id);
      if (appimgMerchantLogo == null) {
        break missingId;
      }
      id = R.id.apptxt_merchant_name;
      androidx.appcompat.widget.AppCompatTextView apptxtMerchantName = rootView.findViewById(id);
      if (apptxtMerchantName == null) {
        break missingId;
      }
      id = R.id.merchant_cardview;
      androidx.cardview.widget.CardView merchantCardview = rootView.findViewById(id);
      if (merchantCardview == null) {
        break missingId;
      }
      return new StkMerchantInfoViewBinding((android.widget.RelativeLayout) rootView, appimgMerchantLogo, apptxtMerchantName, merchantCardview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
