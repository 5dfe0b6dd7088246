/*
 * Binds the fields of an OrderActivity to the views found in a source by resource id, and sends
 * clicks on seven of them to the activity's single onClick method. bind looks up each required
 * view, casts it into the matching field of the target, and for each clickable view stores the
 * view in an InnerUnbinder and sets a debounced click listener. The returned InnerUnbinder is the
 * only way to undo this work. Its unbind removes those listeners and nulls all twelve bound
 * fields, and it may run only once.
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
import com.miderel.wst.views.ShowAllListView;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is wired. createUnbinder is protected, so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the source, and the description string names
    // the field and the method in the error it raises.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView converts the found view to the declared field type, here ImageView, and uses the
    // same description if the cast fails.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The raw view is kept in the unbinder so that unbind can still clear its listener after the
    // target's field has been set to null.
    unbinder.ivBackView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler forwards to the same onClick, which tells the views apart with
        // view.getId().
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
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // trueName, mobPhone, address, tvTotalMoney and lvContent are bound without a listener, so the
    // unbinder stores no view for them.
    view = finder.findRequiredView(source, R.id.true_name, "field 'trueName'");
    target.trueName = finder.castView(view, R.id.true_name, "field 'trueName'");
    view = finder.findRequiredView(source, R.id.mob_phone, "field 'mobPhone'");
    target.mobPhone = finder.castView(view, R.id.mob_phone, "field 'mobPhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.change_receive_address, "field 'changeReceiveAddress' and method 'onClick'");
    target.changeReceiveAddress = finder.castView(view, R.id.change_receive_address, "field 'changeReceiveAddress'");
    unbinder.changeReceiveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onClick'");
    target.btnEnsure = finder.castView(view, R.id.btn_ensure, "field 'btnEnsure'");
    unbinder.btnEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    // lvContent is cast to the ShowAllListView type that OrderActivity declares.
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    unbinder.llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onClick'");
    target.llAddAddress = finder.castView(view, R.id.ll_add_address, "field 'llAddAddress'");
    unbinder.llAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind when the views are no longer used.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the seven views that have listeners. The target reference also works as
   * the flag that records whether unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends OrderActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View ivPhoneView;

    View ivSearchView;

    View changeReceiveAddressView;

    View btnEnsureView;

    View llAddressView;

    View llAddAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws, because target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(target) has finished, because that method still needs
      // the reference.
      target = null;
    }

    /**
     * For each clickable view the listener is removed through the stored view, and then the field
     * is nulled. Views without listeners only have their fields nulled.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      ivPhoneView.setOnClickListener(null);
      target.ivPhone = null;
      ivSearchView.setOnClickListener(null);
      target.ivSearch = null;
      target.trueName = null;
      target.mobPhone = null;
      target.address = null;
      changeReceiveAddressView.setOnClickListener(null);
      target.changeReceiveAddress = null;
      target.tvTotalMoney = null;
      btnEnsureView.setOnClickListener(null);
      target.btnEnsure = null;
      target.lvContent = null;
      llAddressView.setOnClickListener(null);
      target.llAddress = null;
      llAddAddressView.setOnClickListener(null);
      target.llAddAddress = null;
    }
  }
}
