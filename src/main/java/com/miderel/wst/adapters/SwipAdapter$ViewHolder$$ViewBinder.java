/*
 * Looks up each of the ten row views of a SwipAdapter.ViewHolder by id in the source view through
 * the Finder, casts it to the field's type and assigns it. bind must run before the holder's
 * fields are used. It returns an InnerUnbinder that holds the target until unbind nulls every
 * field again.
 */
package com.miderel.wst.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class SwipAdapter$ViewHolder$$ViewBinder<T extends SwipAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that it holds the target from the start.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from the source view, using the quoted field
        // description in its message. castView converts to the declared field type.
        view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
        target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
        view = finder.findRequiredView(source, R.id.goods_image_url, "field 'goodsImageUrl'");
        target.goodsImageUrl = finder.castView(view, R.id.goods_image_url, "field 'goodsImageUrl'");
        view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
        view = finder.findRequiredView(source, R.id.ll_attr, "field 'llAttr'");
        target.llAttr = finder.castView(view, R.id.ll_attr, "field 'llAttr'");
        view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
        target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        view = finder.findRequiredView(source, R.id.iv_reduce_one, "field 'ivReduceOne'");
        target.ivReduceOne = finder.castView(view, R.id.iv_reduce_one, "field 'ivReduceOne'");
        view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
        target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
        view = finder.findRequiredView(source, R.id.iv_add_one, "field 'ivAddOne'");
        target.ivAddOne = finder.castView(view, R.id.iv_add_one, "field 'ivAddOne'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Subclasses can extend clearing by overriding unbind(T); createUnbinder is the hook that
     * supplies them.
     */
    protected static class InnerUnbinder<T extends SwipAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first unbind, so a second call throws instead of
            // nulling fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Resets exactly the fields that bind assigned, so the holder keeps no references to
         * views.
         */
        protected void unbind(T target) {
            target.cbSelect = null;
            target.goodsImageUrl = null;
            target.goodsName = null;
            target.llAttr = null;
            target.goodsPrice = null;
            target.llDetail = null;
            target.ivReduceOne = null;
            target.goodsNum = null;
            target.ivAddOne = null;
            target.btnDelete = null;
        }
    }
}
