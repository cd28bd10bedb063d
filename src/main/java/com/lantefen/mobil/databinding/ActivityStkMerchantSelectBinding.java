package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_stk_merchant_select, written in the style of a generated one. */
public final class ActivityStkMerchantSelectBinding {
  /**
   * The root is a CoordinatorLayout, so getRoot returns that type and bind casts to it.
   */
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
  public final androidx.recyclerview.widget.RecyclerView gridMerchantlist;
  public final androidx.appcompat.widget.AppCompatImageView infoImg;
  public final android.widget.RelativeLayout smileBanner;
  public final com.lantefen.mobil.views.BEXButton smileBannerBtn;
  public final androidx.appcompat.widget.AppCompatTextView smileBannerText;
  public final androidx.appcompat.widget.AppCompatTextView smileBannerTitle;
  public final androidx.appcompat.widget.Toolbar tlbrGreen;

  /**
   * Public, so an instance can be made without bind, and then none of bind's null checks apply.
   */
  public ActivityStkMerchantSelectBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, com.google.android.material.appbar.AppBarLayout appBarLayout, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, androidx.recyclerview.widget.RecyclerView gridMerchantlist, androidx.appcompat.widget.AppCompatImageView infoImg, android.widget.RelativeLayout smileBanner, com.lantefen.mobil.views.BEXButton smileBannerBtn, androidx.appcompat.widget.AppCompatTextView smileBannerText, androidx.appcompat.widget.AppCompatTextView smileBannerTitle, androidx.appcompat.widget.Toolbar tlbrGreen) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.gridMerchantlist = gridMerchantlist;
    this.infoImg = infoImg;
    this.smileBanner = smileBanner;
    this.smileBannerBtn = smileBannerBtn;
    this.smileBannerText = smileBannerText;
    this.smileBannerTitle = smileBannerTitle;
    this.tlbrGreen = tlbrGreen;
  }

  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityStkMerchantSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStkMerchantSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_stk_merchant_select, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStkMerchantSelectBinding bind(View rootView) {
    int id;
    // The label and the String after the block share a name. Labels and variables are separate in
    // Java, so they do not clash.
    missingId: {
      // Nine lookups run in field order and stop at the first miss. id is set before each one so
      // the exception names that view.
      id = R.id.app_bar_layout;
      com.google.android.material.appbar.AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.collapsing_toolbar;
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.grid_merchantlist;
      androidx.recyclerview.widget.RecyclerView gridMerchantlist = rootView.findViewById(id);
      if (gridMerchantlist == null) {
        break missingId;
      }
      id = R.id.info_img;
      androidx.appcompat.widget.AppCompatImageView infoImg = rootView.findViewById(id);
      if (infoImg == null) {
        break missingId;
      }
      id = R.id.smile_banner;
      android.widget.RelativeLayout smileBanner = rootView.findViewById(id);
      if (smileBanner == null) {
        break missingId;
      }
      id = R.id.smile_banner_btn;
      // The layout must declare this class, or a subclass, at this id, or assignment throws
      // ClassCastException.
      com.lantefen.mobil.views.BEXButton smileBannerBtn = rootView.findViewById(id);
      if (smileBannerBtn == null) {
        break missingId;
      }
      id = R.id.smile_banner_text;
      androidx.appcompat.widget.AppCompatTextView smileBannerText = rootView.findViewById(id);
      if (smileBannerText == null) {
        break missingId;
      }
      id = R.id.smile_banner_title;
      androidx.appcompat.widget.AppCompatTextView smileBannerTitle = rootView.findViewById(id);
      if (smileBannerTitle == null) {
        break missingId;
      }
      id = R.id.tlbr_green;
      androidx.appcompat.widget.Toolbar tlbrGreen = rootView.findViewById(id);
      if (tlbrGreen == null) {
        break missingId;
      }
      // Reached only when all nine views are found. The cast throws ClassCastException unless the
      // layout's root is a CoordinatorLayout.
      return new ActivityStkMerchantSelectBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, appBarLayout, collapsingToolbar, gridMerchantlist, infoImg, smileBanner, smileBannerBtn, smileBannerText, smileBannerTitle, tlbrGreen);
    }
    // id still holds the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
