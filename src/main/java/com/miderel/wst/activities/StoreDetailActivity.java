/*
 * Shows one store's header, favorite state and recommended goods, and lets the user mark or unmark
 * the store as a favorite. The store id comes from the intent, and doProcess asks WstApi for the
 * store info. Replies come back as messages to MyHandler, which either parses them into fields and
 * fills the views, or applies the result of a favorite add or cancel. The isAddLike and isDelLike
 * flags are set just before a favorite request and tell the handler which kind of reply a
 * RESULT_OK carries. Tapping the brief icon passes the parsed fields to StoreBriefActivity.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.adapters.GoodAdpater;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.GoodEntity;
import com.miderel.wst.utils.CircleTransform;
import com.miderel.wst.utils.SharePererenceUtils;
import com.miderel.wst.utils.Util;
import com.miderel.wst.views.UnScrollableGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_store_icon)
    ImageView ivStoreIcon;
    @BindView(R.id.live_store_tel)
    TextView liveStoreTel;
    @BindView(R.id.go_store_brief)
    ImageView goStoreBrief;
    @BindView(R.id.store_description)
    TextView storeDescription;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.gv_content)
    UnScrollableGridView gvContent;
    @BindView(R.id.ll_add_like)
    LinearLayout llAddLike;
    @BindView(R.id.iv_store_like)
    ImageView ivStoreLike;
    private String store_id;
    private WstApi api;
    private JSONArray rec_goods_list;
    private List<GoodEntity> goodsList;
    private GoodAdpater goodAdapter;
    private String store_avatar;
    private String store_name;
    private String store_description;
    private String goods_count;
    private String live_store_address;
    private String live_store_tel;
    /**
     * Current favorite state from the server; it picks the icon and decides whether a tap adds or
     * cancels.
     */
    private boolean is_favorate;
    /**
     * Set right before a favorite add or cancel request, so the next RESULT_OK is treated as that
     * reply rather than as store info.
     */
    private boolean isAddLike;
    private boolean isDelLike;

    /**
     * Expects the reply shape {datas: {store_info, rec_goods_list}}. optString yields an empty
     * string and optBoolean yields false for missing keys, so absent fields show as empty and the
     * store as not a favorite. goodsList is replaced only when rec_goods_list is present. Gson
     * turns each element into a GoodEntity from its JSON text, so a three-item array gives a
     * three-item list in the same order.
     */
    private void parseData(JSONObject dataObj) {
        JSONObject datas = dataObj.optJSONObject("datas");
        JSONObject store_infoObj = datas.optJSONObject("store_info");
        if (store_infoObj != null) {
            live_store_address = store_infoObj.optString("live_store_addres");
            store_name = store_infoObj.optString("store_name");
            store_description = store_infoObj.optString("store_description");
            live_store_tel = store_infoObj.optString("live_store_tel");
            goods_count = store_infoObj.optString("goods_count");
            live_store_address = store_infoObj.optString("live_store_address");
            store_avatar = store_infoObj.optString("store_avatar");
            is_favorate = store_infoObj.optBoolean("is_favorate");
            Log.i("is_favorate", "is_favorate" + is_favorate);
        }
        rec_goods_list = datas.optJSONArray("rec_goods_list");
        if (rec_goods_list != null) {
            goodsList = new ArrayList<>();
            Gson gson = new Gson();
            int len = rec_goods_list.length();
            for (int i = 0; i < len; i++) {
                JSONObject goodItem = rec_goods_list.optJSONObject(i);
                GoodEntity goodEntity = gson.fromJson(goodItem.toString(), GoodEntity.class);
                goodsList.add(goodEntity);
            }
        }
    }

    @Override
    public void bindView() {
        before();
        setContentView(R.layout.activity_store_detail);
    }

    private void before() {
        //获取店铺的id
        store_id = getIntent().getStringExtra("store_id");
        if (store_id == null) {
        }
    }

    @Override
    public void findAllViews() {
        // Replies to the requests made through api reach MyHandler, which holds this activity only
        // weakly.
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void setAllListeners() {
        gvContent.setFocusable(false);

    }

    /**
     * This call only starts the fetch. The views are filled later in MyHandler via setValues,
     * which uses goodAdapter, so the adapter must be set before that reply is handled.
     */
    @Override
    public void doProcess() {
        api.storeInfoRequest(store_id, SharePererenceUtils.getLoginKey(this));
        goodAdapter = new GoodAdpater();
        gvContent.setNumColumns(GridView.AUTO_FIT);
        gvContent.setAdapter(goodAdapter);
    }

    private void setValues() {
        if (!TextUtils.isEmpty(store_name)) {
            storeName.setText(store_name);
        }
        if (!TextUtils.isEmpty(store_description)) {
            storeDescription.setText(store_description);
        }
        if (goodsList != null) {
            goodAdapter.addData(goodsList, false,false);
        }
        if (!TextUtils.isEmpty(store_avatar)) {
            // The avatar is decoded as RGB_565, scaled to 50 by 50 and cropped round by
            // CircleTransform. The sample drawable is shown while it loads and on error.
            Picasso.with(this).load(store_avatar).config(Bitmap.Config.RGB_565).placeholder(R.drawable.dian_pu_example).error(R.drawable.dian_pu_example).resize(50, 50).transform(new CircleTransform()).into(ivStoreIcon);
        }
        if (is_favorate == true) {
            ivStoreLike.setImageResource(R.drawable.store_liked);
        } else {
            ivStoreLike.setImageResource(R.drawable.store_like);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_phone, R.id.tv_search, R.id.ll_add_like, R.id.go_store_brief})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_phone:
                Util.CallService(this);
                break;
            case R.id.ll_add_like:
                //添加到喜爱的店铺
                String loginKey = SharePererenceUtils.getLoginKey(this);
                if (TextUtils.isEmpty(loginKey)) {
                    //去登录
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The direction follows the current state: a favorite store is cancelled,
                    // otherwise it is added. The flag is set first so the handler knows what the
                    // reply is.
                    if (is_favorate) {
                        isDelLike = true;
                        api.favoriteStoreCancelRequest(loginKey, store_id);
                    } else {
                        isAddLike = true;
                        api.favoriteStoreAddRequest(loginKey, store_id);
                    }
                }
                break;
            case R.id.go_store_brief:
                // Uses the same four extra keys that StoreBriefActivity reads. Fields not yet
                // loaded from the store info are passed as null.
                intent.setClass(this, StoreBriefActivity.class);
                intent.putExtra("store_name", store_name);
                intent.putExtra("store_description", store_description);
                intent.putExtra("live_store_address", live_store_address);
                intent.putExtra("live_store_tel", live_store_tel);
                startActivity(intent);
                break;
        }
    }

    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(StoreDetailActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final StoreDetailActivity sa = (StoreDetailActivity) mActivity.get();
            super.handleMessage(msg);
            if (mActivity != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject dataObj = (JSONObject) msg.obj;
                        // With neither flag set, the reply is the store info, so it is parsed and
                        // every view is filled.
                        if (!isAddLike && !isDelLike) {
                            parseData(dataObj);
                            sa.setValues();
                        }
                        // Add reply: the flag is cleared and the star switched to liked only when
                        // datas.is_add is "1". For example, tapping an unliked store sets
                        // isAddLike, and a reply with is_add "1" leaves is_favorate true and the
                        // liked icon showing.
                        if (isAddLike && dataObj.optJSONObject("datas").optString("is_add").equals("1")) {
                            isAddLike = false;
                            is_favorate = true;
                            showToast("收藏店铺成功");
                            ivStoreLike.setImageResource(R.drawable.store_liked);
                        }
                        // isDelLike is cleared on any RESULT_OK cancel reply, but the state and
                        // icon change only when datas.is_del is "1".
                        if (isDelLike) {
                            isDelLike = false;
                            if (dataObj.optJSONObject("datas").optString("is_del").equals("1")) {
                                is_favorate = false;
                                showToast("取消收藏店铺成功");
                                ivStoreLike.setImageResource(R.drawable.store_like);
                            }

                        }
                        break;
                    case ResultConstants.RESULT_FAIL:
                        // On failure, msg.obj is shown as the toast text.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        }
    }

}
