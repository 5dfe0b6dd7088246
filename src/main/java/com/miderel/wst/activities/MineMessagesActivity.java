/*
 * Lists the user's messages. doProcess attaches an empty MessageAdapter and requests messages with
 * the stored login key, and a pull-to-refresh repeats that request with isRefresh set. MyHandler
 * turns a successful JSON reply into MessageEntity objects through parseData and hands them to the
 * adapter together with isRefresh. The scroll listener enables pull-to-refresh only while the
 * first row is the topmost visible one, so a downward pull in the middle of the list scrolls
 * instead of refreshing.
 */
package com.miderel.wst.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.adapters.MessageAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.MessageEntity;
import com.miderel.wst.utils.SharePererenceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MineMessagesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener {

    @BindView(R.id.lv_content)
    ListView lvContent;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srlLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    private WstApi api;
    private MessageAdapter messageAdapter;
    /**
     * This is true from onRefresh until a reply arrives. It is passed to the adapter so that a
     * refresh reply can be told apart from the first load.
     */
    private boolean isRefresh;

    /**
     * iv_search is bound here but has no case, so only the back icon reacts.
     */
    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void bindView() {
        setContentView(R.layout.activity_mine_messages);

    }

    @Override
    public void findAllViews() {
        api = new WstApi(this, new MyHandler(this));
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void setAllListeners() {
        // Refresh stays disabled until onScroll reports that the first row is visible.
        srlLayout.setEnabled(false);
        // 0xff00ff00 is an ARGB value: opaque green.
        srlLayout.setColorSchemeColors(0xff00ff00, Color.RED, Color.BLUE);
        srlLayout.setOnRefreshListener(this);
        lvContent.setOnScrollListener(this);
    }

    @Override
    public void doProcess() {
        messageAdapter = new MessageAdapter();
        lvContent.setAdapter(messageAdapter);
        api.mineMessageRequest(SharePererenceUtils.getLoginKey(this));
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        api.mineMessageRequest(SharePererenceUtils.getLoginKey(this));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only the index of the first visible row is checked. For example, with row 0 partly
        // scrolled off, firstVisibleItem is still 0, so refresh stays enabled.
        if (firstVisibleItem == 0) {
            srlLayout.setEnabled(true);
        } else {
            srlLayout.setEnabled(false);
        }
    }

    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(MineMessagesActivity mineMessagesActivity) {
            mActivity = new WeakReference<Activity>(mineMessagesActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            MineMessagesActivity activity = (MineMessagesActivity) mActivity.get();
            super.handleMessage(msg);
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        // On success, msg.obj is expected to be the JSONObject of the response.
                        JSONObject responseObj = (JSONObject) msg.obj;
                        List<MessageEntity> messageEntities = parseData(responseObj);
                        messageAdapter.addMessage(messageEntities, isRefresh);
                        if (isRefresh) {
                            isRefresh = false;
                        }
                        // The initial load never starts the spinner, so the spinner is stopped
                        // only when a refresh is showing it.
                        if (srlLayout.isRefreshing()) {
                            srlLayout.setRefreshing(false);
                        }
                        break;
                    case ResultConstants.RESULT_FAIL:
                        // On failure, the refresh state and the spinner are reset so that a later
                        // pull starts clean.
                        isRefresh = false;
                        srlLayout.setRefreshing(false);
                        showToast(msg.obj.toString());
                        break;
                }
            }
        }
    }

    /**
     * Reads the "message_array" array inside the "datas" object and converts each element to a
     * MessageEntity with Gson, keeping server order. A missing array yields an empty list, for
     * example a reply with "datas" but no array gives zero entries.
     */
    private List<MessageEntity> parseData(JSONObject responseObj) {
        List<MessageEntity> messageEntities = new ArrayList<>();
        JSONObject datasObj = responseObj.optJSONObject("datas");
        JSONArray message_array = datasObj.optJSONArray("message_array");
        Gson gson = new Gson();
        if (message_array != null) {
            for (int i = 0; i < message_array.length(); i++) {
                JSONObject message = message_array.optJSONObject(i);
                MessageEntity messageEntity = gson.fromJson(message.toString(), MessageEntity.class);
                messageEntities.add(messageEntity);
            }
        }
        return messageEntities;
    }
}
