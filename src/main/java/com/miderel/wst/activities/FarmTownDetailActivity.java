/*
 * Shows the detail screen for one item, identified by the goods_id intent extra, with an integer
 * flag choosing the header icon and labels. doProcess needs api from findAllViews, and uses it to
 * request the detail data. MyHandler receives the result, parseData turns it into fields, and
 * setValue fills the views from them. The favorite button reuses the same api and handler, and the
 * isAddLike and isDelLike flags record which request a RESULT_OK reply answers. onClick routes the
 * back, comment, store, favorite, reserve and scroll-to-top taps.
 */
package com.miderel.wst.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.GoodsCommentListItem;
import com.miderel.wst.eintities.GoodsInfo;
import com.miderel.wst.eintities.ItemEntity;
import com.miderel.wst.utils.SharePererenceUtils;
import com.miderel.wst.views.BannerView;
import com.miderel.wst.views.MyScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so every tap routed here goes through the id switch in onClick.
 */
public class FarmTownDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.banner_detail)
    BannerView bannerDetail;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_shuoming)
    TextView goodsShuoming;
    @BindView(R.id.ll_facility)
    LinearLayout llFacility;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_comment_body)
    TextView tvCommentBody;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.web_video)
    WebView webVideo;
    @BindView(R.id.sv_content)
    MyScrollView svContent;
    @BindView(R.id.tv_reserve)
    TextView tvReserve;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_dianpu)
    ImageView ivDianpu;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.goods_jingle)
    TextView goodsJingle;
    @BindView(R.id.sdv_bottom)
    ImageView sdvBottom;
    @BindView(R.id.ll_comment_top)
    LinearLayout llCommentTop;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_add_like)
    TextView tvAddLike;
    @BindView(R.id.detail_name)
    TextView detailName;
    @BindView(R.id.shuoming_icon)
    ImageView shuomingIcon;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.wifi)
    ImageView WIFI;
    @BindView(R.id.shaokao)
    ImageView SHAOKAO;
    @BindView(R.id.diaoyu)
    ImageView DIAOYU;
    @BindView(R.id.ktv)
    ImageView KTV;
    @BindView(R.id.majiang)
    ImageView MAJIANG;
    private WstApi api;
    /**
     * Holds the raw evaluation array from the last detail reply. setValue shows its length, and
     * onClick passes it on as a JSON string to the comment list.
     */
    private JSONArray goods_eval_list;
    /**
     * Holds exactly one banner entry, built from goods_image in parseData. setValue reads index 0
     * from it.
     */
    private ArrayList<ItemEntity> items;
    private List<GoodsCommentListItem> goodsCommentList;
    private GoodsInfo goodsInfo;
    private String goods_id;
    private String loginKey;
    private int screenHeight;
    /**
     * Starts from the is_favorate value in the detail reply and is then changed by the add and
     * delete favorite replies. It decides whether a favorite tap adds or deletes.
     */
    private boolean isFavorite;
    /**
     * Set true just before a favorite request is sent, so the next RESULT_OK is treated as that
     * reply rather than as detail data. The handler sets it back to false.
     */
    private boolean isAddLike;
    private boolean isDelLike;
    /**
     * Compared against the Flag constants in doProcess. It stays 0 when goods_id is empty, and
     * becomes -1 when the extra is missing.
     */
    private int flag;
    /**
     * Set only when the detail reply carries a store_info object. While it is null, the store tap
     * does nothing.
     */
    private String store_id;
    private String store_name;


    @Override
    public void bindView() {
        // The intent extras are read before the layout is set, so goods_id and flag are ready for
        // the later lifecycle callbacks.
        before();
        setContentView(R.layout.activity_farm_town_detail);
    }

    private void before() {
        Intent intent = getIntent();
        goods_id = intent.getStringExtra("goods_id");
        // flag is read only when goods_id is non-empty. Otherwise it keeps its default of 0.
        if (!TextUtils.isEmpty(goods_id)) {
            flag = intent.getIntExtra("flag", -1);
        }
    }

    @Override
    public void findAllViews() {
        // The handler holds the activity weakly and is where every api reply for this screen is
        // delivered.
        api = new WstApi(this, new MyHandler(this));
    }

    @Override
    public void setAllListeners() {
        llCommentTop.setOnClickListener(this);
        // Screen height is cached once, so the scroll callback does not look it up again on every
        // scroll event.
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        //实现ScrollView滚动监听
        svContent.addScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void handleScroll(int l, int scrollY, int oldl, int oldt) {
                // The to-top button shows once the scroll passes one and a half screens. For
                // example, a height of 1920 px gives a threshold of 2880 px.
                if (scrollY >= (int) (screenHeight * 1.5)) {
                    ivToTop.setVisibility(View.VISIBLE);
                } else {
                    ivToTop.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void doProcess() {
        //区分界面
        if(flag == Flag.EDUCATION_FLAG){
            shuomingIcon.setImageResource(R.drawable.huodong_lvse);
            detailName.setText("活动详情");
            tvShuoming.setText("活动说明");
        }
        if(flag == Flag.TOWN_FLAG){
            shuomingIcon.setImageResource(R.drawable.town_explain);
            detailName.setText("农庄详情");
            tvShuoming.setText("农庄说明");
        }
        if(flag ==Flag.RESERVE_TAG) {
            shuomingIcon.setImageResource(R.drawable.town_explain);
            detailName.setText("商品详情");
            tvShuoming.setText("商品说明");
        }
        // The login key goes with the request whether or not the user is logged in. The reply
        // arrives in MyHandler.
        api.townDetailDataRequest(goods_id, SharePererenceUtils.getLoginKey(this));
    }

    /**
     * Receives both the detail reply and the favorite add and delete replies. It uses the
     * pending-request flags to tell them apart.
     */
    private class MyHandler extends Handler {

        /**
         * A weak reference, so a reply that arrives late does not keep a finished activity in
         * memory.
         */
        public final WeakReference<Activity> mActivity;

        public MyHandler(FarmTownDetailActivity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FarmTownDetailActivity ftd = (FarmTownDetailActivity) mActivity.get();
            super.handleMessage(msg);
            if (mActivity != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        final JSONObject obj = (JSONObject) msg.obj;
                        // A reply to a pending favorite request skips parsing, so it cannot
                        // overwrite the loaded detail data.
                        if (isAddLike || isDelLike) {
                        } else {
                            parseData(obj);
                            ftd.setValue();
                        }

                        //添加收藏
                        if (isAddLike) {
                            showLike();
                            isAddLike = false;
                            JSONArray datas = obj.optJSONArray("datas");
                            if (datas.length() == 0) {
                                isFavorite = true;
                            }
                        }
                        //取消收藏
                        if (isDelLike) {
                            isDelLike = false;
                            // A delete counts as successful only when datas.is_del is the string
                            // "1". Only then are the state and the button reset.
                            if (obj.optJSONObject("datas").optString("is_del").equals("1")) {
                                showToast("取消收藏成功");
                                isFavorite = false;
                                desLike();
                            }
                            Log.i("info", "isFavorid1" + isFavorite);
                        }

                        break;
                    // For RESULT_FAIL, msg.obj is shown to the user as text through toString.
                    case ResultConstants.RESULT_FAIL:
                        showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Needs parseData to have filled goodsInfo, items and goods_eval_list first, because every
     * view here reads from them.
     */
    private void setValue() {
        goodsName.setText(goodsInfo.getGoods_name());
        goodsShuoming.setText(goodsInfo.getGoods_shuoming());
        bannerDetail.setBannerData(items, true);
        tvCommentNum.setText(goods_eval_list.length() + "");
        int screenwidth = this.getResources().getDisplayMetrics().widthPixels;
        // The single banner image is also loaded into the bottom image as a square the width of
        // the screen. For example, a 1080 px wide screen gives 1080×1080.
        Picasso.with(this).load(items.get(0).getImage()).resize(screenwidth, screenwidth).into(sdvBottom);
        goodsJingle.setText(goodsInfo.getGoods_jingle());
        String goods_url = goodsInfo.getGoods_url();
        //初始化设置
        showFacility();

        // Setting both clients keeps page navigation inside this WebView and lets the page use
        // browser features like video.
        webVideo.setWebViewClient(new WebViewClient());
        webVideo.setWebChromeClient(new WebChromeClient());
        webVideo.loadUrl(goods_url);

        // Brings the favorite button in line with the is_favorate value just parsed.
        if (isFavorite) {
            showLike();
        } else {
            desLike();
        }
    }

    /**
     * 显示设施
     */
    private void showFacility() {
        // Each facility field is a string flag, and setVisible shows or hides the matching icon
        // from it.
        String majiang = goodsInfo.getMajiang();
        String ktv = goodsInfo.getKtv();
        String diaoyu = goodsInfo.getDiaoyu();
        String wifi = goodsInfo.getWifi();
        String shaokao = goodsInfo.getShaokao();

        setVisible(majiang, MAJIANG);
        setVisible(ktv, KTV);
        setVisible(diaoyu, DIAOYU);
        setVisible(shaokao, SHAOKAO);
        setVisible(wifi, WIFI);
        if (majiang.equals("0") && ktv.equals("0") && diaoyu.equals("0") && wifi.equals("0") && shaokao.equals("0")) {
        }
    }

    /**
     * Only the exact string "0" hides the icon. Any other value shows it.
     */
    private void setVisible(String facility, ImageView iv) {
        if (facility.equals("0")) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Liked state: coloured icon, highlight text colour and the already-favorited label.
     */
    private void showLike() {
        ivLike.setImageResource(R.drawable.like_chengse);
        tvAddLike.setTextColor(getResources().getColor(R.color.background_yellow));
        tvAddLike.setText("已收藏");
    }

    /**
     * Unliked state: plain icon, grey text and the default favorite label.
     */
    private void desLike() {
        ivLike.setImageResource(R.drawable.like_normal);
        tvAddLike.setTextColor(Color.parseColor("#999999"));
        tvAddLike.setText("收藏");
    }


    /**
     * 解析数据
     */
    private void parseData(JSONObject obj) {
        // Reads everything from the datas object. If datas is missing, the fields keep their
        // previous values, and a later setValue call would use them.
        JSONObject dataObj = obj.optJSONObject("datas");
        if (dataObj != null) {
            Gson gson = new Gson();
            //评论
            goodsCommentList = new ArrayList<>();
            JSONArray commendListObj = dataObj.optJSONArray("goods_commend_list");
            // Each comment object is turned back into a string and mapped by Gson onto
            // GoodsCommentListItem.
            for (int i = 0; i < commendListObj.length(); i++) {
                JSONObject commentListitem = commendListObj.optJSONObject(i);
                GoodsCommentListItem goodsCommentListItem = gson.fromJson(commentListitem.toString(), GoodsCommentListItem.class);
                goodsCommentList.add(goodsCommentListItem);
            }

            //商品信息
            JSONObject goods_info = dataObj.optJSONObject("goods_info");
            goodsInfo = gson.fromJson(goods_info.toString(), GoodsInfo.class);
            //轮播显示
            items = new ArrayList<>();
            ItemEntity itemEntity = new ItemEntity();
            String goods_image = dataObj.optString("goods_image");
            itemEntity.setImage(goods_image);
            items.add(itemEntity);
            //评论列表
            goods_eval_list = dataObj.optJSONArray("goods_eval_list");
            Log.i("list1", goods_eval_list + "");
            //是否收藏
            isFavorite = dataObj.optBoolean("is_favorate");
            Log.i("info", "isFavorid" + isFavorite);
            //店铺信息
            JSONObject store_info = dataObj.optJSONObject("store_info");
            if (store_info != null) {
                store_id = store_info.optString("store_id");
                store_name = store_info.optString("store_name");
            }
        }
    }

    /**
     * The same handler serves both the bound views and llCommentTop, which setAllListeners also
     * registers directly. The view id picks the branch.
     */
    @Override
    @OnClick({R.id.ll_comment_top, R.id.tv_store, R.id.tv_add_like, R.id.tv_reserve, R.id.iv_to_top, R.id.iv_share, R.id.iv_back})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_comment_top:
                //评论
                intent.setClass(this, CommentListActivity.class);
                // Opens the comment list with flag 3 and the evaluations as a JSON string. An
                // empty string is sent when nothing has loaded yet.
                intent.putExtra("flag", 3);
                intent.putExtra("goods_eval_list", goods_eval_list == null ? "" : goods_eval_list.toString());
                startActivity(intent);
                break;
            case R.id.tv_store:
                //跳转到店铺
                if (store_id != null) {
                    intent.setClass(this, StoreDetailActivity.class);
                    intent.putExtra("store_id", store_id);
                    startActivity(intent);
                }
                break;
            case R.id.tv_add_like:
                //添加收藏
                loginKey = SharePererenceUtils.getLoginKey(this);
                // A user without a login key is sent to log in, and no favorite request is made.
                if (TextUtils.isEmpty(loginKey)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    //是否已经添加收藏  true 删除  false 添加
                    if (isFavorite) {
                        //删除收藏
                        api.deleteFavoritesGoodRequest(loginKey, goods_id);
                        isDelLike = true;
                    } else {
                        //添加收藏
                        isAddLike = true;
                        api.addLikeRequest(loginKey, goods_id);
                    }
                }
                break;
            case R.id.tv_reserve:
                //预定
                if (goodsInfo == null) break;
                intent.setClass(this, ReserverOrderActivity.class);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("virtual_limit", goodsInfo.getVirtual_limit());
                startActivity(intent);
                break;
            case R.id.iv_to_top:
                //回到顶部
                svContent.smoothScrollTo(0, 0);
                break;

        }
    }
}
