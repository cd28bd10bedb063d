package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.facebook.ToolbarBinding;
import com.lantefen.mobil.R;

/**
 * View binding for layout fragment_receive_money_qr, written in the form of a generated binding (the build makes none).
 */
public final class FragmentReceiveMoneyQrBinding {
  private final LinearLayout rootView;

  public final ToolbarBinding incToolbar;
  public final AppCompatImageView qrImg;
  public final RelativeLayout whatsappRl;
  public final RelativeLayout smsRl;
  public final RelativeLayout emailRl;
  public final RelativeLayout bipRl;

  public FragmentReceiveMoneyQrBinding(LinearLayout rootView, ToolbarBinding incToolbar, AppCompatImageView qrImg, RelativeLayout whatsappRl, RelativeLayout smsRl, RelativeLayout emailRl, RelativeLayout bipRl) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.qrImg = qrImg;
    this.whatsappRl = whatsappRl;
    this.smsRl = smsRl;
    this.emailRl = emailRl;
    this.bipRl = bipRl;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentReceiveMoneyQrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReceiveMoneyQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind works on the layout's root; attaching, when asked for, is a
    // separate step.
    View root = inflater.inflate(R.layout.fragment_receive_money_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReceiveMoneyQrBinding bind(View rootView) {
    // The id of the view last looked up; after a break it names the missing one in the exception.
    int id;
    missingId: {
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the remaining views are checked, so ToolbarBinding.bind runs
      // even when a later view turns out missing.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);
      id = R.id.qr_img;
      AppCompatImageView qrImg = rootView.findViewById(id);
      if (qrImg == null) {
        break missingId;
      }
      id = R.id.whatsapp_rl;
      RelativeLayout whatsappRl = rootView.findViewById(id);
      if (whatsappRl == null) {
        break missingId;
      }
      id = R.id.sms_rl;
      RelativeLayout smsRl = rootView.findViewById(id);
      if (smsRl == null) {
        break missingId;
      }
      id = R.id.email_rl;
      RelativeLayout emailRl = rootView.findViewById(id);
      if (emailRl == null) {
        break missingId;
      }
      id = R.id.bip_rl;
      RelativeLayout bipRl = rootView.findViewById(id);
      if (bipRl == null) {
        break missingId;
      }
      // The cast needs a LinearLayout as the layout's root, or it throws ClassCastException.
      return new FragmentReceiveMoneyQrBinding((LinearLayout) rootView, binding_incToolbar, qrImg, whatsappRl, smsRl, emailRl, bipRl);
    }
    // A missing view ends in a NullPointerException that carries the view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
