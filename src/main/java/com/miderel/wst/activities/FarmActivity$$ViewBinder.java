/*
 * Connects FarmActivity's fourteen @BindView fields to their views and routes clicks on six of
 * them to the activity's onClick. bind finds each view by id in source, casts it to the field's
 * type and stores it in target. For each clickable view it also records the view on the unbinder
 * and installs a DebouncingOnClickListener. The returned unbinder's unbind nulls every field and
 * removes those six listeners, and it may be called only once.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;
import com.miderel.wst.views.BannerView;
import com.miderel.wst.views.MyScrollView;
import com.miderel.wst.views.ShowAllGridView;

public class FarmActivity$$ViewBinder<T extends FarmActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookups so each clickable view can be recorded on it as
    // soon as it is found.
    FarmActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_topbar, "field 'llTopbar'");
    target.llTopbar = finder.castView(view, R.id.ll_topbar, "field 'llTopbar'");
    view = finder.findRequiredView(source, R.id.banner_farm, "field 'bannerFarm'");
    target.bannerFarm = finder.castView(view, R.id.banner_farm, "field 'bannerFarm'");
    // The description names both the field and the onClick method, so a missing or mistyped view
    // is reported against both uses.
    view = finder.findRequiredView(source, R.id.iv_to_town, "field 'sdvCateFarm' and method 'onClick'");
    target.sdvCateFarm = finder.castView(view, R.id.iv_to_town, "field 'sdvCateFarm'");
    // Stored so unbind can remove the listener from this exact view before the field is cleared.
    unbinder.sdvCateFarmView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows too quickly on one just
    // handled, across all such listeners, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, which branches on the view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_to_edu, "field 'sdvCateEdu' and method 'onClick'");
    target.sdvCateEdu = finder.castView(view, R.id.iv_to_edu, "field 'sdvCateEdu'");
    unbinder.sdvCateEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cate, "field 'llCate'");
    target.llCate = finder.castView(view, R.id.ll_cate, "field 'llCate'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    unbinder.tvMoreView = view;
    // tv_more gets the same forwarding listener as the image buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product, "field 'llProduct'");
    target.llProduct = finder.castView(view, R.id.ll_product, "field 'llProduct'");
    view = finder.findRequiredView(source, R.id.gv_content, "field 'gvContent'");
    target.gvContent = finder.castView(view, R.id.gv_content, "field 'gvContent'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    unbinder.ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBanner, "field 'ivBanner'");
    target.ivBanner = finder.castView(view, R.id.ivBanner, "field 'ivBanner'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // svContent and progressBar are what FarmActivity's scroll-to-bottom paging uses.
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    return unbinder;
  }

  protected FarmActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new FarmActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends FarmActivity> implements Unbinder {
    private T target;

    View sdvCateFarmView;

    View sdvCateEduView;

    View tvMoreView;

    View ivPhoneView;

    View ivBackView;

    View ivSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first call, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llTopbar = null;
      target.bannerFarm = null;
      // Each listener is removed before its field is cleared, so after unbinding these views no
      // longer call back into the activity.
      sdvCateFarmView.setOnClickListener(null);
      target.sdvCateFarm = null;
      sdvCateEduView.setOnClickListener(null);
      target.sdvCateEdu = null;
      target.llCate = null;
      tvMoreView.setOnClickListener(null);
      target.tvMore = null;
      target.llProduct = null;
      target.gvContent = null;
      ivPhoneView.setOnClickListener(null);
      target.ivPhone = null;
      target.ivBanner = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      ivSearchView.setOnClickListener(null);
      target.ivSearch = null;
      target.svContent = null;
      target.progressBar = null;
    }
  }
}
