package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_code_payment, written in the style of a generated one. */
public final class ActivityCodePaymentBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView qrImage;
  public final android.widget.TextView codeText;
  public final android.widget.TextView statusText;
  public final android.widget.Button refreshButton;

  private ActivityCodePaymentBinding(android.widget.LinearLayout rootView, android.widget.ImageView qrImage, android.widget.TextView codeText, android.widget.TextView statusText, android.widget.Button refreshButton) {
    this.rootView = rootView;
    this.qrImage = qrImage;
    this.codeText = codeText;
    this.statusText = statusText;
    this.refreshButton = refreshButton;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root has no parent; the caller attaches it.
   */
  public static ActivityCodePaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCodePaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_code_payment, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCodePaymentBinding bind(View rootView) {
    // The last id tried is kept, so the message can name the first view that was not found.
    int id;
    missingId: {
      id = R.id.qr_image;
      android.widget.ImageView qrImage = rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }
      id = R.id.code_text;
      android.widget.TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }
      id = R.id.status_text;
      android.widget.TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.refresh_button;
      android.widget.Button refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; another root type fails with ClassCastException.
      return new ActivityCodePaymentBinding((android.widget.LinearLayout) rootView, qrImage, codeText, statusText, refreshButton);
    }
    // Reached only through a break, that is, when one of the four lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
