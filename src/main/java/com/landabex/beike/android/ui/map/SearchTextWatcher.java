/*
 * Watches the map search box. It caps input at 80 units as measured by EncodeUtils and switches
 * from the POI list to the suggestion list. It also debounces suggestion lookups: each change
 * cancels the pending message and posts a new one 300 ms later, which MapActivity.onHandleMessage
 * turns into a suggestion request. It coordinates with the activity through the shared
 * skipNextTextChange, lengthLimitReached and searchKeyword fields.
 */
package com.landabex.beike.android.ui.map;

import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.landabex.beike.android.utils.EncodeUtils;
import com.landabex.beike.framework.component.log.Logger;

    class SearchTextWatcher implements TextWatcher {
        final MapActivity activity;

        SearchTextWatcher(MapActivity activity) {
            this.activity = activity;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // When the flag is false, this call does nothing except set it back to true.
            if (!activity.skipNextTextChange) {
                activity.skipNextTextChange = true;
            } else {

                // This is the length in characters of the text after it is truncated to 80
                // measured units.
                int currentLength = EncodeUtils.truncate(editable.toString(), 80).length();

                // below the limit the filter allows 80 chars, otherwise the length of the truncated text
                int allLength = EncodeUtils.getLength(editable.toString());
                // The condition amounts to allLength < 80. For example, allLength 90 with
                // truncated text of 40 characters sets a 40-character filter, and allLength of
                // exactly 80 also takes the truncated length.
                int numItems = (allLength <= 80 && allLength != 80) ? 80 : currentLength;

                // Replacing the text fires this watcher again. lengthLimitReached is cleared
                // first, so the nested call skips truncation and just sets the flag back to true.
                if (allLength > 80 && activity.lengthLimitReached) {
                    activity.lengthLimitReached = false;
                    activity.placeSearchEdit.setText(EncodeUtils.truncate(editable.toString(), 80));
                    activity.placeSearchEdit.setSelection(activity.placeSearchEdit.getText().toString().length());
                } else if (!activity.lengthLimitReached) {
                    activity.lengthLimitReached = true;
                }
                InputFilter.LengthFilter filter = new InputFilter.LengthFilter(numItems);
                InputFilter[] filterList = {filter};
                activity.placeSearchEdit.setFilters(filterList);
                // Removing the pending message before posting a new one means only the last change
                // within 300 ms triggers a lookup.
                if (null != activity.getHandler()) {
                    activity.getHandler().removeMessages(335544333);
                }

                // The content is read back from the view rather than from editable, so it reflects
                // any truncation done above.
                String content = activity.placeSearchEdit.getText().toString();
                Logger.debug("content: " + content);

                // Always show suggestion when search key exists.
                activity.poiListView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(content)) {
                    activity.suggestionListView.setVisibility(View.GONE);
                } else {
                    activity.suggestionListView.setVisibility(View.VISIBLE);
                }

                // When the text equals the last searched keyword, as after a suggestion tap sets
                // both, no lookup is posted. The earlier pending message is already removed, so
                // picking a suggestion does not query suggestions again.
                String EditString = activity.searchKeyword;
                if (!EncodeUtils.isEqual(EditString, content)) {
                    activity.getHandler().sendMessageDelayed(Message.obtain(activity.getHandler(),
                            335544333, content), 300L);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
