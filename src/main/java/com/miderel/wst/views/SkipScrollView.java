/*
 * ScrollView meant to sit inside another scrolling parent. Its own touch listener, set by all
 * three constructors, asks ancestors not to intercept touches during a gesture and lifts that
 * request on release.
 */
package com.miderel.wst.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class SkipScrollView extends ScrollView {

    public SkipScrollView(Context context) {
        super(context);
        this.setOnTouchListener(touchListener);
    }

    public SkipScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(touchListener);
    }

    public SkipScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnTouchListener(touchListener);
    }
    // keeps parents from intercepting touches until the finger is lifted
    OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {

                case MotionEvent.ACTION_UP:
                    // Only ACTION_UP clears the request; every other action, ACTION_CANCEL
                    // included, goes to the default branch.
                    SkipScrollView.this.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    SkipScrollView.this.requestDisallowInterceptTouchEvent(true);
                    break;
            }

            // Returning false leaves the event to ScrollView, so scrolling still works.
            return false;
        }
    };
}
