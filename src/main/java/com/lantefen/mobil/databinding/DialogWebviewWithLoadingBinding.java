package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;
import util2.ViewFinder;

/** View binding of layout dialog_webview_with_loading, written in the style of a generated one. */
public final class DialogWebviewWithLoadingBinding {
  private final android.widget.RelativeLayout rootView;
  public final androidx.appcompat.widget.AppCompatImageView appimgLoading;
  public final android.webkit.WebView webview;

  private DialogWebviewWithLoadingBinding(android.widget.RelativeLayout rootView, androidx.appcompat.widget.AppCompatImageView appimgLoading, android.webkit.WebView webview) {
    this.rootView = rootView;
    this.appimgLoading = appimgLoading;
    this.webview = webview;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogWebviewWithLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWebviewWithLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The binding wraps the inflated root, not parent. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_webview_with_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * appimg_loading is checked before webview, so when both are absent only appimg_loading is named
   * in the exception.
   */
  public static DialogWebviewWithLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appimg_loading;
      androidx.appcompat.widget.AppCompatImageView appimgLoading = ViewFinder.findChildViewById(rootView, id);
      if (appimgLoading == null) {
        break missingId;
      }
      id = R.id.webview;
      android.webkit.WebView webview = ViewFinder.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }
      // The cast to RelativeLayout throws ClassCastException for any other root type, after both
      // views were found.
      return new DialogWebviewWithLoadingBinding((android.widget.RelativeLayout) rootView, appimgLoading, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
