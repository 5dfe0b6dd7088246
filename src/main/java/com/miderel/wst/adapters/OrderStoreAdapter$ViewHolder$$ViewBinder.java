/*
 * Binds the four view fields of an OrderStoreAdapter row holder to views found by id in a source,
 * and returns an unbinder that nulls the same four fields. A second unbind call on that unbinder
 * throws.
 */
package com.miderel.wst.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;
import com.miderel.wst.views.ShowAllListView;

public class OrderStoreAdapter$ViewHolder$$ViewBinder<T extends OrderStoreAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
    // The view found under lv_show_all must be a ShowAllListView, because castView casts to the
    // field's type.
    view = finder.findRequiredView(source, R.id.lv_show_all, "field 'lvShowAll'");
    target.lvShowAll = finder.castView(view, R.id.lv_show_all, "field 'lvShowAll'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_store_total, "field 'tvStoreTotal'");
    target.tvStoreTotal = finder.castView(view, R.id.tv_store_total, "field 'tvStoreTotal'");
    return unbinder;
  }

  /**
   * Subclasses can override this when their unbinder must clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderStoreAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks an unbinder that has already been used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field for field, so the holder keeps no view references afterwards.
     */
    protected void unbind(T target) {
      target.storeName = null;
      target.lvShowAll = null;
      target.tvNum = null;
      target.tvStoreTotal = null;
    }
  }
}
