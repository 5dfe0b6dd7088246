/*
 * Wires a SearchAdapter.ViewHolder to its row layout. bind finds the three required views by id,
 * casts them to their field types and stores them. The returned unbinder clears the same three
 * fields once.
 */
package com.miderel.wst.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class SearchAdapter$ViewHolder$$ViewBinder<T extends SearchAdapter.ViewHolder>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // Built through the overridable createUnbinder before any lookup, and returned after all three
    // fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_cate_name, "field 'tvCateName'");
    target.tvCateName = finder.castView(view, R.id.tv_cate_name, "field 'tvCateName'");
    view = finder.findRequiredView(source, R.id.gv_inner_content, "field 'gvInnerContent'");
    target.gvInnerContent = finder.castView(view, R.id.gv_inner_content, "field 'gvInnerContent'");
    view = finder.findRequiredView(source, R.id.cate_icon, "field 'cateIcon'");
    target.cateIcon = finder.castView(view, R.id.cate_icon, "field 'cateIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so calling unbind again on the same unbinder throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept in step with bind: each field set there is nulled here.
     */
    protected void unbind(T target) {
      target.tvCateName = null;
      target.gvInnerContent = null;
      target.cateIcon = null;
    }
  }
}
