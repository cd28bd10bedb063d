package app.listeners;

import com.lantefen.mobil.activities.ABase;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

/*
 * Hides the progress indicator of the map screen when the flag is set.
 */
public final class MapRefreshRunnable implements Action {

    public final int kind;
    public final boolean refresh;
    public final ABase base;

    public MapRefreshRunnable(boolean refresh, ABase base, int kind) {
        this.kind = kind;
        this.refresh = refresh;
        this.base = base;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ABase base = this.base;
                Intrinsics.checkNotNullParameter(base, "");
                if (this.refresh) {
                    base.hideProgress();
                    return;
                }
                return;
            default:
                ABase base2 = this.base;
                Intrinsics.checkNotNullParameter(base2, "");
                if (this.refresh) {
                    base2.hideProgress();
                    return;
                }
                return;
        }
    }
}
