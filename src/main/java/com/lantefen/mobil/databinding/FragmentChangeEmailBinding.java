package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.facebook.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_change_email, written in the form of a generated binding (the build makes none).
 */
public final class FragmentChangeEmailBinding {
  private final LinearLayout rootView;

  public final AppCompatButton appbtnSave;
  public final AppCompatEditText appedtNewEmail;
  public final AppCompatEditText appedtOldPassword;
  public final AppCompatImageButton appibtnEye;
  public final View focusThief;
  public final ToolbarBinding incToolbar;
  public final TextInputLayout txtinpNewEmail;
  public final TextInputLayout txtinpOldPassword;
  public final AppCompatTextView upperLabel;

  /**
   * Public, so an instance can be made without bind. The ten arguments must keep the order of the
   * fields, which matches the lookup order in bind.
   */
  public FragmentChangeEmailBinding(LinearLayout rootView, AppCompatButton appbtnSave, AppCompatEditText appedtNewEmail, AppCompatEditText appedtOldPassword, AppCompatImageButton appibtnEye, View focusThief, ToolbarBinding incToolbar, TextInputLayout txtinpNewEmail, TextInputLayout txtinpOldPassword, AppCompatTextView upperLabel) {
    this.rootView = rootView;
    this.appbtnSave = appbtnSave;
    this.appedtNewEmail = appedtNewEmail;
    this.appedtOldPassword = appedtOldPassword;
    this.appibtnEye = appibtnEye;
    this.focusThief = focusThief;
    this.incToolbar = incToolbar;
    this.txtinpNewEmail = txtinpNewEmail;
    this.txtinpOldPassword = txtinpOldPassword;
    this.upperLabel = upperLabel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChangeEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChangeEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true. A null parent in
    // that case throws NullPointerException. The binding wraps the inflated root.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine IDs are required, checked in field order. id always holds the ID under test, so the
   * exception names the first one absent.
   */
  public static FragmentChangeEmailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appbtn_save;
      AppCompatButton appbtnSave = rootView.findViewById(id);
      if (appbtnSave == null) {
        break missingId;
      }
      id = R.id.appedt_new_email;
      AppCompatEditText appedtNewEmail = rootView.findViewById(id);
      if (appedtNewEmail == null) {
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
      id = R.id.focus_thief;
      // Typed only as View, so any widget kind with the focus_thief ID passes the check.
      View focusThief = rootView.findViewById(id);
      if (focusThief == null) {
        break missingId;
      }
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the last three lookups. An exception from
      // ToolbarBinding.bind escapes here instead of the missing-ID message.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      id = R.id.txtinp_new_email;
      TextInputLayout txtinpNewEmail = rootView.findViewById(id);
      if (txtinpNewEmail == null) {
        break missingId;
      }
      id = R.id.txtinp_old_password;
      TextInputLayout txtinpOldPassword = rootView.findViewById(id);
      if (txtinpOldPassword == null) {
        break missingId;
      }
      // upper_label is checked last, so it is reported only when every earlier view was found.
      id = R.id.upper_label;
      AppCompatTextView upperLabel = rootView.findViewById(id);
      if (upperLabel == null) {
        break missingId;
      }
      // A root other than LinearLayout throws ClassCastException here.
      return new FragmentChangeEmailBinding((LinearLayout) rootView, appbtnSave, appedtNewEmail, appedtOldPassword, appibtnEye, focusThief, binding_incToolbar, txtinpNewEmail, txtinpOldPassword, upperLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
