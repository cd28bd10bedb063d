package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import com.lantefen.mobil.R;

/**
 * View binding for layout item_logo, written in the form of a generated binding (the build makes none).
 */
public final class ItemLogoBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView appimgCard;
  public final CardView cardLogo;

  /**
   * Public and unchecked. Only bind guarantees that both views are non-null.
   */
  public ItemLogoBinding(RelativeLayout rootView, AppCompatImageView appimgCard, CardView cardLogo) {
    this.rootView = rootView;
    this.appimgCard = appimgCard;
    this.cardLogo = cardLogo;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemLogoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then adds, so bind gets the layout root. attachToParent true with
   * a null parent throws at addView.
   */
  public static ItemLogoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks appimg_card, then card_logo. Each bind searches only the subtree of the view it is
   * given.
   */
  public static ItemLogoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appimg_card;
      AppCompatImageView appimgCard = rootView.findViewById(id);
      if (appimgCard == null) {
        break missingId;
      }
      id = R.id.card_logo;
      CardView cardLogo = rootView.findViewById(id);
      if (cardLogo == null) {
        break missingId;
      }
      return new ItemLogoBinding((RelativeLayout) rootView, appimgCard, cardLogo);
    }
    // e.g. "<package>:id/card_logo" when the card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
