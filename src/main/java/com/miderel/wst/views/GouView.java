/*
 * Custom RelativeLayout whose background colour is set through setColor and which paints a fixed
 * white check mark over that background in onDraw.
 */
package com.miderel.wst.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

public class GouView extends RelativeLayout {
    private int height;
    private int width;
    private int measuredHeight;
    private int measuredWidth;
    public GouView(Context context) {
        super(context);
        init(context);
    }

    public GouView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GouView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Only the one-argument constructor calls this; it runs before any measure or layout pass, so
     * the sizes it reads and logs are 0.
     */
    private void init(Context context) {
        height = this.getHeight();
        width = this.getWidth();
        measuredWidth = this.getMeasuredWidth();
        measuredHeight = this.getMeasuredHeight();
        Log.i("width", "width" + width);
        Log.i("width", "measuredWidth" + measuredWidth);
    }

    /**
     * Giving this layout a background also makes it run its own drawing pass, so the check mark in
     * onDraw appears.
     */
    public void setColor(int color) {
        this.setBackgroundColor(color);
    }
    // draws a white check mark
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint=new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(5);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Two 5-pixel round-capped strokes in unscaled pixels: down from (15,15) to (25,25), then
        // up to (32,15).
        canvas.drawLine(15, 15, 25, 25, paint);
        canvas.drawLine(25, 25, 32, 15, paint);
    }
}
