/*
 * Shows a paged goods catalogue for one category, as a grid when flag equals Flag.FARM_TAG or as a
 * list when it equals Flag.RESERVE_TAG. The code needs bindView before findAllViews, which reads
 * the intent-derived fields and creates wstApi, and findAllViews before doProcess and any click.
 * Three popups (category tree, sort choices, price range) rewrite the shared query fields gc_id,
 * order, sort, price_from and price_to, reset mCurPage and send a new request. Every response
 * comes back through MyHandler, which either fills the category tree or hands goods to the adapter
 * for the active layout. The isRefresh and isSort flags tell it how to finish the pull gesture.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.adapters.FilteAdapter;
import com.miderel.wst.adapters.GoodAdpater;
import com.miderel.wst.adapters.ReserveGoodsAdapter;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.GoodEntity;
import com.miderel.wst.pulltorefresh.PullToRefreshLayout;
import com.miderel.wst.pulltorefresh.PullableGridView;
import com.miderel.wst.pulltorefresh.PullableListView;
import com.miderel.wst.utils.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterActivity extends BaseActivity implements View.OnClickListener ,PopupWindow.OnDismissListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filte)
    LinearLayout llFilte;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.plv_list_content)
    PullableListView plvListContent;
    @BindView(R.id.ptrListLayout)
    PullToRefreshLayout ptrListLayout;
    @BindView(R.id.plv_grid_content)
    PullableGridView plvGridContent;
    @BindView(R.id.ptrGridLayout)
    PullToRefreshLayout ptrGridLayout;
    private GoodAdpater adapter;
    private ReserveGoodsAdapter reserveGoodsAdapter;
    /**
     * Read from the "flag" extra, defaulting to -1; when no gc_id extra is passed it stays 0. It
     * is compared with Flag.FARM_TAG and Flag.RESERVE_TAG to choose the request type, layout and
     * adapter.
     */
    private int flag;
    private boolean hasMore;//默认没有更多
    /**
     * One-based page of the current query; every filter, sort or refresh resets it to 1, and only
     * onLoadMore advances it.
     */
    private int mCurPage = 1;
    /**
     * True until the first category response is parsed; MyHandler uses it to tell that response
     * apart from goods pages.
     */
    private boolean isNeedToDownLoad;
    /**
     * Each entry is a first-level category stored as a JSON string whose "child" array holds its
     * subcategories; parseClass puts a synthetic entry with an empty gc_id and empty child array
     * first.
     */
    private ArrayList<String> level1List;
    private FilteAdapter mAllFilteAdapter;
    /**
     * Row last highlighted in the first-level list, so the next tap can restore its colour.
     */
    private TextView tvLast;
    /**
     * Total page count from the latest goods response; onLoadMore compares mCurPage against it.
     */
    private int page_total;
    private String gc_name;
    /**
     * Category filter sent with every goods request; starts empty unless the intent supplies one.
     */
    private String gc_id ="";
    /**
     * Read from the "search" extra; the search button checks it against 7.
     */
    private int search;
    /**
     * Set by onRefresh and cleared by MyHandler once a response is applied; it picks refreshFinish
     * over loadmoreFinish.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private boolean not_show_all;
    private ArrayList<String> mLevel1List;
    /**
     * order and sort are written only by the sort popup and passed unchanged into every later
     * request, including refresh and load-more.
     */
    private String order = "";
    private String sort = "";
    private String price_from= "";
    private String price_to = "";
    /**
     * Screen size in pixels, used to size the popups.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Raised by every filter, sort or category change and cleared by MyHandler after the next
     * goods response, which passes it to the adapter.
     */
    private boolean isSort;
    /**
     * Row last highlighted in the second-level list.
     */
    private TextView tvLastInner;
    private int idx;
    private WstApi wstApi;
    /**
     * It outlives each sort popup, so choosing the option that was already active just closes the
     * new popup instead of re-querying.
     */
    int tag = -1; //用来记录是否是重复点击的同一个RadioButton

    @Override
    public void bindView() {
        setContentView(R.layout.activity_filter);
        // Must run before findAllViews, because it sets isNeedToDownLoad and flag, which decide
        // whether the category tree is requested.
        before();
        // Popup sizes derive from these values, so they must be read before any tab is tapped.
        initScreenWidth();
    }

    private void before() {
        Intent intent = getIntent();
        String gc_idStr = intent.getStringExtra("gc_id");
        // The other extras are read only when a non-empty gc_id is supplied; otherwise flag,
        // search and gc_name keep their defaults.
        if(!TextUtils.isEmpty(gc_idStr)){
            gc_name = intent.getStringExtra("gc_name");
            gc_id = gc_idStr;
            flag = intent.getIntExtra("flag",-1);
            search = intent.getIntExtra("search",-1);
            Log.i("info","$$$$$$$$$$$$$$$$$$$$$$$$"+gc_id);
            Log.i("info","$$$$$$$$$$$$$$$$$$$$$$$$"+flag);
            not_show_all = intent.getBooleanExtra("not_show_all",false);
            Log.i("null",""+(level1List == null ? true : false));
            // level1List is null only on the first pass, so the category tree is requested once
            // per activity instance.
            if(level1List == null){
                level1List = new ArrayList<>();
                isNeedToDownLoad = true;
            }
        }
    }

    @Override
    public void findAllViews() {
        // All request results are posted to this handler, so wstApi must exist before doProcess or
        // any popup sends a query.
        wstApi = new WstApi(this,new MyHandler(this));
        // At most one category request is made, chosen by flag.
        if(isNeedToDownLoad && flag == Flag.FARM_TAG){
            wstApi.lifeDataRequest();
            Log.i("这里","===1=========");
        }
        if(isNeedToDownLoad && flag == Flag.RESERVE_TAG){
            wstApi.reserveDataRequest();
            Log.i("这里","=====2=======");
        }
        Log.i("gc_name","gc_name"+gc_name);
        if(!TextUtils.isEmpty(gc_name)){
            tvAll.setText(""+gc_name);
        }
    }

    @Override
    public void setAllListeners() {
        llAll.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llFilte.setOnClickListener(this);
        ivPhone.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ptrListLayout.setOnPullListener(new MyPullListener());
        ptrGridLayout.setOnPullListener(new MyPullListener());
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_phone:
                Util.CallService(this);
                break;
            case R.id.tv_search:
                Intent intent = new Intent(FilterActivity.this, SearchActivity.class);
                // The later putExtra replaces the earlier one, so a farm-tagged screen opened with
                // search 7 sends "farm", not "life".
                if(flag == Flag.FARM_TAG){
                    intent.putExtra("type","life");
                }
                if(search == 7){
                    intent.putExtra("type","farm");
                }
                if(flag == Flag.RESERVE_TAG){
                    intent.putExtra("type","reserve");
                }
                startActivity(intent);
                break;
            case R.id.ll_all:
                // The tapped tab gets the green up arrow and the other two get grey; onDismiss
                // resets all three once the popup closes.
                idx = 1;
                ivFilter.setImageResource(R.drawable.gray_bottom);
                ivAll.setImageResource(R.drawable.green_top);
                ivSort.setImageResource(R.drawable.gray_bottom);
                // The category popup is anchored under the whole filter row rather than under its
                // own tab.
                showTotalPopupWindow(findViewById(R.id.ll_filter),idx);
                break;
            case R.id.ll_sort:
                idx = 2;
                ivFilter.setImageResource(R.drawable.gray_bottom);
                ivAll.setImageResource(R.drawable.gray_bottom);
                ivSort.setImageResource(R.drawable.green_top);
                showSortPopWindow(findViewById(R.id.ll_sort),idx);
                break;
            case R.id.ll_filte:
                idx = 3;
                ivFilter.setImageResource(R.drawable.green_top);
                ivAll.setImageResource(R.drawable.gray_bottom);
                ivSort.setImageResource(R.drawable.gray_bottom);
                showFiltePopWindow(findViewById(R.id.ll_filte),idx);
                break;
        }
    }

    /**
     * Price-range popup: it validates the two fields and, if they are in order, stores them and
     * re-queries page 1 with the current category and sort.
     */
    private void showFiltePopWindow(View anchor, int idx) {
        PopupWindow popupWindow = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.filte_popwindow,null);
        final EditText etPriceFrom = contentView.findViewById(R.id.price_form);
        final EditText etPriceTo = contentView.findViewById(R.id.price_to);


        popupWindow.setOnDismissListener(this);
        popupWindow.setWidth(screenWidth);
        // Integer division runs first, so a 1920-pixel screen gives 1920 / 5 = 384, times 2 = 768
        // pixels.
        popupWindow.setHeight(screenHeight / 5 * 2);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background is set together with outside touchability, which older platform versions
        // need before a tap outside dismisses the popup.
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.showAsDropDown(anchor);
        contentView.findViewById(R.id.btn_filter_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price_from = etPriceFrom.getText().toString();
                price_to = etPriceTo.getText().toString();
                if(TextUtils.isEmpty(price_from)){
                    showToast("请输入起始价格");
                }else if( TextUtils.isEmpty(price_to)){
                    showToast("请输入截止价格");
                }else{
                    double from = Double.valueOf(price_from);
                    double to = Double.valueOf(price_to);
                    // Equal bounds pass, so 10 to 10 is accepted as a range.
                    if(from>to){
                        showToast("起始价格不应该大于截止价格");
                    }else{
                        isSort = true;
                        mCurPage = 1;
                        // The tab label shows the chosen range, for example "10-50".
                        tvFilter.setText(price_from + "-" + price_to);
                        if (flag == Flag.FARM_TAG) {
                            // Page "1" is requested explicitly to match the reset mCurPage; the
                            // keyword stays empty.
                            wstApi.goodsListRequest("1", "", gc_id, order, sort, price_from, price_to);
                            showFarmTotalGoods();
                        }
                        if (flag == Flag.RESERVE_TAG) {
                            wstApi.reserveListDataRequest(gc_id, sort, "", order, "1", price_from, price_to);
                            showReserveTotalGoods();
                        }
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 这是全部的填充
     * @param anchor
     * @param idx
     */
    private void showTotalPopupWindow(View anchor, int idx) {

        // Two-level category picker; tapping a first-level row fills the second list from that
        // category's "child" array, and tapping a second-level row applies its gc_id.
        PopupWindow popupWindow = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.windows_popupwindow,null);

        final ListView level1 = contentView.findViewById(R.id.lv_level_1);
        final ListView level2 = contentView.findViewById(R.id.lv_level_2);

        // Without a category list nothing is built or shown.
        if(level1List != null){
            mAllFilteAdapter = new FilteAdapter();
            mAllFilteAdapter.addData(level1List);
            level1.setAdapter(mAllFilteAdapter);
            level1.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only one first-level row stays green: the previous one goes back to the
                    // normal text colour.
                    if(tvLast != null){
                        tvLast.setTextColor(getResources().getColor(R.color.color_text));
                    }
                    TextView tv = (TextView) view;
                    tv.setTextColor(getResources().getColor(R.color.green));
                    tvLast = (TextView) view;
                    Log.i("position",position+"parent");

                    // The second list is shown before parsing, so it is visible even when the
                    // tapped category has no children.
                    level2.setVisibility(View.VISIBLE);

                    final String level1Str = level1List.get(position);
                    Log.i("level1Str",level1Str);

                    final ArrayList<String> level2List = new ArrayList<>();

                    try {
                        JSONObject obj = new JSONObject(level1Str);
                        JSONArray childArr = obj.optJSONArray("child");
                        // A category with no "child" key returns here, leaving the second list
                        // with whatever adapter it had.
                        if(childArr == null) return;
                        // A category with an empty child array, such as the synthetic first entry,
                        // clears the category filter, re-queries and closes the popup; the loop
                        // below then adds nothing.
                        if(childArr.length() == 0){
                            JSONObject object = new JSONObject("{\"gc_id\":\"\",\"gc_name\":\"全部\",\"child\":[]}");
                            // This reads back the empty gc_id from the literal just built.
                            gc_id = object.optString("gc_id");
                            Log.i("here","=====55======here=");

                            tvAll.setText("全部");
                            isSort = true;
                            mCurPage = 1;
                            if (flag == Flag.FARM_TAG) {
                                wstApi.goodsListRequest("1", "", gc_id, order, sort, price_from, price_to);
                                showFarmTotalGoods();
                            }
                            if (flag == Flag.RESERVE_TAG) {
                                wstApi.reserveListDataRequest(gc_id, sort, "", order, "1", price_from, price_to);
                                showReserveTotalGoods();
                            }
                            popupWindow.dismiss();
                        }

                        int length = childArr.length();
                        for(int j = 0; j < length; j++){
                            // Children are kept in their original order, so a row position in the
                            // second list is also its index in the child array.
                            level2List.add(childArr.optJSONObject(j).toString());
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    // A fresh adapter is created on each first-level tap, replacing the previous
                    // children.
                    FilteAdapter adapter = new FilteAdapter();
                    adapter.addData(level2List);
                    level2.setAdapter(adapter);
                    level2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if(tvLastInner != null){
                                tvLastInner.setTextColor(getResources().getColor(R.color.color_text));
                            }
                            TextView tv = (TextView) view;
                            tv.setTextColor(getResources().getColor(R.color.green));
                            tvLastInner = (TextView) view;
                            try {
                                // The child array is parsed again from level1Str, and the tapped
                                // position indexes it directly, which relies on the order kept
                                // above.
                                JSONArray childArr = new JSONObject(level1Str).optJSONArray("child");
                                JSONObject childItem = childArr.optJSONObject(position);
                                gc_id = childItem.optString("gc_id");
                                isSort = true;
                                mCurPage = 1;
                                if (flag == Flag.FARM_TAG) {
                                    wstApi.goodsListRequest("1", "", gc_id, order, sort, price_from, price_to);
                                    showFarmTotalGoods();
                                }
                                if (flag == Flag.RESERVE_TAG) {
                                    wstApi.reserveListDataRequest(gc_id, sort, "", order, "1", price_from, price_to);
                                    showReserveTotalGoods();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                // The label is taken from the same child, read this time from
                                // level2List.
                                String gc_name = new JSONObject(level2List.get(position).toString()).optString("gc_name");

                                tvAll.setText("" + gc_name);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The popup closes even when parsing failed and no new request was
                            // sent.
                            popupWindow.dismiss();
                        }
                    });

                }
            });
            popupWindow.setOnDismissListener(this);
            popupWindow.setWidth(screenWidth);
            // Two thirds of the screen height, with integer division first: 1920 / 3 = 640, times
            // 2 = 1280 pixels.
            popupWindow.setHeight(screenHeight / 3 * 2);
            popupWindow.setContentView(contentView);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new PaintDrawable());
            popupWindow.showAsDropDown(anchor);
        }

    }

    /**
     * 这是排序的popUpWindow
     * @param anchor
     * @param idx
     */
    private void showSortPopWindow(View anchor, int idx) {
        final PopupWindow popupWindow = new PopupWindow(this);
        // The layout's root view is the RadioGroup itself, so it is cast and used directly as the
        // popup content.
        RadioGroup sortGroup = (RadioGroup) LayoutInflater.from(this).inflate(R.layout.sort_popwindow,null);
        sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Intelligent clears order and sort, sales sets sort "1", and both price options
                // set sort "3"; only ascending also sets order to Flag.PRICE_ASC.
                switch (checkedId) {
                    case R.id.rb_intelligent_sort:
                        tvSort.setText("智能排序");
                        order = "";
                        sort = "";
                        break;
                    case R.id.rb_sale_count_sort:
                        tvSort.setText("销量优先");
                        sort = "1";
                        order = "";
                        break;
                    case R.id.rb_asc_sort:
                        tvSort.setText("价格低到高");
                        order = Flag.PRICE_ASC;
                        sort = "3";
                        break;
                    case R.id.rb_desc_sort:
                        tvSort.setText("价格高到低");
                        order = "";
                        sort = "3";
                        break;
                    default:
                        break;
                }
                // The switch above has already rewritten order and sort even when the same option
                // is picked again; only the request is skipped.
                if(checkedId == tag)
                    popupWindow.dismiss();
                else{
                    tag = checkedId;
                    // A new sort order starts from the first page.
                    mCurPage = 1;
                    doSort(popupWindow);
                }
            }
        });
        popupWindow.setOnDismissListener(this);
        popupWindow.setWidth(screenWidth);
        popupWindow.setHeight(screenHeight / 3);
        popupWindow.setContentView(sortGroup);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * 进行排序和选择
     * @param popupWindow
     */
    private void doSort(PopupWindow popupWindow) {
        // With isSort raised, MyHandler passes true to the adapter for the next response; the page
        // is whatever mCurPage holds, which the sort popup has just set to 1.
        isSort = true;
        if(flag == Flag.FARM_TAG){
            wstApi.goodsListRequest(mCurPage+"","",gc_id,order,sort,price_from,price_to);
            showFarmTotalGoods();
        }
        if(flag == Flag.RESERVE_TAG){

            wstApi.reserveListDataRequest(gc_id,sort,"",order,mCurPage+"",price_from,price_to);
            Log.i("here","========here======");
            Log.i("here","========here===gc_id==="+gc_id);
            showReserveTotalGoods();
        }
        popupWindow.dismiss();
    }

    private void initScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        // Values are in physical pixels, as the popup sizes need.
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    @Override
    public void doProcess() {
        // Both adapters are created every time: the list always shows reserve goods and the grid
        // always shows farm goods, and the show methods choose which one is visible.
        adapter = new GoodAdpater();
        reserveGoodsAdapter = new ReserveGoodsAdapter();
        plvListContent.setAdapter(reserveGoodsAdapter);
        plvGridContent.setAdapter(adapter);
        if(flag == Flag.FARM_TAG){
            // This first request leaves isRefresh and isSort false, so MyHandler treats its
            // response like a load-more: it calls loadmoreFinish and passes false, false to the
            // adapter.
            wstApi.goodsListRequest(mCurPage+"","",gc_id,order,sort,price_from,price_to);
            Log.i("here","======here==1=========");
            showFarmTotalGoods();
        }
        if(flag == Flag.RESERVE_TAG){
            String keywords = "";
            Log.i("here","======here==2=========");
            wstApi.reserveListDataRequest(gc_id,sort,keywords,order,mCurPage+"",price_from,price_to);
            showReserveTotalGoods();
        }

    }

    /**
     * Makes the list and its pull layout visible and hides the grid pair, so only one result view
     * shows at a time.
     */
    private void showReserveTotalGoods() {
        if(plvListContent.getVisibility() == View.GONE || ptrListLayout.getVisibility() == View.GONE){
            plvListContent.setVisibility(View.VISIBLE);
            ptrListLayout.setVisibility(View.VISIBLE);
        }
        if(plvGridContent.getVisibility() == View.VISIBLE){
            plvGridContent.setVisibility(View.GONE);
            ptrGridLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of showReserveTotalGoods: the grid pair is shown and the list pair hidden.
     */
    private void showFarmTotalGoods() {
        if(plvGridContent.getVisibility() == View.GONE || ptrGridLayout.getVisibility() == View.GONE){
            ptrGridLayout.setVisibility(View.VISIBLE);
            plvGridContent.setVisibility(View.VISIBLE);
        }
        if(plvListContent.getVisibility() == View.VISIBLE){
            plvListContent.setVisibility(View.GONE);
            ptrListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Built on the main thread in findAllViews, so results are handled on the main looper; the
     * weak reference lets the activity be collected while requests are still pending.
     */
    private class MyHandler extends Handler {

        public final WeakReference<Activity> mActivity;

        public MyHandler(FilterActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FilterActivity activity = (FilterActivity) this.mActivity.get();
            super.handleMessage(msg);
            // Results that arrive after the activity is gone or finishing are dropped.
            if(activity != null && !activity.isFinishing()){
                switch (msg.what){
                    case ResultConstants.RESULT_OK:
                        JSONObject dataObj = (JSONObject) msg.obj;
                        Log.i("here","======here==2=========");
                        // While the tree is still needed, a response whose "datas" has no
                        // "goods_list" is taken as the category tree and parsed once; the flag is
                        // cleared first so later responses go to the goods path.
                        if(isNeedToDownLoad && !dataObj.optJSONObject("datas").has("goods_list")){
                            isNeedToDownLoad = false;
                            parseClass(dataObj);
                            break;
                        }
                        Log.i("here","======here==3=========");
                        List<GoodEntity> goodEntities = parseData(dataObj);
                        Log.i("goodEntities","======goodEntities==2========="+goodEntities.size());
                        // Which pull layout is finished and which adapter is fed depends on flag,
                        // matching the view chosen by the show methods.
                        if(flag == Flag.FARM_TAG){
                            if(isRefresh){
                                ptrGridLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            }
                            if(!isRefresh){
                                ptrGridLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            }
                            // isRefresh and isSort are passed through so the adapter can decide
                            // between replacing and appending its items.
                            adapter.addData(goodEntities,isRefresh,isSort);
                        }
                        if(flag == Flag.RESERVE_TAG){
                            if(isRefresh){
                                ptrListLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            }
                            if(!isRefresh){
                                ptrListLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            }
                            reserveGoodsAdapter.addData(goodEntities,isRefresh,isSort);
                        }
                        // Both flags are cleared after each goods response, so the next one
                        // defaults to the load-more path unless a new action raises them again.
                        if(isSort) isSort = false;
                        if(isRefresh) isRefresh = false;
                        break;
                    case ResultConstants.RESULT_FAIL:
                        // On failure msg.obj carries the text shown to the user.
                        showToast(msg.obj.toString());
                        break;
                }
            }

        }
    }

    /**
     * Builds level1List from the category response: the synthetic all-categories entry first, then
     * each class object as a JSON string.
     */
    private void parseClass(JSONObject responseObj) {
        JSONObject datas = responseObj.optJSONObject("datas");
        if(datas == null) return;
        try {
            // Its empty child array is what makes the first-level click handler treat it as "clear
            // the category filter".
            JSONObject allObj = new JSONObject("{\"gc_id\":\"\",\"gc_name\":\"全部\",\"child\":[]}");
            level1List.add(allObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(flag == Flag.FARM_TAG){
            // Farm responses use the key "class_lists" and reserve responses use "class_list"; a
            // missing array leaves only the synthetic entry.
            JSONArray class_lists = datas.optJSONArray("class_lists");
            if(class_lists == null) return;
            int len = class_lists.length();
            for (int i = 0; i < len; i++) {
                JSONObject classObj = class_lists.optJSONObject(i);
                Log.i("classObj",classObj.toString());
                level1List.add(classObj.toString());
            }
        }
        if(flag == Flag.RESERVE_TAG){
            JSONArray class_lists = datas.optJSONArray("class_list");
            if(class_lists == null) return;
            int len = class_lists.length();
            for (int i = 0; i < len; i++) {
                JSONObject classObj = class_lists.optJSONObject(i);
                Log.i("classObj",classObj.toString());
                level1List.add(classObj.toString());
            }
        }
    }

    /**
     * Converts each object in datas.goods_list into a GoodEntity with Gson; a missing list yields
     * an empty list.
     */
    private List<GoodEntity> parseData(JSONObject dataObj) {
        List<GoodEntity> goodList =  new ArrayList<>();
        JSONObject datas = dataObj.optJSONObject("datas");
        JSONArray goods_list = datas.optJSONArray("goods_list");
        if(goods_list != null) {
            for (int i = 0; i < goods_list.length(); i++) {
                Gson gson = new Gson();
                JSONObject goodsObj = goods_list.optJSONObject(i);
                GoodEntity goodEntity = gson.fromJson(goodsObj.toString(), GoodEntity.class);
                goodList.add(goodEntity);
            }
        }
        // Paging values are read from the top level of the response, not from "datas"; a missing
        // page_total becomes 0, and onLoadMore then reports no more pages because mCurPage is at
        // least 1.
        hasMore = dataObj.optBoolean("hasmore");
        page_total = dataObj.optInt("page_total");
        Log.i("page_total","=optInt===="+"page_total====" + page_total);

        return goodList;
    }

    /**
     * Each of the three popups registers this listener, so all tab arrows reset whenever any popup
     * closes, by selection or by an outside tap.
     */
    @Override
    public void onDismiss() {
        ivFilter.setImageResource(R.drawable.gray_bottom);
        ivAll.setImageResource(R.drawable.gray_bottom);
        ivSort.setImageResource(R.drawable.gray_bottom);
    }
    /**
     * One instance is attached to each pull layout; the request it sends still follows flag, not
     * the layout that was pulled.
     */
    public class MyPullListener implements PullToRefreshLayout.OnPullListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Setting isRefresh makes MyHandler call refreshFinish and tell the adapter this
            // response is a refresh.
            isRefresh = true;
            mCurPage = 1;
            if(flag == Flag.FARM_TAG){
                String mKeyword = "";
                wstApi.goodsListRequest("1",mKeyword,gc_id,order,sort,price_from,price_to);
                showFarmTotalGoods();
            }
            if(flag == Flag.RESERVE_TAG){
                String keywords = "";
                wstApi.reserveListDataRequest(gc_id,sort,keywords,order,"1",price_from,price_to);
                showReserveTotalGoods();
            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            isRefresh = false;
            Log.i("here","====here======");
            Log.i("page_total","====page_total======"+page_total);
            // With page_total 3, a pull at mCurPage 3 shows the toast and fails the gesture, while
            // at mCurPage 2 the request below sends page 3.
            if(mCurPage >= page_total){
                showToast("没有更多了");
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }else{
                if(flag == Flag.FARM_TAG && mCurPage < page_total){
                    // The pre-increment advances mCurPage before the request is sent, so the page
                    // number is updated even before its response arrives.
                    wstApi.goodsListRequest("" + ++mCurPage,"",gc_id,order,sort,price_from,price_to);
                    showFarmTotalGoods();
                }
                if(flag == Flag.RESERVE_TAG && mCurPage <= page_total){
                    String keywords = "";
                    wstApi.reserveListDataRequest(gc_id,sort,keywords,order,""+ ++mCurPage,price_from,price_to);
                    showReserveTotalGoods();
                }
            }

        }
    }
}
