/*
 * Shows one row per order entity with its item count, store name, goods amount, state text, a
 * nested list of the order's goods, and up to two action buttons labelled according to the state
 * text. addData replaces the whole list and triggers a redraw. getView then reads from that list
 * and calls showButton to reset and relabel the buttons of each reused row.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderel.wst.R;
import com.miderel.wst.eintities.OrderEntity;
import com.miderel.wst.views.ShowAllListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The adapter owns this list; addData copies entries into it, so later changes to the caller's
     * list are not seen here.
     */
    private List<OrderEntity> orderEntities = new ArrayList<>();
    private final String[] tabStr = {"全部","待付款","待收货","待使用","待评价"};
    private String[] state = {"交易完成","待付款","已取消","",""};
    private final String[] state_values = {"","state_new","state_send","state_notakes","state_noeval"};
    private String state_type;
    public OrderListAdapter(String state_type) {
        this.state_type = state_type;
    }

    @Override public int getCount() {
        return orderEntities.size();
    }

    @Override public Object getItem(int position) {
        return orderEntities.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            mContext = parent.getContext();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_order_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderEntity orderEntity = orderEntities.get(position);
        // Concatenating with an empty string turns the count, and below it the store name, into
        // text; a null store name would show as "null".
        viewHolder.tvNum.setText(""+orderEntity.getGoods_nums());
        viewHolder.storeName.setText(""+orderEntity.getOrder_list().getStore_name());
        viewHolder.tvStoreTotal.setText(orderEntity.getOrder_list().getGoods_amount());
        // A new inner adapter is built on every bind, so a recycled row never keeps the previous
        // order's goods.
        viewHolder.lvShowAll.setAdapter(new OrderListInnerAdapter(orderEntity.getOrder_list().getExtend_order_goods()));
        String state_desc = orderEntity.getOrder_list().getState_desc();
        viewHolder.stateDesc.setText(state_desc);
        showButton(state_desc,viewHolder);
        return convertView;
    }

    /**
     * state_desc must not be null, because equals is called on it. Example: for "待使用" both buttons
     * start visible, action1 is then hidden and action2 reads "使用"; for any text outside the four
     * listed states both buttons are hidden. Each listed state sets the label of every button it
     * leaves visible, so a reused row never shows a stale label.
     */
    private void showButton(String state_desc, ViewHolder viewHolder) {
        // recycled rows may still have buttons hidden from a previous order
        viewHolder.action1.setVisibility(View.VISIBLE);
        viewHolder.action2.setVisibility(View.VISIBLE);
        if (state_desc.equals("待付款")) {
            viewHolder.action2.setText("付款");
            viewHolder.action1.setText("取消订单");
        }
        if (state_desc.equals("待收货")) {
            viewHolder.action2.setText("查看物流");
            viewHolder.action1.setText("确认收货");
        }
        if (state_desc.equals("待使用")) {
            viewHolder.action1.setVisibility(View.GONE);
            viewHolder.action2.setText("使用");
        }
        if (state_desc.equals("待评价")) {
            viewHolder.action2.setText("查看物流");
            viewHolder.action1.setText("评价");
        }
        // Catches every state other than the four above, including empty text. It runs last, and
        // since the four checks test for equality, at most one of them has matched.
        if (!Arrays.asList("待付款", "待收货", "待使用", "待评价").contains(state_desc)) {
            viewHolder.action2.setVisibility(View.GONE);
            viewHolder.action1.setVisibility(View.GONE);
        }
    }

    /**
     * Clears before adding, so each call fully replaces the list instead of appending a page. The
     * argument must be non-null for addAll.
     */
    public void addData(List<OrderEntity> orderEntities) {
        this.orderEntities.clear();
        this.orderEntities.addAll(orderEntities);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.store_name) TextView storeName;
        @BindView(R.id.lv_show_all) ShowAllListView lvShowAll;
        @BindView(R.id.tv_num) TextView tvNum;
        @BindView(R.id.state_desc) TextView stateDesc;
        @BindView(R.id.tv_store_total) TextView tvStoreTotal;
        @BindView(R.id.action1) Button action1;
        @BindView(R.id.action2) Button action2;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
