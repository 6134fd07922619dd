/*
 * Base fragment that builds a title-bar frame around each subclass layout. onCreateView picks the
 * white or transparent frame by getTitleStyle, inserts the subclass view and chooses between the
 * content view and the default view. It then binds ButterKnife, registers on EventBus and hands
 * the root to onContentReady; onDestroyView undoes the registration and binding. All title and
 * content helpers use views found in initViews, so they may only run after onCreateView has
 * reached that step.
 */
package com.landabex.beike.android.ui.basic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.ui.basic.titlebar.DefaultView;
import com.landabex.beike.android.ui.basic.titlebar.TitleBar1;

/**
 * 带titleBar
 * titleBar的接入,每个fragment可以自行选择标题和titleBar或者可以设置为透明色
 */
public abstract class TitleBarFragment extends BasicFragment {

	protected abstract int getLayoutId();
	protected abstract void onContentReady(View contentView);
	public abstract boolean isTitleBarVisible();

	//根View
	private View rootView = null;
	private LinearLayout contentContainer;
	private DefaultView defaultView;
	private TitleBar1 titleBar;
	private View contentView;

	protected void setTitleBarVisible(boolean visible)
	{
		titleBar.setTitleBarVisible(visible);
	}

    public void setRightButtonText(boolean visible, String content) {
        titleBar.setRightButtonText(visible , content);
    }

	protected void setTitleRes(int res_title)
	{
		setTitleText(getString(res_title));
	}

	//1: 白色标题栏, 2: 透明标题栏
	protected int getTitleStyle()
	{
		// Any value other than 2 falls to the default branch in onCreateView, so e.g. 3 also gives
		// the white frame.
		return 1;
	}

	protected void setBackButton() {
		// Puts top_icon_menu on the left; a click posts CodeMessage 0 through MenuClickListener
		// rather than calling onBackPressed.
		titleBar.setLeftButton(R.drawable.top_icon_menu, false, new MenuClickListener(this));
	}

	protected void hideContentView()
	{
		// Both the default view and the content end hidden, leaving only the title bar.
		defaultView.setVisibility(View.GONE);
		contentView.setVisibility(View.GONE);
	}

	protected void showContentView()
	{
		defaultView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
	}

	protected void setLeftButton(int index, boolean visible, View.OnClickListener clickListener) {
        titleBar.setLeftButton(index, visible, clickListener);
    }
    
    protected void setRightButton(int index, boolean visible, View.OnClickListener clickListener) {
        titleBar.setRightButton(index, visible, clickListener);
    }
    
    protected TitleBar1 getTitleBar(){
    	return  titleBar;
    }
    
    
    public View getTitleBarButton(int index){
    	return titleBar.getButton(index);
    }
    
    /**
     * 设置标题
     * @param content
     */
    protected void setTitleText(String content){
    	if(!TextUtils.isEmpty(content)){
    		titleBar.setTitle(content);
    	}
    }
    
    private void initViews(LayoutInflater inflater) {
    	contentContainer = (LinearLayout) rootView.findViewById(R.id.content_container);
    	contentView = inflater.inflate(this.getLayoutId(), null);
    	contentContainer.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    	
    	defaultView = (DefaultView) rootView.findViewById(R.id.default_view);
    	
    	titleBar = (TitleBar1) rootView.findViewById(R.id.title_bar_layout);
    	
    	// The body starts hidden only when the user is not logged in and isBackEnabled is true;
    	// e.g. not logged in with back disabled still shows it.
    	if(!isLoggedIn() && isBackEnabled()){
			hideContentView();
    	}else{
    		//加载内容信息页面
			showContentView();
    	}
    	// Uses rootView, which onCreateView assigned before calling initViews.
    	getRootView().setBackgroundColor(getResources().getColor(R.color.bg));
    }
    
	protected View getRootView()
	{
		return rootView;
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// rootView must be set before initViews, which looks up every child view through it.
		switch (getTitleStyle())
		{
			case 2:
				rootView = inflater.inflate(R.layout.fragment_title_transparent_base , null);
				break;
			default:
				rootView = inflater.inflate(R.layout.fragment_title_base , null);
				break;
		}

		initViews(inflater);
		// Binding comes after initViews so injected fields see the added subclass layout, and
		// before onContentReady so subclasses can use them there.
		ButterKnife.bind(this, rootView);//注入
		// Registration pairs with unregister in onDestroyView.
		EventBus.getDefault().register(this);
		onContentReady(rootView);

		// Checked after onContentReady, so a subclass may base isTitleBarVisible on state set
		// there.
		if(!isTitleBarVisible()){
			titleBar.setVisibility(View.GONE);
			rootView.findViewById(R.id.line).setVisibility(View.GONE);
		}
		
		// Applied after onContentReady, so this colour replaces any bar background a subclass set
		// there, whichever style was chosen.
		getTitleBar().setBackgroundColor(getHostActivity().getResources().getColor(R.color.bg_color_white_c3));

		return rootView;
	}
	

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregister comes before unbind, reversing the order used in onCreateView.
		EventBus.getDefault().unregister(this);
		ButterKnife.unbind(this);
	}

	/**
	 * Empty subscriber: EventBus registration needs at least one onEvent method on the class, and
	 * subclasses may override this one to receive ExtraMessage.
	 */
	public void onEvent(ExtraMessage event){

	}

}
