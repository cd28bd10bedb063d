package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.lantefen.mobil.R;

/**
 * View binding for layout sub_fragment_saved_transfers, written in the form of a generated binding (the build makes none).
 */
public final class DeleteAccountBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout emptyStateRl;
  public final AppCompatImageView placeholderPaperImg;
  public final RecyclerView savedTransferList;

  /**
   * Public and unchecked. Only bind guarantees the three views are non-null.
   */
  public DeleteAccountBinding(RelativeLayout rootView, RelativeLayout emptyStateRl, AppCompatImageView placeholderPaperImg, RecyclerView savedTransferList) {
    this.rootView = rootView;
    this.emptyStateRl = emptyStateRl;
    this.placeholderPaperImg = placeholderPaperImg;
    this.savedTransferList = savedTransferList;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DeleteAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then adds, so bind gets the layout root. attachToParent true with
   * a null parent throws at addView.
   */
  public static DeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_fragment_saved_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks empty_state_rl, placeholder_paper_img and saved_transfer_list in that order. The first
   * missing one ends the search and is reported.
   */
  public static DeleteAccountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_state_rl;
      RelativeLayout emptyStateRl = rootView.findViewById(id);
      if (emptyStateRl == null) {
        break missingId;
      }
      id = R.id.placeholder_paper_img;
      AppCompatImageView placeholderPaperImg = rootView.findViewById(id);
      if (placeholderPaperImg == null) {
        break missingId;
      }
      id = R.id.saved_transfer_list;
      RecyclerView savedTransferList = rootView.findViewById(id);
      if (savedTransferList == null) {
        break missingId;
      }
      return new DeleteAccountBinding((RelativeLayout) rootView, emptyStateRl, placeholderPaperImg, savedTransferList);
    }
    // e.g. "<package>:id/saved_transfer_list" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
