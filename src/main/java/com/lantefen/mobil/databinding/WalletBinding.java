package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout fragment_wallet, written in the style of a generated one. */
public final class WalletBinding {
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
  public final androidx.appcompat.widget.AppCompatImageButton appibtnFilter;
  public final androidx.appcompat.widget.AppCompatImageButton appibtnUpDownArrow;
  public final android.widget.RelativeLayout bottomSheet;
  public final androidx.recyclerview.widget.RecyclerView cardList;
  public final android.widget.ViewSwitcher downSwitcher;
  public final android.widget.ImageButton emptyCardIcon;
  public final androidx.appcompat.widget.AppCompatTextView emptyHolder;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fltactAddCard;
  public final androidx.appcompat.widget.AppCompatTextView islemlerHolderText;
  public final androidx.recyclerview.widget.RecyclerView operationsRecyclerView;
  public final android.widget.RelativeLayout slidingTitle;
  public final android.widget.ViewSwitcher walletRl;

  public WalletBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, androidx.appcompat.widget.AppCompatImageButton appibtnFilter, androidx.appcompat.widget.AppCompatImageButton appibtnUpDownArrow, android.widget.RelativeLayout bottomSheet, androidx.recyclerview.widget.RecyclerView cardList, android.widget.ViewSwitcher downSwitcher, android.widget.ImageButton emptyCardIcon, androidx.appcompat.widget.AppCompatTextView emptyHolder, com.google.android.material.floatingactionbutton.FloatingActionButton fltactAddCard, androidx.appcompat.widget.AppCompatTextView islemlerHolderText, androidx.recyclerview.widget.RecyclerView operationsRecyclerView, android.widget.RelativeLayout slidingTitle, android.widget.ViewSwitcher walletRl) {
    this.rootView = rootView;
    this.appibtnFilter = appibtnFilter;
    this.appibtnUpDownArrow = appibtnUpDownArrow;
    this.bottomSheet = bottomSheet;
    this.cardList = cardList;
    this.downSwitcher = downSwitcher;
    this.emptyCardIcon = emptyCardIcon;
    this.emptyHolder = emptyHolder;
    this.fltactAddCard = fltactAddCard;
    this.islemlerHolderText = islemlerHolderText;
    this.operationsRecyclerView = operationsRecyclerView;
    this.slidingTitle = slidingTitle;
    this.walletRl = walletRl;
  }

  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  public static WalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WalletBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appibtn_filter;
      androidx.appcompat.widget.AppCompatImageButton appibtnFilter = rootView.findViewById(id);
      if (appibtnFilter == null) {
        break missingId;
      }
      id = R.id.appibtn_up_down_arrow;
      androidx.appcompat.widget.AppCompatImageButton appibtnUpDownArrow = rootView.findViewById(id);
      if (appibtnUpDownArrow == null) {
        break missingId;
      }
      id = R.id.bottom_sheet;
      android.widget.RelativeLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }
      id = R.id.cardList;
      androidx.recyclerview.widget.RecyclerView cardList = rootView.findViewById(id);
      if (cardList == null) {
        break missingId;
      }
      id = R.id.down_switcher;
      android.widget.ViewSwitcher downSwitcher = rootView.findViewById(id);
      if (downSwitcher == null) {
        break missingId;
      }
      id = R.id.empty_card_icon;
      android.widget.ImageButton emptyCardIcon = rootView.findViewById(id);
      if (emptyCardIcon == null) {
        break missingId;
      }
      id = R.id.empty_holder;
      androidx.appcompat.widget.AppCompatTextView emptyHolder = rootView.findViewById(id);
      if (emptyHolder == null) {
        break missingId;
      }
      id = R.id.fltact_add_card;
      com.google.android.material.floatingactionbutton.FloatingActionButton fltactAddCard = rootView.findViewById(id);
      if (fltactAddCard == null) {
        break missingId;
      }
      id = R.id.islemler_holder_text;
      androidx.appcompat.widget.AppCompatTextView islemlerHolderText = rootView.findViewById(id);
      if (islemlerHolderText == null) {
        break missingId;
      }
      id = R.id.operations_recycler_view;
      androidx.recyclerview.widget.RecyclerView operationsRecyclerView = rootView.findViewById(id);
      if (operationsRecyclerView == null) {
        break missingId;
      }
      id = R.id.sliding_title;
      android.widget.RelativeLayout slidingTitle = rootView.findViewById(id);
      if (slidingTitle == null) {
        break missingId;
      }
      id = R.id.wallet_rl;
      android.widget.ViewSwitcher walletRl = rootView.findViewById(id);
      if (walletRl == null) {
        break missingId;
      }
      return new WalletBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, appibtnFilter, appibtnUpDownArrow, bottomSheet, cardList, downSwitcher, emptyCardIcon, emptyHolder, fltactAddCard, islemlerHolderText, operationsRecyclerView, slidingTitle, walletRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
