package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.R;
import com.lantefen.mobil.views.BEXButton;

/**
 * View binding for layout list_item_digital_code_product, written in the form of a generated binding (the build makes none).
 */
public final class ReceiveMoneyBinding {
  private final RelativeLayout rootView;

  public final BEXButton btnBuy;
  /**
   * mainRl is never looked up. bind passes the root view itself here, so mainRl and getRoot() are
   * the same object.
   */
  public final RelativeLayout mainRl;
  public final AppCompatTextView productAmount;
  public final AppCompatTextView productDesc;
  public final AppCompatImageView productImg;
  public final RelativeLayout productRl;

  public ReceiveMoneyBinding(RelativeLayout rootView, BEXButton btnBuy, RelativeLayout mainRl, AppCompatTextView productAmount, AppCompatTextView productDesc, AppCompatImageView productImg, RelativeLayout productRl) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.mainRl = mainRl;
    this.productAmount = productAmount;
    this.productDesc = productDesc;
    this.productImg = productImg;
    this.productRl = productRl;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ReceiveMoneyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReceiveMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is attached only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_digital_code_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReceiveMoneyBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order, and the exception names the first id that is not found.
    missingId: {
      id = R.id.btn_buy;
      BEXButton btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }
      id = R.id.product_amount;
      AppCompatTextView productAmount = rootView.findViewById(id);
      if (productAmount == null) {
        break missingId;
      }
      id = R.id.product_desc;
      AppCompatTextView productDesc = rootView.findViewById(id);
      if (productDesc == null) {
        break missingId;
      }
      id = R.id.product_img;
      AppCompatImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }
      id = R.id.product_rl;
      RelativeLayout productRl = rootView.findViewById(id);
      if (productRl == null) {
        break missingId;
      }
      // The root is cast twice, once for rootView and once for mainRl. A root of any other type
      // throws ClassCastException.
      return new ReceiveMoneyBinding((RelativeLayout) rootView, btnBuy, (RelativeLayout) rootView, productAmount, productDesc, productImg, productRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
