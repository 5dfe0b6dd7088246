/*
 * Generated ButterKnife binder that fills the five view fields of a SearchGoodsAdapter.ViewHolder
 * from a row view and clears them again. bind looks up each id in the source view, casts it to the
 * field's type and stores it in the target. It returns an unbinder that nulls those same fields.
 */
package com.miderel.wst.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class SearchGoodsAdapter$ViewHolder$$ViewBinder<T extends SearchGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it can be returned holding the same target
    // whose fields are set below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed only to describe the failure if the id is not found in the
    // source view.
    view = finder.findRequiredView(source, R.id.goods_image_url, "field 'goodsImageUrl'");
    target.goodsImageUrl = finder.castView(view, R.id.goods_image_url, "field 'goodsImageUrl'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_marketprice, "field 'tvGoodsMarketprice'");
    target.tvGoodsMarketprice = finder.castView(view, R.id.tv_goods_marketprice, "field 'tvGoodsMarketprice'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so bindings can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference here is what makes the guard above work on any later call.
      target = null;
    }

    protected void unbind(T target) {
      target.goodsImageUrl = null;
      target.goodsName = null;
      target.goodsPrice = null;
      target.tvGoodsMarketprice = null;
      target.llBottom = null;
    }
  }
}
