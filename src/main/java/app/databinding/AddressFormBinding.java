package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_register_first, written in the form of a generated binding (the build makes none).
 */
public final class AddressFormBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so a layout
   * with any other root type fails there with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final AppCompatAutoCompleteTextView appedtEmail;
  public final AppCompatEditText appedtPass;
  public final AppCompatEditText appedtPhone;
  public final AppCompatEditText appedtTckn;
  public final AppCompatImageButton appibtnEye;
  public final AppCompatCheckBox notTcCheck;
  public final AppCompatTextView notTcCheckText;
  public final AppCompatButton proceedNext;
  public final TextInputLayout txtinpEmail;
  public final TextInputLayout txtinpPass;
  public final TextInputLayout txtinpPhone;
  public final TextInputLayout txtinpTckn;
  public final AppCompatTextView upperLabel;

  /**
   * This constructor is public and does no checks, so an instance built directly may hold null
   * fields. Only bind guarantees that every view is present.
   */
  public AddressFormBinding(RelativeLayout rootView, AppCompatAutoCompleteTextView appedtEmail, AppCompatEditText appedtPass, AppCompatEditText appedtPhone, AppCompatEditText appedtTckn, AppCompatImageButton appibtnEye, AppCompatCheckBox notTcCheck, AppCompatTextView notTcCheckText, AppCompatButton proceedNext, TextInputLayout txtinpEmail, TextInputLayout txtinpPass, TextInputLayout txtinpPhone, TextInputLayout txtinpTckn, AppCompatTextView upperLabel) {
    this.rootView = rootView;
    this.appedtEmail = appedtEmail;
    this.appedtPass = appedtPass;
    this.appedtPhone = appedtPhone;
    this.appedtTckn = appedtTckn;
    this.appibtnEye = appibtnEye;
    this.notTcCheck = notTcCheck;
    this.notTcCheckText = notTcCheckText;
    this.proceedNext = proceedNext;
    this.txtinpEmail = txtinpEmail;
    this.txtinpPass = txtinpPass;
    this.txtinpPhone = txtinpPhone;
    this.txtinpTckn = txtinpTckn;
    this.upperLabel = upperLabel;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without a container to size its layout params against.
   */
  public static AddressFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent so its layout params apply, but never attaches during inflate.
   * inflate with attach true would return the parent, so attaching is a separate addView and bind
   * always gets the layout root. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  public static AddressFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order and leaves the labelled block at the first miss. id
   * then still holds that id, so the error names exactly the first missing view and later ids go
   * unchecked. findViewById searches rootView and its whole subtree.
   */
  public static AddressFormBinding bind(View rootView) {
    int id;
    missingId: {
      // id must be set before each lookup, because the error text after the block reads it.
      id = R.id.appedt_email;
      AppCompatAutoCompleteTextView appedtEmail = rootView.findViewById(id);
      if (appedtEmail == null) {
        break missingId;
      }
      id = R.id.appedt_pass;
      AppCompatEditText appedtPass = rootView.findViewById(id);
      if (appedtPass == null) {
        break missingId;
      }
      id = R.id.appedt_phone;
      AppCompatEditText appedtPhone = rootView.findViewById(id);
      if (appedtPhone == null) {
        break missingId;
      }
      id = R.id.appedt_tckn;
      AppCompatEditText appedtTckn = rootView.findViewById(id);
      if (appedtTckn == null) {
        break missingId;
      }
      id = R.id.appibtn_eye;
      AppCompatImageButton appibtnEye = rootView.findViewById(id);
      if (appibtnEye == null) {
        break missingId;
      }
      id = R.id.not_tc_check;
      AppCompatCheckBox notTcCheck = rootView.findViewById(id);
      if (notTcCheck == null) {
        break missingId;
      }
      id = R.id.not_tc_check_text;
      AppCompatTextView notTcCheckText = rootView.findViewById(id);
      if (notTcCheckText == null) {
        break missingId;
      }
      id = R.id.proceed_next;
      AppCompatButton proceedNext = rootView.findViewById(id);
      if (proceedNext == null) {
        break missingId;
      }
      id = R.id.txtinp_email;
      TextInputLayout txtinpEmail = rootView.findViewById(id);
      if (txtinpEmail == null) {
        break missingId;
      }
      id = R.id.txtinp_pass;
      TextInputLayout txtinpPass = rootView.findViewById(id);
      if (txtinpPass == null) {
        break missingId;
      }
      id = R.id.txtinp_phone;
      TextInputLayout txtinpPhone = rootView.findViewById(id);
      if (txtinpPhone == null) {
        break missingId;
      }
      id = R.id.txtinp_tckn;
      TextInputLayout txtinpTckn = rootView.findViewById(id);
      if (txtinpTckn == null) {
        break missingId;
      }
      id = R.id.upper_label;
      AppCompatTextView upperLabel = rootView.findViewById(id);
      if (upperLabel == null) {
        break missingId;
      }
      return new AddressFormBinding((RelativeLayout) rootView, appedtEmail, appedtPass, appedtPhone, appedtTckn, appibtnEye, notTcCheck, notTcCheckText, proceedNext, txtinpEmail, txtinpPass, txtinpPhone, txtinpTckn, upperLabel);
    }
    // Reached only through a break. getResourceName gives the name in package:type/entry form,
    // e.g. "<package>:id/appedt_email" when the email field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
