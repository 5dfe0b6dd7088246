/*
 * Runs a keyword search whose catalogue is chosen by the "type" extra of the launching intent. The
 * type sets the hint text and decides which WstApi request is made. ensureSearch toggles its
 * label: pressing it while it shows 确定 sends the search and switches it to 取消, pressing it again
 * closes the screen, and any edit of the text sets it back to 确定. Replies arrive on MyHandler,
 * which parses the goods and hands them to the list adapter.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.adapters.SearchGoodsAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.GoodEntity;
import com.miderel.wst.utils.ParseUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.ensure_search)
    TextView ensureSearch;
    @BindView(R.id.lv_content)
    ListView lvContent;

    private WstApi api;
    private SearchGoodsAdapter searchGoodsAdapter;
    private String search_type;

    @Override
    public void bindView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void findAllViews() {
        // before() writes the hint into tvSearch, so it must run only after the views are bound.
        before();
        api = new WstApi(this, new MyHandler(this));

    }

    @Override
    public void setAllListeners() {
        searchGoodsAdapter = new SearchGoodsAdapter();
        // The list shows whatever the handler later adds to this adapter.
        lvContent.setAdapter(searchGoodsAdapter);
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the text, including a deletion, resets the label to 确定, so the
                // next press searches the new keywords instead of closing.
                ensureSearch.setText("确定");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void doProcess() {
    }

    private void before() {
        // String.valueOf turns a missing extra into the text "null", so the switch never receives
        // null and that case takes the default hint.
        search_type = String.valueOf(getIntent().getStringExtra("type"));
        Log.i("search_type", search_type);
        switch (search_type) {
            case "life":
                tvSearch.setHint("搜索生活商品");
                break;
            case "farm":
                tvSearch.setHint("搜索农产品");
                break;
            case "education":
                tvSearch.setHint("搜索教育产品");
                break;
            case "reserve":
                tvSearch.setHint("搜索预订产品");
                break;
            case "town":
                tvSearch.setHint("搜索农庄");
                break;
            default:
                tvSearch.setHint("搜索");
                break;
        }
    }

    @OnClick(R.id.ensure_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ensure_search:
                String keywords = tvSearch.getText().toString();
                // Empty keywords are rejected before the label is read, so an empty box shows a
                // toast instead of closing the screen, even while the label reads 取消.
                if (TextUtils.isEmpty(keywords)) {
                    showToast("请输入搜索内容");
                } else {
                    if (ensureSearch.getText().toString().equals("确定")) {
                        requestSearch(keywords);
                        ensureSearch.setText("取消");
                    } else if (ensureSearch.getText().toString().equals("取消")) {
                        finish();
                    }
                }
                break;
        }
    }

    public void requestSearch(String keywords) {
        // default shares the "life" branch, so any unknown type, including "null", searches life
        // goods. The education and town requests pass empty strings for their other arguments.
        switch (search_type) {
            default:
            case "life":
                api.lifeMerListRequest(keywords);
                Log.i("here", "=here======SEARCH_LIFE=======");
                break;
            case "farm":
                api.farmMerListRequest(keywords);
                break;
            case "education":
                api.educationDataRequest("", keywords, "");
                break;
            case "reserve":
                Log.i("here", "=here======SEARCH_RESERVE=======");
                api.reserveMerListRequest(keywords);
                break;
            case "town":
                api.townDataRequest("", keywords, "", "", "");
                break;
        }
    }

    /**
     * The weak reference lets the activity be collected while a request is pending; replies that
     * arrive after it is gone or finishing are dropped.
     */
    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(SearchActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final SearchActivity activity = (SearchActivity) mActivity.get();
            super.handleMessage(msg);
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject dataObj = (JSONObject) msg.obj;
                        ParseUtils.parseSearchGoods(dataObj, new ParseUtils.HandleDate() {
                            @Override
                            public void handleData(ArrayList<GoodEntity> goodEntities) {
                                // An empty result shows a toast but is still passed to addData.
                                if (goodEntities.size() == 0) {
                                    showToast("暂无搜索内容");
                                }
                                Log.i("info", "goodEntities" + goodEntities.size());
                                searchGoodsAdapter.addData(goodEntities, true, false);
                            }
                        });
                        break;
                    case ResultConstants.RESULT_FAIL:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
