/*
 * Shopping cart list in which each row is a store. Each store row holds a nested SwipeMenuListView
 * of its goods, driven by a new SwipAdapter. Quantity and single-item selection events from that
 * inner adapter are passed on to listeners registered here through the add methods. The inner
 * all-selected state drives the store checkbox. Toggling the store checkbox checks or clears the
 * goods rows that are laid out and reports the state to the RecyleListener. A swipe menu with one
 * delete item reports the chosen goods to the delete listener.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderel.wst.R;
import com.miderel.wst.eintities.ShopCarEntity;
import com.miderel.wst.interfaces.RecyleListener;
import com.miderel.wst.swipemenulistview.SwipeMenu;
import com.miderel.wst.swipemenulistview.SwipeMenuCreator;
import com.miderel.wst.swipemenulistview.SwipeMenuItem;
import com.miderel.wst.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends BaseAdapter {
    /**
     * addData swaps in the caller's own list, so later changes the caller makes to it show here
     * after notifyDataSetChanged.
     */
    List<ShopCarEntity> shopCarArr = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private IsAllSelectedListner allSelectedListener;
    private AddReduceActionListener addReduceListener;
    private DeleteActionListener deleteListener;
    private HandleSingleGoodsItemListener handleSingleListener;
    private RecyleListener recyclelistener;

    @Override
    public int getCount() {
        return shopCarArr.size();
    }

    @Override
    public Object getItem(int i) {
        return shopCarArr.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Nothing is recycled: each call inflates a new store row and builds a new SwipAdapter and
        // swipe menu for it.
        mContext = parent.getContext();
        inflater = LayoutInflater.from(mContext);
        final LinearLayout llStore = (LinearLayout) inflater.inflate(R.layout.item_shop_car, null);
        llStore.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final ShopCarEntity shopCarEntity = shopCarArr.get(position);
        String store_name = shopCarEntity.getStore_name();
        TextView tvStoreName = llStore.findViewById(R.id.store_name);
        tvStoreName.setText(store_name);
        final CheckBox cbStore = llStore.findViewById(R.id.cb_store);
        final List<ShopCarEntity.GoodsBean> goods = shopCarEntity.getGoods();

        final SwipeMenuListView swipeMenuListView = llStore.findViewById(R.id.slv_content);//需要滑动的listview

        final SwipAdapter swipAdapter = new SwipAdapter(goods, swipeMenuListView);
        // Relays quantity changes unchanged to the listener set by addActionListener, so that must
        // be registered before the user can tap add or reduce.
        swipAdapter.addActionListener(new SwipAdapter.AddReduceActionListener() {
            @Override
            public void handleAction(String quantity, String cart_id, double goodsPrice, boolean isAdd, boolean isCurChecked) {
                Log.i("handleAction", "quality" + quantity + "quality" + cart_id);
                addReduceListener.handleAction(quantity, cart_id, goodsPrice, isAdd, isCurChecked);
            }
        });
        swipAdapter.addHandleSingleGoodsItemListener(new SwipAdapter.HandleSingleGoodsItemListener() {
            @Override
            public void handleSingleGood(CompoundButton buttonView, int quantity, double totalPrice, String cart_id, boolean isChecked) {
                // Only forwarded when a listener was registered; otherwise the event is dropped.
                if (handleSingleListener != null) {
                    handleSingleListener.handleSingleGood(buttonView, quantity, totalPrice, cart_id, isChecked);
                }
            }
        });
        // setChecked fires cbStore's change listener once it is attached below and the state
        // actually changes, so this can spread to the goods checkboxes.
        swipAdapter.addisAllSelectedListner(new SwipAdapter.IsAllSelectedListner() {
            @Override
            public void isAllSelected(boolean isAllSelected) {
                Log.i("isAllSelected", "====" + isAllSelected);
                cbStore.setChecked(isAllSelected);
            }
        });

        // Uses the same goods list as swipAdapter, so delete positions from the menu index into
        // the list the rows were built from.
        initMenuListView(swipeMenuListView, shopCarArr.get(position).getGoods(), swipAdapter);//初始化滑动删除的动作

        cbStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking always pushes to the goods rows. Unchecking clears them only when
                // swipAdapter.JudgeStoreAllSelected reports true for this list view.
                if (isChecked || swipAdapter.JudgeStoreAllSelected(swipeMenuListView)) {
                    setStoreItemChecked(isChecked, swipeMenuListView);
                }

                // Both branches send the current state, so recyclelistener must be set through
                // addRecycleListener before any store checkbox changes.
                if (!isChecked) {
                    recyclelistener.handleBoolean(isChecked);
                }
                if (isChecked) {
                    recyclelistener.handleBoolean(isChecked);
                }
            }
        });

        // The adapter is attached only after its listeners and the menu creator are in place.
        swipeMenuListView.setAdapter(swipAdapter);
        swipeMenuListView.setFocusable(true);

        return llStore;
    }

    private void setStoreItemChecked(boolean isChecked, SwipeMenuListView swipeMenuListView) {
        // getChildCount counts only rows currently laid out, so rows off screen are not checked or
        // cleared here.
        int childCount = swipeMenuListView.getChildCount();
        Log.i("childCount", "=====" + childCount);
        for (int i = 0; i < childCount; i++) {
            View childAt = swipeMenuListView.getChildAt(i);
            CheckBox cb = childAt.findViewById(R.id.cb_select);
            cb.setChecked(isChecked);
        }
    }

    public void addRecycleListener(RecyleListener listener) {
        if (listener != null) {
            recyclelistener = listener;
        }
    }

    private void initMenuListView(final SwipeMenuListView swipeMenuListView, final List<ShopCarEntity.GoodsBean> goodsItem, final SwipAdapter swipAdapter) {

        // Each goods row gets a menu with a single delete item, which is why index 0 below is the
        // only handled case.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249,
                        63, 37)));
                // set item width
                deleteItem.setWidth(dp2px(80));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                final String cart_id = goodsItem.get(position).getCart_id();
                String goods_price = goodsItem.get(position).getGoods_price();
                // Double.valueOf and Integer.valueOf below throw NumberFormatException if the
                // price or quantity text is not numeric.
                double goodsPrice = Double.valueOf(goods_price);

                // Quantity and checked state are read from the row's views, not from goodsItem, so
                // they reflect what the user sees.
                View tv = swipeMenuListView.getChildAt(position).findViewById(R.id.goods_num);
                View cb = swipeMenuListView.getChildAt(position).findViewById(R.id.cb_select);
                String numStr = ((TextView) tv).getText().toString();
                int num = Integer.valueOf(numStr);
                Log.i("num", "num" + num);
                Log.i("index", "index" + index);
                Log.i("position", "" + position);
                switch (index) {
                    case 0:
                        Log.i("position", position + "==0");
                        // Passes everything the receiver needs to adjust totals: cart id, unit
                        // price, quantity, whether it was selected, and its position.
                        deleteListener.delete(cart_id, goodsPrice, num, ((CheckBox) cb).isChecked(), position);
                        break;
                }
                return false;
            }
        });

        // set creator
        swipeMenuListView.setMenuCreator(creator);
    }

    public void addData(List<ShopCarEntity> shopCarArr) {
        // A null argument is ignored and keeps the current list and display.
        if (shopCarArr != null) {
            this.shopCarArr = shopCarArr;
            notifyDataSetChanged();
        }
    }

    /**
     * Each registration method ignores null, so an already registered listener is never cleared by
     * passing null.
     */
    public void addisAllSelectedListner(IsAllSelectedListner listener) {
        if (listener != null) {
            this.allSelectedListener = listener;
        }
    }

    public void addDeleteActionListener(DeleteActionListener listener) {
        if (listener != null) {
            this.deleteListener = listener;
        }
    }

    public void addActionListener(AddReduceActionListener listener) {
        if (listener != null) {
            this.addReduceListener = listener;
        }
    }

    public void addHandleSingleGoodsItemListener(HandleSingleGoodsItemListener listener) {
        if (listener != null) {
            this.handleSingleListener = listener;
        }
    }

    /**
     * Callback for whether all goods in a store are selected.
     */
    public interface IsAllSelectedListner {
        void isAllSelected(boolean isAllSelected);
    }

    /**
     * Callback for a quantity change, with its cart id, unit price, direction and current checked
     * state.
     */
    public interface AddReduceActionListener {
        void handleAction(String quantity, String cartid, double goodsPrice, boolean isAdd, boolean isCurChecked);
    }

    public interface DeleteActionListener {
        void delete(String cart_id, double goodsPrice, int num, boolean isChecked, int position);
    }

    public interface HandleSingleGoodsItemListener {
        void handleSingleGood(CompoundButton buttonView, int quantity, double totalPrice, String cart_id, boolean isChecked);
    }

    /**
     * Fields are filled by the generated ShopCarAdapter$GoodItemViewHolder$$ViewBinder when
     * ButterKnife.bind runs.
     */
    class GoodItemViewHolder {
        @BindView(R.id.btn_delete)
        Button btnDelete;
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

        GoodItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Relies on mContext, which is only set in getView, so it works only after at least one row
     * has been built, as it is in the menu creator.
     */
    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, mContext.getResources().getDisplayMetrics());
    }
}
