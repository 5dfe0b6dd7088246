/*
 * Infers the soft keyboard's state from this layout's own height changes: a shrink is reported to
 * the single registered listener as show, and a growth as hidden.
 */
package com.miderel.wst.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** RelativeLayout that reports the soft keyboard showing or hiding from its own height changes. */
public class ListenSoftKeyBoardRelativeLayout extends RelativeLayout {
    private InputWindowListener listener;

    public ListenSoftKeyBoardRelativeLayout(Context context) {
        super(context);
    }

    public ListenSoftKeyBoardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputWindowListener(InputWindowListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skips the first layout (old height 0) and changes of width only. With no listener set,
        // nothing is reported.
        if (listener == null || oldh == 0 || h == oldh) {
            return;
        }
        if (h < oldh) {
            listener.show();
        } else {
            listener.hidden();
        }
    }

    public interface InputWindowListener {
        void show();

        void hidden();
    }
}
