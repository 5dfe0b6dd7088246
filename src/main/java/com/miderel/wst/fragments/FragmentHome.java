/*
 * Builds the app's home screen and fills it from the home-data API, then loads one more page of
 * goods when the user scrolls to the bottom. WstApi posts its results to MyHandler. The first
 * successful result goes through parseHomeData, which sorts the JSON into banner, category-icon,
 * farm, life, reserve, discover and goods lists, and then every section view is populated from
 * those lists. Later results take the paging branch and are appended to the goods grid. curpage,
 * totalPage, isAdd and isDownLoading are shared by the bottom-scroll listener and the handler, and
 * they govern which branch runs and whether a new request may start.
 */
package com.miderel.wst.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.squareup.picasso.Picasso;
import com.miderel.wst.BaseFragment;
import com.miderel.wst.R;
import com.miderel.wst.activities.FarmActivity;
import com.miderel.wst.activities.LifeActivity;
import com.miderel.wst.activities.MainActivity;
import com.miderel.wst.activities.ReserveActivity;
import com.miderel.wst.activities.SearchActivity;
import com.miderel.wst.activities.ShopCarListActivity;
import com.miderel.wst.activities.WstActivity;
import com.miderel.wst.adapters.CateItemAdapter;
import com.miderel.wst.adapters.CatePagerAdapter;
import com.miderel.wst.adapters.GoodAdpater;
import com.miderel.wst.adapters.HomeLifeAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.GoodEntity;
import com.miderel.wst.eintities.ItemEntity;
import com.miderel.wst.utils.ParseUtils;
import com.miderel.wst.utils.Util;
import com.miderel.wst.views.DiscoverWaterFull;
import com.miderel.wst.views.FarmWaterFull;
import com.miderel.wst.views.MyScrollView;
import com.miderel.wst.views.ReserveWaterFull;
import com.miderel.wst.views.UnScrollableGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the popup's dismiss listener so the menu button's icon can be restored however the popup
 * closes.
 */
public class FragmentHome extends BaseFragment implements PopupWindow.OnDismissListener {
    @BindView(R.id.bannerView)
    ConvenientBanner bannerView;
    @BindView(R.id.vp_cate)
    ViewPager vpCate;
    @BindView(R.id.farm_water_full)
    FarmWaterFull farmWaterFull;
    @BindView(R.id.gv_life)
    UnScrollableGridView gvLife;
    @BindView(R.id.reserve_water_full)
    ReserveWaterFull reserveWaterFull;
    @BindView(R.id.discover_water_full)
    DiscoverWaterFull discoverWaterFull;
    @BindView(R.id.gv_like)
    UnScrollableGridView gvLike;
    @BindView(R.id.sv_content)
    MyScrollView svContent;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ll_cate)
    LinearLayout llCate;
    @BindView(R.id.iv_life)
    ImageView ivLife;
    @BindView(R.id.iv_farm)
    ImageView ivFarm;
    @BindView(R.id.iv_reserve)
    ImageView ivReserve;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_topbar)
    LinearLayout llTopBar;
    @BindView(R.id.iv_show_pop)
    ImageView ivShowPop;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    /**
     * Filled by parseHomeData from the first page's JSON; each call replaces these lists with
     * fresh ones rather than appending.
     */
    private List<ItemEntity> bannerList;
    private List<ItemEntity> smallIconList;
    private List<ItemEntity> farmList;
    private List<ItemEntity> lifeList;
    private List<ItemEntity> reserveList;
    private List<ItemEntity> discoverList;
    private List<ItemEntity> goodsList;
    /**
     * Goods from the first page only; later pages are handed straight to goodAdapter and are not
     * stored here.
     */
    private List<GoodEntity> goodEntities;

    private CatePagerAdapter cateAdapter;
    private int screenHeight;
    private WstApi api;
    /**
     * Set in doProcess and passed to the category item adapters, so initCate relies on doProcess
     * having run first.
     */
    private MainActivity activity;
    private GoodAdpater goodAdapter;
    /**
     * Page number sent to the API; it starts at 1, is pre-incremented for each bottom-scroll
     * request and is decremented again when that request does not return RESULT_OK.
     */
    private int curpage = 1;
    /**
     * Chooses the handler branch: false parses the full home layout, true appends goods. It is set
     * to true on the first bottom-scroll request and never set back to false.
     */
    boolean isAdd = false;
    /**
     * With curpage starting at 1 and the check curpage < totalPage, only one extra page (page 2)
     * is ever requested.
     */
    private int totalPage = 2;
    /**
     * Blocks overlapping page requests; it is cleared by the append callback on success or by the
     * rollback in the handler on failure.
     */
    private boolean isDownLoading;

    /**
     * One click handler for every bound view; each case either starts a screen, calls the service
     * line, scrolls to the top or opens the popup menu.
     */
    @OnClick({R.id.iv_life, R.id.iv_farm, R.id.iv_reserve, R.id.iv_phone, R.id.iv_to_top, R.id.tv_search, R.id.iv_show_pop, R.id.ll_notification})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_life:
                intent.setClass(getContext(), LifeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_farm:
                intent.setClass(getContext(), FarmActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_reserve:
                intent.setClass(getContext(), ReserveActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_phone:
                Util.CallService(getActivity());
                break;
            case R.id.iv_to_top:
                svContent.smoothScrollTo(0, 0);
                break;
            case R.id.tv_search:
                // The search screen is always opened with type "life", whichever section the user
                // was viewing.
                intent.setClass(mContext, SearchActivity.class);
                intent.putExtra("type", "life");
                startActivity(intent);
                break;
            case R.id.iv_show_pop:
                Log.i("showPopWindow", "showPopWindow");
                // The icon switches to the close image while the popup is open; onDismiss switches
                // it back.
                ivShowPop.setImageResource(R.drawable.close_btn);
                showPopWindow();
                break;
            case R.id.ll_notification:
                intent.setClass(mContext, WstActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * A new PopupWindow is created on every tap, so no popup state survives between openings.
     */
    private void showPopWindow() {
        final PopupWindow homePop = new PopupWindow(getContext());
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.home_pop, null);
        homePop.setContentView(contentView);
        // Focusable and outside-touchable with a background drawable lets a tap outside or the
        // back key close the popup, which then calls onDismiss.
        homePop.setFocusable(true);
        homePop.setOutsideTouchable(true);
        homePop.setBackgroundDrawable(new PaintDrawable());
        // Width and height are fixed pixel values, so the menu's on-screen size varies with screen
        // density.
        homePop.setWidth(400);
        homePop.setHeight(500);
        homePop.setOnDismissListener(this);
        // The popup is anchored below the top bar, not below the button that opened it.
        homePop.showAsDropDown(llTopBar);
        // Each menu entry starts its screen and then dismisses the popup, which also resets the
        // button icon through onDismiss.
        contentView.findViewById(R.id.ll_shop_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ShopCarListActivity.class));
                homePop.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_concact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WstActivity.class));
                homePop.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_jianjie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), WstActivity.class));
                homePop.dismiss();
            }
        });
    }

    @Override
    public void onDismiss() {
        ivShowPop.setImageResource(R.drawable.add_btn);
    }

    /**
     * Splits the category icons into ViewPager pages of 10 icons each, using a grid view per page.
     * Example: 23 icons give ceil(23 / 10.0) = 3 pages. Each page's adapter receives the full list
     * together with the page size and page index. An empty list gives 0 pages and an empty pager.
     */
    private void initCate() {
        int pageSize = 10;// 一页显示的个数
        // The multiplication by 1.0 forces floating-point division so ceil can round up; integer
        // division would drop a partly filled last page.
        int pageCount = (int) Math.ceil(smallIconList.size() * 1.0 / pageSize);
        Log.i("smallIconList", "======smallIconList============" + smallIconList.size());
        ArrayList<View> views = new ArrayList<>();
        for (int index = 0; index < pageCount; index++) {
            UnScrollableGridView gridView = new UnScrollableGridView(getContext(), 5);
            gridView.setAdapter(new CateItemAdapter(smallIconList, pageSize, index, activity));
            views.add(gridView);
        }

        cateAdapter = new CatePagerAdapter(views);
        vpCate.setAdapter(cateAdapter);
    }

    /**
     * Each element of the array may carry any combination of "adv_list" (banner), "goods" and
     * "home3" (a titled section). A home3 block is routed to a list by its exact title string, and
     * any title that matches no case is ignored.
     */
    private void parseHomeData(JSONArray arr) {
        bannerList = new ArrayList<>();
        goodsList = new ArrayList<>();
        smallIconList = new ArrayList<>();
        farmList = new ArrayList<>();
        lifeList = new ArrayList<>();
        reserveList = new ArrayList<>();
        discoverList = new ArrayList<>();

        for (int i = 0; i < arr.length(); i++) {
            JSONObject jsonObject = arr.optJSONObject(i);
            JSONObject adv_list = jsonObject.optJSONObject("adv_list");
            if (adv_list != null) {
                parseItem(bannerList, adv_list);
            }

            JSONObject goodsObj = jsonObject.optJSONObject("goods");
            // Called for every element, including those without "goods"; parseGoods does nothing
            // for a null object.
            parseGoods(goodsObj);

            JSONObject homeObj = jsonObject.optJSONObject("home3");
            if (homeObj != null) {
                String title = homeObj.optString("title");
                Log.i("title", "======title======" + title);
                switch (title) {
                    case "小图标列表":
                        parseItem(smallIconList, homeObj);
                        break;
                    case "WP农场":
                        parseItem(farmList, homeObj);
                        Log.i("info", "=====farmList========" + farmList);
                        break;
                    case "WP生活":
                        parseItem(lifeList, homeObj);
                        break;
                    case "WP预订":
                        parseItem(reserveList, homeObj);
                        break;
                    case "发现精彩":
                        parseItem(discoverList, homeObj);
                        break;
                }
            }
        }

    }

    /**
     * Each non-null goods object replaces goodEntities with a new list. If several elements carry
     * goods, only the items of the last one are kept. Every field is read with optString, so a
     * missing key gives an empty string rather than an exception.
     */
    private void parseGoods(JSONObject goodsObj) {

        if (goodsObj != null) {
            String title = goodsObj.optString("title");
            JSONArray goodsItemArr = goodsObj.optJSONArray("item");
            goodEntities = new ArrayList<>();

            for (int j = 0; j < goodsItemArr.length(); j++) {
                GoodEntity goodEntity = new GoodEntity();
                String goods_id = goodsItemArr.optJSONObject(j).optString("goods_id");
                String goods_name = goodsItemArr.optJSONObject(j).optString("goods_name");
                String goods_promotion_price = goodsItemArr.optJSONObject(j).optString("goods_promotion_price");
                String goods_price = goodsItemArr.optJSONObject(j).optString("goods_price");
                String goods_image = goodsItemArr.optJSONObject(j).optString("goods_image");
                String goods_salenum = goodsItemArr.optJSONObject(j).optString("goods_salenum");
                String goods_image_url = goodsItemArr.optJSONObject(j).optString("goods_image_url");
                String goods_marketprice = goodsItemArr.optJSONObject(j).optString("goods_marketprice");


                goodEntity.setGoods_id(goods_id);
                goodEntity.setGoods_name(goods_name);
                goodEntity.setGoods_promotion_price(goods_promotion_price);
                goodEntity.setGoods_price(goods_price);
                goodEntity.setGoods_image(goods_image);
                goodEntity.setGoods_salenum(goods_salenum);
                goodEntity.setGoods_image_url(goods_image_url);
                goodEntity.setGoods_marketprice(goods_marketprice);

                goodEntities.add(goodEntity);

            }
        }
    }

    /**
     * Appends one ItemEntity per non-null element of obj's "item" array and skips null elements.
     * It returns the same list it was given, and the callers ignore that return value.
     */
    private List<ItemEntity> parseItem(List<ItemEntity> list, JSONObject obj) {
        JSONArray itemArr = obj.optJSONArray("item");
        for (int j = 0; j < itemArr.length(); j++) {
            JSONObject itemObj = itemArr.optJSONObject(j);
            if (itemObj != null) {
                ItemEntity itemEntity = new ItemEntity();
                String image = itemObj.optString("image");
                String type = itemObj.optString("type");
                String data = itemObj.optString("data");
                itemEntity.setImage(image);
                itemEntity.setType(type);
                itemEntity.setData(data);
                list.add(itemEntity);
            }
        }

        return list;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from XML are not applied
        // against the container.
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void findAllViews(View rootView) {
        // The handler is given this fragment, and the first request is sent at once for page 1.
        // The handler uses goodAdapter, which is created in doProcess, so doProcess must have run
        // before the first response is handled.
        api = new WstApi(getContext(), new MyHandler(this));
        api.homeDataRequest(curpage + "");
    }

    @Override
    public void setAllListeners() {
        // Both grids use two columns and are made non-focusable so they do not take focus inside
        // the scroll view.
        gvLife.setNumColumns(2);
        gvLife.setFocusable(false);

        gvLike.setNumColumns(2);
        gvLike.setFocusable(false);
    }

    @Override
    public void doProcess() {
        goodAdapter = new GoodAdpater();
        gvLike.setAdapter(goodAdapter);


        // Height is in pixels and sets the threshold for the back-to-top button.
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        svContent.addScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void handleScroll(int l, int scrollY, int oldl, int oldt) {
                // The back-to-top button appears once the content has scrolled one and a half
                // screens. Example: a 1920 px screen shows it from scrollY 2880 onward.
                if (scrollY >= (int) (1.5 * screenHeight)) {
                    ivToTop.setVisibility(View.VISIBLE);
                } else {
                    ivToTop.setVisibility(View.GONE);
                }
            }

        });
        svContent.addBottomListener(new MyScrollView.BottomListener() {
            @Override
            public void handleBottom(boolean isBottom) {
                // A request is made only at the bottom, while pages remain and none is in flight.
                // Example: curpage 1 < totalPage 2, so page 2 is requested and curpage becomes 2.
                // After that, 2 < 2 fails and no further requests are made.
                if (isBottom && curpage < totalPage && !isDownLoading) {
                    isAdd = true;
                    isDownLoading = true;
                    api.homeDataRequest(++curpage + "");
                }
            }
        });

        activity = (MainActivity) getActivity();


    }

    /**
     * Receives the API results on the handler's thread. It holds the fragment through a
     * WeakReference and ignores a message if the fragment has already been collected.
     */
    private class MyHandler extends Handler {
        public final WeakReference<Fragment> mFragment;

        public MyHandler(FragmentHome mFragmentHome) {
            mFragment = new WeakReference<>(mFragmentHome);
        }

        @Override
        public void handleMessage(Message msg) {
            FragmentHome home = (FragmentHome) mFragment.get();
            super.handleMessage(msg);
            if (home != null) {
                int what = msg.what;
                switch (what) {
                    case ResultConstants.RESULT_OK:
                        JSONArray arr = (JSONArray) msg.obj;
                        // The first successful result builds every section; later ones only append
                        // goods.
                        if (!isAdd) {

                            parseHomeData(arr);
                            // The banner creates one MyHolder per page to render bannerList. It is
                            // given two indicator drawables, and the indicator is centered
                            // horizontally.
                            bannerView.setPages(new CBViewHolderCreator<MyHolder>() {
                                @Override
                                public MyHolder createHolder() {
                                    return new MyHolder();
                                }
                            }, bannerList)
                                    .setPageIndicator(new int[]{R.drawable.shape_coner_white, R.drawable.shape_coner_green})
                                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

                            //初始化分类尺片
                            initCate();
                            // 初始化农场专区
                            farmWaterFull.addImages(farmList);
                            //生活
                            gvLife.setAdapter(new HomeLifeAdapter(lifeList));
                            // 预订
                            reserveWaterFull.addImages(reserveList);
                            // 发现精彩
                            discoverWaterFull.addImages(discoverList);
                            // The log line is guarded so that get(0) is never called on a null or
                            // empty list.
                            if (goodEntities != null && !goodEntities.isEmpty())
                                Log.i("info", "111" + goodEntities.get(0).getGoods_marketprice());
                            // Goods from the first page fill the "like" grid, and pages added
                            // later go into the same adapter.
                            goodAdapter.addData(goodEntities, false, false);

                        } else {
                            // Paged results are parsed by ParseUtils instead of parseHomeData. The
                            // in-flight flag is cleared only in this callback, once the new goods
                            // have been added.
                            ParseUtils.helpHomeParse(arr, new ParseUtils.HandleDate() {
                                @Override
                                public void handleData(ArrayList<GoodEntity> goodEntities) {
                                    Log.i("info", "size" + goodEntities.size());
                                    goodAdapter.addData(goodEntities, false, false);
                                    isDownLoading = false;
                                }
                            });
                        }

                        break;
                    case ResultConstants.RESULT_FAIL:
                        // On failure, msg.obj is expected to hold a message to show; it is
                        // converted with toString.
                        showToast(msg.obj.toString());
                        break;
                }
                // If any result other than RESULT_OK arrives while a page request is in flight,
                // the increment is undone so the same page can be requested on the next bottom
                // scroll. Example: a failed page 2 returns curpage to 1.
                if (what != ResultConstants.RESULT_OK && isDownLoading) {
                    isDownLoading = false;
                    curpage--;
                }
                // The progress bar is hidden after every message, successful or not.
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Renders one banner page. createView builds a FIT_XY ImageView, and UpdateUI loads the item's
     * image URL into that same view with Picasso.
     */
    private class MyHolder implements com.bigkoo.convenientbanner.holder.Holder<ItemEntity> {
        ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, ItemEntity data) {
            Picasso.with(context).load(data.getImage()).into(imageView);
        }
    }
}
