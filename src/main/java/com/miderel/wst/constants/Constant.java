package com.miderel.wst.constants;

/**
 * Holds server endpoints and shared values used when building requests and screens.
 */
public class Constant {
    /**保存cate起初默认选中全部*/
    public static final String CATE_ALL = "{\"gc_id\":\"\",\"gc_name\":\"全部\",\"child\":[]}";
    /**
     * 商品详情第一个接口
     */
    public static final String GOODS_DETAIL_URL = "http://shop.example/mobile/index.php?act=wsdlm&op=show_goods&goods_id=%s&tokenapp=YOUR_APP_TOKEN";

    /**用于显示个人用户名*/
    public static String USER_NAME="";

    /**商城接口地址: the server setting wst.server, read when used*/
    public static String server() {
        // Read on every call, so setting the wst.server property changes the endpoint for later
        // requests; if it is unset, this default is used.
        return System.getProperty("wst.server", "http://shop.example/mobile/index.php");
    }

    /**预定必知页面 (on server())*/
    public static String RESERVE_MUST_KNOW = "?act=wsdlm&op=show_article&article_id=50&tokenapp=YOUR_APP_TOKEN";
}
