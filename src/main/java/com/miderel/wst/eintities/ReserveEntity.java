/*
 * One reservation order row: store, goods name, image URL, price, quantity and state text. All are
 * strings with getters only, so quantity and price need parsing before any total is computed.
 */
package com.miderel.wst.eintities;

/** 预订订单 (datas.order_list[]) */
public class ReserveEntity {
    private String goods_num;
    private String store_name;
    private String goods_image_url;
    private String goods_price;
    private String goods_name;
    private String order_state_text;

    public String getGoods_num() {
        return goods_num;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOrder_state_text() {
        return order_state_text;
    }
}
