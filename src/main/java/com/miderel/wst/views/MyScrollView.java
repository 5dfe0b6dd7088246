/*
 * Forwards every scroll change to at most one scroll listener and one bottom listener. Each add
 * method replaces the earlier listener rather than appending to it.
 */
package com.miderel.wst.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** ScrollView that reports scroll changes and whether it has reached the bottom. */
public class MyScrollView extends ScrollView {
    private ScrollListener scrollListener;
    private BottomListener bottomListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public void addBottomListener(BottomListener listener) {
        bottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.handleScroll(l, t, oldl, oldt);
        }
        if (bottomListener != null && getChildCount() > 0) {
            // Bottom means scroll top plus view height reaches the first child's measured height.
            // For example, with child 1500 and height 600, t=900 gives true and t=899 gives false.
            // The result is sent on every scroll, not only when it changes.
            bottomListener.handleBottom(t + getHeight() >= getChildAt(0).getMeasuredHeight());
        }
    }

    public interface ScrollListener {
        void handleScroll(int l, int t, int oldl, int oldt);
    }

    public interface BottomListener {
        void handleBottom(boolean isBottom);
    }
}
