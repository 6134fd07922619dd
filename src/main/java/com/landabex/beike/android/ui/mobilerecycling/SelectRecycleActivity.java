/*
 * Screen where the user picks recycle classes, grouped under tags, before choosing an address and
 * time. onCreate sets up two lists and requests tag data for the address id it was given. onEvent
 * receives the tags, and bindClassTags flattens them into header and class rows kept parallel in
 * mListItems and mClasses. Taps toggle class ids in mSelectedIds, and the tag list and main list
 * follow each other through the scroll and tag click listeners, with the static selectedTagId
 * acting as a lock. confirmRecycle turns the selection into strings and starts
 * SelectAddressTimeActivity.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.common.list.adapter.CodeListAdapter;
import com.landabex.common.list.adapter.ListItem;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.recycling.RecyclingService;
import com.landabex.beike.android.logic.recycling.RecyclingServiceImpl;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.mobilerecycling.adapter.BrandItem;
import com.landabex.beike.android.ui.mobilerecycling.adapter.HeadItem;
import com.landabex.beike.android.utils.ToastUtil;
import com.belsario.protocol.RecycleClass;
import com.belsario.protocol.RecycleClassTag;

import java.util.ArrayList;
import java.util.List;

public class SelectRecycleActivity extends TitleBarActivity {

	/**
	 * Holds the main-list row of the tag just tapped, or -1 when no such scroll is in progress.
	 * While it is not -1, the scroll listener leaves the tag list alone. Being static, it is
	 * shared by all instances.
	 */
	static int selectedTagId = -1;

	@Bind(R.id.recycle_list)
	ListView mListView;

	@Bind(R.id.recycle_label_list)
	ListView mListLabelView;

	@Bind(R.id.confirm_recycle)
	Button mConfirmRecycleBtn;

	@Bind(R.id.recycle_bottom_view)
	View mBottomRecycleView;

	// 退出动画未在播放时为 true
	public boolean animationIdle = true;

	/**
	 * Read from the select_address_id extra; -1 means the extra was missing.
	 */
	private long mAddressId;

	/**
	 * Rows of the main list: one HeadItem per tag, followed by one BrandItem per class of that
	 * tag, in the same order as mClasses.
	 */
	private List<ListItem> mListItems = new ArrayList<ListItem>();

	CodeListAdapter mAdapter;

	ScrollLockHandler scrollHandler;
	// logic
	private RecyclingService mRecycleLogic = new RecyclingServiceImpl();
	
	/**
	 * Holds one entry per main-list row, so a row position indexes it directly; header rows hold a
	 * placeholder RecycleClass. Each entry's tagId is the index of its tag in the tag list.
	 */
	List<RecycleClass> mClasses = new ArrayList<RecycleClass>();
	
	/**
	 * For these tags, tagId is the main-list position of the tag's header row, not the tag's
	 * index.
	 */
	List<RecycleClassTag> mTags = new ArrayList<RecycleClassTag>();

	/**
	 * Ids of the selected classes, in the order they were tapped.
	 */
	List<Long> mSelectedIds = new ArrayList<Long>();

	/**
	 * Filled by syncSelectedClasses just before the selection is sent on.
	 */
	private List<RecycleClass> mSelectedClasses = new ArrayList<RecycleClass>();
	
	/**
	 * Puts a comma after each id, so ids 5 and 9 give 5,9, with a trailing comma.
	 */
	private String getRecycleClassIds() {
		StringBuilder sb = new StringBuilder();
		RecycleClass rc;
		for (int i = 0; i < mSelectedClasses.size(); i++) {
			rc = mSelectedClasses.get(i);
			sb.append(rc.getId()).append(",");
		}
		return sb.toString();
	}

	/**
	 * Puts 、 after each name and then drops the final character, so names A and B give A、B.
	 */
	private String getRecycleClassNames() {
		StringBuilder sb = new StringBuilder();
		RecycleClass rc;
		for (int i = 0; i < mSelectedClasses.size(); i++) {
			rc = mSelectedClasses.get(i);
			sb.append(rc.getName()).append("、");
		}
		
		return sb.toString().substring(0, sb.toString().length() - 1);
	}

	// Adapter
	private ItemAdapter<RecycleClassTag> mTagAdapter = new RecycleTagAdapter(
			this, this, R.layout.recycle_tag_item);

	// title bar
	@Override
	public boolean returnToMain() {
		// The left button depends on how the screen was opened: a close button when is_frombottom
		// is set, otherwise the standard back button. The right button opens the help page.
		setTitle(R.string.select_recycle_title);
		if (getIntent().getBooleanExtra("is_frombottom", false)) {
			setLeftButton(R.drawable.icon_close_white_selector, false,
					new CloseClickListener(this));
		} else {
			setBackButton();
		}

		setRightButton(R.drawable.icon_help_label, false,
				new HelpClickListener(this));
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.select_recycle_main;
	}

	private AdapterView.OnItemClickListener mItemClickListener = new RecycleClassClickListener(this);

	@OnClick(R.id.confirm_recycle)
	public void confirmRecycle() {
		// With nothing selected, only a hint is shown. Otherwise the ids are resolved to classes
		// first, because the id and name strings below are built from mSelectedClasses.
		if (mSelectedIds.size() > 0) {
			syncSelectedClasses();
			ToastUtil.showToast(getHostContext(), "Order_Order_Click");
			Intent i = new Intent(this, SelectAddressTimeActivity.class);
			// recycle_kinds and rewcycle_class_id carry the same comma-separated ids, since both
			// builders join the same list in the same way.
			i.putExtra("recycle_kinds", getRecycleKindIds());
			i.putExtra("rewcycle_class_id", getRecycleClassIds());
			i.putExtra("rewcycle_class_name", getRecycleClassNames());
			i.putExtra("rewcycle_class_address_id", mAddressId);
			startActivity(i);
		} else {
			showToast(R.string.tips_select_recycle_items);
		}
	}

	@Override
	public boolean isBackIntercepted() {
		// Back is intercepted only once rows are loaded and no slide-out is already running. The
		// bottom panel then slides down over 200 ms and stays in its end state because of
		// setFillAfter, and the listener finishes the activity when the slide ends. Returning true
		// suppresses the default back handling meanwhile.
		if (mAdapter.getCount() > 0 && animationIdle) {
			Animation slideout = AnimationUtils.loadAnimation(this,
					R.anim.slide_out_to_bottom);
			slideout.setDuration(200);
			slideout.setFillAfter(true);

			mBottomRecycleView.startAnimation(slideout);
			slideout.setAnimationListener(new SlideOutAnimationListener(this));
			return true;
		}

		return super.isBackIntercepted();
	}

	private void initViews() {

		mAddressId = getIntent().getLongExtra(
				"select_address_id", -1);
		if (-1 == mAddressId) {
			finish();
		}

		// The handler is created here on the main thread, so its delayed unlock message is handled
		// there too.
		scrollHandler = new ScrollLockHandler(this);

		mAdapter = new CodeListAdapter(mListView, new int[] {
				R.layout.select_recycle_head_item, R.layout.select_recycle_item },
				mListItems);
		mListView.setAdapter(mAdapter);
		// The main list allows multiple choice and the tag list single choice, and the first tag
		// starts out checked.
		mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mListView.setOnItemClickListener(mItemClickListener);
		mListView.setOnScrollListener(new RecycleScrollListener(this));

		mListLabelView.setAdapter(mTagAdapter);
		mListLabelView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mListLabelView.setItemChecked(0, true);
		mListLabelView.setOnItemClickListener(new TagClickListener(this));
	}

	/**
	 * Nothing is returned here; the tags are bound later in onEvent, from an ExtraMessage whose
	 * data is a List.
	 */
	private void requestClasses() {
		// 加载废品分类的标签数据
		mRecycleLogic.loadRecycleClassTags(mAddressId);
	}

	/**
	 * Rebuilds mSelectedClasses in selection order by looking up each selected id in mClasses. An
	 * id with no matching class is skipped, and the break keeps only the first match.
	 */
	private void syncSelectedClasses() {
		mSelectedClasses.clear();
		for (Long id : mSelectedIds) {
			for (RecycleClass rc : mClasses) {
				if (rc.getId() == id.longValue()) {
					mSelectedClasses.add(rc);
					break;
				}
			}
		}
	}

	/**
	 * Produces exactly the same string as getRecycleClassIds.
	 */
	private String getRecycleKindIds() {
		StringBuilder sb = new StringBuilder();
		RecycleClass rc;
		for (int i = 0; i < mSelectedClasses.size(); i++) {
			rc = mSelectedClasses.get(i);
			sb.append(rc.getId()).append(",");
		}
		return sb.toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		requestClasses();
	}

	public void onEvent(ExtraMessage message) {
		// Only one message code is handled, and only when its data is a List. The rows are bound
		// first, then the bottom panel is made visible and slides in over 700 ms.
		switch (message.getCode()) {
		case 369098775:
			if (message.getData() instanceof List<?>) {
				bindClassTags(message);
				Animation slidein = AnimationUtils.loadAnimation(this,
						R.anim.slide_in_from_bottom);
				slidein.setDuration(700);
				mBottomRecycleView.setVisibility(View.VISIBLE);
				mBottomRecycleView.startAnimation(slidein);
			}
			break;
		}
		
	}

	private void bindClassTags(ExtraMessage message) {
		// Init标签
		View bottomView = LayoutInflater.from(this).inflate(
				R.layout.select_recycle_bottom, null);
		// The footer is the bottom layout, inflated but invisible and non-selectable, so it takes
		// up space at the end of the list without reacting to taps.
		bottomView.setVisibility(View.INVISIBLE);
		mListView.addFooterView(bottomView, null, false);

		int prePosition = 0;
		int preParentPosition = 0;
		// This is an unchecked cast; onEvent only checks that the data is some List.
		mTags = (List<RecycleClassTag>) message.getData();
		// Example: tag 0 with two classes and tag 1 with three give tag 0 a tagId of 0 (row 0 is
		// its header, rows 1 and 2 its classes) and tag 1 a tagId of 3 (row 3 is its header, rows
		// 4 to 6 its classes). Their classes keep tag indexes 0 and 1. Null tags add nothing and
		// do not advance prePosition.
		for (RecycleClassTag t : mTags) {
			if(t != null) {
				// 标签在列表中的位置 = 之前的标签数 + 之前的分类数
				t.setTagId(prePosition + preParentPosition);
				mListItems.add(new HeadItem(this,t));
				// Placeholder for the header row so that mClasses stays aligned with mListItems;
				// its tagId lets the scroll listener map the header to its tag.
				RecycleClass rc = new RecycleClass();
				rc.setTagId(prePosition);
				mClasses.add(rc);
				if(null != t.getClasses()) {
					for (RecycleClass c : t.getClasses()) {
						if(c != null) {
							c.setTagId(prePosition);
							mListItems.add(new BrandItem(this, c, mSelectedIds));
							mClasses.add(c);
							preParentPosition++;
						}
					}
					// prePosition advances once for each non-null tag whether or not it has
					// classes, so it always equals the next tag's index in the tag list.
					prePosition ++;
				}else {
					prePosition ++;
				}
			}
		}

		mAdapter.setItems(mListItems);
		// The adapter is set again after addFooterView so the list wraps it together with the new
		// footer.
		mListView.setAdapter(mAdapter);
		mTagAdapter.addAll(mTags);
		mTagAdapter.notifyDataSetChanged();
	}
}
