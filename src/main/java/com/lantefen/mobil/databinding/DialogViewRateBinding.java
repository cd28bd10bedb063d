package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;
import util2.ViewFinder;

/** View binding of layout dialog_view_rate, written in the style of a generated one. */
public final class DialogViewRateBinding {
  private final android.widget.LinearLayout rootView;
  public final androidx.appcompat.widget.AppCompatTextView dialogRateMessage;
  public final androidx.appcompat.widget.AppCompatButton dialogNoBtn;
  public final androidx.appcompat.widget.AppCompatButton dialogYesBtn;

  private DialogViewRateBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.AppCompatTextView dialogRateMessage, androidx.appcompat.widget.AppCompatButton dialogNoBtn, androidx.appcompat.widget.AppCompatButton dialogYesBtn) {
    this.rootView = rootView;
    this.dialogRateMessage = dialogRateMessage;
    this.dialogNoBtn = dialogNoBtn;
    this.dialogYesBtn = dialogYesBtn;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static DialogViewRateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and only added to parent when asked, so bind always sees
   * dialog_view_rate's own root. A null parent with attachToParent true fails at addView.
   */
  public static DialogViewRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run message, no button, yes button, and id is updated before each. For example, with
   * only dialog_yes_btn absent, the message ends in id/dialog_yes_btn. With both buttons absent,
   * only dialog_no_btn is named.
   */
  public static DialogViewRateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_rate_message;
      androidx.appcompat.widget.AppCompatTextView dialogRateMessage = ViewFinder.findChildViewById(rootView, id);
      if (dialogRateMessage == null) {
        break missingId;
      }
      id = R.id.dialog_no_btn;
      androidx.appcompat.widget.AppCompatButton dialogNoBtn = ViewFinder.findChildViewById(rootView, id);
      if (dialogNoBtn == null) {
        break missingId;
      }
      id = R.id.dialog_yes_btn;
      androidx.appcompat.widget.AppCompatButton dialogYesBtn = ViewFinder.findChildViewById(rootView, id);
      if (dialogYesBtn == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogViewRateBinding((android.widget.LinearLayout) rootView, dialogRateMessage, dialogNoBtn, dialogYesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
