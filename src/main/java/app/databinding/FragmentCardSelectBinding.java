package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.facebook.ToolbarBinding;
import com.lantefen.mobil.views.CustomViewPager;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_send_money_qr_card_select, written in the form of a generated binding (the build makes none).
 */
public final class FragmentCardSelectBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView apptxtMoneyTransferLabel;
  public final AppCompatButton cardSelectContinueButton;
  public final RelativeLayout downerRlTransfer1;
  /**
   * Holds the ToolbarBinding made from the included toolbar, not the included View itself.
   */
  public final ToolbarBinding incToolbar;
  public final CustomViewPager pagerCards;
  public final AppCompatTextView transferCardSelectText;
  public final RelativeLayout upperRlTransfer1;

  /**
   * Public and unchecked. Only bind guarantees non-null fields.
   */
  public FragmentCardSelectBinding(RelativeLayout rootView, AppCompatTextView apptxtMoneyTransferLabel, AppCompatButton cardSelectContinueButton, RelativeLayout downerRlTransfer1, ToolbarBinding incToolbar, CustomViewPager pagerCards, AppCompatTextView transferCardSelectText, RelativeLayout upperRlTransfer1) {
    this.rootView = rootView;
    this.apptxtMoneyTransferLabel = apptxtMoneyTransferLabel;
    this.cardSelectContinueButton = cardSelectContinueButton;
    this.downerRlTransfer1 = downerRlTransfer1;
    this.incToolbar = incToolbar;
    this.pagerCards = pagerCards;
    this.transferCardSelectText = transferCardSelectText;
    this.upperRlTransfer1 = upperRlTransfer1;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentCardSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then adds, so bind gets the layout root. attachToParent true with
   * a null parent throws at addView.
   */
  public static FragmentCardSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_money_qr_card_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in declaration order, and the first missing id is reported. The toolbar
   * binding is created as soon as inc_toolbar is found.
   */
  public static FragmentCardSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.apptxt_money_transfer_label;
      AppCompatTextView apptxtMoneyTransferLabel = rootView.findViewById(id);
      if (apptxtMoneyTransferLabel == null) {
        break missingId;
      }
      id = R.id.card_select_continue_button;
      AppCompatButton cardSelectContinueButton = rootView.findViewById(id);
      if (cardSelectContinueButton == null) {
        break missingId;
      }
      id = R.id.downer_rl_transfer1;
      RelativeLayout downerRlTransfer1 = rootView.findViewById(id);
      if (downerRlTransfer1 == null) {
        break missingId;
      }
      // The include is looked up as a plain View. Its handling is left to ToolbarBinding.bind.
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // Runs before pager_cards and the later ids are checked, so it also runs when one of those
      // turns out missing.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      id = R.id.pager_cards;
      CustomViewPager pagerCards = rootView.findViewById(id);
      if (pagerCards == null) {
        break missingId;
      }
      id = R.id.transfer_card_select_text;
      AppCompatTextView transferCardSelectText = rootView.findViewById(id);
      if (transferCardSelectText == null) {
        break missingId;
      }
      id = R.id.upper_rl_transfer1;
      RelativeLayout upperRlTransfer1 = rootView.findViewById(id);
      if (upperRlTransfer1 == null) {
        break missingId;
      }
      return new FragmentCardSelectBinding((RelativeLayout) rootView, apptxtMoneyTransferLabel, cardSelectContinueButton, downerRlTransfer1, binding_incToolbar, pagerCards, transferCardSelectText, upperRlTransfer1);
    }
    // Names the first missing id, e.g. "<package>:id/pager_cards".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
