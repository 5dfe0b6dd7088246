/*
 * Shows the signed-in member's distribution summary: avatar, name, level, points, invitee counts
 * for three levels and their total. It also opens the member list for a chosen level. bindView
 * takes the avatar URL from the launching intent, findAllViews creates the API client with a
 * handler, and doProcess sends the summary request with the stored login key. The handler receives
 * the reply, parseData copies its fields into this activity's state, and setValue pushes that
 * state into the views.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.utils.CircleTransform;
import com.miderel.wst.utils.SharePererenceUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class DistributionCenterActivity extends BaseActivity {

    private WstApi api;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.write_pen)
    ImageView writePen;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.ll_mine_vip)
    LinearLayout llMineVip;
    @BindView(R.id.ll_vip_level_one)
    LinearLayout llVipLevelOne;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.ll_vip_level_two)
    LinearLayout llVipLevelTwo;
    @BindView(R.id.ll_vip_level_three)
    LinearLayout llVipLevelThree;
    @BindView(R.id.vip_all)
    TextView vipAll;
    @BindView(R.id.inviter_1)
    TextView inviter1;
    @BindView(R.id.inviter_2)
    TextView inviter2;
    @BindView(R.id.inviter_3)
    TextView inviter3;
    private String member_avatar;
    private String member_name;
    private String member_points;
    private String level_name;
    /**
     * Counts default to 0, so a reply without "mymember" shows "0人" for each of them.
     */
    private int inviter_1;
    private int inviter_2;
    private int inviter_3;
    private int all;
    /**
     * Maps the three level rows to the "type" extra that DistributionLevelActivity compares
     * against when it sets its title and requests its list.
     */
    private String[] types = new String[]{"one", "two", "three"};

    @OnClick({R.id.iv_back, R.id.write_pen, R.id.ll_mine_vip, R.id.ll_vip_level_one, R.id.ll_vip_level_two, R.id.ll_vip_level_three,R.id.iv_vip})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.write_pen:
                intent.setClass(this, MineInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_vip_level_one:
                intent.setClass(this, DistributionLevelActivity.class);
                // Tapping level one sends "one", level two sends "two" and level three sends
                // "three". The receiving screen expects exactly these strings.
                intent.putExtra("type", types[0]);
                startActivity(intent);
                break;
            case R.id.ll_vip_level_two:
                intent.setClass(this, DistributionLevelActivity.class);
                intent.putExtra("type", types[1]);
                startActivity(intent);
                break;
            case R.id.ll_vip_level_three:
                Log.i("ll_vip_level_three", types[2]);
                intent.setClass(this, DistributionLevelActivity.class);
                intent.putExtra("type", types[2]);
                startActivity(intent);
                break;
        }
    }


    /**
     * 设置控件的值
     */
    private void setValue() {
        // The avatar is decoded as RGB_565, which uses 2 bytes per pixel instead of 4. It is
        // resized to 60×60 and cropped to a circle, and head_icon is shown while loading and if
        // loading fails.
        Picasso.with(this).load(member_avatar).placeholder(R.drawable.head_icon).config(Bitmap.Config.RGB_565)
                .resize(60, 60).transform(new CircleTransform()).error(R.drawable.head_icon).into(headIcon);
        tvVipLevel.setText(level_name);
        tvPhone.setText(member_name);
        points.setText(member_points);
        // Each count gets the "人" suffix, so all = 12 is shown as "12人".
        vipAll.setText(all + "人");
        inviter1.setText(inviter_1 + "人");
        inviter2.setText(inviter_2 + "人");
        inviter3.setText(inviter_3 + "人");
    }

    /**
     * 解析数据
     */
    private void parseData(JSONObject responseObj) {
        // Inside each object, optString gives "" and optInt gives 0 for a missing key. If
        // "my_info" or "mymember" is absent, the fields from that block keep their earlier values,
        // which are null or 0 on the first reply.
        JSONObject datas = responseObj.optJSONObject("datas");
        JSONObject my_info = datas.optJSONObject("my_info");
        JSONObject mymember = datas.optJSONObject("mymember");
        if (my_info != null) {
            member_name = my_info.optString("member_name");
            level_name = my_info.optString("level_name");
            member_points = my_info.optString("member_points");
        }
        if (mymember != null) {
            inviter_1 = mymember.optInt("inviter_1");
            inviter_2 = mymember.optInt("inviter_2");
            inviter_3 = mymember.optInt("inviter_3");
            all = mymember.optInt("all");
        }

    }

    @Override
    public void bindView() {
        // The avatar URL is read here because setValue later loads it once the reply arrives.
        before();
        setContentView(R.layout.activity_distribution_center);
    }

    /**
     * 提前处理
     */
    private void before() {
        member_avatar = getIntent().getStringExtra("member_avatar");
    }

    @Override
    public void findAllViews() {
        // The handler uses the looper of the thread calling findAllViews. doProcess relies on api
        // having been created here.
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void setAllListeners() {

    }

    @Override
    public void doProcess() {
        // The login key comes from shared preferences. The server uses it to decide whose summary
        // to return.
        final String loginKey = SharePererenceUtils.getLoginKey(this);
        api.minedistributionCenterRequest(loginKey);
    }

    private class MyHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while a request is still in flight.
         */
        public final WeakReference<Activity> mActivity;

        public MyHandler(DistributionCenterActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DistributionCenterActivity activity = (DistributionCenterActivity) mActivity.get();
            // Replies that arrive after the activity has been collected or has started finishing
            // are dropped, so its views are not touched.
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject responseObj = (JSONObject) msg.obj;
                        parseData(responseObj);
                        // parseData must run before setValue, which only displays what parsing
                        // stored.
                        setValue();
                        break;
                    case ResultConstants.RESULT_FAIL:
                        // On failure msg.obj carries the message to show, and its toString is
                        // displayed.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
