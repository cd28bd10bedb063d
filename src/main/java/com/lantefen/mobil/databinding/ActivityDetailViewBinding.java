package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_detail_view, written in the style of a generated one. */
public final class ActivityDetailViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.EditText detailInput;

  private ActivityDetailViewBinding(android.widget.LinearLayout rootView, android.widget.EditText detailInput) {
    this.rootView = rootView;
    this.detailInput = detailInput;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDetailViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDetailViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the root. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDetailViewBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.detail_input;
      android.widget.EditText detailInput = rootView.findViewById(id);
      if (detailInput == null) {
        break missingId;
      }
      return new ActivityDetailViewBinding((android.widget.LinearLayout) rootView, detailInput);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
