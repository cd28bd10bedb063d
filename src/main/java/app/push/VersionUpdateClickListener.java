/*
 * Dialog button handler for version-update prompts on the splash screen. It opens the stored URL
 * with an ACTION_VIEW intent and then finishes the splash activity. The mode 0 branch and the
 * default branch run the same steps; only their local variable names separate a mandatory link
 * from a latest-version link.
 */
package app.push;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lantefen.mobil.activities.ASplash;

public final class VersionUpdateClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public final int mode;

    /**
     * Address of the update page. Uri.parse accepts any string, and a URL that no installed app
     * can handle makes startActivity throw ActivityNotFoundException.
     */
    public final String url;

    public VersionUpdateClickListener(ASplash aSplash, int i, String str) {
        this.mode = i;
        this.url = str;
        // The ASplash is kept as a plain Context, which is why the Activity check is needed before
        // finish.
        this.context = aSplash;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            default: {
                String lastVersionUrl = url;
                Context current = context;
                // The viewer is started before finish, so the splash closes only if the launch
                // call returns without throwing.
                current.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(lastVersionUrl)));
                Activity activity =
                        current instanceof Activity ? (Activity) current : null;
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            case 0: {
                String mandatoryVersionUrl = url;
                Context current = context;
                current.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mandatoryVersionUrl)));

                Activity activity =
                        current instanceof Activity ? (Activity) current : null;
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
        }
    }
}
