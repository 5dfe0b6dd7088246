/*
 * Shows the farm section: a banner, category shortcuts, and a grid of goods loaded page by page as
 * the scroll view reaches its bottom. doProcess creates WstApi with MyHandler and requests page 1.
 * The bottom listener requests the next page while page_total allows it and no load is running.
 * MyHandler parses each JSON result with parseData, which also updates page_total, and hands the
 * goods to the grid's adapter. Clicks on six views reach onClick through the view binding and
 * either finish, start a call, or open another activity.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.adapters.GoodAdpater;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.GoodEntity;
import com.miderel.wst.utils.Util;
import com.miderel.wst.views.BannerView;
import com.miderel.wst.views.MyScrollView;
import com.miderel.wst.views.ShowAllGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FarmActivity extends BaseActivity {
    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    @BindView(R.id.banner_farm)
    BannerView bannerFarm;
    @BindView(R.id.iv_to_town)
    ImageView sdvCateFarm;
    @BindView(R.id.iv_to_edu)
    ImageView sdvCateEdu;
    @BindView(R.id.ll_cate)
    LinearLayout llCate;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.gv_content)
    ShowAllGridView gvContent;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.sv_content)
    MyScrollView svContent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * The last page requested, starting at 1. It is advanced before a bottom load and stepped back
     * if that load fails.
     */
    private int mCurPage = 1;
    private WstApi wstApi;
    private GoodAdpater adapter;
    private int page_total;
    private boolean hasMore;
    /**
     * True from a bottom-triggered request until its result or failure is handled, which stops
     * duplicate requests while the user keeps scrolling.
     */
    private boolean isLoading;

    @OnClick({R.id.iv_to_town, R.id.iv_to_edu, R.id.iv_back, R.id.tv_more, R.id.iv_phone, R.id.iv_search})
    public void onClick(View view) {
        // One Intent is shared by the branches; only the branches that set a class start it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                intent.setClass(this, SearchActivity.class);
                intent.putExtra("type", "farm");

                startActivity(intent);
                break;
            case R.id.iv_phone:
                Util.CallService(FarmActivity.this);
                break;

            case R.id.iv_to_town:
                intent.setClass(this, TownActivity.class);

                startActivity(intent);
                break;
            case R.id.iv_to_edu:
                intent.setClass(this, EducationActivity.class);

                startActivity(intent);
                break;
            case R.id.tv_more:
                intent.setClass(this, FilterActivity.class);
                intent.putExtra("flag", Flag.FARM_TAG);
                intent.putExtra("search", 7);
                intent.putExtra("gc_id", "1136");

                startActivity(intent);
                break;
        }
    }

    @Override
    public void bindView() {
        setContentView(R.layout.activity_farm);
    }

    @Override
    public void findAllViews() {


    }

    @Override
    public void setAllListeners() {


        // Loads the next page when the scroll view reports its bottom. wstApi is created in
        // doProcess, so this relies on doProcess having run before the bottom is reached.
        svContent.addBottomListener(new MyScrollView.BottomListener() {
            @Override
            public void handleBottom(boolean isBottom) {
                if (isBottom) {
                    Log.i("here", "======here=====isBottom===");
                    // Example with page_total 4: reaching the bottom at page 1 sends page 2, and
                    // at page 4 nothing is requested. While page_total is still 0, no load
                    // happens.
                    if (!isLoading && mCurPage < page_total) {
                        isLoading = true;
                        // The pre-increment sends the new page number; for example, 1 becomes 2.
                        wstApi.farmDataRequest(++mCurPage);
                        progressBar.setVisibility(View.VISIBLE);
                        Log.i("here", "======here========");

                    }
                }else{
                    // Leaving the bottom hides the spinner; the success branch of MyHandler does
                    // not hide it.
                    progressBar.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public void doProcess() {
        wstApi = new WstApi(this, new MyHandler(FarmActivity.this));
        // MyHandler's success branch uses adapter, so adapter must be assigned before a response
        // is handled.
        wstApi.farmDataRequest(mCurPage);
        adapter = new GoodAdpater();
        gvContent.setAdapter(adapter);

    }

    private List<GoodEntity> parseData(JSONObject dataObj) {
        List<GoodEntity> goodList = new ArrayList<GoodEntity>();
        // Expects datas.goods_list. Gson converts each element into a GoodEntity.
        JSONArray goods_list = dataObj.optJSONObject("datas").optJSONArray(
                "goods_list");
        for (int i = 0; i < goods_list.length(); i++) {
            Gson gson = new Gson();
            JSONObject goodsObj = goods_list.optJSONObject(i);
            GoodEntity goodEntity = gson.fromJson(goodsObj.toString(),
                    GoodEntity.class);
            goodList.add(goodEntity);
        }
        // hasmore and page_total are read from the top-level response object. optInt gives 0 when
        // page_total is missing, which stops further bottom loads.
        hasMore = dataObj.optBoolean("hasmore");
        page_total = dataObj.optInt("page_total");

        return goodList;

    }

    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(FarmActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FarmActivity activity = (FarmActivity) mActivity.get();
            super.handleMessage(msg);
            // Results are dropped once the activity is gone or finishing, so no views are touched
            // after that.
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject dataObj = (JSONObject) msg.obj;
                        List<GoodEntity> goodEntities = parseData(dataObj);
                        if (isLoading) {
                            isLoading = false;
                        }
                        // Every page, first or later, goes to the adapter through this same call
                        // with both flags false.
                        adapter.addData(goodEntities, false, false);
                        break;
                    case ResultConstants.RESULT_FAIL:
                        // The bottom listener incremented mCurPage before requesting, so a failed
                        // load undoes it and the same page can be requested again. For example, if
                        // page 3 fails, mCurPage goes back to 2.
                        if (isLoading) mCurPage--;
                        isLoading = false;
                        progressBar.setVisibility(View.GONE);
                        showToast(msg.obj.toString());
                        break;
                }
            }
        }
    }


}
