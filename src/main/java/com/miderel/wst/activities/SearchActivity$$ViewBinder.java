/*
 * Binds the search screen's input, action button and result list to a SearchActivity with
 * ButterKnife. Only ensureSearch gets a debouncing click listener that forwards to target.onClick,
 * so only that view is kept on InnerUnbinder. unbind may be called once: it removes that listener
 * and nulls all three fields.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.ensure_search, "field 'ensureSearch' and method 'onClick'");
    target.ensureSearch = finder.castView(view, R.id.ensure_search, "field 'ensureSearch'");
    unbinder.view2131493132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    /**
     * Keeps its own reference to the ensureSearch view, so unbind can clear the listener whatever
     * the target field holds.
     */
    View view2131493132;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already released, so calling unbind twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvSearch = null;
      view2131493132.setOnClickListener(null);
      target.ensureSearch = null;
      target.lvContent = null;
    }
  }
}
