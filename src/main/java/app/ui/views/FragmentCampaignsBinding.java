package app.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_campaigns, written in the form of a generated binding (the build makes none).
 */
public final class FragmentCampaignsBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's top element must stay one.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbarBanner;
  public final AppCompatEditText campaignSearch;
  public final RecyclerView campaignList;
  public final AppCompatTextView noCampaignFoundText;

  public FragmentCampaignsBinding(CoordinatorLayout rootView, AppBarLayout appbarBanner, AppCompatEditText campaignSearch, RecyclerView campaignList, AppCompatTextView noCampaignFoundText) {
    this.rootView = rootView;
    this.appbarBanner = appbarBanner;
    this.campaignSearch = campaignSearch;
    this.campaignList = campaignList;
    this.noCampaignFoundText = noCampaignFoundText;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied until something adds it to one.
   */
  public static FragmentCampaignsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCampaignsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, because inflate with attach true returns the
    // parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_campaigns, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCampaignsBinding bind(View rootView) {
    int id;
    // A failed lookup leaves this block with id still set to that view's id, so the message names
    // the first missing view in this order.
    missingId: {
      id = R.id.appbar_banner;
      AppBarLayout appbarBanner = rootView.findViewById(id);
      if (appbarBanner == null) {
        break missingId;
      }
      id = R.id.campaign_search;
      AppCompatEditText campaignSearch = rootView.findViewById(id);
      if (campaignSearch == null) {
        break missingId;
      }
      id = R.id.campaign_list;
      RecyclerView campaignList = rootView.findViewById(id);
      if (campaignList == null) {
        break missingId;
      }
      id = R.id.no_campaign_found_text;
      AppCompatTextView noCampaignFoundText = rootView.findViewById(id);
      if (noCampaignFoundText == null) {
        break missingId;
      }
      return new FragmentCampaignsBinding((CoordinatorLayout) rootView, appbarBanner, campaignSearch, campaignList, noCampaignFoundText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
