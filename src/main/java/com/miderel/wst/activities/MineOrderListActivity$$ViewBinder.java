/*
 * Binds MineOrderListActivity's layout views to its fields and sends clicks on the back, phone and
 * search icons to its onClick, returning an unbinder that undoes both. bind looks up each view by
 * id with findRequiredView, casts it and stores it in the target. For each of the three clickable
 * icons it also keeps the view in the unbinder, so the listener can be removed later. unbind can
 * run only once: it clears the fields and listeners, then drops the target.
 */
package com.miderel.wst.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.miderel.wst.R;

public class MineOrderListActivity$$ViewBinder<T extends com.miderel.wst.activities.MineOrderListActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as soon as
        // that view is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_topbar, "field 'llTopbar'");
        target.llTopbar = finder.castView(view, R.id.ll_topbar, "field 'llTopbar'");
        view = finder.findRequiredView(source, R.id.stl_bar, "field 'stlBar'");
        target.stlBar = finder.castView(view, R.id.stl_bar, "field 'stlBar'");
        view = finder.findRequiredView(source, R.id.vp_order_list, "field 'vpOrderList'");
        target.vpOrderList = finder.castView(view, R.id.vp_order_list, "field 'vpOrderList'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The description names both the field and the method, so if this view is missing the
        // error reports both bindings.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.view2131492953 = view;
        // DebouncingOnClickListener passes the click on to doClick. All three icons share the one
        // onClick, which branches on the view id.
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
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.miderel.wst.activities.MineOrderListActivity>
            implements Unbinder {
        private T target;

        /**
         * These three fields keep the clickable views apart from the target's fields, so their
         * listeners can still be removed in unbind.
         */
        View view2131492953;

        View view2131493000;

        View view2131492954;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws, so each unbinder works once
            // only.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the saved views, and the target fields are nulled
         * alongside them.
         */
        protected void unbind(T target) {
            target.llTopbar = null;
            target.stlBar = null;
            target.vpOrderList = null;
            target.tvTitle = null;
            view2131492953.setOnClickListener(null);
            target.ivBack = null;
            view2131493000.setOnClickListener(null);
            target.ivPhone = null;
            view2131492954.setOnClickListener(null);
            target.ivSearch = null;
        }
    }
}
