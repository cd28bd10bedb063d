package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;
import util2.ViewFinder;

/** View binding of layout dialog_webview, written in the style of a generated one. */
public final class DialogWebviewBinding {
  private final android.widget.RelativeLayout rootView;
  public final android.webkit.WebView webview;

  private DialogWebviewBinding(android.widget.RelativeLayout rootView, android.webkit.WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  public static DialogWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The WebView is the only required view. Its absence throws NullPointerException naming
   * id/webview. A root other than RelativeLayout throws ClassCastException.
   */
  public static DialogWebviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.webview;
      android.webkit.WebView webview = ViewFinder.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }
      return new DialogWebviewBinding((android.widget.RelativeLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
