package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.facebook.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_send_money_transfer_type, written in the form of a generated binding (the build makes none).
 */
public final class TransferTypeBinding {
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included toolbar layout, not the view itself.
   */
  public final ToolbarBinding incToolbar;
  public final AppCompatImageButton transferContinueBtn;
  public final RelativeLayout transferContinueBtnBg;
  public final AppCompatEditText transferExpEt;
  public final TextInputLayout transferExpTxt;
  public final LinearLayout typeListview;
  public final AppCompatTextView upperTitle;

  public TransferTypeBinding(RelativeLayout rootView, ToolbarBinding incToolbar, AppCompatImageButton transferContinueBtn, RelativeLayout transferContinueBtnBg, AppCompatEditText transferExpEt, TextInputLayout transferExpTxt, LinearLayout typeListview, AppCompatTextView upperTitle) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.transferContinueBtn = transferContinueBtn;
    this.transferContinueBtnBg = transferContinueBtnBg;
    this.transferExpEt = transferExpEt;
    this.transferExpTxt = transferExpTxt;
    this.typeListview = typeListview;
    this.upperTitle = upperTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root's layout_ attributes are ignored until it is added to one.
   */
  public static TransferTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TransferTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, since inflate with attach true returns the
    // parent, while bind must get this layout's own root.
    View root = inflater.inflate(R.layout.fragment_send_money_transfer_type, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TransferTypeBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id still set, so the exception names the first missing view in
    // field order.
    missingId: {
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // The include's id names the included root; the views inside it are bound by ToolbarBinding
      // and not looked up here.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      id = R.id.transfer_continue_btn;
      AppCompatImageButton transferContinueBtn = rootView.findViewById(id);
      if (transferContinueBtn == null) {
        break missingId;
      }
      id = R.id.transfer_continue_btn_bg;
      RelativeLayout transferContinueBtnBg = rootView.findViewById(id);
      if (transferContinueBtnBg == null) {
        break missingId;
      }
      id = R.id.transfer_exp_et;
      AppCompatEditText transferExpEt = rootView.findViewById(id);
      if (transferExpEt == null) {
        break missingId;
      }
      id = R.id.transfer_exp_txt;
      TextInputLayout transferExpTxt = rootView.findViewById(id);
      if (transferExpTxt == null) {
        break missingId;
      }
      id = R.id.type_listview;
      LinearLayout typeListview = rootView.findViewById(id);
      if (typeListview == null) {
        break missingId;
      }
      id = R.id.upper_title;
      AppCompatTextView upperTitle = rootView.findViewById(id);
      if (upperTitle == null) {
        break missingId;
      }
      // The cast requires the passed view to be the layout's RelativeLayout root.
      return new TransferTypeBinding((RelativeLayout) rootView, binding_incToolbar, transferContinueBtn, transferContinueBtnBg, transferExpEt, transferExpTxt, typeListview, upperTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
