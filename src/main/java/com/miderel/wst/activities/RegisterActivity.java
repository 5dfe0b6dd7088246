/*
 * Collects a user name and a password typed twice, checks them on the device, and submits them
 * through WstApi. The server's answer comes back as a Message to the inner handler. findAllViews
 * creates the api with that handler, so onClick must run after it. On success the screen shows a
 * toast and closes; on failure it shows the text the api put into the message.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;

import java.lang.ref.WeakReference;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private EditText etName;
    private EditText etPsd;
    private EditText etPsdAgain;
    private WstApi api;

    @Override
    public void bindView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    public void findAllViews() {
        etName = findViewById(R.id.et_name);
        etPsd = findViewById(R.id.et_psd);
        etPsdAgain = findViewById(R.id.et_psd_again);
        // Handler's no-argument constructor binds to the looper of the thread that builds it, so
        // results are handled on the thread that runs findAllViews.
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void setAllListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public void doProcess() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_register:
                String name = etName.getText().toString();
                String psw = etPsd.getText().toString();
                String pswAgain = etPsdAgain.getText().toString();
                // Checks run in order and stop at the first failure: an empty name, then either
                // password empty, then a mismatch such as abc against abd. A request is sent only
                // when all three pass.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入用户名称");
                    return;
                }
                if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(pswAgain)) {
                    showToast("请输入用户密码");
                    return;
                }
                if (!psw.equals(pswAgain)) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                api.registerRequest(name, psw, pswAgain);
                break;
        }
    }

    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(RegisterActivity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ResultConstants.RESULT_OK:
                    showToast("注册成功，请登录");
                    finish();
                    break;
                case ResultConstants.RESULT_FAIL:
                    // On a failure from WstApi's response path, obj is a String: either the
                    // server's error text or a fixed message when the reply is not JSON.
                    showToast(msg.obj.toString());
                    break;
            }
        }
    }
}
