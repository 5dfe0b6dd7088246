/*
 * Wires the goods detail screen's views into the activity's fields, routes their clicks, and
 * returns an object that undoes this wiring. bind looks up each view in source by resource id,
 * casts it to the field's type and stores it on target. For the fifteen clickable views it also
 * records the view in the unbinder and attaches a debounced listener that forwards to
 * target.onClick. The recorded views and the target's fields are the shared state: unbind clears
 * every listener through the recorded views, then nulls each target field. unbind works only once
 * and only after bind has run.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;
import com.miderel.wst.views.BannerView;
import com.miderel.wst.views.MyScrollView;

public class LifeMerchansDetailActivity$$ViewBinder<T extends LifeMerchansDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found. Going through the protected factory lets a subclass binder supply its
    // own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A scratch variable reused for every lookup: each findRequiredView overwrites it, so any step
    // that needs a view must use it before the next lookup.
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error. castView fails with the same text if the view is not of the field's type. The
    // first missing or mistyped view therefore aborts bind, leaving the fields bound before it
    // already set.
    view = finder.findRequiredView(source, R.id.banner_detail, "field 'bannerDetail'");
    target.bannerDetail = finder.castView(view, R.id.banner_detail, "field 'bannerDetail'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_marketprice, "field 'tvGoodsMarketprice'");
    target.tvGoodsMarketprice = finder.castView(view, R.id.tv_goods_marketprice, "field 'tvGoodsMarketprice'");
    view = finder.findRequiredView(source, R.id.goods_explain, "field 'goodsExplain'");
    target.goodsExplain = finder.castView(view, R.id.goods_explain, "field 'goodsExplain'");
    view = finder.findRequiredView(source, R.id.goods_salenum, "field 'goodsSalenum'");
    target.goodsSalenum = finder.castView(view, R.id.goods_salenum, "field 'goodsSalenum'");
    view = finder.findRequiredView(source, R.id.goods_shuoming, "field 'goodsShuoming'");
    target.goodsShuoming = finder.castView(view, R.id.goods_shuoming, "field 'goodsShuoming'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_comment_body, "field 'tvCommentBody'");
    target.tvCommentBody = finder.castView(view, R.id.tv_comment_body, "field 'tvCommentBody'");
    view = finder.findRequiredView(source, R.id.store_icon, "field 'storeIcon'");
    target.storeIcon = finder.castView(view, R.id.store_icon, "field 'storeIcon'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
    // The description also mentions 'onClick' because this view carries a click binding as well as
    // a field.
    view = finder.findRequiredView(source, R.id.go_store, "field 'goStore' and method 'onClick'");
    target.goStore = finder.castView(view, R.id.go_store, "field 'goStore'");
    // Kept in the unbinder as a plain View so unbind can remove the listener from it,
    // independently of the target's field.
    unbinder.goStoreView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, and doClick
    // passes the clicked view on. The same single target.onClick serves every clickable view here,
    // so it must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.area_name, "field 'areaName'");
    target.areaName = finder.castView(view, R.id.area_name, "field 'areaName'");
    view = finder.findRequiredView(source, R.id.web_video, "field 'webVideo' and method 'onClick'");
    target.webVideo = finder.castView(view, R.id.web_video, "field 'webVideo'");
    unbinder.webVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_bottom, "field 'sdvBottom' and method 'onClick'");
    target.sdvBottom = finder.castView(view, R.id.sdv_bottom, "field 'sdvBottom'");
    unbinder.sdvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_jingle, "field 'goodsJingle' and method 'onClick'");
    target.goodsJingle = finder.castView(view, R.id.goods_jingle, "field 'goodsJingle'");
    unbinder.goodsJingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_shop_car, "field 'addShopCar' and method 'onClick'");
    target.addShopCar = finder.castView(view, R.id.add_shop_car, "field 'addShopCar'");
    unbinder.addShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onClick'");
    target.tvBuyNow = finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'");
    unbinder.tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onClick'");
    target.ivToTop = finder.castView(view, R.id.iv_to_top, "field 'ivToTop'");
    unbinder.ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    unbinder.ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_car, "field 'shopCar' and method 'onClick'");
    target.shopCar = finder.castView(view, R.id.shop_car, "field 'shopCar'");
    unbinder.shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cate, "field 'llCate' and method 'onClick'");
    target.llCate = finder.castView(view, R.id.ll_cate, "field 'llCate'");
    unbinder.llCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_attr, "field 'llGoodsAttr'");
    target.llGoodsAttr = finder.castView(view, R.id.ll_goods_attr, "field 'llGoodsAttr'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.ll_comment_top, "field 'llCommentTop' and method 'onClick'");
    target.llCommentTop = finder.castView(view, R.id.ll_comment_top, "field 'llCommentTop'");
    unbinder.llCommentTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dianpu, "field 'ivDianpu'");
    target.ivDianpu = finder.castView(view, R.id.iv_dianpu, "field 'ivDianpu'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onClick'");
    target.llStore = finder.castView(view, R.id.ll_store, "field 'llStore'");
    unbinder.llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tv_add_like, "field 'tvAddLike'");
    target.tvAddLike = finder.castView(view, R.id.tv_add_like, "field 'tvAddLike'");
    view = finder.findRequiredView(source, R.id.ll_add_like, "field 'llAddLike' and method 'onClick'");
    target.llAddLike = finder.castView(view, R.id.ll_add_like, "field 'llAddLike'");
    unbinder.llAddLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    // The radio group gets a plain click listener like the other views; no checked-change callback
    // is bound here.
    view = finder.findRequiredView(source, R.id.rg_detail_param, "field 'rgDetailParam' and method 'onClick'");
    target.rgDetailParam = finder.castView(view, R.id.rg_detail_param, "field 'rgDetailParam'");
    unbinder.rgDetailParamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two radio buttons are bound as fields only; this binder does not route their clicks to
    // onClick.
    view = finder.findRequiredView(source, R.id.rb_detail, "field 'rbDetail'");
    target.rbDetail = finder.castView(view, R.id.rb_detail, "field 'rbDetail'");
    view = finder.findRequiredView(source, R.id.rb_attr, "field 'rbAttr'");
    target.rbAttr = finder.castView(view, R.id.rb_attr, "field 'rbAttr'");
    // Assigned without castView, which works because the field takes a plain View. A missing
    // video_below view still throws through findRequiredView.
    view = finder.findRequiredView(source, R.id.video_below, "field 'videoBelow'");
    target.videoBelow = view;
    // The caller must keep this unbinder and call unbind once when the views go away. Only the
    // unbinder holds the recorded listener views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the fifteen views that received click listeners, so it can reverse
   * exactly what bind did.
   */
  protected static class InnerUnbinder<T extends LifeMerchansDetailActivity> implements Unbinder {
    /**
     * Non-null between bind and the first unbind; setting it to null afterwards is what marks the
     * bindings as cleared.
     */
    private T target;

    View goStoreView;
    View webVideoView;
    View sdvBottomView;
    View goodsJingleView;
    View addShopCarView;
    View tvBuyNowView;
    View ivToTopView;
    View ivShareView;
    View ivBackView;
    View shopCarView;
    View llCateView;
    View llCommentTopView;
    View llStoreView;
    View llAddLikeView;
    View rgDetailParamView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so unbind is single-use. The check runs before
      // any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Delegates to the overridable hook while target is still set, then drops the reference so
      // the unbinder no longer points at the activity.
      unbind(target);
      target = null;
    }

    /**
     * Reverses bind field by field. Each clickable view first has its listener set to null, which
     * releases the anonymous listener that captured target; then the matching field is nulled. The
     * recorded views themselves are not nulled, so they stay referenced until the unbinder is
     * discarded. A subclass overriding this hook must still call it to keep these fields cleared.
     */
    protected void unbind(final T target) {
      target.bannerDetail = null;
      target.goodsName = null;
      target.goodsPrice = null;
      target.tvGoodsMarketprice = null;
      target.goodsExplain = null;
      target.goodsSalenum = null;
      target.goodsShuoming = null;
      target.tvCommentNum = null;
      target.tvUserName = null;
      target.tvCommentBody = null;
      target.storeIcon = null;
      target.storeName = null;
      // The listener is cleared through the recorded view rather than through target.goStore, so
      // this step does not depend on the field that is nulled on the next line.
      goStoreView.setOnClickListener(null);
      target.goStore = null;
      target.areaName = null;
      webVideoView.setOnClickListener(null);
      target.webVideo = null;
      sdvBottomView.setOnClickListener(null);
      target.sdvBottom = null;
      goodsJingleView.setOnClickListener(null);
      target.goodsJingle = null;
      addShopCarView.setOnClickListener(null);
      target.addShopCar = null;
      tvBuyNowView.setOnClickListener(null);
      target.tvBuyNow = null;
      ivToTopView.setOnClickListener(null);
      target.ivToTop = null;
      ivShareView.setOnClickListener(null);
      target.ivShare = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      shopCarView.setOnClickListener(null);
      target.shopCar = null;
      llCateView.setOnClickListener(null);
      target.llCate = null;
      target.llGoodsAttr = null;
      target.llComment = null;
      llCommentTopView.setOnClickListener(null);
      target.llCommentTop = null;
      target.ivDianpu = null;
      target.tvStore = null;
      llStoreView.setOnClickListener(null);
      target.llStore = null;
      target.ivLike = null;
      target.tvAddLike = null;
      llAddLikeView.setOnClickListener(null);
      target.llAddLike = null;
      target.svContent = null;
      rgDetailParamView.setOnClickListener(null);
      target.rgDetailParam = null;
      target.rbDetail = null;
      target.rbAttr = null;
      // No listener was set on this view, so only the field needs clearing.
      target.videoBelow = null;
    }
  }
}
