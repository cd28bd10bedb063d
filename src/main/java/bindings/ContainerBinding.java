package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout activity_fragment_container, written in the form of a generated binding (the build makes none).
 */
public final class ContainerBinding {
  private final FrameLayout rootView;

  /**
   * An inner frame found by id under the root; it is a separate view from the root.
   */
  public final FrameLayout frmFragmentContainer;

  public ContainerBinding(FrameLayout rootView, FrameLayout frmFragmentContainer) {
    this.rootView = rootView;
    this.frmFragmentContainer = frmFragmentContainer;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns this layout's root rather than the parent; the root is
    // added by hand below.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContainerBinding bind(View rootView) {
    int id;
    // A missing frame breaks out with id set, and the exception names it.
    missingId: {
      id = R.id.frm_fragment_container;
      FrameLayout frmFragmentContainer = rootView.findViewById(id);
      if (frmFragmentContainer == null) {
        break missingId;
      }
      return new ContainerBinding((FrameLayout) rootView, frmFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
