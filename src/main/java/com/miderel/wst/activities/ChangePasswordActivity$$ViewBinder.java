/*
 * Binds ChangePasswordActivity's annotated fields to its layout views and routes clicks on the
 * back, search, top bar and submit views to the activity's onClick. The three password fields are
 * bound without listeners. The returned unbinder keeps the four clickable views, removes their
 * listeners and nulls all seven fields, and may be used only once.
 */
package com.miderel.wst.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so that each clickable view is stored on it while binding.
        ChangePasswordActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each findRequiredView throws with the quoted description when the id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.ivBackView =view;
        // Taps pass through a debouncing listener that drops quick repeats, then doClick forwards
        // the view to onClick, where its id picks the action.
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
        view = finder.findRequiredView(source, R.id.ll_topbar, "field 'llTopbar' and method 'onClick'");
        target.llTopbar = finder.castView(view, R.id.ll_topbar, "field 'llTopbar'");
        unbinder.llTopbarView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The password fields take no listener, so the unbinder keeps no reference to them.
        view = finder.findRequiredView(source, R.id.et_cur_psd, "field 'etCurPsd'");
        target.etCurPsd = finder.castView(view, R.id.et_cur_psd, "field 'etCurPsd'");
        view = finder.findRequiredView(source, R.id.et_new_psd, "field 'etNewPsd'");
        target.etNewPsd = finder.castView(view, R.id.et_new_psd, "field 'etNewPsd'");
        view = finder.findRequiredView(source, R.id.et_verify_psd, "field 'etVerifyPsd'");
        target.etVerifyPsd = finder.castView(view, R.id.et_verify_psd, "field 'etVerifyPsd'");
        view = finder.findRequiredView(source, R.id.ensure_submit, "field 'ensureSubmit' and method 'onClick'");
        target.ensureSubmit = finder.castView(view, R.id.ensure_submit, "field 'ensureSubmit'");
        unbinder.ensureSubmitView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }
    /**
     * Hook that a subclass binder can override to supply its own unbinder.
     */
    protected ChangePasswordActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ChangePasswordActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Keeps the target and the four listened views so that unbind can detach them.
     */
    protected static class InnerUnbinder<T extends ChangePasswordActivity> implements Unbinder {
        private T target;

        View ivBackView;
        View ivSearchView;
        View llTopbarView;
        View ensureSubmitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeat call throws instead of running
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are detached through the stored views, not the target's fields, because those
         * fields are nulled in this same pass.
         */
        protected void unbind(T target) {
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            ivSearchView.setOnClickListener(null);
            target.ivSearch = null;
            llTopbarView.setOnClickListener(null);
            target.llTopbar = null;
            target.etCurPsd = null;
            target.etNewPsd = null;
            target.etVerifyPsd = null;
            ensureSubmitView.setOnClickListener(null);
            target.ensureSubmit = null;
        }
    }
}
