/*
 * Wires StoreBriefActivity's views to its fields and click handler through Butterknife. bind looks
 * up each view in the source and stores it in the matching activity field. For clickable views it
 * also attaches a debounced listener that forwards to target.onClick. The returned InnerUnbinder
 * keeps the clickable views so unbind can detach their listeners and null every bound field, and
 * unbind may run only once per bind.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class StoreBriefActivity$$ViewBinder<T extends StoreBriefActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description text when the layout lacks this id, so every id
    // below must exist in the layout in use.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap calls onClick once. All five listeners share target.onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    unbinder.ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four display-only views get a field but no listener, so the unbinder does not need to
    // keep them.
    view = finder.findRequiredView(source, R.id.store_icon, "field 'storeIcon'");
    target.storeIcon = finder.castView(view, R.id.store_icon, "field 'storeIcon'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.live_store_address, "field 'liveStoreAddress'");
    target.liveStoreAddress = finder.castView(view, R.id.live_store_address, "field 'liveStoreAddress'");
    view = finder.findRequiredView(source, R.id.store_description, "field 'storeDescription'");
    target.storeDescription = finder.castView(view, R.id.store_description, "field 'storeDescription'");
    view = finder.findRequiredView(source, R.id.live_store_tel, "field 'liveStoreTel' and method 'onClick'");
    target.liveStoreTel = finder.castView(view, R.id.live_store_tel, "field 'liveStoreTel'");
    unbinder.liveStoreTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // service_phone has a click handler but no field, so only its listener is kept for unbind to
    // clear.
    view = finder.findRequiredView(source, R.id.service_phone, "method 'onClick'");
    unbinder.servicePhoneView = view;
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

  protected static class InnerUnbinder<T extends StoreBriefActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvSearchView;

    View ivPhoneView;

    View liveStoreTelView;

    View servicePhoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a second call
      // throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;

      ivPhoneView.setOnClickListener(null);
      target.ivPhone = null;

      target.storeIcon = null;
      target.storeName = null;
      target.liveStoreAddress = null;
      target.storeDescription = null;
      liveStoreTelView.setOnClickListener(null);
      target.liveStoreTel = null;

      servicePhoneView.setOnClickListener(null);
    }
  }
}
