/*
 * Backs a SwipeMenuListView of cart goods rows, one row per GoodsBean. getView fills a reused row
 * from the bean and wires the plus and minus buttons, which keep the quantity between 1 and the
 * stock value and redraw the row total. It also wires the checkbox, which reports the row's
 * quantity and total and records its state by position in map. After a check change, handle checks
 * whether every visible row is ticked and reports the result. Callbacks are registered through the
 * add methods, and map is also exposed as the list view's tag.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.eintities.ShopCarEntity;
import com.miderel.wst.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwipAdapter extends BaseAdapter {
    /**
     * The list is stored as passed, not copied, so changes the caller makes to it show on the next
     * redraw.
     */
    private List<ShopCarEntity.GoodsBean> mGoodItems;
    /**
     * Grows by one checkbox on every getView call, including calls for recycled rows.
     */
    private List<CheckBox> singleStoreItem;
    private IsAllSelectedListner allSelectedListener;
    private AddReduceActionListener addReduceListener;
    private HandleSingleGoodsItemListener handleSingleListener;;
    private SwipeMenuListView swipeMenuListView;
    /**
     * Maps position to checked state. A missing key counts as unchecked because of
     * Boolean.TRUE.equals.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();
    /**
     * Taken from the parent only when a row is inflated, and used later for image loading.
     */
    private Context mContext;
    public SwipAdapter(List<ShopCarEntity.GoodsBean> goodsBeanList,SwipeMenuListView swipeMenuListView) {
        mGoodItems = goodsBeanList;
        // The size is only an initial capacity. The list starts empty.
        singleStoreItem = new ArrayList<>(mGoodItems.size());
        this.swipeMenuListView = swipeMenuListView;
    }

    @Override
    public int getCount() {
        Log.i("getCount",""+mGoodItems.size());
        return mGoodItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mGoodItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
int viewCount = 0;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i("info","==============================="+(viewCount++));
        final ViewHolder holder;

        if (convertView == null) {
            // Recycled rows skip this branch. The holder stored in the tag lets them avoid
            // repeated view lookups.
            mContext = parent.getContext();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_car_store_item,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        singleStoreItem.add(holder.cbSelect);
        final ShopCarEntity.GoodsBean goodsBean = mGoodItems.get(position);
        String goods_num = goodsBean.getGoods_num();
        String goods_price = goodsBean.getGoods_price();
        String goods_image_url = goodsBean.getGoods_image_url();
        // The quantity is parsed as a double and then truncated, so "2.0" becomes 2 and "2.9"
        // becomes 2.
        int goodNum = Double.valueOf(goods_num).intValue();
        final String goods_name = goodsBean.getGoods_name();
        final String cart_id = goodsBean.getCart_id();
        final String goods_storage = goodsBean.getGoods_storage();
        Log.i("info","goods_storage"+goods_storage);
        // goods_storage must be an integer string, or Integer.valueOf throws
        // NumberFormatException.
        final int storage = Integer.valueOf(goods_storage);
        //价格为字符串"null"时按0处理
        if ("null".equals(goods_price)){
            goods_price="0";
        }
        final double goodsPrice = Double.valueOf(goods_price);

        // RGB_565 drops alpha and uses 2 bytes per pixel. The launcher icon shows until the image
        // arrives.
        Picasso.with(mContext)
                .load(goods_image_url)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.ic_launcher)
                .into(holder.goodsImageUrl);

        holder.goodsName.setText(goods_name);
        holder.goodsNum.setText(""+goodNum);
        // Shows the row total, not the unit price. For example, quantity 3 at 12.5 shows "37.5".
        holder.goodsPrice.setText(""+goodNum*goodsPrice);



        holder.ivAddOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the quantity from the text, so earlier clicks on this row are counted.
                int num = Integer.valueOf(holder.goodsNum.getText().toString());
                //storage库存
                if (num+1 == storage){
                    // With storage 5, a click at 4 dims the button and shows 5. A later click at 5
                    // fails the check below and changes nothing.
                    holder.ivAddOne.setAlpha(0.8f);
                }
                if (num<storage){
                    holder.goodsNum.setText(""+(num+1));
                    holder.goodsPrice.setText(""+(goodsPrice*(num+1)));
                    if (addReduceListener != null) {
                        // Passes the new quantity as text, the unit price, true for an increase,
                        // and the row's current check state.
                        addReduceListener.handleAction(""+(num+1), ""+cart_id,goodsPrice,true,holder.cbSelect.isChecked());


                    }
                }
            }
        });
        holder.ivReduceOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.valueOf(holder.goodsNum.getText().toString());
                // The quantity never drops below 1. A click at 1 dims the button and rewrites "1"
                // and the unit price.
                if (num>1){
                    holder.ivReduceOne.setAlpha(1f);
                    holder.goodsNum.setText(""+(num-1));
                    holder.goodsPrice.setText(""+(goodsPrice*(num-1)));
                    if (addReduceListener != null) {
                        addReduceListener.handleAction(""+(num-1),""+cart_id,goodsPrice,false,holder.cbSelect.isChecked());


                    }
                }else {
                    holder.ivReduceOne.setAlpha(0.8f);
                    holder.goodsNum.setText("1");
                    holder.goodsPrice.setText(""+(goodsPrice*(double)1));
                }
            }
        });

        //注意，他会不断调用getView(）方法，必须把listener放在这个里面
        holder.cbSelect.setOnCheckedChangeListener(null);
        // The listener was removed on the line above, so restoring the stored state here does not
        // fire the previous row's listener.
        holder.cbSelect.setChecked(Boolean.TRUE.equals(map.get(position)));
        holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Values come from the displayed text, so they include any plus or minus clicks.
                // The price text is the decimal string written by setText above.
                String priceStr = holder.goodsPrice.getText().toString();
                String numStr  = holder.goodsNum.getText().toString();
                Log.i("cbSelect","=========numStr======"+numStr);

                double total = Double.valueOf(priceStr);
                int num = Integer.valueOf(numStr);
                Log.i("cbSelect","=========totoal======"+total);
                Log.i("cbSelect","=========num======"+num);
                if (handleSingleListener!=null){
                    handleSingleListener.handleSingleGood(buttonView,num,total,cart_id,isChecked);
                }
                // handle reads the checkbox views, which already show the new state, so updating
                // map afterwards does not affect its result.
                handle();
                Log.i("cbSelect","=========id======"+buttonView.getId());
                // position is the one captured when this row was last bound.
                map.put(position,isChecked);
            }
        });

        // The same map object is set as the tag on every call.
        swipeMenuListView.setTag(map);
        return convertView;
    }

    //获得每个商家组各自的选择状况
    public void handle() {
        // Both loops run over the visible child count, so the listener is called count squared
        // times with the same value. For example, 3 rows give 9 calls, and no visible rows give
        // none.
        for (int i = 0; i < swipeMenuListView.getChildCount(); i++) {

            int childCount = swipeMenuListView.getChildCount();
            Log.i("info","childCount"+childCount);

            for (int j = 0;j<childCount;j++){
                boolean allSelected = JudgeStoreAllSelected(swipeMenuListView);
                if (allSelectedListener != null) {
                    allSelectedListener.isAllSelected(allSelected);

                }
            }
        }
    }

    //根据可见子条目的复选框判断是否全部选中
    public boolean JudgeStoreAllSelected(SwipeMenuListView listView){
        // Only visible children are counted. With none, selectNum 0 equals count 0 and the result
        // is true.
        boolean isSingleStoreAllSelected = false;
        //count记录一个商家下的子条目的总数
        int count = listView.getChildCount();
        //selectNum记录已经选择的条目数
        int selectNum = 0;
        for (int i = 0; i < count; i++) {
            // Every child row is expected to contain a cb_select view.
            CheckBox cbGoodDetail  = listView.getChildAt(i).findViewById(R.id.cb_select);
            if (cbGoodDetail.isChecked()){
                selectNum++;
            }
        }
        Log.i("count","count"+selectNum);
        if (selectNum==count){
            isSingleStoreAllSelected = true;
        }
        return isSingleStoreAllSelected;
    }


    /**
     * Null is ignored and the previous listener stays. Each kind holds one listener, and a later
     * one replaces an earlier one.
     */
    public void addHandleSingleGoodsItemListener(HandleSingleGoodsItemListener l) {
        if (l != null) {
            this.handleSingleListener = l;
        }
    }
    public void addisAllSelectedListner(IsAllSelectedListner l) {
        if (l != null) {
            this.allSelectedListener = l;

        }
    }
    public void addActionListener(AddReduceActionListener l) {
        if (l != null) {
            this.addReduceListener = l;

        }
    }


    public interface HandleSingleGoodsItemListener {
        /**
         * total is the displayed row total, num is the displayed quantity, and id is the cart id.
         */
        void handleSingleGood(CompoundButton buttonView, int num, double total, String id, boolean isChecked);
    }

    public interface IsAllSelectedListner {
        void isAllSelected(boolean isSingleStoreAllSelected);
    }
    public interface AddReduceActionListener {
        /**
         * num is the new quantity as text, and price is the unit price, not the row total.
         */
        void handleAction(String num, String id,double price,boolean isAdd, boolean isCurChecked);
    }
    /**
     * The fields are package-private so the binder class can assign them directly.
     */
    static class ViewHolder  {
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.goods_image_url)
        ImageView goodsImageUrl;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.ll_attr)
        LinearLayout llAttr;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.ll_detail)
        LinearLayout llDetail;
        @BindView(R.id.iv_reduce_one)
        ImageView ivReduceOne;
        @BindView(R.id.goods_num)
        TextView goodsNum;
        @BindView(R.id.iv_add_one)
        ImageView ivAddOne;
        @BindView(R.id.btn_delete)
        Button btnDelete;

        ViewHolder(View view) {
            // Fills every annotated field from this row view, and fails if any id is missing from
            // it.
            ButterKnife.bind(this, view);
        }
    }
}
