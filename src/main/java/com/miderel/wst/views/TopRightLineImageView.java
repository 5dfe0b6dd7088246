/*
 * RelativeLayout that frames an image with a 1-pixel gray line along its top and right edges and
 * sizes the image from the screen width and its position index. The first constructor wraps a
 * given ImageView with a given index; the two AttributeSet constructors create an empty ImageView
 * and leave mIndex at 0, which selects the wide size.
 */
package com.miderel.wst.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miderel.wst.R;

public class TopRightLineImageView extends RelativeLayout {
    private ImageView mInnerImageView;
    private String mImageUrl;
    private Context mContext;
    /**
     * Position of the image; values below 2 select the wide size.
     */
    private int mIndex;

    public TopRightLineImageView(Context context, ImageView innerImageView, int index) {
        super(context);
        this.mContext = context;
        this.mInnerImageView = innerImageView;
        this.mIndex = index;
        init(context, null, 0);
    }

    public TopRightLineImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.mInnerImageView = new ImageView(context);
        init(context, attrs, defStyleAttr);
    }

    public TopRightLineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.mInnerImageView = new ImageView(context);
        init(context, attrs, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // The lines are added before the image; the image's margins keep it clear of them.
        View topLine = new View(mContext);
        RelativeLayout.LayoutParams topParams =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        topLine.setBackgroundColor(context.getResources().getColor(R.color.background_gray));
        this.addView(topLine, topParams);
        View rightLine = new View(mContext);
        RelativeLayout.LayoutParams rightParams =
                new RelativeLayout.LayoutParams(1, LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightLine.setBackgroundColor(context.getResources().getColor(R.color.background_gray));
        this.addView(rightLine, rightParams);
        Log.i("mIndex", "===mIndex=mIndex=" + mIndex);
        RelativeLayout.LayoutParams imageParam = null;
        // On a 1080-pixel screen indexes 0 and 1 give 540 x 270, and later ones 270 x 270.
        if(mIndex < 2) {
            imageParam = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 4);
        } else {
            imageParam = new RelativeLayout.LayoutParams(screenWidth / 4, screenWidth / 4);
        }
        // The 1-pixel top and right margins leave the two lines visible next to the image.
        imageParam.setMargins(0,1,1,0);
        mInnerImageView.setLayoutParams(imageParam);
        this.addView(mInnerImageView);
    }
}
