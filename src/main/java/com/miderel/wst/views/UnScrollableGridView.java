package com.miderel.wst.views;

import android.content.Context;
import android.util.AttributeSet;

/** GridView that shows all its rows so it never scrolls by itself. */
public class UnScrollableGridView extends ShowAllGridView {

    public UnScrollableGridView(Context context, int numColumns) {
        super(context);
        setNumColumns(numColumns);
    }

    public UnScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
