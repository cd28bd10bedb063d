package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_login, written in the style of a generated one. */
public final class ActivityLoginBinding {
  private final android.widget.LinearLayout rootView;
  public final com.google.android.material.textfield.TextInputLayout usernameLayout;
  public final androidx.appcompat.widget.AppCompatEditText usernameInput;
  public final com.google.android.material.textfield.TextInputLayout passwordLayout;
  public final androidx.appcompat.widget.AppCompatEditText passwordInput;
  public final androidx.appcompat.widget.AppCompatButton loginButton;
  public final androidx.appcompat.widget.AppCompatImageButton appImgbtnFinger;
  public final androidx.appcompat.widget.AppCompatButton campaignsButton;
  public final androidx.appcompat.widget.AppCompatButton registerButton;
  public final androidx.appcompat.widget.AppCompatButton forgotPasswordButton;

  /**
   * Private, so instances come only from bind, which has checked that every field is non-null.
   */
  private ActivityLoginBinding(android.widget.LinearLayout rootView, com.google.android.material.textfield.TextInputLayout usernameLayout, androidx.appcompat.widget.AppCompatEditText usernameInput, com.google.android.material.textfield.TextInputLayout passwordLayout, androidx.appcompat.widget.AppCompatEditText passwordInput, androidx.appcompat.widget.AppCompatButton loginButton, androidx.appcompat.widget.AppCompatImageButton appImgbtnFinger, androidx.appcompat.widget.AppCompatButton campaignsButton, androidx.appcompat.widget.AppCompatButton registerButton, androidx.appcompat.widget.AppCompatButton forgotPasswordButton) {
    this.rootView = rootView;
    this.usernameLayout = usernameLayout;
    this.usernameInput = usernameInput;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.loginButton = loginButton;
    this.appImgbtnFinger = appImgbtnFinger;
    this.campaignsButton = campaignsButton;
    this.registerButton = registerButton;
    this.forgotPasswordButton = forgotPasswordButton;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attach false is the only safe pairing. Attach true with a null parent
   * throws NullPointerException at addView.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The root is attached by hand below, so it is never
    // added twice.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    int id;
    // The label and the String declared after the block share a name. Java keeps labels apart from
    // variables, so they do not clash.
    missingId: {
      id = R.id.username_layout;
      com.google.android.material.textfield.TextInputLayout usernameLayout = rootView.findViewById(id);
      if (usernameLayout == null) {
        break missingId;
      }
      // Each id is assigned before its lookup so a break reports the right one. Moving a lookup
      // without its assignment would name the wrong view.
      id = R.id.username_input;
      androidx.appcompat.widget.AppCompatEditText usernameInput = rootView.findViewById(id);
      if (usernameInput == null) {
        break missingId;
      }
      id = R.id.password_layout;
      com.google.android.material.textfield.TextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }
      id = R.id.password_input;
      androidx.appcompat.widget.AppCompatEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }
      id = R.id.login_button;
      androidx.appcompat.widget.AppCompatButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.app_imgbtn_finger;
      androidx.appcompat.widget.AppCompatImageButton appImgbtnFinger = rootView.findViewById(id);
      if (appImgbtnFinger == null) {
        break missingId;
      }
      id = R.id.campaigns_button;
      androidx.appcompat.widget.AppCompatButton campaignsButton = rootView.findViewById(id);
      if (campaignsButton == null) {
        break missingId;
      }
      id = R.id.register_button;
      androidx.appcompat.widget.AppCompatButton registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }
      id = R.id.forgot_password_button;
      androidx.appcompat.widget.AppCompatButton forgotPasswordButton = rootView.findViewById(id);
      if (forgotPasswordButton == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeed. The cast throws ClassCastException unless the
      // layout's root is a LinearLayout.
      return new ActivityLoginBinding((android.widget.LinearLayout) rootView, usernameLayout, usernameInput, passwordLayout, passwordInput, loginButton, appImgbtnFinger, campaignsButton, registerButton, forgotPasswordButton);
    }
    // Builds the message from the last id tried, which is the first one that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
