/*
 * Makes the popup GONE only when the hide animation ends. The fade and shrink stay visible even
 * though shown is already false.
 */
package com.landabex.beike.android.ui.address.view;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class PopupHideAnimatorListener extends AnimatorListenerAdapter {

    final AddressPopupView popup;

    PopupHideAnimatorListener(AddressPopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        popup.setVisibility(View.GONE);
    }
}
