/*
 * Binds the seven views of a comment row holder to its fields and returns an unbinder that clears
 * them. bind finds each view by id in the source, requiring it to be present, and casts it to the
 * field's declared type. The resulting InnerUnbinder holds the holder until unbind sets all seven
 * fields back to null.
 */
package com.miderel.wst.adapters;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miderel.wst.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CommentAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only used in the error message when a view is missing or has the
    // wrong type; the order of lookups does not matter because each pair stands alone.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_comment_body, "field 'tvCommentBody'");
    target.tvCommentBody = finder.castView(view, R.id.tv_comment_body, "field 'tvCommentBody'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.comment_date, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.comment_date, "field 'commentDate'");
    view = finder.findRequiredView(source, R.id.geval_goodsname, "field 'gevalGoodsname'");
    target.gevalGoodsname = finder.castView(view, R.id.geval_goodsname, "field 'gevalGoodsname'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass can supply an unbinder that clears further fields; bind
   * creates the unbinder before any lookup.
   */
  protected CommentAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CommentAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CommentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The stored target doubles as a flag: once cleared, a repeated unbind throws rather than
      // touching a holder that is no longer bound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind, so the holder no longer keeps the row's views
     * reachable.
     */
    protected void unbind(T target) {
      target.tvUserName = null;
      target.tvCommentBody = null;
      target.llComment = null;
      target.svContent = null;
      target.commentDate = null;
      target.gevalGoodsname = null;
      target.llContent = null;
    }
  }
}
