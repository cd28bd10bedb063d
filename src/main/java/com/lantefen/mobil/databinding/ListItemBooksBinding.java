package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout list_item_books, written in the style of a generated one. */
public final class ListItemBooksBinding {
  private final android.widget.RelativeLayout rootView;
  public final androidx.appcompat.widget.AppCompatButton bookDonateBtn;
  public final androidx.appcompat.widget.AppCompatImageView bookImg;
  public final androidx.appcompat.widget.AppCompatButton bookShareBtn;
  public final androidx.appcompat.widget.AppCompatTextView bookText;
  public final androidx.appcompat.widget.AppCompatTextView bookTitle;
  public final android.view.View divider;
  public final android.widget.RelativeLayout rlSecondRow;
  public final android.view.View spacer;

  public ListItemBooksBinding(android.widget.RelativeLayout rootView, androidx.appcompat.widget.AppCompatButton bookDonateBtn, androidx.appcompat.widget.AppCompatImageView bookImg, androidx.appcompat.widget.AppCompatButton bookShareBtn, androidx.appcompat.widget.AppCompatTextView bookText, androidx.appcompat.widget.AppCompatTextView bookTitle, android.view.View divider, android.widget.RelativeLayout rlSecondRow, android.view.View spacer) {
    this.rootView = rootView;
    this.bookDonateBtn = bookDonateBtn;
    this.bookImg = bookImg;
    this.bookShareBtn = bookShareBtn;
    this.bookText = bookText;
    this.bookTitle = bookTitle;
    this.divider = divider;
    this.rlSecondRow = rlSecondRow;
    this.spacer = spacer;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static ListItemBooksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. Attaching is done by addView, which throws when parent
   * is null and attachToParent is true.
   */
  public static ListItemBooksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight views are required, and the first missing id in this order is named in the thrown
   * NullPointerException. A view with the right id but a different class throws ClassCastException
   * at its assignment instead.
   */
  public static ListItemBooksBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.book_donate_btn;
      androidx.appcompat.widget.AppCompatButton bookDonateBtn = rootView.findViewById(id);
      if (bookDonateBtn == null) {
        break missingId;
      }
      id = R.id.book_img;
      androidx.appcompat.widget.AppCompatImageView bookImg = rootView.findViewById(id);
      if (bookImg == null) {
        break missingId;
      }
      id = R.id.book_share_btn;
      androidx.appcompat.widget.AppCompatButton bookShareBtn = rootView.findViewById(id);
      if (bookShareBtn == null) {
        break missingId;
      }
      id = R.id.book_text;
      androidx.appcompat.widget.AppCompatTextView bookText = rootView.findViewById(id);
      if (bookText == null) {
        break missingId;
      }
      id = R.id.book_title;
      androidx.appcompat.widget.AppCompatTextView bookTitle = rootView.findViewById(id);
      if (bookTitle == null) {
        break missingId;
      }
      // divider and spacer are typed as plain View, so only their presence is checked, never their
      // class.
      id = R.id.divider;
      android.view.View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.rl_second_row;
      android.widget.RelativeLayout rlSecondRow = rootView.findViewById(id);
      if (rlSecondRow == null) {
        break missingId;
      }
      id = R.id.spacer;
      android.view.View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws after all eight children were
      // found.
      return new ListItemBooksBinding((android.widget.RelativeLayout) rootView, bookDonateBtn, bookImg, bookShareBtn, bookText, bookTitle, divider, rlSecondRow, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
