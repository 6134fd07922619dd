/*
 * RelativeLayout base for list rows that each render one data item. setData stores the item and
 * calls the subclass's bindData, and postMessage sends that stored item through an optional
 * Handler, so row actions reach whoever owns the handler. position stays -1 until an adapter
 * assigns it, and the checked state is a plain flag kept for Checkable.
 */
package com.landabex.beike.android.ui.basic.widget2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * 
 * 封装成一个控件，根据数据,控制显示
 *
 */
public abstract class BindableItemView<D> extends RelativeLayout implements Checkable{

	protected Context context;
    protected D data;
    protected int position = -1;
    private Handler handler = null;
	private boolean checked = false;

    public BindableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    
    /**
     * 
     * 通过 Handler 发送带当前数据的消息
     *
     */
    protected void postMessage(int msgId) {
        // Without a handler the message is dropped silently.
        if (handler != null) {
            // send message
            Message message = handler.obtainMessage(msgId, data);
            handler.sendMessage(message);
        }
    }
    
    /**
     * 
     * 这个方法必须被其它类override
     *
     */
    protected abstract void bindData(D d);

    public void setData(D d) {
        this.data = d;
        bindData(d);
    }

    public D getData() {
        return data;
    }
    
    

	@Override
	public Handler getHandler() {
		return handler;
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		if(this.checked!=checked){
			this.checked = checked;
		}
	}
	public void setHandler(Handler handler) {
        this.handler = handler;
    }
	public void setPosition(int pos) {
        this.position = pos;
    }
	@Override
	public void toggle() {
		setClickable(!isChecked());
		
	}
}
