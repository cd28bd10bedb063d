package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;
import util2.ViewFinder;

/** View binding of layout bex_spinner, written in the style of a generated one. */
public final class BexSpinnerBinding {
  private final android.widget.RelativeLayout rootView;
  public final android.widget.RelativeLayout bexSpinnerContainer;
  public final com.google.android.material.textfield.TextInputLayout bexSpinnerTextInput;
  public final androidx.appcompat.widget.AppCompatAutoCompleteTextView bexSpinnerTextView;
  public final androidx.appcompat.widget.AppCompatSpinner bexSpinner;
  public final androidx.appcompat.widget.AppCompatImageButton bexSpinnerImage;

  private BexSpinnerBinding(android.widget.RelativeLayout rootView, android.widget.RelativeLayout bexSpinnerContainer, com.google.android.material.textfield.TextInputLayout bexSpinnerTextInput, androidx.appcompat.widget.AppCompatAutoCompleteTextView bexSpinnerTextView, androidx.appcompat.widget.AppCompatSpinner bexSpinner, androidx.appcompat.widget.AppCompatImageButton bexSpinnerImage) {
    this.rootView = rootView;
    this.bexSpinnerContainer = bexSpinnerContainer;
    this.bexSpinnerTextInput = bexSpinnerTextInput;
    this.bexSpinnerTextView = bexSpinnerTextView;
    this.bexSpinner = bexSpinner;
    this.bexSpinnerImage = bexSpinnerImage;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static BexSpinnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, so the parent can still supply
   * layout params while bind gets the layout's own root. Inflating with attach set would return
   * the parent instead. attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  public static BexSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bex_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BexSpinnerBinding bind(View rootView) {
    // id is set before each lookup, so after a break it holds the first missing ID in field order,
    // and only that one is reported.
    int id;
    missingId: {
      id = R.id.bex_spinner_container;
      // Any view that ViewFinder.findChildViewById returns as null counts as missing and ends the
      // lookups.
      android.widget.RelativeLayout bexSpinnerContainer = ViewFinder.findChildViewById(rootView, id);
      if (bexSpinnerContainer == null) {
        break missingId;
      }
      id = R.id.bex_spinner_text_input;
      com.google.android.material.textfield.TextInputLayout bexSpinnerTextInput = ViewFinder.findChildViewById(rootView, id);
      if (bexSpinnerTextInput == null) {
        break missingId;
      }
      id = R.id.bex_spinner_text_view;
      androidx.appcompat.widget.AppCompatAutoCompleteTextView bexSpinnerTextView = ViewFinder.findChildViewById(rootView, id);
      if (bexSpinnerTextView == null) {
        break missingId;
      }
      id = R.id.bex_spinner;
      androidx.appcompat.widget.AppCompatSpinner bexSpinner = ViewFinder.findChildViewById(rootView, id);
      if (bexSpinner == null) {
        break missingId;
      }
      id = R.id.bex_spinner_image;
      androidx.appcompat.widget.AppCompatImageButton bexSpinnerImage = ViewFinder.findChildViewById(rootView, id);
      if (bexSpinnerImage == null) {
        break missingId;
      }
      // Reached only when all five views were found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new BexSpinnerBinding((android.widget.RelativeLayout) rootView, bexSpinnerContainer, bexSpinnerTextInput, bexSpinnerTextView, bexSpinner, bexSpinnerImage);
    }
    // The message carries the full resource name, of the form package:id/bex_spinner_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
