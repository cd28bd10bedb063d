package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_send_money_result, written in the form of a generated binding (the build makes none).
 */
public final class CvcBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView resultImg;
  public final AppCompatTextView resultText1;
  public final AppCompatTextView resultText2;
  public final AppCompatButton resultContinueBtn;

  /**
   * Public, unlike the private constructors of the other bindings, so callers can build an
   * instance whose fields were never checked for null.
   */
  public CvcBinding(LinearLayout rootView, AppCompatImageView resultImg, AppCompatTextView resultText1, AppCompatTextView resultText2, AppCompatButton resultContinueBtn) {
    this.rootView = rootView;
    this.resultImg = resultImg;
    this.resultText1 = resultText1;
    this.resultText2 = resultText2;
    this.resultContinueBtn = resultContinueBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CvcBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CvcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The binding always wraps the inflated root, never the parent. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_send_money_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView.findViewById also matches rootView itself, so an ID set on the root satisfies its
   * lookup. The first absent ID, in the order img, text1, text2, button, is the one named.
   */
  public static CvcBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.result_img;
      AppCompatImageView resultImg = rootView.findViewById(id);
      if (resultImg == null) {
        break missingId;
      }
      id = R.id.result_text1;
      AppCompatTextView resultText1 = rootView.findViewById(id);
      if (resultText1 == null) {
        break missingId;
      }
      id = R.id.result_text2;
      AppCompatTextView resultText2 = rootView.findViewById(id);
      if (resultText2 == null) {
        break missingId;
      }
      id = R.id.result_continue_btn;
      AppCompatButton resultContinueBtn = rootView.findViewById(id);
      if (resultContinueBtn == null) {
        break missingId;
      }
      // The LinearLayout cast runs only after all four lookups succeed, so a wrong root type shows
      // up as ClassCastException, not as a missing ID.
      return new CvcBinding((LinearLayout) rootView, resultImg, resultText1, resultText2, resultContinueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
