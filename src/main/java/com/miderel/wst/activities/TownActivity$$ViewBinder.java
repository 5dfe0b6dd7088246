/*
 * Looks up each required view of a TownActivity by resource id and stores it, cast to the field's
 * type, in the activity's ivBack, ivPhone, ivSearch, plvContent and ptrLayout fields. The unbinder
 * returned by bind clears those same five fields, and it can be used only once.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;
import com.miderel.wst.pulltorefresh.PullToRefreshLayout;
import com.miderel.wst.pulltorefresh.PullableListView;

public class TownActivity$$ViewBinder<T extends TownActivity> implements ViewBinder<T> {
  /**
   * The description string passed with each lookup names the target field, so ButterKnife can
   * report which field failed when a view is missing or has the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.plv_content, "field 'plvContent'");
    target.plvContent = finder.castView(view, R.id.plv_content, "field 'plvContent'");
    view = finder.findRequiredView(source, R.id.ptrLayout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptrLayout, "field 'ptrLayout'");
    return unbinder;
  }

  /**
   * Kept separate and overridable so that a subclass can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TownActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity stops holding references to
     * its views.
     */
    protected void unbind(T target) {
      target.ivBack = null;
      target.ivPhone = null;
      target.ivSearch = null;
      target.plvContent = null;
      target.ptrLayout = null;
    }
  }
}
