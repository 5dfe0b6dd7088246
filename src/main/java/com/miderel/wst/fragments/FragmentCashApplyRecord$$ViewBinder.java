/*
 * Puts the layout's R.id.lv_cash_record list into FragmentCashApplyRecord.lvCashRecord and returns
 * an unbinder that nulls it again. findRequiredView fails with the given description if the id is
 * missing. The unbinder works once: unbind clears target, so a second call throws
 * IllegalStateException.
 */
package com.miderel.wst.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class FragmentCashApplyRecord$$ViewBinder<T extends FragmentCashApplyRecord> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_cash_record, "field 'lvCashRecord'");
    target.lvCashRecord = finder.castView(view, R.id.lv_cash_record, "field 'lvCashRecord'");
    return unbinder;
  }

  /**
   * Subclasses may override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentCashApplyRecord> implements Unbinder {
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
      target.lvCashRecord = null;
    }
  }
}
