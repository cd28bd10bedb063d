package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.R;

/**
 * View binding for layout list_item_last_transfers, written in the form of a generated binding (the build makes none).
 */
public final class PasswordResetBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView bankName;
  public final AppCompatTextView cardNo;
  public final RelativeLayout container;
  public final AppCompatImageView imgIcCardContact;
  public final AppCompatTextView receiverName;

  public PasswordResetBinding(RelativeLayout rootView, AppCompatTextView bankName, AppCompatTextView cardNo, RelativeLayout container, AppCompatImageView imgIcCardContact, AppCompatTextView receiverName) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.cardNo = cardNo;
    this.container = container;
    this.imgIcCardContact = imgIcCardContact;
    this.receiverName = receiverName;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PasswordResetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PasswordResetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for list_item_last_transfers. The view is added only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_last_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PasswordResetBinding bind(View rootView) {
    int id;
    // Every view is required. The first lookup that returns null breaks out with id set to it, so
    // bind throws instead of returning a partial binding.
    missingId: {
      id = R.id.bank_name;
      AppCompatTextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }
      id = R.id.card_no;
      AppCompatTextView cardNo = rootView.findViewById(id);
      if (cardNo == null) {
        break missingId;
      }
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.img_ic_card_contact;
      AppCompatImageView imgIcCardContact = rootView.findViewById(id);
      if (imgIcCardContact == null) {
        break missingId;
      }
      id = R.id.receiver_name;
      AppCompatTextView receiverName = rootView.findViewById(id);
      if (receiverName == null) {
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PasswordResetBinding((RelativeLayout) rootView, bankName, cardNo, container, imgIcCardContact, receiverName);
    }
    // This is reached only after a break; the message names the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
