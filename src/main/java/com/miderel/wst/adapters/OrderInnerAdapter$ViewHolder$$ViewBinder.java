/*
 * Binds the six view fields of an OrderInnerAdapter row holder to views found by id in a source,
 * and returns an unbinder that later clears those same fields. bind must run before the holder's
 * fields are read, and unbind works once per bind because a second call throws.
 */
package com.miderel.wst.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class OrderInnerAdapter$ViewHolder$$ViewBinder<T extends OrderInnerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // Each lookup is required: findRequiredView fails with the quoted field description when the
    // id is absent from the source, and castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.attr, "field 'attr'");
    target.attr = finder.castView(view, R.id.attr, "field 'attr'");
    view = finder.findRequiredView(source, R.id.sale_price, "field 'salePrice'");
    target.salePrice = finder.castView(view, R.id.sale_price, "field 'salePrice'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.goods_freight, "field 'goodsFreight'");
    target.goodsFreight = finder.castView(view, R.id.goods_freight, "field 'goodsFreight'");
    view = finder.findRequiredView(source, R.id.goods_image_url, "field 'goodImageUrl'");
    target.goodImageUrl = finder.castView(view, R.id.goods_image_url, "field 'goodImageUrl'");
    return unbinder;
  }

  /**
   * Subclasses can override this factory to supply an unbinder that clears extra fields; bind
   * always returns whatever this creates.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderInnerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears the stored target, so any repeat call ends here with this
      // exception instead of making a second pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.goodsName = null;
      target.attr = null;
      target.salePrice = null;
      target.goodsNum = null;
      target.goodsFreight = null;
      target.goodImageUrl = null;
    }
  }
}
