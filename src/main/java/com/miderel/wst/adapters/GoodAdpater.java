/*
 * Shows a list of GoodEntity items as grid cells with image, name, price, sale count and a
 * struck-through market price. Data enters only through addData, which can replace or append to
 * the list before asking the view to redraw. getView reuses cells through the holder, sizes images
 * from the screen width captured on first inflation, and makes each cell open
 * LifeMerchansDetailActivity for its goods id.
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
import com.miderel.wst.activities.LifeMerchansDetailActivity;
import com.miderel.wst.eintities.GoodEntity;

import java.util.ArrayList;
import java.util.List;

public class GoodAdpater extends BaseAdapter {

    private Context mContext;
    /**
     * Filled in when the first cell is inflated and reused for every later image resize.
     */
    private int screenWidth;
    private List<GoodEntity> mList = new ArrayList<>();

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

        ViewHolder viewHolder = null;
        if (convertView == null) {
            mContext = parent.getContext();
            DisplayMetrics displayMetrics = parent.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods, null);
            // Cells fill the grid slot they are given rather than the size from the layout's own
            // root.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
            convertView.setLayoutParams(layoutParams);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final GoodEntity goodEntity = mList.get(position);
        Log.i("info", "marker" + goodEntity.getGoods_marketprice()+"元");
        String goods_image_url = goodEntity.getGoods_image_url();
        Log.i("goods_image_url",goods_image_url);
        Picasso.with(mContext)
                .load(goodEntity.getGoods_image_url())
                .placeholder(R.drawable.placeholder)
                .config(Bitmap.Config.RGB_565)
                .resize(screenWidth / 2-10, screenWidth / 2-10)
                .into(viewHolder.goodsImageUrl);
        viewHolder.goodsName.setText(goodEntity.getGoods_name());
        viewHolder.goodsPrice.setText(goodEntity.getGoods_price());
        viewHolder.goodsSalenum.setText(goodEntity.getGoods_salenum()+"");
        //给市场价格加一个线
        TextPaint paint = viewHolder.tvGoodsMarketprice.getPaint();
        // setFlags replaces all paint flags with anti-aliasing, and the next line adds
        // strike-through, so a reused cell always ends with exactly these two flags.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.tvGoodsMarketprice.setText(goodEntity.getGoods_marketprice());
        Log.i("info","maker" +goodEntity.getGoods_marketprice());
        //设置详情点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LifeMerchansDetailActivity.class);
                // The goods id is sent under the "gc_id" key; the detail screen reads that key.
                intent.putExtra("gc_id",goodEntity.getGoods_id());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * A null list is ignored entirely and no redraw happens. If either flag is true the current
     * items are dropped first, otherwise the new items are appended after them. Example: 10 items
     * plus a list of 5 gives 15, or 5 with isRefresh or isFilter set.
     */
    public void  addData (List<GoodEntity> list,boolean isRefresh,boolean isFilter){
        if(list!=null){
            if (isRefresh) {
                mList.clear();
            }
            if (isFilter) {
                mList.clear();
            }
            mList.addAll(list);
            Log.i("addDate", mList.size() + "");
            Log.i("isRefresh", isRefresh+"" );
            Log.i("isFilter", isFilter+"");
            notifyDataSetChanged();
        }

    }

    static class ViewHolder {
        @BindView(R.id.goods_salenum)
        TextView goodsSalenum;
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
}
