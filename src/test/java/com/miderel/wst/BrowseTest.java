/*
 * Robolectric tests for browsing the shop: the main tabs, the farm, life, town, education and
 * booking sections, the filter screen and search. Static helpers read the data by inflating
 * adapter rows with getView instead of reading the laid-out children. They wait by polling until
 * the expected names or count appear, and they check navigation through the next intent recorded
 * by the shadow activity. Paging and refreshing are driven by synthetic drags on the pull layouts
 * or by scrolling a ScrollView to its end. Popups and toasts are read through shadows.
 */
package com.miderel.wst;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.miderel.wst.activities.EducationActivity;
import com.miderel.wst.activities.FarmActivity;
import com.miderel.wst.activities.FarmTownDetailActivity;
import com.miderel.wst.activities.FilterActivity;
import com.miderel.wst.activities.LifeActivity;
import com.miderel.wst.activities.LifeMerchansDetailActivity;
import com.miderel.wst.activities.MainActivity;
import com.miderel.wst.activities.ReserveActivity;
import com.miderel.wst.activities.SearchActivity;
import com.miderel.wst.activities.TownActivity;
import com.miderel.wst.adapters.LifeCateAdapter;
import com.miderel.wst.adapters.ReserveItemAdapter;
import com.miderel.wst.eintities.ItemEntity;
import com.miderel.wst.pulltorefresh.PullToRefreshLayout;
import com.miderel.wst.utils.ParseUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends ShopTestBase {
    /**
     * The first ten farm goods in their served order. The farm screen, its more link and the
     * filter's 全部 choice all start with exactly this page.
     */
    static final String FARM = "有机小白菜,农家土豆,紫皮洋葱,水果黄瓜,红富士苹果,砀山酥梨,阳光玫瑰葡萄,麒麟西瓜,散养土鸡蛋,农家土鸡";

    /** The texts of the view with the id (0: the row itself) in the list's rows, joined by commas. */
    static String texts(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every position is inflated afresh, so rows scrolled off screen are read too. A row
            // without that id throws a NullPointerException.
            out.add(id == 0 ? ((TextView) row(list, i)).getText().toString() : text(row(list, i), id));
        }
        return String.join(",", out);
    }

    static View row(AdapterView<?> list, int position) {
        // A null convertView makes the adapter build a new row on every call instead of reusing
        // one.
        return list.getAdapter().getView(position, null, list);
    }

    static View find(Object root, int id) {
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    static String text(Object root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    static AdapterView<?> list(Object root, int id) {
        return (AdapterView<?>) find(root, id);
    }

    static void waitFor(AdapterView<?> list, String names) throws Exception {
        // The null check comes first because the adapter may not be set yet when polling starts.
        // The names must match in full and in order.
        waitUntil(() -> list.getAdapter() != null && texts(list, R.id.goods_name).equals(names));
    }

    static void waitForCount(AdapterView<?> list, int count) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    /** A banner's page count (its first child is the pager). */
    static int pages(View banner) {
        // A banner whose pager has no adapter yet counts as 0 pages, so callers can poll before
        // the images arrive.
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    static Intent started(Activity a, Class<?> type) {
        // getNextStartedActivity takes the launch off the shadow's queue, so consecutive calls
        // check consecutive launches. With none left it returns null, and the next line throws.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static String filterExtras(Intent i) {
        // A missing flag reads as 0 and a missing string prints null. For example, flag 4, id 1082
        // and name 休闲垂钓 give "4 1082 休闲垂钓".
        return i.getIntExtra("flag", 0) + " " + i.getStringExtra("gc_id") + " " + i.getStringExtra("gc_name");
    }

    static View tab(MainActivity main, int index) {
        // Clicking the radio button switches the main pager; the page's view is then taken from
        // the fragment that the adapter returns for that index.
        main.rgMain.getChildAt(index).performClick();
        return ((FragmentPagerAdapter) main.vpMain.getAdapter()).getItem(index).getView();
    }

    /** Drags a finger over the pull layout: up at the list's end loads more, down at its top refreshes. */
    static void pull(Activity a, int layoutId, int listId, boolean up) {
        AbsListView list = (AbsListView) a.findViewById(listId);
        // Selecting the last or first row makes canPullUp or canPullDown true. Idling the main
        // looper lets that selection be laid out before the drag starts.
        list.setSelection(up ? list.getCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = a.findViewById(layoutId);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f, dy = up ? -40 : 40;
        // Event 0 is DOWN, events 1 to 10 are MOVEs by i*dy, and event 11 is UP at the spot of the
        // last MOVE. The drag therefore covers 400 px; pulling up ends 400 px above the centre.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y + Math.min(i, 10) * dy, 0));
        }
    }

    static View popup() {
        // Always returns the newest popup window of the app, so call it only after the wanted
        // popup has opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void pick(int listId, int position) {
        ListView list = (ListView) popup().findViewById(listId);
        list.performItemClick(row(list, position), position, position);
    }

    /** Sorts by price high to low, waits for that order, then picks a child category from the tree. */
    static void sortHighToLowThenPick(FilterActivity f, AdapterView<?> list, String sorted, int level1, int level2)
            throws Exception {
        click(f, R.id.ll_sort);
        popup().findViewById(R.id.rb_desc_sort).performClick();
        // Waiting for the sorted order before opening the tree makes sure the sort has taken
        // effect, so a later order check shows whether the child category kept it.
        waitFor(list, sorted);
        click(f, R.id.ll_all);
        pick(R.id.lv_level_1, level1);
        pick(R.id.lv_level_2, level2);
    }

    @Test
    public void featuredTabShowsBannerAndBestSellersPageByPage() throws Exception {
        // Tab 1's grid shows ten goods first. Each scroll of sv_content from top to bottom then
        // appends one page, reaching 20 and then 26.
        View tab = tab(Robolectric.setupActivity(MainActivity.class), 1);
        AdapterView<?> grid = list(tab, R.id.gv_content);
        waitForCount(grid, 10);
        assertTrue(texts(grid, R.id.goods_name).startsWith("红富士苹果,散养土鸡蛋,"));
        waitUntil(() -> pages(tab.findViewById(R.id.convenientBanner)) == 2);
        for (int count : new int[]{20, 26}) {
            // Resetting to 0 first makes the second scrollTo a real change, because View.scrollTo
            // reports nothing when the position does not change.
            tab.findViewById(R.id.sv_content).scrollTo(0, 0);
            tab.findViewById(R.id.sv_content).scrollTo(0, 100000);
            waitForCount(grid, count);
        }
    }

    @Test
    public void featuredTabRetriesAFailedPageAndAsksForNoPageAfterTheLast() throws Exception {
        View tab = tab(Robolectric.setupActivity(MainActivity.class), 1);
        AdapterView<?> grid = list(tab, R.id.gv_content);
        View scroll = tab.findViewById(R.id.sv_content);
        waitForCount(grid, 10);
        scrollToBottomWhileServerGone(scroll);
        // After a load-more made while the server is gone, the next scrolls must still reach 20
        // and then 26, so the failed page is asked for again and not skipped.
        scrollUntil(scroll, grid, 20);
        scrollUntil(scroll, grid, 26);
        scrollUntil(scroll, grid, 26); // one more scroll at the last page
        // A gone progress bar after the extra scroll shows that no request past the last page is
        // pending.
        assertEquals(View.GONE, tab.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void discoverTabListsTheAreasAndOpensACategory() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Tab 2 lists three areas. Each area row holds its own inner grid of categories.
        AdapterView<?> areas = list(tab(main, 2), R.id.lv_content);
        waitForCount(areas, 3);
        assertEquals("WP农场,WP生活,WP预订", texts(areas, R.id.tv_cate_name));
        AdapterView<?> booking = list(row(areas, 2), R.id.gv_inner_content);
        assertEquals("农家乐,休闲垂钓,乡村民宿", texts(booking, 0));
        row(booking, 1).performClick();
        // Tapping 休闲垂钓 in the booking area opens the filter with flag 4 and that category's id and
        // name.
        assertEquals("4 1082 休闲垂钓", filterExtras(started(main, FilterActivity.class)));
    }

    @Test
    public void searchFindsTheKeywordInEachKindOfGoodsAndOpensTheirDetail() throws Exception {
        // Each case gives the search type, the keyword and the expected matching names in order.
        String[][] cases = {{"life", "油", "压榨花生油5L,冷榨亚麻籽油"}, {"farm", "瓜", "水果黄瓜,麒麟西瓜"},
                {"education", "烘焙", "亲子烘焙课堂"}, {"reserve", "采摘", "草莓采摘门票,樱桃采摘门票,蓝莓采摘门票"},
                {"town", "温泉", "小镇温泉套票"}};
        for (String[] c : cases) {
            SearchActivity search = open(SearchActivity.class, new Intent().putExtra("type", c[0]));
            type(search, R.id.tv_search, c[1]);
            click(search, R.id.ensure_search);
            AdapterView<?> found = list(search, R.id.lv_content);
            waitFor(found, c[2]);
            row(found, 0).performClick();
            // Life and farm goods open LifeMerchansDetailActivity; reserve, education and town
            // goods open FarmTownDetailActivity.
            boolean shipped = c[0].equals("life") || c[0].equals("farm");
            started(search, shipped ? LifeMerchansDetailActivity.class : FarmTownDetailActivity.class);
        }
    }

    @Test
    public void filterTakesAParentsChildrenAChoiceFromTheTreeAndPages() throws Exception {
        FilterActivity f = open(FilterActivity.class, new Intent().putExtra("flag", 3).putExtra("gc_id", "1078"));
        AdapterView<?> grid = list(f, R.id.plv_grid_content);
        // Flag 3 with gc_id 1078 first shows four goods. The tree's first level is 全部 followed by
        // three groups.
        waitFor(grid, "东北五常大米5kg,有机小米2kg,压榨花生油5L,冷榨亚麻籽油");
        click(f, R.id.ll_all);
        assertEquals("全部,粮油副食,休闲零食,日用百货", texts(list(popup(), R.id.lv_level_1), 0));
        // Group 2, child 1 narrows the grid to three goods and puts the child's name into tv_all.
        pick(R.id.lv_level_1, 2);
        pick(R.id.lv_level_2, 1);
        waitFor(grid, "手工桃酥,红枣发糕,黑芝麻糊");
        assertEquals("糕点饼干", text(f, R.id.tv_all));

        click(f, R.id.ll_all);
        // Choosing 全部 with no second level shows the farm first page. Two pulls up then page it to
        // 20 and to 26.
        pick(R.id.lv_level_1, 0);
        waitFor(grid, FARM);
        for (int count : new int[]{20, 26}) {
            pull(f, R.id.ptrGridLayout, R.id.plv_grid_content, true);
            waitForCount(grid, count);
        }
        click(f, R.id.ll_all);
        // Choosing 全部 again must restart paging from the first page, so the next pull reaches only
        // 20.
        pick(R.id.lv_level_1, 0);
        waitFor(grid, FARM);
        pull(f, R.id.ptrGridLayout, R.id.plv_grid_content, true);
        waitForCount(grid, 20);
        // Pulling down refreshes to the first page only and drops the ten goods loaded by the
        // pull.
        pull(f, R.id.ptrGridLayout, R.id.plv_grid_content, false);
        waitFor(grid, FARM);
    }

    @Test
    public void sortChoicesPricePopupChecksAndTheLastPage() throws Exception {
        FilterActivity f = open(FilterActivity.class, new Intent().putExtra("flag", 3).putExtra("gc_id", "1079"));
        AdapterView<?> grid = list(f, R.id.plv_grid_content);
        String seedOrder = "原味巴旦木,椒盐山核桃,手工桃酥,红枣发糕,黑芝麻糊";
        waitFor(grid, seedOrder);
        // Each pair is a sort radio button and the order it must produce. The descending choice
        // comes last, so the label ends as 价格高到低.
        Object[][] sorts = {{R.id.rb_sale_count_sort, "原味巴旦木,手工桃酥,椒盐山核桃,黑芝麻糊,红枣发糕"},
                {R.id.rb_asc_sort, "红枣发糕,手工桃酥,黑芝麻糊,原味巴旦木,椒盐山核桃"},
                {R.id.rb_intelligent_sort, seedOrder},
                {R.id.rb_desc_sort, "椒盐山核桃,原味巴旦木,黑芝麻糊,手工桃酥,红枣发糕"}};
        for (Object[] s : sorts) {
            click(f, R.id.ll_sort);
            popup().findViewById((Integer) s[0]).performClick();
            waitFor(grid, (String) s[1]);
        }
        assertEquals("价格高到低", text(f, R.id.tv_sort));

        click(f, R.id.ll_filte);
        View price = popup();
        // Each row gives the start price, the end price and the expected toast. The last pair,
        // 20-30, is accepted (as the label checked below shows) and expects the same text as the
        // row before it.
        String[][] checks = {{"", "", "请输入起始价格"}, {"20", "", "请输入截止价格"}, {"30", "20", "起始价格不应该大于截止价格"},
                {"20", "30", "起始价格不应该大于截止价格"}};
        for (String[] c : checks) {
            ((TextView) find(price, R.id.price_form)).setText(c[0]);
            ((TextView) find(price, R.id.price_to)).setText(c[1]);
            find(price, R.id.btn_filter_ok).performClick();
            assertEquals(c[2], toast());
        }
        waitFor(grid, "原味巴旦木,黑芝麻糊");
        assertEquals("20-30", text(f, R.id.tv_filter));
        // Only two goods remain under 20-30, and pulling up then reports 没有更多了.
        assertEquals("没有更多了", toastAfter(() -> pull(f, R.id.ptrGridLayout, R.id.plv_grid_content, true)));
    }

    @Test
    public void childCategoriesKeepTheChosenSortAndPricesTakeDecimals() throws Exception {
        FilterActivity f = open(FilterActivity.class, new Intent().putExtra("flag", 3).putExtra("gc_id", "1079"));
        AdapterView<?> grid = list(f, R.id.plv_grid_content);
        waitFor(grid, "原味巴旦木,椒盐山核桃,手工桃酥,红枣发糕,黑芝麻糊");
        // High-to-low is chosen, then group 2 child 1; the child's goods must come in the same
        // price order.
        sortHighToLowThenPick(f, grid, "椒盐山核桃,原味巴旦木,黑芝麻糊,手工桃酥,红枣发糕", 2, 1);
        waitFor(grid, "黑芝麻糊,手工桃酥,红枣发糕");
        click(f, R.id.ll_filte);
        ((TextView) find(popup(), R.id.price_form)).setText("15.5");
        ((TextView) find(popup(), R.id.price_to)).setText("19.9");
        find(popup(), R.id.btn_filter_ok).performClick();
        waitFor(grid, "手工桃酥,红枣发糕");
        assertEquals("15.5-19.9", text(f, R.id.tv_filter));

        // Flag 4 uses the list plv_list_content instead of the grid, and the same sort-then-pick
        // steps must work there.
        FilterActivity r = open(FilterActivity.class, new Intent().putExtra("flag", 4).putExtra("gc_id", "1085"));
        AdapterView<?> goods = list(r, R.id.plv_list_content);
        waitFor(goods, "草莓采摘门票,樱桃采摘门票,蓝莓采摘门票");
        sortHighToLowThenPick(r, goods, "蓝莓采摘门票,樱桃采摘门票,草莓采摘门票", 1, 0);
        waitFor(goods, "农家铁锅炖套餐,农家柴火鸡套餐");
    }

    @Test
    public void farmSectionPagesOnScrollAndOpensItsEntries() throws Exception {
        FarmActivity farm = Robolectric.setupActivity(FarmActivity.class);
        AdapterView<?> grid = list(farm, R.id.gv_content);
        waitFor(grid, FARM);
        farm.findViewById(R.id.sv_content).scrollTo(0, 100000);
        // Scrolling sv_content to its end loads the next page; 13 means three more goods after the
        // first ten.
        waitForCount(grid, 13);
        click(farm, R.id.iv_to_town);
        started(farm, TownActivity.class);
        click(farm, R.id.iv_to_edu);
        started(farm, EducationActivity.class);
        click(farm, R.id.iv_search);
        assertEquals("farm", started(farm, SearchActivity.class).getStringExtra("type"));
        click(farm, R.id.tv_more);
        // The launched intent is reused unchanged, so the filter it opens must show the farm first
        // page.
        FilterActivity more = open(FilterActivity.class, started(farm, FilterActivity.class));
        waitFor(list(more, R.id.plv_grid_content), FARM);
    }

    @Test
    public void lifeSectionShowsBannerAndCategoriesThatOpenTheFilter() throws Exception {
        LifeActivity life = Robolectric.setupActivity(LifeActivity.class);
        AdapterView<?> cates = list(life, R.id.lv_content);
        waitForCount(cates, 3);
        assertEquals("粮油副食,休闲零食,日用百货", texts(cates, R.id.tv_cate_name));
        waitUntil(() -> pages(life.findViewById(R.id.bannerView)) == 2);
        // The first category's inner grid has two cells. Each cell is a plain TextView, read with
        // id 0.
        AdapterView<?> inner = list(row(cates, 0), R.id.gv_inner_content);
        assertEquals("米面杂粮,食用油", texts(inner, 0));
        row(inner, 1).performClick();
        assertEquals("3 1091 食用油", filterExtras(started(life, FilterActivity.class)));
    }

    @Test
    public void bannerListInAnItemObjectIsReadLikeAPlainList() throws Exception {
        // Here adv_list is an object wrapping an item array instead of a bare array. parseBanner
        // must pass both banners to the callback in order.
        JSONObject response = new JSONObject("{\"code\":200,\"datas\":{\"adv_list\":{\"item\":["
                + "{\"adv_id\":\"4\",\"adv_img\":\"banner_4.png\"},{\"adv_id\":\"5\",\"adv_img\":\"banner_5.png\"}]}}}");
        List<ItemEntity> read = new ArrayList<>();
        ParseUtils.parseBanner(response, read::addAll);
        assertEquals(2, read.size());
        assertEquals("banner_5.png", read.get(1).getAdv_img());
    }

    @Test
    public void townAndEducationListsPageRefreshAndOpenTheirDetail() throws Exception {
        TownActivity town = Robolectric.setupActivity(TownActivity.class);
        AdapterView<?> rows = list(town, R.id.plv_content);
        // Town lists ten rows; one pull up adds two for 12, and the next pull up finds no more.
        waitForCount(rows, 10);
        pull(town, R.id.ptrLayout, R.id.plv_content, true);
        waitForCount(rows, 12);
        assertEquals("没有更多了", toastAfter(() -> pull(town, R.id.ptrLayout, R.id.plv_content, true)));
        pull(town, R.id.ptrLayout, R.id.plv_content, false);
        // Child 1 of the pull layout is the header text and child 2 is the footer text.
        TextView head = (TextView) ((ViewGroup) town.findViewById(R.id.ptrLayout)).getChildAt(1);
        assertEquals("正在刷新...", head.getText().toString());
        waitUntil(() -> head.getText().toString().equals("下拉刷新"));
        // Once the header is back to 下拉刷新, the refresh has finished and 12 rows are still shown.
        assertEquals(12, rows.getAdapter().getCount());
        // Clearing the recorded toasts means the null check sees only the pull that follows.
        ShadowToast.reset();
        pull(town, R.id.ptrLayout, R.id.plv_content, true);
        assertNull(toast());
        TextView foot = (TextView) ((ViewGroup) town.findViewById(R.id.ptrLayout)).getChildAt(2);
        waitUntil(() -> foot.getText().toString().equals("上拉加载更多"));
        assertTrue(texts(rows, R.id.goods_name).startsWith("古镇一日游门票,小镇温泉套票,"));
        row(rows, 1).performClick();
        Intent detail = started(town, FarmTownDetailActivity.class);
        // Row 1 opens the detail with goods id 300002 and flag 6; education rows use flag 5.
        assertEquals("300002 6", detail.getStringExtra("goods_id") + " " + detail.getIntExtra("flag", 0));

        EducationActivity edu = Robolectric.setupActivity(EducationActivity.class);
        AdapterView<?> courses = list(edu, R.id.plv_content);
        waitForCount(courses, 10);
        row(courses, 0).performClick();
        assertEquals(5, started(edu, FarmTownDetailActivity.class).getIntExtra("flag", 0));
    }

    @Test
    public void bookingSectionOpensACategorysBookableGoods() throws Exception {
        ReserveActivity reserve = Robolectric.setupActivity(ReserveActivity.class);
        AdapterView<?> blocks = list(reserve, R.id.lv_content);
        waitForCount(blocks, 3);
        assertEquals("农家乐,休闲垂钓,乡村民宿", texts(blocks, R.id.gc_name));
        AdapterView<?> inner = list(row(blocks, 0), R.id.usg_inner);
        // Tapping the second cell's gc_name view opens the filter in list form with three goods.
        row(inner, 1).findViewById(R.id.gc_name).performClick();
        FilterActivity f = open(FilterActivity.class, started(reserve, FilterActivity.class));
        AdapterView<?> goods = list(f, R.id.plv_list_content);
        waitFor(goods, "草莓采摘门票,樱桃采摘门票,蓝莓采摘门票");

        click(f, R.id.ll_all);
        pick(R.id.lv_level_1, 0);
        // 全部 shows ten booking goods, and one pull up adds the last three.
        waitForCount(goods, 10);
        pull(f, R.id.ptrListLayout, R.id.plv_list_content, true);
        waitForCount(goods, 13);
    }

    @Test
    public void aCategoryWithoutChildrenShowsAnEmptyGrid() throws Exception {
        String pic = server.url().replace("mobile/index.php", "img/cate_1072.png");
        JSONArray cats = new JSONArray("[{\"gc_id\":\"1072\",\"gc_name\":\"农家乐\",\"color\":\"#4CAF50\",\"pic\":\"" + pic + "\"}]");
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        // A category with no child array must still produce an inner adapter with zero items, for
        // both adapters.
        assertEquals(0, list(new ReserveItemAdapter(cats).getView(0, null, parent), R.id.usg_inner).getAdapter().getCount());
        assertEquals(0, list(new LifeCateAdapter(cats, null, null).getView(0, null, parent), R.id.gv_inner_content).getAdapter().getCount());
    }

    @Test
    public void searchWithoutResultOrKeywordAndWithoutTypeSearchesTheShop() throws Exception {
        SearchActivity search = open(SearchActivity.class, new Intent().putExtra("type", "life"));
        click(search, R.id.ensure_search);
        // An empty keyword is refused with a prompt; a keyword with no match among the life goods
        // gives the empty-result toast.
        assertEquals("请输入搜索内容", toast());
        type(search, R.id.tv_search, "苹果");
        assertEquals("暂无搜索内容", toastAfter(() -> click(search, R.id.ensure_search)));

        SearchActivity untyped = Robolectric.setupActivity(SearchActivity.class);
        // Without a type extra the hint is 搜索 and the search covers the whole shop, so 油 finds
        // both oil goods.
        assertEquals("搜索", ((TextView) find(untyped, R.id.tv_search)).getHint().toString());
        type(untyped, R.id.tv_search, "油");
        click(untyped, R.id.ensure_search);
        waitFor(list(untyped, R.id.lv_content), "压榨花生油5L,冷榨亚麻籽油");
    }
}
