/*
 * Pages over a fixed list of ready-made views. instantiateItem adds the view at a position to the
 * pager and returns that same view as the page key. That is why isViewFromObject compares by
 * identity and destroyItem can cast the key back to a View to remove it.
 */
package com.miderel.wst.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** 首页分类图标的分页适配器, 每页一个 GridView */
public class CatePagerAdapter extends PagerAdapter {
    private final ArrayList<View> mViews;

    public CatePagerAdapter(ArrayList<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
