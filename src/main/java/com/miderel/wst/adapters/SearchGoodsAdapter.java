/*
 * Shows searched goods in a list. Each row has an image, name, price and struck-through market
 * price. addData fills or replaces the backing list and triggers a redraw. getView recycles rows
 * through a tagged ViewHolder and loads the image with Picasso. A click on a row opens a farm or a
 * life detail screen, depending on the item's is_virtual value.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.activities.FarmTownDetailActivity;
import com.miderel.wst.activities.LifeMerchansDetailActivity;
import com.miderel.wst.eintities.GoodEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 搜索的商品列表的适配器
 */
public class SearchGoodsAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 until addData supplies items.
     */
    private List<GoodEntity> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Set only when a new row is inflated and reused for every image resize.
     */
    private int screenWidth;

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
        // The id is just the position, so it changes when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Context and screen width are captured only on this fresh-inflation path; recycled rows
        // rely on values from an earlier call.
        if (convertView == null) {
            mContext = parent.getContext();
            DisplayMetrics metrics = parent.getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            // Inflating with a null parent drops the layout's own root params, so explicit
            // AbsListView params are set next.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_goods, null);

            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            viewHolder = new ViewHolder(convertView);
            // The holder is stored in the tag so the else branch can reuse its bound views without
            // new lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final GoodEntity goodEntity = mList.get(position);
        String goods_image_url = goodEntity.getGoods_image_url();
        Log.i("goods_image_url", goods_image_url);
        // The thumbnail is a square one third of the screen wide minus 10 px. For example, a width
        // of 1080 gives 1080 / 3 - 10 = 350 px per side. RGB_565 stores two bytes per pixel
        // instead of four.
        Picasso.with(mContext).load(goodEntity.getGoods_image_url())
                .placeholder(R.drawable.ic_launcher)
                .config(Bitmap.Config.RGB_565)
                .resize(screenWidth / 3 - 10, screenWidth / 3 - 10)
                .into(viewHolder.goodsImageUrl);
        viewHolder.goodsName.setText(goodEntity.getGoods_name());
        viewHolder.goodsPrice.setText(goodEntity.getGoods_price());
        TextPaint paint = viewHolder.tvGoodsMarketprice.getPaint();//得到原文字的画
        // setFlags replaces every flag, so a recycled row is reset to anti-alias only and then
        // gets strike-through added back. Swapping these two lines would lose the strike-through.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);//给原文字的画笔设置为抗锯齿
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间线

        viewHolder.tvGoodsMarketprice.setText(goodEntity.getGoods_marketprice());

        final String is_virtual = goodEntity.getIs_virtual();
        final String goods_id = goodEntity.getGoods_id();

        // The listener is replaced on every bind, so a recycled row opens the item now at its
        // position and not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                // Only the string "1" counts as a farm item, which also gets a goods_id extra. Any
                // other value opens the life detail screen.
                if (is_virtual.equals("1")) {//如果是农场的商品
                    intent.putExtra("goods_id", goods_id);
                    intent.setClass(mContext, FarmTownDetailActivity.class);
                } else {//如果是小蜜罐的商品
                    intent.setClass(mContext, LifeMerchansDetailActivity.class);
                }
                // Both targets receive the goods id under the gc_id key.
                intent.putExtra("gc_id", goods_id);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Fields are filled by the generated SearchGoodsAdapter$ViewHolder$$ViewBinder through
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.goods_image_url)
        ImageView goodsImageUrl;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.tv_goods_marketprice)
        TextView tvGoodsMarketprice;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 添加数据
     */
    public void addData(List<GoodEntity> dataBeans, boolean isRefresh, boolean isFilter) {
        // A null list is ignored entirely, with no clear and no redraw.
        if (dataBeans != null) {
            // Either flag empties the list before appending. For example, 10 existing items plus 5
            // new give 5 if isRefresh or isFilter is true, and 15 if both are false.
            if (isRefresh) {
                mList.clear();
            }
            if (isFilter) {
                mList.clear();
            }
            mList.addAll(dataBeans);
            Log.i("addDate", "" + mList.size());
            Log.i("isRefresh", "" + isRefresh);
            Log.i("isFilter", "" + isFilter);
            notifyDataSetChanged();
        }
    }
}
