/*
 * Shows one page of a paged grid of category icons: the instance only exposes the slice of
 * mItemEntity at page mIndex, with mPageSize items per page. getView binds each icon and stores
 * its ItemEntity in the image's tag. The shared touch listener darkens the icon while it is
 * pressed and routes on release by the item's type and data. Special items open FilterActivity,
 * keyword items open an activity or switch MainActivity to tab 3. The listener uses context
 * captured by getView, so it relies on a row having been inflated first.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.activities.FarmActivity;
import com.miderel.wst.activities.FilterActivity;
import com.miderel.wst.activities.MainActivity;
import com.miderel.wst.activities.WstActivity;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.eintities.ItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CateItemAdapter extends BaseAdapter {
    private List<ItemEntity> mItemEntity = new ArrayList<>();
    private int mPageSize;
    private int mIndex;
    private String TAG = "CateItemAdapter";
    private Context context;
    private MainActivity activity;

    public CateItemAdapter(List<ItemEntity> itemEntity, int pageSize, int index,
                           MainActivity activity) {
        // The caller's list object is kept, not copied, so addData also appends to that list.
        this.mItemEntity = itemEntity;
        this.mPageSize = pageSize;
        this.mIndex = index;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Items in the page slice: with 10 items and page size 8, page 0 shows 8 and page 1 shows
        // 10 - 8 = 2. With exactly 16 items, page 1 shows 16 - 8 = 8.
        return mItemEntity.size() > (mIndex + 1) * mPageSize ? mPageSize
                : mItemEntity.size() - mIndex * mPageSize;
    }

    @Override
    public Object getItem(int position) {
        // Maps a position within the page to the absolute index in the shared list.
        return mItemEntity.get(mIndex * mPageSize + position);
    }

    @Override
    public long getItemId(int position) {
        return mIndex * mPageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // From here on position is the absolute list index, which is used for the image and the
        // tag.
        position = position + mIndex * mPageSize;
        int screenWidth = parent.getResources().getDisplayMetrics().widthPixels;
        ViewHolder viewHolder;
        if (convertView == null) {
            context = parent.getContext();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cate, null);
            viewHolder = new ViewHolder(convertView);

            // Each cell is a sixth of the screen width wide. Its height uses integer division
            // before multiplying: on a 1080px screen the cell is 180 wide and 1080 / 14 = 77,
            // times 3 = 231 high.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(screenWidth / 6,
                    screenWidth / 14 * 3);
            convertView.setLayoutParams(params);
            convertView.setTag(viewHolder);

            viewHolder.ivCate.setOnTouchListener(onTouchListener);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // The same listener instance is set on new and recycled rows alike, and it tells items
            // apart only by the tag set below.
            viewHolder.ivCate.setOnTouchListener(onTouchListener);
        }
        // the touch listener reads the item from the image's tag
        viewHolder.ivCate.setTag(mItemEntity.get(position));
        // Picasso loads the item's image string as a Uri into the icon.
        Uri image = Uri.parse(mItemEntity.get(position).getImage());
        Picasso.with(context).load(image)
                .into(viewHolder.ivCate);

        // The name view is always hidden, so each cell shows only its image.
        viewHolder.tvCateName.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Appends rather than replaces, but getCount still limits this instance to its own page slice.
     */
    public void addData(List<ItemEntity> itemEntity) {
        mItemEntity.addAll(itemEntity);
        notifyDataSetChanged();
    }

    /**
     * Always returns true, consuming the touch so the view keeps receiving the rest of the
     * gesture. Only ACTION_UP navigates; ACTION_CANCEL just restores the brightness.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Intent intent = new Intent();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    changeLight((ImageView) v, -30);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    changeLight((ImageView) v, 0);
                    break;
                case MotionEvent.ACTION_UP:
                    changeLight((ImageView) v, 0);
                    ItemEntity itemEntity = (ItemEntity) v.getTag();
                    String type = itemEntity.getType();
                    String data = itemEntity.getData();
                    // type and data come from the tagged item and must be non-null for these
                    // equals calls.
                    if (type.equals(Flag.TYPE_SPECIAL)) {
                        intent.setClass(context, FilterActivity.class);
                        intent.putExtra("flag", Flag.RESERVE_TAG);
                        intent.putExtra("gc_id", data);
                        context.startActivity(intent);
                    }
                    if (type.equals(Flag.TYPE_KEYWORD)) {
                        if (data.equals("hdsl")) {
                            intent.setClass(context, WstActivity.class);
                            context.startActivity(intent);
                        }
                        if (data.equals("farm")) {
                            intent.setClass(context, FarmActivity.class);
                            context.startActivity(intent);
                        }
                        if (data.equals("user")) {
                            // Index 3 is used both for the pager page and the radio group child,
                            // so the two must stay in the same order.
                            activity.vpMain.setCurrentItem(3);
                            RadioButton rbMine = (RadioButton) activity.rgMain.getChildAt(3);
                            rbMine.setChecked(true);
                            activity.fragmentMine.updateInfo();
                        }
                    }
                    break;
            }
            return true;
        }
    };

    //给view添加亮度
    private void changeLight(ImageView imageview, int brightness) {
        // Identity color matrix with brightness added to the red, green and blue offsets and alpha
        // left alone. -30 lowers each channel by 30 of 255, and 0 restores the original colors.
        ColorMatrix cMatrix = new ColorMatrix();
        cMatrix.set(new float[]{1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness, 0, 0, 1, 0, brightness, 0, 0, 0, 1, 0});

        imageview.setColorFilter(new ColorMatrixColorFilter(cMatrix));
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
}
