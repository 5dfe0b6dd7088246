/*
 * Single-method callback interface whose create method is handed a SwipeMenu for the
 * implementation to fill in.
 */
package com.miderel.wst.swipemenulistview;

public interface SwipeMenuCreator {

    public void create(SwipeMenu menu);
}
