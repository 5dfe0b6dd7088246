/*
 * Binds FragmentJingXuan's progress bar, banner, grid and scroll view to its fields by resource id
 * through ButterKnife. It returns an Unbinder that can set those four fields back to null exactly
 * once. No listeners are attached, so the unbinder stores only the fragment.
 */
package com.miderel.wst.fragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.miderel.wst.R;
import com.miderel.wst.views.MyScrollView;
import com.miderel.wst.views.ShowAllGridView;

public class FragmentJingXuan$$ViewBinder<T extends FragmentJingXuan> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The field bannerView is bound to the view whose id is convenientBanner, so the field name
    // and the id differ here.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.convenientBanner, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.gv_content, "field 'gvContent'");
    target.gvContent = finder.castView(view, R.id.gv_content, "field 'gvContent'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentJingXuan> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws. target is cleared only after unbind(T) has nulled all four fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only field references are cleared; the views themselves are left untouched.
     */
    protected void unbind(T target) {
      target.progressBar = null;
      target.bannerView = null;
      target.gvContent = null;
      target.svContent = null;
    }
  }
}
