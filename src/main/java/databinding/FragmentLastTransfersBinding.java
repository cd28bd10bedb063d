package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lantefen.mobil.R;

/**
 * View binding for layout sub_fragment_last_transfers, written in the form of a generated binding (the build makes none).
 */
public final class FragmentLastTransfersBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout emptyStateRl;
  public final RecyclerView rcLasttransfers;

  public FragmentLastTransfersBinding(RelativeLayout rootView, RelativeLayout emptyStateRl, RecyclerView rcLasttransfers) {
    this.rootView = rootView;
    this.emptyStateRl = emptyStateRl;
    this.rcLasttransfers = rcLasttransfers;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentLastTransfersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLastTransfersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but attaches separately, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sub_fragment_last_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLastTransfersBinding bind(View rootView) {
    int id;
    // id holds the ID being looked up, so the exception below names the first missing view.
    missingId: {
      id = R.id.empty_state_rl;
      RelativeLayout emptyStateRl = rootView.findViewById(id);
      if (emptyStateRl == null) {
        break missingId;
      }
      id = R.id.rc_lasttransfers;
      RecyclerView rcLasttransfers = rootView.findViewById(id);
      if (rcLasttransfers == null) {
        break missingId;
      }
      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentLastTransfersBinding((RelativeLayout) rootView, emptyStateRl, rcLasttransfers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
