package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_digital_code_brands, written in the style of a generated one. */
public final class ActivityDigitalCodeBrandsBinding {
  private final android.widget.LinearLayout rootView;
  public final androidx.recyclerview.widget.RecyclerView rvDigitalCodes;

  private ActivityDigitalCodeBrandsBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView rvDigitalCodes) {
    this.rootView = rootView;
    this.rvDigitalCodes = rvDigitalCodes;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDigitalCodeBrandsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityDigitalCodeBrandsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_digital_code_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDigitalCodeBrandsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_digital_codes;
      // The result type is inferred from the variable. A view of another class under this id
      // throws ClassCastException here instead of giving null.
      androidx.recyclerview.widget.RecyclerView rvDigitalCodes = rootView.findViewById(id);
      if (rvDigitalCodes == null) {
        break missingId;
      }
      // findViewById also matches the root itself, so this cast is the only check on the root's
      // type. It throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityDigitalCodeBrandsBinding((android.widget.LinearLayout) rootView, rvDigitalCodes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
