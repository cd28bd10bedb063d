package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout card_details, written in the style of a generated one. */
public final class CardDetailsBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.Switch enableSwitch;
  public final android.widget.Switch cardSwitch;
  public final android.widget.Switch hceSwitch;
  public final android.widget.Switch balanceSwitch;
  public final android.widget.Button deleteCardButton;

  private CardDetailsBinding(android.widget.LinearLayout rootView, android.widget.Switch enableSwitch, android.widget.Switch cardSwitch, android.widget.Switch hceSwitch, android.widget.Switch balanceSwitch, android.widget.Button deleteCardButton) {
    this.rootView = rootView;
    this.enableSwitch = enableSwitch;
    this.cardSwitch = cardSwitch;
    this.hceSwitch = hceSwitch;
    this.balanceSwitch = balanceSwitch;
    this.deleteCardButton = deleteCardButton;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static CardDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false keeps the root detached until addView
    // below.
    View root = inflater.inflate(R.layout.card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All five controls are required, and they are checked in the order they are declared.
   */
  public static CardDetailsBinding bind(View rootView) {
    int id;
    // A break from this block leaves id on the first control that was not found.
    missingId: {
      id = R.id.enable_switch;
      android.widget.Switch enableSwitch = rootView.findViewById(id);
      if (enableSwitch == null) {
        break missingId;
      }
      id = R.id.card_switch;
      android.widget.Switch cardSwitch = rootView.findViewById(id);
      if (cardSwitch == null) {
        break missingId;
      }
      id = R.id.hce_switch;
      android.widget.Switch hceSwitch = rootView.findViewById(id);
      if (hceSwitch == null) {
        break missingId;
      }
      id = R.id.balance_switch;
      android.widget.Switch balanceSwitch = rootView.findViewById(id);
      if (balanceSwitch == null) {
        break missingId;
      }
      id = R.id.delete_card_button;
      android.widget.Button deleteCardButton = rootView.findViewById(id);
      if (deleteCardButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CardDetailsBinding((android.widget.LinearLayout) rootView, enableSwitch, cardSwitch, hceSwitch, balanceSwitch, deleteCardButton);
    }
    // Names the missing view in the error, using the id left by the last look-up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
