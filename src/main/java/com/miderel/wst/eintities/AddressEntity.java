/*
 * One shipping address: name, phone and area text as read-only strings that nothing in the class
 * assigns.
 */
package com.miderel.wst.eintities;

/** 收货地址 (datas.address_list[]) */
public class AddressEntity {
    private String true_name;
    private String mob_phone;
    private String area_info;

    public String getTrue_name() {
        return true_name;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public String getArea_info() {
        return area_info;
    }
}
