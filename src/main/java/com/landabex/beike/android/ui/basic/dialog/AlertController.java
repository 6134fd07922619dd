/*
 * Holds the parts of a dialog and lays them into the dialog's window: title, message, up to three
 * buttons with listeners, a custom view or list, and extra views. Setters only store values;
 * setTitle is the exception and also updates a title view that is already laid out.
 * installDefaultLayout or installLayout must run after the setters, because it sets the window
 * content and then fills the top, bottom and content panels in that order. The chosen layout must
 * contain every panel and child id looked up here.
 */
package com.landabex.beike.android.ui.basic.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.landabex.beike.android.R;

/**
 * 对话框的 控制器
 *
 *
 */
public class AlertController {
    ListView listView;
    ListAdapter adapter;
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener neutralListener;
    DialogInterface.OnClickListener negativeListener;
    /**
     * Row to mark as checked in the list. The default -1 leaves every row unchecked, because
     * setupContent only checks values above -1.
     */
    int checkedItem = -1;
    final DialogInterface dialogInterface;

    private final Window window;
    private CharSequence title;
    private CharSequence message;
    private TextView titleView;
    private TextView messageView;
    private CharSequence positiveText;
    private Button positiveButton;
    private CharSequence neutralText;
    private Button neutralButton;
    private CharSequence negativeText;
    private Button negativeButton;
    /**
     * Extra views that are appended to the content panel after the message, list or custom view.
     */
    View customViews[];
    private View customView;

    public AlertController(Context context, DialogInterface dialogInterface, Window window) {
        this.dialogInterface = dialogInterface;
        this.window = window;
    }

    /**
     * 布置标题栏，标题非空时显示
     *
     * @param parent 顶部布局
     */
    private void setupTitle(LinearLayout parent) {
        // The title is shown only when it is non-null and not equal to the empty String; otherwise
        // the top panel keeps the visibility its layout gives it. The test is a String equality,
        // so an empty CharSequence of another type counts as non-empty.
        if (title != null && !"".equals(title)) {
            parent.setVisibility(View.VISIBLE);
            titleView = (TextView) parent.findViewById(R.id.title);
            titleView.setText(title);
        }
    }

    /**
     * 布置底部按钮
     * 
     * @param bottomPanel   底部布局
     */
    private void setupButtons(LinearLayout bottomPanel) {
        // Each button with non-null text makes the bottom panel and that button visible. A button
        // without text keeps its layout visibility and gets no listener.
        if (positiveText != null) {
            bottomPanel.setVisibility(View.VISIBLE);

            positiveButton = (Button) bottomPanel.findViewById(R.id.positiveButton);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(new PositiveClickListener(this));
        }

        if (neutralText != null) {
            bottomPanel.setVisibility(View.VISIBLE);
            neutralButton = (Button) bottomPanel.findViewById(R.id.neutralButton);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralText);
            neutralButton.setOnClickListener(new NeutralClickListener(this));
        }

        if (negativeText != null) {
            bottomPanel.setVisibility(View.VISIBLE);
            negativeButton = (Button) bottomPanel.findViewById(R.id.negativeButton);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(new NegativeClickListener(this));
        }

        // Backgrounds and dividers depend on which buttons exist. With all three buttons, both
        // dividers show and negative, neutral and positive get selector_1, the plain selector and
        // selector_2. With negative and positive only, divider 1 shows and they get selector_1 and
        // selector_2. The final else branch only sees a single button or none, and a single button
        // gets selector_3.
        if (positiveText != null && neutralText != null && negativeText != null) {
            bottomPanel.findViewById(R.id.dialog_button_divider_1).setVisibility(View.VISIBLE);
            bottomPanel.findViewById(R.id.dialog_button_divider_2).setVisibility(View.VISIBLE);
            negativeButton.setBackgroundDrawable(negativeButton.getResources().getDrawable(R.drawable.bg_list_selector_1));
            neutralButton.setBackgroundDrawable(neutralButton.getResources().getDrawable(R.drawable.bg_list_selector));
            positiveButton.setBackgroundDrawable(positiveButton.getResources().getDrawable(R.drawable.bg_list_selector_2));
        } else if (negativeText != null && neutralText != null && positiveText == null) {
            bottomPanel.findViewById(R.id.dialog_button_divider_1).setVisibility(View.VISIBLE);
            negativeButton.setBackgroundDrawable(negativeButton.getResources().getDrawable(R.drawable.bg_list_selector_1));
            neutralButton.setBackgroundDrawable(neutralButton.getResources().getDrawable(R.drawable.bg_list_selector_2));
        } else if (negativeText != null && neutralText == null && positiveText != null) {
            bottomPanel.findViewById(R.id.dialog_button_divider_1).setVisibility(View.VISIBLE);
            negativeButton.setBackgroundDrawable(negativeButton.getResources().getDrawable(R.drawable.bg_list_selector_1));
            positiveButton.setBackgroundDrawable(positiveButton.getResources().getDrawable(R.drawable.bg_list_selector_2));
        } else if (negativeText == null && neutralText != null && positiveText != null) {
            bottomPanel.findViewById(R.id.dialog_button_divider_2).setVisibility(View.VISIBLE);
            neutralButton.setBackgroundDrawable(neutralButton.getResources().getDrawable(R.drawable.bg_list_selector_1));
            positiveButton.setBackgroundDrawable(positiveButton.getResources().getDrawable(R.drawable.bg_list_selector_2));
        } else {
            if (negativeButton != null) {
                negativeButton.setBackgroundDrawable(negativeButton.getResources().getDrawable(R.drawable.bg_list_selector_3));
            }
            if (neutralButton != null) {
                neutralButton.setBackgroundDrawable(neutralButton.getResources().getDrawable(R.drawable.bg_list_selector_3));
            }
            if (positiveButton != null) {
                positiveButton.setBackgroundDrawable(positiveButton.getResources().getDrawable(R.drawable.bg_list_selector_3));
            }

        }
    }

    private void setupPanels() {
        // The title, then the buttons, then the content are set up against panels that the
        // installed layout must provide under these ids.
        final LinearLayout topPanel = (LinearLayout) window.findViewById(R.id.topPanel);
        setupTitle(topPanel);
        final LinearLayout buttonPanel = (LinearLayout) window.findViewById(R.id.bottomPanel);
        setupButtons(buttonPanel);
        final LinearLayout customPanel = (LinearLayout) window.findViewById(R.id.contentPanel);
        setupContent(customPanel);
    }

    private void setupContent(LinearLayout contentPanel) {
        final ScrollView scrollPanel = (ScrollView) contentPanel.findViewById(R.id.scrollView);
        // A message is written into the text view inside the content panel's scroll view.
        if (message != null) {
            messageView = (TextView) scrollPanel.findViewById(R.id.message_text);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        if (customView != null) {
            // A custom ListView goes through the list path below. Any other custom view replaces
            // every child of the content panel, so a message placed above is removed along with
            // the scroll view.
            if (customView instanceof ListView) {
                listView = (ListView) customView;
            } else {
                contentPanel.removeAllViews();
                contentPanel.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            }
        }

        if (listView != null) {
            // A null adapter leaves whatever adapter the list view already had.
            if (adapter != null) {
                listView.setAdapter(adapter);
            }

            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
            }

            // The list also replaces all content panel children, which includes a message or a
            // non-list custom view added above.
            contentPanel.removeAllViews();
            contentPanel.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        }

        if (customViews != null) {
            // The loop variable shadows the customView field; each extra view is added after the
            // existing content and fills the parent.
            for (View customView : customViews) {
                contentPanel.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            }
        }
    }

    /**
     * 安装布局
     */
    public void installDefaultLayout() {
        // Always uses dialog_common; installLayout is the variant for a layout chosen by the
        // caller.
        window.setContentView(R.layout.dialog_common);
        setupPanels();
    }

    public void installLayout(int layoutId) {
        window.setContentView(layoutId);
        setupPanels();
    }

    /**
     * 设置自定义视图
     */
    public void setCustomView(View view) {
        customView = view;
    }

    /**
     * Despite its name, the parameter holds the message text.
     */
    public void setMessage(CharSequence title) {
        message = title;
    }

    public void setPositiveButton(CharSequence title, DialogInterface.OnClickListener listener) {
        positiveText = title;
        positiveListener = listener;
    }

    public View getCustomView() {
        return customView;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        // titleView exists only if setupTitle found a non-empty title when the layout was
        // installed; otherwise the new title is only stored and shows on the next install.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        neutralText = text;
        neutralListener = listener;
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
    }
}
