/*
 * Drives the Mine tab of the main screen and the member screens reached from it against the shop
 * server. Covered flows: logging in from the tab, saving a profile edit, changing the password,
 * logging out, and adding then changing a receiving address. Screens started for result are built
 * from the captured intent with open, and returnResult feeds their result back to the caller as
 * the framework would. Several steps depend on server accounts and on state left by an earlier
 * step in the same test, such as a stored name, a changed password or a new address.
 */
package com.miderel.wst;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.miderel.wst.activities.CashActivity;
import com.miderel.wst.activities.ChangePasswordActivity;
import com.miderel.wst.activities.ChangeReceiverAddressActivity;
import com.miderel.wst.activities.DistributionCenterActivity;
import com.miderel.wst.activities.LoginActivity;
import com.miderel.wst.activities.MainActivity;
import com.miderel.wst.activities.MineCollectionsActivity;
import com.miderel.wst.activities.MineInformationActivity;
import com.miderel.wst.activities.MineMessagesActivity;
import com.miderel.wst.activities.MineOrderListActivity;
import com.miderel.wst.activities.ReceiverAddressActivity;
import com.miderel.wst.activities.SelectAddressActivity;
import com.miderel.wst.activities.ShopCarListActivity;
import com.miderel.wst.utils.SharePererenceUtils;
import com.miderel.wst.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends ShopTestBase {

    /** MainActivity with the Mine tab (index 3) selected. */
    private static MainActivity mineTab() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Child 3 of the radio group is the Mine tab button; its fragment view appears only after
        // the switch, hence the wait.
        main.rgMain.getChildAt(3).performClick();
        waitUntil(() -> main.fragmentMine.getView() != null);
        return main;
    }

    /** Runs the activity started for result and hands its result back to the caller. */
    private static void returnResult(Activity caller, IntentForResult started, Activity callee) {
        // receiveResult looks up the request code from the intent the caller started, so the
        // callee's result code and data reach the caller's onActivityResult.
        shadowOf(caller).receiveResult(started.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    @Test
    public void mineTabLogsInShowsTheSummaryAndOpensEachEntry() throws Exception {
        MainActivity main = mineTab();
        // Logged out, the summary shows an empty name and 0 points, and the edit pen is hidden.
        assertEquals("", text(main, R.id.tv_phone));
        assertEquals("0", text(main, R.id.points));
        assertFalse(shown(main.findViewById(R.id.write_pen)));

        click(main, R.id.ll_mine_collection);
        // While logged out, tapping the collection starts the login screen for result instead of
        // the collection screen.
        IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        // A request started from a support fragment carries the fragment's index in the upper 16
        // bits, so masking with 0xffff recovers the 100 the fragment passed.
        assertEquals(100, toLogin.requestCode & 0xffff); // the fragment's own request code
        LoginActivity login = open(LoginActivity.class, toLogin.intent);
        type(login, R.id.et_name, "demo");
        type(login, R.id.et_psd, "demo123");
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        returnResult(main, toLogin, login);

        // The tab reloads its summary only after the login result arrives, so this waits for the
        // name before checking the level and points.
        waitUntil(() -> text(main, R.id.tv_phone).equals("demo"));
        assertEquals("银卡会员", text(main, R.id.tv_vip_level));
        assertEquals("1280", text(main, R.id.points));
        assertTrue(shown(main.findViewById(R.id.write_pen)));
        // Loading the logged-in summary also stores the member's address id in preferences.
        assertEquals("1", SharePererenceUtils.getAddressID(main));
        ImageView head = (ImageView) main.findViewById(R.id.head_icon);
        waitUntil(() -> { // Picasso batches its result on the clock
            // Each poll advances the main looper clock by 100 ms, until the head icon holds a
            // bitmap 60 pixels wide.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return head.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 60;
        });

        // Each pair is a clickable view id and the screen it must open once logged in. write_pen
        // and ll_mine_information open the same screen, as do the two order entries.
        Object[][] entries = {{R.id.write_pen, MineInformationActivity.class},
                {R.id.ll_mine_information, MineInformationActivity.class}, {R.id.ll_mine_order, MineOrderListActivity.class},
                {R.id.ll_mine_reserve_order, MineOrderListActivity.class},
                {R.id.ll_mine_distributor_center, DistributionCenterActivity.class},
                {R.id.ll_mine_message, MineMessagesActivity.class}, {R.id.ll_mine_collection, MineCollectionsActivity.class},
                {R.id.ll_mine_shop_car, ShopCarListActivity.class}, {R.id.ll_mine_with_draw, CashActivity.class}};
        for (Object[] e : entries) {
            click(main, (Integer) e[0]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            assertEquals(((Class<?>) e[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main, R.id.wait_for_gain);
        // wait_for_gain opens the order list already on the third page, index 2.
        MineOrderListActivity orders = open(MineOrderListActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp_order_list)).getCurrentItem());
    }

    @Test
    public void changedRealNameIsStoredOnTheServerAndGoneAfterLogOut() throws Exception {
        login("demo", "demo123");
        MineInformationActivity info = Robolectric.setupActivity(MineInformationActivity.class);
        assertEquals("demo", text(info, R.id.et_phone_num));
        type(info, R.id.et_true_name, "王小明");
        View layout = info.findViewById(R.id.ls_rlayout);
        // The layout's measured size is kept so it can be shrunk by 300 px and then restored. The
        // save is expected when the height grows back, and it shows the success toast.
        int w = layout.getWidth(), h = layout.getHeight();
        // the soft keyboard opens (the layout shrinks), then closes (it grows back)
        layout.layout(0, 0, w, h - 300);
        assertEquals("修改成功", toastAfter(() -> layout.layout(0, 0, w, h)));

        // A fresh screen loads the name again, which shows it reached the server and was not just
        // left in the field.
        assertEquals("王小明", text(Robolectric.setupActivity(MineInformationActivity.class), R.id.et_true_name));
        mineTab();
        // Showing the Mine tab refreshes the stored user name, which is expected to become the new
        // real name.
        waitUntil(() -> "王小明".equals(SharePererenceUtils.getLoginUserName(info)));

        MineInformationActivity out = Robolectric.setupActivity(MineInformationActivity.class);
        // After logging out and in as another member, the previous member's name must not appear.
        click(out, R.id.login_out);
        waitUntil(out::isFinishing);
        login("lisi", "lisi123");
        assertEquals("", text(Robolectric.setupActivity(MineInformationActivity.class), R.id.et_true_name));
    }

    @Test
    public void newPasswordReplacesTheOldOne() throws Exception {
        login("demo", "demo123");
        ChangePasswordActivity change = Robolectric.setupActivity(ChangePasswordActivity.class);
        type(change, R.id.et_cur_psd, "demo123");
        type(change, R.id.et_new_psd, "abc456");
        type(change, R.id.et_verify_psd, "abc456");
        assertEquals("密码修改成功", toastAfter(() -> click(change, R.id.ensure_submit)));
        // A successful change finishes the screen.
        assertTrue(change.isFinishing());

        // The old password must now fail while the new one logs in with result 100.
        LoginActivity old = Robolectric.setupActivity(LoginActivity.class);
        type(old, R.id.et_name, "demo");
        type(old, R.id.et_psd, "demo123");
        assertNotEquals("登录成功", toastAfter(() -> click(old, R.id.btn_login)));
        assertEquals(100, shadowOf(login("demo", "abc456")).getResultCode());
    }

    @Test
    public void logOutEndsTheKeyAndClearsTheMineTab() throws Exception {
        login("demo", "demo123");
        MainActivity main = mineTab();
        waitUntil(() -> text(main, R.id.tv_phone).equals("demo"));
        // The key is kept so it can be put back after logout, to show the server no longer accepts
        // it.
        String key = SharePererenceUtils.getLoginKey(main);

        click(main, R.id.ll_mine_information);
        IntentForResult toInfo = shadowOf(main).getNextStartedActivityForResult();
        MineInformationActivity info = open(MineInformationActivity.class, toInfo.intent);
        click(info, R.id.login_out);
        waitUntil(info::isFinishing);
        // 101 tells the Mine tab the member logged out; once that result is delivered, the tab
        // returns to its logged-out summary.
        assertEquals(101, shadowOf(info).getResultCode());
        assertEquals("", SharePererenceUtils.getLoginKey(info));
        returnResult(main, toInfo, info);
        assertEquals("", text(main, R.id.tv_phone));
        assertEquals("0", text(main, R.id.points));
        assertFalse(shown(main.findViewById(R.id.write_pen)));

        // Only the local copy of the old key comes back; the server refuses it, so the address
        // screen shows the login prompt.
        SharePererenceUtils.setLoginKey(main, key);
        assertEquals("请登录", toastAfter(() -> Robolectric.setupActivity(ReceiverAddressActivity.class)));
    }

    @Test
    public void regionFromTheWheelsAddsThenChangesTheAddress() throws Exception {
        login("lisi", "lisi123");
        ReceiverAddressActivity list = Robolectric.setupActivity(ReceiverAddressActivity.class);
        // This member starts with no address, so the list offers to add one and hides the address
        // block.
        assertEquals("添加收货地址", text(list, R.id.change_receive_address));
        assertFalse(shown(list.findViewById(R.id.ll_address)));

        click(list, R.id.change_receive_address);
        IntentForResult toAdd = shadowOf(list).getNextStartedActivityForResult();
        // The action extra is how the one form tells adding from changing.
        assertEquals("address_add", toAdd.intent.getStringExtra("action"));
        ChangeReceiverAddressActivity add = open(ChangeReceiverAddressActivity.class, toAdd.intent);
        assertEquals("添加收货地址", text(add, R.id.tv_title));
        // Wheel positions 1, 1, 2 select province, city and district, and the form shows the three
        // names joined.
        fill(add, "李四", "13900139001", "文三路1号", 1, 1, 2);
        assertEquals("浙江省宁波市鄞州区", text(add, R.id.et_receiver_address));
        assertEquals("添加地址成功", toastAfter(() -> click(add, R.id.btn_ensure)));
        // The stored list is fetched straight from the server to confirm the detail address was
        // saved there.
        assertTrue(addresses(add).contains("\"address\":\"文三路1号\""));
        returnResult(list, toAdd, add);
        waitUntil(() -> text(list, R.id.address).equals("浙江省宁波市鄞州区"));
        assertEquals("李四", text(list, R.id.true_name));

        ReceiverAddressActivity again = Robolectric.setupActivity(ReceiverAddressActivity.class);
        assertEquals("修改收货地址", text(again, R.id.change_receive_address));
        click(again, R.id.change_receive_address);
        IntentForResult toChange = shadowOf(again).getNextStartedActivityForResult();
        ChangeReceiverAddressActivity change = open(ChangeReceiverAddressActivity.class, toChange.intent);
        assertEquals("修改收货地址", text(change, R.id.tv_title));
        // No wheel items are given, so the picker is confirmed with its wheels where they open;
        // the resulting region is checked below.
        fill(change, "李小四", "13700137000", "天河路2号");
        assertEquals("修改成功", toastAfter(() -> click(change, R.id.btn_ensure)));
        // 403 is the result code a successful change returns to the address list.
        assertEquals(403, shadowOf(change).getResultCode());
        returnResult(again, toChange, change);
        waitUntil(() -> text(again, R.id.address).equals("广东省广州市天河区"));
        assertEquals("李小四", text(again, R.id.true_name));
        assertEquals("13700137000", text(again, R.id.mob_phone));
    }

    /** The member's addresses as the shop stores them. */
    private static String addresses(Activity a) throws Exception {
        // wst.server holds the shop server URL, and the login key from preferences is sent as a
        // query parameter.
        URL list = new URL(System.getProperty("wst.server") + "?act=member_address&op=address_list&key="
                + SharePererenceUtils.getLoginKey(a));
        try (InputStream in = list.openStream()) {
            // The whole response is read and decoded as UTF-8 so the caller can search the raw
            // JSON.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Fills the address form; the region comes from the wheels turned to the given items. */
    private static void fill(ChangeReceiverAddressActivity form, String person, String phone, String detail,
                             int... items) {
        type(form, R.id.et_contact_person, person);
        type(form, R.id.et_contact_phone, phone);
        type(form, R.id.et_detail_address, detail);
        // Tapping the region row starts the wheel picker for result. The picker is built from that
        // intent, its wheels are set and confirmed, and its result is handed back to the form.
        click(form, R.id.ll_address);
        IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        SelectAddressActivity wheels = open(SelectAddressActivity.class, started.intent);
        int[] ids = {R.id.pop_province_select, R.id.pop_city_select, R.id.pop_district_select};
        // items may hold fewer than three values; any wheel past its length keeps the position it
        // opened with.
        for (int i = 0; i < items.length; i++) {
            ((WheelView) wheels.findViewById(ids[i])).setCurrentItem(items[i]);
        }
        click(wheels, R.id.pop_address_confirm);
        returnResult(form, started, wheels);
    }

    @Test
    public void passwordChecksAndAWrongCurrentPassword() throws Exception {
        login("demo", "demo123");
        ChangePasswordActivity change = Robolectric.setupActivity(ChangePasswordActivity.class);
        // Each row gives the current, new and confirmation passwords and the expected toast. The
        // rows are ordered so each fails one check further than the last: current missing, new
        // missing, "ab12" too short, "abcdefg" with no digit, "1234567" with no letter,
        // confirmation missing, then confirmation different.
        String[][] cases = {
                {"", "", "", "请输入当前密码"},
                {"demo123", "", "", "请输入新密码"},
                {"demo123", "ab12", "", "请输入6-16位字符数字密码"},
                {"demo123", "abcdefg", "", "请输入6-16位字符数字密码"},
                {"demo123", "1234567", "", "请输入6-16位字符数字密码"},
                {"demo123", "abc456", "", "确认密码"},
                {"demo123", "abc456", "abc457", "两次输入密码不一致，请重新输入"}};
        // The same screen is reused and all three fields are retyped each pass, so no value leaks
        // from one row to the next.
        for (String[] c : cases) {
            type(change, R.id.et_cur_psd, c[0]);
            type(change, R.id.et_new_psd, c[1]);
            type(change, R.id.et_verify_psd, c[2]);
            click(change, R.id.ensure_submit);
            assertEquals(c[3], toast());
        }
        // The new password stays "abc456" from the last row, so every local check passes and only
        // the server can reject the wrong current password.
        type(change, R.id.et_cur_psd, "wrong1");
        type(change, R.id.et_verify_psd, "abc456");
        assertEquals("原密码错误", toastAfter(() -> click(change, R.id.ensure_submit)));
        assertFalse(change.isFinishing());
    }

    @Test
    public void addressChecksComeBeforeSending() throws Exception {
        // The form is opened directly without a login, because every case is expected to fail
        // before anything is sent.
        ChangeReceiverAddressActivity add = open(ChangeReceiverAddressActivity.class,
                new Intent().putExtra("action", "address_add"));
        // "1390013900" has ten digits, so it is refused as a phone number, while the eleven-digit
        // one passes on to the address check.
        String[][] cases = {
                {"", "", "请输入联系人姓名"},
                {"李四", "", "请输入联系人手机号"},
                {"李四", "1390013900", "请输入正确的手机号"},
                {"李四", "13900139001", "请输入收货地址"}};
        for (String[] c : cases) {
            type(add, R.id.et_contact_person, c[0]);
            type(add, R.id.et_contact_phone, c[1]);
            click(add, R.id.btn_ensure);
            assertEquals(c[2], toast());
        }
    }
}
