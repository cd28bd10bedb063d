package com.facebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.R;

/**
 * View binding for layout list_item_filter, written in the form of a generated binding (the build makes none).
 */
public final class ListItemFilterBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView filterName;

  public ListItemFilterBinding(RelativeLayout rootView, AppCompatTextView filterName) {
    this.rootView = rootView;
    this.filterName = filterName;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ListItemFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.list_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemFilterBinding bind(View rootView) {
    int id;
    // id holds the ID being looked up, so the exception names the missing view.
    missingId: {
      id = R.id.filter_name;
      AppCompatTextView filterName = rootView.findViewById(id);
      if (filterName == null) {
        break missingId;
      }
      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ListItemFilterBinding((RelativeLayout) rootView, filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
