/*
 * A RelativeLayout banner made of a full-size ViewPager and a horizontal RadioGroup of indicator
 * dots pinned to the bottom centre. setBannerData copies the items, refreshes the adapter and can
 * rebuild the dots. Each page is an ImageView that Picasso loads from the item's image URL. One
 * listener object links the two controls: selecting a page checks its dot, and checking a dot
 * moves the pager to that page.
 */
package com.miderel.wst.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.eintities.ItemEntity;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout {

    private ViewPager viewPager;
    private MyAdapter mAdapter;
    private RadioGroup radioGroup;
    private int mPageSize;
    /**
     * A private copy of the caller's items. Later changes to the caller's list do not reach the
     * pager until setBannerData is called again.
     */
    private ArrayList<ItemEntity> mItems = new ArrayList<>();
    /**
     * Holds the index of the most recently selected page, updated in onPageSelected.
     */
    private int mPosition;

    public BannerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * items must be non-null. Dots are rebuilt only when showPoints is true. Otherwise the old
     * dots stay, or none exist yet.
     */
    public void setBannerData(List<ItemEntity> items, boolean showPoints) {
        mPageSize = items.size();
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
        if (showPoints) {
            showPoints(mItems.size());
        }
    }

    private void showPoints(int num) {
        // Old dots are cleared first, so repeated calls never leave extra dots from an earlier
        // list.
        radioGroup.removeAllViews();
        for (int i = 0; i < num; i++) {
            RadioButton radioButton = new RadioButton(getContext());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 5, 5, 5);
            radioButton.setLayoutParams(params);
            radioButton.setButtonDrawable(R.drawable.selector_radiobutton);
            radioGroup.addView(radioButton);
        }
        // Checking the first dot fires onCheckedChanged, which moves the pager to page 0.
        if (num > 0) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        }
        // The group is attached only on the first call and is added after the pager, so it is
        // drawn on top of the pages.
        if (radioGroup.getParent() == null) {
            addView(radioGroup);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        viewPager = new ViewPager(context);
        radioGroup = new RadioGroup(context);
        LayoutParams vpParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(vpParams);
        LayoutParams rgParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                RelativeLayout.TRUE);
        rgParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        radioGroup.setLayoutParams(rgParams);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        // Only the pager is added here. The dot group joins the layout when showPoints first runs.
        addView(viewPager);
        mAdapter = new MyAdapter();
        viewPager.setAdapter(mAdapter);
        LinkedScrollListener listener = new LinkedScrollListener();
        viewPager.addOnPageChangeListener(listener);
        // The same listener serves both the pager and the dot group, which is how the two stay in
        // step.
        radioGroup.setOnCheckedChangeListener(listener);
    }

    // Keeps the pager and the indicator points in sync
    class LinkedScrollListener extends
            ViewPager.SimpleOnPageChangeListener implements
            RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Scans the dots in order and moves to the first checked one. For example, if dot 2 is
            // checked, the pager moves to page 2. Moving there fires onPageSelected, which
            // re-checks the already checked dot, so the callbacks settle without looping.
            for (int i = 0; i < mItems.size(); i++) {
                RadioButton rb = (RadioButton) group.getChildAt(i);
                if (rb.isChecked()) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The result is null when no dots were built or the position has no dot, which is why
            // the guard below exists.
            RadioButton point = (RadioButton) radioGroup.getChildAt(position);
            if (point != null) {
                point.setChecked(true);
            }
            mPosition = position;
        }
    }

    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Context context = container.getContext();
            ImageView imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the page and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // RGB_565 uses two bytes per pixel instead of four. The placeholder shows while the
            // image loads, and the launcher icon replaces it if the load fails.
            Picasso.with(context).load(mItems.get(position).getImage())
                    .config(Bitmap.Config.RGB_565).placeholder(R.drawable.placeholder)
                    .error(R.drawable.ic_launcher).into(imageView);
            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    public interface OnImageClickedListener {
        void ImageClicked(String url);
    }

    /**
     * Held by setOnImageClickedListener and receives a URL through ImageClicked.
     */
    private OnImageClickedListener mListener;

    public void setOnImageClickedListener(OnImageClickedListener listener) {
        this.mListener = listener;
    }
}
