/*
 * Shows item images in two scrolling columns and opens FilterActivity for the tapped item. init
 * creates a horizontal container with equal-weight left and right columns; addImages sizes each
 * image from the screen width, loads it with Picasso and assigns it to a column by index. Each
 * image gets two listeners: a touch listener that only darkens it while pressed and returns false,
 * and a click listener that launches the filter screen with the item's data. Because the touch
 * listener does not consume events, the view's own click handling still runs after it.
 */
package com.miderel.wst.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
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

import java.util.List;

public class ReserveWaterFull extends ScrollView {
    private String[] imgUrl = {"http://img0.imgtn.bdimg.com/it/u=2609450077,4178219781&fm=21&gp=0.jpg",
            "http://m2.quanjing.com/2m/sps009/4251r-2999.jpg",
            "http://dealer0.autoimg.cn/dl/10982/newsimg/130364690780019046.jpg",
            "http://pic28.nipic.com/20130424/11588775_115415688157_2.jpg"};
    private List<ItemEntity> mItemEntityList;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private Context mContext;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ReserveWaterFull(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs, defStyleAttr);
    }

    public ReserveWaterFull(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs, 0);
    }

    public ReserveWaterFull(Context context) {
        super(context);
        mContext = context;
        init(context, null, 0);
    }

    /**
     * A ScrollView holds one child, so both columns sit inside a horizontal LinearLayout; one
     * shared LayoutParams with width 0 and weight 1 splits the width evenly between them.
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
        LinearLayout.LayoutParams childLinearLayoutParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        leftLayout.setLayoutParams(childLinearLayoutParams);
        rightLayout.setLayoutParams(childLinearLayoutParams);
        leftLayout.setOrientation(LinearLayout.VERTICAL);
        rightLayout.setOrientation(LinearLayout.VERTICAL);
        daddyLayout.addView(leftLayout);
        daddyLayout.addView(rightLayout);
    }

    /**
     * The click listeners capture this list itself and read it at click time; it is not copied.
     */
    public void addImages(final List<ItemEntity> list) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        for(int i = 0 ; i < list.size() ; i ++ ) {
            ImageView view = new ImageView(mContext);
            view.setOnTouchListener(onTouchListener);
            // A final copy of i lets each anonymous listener keep its own index.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.i("onTouch", "onTouch");
                    Intent intent = new Intent(mContext, FilterActivity.class);
                    // FilterActivity gets the RESERVE_TAG flag and the item's data under gc_id.
                    intent.putExtra("flag", Flag.RESERVE_TAG);
                    intent.putExtra("gc_id", list.get(position).getData());
                    mContext.startActivity(intent);
                }
            });
            LinearLayout.LayoutParams params = null;
            // On a 1080-pixel screen image 0 is 540 x 540 and every other image 540 x 270, before
            // the 2-pixel margins.
            if(i == 0) {
                params = new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
            } else {
                params = new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 4);
            }
            params.setMargins(2,2,0,0);
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            String url = list.get(i).getImage();
            Picasso.with(mContext).load(url).placeholder(R.drawable.placeholder).
                    into(view);

            // images 0 and 3 go to the left column, all others to the right
            if(i == 0 || i == 3) {
                // With six items the left column holds 0 then 3 (540 + 270 pixels high), and the
                // right holds 1, 2, 4 and 5 (4 x 270 pixels high).
                leftLayout.addView(view);
            } else {
                rightLayout.addView(view);
            }
        }
    }


    // shifts the RGB channels of the image by the given brightness offset
    private void changeLight(ImageView imageView, int brightness) {
        // Adds brightness to R, G and B with results clamped to 0..255: -30 turns (40, 200, 255)
        // into (10, 170, 225), while 0 gives the identity matrix.
        ColorMatrix matrix = new ColorMatrix();
        matrix.set(new float[] { 1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness, 0, 0, 0, 1, 0 });
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
    /**
     * Set on every image alongside its click listener; it handles only the pressed look.
     */
    public OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.i("onTouch", "onTouch");
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    changeLight((ImageView) v, -30);
                    break;
                case MotionEvent.ACTION_UP:
                    // Release and cancel both restore full brightness; navigation comes from the
                    // click listener, not from here.
                    changeLight((ImageView) v, 0);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    changeLight((ImageView) v, 0);
                    break;
            }
            // Returning false passes each event on to the view's onTouchEvent, which is what fires
            // onClick on a tap.
            return false;
        }
    };
}
