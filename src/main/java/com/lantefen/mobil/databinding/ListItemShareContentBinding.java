package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout list_item_share_content, written in the style of a generated one. */
public final class ListItemShareContentBinding {
  private final android.widget.RelativeLayout rootView;
  public final android.widget.RelativeLayout shareContainer;
  public final androidx.appcompat.widget.AppCompatImageView shareImg;
  public final androidx.appcompat.widget.AppCompatTextView shareText;

  public ListItemShareContentBinding(android.widget.RelativeLayout rootView, android.widget.RelativeLayout shareContainer, androidx.appcompat.widget.AppCompatImageView shareImg, androidx.appcompat.widget.AppCompatTextView shareText) {
    this.rootView = rootView;
    this.shareContainer = shareContainer;
    this.shareImg = shareImg;
    this.shareText = shareText;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static ListItemShareContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. A null parent with attachToParent true throws at
   * addView.
   */
  public static ListItemShareContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemShareContentBinding bind(View rootView) {
    int id;
    missingId: {
      // shareContainer is the root itself, cast before any lookup. A root of the wrong type
      // therefore throws ClassCastException before either child is checked.
      android.widget.RelativeLayout shareContainer = (android.widget.RelativeLayout) rootView;
      id = R.id.share_img;
      androidx.appcompat.widget.AppCompatImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }
      id = R.id.share_text;
      androidx.appcompat.widget.AppCompatTextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }
      // rootView and shareContainer refer to the same view.
      return new ListItemShareContentBinding((android.widget.RelativeLayout) rootView, shareContainer, shareImg, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
