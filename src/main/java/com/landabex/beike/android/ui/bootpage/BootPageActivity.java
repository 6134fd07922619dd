/*
 * Shows the boot pages in a swipeable pager; when the enter button on the last page is pressed, it
 * opens the main screen and closes itself. PageAdapter builds one item view per drawable in PAGES
 * and hands each one this activity's Handler, so an item's button message arrives in handleMessage
 * here. PageChangeListener, given to the page indicator, hides the indicator on the last page.
 * This screen does not require login.
 */
package com.landabex.beike.android.ui.bootpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.BasicActivity;
import com.landabex.beike.android.ui.basic.viewpager.ContainableViewPager;
import com.landabex.beike.android.ui.basic.viewpager.PageIndicator;

import java.util.Arrays;

/**
 * 使用ViewPager控件来滚动图片
 */
public class BootPageActivity extends BasicActivity implements Handler.Callback{
    /**
     * Drawable ids in display order. PageChangeListener uses this array's length to find the last
     * page, so it has to match the list given to the adapter.
     */
    static final Integer[] PAGES = {R.drawable.bootpage_1, R.drawable.bootpage_2, R.drawable.bootpage_3};
    
    private ContainableViewPager viewPager;
    private PageAdapter pageAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener=new PageChangeListener(this);
    PageIndicator pageIndicator;
    
    private Handler handler=new Handler(this);

    
    private void initViews(){
        viewPager=(ContainableViewPager)findViewById(R.id.viewPager);
        // A limit of 5 is more than the three pages, so once pages are built none are destroyed
        // while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setCurrentItem(0);
        pageAdapter=new PageAdapter(this, Arrays.asList(PAGES),handler);
        viewPager.setAdapter(pageAdapter);
        pageIndicator=(PageIndicator)findViewById(R.id.page_indicator);
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setOnPageChangeListener(pageChangeListener);
        pageIndicator.syncWithViewPager();
    }
    
    /**
     * Finishing after starting the main screen takes this screen off the back stack, so Back does
     * not return to the boot pages.
     */
    private void finishAfterEnter(){
        enterMainPage();
        finish();
    }
    
    private void enterMainPage(){
        Intent mainIntent=new Intent("com.landabex.beike.android.MainSlidingAction");
        startActivity(mainIntent);
        slideFromRight();
    }
    
    
    @Override
    protected boolean requiresLogin() {
        return false;
    }
    @Override
    public boolean handleMessage(Message msg) {
        // Code 1 is what BootPageItemView passes to postMessage when its enter button is clicked;
        // any other code is ignored.
        switch (msg.what) {
        case 1:{
            // 点击了进入按钮
            finishAfterEnter();
            break;
        }

        default:
            break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bootpage_layout);
        initViews();
    }
}
