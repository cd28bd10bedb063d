package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;
import com.facebook.ToolbarBinding;
import com.lantefen.mobil.R;

/**
 * View binding for layout activity_add_card, written in the form of a generated binding (the build makes none).
 */
public final class ActivityAddCardBinding {
  private final LinearLayout rootView;

  public final ToolbarBinding incToolbar;
  public final ViewPager addCardPager;
  public final AppCompatButton addCardContinueBtn;

  public ActivityAddCardBinding(LinearLayout rootView, ToolbarBinding incToolbar, ViewPager addCardPager, AppCompatButton addCardContinueBtn) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.addCardPager = addCardPager;
    this.addCardContinueBtn = addCardContinueBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      id = R.id.add_card_pager;
      ViewPager addCardPager = rootView.findViewById(id);
      if (addCardPager == null) {
        break missingId;
      }
      id = R.id.add_card_continue_btn;
      AppCompatButton addCardContinueBtn = rootView.findViewById(id);
      if (addCardContinueBtn == null) {
        break missingId;
      }
      return new ActivityAddCardBinding((LinearLayout) rootView, binding_incToolbar, addCardPager, addCardContinueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
