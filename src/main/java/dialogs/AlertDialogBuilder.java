/*
 * AlertDialog.Builder that can replace the standard dialog title with an inflated layout. One
 * constructor leaves the default builder unchanged. The other inflates the dialog title layout,
 * writes the given text into its text view and installs the result as the custom title.
 */
package dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import base.BaseActivity;

import com.lantefen.mobil.R;

public final class AlertDialogBuilder extends AlertDialog.Builder {


    public AlertDialogBuilder(Context context) {
        super(context);
    }

    // Uses a custom title view showing the given text.
    public AlertDialogBuilder(BaseActivity context, String str) {
        super(context);

        // The layout is inflated with a null parent, because setCustomTitle attaches the view to
        // the dialog itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.bxflow_dialog_title, null);
        ((AppCompatTextView) inflate.findViewById(R.id.apptxt_dialog_title)).setText(str);
        setCustomTitle(inflate);
    }
}
