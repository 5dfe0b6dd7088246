/*
 * Application subclass whose onCreate only calls the superclass and adds no startup work.
 */
package com.miderel.wst;

import android.app.Application;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
