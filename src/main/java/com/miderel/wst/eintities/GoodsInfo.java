/*
 * Read-only record of one product's details: description texts, link, one string per amenity,
 * virtual purchase limit, prices, sale count and the owning store. Every field is a string that
 * nothing in the class assigns, so each getter returns null until code outside the class fills the
 * field.
 */
package com.miderel.wst.eintities;

/** 商品详情 (datas.goods_info) */
public class GoodsInfo {
    private String goods_name;
    private String goods_shuoming;
    private String goods_jingle;
    private String goods_url;
    /**
     * majiang through shaokao are five separate amenity strings, each read through its own getter.
     */
    private String majiang;
    private String ktv;
    private String diaoyu;
    private String wifi;
    private String shaokao;
    /**
     * virtual_limit is text, so a caller comparing it with a quantity must parse it first.
     */
    private String virtual_limit;
    private String goods_price;
    private String goods_marketprice;
    private String goods_salenum;
    private String store_name;
    /**
     * store_id links the record to its store, alongside the display store_name.
     */
    private String store_id;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_shuoming() {
        return goods_shuoming;
    }

    public String getGoods_jingle() {
        return goods_jingle;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public String getMajiang() {
        return majiang;
    }

    public String getKtv() {
        return ktv;
    }

    public String getDiaoyu() {
        return diaoyu;
    }

    public String getWifi() {
        return wifi;
    }

    public String getShaokao() {
        return shaokao;
    }

    public String getVirtual_limit() {
        return virtual_limit;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_marketprice() {
        return goods_marketprice;
    }

    public String getGoods_salenum() {
        return goods_salenum;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_id() {
        return store_id;
    }
}
