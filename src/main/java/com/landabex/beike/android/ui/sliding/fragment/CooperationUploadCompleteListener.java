/*
 * Finishes an upload started by the cooperation fragment by first hiding its loading dialog. On
 * success it shows the fragment's photoBitmap in image_view. On failure it shows an error toast,
 * paints the image white and clears photoUrl.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.graphics.drawable.ColorDrawable;

import com.landabex.beike.android.R;
import com.upyun.library.listener.UpCompleteListener;

class CooperationUploadCompleteListener implements UpCompleteListener {
    final MainCooperationFragment fragment;

    CooperationUploadCompleteListener(MainCooperationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(boolean isSuccess, String result) {
        this.fragment.dismissLoadingDialog();
        if (isSuccess) {
            this.fragment.image_view.setImageBitmap(this.fragment.photoBitmap);
        } else {
            this.fragment.showToast(R.string.main_cooperation_text_14);
            this.fragment.image_view.setImageDrawable(new ColorDrawable(this.fragment.getResources().getColor(R.color.bg_color_white)));
            this.fragment.photoUrl = "";
        }
        // This runs for both outcomes, and the null and exists checks skip the delete when there
        // is no file on disk.
        if (this.fragment.photoFile != null && this.fragment.photoFile.exists()) {
            this.fragment.photoFile.delete();
        }
    }
}
