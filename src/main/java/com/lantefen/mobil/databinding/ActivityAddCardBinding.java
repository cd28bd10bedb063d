package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_add_card, written in the style of a generated one. */
public final class ActivityAddCardBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.RelativeLayout cardPreview;
  public final android.widget.TextView cardPreviewNumber;
  public final android.widget.TextView cardPreviewCvc;
  public final com.lantefen.mobil.views.AddCardViewPager viewPager;
  public final android.widget.Button continueButton;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityAddCardBinding(android.widget.LinearLayout rootView, android.widget.RelativeLayout cardPreview, android.widget.TextView cardPreviewNumber, android.widget.TextView cardPreviewCvc, com.lantefen.mobil.views.AddCardViewPager viewPager, android.widget.Button continueButton) {
    this.rootView = rootView;
    this.cardPreview = cardPreview;
    this.cardPreviewNumber = cardPreviewNumber;
    this.cardPreviewCvc = cardPreviewCvc;
    this.viewPager = viewPager;
    this.continueButton = continueButton;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and the caller must add it.
   */
  public static ActivityAddCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand makes sure bind gets the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddCardBinding bind(View rootView) {
    // id holds the last lookup, so the error names the first missing view; the labeled block exits
    // on the first null.
    int id;
    missingId: {
      id = R.id.card_preview;
      android.widget.RelativeLayout cardPreview = rootView.findViewById(id);
      if (cardPreview == null) {
        break missingId;
      }
      id = R.id.card_preview_number;
      android.widget.TextView cardPreviewNumber = rootView.findViewById(id);
      if (cardPreviewNumber == null) {
        break missingId;
      }
      id = R.id.card_preview_cvc;
      android.widget.TextView cardPreviewCvc = rootView.findViewById(id);
      if (cardPreviewCvc == null) {
        break missingId;
      }
      id = R.id.view_pager;
      com.lantefen.mobil.views.AddCardViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.continue_button;
      android.widget.Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddCardBinding((android.widget.LinearLayout) rootView, cardPreview, cardPreviewNumber, cardPreviewCvc, viewPager, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
