/*
 * Shows the goods lines of a single order: name, quantity, price and a thumbnail. The list is
 * passed in and kept, and rows are recycled through a ViewHolder stored in the view tag.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.eintities.OrderEntity;

import java.util.List;

/** 订单列表里一个订单的商品行 (extend_order_goods) */
public class OrderListInnerAdapter extends BaseAdapter {
    /**
     * Held as given, and count and rows follow this list; changes to it show only after
     * notifyDataSetChanged.
     */
    private final List<OrderEntity.OrderListBean.ExtendOrderGoodsBean> goodsList;

    public OrderListInnerAdapter(List<OrderEntity.OrderListBean.ExtendOrderGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_store_inner, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderEntity.OrderListBean.ExtendOrderGoodsBean goods = goodsList.get(position);
        viewHolder.goodsName.setText(goods.getGoods_name());
        viewHolder.goodsNum.setText(goods.getGoods_num());
        viewHolder.salePrice.setText(goods.getGoods_price());
        // An empty or missing image URL shows the placeholder at once; setting it also replaces a
        // picture left on a recycled row.
        if (TextUtils.isEmpty(goods.getGoods_image_url())) {
            viewHolder.goodsImageUrl.setImageResource(R.drawable.placeholder);
        } else {
            // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, and resize(80, 80)
            // decodes to 80 by 80 pixels. Each thumbnail therefore holds about 12,800 bytes (80 x
            // 80 x 2).
            Picasso.with(context).load(goods.getGoods_image_url())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.placeholder)
                    .resize(80, 80).into(viewHolder.goodsImageUrl);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView goodsImageUrl;
        TextView goodsName;
        TextView salePrice;
        TextView goodsNum;

        ViewHolder(View view) {
            goodsImageUrl = view.findViewById(R.id.goods_image_url);
            goodsName = view.findViewById(R.id.goods_name);
            salePrice = view.findViewById(R.id.sale_price);
            goodsNum = view.findViewById(R.id.goods_num);
        }
    }
}
