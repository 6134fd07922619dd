/*
 * Passes a debounced click on to the share fragment's shareWeChatFriend method; repeated clicks
 * that the ButterKnife base class filters out never reach doClick.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareWeChatFriendListener extends DebouncingOnClickListener {
    final MainShareFragment$$ViewBinder binder;
    final MainShareFragment fragment;

    ShareWeChatFriendListener(MainShareFragment$$ViewBinder binder, MainShareFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.shareWeChatFriend();
    }
}
