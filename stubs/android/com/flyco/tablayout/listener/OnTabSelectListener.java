// Stand-in for com.flyco.tablayout:FlycoTabLayout_Lib (OnTabSelectListener), which no registry here serves.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
