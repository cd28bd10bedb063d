package t;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_money_transfer, written in the form of a generated binding (the build makes none).
 */
public final class DeleteAccountBinding {
  /**
   * The layout's root RelativeLayout, the view bind receives.
   */
  private final RelativeLayout rootView;

  public final ViewPager pager;
  public final View horLine;
  public final TabLayout tabs;

  public DeleteAccountBinding(RelativeLayout rootView, ViewPager pager, View horLine, TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.horLine = horLine;
    this.tabs = tabs;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DeleteAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards, so bind gets the layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_money_transfer, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeleteAccountBinding bind(View rootView) {
    int id;
    // Each failed look-up leaves this block with id naming the missing view.
    missingId: {
      id = R.id.container_pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.hor_line;
      View horLine = rootView.findViewById(id);
      if (horLine == null) {
        break missingId;
      }
      id = R.id.tablayout_transfer_type;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }
      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new DeleteAccountBinding((RelativeLayout) rootView, pager, horLine, tabs);
    }
    // Reports the full "package:type/entry" name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
