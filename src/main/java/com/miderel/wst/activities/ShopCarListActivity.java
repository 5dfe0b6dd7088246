/*
 * Shows the user's shopping cart grouped by store and lets items be ticked, have their quantity
 * changed, be deleted, or be sent to checkout. Every network call goes through WstApi, and its
 * replies arrive in MyHandler. The flags isBuy, isDelete and isModification mark which request is
 * pending, so a success reply either opens checkout, reloads the list or is ignored; otherwise it
 * is parsed and handed to ShopCarAdapter. The adapter's callbacks keep the running totals, the
 * ticked-item map hashMap, and the listChecked and listState records in step. doProcess needs api
 * from findAllViews and shopCarAdapter from setAllListeners.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.adapters.ShopCarAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.ShopCarEntity;
import com.miderel.wst.interfaces.RecyleListener;
import com.miderel.wst.pulltorefresh.PullToRefreshLayout;
import com.miderel.wst.pulltorefresh.PullableListView;
import com.miderel.wst.utils.SharePererenceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopCarListActivity extends BaseActivity implements ShopCarAdapter.AddReduceActionListener, ShopCarAdapter.DeleteActionListener,ShopCarAdapter.HandleSingleGoodsItemListener {



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    @BindView(R.id.plv_content)
    PullableListView plvContent;
    @BindView(R.id.ptrLayout)
    PullToRefreshLayout ptrLayout;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;

    @BindView(R.id.sum_count)
    TextView tvSumCount;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    private WstApi api;
    /**
     * Set just before a request and cleared when its reply arrives. The handler checks them in the
     * order buy, delete, modification.
     */
    private boolean isBuy=false;
    private  boolean isDelete;
    private List<ShopCarEntity> shopList;
    private ShopCarAdapter shopCarAdapter;
    private JSONArray cart_list;
    private  boolean isModification;

    /**
     * Filled by concatStr with "cart_id|num" pairs joined by commas. It is emptied after a failed
     * reply and on return from the order screen.
     */
    private StringBuffer buyStr=new StringBuffer();

    private HashMap<String,Integer> hashMap=new HashMap<>();//存储商品的id值
    private HashMap<CheckBox,Boolean> listChecked=new HashMap<>();//存储checkBox的状态
    private ArrayList<Object[]> listState=new ArrayList<>();//listState[0]存储cb_store,listState[1]存储购买数量，   listStata[2]存储内容总价，listState[3]存储cart_id,listState[4]存储状态
    private String sumMoney;
    /**
     * Running price total and item count of the ticked goods, shown in tvSumMoney and tvSumCount.
     * They are adjusted step by step by the callbacks rather than recomputed from the list.
     */
    private double lastTotal;
    private int lastNum;
    private int sumCount;
    private int is_del;

    @Override
    public void bindView() {
        setContentView(R.layout.activity_shopcar_list);
    }

    @Override
    public void findAllViews() {
        // The handler holds the activity only weakly, so a late reply does not keep a closed
        // screen reachable. It is created here so api exists before doProcess sends the first
        // request.
        api = new WstApi(this, new MyHandler(this));

    }


    /**
     * Receives WstApi results. msg.what selects success or failure, and msg.obj carries the JSON
     * reply or the error text.
     */
    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(ShopCarListActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            ShopCarListActivity mcl = (ShopCarListActivity) mActivity.get();
            super.handleMessage(msg);
            if (mActivity != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject responseObj= (JSONObject) msg.obj;
                        // A buy reply opens OrderActivity with the raw JSON and then unticks
                        // everything. Request code 100 brings the result back to onActivityResult.
                        if (isBuy){
                            isBuy=false;
                            Intent intent=new Intent(ShopCarListActivity.this,OrderActivity.class);
                            intent.putExtra("response",msg.obj.toString());
                            startActivityForResult(intent,100);
                            cbCheckAll.setChecked(false);
                            clearState();
                            break;


                        }
                        // After a delete the whole cart is requested again, so the adapter shows
                        // the server's state.
                        if (isDelete){
                            isDelete=false;
                            mcl.api.myShopCarListRequest(SharePererenceUtils.getLoginKey(ShopCarListActivity.this));
                            break;
                        }
                        // A quantity change reply needs no display work, because handleAction has
                        // already adjusted the totals.
                        if (isModification){
                            isModification=false;
                            break;
                        }
                        // Only the reply to a list request reaches here: the first load or a
                        // reload after a delete.
                        if (!isBuy&&!isDelete&&!isModification){
                            parseData(responseObj);
                            setValue();

                        }
                        break;
                    case ResultConstants.RESULT_FAIL:
                      // On failure the error text is shown and the pending buy string is
                      // discarded, so the next buy tap starts from an empty buffer.
                      showToast(msg.obj.toString());
                        isBuy=false;
                        buyStr.setLength(0);

                        break;
                }
            }

        }
    }

    @Override
    public void setAllListeners() {
         shopCarAdapter = new ShopCarAdapter();
        // Check-all pushes its state to the cb_store of each row the list has laid out.
        // getChildCount counts only the rows currently on screen.
        cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  Log.i("getChildCount",""+plvContent.getChildCount());
                for (int i = 0; i < plvContent.getChildCount(); i++) {
                    CheckBox cb = plvContent.getChildAt(i).findViewById(R.id.cb_store);
                    cb.setChecked(isChecked);

                }
            }
        });
        shopCarAdapter.addActionListener(this);
        shopCarAdapter.addDeleteActionListener(this);
        shopCarAdapter.addisAllSelectedListner(new ShopCarAdapter.IsAllSelectedListner() {
            @Override
            public void isAllSelected(boolean isAllSelected) {



                }

        });
        // After an item's tick changes, check-all is set only if every laid-out row is ticked. For
        // example, 3 rows with 2 ticked gives 2 ≠ 3, so it is cleared. With no rows, 0 == 0 sets
        // it.
        shopCarAdapter.addRecycleListener(new RecyleListener() {
            @Override
            public void handleBoolean(boolean isTrue) {
                int childCount = plvContent.getChildCount();
                Log.i("getChildCount",""+childCount);
                int count=0;
                for (int i = 0; i < childCount; i++) {
                    CheckBox cb = plvContent.getChildAt(i).findViewById(R.id.cb_store);
                    if (cb.isChecked()){
                        count++;

                    }

                }
                if (count==childCount) {

                    cbCheckAll.setChecked(true);

                }else {

                    cbCheckAll.setChecked(false);
                }

            }
        });
        shopCarAdapter.addHandleSingleGoodsItemListener(this);
    }


    @Override
    public void doProcess() {
        // Pull-down and pull-up are disabled, so the list loads here once and reloads only after a
        // delete.
        ptrLayout.setPullDownEnable(false);
        ptrLayout.setPullUpEnable(false);

        plvContent.setAdapter(shopCarAdapter);
        api.myShopCarListRequest(SharePererenceUtils.getLoginKey(this));
    }
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.ll_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;

            case R.id.iv_search:
                startActivity(new Intent(this,SearchActivity.class));
                break;


            case R.id.ll_buy:
            // isBuy is set before the request so the handler routes the reply to checkout.
            isBuy=true;
                concatStr();
                Log.i("buyStr", "buyStr==" + buyStr);

                api.buyRequest(SharePererenceUtils.getLoginKey(this),buyStr.toString(),"1");

                break;
        }
    }





    /**
     * Turns hashMap into the buy string, e.g. {"12"=2, "15"=1} gives "12|2,15|1" in HashMap
     * iteration order. The trailing comma is removed, and an empty map leaves the string empty. It
     * appends to whatever buyStr already holds.
     */
    private void concatStr(){
        Set<String> key=hashMap.keySet();
        Integer num;
        for (Iterator<String> iterator=key.iterator();iterator.hasNext();){
            String cart_id;
            cart_id=iterator.next();
            Log.i("next", cart_id);
            num=hashMap.get(cart_id);
            buyStr.append(cart_id).append("|").append(num).append(",");
        }
        if(!TextUtils.isEmpty(buyStr.toString())){
            buyStr.delete(buyStr.length() - 1, buyStr.length());
        }

    }


    @Override
    public void handleAction(String quantity, String cart_id, double goodsPrice, boolean isAdd,boolean isCurItemChecked) {
        isModification=true;
        api.modificationCarListRequest(SharePererenceUtils.getLoginKey(this), quantity,cart_id);

        if (isCurItemChecked){
            if (isAdd) {
                lastTotal += goodsPrice;
                lastNum += 1;
            } else {
                Log.i("lastTotal","lastTotal"+lastTotal);
                lastTotal -= goodsPrice;
                lastNum -= 1;
                Log.i("goodsPrice", "goodsPrice" + lastTotal);
            }
            tvSumMoney.setText("" + lastTotal);
            tvSumCount.setText("" + lastNum);

        }

    }

    @Override
    public void delete(String cart_id, double goodsPrice, int num, boolean checked,int position) {
        isDelete=true;
        api.deleteCarListRequest(SharePererenceUtils.getLoginKey(this),cart_id);
        hashMap.remove(cart_id);

        if (checked){

            lastTotal-=num*goodsPrice;
            lastNum-=num;
        }
        tvSumMoney.setText(""+lastTotal);
        tvSumCount.setText(""+lastNum);

        recoverState(position,goodsPrice,num);
    }

    /**
     * Walks the listState records before position. For each record saved as ticked, it unticks
     * that checkbox and resets both totals and their labels to zero.
     */
    private void recoverState(int position,double goodsPrice,int num) {
        Object[] objects;
        for (int i = 0; i < listState.size(); i++) {
            if (i==position){
                break;
            }
            objects= listState.get(i);
            Boolean checked = (Boolean) objects[4];
            Log.i("info","position="+i+"==="+checked);
            CheckBox cb= (CheckBox)objects[0];
            if (checked) {//当前项已选中，取消选中并清零总数和总价

                cb.setChecked(false);
                lastNum = 0;
                lastTotal = 0;
                tvSumCount.setText("" + lastNum);
                tvSumMoney.setText("" + lastTotal);

            }

        }
    }



    @Override
    public void handleSingleGood(CompoundButton buttonView, int quantity, double totalPrice, String cart_id, boolean isChecked) {
        if (isChecked) {
            lastTotal += totalPrice;
            lastNum += quantity;
        } else {
            lastTotal -= totalPrice;
            lastNum -= quantity;
        }
        tvSumMoney.setText("" + lastTotal);
        tvSumCount.setText("" + lastNum);
        Log.i("handleSingleGood", "quality======" + quantity+"cart_id======"+cart_id+"isChecked======"+isChecked+"totalPrice======"+totalPrice);
            if (isChecked){
                hashMap.put(cart_id,quantity);
            }else {
                hashMap.remove(cart_id) ;
            }
        listChecked.put((CheckBox)buttonView,isChecked);
        listState.add(new Object[]{buttonView,quantity,totalPrice,cart_id,isChecked});
        Log.i("hashMap", hashMap.toString());
    }
    //清楚购物车状态，以方便回复初始状态
    private void clearState() {
        Set<CheckBox> checkBoxes=listChecked.keySet();
        CheckBox box;
        for (Iterator<CheckBox> iterator=checkBoxes.iterator();iterator.hasNext();){
             box=iterator.next();
             if (box.isChecked()){
                 box.setChecked(false);
             }
        }
        Object[] objects;
        Boolean checked;
        for (int i = 0; i < listState.size(); i++) {
            objects= listState.get(i);
            checked = (Boolean) objects[4];
            if (checked){
                // objects[1] holds the quantity as a boxed Integer, so the int cast unboxes it.
                hashMap.put((String) objects[3],(int)objects[1]);//objects[3]就是cart_id

            }else {
                hashMap.remove((String)objects[3]);
            }
        }



    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("resultCode","====="+resultCode);
        lastTotal=0.0;
        lastNum=0;
        if (resultCode==1){
            tvSumCount.setText("" + lastNum);
            tvSumMoney.setText("" + lastTotal);

        }
        buyStr.delete(0,buyStr.length());

}
    /**
     * Builds a new shopList from datas.cart_list: one ShopCarEntity per store, holding its goods.
     * If datas or cart_list is absent, shopList is left unchanged. Values are kept as strings, and
     * optString gives "" for missing keys.
     */
    private void parseData(JSONObject responseObj) {

        JSONObject dataObj = responseObj.optJSONObject("datas");
        if (dataObj != null) {
            is_del=dataObj.optInt("is_del");
            sumMoney = dataObj.optString("sum");
            dataObj.optInt("cart_count");
            cart_list = dataObj.optJSONArray("cart_list");
            if (cart_list != null) {
                shopList = new ArrayList<>();
                for (int i = 0; i < cart_list.length(); i++) {
                    JSONObject cart_item = cart_list.optJSONObject(i);
                    Log.i("cart_item",""+cart_item.toString());
                    ShopCarEntity shopCarEntity = new ShopCarEntity();
                    shopCarEntity.setStore_id(cart_item.optString("store_id"));
                    shopCarEntity.setStore_name(cart_item.optString("store_name"));
                    JSONArray goods = cart_item.optJSONArray("goods");
                    List<ShopCarEntity.GoodsBean> goodsBeens = new ArrayList<>();
                    // A store whose goods array is missing is still added, but its goods are never
                    // set.
                    if (goods != null) {
                        for (int j = 0; j < goods.length(); j++) {
                            JSONObject goodObj = goods.optJSONObject(j);
                            ShopCarEntity.GoodsBean goodsBean = new ShopCarEntity.GoodsBean();


                            goodsBean.setGoods_id(goodObj.optString("goods_id"));
                            goodsBean.setGoods_image_url(goodObj.optString("goods_image_url"));
                            goodsBean.setGoods_num(goodObj.optString("goods_num"));
                            Log.i("===",""+goodObj.optString("goods_price"));
                            goodsBean.setGoods_price(goodObj.optString("goods_price"));
                            goodsBean.setCart_id(goodObj.optString("cart_id"));
                            goodsBean.setGoods_name(goodObj.optString("goods_name"));
                            goodsBean.setGoods_commonid(goodObj.optString("goods_commonid"));
                            goodsBean.setGoods_storage(goodObj.optString("goods_storage"));
                            goodsBeens.add(goodsBean);
                        }
                        shopCarEntity.setGoods(goodsBeens);
                    }

                    shopList.add(shopCarEntity);

                }
            }
        }

    }

    /**
     * The adapter receives the list only when parsing produced one.
     */
    private void setValue() {
        if (shopList != null) {
            shopCarAdapter.addData(shopList);
        }
    }
}
