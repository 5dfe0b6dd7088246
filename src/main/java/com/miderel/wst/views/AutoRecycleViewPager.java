/*
 * A ViewPager that shows a supplied list of ImageViews. With three or more views it reports a
 * practically unbounded page count and maps each position back into the list with a modulo, so
 * paging appears to wrap. A Handler message advances one page every 5000 ms and reschedules
 * itself. A touch-down clears pending ticks, and touch-up or cancel schedules a new one. Detaching
 * remembers whether a tick was pending and clears the queue, and reattaching resumes only in that
 * case.
 */
package com.miderel.wst.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class AutoRecycleViewPager extends ViewPager {

    /**
     * The constructor replaces this with the caller's list, so addViews later clears and refills
     * that same list object.
     */
    private List<View> mImageViews = new ArrayList<>();
    private MyPagerAdapter mPagerAdapter;

    public AutoRecycleViewPager(Context context, List<View> imageViews) {
        super(context);
        this.mContext = context;
        this.mImageViews = imageViews;
        init();
    }

    private void init() {
        mPagerAdapter = new MyPagerAdapter();
        setAdapter(mPagerAdapter);
    }

    public void addViews(List<View> imageViews) {
        mImageViews.clear();
        mImageViews.addAll(imageViews);
        // The adapter re-reads the list size, so adding views can switch the pager between bounded
        // and wrapping mode.
        mPagerAdapter.notifyDataSetChanged();
    }

    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // wraps around only when the pages on either side are other views
            return mImageViews.size() < 3 ? mImageViews.size() : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Log.e("current position =====", "" + position);
            // The modulo maps large positions back into the list. For example, with 4 views,
            // position 9 maps to index 1.
            ImageView iv = (ImageView) mImageViews.get(position % mImageViews.size());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Drops every pending tick, so auto-advance cannot move the page while the finger
                // is down.
                handler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture resumes auto-advance the same way a normal lift does.
                handler.sendEmptyMessageDelayed(0, 5000);
                break;
            case MotionEvent.ACTION_UP:
                // Each lift schedules a single new tick after 5000 ms. The preceding touch-down
                // already cleared older ticks, so they do not pile up.
                handler.sendEmptyMessageDelayed(0, 5000);
                break;
        }
        return super.onTouchEvent(event);
    }

    // Advances one page and schedules the next advance
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // In bounded mode, ViewPager clamps the index, so at the last page this has no visible
            // effect and only the rescheduling continues.
            setCurrentItem(getCurrentItem() + 1, true);
            handler.sendEmptyMessageDelayed(0, 5000);
        }
    };
    private Context mContext;
    private boolean mCycling;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCycling) {
            handler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Must be read before the queue is cleared. Otherwise a pending tick would always be lost
        // and the pager would not resume on reattach.
        mCycling = handler.hasMessages(0);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
    }

}
