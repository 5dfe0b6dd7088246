/*
 * Runs the reservation order form, taking a goods id and a person limit from the launching intent.
 * The user sets a head count between 1 and that limit, picks a date that is not before today, and
 * enters a name and phone number. beforeSubmit validates these and sends them, with the stored
 * login key, through WstApi. Replies come back on MyHandler as RESULT_OK or RESULT_FAIL messages.
 * curPerson holds the head count, and each change is written into personNum, whose text
 * beforeSubmit reads.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.Constant;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.utils.ParseUtils;
import com.miderel.wst.utils.SharePererenceUtils;
import com.miderel.wst.utils.Util;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ReserverOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.reserve_time)
    TextView reserveTime;
    @BindView(R.id.reserve_must_know)
    TextView reserveMustKnow;
    @BindView(R.id.iv_reduce_one)
    ImageView ivReduceOne;
    @BindView(R.id.person_num)
    TextView personNum;
    @BindView(R.id.iv_add_one)
    ImageView ivAddOne;
    @BindView(R.id.iv_rili)
    ImageView ivRili;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.submit_order)
    TextView submitOrder;

    private WstApi api;
    //传过来的参数
    private String goods_id;
    /**
     * Maximum head count, kept as text and parsed with Integer.valueOf each time the add button is
     * pressed.
     */
    private String virtual_limit;
    /**
     * Starts at 1 and never drops below 1, because onClick skips the decrement when it is already
     * 1.
     */
    private int curPerson = 1;
    @BindView(R.id.reserve_to_time)
    TextView reserveToTime;

    @Override
    public void bindView() {
        setContentView(R.layout.activity_reserve_order);
        before();
    }

    /**
     * The two extras are taken together: if either is missing or empty, neither field is assigned
     * and both keep their previous values (null on first run).
     */
    private void before() {
        Intent intent = getIntent();
        String goods_id = intent.getStringExtra("goods_id");
        String virtual_limit = intent.getStringExtra("virtual_limit");
        if (!TextUtils.isEmpty(goods_id) && !TextUtils.isEmpty(virtual_limit)) {
            this.goods_id = goods_id;
            this.virtual_limit = virtual_limit;
        }
    }

    @Override
    public void findAllViews() {
        api = new WstApi(ReserverOrderActivity.this, new MyHandler(this));

    }

    @Override
    public void setAllListeners() {
    }

    @Override
    public void doProcess() {
        // Both labels start from the current time in milliseconds, passed as a decimal string.
        // reserveToTime is later replaced by the date dialog, and it is the value beforeSubmit
        // sends.
        String timestamp2Date = ParseUtils.timestamp2Date(System.currentTimeMillis() + "");
        reserveTime.setText(timestamp2Date);
        reserveToTime.setText(timestamp2Date);
    }

    @OnClick({R.id.iv_back, R.id.iv_phone, R.id.iv_search, R.id.reserve_must_know, R.id.iv_reduce_one, R.id.iv_add_one, R.id.iv_rili, R.id.submit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(ReserverOrderActivity.this, SearchActivity.class);
                intent.putExtra("type", "reserve");
                startActivity(intent);
                break;
            case R.id.iv_phone:
                Util.CallService(ReserverOrderActivity.this);
                break;
            case R.id.reserve_must_know:
                showFullScreenDialog();
                break;
            case R.id.iv_reduce_one:
                if (curPerson != 1) {
                    curPerson--;
                    personNum.setText(curPerson + "");
                }
                break;
            case R.id.iv_add_one:
                // Example with virtual_limit "3": presses take curPerson from 1 to 2 to 3, and the
                // next press finds 3 >= 3 and shows the limit toast instead of incrementing.
                if (curPerson >= Integer.valueOf(virtual_limit)) {
                    showToast("已经到达人数上限，不能再添加了");
                } else {
                    curPerson++;
                    personNum.setText(curPerson + "");
                }
                break;
            case R.id.iv_rili:
                showDateDialog();
                break;
            case R.id.submit_order:
                beforeSubmit();
                break;
        }
    }

    private void showFullScreenDialog() {
        Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_reserve_must_know, null);
        WebView web = contentView.findViewById(R.id.web_reserve_must_know);
        web.loadUrl(Constant.server() + Constant.RESERVE_MUST_KNOW);
        dialog.setContentView(contentView);
        dialog.show();
    }

    private void showDateDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen_Date);
        View dateView = LayoutInflater.from(this).inflate(R.layout.dialog_date_picker, null);
        final DatePicker datePicker = dateView.findViewById(R.id.date_picker);
        final Button date_ensure = dateView.findViewById(R.id.date_ensure);
        // setMinDate keeps the spinners from reaching past days, and the confirm listener below
        // checks the date again.
        datePicker.setMinDate(System.currentTimeMillis());
        datePicker.setSpinnersShown(true);
        dialog.setContentView(dateView);
        dialog.show();
        date_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int dayOfMonth = datePicker.getDayOfMonth();
                Log.i("year", year + "");
                Log.i("month", month + "");
                Log.i("dayOfMonth", dayOfMonth + "");
                Log.i("date", ParseUtils.getDayofMonth(System.currentTimeMillis() + "") + "");
                // DatePicker months are zero-based, hence month + 1. Both sides are zero-padded
                // yyyy-MM-dd strings, so a plain string comparison follows calendar order: month 9
                // becomes "09", which sorts before "10", whereas an unpadded "9" would sort after
                // it. A day equal to today compares as 0 and is accepted.
                if (String.format("%d-%02d-%02d", year, month + 1, dayOfMonth).compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
                    showToast("选择的日期不能在当前日期之前");
                } else {
                    // The label is not zero-padded: month index 2 and day 5 appear as 3 and 5
                    // after the year. This exact text is what beforeSubmit sends as the date.
                    reserveToTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Checks run in order and only the first failing one shows a toast. The request is sent only
     * when the date, name and phone are non-empty and Util.isPhone accepts the phone.
     */
    private void beforeSubmit() {
        // The quantity is read from the personNum label text, which onClick rewrites after each
        // change of curPerson.
        String quantity = personNum.getText().toString();
        String date = reserveToTime.getText().toString();
        String true_name = etName.getText().toString();
        String phone_num = etPhoneNum.getText().toString();
        if (TextUtils.isEmpty(date)) {
            showToast("请选择预定时间");
        } else if (TextUtils.isEmpty(true_name)) {
            showToast("请输入姓名");
        } else if (TextUtils.isEmpty(phone_num)) {
            showToast("请输入手机号码");
        } else if (!Util.isPhone(phone_num)) {
            showToast("请输入正确的手机号码");
        } else {
            //所有的信息都准备好了
            api.reserveStepSecondRequest(goods_id, quantity, SharePererenceUtils.getLoginKey
                    (ReserverOrderActivity.this), date, phone_num, true_name);
        }
    }

    private void parseData(JSONObject responseObj) {
        JSONObject datas = responseObj.optJSONObject("datas");
        JSONObject pay_info = datas.optJSONObject("pay_info");

    }

    /**
     * Receives WstApi results and looks up the activity through a weak reference, so a pending
     * reply does not keep a closed screen alive. Messages arriving after the activity is gone or
     * finishing are ignored.
     */
    private class MyHandler extends Handler {
        public final WeakReference<Activity> mActivity;

        public MyHandler(ReserverOrderActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ReserverOrderActivity activity = (ReserverOrderActivity) mActivity.get();
            super.handleMessage(msg);
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    // On success, msg.obj must be the JSONObject reply; on failure, any object is
                    // accepted and its toString text is shown.
                    case ResultConstants.RESULT_OK:
                        JSONObject responseObj = (JSONObject) msg.obj;
                        //不用展示，直接返回成功
                        parseData(responseObj);
                        showToast("订单已生成");
                        break;
                    case ResultConstants.RESULT_FAIL:
                        showToast(msg.obj.toString());
                        break;
                }
            }
        }
    }

}
