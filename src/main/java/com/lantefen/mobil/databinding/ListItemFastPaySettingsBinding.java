package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout list_item_fast_pay_settings, written in the style of a generated one. */
public final class ListItemFastPaySettingsBinding {
  private final androidx.appcompat.widget.SwitchCompat rootView;
  public final androidx.appcompat.widget.SwitchCompat fastPaySwitch;

  public ListItemFastPaySettingsBinding(androidx.appcompat.widget.SwitchCompat rootView, androidx.appcompat.widget.SwitchCompat fastPaySwitch) {
    this.rootView = rootView;
    this.fastPaySwitch = fastPaySwitch;
  }

  public androidx.appcompat.widget.SwitchCompat getRoot() {
    return rootView;
  }

  public static ListItemFastPaySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemFastPaySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_fast_pay_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout's root is the switch itself, so both fields hold the same view.
   */
  public static ListItemFastPaySettingsBinding bind(View rootView) {
    // No findViewById call runs here to fail on null first, so the null root is rejected
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a SwitchCompat.
    androidx.appcompat.widget.SwitchCompat fastPaySwitch = (androidx.appcompat.widget.SwitchCompat) rootView;
    return new ListItemFastPaySettingsBinding((androidx.appcompat.widget.SwitchCompat) rootView, fastPaySwitch);
  }
}
