/*
 * Lists PDEntity records, showing each record's state text, amount and add date in a row that is
 * reused through a ViewHolder stored in the view's tag. addData replaces the whole list and
 * refreshes the rows.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderel.wst.R;
import com.miderel.wst.eintities.PDEntity;
import com.miderel.wst.utils.ParseUtils;

import java.util.ArrayList;
import java.util.List;

public class CashItemAdapter extends BaseAdapter {
    /**
     * Owned by the adapter; addData copies entries into it rather than keeping the caller's list.
     */
    private List<PDEntity> recordList = new ArrayList<>();
    private Context mContext;

    @Override
    public int getCount() {
        return recordList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The context is taken from the parent the first time a row is inflated.
            mContext = parent.getContext();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PDEntity pdEntity = recordList.get(position);
        holder.applyState.setText(pdEntity.getPdc_payment_state_text());
        holder.salePrice.setText(pdEntity.getPdc_amount());
        String pdc_add_time = pdEntity.getPdc_add_time();
        // The timestamp is turned into a date string and split on "-". A value a-b-c shows a in
        // year and b-c in monthDay, so a non-empty result needs at least three parts. If the
        // result is empty, both date views are left unchanged.
        String date = ParseUtils.timestamp2Date(pdc_add_time);
        if (!TextUtils.isEmpty(date)) {
            String[] split = date.split("-");
            holder.year.setText(split[0]);
            holder.monthDay.setText(split[1]+"-"+split[2]);
        }
        return convertView;
    }

    public void addData(ArrayList<PDEntity> recordList) {
        // null is ignored and keeps the current rows; any other list replaces them completely.
        if (recordList != null) {
            this.recordList.clear();
            this.recordList.addAll(recordList);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the five row views that ButterKnife fills from the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.year)
        TextView year;
        @BindView(R.id.month_day)
        TextView monthDay;
        @BindView(R.id.store_icon)
        ImageView storeIcon;
        @BindView(R.id.sale_price)
        TextView salePrice;
        @BindView(R.id.apply_state)
        TextView applyState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
