/*
 * Binds the comment list screen's views into the activity. bind finds each required id in the
 * source and casts it into the target's field. For the back, cart and search icons it also records
 * the view on an InnerUnbinder and attaches a debounced listener that forwards to target.onClick;
 * the list and the refresh layout are only assigned. unbind removes those three listeners, nulls
 * all six fields, and may run only once.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;
import com.miderel.wst.pulltorefresh.PullToRefreshLayout;
import com.miderel.wst.pulltorefresh.PullableListView;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The counter text view is bound without a listener, so unbinding only nulls its field.
    view = finder.findRequiredView(source, R.id.tv_comment_num_top, "field 'tvCommentNumTop'");
    target.tvCommentNumTop = finder.castView(view, R.id.tv_comment_num_top, "field 'tvCommentNumTop'");
    view = finder.findRequiredView(source, R.id.shop_car, "field 'shopCar' and method 'onClick'");
    target.shopCar = finder.castView(view, R.id.shop_car, "field 'shopCar'");
    unbinder.shopCarView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    unbinder.ivSearchView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // plvContent and ptrLayout are cast to the pull-to-refresh types declared on the target, and
    // castView throws if the source holds a different view class.
    view = finder.findRequiredView(source, R.id.plv_content, "field 'plvContent'");
    target.plvContent = finder.castView(view, R.id.plv_content, "field 'plvContent'");
    view = finder.findRequiredView(source, R.id.ptrLayout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptrLayout, "field 'ptrLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the three clickable views because the target's fields are nulled during unbind, yet the
   * listeners still have to be removed from those views.
   */
  protected static class InnerUnbinder<T extends CommentListActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View shopCarView;

    View ivSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the target is cleared right after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      target.tvCommentNumTop = null;

      shopCarView.setOnClickListener(null);
      target.shopCar = null;

      ivSearchView.setOnClickListener(null);
      target.ivSearch = null;

      target.plvContent = null;
      target.ptrLayout = null;
    }
  }
}
