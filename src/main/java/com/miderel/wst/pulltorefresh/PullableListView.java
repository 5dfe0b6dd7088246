package com.miderel.wst.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/** ListView that tells PullToRefreshLayout when it is scrolled to its top or bottom. */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return atTop(this);
    }

    @Override
    public boolean canPullUp() {
        return atBottom(this);
    }

    /** Whether the list (or grid) is empty or shows its first row whole. */
    static boolean atTop(AbsListView v) {
        if (v.getCount() == 0 || v.getChildCount() == 0) {
            return true;
        }
        return v.getFirstVisiblePosition() == 0 && v.getChildAt(0).getTop() >= v.getPaddingTop();
    }

    /** Whether the list (or grid) is empty or shows its last row whole. */
    static boolean atBottom(AbsListView v) {
        if (v.getCount() == 0 || v.getChildCount() == 0) {
            return true;
        }
        View last = v.getChildAt(v.getChildCount() - 1);
        return v.getLastVisiblePosition() == v.getCount() - 1 && last.getBottom() <= v.getHeight() - v.getPaddingBottom();
    }
}
