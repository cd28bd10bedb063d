package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_card_number, written in the form of a generated binding (the build makes none).
 */
public final class CardNumberBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageButton appbtnAddCardWithCamera;
  public final AppCompatEditText appedtCardNumber;
  public final CardView cvCardNumber;
  /**
   * Same object as rootView. bind passes the root for this field instead of looking it up.
   */
  public final RelativeLayout rlCardNumber;
  public final RelativeLayout rlCameraBtn;
  public final TextInputLayout txtinpCardNumber;

  /**
   * Public and unchecked: built directly, any field may be null. Only bind guarantees non-null
   * fields.
   */
  public CardNumberBinding(RelativeLayout rootView, AppCompatImageButton appbtnAddCardWithCamera, AppCompatEditText appedtCardNumber, CardView cvCardNumber, RelativeLayout rlCardNumber, RelativeLayout rlCameraBtn, TextInputLayout txtinpCardNumber) {
    this.rootView = rootView;
    this.appbtnAddCardWithCamera = appbtnAddCardWithCamera;
    this.appedtCardNumber = appedtCardNumber;
    this.cvCardNumber = cvCardNumber;
    this.rlCardNumber = rlCardNumber;
    this.rlCameraBtn = rlCameraBtn;
    this.txtinpCardNumber = txtinpCardNumber;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CardNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the view afterwards so bind gets the layout root.
   * attachToParent true with a null parent throws at addView.
   */
  public static CardNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs five lookups. rl_card_number is never searched for, because rlCardNumber is filled with
   * the root itself.
   */
  public static CardNumberBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appbtn_add_card_with_camera;
      AppCompatImageButton appbtnAddCardWithCamera = rootView.findViewById(id);
      if (appbtnAddCardWithCamera == null) {
        break missingId;
      }
      id = R.id.appedt_card_number;
      AppCompatEditText appedtCardNumber = rootView.findViewById(id);
      if (appedtCardNumber == null) {
        break missingId;
      }
      id = R.id.cv_card_number;
      CardView cvCardNumber = rootView.findViewById(id);
      if (cvCardNumber == null) {
        break missingId;
      }
      id = R.id.rl_camera_btn;
      RelativeLayout rlCameraBtn = rootView.findViewById(id);
      if (rlCameraBtn == null) {
        break missingId;
      }
      id = R.id.txtinp_card_number;
      TextInputLayout txtinpCardNumber = rootView.findViewById(id);
      if (txtinpCardNumber == null) {
        break missingId;
      }
      // rootView is passed twice, as the root and as rlCardNumber, and both are cast to
      // RelativeLayout. A different root type fails here.
      return new CardNumberBinding((RelativeLayout) rootView, appbtnAddCardWithCamera, appedtCardNumber, cvCardNumber, (RelativeLayout) rootView, rlCameraBtn, txtinpCardNumber);
    }
    // Names the first missing id, e.g. "<package>:id/rl_camera_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
