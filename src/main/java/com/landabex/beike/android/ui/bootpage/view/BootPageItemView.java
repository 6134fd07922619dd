/*
 * Renders one boot page: an image bound from a drawable id, plus an enter button. onFinishInflate
 * looks up both children and listens on the button, so setGoIntoBtnVisiable and bindData only work
 * after inflation. A click on the button calls postMessage(1), which BootPageActivity's
 * handleMessage treats as the request to enter the main screen. PageAdapter supplies the handler
 * and the data.
 */
package com.landabex.beike.android.ui.bootpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.widget2.BindableItemView;

public class BootPageItemView extends BindableItemView<Integer> implements
        View.OnClickListener {

    private ImageView pageImage;
    private Button goIntoButton;

    public BootPageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindData(Integer o) {
        // The value is unboxed for setImageResource, so it must be a non-null drawable id.
        pageImage.setImageResource(o);
    }

    @Override
    public void onClick(View v) {
        // Switching on the view id lets this one listener serve several buttons; only the enter
        // button is handled.
        switch (v.getId()) {
        case R.id.bootpage_gointo_btn:
            // 通知进入主页面
            postMessage(1);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pageImage = (ImageView) findViewById(R.id.bootpage_image);
        goIntoButton = (Button)findViewById(R.id.bootpage_gointo_btn);
        goIntoButton.setOnClickListener(this);
    }
    
    public void setGoIntoBtnVisiable(boolean isLatPage){
        // Uses GONE rather than INVISIBLE, so on every page but the last the button takes no
        // space.
        int visiable=View.GONE;
        if(isLatPage){
            visiable=View.VISIBLE;
        }
        else{
            visiable=View.GONE;
        }
        goIntoButton.setVisibility(visiable);
    }

}
