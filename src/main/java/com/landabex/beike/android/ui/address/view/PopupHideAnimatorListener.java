package com.landabex.beike.android.ui.address.view;

import android.view.View;

import com.c.a.a_2;
import com.c.a.c_2;

/**
 * Sets the popup GONE from the hide animation set, so it stops taking touches.
 */
class PopupHideAnimatorListener extends c_2 {

    final AddressPopupView popup;

    PopupHideAnimatorListener(AddressPopupView popup) {
        this.popup = popup;
    }

    @Override
    public void a(a_2 animation) {
        // The superclass call comes first, before the popup is hidden.
        super.a(animation);
        popup.setVisibility(View.GONE);
    }
}
