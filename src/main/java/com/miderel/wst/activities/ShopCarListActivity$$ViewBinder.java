/*
 * Binds the cart screen's views into ShopCarListActivity's fields and routes clicks on the back,
 * search and buy views to its onClick, following ButterKnife's ViewBinder contract. bind looks up
 * each required view by id and casts it into its target field. For the three clickable views it
 * also keeps the view in an InnerUnbinder and attaches a DebouncingOnClickListener. The returned
 * unbinder later removes those listeners and nulls every bound field, and it works only once.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;
import com.miderel.wst.pulltorefresh.PullToRefreshLayout;
import com.miderel.wst.pulltorefresh.PullableListView;

public class ShopCarListActivity$$ViewBinder<T extends ShopCarListActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, and the description string names the
   * field and method in that error.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept so unbind can remove its listener later. Only the views with a click
    // listener are kept.
    unbinder.ivBackView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the main thread
    // has handled the first one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings with no listener, so nothing is stored in the unbinder for these.
    view = finder.findRequiredView(source, R.id.ll_topbar, "field 'llTopbar'");
    target.llTopbar = finder.castView(view, R.id.ll_topbar, "field 'llTopbar'");
    view = finder.findRequiredView(source, R.id.plv_content, "field 'plvContent'");
    target.plvContent = finder.castView(view, R.id.plv_content, "field 'plvContent'");
    view = finder.findRequiredView(source, R.id.ptrLayout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptrLayout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.cb_check_all, "field 'cbCheckAll'");
    target.cbCheckAll = finder.castView(view, R.id.cb_check_all, "field 'cbCheckAll'");
    view = finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onClick'");
    target.llBuy = finder.castView(view, R.id.ll_buy, "field 'llBuy'");
    unbinder.llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sum_count, "field 'tvSumCount'");
    target.tvSumCount = finder.castView(view, R.id.sum_count, "field 'tvSumCount'");
    view = finder.findRequiredView(source, R.id.tv_sum_money, "field 'tvSumMoney'");
    target.tvSumMoney = finder.castView(view, R.id.tv_sum_money, "field 'tvSumMoney'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views needed to undo bind. The target is nulled after the
   * first unbind.
   */
  protected static class InnerUnbinder<T extends ShopCarListActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View ivSearchView;

    View llBuyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call has already nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, in the same order bind set them.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      ivSearchView.setOnClickListener(null);
      target.ivSearch = null;
      target.llTopbar = null;
      target.plvContent = null;
      target.ptrLayout = null;
      target.cbCheckAll = null;
      llBuyView.setOnClickListener(null);
      target.llBuy = null;
      target.tvSumCount = null;
      target.tvSumMoney = null;
    }
  }
}
