package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;
import util2.ViewFinder;

/** View binding of layout dialog_kvk_agreement, written in the style of a generated one. */
public final class DialogKvkAgreementBinding {
  private final android.widget.LinearLayout rootView;
  public final androidx.appcompat.widget.AppCompatTextView kvkAgreementText;

  private DialogKvkAgreementBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.AppCompatTextView kvkAgreementText) {
    this.rootView = rootView;
    this.kvkAgreementText = kvkAgreementText;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static DialogKvkAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so parent must then be non-null. The returned
   * binding wraps the inflated root, not the parent.
   */
  public static DialogKvkAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kvk_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only kvk_agreement_text is required. If it is absent, NullPointerException names it. A root
   * other than LinearLayout throws ClassCastException.
   */
  public static DialogKvkAgreementBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.kvk_agreement_text;
      androidx.appcompat.widget.AppCompatTextView kvkAgreementText = ViewFinder.findChildViewById(rootView, id);
      if (kvkAgreementText == null) {
        break missingId;
      }
      return new DialogKvkAgreementBinding((android.widget.LinearLayout) rootView, kvkAgreementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
