package com.lantefen.mobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_terms, written in the form of a generated binding (the build makes none).
 */
public final class FragmentTermsBinding {
  private final LinearLayout rootView;

  public final AppCompatButton appbtnTermsOfService;
  public final AppCompatButton appbtnPolicyOnCommercialCommunication;
  public final AppCompatButton appbtnPersonalDataInfo;

  public FragmentTermsBinding(LinearLayout rootView, AppCompatButton appbtnTermsOfService, AppCompatButton appbtnPolicyOnCommercialCommunication, AppCompatButton appbtnPersonalDataInfo) {
    this.rootView = rootView;
    this.appbtnTermsOfService = appbtnTermsOfService;
    this.appbtnPolicyOnCommercialCommunication = appbtnPolicyOnCommercialCommunication;
    this.appbtnPersonalDataInfo = appbtnPersonalDataInfo;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate, so the root gets no layout params from a parent.
   */
  public static FragmentTermsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All three buttons are required. The first one absent, in the order below, is named in the
   * NullPointerException.
   */
  public static FragmentTermsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appbtn_terms_of_service;
      AppCompatButton appbtnTermsOfService = rootView.findViewById(id);
      if (appbtnTermsOfService == null) {
        break missingId;
      }
      id = R.id.appbtn_policy_on_commercial_communication;
      AppCompatButton appbtnPolicyOnCommercialCommunication = rootView.findViewById(id);
      if (appbtnPolicyOnCommercialCommunication == null) {
        break missingId;
      }
      id = R.id.appbtn_personal_data_info;
      AppCompatButton appbtnPersonalDataInfo = rootView.findViewById(id);
      if (appbtnPersonalDataInfo == null) {
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentTermsBinding((LinearLayout) rootView, appbtnTermsOfService, appbtnPolicyOnCommercialCommunication, appbtnPersonalDataInfo);
    }
    // The label missingId and this local share a name without clashing, since Java keeps labels
    // and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
