/*
 * Feeds one ListView row per goods object in a JSON array, showing name, freight, quantity and
 * price as text and loading the image through Picasso at 80 by 80 pixels. getView reuses rows
 * through a ViewHolder kept in the row's tag. Every field is read with optString, so an absent key
 * does not throw.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderInnerAdapter extends BaseAdapter{
    /**
     * Taken from the parent the first time a row is inflated and later handed to Picasso, so it
     * stays null until getView has inflated at least one row.
     */
    private Context mContext;
    private final JSONArray goodsList;

    /**
     * The array is held by reference, so the count and the rows follow whatever it contains when
     * the list draws.
     */
    public OrderInnerAdapter(JSONArray goods_list) {
        this.goodsList = goods_list;
    }

    @Override public int getCount() {
        return goodsList.length();
    }

    @Override public Object getItem(int position) {
        return goodsList.optJSONObject(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            mContext = parent.getContext();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_store_inner, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Every entry must be a JSON object: optJSONObject yields null for anything else, and the
        // reads below need a non-null object.
        JSONObject goodItem = goodsList.optJSONObject(position);
        String goods_name = goodItem.optString("goods_name");
        String goods_image_url = goodItem.optString("goods_image_url");
        String goods_num = goodItem.optString("goods_num");
        String goods_price = goodItem.optString("goods_price");
        String goods_freight = goodItem.optString("goods_freight");
        viewHolder.goodsName.setText(goods_name);
        viewHolder.goodsFreight.setText(goods_freight);
        viewHolder.goodsNum.setText(goods_num);
        viewHolder.salePrice.setText(goods_price);
        // RGB_565 stores each pixel in two bytes with no alpha, half of ARGB_8888, and resize
        // scales the decoded image to 80 by 80 pixels before it is shown.
        Picasso.with(mContext).load(goods_image_url)
                .config(Bitmap.Config.RGB_565)
                .resize(80,80).into(viewHolder.goodImageUrl);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.goods_image_url) ImageView goodImageUrl;
        @BindView(R.id.goods_name) TextView goodsName;
        @BindView(R.id.attr) TextView attr;
        @BindView(R.id.sale_price) TextView salePrice;
        @BindView(R.id.goods_num) TextView goodsNum;
        @BindView(R.id.goods_freight) TextView goodsFreight;



        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
