/*
 * Carries one product as plain strings named after the JSON keys they mirror. Prices, sale count
 * and the virtual flag therefore stay text, and callers must parse them before doing arithmetic or
 * comparisons.
 */
package com.miderel.wst.eintities;

/** 商品 (datas.goods_list[] 等) */
public class GoodEntity {
    private String goods_id;
    private String goods_name;
    /**
     * The promotion price is stored apart from goods_price and goods_marketprice; none of the
     * three is derived from another here.
     */
    private String goods_promotion_price;
    private String goods_price;
    private String goods_image;
    private String goods_salenum;
    /**
     * goods_image_url is held separately from goods_image, and setting one leaves the other
     * unchanged.
     */
    private String goods_image_url;
    private String goods_marketprice;
    private String gc_name;
    /**
     * is_virtual is a string, not a boolean, so what it means depends on the text the caller
     * compares it against.
     */
    private String is_virtual;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_promotion_price(String goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_salenum() {
        return goods_salenum;
    }

    public void setGoods_salenum(String goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public String getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_marketprice(String goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public String getGc_name() {
        return gc_name;
    }

    public String getIs_virtual() {
        return is_virtual;
    }
}
