/*
 * Binds every view field of the activity defined in this package by looking up each layout id in
 * the given source, casting it to the field's type and storing it on the target. Seven of those
 * views also get click listeners that forward to the target's single onClick method. bind returns
 * an InnerUnbinder that holds the target plus those seven clickable views. Calling its unbind
 * later detaches the listeners and nulls every field that bind set. bind must run before any bound
 * field is used, and unbind may be called only once.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;
import com.miderel.wst.views.BannerView;
import com.miderel.wst.views.MyScrollView;

/**
 * Works as a ButterKnife ViewBinder for the activity and any subclass of it, so one binder serves
 * the whole type hierarchy through the generic bound T.
 */
public class FarmTownDetailActivity$$ViewBinder<T extends FarmTownDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found, in the same pass that assigns the field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error so a layout mismatch points at the right member.
    view = finder.findRequiredView(source, R.id.banner_detail, "field 'bannerDetail'");
    // castView converts the plain View to the declared type of the field, such as BannerView here.
    // If the layout holds a different widget class under this id, binding fails at this point.
    target.bannerDetail = finder.castView(view, R.id.banner_detail, "field 'bannerDetail'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_shuoming, "field 'goodsShuoming'");
    target.goodsShuoming = finder.castView(view, R.id.goods_shuoming, "field 'goodsShuoming'");
    view = finder.findRequiredView(source, R.id.ll_facility, "field 'llFacility'");
    target.llFacility = finder.castView(view, R.id.ll_facility, "field 'llFacility'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_comment_body, "field 'tvCommentBody'");
    target.tvCommentBody = finder.castView(view, R.id.tv_comment_body, "field 'tvCommentBody'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.web_video, "field 'webVideo'");
    target.webVideo = finder.castView(view, R.id.web_video, "field 'webVideo'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    // The description names both the field and the method, because this view is bound to a field
    // and is also a click target.
    view = finder.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onClick'");
    target.tvReserve = finder.castView(view, R.id.tv_reserve, "field 'tvReserve'");
    // The raw view is kept on the unbinder so that unbind can still reach it to remove the
    // listener, even though the target's own field is cleared in the same step.
    unbinder.tvReserveView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, so one tap
    // triggers at most one forwarded onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. All seven listeners call the
        // same onClick, which tells the views apart by their id.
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
    view = finder.findRequiredView(source, R.id.iv_dianpu, "field 'ivDianpu'");
    target.ivDianpu = finder.castView(view, R.id.iv_dianpu, "field 'ivDianpu'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.goods_jingle, "field 'goodsJingle'");
    target.goodsJingle = finder.castView(view, R.id.goods_jingle, "field 'goodsJingle'");
    view = finder.findRequiredView(source, R.id.sdv_bottom, "field 'sdvBottom'");
    target.sdvBottom = finder.castView(view, R.id.sdv_bottom, "field 'sdvBottom'");
    view = finder.findRequiredView(source, R.id.ll_comment_top, "field 'llCommentTop' and method 'onClick'");
    target.llCommentTop = finder.castView(view, R.id.ll_comment_top, "field 'llCommentTop'");
    unbinder.llCommentTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onClick'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    unbinder.tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_like, "field 'tvAddLike' and method 'onClick'");
    target.tvAddLike = finder.castView(view, R.id.tv_add_like, "field 'tvAddLike'");
    unbinder.tvAddLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_name, "field 'detailName'");
    target.detailName = finder.castView(view, R.id.detail_name, "field 'detailName'");
    view = finder.findRequiredView(source, R.id.shuoming_icon, "field 'shuomingIcon'");
    target.shuomingIcon = finder.castView(view, R.id.shuoming_icon, "field 'shuomingIcon'");
    view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming'");
    target.tvShuoming = finder.castView(view, R.id.tv_shuoming, "field 'tvShuoming'");
    view = finder.findRequiredView(source, R.id.wifi, "field 'WIFI'");
    target.WIFI = finder.castView(view, R.id.wifi, "field 'WIFI'");
    view = finder.findRequiredView(source, R.id.shaokao, "field 'SHAOKAO'");
    target.SHAOKAO = finder.castView(view, R.id.shaokao, "field 'SHAOKAO'");
    view = finder.findRequiredView(source, R.id.diaoyu, "field 'DIAOYU'");
    target.DIAOYU = finder.castView(view, R.id.diaoyu, "field 'DIAOYU'");
    view = finder.findRequiredView(source, R.id.ktv, "field 'KTV'");
    target.KTV = finder.castView(view, R.id.ktv, "field 'KTV'");
    view = finder.findRequiredView(source, R.id.majiang, "field 'MAJIANG'");
    target.MAJIANG = finder.castView(view, R.id.majiang, "field 'MAJIANG'");
    // The returned unbinder is the only handle that can undo these bindings, so the caller has to
    // keep it until teardown.
    return unbinder;
  }

  /**
   * Kept as an overridable factory so that a subclass binder can return its own InnerUnbinder
   * subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what teardown needs: the bound target and the seven views whose click listeners must be
   * removed.
   */
  protected static class InnerUnbinder<T extends FarmTownDetailActivity> implements Unbinder {
    /**
     * A non-null value means the bindings are live. unbind sets it to null to mark them as
     * cleared.
     */
    private T target;

    /**
     * Each of these seven fields is set during bind, at the same moment its click listener is
     * attached, and is read back only in unbind(T).
     */
    View tvReserveView;
    View ivToTopView;
    View ivShareView;
    View ivBackView;
    View llCommentTopView;
    View tvStoreView;
    View tvAddLikeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(target) finishes, so the overridable cleanup still
      // gets a usable reference.
      target = null;
    }

    /**
     * Nulls every field that bind assigned so the activity no longer references its views. For the
     * clickable views, the listener is removed before the field is nulled.
     */
    protected void unbind(T target) {
      target.bannerDetail = null;
      target.goodsName = null;
      target.goodsShuoming = null;
      target.llFacility = null;
      target.tvUserName = null;
      target.tvCommentBody = null;
      target.llComment = null;
      target.webVideo = null;
      target.svContent = null;
      // The listener is removed through the saved view rather than target.tvReserve, so this step
      // does not depend on the target field still being set.
      tvReserveView.setOnClickListener(null);
      target.tvReserve = null;
      ivToTopView.setOnClickListener(null);
      target.ivToTop = null;
      ivShareView.setOnClickListener(null);
      target.ivShare = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.ivDianpu = null;
      target.ivLike = null;
      target.tvCommentNum = null;
      target.goodsJingle = null;
      target.sdvBottom = null;
      llCommentTopView.setOnClickListener(null);
      target.llCommentTop = null;
      tvStoreView.setOnClickListener(null);
      target.tvStore = null;
      tvAddLikeView.setOnClickListener(null);
      target.tvAddLike = null;
      target.detailName = null;
      target.shuomingIcon = null;
      target.tvShuoming = null;
      target.WIFI = null;
      target.SHAOKAO = null;
      target.DIAOYU = null;
      target.KTV = null;
      target.MAJIANG = null;
    }
  }
}
