package com.miderel.wst.eintities;

/**商品详情解析实体*/
public class DetailEntity {
}
