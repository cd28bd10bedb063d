package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_register_second, written in the form of a generated binding (the build makes none).
 */
public final class CardInputBinding {
  private final LinearLayout rootView;

  public final TextInputLayout txtinpF6;
  public final AppCompatEditText appedtF6;
  public final TextInputLayout txtinpL4;
  public final AppCompatEditText appedtL4;
  public final TextInputLayout txtinpCvv;
  public final AppCompatEditText appedtCvv;
  public final AppCompatCheckBox checkboxTerms;
  public final AppCompatTextView termsCheckText;
  public final AppCompatCheckBox checkboxPersonalData;
  public final AppCompatTextView personalDataInfo;
  public final AppCompatCheckBox checkboxCampaign;
  public final AppCompatTextView campaignCheckText;
  public final AppCompatButton proceedNext;

  /**
   * This constructor is public, so a binding can be built with null views that bind would have
   * rejected.
   */
  public CardInputBinding(LinearLayout rootView, TextInputLayout txtinpF6, AppCompatEditText appedtF6, TextInputLayout txtinpL4, AppCompatEditText appedtL4, TextInputLayout txtinpCvv, AppCompatEditText appedtCvv, AppCompatCheckBox checkboxTerms, AppCompatTextView termsCheckText, AppCompatCheckBox checkboxPersonalData, AppCompatTextView personalDataInfo, AppCompatCheckBox checkboxCampaign, AppCompatTextView campaignCheckText, AppCompatButton proceedNext) {
    this.rootView = rootView;
    this.txtinpF6 = txtinpF6;
    this.appedtF6 = appedtF6;
    this.txtinpL4 = txtinpL4;
    this.appedtL4 = appedtL4;
    this.txtinpCvv = txtinpCvv;
    this.appedtCvv = appedtCvv;
    this.checkboxTerms = checkboxTerms;
    this.termsCheckText = termsCheckText;
    this.checkboxPersonalData = checkboxPersonalData;
    this.personalDataInfo = personalDataInfo;
    this.checkboxCampaign = checkboxCampaign;
    this.campaignCheckText = campaignCheckText;
    this.proceedNext = proceedNext;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params; false defers attaching until the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_register_second, parent, false);
    // With attachToParent true, a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All thirteen views are required; the first one missing ends the bind with
   * NullPointerException.
   */
  public static CardInputBinding bind(View rootView) {
    int id;
    // A break keeps id on the view that was not found, so the error after the block names it.
    missingId: {
      id = R.id.txtinp_f6;
      TextInputLayout txtinpF6 = rootView.findViewById(id);
      if (txtinpF6 == null) {
        break missingId;
      }
      id = R.id.appedt_f6;
      AppCompatEditText appedtF6 = rootView.findViewById(id);
      if (appedtF6 == null) {
        break missingId;
      }
      id = R.id.txtinp_l4;
      TextInputLayout txtinpL4 = rootView.findViewById(id);
      if (txtinpL4 == null) {
        break missingId;
      }
      id = R.id.appedt_l4;
      AppCompatEditText appedtL4 = rootView.findViewById(id);
      if (appedtL4 == null) {
        break missingId;
      }
      id = R.id.txtinp_cvv;
      TextInputLayout txtinpCvv = rootView.findViewById(id);
      if (txtinpCvv == null) {
        break missingId;
      }
      id = R.id.appedt_cvv;
      AppCompatEditText appedtCvv = rootView.findViewById(id);
      if (appedtCvv == null) {
        break missingId;
      }
      id = R.id.checkbox_terms;
      AppCompatCheckBox checkboxTerms = rootView.findViewById(id);
      if (checkboxTerms == null) {
        break missingId;
      }
      id = R.id.terms_check_text;
      AppCompatTextView termsCheckText = rootView.findViewById(id);
      if (termsCheckText == null) {
        break missingId;
      }
      id = R.id.checkbox_personal_data;
      AppCompatCheckBox checkboxPersonalData = rootView.findViewById(id);
      if (checkboxPersonalData == null) {
        break missingId;
      }
      id = R.id.personal_data_info;
      AppCompatTextView personalDataInfo = rootView.findViewById(id);
      if (personalDataInfo == null) {
        break missingId;
      }
      id = R.id.checkbox_campaign;
      AppCompatCheckBox checkboxCampaign = rootView.findViewById(id);
      if (checkboxCampaign == null) {
        break missingId;
      }
      id = R.id.campaign_check_text;
      AppCompatTextView campaignCheckText = rootView.findViewById(id);
      if (campaignCheckText == null) {
        break missingId;
      }
      id = R.id.proceed_next;
      AppCompatButton proceedNext = rootView.findViewById(id);
      if (proceedNext == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CardInputBinding((LinearLayout) rootView, txtinpF6, appedtF6, txtinpL4, appedtL4, txtinpCvv, appedtCvv, checkboxTerms, termsCheckText, checkboxPersonalData, personalDataInfo, checkboxCampaign, campaignCheckText, proceedNext);
    }
    // The message is built from the id of the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
