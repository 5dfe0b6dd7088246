/*
 * Connects CashActivity's annotated fields to views in its layout and routes clicks on five of
 * them to the activity's onClick. bind looks up each required view by id, casts it into the
 * matching field, and records the clickable ones on the unbinder so their listeners can be
 * detached later. The pager is bound without a listener. The returned unbinder may be used once; a
 * second unbind throws.
 */
package com.miderel.wst.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class CashActivity$$ViewBinder<T extends CashActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so each clickable view can be stored on it as it is bound.
        CashActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every listed view must exist.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.ivBackView =view;
        // The debouncing listener ignores rapid repeat taps, then doClick forwards the view to the
        // activity's onClick, where the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        unbinder.ivSearchView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_draw_with_cash, "field 'rbDrawWithCash' and method 'onClick'");
        target.rbDrawWithCash = finder.castView(view, R.id.rb_draw_with_cash, "field 'rbDrawWithCash'");
        unbinder.rbDrawWithCashView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.account_balance, "field 'accountBalance' and method 'onClick'");
        target.accountBalance = finder.castView(view, R.id.account_balance, "field 'accountBalance'");
        unbinder.accountBalanceView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_apply_record, "field 'rbApplyRecord' and method 'onClick'");
        target.rbApplyRecord = finder.castView(view, R.id.rb_apply_record, "field 'rbApplyRecord'");
        unbinder.rbApplyRecordView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // vpContent gets no click handler, so the unbinder keeps no reference to it.
        view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
        target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
        return unbinder;
    }
    /**
     * Overridable hook so a subclass binder can return its own unbinder.
     */
    protected CashActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CashActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CashActivity> implements Unbinder {
        private T target;

        View ivBackView;
        View ivSearchView;
        View rbDrawWithCashView;
        View accountBalanceView;
        View rbApplyRecordView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling target after the first unbind marks the bindings cleared, so a second call
            // throws instead of touching stale views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the views stored at bind time, not through the target's
         * fields, because those fields are nulled in this same pass.
         */
        protected void unbind(T target) {
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            ivSearchView.setOnClickListener(null);
            target.ivSearch = null;
            rbDrawWithCashView.setOnClickListener(null);
            target.rbDrawWithCash = null;
            accountBalanceView.setOnClickListener(null);
            target.accountBalance = null;
            rbApplyRecordView.setOnClickListener(null);
            target.rbApplyRecord = null;
            target.vpContent = null;
        }
    }
}
