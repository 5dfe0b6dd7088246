/*
 * Finds the ivCate and tvCateName views of a CateItemAdapter.ViewHolder by id and assigns them,
 * cast to their field types. The returned unbinder nulls both fields, once only.
 */
package com.miderel.wst.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class CateItemAdapter$ViewHolder$$ViewBinder<T extends CateItemAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Both ids are required: a row layout missing either view fails here.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_cate, "field 'ivCate'");
    target.ivCate = finder.castView(view, R.id.iv_cate, "field 'ivCate'");
    view = finder.findRequiredView(source, R.id.tv_cate_name, "field 'tvCateName'");
    target.tvCateName = finder.castView(view, R.id.tv_cate_name, "field 'tvCateName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CateItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check on target makes a repeated unbind throw rather than run twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops the holder's references to the two row views.
     */
    protected void unbind(T target) {
      target.ivCate = null;
      target.tvCateName = null;
    }
  }
}
