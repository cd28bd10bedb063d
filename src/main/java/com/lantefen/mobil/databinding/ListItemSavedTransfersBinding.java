package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout list_item_saved_transfers, written in the style of a generated one. */
public final class ListItemSavedTransfersBinding {
  private final com.lantefen.mobil.views.SwipeLayout rootView;
  public final androidx.appcompat.widget.AppCompatTextView bankName;
  public final androidx.appcompat.widget.AppCompatTextView cardNo;
  public final androidx.appcompat.widget.AppCompatImageView imgIcCardContact;
  public final androidx.appcompat.widget.AppCompatTextView receiverName;
  public final android.widget.RelativeLayout savedTransferLayout;
  public final com.lantefen.mobil.views.SwipeLayout swipeLayout;
  public final android.widget.RelativeLayout transferDeleteBtn;

  public ListItemSavedTransfersBinding(com.lantefen.mobil.views.SwipeLayout rootView, androidx.appcompat.widget.AppCompatTextView bankName, androidx.appcompat.widget.AppCompatTextView cardNo, androidx.appcompat.widget.AppCompatImageView imgIcCardContact, androidx.appcompat.widget.AppCompatTextView receiverName, android.widget.RelativeLayout savedTransferLayout, com.lantefen.mobil.views.SwipeLayout swipeLayout, android.widget.RelativeLayout transferDeleteBtn) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.cardNo = cardNo;
    this.imgIcCardContact = imgIcCardContact;
    this.receiverName = receiverName;
    this.savedTransferLayout = savedTransferLayout;
    this.swipeLayout = swipeLayout;
    this.transferDeleteBtn = transferDeleteBtn;
  }

  public com.lantefen.mobil.views.SwipeLayout getRoot() {
    return rootView;
  }

  public static ListItemSavedTransfersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. A null parent with attachToParent true throws at
   * addView.
   */
  public static ListItemSavedTransfersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_saved_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six children are looked up in field order. The first one absent is named in the
   * NullPointerException.
   */
  public static ListItemSavedTransfersBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bank_name;
      androidx.appcompat.widget.AppCompatTextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }
      id = R.id.card_no;
      androidx.appcompat.widget.AppCompatTextView cardNo = rootView.findViewById(id);
      if (cardNo == null) {
        break missingId;
      }
      id = R.id.img_ic_card_contact;
      androidx.appcompat.widget.AppCompatImageView imgIcCardContact = rootView.findViewById(id);
      if (imgIcCardContact == null) {
        break missingId;
      }
      id = R.id.receiver_name;
      androidx.appcompat.widget.AppCompatTextView receiverName = rootView.findViewById(id);
      if (receiverName == null) {
        break missingId;
      }
      id = R.id.saved_transfer_layout;
      android.widget.RelativeLayout savedTransferLayout = rootView.findViewById(id);
      if (savedTransferLayout == null) {
        break missingId;
      }
      // swipeLayout is the root itself, taken without a lookup, so this cast fails with
      // ClassCastException before transferDeleteBtn is checked. id still holds a value that was
      // found and is overwritten on the next line before any break.
      com.lantefen.mobil.views.SwipeLayout swipeLayout = (com.lantefen.mobil.views.SwipeLayout) rootView;
      id = R.id.transfer_delete_btn;
      android.widget.RelativeLayout transferDeleteBtn = rootView.findViewById(id);
      if (transferDeleteBtn == null) {
        break missingId;
      }
      // rootView and swipeLayout refer to the same view.
      return new ListItemSavedTransfersBinding((com.lantefen.mobil.views.SwipeLayout) rootView, bankName, cardNo, imgIcCardContact, receiverName, savedTransferLayout, swipeLayout, transferDeleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
