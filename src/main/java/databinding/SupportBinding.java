package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import com.facebook.ToolbarBinding;
import com.lantefen.mobil.R;

/**
 * View binding for layout activity_support, written in the form of a generated binding (the build makes none).
 */
public final class SupportBinding {
  private final LinearLayout rootView;

  public final ToolbarBinding incToolbar;
  public final AppCompatTextView subjectLabel;
  public final AppCompatEditText inputEditText;
  public final AppCompatTextView message60Text;
  public final AppCompatTextView messageLabel;
  public final AppCompatEditText messageInput;
  public final AppCompatTextView message2000Text;
  public final AppCompatButton sendButton;

  public SupportBinding(LinearLayout rootView, ToolbarBinding incToolbar, AppCompatTextView subjectLabel, AppCompatEditText inputEditText, AppCompatTextView message60Text, AppCompatTextView messageLabel, AppCompatEditText messageInput, AppCompatTextView message2000Text, AppCompatButton sendButton) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.subjectLabel = subjectLabel;
    this.inputEditText = inputEditText;
    this.message60Text = message60Text;
    this.messageLabel = messageLabel;
    this.messageInput = messageInput;
    this.message2000Text = message2000Text;
    this.sendButton = sendButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SupportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but attaches separately, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SupportBinding bind(View rootView) {
    int id;
    // id is set before each look-up, so the exception below names the first view that is missing.
    missingId: {
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // The included toolbar is bound before the remaining views are checked.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      id = R.id.subject_label;
      AppCompatTextView subjectLabel = rootView.findViewById(id);
      if (subjectLabel == null) {
        break missingId;
      }
      // Field names differ from IDs: inputEditText binds support_subject_input and messageInput
      // binds support_message_input.
      id = R.id.support_subject_input;
      AppCompatEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }
      id = R.id.message_60_text;
      AppCompatTextView message60Text = rootView.findViewById(id);
      if (message60Text == null) {
        break missingId;
      }
      id = R.id.message_label;
      AppCompatTextView messageLabel = rootView.findViewById(id);
      if (messageLabel == null) {
        break missingId;
      }
      id = R.id.support_message_input;
      AppCompatEditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }
      id = R.id.message_2000_text;
      AppCompatTextView message2000Text = rootView.findViewById(id);
      if (message2000Text == null) {
        break missingId;
      }
      id = R.id.support_send_button;
      AppCompatButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SupportBinding((LinearLayout) rootView, binding_incToolbar, subjectLabel, inputEditText, message60Text, messageLabel, messageInput, message2000Text, sendButton);
    }
    // getResourceName gives the full package:type/name form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
