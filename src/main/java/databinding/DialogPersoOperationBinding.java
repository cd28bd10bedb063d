package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.R;

/** View binding of layout dialog_perso_operation (wearable pairing dialog), written in the style of a generated one. */
public final class DialogPersoOperationBinding {
  private final RelativeLayout rootView;
  public final AppCompatTextView apptvPersoDialog;
  public final ProgressBar progressCircular;

  /**
   * This constructor is public, so callers can pass views without the checks that bind makes.
   */
  public DialogPersoOperationBinding(RelativeLayout rootView, AppCompatTextView apptvPersoDialog, ProgressBar progressCircular) {
    this.rootView = rootView;
    this.apptvPersoDialog = apptvPersoDialog;
    this.progressCircular = progressCircular;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogPersoOperationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPersoOperationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_perso_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPersoOperationBinding bind(View rootView) {
    // id is reassigned before each look-up so that a failure reports the view that was missing.
    int id = R.id.apptv_perso_dialog;
    AppCompatTextView apptvPersoDialog = rootView.findViewById(id);
    if (apptvPersoDialog != null) {
      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular != null) {
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new DialogPersoOperationBinding((RelativeLayout) rootView, apptvPersoDialog, progressCircular);
      }
    }
    // Reached only when the text view or the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
