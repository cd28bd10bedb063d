package n2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout fragment_bottomsheet_share, written in the style of a generated one. */
public final class FragmentBottomsheetShareBinding {
  private final android.widget.RelativeLayout rootView;
  public final androidx.recyclerview.widget.RecyclerView clientList;

  public FragmentBottomsheetShareBinding(android.widget.RelativeLayout rootView, androidx.recyclerview.widget.RecyclerView clientList) {
    this.rootView = rootView;
    this.clientList = clientList;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentBottomsheetShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBottomsheetShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the parent's LayoutParams apply while bind still
    // gets the layout root.
    View root = inflater.inflate(R.layout.fragment_bottomsheet_share, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomsheetShareBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.client_list;
      androidx.recyclerview.widget.RecyclerView clientList = rootView.findViewById(id);
      if (clientList == null) {
        break missingId;
      }
      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentBottomsheetShareBinding((android.widget.RelativeLayout) rootView, clientList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without client_list fails here with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
