/*
 * Opens MessageActivity from the home fragment, with is_frombottom set, only when
 * redirectToLoginIfNeeded returns false.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.ui.home.MessageActivity;
import com.landabex.beike.android.utils.ToastUtil;

class HomeMessageClickListener implements View.OnClickListener {
    final MainHomeFragment fragment;

    HomeMessageClickListener(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showToast(this.fragment.getHostContext(), "HomePage_message_Click");
        // A true result skips both the activity start and enterFromBottom.
        if (!fragment.redirectToLoginIfNeeded()) {
            Intent intent = new Intent(this.fragment.getActivity(), MessageActivity.class);
            intent.putExtra("is_frombottom", true);
            this.fragment.startActivity(intent);
            // Called after startActivity, so it follows the launch of the new screen.
            this.fragment.enterFromBottom();
        }
    }
}
