/*
 * Binds the profile screen's views and click handlers into a MineInformationActivity. bind looks
 * up each view by id in the source, casts it and stores it in the matching target field. For the
 * five clickable views it also keeps the view in the unbinder and attaches a debouncing listener
 * that forwards to target.onClick. The returned unbinder later removes those listeners and nulls
 * all eight fields, and it works only once.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;
import com.miderel.wst.views.ListenSoftKeyBoardRelativeLayout;

public class MineInformationActivity$$ViewBinder<T extends MineInformationActivity> implements ViewBinder<T> {
  /**
   * The description strings passed to the finder name the field, and the method where there is
   * one, so that a missing or wrongly typed view can be reported against the right member.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The unbinder keeps its own reference to each clickable view because unbind nulls the target
    // field, yet it still needs the view to detach the listener.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick only once.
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
    // The two text fields and the layout get no listener, so nothing is recorded in the unbinder
    // for them.
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_true_name, "field 'etTrueName'");
    target.etTrueName = finder.castView(view, R.id.et_true_name, "field 'etTrueName'");
    view = finder.findRequiredView(source, R.id.ll_receiver_address, "field 'llReceiverAddress' and method 'onClick'");
    target.llReceiverAddress = finder.castView(view, R.id.ll_receiver_address, "field 'llReceiverAddress'");
    unbinder.llReceiverAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_psd_modification, "field 'llPsdModification' and method 'onClick'");
    target.llPsdModification = finder.castView(view, R.id.ll_psd_modification, "field 'llPsdModification'");
    unbinder.llPsdModificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onClick'");
    target.loginOut = finder.castView(view, R.id.login_out, "field 'loginOut'");
    unbinder.loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ls_rlayout, "field 'lsRLayout'");
    target.lsRLayout = finder.castView(view, R.id.ls_rlayout, "field 'lsRLayout'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MineInformationActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View ivSearchView;

    View llReceiverAddressView;

    View llPsdModificationView;

    View loginOutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, and the fields without listeners are
     * only nulled.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      ivSearchView.setOnClickListener(null);
      target.ivSearch = null;
      target.etPhoneNum = null;
      target.etTrueName = null;
      llReceiverAddressView.setOnClickListener(null);
      target.llReceiverAddress = null;
      llPsdModificationView.setOnClickListener(null);
      target.llPsdModification = null;
      loginOutView.setOnClickListener(null);
      target.loginOut = null;
      target.lsRLayout = null;
    }
  }
}
