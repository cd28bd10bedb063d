package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lantefen.mobil.R;

/** View binding of layout fragment_express_payment, written in the style of a generated one. */
public final class ExpressPaymentBinding {
  private final android.widget.RelativeLayout rootView;
  public final androidx.recyclerview.widget.RecyclerView rvExpressPayment;

  public ExpressPaymentBinding(android.widget.RelativeLayout rootView, androidx.recyclerview.widget.RecyclerView rvExpressPayment) {
    this.rootView = rootView;
    this.rvExpressPayment = rvExpressPayment;
  }

  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static ExpressPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExpressPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's root; inflate with attach true would
    // return the parent.
    View root = inflater.inflate(R.layout.fragment_express_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpressPaymentBinding bind(View rootView) {
    int id;
    // A missing list breaks out with id set, and the exception names that id.
    missingId: {
      id = R.id.rv_express_payment;
      androidx.recyclerview.widget.RecyclerView rvExpressPayment = rootView.findViewById(id);
      if (rvExpressPayment == null) {
        break missingId;
      }
      // The cast requires a RelativeLayout root.
      return new ExpressPaymentBinding((android.widget.RelativeLayout) rootView, rvExpressPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
