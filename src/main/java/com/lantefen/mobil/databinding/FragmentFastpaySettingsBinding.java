package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.ToolbarBinding;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_fastpay_settings, written in the form of a generated binding (the build makes none).
 */
public final class FragmentFastpaySettingsBinding {
  private final LinearLayout rootView;

  public final RecyclerView fastPayRecyclerView;
  public final ToolbarBinding incToolbar;

  /**
   * Public, so callers can build an instance whose fields were never checked for null.
   */
  public FragmentFastpaySettingsBinding(LinearLayout rootView, RecyclerView fastPayRecyclerView, ToolbarBinding incToolbar) {
    this.rootView = rootView;
    this.fastPayRecyclerView = fastPayRecyclerView;
    this.incToolbar = incToolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFastpaySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFastpaySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The binding wraps the inflated root, not parent. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_fastpay_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RecyclerView is checked before the toolbar. If both are absent, only fastPayRecyclerView
   * is named in the exception.
   */
  public static FragmentFastpaySettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fastPayRecyclerView;
      RecyclerView fastPayRecyclerView = rootView.findViewById(id);
      if (fastPayRecyclerView == null) {
        break missingId;
      }
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // The toolbar binding is the last step before construction. An exception thrown by
      // ToolbarBinding.bind escapes unchanged.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      return new FragmentFastpaySettingsBinding((LinearLayout) rootView, fastPayRecyclerView, binding_incToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
