/*
 * Base activity that wraps each subclass layout in a shared title-bar frame. onCreate inflates
 * fragment_title_base, inserts the subclass's getLayoutId view into its content container, looks
 * up the title bar, then binds ButterKnife views against the root. Title and button helpers
 * delegate to the TitleBar1, so they can only be used after onCreate has run. Subclasses decide
 * through returnToMain whether the title bar and its divider line are shown.
 */
package com.landabex.beike.android.ui.basic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.titlebar.TitleBar1;
import com.landabex.beike.android.ui.basic.titlebar.TitleButton;

/**
 * 带有titlebar
 */
public abstract class TitleBarActivity extends BasicActivity{


	private TitleBar1 titleBar;
	private LinearLayout contentContainer;

    private void initTitleBar() {
        titleBar = (TitleBar1) findViewById(R.id.title_bar_layout);
        // When returnToMain is false the bar and divider line are hidden but still present, so the
        // title helpers keep working.
        if (!returnToMain()) {
        	titleBar.setVisibility(View.GONE);
        	findViewById(R.id.line).setVisibility(View.GONE);
        }
    }
    
    
    protected void setLeftButton(int index, boolean visible, View.OnClickListener clickListener) {
        titleBar.setLeftButton(index, visible, clickListener);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
    
    protected void setRightButton(int index, boolean visible, View.OnClickListener clickListener) {
        titleBar.setRightButton(index, visible, clickListener);
    }

    public abstract boolean returnToMain();
    public abstract int getLayoutId();
    
    public void setTitleText(String content){
    	// Null or empty text is ignored, leaving the current title unchanged.
    	if(!TextUtils.isEmpty(content)){
    		titleBar.setTitle(content);
    	}
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	LayoutInflater inflater = LayoutInflater.from(this);
    	setContentView(R.layout.fragment_title_base);
    	contentContainer = (LinearLayout) findViewById(R.id.content_container);
    	// Inflated with no parent, then added with match-parent width and height so it fills the
    	// container.
    	View contentView = inflater.inflate(getLayoutId(), null);
    	contentContainer.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    	initTitleBar();
    	// Binding runs last, after the subclass layout is attached, so its views can be found from
    	// the root.
    	ButterKnife.bind(this, getRootView());//注入
    }
    
    protected View getRootView() {  
        // The first child of the window's content frame is the fragment_title_base root set in
        // onCreate.
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);  
        View parentView = contentFrameLayout.getChildAt(0);  
        return parentView;  
    } 
    
    protected void setBackButton() {
        titleBar.setLeftButton(R.drawable.top_icon_back, false, new BackClickListener(this));
    }
    
    @Override
    public void setTitle(int resId){
    	  // The resource goes through setTitleText, so an empty string resource leaves the title
    	  // unchanged.
    	  setTitleText(getString(resId));
    }
    
    public TitleButton getRightButton() {
        return titleBar.getRightBtn();
    }
    
    protected TextView getTitleTextView() {
        return titleBar.getTitleTextView();
    }

}
