// Stand-in for com.bigkoo:convenientbanner (CBViewHolderCreator), which no registry here serves.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<VH> {
    VH createHolder();
}
