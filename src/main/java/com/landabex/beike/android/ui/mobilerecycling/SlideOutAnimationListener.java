/*
 * Drives the slide-out that runs on a back press. animationIdle is cleared when the animation
 * starts, which keeps isBackIntercepted from starting another, and is restored when it ends, just
 * before the activity is finished.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.view.animation.Animation;

class SlideOutAnimationListener implements Animation.AnimationListener {
  final SelectRecycleActivity activity;
  SlideOutAnimationListener(SelectRecycleActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationStart(Animation animation) {
    activity.animationIdle = false;
  }

  @Override public void onAnimationEnd(Animation animation) {
    activity.animationIdle = true;
    activity.finish();
  }

  @Override public void onAnimationRepeat(Animation animation) {
  }
}
