/*
 * Wraps one scrolling child and turns vertical drags at its top or bottom edge into
 * pull-to-refresh and pull-to-load gestures. dispatchTouchEvent picks a direction once per gesture
 * and sets pullDownY or pullUpY plus the state. onLayout then shifts the child and the two tip
 * TextViews by their difference. Releasing past refreshDist calls onRefresh or onLoadMore, and the
 * layout stays in REFRESHING or LOADING until refreshFinish or loadmoreFinish calls reset.
 */
package com.miderel.wst.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Layout around one Pullable content child: pull down to refresh, pull up to load more. */
public class PullToRefreshLayout extends RelativeLayout {
    /**
     * Result codes for the finish methods, which reset the same way whatever value is passed.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * INIT means idle or pulled short; RELEASE_TO_* means past refreshDist; REFRESHING and LOADING
     * last from release until a finish call.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private OnPullListener onPullListener;
    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;
    private int state = INIT;
    private int pulling = PULL_NONE;
    private float downX;
    private float downY;
    /**
     * Y where the pull was recognised. Distance is measured from here, not from touch-down, so the
     * slop travel is not counted.
     */
    private float pullStartY;
    /**
     * Visible pull distances in pixels, each half the finger travel. onLayout shifts content by
     * pullDownY - pullUpY.
     */
    private float pullDownY;
    private float pullUpY;
    private final float refreshDist;
    private final float touchSlop;
    private View pullableView;
    private TextView headView;
    private TextView footView;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The trigger distance is 60dp. At density 3 that is 180 pixels, which is also the height
        // of each tip view.
        refreshDist = 60 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPullListener(OnPullListener listener) {
        onPullListener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        pullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    /**
     * The result code is ignored: any call returns to INIT with zero offsets, moving the content
     * back to its resting place.
     */
    public void refreshFinish(int refreshResult) {
        reset();
    }

    public void loadmoreFinish(int loadResult) {
        reset();
    }

    private void reset() {
        state = INIT;
        pulling = PULL_NONE;
        pullDownY = 0;
        pullUpY = 0;
        updateViews();
    }

    @Override
    protected void onFinishInflate() {
        // Takes the first Pullable child as content, or else the first child. The tip views are
        // added after this search, so they are never chosen.
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Pullable) {
                pullableView = getChildAt(i);
                break;
            }
        }
        if (pullableView == null && getChildCount() > 0) {
            pullableView = getChildAt(0);
        }
        headView = createTipView();
        footView = createTipView();
        addView(headView);
        addView(footView);
        updateViews();
    }

    private TextView createTipView() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) refreshDist));
        return tv;
    }

    private boolean canPullDown() {
        return pullDownEnable && pullableView instanceof Pullable && ((Pullable) pullableView).canPullDown();
    }

    private boolean canPullUp() {
        return pullUpEnable && pullableView instanceof Pullable && ((Pullable) pullableView).canPullUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                pulling = PULL_NONE;
                // Down is always passed to the children and always reported as handled, so this
                // layout keeps receiving the rest of the gesture even when no child takes it.
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The direction is chosen once per gesture and never while a refresh or load is
                // running.
                if (pulling == PULL_NONE && state != REFRESHING && state != LOADING) {
                    float dy = y - downY;
                    // Only a drag that is mostly vertical and beyond touchSlop counts. For example
                    // dx 5 and dy 20 with a slop of 8 starts a pull if the child allows it.
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(x - downX)) {
                        if (dy > 0 && canPullDown()) {
                            pulling = PULL_DOWN;
                        } else if (dy < 0 && canPullUp()) {
                            pulling = PULL_UP;
                        }
                        if (pulling != PULL_NONE) {
                            pullStartY = y;
                            // Children get a CANCEL so any press or scroll they began ends before
                            // the layout takes over the gesture.
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                    }
                }
                if (pulling == PULL_DOWN) {
                    // Half the finger travel is used. With refreshDist 180, the finger must move
                    // 360 pixels past pullStartY to reach RELEASE_TO_REFRESH. Dragging back above
                    // the start clamps the distance to 0.
                    pullDownY = Math.max(0, (y - pullStartY) / 2);
                    state = pullDownY >= refreshDist ? RELEASE_TO_REFRESH : INIT;
                    updateViews();
                    return true;
                }
                if (pulling == PULL_UP) {
                    pullUpY = Math.max(0, (pullStartY - y) / 2);
                    state = pullUpY >= refreshDist ? RELEASE_TO_LOAD : INIT;
                    updateViews();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing short of refreshDist resets. Releasing past it holds the offset at
                // exactly refreshDist and fires the listener once.
                if (pulling != PULL_NONE) {
                    pulling = PULL_NONE;
                    if (state == RELEASE_TO_REFRESH) {
                        state = REFRESHING;
                        pullDownY = refreshDist;
                        updateViews();
                        if (onPullListener != null) {
                            onPullListener.onRefresh(this);
                        }
                    } else if (state == RELEASE_TO_LOAD) {
                        state = LOADING;
                        pullUpY = refreshDist;
                        updateViews();
                        if (onPullListener != null) {
                            onPullListener.onLoadMore(this);
                        }
                    } else {
                        reset();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void updateViews() {
        if (headView != null) {
            // headView is null until inflation finishes. footView is created together with it, so
            // this one check covers both.
            headView.setText(state == REFRESHING ? "正在刷新..." : state == RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
            footView.setText(state == LOADING ? "正在加载..." : state == RELEASE_TO_LOAD ? "释放立即加载" : "上拉加载更多");
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pullableView == null || headView == null) {
            return;
        }
        // A positive offset moves everything down for a pull-down and a negative one moves it up
        // for a pull-up; for example pullUpY 90 gives -90.
        int offset = (int) (pullDownY - pullUpY);
        int left = pullableView.getLeft();
        int right = pullableView.getRight();
        int top = pullableView.getTop() + offset;
        int bottom = pullableView.getBottom() + offset;
        pullableView.layout(left, top, right, bottom);
        // The head sits just above the shifted content and the foot just below it, so they come
        // into view as the content moves.
        headView.layout(left, top - headView.getMeasuredHeight(), right, top);
        footView.layout(left, bottom, right, bottom + footView.getMeasuredHeight());
    }

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
