/*
 * Lays out item images in two columns inside a scroll view. init builds a horizontal container
 * holding left and right vertical columns. addImages places the first item's image as a large
 * square on the left, stacks each later image on the right, and loads all of them through Picasso.
 * Each image carries its index as a tag, and a shared touch listener darkens the pressed image
 * and, on release, picks a target activity from that index alone; of each item, addImages reads
 * only its image URL.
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
import com.miderel.wst.activities.EducationActivity;
import com.miderel.wst.activities.FarmActivity;
import com.miderel.wst.activities.TownActivity;
import com.miderel.wst.eintities.ItemEntity;

import java.util.ArrayList;
import java.util.List;

public class FarmWaterFull extends ScrollView {
    private String[] imgUrl = {"http://img0.imgtn.bdimg.com/it/u=2609450077,4178219781&fm=21&gp=0.jpg",
            "http://m2.quanjing.com/2m/sps009/4251r-2999.jpg",
            "http://dealer0.autoimg.cn/dl/10982/newsimg/130364690780019046.jpg",
            "http://pic28.nipic.com/20130424/11588775_115415688157_2.jpg"};
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private int mLeftMargin = 10, mRightMargin = 10;
    private List<ItemEntity> mList = new ArrayList<ItemEntity>();
    private Context mContext;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public FarmWaterFull(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs, defStyleAttr);
    }

    public FarmWaterFull(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs, 0);
    }

    public FarmWaterFull(Context context) {
        super(context);
        mContext = context;
        init(context, null, 0);
    }

    /**
     * Builds the single child this ScrollView allows: a horizontal LinearLayout holding leftLayout
     * followed by rightLayout.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        LinearLayout daddyLayout = new LinearLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        daddyLayout.setLayoutParams(params);
        daddyLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(daddyLayout);

        leftLayout = new LinearLayout(context);
        rightLayout = new LinearLayout(context);
        // Width 0 with weight 1 makes the two columns share the container's width equally by
        // weight instead of by content; each also gets a 1-pixel margin on every side.
        LinearLayout.LayoutParams leftP = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        LinearLayout.LayoutParams rightP = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        leftP.setMargins(1,1,1,1);
        leftLayout.setLayoutParams(leftP);
        rightP.setMargins(1,1,1,1);
        rightLayout.setLayoutParams(rightP);
        leftLayout.setOrientation(LinearLayout.VERTICAL);
        rightLayout.setOrientation(LinearLayout.VERTICAL);
        daddyLayout.addView(leftLayout);
        daddyLayout.addView(rightLayout);
    }

    public void addImages(List<ItemEntity> list) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The display width in pixels sets every image size, independent of this view's measured
        // width.
        int screenWidth = dm.widthPixels;
        for(int i = 0 ; i < list.size() ; i ++ ) {
            ImageView view = new ImageView(mContext);
            view.setOnTouchListener(onTouchListener);
            LinearLayout.LayoutParams params = null;
            // the first image is a large square on the left, the others stack on the right
            if(i == 0) {
                // On a 1080-pixel screen this is 540 x 540, while each right-hand image is 540 x
                // 270, so two right images match the left square's height apart from margins.
                params = new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
                // Both branches store the same index tag; the listener casts it back to Integer on
                // every event.
                view.setTag(i);
            } else {
                params = new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 4);
                view.setTag(i);
            }
            // The 2-pixel left and top margin leaves a thin gap between neighbouring images.
            params.setMargins(2,2,0,0);
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            String url = list.get(i).getImage();
            // Picasso loads asynchronously; the placeholder shows until then, and FIT_XY stretches
            // the result to the fixed size.
            Picasso.with(mContext).load(url).placeholder(R.drawable.placeholder).into(
                    view);
            if(i == 0) {
                leftLayout.addView(view);
            } else {
                rightLayout.addView(view);
            }
        }
    }

    // shifts the RGB channels of the image by the given brightness offset
    private void changeLight(ImageView imageView, int brightness) {
        // Each row keeps its channel at weight 1 and adds the offset as a constant, clamped to
        // 0..255: -30 darkens a pixel (120, 80, 255) to (90, 50, 225), while 0 restores the
        // original colours; alpha is untouched.
        ColorMatrix matrix = new ColorMatrix();
        matrix.set(new float[] { 1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness, 0, 0, 0, 1, 0 });
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The tag is read before the switch, so every touched view needs an Integer tag, which
            // addImages sets on each image it creates.
            int index = (Integer)v.getTag();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    changeLight((ImageView) v, -30);
                    break;
                case MotionEvent.ACTION_UP:
                    changeLight((ImageView) v, 0);
                    // The intent starts with no component; only index 0, 1 or 2 sets one, mapping
                    // to FarmActivity, TownActivity and EducationActivity respectively.
                    Intent intent = new Intent();
                    if(index == 0) {
                        intent.setClass(mContext, FarmActivity.class);
                    }
                    if(index == 1) {
                        intent.setClass(mContext, TownActivity.class);
                    }
                    if(index == 2) {
                        intent.setClass(mContext, EducationActivity.class);
                    }
                    // For index 3 and above getComponent stays null, so the release only restores
                    // brightness and starts nothing.
                    if(intent.getComponent() != null) {
                        mContext.startActivity(intent);
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    changeLight((ImageView) v, 0);
                    break;
            }
            // Returning true keeps the whole gesture inside this listener.
            return true;
        }
    };
}
