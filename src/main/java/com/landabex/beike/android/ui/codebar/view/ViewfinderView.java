/*
 * Draws the scanning overlay: it clears the scan frame area, draws a frame image over it, and
 * moves a scan-line image down the frame, asking for a redraw about every 10 ms. The frame comes
 * from CameraManager on the first draw that can get one; until then onDraw draws nothing. After
 * that, the frame, its bottom and the canvas size stay fixed for the view's life, and getScanRect
 * returns that same rect.
 */
package com.landabex.beike.android.ui.codebar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.codebar.camera.CameraManager;

/**
 * 扫描条控件;
 */
public final class ViewfinderView extends View {
    /**
     * CLEAR mode erases the covered pixels to transparent instead of painting them, which cuts the
     * frame out of the mask layer.
     */
    private static final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private int scanLineY;
    private int framingRectBottom;

    private Paint paint=new Paint();
    /**
     * Transparent, so the mask layer adds no tint. Any opaque color here would shade the area
     * outside the frame.
     */
    private final int maskColor = getResources().getColor(android.R.color.transparent);

    private Bitmap scanBitmap;
    private Rect scanSrcRect;
    /**
     * Height of the scan-line image, used to center the line on scanLineY.
     */
    private int scanHeight;
    
    private boolean initialized;
    private Rect framingRect;
    private int canvasWidth;
    private int canvasHeight;
    
    private Bitmap frameBitmap;
    private Rect  frameSrcRect;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both bitmaps are decoded once here. Their full bounds are used as source rects, so each
        // image is stretched to fit its target.
        this.scanBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.uikit_scan);
        this.scanSrcRect =  new Rect(0, 0, scanBitmap.getWidth(), scanBitmap.getHeight());
        this.scanHeight = this.scanBitmap.getHeight();
        
        this.frameBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.uikit_scan_frame);
        this.frameSrcRect = new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
    }

    public Rect getScanRect(){
    	return framingRect;
    }
    
    @SuppressLint("DrawAllocation") @Override
    public void onDraw(Canvas canvas) {
    	// While getFramingRect returns null, nothing is drawn and no redraw is posted, so another
    	// invalidate is needed before the view tries again.
    	if (!initialized) {
            this.framingRect = CameraManager.getInstance().getFramingRect();
            if (this.framingRect == null) {
            	return;
            }
            this.initialized = true;
            
            this.scanLineY = framingRect.top;
            this.framingRectBottom = framingRect.bottom;
        	// The canvas size is read only once; if the size changes later, the first values are
        	// kept.
        	this.canvasWidth = canvas.getWidth();
            this.canvasHeight = canvas.getHeight();
        }
     
        paint.setColor(maskColor);
        canvas.drawRect(0, 0,  this.canvasWidth, canvasHeight, paint);
        // The xfermode is reset right after, so the frame and line images draw normally.
        paint.setXfermode(clearXfermode);
        canvas.drawRect(framingRect, paint);
        paint.setXfermode(null);
        
        paint.setColor(Color.BLACK);
        canvas.drawBitmap(this.frameBitmap,this.frameSrcRect, this.framingRect,paint);
        
        // Moves 5 px per frame and wraps to the top at the bottom. Example: a frame from 465 to
        // 1221 takes about 152 steps, at least about 1.5 s at the 10 ms delay.
        scanLineY += 5;
        if (scanLineY >= framingRectBottom) {
        	scanLineY = framingRect.top;
        }
        // The line image is centered on scanLineY at its own height and stretched to the frame's
        // width, so near the top and bottom it reaches past the frame.
        Rect drawLineRect = new Rect(framingRect.left, scanLineY-this.scanHeight/2, framingRect.right,scanLineY+this.scanHeight/2);
        canvas.drawBitmap(this.scanBitmap, this.scanSrcRect, drawLineRect, paint);
        
        // Invalidates only the frame area after 10 ms, which keeps the animation running without
        // redrawing the whole view.
        postInvalidateDelayed(10, framingRect.left, framingRect.top, framingRect.right, framingRect.bottom);
    }
}
