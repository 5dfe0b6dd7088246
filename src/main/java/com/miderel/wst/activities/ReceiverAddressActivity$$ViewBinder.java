/*
 * Binds seven fields of a ReceiverAddressActivity to views found by resource id. Three of them
 * (ivBack, ivSearch, changeReceiveAddress) get debounced click listeners that forward to the
 * activity's onClick. The returned InnerUnbinder stores those three views so that unbind can
 * remove their listeners and null every bound field. unbind may be called only once.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class ReceiverAddressActivity$$ViewBinder<T extends ReceiverAddressActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup, so each clickable view can be stored in it as soon as
    // its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is missing from the source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // The debounced listener ignores a click that arrives while an earlier debounced click is
    // still pending, and then calls the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.true_name, "field 'trueName'");
    target.trueName = finder.castView(view, R.id.true_name, "field 'trueName'");
    view = finder.findRequiredView(source, R.id.mob_phone, "field 'mobPhone'");
    target.mobPhone = finder.castView(view, R.id.mob_phone, "field 'mobPhone'");
    // The view with id address goes into the field tvAddress. The description string uses the
    // field name.
    view = finder.findRequiredView(source, R.id.address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.change_receive_address, "field 'changeReceiveAddress' and method 'onClick'");
    target.changeReceiveAddress = finder.castView(view, R.id.change_receive_address, "field 'changeReceiveAddress'");
    unbinder.changeReceiveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llAddress is bound without a listener, so the unbinder does not store its view.
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three clickable views. A null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends ReceiverAddressActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View ivSearchView;

    View changeReceiveAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared through the stored view before the matching field is nulled. The
     * other four fields are only nulled.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      ivSearchView.setOnClickListener(null);
      target.ivSearch = null;
      target.trueName = null;
      target.mobPhone = null;
      target.tvAddress = null;
      changeReceiveAddressView.setOnClickListener(null);
      target.changeReceiveAddress = null;
      target.llAddress = null;
    }
  }
}
