/*
 * Checks order lists, bookings, messages, withdrawals and the distribution centre against the shop
 * server, mostly by flattening views into text. texts walks a view tree depth first and joins the
 * visible non-empty text with '|', so each expected value lists labels in layout order. page finds
 * the ListView of a pager page through the fragment tag the activity generates. openTab clicks a
 * tab and polls until that page has the expected row count. One test feeds two-row adapters
 * directly to check recycled rows; another scans the Robolectric log for the login key.
 */
package com.miderel.wst;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.miderel.wst.activities.CashActivity;
import com.miderel.wst.activities.DistributionCenterActivity;
import com.miderel.wst.activities.DistributionLevelActivity;
import com.miderel.wst.activities.MainActivity;
import com.miderel.wst.activities.MineMessagesActivity;
import com.miderel.wst.activities.MineOrderListActivity;
import com.miderel.wst.activities.ReserverOrderActivity;
import com.miderel.wst.adapters.OrderListAdapter;
import com.miderel.wst.adapters.ReserveOrderListAdapter;
import com.miderel.wst.eintities.OrderEntity;
import com.miderel.wst.eintities.ReserveEntity;
import com.miderel.wst.utils.SharePererenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends ShopTestBase {

    /** The texts a view shows, each followed by '|'. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not VISIBLE is skipped together with its whole subtree, even children
        // marked visible.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text adds nothing, so a row with texts "A", "" and a hidden "B" gives just "A|".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    /** The order list of one tab's page. */
    static ListView page(MineOrderListActivity a, int tab) {
        // Pages are fragments tagged by makeFragmentName from the pager id and position; until the
        // page exists and has inflated its view this returns null.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(
                MineOrderListActivity.makeFragmentName(R.id.vp_order_list, tab));
        return f == null || f.getView() == null ? null : (ListView) f.getView().findViewById(R.id.lv_content);
    }

    /** Clicks the tab and waits until its page lists n orders; answers each order's state. */
    static String openTab(MineOrderListActivity a, int tab, int n) throws Exception {
        // The tab strip's first child holds one view per tab, in page order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.stl_bar)).getChildAt(0);
        tabs.getChildAt(tab).performClick();
        // Polls until the page exists and exactly n rows are attached, so rows from the earlier
        // load are not read.
        waitUntil(() -> page(a, tab) != null && page(a, tab).getChildCount() == n);
        String states = "";
        // Each row's state text is followed by '|'; one pending order gives "待付款|".
        for (int i = 0; i < n; i++) states += ((TextView) page(a, tab).getChildAt(i).findViewById(R.id.state_desc)).getText() + "|";
        return states;
    }

    @Test
    public void myOrdersListTheOrdersOfEachTabsState() throws Exception {
        login("demo", "demo123");
        MineOrderListActivity a = Robolectric.setupActivity(MineOrderListActivity.class);
        // Tab 0 lists all five orders, one per state, and each later tab lists the one order in
        // its state.
        assertEquals("待付款|待收货|待使用|待评价|已取消|", openTab(a, 0, 5));
        // The row gives store and state, then name, price and quantity for each item, then the
        // item count 3 (2 + 1) and the total 26.40 (6.80 × 2 + 12.80), then the two action
        // buttons.
        assertEquals("绿野农庄|待付款|有机小白菜|6.80|2|红富士苹果|12.80|1|3|26.40|取消订单|付款|",
                texts(page(a, 0).getChildAt(0)));
        assertEquals("待付款|", openTab(a, 1, 1));
        assertEquals("待收货|", openTab(a, 2, 1));
        assertEquals("乐活生活馆|待收货|有机小米2kg|32.00|1|1|32.00|确认收货|查看物流|", texts(page(a, 2).getChildAt(0)));
        assertEquals("待使用|", openTab(a, 3, 1));
        assertEquals("待评价|", openTab(a, 4, 1));
    }

    @Test
    public void aBookingShowsInMyBookingOrders() throws Exception {
        login("demo", "demo123");
        Intent book = new Intent().putExtra("goods_id", "300002").putExtra("virtual_limit", "6");
        ReserverOrderActivity r = Robolectric.buildActivity(ReserverOrderActivity.class, book).setup().get();
        // One tap on plus raises the quantity; the first booking row expected below is 2 × 128.00
        // = 256.00.
        click(r, R.id.iv_add_one);
        type(r, R.id.et_name, "张三");
        type(r, R.id.et_phone_num, "13800138000");
        assertEquals("订单已生成", toastAfter(() -> click(r, R.id.submit_order)));

        // The reserve flag makes the same activity list bookings under its own title and tab set.
        MineOrderListActivity a = Robolectric.buildActivity(MineOrderListActivity.class,
                new Intent().putExtra("flag", "reserve")).setup().get();
        assertEquals("我的预订订单", ((TextView) a.findViewById(R.id.tv_title)).getText());
        assertEquals("待付款|待付款|待使用|已完成|已取消|", openTab(a, 0, 5));
        assertEquals("田园小镇文旅|待付款|小镇温泉套票|128.00|2|256.00|取消订单|付款|", texts(page(a, 0).getChildAt(0)));
        assertEquals("待付款|待付款|", openTab(a, 1, 2));
        assertEquals("待使用|", openTab(a, 2, 1));
        assertEquals("已完成|", openTab(a, 3, 1));
        // A position extra naming a state opens the pager on that state's tab, here index 2.
        MineOrderListActivity toUse = Robolectric.buildActivity(MineOrderListActivity.class,
                new Intent().putExtra("flag", "reserve").putExtra("position", "待使用")).setup().get();
        assertEquals(2, ((ViewPager) toUse.findViewById(R.id.vp_order_list)).getCurrentItem());
    }

    @Test
    public void aReusedRowOffersNoActionsForAFinishedOrder() {
        Gson gson = new Gson();
        // Each JSON template varies only the state text through %s, so the two rows differ in
        // state alone.
        String order = "{\"goods_nums\":\"1\",\"order_list\":{\"extend_order_goods\":[],\"state_desc\":\"%s\"}}";
        OrderListAdapter orders = new OrderListAdapter("");
        orders.addData(Arrays.asList(gson.fromJson(String.format(order, "待付款"), OrderEntity.class),
                gson.fromJson(String.format(order, "交易完成"), OrderEntity.class)));
        String booking = "{\"goods_num\":\"1\",\"goods_price\":\"128.00\",\"order_state_text\":\"%s\"}";
        ReserveOrderListAdapter bookings = new ReserveOrderListAdapter("");
        bookings.addData(Arrays.asList(gson.fromJson(String.format(booking, "待付款"), ReserveEntity.class),
                gson.fromJson(String.format(booking, "已完成"), ReserveEntity.class)));
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        for (BaseAdapter adapter : new BaseAdapter[]{orders, bookings}) {
            // Row 1 is drawn into the view made for row 0, as ListView recycling does. Row 0 is
            // pending, and a pending row shows actions, so the finished row must hide both buttons
            // again.
            View row = adapter.getView(1, adapter.getView(0, null, list), list);
            assertEquals(View.GONE, row.findViewById(R.id.action1).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.action2).getVisibility());
        }
    }

    @Test
    public void messagesNewestFirstAndPullToRefreshReloads() throws Exception {
        login("demo", "demo123");
        MineMessagesActivity m = Robolectric.setupActivity(MineMessagesActivity.class);
        ListView list = (ListView) m.findViewById(R.id.lv_content);
        // Three messages are expected, newest first and oldest last.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("绿野农庄|2024-06-12|阳光玫瑰葡萄新鲜上市，欢迎选购。|", texts(list.getChildAt(0)));
        assertEquals("系统消息|2024-01-01|欢迎注册成为会员，新人礼包已发放到您的账户。|", texts(list.getChildAt(2)));

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) m.findViewById(R.id.srl_layout);
        // Setting the spinner by hand and calling onRefresh stands in for a pull. The activity
        // must clear the spinner once the reload is done and still hold three messages.
        refresh.setRefreshing(true);
        m.onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void withdrawalLowersTheBalanceAndAddsARecord() throws Exception {
        login("demo", "demo123");
        CashActivity c = Robolectric.setupActivity(CashActivity.class);
        TextView balance = (TextView) c.findViewById(R.id.balance);
        // Tapping the balance option loads the balance: 860.00 now, and 760.00 after the 100
        // withdrawn below.
        click(c, R.id.account_balance);
        waitUntil(() -> balance.getText().toString().equals("860.00"));

        click(c, R.id.rb_draw_with_cash);
        type(c, R.id.et_draw_cash, "100");
        type(c, R.id.et_true_name, "张三");
        type(c, R.id.et_bank, "中国银行");
        type(c, R.id.et_cash_num, "6216600000000003");
        type(c, R.id.et_phone_num, "13800138000");
        assertEquals("提现成功", toastAfter(() -> click(c, R.id.submit)));
        click(c, R.id.account_balance);
        waitUntil(() -> balance.getText().toString().equals("760.00"));

        click(c, R.id.rb_apply_record);
        ListView records = (ListView) c.findViewById(R.id.lv_cash_record);
        waitUntil(() -> records.getChildCount() == 3);
        // The new record begins with the year and month-day of today, which change from run to
        // run, so the regex strips them and leaves amount and status.
        assertEquals("100.00|审核中|", texts(records.getChildAt(0)).replaceFirst("^\\d{4}\\|\\d\\d-\\d\\d\\|", ""));
        assertEquals("2024|06-10|200.00|审核中|", texts(records.getChildAt(1)));
        assertEquals("2024|05-18|100.00|已支付|", texts(records.getChildAt(2)));
    }

    @Test
    public void withdrawalFormChecksThenTheServerRefusesMoreThanTheBalance() throws Exception {
        login("demo", "demo123");
        CashActivity c = Robolectric.setupActivity(CashActivity.class);
        // These are parallel arrays: the field to type (0 means type nothing), its value, and the
        // expected toast. Each step fixes the last error and exposes the next. "0" is present but
        // not positive, "05" and "10.5" are malformed, "1000" passes and the name check fires, and
        // so on up to the short phone "12345".
        int[] fields = {0, R.id.et_draw_cash, R.id.et_draw_cash, R.id.et_draw_cash, R.id.et_draw_cash, R.id.et_true_name,
                R.id.et_bank, R.id.et_cash_num, R.id.et_phone_num};
        String[] values = {"", "0", "05", "10.5", "1000", "张三", "中国银行", "6216600000000003", "12345"};
        String[] errors = {"请输入提现金额", "提现金额应为正数", "请输入正确的金额", "请输入正确的金额", "请输入姓名", "请输入银行名称",
                "请输入银行卡号", "请输入手机号", "请输入正确的手机号码"};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != 0) type(c, fields[i], values[i]);
            click(c, R.id.submit);
            assertEquals(errors[i], toast());
        }
        type(c, R.id.et_phone_num, "13800138000");
        // 1000 passes every local check but exceeds the 860.00 balance, so the server refuses it
        // and the balance stays unchanged.
        assertEquals("提现金额不能大于可用余额", toastAfter(() -> click(c, R.id.submit)));
        click(c, R.id.account_balance);
        TextView balance = (TextView) c.findViewById(R.id.balance);
        waitUntil(() -> balance.getText().toString().equals("860.00"));
    }

    @Test
    public void orderListAndWithdrawalPagesLogNoLoginKey() throws Exception {
        login("demo", "demo123");
        // The key is read through the application context, which shares the preferences the login
        // wrote.
        String key = SharePererenceUtils.getLoginKey(RuntimeEnvironment.getApplication());
        MineOrderListActivity a = Robolectric.setupActivity(MineOrderListActivity.class);
        waitUntil(() -> page(a, 0) != null && page(a, 0).getChildCount() == 5);
        click(Robolectric.setupActivity(CashActivity.class), R.id.rb_draw_with_cash);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The log message doubles as the failure text, and String.valueOf turns a null message
            // into "null" so contains cannot fail.
            assertFalse(item.msg, String.valueOf(item.msg).contains(key));
        }
    }

    @Test
    public void distributionCentreCountsAndEachLevelsMembers() throws Exception {
        login("demo", "demo123");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Opens the Mine tab and waits for the logged-in name before the centre entry is used, so
        // its click starts the centre and not the login screen.
        main.rgMain.getChildAt(3).performClick();
        waitUntil(() -> "demo".equals(((TextView) main.findViewById(R.id.tv_phone)).getText().toString()));
        click(main, R.id.ll_mine_distributor_center);
        DistributionCenterActivity d = Robolectric.buildActivity(DistributionCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> ((TextView) d.findViewById(R.id.vip_all)).getText().length() > 0);
        // The whole window is flattened: title, profile, then the member totals, where 6 equals 3
        // + 2 + 1 across the three levels.
        assertEquals("分销中心|demo|银卡会员|积分：|1280|我的会员|6人|一级会员|3人|二级会员|2人|三级会员|1人|",
                texts(d.getWindow().getDecorView()));

        int[] rows = {R.id.ll_vip_level_one, R.id.ll_vip_level_two, R.id.ll_vip_level_three};
        int[] counts = {3, 2, 1};
        String[] shown = {"一级会员|lisi|普通会员|wangwu|普通会员|zhaoliu|银卡会员|", "二级会员|sunqi|普通会员|zhouba|普通会员|",
                "三级会员|wujiu|普通会员|"};
        // For each level row, the started intent builds the level screen, whose list must reach
        // that level's count.
        for (int i = 0; i < 3; i++) {
            click(d, rows[i]);
            Intent next = shadowOf(d).getNextStartedActivity();
            DistributionLevelActivity level = Robolectric.buildActivity(DistributionLevelActivity.class, next).setup().get();
            ListView list = (ListView) level.findViewById(R.id.lv_content);
            int n = counts[i];
            waitUntil(() -> list.getChildCount() == n);
            String members = ((TextView) level.findViewById(R.id.tv_title)).getText() + "|";
            // The trailing date field is stripped from each row, leaving name and member level.
            for (int k = 0; k < n; k++) members += texts(list.getChildAt(k)).replaceFirst("\\d{4}-\\d\\d-\\d\\d\\|$", "");
            assertEquals(shown[i], members);
        }
    }
}
