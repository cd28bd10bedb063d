package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_qr, written in the style of a generated one. */
public final class ActivityQrBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView qrHintText;
  public final android.view.SurfaceView qrPreview;

  /**
   * Private, so both views are always non-null, as bind checks them before construction.
   */
  private ActivityQrBinding(android.widget.LinearLayout rootView, android.widget.TextView qrHintText,
      android.view.SurfaceView qrPreview) {
    this.rootView = rootView;
    this.qrHintText = qrHintText;
    this.qrPreview = qrPreview;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQrBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.qr_hint_text;
      android.widget.TextView qrHintText = rootView.findViewById(id);
      if (qrHintText == null) {
        break missingId;
      }
      id = R.id.qr_preview;
      // The layout must declare a SurfaceView, or a subclass of it, at this id, or assignment
      // throws ClassCastException.
      android.view.SurfaceView qrPreview = rootView.findViewById(id);
      if (qrPreview == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root.
      return new ActivityQrBinding((android.widget.LinearLayout) rootView, qrHintText, qrPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
