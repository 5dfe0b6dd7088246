/*
 * Shows a three-page pager of cash fragments kept in step with three radio buttons, and refreshes
 * a page when it is selected. The base class's onCreate sets the layout, builds the WstApi with a
 * weakly held handler, then fills the fragment list and wires up the pager. Radio clicks move the
 * pager. Page changes re-check the radios, then update finds the shown fragment by its recorded
 * tag. On page 0 it hides the keyboard, and on pages 1 and 2 it calls requestData.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.fragments.FragmentCashApplyRecord;
import com.miderel.wst.fragments.FragmentDrawWithCash;
import com.miderel.wst.fragments.FragmentMineCashBalance;
import com.miderel.wst.utils.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CashActivity extends BaseActivity {

    /**
     * Builds the same tag FragmentPagerAdapter gives its fragments, so update can find them; for
     * example view id 5 and index 1 give android:switcher:5:1.
     */
    public static String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rb_draw_with_cash)
    RadioButton rbDrawWithCash;
    @BindView(R.id.account_balance)
    RadioButton accountBalance;
    @BindView(R.id.rb_apply_record)
    RadioButton rbApplyRecord;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private WstApi api;

    /**
     * Page fragments in pager order; indexes 0, 1 and 2 match the three radio buttons and the
     * casts in update.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Tags recorded each time the adapter instantiates a page, read by position in update.
     */
    private List<String> tagList;
    private MyPagerAdapter myPagerAdapter;

    @Override
    public void bindView() {
        setContentView(R.layout.activity_cash);
    }

    @Override
    public void findAllViews() {
        // Created after the views are bound and exposed through getApi.
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void setAllListeners() {
        mFragments.add(new FragmentDrawWithCash());
        mFragments.add(new FragmentMineCashBalance());
        mFragments.add(new FragmentCashApplyRecord());
        // The first radio is checked up front because showing page 0 at start fires no page
        // change.
        rbDrawWithCash.setChecked(true);
        tagList = new ArrayList<>();
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The adapter reads mFragments, so the list must be filled before the adapter is set.
        vpContent.setAdapter(myPagerAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each case checks one radio and unchecks the other two; positions outside 0 to 2
                // change no radio.
                switch (position) {
                    case 0: {
                        rbDrawWithCash.setChecked(true);
                        accountBalance.setChecked(false);
                        rbApplyRecord.setChecked(false);
                    }
                    break;
                    case 1: {
                        accountBalance.setChecked(true);
                        rbApplyRecord.setChecked(false);
                        rbDrawWithCash.setChecked(false);
                    }
                    break;
                    case 2: {
                        accountBalance.setChecked(false);
                        rbDrawWithCash.setChecked(false);
                        rbApplyRecord.setChecked(true);
                    }
                    break;
                }
                // Runs on every selection, including those started by the radio buttons through
                // setCurrentItem.
                myPagerAdapter.update(position);
            }
        });
    }

    @Override
    public void doProcess() {

    }

    public WstApi getApi() {
        return api;
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.rb_draw_with_cash, R.id.account_balance, R.id.rb_apply_record})
    public void onClick(View view) {
        // Back closes the screen, search opens SearchActivity, and each radio moves the pager to
        // its page, which then fires onPageSelected.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.rb_draw_with_cash:
                vpContent.setCurrentItem(0);
                break;
            case R.id.account_balance:
                vpContent.setCurrentItem(1);
                break;
            case R.id.rb_apply_record:
                vpContent.setCurrentItem(2);
                break;
        }
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The titles array fixes the page count at three, which must match the size of mFragments.
         */
        private final String[] titles = {"1", "2", "3"};

        private FragmentManager fm;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * Records the page's tag, built from the pager's id and the item id, before the superclass
         * looks up or adds the fragment.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            tagList.add(makeFragmentName(container.getId(), (int) getItemId(position)));
            return super.instantiateItem(container, position);
        }

        public void update(int item) {
            // The selected position indexes the recorded tags; when no fragment has that tag the
            // result is null and no refresh happens.
            Fragment fragment = fm.findFragmentByTag(tagList.get(item));
            if (fragment != null) {
                switch (item) {
                    case 0: {
                        // Page 0 uses the pager's first child as the anchor for hiding the soft
                        // keyboard.
                        View currentView = vpContent.getChildAt(item);
                        Util.hideSoftKeyboard(currentView);
                    }
                    break;
                    case 1: {
                        ((FragmentMineCashBalance) fragment).requestData();
                    }
                    break;
                    case 2: {
                        ((FragmentCashApplyRecord) fragment).requestData();
                    }
                    break;
                    default:
                        break;
                }
            }
        }
    }

    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(CashActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity is held weakly, so a reply that arrives after the screen is gone or
            // finishing is ignored.
            CashActivity activity = (CashActivity) mActivity.get();
            super.handleMessage(msg);
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK: {
                        JSONObject obj = (JSONObject) msg.obj;
                    }
                    break;
                    case ResultConstants.RESULT_FAIL: {
                        // On failure, the text of msg.obj is shown as a toast.
                        showToast(msg.obj.toString());
                    }
                    break;
                }

            }
        }
    }
}
