package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_password_reset3, written in the form of a generated binding (the build makes none).
 */
public final class FragmentPasswordReset3Binding {
  private final LinearLayout rootView;

  public final AppCompatTextView topLabel;
  public final TextInputLayout txtinpCode;
  public final AppCompatEditText appedtCode;
  public final TextInputLayout txtinpNewPass;
  public final AppCompatEditText appedtNewPass;
  public final AppCompatImageButton appibtnEye;
  public final TextInputLayout txtinpTckn;
  public final AppCompatEditText appedtTckn;
  public final AppCompatButton appcmpbtnContinue3;

  public FragmentPasswordReset3Binding(LinearLayout rootView, AppCompatTextView topLabel, TextInputLayout txtinpCode, AppCompatEditText appedtCode, TextInputLayout txtinpNewPass, AppCompatEditText appedtNewPass, AppCompatImageButton appibtnEye, TextInputLayout txtinpTckn, AppCompatEditText appedtTckn, AppCompatButton appcmpbtnContinue3) {
    this.rootView = rootView;
    this.topLabel = topLabel;
    this.txtinpCode = txtinpCode;
    this.appedtCode = appedtCode;
    this.txtinpNewPass = txtinpNewPass;
    this.appedtNewPass = appedtNewPass;
    this.appibtnEye = appibtnEye;
    this.txtinpTckn = txtinpTckn;
    this.appedtTckn = appedtTckn;
    this.appcmpbtnContinue3 = appcmpbtnContinue3;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to build layout params from.
   */
  public static FragmentPasswordReset3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is attached by hand instead of through inflate, so bind always receives the inflated
   * root rather than the parent. When attachToParent is true, parent must not be null.
   */
  public static FragmentPasswordReset3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_reset3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPasswordReset3Binding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. When several views are missing, only
    // the first in this order is named in the exception.
    missingId: {
      id = R.id.top_label;
      AppCompatTextView topLabel = rootView.findViewById(id);
      if (topLabel == null) {
        break missingId;
      }
      id = R.id.txtinp_code;
      TextInputLayout txtinpCode = rootView.findViewById(id);
      if (txtinpCode == null) {
        break missingId;
      }
      id = R.id.appedt_code;
      AppCompatEditText appedtCode = rootView.findViewById(id);
      if (appedtCode == null) {
        break missingId;
      }
      id = R.id.txtinp_new_pass;
      TextInputLayout txtinpNewPass = rootView.findViewById(id);
      if (txtinpNewPass == null) {
        break missingId;
      }
      id = R.id.appedt_new_pass;
      AppCompatEditText appedtNewPass = rootView.findViewById(id);
      if (appedtNewPass == null) {
        break missingId;
      }
      id = R.id.appibtn_eye;
      AppCompatImageButton appibtnEye = rootView.findViewById(id);
      if (appibtnEye == null) {
        break missingId;
      }
      id = R.id.txtinp_tckn;
      TextInputLayout txtinpTckn = rootView.findViewById(id);
      if (txtinpTckn == null) {
        break missingId;
      }
      id = R.id.appedt_tckn;
      AppCompatEditText appedtTckn = rootView.findViewById(id);
      if (appedtTckn == null) {
        break missingId;
      }
      id = R.id.appcmpbtn_continue3;
      AppCompatButton appcmpbtnContinue3 = rootView.findViewById(id);
      if (appcmpbtnContinue3 == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails here with ClassCastException, after every child
      // was already found.
      return new FragmentPasswordReset3Binding((LinearLayout) rootView, topLabel, txtinpCode, appedtCode, txtinpNewPass, appedtNewPass, appibtnEye, txtinpTckn, appedtTckn, appcmpbtnContinue3);
    }
    // id still holds the lookup that failed, so getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
