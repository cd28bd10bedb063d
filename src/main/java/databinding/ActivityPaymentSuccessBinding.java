package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout activity_payment_success, written in the style of a generated one. */
public final class ActivityPaymentSuccessBinding {
  private final android.widget.ScrollView rootView;
  public final android.widget.RelativeLayout relCardHolder;
  public final app.databinding.CardPagerBinding incCard;
  public final android.widget.LinearLayout cvDownPanel;
  public final android.widget.TextView apptxtCampaignUsed;
  public final android.widget.TextView apptxtMerchant;
  public final android.widget.TextView apptxtTotalAmount;
  public final android.widget.TextView apptxtInstallment;
  public final android.widget.RelativeLayout digitalcodeRl;
  public final android.widget.TextView apptxtDigitalcode;
  public final android.widget.RelativeLayout digitalcodeInfoRl;
  public final android.widget.ImageView yellowStarImg;
  public final android.widget.TextView digitalcodeInfoText;
  public final android.widget.TextView apptxtShareLabel;
  public final android.widget.RelativeLayout rlShareBtn;
  public final android.widget.Button shareBtn;
  public final android.widget.Button appbtnShareDigitalcode;
  public final android.widget.Button appbtnOk;

  private ActivityPaymentSuccessBinding(android.widget.ScrollView rootView, android.widget.RelativeLayout relCardHolder, app.databinding.CardPagerBinding incCard, android.widget.LinearLayout cvDownPanel, android.widget.TextView apptxtCampaignUsed, android.widget.TextView apptxtMerchant, android.widget.TextView apptxtTotalAmount, android.widget.TextView apptxtInstallment, android.widget.RelativeLayout digitalcodeRl, android.widget.TextView apptxtDigitalcode, android.widget.RelativeLayout digitalcodeInfoRl, android.widget.ImageView yellowStarImg, android.widget.TextView digitalcodeInfoText, android.widget.TextView apptxtShareLabel, android.widget.RelativeLayout rlShareBtn, android.widget.Button shareBtn, android.widget.Button appbtnShareDigitalcode, android.widget.Button appbtnOk) {
    this.rootView = rootView;
    this.relCardHolder = relCardHolder;
    this.incCard = incCard;
    this.cvDownPanel = cvDownPanel;
    this.apptxtCampaignUsed = apptxtCampaignUsed;
    this.apptxtMerchant = apptxtMerchant;
    this.apptxtTotalAmount = apptxtTotalAmount;
    this.apptxtInstallment = apptxtInstallment;
    this.digitalcodeRl = digitalcodeRl;
    this.apptxtDigitalcode = apptxtDigitalcode;
    this.digitalcodeInfoRl = digitalcodeInfoRl;
    this.yellowStarImg = yellowStarImg;
    this.digitalcodeInfoText = digitalcodeInfoText;
    this.apptxtShareLabel = apptxtShareLabel;
    this.rlShareBtn = rlShareBtn;
    this.shareBtn = shareBtn;
    this.appbtnShareDigitalcode = appbtnShareDigitalcode;
    this.appbtnOk = appbtnOk;
  }

  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  public static ActivityPaymentSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPaymentSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; false keeps the root detached until addView
    // below.
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    // With attachToParent true, the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all seventeen views in order; the first one missing ends the bind with
   * NullPointerException.
   */
  public static ActivityPaymentSuccessBinding bind(View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and leaves id set to the view that
    // was not found.
    missingId: {
      id = R.id.rel_card_holder;
      android.widget.RelativeLayout relCardHolder = rootView.findViewById(id);
      if (relCardHolder == null) {
        break missingId;
      }
      id = R.id.inc_card;
      // The included card layout is found as a plain View and only then handed to its own binding.
      View incCardView = rootView.findViewById(id);
      if (incCardView == null) {
        break missingId;
      }
      // CardPagerBinding.bind checks the views inside the included layout, so a view missing there
      // fails before the checks that follow.
      app.databinding.CardPagerBinding incCard = app.databinding.CardPagerBinding.bind(incCardView);
      id = R.id.cv_down_panel;
      android.widget.LinearLayout cvDownPanel = rootView.findViewById(id);
      if (cvDownPanel == null) {
        break missingId;
      }
      id = R.id.apptxt_campaign_used;
      android.widget.TextView apptxtCampaignUsed = rootView.findViewById(id);
      if (apptxtCampaignUsed == null) {
        break missingId;
      }
      id = R.id.apptxt_merchant;
      android.widget.TextView apptxtMerchant = rootView.findViewById(id);
      if (apptxtMerchant == null) {
        break missingId;
      }
      id = R.id.apptxt_total_amount;
      android.widget.TextView apptxtTotalAmount = rootView.findViewById(id);
      if (apptxtTotalAmount == null) {
        break missingId;
      }
      id = R.id.apptxt_installment;
      android.widget.TextView apptxtInstallment = rootView.findViewById(id);
      if (apptxtInstallment == null) {
        break missingId;
      }
      id = R.id.digitalcode_rl;
      android.widget.RelativeLayout digitalcodeRl = rootView.findViewById(id);
      if (digitalcodeRl == null) {
        break missingId;
      }
      id = R.id.apptxt_digitalcode;
      android.widget.TextView apptxtDigitalcode = rootView.findViewById(id);
      if (apptxtDigitalcode == null) {
        break missingId;
      }
      id = R.id.digitalcode_info_rl;
      android.widget.RelativeLayout digitalcodeInfoRl = rootView.findViewById(id);
      if (digitalcodeInfoRl == null) {
        break missingId;
      }
      id = R.id.yellow_star_img;
      android.widget.ImageView yellowStarImg = rootView.findViewById(id);
      if (yellowStarImg == null) {
        break missingId;
      }
      id = R.id.digitalcode_info_text;
      android.widget.TextView digitalcodeInfoText = rootView.findViewById(id);
      if (digitalcodeInfoText == null) {
        break missingId;
      }
      id = R.id.apptxt_share_label;
      android.widget.TextView apptxtShareLabel = rootView.findViewById(id);
      if (apptxtShareLabel == null) {
        break missingId;
      }
      id = R.id.rl_share_btn;
      android.widget.RelativeLayout rlShareBtn = rootView.findViewById(id);
      if (rlShareBtn == null) {
        break missingId;
      }
      id = R.id.share_btn;
      android.widget.Button shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }
      id = R.id.appbtn_share_digitalcode;
      android.widget.Button appbtnShareDigitalcode = rootView.findViewById(id);
      if (appbtnShareDigitalcode == null) {
        break missingId;
      }
      id = R.id.appbtn_ok;
      android.widget.Button appbtnOk = rootView.findViewById(id);
      if (appbtnOk == null) {
        break missingId;
      }
      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityPaymentSuccessBinding((android.widget.ScrollView) rootView, relCardHolder, incCard, cvDownPanel, apptxtCampaignUsed, apptxtMerchant, apptxtTotalAmount, apptxtInstallment, digitalcodeRl, apptxtDigitalcode, digitalcodeInfoRl, yellowStarImg, digitalcodeInfoText, apptxtShareLabel, rlShareBtn, shareBtn, appbtnShareDigitalcode, appbtnOk);
    }
    // id is the first required view that was not found, because every break leaves it on that
    // look-up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
