/*
 * Holds the context, the caller's Handler and the shared RequestManager for request classes built
 * on it, and turns any Volley error into a REQUEST_ERROR message on that Handler.
 */
package com.miderel.wst;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miderel.wst.constants.RequestConstant;
import com.miderel.wst.utils.RequestManager;

public class BaseApi {
    protected Context context;
    protected Handler mHandler;
    protected RequestManager requestManager;

    protected String url;
    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Errors reach the caller only as an empty message whose what is REQUEST_ERROR; no
            // error detail travels with it.
            mHandler.sendEmptyMessage(RequestConstant.REQUEST_ERROR);
        }
    };

    public BaseApi(Context context, Handler handler) {
        this.context = context;
        this.mHandler = handler;
        requestManager = RequestManager.getInstance(context);
    }
}
