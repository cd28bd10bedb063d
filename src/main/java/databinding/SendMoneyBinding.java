package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewpager.widget.ViewPager;
import com.facebook.ToolbarBinding;
import com.google.android.material.tabs.TabLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_send_money_first, written in the form of a generated binding (the build makes none).
 */
public final class SendMoneyBinding {
  private final LinearLayout rootView;

  public final ToolbarBinding incToolbar;
  public final AppCompatEditText cardInput;
  public final AppCompatButton sendMoneyContinueBtn;
  public final TabLayout tabs;
  public final ViewPager pager;
  public final View opaqueOverlay;

  public SendMoneyBinding(LinearLayout rootView, ToolbarBinding incToolbar, AppCompatEditText cardInput, AppCompatButton sendMoneyContinueBtn, TabLayout tabs, ViewPager pager, View opaqueOverlay) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.cardInput = cardInput;
    this.sendMoneyContinueBtn = sendMoneyContinueBtn;
    this.tabs = tabs;
    this.pager = pager;
    this.opaqueOverlay = opaqueOverlay;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SendMoneyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SendMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but attaches separately, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_send_money_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SendMoneyBinding bind(View rootView) {
    int id;
    // id is set before each look-up, so the exception below names the first missing view.
    missingId: {
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // The included toolbar is bound before the remaining views are checked.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      id = R.id.card_input;
      AppCompatEditText cardInput = rootView.findViewById(id);
      if (cardInput == null) {
        break missingId;
      }
      id = R.id.send_money_continue_btn;
      AppCompatButton sendMoneyContinueBtn = rootView.findViewById(id);
      if (sendMoneyContinueBtn == null) {
        break missingId;
      }
      // Field names differ from IDs here: tabs binds tablayout_receivers and pager binds
      // pager_receivers.
      id = R.id.tablayout_receivers;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.pager_receivers;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.opaque_overlay;
      // Held as a plain View, so a view of any type with this ID satisfies the check.
      View opaqueOverlay = rootView.findViewById(id);
      if (opaqueOverlay == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SendMoneyBinding((LinearLayout) rootView, binding_incToolbar, cardInput, sendMoneyContinueBtn, tabs, pager, opaqueOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
