/*
 * Edits a free-text remark of up to 60 characters, prefilled from the "remarks" extra, with a row
 * of quick-remark buttons built from a string array. Every button shares one
 * RemarkButtonClickListener, which appends its text to the input. The title bar's save button
 * returns the text through RemarkSaveClickListener.
 */
package com.landabex.beike.android.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.framework.ui.widget.BeikeContentInput;

import java.util.Arrays;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class RemarksActivity extends TitleBarActivity
{
    @Bind(R.id.remarks_edit)
    BeikeContentInput editEditText;
    @Bind(R.id.fast_remark_view)
    FlowLayout        mFastRemarksBtns;

    /**
     * Shared by every quick-remark button; it writes into this activity's editEditText.
     */
    private View.OnClickListener fastRemarkListener = new RemarkButtonClickListener(this);

    private String                      remarks;

    private void initFastRemarks()
    {
        final String[] fastremarks = getResources().getStringArray(R.array.remarks);
        final List<String> list = Arrays.asList(fastremarks);
        for (final String str : list)
        {
            // Each entry gets its own inflated layout. The inner Button carries the text and the
            // listener, while the inflated root is what gets added to the flow layout.
            final View btn = LayoutInflater.from(this).inflate(R.layout.remark_btn, null);
            final Button remarkBtn = (Button) btn.findViewById(R.id.remarks_fast_btn);
            remarkBtn.setText(str);
            mFastRemarksBtns.addView(btn);
            remarkBtn.setOnClickListener(fastRemarkListener);
        }
    }

    private void initRemarksInput()
    {
        remarks = getIntent().getStringExtra("remarks");
        editEditText.setMaxLength(60);
        if (!TextUtils.isEmpty(remarks))
        {
            editEditText.setText(remarks);
            // Puts the cursor after the prefilled text so typing continues at the end.
            editEditText.setSelection(editEditText.getText().toString().length());
        }
    }

    @Override
    public boolean returnToMain()
    {
        setTitle(R.string.home_15);
        setBackButton();
        setRightButton(R.string.save, true, new RemarkSaveClickListener(this));
        return true;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.remark_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initRemarksInput();
        initFastRemarks();
    }

}
