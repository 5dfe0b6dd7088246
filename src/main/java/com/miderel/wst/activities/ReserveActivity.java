/*
 * Loads the bookable category list once and shows it twice: as paged icon grids in a ViewPager and
 * as a full list in a ListView. doProcess fires the request, and the inner handler receives the
 * whole reply object. The handler pulls datas.class_list from it and passes it to setValues, which
 * builds both adapters. Failures are shown as a toast.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.adapters.CatePagerAdapter;
import com.miderel.wst.adapters.CateReserveVPItemAdapter;
import com.miderel.wst.adapters.ReserveItemAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.views.UnScrollableGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * WP预订
 */
public class ReserveActivity extends BaseActivity {
    private ViewPager vpCate;
    private ListView lvContent;
    private WstApi api;

    @Override
    public void bindView() {
        setContentView(R.layout.activity_reserve);
    }

    @Override
    public void findAllViews() {
        vpCate = findViewById(R.id.vp_cate);
        lvContent = findViewById(R.id.lv_content);
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void setAllListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doProcess() {
        api.reserveDataRequest();
    }

    private void setValues(JSONArray classList) {
        int pageSize = 10;
        // Ten categories per page, rounded up. For example, 23 entries give ceil(2.3) = 3 pages,
        // indexes 0 to 2, with the last page holding 3. An empty list gives no pages.
        int pageCount = (int) Math.ceil(classList.length() * 1.0 / pageSize);
        ArrayList<View> views = new ArrayList<>();
        for (int index = 0; index < pageCount; index++) {
            UnScrollableGridView gridView = new UnScrollableGridView(this, 5);
            // Each page's adapter gets the whole array together with the page size and its page
            // index, not a copied slice.
            gridView.setAdapter(new CateReserveVPItemAdapter(classList, pageSize, index));
            views.add(gridView);
        }
        vpCate.setAdapter(new CatePagerAdapter(views));
        lvContent.setAdapter(new ReserveItemAdapter(classList));
    }

    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(ReserveActivity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ResultConstants.RESULT_OK:
                    // reserveDataRequest asks for the full reply rather than only datas, so obj is
                    // a JSONObject and the list has to be read from inside datas.
                    JSONObject datas = ((JSONObject) msg.obj).optJSONObject("datas");
                    setValues(datas.optJSONArray("class_list"));
                    break;
                case ResultConstants.RESULT_FAIL:
                    showToast(msg.obj.toString());
                    break;
            }
        }
    }
}
