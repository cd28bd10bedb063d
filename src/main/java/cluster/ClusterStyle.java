/*
 * Gathers the colors, stroke width, text size and icon id used to draw cluster markers.
 * ClusterStyleBuilder reads most of them from the Context's resources, and build() copies the
 * values into a ClusterStyle whose fields are all final.
 */
package cluster;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lantefen.mobil.R;

public final class ClusterStyle {

    public final int clusterBackgroundColor;
    public final int clusterStrokeColor;
    public final int clusterStrokeWidth;
    public final int clusterIconResId;
    public final int clusterTextColor;
    public final int clusterTextSize;

    /**
     * Values are copied once, so later changes to the builder do not reach a style that was
     * already built.
     */
    public ClusterStyle(ClusterStyleBuilder builder) {
        this.clusterBackgroundColor = builder.clusterBackgroundColor;
        this.clusterTextColor = builder.clusterTextColor;
        this.clusterStrokeColor = builder.clusterStrokeColor;
        this.clusterStrokeWidth = builder.clusterStrokeWidth;
        this.clusterTextSize = builder.clusterTextSize;
        this.clusterIconResId = builder.clusterIconResId;
    }

    public static final class ClusterStyleBuilder {

        /**
         * The only non-final builder field, so it alone can be reassigned between construction and
         * build().
         */
        public int clusterBackgroundColor;
        public final int clusterTextColor;
        public final int clusterStrokeColor;
        public final int clusterStrokeWidth;
        public final int clusterTextSize;
        public final int clusterIconResId;

        public ClusterStyleBuilder(Context context) {
            // Fails fast on a null context, before any resource lookup.
            if (context == null) throw new NullPointerException();
            // ContextCompat.getColor returns the resolved ARGB value, not the resource id.
            this.clusterBackgroundColor = ContextCompat.getColor(context, R.color.cluster_background);
            this.clusterTextColor = ContextCompat.getColor(context, R.color.cluster_text);
            this.clusterStrokeColor = ContextCompat.getColor(context, R.color.cluster_stroke);
            // getDimensionPixelSize converts the dimension into a whole number of pixels for the
            // current display.
            this.clusterStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.cluster_stroke_width);
            this.clusterTextSize = context.getResources().getDimensionPixelSize(R.dimen.cluster_text_size);
            this.clusterIconResId = 2131231086;
        }

        public ClusterStyle build() {
            return new ClusterStyle(this);
        }

    }
}
