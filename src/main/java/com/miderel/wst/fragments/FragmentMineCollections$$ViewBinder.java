/*
 * Copies the fragment's list view and pull-to-refresh layout out of a view source, by id, into its
 * fields. It then returns an unbinder that clears those same fields. Binding fails if either id is
 * missing, and unbinding works only once.
 */
package com.miderel.wst.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;
import com.miderel.wst.pulltorefresh.PullToRefreshLayout;
import com.miderel.wst.pulltorefresh.PullableListView;

public class FragmentMineCollections$$ViewBinder<T extends FragmentMineCollections> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, naming the quoted field in its message;
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.plv_content, "field 'plvContent'");
    target.plvContent = finder.castView(view, R.id.plv_content, "field 'plvContent'");
    view = finder.findRequiredView(source, R.id.ptrLayout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptrLayout, "field 'ptrLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentMineCollections> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails fast here, because target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.plvContent = null;
      target.ptrLayout = null;
    }
  }
}
