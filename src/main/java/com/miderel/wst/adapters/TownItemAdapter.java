/*
 * Lists goods and opens FarmTownDetailActivity with the goods id and a screen flag when a row is
 * tapped. Data arrives through addData, which merges by goods_id into the adapter's own list
 * instead of replacing it, so a refresh updates rows in place and never removes any. getView binds
 * recycled rows through a ViewHolder and resets everything a previous row may have changed:
 * category visibility, image, prices and click target.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.activities.FarmTownDetailActivity;
import com.miderel.wst.eintities.GoodEntity;

import java.util.ArrayList;
import java.util.List;

/** 小镇/教育 商品列表, 点击进入 FarmTownDetailActivity (flag 区分界面) */
public class TownItemAdapter extends BaseAdapter {
    private List<GoodEntity> mList = new ArrayList<>();
    /**
     * Passed unchanged to the detail screen as the flag extra; the adapter itself does not branch
     * on it.
     */
    private final int mFlag;

    public TownItemAdapter(int flag) {
        this.mFlag = flag;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reserve_good, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final GoodEntity goodEntity = mList.get(position);
        // Visibility is set both ways because a recycled row may still have the category hidden or
        // shown from its previous item.
        if (TextUtils.isEmpty(goodEntity.getGc_name())) {
            viewHolder.gcName.setVisibility(View.GONE);
        } else {
            viewHolder.gcName.setVisibility(View.VISIBLE);
            viewHolder.gcName.setText(goodEntity.getGc_name());
        }
        viewHolder.goodsName.setText(goodEntity.getGoods_name());
        if (TextUtils.isEmpty(goodEntity.getGoods_image_url())) {
            viewHolder.goodsImageUrl.setImageResource(R.drawable.placeholder);
        } else {
            // The image is decoded as a square a quarter of the screen width wide; a 1080-pixel
            // screen gives 270 x 270. centerInside keeps the aspect ratio within that box.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Picasso.with(context).load(goodEntity.getGoods_image_url())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.placeholder)
                    .centerInside()
                    .resize(screenWidth / 4, screenWidth / 4)
                    .into(viewHolder.goodsImageUrl);
        }
        viewHolder.goodsPrice.setText(goodEntity.getGoods_price());
        // OR-ing in the strike-through flag keeps the other paint flags and can be repeated on a
        // recycled row without effect.
        viewHolder.goodsMarketprice.setPaintFlags(viewHolder.goodsMarketprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.goodsMarketprice.setText(goodEntity.getGoods_marketprice());
        // A new listener on each bind replaces the old one and captures this row's goodEntity, so
        // a recycled view opens the item it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FarmTownDetailActivity.class);
                intent.putExtra("goods_id", goodEntity.getGoods_id());
                intent.putExtra("flag", mFlag);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /** Every caller passes true, also on refresh: goods already shown (same goods_id) are replaced, new ones appended. */
    public void addData(List<GoodEntity> list, boolean b) {
        // Example: shown A, B and incoming B2 (same id as B), C give A, B2, C. Duplicates within
        // one batch collapse too, with the later one winning. Each incoming item scans the whole
        // list. A null list changes nothing.
        if (list != null) {
            for (GoodEntity goodEntity : list) {
                int index = indexOf(goodEntity.getGoods_id());
                if (index >= 0) {
                    mList.set(index, goodEntity);
                } else {
                    mList.add(goodEntity);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Compares with TextUtils.equals, which treats two null ids as equal, so goods without an id
     * share one slot; returns -1 when nothing matches.
     */
    private int indexOf(String goods_id) {
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(mList.get(i).getGoods_id(), goods_id)) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder {
        ImageView goodsImageUrl;
        TextView gcName;
        TextView goodsName;
        TextView goodsPrice;
        TextView goodsMarketprice;

        ViewHolder(View view) {
            goodsImageUrl = view.findViewById(R.id.goods_image_url);
            gcName = view.findViewById(R.id.gc_name);
            goodsName = view.findViewById(R.id.goods_name);
            goodsPrice = view.findViewById(R.id.goods_price);
            goodsMarketprice = view.findViewById(R.id.goods_marketprice);
        }
    }
}
