/*
 * An RxJava Action that, when run, hides the progress indicator of a map screen, but only if flag
 * was true at construction. Type 0 expects an AMap and any other type an AMapHMS; a mismatched
 * base throws ClassCastException.
 */
package app.listeners;

import com.lantefen.mobil.activities.ABase;
import com.lantefen.mobil.activities.AMap;
import com.lantefen.mobil.activities.AMapHMS;

public final class DeferredBaseRunnable implements io.reactivex.functions.Action {
    public final int type;
    public final boolean flag;
    public final ABase base;

    public DeferredBaseRunnable(boolean z, ABase aBase, int i) {
        this.type = i;
        this.flag = z;
        this.base = aBase;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ABase map = (AMap) this.base;
                // With flag false the action does nothing, leaving the progress indicator as it
                // is.
                if (this.flag) {
                    map.hideProgress();
                }
                return;
            }
            default: {
                ABase map = (AMapHMS) this.base;
                if (this.flag) {
                    map.hideProgress();
                }
                return;
            }
        }
    }
}
