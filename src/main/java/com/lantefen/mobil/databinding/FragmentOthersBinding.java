package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_others, written in the form of a generated binding (the build makes none).
 */
public final class FragmentOthersBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView usernameSurnameOthers;
  public final AppCompatTextView emailOthers;
  public final RecyclerView othersList;
  public final LinearLayout othersFooter;

  public FragmentOthersBinding(LinearLayout rootView, AppCompatTextView usernameSurnameOthers, AppCompatTextView emailOthers, RecyclerView othersList, LinearLayout othersFooter) {
    this.rootView = rootView;
    this.usernameSurnameOthers = usernameSurnameOthers;
    this.emailOthers = emailOthers;
    this.othersList = othersList;
    this.othersFooter = othersFooter;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOthersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the inflater can build layout params for the root. A null parent
   * with attachToParent true throws at addView.
   */
  public static FragmentOthersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOthersBinding bind(View rootView) {
    int id;
    // Each step stores its id before the null check, so a break leaves id on the first missing
    // view. The throw below reports that one.
    missingId: {
      id = R.id.username_surname_others;
      AppCompatTextView usernameSurnameOthers = rootView.findViewById(id);
      if (usernameSurnameOthers == null) {
        break missingId;
      }
      id = R.id.email_others;
      AppCompatTextView emailOthers = rootView.findViewById(id);
      if (emailOthers == null) {
        break missingId;
      }
      id = R.id.others_list;
      RecyclerView othersList = rootView.findViewById(id);
      if (othersList == null) {
        break missingId;
      }
      id = R.id.others_footer;
      LinearLayout othersFooter = rootView.findViewById(id);
      if (othersFooter == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentOthersBinding((LinearLayout) rootView, usernameSurnameOthers, emailOthers, othersList, othersFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
