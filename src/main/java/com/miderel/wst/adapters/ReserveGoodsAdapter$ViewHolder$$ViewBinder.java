/*
 * Binds the five view fields of a ReserveGoodsAdapter row holder (image, category name, goods
 * name, price and market price) to views found by id in a source, and returns an unbinder that
 * nulls them. bind must come before any field is read, and unbind works once.
 */
package com.miderel.wst.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class ReserveGoodsAdapter$ViewHolder$$ViewBinder<T extends ReserveGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // Each required lookup fails with the quoted field description if its id is absent, so the
    // reserve row layout must define all five ids.
    view = finder.findRequiredView(source, R.id.goods_image_url, "field 'goodsImageUrl'");
    target.goodsImageUrl = finder.castView(view, R.id.goods_image_url, "field 'goodsImageUrl'");
    view = finder.findRequiredView(source, R.id.gc_name, "field 'gcName'");
    target.gcName = finder.castView(view, R.id.gc_name, "field 'gcName'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_marketprice, "field 'goodsMarketprice'");
    target.goodsMarketprice = finder.castView(view, R.id.goods_marketprice, "field 'goodsMarketprice'");
    return unbinder;
  }

  /**
   * Subclasses may override this to widen what unbind clears.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReserveGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on reuse, because the first unbind nulls the target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the five fields that bind set.
     */
    protected void unbind(T target) {
      target.goodsImageUrl = null;
      target.gcName = null;
      target.goodsName = null;
      target.goodsPrice = null;
      target.goodsMarketprice = null;
    }
  }
}
