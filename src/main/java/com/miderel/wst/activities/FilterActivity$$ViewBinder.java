/*
 * Connects a FilterActivity (or a subclass) to its layout. bind looks up seventeen views by
 * resource id in the given source, casts each one to the type of the matching field and stores it
 * on the target. It then returns an unbinder that holds the target. Calling unbind on that
 * unbinder sets all seventeen fields back to null and drops the target, and a second call fails.
 * No click listeners are attached, so unbinding only has to clear fields.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;
import com.miderel.wst.pulltorefresh.PullToRefreshLayout;
import com.miderel.wst.pulltorefresh.PullableGridView;
import com.miderel.wst.pulltorefresh.PullableListView;

public class FilterActivity$$ViewBinder<T extends FilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup. If a lookup below throws, the fields already
    // assigned stay set and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the source, and castView fails when the view's
    // class does not fit the field. The quoted text names the field in those error messages. Every
    // view here is required, so a layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
    target.ivAll = finder.castView(view, R.id.iv_all, "field 'ivAll'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'ivSort'");
    target.ivSort = finder.castView(view, R.id.iv_sort, "field 'ivSort'");
    view = finder.findRequiredView(source, R.id.ll_sort, "field 'llSort'");
    target.llSort = finder.castView(view, R.id.ll_sort, "field 'llSort'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'ivFilter'");
    target.ivFilter = finder.castView(view, R.id.iv_filter, "field 'ivFilter'");
    // R.id.ll_filte and R.id.ll_filter are separate ids, bound to the separate fields llFilte and
    // llFilter.
    view = finder.findRequiredView(source, R.id.ll_filte, "field 'llFilte'");
    target.llFilte = finder.castView(view, R.id.ll_filte, "field 'llFilte'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    view = finder.findRequiredView(source, R.id.plv_grid_content, "field 'plvGridContent'");
    target.plvGridContent = finder.castView(view, R.id.plv_grid_content, "field 'plvGridContent'");
    view = finder.findRequiredView(source, R.id.plv_list_content, "field 'plvListContent'");
    target.plvListContent = finder.castView(view, R.id.plv_list_content, "field 'plvListContent'");
    view = finder.findRequiredView(source, R.id.ptrGridLayout, "field 'ptrGridLayout'");
    target.ptrGridLayout = finder.castView(view, R.id.ptrGridLayout, "field 'ptrGridLayout'");
    view = finder.findRequiredView(source, R.id.ptrListLayout, "field 'ptrListLayout'");
    target.ptrListLayout = finder.castView(view, R.id.ptrListLayout, "field 'ptrListLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder subclass, which can then
   * clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FilterActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, and that null is what marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat call throws here instead of clearing a target that is already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is dropped, because unbind(T) needs the target
      // reference to reach them.
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the seventeen fields that bind sets. A field added to bind without a matching
     * line here would keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.tvAll = null;
      target.ivAll = null;
      target.llAll = null;
      target.tvSort = null;
      target.ivSort = null;
      target.llSort = null;
      target.tvFilter = null;
      target.ivFilter = null;
      target.llFilte = null;
      target.llFilter = null;
      target.plvGridContent = null;
      target.plvListContent = null;
      target.ptrGridLayout = null;
      target.ptrListLayout = null;
      target.ivBack = null;
      target.tvSearch = null;
      target.ivPhone = null;
    }
  }
}
