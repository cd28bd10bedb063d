package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.lantefen.mobil.R;

/** View binding of layout list_item_installment_options_dialog, written in the style of a generated one. */
public final class ListItemInstallmentOptionsDialogBinding {
  private final LinearLayout rootView;
  public final AppCompatTextView apptxtInstallmentCount;
  public final AppCompatTextView apptxtMonthlyAmount;
  public final AppCompatTextView apptxtTotalAmount;
  public final LinearLayout lnrInstallmentOptionsItem;

  public ListItemInstallmentOptionsDialogBinding(LinearLayout rootView, AppCompatTextView apptxtInstallmentCount, AppCompatTextView apptxtMonthlyAmount, AppCompatTextView apptxtTotalAmount, LinearLayout lnrInstallmentOptionsItem) {
    this.rootView = rootView;
    this.apptxtInstallmentCount = apptxtInstallmentCount;
    this.apptxtMonthlyAmount = apptxtMonthlyAmount;
    this.apptxtTotalAmount = apptxtTotalAmount;
    this.lnrInstallmentOptionsItem = lnrInstallmentOptionsItem;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload exists here. When attachToParent is true, parent must not be null.
   */
  public static ListItemInstallmentOptionsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_installment_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three text views are required and checked in this order. The first one absent is named in
   * the exception.
   */
  public static ListItemInstallmentOptionsDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.apptxt_installment_count;
      AppCompatTextView apptxtInstallmentCount = rootView.findViewById(id);
      if (apptxtInstallmentCount == null) {
        break missingId;
      }
      id = R.id.apptxt_monthly_amount;
      AppCompatTextView apptxtMonthlyAmount = rootView.findViewById(id);
      if (apptxtMonthlyAmount == null) {
        break missingId;
      }
      id = R.id.apptxt_total_amount;
      AppCompatTextView apptxtTotalAmount = rootView.findViewById(id);
      if (apptxtTotalAmount == null) {
        break missingId;
      }
      // The root itself serves as lnrInstallmentOptionsItem, so it and rootView are the same view
      // and no id is checked for it. The cast throws ClassCastException for a non-LinearLayout
      // root.
      LinearLayout lnrInstallmentOptionsItem = (LinearLayout) rootView;
      return new ListItemInstallmentOptionsDialogBinding((LinearLayout) rootView, apptxtInstallmentCount, apptxtMonthlyAmount, apptxtTotalAmount, lnrInstallmentOptionsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
