/*
 * Wraps every row from the caller's adapter in a MenuLayout holding the row view plus a strip of
 * menu buttons to its right. dispatchTouchEvent detects a mostly horizontal drag on a row, slides
 * that row by changing its offset, and on release snaps it fully open or shut. At most one row
 * stays open, tracked in mOpenView. Clicking a button reports the row position and button index to
 * the listener.
 */
package com.miderel.wst.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/** ListView whose rows slide left to show a menu built by a SwipeMenuCreator. */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    /**
     * The offset the touched row had at touch-down, so dragging an already open row continues from
     * open instead of jumping.
     */
    private int mBaseOffset;
    private MenuLayout mTouchView;
    /**
     * The row left open after the last swipe. Touching another row or empty space closes it first.
     */
    private MenuLayout mOpenView;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The list is given the wrapper, so each row it shows is a MenuLayout built around the
        // caller's row view.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an unbounded height, as inside a ScrollView, a ListView measures only one row. A
        // huge AT_MOST bound makes it measure them all; the value is shifted right by two because
        // a MeasureSpec keeps its mode in the top two bits.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mSwiping = false;
                int position = pointToPosition((int) x, (int) y);
                // pointToPosition returns an adapter position, while getChildAt needs an index
                // among the visible children, hence the subtraction.
                View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                mTouchView = child instanceof MenuLayout ? (MenuLayout) child : null;
                // Touching any other row or empty space snaps the open row shut at once.
                if (mOpenView != null && mOpenView != mTouchView) {
                    mOpenView.setOffset(0);
                    mOpenView = null;
                }
                mBaseOffset = mTouchView == null ? 0 : mTouchView.offset;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mDownX;
                // A swipe starts only on a row that has menu items, and only for a drag past the
                // slop that is more horizontal than vertical. Vertical drags fall through to
                // normal scrolling.
                if (!mSwiping && mTouchView != null && mTouchView.menuWidth > 0
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(y - mDownY)) {
                    mSwiping = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // The list and row get a CANCEL so scrolling and any pending click or long
                    // press end before the row slides.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Dragging left makes dx negative and the offset larger. For example base 0
                    // and dx -60 give offset 60, which setOffset clamps to 0..menuWidth.
                    mTouchView.setOffset(mBaseOffset - (int) dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // The row snaps open when more than half the menu shows: with menuWidth 200,
                    // offset 101 opens fully and 100 closes.
                    boolean open = mTouchView.offset > mTouchView.menuWidth / 2;
                    mTouchView.setOffset(open ? mTouchView.menuWidth : 0);
                    mOpenView = open ? mTouchView : null;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnMenuItemClickListener {
        /**
         * Return true to keep the row open after the click. Returning false, or having no
         * listener, closes it.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Row container: content fills the row width and menuView sits just past its right edge, both
     * shifted left by offset.
     */
    private class MenuLayout extends ViewGroup {
        View content;
        final LinearLayout menuView;
        final SwipeMenu menu;
        int menuWidth;
        int offset;
        /**
         * Adapter position of the row, refreshed on every getView so clicks report the row shown
         * now.
         */
        int position;

        MenuLayout(View content, SwipeMenu menu) {
            super(SwipeMenuListView.this.getContext());
            this.content = content;
            this.menu = menu;
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setBackground(item.getBackground());
                tv.setText(item.getTitle());
                if (item.getTitleSize() > 0) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                tv.setTextColor(item.getTitleColor());
                final int index = i;
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = mOnMenuItemClickListener != null
                                && mOnMenuItemClickListener.onMenuItemClick(position, MenuLayout.this.menu, index);
                        if (!keepOpen) {
                            close();
                        }
                    }
                });
                // Item widths are used as given, in pixels. A row with no items has menuWidth 0
                // and can never be swiped.
                menuView.addView(tv, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
                menuWidth += item.getWidth();
            }
            addView(content);
            addView(menuView);
        }

        void setContent(View newContent) {
            removeView(content);
            content = newContent;
            addView(content, 0);
        }

        void close() {
            setOffset(0);
            // Clears mOpenView only if it points at this row, so closing a recycled row leaves
            // another open row still tracked.
            if (mOpenView == this) {
                mOpenView = null;
            }
        }

        void setOffset(int newOffset) {
            // Clamped to 0..menuWidth, so dragging past either end stops at fully shut or fully
            // open. Children are laid out again directly because only their positions change.
            offset = Math.max(0, Math.min(newOffset, menuWidth));
            layoutChildren();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Content is measured with unbounded height so it takes its natural height, which then
            // sets the height of the menu buttons.
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(content.getMeasuredWidth(), height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            layoutChildren();
        }

        private void layoutChildren() {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // With width 1080, menuWidth 200 and offset 200, the content spans -200..880 and the
            // menu 880..1080, exactly filling the row.
            content.layout(-offset, 0, width - offset, height);
            menuView.layout(width - offset, 0, width - offset + menuWidth, height);
        }
    }

    private class MenuAdapter implements ListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuLayout layout;
            if (convertView instanceof MenuLayout) {
                layout = (MenuLayout) convertView;
                View content = mAdapter.getView(position, layout.content, parent);
                if (content != layout.content) {
                    layout.setContent(content);
                }
                // Recycled rows are closed, so a row shown for a new position never appears with
                // the previous row's menu open.
                layout.close();
            } else {
                // Menus are built only for new rows. A recycled row keeps the menu made for it, so
                // the creator cannot vary the menu by position.
                SwipeMenu menu = new SwipeMenu();
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                layout = new MenuLayout(mAdapter.getView(position, null, parent), menu);
            }
            layout.position = position;
            return layout;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
