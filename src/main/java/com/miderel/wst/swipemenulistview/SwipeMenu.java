package com.miderel.wst.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/** The items shown behind a SwipeMenuListView row when it is swiped left. */
public class SwipeMenu {
    private List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
