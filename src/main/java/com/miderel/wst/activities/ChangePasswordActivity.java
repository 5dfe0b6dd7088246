/*
 * Collects the current, new and repeated passwords, checks them locally, and sends a change
 * request through WstApi with the stored login key. The api and its handler are created in the
 * base class's setAllListeners step, during onCreate. The server reply comes back on the handler,
 * which shows the message as a toast and closes the screen when the code is 1.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.utils.SharePererenceUtils;
import com.miderel.wst.utils.Util;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_topbar)
    RelativeLayout llTopbar;
    @BindView(R.id.et_cur_psd)
    EditText etCurPsd;
    @BindView(R.id.et_new_psd)
    EditText etNewPsd;
    @BindView(R.id.et_verify_psd)
    EditText etVerifyPsd;
    @BindView(R.id.ensure_submit)
    TextView ensureSubmit;
    private WstApi api;

    @Override
    public void bindView() {
        setContentView(R.layout.activity_change_password);
    }

    @Override
    public void findAllViews() {

    }

    @Override
    public void setAllListeners() {
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void doProcess() {

    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.ensure_submit, R.id.ll_topbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The top bar is listed for clicks but does nothing.
            case R.id.ll_topbar: {

            }
            break;
            case R.id.ensure_submit: {
                before();
            }
            break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. They reject an empty current
     * password, an empty new password, a new password shorter than 6, one failing Util.containChar
     * or Util.containNum, an empty confirmation, and a mismatch. For example, abc12 stops at the
     * length check. The request is sent only when all checks pass.
     */
    private void before() {
        String curPsd = etCurPsd.getText().toString();
        String newPsd = etNewPsd.getText().toString();
        String verPsd = etVerifyPsd.getText().toString();
        if (TextUtils.isEmpty(curPsd)) {
            showToast("请输入当前密码");
        } else if (TextUtils.isEmpty(newPsd)) {
            showToast("请输入新密码");
        } else if (newPsd.length() < 6) {
            showToast("请输入6-16位字符数字密码");
        } else if (!Util.containChar(newPsd) || !Util.containNum(newPsd)) {
            showToast("请输入6-16位字符数字密码");
        } else if (TextUtils.isEmpty(verPsd)) {
            showToast("确认密码");
        } else if (!newPsd.equals(verPsd)) {
            showToast("两次输入密码不一致，请重新输入");
        } else {
            api.newPasswordRequest(SharePererenceUtils.getLoginKey(this), curPsd, newPsd, verPsd);
        }
    }

    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(ChangePasswordActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChangePasswordActivity activity = (ChangePasswordActivity) mActivity.get();
            super.handleMessage(msg);
            if (mActivity != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK: {
                        JSONObject obj = (JSONObject) msg.obj;
                        // The reply's datas object carries code and message.
                        JSONObject datas = obj.optJSONObject("datas");
                        int code = datas.optInt("code");
                        String message = datas.optString("message");
                        // The server message is shown either way; only code 1 also finishes the
                        // activity.
                        if (code == 1) {
                            showToast(message);
                            finish();
                        } else {
                            showToast(message);
                        }
                    }
                    break;
                    case ResultConstants.RESULT_FAIL: {
                        // A failed request shows the text of msg.obj.
                        showToast(msg.obj.toString());
                    }
                    break;
                }
            }
        }
    }

}
