/*
 * Tapping the dimmed background hides the popup; AddressPopupView attaches this listener in show.
 */
package com.landabex.beike.android.ui.address.view;

import android.view.View;

class PopupBackgroundClickListener implements View.OnClickListener {

    final AddressPopupView popup;

    PopupBackgroundClickListener(AddressPopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.hide();
    }
}
