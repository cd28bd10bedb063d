package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.ToolbarBinding;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_delete_account, written in the form of a generated binding (the build makes none).
 */
public final class DeleteAccountBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton appbtnDeleteUser;
  public final AppCompatTextView apptxtDeleteUser;
  public final ToolbarBinding incToolbar;

  public DeleteAccountBinding(ConstraintLayout rootView, AppCompatButton appbtnDeleteUser, AppCompatTextView apptxtDeleteUser, ToolbarBinding incToolbar) {
    this.rootView = rootView;
    this.appbtnDeleteUser = appbtnDeleteUser;
    this.apptxtDeleteUser = apptxtDeleteUser;
    this.incToolbar = incToolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DeleteAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the binding is built on the layout's own root; attaching, when asked
    // for, happens just below.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeleteAccountBinding bind(View rootView) {
    // Holds the id of the view last looked up, so after a break it names the view that is missing.
    int id;
    missingId: {
      id = R.id.appbtn_delete_user;
      AppCompatButton appbtnDeleteUser = rootView.findViewById(id);
      if (appbtnDeleteUser == null) {
        break missingId;
      }
      id = R.id.apptxt_delete_user;
      AppCompatTextView apptxtDeleteUser = rootView.findViewById(id);
      if (apptxtDeleteUser == null) {
        break missingId;
      }
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // The included toolbar gets its own binding, built on the include's root view.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      // The cast needs a ConstraintLayout as the layout's root; any other root throws
      // ClassCastException here.
      return new DeleteAccountBinding((ConstraintLayout) rootView, appbtnDeleteUser, apptxtDeleteUser, binding_incToolbar);
    }
    // The resource's full name (package:type/name) goes into the message, so the missing view can
    // be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
