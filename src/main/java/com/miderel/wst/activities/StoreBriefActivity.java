/*
 * Shows a store's name, description, address and phone, which arrive as intent extras, and handles
 * the header and call buttons. The extras are copied into fields before the layout is set, and
 * doProcess then writes each non-empty one into its bound TextView. The phone field is also what a
 * tap on live_store_tel dials.
 */
package com.miderel.wst.activities;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.utils.Util;

public class StoreBriefActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.store_icon)
    ImageView storeIcon;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.live_store_address)
    TextView liveStoreAddress;
    @BindView(R.id.store_description)
    TextView storeDescription;
    @BindView(R.id.live_store_tel)
    TextView liveStoreTel;
    private String store_name;
    private String store_description;
    private String live_store_address;
    private String live_store_tel;

    /**
     * One handler serves all five clickable views, chosen by id. The Intent is built up front, but
     * only the search and call branches use it.
     */
    @OnClick({R.id.iv_back, R.id.iv_phone, R.id.tv_search, R.id.service_phone, R.id.live_store_tel})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_phone:
                Util.CallService(this);
                break;
            case R.id.tv_search:
                intent.setClass(this, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.service_phone:
                // ACTION_CALL places the call directly instead of opening the dialer, so it needs
                // the CALL_PHONE permission.
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + "13800000000"));
                startActivity(intent);
                break;
            case R.id.live_store_tel:
                intent.setAction(Intent.ACTION_CALL);
                // Dials the store's own number, taken from the live_store_tel extra.
                intent.setData(Uri.parse("tel:" + live_store_tel));
                startActivity(intent);
                break;
        }
    }


    @Override
    public void bindView() {
        before();
        setContentView(R.layout.activity_store_brief);
    }

    /**
     * Reads the four extras that StoreDetailActivity puts when it opens this screen; a missing
     * extra leaves its field null.
     */
    private void before() {
        Intent intent = getIntent();
        store_name = intent.getStringExtra("store_name");
        store_description = intent.getStringExtra("store_description");
        live_store_address = intent.getStringExtra("live_store_address");
        live_store_tel = intent.getStringExtra("live_store_tel");
    }

    @Override
    public void findAllViews() {

    }

    @Override
    public void setAllListeners() {

    }

    @Override
    public void doProcess() {
        setValues();
    }
    /**
     * Empty or null values are skipped, so those views keep whatever text the layout gives them.
     */
    private void setValues() {
        if (!TextUtils.isEmpty(store_name)) {
            storeName.setText(store_name);
        }
        if (!TextUtils.isEmpty(store_description)) {
            storeDescription.setText(store_description);
        }
        if (!TextUtils.isEmpty(live_store_address)) {
            liveStoreAddress.setText(live_store_address);
        }
        if (!TextUtils.isEmpty(live_store_tel)) {
            liveStoreTel.setText(live_store_tel);
        }
    }
}
