/*
 * Shows the logged-in user's phone number and true name, taken from shared preferences, and sends
 * two kinds of request through WstApi. A name update is sent when the soft keyboard hides and the
 * name field holds a new non-empty value. A logout is sent on tapping the logout view. Both
 * replies reach the same MyHandler as RESULT_OK or RESULT_FAIL, so the isLogOut and
 * isModificationName flags, set before each request, tell the handler which request succeeded. api
 * is only created in findAllViews, so clicks and the keyboard listener depend on that having run.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.Constant;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.utils.SharePererenceUtils;
import com.miderel.wst.views.ListenSoftKeyBoardRelativeLayout;

import java.lang.ref.WeakReference;

public class MineInformationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.ll_receiver_address)
    LinearLayout llReceiverAddress;
    @BindView(R.id.ll_psd_modification)
    LinearLayout llPsdModification;
    @BindView(R.id.login_out)
    TextView loginOut;
    @BindView(R.id.ls_rlayout)
    ListenSoftKeyBoardRelativeLayout lsRLayout;
    private WstApi api;

    //用来判断当前是否是修改名字
    private boolean isModificationName = false;
    private String lastTrueName;
    /**
     * This is the name most recently sent for update. The success branch writes this value to
     * preferences.
     */
    private String curTrueName;
    //是否为退出登录的登录状态
    private boolean isLogOut;

    /**
     * The Intent is built up front but used only by the two navigation cases. iv_search is bound
     * to this method but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.ll_receiver_address, R.id.ll_psd_modification, R.id.login_out})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_receiver_address:
                intent.setClass(this, ReceiverAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_psd_modification:
                intent.setClass(this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.login_out:
                // The flag is set before the request so that the next RESULT_OK is handled as a
                // logout.
                isLogOut = true;
                Log.i("SKEY", "===" + SharePererenceUtils.getLoginUserName(this));
                api.mineLogOutRequest(SharePererenceUtils.getLoginKey(this), SharePererenceUtils.getLoginPhone(this));
                break;
        }
    }

    @Override
    public void bindView() {
        setContentView(R.layout.activity_mine_information);
    }

    @Override
    public void findAllViews() {
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void setAllListeners() {
        lsRLayout.setInputWindowListener(new ListenSoftKeyBoardRelativeLayout.InputWindowListener() {
            @Override
            public void show() {
                Log.i("show", "show");
            }

            @Override
            public void hidden() {
                Log.i("show", "hidden");
                // The field is compared with the stored name, so hiding the keyboard without an
                // edit sends nothing. For example, if "Li" is stored and the field reads "Li", no
                // request is sent. If the field reads "Wang", an update is sent. An emptied field
                // is also ignored.
                curTrueName = etTrueName.getText().toString();
                if (!TextUtils.isEmpty(curTrueName) && (!curTrueName.equals(SharePererenceUtils.getTrueName(MineInformationActivity.this)))) {
                    Log.i("curTrueName", "" + curTrueName);
                    Log.i("curTrueName", "" + lastTrueName);
                    isModificationName = true;
                    api.mineInformationUpdate(SharePererenceUtils.getLoginKey(MineInformationActivity.this), curTrueName);
                }
            }
        });
    }

    @Override
    public void doProcess() {
        setPhoneNum();
    }

    /**
     * Each field is filled only when its preference is non-empty. Otherwise it keeps whatever the
     * layout gives it.
     */
    private void setPhoneNum() {
        String phoneNum = SharePererenceUtils.getLoginPhone(this);
        String trueName = SharePererenceUtils.getTrueName(this);
        if (!TextUtils.isEmpty(trueName)) {
            etTrueName.setText(trueName);
        }
        if (!TextUtils.isEmpty(phoneNum)) {
            etPhoneNum.setText(phoneNum);
        }
    }

    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(MineInformationActivity mineInformationActivity) {
            mActivity = new WeakReference<Activity>(mineInformationActivity);
        }


        @Override
        public void handleMessage(Message msg) {
            // The activity is held through a WeakReference and checked for null and isFinishing,
            // so replies that arrive after the screen closes are ignored.
            MineInformationActivity activity = (MineInformationActivity) mActivity.get();
            super.handleMessage(msg);
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        // The two flags are checked one after the other, not as alternatives. A
                        // success clears whichever flags are set and runs the branch for each.
                        if (isLogOut) {
                            isLogOut = false;
                            showToast("退出登录成功");
                            // Result code 101 lets the launching activity learn that the user
                            // logged out.
                            setResult(101);
                            //删除sp中保存的用户登录状态
                            SharePererenceUtils.removeLoginKey(MineInformationActivity.this);
                            SharePererenceUtils.removeLoginUserName(MineInformationActivity.this);
                            SharePererenceUtils.removeAddressID(MineInformationActivity.this);
                            SharePererenceUtils.removeTrueName(MineInformationActivity.this);
                            // The in-memory user name is cleared together with the stored login
                            // data, so both show a logged-out state.
                            Constant.USER_NAME = "";
                            finish();
                        }
                        if (isModificationName) {
                            isModificationName = false;
                            showToast("修改成功");
                            Log.i("curTrueName", curTrueName);
                            SharePererenceUtils.setTrueName(MineInformationActivity.this, curTrueName);
                        }
                        break;
                    case ResultConstants.RESULT_FAIL:
                        // On failure, the message object's text is shown as is. Neither flag is
                        // reset here.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
