/*
 * Wires the invite screen's views into a MainShareFragment. bind finds each required view in the
 * source and casts it into the target field. The copy row, the rules link and the four share
 * buttons also get a debounced listener that calls the matching handler, while the invite text,
 * description and bean count get fields only. unbind nulls all nine fields but leaves the
 * listeners on the views.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.landabex.beike.android.R;

public class MainShareFragment$$ViewBinder<T extends com.landabex.beike.android.ui.sliding.fragment.MainShareFragment> implements ViewBinder<T> {
  /**
   * Each lookup throws if its id is missing from source, so the layout must contain every one of
   * these views for bind to finish.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    target.copyBoardTV = finder.castView((View) finder.findRequiredView(source, R.id.main_share_copy_board, "field 'copyBoardTV'"), R.id.main_share_copy_board, "field 'copyBoardTV'");
    // For a clickable view, one lookup feeds both the field and setOnClickListener through the
    // shared view local.
    view = finder.findRequiredView(source, 2131558941, "field 'copyBoardLinearLayout' and method 'copyCode'");
    target.copyBoardLinearLayout = finder.castView(view, 2131558941, "field 'copyBoardLinearLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.copyCode();
        }
      });
    target.descTV = finder.castView((View) finder.findRequiredView(source, R.id.main_share_copy_desc, "field 'descTV'"), R.id.main_share_copy_desc, "field 'descTV'");
    target.haiDou = finder.castView((View) finder.findRequiredView(source, R.id.haidou, "field 'haiDou'"), R.id.haidou, "field 'haiDou'");
    view = finder.findRequiredView(source, 2131558946, "field 'lookRule' and method 'lookRuleOnclick'");
    target.lookRule = finder.castView(view, 2131558946, "field 'lookRule'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.lookRuleOnclick();
        }
      });
    // Each listener closes over the final target, so reusing view for the next lookup does not
    // change which method a button calls.
    view = finder.findRequiredView(source, 2131558947, "field 'mSharedWechatFriendBtn' and method 'shareWeChatFriend'");
    target.mSharedWechatFriendBtn = finder.castView(view, 2131558947, "field 'mSharedWechatFriendBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.shareWeChatFriend();
        }
      });
    view = finder.findRequiredView(source, 2131558949, "field 'mSharedQQBtn' and method 'shareQQ'");
    target.mSharedQQBtn = finder.castView(view, 2131558949, "field 'mSharedQQBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.shareQQ();
        }
      });
    view = finder.findRequiredView(source, 2131558948, "field 'mSharedMomentBtn' and method 'shareMoment'");
    target.mSharedMomentBtn = finder.castView(view, 2131558948, "field 'mSharedMomentBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.shareMoment();
        }
      });
    view = finder.findRequiredView(source, 2131558950, "field 'mSharedWeiboBtn' and method 'shareWeibo'");
    target.mSharedWeiboBtn = finder.castView(view, 2131558950, "field 'mSharedWeiboBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.shareWeibo();
        }
      });
  }

  /**
   * After unbind the fragment's view fields are null, so a handler such as updateInviteInfo must
   * not run on a fragment whose views were unbound.
   */
  @Override public void unbind(T target) {
    target.copyBoardTV = null;
    target.copyBoardLinearLayout = null;
    target.descTV = null;
    target.haiDou = null;
    target.lookRule = null;
    target.mSharedWechatFriendBtn = null;
    target.mSharedQQBtn = null;
    target.mSharedMomentBtn = null;
    target.mSharedWeiboBtn = null;
  }
}
