package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import com.facebook.ToolbarBinding;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_receive_money_amount, written in the form of a generated binding (the build makes none).
 */
public final class FragmentReceiveMoneyAmountBinding {
  /**
   * bind casts the view it is given to this type, so the layout's root must be a LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * The ToolbarBinding made from the included view, not the raw View.
   */
  public final ToolbarBinding incToolbar;
  public final AppCompatTextView transferAmountLabel;
  public final AppCompatEditText transferAmountEt;
  public final AppCompatCheckBox amountDeciderCheckbox;
  public final AppCompatButton transferContinueBtn;

  /**
   * Public and unchecked. Only bind guarantees that all five fields are non-null.
   */
  public FragmentReceiveMoneyAmountBinding(LinearLayout rootView, ToolbarBinding incToolbar, AppCompatTextView transferAmountLabel, AppCompatEditText transferAmountEt, AppCompatCheckBox amountDeciderCheckbox, AppCompatButton transferContinueBtn) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.transferAmountLabel = transferAmountLabel;
    this.transferAmountEt = transferAmountEt;
    this.amountDeciderCheckbox = amountDeciderCheckbox;
    this.transferContinueBtn = transferContinueBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentReceiveMoneyAmountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then adds, so bind gets the layout root. attachToParent true with
   * a null parent throws at addView.
   */
  public static FragmentReceiveMoneyAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_receive_money_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * inc_toolbar is checked first, so a layout missing it reports that before any other id.
   */
  public static FragmentReceiveMoneyAmountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // Bound immediately, before the amount label, amount field, checkbox and button are checked.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      id = R.id.transfer_amount_label;
      AppCompatTextView transferAmountLabel = rootView.findViewById(id);
      if (transferAmountLabel == null) {
        break missingId;
      }
      id = R.id.transfer_amount_et;
      AppCompatEditText transferAmountEt = rootView.findViewById(id);
      if (transferAmountEt == null) {
        break missingId;
      }
      id = R.id.amount_decider_checkbox;
      AppCompatCheckBox amountDeciderCheckbox = rootView.findViewById(id);
      if (amountDeciderCheckbox == null) {
        break missingId;
      }
      id = R.id.transfer_continue_btn;
      AppCompatButton transferContinueBtn = rootView.findViewById(id);
      if (transferContinueBtn == null) {
        break missingId;
      }
      return new FragmentReceiveMoneyAmountBinding((LinearLayout) rootView, binding_incToolbar, transferAmountLabel, transferAmountEt, amountDeciderCheckbox, transferContinueBtn);
    }
    // Names the first missing id, e.g. "<package>:id/transfer_amount_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
