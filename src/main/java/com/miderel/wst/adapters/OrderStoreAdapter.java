/*
 * Lists stores, one row per JSON object, each with its name, its goods total and a nested list of
 * its goods drawn by OrderInnerAdapter. getView sums goods_num across the store's goods to get the
 * count shown. addData appends to the held list and triggers a redraw.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderel.wst.R;
import com.miderel.wst.views.ShowAllListView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderStoreAdapter extends BaseAdapter{
    private Context mContext;

    /**
     * The constructor stores the caller's list itself, so addData appends into that same list.
     */
    private List<JSONObject> mStoreList;

    public OrderStoreAdapter(List<JSONObject> mStoreList) {
        this.mStoreList = mStoreList;
    }

    @Override public int getCount() {
        return mStoreList.size();
    }

    @Override public Object getItem(int position) {
        return mStoreList.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            mContext = parent.getContext();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_store, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        JSONObject storeItem = mStoreList.get(position);
        JSONArray goods_list = storeItem.optJSONArray("goods_list");
        // Example: goods_num values "2" and "3" give a count of 5, and a store without a
        // goods_list array counts 0. Each goods_num must parse as an integer, or Integer.valueOf
        // throws NumberFormatException.
        int num = 0;
        if(goods_list != null){
            for(int i = 0;i<goods_list.length();i++){
                String goods_num = goods_list.optJSONObject(i).optString("goods_num");
                num +=Integer.valueOf(goods_num);
            }
        }
        // A missing goods_list becomes an empty array, so the inner adapter gets a count of 0
        // instead of dereferencing null.
        viewHolder.lvShowAll.setAdapter(new OrderInnerAdapter(goods_list != null ? goods_list : new JSONArray()));
        viewHolder.tvNum.setText(""+num);
        String store_name = storeItem.optString("store_name");
        String store_goods_total = storeItem.optString("store_goods_total");
        viewHolder.tvStoreTotal.setText(store_goods_total);
        viewHolder.storeName.setText(store_name);
        return convertView;
    }

    /**
     * Appends without clearing, unlike OrderListAdapter.addData, so repeated calls add up.
     */
    public void addData(List<JSONObject> storeList) {
        mStoreList.addAll(storeList);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.store_name) TextView storeName;
        @BindView(R.id.lv_show_all) ShowAllListView lvShowAll;
        @BindView(R.id.tv_num) TextView tvNum;
        @BindView(R.id.tv_store_total) TextView tvStoreTotal;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
