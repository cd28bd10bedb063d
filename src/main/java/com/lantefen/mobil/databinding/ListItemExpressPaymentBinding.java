package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout list_item_express_payment, written in the style of a generated one. */
public final class ListItemExpressPaymentBinding {
  private final android.widget.RelativeLayout rootView;
  public final com.lantefen.mobil.views.BEXButton btnPay;
  public final androidx.appcompat.widget.AppCompatImageView cardImg;
  public final android.widget.RelativeLayout cardRl;
  public final com.lantefen.mobil.views.BEXTextView cardText;
  public final com.lantefen.mobil.views.BEXTextView cardTitle;
  public final androidx.appcompat.widget.AppCompatImageButton infoBtn;
  public final android.widget.RelativeLayout infoRl;

  public ListItemExpressPaymentBinding(android.widget.RelativeLayout rootView, com.lantefen.mobil.views.BEXButton btnPay, androidx.appcompat.widget.AppCompatImageView cardImg, android.widget.RelativeLayout cardRl, com.lantefen.mobil.views.BEXTextView cardText, com.lantefen.mobil.views.BEXTextView cardTitle, androidx.appcompat.widget.AppCompatImageButton infoBtn, android.widget.RelativeLayout infoRl) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cardImg = cardImg;
    this.cardRl = cardRl;
    this.cardText = cardText;
    this.cardTitle = cardTitle;
    this.infoBtn = infoBtn;
    this.infoRl = infoRl;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static ListItemExpressPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. A null parent with attachToParent true throws at
   * addView.
   */
  public static ListItemExpressPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_express_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven children are required, checked in field order. btnPay, cardText and cardTitle are
   * assigned to BEXButton and BEXTextView. The layout must declare those classes or subclasses, or
   * the assignment throws ClassCastException.
   */
  public static ListItemExpressPaymentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_pay;
      com.lantefen.mobil.views.BEXButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }
      id = R.id.card_img;
      androidx.appcompat.widget.AppCompatImageView cardImg = rootView.findViewById(id);
      if (cardImg == null) {
        break missingId;
      }
      id = R.id.card_rl;
      android.widget.RelativeLayout cardRl = rootView.findViewById(id);
      if (cardRl == null) {
        break missingId;
      }
      id = R.id.card_text;
      com.lantefen.mobil.views.BEXTextView cardText = rootView.findViewById(id);
      if (cardText == null) {
        break missingId;
      }
      id = R.id.card_title;
      com.lantefen.mobil.views.BEXTextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }
      id = R.id.info_btn;
      androidx.appcompat.widget.AppCompatImageButton infoBtn = rootView.findViewById(id);
      if (infoBtn == null) {
        break missingId;
      }
      id = R.id.info_rl;
      android.widget.RelativeLayout infoRl = rootView.findViewById(id);
      if (infoRl == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ListItemExpressPaymentBinding((android.widget.RelativeLayout) rootView, btnPay, cardImg, cardRl, cardText, cardTitle, infoBtn, infoRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
