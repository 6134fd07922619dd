/*
 * Watches the search box of DistrictSearchActivity. After each change it caps the input length
 * through an InputFilter and trims over-long text. It then schedules a keyword search through the
 * activity's handler, cancelling any search still pending. It shares two flags with the activity:
 * suggestionsEnabled and communityEnabled.
 */
package com.landabex.beike.android.ui.address;

import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.landabex.beike.android.utils.EncodeUtils;
import com.landabex.beike.framework.component.log.Logger;

class SearchTextWatcher implements TextWatcher {
  final DistrictSearchActivity activity;
  SearchTextWatcher(DistrictSearchActivity activity) {
    this.activity = activity;
  }
  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
  @Override public void afterTextChanged(final Editable s) {
    // A false suggestionsEnabled makes this watcher skip exactly one change and then re-arm
    // itself.
    if (!activity.suggestionsEnabled) {
      activity.suggestionsEnabled = true;
      return;
    }
    int len1;
    int len2 = EncodeUtils.truncate(s.toString(), 80).length();
    int textLen = EncodeUtils.getByteLength(s.toString());

    // The condition amounts to textLen < 80. For example, a count of 50 keeps the filter at 80
    // characters, while a count of 80 or 100 sets it to the character length of the truncated
    // text, blocking further typing.
    if (textLen <= 80 && textLen != 80) {
      len1 = 80;
    } else {
      // 超出长度时按截取后的长度限制输入
      len1 = len2;
    }

    // communityEnabled is cleared before setText, so if setText re-enters this watcher, that
    // nested call takes the else branch and sets the flag back to true.
    if (textLen > 80 && activity.communityEnabled) {
      activity.communityEnabled = false;
      String tmp = EncodeUtils.truncate(s.toString(), 80);
      activity.searchInput.setText(tmp);
      activity.searchInput.setSelection(activity.searchInput.getText()
          .toString().length());
    } else if (!activity.communityEnabled) {
      activity.communityEnabled = true;
    }
    activity.searchInput.setFilters(new InputFilter[] {
        new InputFilter.LengthFilter(len1)
    });
    if (activity.getHandler() != null) {
      // Removing the pending search message first means only the last edit within the delay
      // triggers a search.
      activity.getHandler().removeMessages(335544333);
    }
    String content = activity.searchInput.getText().toString();
    Logger.debug("content: " + content);
    // No search is queued when the text matches currentKeyword, as when a suggestion tap has just
    // written its keyword into the box.
    if (!EncodeUtils.isSameText(activity.currentKeyword, content)) {
      // 延迟 300ms 按关键字搜索
      activity.getHandler().sendMessageDelayed(
          Message.obtain(activity.getHandler(),
                  335544333, content),
          300);
    }
  }
}
