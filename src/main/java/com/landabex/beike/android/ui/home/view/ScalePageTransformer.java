/*
 * Page transform that cancels ViewPager's own sliding and squeezes pages horizontally instead.
 * applyBaseTransform resets rotation and pivots, offsets each page against its scroll position and
 * hides pages that are fully off screen. applyScale then shrinks the outgoing and incoming pages
 * toward their outer edges.
 */
package com.landabex.beike.android.ui.home.view;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        applyBaseTransform(view, position);
        applyScale(view, position);
    }

    @SuppressLint("NewApi")
    protected void applyScale(View view, float position) {
        // Pages to the left pivot on their left edge and pages to the right on their right edge,
        // so each shrinks toward the side it is leaving.
        view.setPivotX(position < 0F ? 0F : view.getWidth());
        if (position < 0 && position >= -1) {// [-1,0)
            // E.g. position -0.25 gives scale 0.75; beyond -1 or 1 the scale is left unchanged,
            // but alpha is 0 there.
            view.setScaleX(1.0f + position);

        } else if (position > 0 && position <= 1.0F) {// (0,1]
            view.setScaleX(1.0f - position);

        } else if (position == 0) {
            view.setScaleX(1.0F);
        }
    }

    @SuppressLint("NewApi")
    protected void applyBaseTransform(View view, float position) {
        float width = view.getWidth();
        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);
        // Translating by -width * position cancels the pager's scroll offset, e.g. a 400px page at
        // position 0.5 moves by -200 and stays over the viewport.
        view.setTranslationX(-width * position);
        view.setAlpha(position <= -1.0f || position >= 1.0f ? 0.0f : 1.0f);
    }
}
