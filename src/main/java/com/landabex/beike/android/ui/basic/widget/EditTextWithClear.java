/*
 * Wraps the first EditText child declared in layout XML and adds a clear button after it.
 * onFinishInflate finds that field, attaches EditTextWatcher, turns off long-press selection and
 * builds the button. It then rebuilds the children as just the field followed by the button.
 * updateClearVisibility shows the button only while the field holds text, a click on the button
 * runs ClearClickListener, and onDetachedFromWindow undoes the hooks through release. In the
 * layout editor none of this setup runs.
 */
package com.landabex.beike.android.ui.basic.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.AppEnvironment;

/**
 * DESC：输入框，带清除功能
 */
public class EditTextWithClear extends LinearLayout {
    /**
     * Created once per view so that release removes the same watcher instance that onFinishInflate
     * added.
     */
    private final TextWatcher textWatcher = new EditTextWatcher(this);
    /**
     * Package-visible so ClearClickListener can focus it. It is null until onFinishInflate finds
     * an EditText child, and null again after release.
     */
    EditText editText;

    private ImageView clearButton;

    public EditTextWithClear(Context context, final AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode()) {
            return;
        }
    }


    /**
     * Removes the listener, drops the button's click handler and clears the children, so a
     * detached view keeps no hooks. The null checks make a second call harmless.
     */
    private void release() {
        if (editText != null) {
            editText.removeTextChangedListener(textWatcher);
            editText = null;
        }

        if (clearButton != null) {
            clearButton.setOnClickListener(null);
            clearButton = null;
        }

        removeAllViews();
    }

    /**
     * 更新清除按钮可见性
     */
    final void updateClearVisibility() {
        // Does nothing before the field and button exist or after release. Example: text "a" has
        // length 1, so the button becomes VISIBLE; empty text gives GONE, which also gives back
        // the button's space.
        if (editText != null && clearButton != null) {
            String editText_str = editText.getText().toString();
            if (editText_str.length() < 1) {
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 清空编辑内容
     */
    public void clearText() {
        // Setting empty text counts as a text change, so the registered watcher is notified of it
        // too.
        if (editText != null) {
            editText.setText("");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            release();
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }

        // 取第一个 EditText 子控件
        final int childNumber = getChildCount();
        // Only the first EditText is kept. Every other child, EditText or not, is dropped by the
        // removeAllViews below.
        for (int i = 0; i < childNumber; i++) {
            final View childAt = getChildAt(i);
            if (childAt instanceof EditText) {
                editText = (EditText) childAt;
                break;
            }
        }

        if (editText != null) {
            editText.addTextChangedListener(textWatcher);
            int sdkInt = Integer.parseInt(Build.VERSION.SDK);
            // Both branches disable long-press. Only API 11 and up, where
            // setCustomSelectionActionModeCallback exists, also get a SelectionCallback.
            if (sdkInt >= 11) {
                editText.setLongClickable(false);
                editText.setCustomSelectionActionModeCallback(new SelectionCallback(this));
            } else {
                editText.setLongClickable(false);
            }

            clearButton = new ImageView(getContext());
            clearButton.setImageResource(R.drawable.icon_clear);
            // Starts hidden and is only revealed through updateClearVisibility once the field has
            // text.
            clearButton.setVisibility(View.GONE);
            clearButton.setClickable(true);
            clearButton.setOnClickListener(new ClearClickListener(this));

            final LayoutParams clearButtonLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            clearButtonLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            // Adds 10 dp of space on each side, converted to pixels for this screen.
            clearButtonLayoutParams.setMargins(AppEnvironment.dpToPx(10.0F), 0, AppEnvironment.dpToPx(10.0F), 0);
            clearButton.setLayoutParams(clearButtonLayoutParams);

            // The cast works because the field was inflated inside this LinearLayout. Its params
            // are reused so that the field keeps its XML size settings when it is re-added.
            final LayoutParams editTextLayoutParams = (LayoutParams) editText
                    .getLayoutParams();
            editTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;

            // Clearing the children and adding them back fixes the order as field then button,
            // whatever order the XML had.
            removeAllViews();

            editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            addView(editText, editTextLayoutParams);
            addView(clearButton);
        }
    }
}
