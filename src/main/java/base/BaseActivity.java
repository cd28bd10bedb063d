package base;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;

/**
 * Base of the SDK's screens: a counted loading dialog, and the end of the flow when the server
 * reports that the ticket is dead.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;
    private int loadingCount;

    public void showLoading() {
        // Every call is counted, even while finishing, so each hideLoading has a match; only the
        // first call shows a dialog.
        if (loadingCount++ == 0 && !isFinishing()) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.bxflow_loading));
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Show, show, hide keeps the dialog; the second hide dismisses it. Extra hides leave the
        // count at 0.
        if (loadingCount > 0 && --loadingCount == 0 && loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /** The flow cannot go on: the error goes back to the calling screen with result 2001. */
    public void onFlowError(FlowError error) {
        getIntent().putExtra("errorId", error.getStatus());
        getIntent().putExtra("error", error.getError());
        setResult(2001, getIntent());
        finish();
    }
}
