package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.views.SwipeLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout list_item_address, written in the form of a generated binding (the build makes none).
 */
public final class FormBinding {
  /**
   * The root is a SwipeLayout and bind casts the view it is given. bind must therefore receive the
   * layout root, not a child such as addressSurface.
   */
  private final SwipeLayout rootView;

  public final AppCompatImageButton delBtn;
  public final AppCompatImageButton editBtn;
  public final LinearLayout addressSurface;
  public final AppCompatTextView addressAlias;
  public final AppCompatTextView addressText;

  /**
   * Public and unchecked. Only bind guarantees that all five views are non-null.
   */
  public FormBinding(SwipeLayout rootView, AppCompatImageButton delBtn, AppCompatImageButton editBtn, LinearLayout addressSurface, AppCompatTextView addressAlias, AppCompatTextView addressText) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.editBtn = editBtn;
    this.addressSurface = addressSurface;
    this.addressAlias = addressAlias;
    this.addressText = addressText;
  }

  public SwipeLayout getRoot() {
    return rootView;
  }

  public static FormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then adds, so bind gets the SwipeLayout root. attachToParent true
   * with a null parent throws at addView.
   */
  public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs five lookups in order and stops at the first miss. findViewById searches the whole
   * subtree, including the root.
   */
  public static FormBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.del_btn;
      AppCompatImageButton delBtn = rootView.findViewById(id);
      if (delBtn == null) {
        break missingId;
      }
      id = R.id.edit_btn;
      AppCompatImageButton editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }
      id = R.id.address_surface;
      LinearLayout addressSurface = rootView.findViewById(id);
      if (addressSurface == null) {
        break missingId;
      }
      id = R.id.address_alias;
      AppCompatTextView addressAlias = rootView.findViewById(id);
      if (addressAlias == null) {
        break missingId;
      }
      id = R.id.address_text;
      AppCompatTextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }
      return new FormBinding((SwipeLayout) rootView, delBtn, editBtn, addressSurface, addressAlias, addressText);
    }
    // Names the first missing id, e.g. "<package>:id/edit_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
