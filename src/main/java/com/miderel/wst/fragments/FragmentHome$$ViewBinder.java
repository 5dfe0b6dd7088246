/*
 * Connects the views of FragmentHome's layout to the fragment's fields through ButterKnife and
 * returns an Unbinder that undoes the connection. bind looks each view up by resource id in the
 * given source, casts it to the field's declared type and stores it on the fragment. Eight of
 * those views also get a click listener that forwards to the fragment's single onClick method.
 * InnerUnbinder keeps its own references to those eight views, so unbind can detach their
 * listeners without reading the fragment's fields. unbind only works after bind, and only once for
 * each Unbinder that bind returns.
 */
package com.miderel.wst.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.miderel.wst.R;
import com.miderel.wst.views.DiscoverWaterFull;
import com.miderel.wst.views.FarmWaterFull;
import com.miderel.wst.views.MyScrollView;
import com.miderel.wst.views.ReserveWaterFull;
import com.miderel.wst.views.UnScrollableGridView;

public class FragmentHome$$ViewBinder<T extends FragmentHome> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if its id is not found in source, and the quoted description
   * goes into the error message. A layout missing any of these ids therefore fails here, not later
   * as a null field. The unbinder is created first so that each clickable view can be recorded on
   * it as soon as it is found.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bannerView, "field 'bannerView'");
    // castView converts the found view to the field's type and throws, again with the description,
    // if the view is of a different class.
    target.bannerView = finder.castView(view, R.id.bannerView, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.ll_cate, "field 'llCate'");
    target.llCate = finder.castView(view, R.id.ll_cate, "field 'llCate'");
    view = finder.findRequiredView(source, R.id.ll_notification, "field 'llNotification' and method 'onClick'");
    target.llNotification = finder.castView(view, R.id.ll_notification, "field 'llNotification'");
    // The view is also kept on the unbinder, because unbind nulls target.llNotification but still
    // needs this view to remove its listener.
    unbinder.llNotificationView = view;
    // The anonymous listener captures target, so the fragment stays reachable from this view until
    // unbind clears the listener. The clicked view is passed on, so one onClick method receives
    // clicks from all eight clickable views and gets the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_topbar, "field 'llTopBar'");
    target.llTopBar = finder.castView(view, R.id.ll_topbar, "field 'llTopBar'");
    view = finder.findRequiredView(source, R.id.vp_cate, "field 'vpCate'");
    target.vpCate = finder.castView(view, R.id.vp_cate, "field 'vpCate'");
    view = finder.findRequiredView(source, R.id.gv_life, "field 'gvLife'");
    target.gvLife = finder.castView(view, R.id.gv_life, "field 'gvLife'");
    view = finder.findRequiredView(source, R.id.gv_like, "field 'gvLike'");
    target.gvLike = finder.castView(view, R.id.gv_like, "field 'gvLike'");
    view = finder.findRequiredView(source, R.id.farm_water_full, "field 'farmWaterFull'");
    target.farmWaterFull = finder.castView(view, R.id.farm_water_full, "field 'farmWaterFull'");
    view = finder.findRequiredView(source, R.id.reserve_water_full, "field 'reserveWaterFull'");
    target.reserveWaterFull = finder.castView(view, R.id.reserve_water_full, "field 'reserveWaterFull'");
    view = finder.findRequiredView(source, R.id.discover_water_full, "field 'discoverWaterFull'");
    target.discoverWaterFull = finder.castView(view, R.id.discover_water_full, "field 'discoverWaterFull'");
    // ivShowPop follows the llNotification pattern of field, unbinder copy and forwarding
    // listener. The same holds for ivFarm, ivPhone, ivLife, ivReserve, tvSearch and ivToTop below.
    view = finder.findRequiredView(source, R.id.iv_show_pop, "field 'ivShowPop' and method 'onClick'");
    target.ivShowPop = finder.castView(view, R.id.iv_show_pop, "field 'ivShowPop'");
    unbinder.ivShowPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_farm, "field 'ivFarm' and method 'onClick'");
    target.ivFarm = finder.castView(view, R.id.iv_farm, "field 'ivFarm'");
    unbinder.ivFarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    unbinder.ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_life, "field 'ivLife' and method 'onClick'");
    target.ivLife = finder.castView(view, R.id.iv_life, "field 'ivLife'");
    unbinder.ivLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reserve, "field 'ivReserve' and method 'onClick'");
    target.ivReserve = finder.castView(view, R.id.iv_reserve, "field 'ivReserve'");
    unbinder.ivReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // svContent and progressBar are plain field bindings with no listener, so the unbinder keeps
    // no copy of them.
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onClick'");
    target.ivToTop = finder.castView(view, R.id.iv_to_top, "field 'ivToTop'");
    unbinder.ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned Unbinder is the only holder of the eight stored views, so the caller must keep
    // it to be able to release the bindings.
    return unbinder;
  }

  /**
   * This hook lets a subclass supply its own InnerUnbinder. bind calls it before any lookup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment and the eight clickable views. target is non-null from construction
   * until the first unbind completes.
   */
  protected static class InnerUnbinder<T extends FragmentHome> implements Unbinder {
    private T target;

    View llNotificationView;

    View ivShowPopView;

    View ivFarmView;

    View ivPhoneView;

    View ivLifeView;

    View ivReserveView;

    View tvSearchView;

    View ivToTopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final, so the once-only guard always applies, and a second call throws. target
     * is set to null only after unbind(T) returns, so if clearing throws, target stays set.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are reached through the stored views, not through the fragment's fields, so each
     * listener can be removed before or after its field is nulled. After this runs, every bound
     * field on the fragment is null.
     */
    protected void unbind(T target) {
      target.bannerView = null;
      target.llCate = null;
      // Removing the listener also drops that view's reference to the fragment, which the listener
      // had captured.
      llNotificationView.setOnClickListener(null);
      target.llNotification = null;
      target.llTopBar = null;
      target.vpCate = null;
      target.gvLife = null;
      target.gvLike = null;
      target.farmWaterFull = null;
      target.reserveWaterFull = null;
      target.discoverWaterFull = null;
      ivShowPopView.setOnClickListener(null);
      target.ivShowPop = null;
      ivFarmView.setOnClickListener(null);
      target.ivFarm = null;
      ivPhoneView.setOnClickListener(null);
      target.ivPhone = null;
      ivLifeView.setOnClickListener(null);
      target.ivLife = null;
      ivReserveView.setOnClickListener(null);
      target.ivReserve = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      target.svContent = null;
      target.progressBar = null;
      ivToTopView.setOnClickListener(null);
      target.ivToTop = null;
    }
  }
}
