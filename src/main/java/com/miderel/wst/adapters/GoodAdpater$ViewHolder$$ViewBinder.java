/*
 * Binds the six views of a goods grid cell holder to its fields and returns an unbinder that
 * clears them again. bind looks up each view by id in the source, requiring it to exist, and casts
 * it to the field type. The returned InnerUnbinder holds the holder until unbind nulls every field
 * set here.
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

public class GoodAdpater$ViewHolder$$ViewBinder<T extends GoodAdpater.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    GoodAdpater$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup uses the same id and description for finding and casting, so an error names the
    // field whose view was missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.goods_salenum, "field 'goodsSalenum'");
    target.goodsSalenum = finder.castView(view, R.id.goods_salenum, "field 'goodsSalenum'");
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

  /**
   * Protected factory so a subclass can return an unbinder that clears its own extra fields; bind
   * calls it before any lookup, so the unbinder exists even if a lookup then throws.
   */
  protected GoodAdpater$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new GoodAdpater$ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodAdpater.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared; throwing here makes a second unbind
      // an error rather than a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: the same six fields are cleared so the holder stops referencing the cell's
     * views.
     */
    protected void unbind(T target) {
      target.goodsSalenum = null;
      target.goodsImageUrl = null;
      target.goodsName = null;
      target.goodsPrice = null;
      target.tvGoodsMarketprice = null;
      target.llBottom = null;
    }
  }
}
