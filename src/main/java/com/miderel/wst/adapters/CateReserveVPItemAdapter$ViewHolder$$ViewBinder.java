/*
 * Binds the two views of a category grid cell holder to its fields and hands back an unbinder that
 * clears them later. bind looks up each view by id in the source, requiring it to exist, and casts
 * it to the field's type. The returned InnerUnbinder keeps a reference to the holder until unbind
 * nulls both fields.
 */
package com.miderel.wst.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class CateReserveVPItemAdapter$ViewHolder$$ViewBinder<T extends CateReserveVPItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CateReserveVPItemAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_cate, "field 'ivCate'");
    target.ivCate = finder.castView(view, R.id.iv_cate, "field 'ivCate'");
    view = finder.findRequiredView(source, R.id.tv_cate_name, "field 'tvCateName'");
    target.tvCateName = finder.castView(view, R.id.tv_cate_name, "field 'tvCateName'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass can return its own unbinder that also clears extra fields;
   * bind always goes through here.
   */
  protected CateReserveVPItemAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CateReserveVPItemAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CateReserveVPItemAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbinding one-shot: after the first call target is null, so a second call throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivCate = null;
      target.tvCateName = null;
    }
  }
}
