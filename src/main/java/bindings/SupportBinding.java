package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.R;

/**
 * View binding for layout list_item_books, written in the form of a generated binding (the build makes none).
 */
public final class SupportBinding {
  private final RelativeLayout rootView;

  public final AppCompatButton bookDonateBtn;
  public final AppCompatImageView bookImg;
  public final AppCompatButton bookShareBtn;
  public final AppCompatTextView bookText;
  public final AppCompatTextView bookTitle;
  public final View divider;
  public final RelativeLayout rlSecondRow;
  public final View spacer;

  public SupportBinding(RelativeLayout rootView, AppCompatButton bookDonateBtn, AppCompatImageView bookImg, AppCompatButton bookShareBtn, AppCompatTextView bookText, AppCompatTextView bookTitle, View divider, RelativeLayout rlSecondRow, View spacer) {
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

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SupportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SupportBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.book_donate_btn;
      AppCompatButton bookDonateBtn = rootView.findViewById(id);
      if (bookDonateBtn == null) {
        break missingId;
      }
      id = R.id.book_img;
      AppCompatImageView bookImg = rootView.findViewById(id);
      if (bookImg == null) {
        break missingId;
      }
      id = R.id.book_share_btn;
      AppCompatButton bookShareBtn = rootView.findViewById(id);
      if (bookShareBtn == null) {
        break missingId;
      }
      id = R.id.book_text;
      AppCompatTextView bookText = rootView.findViewById(id);
      if (bookText == null) {
        break missingId;
      }
      id = R.id.book_title;
      AppCompatTextView bookTitle = rootView.findViewById(id);
      if (bookTitle == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.rl_second_row;
      RelativeLayout rlSecondRow = rootView.findViewById(id);
      if (rlSecondRow == null) {
        break missingId;
      }
      id = R.id.spacer;
      View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }
      return new SupportBinding((RelativeLayout) rootView, bookDonateBtn, bookImg, bookShareBtn, bookText, bookTitle, divider, rlSecondRow, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
