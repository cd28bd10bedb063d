package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_payment, written in the style of a generated one. */
public final class PaymentBinding {
  private final android.widget.ScrollView rootView;
  public final android.widget.ImageView merchantLogo;
  public final android.widget.TextView totalAmountView;
  public final android.widget.TextView paymentMessageText;
  public final android.widget.TextView descriptionText;
  public final androidx.viewpager.widget.ViewPager cardPager;
  public final android.widget.TextView installmentText;
  public final android.widget.TextView installmentDescText;
  public final android.widget.TextView loyaltyText;
  public final android.widget.TextView roundUpText;
  public final android.widget.LinearLayout agreementLayout;
  public final android.widget.CheckBox checkBox;
  public final android.widget.TextView agreementText;
  public final android.widget.TextView digitalCodeKvkLink;
  public final android.widget.TextView digitalCodeBkmLink;
  public final android.widget.LinearLayout kvkTextLayout;
  public final android.widget.CheckBox kvkCheckBox;
  public final android.widget.TextView kvkText;
  public final android.widget.LinearLayout merchantKvkLayout;
  public final android.widget.CheckBox merchantKvkCheckBox;
  public final android.widget.TextView merchantKvkText;
  public final android.widget.Button payButton;
  public final android.widget.Button cancelButton;

  /**
   * Private, so bind is the only way to build this binding. Every argument has passed bind's null
   * checks.
   */
  private PaymentBinding(android.widget.ScrollView rootView, android.widget.ImageView merchantLogo, android.widget.TextView totalAmountView, android.widget.TextView paymentMessageText, android.widget.TextView descriptionText, androidx.viewpager.widget.ViewPager cardPager, android.widget.TextView installmentText, android.widget.TextView installmentDescText, android.widget.TextView loyaltyText, android.widget.TextView roundUpText, android.widget.LinearLayout agreementLayout, android.widget.CheckBox checkBox, android.widget.TextView agreementText, android.widget.TextView digitalCodeKvkLink, android.widget.TextView digitalCodeBkmLink, android.widget.LinearLayout kvkTextLayout, android.widget.CheckBox kvkCheckBox, android.widget.TextView kvkText, android.widget.LinearLayout merchantKvkLayout, android.widget.CheckBox merchantKvkCheckBox, android.widget.TextView merchantKvkText, android.widget.Button payButton, android.widget.Button cancelButton) {
    this.rootView = rootView;
    this.merchantLogo = merchantLogo;
    this.totalAmountView = totalAmountView;
    this.paymentMessageText = paymentMessageText;
    this.descriptionText = descriptionText;
    this.cardPager = cardPager;
    this.installmentText = installmentText;
    this.installmentDescText = installmentDescText;
    this.loyaltyText = loyaltyText;
    this.roundUpText = roundUpText;
    this.agreementLayout = agreementLayout;
    this.checkBox = checkBox;
    this.agreementText = agreementText;
    this.digitalCodeKvkLink = digitalCodeKvkLink;
    this.digitalCodeBkmLink = digitalCodeBkmLink;
    this.kvkTextLayout = kvkTextLayout;
    this.kvkCheckBox = kvkCheckBox;
    this.kvkText = kvkText;
    this.merchantKvkLayout = merchantKvkLayout;
    this.merchantKvkCheckBox = merchantKvkCheckBox;
    this.merchantKvkText = merchantKvkText;
    this.payButton = payButton;
    this.cancelButton = cancelButton;
  }

  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  /**
   * Detached inflate, with no parent to build layout params from.
   */
  public static PaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. Attaching is done by addView, which throws when parent
   * is null and attachToParent is true.
   */
  public static PaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty-one children are required and checked in field order. The first one missing is named in
   * the NullPointerException. Only presence is checked, not visibility or enabled state.
   */
  public static PaymentBinding bind(View rootView) {
    int id;
    missingId: {
      // Fields are typed as platform widgets, so subclasses such as AppCompat views still match. A
      // found view of an unrelated class throws ClassCastException at its assignment.
      id = R.id.merchant_logo;
      android.widget.ImageView merchantLogo = rootView.findViewById(id);
      if (merchantLogo == null) {
        break missingId;
      }
      id = R.id.total_amount_view;
      android.widget.TextView totalAmountView = rootView.findViewById(id);
      if (totalAmountView == null) {
        break missingId;
      }
      id = R.id.payment_message_text;
      android.widget.TextView paymentMessageText = rootView.findViewById(id);
      if (paymentMessageText == null) {
        break missingId;
      }
      id = R.id.description_text;
      android.widget.TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.card_pager;
      androidx.viewpager.widget.ViewPager cardPager = rootView.findViewById(id);
      if (cardPager == null) {
        break missingId;
      }
      id = R.id.installment_text;
      android.widget.TextView installmentText = rootView.findViewById(id);
      if (installmentText == null) {
        break missingId;
      }
      id = R.id.installment_desc_text;
      android.widget.TextView installmentDescText = rootView.findViewById(id);
      if (installmentDescText == null) {
        break missingId;
      }
      id = R.id.loyalty_text;
      android.widget.TextView loyaltyText = rootView.findViewById(id);
      if (loyaltyText == null) {
        break missingId;
      }
      id = R.id.round_up_text;
      android.widget.TextView roundUpText = rootView.findViewById(id);
      if (roundUpText == null) {
        break missingId;
      }
      id = R.id.agreement_layout;
      android.widget.LinearLayout agreementLayout = rootView.findViewById(id);
      if (agreementLayout == null) {
        break missingId;
      }
      id = R.id.check_box;
      android.widget.CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.agreement_text;
      android.widget.TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }
      id = R.id.digital_code_kvk_link;
      android.widget.TextView digitalCodeKvkLink = rootView.findViewById(id);
      if (digitalCodeKvkLink == null) {
        break missingId;
      }
      id = R.id.digital_code_bkm_link;
      android.widget.TextView digitalCodeBkmLink = rootView.findViewById(id);
      if (digitalCodeBkmLink == null) {
        break missingId;
      }
      id = R.id.kvk_text_layout;
      android.widget.LinearLayout kvkTextLayout = rootView.findViewById(id);
      if (kvkTextLayout == null) {
        break missingId;
      }
      id = R.id.kvk_check_box;
      android.widget.CheckBox kvkCheckBox = rootView.findViewById(id);
      if (kvkCheckBox == null) {
        break missingId;
      }
      id = R.id.kvk_text;
      android.widget.TextView kvkText = rootView.findViewById(id);
      if (kvkText == null) {
        break missingId;
      }
      id = R.id.merchant_kvk_layout;
      android.widget.LinearLayout merchantKvkLayout = rootView.findViewById(id);
      if (merchantKvkLayout == null) {
        break missingId;
      }
      id = R.id.merchant_kvk_check_box;
      android.widget.CheckBox merchantKvkCheckBox = rootView.findViewById(id);
      if (merchantKvkCheckBox == null) {
        break missingId;
      }
      id = R.id.merchant_kvk_text;
      android.widget.TextView merchantKvkText = rootView.findViewById(id);
      if (merchantKvkText == null) {
        break missingId;
      }
      id = R.id.pay_button;
      android.widget.Button payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      android.widget.Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }
      // The root must be a ScrollView, or this cast throws after every child was found.
      return new PaymentBinding((android.widget.ScrollView) rootView, merchantLogo, totalAmountView, paymentMessageText, descriptionText, cardPager, installmentText, installmentDescText, loyaltyText, roundUpText, agreementLayout, checkBox, agreementText, digitalCodeKvkLink, digitalCodeBkmLink, kvkTextLayout, kvkCheckBox, kvkText, merchantKvkLayout, merchantKvkCheckBox, merchantKvkText, payButton, cancelButton);
    }
    // id holds the lookup that failed, and getResourceName turns it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
