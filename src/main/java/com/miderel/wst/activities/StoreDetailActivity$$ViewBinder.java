/*
 * Binds StoreDetailActivity's views for Butterknife. bind finds each id in the source and casts it
 * into the activity's field, and for the five clickable views it installs a debounced listener
 * that calls target.onClick. The InnerUnbinder it returns holds those five views so unbind can
 * remove their listeners, and it nulls every bound field. unbind may be called only once.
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
import com.miderel.wst.views.UnScrollableGridView;

public class StoreDetailActivity$$ViewBinder<T extends StoreDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // Created before the lookups so clickable views can be stored on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout without
    // any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // The debounced listener ignores a tap that follows the previous one too closely, so a quick
    // double tap on like or back reaches onClick once.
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
    // Display-only views: only the field is set, and the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = finder.castView(view, R.id.iv_top, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.iv_store_icon, "field 'ivStoreIcon'");
    target.ivStoreIcon = finder.castView(view, R.id.iv_store_icon, "field 'ivStoreIcon'");
    view = finder.findRequiredView(source, R.id.iv_store_like, "field 'ivStoreLike'");
    target.ivStoreLike = finder.castView(view, R.id.iv_store_like, "field 'ivStoreLike'");
    // Here live_store_tel is only a field with no listener, unlike the brief screen, where the
    // same id is clickable.
    view = finder.findRequiredView(source, R.id.live_store_tel, "field 'liveStoreTel'");
    target.liveStoreTel = finder.castView(view, R.id.live_store_tel, "field 'liveStoreTel'");
    view = finder.findRequiredView(source, R.id.go_store_brief, "field 'goStoreBrief' and method 'onClick'");
    target.goStoreBrief = finder.castView(view, R.id.go_store_brief, "field 'goStoreBrief'");
    unbinder.goStoreBriefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_description, "field 'storeDescription'");
    target.storeDescription = finder.castView(view, R.id.store_description, "field 'storeDescription'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.gv_content, "field 'gvContent'");
    target.gvContent = finder.castView(view, R.id.gv_content, "field 'gvContent'");
    // Clicks on the like row drive adding the store to favorites or removing it, in onClick.
    view = finder.findRequiredView(source, R.id.ll_add_like, "field 'llAddLike' and method 'onClick'");
    target.llAddLike = finder.castView(view, R.id.ll_add_like, "field 'llAddLike'");
    unbinder.llAddLikeView = view;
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

  protected static class InnerUnbinder<T extends StoreDetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvSearchView;

    View ivPhoneView;

    View goStoreBriefView;

    View llAddLikeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // dereferencing nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed only from the five kept views. The rest are released by nulling the
     * fields so the activity no longer holds them.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;

      ivPhoneView.setOnClickListener(null);
      target.ivPhone = null;

      target.ivTop = null;
      target.ivStoreIcon = null;
      target.ivStoreLike = null;
      target.liveStoreTel = null;
      goStoreBriefView.setOnClickListener(null);
      target.goStoreBrief = null;
      target.storeDescription = null;
      target.storeName = null;
      target.gvContent = null;
      llAddLikeView.setOnClickListener(null);
      target.llAddLike = null;
    }
  }
}
