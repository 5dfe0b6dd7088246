package com.miderel.wst.wheeladapter;

import android.content.Context;

/** Items of a WheelView taken from an array; the item layout arguments are accepted but the wheel draws plain text. */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, int itemResource, int itemTextResource, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
