/*
 * Shows reservable goods in a list. Each row has an optional category label, a name, an image, a
 * price and a struck-through market price, and tapping a row opens FarmTownDetailActivity with the
 * goods id and the reserve flag. Rows are reused through a ViewHolder kept in the view tag. The
 * context and screen width are captured when a row is first inflated and used for image sizing and
 * the click intent. addData either appends to the list or replaces it, then redraws.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.activities.FarmTownDetailActivity;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.eintities.GoodEntity;

import java.util.ArrayList;
import java.util.List;

public class ReserveGoodsAdapter extends BaseAdapter {
    /**
     * Starts empty and is filled only through addData, so getCount returns 0 until the first call.
     */
    private List<GoodEntity> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Pixel width of the display, read when a row is first inflated. Images are resized to a
     * quarter of it on each side; for example, a width of 1080 gives 270 by 270.
     */
    private int screenWidth;
    private Boolean showIcon;

    @Override public int getCount() {
        return mList.size();
    }

    @Override public Object getItem(int position) {
        return mList.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            mContext = parent.getContext();
            screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_reserve_good, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        final GoodEntity goodEntity = mList.get(position);
        // Both branches set visibility, so a reused row whose previous item hid the label shows it
        // again when the current item has a category.
        if(TextUtils.isEmpty(goodEntity.getGc_name())){
            viewHolder.gcName.setVisibility(View.GONE);
        }else {
            viewHolder.gcName.setVisibility(View.VISIBLE);
            viewHolder.gcName.setText(goodEntity.getGc_name());
        }
        viewHolder.goodsName.setText(goodEntity.getGoods_name());
        Picasso.with(parent.getContext()).load(goodEntity.getGoods_image_url())
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.placeholder)
                .centerInside()
                .resize(screenWidth/4,screenWidth/4)
                .into(viewHolder.goodsImageUrl);
        viewHolder.goodsPrice.setText(goodEntity.getGoods_price());
        // OR-ing keeps the existing paint flags and adds strike-through, so repeating it on a
        // reused row leaves the flags unchanged.
        viewHolder.goodsMarketprice.setPaintFlags(viewHolder.goodsMarketprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.goodsMarketprice.setText(goodEntity.getGoods_marketprice());
        // Each bind replaces the listener, so a recycled row opens the goods at its current
        // position, captured through the final goodEntity.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(mContext, FarmTownDetailActivity.class);
                intent.putExtra("goods_id", goodEntity.getGoods_id());
                intent.putExtra("flag", Flag.RESERVE_TAG);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Null input does nothing, not even a redraw. Either flag clears the list first, giving a full
     * replacement; with both flags false the new items are appended after the current ones.
     */
    public void addData(List<GoodEntity> list, boolean isRefresh,boolean isSort) {
        if(list!=null){
            if(isRefresh){
                mList.clear();
            }
            if(isSort){
                mList.clear();
            }
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        @BindView(R.id.goods_image_url) ImageView goodsImageUrl;
        @BindView(R.id.gc_name) TextView gcName;
        @BindView(R.id.goods_name) TextView goodsName;
        @BindView(R.id.goods_price) TextView goodsPrice;
        @BindView(R.id.goods_marketprice) TextView goodsMarketprice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
