package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.facebook.ToolbarBinding;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_send_money_qr_landing, written in the form of a generated binding (the build makes none).
 */
public final class FragmentSendMoneyQrLandingBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView autofitAmount;
  /**
   * Declared as plain TextView, unlike its neighbours. Any TextView subclass with this id
   * satisfies the assignment in bind.
   */
  public final TextView autofitCardNo;
  public final AppCompatButton cancelBtn;
  public final AppCompatButton continueBtn;
  public final AppCompatImageView greenarrow;
  public final AppCompatImageView greenball;
  public final AppCompatImageView greencard;
  /**
   * The ToolbarBinding made from the included view, not the raw View.
   */
  public final ToolbarBinding incToolbar;
  public final RelativeLayout middlePaneRl;
  public final AppCompatTextView qrLandingUpperInfo;

  /**
   * Public and unchecked. Only bind guarantees that all ten fields are non-null.
   */
  public FragmentSendMoneyQrLandingBinding(RelativeLayout rootView, AppCompatTextView autofitAmount, TextView autofitCardNo, AppCompatButton cancelBtn, AppCompatButton continueBtn, AppCompatImageView greenarrow, AppCompatImageView greenball, AppCompatImageView greencard, ToolbarBinding incToolbar, RelativeLayout middlePaneRl, AppCompatTextView qrLandingUpperInfo) {
    this.rootView = rootView;
    this.autofitAmount = autofitAmount;
    this.autofitCardNo = autofitCardNo;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.greenarrow = greenarrow;
    this.greenball = greenball;
    this.greencard = greencard;
    this.incToolbar = incToolbar;
    this.middlePaneRl = middlePaneRl;
    this.qrLandingUpperInfo = qrLandingUpperInfo;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSendMoneyQrLandingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then adds, so bind gets the layout root. attachToParent true with
   * a null parent throws at addView.
   */
  public static FragmentSendMoneyQrLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_money_qr_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs ten lookups in declaration order, breaking out of the labelled block at the first miss.
   * id then holds the id that was missing.
   */
  public static FragmentSendMoneyQrLandingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.autofit_amount;
      AppCompatTextView autofitAmount = rootView.findViewById(id);
      if (autofitAmount == null) {
        break missingId;
      }
      id = R.id.autofit_card_no;
      TextView autofitCardNo = rootView.findViewById(id);
      if (autofitCardNo == null) {
        break missingId;
      }
      id = R.id.cancel_btn;
      AppCompatButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.continue_btn;
      AppCompatButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.greenarrow;
      AppCompatImageView greenarrow = rootView.findViewById(id);
      if (greenarrow == null) {
        break missingId;
      }
      id = R.id.greenball;
      AppCompatImageView greenball = rootView.findViewById(id);
      if (greenball == null) {
        break missingId;
      }
      id = R.id.greencard;
      AppCompatImageView greencard = rootView.findViewById(id);
      if (greencard == null) {
        break missingId;
      }
      // inc_toolbar is checked eighth, so all seven earlier ids must exist before the toolbar is
      // looked up.
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // Runs before middle_pane_rl and qr_landing_upper_info are checked.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      id = R.id.middle_pane_rl;
      RelativeLayout middlePaneRl = rootView.findViewById(id);
      if (middlePaneRl == null) {
        break missingId;
      }
      id = R.id.qr_landing_upper_info;
      AppCompatTextView qrLandingUpperInfo = rootView.findViewById(id);
      if (qrLandingUpperInfo == null) {
        break missingId;
      }
      return new FragmentSendMoneyQrLandingBinding((RelativeLayout) rootView, autofitAmount, autofitCardNo, cancelBtn, continueBtn, greenarrow, greenball, greencard, binding_incToolbar, middlePaneRl, qrLandingUpperInfo);
    }
    // Names the first missing id, e.g. "<package>:id/greenball".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
