/*
 * Lists the invited members of one distribution level, chosen by the "type" extra ("one", "two" or
 * "three"). bindView sets the layout and reads the type, and findAllViews creates the API client
 * and titles the page from it. setAllListeners attaches an empty MemberAdapter, and doProcess
 * requests that level's members with the stored login key. The handler turns the JSON array in the
 * reply into MemberEntity objects with Gson and appends them to the adapter.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.adapters.MemberAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.MemberEntity;
import com.miderel.wst.utils.SharePererenceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DistributionLevelActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.lv_content)
    ListView lvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MemberAdapter adapter;
    private WstApi api;
    private String type;

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                break;
        }
    }

    /**
     * 解析数据
     */
    private ArrayList<MemberEntity> parseData(JSONObject responseObj) {
        // Returns null rather than an empty list when the reply has no "datas" array.
        JSONArray datas = responseObj.optJSONArray("datas");
        if (datas == null)
            return null;
        ArrayList<MemberEntity> memberEntities = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = 0; i < datas.length(); i++) {
            // Each array element is turned back into JSON text, and Gson fills a MemberEntity by
            // matching its keys to field names.
            MemberEntity memberEntity = gson.fromJson(datas.optJSONObject(i).toString(), MemberEntity.class);
            memberEntities.add(memberEntity);
        }
        return memberEntities;
    }

    @Override
    public void bindView() {
        setContentView(R.layout.activity_distribution_level);
        before();
    }

    /**
     * 提前处理
     */
    private void before() {
        type = getIntent().getStringExtra("type");
        if (type == null) {
            return;
        }
    }

    /**
     * 设置标题
     */
    private void setTitle(String type) {
        // Independent checks: a type other than the three known strings leaves the title the
        // layout sets.
        if (type.equals("one")) {
            tvTitle.setText("一级会员");
        }
        if (type.equals("two")) {
            tvTitle.setText("二级会员");
        }
        if (type.equals("three")) {
            tvTitle.setText("三级会员");
        }
    }

    @Override
    public void findAllViews() {
        api = new WstApi(this, new MyHandler(this));
        setTitle(type);
    }

    @Override
    public void setAllListeners() {
        // The adapter starts empty. Rows arrive later when the handler calls addData, which needs
        // this adapter to exist already.
        adapter = new MemberAdapter();
        lvContent.setAdapter(adapter);
    }

    @Override
    public void doProcess() {
        // The type is sent to the server so that it returns members of that level only, for
        // example "two" for the second level.
        api.minedistributionListCenterRequest(SharePererenceUtils.getLoginKey(this), type);
    }

    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(DistributionLevelActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DistributionLevelActivity activity = (DistributionLevelActivity) mActivity.get();
            if (mActivity != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        //请求成功
                        JSONObject responseObj = (JSONObject) msg.obj;
                        ArrayList<MemberEntity> memberEntities = parseData(responseObj);
                        // Parsed members are passed to the adapter's addData in the order of the
                        // array.
                        adapter.addData(memberEntities);
                        break;
                    case ResultConstants.RESULT_FAIL:
                        //请求失败
                        showToast(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
