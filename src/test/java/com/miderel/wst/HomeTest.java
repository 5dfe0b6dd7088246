/*
 * Robolectric tests for the home screen, booking section and custom views shown on them. startMain
 * waits for the progress bar to go, after which the banner, category pager and first 10 "like"
 * items are filled, and scrolling loads the next page, including a retry after a failed load.
 * Other tests build views in a bare Activity and drive them with synthesised MotionEvents, or walk
 * the manifest and open every declared activity with one shared intent.
 */
package com.miderel.wst;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.miderel.wst.activities.LifeMerchansDetailActivity;
import com.miderel.wst.activities.MainActivity;
import com.miderel.wst.activities.ReserveActivity;
import com.miderel.wst.activities.TownActivity;
import com.miderel.wst.activities.WstActivity;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.eintities.ItemEntity;
import com.miderel.wst.views.AutoRecycleViewPager;
import com.miderel.wst.views.FarmWaterFull;
import com.miderel.wst.views.SkipScrollView;
import com.miderel.wst.views.TopRightLineImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ShopTestBase {

    static MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The progress bar goes away once the first load completes, so views are read only after
        // that.
        View progress = main.findViewById(R.id.progressBar);
        waitUntil(() -> progress.getVisibility() == View.GONE);
        return main;
    }

    /**
     * Depth-first search for the first ViewPager at or below the view; returns null when there is
     * none.
     */
    static ViewPager pagerIn(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = pagerIn(((ViewGroup) view).getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    @Test
    public void homePageIsFilledFromTheShopPagesOnScrollAndOpensGoods() throws Exception {
        MainActivity main = startMain();
        assertTrue(pagerIn(main.findViewById(R.id.bannerView)).getAdapter().getCount() > 0);
        ViewPager cate = (ViewPager) main.findViewById(R.id.vp_cate);
        assertTrue(((GridView) cate.getChildAt(0)).getAdapter().getCount() > 0);
        GridView like = (GridView) main.findViewById(R.id.gv_like);
        assertEquals(10, like.getAdapter().getCount());
        // Scrolling far past the end lands at the bottom, which loads the second page of 10, for
        // 20 in total.
        main.findViewById(R.id.sv_content).scrollTo(0, 100000);
        waitUntil(() -> like.getAdapter().getCount() == 20);

        // Clicking a grid item opens the goods detail with a non-empty id.
        like.getAdapter().getView(0, null, like).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(LifeMerchansDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("gc_id").length() > 0);
    }

    @Test
    public void aFailedNextPageLoadsOnTheNextScroll() throws Exception {
        MainActivity main = startMain();
        GridView like = (GridView) main.findViewById(R.id.gv_like);
        View scroll = main.findViewById(R.id.sv_content);
        // The first bottom scroll fails to load, and later scrolls must retry until the grid holds
        // 20.
        scrollToBottomWhileServerGone(scroll);
        scrollUntil(scroll, like, 20);
    }

    @Test
    public void tabsSwitchPagesAndNoticeBarOpensThePlatformPage() throws Exception {
        MainActivity main = startMain();
        RadioGroup tabs = main.rgMain;
        // Clicks the tabs from last to first so each click moves away from the page before it. The
        // pager index must equal the tab index.
        for (int i = 3; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            waitUntil(() -> true);
            assertEquals(i, main.vpMain.getCurrentItem());
        }
        click(main, R.id.ll_notification);
        assertEquals(WstActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The phone icon starts an ACTION_CALL intent for a fixed number.
        click(main, R.id.iv_phone);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
    }

    @Test
    public void everyScreenInTheManifestOpens() throws Exception {
        login("demo", "demo123");
        // One intent carries every extra any screen reads: ids, a flag, a position, an empty
        // review list and a minimal cart response for confirmation.
        Intent extras = new Intent()
                .putExtra("gc_id", "100001").putExtra("goods_id", "300001").putExtra("flag", Flag.FARM_TAG)
                .putExtra("store_id", "1").putExtra("type", "1").putExtra("virtual_limit", "5")
                .putExtra("action", "address_add").putExtra("position", "0").putExtra("goods_eval_list", "[]")
                .putExtra("response", "{\"datas\":{\"store_cart_list\":{},\"order_amount\":\"0\"}}");
        Context context = RuntimeEnvironment.getApplication();
        for (ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // asSubclass throws if a manifest entry is not an Activity.
            Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
            // new Intent(extras) gives each screen its own copy, so one screen changing its intent
            // cannot affect the next.
            Activity activity = Robolectric.buildActivity(screen, new Intent(extras)).setup().get();
            // Waits half a second of real time so asynchronous startup work runs before the window
            // is checked. info.name is the assertion message, naming the failing screen.
            long settled = System.currentTimeMillis() + 500;
            waitUntil(() -> System.currentTimeMillis() > settled);
            assertTrue(info.name, activity.getWindow().getDecorView().isShown());
        }
    }

    @Test
    public void bookingSectionShowsTheBookingCategories() throws Exception {
        ReserveActivity reserve = Robolectric.setupActivity(ReserveActivity.class);
        ListView blocks = (ListView) reserve.findViewById(R.id.lv_content);
        waitUntil(() -> blocks.getAdapter() != null);
        assertTrue(blocks.getAdapter().getCount() > 0);
        ViewPager icons = (ViewPager) reserve.findViewById(R.id.vp_cate);
        GridView page = (GridView) icons.getChildAt(0);
        // The first icon page holds one icon per booking block.
        assertEquals(blocks.getAdapter().getCount(), page.getAdapter().getCount());
    }

    static MotionEvent touch(int action) {
        // An event at (1,1) whose down time equals its event time.
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, 1, 1, 0);
    }

    @Test
    public void farmSectionPicturesOpenTheirScreenAndAFourthOpensNone() throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        FarmWaterFull farm = new FarmWaterFull(a);
        List<ItemEntity> items = new ArrayList<>();
        for (String name : new String[]{"farm", "town", "edu", "more"}) {
            items.add(picture(name));
        }
        farm.addImages(items);
        // Child 1 of the view's first row is the right-hand column of pictures.
        ViewGroup right = (ViewGroup) ((ViewGroup) farm.getChildAt(0)).getChildAt(1);
        right.getChildAt(0).dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertEquals(TownActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // An up touch on the right column's first picture opens the town screen; the one at index
        // 2 starts nothing.
        right.getChildAt(2).dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void autoPagerShowsEachOfFewPicturesOnceAndPausesWhileDetached() throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(a);
        a.setContentView(root);
        AutoRecycleViewPager pager = null;
        // For 0 to 3 pictures, the pager must hold exactly as many page children as pictures. The
        // 480×240 measure and layout make it build its pages. The last pass leaves 3 pictures on
        // item 1.
        for (int n = 0; n <= 3; n++) {
            List<View> views = new ArrayList<>();
            while (views.size() < n) {
                views.add(new ImageView(a));
            }
            root.removeAllViews();
            pager = new AutoRecycleViewPager(a, views);
            root.addView(pager);
            pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 480, 240);
            pager.setCurrentItem(1, false);
            assertEquals(n, pager.getChildCount());
        }
        // While detached for 6 seconds the pager must stay on item 1. Reattached, it advances
        // once, to item 2, within 6 seconds.
        pager.onTouchEvent(touch(MotionEvent.ACTION_UP));
        root.removeView(pager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, pager.getCurrentItem());
        root.addView(pager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void viewsFromALayoutHoldOffTheirParentAndDrawTheirLines() throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        boolean[] held = new boolean[1];
        // Both constructors are checked: ACTION_DOWN must ask the parent to stop intercepting. The
        // anonymous FrameLayout records that request in a one-element array.
        for (SkipScrollView skip : new SkipScrollView[]{new SkipScrollView(a), new SkipScrollView(a, attrs)}) {
            held[0] = false;
            FrameLayout parent = new FrameLayout(a) {
                @Override
                public void requestDisallowInterceptTouchEvent(boolean disallow) {
                    held[0] = disallow;
                }
            };
            parent.addView(skip);
            skip.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
            assertTrue(held[0]);
        }
        // Both layout constructors build three children.
        assertEquals(3, new TopRightLineImageView(a, attrs).getChildCount());
        assertEquals(3, new TopRightLineImageView(a, attrs, 0).getChildCount());
    }
}
