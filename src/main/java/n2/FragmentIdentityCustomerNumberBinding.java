package n2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_identity_customer_number, written in the form of a generated binding (the build makes none).
 */
public final class FragmentIdentityCustomerNumberBinding {
  /**
   * The layout's root FrameLayout, the same object that bind also passes as
   * frmIdentityCustomerNumber.
   */
  private final FrameLayout rootView;

  public final AppCompatCheckBox appcbxNotCitizenTurkish;
  public final AppCompatEditText appedtIdentityCustomerNumber;
  public final CardView cvIdentityCustomerNumber;
  /**
   * Always the same view as the root: bind passes rootView for both arguments.
   */
  public final FrameLayout frmIdentityCustomerNumber;
  public final TextInputLayout txtinpIdentityCustomerNumber;

  public FragmentIdentityCustomerNumberBinding(FrameLayout rootView, AppCompatCheckBox appcbxNotCitizenTurkish, AppCompatEditText appedtIdentityCustomerNumber, CardView cvIdentityCustomerNumber, FrameLayout frmIdentityCustomerNumber, TextInputLayout txtinpIdentityCustomerNumber) {
    this.rootView = rootView;
    this.appcbxNotCitizenTurkish = appcbxNotCitizenTurkish;
    this.appedtIdentityCustomerNumber = appedtIdentityCustomerNumber;
    this.cvIdentityCustomerNumber = cvIdentityCustomerNumber;
    this.frmIdentityCustomerNumber = frmIdentityCustomerNumber;
    this.txtinpIdentityCustomerNumber = txtinpIdentityCustomerNumber;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentIdentityCustomerNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentIdentityCustomerNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards. With attachToRoot true,
    // inflate would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_identity_customer_number, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentIdentityCustomerNumberBinding bind(View rootView) {
    int id;
    // Each failed look-up leaves this block with id still naming the missing view, so the
    // exception below can report it.
    missingId: {
      id = R.id.appcbx_not_citizen_turkish;
      AppCompatCheckBox appcbxNotCitizenTurkish = rootView.findViewById(id);
      if (appcbxNotCitizenTurkish == null) {
        break missingId;
      }
      id = R.id.appedt_identity_customer_number;
      AppCompatEditText appedtIdentityCustomerNumber = rootView.findViewById(id);
      if (appedtIdentityCustomerNumber == null) {
        break missingId;
      }
      id = R.id.cv_identity_customer_number;
      CardView cvIdentityCustomerNumber = rootView.findViewById(id);
      if (cvIdentityCustomerNumber == null) {
        break missingId;
      }
      id = R.id.txtinp_identity_customer_number;
      TextInputLayout txtinpIdentityCustomerNumber = rootView.findViewById(id);
      if (txtinpIdentityCustomerNumber == null) {
        break missingId;
      }
      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentIdentityCustomerNumberBinding((FrameLayout) rootView, appcbxNotCitizenTurkish, appedtIdentityCustomerNumber, cvIdentityCustomerNumber, (FrameLayout) rootView, txtinpIdentityCustomerNumber);
    }
    // getResourceName gives the full "package:type/entry" form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
