/*
 * Login screen that checks the entered name and password, sends them through WstApi, and handles
 * the reply on a Handler. On success it reads key, username and userid from the response's datas
 * object and saves the non-empty ones to preferences. It then sets Constant.USER_NAME from the
 * stored name, returns result code 100 and closes. On failure it shows the message carried by the
 * reply.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.Constant;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.utils.SharePererenceUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.exit)
    ImageView Exit;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_registor)
    Button btnRegistor;

    /**
     * Created in findAllViews. The login click path calls it, so findAllViews must have run before
     * the login button is handled.
     */
    private WstApi api;
    private String username;
    private String userid;
    private String key;

    @Override
    public void bindView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void findAllViews() {
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void setAllListeners() {

    }

    @Override
    public void doProcess() {

    }

    /**
     * The response must contain a datas object, since optJSONObject yields null otherwise and the
     * next line dereferences it. optString returns an empty string for an absent key, so a reply
     * without "key" leaves key as "" and setValues skips saving it.
     */
    private void parseData(JSONObject responseObj) {
        JSONObject datasObj = responseObj.optJSONObject("datas");
        username = datasObj.optString("username");
        userid = datasObj.optString("userid");
        key = datasObj.optString("key");
        Log.i("loginKey", username);
        Log.i("loginKey", userid);
    }
    /**
     * Must run after parseData, whose fields it reads. Only non-empty values overwrite stored
     * ones, so for a username of "" the previously saved name is kept, and reading it back below
     * puts that saved name into Constant.USER_NAME.
     */
    private void setValues() {

        if(!TextUtils.isEmpty(key)){
            SharePererenceUtils.setLoginKey(LoginActivity.this,key);
        }
        if(!TextUtils.isEmpty(username)){
            SharePererenceUtils.setLoginUserName(LoginActivity.this,username);
            Constant.USER_NAME = username;
        }
        if(!TextUtils.isEmpty(userid)){
            SharePererenceUtils.setLoginUserId(LoginActivity.this,userid);
        }
        //读取偏好数据
        SharePererenceUtils.getLoginKey(LoginActivity.this);
        String loginUserName = SharePererenceUtils.getLoginUserName(LoginActivity.this);
        Log.i("username",loginUserName);
        Constant.USER_NAME = loginUserName;

        // Unlike the values above, this is written without an emptiness check, so the phone entry
        // receives the parsed username even when it is empty.
        SharePererenceUtils.setLoginPhone(LoginActivity.this,username);
    }

    /**
     * tv_forget_psd is bound here but has no case in the switch, so its clicks do nothing.
     */
    @OnClick({R.id.tv_forget_psd, R.id.btn_login, R.id.btn_registor, R.id.exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit:
                finish();
                break;
            case R.id.btn_login://登录
                String name = etName.getText().toString();
                String psw = etPsd.getText().toString();
                // With name "user1" and an empty password, this check passes and the next one
                // shows the password prompt and returns, so no request is sent.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入用户名称");
                    return;
                }
                if (TextUtils.isEmpty(psw)) {
                    showToast("请输入用户密码");
                    return;
                }
                // The call returns before the reply arrives; the outcome comes later as a message
                // to MyHandler.
                api.loginRequest(name, psw);
                break;
            case R.id.btn_registor://注册
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
        }
    }

    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(LoginActivity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginActivity activity = (LoginActivity) mActivity.get();
            super.handleMessage(msg);
            // Replies that arrive after the activity is gone or finishing are ignored.
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    // msg.obj is cast to JSONObject. parseData must come before setValues, and
                    // setResult is called before finish so the caller receives code 100.
                    case ResultConstants.RESULT_OK:
                        showToast("登录成功");
                        JSONObject responseObj = (JSONObject) msg.obj;
                        parseData(responseObj);
                        setValues();
                        setResult(100);
                        finish();
                        break;
                    case ResultConstants.RESULT_FAIL:
                        // On failure msg.obj carries the message to show, used only through
                        // toString.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        }
    }

}
