/*
 * Shows the life screen. doProcess asks WstApi for the life data and for the banner flagged
 * Flag.LIFE_BANNER, and the api was built with a MyHandler for this activity. On RESULT_OK that
 * handler fills the ConvenientBanner from the response's adv_list using ParseUtils and MyHolder.
 * It then gives the class_lists array, flattened by parseData into level1List and level2List, to a
 * LifeCateAdapter on plvContent. On RESULT_FAIL it shows the message as a toast. Top-bar taps go
 * through onClick.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.squareup.picasso.Picasso;
import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.adapters.LifeCateAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.ItemEntity;
import com.miderel.wst.pulltorefresh.PullToRefreshLayout;
import com.miderel.wst.utils.ParseUtils;
import com.miderel.wst.utils.Util;
import com.miderel.wst.views.ShowAllListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LifeActivity extends BaseActivity {
    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    @BindView(R.id.lv_content)
    ShowAllListView plvContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.bannerView)
    ConvenientBanner convenientBanner;
    private WstApi api;
    /**
     * Filled by parseData. level1List holds each class_lists entry as a JSON string, and
     * level2List holds every child of every entry, flattened in order. Both lists are replaced on
     * each parse.
     */
    private ArrayList<String> level1List;
    private ArrayList<String> level2List;


    /**
     * ll_topbar is registered as well, but its id matches no case below, so a tap on the top bar
     * does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_phone,R.id.ll_topbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("type","life");
                startActivity(intent);
                break;
            case R.id.iv_phone:
                Util.CallService(this);
                break;
        }
    }

    @Override
    public void bindView() {
        setContentView(R.layout.activity_life);
    }

    @Override
    public void findAllViews() {
        // The api is created here, so doProcess must not run before findAllViews or it would use a
        // null api.
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void setAllListeners() {

    }

    @Override
    public void doProcess() {
        // Both requests go through the one api built with MyHandler. The RESULT_OK branch checks
        // any response it gets for both adv_list and class_lists.
        api.lifeDataRequest();
        api.getBannerRequest(Flag.LIFE_BANNER);
    }

    /**
     * Returns the class_lists array, or null when datas or class_lists is missing. Example: two
     * classes with 2 and 3 children give level1List size 2 and level2List size 5, and the array
     * itself is returned for the adapter.
     */
    private JSONArray parseData(JSONObject responseObj) {
        JSONObject datas = responseObj.optJSONObject("datas");
        if (datas == null) {
            return null;
        }
        JSONArray class_lists = datas.optJSONArray("class_lists");
        // The lists are reset before the class_lists check. So when class_lists is missing, the
        // caller's size logging sees two empty lists rather than leftovers from an earlier
        // response.
        level1List = new ArrayList<>();
        level2List = new ArrayList<>();
        if (class_lists == null) {
            return null;
        }
        int len = class_lists.length();
        for (int i = 0; i < len; i++) {
            JSONObject classObj = class_lists.optJSONObject(i);
            Log.i("classObj",classObj.toString());
            level1List.add(classObj.toString());
            JSONArray childArr = classObj.optJSONArray("child");
            // An entry without a child array counts as zero children instead of failing.
            int length = childArr == null ? 0 : childArr.length();
            for (int j=0;j<length;j++){
                JSONObject childObj = childArr.optJSONObject(j);
                level2List.add(childObj.toString());
            }
        }
        return class_lists;
    }

    /**
     * Holds the activity only through a weak reference. A message that arrives after the activity
     * is collected or while it is finishing is ignored.
     */
    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(LifeActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final LifeActivity activity = (LifeActivity) mActivity.get();
            super.handleMessage(msg);
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject responseObj = (JSONObject) msg.obj;

                        JSONObject datas = responseObj.optJSONObject("datas");
                        // A response with no datas object is dropped here, which also means
                        // parseData below always sees a non-null datas.
                        if (datas == null) break;
                        //banner
                        JSONArray adv_list = datas.optJSONArray("adv_list");
                        // adv_list may come as an array or as an object, and either form starts
                        // banner parsing, which is given the whole response.
                        if (adv_list != null || datas.optJSONObject("adv_list") != null){
                            ParseUtils.parseBanner(responseObj,new ParseUtils.OnSuccessListener() {
                                @Override
                                public void success(List<ItemEntity> list) {
                                    Log.i("list",""+list.size());
                                    // Each banner page is built by a new MyHolder. setPages
                                    // returns the banner, so the indicator settings chain onto it.
                                    convenientBanner.setPages(new CBViewHolderCreator<LifeActivity.MyHolder>() {
                                        @Override
                                        public LifeActivity.MyHolder createHolder() {
                                            return new LifeActivity.MyHolder();
                                        }
                                    }, list).setPageIndicator(new int[]{R.drawable.shape_coner_white, R.drawable.shape_coner_green}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                                }
                            });
                        }

                        JSONArray class_lists = parseData(responseObj);
                        Log.i("level1List",""+level1List.size());
                        Log.i("level2List",""+level2List.size());
                        // The adapter is replaced only when class_lists was present, so a response
                        // without it leaves the current list on screen.
                        if (class_lists != null) {
                            plvContent.setAdapter(new LifeCateAdapter(class_lists, level1List, level2List));
                        }
                        break;
                    case ResultConstants.RESULT_FAIL:
                        // The failure payload is shown through toString, so msg.obj must not be
                        // null in this case.
                        showToast(msg.obj.toString());
                        break;
                }
            }

        }
    }
    /**
     * pullToRefresh 的回调监听器
     *
     */
    public class MyPullListener implements PullToRefreshLayout.OnPullListener {

        /**
         * No data is loaded here. After 2000 ms it just reports SUCCEED to the layout. The Handler
         * binds to the calling thread's looper, so this must be called on a thread that has one.
         */
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                }
            }.sendEmptyMessageDelayed(0, 2000);
        }

        /**
         * Load-more works the same way: loadmoreFinish with SUCCEED after 2000 ms, with nothing
         * fetched.
         */
        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件加载完毕了哦！
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
            }.sendEmptyMessageDelayed(0, 2000);
        }

    }
    /**
     * createView makes one ImageView per banner page, and UpdateUI then loads data.getAdv_img()
     * into it with Picasso. UpdateUI relies on createView having run first, since that is where
     * imageView is set.
     */
    private class MyHolder implements Holder<ItemEntity> {
        ImageView imageView;

        @Override
        public View createView(Context context) {
            this.imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, ItemEntity data) {
            Picasso.with(context).load(data.getAdv_img()).into(imageView);
        }
    }
}
