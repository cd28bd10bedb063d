package n2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.views.CustomViewPager;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_sub_send_money, written in the form of a generated binding (the build makes none).
 */
public final class CardNumberBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView apptxtMoneyTransferLabel;
  public final RelativeLayout downerRlTransfer1;
  public final CustomViewPager cardsPager;
  public final AppCompatButton sendMoneyContinueButton;
  public final AppCompatTextView sendMoneyText;
  public final RelativeLayout upperRlTransfer1;

  public CardNumberBinding(RelativeLayout rootView, AppCompatTextView apptxtMoneyTransferLabel, RelativeLayout downerRlTransfer1, CustomViewPager cardsPager, AppCompatButton sendMoneyContinueButton, AppCompatTextView sendMoneyText, RelativeLayout upperRlTransfer1) {
    this.rootView = rootView;
    this.apptxtMoneyTransferLabel = apptxtMoneyTransferLabel;
    this.downerRlTransfer1 = downerRlTransfer1;
    this.cardsPager = cardsPager;
    this.sendMoneyContinueButton = sendMoneyContinueButton;
    this.sendMoneyText = sendMoneyText;
    this.upperRlTransfer1 = upperRlTransfer1;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CardNumberBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  public static CardNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand. This way the parent supplies the
    // LayoutParams, yet bind gets the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_sub_send_money, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardNumberBinding bind(View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break reports the view that was not found.
    missingId: {
      id = R.id.apptxt_money_transfer_label;
      AppCompatTextView apptxtMoneyTransferLabel = rootView.findViewById(id);
      if (apptxtMoneyTransferLabel == null) {
        break missingId;
      }
      id = R.id.downer_rl_transfer1;
      RelativeLayout downerRlTransfer1 = rootView.findViewById(id);
      if (downerRlTransfer1 == null) {
        break missingId;
      }
      id = R.id.pager_cards;
      CustomViewPager cardsPager = rootView.findViewById(id);
      if (cardsPager == null) {
        break missingId;
      }
      id = R.id.send_money_continue_button;
      AppCompatButton sendMoneyContinueButton = rootView.findViewById(id);
      if (sendMoneyContinueButton == null) {
        break missingId;
      }
      id = R.id.transfer_send_money_text;
      AppCompatTextView sendMoneyText = rootView.findViewById(id);
      if (sendMoneyText == null) {
        break missingId;
      }
      id = R.id.upper_rl_transfer1;
      RelativeLayout upperRlTransfer1 = rootView.findViewById(id);
      if (upperRlTransfer1 == null) {
        break missingId;
      }
      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new CardNumberBinding((RelativeLayout) rootView, apptxtMoneyTransferLabel, downerRlTransfer1, cardsPager, sendMoneyContinueButton, sendMoneyText, upperRlTransfer1);
    }
    // Gives the full name, in the form package:id/pager_cards.
    String missingId = rootView.getResources().getResourceName(id);
    // All six views are required: bind fails here instead of returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
