/*
 * Connects a MainMenuFragment to its inflated layout through ButterKnife. bind looks up each menu
 * view by id, stores it in the matching fragment field and, for every view except the setting dot,
 * installs a click listener that calls back into that fragment; unbind clears the fields again.
 * Each listener holds the bound fragment, so its clicks reach the instance passed to bind.
 */
package com.landabex.beike.android.ui.sliding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.landabex.beike.android.R;

public class MainMenuFragment$$ViewBinder<T extends MainMenuFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the field and method from its description string,
   * when source lacks the id. A layout missing any of these eleven ids therefore fails at bind
   * time instead of leaving a null field. castView casts to the field's type, and the same view
   * object then gets the listener.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_menu_username, "field 'mainMenuUsername' and method 'login'");
    target.mainMenuUsername = finder.castView(view, R.id.main_menu_username, "field 'mainMenuUsername'");
    // Username clicks reach login, and updateUsername enables this click only when no user is
    // stored.
    view.setOnClickListener(new LoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.menu_frame_background, "field 'mRelativeLayout' and method 'menuFrameBackgroundOnclick'");
    target.mRelativeLayout = finder.castView(view, R.id.menu_frame_background, "field 'mRelativeLayout'");
    view.setOnClickListener(new MenuFrameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.behind_bottom_bar, "field 'mTextView' and method 'behind_bottom_barOnclick'");
    target.mTextView = finder.castView(view, R.id.behind_bottom_bar, "field 'mTextView'");
    view.setOnClickListener(new BottomBarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.behind_list_item_list, "field 'behindListItemList' and method 'slidingOrderList'");
    target.behindListItemList = finder.castView(view, R.id.behind_list_item_list, "field 'behindListItemList'");
    view.setOnClickListener(new OrderListClickListener(this, target));
    view = finder.findRequiredView(source, R.id.behind_list_item_gift, "field 'behindListItemGift' and method 'slidingMarket'");
    target.behindListItemGift = finder.castView(view, R.id.behind_list_item_gift, "field 'behindListItemGift'");
    view.setOnClickListener(new MarketClickListener(this, target));
    view = finder.findRequiredView(source, R.id.behind_list_item_code, "field 'behindListItemCode' and method 'slidingCode'");
    target.behindListItemCode = finder.castView(view, R.id.behind_list_item_code, "field 'behindListItemCode'");
    view.setOnClickListener(new CodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.behind_list_item_share, "field 'behindListItemShare' and method 'slidingShare'");
    target.behindListItemShare = finder.castView(view, R.id.behind_list_item_share, "field 'behindListItemShare'");
    view.setOnClickListener(new ShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.behind_list_item_story, "field 'behindListItemStory' and method 'slidingStory'");
    target.behindListItemStory = finder.castView(view, R.id.behind_list_item_story, "field 'behindListItemStory'");
    view.setOnClickListener(new StoryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.behind_list_item_setting, "field 'behindListItemSetting' and method 'slidingSetting'");
    target.behindListItemSetting = finder.castView(view, R.id.behind_list_item_setting, "field 'behindListItemSetting'");
    view.setOnClickListener(new SettingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.behind_list_item_cooperation, "field 'behindListItemCooperation' and method 'slidingCooperation'");
    target.behindListItemCooperation = finder.castView(view, R.id.behind_list_item_cooperation, "field 'behindListItemCooperation'");
    view.setOnClickListener(new CooperationClickListener(this, target));
    // The setting dot is only stored in a field and gets no click listener;
    // MainMenuFragment.onResume toggles its visibility.
    view = finder.findRequiredView(source, R.id.main_menu_setting_dot, "field 'behindListItemSettingDot'");
    target.behindListItemSettingDot = finder.castView(view, R.id.main_menu_setting_dot, "field 'behindListItemSettingDot'");
  }

  /**
   * Nulls the same eleven fields that bind set but leaves the listeners on the views.
   * MainMenuFragment.updateUsername checks mainMenuUsername for null, so after unbind it does
   * nothing.
   */
  @Override public void unbind(T target) {
    target.mainMenuUsername = null;
    target.mRelativeLayout = null;
    target.mTextView = null;
    target.behindListItemList = null;
    target.behindListItemGift = null;
    target.behindListItemCode = null;
    target.behindListItemShare = null;
    target.behindListItemStory = null;
    target.behindListItemSetting = null;
    target.behindListItemCooperation = null;
    target.behindListItemSettingDot = null;
  }
}
