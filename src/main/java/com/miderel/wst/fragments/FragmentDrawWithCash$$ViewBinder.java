/*
 * Connects the withdrawal form's views to FragmentDrawWithCash: six input fields, plus submit and
 * reset buttons whose clicks are forwarded to the fragment's onClick. findRequiredView fails with
 * the given description if an id is absent from the layout. The returned unbinder remembers the
 * two clickable views so that unbind can detach their listeners and null every field. unbind may
 * be called only once; a second call throws IllegalStateException.
 */
package com.miderel.wst.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class FragmentDrawWithCash$$ViewBinder<T extends FragmentDrawWithCash> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_draw_cash, "field 'etDrawCash'");
    target.etDrawCash = finder.castView(view, R.id.et_draw_cash, "field 'etDrawCash'");
    view = finder.findRequiredView(source, R.id.et_true_name, "field 'etTrueName'");
    target.etTrueName = finder.castView(view, R.id.et_true_name, "field 'etTrueName'");
    view = finder.findRequiredView(source, R.id.et_bank, "field 'etBank'");
    target.etBank = finder.castView(view, R.id.et_bank, "field 'etBank'");
    view = finder.findRequiredView(source, R.id.et_cash_num, "field 'etCashNum'");
    target.etCashNum = finder.castView(view, R.id.et_cash_num, "field 'etCashNum'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_vip_remark, "field 'etVipRemark'");
    target.etVipRemark = finder.castView(view, R.id.et_vip_remark, "field 'etVipRemark'");
    // The description names both the field and onClick, so an error for a missing view mentions
    // both uses.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // Kept on the unbinder so that unbind can remove this listener without relying on the target's
    // field.
    unbinder.submitView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentDrawWithCash> implements Unbinder {
    private T target;

    View submitView;
    View resetView;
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
      target.etDrawCash = null;
      target.etTrueName = null;
      target.etBank = null;
      target.etCashNum = null;
      target.etPhoneNum = null;
      target.etVipRemark = null;
      // Detaching the listener stops later clicks from reaching the fragment's onClick after its
      // views are cleared.
      submitView.setOnClickListener(null);
      target.submit = null;
      resetView.setOnClickListener(null);
      target.reset = null;
    }
  }
}
