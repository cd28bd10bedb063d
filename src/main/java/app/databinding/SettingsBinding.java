package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import com.facebook.ToolbarBinding;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_my_account, written in the form of a generated binding (the build makes none).
 */
public final class SettingsBinding {
  private final LinearLayout rootView;

  public final AppCompatButton appbtnEmailChange;
  public final AppCompatButton appbtnFastPaymentMerchant;
  public final AppCompatButton appbtnPassChange;
  public final AppCompatButton appbtnPhoneChange;
  public final AppCompatButton appbtnTerms;
  public final AppCompatButton appbtnUserDelete;
  public final SwitchCompat appswitchNotifyFromCampaigns;
  public final SwitchCompat appswitchTouchEnabled;
  /**
   * incToolbar holds a binding of the included toolbar layout rather than a plain view, and its
   * children are reached through it.
   */
  public final ToolbarBinding incToolbar;
  public final View viewLineDivider;
  public final View viewLineDivider2;
  public final View viewLineDivider3;
  public final View viewLineDivider4;
  public final View viewLineDivider5;
  public final View viewLineDivider6;
  public final View viewLineDivider8;

  public SettingsBinding(LinearLayout rootView, AppCompatButton appbtnEmailChange, AppCompatButton appbtnFastPaymentMerchant, AppCompatButton appbtnPassChange, AppCompatButton appbtnPhoneChange, AppCompatButton appbtnTerms, AppCompatButton appbtnUserDelete, SwitchCompat appswitchNotifyFromCampaigns, SwitchCompat appswitchTouchEnabled, ToolbarBinding incToolbar, View viewLineDivider, View viewLineDivider2, View viewLineDivider3, View viewLineDivider4, View viewLineDivider5, View viewLineDivider6, View viewLineDivider8) {
    this.rootView = rootView;
    this.appbtnEmailChange = appbtnEmailChange;
    this.appbtnFastPaymentMerchant = appbtnFastPaymentMerchant;
    this.appbtnPassChange = appbtnPassChange;
    this.appbtnPhoneChange = appbtnPhoneChange;
    this.appbtnTerms = appbtnTerms;
    this.appbtnUserDelete = appbtnUserDelete;
    this.appswitchNotifyFromCampaigns = appswitchNotifyFromCampaigns;
    this.appswitchTouchEnabled = appswitchTouchEnabled;
    this.incToolbar = incToolbar;
    this.viewLineDivider = viewLineDivider;
    this.viewLineDivider2 = viewLineDivider2;
    this.viewLineDivider3 = viewLineDivider3;
    this.viewLineDivider4 = viewLineDivider4;
    this.viewLineDivider5 = viewLineDivider5;
    this.viewLineDivider6 = viewLineDivider6;
    this.viewLineDivider8 = viewLineDivider8;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent lets the layout_ attributes of fragment_my_account resolve. The view is added
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsBinding bind(View rootView) {
    int id;
    // All sixteen child views are required. Each step sets id before its lookup, so on the first
    // null the break carries that id to the exception below.
    missingId: {
      id = R.id.appbtn_email_change;
      AppCompatButton appbtnEmailChange = rootView.findViewById(id);
      if (appbtnEmailChange == null) {
        break missingId;
      }
      id = R.id.appbtn_fast_payment_merchant;
      AppCompatButton appbtnFastPaymentMerchant = rootView.findViewById(id);
      if (appbtnFastPaymentMerchant == null) {
        break missingId;
      }
      id = R.id.appbtn_pass_change;
      AppCompatButton appbtnPassChange = rootView.findViewById(id);
      if (appbtnPassChange == null) {
        break missingId;
      }
      id = R.id.appbtn_phone_change;
      AppCompatButton appbtnPhoneChange = rootView.findViewById(id);
      if (appbtnPhoneChange == null) {
        break missingId;
      }
      id = R.id.appbtn_terms;
      AppCompatButton appbtnTerms = rootView.findViewById(id);
      if (appbtnTerms == null) {
        break missingId;
      }
      id = R.id.appbtn_user_delete;
      AppCompatButton appbtnUserDelete = rootView.findViewById(id);
      if (appbtnUserDelete == null) {
        break missingId;
      }
      id = R.id.appswitch_notify_from_campaigns;
      SwitchCompat appswitchNotifyFromCampaigns = rootView.findViewById(id);
      if (appswitchNotifyFromCampaigns == null) {
        break missingId;
      }
      id = R.id.appswitch_touch_enabled;
      SwitchCompat appswitchTouchEnabled = rootView.findViewById(id);
      if (appswitchTouchEnabled == null) {
        break missingId;
      }
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as its root is found, before the dividers are checked, so
      // ToolbarBinding.bind runs even when a later divider is absent.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      id = R.id.view_line_divider;
      View viewLineDivider = rootView.findViewById(id);
      if (viewLineDivider == null) {
        break missingId;
      }
      id = R.id.view_line_divider2;
      View viewLineDivider2 = rootView.findViewById(id);
      if (viewLineDivider2 == null) {
        break missingId;
      }
      id = R.id.view_line_divider3;
      View viewLineDivider3 = rootView.findViewById(id);
      if (viewLineDivider3 == null) {
        break missingId;
      }
      id = R.id.view_line_divider4;
      View viewLineDivider4 = rootView.findViewById(id);
      if (viewLineDivider4 == null) {
        break missingId;
      }
      id = R.id.view_line_divider5;
      View viewLineDivider5 = rootView.findViewById(id);
      if (viewLineDivider5 == null) {
        break missingId;
      }
      id = R.id.view_line_divider6;
      View viewLineDivider6 = rootView.findViewById(id);
      if (viewLineDivider6 == null) {
        break missingId;
      }
      // A new divider needs a field, a constructor parameter, a lookup here and a place in the
      // constructor call, all kept in the same order.
      id = R.id.view_line_divider8;
      View viewLineDivider8 = rootView.findViewById(id);
      if (viewLineDivider8 == null) {
        break missingId;
      }
      // The arguments follow the constructor's parameter order. The root must be a LinearLayout,
      // or the cast throws.
      return new SettingsBinding((LinearLayout) rootView, appbtnEmailChange, appbtnFastPaymentMerchant, appbtnPassChange, appbtnPhoneChange, appbtnTerms, appbtnUserDelete, appswitchNotifyFromCampaigns, appswitchTouchEnabled, binding_incToolbar, viewLineDivider, viewLineDivider2, viewLineDivider3, viewLineDivider4, viewLineDivider5, viewLineDivider6, viewLineDivider8);
    }
    // This is reached only through a break, and it reports the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
