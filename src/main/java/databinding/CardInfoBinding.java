package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import com.facebook.ToolbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.views.BEXSpinner;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_address_entry, written in the form of a generated binding (the build makes none).
 */
public final class CardInfoBinding {
  private final RelativeLayout rootView;

  public final ToolbarBinding toolbar;
  public final AppCompatRadioButton rdBtnBireysel;
  public final AppCompatRadioButton rdBtnKurumsal;
  public final TextInputLayout txtinpAddrTitle;
  public final AppCompatEditText appedtAddrTitle;
  public final TextInputLayout txtinpAddrName;
  public final AppCompatEditText appedtAddrName;
  public final TextInputLayout txtinpAddrSurname;
  public final AppCompatEditText appedtAddrSurname;
  public final TextInputLayout txtinpAddrTckn;
  public final AppCompatEditText appedtAddrTckn;
  public final RelativeLayout rlKurumsalBox;
  public final TextInputLayout txtinpAddrCompany;
  public final AppCompatEditText appedtAddrCompany;
  public final TextInputLayout txtinpAddrVergino;
  public final AppCompatEditText appedtAddrVergino;
  public final TextInputLayout txtinpAddrVergidaire;
  public final AppCompatEditText appedtAddrVergidaire;
  public final TextInputLayout txtinpAddrTelno;
  public final AppCompatEditText appedtAddrTelno;
  public final BEXSpinner ilSpinner;
  public final BEXSpinner ilceSpinner;
  public final TextInputLayout txtinpAddrText;
  public final AppCompatEditText appedtAddrText;
  public final AppCompatButton btnSaveAddress;

  /**
   * This constructor is public, so callers can build a binding without the null checks that bind
   * makes.
   */
  public CardInfoBinding(RelativeLayout rootView, ToolbarBinding toolbar, AppCompatRadioButton rdBtnBireysel, AppCompatRadioButton rdBtnKurumsal, TextInputLayout txtinpAddrTitle, AppCompatEditText appedtAddrTitle, TextInputLayout txtinpAddrName, AppCompatEditText appedtAddrName, TextInputLayout txtinpAddrSurname, AppCompatEditText appedtAddrSurname, TextInputLayout txtinpAddrTckn, AppCompatEditText appedtAddrTckn, RelativeLayout rlKurumsalBox, TextInputLayout txtinpAddrCompany, AppCompatEditText appedtAddrCompany, TextInputLayout txtinpAddrVergino, AppCompatEditText appedtAddrVergino, TextInputLayout txtinpAddrVergidaire, AppCompatEditText appedtAddrVergidaire, TextInputLayout txtinpAddrTelno, AppCompatEditText appedtAddrTelno, BEXSpinner ilSpinner, BEXSpinner ilceSpinner, TextInputLayout txtinpAddrText, AppCompatEditText appedtAddrText, AppCompatButton btnSaveAddress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rdBtnBireysel = rdBtnBireysel;
    this.rdBtnKurumsal = rdBtnKurumsal;
    this.txtinpAddrTitle = txtinpAddrTitle;
    this.appedtAddrTitle = appedtAddrTitle;
    this.txtinpAddrName = txtinpAddrName;
    this.appedtAddrName = appedtAddrName;
    this.txtinpAddrSurname = txtinpAddrSurname;
    this.appedtAddrSurname = appedtAddrSurname;
    this.txtinpAddrTckn = txtinpAddrTckn;
    this.appedtAddrTckn = appedtAddrTckn;
    this.rlKurumsalBox = rlKurumsalBox;
    this.txtinpAddrCompany = txtinpAddrCompany;
    this.appedtAddrCompany = appedtAddrCompany;
    this.txtinpAddrVergino = txtinpAddrVergino;
    this.appedtAddrVergino = appedtAddrVergino;
    this.txtinpAddrVergidaire = txtinpAddrVergidaire;
    this.appedtAddrVergidaire = appedtAddrVergidaire;
    this.txtinpAddrTelno = txtinpAddrTelno;
    this.appedtAddrTelno = appedtAddrTelno;
    this.ilSpinner = ilSpinner;
    this.ilceSpinner = ilceSpinner;
    this.txtinpAddrText = txtinpAddrText;
    this.appedtAddrText = appedtAddrText;
    this.btnSaveAddress = btnSaveAddress;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CardInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The binding inflates layout fragment_address_entry, so bind expects the view ids of that
    // layout.
    View root = inflater.inflate(R.layout.fragment_address_entry, parent, false);
    // With attachToParent true, a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty-five views are required; bind stops at the first missing one and reports its id.
   */
  public static CardInfoBinding bind(View rootView) {
    int id;
    // Each break leaves id on the view that failed, which the message after the block relies on.
    missingId: {
      id = R.id.toolbar;
      // The toolbar is an included layout, so it is found as a plain View and bound separately.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind checks the views inside the toolbar, so a view missing there fails
      // before the radio buttons are looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
      id = R.id.rd_btn_bireysel;
      AppCompatRadioButton rdBtnBireysel = rootView.findViewById(id);
      if (rdBtnBireysel == null) {
        break missingId;
      }
      id = R.id.rd_btn_kurumsal;
      AppCompatRadioButton rdBtnKurumsal = rootView.findViewById(id);
      if (rdBtnKurumsal == null) {
        break missingId;
      }
      id = R.id.txtinp_addr_title;
      TextInputLayout txtinpAddrTitle = rootView.findViewById(id);
      if (txtinpAddrTitle == null) {
        break missingId;
      }
      id = R.id.appedt_addr_title;
      AppCompatEditText appedtAddrTitle = rootView.findViewById(id);
      if (appedtAddrTitle == null) {
        break missingId;
      }
      id = R.id.txtinp_addr_name;
      TextInputLayout txtinpAddrName = rootView.findViewById(id);
      if (txtinpAddrName == null) {
        break missingId;
      }
      id = R.id.appedt_addr_name;
      AppCompatEditText appedtAddrName = rootView.findViewById(id);
      if (appedtAddrName == null) {
        break missingId;
      }
      id = R.id.txtinp_addr_surname;
      TextInputLayout txtinpAddrSurname = rootView.findViewById(id);
      if (txtinpAddrSurname == null) {
        break missingId;
      }
      id = R.id.appedt_addr_surname;
      AppCompatEditText appedtAddrSurname = rootView.findViewById(id);
      if (appedtAddrSurname == null) {
        break missingId;
      }
      id = R.id.txtinp_addr_tckn;
      TextInputLayout txtinpAddrTckn = rootView.findViewById(id);
      if (txtinpAddrTckn == null) {
        break missingId;
      }
      id = R.id.appedt_addr_tckn;
      AppCompatEditText appedtAddrTckn = rootView.findViewById(id);
      if (appedtAddrTckn == null) {
        break missingId;
      }
      id = R.id.rl_kurumsal_box;
      // The box is required even though its contents may be hidden; a layout without it fails the
      // bind.
      RelativeLayout rlKurumsalBox = rootView.findViewById(id);
      if (rlKurumsalBox == null) {
        break missingId;
      }
      id = R.id.txtinp_addr_company;
      TextInputLayout txtinpAddrCompany = rootView.findViewById(id);
      if (txtinpAddrCompany == null) {
        break missingId;
      }
      id = R.id.appedt_addr_company;
      AppCompatEditText appedtAddrCompany = rootView.findViewById(id);
      if (appedtAddrCompany == null) {
        break missingId;
      }
      id = R.id.txtinp_addr_vergino;
      TextInputLayout txtinpAddrVergino = rootView.findViewById(id);
      if (txtinpAddrVergino == null) {
        break missingId;
      }
      id = R.id.appedt_addr_vergino;
      AppCompatEditText appedtAddrVergino = rootView.findViewById(id);
      if (appedtAddrVergino == null) {
        break missingId;
      }
      id = R.id.txtinp_addr_vergidaire;
      TextInputLayout txtinpAddrVergidaire = rootView.findViewById(id);
      if (txtinpAddrVergidaire == null) {
        break missingId;
      }
      id = R.id.appedt_addr_vergidaire;
      AppCompatEditText appedtAddrVergidaire = rootView.findViewById(id);
      if (appedtAddrVergidaire == null) {
        break missingId;
      }
      id = R.id.txtinp_addr_telno;
      TextInputLayout txtinpAddrTelno = rootView.findViewById(id);
      if (txtinpAddrTelno == null) {
        break missingId;
      }
      id = R.id.appedt_addr_telno;
      AppCompatEditText appedtAddrTelno = rootView.findViewById(id);
      if (appedtAddrTelno == null) {
        break missingId;
      }
      id = R.id.il_spinner;
      BEXSpinner ilSpinner = rootView.findViewById(id);
      if (ilSpinner == null) {
        break missingId;
      }
      id = R.id.ilce_spinner;
      BEXSpinner ilceSpinner = rootView.findViewById(id);
      if (ilceSpinner == null) {
        break missingId;
      }
      id = R.id.txtinp_addr_text;
      TextInputLayout txtinpAddrText = rootView.findViewById(id);
      if (txtinpAddrText == null) {
        break missingId;
      }
      id = R.id.appedt_addr_text;
      AppCompatEditText appedtAddrText = rootView.findViewById(id);
      if (appedtAddrText == null) {
        break missingId;
      }
      id = R.id.btn_save_address;
      AppCompatButton btnSaveAddress = rootView.findViewById(id);
      if (btnSaveAddress == null) {
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CardInfoBinding((RelativeLayout) rootView, binding_toolbar, rdBtnBireysel, rdBtnKurumsal, txtinpAddrTitle, appedtAddrTitle, txtinpAddrName, appedtAddrName, txtinpAddrSurname, appedtAddrSurname, txtinpAddrTckn, appedtAddrTckn, rlKurumsalBox, txtinpAddrCompany, appedtAddrCompany, txtinpAddrVergino, appedtAddrVergino, txtinpAddrVergidaire, appedtAddrVergidaire, txtinpAddrTelno, appedtAddrTelno, ilSpinner, ilceSpinner, txtinpAddrText, appedtAddrText, btnSaveAddress);
    }
    // id still holds the look-up that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
