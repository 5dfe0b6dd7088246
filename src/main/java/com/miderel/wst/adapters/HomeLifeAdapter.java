/*
 * Builds the home grid of image tiles from a list owned by the caller. Each tile is a bare
 * ImageView, a quarter of the screen width tall, filled from the entry's image URL through
 * Picasso. Clicking a tile whose type is "goods" opens FilterActivity with the FARM_TAG flag and
 * the entry's data as the gc_id extra. Clicks on other types do nothing.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.activities.FilterActivity;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.eintities.ItemEntity;

import java.util.List;

/** 首页 "WP生活" 两列图片格子, 点击 goods 类型进入筛选页 */
public class HomeLifeAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    private final List<ItemEntity> mList;

    public HomeLifeAdapter(List<ItemEntity> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        ImageView imageView;
        if (convertView == null) {
            // Height is screenWidth / 4, so on a 1080-pixel-wide screen each tile is 270 pixels
            // tall; the width follows the grid column.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, screenWidth / 4));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView = (ImageView) convertView;
        }
        final ItemEntity itemEntity = mList.get(position);
        // A null or empty image shows the placeholder drawable instead of asking Picasso to load
        // anything.
        if (TextUtils.isEmpty(itemEntity.getImage())) {
            imageView.setImageResource(R.drawable.placeholder);
        } else {
            Picasso.with(context).load(itemEntity.getImage())
                    .placeholder(R.drawable.placeholder)
                    .into(imageView);
        }
        // A fresh listener is set on every bind, so a recycled tile opens the entry it shows now,
        // not the one it first held.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("goods".equals(itemEntity.getType())) {
                    Intent intent = new Intent(context, FilterActivity.class);
                    intent.putExtra("flag", Flag.FARM_TAG);
                    intent.putExtra("gc_id", itemEntity.getData());
                    context.startActivity(intent);
                }
            }
        });
        return imageView;
    }
}
