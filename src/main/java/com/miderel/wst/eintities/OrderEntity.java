/*
 * Models one order group as nested read-only beans: the group's goods count, one OrderListBean
 * with store, amount and status text, and that order's list of goods lines. Callers reach each
 * line by going through getOrder_list and then getExtend_order_goods.
 */
package com.miderel.wst.eintities;

import java.util.List;

/** 订单组 (each value of datas.order_group_list) */
public class OrderEntity {
    private String goods_nums;
    /**
     * Holds one OrderListBean, not a list. It stays null if never filled, so callers should check
     * it before reading the store.
     */
    private OrderListBean order_list;

    public String getGoods_nums() {
        return goods_nums;
    }

    public OrderListBean getOrder_list() {
        return order_list;
    }

    public static class OrderListBean {
        private String store_name;
        private String goods_amount;
        private String state_desc;
        /**
         * Goods lines of this order. The list can be null, and each line's num and price are
         * strings.
         */
        private List<ExtendOrderGoodsBean> extend_order_goods;

        public String getStore_name() {
            return store_name;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public String getState_desc() {
            return state_desc;
        }

        public List<ExtendOrderGoodsBean> getExtend_order_goods() {
            return extend_order_goods;
        }

        public static class ExtendOrderGoodsBean {
            private String goods_name;
            private String goods_image_url;
            private String goods_num;
            private String goods_price;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }
        }
    }
}
