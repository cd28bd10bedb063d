package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout view_web_view, written in the style of a generated one. */
public final class ViewWebViewBinding {
  private final android.widget.RelativeLayout rootView;
  public final android.webkit.WebView webview;
  public final androidx.appcompat.widget.AppCompatImageView appimgLoading;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private ViewWebViewBinding(android.widget.RelativeLayout rootView, android.webkit.WebView webview, androidx.appcompat.widget.AppCompatImageView appimgLoading) {
    this.rootView = rootView;
    this.webview = webview;
    this.appimgLoading = appimgLoading;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but attaches separately, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewWebViewBinding bind(View rootView) {
    int id;
    // id is set before each look-up, so the exception names the first missing view.
    missingId: {
      id = R.id.webview;
      android.webkit.WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }
      id = R.id.appimg_loading;
      androidx.appcompat.widget.AppCompatImageView appimgLoading = rootView.findViewById(id);
      if (appimgLoading == null) {
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewWebViewBinding((android.widget.RelativeLayout) rootView, webview, appimgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
