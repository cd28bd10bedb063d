package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_dashboard, written in the style of a generated one. */
public final class ActivityDashboardBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.FrameLayout frmFragmentContainer;
  public final com.google.android.material.tabs.TabLayout dashboardTabLayout;

  private ActivityDashboardBinding(android.widget.LinearLayout rootView, android.widget.FrameLayout frmFragmentContainer, com.google.android.material.tabs.TabLayout dashboardTabLayout) {
    this.rootView = rootView;
    this.frmFragmentContainer = frmFragmentContainer;
    this.dashboardTabLayout = dashboardTabLayout;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the returned root is detached and must be added by the caller.
   */
  public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps bind on the layout root; a true flag would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDashboardBinding bind(View rootView) {
    // id is reassigned before each lookup, so the thrown message names the missing one.
    int id;
    missingId: {
      id = R.id.frm_fragment_container;
      android.widget.FrameLayout frmFragmentContainer = rootView.findViewById(id);
      if (frmFragmentContainer == null) {
        break missingId;
      }
      id = R.id.dashboard_tab_layout;
      com.google.android.material.tabs.TabLayout dashboardTabLayout = rootView.findViewById(id);
      if (dashboardTabLayout == null) {
        break missingId;
      }
      // The root is assumed to be a LinearLayout; another type throws ClassCastException.
      return new ActivityDashboardBinding((android.widget.LinearLayout) rootView, frmFragmentContainer, dashboardTabLayout);
    }
    // Only reached when a lookup returned null, through break missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
