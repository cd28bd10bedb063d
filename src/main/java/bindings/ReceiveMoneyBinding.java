package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.views.CustomViewPager;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_receive_money, written in the form of a generated binding (the build makes none).
 */
public final class ReceiveMoneyBinding {
  private final RelativeLayout rootView;

  public final CustomViewPager pagerCards;
  public final AppCompatButton receiveMoneyContinueButton;
  public final AppCompatTextView transferReceiveMoneyText;

  public ReceiveMoneyBinding(RelativeLayout rootView, CustomViewPager pagerCards, AppCompatButton receiveMoneyContinueButton, AppCompatTextView transferReceiveMoneyText) {
    this.rootView = rootView;
    this.pagerCards = pagerCards;
    this.receiveMoneyContinueButton = receiveMoneyContinueButton;
    this.transferReceiveMoneyText = transferReceiveMoneyText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied yet.
   */
  public static ReceiveMoneyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReceiveMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach stays false: inflate with attach true returns the parent, but bind needs this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_receive_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReceiveMoneyBinding bind(View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id naming that view.
    missingId: {
      id = R.id.pager_cards;
      CustomViewPager pagerCards = rootView.findViewById(id);
      if (pagerCards == null) {
        break missingId;
      }
      id = R.id.receive_money_continue_button;
      AppCompatButton receiveMoneyContinueButton = rootView.findViewById(id);
      if (receiveMoneyContinueButton == null) {
        break missingId;
      }
      id = R.id.transfer_receive_money_text;
      AppCompatTextView transferReceiveMoneyText = rootView.findViewById(id);
      if (transferReceiveMoneyText == null) {
        break missingId;
      }
      // The cast requires the passed view to be the layout's RelativeLayout root.
      return new ReceiveMoneyBinding((RelativeLayout) rootView, pagerCards, receiveMoneyContinueButton, transferReceiveMoneyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
