package com.miderel.wst.eintities;

/** 推荐商品 (datas.goods_commend_list[]); no field is read by the app */
public class GoodsCommentListItem {
}
