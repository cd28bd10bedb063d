package app.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.R;

/**
 * View binding for layout list_item_operation, written in the form of a generated binding (the build makes none).
 */
public final class ReceiveMoneyBinding {
  /**
   * bind casts the root to RelativeLayout; any other top element fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * Looked up as a plain View, so any view type carrying this id binds.
   */
  public final View listDivider;
  public final AppCompatTextView transactionAmount;
  public final AppCompatTextView transactionDate;
  public final AppCompatTextView transactionName;
  public final AppCompatImageView transactionRightIcon;
  public final AppCompatImageView transactionTypeImage;

  public ReceiveMoneyBinding(RelativeLayout rootView, View listDivider, AppCompatTextView transactionAmount, AppCompatTextView transactionDate, AppCompatTextView transactionName, AppCompatImageView transactionRightIcon, AppCompatImageView transactionTypeImage) {
    this.rootView = rootView;
    this.listDivider = listDivider;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionName = transactionName;
    this.transactionRightIcon = transactionRightIcon;
    this.transactionTypeImage = transactionTypeImage;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are ignored until it is added somewhere.
   */
  public static ReceiveMoneyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReceiveMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach is always false here: inflate with attach true would return the parent, and bind must
    // get this layout's root; adding is done by hand below.
    View root = inflater.inflate(R.layout.list_item_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReceiveMoneyBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out with id holding the missing view's id; lookups run in field
    // order, so only the first absent view is reported.
    missingId: {
      id = R.id.list_divider;
      View listDivider = rootView.findViewById(id);
      if (listDivider == null) {
        break missingId;
      }
      id = R.id.transaction_amount;
      AppCompatTextView transactionAmount = rootView.findViewById(id);
      if (transactionAmount == null) {
        break missingId;
      }
      id = R.id.transaction_date;
      AppCompatTextView transactionDate = rootView.findViewById(id);
      if (transactionDate == null) {
        break missingId;
      }
      id = R.id.transaction_name;
      AppCompatTextView transactionName = rootView.findViewById(id);
      if (transactionName == null) {
        break missingId;
      }
      id = R.id.transaction_right_icon;
      AppCompatImageView transactionRightIcon = rootView.findViewById(id);
      if (transactionRightIcon == null) {
        break missingId;
      }
      id = R.id.transaction_type_image;
      AppCompatImageView transactionTypeImage = rootView.findViewById(id);
      if (transactionTypeImage == null) {
        break missingId;
      }
      // The cast requires the passed view to be the layout's RelativeLayout root.
      return new ReceiveMoneyBinding((RelativeLayout) rootView, listDivider, transactionAmount, transactionDate, transactionName, transactionRightIcon, transactionTypeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
