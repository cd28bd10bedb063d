package com.facebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.R;

/**
 * View binding for layout digital_code_product_list_header, written in the form of a generated binding (the build makes none).
 */
public final class DigitalCodeProductListHeaderBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView bannerImg;
  public final AppCompatTextView brandDescription;

  public DigitalCodeProductListHeaderBinding(RelativeLayout rootView, AppCompatImageView bannerImg, AppCompatTextView brandDescription) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.brandDescription = brandDescription;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DigitalCodeProductListHeaderBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static DigitalCodeProductListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.digital_code_product_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DigitalCodeProductListHeaderBinding bind(View rootView) {
    int id;
    // id always holds the last ID looked up, so the exception names the first missing view.
    missingId: {
      id = R.id.banner_img;
      AppCompatImageView bannerImg = rootView.findViewById(id);
      if (bannerImg == null) {
        break missingId;
      }
      id = R.id.brand_description;
      AppCompatTextView brandDescription = rootView.findViewById(id);
      if (brandDescription == null) {
        break missingId;
      }
      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DigitalCodeProductListHeaderBinding((RelativeLayout) rootView, bannerImg, brandDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
