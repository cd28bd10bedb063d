package n2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_cvc, written in the form of a generated binding (the build makes none).
 */
public final class CvcBinding {
  private final FrameLayout rootView;

  public final AppCompatEditText cvcInput;
  public final CardView cvcCard;
  public final FrameLayout frmCvc;
  public final TextInputLayout cvcLayout;

  public CvcBinding(FrameLayout rootView, AppCompatEditText cvcInput, CardView cvcCard, FrameLayout frmCvc, TextInputLayout cvcLayout) {
    this.rootView = rootView;
    this.cvcInput = cvcInput;
    this.cvcCard = cvcCard;
    this.frmCvc = frmCvc;
    this.cvcLayout = cvcLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static CvcBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CvcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the parent's LayoutParams apply while bind still
    // gets the layout root.
    View root = inflater.inflate(R.layout.fragment_cvc, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CvcBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the error names the view that is missing.
    missingId: {
      id = R.id.appedt_cvc;
      AppCompatEditText cvcInput = rootView.findViewById(id);
      if (cvcInput == null) {
        break missingId;
      }
      id = R.id.cv_cvc;
      CardView cvcCard = rootView.findViewById(id);
      if (cvcCard == null) {
        break missingId;
      }
      id = R.id.txtinp_cvc;
      TextInputLayout cvcLayout = rootView.findViewById(id);
      if (cvcLayout == null) {
        break missingId;
      }
      // frmCvc has no lookup of its own: the root passes for both rootView and frmCvc, so it must
      // be a FrameLayout. Otherwise the cast throws ClassCastException.
      return new CvcBinding((FrameLayout) rootView, cvcInput, cvcCard, (FrameLayout) rootView, cvcLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // All three looked-up views are required; a missing one fails here with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
