package app.quanelix.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class DepthPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Add in a scale transform so that views that are further away are smaller
        final float ScaleCorrectionFactor = 0.100000024F;
        final float MinScale = 0.9F;
        final float MinAlpha = 0.7F;
        final float MaxMinusMinAlpha = 0.3F;
        // A page one position or more away stays at 0.9 scale.
        float scale = Math.max(MinScale, 1.0F - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        // As views get farther away, make them more invisible
        float f = MinAlpha + (scale - MinScale) / ScaleCorrectionFactor * MaxMinusMinAlpha;
        // Pages beyond one position away are kept at minimum alpha.
        page.setAlpha(position >= -1.0F && position <= 1.0F ? f : MinAlpha);
    }
}
