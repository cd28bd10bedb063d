package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import com.facebook.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_change_password, written in the form of a generated binding (the build makes none).
 */
public final class FormBinding {
  private final LinearLayout rootView;

  public final AppCompatButton appbtnSave;
  public final AppCompatEditText appedtNewPassword;
  public final AppCompatEditText appedtOldPassword;
  public final AppCompatImageButton appibtnEye;
  public final AppCompatImageButton appibtnEyeOld;
  public final ToolbarBinding incToolbar;
  public final TextInputLayout txtinpNewPassword;
  public final TextInputLayout txtinpOldPassword;

  /**
   * Public, so an instance can be built without the null checks in bind. The argument order
   * differs from the lookup order in bind, so positions must be kept in step with the call at the
   * end of bind.
   */
  public FormBinding(LinearLayout rootView, AppCompatButton appbtnSave, AppCompatEditText appedtNewPassword, AppCompatEditText appedtOldPassword, AppCompatImageButton appibtnEye, AppCompatImageButton appibtnEyeOld, ToolbarBinding incToolbar, TextInputLayout txtinpNewPassword, TextInputLayout txtinpOldPassword) {
    this.rootView = rootView;
    this.appbtnSave = appbtnSave;
    this.appedtNewPassword = appedtNewPassword;
    this.appedtOldPassword = appedtOldPassword;
    this.appibtnEye = appibtnEye;
    this.appibtnEyeOld = appibtnEyeOld;
    this.incToolbar = incToolbar;
    this.txtinpNewPassword = txtinpNewPassword;
    this.txtinpOldPassword = txtinpOldPassword;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached and added to parent only on request. The returned binding wraps the inflated
   * root. A null parent with attachToParent true throws NullPointerException.
   */
  public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight IDs are required. Lookups run in field order, and id names the first one absent in the
   * thrown message.
   */
  public static FormBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appbtn_save;
      AppCompatButton appbtnSave = rootView.findViewById(id);
      if (appbtnSave == null) {
        break missingId;
      }
      id = R.id.appedt_new_password;
      AppCompatEditText appedtNewPassword = rootView.findViewById(id);
      if (appedtNewPassword == null) {
        break missingId;
      }
      id = R.id.appedt_old_password;
      AppCompatEditText appedtOldPassword = rootView.findViewById(id);
      if (appedtOldPassword == null) {
        break missingId;
      }
      id = R.id.appibtn_eye;
      AppCompatImageButton appibtnEye = rootView.findViewById(id);
      if (appibtnEye == null) {
        break missingId;
      }
      id = R.id.appibtn_eye_old;
      AppCompatImageButton appibtnEyeOld = rootView.findViewById(id);
      if (appibtnEyeOld == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View because it is wrapped in its own binding
      // rather than stored directly.
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // This runs before the two TextInputLayout lookups. Any exception from ToolbarBinding.bind
      // escapes here instead of the missing-ID message, and later absent IDs go unreported.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      id = R.id.txtinp_new_password;
      TextInputLayout txtinpNewPassword = rootView.findViewById(id);
      if (txtinpNewPassword == null) {
        break missingId;
      }
      id = R.id.txtinp_old_password;
      TextInputLayout txtinpOldPassword = rootView.findViewById(id);
      if (txtinpOldPassword == null) {
        break missingId;
      }
      // A root other than LinearLayout throws ClassCastException here, after every lookup passed.
      return new FormBinding((LinearLayout) rootView, appbtnSave, appedtNewPassword, appedtOldPassword, appibtnEye, appibtnEyeOld, binding_incToolbar, txtinpNewPassword, txtinpOldPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
