/*
 * Binds the reservation screen's views to the fields of a ReserverOrderActivity with ButterKnife
 * and later releases them. bind looks up each required view in source and casts it into the
 * matching target field. For the eight clickable views it also installs a debouncing listener that
 * forwards to target.onClick and keeps the view in an InnerUnbinder field. That unbinder is
 * returned to the caller. Calling its unbind once clears those listeners and nulls every bound
 * field, and a second call throws.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class ReserverOrderActivity$$ViewBinder<T extends ReserverOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as it is bound;
    // unbind later needs those exact view objects to remove their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing view instead of returning null, and the description
    // string names the field and method so such a failure says which binding broke.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.view2131492953 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a rapid double tap is delivered once. Every clickable view shares
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    unbinder.view2131493000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    unbinder.view2131492954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // reserveTime, personNum, etName, etPhoneNum and reserveToTime are bound as fields only: no
    // listener is set and nothing is stored on the unbinder for them.
    view = finder.findRequiredView(source, R.id.reserve_time, "field 'reserveTime'");
    target.reserveTime = finder.castView(view, R.id.reserve_time, "field 'reserveTime'");
    view = finder.findRequiredView(source, R.id.reserve_must_know, "field 'reserveMustKnow' and method 'onClick'");
    target.reserveMustKnow = finder.castView(view, R.id.reserve_must_know, "field 'reserveMustKnow'");
    unbinder.view2131493125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reduce_one, "field 'ivReduceOne' and method 'onClick'");
    target.ivReduceOne = finder.castView(view, R.id.iv_reduce_one, "field 'ivReduceOne'");
    unbinder.view2131493126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_num, "field 'personNum'");
    target.personNum = finder.castView(view, R.id.person_num, "field 'personNum'");
    view = finder.findRequiredView(source, R.id.iv_add_one, "field 'ivAddOne' and method 'onClick'");
    target.ivAddOne = finder.castView(view, R.id.iv_add_one, "field 'ivAddOne'");
    unbinder.view2131493128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rili, "field 'ivRili' and method 'onClick'");
    target.ivRili = finder.castView(view, R.id.iv_rili, "field 'ivRili'");
    unbinder.view2131493130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.submit_order, "field 'submitOrder' and method 'onClick'");
    target.submitOrder = finder.castView(view, R.id.submit_order, "field 'submitOrder'");
    unbinder.view2131493131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reserve_to_time, "field 'reserveToTime'");
    target.reserveToTime = finder.castView(view, R.id.reserve_to_time, "field 'reserveToTime'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass that holds
   * extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that was given a click listener; the view fields are
   * package-private so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends ReserverOrderActivity> implements Unbinder {
    private T target;

    View view2131492953;

    View view2131493000;

    View view2131492954;

    View view2131493125;

    View view2131493126;

    View view2131493128;

    View view2131493130;

    View view2131493131;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: it is nulled after the first unbind, so a
      // second call fails here instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each stored listener is removed before the matching field is nulled, so those views stop
     * calling back into the activity; fields without listeners are simply nulled.
     */
    protected void unbind(T target) {
      view2131492953.setOnClickListener(null);
      target.ivBack = null;
      view2131493000.setOnClickListener(null);
      target.ivPhone = null;
      view2131492954.setOnClickListener(null);
      target.ivSearch = null;
      target.reserveTime = null;
      view2131493125.setOnClickListener(null);
      target.reserveMustKnow = null;
      view2131493126.setOnClickListener(null);
      target.ivReduceOne = null;
      target.personNum = null;
      view2131493128.setOnClickListener(null);
      target.ivAddOne = null;
      view2131493130.setOnClickListener(null);
      target.ivRili = null;
      target.etName = null;
      target.etPhoneNum = null;
      view2131493131.setOnClickListener(null);
      target.submitOrder = null;
      target.reserveToTime = null;
    }
  }
}
