package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import com.facebook.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_send_money_summary, written in the form of a generated binding (the build makes none).
 */
public final class FragmentSummaryBinding {
  private final LinearLayout rootView;

  public final ToolbarBinding incToolbar;
  public final ScrollView scrollView;
  public final LinearLayout contentContainer;
  public final AppCompatTextView summaryField1;
  public final AppCompatTextView summaryField2;
  public final AppCompatTextView summaryField3;
  public final AppCompatTextView summaryField4;
  public final AppCompatCheckBox saveCheckbox;
  public final TextInputLayout txtinpGuideName;
  public final AppCompatEditText appedtGuideName;
  public final AppCompatButton transferContinueBtn;

  public FragmentSummaryBinding(LinearLayout rootView, ToolbarBinding incToolbar, ScrollView scrollView, LinearLayout contentContainer, AppCompatTextView summaryField1, AppCompatTextView summaryField2, AppCompatTextView summaryField3, AppCompatTextView summaryField4, AppCompatCheckBox saveCheckbox, TextInputLayout txtinpGuideName, AppCompatEditText appedtGuideName, AppCompatButton transferContinueBtn) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.scrollView = scrollView;
    this.contentContainer = contentContainer;
    this.summaryField1 = summaryField1;
    this.summaryField2 = summaryField2;
    this.summaryField3 = summaryField3;
    this.summaryField4 = summaryField4;
    this.saveCheckbox = saveCheckbox;
    this.txtinpGuideName = txtinpGuideName;
    this.appedtGuideName = appedtGuideName;
    this.transferContinueBtn = transferContinueBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but attaches separately, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_send_money_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSummaryBinding bind(View rootView) {
    int id;
    // id is set before each look-up, so the exception below names the first view that is missing,
    // not all of them.
    missingId: {
      id = R.id.inc_toolbar;
      // Looked up as a plain View, because the included layout is wrapped in a ToolbarBinding
      // rather than held directly.
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // The included toolbar is bound as soon as it is found, before any of the remaining views
      // are checked.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.summary_field1;
      AppCompatTextView summaryField1 = rootView.findViewById(id);
      if (summaryField1 == null) {
        break missingId;
      }
      id = R.id.summary_field2;
      AppCompatTextView summaryField2 = rootView.findViewById(id);
      if (summaryField2 == null) {
        break missingId;
      }
      id = R.id.summary_field3;
      AppCompatTextView summaryField3 = rootView.findViewById(id);
      if (summaryField3 == null) {
        break missingId;
      }
      id = R.id.summary_field4;
      AppCompatTextView summaryField4 = rootView.findViewById(id);
      if (summaryField4 == null) {
        break missingId;
      }
      id = R.id.save_checkbox;
      AppCompatCheckBox saveCheckbox = rootView.findViewById(id);
      if (saveCheckbox == null) {
        break missingId;
      }
      id = R.id.txtinp_guide_name;
      TextInputLayout txtinpGuideName = rootView.findViewById(id);
      if (txtinpGuideName == null) {
        break missingId;
      }
      id = R.id.appedt_guide_name;
      // If an ID appears twice, findViewById returns the first match in the hierarchy.
      AppCompatEditText appedtGuideName = rootView.findViewById(id);
      if (appedtGuideName == null) {
        break missingId;
      }
      id = R.id.transfer_continue_btn;
      AppCompatButton transferContinueBtn = rootView.findViewById(id);
      if (transferContinueBtn == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSummaryBinding((LinearLayout) rootView, binding_incToolbar, scrollView, contentContainer, summaryField1, summaryField2, summaryField3, summaryField4, saveCheckbox, txtinpGuideName, appedtGuideName, transferContinueBtn);
    }
    // getResourceName gives the full package:type/name form, such as
    // com.lantefen.mobil:id/save_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
