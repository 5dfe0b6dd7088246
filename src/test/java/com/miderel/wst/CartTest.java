/*
 * Robolectric tests drive the shopping cart, order confirmation and booking screens through their
 * views, and read the results back from text views and started intents. They wait on asynchronous
 * loads with the shared base helpers. Small static helpers find a goods row inside the nested
 * store and goods lists, read the cart's amount and count footer as one string, and synthesise a
 * leftward drag that reveals a row's swipe menu. Store and row indexes, quantities and amounts
 * come from each test account's cart data. Two tests build an adapter directly instead of opening
 * a screen.
 */
package com.miderel.wst;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.miderel.wst.activities.FarmTownDetailActivity;
import com.miderel.wst.activities.LifeMerchansDetailActivity;
import com.miderel.wst.activities.LoginActivity;
import com.miderel.wst.activities.OrderActivity;
import com.miderel.wst.activities.ReserverOrderActivity;
import com.miderel.wst.activities.SearchActivity;
import com.miderel.wst.activities.ShopCarListActivity;
import com.miderel.wst.adapters.OrderStoreAdapter;
import com.miderel.wst.adapters.SwipAdapter;
import com.miderel.wst.eintities.ShopCarEntity;
import com.miderel.wst.swipemenulistview.SwipeMenuListView;
import com.miderel.wst.utils.SharePererenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends ShopTestBase {

    /**
     * Casts the found view to TextView, so the id must name a text view (or subclass) below the
     * given view, or a ClassCastException is thrown.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Drains the main looper after the click, so handlers the click posted have run before the
     * caller asserts.
     */
    static void tap(View v, int id) {
        v.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs the main-looper tasks that are due now; tasks posted with a delay stay queued because
     * the clock does not move.
     */
    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for the activity the screen starts next. */
    static Intent started(Activity a) throws Exception {
        // peekNextStartedActivity leaves the intent in place so the wait can poll it.
        // getNextStartedActivity then removes it, so the next call waits for a later start instead
        // of returning the same intent again.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static LifeMerchansDetailActivity detail(String goodsId) throws Exception {
        LifeMerchansDetailActivity d = open(LifeMerchansDetailActivity.class,
                new Intent().putExtra("gc_id", goodsId));
        // The goods name stays empty until the detail data arrives, so a non-empty name marks the
        // screen as loaded.
        waitUntil(() -> !text(d, R.id.goods_name).isEmpty());
        return d;
    }

    static ShopCarListActivity cart(int stores) throws Exception {
        ShopCarListActivity cart = Robolectric.setupActivity(ShopCarListActivity.class);
        // The store list fills asynchronously, so the helper waits for exactly the given number of
        // store rows before returning.
        waitUntil(() -> ((ListView) cart.findViewById(R.id.plv_content)).getChildCount() == stores);
        return cart;
    }

    /** The line'th goods row of the store'th store in the cart. */
    static View line(ShopCarListActivity cart, int store, int line) {
        // Each store row holds its own goods ListView, so a goods row is found in two steps: the
        // store row in plv_content, then the line in that store's slv_content. Both indexes are
        // visible child positions, not adapter positions.
        ListView stores = (ListView) cart.findViewById(R.id.plv_content);
        return ((ListView) stores.getChildAt(store).findViewById(R.id.slv_content)).getChildAt(line);
    }

    static String totals(ShopCarListActivity cart) {
        // Joins amount and count as "amount/count". The count sums units, not lines: one checked
        // line of 29 units at 139.0 reads "4031.0/29".
        return text(cart, R.id.tv_sum_money) + "/" + text(cart, R.id.sum_count);
    }

    static void swipeLeft(ListView list, View row) {
        // Touches at the row's vertical centre, in the list's coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down at x=300, moves to 250 and 150, and up at 150: a 150-pixel leftward drag with
        // events 10 ms apart, which opens the menu behind the row.
        float[] xs = {300, 250, 150, 150};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], y, 0));
        }
        idle();
    }

    @Test
    public void addToCartFromTheDetailAndItsSpecDialog() throws Exception {
        LifeMerchansDetailActivity out = detail("200011");
        // Logged out, the add-to-cart button must start the login screen instead of the cart.
        click(out, R.id.add_shop_car);
        assertEquals(LoginActivity.class.getName(), started(out).getComponent().getClassName());

        login("demo", "demo123");
        LifeMerchansDetailActivity d = detail("200011");
        // Logged in, the same button adds the goods and starts the cart screen.
        click(d, R.id.add_shop_car);
        assertEquals(ShopCarListActivity.class.getName(), started(d).getComponent().getClassName());

        // The spec dialog's count starts at 1, so one add makes 2.
        click(d, R.id.ll_cate);
        Dialog spec = ShadowDialog.getLatestDialog();
        tap(spec.getWindow().getDecorView(), R.id.iv_add_one);
        assertEquals("2", text(spec.getWindow().getDecorView(), R.id.tv_buy_count));
        tap(spec.getWindow().getDecorView(), R.id.dialog_shopcar);
        assertEquals(ShopCarListActivity.class.getName(), started(d).getComponent().getClassName());
        // Buy-now in the dialog goes straight to confirmation with the dialog's count.
        tap(spec.getWindow().getDecorView(), R.id.dialog_buy_now);
        assertEquals("286.00", text(open(OrderActivity.class, started(d)), R.id.tv_total_money));

        // The line for this goods now holds 3 units: one from the detail's add button and two from
        // the dialog's cart button.
        ShopCarListActivity cart = cart(2);
        assertEquals("铸铁炒锅", text(line(cart, 1, 1), R.id.goods_name));
        assertEquals("3", text(line(cart, 1, 1), R.id.goods_num));
    }

    @Test
    public void refusedAddToCartLeavesNoPendingAction() throws Exception {
        // This account's stock check refuses a quantity of 2, so the dialog's cart button ends
        // with a stock toast and starts nothing.
        login("lisi", "lisi123");
        LifeMerchansDetailActivity d = detail("200011");
        click(d, R.id.ll_cate);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.iv_add_one);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_shopcar);
        waitUntil(() -> "库存不足".equals(toast()));
        // Favouriting after the refused add must not start the cart screen as a leftover action. A
        // null next intent shows that no screen was started at all.
        click(d, R.id.ll_add_like);
        waitUntil(() -> text(d, R.id.tv_add_like).equals("已收藏"));
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void cartChangesQuantityAndDeletesBySwipe() throws Exception {
        login("demo", "demo123");
        ShopCarListActivity cart = cart(2);
        ListView stores = (ListView) cart.findViewById(R.id.plv_content);
        // The search icon opens the search screen; started() consumes that intent so later checks
        // see only new starts.
        click(cart, R.id.iv_search);
        assertEquals(SearchActivity.class.getName(), started(cart).getComponent().getClassName());
        assertEquals("绿野农庄", text(stores.getChildAt(0), R.id.store_name));
        assertEquals("有机小白菜", text(line(cart, 0, 0), R.id.goods_name));
        assertEquals("2", text(line(cart, 0, 0), R.id.goods_num));
        // The price text shows the unit price, here while the line holds 2 units.
        assertEquals("13.6", text(line(cart, 0, 0), R.id.goods_price));

        tap(line(cart, 0, 0), R.id.iv_add_one);
        assertEquals("3", text(line(cart, 0, 0), R.id.goods_num));

        ListView goods = (ListView) stores.getChildAt(1).findViewById(R.id.slv_content);
        ViewGroup row = (ViewGroup) goods.getChildAt(0);
        // Swipes the only goods row of the second store, whose delete removes that store.
        swipeLeft(goods, row);
        // Child 1 of a swipe row is its menu. After the swipe, its left edge lies inside the row
        // width, so it has slid into view.
        View menu = row.getChildAt(1);
        assertTrue(menu.getLeft() < row.getWidth());
        assertEquals("删除", ((TextView) ((ViewGroup) menu).getChildAt(0)).getText());
        ((ViewGroup) menu).getChildAt(0).performClick();
        // Deleting the store's last line removes the whole store row, so the list shrinks from 2
        // to 1.
        waitUntil(() -> stores.getChildCount() == 1);
        assertEquals("绿野农庄", text(stores.getChildAt(0), R.id.store_name));

        // The quantity raised earlier must survive the reload that follows the delete.
        assertEquals("3", text(line(cart, 0, 0), R.id.goods_num));
    }

    @Test
    public void uncheckingOneGoodOfAFullyCheckedStoreLeavesTheOthersChecked() throws Exception {
        login("demo", "demo123");
        LifeMerchansDetailActivity d = detail("200011");
        // One more add of this goods makes the second store hold two lines.
        click(d, R.id.add_shop_car);
        started(d);
        ShopCarListActivity cart = cart(2);
        // Checking both lines of the second store makes the whole store checked.
        tap(line(cart, 1, 0), R.id.cb_select);
        tap(line(cart, 1, 1), R.id.cb_select);
        assertEquals("228.0/2", totals(cart));
        tap(line(cart, 1, 1), R.id.cb_select);
        assertTrue(((CheckBox) line(cart, 1, 0).findViewById(R.id.cb_select)).isChecked());
        assertEquals("89.0/1", totals(cart));
    }

    @Test
    public void aReusedCartRowShowsItsOwnGoodsCheck() {
        List<ShopCarEntity.GoodsBean> goods = new ArrayList<>();
        for (String id : Arrays.asList("1", "2")) {
            // The two goods differ only in cart id: one unit each at 6.80, with storage 10.
            ShopCarEntity.GoodsBean g = new ShopCarEntity.GoodsBean();
            g.setCart_id(id);
            g.setGoods_num("1");
            g.setGoods_price("6.80");
            g.setGoods_storage("10");
            goods.add(g);
        }
        SwipeMenuListView list = new SwipeMenuListView(RuntimeEnvironment.getApplication());
        SwipAdapter adapter = new SwipAdapter(goods, list);
        // Builds the row for position 0 with no recycled view, then checks it.
        View row = adapter.getView(0, null, list);
        row.findViewById(R.id.cb_select).performClick();
        // Rebinding the same view to position 1 must show that item's own unchecked state, and
        // binding it back to 0 must show the check again. The check lives with the goods item, not
        // with the reused view.
        assertFalse(((CheckBox) adapter.getView(1, row, list).findViewById(R.id.cb_select)).isChecked());
        assertTrue(((CheckBox) adapter.getView(0, row, list).findViewById(R.id.cb_select)).isChecked());
    }

    @Test
    public void aConfirmationStoreWithoutGoodsListShowsNoGoods() throws Exception {
        // A store object with no goods array at all.
        List<JSONObject> stores = Arrays.asList(new JSONObject("{\"store_name\":\"绿野农庄\",\"store_goods_total\":\"0.00\"}"));
        View row = new OrderStoreAdapter(stores).getView(0, null, new ListView(RuntimeEnvironment.getApplication()));
        // The goods count shows "0" for a store with no goods list.
        assertEquals("0", text(row, R.id.tv_num));
    }

    @Test
    public void buyFromTheCartOrBuyNowShowsTheConfirmation() throws Exception {
        login("demo", "demo123");
        ShopCarListActivity cart = cart(2);
        tap(line(cart, 0, 0), R.id.cb_select);
        tap(line(cart, 1, 0), R.id.cb_select);
        // 102.6/3: the first store's line has 2 units at 13.6, which is 27.2, so the second
        // store's single checked unit adds 75.4. The count 3 is 2 + 1 units.
        assertEquals("102.6/3", totals(cart));
        View firstStore = ((ListView) cart.findViewById(R.id.plv_content)).getChildAt(0);
        String key = SharePererenceUtils.getLoginKey(cart);
        // An empty login key makes buying stop at the login toast. The key is then restored so the
        // same cart can go on to confirmation.
        SharePererenceUtils.setLoginKey(cart, "");
        assertEquals("请登录", toastAfter(() -> click(cart, R.id.ll_buy)));
        SharePererenceUtils.setLoginKey(cart, key);
        click(cart, R.id.ll_buy);
        Intent buy = started(cart);
        idle();
        // Starting the confirmation must not rebuild the store list, so the first store row is
        // still the same view object.
        assertSame(firstStore, ((ListView) cart.findViewById(R.id.plv_content)).getChildAt(0));
        OrderActivity order = open(OrderActivity.class, buy);
        // The confirmation total 110.60 is 8.00 above the cart's 102.6. Two checked stores give
        // two rows.
        assertEquals("110.60", text(order, R.id.tv_total_money));
        assertEquals(2, ((ListView) order.findViewById(R.id.lv_content)).getAdapter().getCount());
        // The address block appears only once the address data has loaded.
        waitUntil(() -> shown(order.findViewById(R.id.ll_address)));
        assertEquals("张三", text(order, R.id.true_name));
        assertEquals("山东省 济南市 历下区", text(order, R.id.address));

        click(order, R.id.iv_back);
        // Backing out of confirmation sets result code 1. Handing that result to the cart clears
        // every check, back to 0.0/0.
        assertEquals(1, shadowOf(order).getResultCode());
        shadowOf(cart).receiveResult(buy, 1, null);
        assertEquals("0.0/0", totals(cart));
        // With only one store checked, the confirmation lists one store.
        tap(line(cart, 1, 0), R.id.cb_select);
        click(cart, R.id.ll_buy);
        assertEquals(1, ((ListView) open(OrderActivity.class, started(cart)).findViewById(R.id.lv_content)).getAdapter().getCount());

        LifeMerchansDetailActivity d = detail("200005");
        // Buy-now on a detail screen skips the cart entirely.
        click(d, R.id.tv_buy_now);
        OrderActivity now = open(OrderActivity.class, started(d));
        assertEquals("29.90", text(now, R.id.tv_total_money));
    }

    @Test
    public void bookingAFarmStayRecordsTheOrder() throws Exception {
        login("demo", "demo123");
        // The farm-stay detail takes "goods_id" and an int "flag"; the jingle text fills once its
        // data has loaded.
        FarmTownDetailActivity farm = open(FarmTownDetailActivity.class,
                new Intent().putExtra("goods_id", "500005").putExtra("flag", 4));
        waitUntil(() -> !text(farm, R.id.goods_jingle).isEmpty());
        click(farm, R.id.tv_reserve);
        ReserverOrderActivity book = open(ReserverOrderActivity.class, started(farm));

        click(book, R.id.reserve_must_know);
        // The booking-notice dialog is recognised by the web view it contains.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.web_reserve_must_know) != null);
        click(book, R.id.iv_rili);
        View dates = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picks the first day of next month; Calendar.add also rolls the year over after December.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        ((DatePicker) dates.findViewById(R.id.date_picker)).updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), 1);
        tap(dates, R.id.date_ensure);
        // In "yyyy-M-1" the 1 is a literal, so the expected text is next month's year, its
        // unpadded month, and day 1.
        assertEquals(new SimpleDateFormat("yyyy-M-1").format(next.getTime()), text(book, R.id.reserve_to_time));

        // The person count starts at 1, so one add makes 2.
        click(book, R.id.iv_add_one);
        assertEquals("2", text(book, R.id.person_num));
        type(book, R.id.et_name, "张三");
        type(book, R.id.et_phone_num, "13800138000");
        assertEquals("订单已生成", toastAfter(() -> click(book, R.id.submit_order)));
    }

    @Test
    public void quantityStaysWithinStorageAndTotalsFollowChecksChangesAndDeletes() throws Exception {
        login("lisi", "lisi123");
        ShopCarListActivity cart = cart(2);
        // With nothing checked, buying stops at a toast.
        assertEquals("请选择要购买的商品", toastAfter(() -> click(cart, R.id.ll_buy)));
        View veg = line(cart, 0, 0);
        View pan = line(cart, 1, 0);
        // Reduce never takes a line below 1 unit.
        tap(veg, R.id.iv_reduce_one);
        assertEquals("1", text(veg, R.id.goods_num));
        tap(veg, R.id.cb_select);
        // One unit of the vegetable line at 4.5.
        assertEquals("4.5/1", totals(cart));
        tap(veg, R.id.cb_select);
        assertEquals("0.0/0", totals(cart));
        tap(pan, R.id.cb_select);
        // 4031.0/29 is 29 units at 139.0.
        assertEquals("4031.0/29", totals(cart));
        // Two adds from 29 end at 30, so the second is refused at the line's storage limit. 30 ×
        // 139.0 gives 4170.0.
        tap(pan, R.id.iv_add_one);
        tap(pan, R.id.iv_add_one);
        assertEquals("30", text(pan, R.id.goods_num));
        assertEquals("4170.0/30", totals(cart));
        // Check-all also checks the vegetable line: 4170.0 + 4.5 and 30 + 1 units.
        click(cart, R.id.cb_check_all);
        assertTrue(((CheckBox) veg.findViewById(R.id.cb_select)).isChecked());
        assertEquals("4174.5/31", totals(cart));

        ListView goods = (ListView) ((ListView) cart.findViewById(R.id.plv_content)).getChildAt(0)
                .findViewById(R.id.slv_content);
        // Deleting the checked vegetable line removes its 4.5 and 1 unit from the totals at once,
        // before the list reloads to a single store.
        swipeLeft(goods, veg);
        ((ViewGroup) ((ViewGroup) veg).getChildAt(1)).getChildAt(0).performClick();
        assertEquals("4170.0/30", totals(cart));
        waitUntil(() -> ((ListView) cart.findViewById(R.id.plv_content)).getChildCount() == 1);
        assertEquals("30", text(line(cart, 0, 0), R.id.goods_num));

        click(cart, R.id.ll_buy);
        OrderActivity order = open(OrderActivity.class, started(cart));
        // 4178.00 is 4170.0 plus the same 8.00 seen in the buy test.
        assertEquals("4178.00", text(order, R.id.tv_total_money));
    }

    @Test
    public void bookingKeepsPeopleWithinTheLimitAndChecksTheForm() throws Exception {
        // No login in this test, so even a complete form ends at the login toast. The people limit
        // arrives as the string "3".
        ReserverOrderActivity book = open(ReserverOrderActivity.class,
                new Intent().putExtra("goods_id", "500005").putExtra("virtual_limit", "3"));
        // At 1, reduce leaves the count unchanged.
        click(book, R.id.iv_reduce_one);
        assertEquals("1", text(book, R.id.person_num));
        // From 1, two adds reach the limit of 3, and the third shows the limit toast.
        click(book, R.id.iv_add_one);
        click(book, R.id.iv_add_one);
        click(book, R.id.iv_add_one);
        assertEquals("已经到达人数上限，不能再添加了", toast());
        assertEquals("3", text(book, R.id.person_num));

        // Validation runs in order: name, phone present, phone format, date, then login. Each
        // field is filled only after its toast has been seen.
        click(book, R.id.submit_order);
        assertEquals("请输入姓名", toast());
        type(book, R.id.et_name, "李四");
        click(book, R.id.submit_order);
        assertEquals("请输入手机号码", toast());
        // This 11-digit number fails the format check, while 13900139001 later passes it.
        type(book, R.id.et_phone_num, "12345678901");
        click(book, R.id.submit_order);
        assertEquals("请输入正确的手机号码", toast());
        ((TextView) book.findViewById(R.id.reserve_to_time)).setText("");
        click(book, R.id.submit_order);
        assertEquals("请选择预定时间", toast());
        click(book, R.id.iv_rili);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.date_ensure);
        type(book, R.id.et_phone_num, "13900139001");
        assertEquals("请登录", toastAfter(() -> click(book, R.id.submit_order)));
    }
}
