/*
 * Collects a cash-withdrawal request from a form and sends it to the server. Submit runs before(),
 * which copies every field's text, checks the fields in a fixed order and shows a toast for the
 * first failure; only input that passes all checks is sent through WstApi. The reply reaches
 * MyHandler, which shows a success toast or the server's failure text, and reset clears the
 * inputs. The api is built in findAllViews, so that must run before any submit.
 */
package com.miderel.wst.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.wst.BaseFragment;
import com.miderel.wst.R;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.utils.SharePererenceUtils;
import com.miderel.wst.utils.Util;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 用户提现
 */
public class FragmentDrawWithCash extends BaseFragment {
    @BindView(R.id.et_draw_cash)
    EditText etDrawCash;
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_cash_num)
    EditText etCashNum;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_vip_remark)
    EditText etVipRemark;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.reset)
    TextView reset;

    /**
     * Text copies taken from the form on each submit; reset does not clear them.
     */
    private String cashNum;
    private String vipMark;
    private String cashMoney;
    private String bankName;
    private String phoneNum;
    private String trueName;
    private WstApi api;

    private void parseData(JSONObject responseObj) {
        JSONObject datas = responseObj.optJSONObject("datas");
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragement_darw_with_cash, null);
    }

    /**
     * Both buttons share this method, and the clicked view's id picks the action.
     */
    @OnClick(value = {R.id.submit, R.id.reset})
    public void onClick(View view) {
        switch (view.getId()) {
            //用户提交
            case R.id.submit:
                before();
                break;
            //重置
            case R.id.reset:
                reset();
                break;
        }
    }

    @Override
    public void findAllViews(View rootView) {
        api = new WstApi(mContext, new MyHandler(this));
    }


    @Override
    public void setAllListeners() {

    }

    @Override
    public void doProcess() {
    }

    private class MyHandler extends Handler {
        public final WeakReference<Fragment> mFragment;

        public MyHandler(FragmentDrawWithCash fragment) {
            mFragment = new WeakReference<Fragment>(fragment);

        }

        @Override
        public void handleMessage(Message msg) {
            FragmentDrawWithCash f = (FragmentDrawWithCash) mFragment.get();
            super.handleMessage(msg);
            if (f != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        // The form keeps its contents after a successful request.
                        FragmentDrawWithCash.this.showToast("提现成功");
                        break;
                    case ResultConstants.RESULT_FAIL:
                        FragmentDrawWithCash.this.showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Example: "05" is all digits and parses to 5, so it passes the first three amount checks and
     * stops at the leading-zero check.
     */
    private void before() {
        cashMoney = etDrawCash.getText().toString();
        bankName = etBank.getText().toString();
        phoneNum = etPhoneNum.getText().toString();
        trueName = etTrueName.getText().toString();
        cashNum = etCashNum.getText().toString();
        vipMark = etVipRemark.getText().toString();

        //匹配金额
        if (TextUtils.isEmpty(cashMoney)) {
            showToast("请输入提现金额");
        } else if (!TextUtils.isDigitsOnly(cashMoney)) {
            // isDigitsOnly rejects signs and decimal points, so "-5" and "1.5" stop here; amounts
            // must be whole numbers.
            showToast("请输入正确的金额");
        } else if (Integer.valueOf(cashMoney) <= 0) {
            // With signs already rejected, only all-zero input such as "0" or "000" reaches this
            // branch.
            showToast("提现金额应为正数");
        } else if (Integer.valueOf(cashMoney.charAt(0)) == 48) {
            // charAt(0) widens to its char code and 48 is '0', so any amount with a leading zero
            // fails here.
            showToast("请输入正确的金额");
            // A non-null error, even an empty one, marks the amount field in addition to showing
            // the toast.
            etDrawCash.setError("");
        } else if (TextUtils.isEmpty(trueName)) {
            showToast("请输入姓名");
        } else if (TextUtils.isEmpty(bankName)) {
            showToast("请输入银行名称");
        } else if (TextUtils.isEmpty(cashNum)) {
            showToast("请输入银行卡号");
        } else if (TextUtils.isEmpty(phoneNum)) {
            showToast("请输入手机号");
        } else if (!Util.isPhone(phoneNum)) {
            showToast("请输入正确的手机号码");
        } else {
            // The remark is never checked, so it may be sent empty.
            api.mineDrawWithCashRequest(SharePererenceUtils.getLoginKey(mContext),
                    cashMoney, bankName, cashNum, trueName, phoneNum, vipMark);
        }

    }

    public void reset() {
        etTrueName.setText(null);
        etVipRemark.setText(null);
        etPhoneNum.setText(null);
        etBank.setText(null);
        etCashNum.setText(null);
        etBank.setText(null);
        etDrawCash.setText(null);
    }
}
