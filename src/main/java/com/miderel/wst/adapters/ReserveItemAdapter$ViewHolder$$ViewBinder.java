/*
 * Wires a ReserveItemAdapter.ViewHolder to its row layout. bind looks up the four views by id,
 * casts three of them to their field types and stores them, then returns an unbinder that later
 * clears those same fields. Each unbinder can be used only once.
 */
package com.miderel.wst.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class ReserveItemAdapter$ViewHolder$$ViewBinder<T extends ReserveItemAdapter.ViewHolder>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // Made through createUnbinder before any lookup, so a subclass can supply its own
    // InnerUnbinder. It is returned only after all four fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // leftTab is declared as a plain View, so unlike the other three it needs no castView.
    view = finder.findRequiredView(source, R.id.left_tab, "field 'leftTab'");
    target.leftTab = view;
    view = finder.findRequiredView(source, R.id.gc_name, "field 'gcName'");
    target.gcName = finder.castView(view, R.id.gc_name, "field 'gcName'");
    view = finder.findRequiredView(source, R.id.usg_inner, "field 'usgInner'");
    target.usgInner = finder.castView(view, R.id.usg_inner, "field 'usgInner'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReserveItemAdapter.ViewHolder> implements Unbinder {
    private T target;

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
      target.leftTab = null;
      target.gcName = null;
      target.usgInner = null;
      target.pic = null;
    }
  }
}
