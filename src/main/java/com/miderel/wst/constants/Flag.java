/*
 * Collects shared int codes and string keys: ints for background, cart and section tags, and
 * strings for banner, price-order and search types. Most fields are static but not final, so any
 * class may reassign them and every later reader sees the change; the SEARCH_ strings and three of
 * the ints are final.
 */
package com.miderel.wst.constants;

public class Flag {
    /**
     * 显示背景
     */
    public static int SHOW_BACKGROUD = 1;
    /**
     * 不显示背景
     */
    public static int NOT_SHOW_BACKGROUD = 2;
    /**
     * 没有购物车
     */
    public static final int NO_SHOP_CAR = 3;
    /**
     * 农庄
     */
    public static int FARM_TAG = 3;
    /**
     * 预定
     */
    public static int RESERVE_TAG = 4;
    /**
     * 教育
     */
    public static int EDUCATION_FLAG = 5;
    /**
     * 小镇
     */
    public static final int TOWN_FLAG =6;
    /**
     * 生活
     */
    public static final int LIFE_TAG = 7;
    /**
     * 农庄类型
     */
    public static String FARM_BANNER = "farm";
    /**
     * 生活banner类型
     */
    public static String LIFE_BANNER = "life";
    /**
     * 预定
     */
    public static String RESERVE_BANNER = "reserve";
    /**
     * Same text as RESERVE_BANNER and SEARCH_RESERVE, so matching on the string alone cannot tell
     * these keys apart.
     */
    public static String RESERVE_STRING_TAG = "reserve";

    /**
     * 推荐
     */
    public static String RECOMMEND_BANNER = "recommend";

    /**
     * 升序
     */
    public static String PRICE_ASC = "1";
    /**
     * 降序
     */
    public static String PRICE_DESC = "";
    /**
     * 特价
     */
    public static String TYPE_SPECIAL = "special";
    /**
     * 关键字搜索
     */
    public static String TYPE_KEYWORD = "keyword";

    /**type*/
    public static final String SEARCH_TYPE = "type";
    /**
     * 农产品精品
     */
    public static final String SEARCH_FARM = "farm";
    public static final String SEARCH_LIFE = "life";

    /**
     * reserve
     */
    public static final String SEARCH_RESERVE = "reserve";
    /**
     * Final with a literal value, so, like the other SEARCH_ strings, it can serve as a switch
     * case label.
     */
    public static final String SEARCH_EDUCATION = "education";

    /**
     * 生活小镇
     */
    public static final String SEARCH_TOWN = "town";
}
