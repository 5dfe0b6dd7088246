/*
 * Shows the user's orders as swipeable tabs, one list fragment per order state, with one of two
 * tab sets chosen by the "flag" intent extra. before reads the "position" and "flag" extras.
 * findAllViews builds one FragmentMineOrderListAll per state value and puts that state in the
 * fragment's arguments. doProcess then wires up the ViewPager, the tab bar and the starting page,
 * so flag and mFragments must already be filled. Selecting a tab or page calls
 * MyPagerAdapter.update, which finds the live fragment by its pager tag and asks it to reload; the
 * WstApi handler shows failure messages as toasts.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.fragments.FragmentMineOrderListAll;
import com.miderel.wst.utils.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 */
public class MineOrderListActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.ll_topbar)
    RelativeLayout llTopbar;
    @BindView(R.id.stl_bar)
    SlidingTabLayout stlBar;
    @BindView(R.id.vp_order_list)
    ViewPager vpOrderList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_search)
    ImageView ivSearch;


    /**
     * Tab labels for normal mode. Index i pairs with state_values[i] and with the fragment at
     * mFragments index i.
     */
    private final String tabStr[] = {"全部", "待付款", "待收货", "待使用", "待评价"};
    //订单取货方式：传值预约的情况下 页签会有区别
    private final String tabReserve[] = {"全部", "待付款", "待使用", "已完成"};
    /**
     * The empty first entry is the state passed to the all-orders tab.
     */
    private final String state_values[] = {"", "state_new", "state_send", "state_notakes", "state_noeval"};
    // 订单状态，与预约页签一一对应
    private final String state_reserve_values[] = {"", "state_new", "state_pay", "state_ok"};
    private WstApi api;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentMineOrderListAll mCurFragment;

    /**
     * Holds a tab label, not an index: doProcess matches it against the active label array to pick
     * the start page.
     */
    private String position; // 获取上个页面传递过来的position
    private MyPagerAdapter myPagerAdapter;
    private List<String> tagList;
    private String flag; //预约与宠物区别标志

    /**
     * One handler serves the three icons bound in the view binder and branches on the clicked
     * view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_phone, R.id.iv_search})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_phone:
                Util.CallService(this);
                break;
        }
    }

    @Override
    public void bindView() {
        setContentView(R.layout.activity_mine_order_list);
        before();
    }

    /**
     * 绑定视图前处理事情
     */
    private void before() {
        //上个页面传递过来的点击tab位置
        Intent intent = getIntent();
        position = intent.getStringExtra("position");
        flag = intent.getStringExtra("flag");

    }

    @Override
    public void findAllViews() {

        // Reserve mode applies only when flag equals Flag.RESERVE_STRING_TAG; a null or empty flag
        // gives the five normal tabs. Only reserve fragments also get the flag in their arguments.
        if (!TextUtils.isEmpty(flag) && flag.equals(Flag.RESERVE_STRING_TAG)) {
            tvTitle.setText("我的预订订单");
            for (int i = 0; i < state_reserve_values.length; i++) {
                FragmentMineOrderListAll fmola = new FragmentMineOrderListAll();
                Bundle bundle = new Bundle();
                bundle.putString("state_type", state_reserve_values[i]);
                bundle.putString("flag", flag);
                fmola.setArguments(bundle);
                mFragments.add(fmola);
            }
        } else {
            for (int i = 0; i < state_values.length; i++) {
                FragmentMineOrderListAll fmola = new FragmentMineOrderListAll();
                Bundle bundle = new Bundle();
                bundle.putString("state_type", state_values[i]);
                fmola.setArguments(bundle);
                mFragments.add(fmola);
            }
        }

        tagList = new ArrayList<String>();
    }

    @Override
    public void setAllListeners() {
        // The handler holds the activity through a WeakReference.
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void doProcess() {

        // getItem reads mFragments by position, so the fragments built in findAllViews must exist
        // before the adapter is set.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpOrderList.setAdapter(myPagerAdapter);
        stlBar.setIndicatorWidthEqualTitle(true);
        //标题栏配合ViewPager使用
        if (!TextUtils.isEmpty(flag) && flag.equals(Flag.RESERVE_STRING_TAG)) {
            stlBar.setViewPager(vpOrderList, tabReserve);
        } else {
            stlBar.setViewPager(vpOrderList, tabStr);
        }

        // for fragment updata
        stlBar.setOnTabSelectListener(this);
        // Both page swipes and tab taps trigger update, so a page reloads its data each time it
        // becomes the current one.
        vpOrderList.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                myPagerAdapter.update(position);
            }
        });

        // 未传入页签位置时默认显示全部
        if (TextUtils.isEmpty(position)) {
            vpOrderList.setCurrentItem(0, false);
        } else {
            // Example: in normal mode, position "待收货" matches index 2, so the pager opens on the
            // fragment for "state_send". A label that matches no tab leaves the pager on its first
            // page.
            String[] tabs = Flag.RESERVE_STRING_TAG.equals(flag) ? tabReserve : tabStr;
            for (int i = 0; i < tabs.length; i++) {
                if (position.equals(tabs[i])) {
                    vpOrderList.setCurrentItem(i, false);
                }
            }

        }
        // Keeps two pages on each side of the current one attached, so switching to nearby tabs
        // need not rebuild them.
        vpOrderList.setOffscreenPageLimit(2);
    }

    @Override
    public void onTabSelect(int position) {
        myPagerAdapter.update(position); // for fragment updata
    }

    @Override
    public void onTabReselect(int position) {
        myPagerAdapter.update(position);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * getCount uses only the lengths of these arrays: 5 and 4, matching state_values and
         * state_reserve_values. The tab bar's labels come from the arrays passed to setViewPager
         * in doProcess.
         */
        private final String titles[] = new String[]{"1", "2", "3", "4", "5"};
        private final String reservetitles[] = new String[]{"1", "2", "3", "4"};
        private FragmentManager fm;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            if (!TextUtils.isEmpty(flag) && flag.equals(Flag.RESERVE_STRING_TAG)) {
                return reservetitles[position];
            } else {
                return titles[position];
            }
        }

        @Override
        public int getCount() {
            if (!TextUtils.isEmpty(flag) && flag.equals(Flag.RESERVE_STRING_TAG)) {
                return reservetitles.length;
            } else {
                return titles.length;
            }
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //做一个记录，将有可能刷新的ID记录下来
            tagList.add(makeFragmentName(container.getId(), (int) getItemId(position)));
            return super.instantiateItem(container, position);
        }

        public void update(int item) {
            // Rebuilds the same tag, e.g. "android:switcher:<pager id>:2" for the third page, to
            // fetch the attached fragment. A page never instantiated gives null and is skipped.
            Fragment fragment = fm.findFragmentByTag(makeFragmentName(vpOrderList.getId(), item)); // 通过这种方式获取的Fragment
            if (fragment != null) // 如果这个fragment还存在也就是还没有被销毁
            {
                ((FragmentMineOrderListAll) fragment).updateData();
            }
        }

    }

    /**
     * Must match the tag format FragmentPagerAdapter uses; otherwise update would never find a
     * fragment.
     */
    public static String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(MineOrderListActivity activity) {
            this.mActivity = new WeakReference(activity);
        }

        public void handleMessage(Message msg) {
            MineOrderListActivity activity = (MineOrderListActivity) this.mActivity.get();
            super.handleMessage(msg);
            if (mActivity != null)
                switch (msg.what) {

                    case ResultConstants.RESULT_OK:
                        int i = msg.arg1;
                        break;

                    case ResultConstants.RESULT_FAIL:
                        // On failure, the message object carries the text shown in the toast.
                        showToast(msg.obj.toString());
                        break;

                }
        }

    }
}
