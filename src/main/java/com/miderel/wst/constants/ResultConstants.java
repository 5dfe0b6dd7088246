/*
 * Result codes 200 and 400, which the fragment handlers use as msg.what case labels.
 */
package com.miderel.wst.constants;

public class ResultConstants {
    /**
     * 请求结果成功
     */
    public static final int RESULT_OK=200;
    /**
     * 请求结果失败
     */
    public static final int RESULT_FAIL =400;

}
