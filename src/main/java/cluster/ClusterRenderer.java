package cluster;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The marker side of cluster.ClusterManager on the Huawei map: the drawn markers by cluster, the
 * visible clusters, and the icon provider (the app's cluster icons unless another is set).
 */
public final class ClusterRenderer<T extends ClusterItem> {
    /**
     * Keys match by value, so a recomputed equal cluster finds its existing marker.
     */
    public final HashMap<Cluster<T>, Marker> markers = new HashMap<>();
    public final ArrayList<Cluster<T>> clusters = new ArrayList<>();
    public final HuaweiMap map;
    public ClusterIconProvider<T> iconProvider;

    @SuppressWarnings("unchecked")
    public ClusterRenderer(Context context, HuaweiMap map) {
        this.map = map;
        // The cast through a wildcard lets the app's provider stand for any T, and nothing checks
        // its item type at runtime.
        this.iconProvider = (ClusterIconProvider<T>) (ClusterIconProvider<?>) new app.support.ClusterRenderer(context);
    }

    /** Slides the marker to the target position; removeWhenDone drops it from the map at the end. */
    public static void animateMarker(final Marker marker, LatLng target, final boolean removeWhenDone) {
        ValueAnimator animator = ValueAnimator.ofObject(new TypeEvaluator<LatLng>() {
            @Override
            public LatLng evaluate(float fraction, LatLng start, LatLng end) {
                // Linear in degrees: halfway from (0, 0) to (10, 20) gives (5, 10). A slide across
                // the 180th meridian takes the long way.
                return new LatLng(start.latitude + (end.latitude - start.latitude) * fraction,
                        start.longitude + (end.longitude - start.longitude) * fraction);
            }
        }, marker.getPosition(), target);
        animator.addUpdateListener(animation -> marker.setPosition((LatLng) animation.getAnimatedValue()));
        if (removeWhenDone) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removal waits for the slide to end so the marker is seen reaching its
                    // target.
                    marker.remove();
                }
            });
        }
        animator.start();
    }
}
