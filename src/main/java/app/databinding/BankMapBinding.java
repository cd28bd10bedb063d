package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lantefen.mobil.R;

/** View binding of layout bank_map (a row of the map's details sheet), written in the style of a generated one. */
public final class BankMapBinding {
  /**
   * bind casts the view it is given to this type, so the layout's root must be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  public final TextView bankAddress;
  public final ImageView bankLogo;
  public final TextView bankName;
  public final ImageView mainMapDirection;
  public final TextView mainMapText;
  public final ImageView shareButton;
  public final ImageView yandexDirection;
  public final TextView yandexText;

  /**
   * The constructor is private, so instances come only from bind, where every view has already
   * been checked for null.
   */
  private BankMapBinding(ConstraintLayout rootView, TextView bankAddress, ImageView bankLogo, TextView bankName,
      ImageView mainMapDirection, TextView mainMapText, ImageView shareButton, ImageView yandexDirection,
      TextView yandexText) {
    this.rootView = rootView;
    this.bankAddress = bankAddress;
    this.bankLogo = bankLogo;
    this.bankName = bankName;
    this.mainMapDirection = mainMapDirection;
    this.mainMapText = mainMapText;
    this.shareButton = shareButton;
    this.yandexDirection = yandexDirection;
    this.yandexText = yandexText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BankMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the view afterwards. This keeps the parent's layout params
   * while bind still receives the layout root. A null parent with attachToParent true throws at
   * addView.
   */
  public static BankMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids in declaration order and stops at the first miss. id keeps that value for
   * the message below.
   */
  public static BankMapBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bank_address;
      TextView bankAddress = rootView.findViewById(id);
      if (bankAddress == null) {
        break missingId;
      }
      id = R.id.bank_logo;
      ImageView bankLogo = rootView.findViewById(id);
      if (bankLogo == null) {
        break missingId;
      }
      id = R.id.bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }
      id = R.id.main_map_direction;
      ImageView mainMapDirection = rootView.findViewById(id);
      if (mainMapDirection == null) {
        break missingId;
      }
      id = R.id.main_map_text;
      TextView mainMapText = rootView.findViewById(id);
      if (mainMapText == null) {
        break missingId;
      }
      id = R.id.share_button;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.yandex_direction;
      ImageView yandexDirection = rootView.findViewById(id);
      if (yandexDirection == null) {
        break missingId;
      }
      id = R.id.yandex_text;
      TextView yandexText = rootView.findViewById(id);
      if (yandexText == null) {
        break missingId;
      }
      return new BankMapBinding((ConstraintLayout) rootView, bankAddress, bankLogo, bankName, mainMapDirection,
          mainMapText, shareButton, yandexDirection, yandexText);
    }
    // The message names only the first missing id, e.g. "<package>:id/share_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
