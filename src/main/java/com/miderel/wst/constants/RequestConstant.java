/*
 * Holds a single failure code, 404, for a request that did not succeed.
 */
package com.miderel.wst.constants;

public class RequestConstant {
    /**
     * 请求失败
     */
    public static final int REQUEST_ERROR = 404;
}
