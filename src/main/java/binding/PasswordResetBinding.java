package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_password_reset1, written in the form of a generated binding (the build makes none).
 */
public final class PasswordResetBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's top element must stay one.
   */
  private final CoordinatorLayout rootView;

  public final AppCompatButton appcmpbtnContinue1;
  public final AppCompatEditText appedtUserName;
  /**
   * The same object as the root, so bind does no lookup for it.
   */
  public final CoordinatorLayout coordinatorLayout;
  public final AppCompatTextView topLabel;
  public final TextInputLayout txtinpUserName;

  public PasswordResetBinding(CoordinatorLayout rootView, AppCompatButton appcmpbtnContinue1, AppCompatEditText appedtUserName, CoordinatorLayout coordinatorLayout, AppCompatTextView topLabel, TextInputLayout txtinpUserName) {
    this.rootView = rootView;
    this.appcmpbtnContinue1 = appcmpbtnContinue1;
    this.appedtUserName = appedtUserName;
    this.coordinatorLayout = coordinatorLayout;
    this.topLabel = topLabel;
    this.txtinpUserName = txtinpUserName;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes stay unapplied until it is added to one.
   */
  public static PasswordResetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PasswordResetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach stays false because inflate with attach true returns the parent, not this layout's
    // root, which bind requires; attaching is done by hand.
    View root = inflater.inflate(R.layout.fragment_password_reset1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PasswordResetBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id still set, so the exception names the first missing view in
    // this order.
    missingId: {
      id = R.id.appcmpbtn_continue1;
      AppCompatButton appcmpbtnContinue1 = rootView.findViewById(id);
      if (appcmpbtnContinue1 == null) {
        break missingId;
      }
      id = R.id.appedt_user_name;
      AppCompatEditText appedtUserName = rootView.findViewById(id);
      if (appedtUserName == null) {
        break missingId;
      }
      id = R.id.top_label;
      AppCompatTextView topLabel = rootView.findViewById(id);
      if (topLabel == null) {
        break missingId;
      }
      id = R.id.txtinp_user_name;
      TextInputLayout txtinpUserName = rootView.findViewById(id);
      if (txtinpUserName == null) {
        break missingId;
      }
      return new PasswordResetBinding((CoordinatorLayout) rootView, appcmpbtnContinue1, appedtUserName, (CoordinatorLayout) rootView, topLabel, txtinpUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
