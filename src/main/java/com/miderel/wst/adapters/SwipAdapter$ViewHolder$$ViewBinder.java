package com.miderel.wst.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class SwipAdapter$ViewHolder$$ViewBinder<T extends SwipAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
        target.cbSelect = (CheckBox) finder.castView(view, R.id.cb_select, "field 'cbSelect'");
        view = (View) finder.findRequiredView(source, R.id.goods_image_url, "field 'goodsImageUrl'");
        target.goodsImageUrl = (ImageView) finder.castView(view, R.id.goods_image_url, "field 'goodsImageUrl'");
        view = (View) finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = (TextView) finder.castView(view, R.id.goods_name, "field 'goodsName'");
        view = (View) finder.findRequiredView(source, R.id.ll_attr, "field 'llAttr'");
        target.llAttr = (LinearLayout) finder.castView(view, R.id.ll_attr, "field 'llAttr'");
        view = (View) finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
        target.goodsPrice = (TextView) finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
        view = (View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = (LinearLayout) finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        view = (View) finder.findRequiredView(source, R.id.iv_reduce_one, "field 'ivReduceOne'");
        target.ivReduceOne = (ImageView) finder.castView(view, R.id.iv_reduce_one, "field 'ivReduceOne'");
        view = (View) finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
        target.goodsNum = (TextView) finder.castView(view, R.id.goods_num, "field 'goodsNum'");
        view = (View) finder.findRequiredView(source, R.id.iv_add_one, "field 'ivAddOne'");
        target.ivAddOne = (ImageView) finder.castView(view, R.id.iv_add_one, "field 'ivAddOne'");
        view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
        target.btnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SwipAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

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
