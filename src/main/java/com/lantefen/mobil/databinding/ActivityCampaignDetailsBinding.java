package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_campaign_details, written in the style of a generated one. */
public final class ActivityCampaignDetailsBinding {
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
  public final androidx.appcompat.widget.AppCompatImageView campaignBannerImg;
  public final androidx.appcompat.widget.Toolbar campaignDetailToolbar;
  public final androidx.appcompat.widget.AppCompatTextView apptvCampaignDetailsTitle;
  public final androidx.appcompat.widget.AppCompatTextView campdetailsRemainingDayText;
  public final android.webkit.WebView wvCampaignDetailsText;

  private ActivityCampaignDetailsBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, androidx.appcompat.widget.AppCompatImageView campaignBannerImg, androidx.appcompat.widget.Toolbar campaignDetailToolbar, androidx.appcompat.widget.AppCompatTextView apptvCampaignDetailsTitle, androidx.appcompat.widget.AppCompatTextView campdetailsRemainingDayText, android.webkit.WebView wvCampaignDetailsText) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.campaignBannerImg = campaignBannerImg;
    this.campaignDetailToolbar = campaignDetailToolbar;
    this.apptvCampaignDetailsTitle = apptvCampaignDetailsTitle;
    this.campdetailsRemainingDayText = campdetailsRemainingDayText;
    this.wvCampaignDetailsText = wvCampaignDetailsText;
  }

  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is not attached to anything yet.
   */
  public static ActivityCampaignDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCampaignDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to inflate. If it were true, inflate would return
    // the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_campaign_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCampaignDetailsBinding bind(View rootView) {
    // Each lookup writes its id into id before the null check, so the message after the block
    // names exactly the view that was absent.
    int id;
    missingId: {
      // All six views are required. A layout variant that drops any of them fails here, not later
      // when the field is used.
      id = R.id.collapsing_toolbar;
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.campaign_banner_img;
      androidx.appcompat.widget.AppCompatImageView campaignBannerImg = rootView.findViewById(id);
      if (campaignBannerImg == null) {
        break missingId;
      }
      id = R.id.campaign_detail_toolbar;
      androidx.appcompat.widget.Toolbar campaignDetailToolbar = rootView.findViewById(id);
      if (campaignDetailToolbar == null) {
        break missingId;
      }
      id = R.id.apptv_campaign_details_title;
      androidx.appcompat.widget.AppCompatTextView apptvCampaignDetailsTitle = rootView.findViewById(id);
      if (apptvCampaignDetailsTitle == null) {
        break missingId;
      }
      id = R.id.campdetails_remaining_day_text;
      androidx.appcompat.widget.AppCompatTextView campdetailsRemainingDayText = rootView.findViewById(id);
      if (campdetailsRemainingDayText == null) {
        break missingId;
      }
      id = R.id.wv_campaign_details_text;
      android.webkit.WebView wvCampaignDetailsText = rootView.findViewById(id);
      if (wvCampaignDetailsText == null) {
        break missingId;
      }
      // rootView must be a CoordinatorLayout; a different root type throws ClassCastException, not
      // the missing-view error.
      return new ActivityCampaignDetailsBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, collapsingToolbar, campaignBannerImg, campaignDetailToolbar, apptvCampaignDetailsTitle, campdetailsRemainingDayText, wvCampaignDetailsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, for example "com.lantefen.mobil:id/campaign_banner_img"
    // when the banner image is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
