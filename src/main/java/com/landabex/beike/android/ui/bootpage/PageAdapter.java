/*
 * Feeds the boot-page pager. For each position it inflates a BootPageItemView, binds the drawable
 * id at that index, and shows the enter button only on the last position. Each view is returned as
 * its own page key: isViewFromObject matches it by identity, and destroyItem removes it from the
 * container.
 */
package com.landabex.beike.android.ui.bootpage;

import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.bootpage.view.BootPageItemView;

import java.util.List;

class PageAdapter extends PagerAdapter {
    final BootPageActivity activity;
    private List<Integer> pages;
    private Handler handler;

    public PageAdapter(BootPageActivity activity, List pages,Handler handler) {
        this.activity = activity;
        this.pages = pages;
        this.handler=handler;
    }
    
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of throwing.
		return pages != null ? pages.size() : 0;
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Maps a page key to its index in the list. When the key is not in the list, it returns
		// POSITION_NONE, which makes the pager rebuild that page on notifyDataSetChanged.
		int index = pages.indexOf(object);
		if (index == -1)
			return POSITION_NONE;
		else
			return index;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Integer page_item = pages.get(position);
		
		// Inflated with attachToRoot false, so the explicit addView below is the only place it is
		// attached.
		BootPageItemView bootpageItemView=(BootPageItemView)LayoutInflater.from(activity.getHostContext()).
		        inflate(R.layout.bootpage_item_view, container, false);
		// Example: with three pages, getCount() - 1 is 2, so only position 2 shows the enter
		// button.
		bootpageItemView.setGoIntoBtnVisiable(position==getCount()-1);
		bootpageItemView.setHandler(handler);
		container.addView(bootpageItemView);
		bootpageItemView.setData(page_item);	
		return bootpageItemView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
