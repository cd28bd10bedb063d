package app.quanelix.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Grows a hidden view from height 0 to its measured height, or shrinks a visible one to 0, over
 * 200 ms; the button stays disabled meanwhile.
 */
public final class ExpandAnimation extends Animation {
    public final View target;
    public final int targetHeight;
    public final RelativeLayout.LayoutParams layoutParams;
    public boolean expanded = false;
    public boolean finished = false;
    public final AppCompatButton button;

    public ExpandAnimation(RelativeLayout target, AppCompatButton button) {
        setDuration(200);

        this.target = target;
        this.layoutParams = (RelativeLayout.LayoutParams) target.getLayoutParams();
        this.button = button;

        expanded = target.getVisibility() == View.VISIBLE;
        // The height is read before it is set to 0, so the view must already be laid out or the
        // target is 0; a view left GONE by a collapse keeps its full height in its layout params.
        targetHeight = target.getVisibility() == View.GONE ? layoutParams.height : target.getHeight();

        if (!expanded) {
            layoutParams.height = 0;
        }

        target.setLayoutParams(layoutParams);
        // Made visible at once so a view growing from 0 height can be seen.
        target.setVisibility(View.VISIBLE);

        button.setEnabled(false);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);

        if (interpolatedTime < 1) {
            if (!expanded) {
                layoutParams.height = (int) (targetHeight * interpolatedTime);
            } else {
                layoutParams.height = (int) (targetHeight * (1 - interpolatedTime));
            }
            target.setLayoutParams(layoutParams);
            target.requestLayout();
        } else if (!finished) {
            if (expanded) {
                layoutParams.height = 0;
                target.setVisibility(View.GONE);
            } else {
                layoutParams.height = targetHeight;
            }
            target.setLayoutParams(layoutParams);
            target.requestLayout();
            // Once the frame is done, the height is put back to the full value so the view can be
            // expanded again; a collapsed view stays GONE.
            target.post(new Runnable() {
                @Override
                public void run() {
                    ExpandAnimation.this.layoutParams.height = ExpandAnimation.this.targetHeight;
                    target.setLayoutParams(layoutParams);
                }
            });
            button.setEnabled(true);
            finished = true;
        }
    }
}
