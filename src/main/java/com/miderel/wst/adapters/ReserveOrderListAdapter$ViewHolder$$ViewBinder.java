/*
 * Wires a ReserveOrderListAdapter.ViewHolder to its order row. bind finds twelve required views by
 * id, casts each to its field's declared type and stores it. The returned unbinder later nulls all
 * twelve fields and holds the holder only until its first unbind call.
 */
package com.miderel.wst.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class ReserveOrderListAdapter$ViewHolder$$ViewBinder<T extends ReserveOrderListAdapter.ViewHolder>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // Obtained through createUnbinder, so a subclass can substitute its own InnerUnbinder before
    // any view is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the finder's error if the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.state_desc, "field 'stateDesc'");
    target.stateDesc = finder.castView(view, R.id.state_desc, "field 'stateDesc'");
    view = finder.findRequiredView(source, R.id.goods_image_url, "field 'goodsImageUrl'");
    target.goodsImageUrl = finder.castView(view, R.id.goods_image_url, "field 'goodsImageUrl'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.sale_price, "field 'salePrice'");
    target.salePrice = finder.castView(view, R.id.sale_price, "field 'salePrice'");
    view = finder.findRequiredView(source, R.id.tv_attr_name, "field 'tvAttrName'");
    target.tvAttrName = finder.castView(view, R.id.tv_attr_name, "field 'tvAttrName'");
    view = finder.findRequiredView(source, R.id.attr_value, "field 'attrValue'");
    target.attrValue = finder.castView(view, R.id.attr_value, "field 'attrValue'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_store_total, "field 'tvStoreTotal'");
    target.tvStoreTotal = finder.castView(view, R.id.tv_store_total, "field 'tvStoreTotal'");
    view = finder.findRequiredView(source, R.id.action1, "field 'action1'");
    target.action1 = finder.castView(view, R.id.action1, "field 'action1'");
    view = finder.findRequiredView(source, R.id.action2, "field 'action2'");
    target.action2 = finder.castView(view, R.id.action2, "field 'action2'");
    return unbinder;
  }

  /**
   * Protected hook: overriding it lets a subclass return an InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReserveOrderListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because the first call nulled target, so each bind's unbinder works
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and marks this unbinder as spent.
      target = null;
    }

    /**
     * Nulls every bound field so the holder no longer keeps the row's views reachable. Overriders
     * should keep this set in step with bind.
     */
    protected void unbind(T target) {
      target.storeName = null;
      target.stateDesc = null;
      target.goodsImageUrl = null;
      target.goodsName = null;
      target.salePrice = null;
      target.tvAttrName = null;
      target.attrValue = null;
      target.goodsNum = null;
      target.tvNum = null;
      target.tvStoreTotal = null;
      target.action1 = null;
      target.action2 = null;
    }
  }
}
