package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout rounded_counter_item, written in the style of a generated one. */
public final class RoundedCounterItemBinding {
  private final android.widget.RelativeLayout rootView;
  public final android.widget.RelativeLayout counterItem;

  public RoundedCounterItemBinding(android.widget.RelativeLayout rootView, android.widget.RelativeLayout counterItem) {
    this.rootView = rootView;
    this.counterItem = counterItem;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static RoundedCounterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoundedCounterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rounded_counter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoundedCounterItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    android.widget.RelativeLayout counterItem = (android.widget.RelativeLayout) rootView;
    return new RoundedCounterItemBinding((android.widget.RelativeLayout) rootView, counterItem);
  }
}
