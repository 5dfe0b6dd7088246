/*
 * Looks up the year, monthDay, storeIcon, salePrice and applyState views of a
 * CashItemAdapter.ViewHolder by resource id and assigns them, cast to each field's type. The
 * unbinder returned by bind clears those same five fields, and it may be used once.
 */
package com.miderel.wst.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class CashItemAdapter$ViewHolder$$ViewBinder<T extends CashItemAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind in the ViewHolder constructor, and every one
   * of the five views must exist in it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.month_day, "field 'monthDay'");
    target.monthDay = finder.castView(view, R.id.month_day, "field 'monthDay'");
    view = finder.findRequiredView(source, R.id.store_icon, "field 'storeIcon'");
    target.storeIcon = finder.castView(view, R.id.store_icon, "field 'storeIcon'");
    view = finder.findRequiredView(source, R.id.sale_price, "field 'salePrice'");
    target.salePrice = finder.castView(view, R.id.sale_price, "field 'salePrice'");
    view = finder.findRequiredView(source, R.id.apply_state, "field 'applyState'");
    target.applyState = finder.castView(view, R.id.apply_state, "field 'applyState'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CashItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the first call, so a second unbind throws instead of silently
     * repeating.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls only the fields that bind set, releasing the holder's references to the row's views.
     */
    protected void unbind(T target) {
      target.year = null;
      target.monthDay = null;
      target.storeIcon = null;
      target.salePrice = null;
      target.applyState = null;
    }
  }
}
