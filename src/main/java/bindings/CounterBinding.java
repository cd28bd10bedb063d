package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.R;

/**
 * View binding for layout list_item_digital_brands, written in the form of a generated binding (the build makes none).
 */
public final class CounterBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView brandBannerImg;
  public final AppCompatTextView brandName;
  /**
   * The same object as the root; no lookup is made for it.
   */
  public final RelativeLayout mainRl;

  public CounterBinding(RelativeLayout rootView, AppCompatImageView brandBannerImg, AppCompatTextView brandName, RelativeLayout mainRl) {
    this.rootView = rootView;
    this.brandBannerImg = brandBannerImg;
    this.brandName = brandName;
    this.mainRl = mainRl;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root's layout_ attributes are ignored until it is added to one.
   */
  public static CounterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CounterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // inflate with attach true would return the parent, so attach stays false and the root is
    // added by hand.
    View root = inflater.inflate(R.layout.list_item_digital_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CounterBinding bind(View rootView) {
    int id;
    // The first view not found breaks out with id set, so the message names it.
    missingId: {
      id = R.id.brand_banner_img;
      AppCompatImageView brandBannerImg = rootView.findViewById(id);
      if (brandBannerImg == null) {
        break missingId;
      }
      id = R.id.brand_name;
      AppCompatTextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }
      return new CounterBinding((RelativeLayout) rootView, brandBannerImg, brandName, (RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
