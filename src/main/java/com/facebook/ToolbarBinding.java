package com.facebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import com.lantefen.mobil.R;

/**
 * View binding for layout toolbar_green, written in the form of a generated binding (the build makes none).
 */
public final class ToolbarBinding {
  private final RelativeLayout rootView;

  public final Toolbar tlbrGreen;
  public final AppCompatImageButton appibtnCancelOperation;

  public ToolbarBinding(RelativeLayout rootView, Toolbar tlbrGreen, AppCompatImageButton appibtnCancelOperation) {
    this.rootView = rootView;
    this.tlbrGreen = tlbrGreen;
    this.appibtnCancelOperation = appibtnCancelOperation;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.toolbar_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarBinding bind(View rootView) {
    int id;
    // id always holds the last ID looked up, so the exception names the first missing view.
    missingId: {
      id = R.id.tlbr_green;
      Toolbar tlbrGreen = rootView.findViewById(id);
      if (tlbrGreen == null) {
        break missingId;
      }
      id = R.id.appibtn_cancel_operation;
      AppCompatImageButton appibtnCancelOperation = rootView.findViewById(id);
      if (appibtnCancelOperation == null) {
        break missingId;
      }
      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ToolbarBinding((RelativeLayout) rootView, tlbrGreen, appibtnCancelOperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
