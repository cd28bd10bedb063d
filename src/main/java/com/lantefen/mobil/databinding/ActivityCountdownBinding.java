package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_countdown, written in the style of a generated one. */
public final class ActivityCountdownBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView timeText;
  public final androidx.appcompat.widget.AppCompatEditText countdownInput;

  private ActivityCountdownBinding(android.widget.LinearLayout rootView, android.widget.TextView timeText, androidx.appcompat.widget.AppCompatEditText countdownInput) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.countdownInput = countdownInput;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays unattached until the caller adds it.
   */
  public static ActivityCountdownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCountdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind searches from the layout's own root.
    View root = inflater.inflate(R.layout.activity_countdown, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCountdownBinding bind(View rootView) {
    // id tracks the current lookup, so the error names the first view found missing.
    int id;
    missingId: {
      id = R.id.time_text;
      android.widget.TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.countdown_input;
      androidx.appcompat.widget.AppCompatEditText countdownInput = rootView.findViewById(id);
      if (countdownInput == null) {
        break missingId;
      }
      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityCountdownBinding((android.widget.LinearLayout) rootView, timeText, countdownInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
