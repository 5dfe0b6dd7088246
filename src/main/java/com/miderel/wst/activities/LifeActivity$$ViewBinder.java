/*
 * Connects a LifeActivity to its layout. bind finds six required views by id and stores each in
 * its matching field. For four of them (ll_topbar, iv_back, tv_search, iv_phone) it also attaches
 * a click listener that forwards the tapped view to target.onClick. The returned unbinder keeps
 * those four views itself, so unbind can detach their listeners before nulling all six fields.
 * After that it drops the target and refuses a second call.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.miderel.wst.R;
import com.miderel.wst.views.ShowAllListView;

public class LifeActivity$$ViewBinder<T extends LifeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_topbar, "field 'llTopbar' and method 'onClick'");
    target.llTopbar = finder.castView(view, R.id.ll_topbar, "field 'llTopbar'");
    // The view is also kept on the unbinder, so unbind can still reach it to remove the listener.
    unbinder.llTopbarView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession. Each of the four
    // listeners passes the tapped view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lv_content and bannerView get no listener, so the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'plvContent'");
    target.plvContent = finder.castView(view, R.id.lv_content, "field 'plvContent'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    unbinder.ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bannerView, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.bannerView, "field 'convenientBanner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LifeActivity> implements Unbinder {
    private T target;

    /**
     * These four views are stored during bind and used by unbind to remove their click listeners.
     */
    View llTopbarView;

    View ivBackView;

    View tvSearchView;

    View ivPhoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat unbind throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is cleared. The listeners capture the target, so
     * leaving them attached would keep the activity reachable from its views.
     */
    protected void unbind(T target) {
      llTopbarView.setOnClickListener(null);
      target.llTopbar = null;
      target.plvContent = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      ivPhoneView.setOnClickListener(null);
      target.ivPhone = null;
      target.convenientBanner = null;
    }
  }
}
