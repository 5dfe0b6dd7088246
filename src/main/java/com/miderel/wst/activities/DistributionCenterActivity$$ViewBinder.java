/*
 * Wires a DistributionCenterActivity's views to its fields and sends taps on the clickable ones to
 * its onClick, then undoes that wiring on request. bind looks up each view by resource id in the
 * source, casts it into the target field of the same name, and for the seven clickable views
 * installs a debouncing listener and records the view in the returned unbinder. The unbinder keeps
 * the target until unbind runs once. That call removes the listeners and nulls every bound field,
 * and any later call throws.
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

public class DistributionCenterActivity$$ViewBinder<T extends DistributionCenterActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which fails when the id is absent, so the layout
   * must hold every id used here. The text in each call is used to name the field or method in
   * that failure message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept in the unbinder because unbind must reach it to remove the listener after
    // the target's field has been nulled.
    unbinder.ivBackView = view;
    // Butter Knife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it from a task posted to the view. A double tap therefore reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field has no click method, so the view is only assigned and the unbinder does not track
    // it.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.write_pen, "field 'writePen' and method 'onClick'");
    target.writePen = finder.castView(view, R.id.write_pen, "field 'writePen'");
    unbinder.writePenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onClick'");
    target.ivVip = finder.castView(view, R.id.iv_vip, "field 'ivVip'");
    unbinder.ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vip_level, "field 'tvVipLevel'");
    target.tvVipLevel = finder.castView(view, R.id.tv_vip_level, "field 'tvVipLevel'");
    view = finder.findRequiredView(source, R.id.points, "field 'points'");
    target.points = finder.castView(view, R.id.points, "field 'points'");
    view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon'");
    target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.ll_mine_vip, "field 'llMineVip' and method 'onClick'");
    target.llMineVip = finder.castView(view, R.id.ll_mine_vip, "field 'llMineVip'");
    unbinder.llMineVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vip_level_one, "field 'llVipLevelOne' and method 'onClick'");
    target.llVipLevelOne = finder.castView(view, R.id.ll_vip_level_one, "field 'llVipLevelOne'");
    unbinder.llVipLevelOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.ll_vip_level_two, "field 'llVipLevelTwo' and method 'onClick'");
    target.llVipLevelTwo = finder.castView(view, R.id.ll_vip_level_two, "field 'llVipLevelTwo'");
    unbinder.llVipLevelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vip_level_three, "field 'llVipLevelThree' and method 'onClick'");
    target.llVipLevelThree = finder.castView(view, R.id.ll_vip_level_three, "field 'llVipLevelThree'");
    unbinder.llVipLevelThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vip_all, "field 'vipAll'");
    target.vipAll = finder.castView(view, R.id.vip_all, "field 'vipAll'");
    view = finder.findRequiredView(source, R.id.inviter_1, "field 'inviter1'");
    target.inviter1 = finder.castView(view, R.id.inviter_1, "field 'inviter1'");
    view = finder.findRequiredView(source, R.id.inviter_2, "field 'inviter2'");
    target.inviter2 = finder.castView(view, R.id.inviter_2, "field 'inviter2'");
    view = finder.findRequiredView(source, R.id.inviter_3, "field 'inviter3'");
    target.inviter3 = finder.castView(view, R.id.inviter_3, "field 'inviter3'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DistributionCenterActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View writePenView;

    View ivVipView;

    View llMineVipView;

    View llVipLevelOneView;

    View llVipLevelTwoView;

    View llVipLevelThreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind, which would otherwise null fields and remove listeners
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes later calls hit the guard above, and the unbinder no longer
      // keeps the activity reachable.
      target = null;
    }

    /**
     * Reverses bind field by field. Only views recorded in bind have their listeners removed, and
     * plain display views are simply nulled.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvPhone = null;
      writePenView.setOnClickListener(null);
      target.writePen = null;
      ivVipView.setOnClickListener(null);
      target.ivVip = null;
      target.tvVipLevel = null;
      target.points = null;
      target.headIcon = null;
      target.textView2 = null;
      llMineVipView.setOnClickListener(null);
      target.llMineVip = null;
      llVipLevelOneView.setOnClickListener(null);
      target.llVipLevelOne = null;
      target.textView = null;
      llVipLevelTwoView.setOnClickListener(null);
      target.llVipLevelTwo = null;
      llVipLevelThreeView.setOnClickListener(null);
      target.llVipLevelThree = null;
      target.vipAll = null;
      target.inviter1 = null;
      target.inviter2 = null;
      target.inviter3 = null;
    }
  }
}
