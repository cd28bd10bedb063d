package n2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.R;

/**
 * View binding for layout custom_tab, written in the form of a generated binding (the build makes none).
 */
public final class CounterBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView appimgTab;
  public final AppCompatTextView apptxtTab;

  public CounterBinding(LinearLayout rootView, AppCompatImageView appimgTab, AppCompatTextView apptxtTab) {
    this.rootView = rootView;
    this.appimgTab = appimgTab;
    this.apptxtTab = apptxtTab;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CounterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CounterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the parent's LayoutParams apply while bind still
    // gets the layout root.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CounterBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the error names the view that is missing.
    missingId: {
      id = R.id.appimg_tab;
      AppCompatImageView appimgTab = rootView.findViewById(id);
      if (appimgTab == null) {
        break missingId;
      }
      id = R.id.apptxt_tab;
      AppCompatTextView apptxtTab = rootView.findViewById(id);
      if (apptxtTab == null) {
        break missingId;
      }
      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new CounterBinding((LinearLayout) rootView, appimgTab, apptxtTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Both views are required; a missing one fails here with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
