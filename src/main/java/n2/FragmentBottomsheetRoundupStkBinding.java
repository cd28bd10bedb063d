package n2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout fragment_bottomsheet_roundup_stk, written in the style of a generated one. */
public final class FragmentBottomsheetRoundupStkBinding {
  private final android.widget.RelativeLayout rootView;
  public final android.widget.RelativeLayout rlRoundup;
  public final androidx.appcompat.widget.AppCompatImageButton roundupCancelBtn;
  public final androidx.recyclerview.widget.RecyclerView stkList;
  public final android.widget.RelativeLayout tlbrRoundup;
  public final androidx.appcompat.widget.AppCompatTextView tlbrTitle;

  public FragmentBottomsheetRoundupStkBinding(android.widget.RelativeLayout rootView, android.widget.RelativeLayout rlRoundup, androidx.appcompat.widget.AppCompatImageButton roundupCancelBtn, androidx.recyclerview.widget.RecyclerView stkList, android.widget.RelativeLayout tlbrRoundup, androidx.appcompat.widget.AppCompatTextView tlbrTitle) {
    this.rootView = rootView;
    this.rlRoundup = rlRoundup;
    this.roundupCancelBtn = roundupCancelBtn;
    this.stkList = stkList;
    this.tlbrRoundup = tlbrRoundup;
    this.tlbrTitle = tlbrTitle;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentBottomsheetRoundupStkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBottomsheetRoundupStkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the parent's LayoutParams apply while bind still
    // gets the layout root.
    View root = inflater.inflate(R.layout.fragment_bottomsheet_roundup_stk, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomsheetRoundupStkBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the error names the view that is missing.
    missingId: {
      id = R.id.roundup_cancel_btn;
      androidx.appcompat.widget.AppCompatImageButton roundupCancelBtn = rootView.findViewById(id);
      if (roundupCancelBtn == null) {
        break missingId;
      }
      id = R.id.stk_list;
      androidx.recyclerview.widget.RecyclerView stkList = rootView.findViewById(id);
      if (stkList == null) {
        break missingId;
      }
      id = R.id.tlbr_roundup;
      android.widget.RelativeLayout tlbrRoundup = rootView.findViewById(id);
      if (tlbrRoundup == null) {
        break missingId;
      }
      id = R.id.tlbr_title;
      androidx.appcompat.widget.AppCompatTextView tlbrTitle = rootView.findViewById(id);
      if (tlbrTitle == null) {
        break missingId;
      }
      // rlRoundup is not looked up: the root passes as both rootView and rlRoundup, so it must be
      // a RelativeLayout. Otherwise the cast throws ClassCastException.
      return new FragmentBottomsheetRoundupStkBinding((android.widget.RelativeLayout) rootView, (android.widget.RelativeLayout) rootView, roundupCancelBtn, stkList, tlbrRoundup, tlbrTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // All four looked-up views are required; a missing one fails here with its resource name, not
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
