/*
 * Connects the discovery screen's views to FragmentFaXian: the back and phone icons, whose clicks
 * are forwarded to its onClick, plus the search view, top bar and content list. Each id must exist
 * in the layout, or findRequiredView fails with the given description. The unbinder keeps the two
 * clickable views so that unbind can detach their listeners before clearing the fields, and a
 * second unbind throws IllegalStateException.
 */
package com.miderel.wst.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;
import com.miderel.wst.views.ShowAllListView;

public class FragmentFaXian$$ViewBinder<T extends FragmentFaXian> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Saved so that unbind can detach this view's listener later.
    unbinder.ivBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The et_search view goes into a TextView field; castView accepts any TextView subclass and
    // fails with IllegalStateException for any other view type.
    view = finder.findRequiredView(source, R.id.et_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.et_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    unbinder.ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_topbar, "field 'llTopbar'");
    target.llTopbar = finder.castView(view, R.id.ll_topbar, "field 'llTopbar'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentFaXian> implements Unbinder {
    private T target;

    View ivBackView;
    View ivPhoneView;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed so that clicks after unbinding no longer reach onClick.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvSearch = null;
      ivPhoneView.setOnClickListener(null);
      target.ivPhone = null;
      target.llTopbar = null;
      target.lvContent = null;
    }
  }
}
