/*
 * Connects FragmentMine's view fields to the widgets in its layout and sends clicks on seventeen
 * of those widgets to the fragment's single onClick method. bind looks up each widget by id in the
 * source, casts it to the field's type and stores it on the target. For each clickable widget it
 * also keeps the view in a matching InnerUnbinder field and installs a debouncing listener. The
 * returned InnerUnbinder is the only way to undo this: its unbind removes every listener it
 * recorded and nulls every bound field, and it can run only once.
 */
package com.miderel.wst.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

/**
 * Binder for FragmentMine and any subclass of it; the type parameter lets the same code write
 * fields on those subclasses.
 */
public class FragmentMine$$ViewBinder<T extends FragmentMine> implements ViewBinder<T> {
    /**
     * source is the object the finder searches for views; target receives the fields and the click
     * callbacks.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded in
        // it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup; each block must finish with it before the next
        // lookup overwrites it.
        View view;
        // findRequiredView throws if the layout has no view with this id; the description string
        // is used only to name the field and method in that error.
        view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onClick'");
        // castView fails with an exception naming the field if the widget is not of the field's
        // declared type, so layout and field types must agree.
        target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
        // The view is kept on the unbinder as well as on the target, so unbind can still reach it
        // to remove the listener.
        unbinder.view2131492982 = view;
        // A debouncing listener drops rapid repeat clicks, so a double tap does not open two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Every clickable widget calls the same onClick; the fragment tells them apart by
                // view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        unbinder.view2131492981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.write_pen, "field 'writePen' and method 'onClick'");
        target.writePen = finder.castView(view, R.id.write_pen, "field 'writePen'");
        unbinder.view2131492983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // points is bound as a field only, with no listener, so it has no matching unbinder field
        // and unbind only nulls it.
        view = finder.findRequiredView(source, R.id.points, "field 'points'");
        target.points = finder.castView(view, R.id.points, "field 'points'");
        view = finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onClick'");
        target.ivVip = finder.castView(view, R.id.iv_vip, "field 'ivVip'");
        unbinder.view2131492984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvVipLevel is wired like ivVip above; both header widgets forward to onClick.
        view = finder.findRequiredView(source, R.id.tv_vip_level, "field 'tvVipLevel' and method 'onClick'");
        target.tvVipLevel = finder.castView(view, R.id.tv_vip_level, "field 'tvVipLevel'");
        unbinder.view2131492985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_mine_order, "field 'llMineOrder' and method 'onClick'");
        target.llMineOrder = finder.castView(view, R.id.ll_mine_order, "field 'llMineOrder'");
        unbinder.view2131493199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four wait_for_* widgets all lead to one onClick case, which reads each widget's own
        // text.
        view = finder.findRequiredView(source, R.id.wait_for_pay, "field 'waitForPay' and method 'onClick'");
        target.waitForPay = finder.castView(view, R.id.wait_for_pay, "field 'waitForPay'");
        unbinder.view2131493203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wait_for_gain, "field 'waitForGain' and method 'onClick'");
        target.waitForGain = finder.castView(view, R.id.wait_for_gain, "field 'waitForGain'");
        unbinder.view2131493204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wait_for_use, "field 'waitForUse' and method 'onClick'");
        target.waitForUse = finder.castView(view, R.id.wait_for_use, "field 'waitForUse'");
        unbinder.view2131493205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wait_for_comment, "field 'waitForComment' and method 'onClick'");
        target.waitForComment = finder.castView(view, R.id.wait_for_comment, "field 'waitForComment'");
        unbinder.view2131493206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_mine_information, "field 'llMineInformation' and method 'onClick'");
        target.llMineInformation = finder.castView(view, R.id.ll_mine_information, "field 'llMineInformation'");
        unbinder.view2131493207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_mine_distributor_center, "field 'llMineDistributorCenter' and method 'onClick'");
        target.llMineDistributorCenter = finder.castView(view, R.id.ll_mine_distributor_center, "field 'llMineDistributorCenter'");
        unbinder.view2131493209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_mine_message, "field 'llMineMessage' and method 'onClick'");
        target.llMineMessage = finder.castView(view, R.id.ll_mine_message, "field 'llMineMessage'");
        unbinder.view2131493211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_mine_collection, "field 'llMineCollection' and method 'onClick'");
        target.llMineCollection = finder.castView(view, R.id.ll_mine_collection, "field 'llMineCollection'");
        unbinder.view2131493212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_mine_shop_car, "field 'llMineShopCar' and method 'onClick'");
        target.llMineShopCar = finder.castView(view, R.id.ll_mine_shop_car, "field 'llMineShopCar'");
        unbinder.view2131493214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_mine_with_draw, "field 'llMineWithDraw' and method 'onClick'");
        target.llMineWithDraw = finder.castView(view, R.id.ll_mine_with_draw, "field 'llMineWithDraw'");
        unbinder.view2131493216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llMoney is bound without a click listener, like points, so nothing is stored on the
        // unbinder for it.
        view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
        target.llMoney = finder.castView(view, R.id.ll_money, "field 'llMoney'");
        // The reserve-order entry is bound last, although its unbinder field is declared after all
        // the others.
        view = finder.findRequiredView(source, R.id.ll_mine_reserve_order, "field 'llMineReserveOrder' and method 'onClick'");
        target.llMineReserveOrder = finder.castView(view, R.id.ll_mine_reserve_order, "field 'llMineReserveOrder'");
        unbinder.view2131493201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must keep this unbinder and call unbind when the views go away, or the target
        // keeps references to them.
        return unbinder;
    }

    /**
     * Subclasses can override this to return a subclass of InnerUnbinder that clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound target and every view that got a click listener, so bindings can be torn
     * down later.
     */
    protected static class InnerUnbinder<T extends FragmentMine> implements Unbinder {
        /**
         * Set to null by unbind; a null value marks the bindings as already cleared.
         */
        private T target;

        /**
         * Each view field below holds one widget whose listener bind installed, and is named as it
         * stands; the assignments in bind show which widget each one holds.
         */
        View view2131492982;

        View view2131492981;

        View view2131492983;

        View view2131492984;

        View view2131492985;

        View view2131493199;

        View view2131493203;

        View view2131493204;

        View view2131493205;

        View view2131493206;

        View view2131493207;

        View view2131493209;

        View view2131493211;

        View view2131493212;

        View view2131493214;

        View view2131493216;

        View view2131493201;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so that subclasses cannot skip the guard: a second call throws instead of running
         * the teardown again.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * For each clickable widget the listener is removed first and then the target field is
         * nulled. Views are reached through the unbinder's own fields, not the target's, so this
         * order does not matter for the lookup.
         */
        protected void unbind(T target) {
            view2131492982.setOnClickListener(null);
            target.headIcon = null;
            view2131492981.setOnClickListener(null);
            target.tvPhone = null;
            view2131492983.setOnClickListener(null);
            target.writePen = null;
            // points has no listener to remove, so only its field is cleared.
            target.points = null;
            view2131492984.setOnClickListener(null);
            target.ivVip = null;
            view2131492985.setOnClickListener(null);
            target.tvVipLevel = null;
            view2131493199.setOnClickListener(null);
            target.llMineOrder = null;
            view2131493203.setOnClickListener(null);
            target.waitForPay = null;
            view2131493204.setOnClickListener(null);
            target.waitForGain = null;
            view2131493205.setOnClickListener(null);
            target.waitForUse = null;
            view2131493206.setOnClickListener(null);
            target.waitForComment = null;
            view2131493207.setOnClickListener(null);
            target.llMineInformation = null;
            view2131493209.setOnClickListener(null);
            target.llMineDistributorCenter = null;
            view2131493211.setOnClickListener(null);
            target.llMineMessage = null;
            view2131493212.setOnClickListener(null);
            target.llMineCollection = null;
            view2131493214.setOnClickListener(null);
            target.llMineShopCar = null;
            view2131493216.setOnClickListener(null);
            target.llMineWithDraw = null;
            // llMoney likewise has only its field cleared.
            target.llMoney = null;
            view2131493201.setOnClickListener(null);
            target.llMineReserveOrder = null;
        }
    }
}
