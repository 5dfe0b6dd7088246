/*
 * One store in the cart together with its goods lines, filled field by field through setters. A
 * store holds its id, its name and a GoodsBean list. Each GoodsBean carries cart id, goods id,
 * common id, name, image URL, quantity, price and stock, all as strings.
 */
package com.miderel.wst.eintities;

import java.util.List;

/** 购物车店铺 (datas.cart_list[], built by hand) */
public class ShopCarEntity {
    private String store_id;
    private String store_name;
    /**
     * Stored by reference: setGoods keeps the caller's list, so later changes to that list show
     * through getGoods.
     */
    private List<GoodsBean> goods;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * One cart line. goods_num and goods_storage are both strings, so checking a quantity against
     * stock means parsing both, for example "3" against "10".
     */
    public static class GoodsBean {
        private String goods_id;
        private String goods_image_url;
        private String goods_num;
        private String goods_price;
        private String cart_id;
        private String goods_name;
        private String goods_commonid;
        private String goods_storage;

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_commonid(String goods_commonid) {
            this.goods_commonid = goods_commonid;
        }

        public String getGoods_storage() {
            return goods_storage;
        }

        public void setGoods_storage(String goods_storage) {
            this.goods_storage = goods_storage;
        }
    }
}
