/*
 * Lists reservation orders held as ReserveEntity objects. addData swaps in a new list and
 * refreshes. getView fills a recycled row with store, goods, quantity, price and line total.
 * showButton derives the two action buttons from the order's state text. Rows reuse a
 * ButterKnife-bound holder stored as the view's tag.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.eintities.ReserveEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReserveOrderListAdapter extends BaseAdapter {
	private Context mContext;
	private List<ReserveEntity> reserveEntities = new ArrayList<ReserveEntity>();
	private final String[] tabStr = { "全部", "待付款", "待收货", "待使用", "待评价" };

	private String[] state = { "交易完成", "待付款", "已取消", "", "" };

	private final String[] state_values = { "", "state_new", "state_send",


	"state_notakes", "state_noeval" };

    private  String state_type;
	public ReserveOrderListAdapter(String state_type) {
		this.state_type = state_type;
	}

	@Override
	public int getCount() {
		return reserveEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return reserveEntities.get(position);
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_reserve_order_list, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final ReserveEntity orderEntity = reserveEntities.get(position);

		String goods_num = orderEntity.getGoods_num();

		viewHolder.tvNum.setText("" + goods_num);
		viewHolder.storeName.setText("" + orderEntity.getStore_name());

		// Uses the launcher icon both while the image loads and when the URL fails to load.
		Picasso.with(mContext).load(orderEntity.getGoods_image_url())
				.error(R.drawable.ic_launcher)
				.placeholder(R.drawable.ic_launcher).into(viewHolder.goodsImageUrl);

		String goods_price = orderEntity.getGoods_price();

		// goods_num must be an integer string and goods_price a decimal string, otherwise these
		// calls throw.
		int num = Integer.valueOf(goods_num);
		double goodsPrice = Double.valueOf(goods_price);

		// Line total to two decimals: 3 items at "12.5" give "37.50".
		viewHolder.tvStoreTotal.setText(String.format("%.2f", num * goodsPrice));
		viewHolder.goodsName.setText(orderEntity.getGoods_name());
		viewHolder.salePrice.setText(goods_price);
		String state_desc = orderEntity.getOrder_state_text();
		viewHolder.stateDesc.setText(state_desc);
		showButton(state_desc,viewHolder);
		return convertView;
	}

	/**
	 * Maps the state text to button labels. "待付款" shows 取消订单 and 付款, "待收货" shows 确认收货 and 查看物流,
	 * and "待评价" shows 评价 and 查看物流. "待使用" shows only 使用 on action2, and any other text hides both
	 * buttons.
	 */
	private void showButton(String state_desc, ViewHolder viewHolder) {
		// Both buttons are made visible first because a recycled row may have had them hidden by
		// an earlier state.
		viewHolder.action1.setVisibility(View.VISIBLE);
		viewHolder.action2.setVisibility(View.VISIBLE);
		if(state_desc.equals("待付款")){
			viewHolder.action2.setText("付款");
			viewHolder.action1.setText("取消订单");
		}
		if(state_desc.equals("待收货")){
			viewHolder.action2.setText("查看物流");
			viewHolder.action1.setText("确认收货");
		}
		if(state_desc.equals("待使用")){
			// Only action1's visibility changes here, so its text stays from whatever this row
			// showed before.
			viewHolder.action1.setVisibility(View.GONE);
			viewHolder.action2.setText("使用");
		}
		if(state_desc.equals("待评价")){
			viewHolder.action2.setText("查看物流");
			viewHolder.action1.setText("评价");
		}
		// Checked last, so it overrides the visibility resets above for any state outside the four
		// handled ones.
		if(!Arrays.asList("待付款", "待收货", "待使用", "待评价").contains(state_desc)){
			viewHolder.action2.setVisibility(View.GONE);
			viewHolder.action1.setVisibility(View.GONE);
		}


	}

	static class ViewHolder {
		@BindView(R.id.store_name) TextView storeName;
		@BindView(R.id.state_desc) TextView stateDesc;
		@BindView(R.id.goods_image_url) ImageView goodsImageUrl;
		@BindView(R.id.goods_name) TextView goodsName;
		@BindView(R.id.sale_price) TextView salePrice;
		@BindView(R.id.tv_attr_name) TextView tvAttrName;
		@BindView(R.id.attr_value) TextView attrValue;
		@BindView(R.id.goods_num) TextView goodsNum;
		@BindView(R.id.tv_num) TextView tvNum;
		@BindView(R.id.tv_store_total) TextView tvStoreTotal;
		@BindView(R.id.action1) Button action1;
		@BindView(R.id.action2) Button action2;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Replaces the current orders rather than appending to them. A null list is ignored and leaves
	 * the rows as they are.
	 */
	public void addData(List<ReserveEntity> orderEntities) {
		if (orderEntities != null) {
			reserveEntities.clear();
			reserveEntities.addAll(orderEntities);
			notifyDataSetChanged();
		}
	}

}
