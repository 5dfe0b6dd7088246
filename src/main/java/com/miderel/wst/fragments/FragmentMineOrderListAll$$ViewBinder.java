/*
 * Copies the single list view with id lv_content from a view source into the order-list fragment,
 * and returns an unbinder that sets it to null. A missing id makes the bind fail, and a second
 * unbind also fails.
 */
package com.miderel.wst.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;
import com.miderel.wst.views.ShowAllListView;

public class FragmentMineOrderListAll$$ViewBinder<T extends FragmentMineOrderListAll> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if lv_content is absent, naming the field in the message.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentMineOrderListAll> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Setting target to null marks the bindings as cleared, so a repeat call hits the check
      // above.
      target = null;
    }

    protected void unbind(T target) {
      target.lvContent = null;
    }
  }
}
