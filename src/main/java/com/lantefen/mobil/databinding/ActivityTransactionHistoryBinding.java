package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_transaction_history, written in the style of a generated one. */
public final class ActivityTransactionHistoryBinding {
  private final android.widget.ScrollView rootView;
  public final android.widget.TextView apptxtOperationMerchant;
  public final android.widget.TextView apptxtOperationDate;
  public final android.widget.TextView apptxtOperationCard;
  public final android.widget.TextView apptxtOperationAmount;
  public final android.view.View operationAmountDivider;
  public final android.widget.TextView apptxtOperationInstallment;
  public final android.view.View operationCommisionDivider;
  public final android.widget.RelativeLayout operationShipbilladrRl;
  public final android.widget.TextView operationShipbilladrAlias;
  public final android.widget.TextView apptxtOperationShipbillText;
  public final android.widget.RelativeLayout operationShippingadrRl;
  public final android.widget.TextView operationShippingadrAlias;
  public final android.widget.TextView apptxtOperationShippingText;
  public final android.view.View shippingAdrDivider;
  public final android.widget.RelativeLayout operationBillingadrRl;
  public final android.widget.TextView operationBillingadrAlias;
  public final android.widget.TextView apptxtOperationBillingadrText;

  private ActivityTransactionHistoryBinding(android.widget.ScrollView rootView, android.widget.TextView apptxtOperationMerchant, android.widget.TextView apptxtOperationDate, android.widget.TextView apptxtOperationCard, android.widget.TextView apptxtOperationAmount, android.view.View operationAmountDivider, android.widget.TextView apptxtOperationInstallment, android.view.View operationCommisionDivider, android.widget.RelativeLayout operationShipbilladrRl, android.widget.TextView operationShipbilladrAlias, android.widget.TextView apptxtOperationShipbillText, android.widget.RelativeLayout operationShippingadrRl, android.widget.TextView operationShippingadrAlias, android.widget.TextView apptxtOperationShippingText, android.view.View shippingAdrDivider, android.widget.RelativeLayout operationBillingadrRl, android.widget.TextView operationBillingadrAlias, android.widget.TextView apptxtOperationBillingadrText) {
    this.rootView = rootView;
    this.apptxtOperationMerchant = apptxtOperationMerchant;
    this.apptxtOperationDate = apptxtOperationDate;
    this.apptxtOperationCard = apptxtOperationCard;
    this.apptxtOperationAmount = apptxtOperationAmount;
    this.operationAmountDivider = operationAmountDivider;
    this.apptxtOperationInstallment = apptxtOperationInstallment;
    this.operationCommisionDivider = operationCommisionDivider;
    this.operationShipbilladrRl = operationShipbilladrRl;
    this.operationShipbilladrAlias = operationShipbilladrAlias;
    this.apptxtOperationShipbillText = apptxtOperationShipbillText;
    this.operationShippingadrRl = operationShippingadrRl;
    this.operationShippingadrAlias = operationShippingadrAlias;
    this.apptxtOperationShippingText = apptxtOperationShippingText;
    this.shippingAdrDivider = shippingAdrDivider;
    this.operationBillingadrRl = operationBillingadrRl;
    this.operationBillingadrAlias = operationBillingadrAlias;
    this.apptxtOperationBillingadrText = apptxtOperationBillingadrText;
  }

  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  public static ActivityTransactionHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTransactionHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTransactionHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.apptxt_operation_merchant;
      android.widget.TextView apptxtOperationMerchant = rootView.findViewById(id);
      if (apptxtOperationMerchant == null) {
        break missingId;
      }
      id = R.id.apptxt_operation_date;
      android.widget.TextView apptxtOperationDate = rootView.findViewById(id);
      if (apptxtOperationDate == null) {
        break missingId;
      }
      id = R.id.apptxt_operation_card;
      android.widget.TextView apptxtOperationCard = rootView.findViewById(id);
      if (apptxtOperationCard == null) {
        break missingId;
      }
      id = R.id.apptxt_operation_amount;
      android.widget.TextView apptxtOperationAmount = rootView.findViewById(id);
      if (apptxtOperationAmount == null) {
        break missingId;
      }
      id = R.id.operation_amount_divider;
      android.view.View operationAmountDivider = rootView.findViewById(id);
      if (operationAmountDivider == null) {
        break missingId;
      }
      id = R.id.apptxt_operation_installment;
      android.widget.TextView apptxtOperationInstallment = rootView.findViewById(id);
      if (apptxtOperationInstallment == null) {
        break missingId;
      }
      id = R.id.operation_commision_divider;
      android.view.View operationCommisionDivider = rootView.findViewById(id);
      if (operationCommisionDivider == null) {
        break missingId;
      }
      id = R.id.operation_shipbilladr_rl;
      android.widget.RelativeLayout operationShipbilladrRl = rootView.findViewById(id);
      if (operationShipbilladrRl == null) {
        break missingId;
      }
      id = R.id.operation_shipbilladr_alias;
      android.widget.TextView operationShipbilladrAlias = rootView.findViewById(id);
      if (operationShipbilladrAlias == null) {
        break missingId;
      }
      id = R.id.apptxt_operation_shipbill_text;
      android.widget.TextView apptxtOperationShipbillText = rootView.findViewById(id);
      if (apptxtOperationShipbillText == null) {
        break missingId;
      }
      id = R.id.operation_shippingadr_rl;
      android.widget.RelativeLayout operationShippingadrRl = rootView.findViewById(id);
      if (operationShippingadrRl == null) {
        break missingId;
      }
      id = R.id.operation_shippingadr_alias;
      android.widget.TextView operationShippingadrAlias = rootView.findViewById(id);
      if (operationShippingadrAlias == null) {
        break missingId;
      }
      id = R.id.apptxt_operation_shipping_text;
      android.widget.TextView apptxtOperationShippingText = rootView.findViewById(id);
      if (apptxtOperationShippingText == null) {
        break missingId;
      }
      id = R.id.shipping_adr_divider;
      android.view.View shippingAdrDivider = rootView.findViewById(id);
      if (shippingAdrDivider == null) {
        break missingId;
      }
      id = R.id.operation_billingadr_rl;
      android.widget.RelativeLayout operationBillingadrRl = rootView.findViewById(id);
      if (operationBillingadrRl == null) {
        break missingId;
      }
      id = R.id.operation_billingadr_alias;
      android.widget.TextView operationBillingadrAlias = rootView.findViewById(id);
      if (operationBillingadrAlias == null) {
        break missingId;
      }
      id = R.id.apptxt_operation_billingadr_text;
      android.widget.TextView apptxtOperationBillingadrText = rootView.findViewById(id);
      if (apptxtOperationBillingadrText == null) {
        break missingId;
      }
      return new ActivityTransactionHistoryBinding((android.widget.ScrollView) rootView, apptxtOperationMerchant, apptxtOperationDate, apptxtOperationCard, apptxtOperationAmount, operationAmountDivider, apptxtOperationInstallment, operationCommisionDivider, operationShipbilladrRl, operationShipbilladrAlias, apptxtOperationShipbillText, operationShippingadrRl, operationShippingadrAlias, apptxtOperationShippingText, shippingAdrDivider, operationBillingadrRl, operationBillingadrAlias, apptxtOperationBillingadrText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
