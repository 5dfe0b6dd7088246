/*
 * Shows a banner carousel and a paged grid of goods, and loads the next page when the scroll view
 * reaches its bottom. doProcess sends the first goods request and a banner request through WstApi,
 * and both replies arrive as messages on MyHandler. The handler tells them apart by whether datas
 * holds an adv_list: a banner reply goes to setBanner, a goods reply is appended via parseData.
 * The scroll listener and the handler share curpage, page_total and isLoading. The listener
 * advances curpage and sets isLoading, while the handler clears isLoading and rolls curpage back
 * when a pending load does not succeed.
 */
package com.miderel.wst.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.miderel.wst.BaseFragment;
import com.miderel.wst.R;
import com.miderel.wst.adapters.GoodAdpater;
import com.miderel.wst.api.WstApi;
import com.miderel.wst.constants.Flag;
import com.miderel.wst.constants.ResultConstants;
import com.miderel.wst.eintities.GoodEntity;
import com.miderel.wst.eintities.ItemEntity;
import com.miderel.wst.utils.ParseUtils;
import com.miderel.wst.utils.SharePererenceUtils;
import com.miderel.wst.views.MyScrollView;
import com.miderel.wst.views.ShowAllGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentJingXuan extends BaseFragment {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.convenientBanner)
    ConvenientBanner bannerView;

    @BindView(R.id.gv_content)
    ShowAllGridView gvContent;
    @BindView(R.id.sv_content)
    MyScrollView svContent;

    /**
     * api must be created in findAllViews before setAllListeners or doProcess send through it.
     * curpage is the last page requested and starts at 1, page_total comes from each goods reply,
     * and isLoading blocks further page requests while one is outstanding.
     */
    private WstApi api;
    private int curpage = 1;
    private GoodAdpater goodAdapter;
    private int page_total;
    private boolean isLoading;


    /**
     * ParseUtils calls back with the parsed banner items, and the banner builds its pages from
     * them, using a new MyHolder from the creator to render them.
     */
    private void setBanner(JSONObject responseObj) {
        ParseUtils.parseBanner(responseObj, new ParseUtils.OnSuccessListener() {
            @Override
            public void success(List<ItemEntity> datas) {
                bannerView.setPages(new CBViewHolderCreator<MyHolder>() {
                    @Override
                    public MyHolder createHolder() {
                        return new MyHolder();
                    }
                }, datas);
            }
        });
    }

    /**
     * Returns null, not an empty list, when the reply has no goods_list array, and sets page_total
     * as a side effect. page_total is read from the top level of the reply, so a reply without it
     * gives 0. Since curpage is at least 1, a page_total of 0 stops all further paging. Gson maps
     * each array element to a GoodEntity through its JSON text.
     */
    private ArrayList<GoodEntity> parseData(JSONObject responseObj) {
        ArrayList<GoodEntity> goodEntities = new ArrayList<>();
        JSONArray goods_list = responseObj.optJSONObject("datas").optJSONArray("goods_list");
        page_total = responseObj.optInt("page_total");
        if (goods_list == null) goodEntities = null;
        else {
            Gson gson = new Gson();
            for (int i = 0; i < goods_list.length(); i++) {
                JSONObject goodItem = goods_list.optJSONObject(i);
                GoodEntity goodEntity = gson.fromJson(goodItem.toString(), GoodEntity.class);
                goodEntities.add(goodEntity);
            }
        }
        return goodEntities;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the inflater ignores the layout attributes of the XML root.
        return inflater.inflate(R.layout.fragment_jingxuan, null);
    }

    @Override
    public void findAllViews(View rootView) {
        // The handler receives every WstApi reply for this fragment.
        api = new WstApi(mContext, new MyHandler(this));
    }

    @Override
    public void setAllListeners() {
        //界面
        goodAdapter = new GoodAdpater();
        gvContent.setAdapter(goodAdapter);
        gvContent.setFocusable(false);
        //listener
        svContent.addBottomListener(new MyScrollView.BottomListener() {
            @Override
            public void handleBottom(boolean isBottom) {
                Log.i("page", "====curpage====" + curpage + "====page_total======" + page_total);
                if (isBottom) { //如果拉到底部了
                    if (!isLoading) {
                        if (curpage < page_total) {
                            // Because of the pre-increment, the request carries the new page
                            // number and curpage already equals it.
                            api.jingXuanDataRequest(SharePererenceUtils.getLoginKey(mContext), "" + ++curpage);
                            isLoading = true;
                            progressBar.setVisibility(View.VISIBLE); //显示进度
                        }
                    }
                } else {
                    // Leaving the bottom hides the bar but leaves isLoading unchanged, so a
                    // pending load still blocks new requests.
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void doProcess() {
        // Both replies come back to the same handler with nothing marking which request they
        // answer, so the handler inspects the payload instead.
        api.jingXuanDataRequest(SharePererenceUtils.getLoginKey(mContext), "" + curpage);
        api.getBannerRequest(Flag.RECOMMEND_BANNER);

    }

    /**
     * createView makes one image view per banner page, stretched with FIT_XY to fill it. UpdateUI
     * then has Picasso load that item's adv_img into it.
     */
    private class MyHolder implements Holder<ItemEntity> {
        ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, ItemEntity data) {
            Picasso.with(context).load(data.getAdv_img()).into(imageView);
        }
    }

    /**
     * The fragment is held through a WeakReference, and a message is ignored once the fragment is
     * no longer reachable.
     */
    private class MyHandler extends Handler {
        public final WeakReference<Fragment> mFragment;

        public MyHandler(FragmentJingXuan fragment) {
            mFragment = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FragmentJingXuan fragment = (FragmentJingXuan) mFragment.get();
            super.handleMessage(msg);
            if (fragment != null) {
                switch (msg.what) {
                    case ResultConstants.RESULT_OK:
                        JSONObject responseObj = (JSONObject) msg.obj;
                        JSONArray adv_list = responseObj.optJSONObject("datas").optJSONArray("adv_list");
                        // A reply whose datas holds adv_list as either an array or an object is
                        // treated as the banner reply. Any other OK reply is taken as a goods
                        // page, which also ends the pending load.
                        if (adv_list != null || responseObj.optJSONObject("datas").optJSONObject("adv_list") != null) {
                            setBanner(responseObj);
                        } else {
                            isLoading = false;
                            ArrayList<GoodEntity> goodEntities = parseData(responseObj);
                            goodAdapter.addData(goodEntities, false, false);
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE); //设置不可见
                        }
                        break;
                    case ResultConstants.RESULT_FAIL:
                        showToast(msg.obj.toString());
                        break;
                }
                // This runs for any message other than RESULT_OK, including RESULT_FAIL. If a page
                // load was pending, it is cancelled and curpage steps back, so the same page is
                // requested at the next bottom event. For example, curpage becomes 2 when the
                // request is sent, a failure returns it to 1, and the next bottom event asks for
                // page 2 again.
                if (msg.what != ResultConstants.RESULT_OK && isLoading) {
                    isLoading = false;
                    curpage--;
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }
}
