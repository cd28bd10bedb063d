package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout card_pager, written in the style of a generated one. */
public final class CardPagerBinding {
  private final android.widget.RelativeLayout rootView;
  public final androidx.appcompat.widget.AppCompatImageView appimgCard;
  public final com.lantefen.mobil.views.BEXTextView aftxtCardNumber;
  public final com.lantefen.mobil.views.BEXTextView aftxtOwnerName;

  /**
   * Private, so only bind builds instances and all three views are non-null.
   */
  private CardPagerBinding(android.widget.RelativeLayout rootView, androidx.appcompat.widget.AppCompatImageView appimgCard, com.lantefen.mobil.views.BEXTextView aftxtCardNumber, com.lantefen.mobil.views.BEXTextView aftxtOwnerName) {
    this.rootView = rootView;
    this.appimgCard = appimgCard;
    this.aftxtCardNumber = aftxtCardNumber;
    this.aftxtOwnerName = aftxtOwnerName;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static CardPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then adds, so bind receives the layout root. A null parent with
   * attachToParent true throws at addView.
   */
  public static CardPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs three lookups in order and reports the first missing one. Assigning to BEXTextView casts
   * the result, so a view with that id but another type throws ClassCastException.
   */
  public static CardPagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appimg_card;
      androidx.appcompat.widget.AppCompatImageView appimgCard = rootView.findViewById(id);
      if (appimgCard == null) {
        break missingId;
      }
      id = R.id.aftxt_card_number;
      com.lantefen.mobil.views.BEXTextView aftxtCardNumber = rootView.findViewById(id);
      if (aftxtCardNumber == null) {
        break missingId;
      }
      id = R.id.aftxt_owner_name;
      com.lantefen.mobil.views.BEXTextView aftxtOwnerName = rootView.findViewById(id);
      if (aftxtOwnerName == null) {
        break missingId;
      }
      return new CardPagerBinding((android.widget.RelativeLayout) rootView, appimgCard, aftxtCardNumber, aftxtOwnerName);
    }
    // Names the first missing id, e.g. "<package>:id/aftxt_owner_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
