/*
 * Robolectric tests for the goods and farm-stay detail screens, review list, favourites, store
 * pages and detail banner. The detail helpers open a screen with an id extra and wait until its
 * goods name is filled. rows() flattens each list row's text views into one "text|text|" string so
 * assertions can use contains. next() takes the next started intent and checks its target class.
 * Favourite tests change per-account state and read it back on other screens, and the
 * review-picture test advances the looper clock until the image is set.
 */
package com.miderel.wst;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.miderel.wst.activities.CommentListActivity;
import com.miderel.wst.activities.FarmTownDetailActivity;
import com.miderel.wst.activities.LifeMerchansDetailActivity;
import com.miderel.wst.activities.LoginActivity;
import com.miderel.wst.activities.MineCollectionsActivity;
import com.miderel.wst.activities.ReserverOrderActivity;
import com.miderel.wst.activities.StoreBriefActivity;
import com.miderel.wst.activities.StoreDetailActivity;
import com.miderel.wst.adapters.CommentAdapter;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.eintities.ItemEntity;
import com.miderel.wst.views.BannerView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsTest extends ShopTestBase {

    private static LifeMerchansDetailActivity goods(String id) throws Exception {
        // The goods id travels in the "gc_id" extra. An empty goods name means the data has not
        // arrived yet.
        LifeMerchansDetailActivity a = open(LifeMerchansDetailActivity.class, new Intent().putExtra("gc_id", id));
        waitUntil(() -> text(a, R.id.goods_name).length() > 0);
        return a;
    }

    private static FarmTownDetailActivity town(String id, int flag) throws Exception {
        // The int "flag" selects the screen's variant, which the title text in detail_name shows
        // in the tests below.
        FarmTownDetailActivity a = open(FarmTownDetailActivity.class,
                new Intent().putExtra("goods_id", id).putExtra("flag", flag));
        waitUntil(() -> text(a, R.id.goods_name).length() > 0);
        return a;
    }

    /** The texts each row of the list shows. */
    private static List<String> rows(Activity a) {
        ListView list = (ListView) a.findViewById(R.id.plv_content);
        ListAdapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        // Starts at the header count to skip header rows; the wrapping adapter's count and
        // positions include them. Each row view is built fresh, with no recycled view.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            out.add(texts(adapter.getView(i, null, list)));
        }
        return out;
    }

    private static String texts(View v) {
        // Walks depth-first: a TextView, including subclasses such as Button, adds its text and
        // "|". A group adds its children in order, and any other view adds nothing. A row with a
        // review text and a reviewer name yields "text|name|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static Intent next(Activity a, Class<?> expected) {
        // getNextStartedActivity removes the intent and returns null when nothing was started, so
        // a missing start fails with a NullPointerException on the next line.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void goodsDetailShowsInfoAttributesAndSpecDialog() throws Exception {
        LifeMerchansDetailActivity a = goods("100005");
        assertEquals("红富士苹果", text(a, R.id.goods_name));
        assertEquals("绿野农庄", text(a, R.id.store_name));
        assertEquals("2", text(a, R.id.tv_comment_num));
        assertEquals("收藏", text(a, R.id.tv_add_like));
        String attrs = texts(a.findViewById(R.id.ll_goods_attr));
        assertTrue(attrs, attrs.contains("产地") && attrs.contains("保质期"));
        assertEquals("免运费", text(a, R.id.goods_explain));

        // The dialog count starts at 1. Two adds and one reduce give 2.
        click(a, R.id.ll_cate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.findViewById(R.id.ll_attr)).contains("规格"));
        dialog.findViewById(R.id.iv_add_one).performClick();
        dialog.findViewById(R.id.iv_add_one).performClick();
        dialog.findViewById(R.id.iv_reduce_one).performClick();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_buy_count)).getText().toString());
        // Two more reduces stop at 1, where reduce is disabled. One add enables it again.
        dialog.findViewById(R.id.iv_reduce_one).performClick();
        dialog.findViewById(R.id.iv_reduce_one).performClick();
        assertFalse(dialog.findViewById(R.id.iv_reduce_one).isEnabled());
        dialog.findViewById(R.id.iv_add_one).performClick();
        assertTrue(dialog.findViewById(R.id.iv_reduce_one).isEnabled());
    }

    @Test
    public void aReviewWithoutPicturesShowsNone() throws Exception {
        // The review's image field is an empty string.
        JSONArray reviews = new JSONArray("[{\"geval_content\":\"很好\",\"geval_addtime\":\"1717300000000\",\"geval_image\":\"\"}]");
        View row = new CommentAdapter(reviews).getView(0, null, new ListView(RuntimeEnvironment.getApplication()));
        // An empty image string must add no picture views.
        assertEquals(0, ((ViewGroup) row.findViewById(R.id.ll_content)).getChildCount());
    }

    @Test
    public void farmStayDetailShowsFacilitiesAndOpensReserve() throws Exception {
        // This account has already favourited farm stay 300001, so the label reads as collected on
        // open.
        login("demo", "demo123");
        FarmTownDetailActivity a = town("300001", Flag.TOWN_FLAG);
        assertEquals("农庄详情", text(a, R.id.detail_name));
        assertEquals("古镇一日游门票", text(a, R.id.goods_name));
        assertEquals("2", text(a, R.id.tv_comment_num));
        assertEquals("已收藏", text(a, R.id.tv_add_like));
        // Only the facilities the goods lists are shown; the rest stay hidden.
        assertTrue(shown(a.findViewById(R.id.wifi)) && shown(a.findViewById(R.id.shaokao)));
        assertFalse(shown(a.findViewById(R.id.majiang)) || shown(a.findViewById(R.id.ktv)) || shown(a.findViewById(R.id.diaoyu)));

        click(a, R.id.tv_reserve);
        Intent reserve = next(a, ReserverOrderActivity.class);
        // The reserve screen receives the goods id and a people limit of "10", both as strings.
        assertEquals("300001", reserve.getStringExtra("goods_id"));
        assertEquals("10", reserve.getStringExtra("virtual_limit"));
    }

    @Test
    public void reviewsOpenFromBothDetailScreensWithTheirReviewerAndPicture() throws Exception {
        LifeMerchansDetailActivity a = goods("100005");
        click(a, R.id.ll_comment_top);
        CommentListActivity list = open(CommentListActivity.class, next(a, CommentListActivity.class));
        assertEquals("2", text(list, R.id.tv_comment_num_top));
        List<String> rows = rows(list);
        assertEquals(2, rows.size());
        // The first row must contain the review text and the reviewer name followed by its
        // separator.
        assertTrue(rows.get(0), rows.get(0).contains("苹果很甜") && rows.get(0).contains("lisi|"));
        ListView reviews = (ListView) list.findViewById(R.id.plv_content);
        // Child 0 of the first non-header row's content container is the review picture.
        ImageView picture = (ImageView) ((ViewGroup) reviews.getAdapter().getView(reviews.getHeaderViewsCount(), null, reviews)
                .findViewById(R.id.ll_content)).getChildAt(0);
        waitUntil(() -> { // Picasso batches its result on the clock
            // Each poll moves the clock 100 ms and then checks whether a bitmap has been set.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return picture.getDrawable() instanceof BitmapDrawable;
        });

        FarmTownDetailActivity t = town("500005", Flag.RESERVE_TAG);
        click(t, R.id.ll_comment_top);
        Intent intent = next(t, CommentListActivity.class);
        // Opened with RESERVE_TAG, the farm-stay screen passes flag 3 to the review list.
        assertEquals(3, intent.getIntExtra("flag", -1));
        assertTrue(rows(open(CommentListActivity.class, intent)).get(0).contains("早餐丰盛"));
    }

    @Test
    public void favouriteGoodsSwitchBackAndForthAndShowInCollections() throws Exception {
        // An account with no favourites beforehand, so its collection holds exactly one row after
        // the add.
        login("wangwu", "wangwu123");
        LifeMerchansDetailActivity a = goods("100005");
        click(a, R.id.ll_add_like);
        waitUntil(() -> text(a, R.id.tv_add_like).equals("已收藏"));
        MineCollectionsActivity mine = Robolectric.setupActivity(MineCollectionsActivity.class);
        waitUntil(() -> rows(mine).size() == 1);
        assertTrue(rows(mine).get(0).contains("红富士苹果"));

        assertEquals("取消收藏成功", toastAfter(() -> click(a, R.id.ll_add_like)));
        assertEquals("收藏", text(a, R.id.tv_add_like));
        // Reopening the detail also shows the plain label, so the cancel is stored and not only
        // shown.
        assertEquals("收藏", text(goods("100005"), R.id.tv_add_like));

        FarmTownDetailActivity t = town("300002", Flag.TOWN_FLAG);
        // On the farm-stay screen the label itself is the favourite button.
        click(t, R.id.tv_add_like);
        waitUntil(() -> text(t, R.id.tv_add_like).equals("已收藏"));
        assertEquals("取消收藏成功", toastAfter(() -> click(t, R.id.tv_add_like)));
        assertEquals("收藏", text(t, R.id.tv_add_like));
    }

    @Test
    public void storeShowsItsGoodsAndIsFavouritedPerUser() throws Exception {
        login("demo", "demo123");
        LifeMerchansDetailActivity a = goods("200001");
        click(a, R.id.go_store);
        StoreDetailActivity store = open(StoreDetailActivity.class, next(a, StoreDetailActivity.class));
        waitUntil(() -> text(store, R.id.store_name).equals("乐活生活馆"));
        assertEquals(6, ((GridView) store.findViewById(R.id.gv_content)).getAdapter().getCount());
        // One button toggles the store favourite, with a different toast for each direction.
        assertEquals("收藏店铺成功", toastAfter(() -> click(store, R.id.ll_add_like)));
        assertEquals("取消收藏店铺成功", toastAfter(() -> click(store, R.id.ll_add_like)));

        click(store, R.id.go_store_brief);
        StoreBriefActivity brief = open(StoreBriefActivity.class, next(store, StoreBriefActivity.class));
        assertEquals("乐活生活馆", text(brief, R.id.store_name));
        assertEquals("0531-88880002", text(brief, R.id.live_store_tel));
        assertEquals("山东省济南市历下区泉城路88号", text(brief, R.id.live_store_address));
        assertEquals("精选粮油副食与家居日用好物。", text(brief, R.id.store_description));
    }

    @Test
    public void myCollectionsListTheUsersFavouriteGoods() throws Exception {
        login("demo", "demo123");
        MineCollectionsActivity mine = Robolectric.setupActivity(MineCollectionsActivity.class);
        // This account's collection holds three entries, mixing ordinary goods and a farm-stay
        // ticket.
        waitUntil(() -> rows(mine).size() == 3);
        String all = rows(mine).toString();
        assertTrue(all, all.contains("农家土豆") && all.contains("原味巴旦木") && all.contains("古镇一日游门票"));
    }

    @Test
    public void loggedOutFavouritesAskToLogInAndServerErrorsShow() throws Exception {
        LifeMerchansDetailActivity a = goods("100001");
        // Logged out, each favourite button on goods, farm-stay and store screens starts the login
        // screen.
        click(a, R.id.ll_add_like);
        next(a, LoginActivity.class);
        FarmTownDetailActivity t = town("300001", Flag.EDUCATION_FLAG);
        assertEquals("活动详情", text(t, R.id.detail_name));
        assertEquals("收藏", text(t, R.id.tv_add_like));
        click(t, R.id.tv_add_like);
        next(t, LoginActivity.class);
        StoreDetailActivity store = open(StoreDetailActivity.class, new Intent().putExtra("store_id", "3"));
        waitUntil(() -> text(store, R.id.store_name).equals("田园小镇文旅"));
        click(store, R.id.ll_add_like);
        next(store, LoginActivity.class);

        // RESERVE_TAG gives a third title variant.
        assertEquals("商品详情", text(open(FarmTownDetailActivity.class,
                new Intent().putExtra("goods_id", "500001").putExtra("flag", Flag.RESERVE_TAG)), R.id.detail_name));
        // An unknown goods id shows the not-found toast while the screen opens.
        assertEquals("商品不存在", toastAfter(() -> open(LifeMerchansDetailActivity.class, new Intent().putExtra("gc_id", "999999"))));
        // A one-element array lets the lambda hand back the activity it opens.
        FarmTownDetailActivity[] none = new FarmTownDetailActivity[1];
        assertEquals("商品不存在", toastAfter(() -> none[0] = open(FarmTownDetailActivity.class,
                new Intent().putExtra("goods_id", "999999").putExtra("flag", Flag.TOWN_FLAG))));
        // Without goods data, reserve starts nothing, while the reviews button still opens the
        // review list.
        click(none[0], R.id.tv_reserve);
        assertEquals(null, shadowOf(none[0]).getNextStartedActivity());
        click(none[0], R.id.ll_comment_top);
        next(none[0], CommentListActivity.class);
    }

    @Test
    public void detailBannerSetEmptyThenTwiceHasOnePageAndPointAPicture() throws Exception {
        BannerView banner = new BannerView(Robolectric.setupActivity(Activity.class));
        // Setting an empty list and then the same two pictures twice must leave two pages and two
        // indicator points each time, so a repeated set replaces rather than appends. Child 0 is
        // the pager and child 1 the point container.
        banner.setBannerData(new ArrayList<ItemEntity>(), true);
        List<ItemEntity> items = Arrays.asList(picture("front"), picture("back"));
        for (int i = 0; i < 2; i++) {
            banner.setBannerData(items, true);
            assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
            assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        }
    }
}
