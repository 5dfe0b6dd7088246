/*
 * Shows one goods item's details and lets the user favorite it, add it to the cart or buy it. The
 * goods id comes from the intent and must be set before the detail request or the detail tab uses
 * it. Every request goes through WstApi, whose replies arrive on MyHandler. All successful replies
 * share one RESULT_OK path, so the flags isAddShopCar, isBuyDirectly, isAddLike and isDelLike
 * record which request is pending. The handler then knows whether to parse and display detail
 * data, open the cart, open the order screen or update the favorite state. A bottom dialog built
 * from the parsed spec data sets the quantity that the cart and buy requests send.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.Constant;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.GoodsCommentListItem;
import com.miderel.wst.eintities.GoodsInfo;
import com.miderel.wst.eintities.ItemEntity;
import com.miderel.wst.utils.SharePererenceUtils;
import com.miderel.wst.views.BannerView;
import com.miderel.wst.views.MyScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LifeMerchansDetailActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.rb_detail)
    RadioButton rbDetail;
    @BindView(R.id.rg_detail_param)
    RadioGroup rgDetailParam;
    @BindView(R.id.rb_attr)
    RadioButton rbAttr;
    @BindView(R.id.ll_cate)
    LinearLayout llCate;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_comment_body)
    TextView tvCommentBody;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_comment_top)
    LinearLayout llCommentTop;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.video_below)
    View videoBelow;
    @BindView(R.id.web_video)
    WebView webVideo;
    @BindView(R.id.add_shop_car)
    TextView addShopCar;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.store_icon)
    ImageView storeIcon;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.go_store)
    TextView goStore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.iv_dianpu)
    ImageView ivDianpu;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.banner_detail)
    BannerView bannerDetail;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_jingle)
    TextView goodsJingle;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.tv_goods_marketprice)
    TextView tvGoodsMarketprice;
    @BindView(R.id.goods_salenum)
    TextView goodsSalenum;
    @BindView(R.id.area_name)
    TextView areaName;
    @BindView(R.id.goods_explain)
    TextView goodsExplain;
    @BindView(R.id.goods_shuoming)
    TextView goodsShuoming;
    @BindView(R.id.ll_goods_attr)
    LinearLayout llGoodsAttr;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.shop_car)
    ImageView shopCar;
    @BindView(R.id.sdv_bottom)
    ImageView sdvBottom;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    @BindView(R.id.ll_add_like)
    LinearLayout llAddLike;
    @BindView(R.id.tv_add_like)
    TextView tvAddLike;
    @BindView(R.id.sv_content)
    MyScrollView svContent;

    /**
     * Banner entries; parseData fills this with a single entry built from the reply's goods_image.
     */
    private ArrayList<ItemEntity> items;
    private GoodsInfo goodsInfo;
    private JSONObject store_info;
    private JSONObject goods_hair_info;
    private ArrayList<GoodsCommentListItem> goodsCommentList;
    /**
     * Drives the comment count in setValue and is passed as a string to CommentListActivity when
     * the comment header is tapped.
     */
    private JSONArray goods_eval_list;
    private WstApi api;
    private String store_id;
    /**
     * Taken from the detail reply and changed by favorite replies; it decides whether tapping the
     * favorite area sends a delete or an add request.
     */
    private boolean is_favorate;

    /**
     * attrName holds spec_name keys and attrValue their display texts, in the same order;
     * showCateDialog pairs index i of attrValue with index i of att2Obj, so it relies on
     * spec_value listing its groups in the same order and count as spec_name.
     */
    private List<String> attrName,attrValue;
    private List<JSONObject> att2Obj;
    private ArrayList<String> attrKey;//属性名
    private ArrayList<JSONObject> attrKeyValue;//属性值 集合
    /**
     * Each flag is true only while its favorite request is pending, so MyHandler can tell that
     * reply apart from a detail reply.
     */
    private boolean isAddLike,isDelLike;
    private int gc_id;
    /**
     * Assigned only when the quantity dialog is shown, so they are null until showCateDialog has
     * run once.
     */
    private ImageView ivReduceOne;
    private ImageView ivAddOne;

    @Override
    public void bindView() {
        setContentView(R.layout.activity_life_merchanse_detail);
        // The goods id travels under the extra key "gc_id"; if the extra is missing, goods_id
        // stays null and later requests carry that null.
        String goods_id = getIntent().getStringExtra("gc_id");
        if (goods_id!=null) {
            this.goods_id=goods_id;
            Log.i("goods_id",goods_id+"");
        }
    }

    @Override
    public void findAllViews() {
        // The api posts every result to this handler, which is the only place replies are
        // processed.
        api = new WstApi(this, new MyHandler(this));
        //获取屏幕宽度
        screenWidth = getResources().getDisplayMetrics().widthPixels;

    }
    private int screenWidth ;
    @Override
    public void setAllListeners() {
        svContent.addScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void handleScroll(int l, int t, int oldl, int oldt) {
                // The button appears after scrolling 1.5 screen widths, e.g. on a 1080 px wide
                // screen once the top offset reaches 1620 px.
                if (t>= (int)(1.5*screenWidth)){
                    ivToTop.setVisibility(View.VISIBLE);
                }else {
                    ivToTop.setVisibility(View.GONE);
                }
            }
        });
        rgDetailParam.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.rb_detail:
                        webVideo.setVisibility(View.VISIBLE);
                        llGoodsAttr.setVisibility(View.GONE);
                        //加载商品详情页
                        webVideo.loadUrl(String.format(Constant.server() + "?act=wsdlm&op=show_goods&goods_id=%s&tokenapp=YOUR_APP_TOKEN",goods_id));
                        // The height is only logged.
                        int contentHeight = webVideo.getContentHeight();
                        Log.i("info","==contentHeight==="+contentHeight);
                        break;
                    case R.id.rb_attr:
                        webVideo.setVisibility(View.GONE);
                        llGoodsAttr.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Checking the detail tab after the listener is set lets the listener load the detail page
        // when the check state changes.
        rbDetail.setChecked(true);
    }

    private String goods_id;
    @Override
    @OnClick({2131493068, 2131493069, 2131493033, 2131493034, 2131493035, 2131492979, 2131492980, 2131493041,
            2131493042, 2131492953, 2131492976, 2131493004, 2131492972, 2131493078, 2131493079})
    public void onClick(View view) {
        // One Intent is shared by every case that starts another screen; each case sets its own
        // target class.
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_comment_top:
                intent.setClass(this,CommentListActivity.class);
                // An empty string is sent when there are no evaluations, so the receiving screen
                // always finds the extra.
                if (goods_eval_list==null){
                    intent.putExtra("goods_eval_list","");
                }else {
                    intent.putExtra("goods_eval_list",goods_eval_list.toString());
                }
                startActivity(intent);
                break;
            case R.id.add_shop_car:
                addMerchandiseToShopCar();
                break;
            case R.id.tv_buy_now:
            // The buy button in the quantity dialog takes the same path as the bottom-bar buy
            // button.
            case R.id.dialog_buy_now:
                buyDirectly();
                break;
            case R.id.ll_cate:
                showCateDialog();
                break;
            case R.id.iv_to_top:
                svContent.smoothScrollTo(0,0);
                break;
            case R.id.go_store:
                intent.setClass(this,StoreDetailActivity.class);
                intent.putExtra("store_id",store_id);
                // The store screen opens from this button only after a detail reply has set
                // store_id.
                if (store_id!=null){
                    startActivity(intent);
                }
                break;
            case R.id.ll_store:
                intent.setClass(this,StoreDetailActivity.class);
                intent.putExtra("store_id",store_id);
                startActivity(intent);
                break;
            case R.id.ll_add_like:
                Log.i("loginKey","loginKey2222222222222222");
                addMerchandiseToFavoritesList();
                break;
            case R.id.iv_reduce_one:
                // The quantity never drops below 1: at 1 the minus button is disabled instead of
                // decrementing, e.g. 2 becomes 1 on one tap and the next tap just disables the
                // button.
                if (curCount==1){
                    ivReduceOne.setEnabled(false);
                }else {
                    ivReduceOne.setEnabled(true);
                    curCount--;
                    tvBuyCount.setText(""+curCount);
                }
                break;
            case R.id.iv_add_one:
                // Any increase re-enables the minus button that may have been disabled at 1.
                ivReduceOne.setEnabled(true);
                curCount++;
                tvBuyCount.setText(""+curCount);
                break;
            case R.id.dialog_shopcar:
                addMerchandiseToShopCar();
                break;
        }
    }
    private boolean isAddShopCar=false;
    /**
     * curCount is a field, so the chosen quantity survives closing and reopening the dialog and is
     * read by both the buy and cart requests.
     */
    private int curCount=1;
    private boolean isBuyDirectly=false;

    /**
     * Sends the item as "goods_id|count", e.g. goods 100 with quantity 3 becomes "100|3"; the flag
     * makes MyHandler forward the reply to OrderActivity.
     */
    private void buyDirectly() {
        if (isLogin()){
            isBuyDirectly=true;
            api.buyRequest(SharePererenceUtils.getLoginKey(this),goods_id+"|"+curCount,"");
        }
    }

    private void addMerchandiseToShopCar() {
        if (isLogin()){
            isAddShopCar=true;
            // The goods string always ends in "|1" while the chosen count goes as a separate
            // argument, e.g. "100|1" with 3; the toast is shown at once, before any reply arrives.
            api.addShopCarRequest(goods_id+"|1",curCount,SharePererenceUtils.getLoginKey(this));
            showToast("去购物车");
        }
    }

    /**
     * Without a login key this opens the login screen and sends nothing; otherwise it removes or
     * adds the favorite according to is_favorate and sets the matching pending flag.
     */
    private void addMerchandiseToFavoritesList() {
        String loginKey = SharePererenceUtils.getLoginKey(LifeMerchansDetailActivity.this);
        Log.i("loginKey","loginKey"+!TextUtils.isEmpty(loginKey));
        //判断有没有登录
        if (TextUtils.isEmpty(loginKey)){
            startActivity(new Intent(LifeMerchansDetailActivity.this,LoginActivity.class));
        }else {
            if (is_favorate){
                //取消收藏
                isDelLike=true;
                api.deleteFavoritesGoodRequest(loginKey,goods_id);
                Log.i("isDelLike","isDelLike"+isDelLike);


            }else {
                //收藏加
                isAddLike=true;
                api.addLikeRequest(loginKey,goods_id);
            }
        }
    }
    /**
     * Besides returning false for an empty login key, this opens the login screen as a side
     * effect, so callers need no login handling of their own.
     */
    private boolean isLogin(){
        boolean isLogin=true;
        String loginKey = SharePererenceUtils.getLoginKey(this);
        if (TextUtils.isEmpty(loginKey)){
            startActivity(new Intent(this,LoginActivity.class));
            isLogin=false;
        }
        return isLogin;
    }
    /**
     * Copies what parseData stored into the views; each section whose field is still null is
     * skipped, leaving its views as they were.
     */
    private void setValue() {
        if (items!=null){
            bannerDetail.setBannerData(items,true);
        }
        if (store_info!=null){
        }
        //商品
        if (goodsInfo!=null){
            goodsPrice.setText(""+goodsInfo.getGoods_price());
            //给加了中划线
            tvGoodsMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
            );
            tvGoodsMarketprice.setText("¥"+goodsInfo.getGoods_marketprice());
            goodsSalenum.setText(""+goodsInfo.getGoods_salenum());
            storeName.setText(""+goodsInfo.getStore_name());
            // store_id is set here, so the store buttons have an id only after the first detail
            // reply has been displayed.
            store_id= goodsInfo.getStore_id();
            goodsName.setText(goodsInfo.getGoods_name());
            String goods_jingle = goodsInfo.getGoods_jingle();
            goodsJingle.setText(goods_jingle);
        }
        if (goods_hair_info!=null){
            goodsExplain.setText(""+goods_hair_info.optString("content"));
            areaName.setText(""+goods_hair_info.optString("area_name"));

        }
        // The comment section is hidden when the reply has no goods_eval_list; the shown count is
        // the array length.
        if (goods_eval_list!=null){
            llComment.setVisibility(View.VISIBLE);
            tvCommentNum.setText(""+goods_eval_list.length());
        }else {
            llComment.setVisibility(View.GONE);
        }
        if (is_favorate){
            showLike();
        }else {
            desLike();
        }
        // Appends one row per goods attribute to llGoodsAttr without removing rows added earlier.
        addAttr(attrKeyValue);
    }

    private void showLike() {
        ivLike.setImageResource(R.drawable.like_chengse);
        tvAddLike.setTextColor(getResources().getColor(R.color.background_yellow));
        tvAddLike.setText("已收藏");
    }

    private void desLike() {
        ivLike.setImageResource(R.drawable.like_normal);
        tvAddLike.setTextColor(Color.parseColor("#999999"));
        tvAddLike.setText("收藏");
    }


    @Override
    public void doProcess() {

        // Clearing the cart flag makes MyHandler treat the next reply as detail data.
        isAddShopCar=false;
        String loginKey = SharePererenceUtils.getLoginKey(this);
        Log.i("loginKey","loginKey"+!TextUtils.isEmpty(loginKey));
        api.merchandiseDetailDataRequest(goods_id,loginKey);

    }
    /**
     * As an inner class the handler reads and writes the activity's flags and calls its methods
     * directly.
     */
    private class MyHandler extends Handler {
        //        如果发生页面的销毁，需要使用弱引用，让系统发生自动的清理
        public final WeakReference<Activity> mActivity;

        public MyHandler(LifeMerchansDetailActivity activity) {

            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // lda is the activity from the weak reference and is used here only to call setValue.
            LifeMerchansDetailActivity lda= (LifeMerchansDetailActivity) mActivity.get();
            super.handleMessage(msg);
            if (mActivity != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_FAIL:
                        // A failure clears all four flags, so the next successful reply is parsed
                        // as detail data.
                        isAddShopCar=isBuyDirectly=isAddLike=isDelLike=false;
                        showToast(msg.obj.toString());
                        break;
                    case ResultConstants.RESULT_OK:
                        JSONObject obj= (JSONObject) msg.obj;
                        Log.i("JSONObject",obj.toString());
                        // No pending flag means the reply answers the detail request, so it is
                        // parsed and then displayed.
                        if (!isAddShopCar&&!isBuyDirectly&&!isAddLike&&!isDelLike){
                            parseData(obj);
                            lda.setValue();
                        }
                        if (isAddShopCar){
                            isAddShopCar=false;
                            startActivity(new Intent(LifeMerchansDetailActivity.this,ShopCarListActivity.class));
                        }
                        if (isBuyDirectly){
                            isBuyDirectly=false;
                            Intent intent=new Intent(LifeMerchansDetailActivity.this,OrderActivity.class);
                            intent.putExtra("response",obj.toString());
                            startActivity(intent);
                        }
                        // The liked look is shown as soon as an add reply succeeds, but
                        // is_favorate becomes true only when the reply's datas array is empty.
                        if (isAddLike){
                            showLike();
                            Log.i("here","==here=====1============");

                            isAddLike=false;
                            JSONArray datas= obj.optJSONArray("datas");
                            if (datas.length()==0){
                                is_favorate=true;
                            }
                        }
                        if (isDelLike){
                            Log.i("here","==here=====2============");

                            isDelLike=false;
                            JSONObject object = obj.optJSONObject("datas");
                            // A removal counts only when datas.is_del is "1"; otherwise
                            // is_favorate and the favorite look stay unchanged.
                            if (object != null && object.optString("is_del").equals("1")){
                                is_favorate=false;
                                showToast("取消收藏成功");
                                desLike();
                            }
                        }
                        break;
                }
            }
        }
    }


    /**
     * Reads the reply's datas object into fields; each section is optional and a missing one
     * leaves its field unchanged or null.
     */
    private void parseData(JSONObject obj) {
        JSONObject dataObj = obj.optJSONObject("datas");
        if (dataObj!=null){
            is_favorate = dataObj.optBoolean("is_favorate");
            Log.i("info","is_favorate"+is_favorate);
            String goods_image = dataObj.optString("goods_image");
            // optString returns an empty string rather than null for a missing key, so items
            // always gets one entry, whose image may be empty.
            if (goods_image!=null){
                items=new ArrayList<ItemEntity>();
                ItemEntity itemEntity=new ItemEntity();
                itemEntity.setImage(goods_image);
                items.add(itemEntity);
            }
            Gson gson=new Gson();
            // The comment list is rebuilt on every parse and stays empty when goods_commend_list
            // is absent.
            goodsCommentList=new ArrayList<GoodsCommentListItem>();
            JSONArray commendListObj = dataObj.optJSONArray("goods_commend_list");
            if (commendListObj!=null){
                for (int i = 0; i < commendListObj.length(); i++) {
                    JSONObject commentListitem = commendListObj.optJSONObject(i);
                    GoodsCommentListItem goodsCommentListItem = gson.fromJson(commentListitem.toString(),GoodsCommentListItem.class);
                    goodsCommentList.add(goodsCommentListItem);
                }
            }
            JSONObject goods_info = dataObj.optJSONObject("goods_info");
            if (goods_info!=null){
                goodsInfo=gson.fromJson(goods_info.toString(),GoodsInfo.class);
                // Each goods_attr key maps to an object with name and value fields; keys go to
                // attrKey and objects to attrKeyValue in iteration order.
                JSONObject spec_name = goods_info.optJSONObject("spec_name");
                JSONObject spec_value = goods_info.optJSONObject("spec_value");
                JSONObject goods_attr = goods_info.optJSONObject("goods_attr");
                if (goods_attr!=null){
                    Iterator<String> keys = goods_attr.keys();
                    attrKey = new ArrayList<>();
                    attrKeyValue = new ArrayList<>();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        attrKey.add(key);
                        Log.i("key","kkkkkkk"+key);

                        JSONObject value = goods_attr.optJSONObject(key);
                        attrKeyValue.add(value);
                    }
                }

                // Spec lists are rebuilt only when both spec_name and spec_value are present;
                // otherwise the lists from any earlier parse, or null, remain.
                if (spec_name!=null&&spec_value!=null){
                    Iterator<String> keys = spec_name.keys();
                    attrName=new ArrayList<>();
                    attrValue=new ArrayList<>();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        String value = spec_name.optString(next);
                        attrName.add(next);
                        attrValue.add(value);
                    }
                    Iterator<String> valueKey = spec_value.keys();
                    List<String> keyList=new ArrayList<>();
                    att2Obj = new ArrayList<>();
                    while (valueKey.hasNext()) {
                        String key = valueKey.next();
                        JSONObject valueObj = spec_value.optJSONObject(key);
                        att2Obj.add(valueObj);
                    }
                    Log.i("attrName",attrName.toString());
                    Log.i("attrValue",attrValue.toString());
                }


            }
            // These three sections are read even when goods_info is missing.
            goods_eval_list = dataObj.optJSONArray("goods_eval_list");
            store_info = dataObj.optJSONObject("store_info");
            goods_hair_info = dataObj.optJSONObject("goods_hair_info");
        }
    }

    /**
     * Inflates one row per object, e.g. {"name":"Color","value":"Red"} shows "Color" and "Red"; a
     * missing field shows as empty text.
     */
    private void addAttr(ArrayList<JSONObject> attrKeyValue) {
        if (attrKeyValue!=null){
            for (int i = 0; i <attrKeyValue.size(); i++) {
            //得到view
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_attr_goods, null);
            TextView attr_name = inflate.findViewById(R.id.attr_name);
            TextView attr_value =inflate.findViewById(R.id.attr_value);
            JSONObject object = attrKeyValue.get(i);
            String name = object.optString("name");
            String value = object.optString("value");
            Log.i("info","--name----"+name);
            Log.i("info","---value---"+value);
            attr_name.setText(name);
            attr_value.setText(value);
            //添加到布局中
            llGoodsAttr.addView(inflate);
        }

        }

    }
    private   TextView tvBuyCount;

    /**
     * Builds a new full-width bottom dialog on each call. For each spec group i it adds a label
     * from attrValue.get(i) and a horizontal RadioGroup with one button per entry of
     * att2Obj.get(i). Below these sit the quantity and action controls.
     */
    private void showCateDialog(){
        Dialog dialog=new Dialog(this,R.style.Dialog_Fullscreen);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cate, null);
        LinearLayout llAttr= dialogView.findViewById(R.id.ll_attr);
        if (attrName!=null){
            int len = attrName.size();
            for (int i = 0; i < len; i++) {
                TextView attr1=new TextView(this);
                attr1.setText(attrValue.get(i));
                llAttr.addView(attr1);
                RadioGroup rgValue=new RadioGroup(this);
                rgValue.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rgValueParam =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                rgValueParam.topMargin = 20;
                rgValue.setLayoutParams(rgValueParam);
                attr1.setLayoutParams(rgValueParam);
                //把规格值添加到rgValue中
                JSONObject jsonObject = att2Obj.get(i);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Log.i("showCateDialog","=key="+key);
                    RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.radio_button, null);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin=10;
                    params.rightMargin=10;
                    rb.setLayoutParams(params);
                    // A transparent button drawable hides the radio circle so only the value text
                    // shows.
                    rb.setButtonDrawable(android.R.color.transparent);
                    String value = jsonObject.optString(key);
                    rb.setText(value);
                    rgValue.addView(rb);
                }
                llAttr.addView(rgValue);
            }
        }
        dialog.setContentView(dialogView);
        Display d = getWindowManager().getDefaultDisplay();
        //获得dialog 的window窗口
        Window window = dialog.getWindow();
        //获得当前dialog 所在window 的属性和参数
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dialog 高度为手机屏幕的某个百分比
        params.height = (int) (d.getHeight() * 0.6);
        //设置dialog的宽度
        params.width = d.getWidth();
        //设置dialog 显示的位置
        params.gravity = Gravity.BOTTOM;
        // 将属性设置给窗体
        window.setAttributes(params);
        dialog.show();
         // The quantity fields are rebound on every opening, so onClick always acts on the views
         // of the dialog currently shown.
         ivReduceOne = dialogView.findViewById(R.id.iv_reduce_one);
         ivAddOne = dialogView.findViewById(R.id.iv_add_one);
        tvBuyCount = dialogView.findViewById(R.id.tv_buy_count);
        tvBuyCount.setText(""+curCount);
        // These clicks go to the activity's onClick, where the view id picks the action.
        tvBuyCount.setOnClickListener(this);
        ivReduceOne.setOnClickListener(this);
        ivAddOne.setOnClickListener(this);
        dialogView.findViewById(R.id.dialog_shopcar).setOnClickListener(this);
        dialogView.findViewById(R.id.dialog_buy_now).setOnClickListener(this);
    }
}
