/*
 * Builds a scrolling image grid: a vertical container holds two horizontal rows, addImages loads
 * each item's image with Picasso into a new ImageView placed by its index, and a shared touch
 * listener darkens an image while pressed. On release, the listener opens FilterActivity for items
 * whose type is "goods". Each view stores its index as its tag, and mList keeps a copy of the list
 * so the listener can map that tag back to an item. Every constructor runs init first, which
 * creates the two rows that addImages fills.
 */
package com.miderel.wst.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.activities.FilterActivity;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.eintities.ItemEntity;

import java.util.ArrayList;
import java.util.List;

public class DiscoverWaterFull extends ScrollView {
    private String[] imgUrl = {"http://img0.imgtn.bdimg.com/it/u=2609450077,4178219781&fm=21&gp=0.jpg",
            "http://m2.quanjing.com/2m/sps009/4251r-2999.jpg",
            "http://dealer0.autoimg.cn/dl/10982/newsimg/130364690780019046.jpg",
            "http://pic28.nipic.com/20130424/11588775_115415688157_2.jpg"};
    private LinearLayout topLinear;
    private LinearLayout bottomLinear;
    private Context mContext;
    /**
     * Copy of the last list given to addImages; the touch listener indexes it with each view's
     * tag, so its order must match the order the views were created in.
     */
    private List<ItemEntity> mList;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public DiscoverWaterFull(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs, defStyleAttr);
    }

    public DiscoverWaterFull(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs, 0);
    }

    public DiscoverWaterFull(Context context) {
        super(context);
        mContext = context;
        init(context, null, 0);
    }

    /**
     * Sets up the fixed view tree: this ScrollView gets one vertical child, which holds topLinear
     * above bottomLinear. A ScrollView accepts only a single direct child, so the rows are wrapped
     * rather than added here directly.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        LinearLayout daddyLayout = new LinearLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        daddyLayout.setLayoutParams(params);
        daddyLayout.setOrientation(LinearLayout.VERTICAL);
        this.addView(daddyLayout);

        topLinear = new LinearLayout(context);
        bottomLinear = new LinearLayout(context);
        // One LayoutParams instance serves both rows: full width, height from content, weight 1.
        LinearLayout.LayoutParams childLinearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        topLinear.setLayoutParams(childLinearLayoutParams);
        bottomLinear.setLayoutParams(childLinearLayoutParams);
        topLinear.setOrientation(LinearLayout.HORIZONTAL);
        bottomLinear.setOrientation(LinearLayout.HORIZONTAL);
        daddyLayout.addView(topLinear);
        daddyLayout.addView(bottomLinear);
    }

    public void addImages(List<ItemEntity> list) {
        // Copying into a new ArrayList means later changes to the caller's list do not shift the
        // items the tags point at.
        mList = new ArrayList<ItemEntity>();
        mList.addAll(list);
        // Sizes come from the full display width in pixels, not this view's measured width, so
        // they are known before any layout pass.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        for(int i = 0 ; i < mList.size() ; i ++ ) {
            String url = mList.get(i).getImage();
            ImageView view = new ImageView(mContext);
            // The tag is the item's index in mList, read back on ACTION_UP.
            view.setTag(i);
            view.setOnTouchListener(onTouchListener);
            LinearLayout.LayoutParams params = null;
            // the first two images fill the top row at half width, the rest go below at quarter width
            if(i < 2) {
                // With a 1080-pixel-wide screen the top images are 540 x 270 and the others 270 x
                // 270, before the 2-pixel left and top margins.
                params = new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 4);
            } else {
                params = new LinearLayout.LayoutParams(screenWidth / 4, screenWidth / 4);
            }
            params.setMargins(2,2,0,0);
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // Picasso shows the placeholder drawable until the download finishes; FIT_XY then
            // stretches the picture to the fixed box whatever its aspect ratio.
            Picasso.with(mContext).load(url).placeholder(R.drawable.placeholder).into(
                    view);
            if(i < 2) {
                topLinear.addView(view);
            } else {
                bottomLinear.addView(view);
            }

        }
    }



    // shifts the RGB channels of the image by the given brightness offset
    private void changeLight(ImageView imageView, int brightness) {
        // The 4x5 matrix keeps each channel at weight 1, adds brightness to R, G and B, and leaves
        // alpha unchanged; results clamp to 0..255, so -30 turns (200, 100, 20) into (170, 70, 0)
        // and 0 restores the original colours.
        ColorMatrix matrix = new ColorMatrix();
        matrix.set(new float[] { 1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness, 0, 0, 0, 1, 0 });
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
    /**
     * Returning true consumes every event, so the whole press-and-release cycle is handled here
     * rather than by the view's own click handling.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    changeLight((ImageView) v, -30);
                    break;
                case MotionEvent.ACTION_UP:
                    changeLight((ImageView) v, 0);
                    // Only items whose type equals "goods" navigate; any other item just gets its
                    // brightness restored.
                    int position = (Integer)v.getTag();
                    if(mList.get(position).getType().equals("goods")) {
                        Intent intent = new Intent(mContext, FilterActivity.class);
                        // FilterActivity receives the FARM_TAG flag and the item's data under
                        // gc_id.
                        intent.putExtra("flag", Flag.FARM_TAG);
                        intent.putExtra("gc_id", mList.get(position).getData());
                        mContext.startActivity(intent);
                    }
                    break;

                // A cancelled gesture restores brightness without navigating.
                case MotionEvent.ACTION_CANCEL:
                    changeLight((ImageView) v, 0);
                    break;
            }
            return true;
        }
    };
}
