/*
 * Wires the login screen's seven views into LoginActivity's fields. Clicks on exit, forgotten
 * password, login and register go through debounced listeners to target.onClick. bind records
 * those four views in the returned unbinder, whose unbind clears their listeners and nulls every
 * field; it may be called only once.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If any required id is missing from source, findRequiredView throws and bind stops, with the
    // fields bound before it already set.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.top_bar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // The field is named 'Exit' with a capital letter to match the activity's field, while the
    // layout id is the lowercase exit.
    view = finder.findRequiredView(source, R.id.exit, "field 'Exit' and method 'onClick'");
    target.Exit = finder.castView(view, R.id.exit, "field 'Exit'");
    // Recorded so unbind can detach the listener from this exact view.
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_psd, "field 'etPsd'");
    target.etPsd = finder.castView(view, R.id.et_psd, "field 'etPsd'");
    view = finder.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onClick'");
    target.tvForgetPsd = finder.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'");
    unbinder.tvForgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    unbinder.btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_registor, "field 'btnRegistor' and method 'onClick'");
    target.btnRegistor = finder.castView(view, R.id.btn_registor, "field 'btnRegistor'");
    unbinder.btnRegistorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View exitView;
    View tvForgetPsdView;
    View btnLoginView;
    View btnRegistorView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Stops a second unbind: target is null once bindings are cleared, and the exception is
      // thrown before anything is changed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, which drops the anonymous listeners
     * that captured the activity. topBar, etName and etPsd had no listener, so only their fields
     * are cleared.
     */
    protected void unbind(final T target) {
      target.topBar = null;
      target.etName = null;
      exitView.setOnClickListener(null);
      target.Exit = null;
      target.etPsd = null;
      tvForgetPsdView.setOnClickListener(null);
      target.tvForgetPsd = null;
      btnLoginView.setOnClickListener(null);
      target.btnLogin = null;
      btnRegistorView.setOnClickListener(null);
      target.btnRegistor = null;
    }
  }
}
