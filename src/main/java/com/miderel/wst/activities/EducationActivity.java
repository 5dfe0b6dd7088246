/*
 * Shows a pull-to-refresh list of education goods, fetched page by page through WstApi. doProcess
 * installs the adapter and pull listener and asks for page 1. The pull listener asks for page 1
 * again on refresh, or for the next page on load-more, and marks isRefresh or isLoading. MyHandler
 * receives the JSON result, parses it with parseData, feeds the adapter and closes the pull
 * gesture. parseData also updates hasMore and page_total, which onLoadMore checks before
 * requesting another page.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.adapters.TownItemAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.GoodEntity;
import com.miderel.wst.pulltorefresh.PullToRefreshLayout;
import com.miderel.wst.pulltorefresh.PullableListView;
import com.miderel.wst.utils.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EducationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.plv_content)
    PullableListView plvContent;
    @BindView(R.id.ptrLayout)
    PullToRefreshLayout ptrLayout;


    private WstApi api;
    private TownItemAdapter adapter;
    /**
     * The last page requested, counted from 1. It is advanced before a load-more request and
     * stepped back if that request fails.
     */
    private int curpage = 1;
    /**
     * Total pages reported by the last response. It stays 0 until a response arrives, which blocks
     * load-more.
     */
    private int page_total;
    private boolean hasMore;
    /**
     * isRefresh and isLoading tell MyHandler which gesture the next result belongs to; both false
     * means the initial load.
     */
    private boolean isRefresh;
    private boolean isLoading;

    @Override
    public void bindView() {
        setContentView(R.layout.activity_education);
    }

    @Override
    public void findAllViews() {
        // api must be built here before doProcess runs, because doProcess makes the first request
        // through it.
        api = new WstApi(this, new MyHandler(this));

    }

    @Override
    public void setAllListeners() {
        ivBack.setOnClickListener(this);
        ivPhone.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
    }

    @Override
    public void doProcess() {
        adapter = new TownItemAdapter(Flag.EDUCATION_FLAG);
        plvContent.setAdapter(adapter);
        ptrLayout.setOnPullListener(new MyPullListener());
        // First page request; the first argument is the page number as a string, as onLoadMore
        // also sends it.
        api.educationDataRequest("1", "", "1074");

    }

    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(EducationActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            EducationActivity activity = (EducationActivity) mActivity.get();
            super.handleMessage(msg);
            if (mActivity != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject dataObj = (JSONObject) msg.obj;
                        List<GoodEntity> goodEntities = parseData(dataObj);
                        // Initial load, refresh and load-more all pass true as the second
                        // argument. In the load-more branch isRefresh is already false, either
                        // because no refresh was pending or because the refresh branch just
                        // cleared it.
                        if (!isRefresh && !isLoading) {
                            adapter.addData(goodEntities, !isRefresh);
                        }
                        if (isRefresh) {
                            adapter.addData(goodEntities, isRefresh);
                            isRefresh = false;

                        }
                        if (isLoading) {
                            isLoading = false;
                            adapter.addData(goodEntities, isRefresh ? false : true);
                            ptrLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        }
                        // refreshFinish runs on every success, including results that came from a
                        // load-more.
                        ptrLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        break;
                    case ResultConstants.RESULT_FAIL:
                        // onLoadMore incremented curpage before requesting, so a failed load-more
                        // undoes it. For example, if page 3 fails, curpage returns to 2 and the
                        // next pull asks for page 3 again.
                        if (isLoading) curpage--;
                        isLoading = isRefresh = false;
                        // Both pull states are finished as FAIL, whichever gesture was active.
                        ptrLayout.refreshFinish(PullToRefreshLayout.FAIL);
                        ptrLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                        showToast(msg.obj.toString());
                        break;

                }
            }
        }
    }

    public class MyPullListener implements PullToRefreshLayout.OnPullListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            isRefresh = true;
            // Refresh restarts paging at page 1, so a following load-more asks for page 2.
            curpage = 1;
            api.educationDataRequest("1", "", "1074");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            if (!isLoading && curpage < page_total) {


                // The pre-increment makes curpage the page being requested; for example, 1 becomes
                // 2 and "2" is sent.
                api.educationDataRequest(++curpage + "", "", "1074");
                isLoading = true;
            } else if (!hasMore || curpage >= page_total) {
                showToast("没有更多了");
                ptrLayout.loadmoreFinish(PullToRefreshLayout.FAIL);

            }
        }

    }

    private List<GoodEntity> parseData(JSONObject dataObj) {
        List<GoodEntity> goodList = new ArrayList<GoodEntity>();
        // Expects a datas object holding a goods_list array. Gson converts each array element, in
        // order, into a GoodEntity.
        JSONObject datas = dataObj.optJSONObject("datas");
        JSONArray goods_list = datas.optJSONArray("goods_list");
        for (int i = 0; i < goods_list.length(); i++) {
            Gson gson = new Gson();
            JSONObject goodsObj = goods_list.optJSONObject(i);
            GoodEntity goodEntity = gson.fromJson(goodsObj.toString(),
                    GoodEntity.class);
            goodList.add(goodEntity);
        }
        // These side effects set the paging limits that onLoadMore checks. When the keys are
        // missing, optBoolean yields false and optInt yields 0.
        hasMore = datas.optBoolean("hasmore");
        page_total = datas.optInt("page_total");
        return goodList;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Passes "education" as the type extra; FarmActivity opens the same SearchActivity
                // with "farm".
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("type", "education");
                startActivity(intent);
                break;
            case R.id.iv_phone:
                Util.CallService(EducationActivity.this);
                break;
        }
    }
}
