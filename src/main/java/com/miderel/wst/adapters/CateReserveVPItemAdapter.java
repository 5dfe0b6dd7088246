/*
 * Grid adapter that shows one page of a JSON category array, for use as one page of a paged view.
 * Each instance holds the page size and its page index, and maps every grid position to array
 * index index*pageSize+position. Each cell loads the item's "pic" into an image and shows
 * "gc_name" under it. Touching the image darkens it, and releasing it opens FilterActivity with
 * that item's gc_id. The Context used to start the activity is captured in getView, so touches
 * rely on at least one cell having been inflated.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.activities.FilterActivity;
import com.miderel.wst.constants.Flag;

import org.json.JSONArray;
import org.json.JSONObject;

public class CateReserveVPItemAdapter extends BaseAdapter{

    private Context mContext;

    JSONArray mArray = new JSONArray();
    private String TAG = "CateItemAdapter";
    /**
     * Number of items per page; together with mIndex this selects which slice of mArray this
     * adapter shows.
     */
    private int mPageSize;
    //当前页码
    private int mIndex;

    public CateReserveVPItemAdapter(JSONArray array,int pageSize,int index){
        mArray = array;
        mPageSize = pageSize;
        mIndex = index;

    }

    @Override
    public int getCount() {
        // A full page is shown unless the array ends inside this page. Example: 23 items, page
        // size 10: index 0 gives 23>10, so 10; index 2 gives 23>30 false, so 23-20=3.
        return mArray.length()>(mIndex+1)*mPageSize?mPageSize:
                mArray.length()-mIndex*mPageSize;
    }

    @Override
    public Object getItem(int position) {
        // Converts the page-local position to the global array index, matching getItemId and
        // getView.
        return mArray.optJSONObject(mIndex*mPageSize+position);
    }

    @Override
    public long getItemId(int position) {
        return mIndex*mPageSize+position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // From here on position is the global array index, e.g. page 1 with size 10 turns grid
        // position 3 into array index 13.
        position = position + mIndex*mPageSize;
        final JSONObject nav_class = mArray.optJSONObject(position);
        Log.i("info","=aaa==="+nav_class.toString());
        // optString yields an empty string for a missing key, which is why the name's visibility
        // is checked with isEmpty below.
        String gc_id = nav_class.optString("gc_id");
        String gc_name = nav_class.optString("gc_name");
        String pic = nav_class.optString("pic");
        Log.i("pic",pic);
        ViewHolder viewHolder = null;
        DisplayMetrics displayMetrics = parent.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        if(convertView == null){
            // Stored for the touch listener, which has no other way to reach a Context for
            // startActivity.
            mContext = parent.getContext();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_cate,null);
            viewHolder = new ViewHolder(convertView);
            // Cell width is a fifth of the screen and height three fourteenths, using integer
            // division: on a 1080px screen, 216 wide and 1080/14=77, times 3 = 231 high.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(screenWidth/5,screenWidth/14*3);
            convertView.setLayoutParams(params);
            convertView.setTag(viewHolder);
            viewHolder.ivCate.setOnTouchListener(onTouchListener);
            viewHolder.ivCate.setTag(gc_id);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.ivCate.setOnTouchListener(onTouchListener);
            // The listener and tag are set again on reused cells so a recycled image opens the
            // gc_id of the item now shown, not the one it first held.
            viewHolder.ivCate.setTag(gc_id);
        }

        Picasso.with(parent.getContext())
                .load(pic)
                .placeholder(R.drawable.placeholder)
                .config(Bitmap.Config.RGB_565)
                .error(R.drawable.ic_launcher)
                .into(viewHolder.ivCate);
        //设置每一项的内容
        if(TextUtils.isEmpty(gc_name)){
            viewHolder.tvCateName.setVisibility(View.GONE);
        }else{
            viewHolder.tvCateName.setVisibility(View.VISIBLE);
        }
        // Text is set even when hidden, so a reused cell never keeps the previous item's name.
        viewHolder.tvCateName.setText(gc_name);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_cate)
        ImageView ivCate;
        @BindView(R.id.tv_cate_name)
        TextView tvCateName;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends each object to the same array this page reads from and redraws. The page still shows
     * at most mPageSize items, so extra items only appear here if this page was short.
     */
    public void addData(JSONArray array){
             for (int i = 0;i<array.length();i++) {
                mArray.put(array.optJSONObject(i));
            }
        notifyDataSetChanged();
    }

    /**
     * Builds a 4x5 colour matrix that keeps each channel's scale at 1 and adds brightness to red,
     * green and blue while leaving alpha alone. A value of -30 darkens every pixel by 30 per
     * channel, and 0 is the identity that restores the image.
     */
    private void changeLight(ImageView imageView,int brightness){
        ColorMatrix cmMatrix = new ColorMatrix();
        cmMatrix.set(new float[] { 1, 0, 0, 0,
                brightness, 0, 1, 0, 0, brightness, 0, 0, 1, 0,
                brightness, 0, 0, 0, 1, 0});
        imageView.setColorFilter(new ColorMatrixColorFilter(cmMatrix));
    }

    //定义in view 的触摸事件

    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true below consumes the whole gesture, so the down, up and cancel events
            // all arrive here. Release launches the filter screen wherever the finger lifts, while
            // cancel only undoes the darkening.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    changeLight((ImageView)v,-30);
                    break;
                case MotionEvent.ACTION_UP:
                    changeLight((ImageView)v,0);
                    // The gc_id comes from the view's tag, which getView sets for the item
                    // currently bound to this cell.
                    String gc_id = (String) v.getTag();
                    Intent intent = new Intent(mContext,FilterActivity.class);
                    intent.putExtra("gc_id",gc_id);
                    intent.putExtra("flag",Flag.RESERVE_TAG);
                    mContext.startActivity(intent);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    changeLight((ImageView)v,0);
                    break;
            }
            return true;
        }
    };
}
