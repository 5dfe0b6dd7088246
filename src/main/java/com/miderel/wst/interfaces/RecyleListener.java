/*
 * Callback contract that passes one boolean, named end, to its implementer.
 */
package com.miderel.wst.interfaces;

public interface RecyleListener {
    public void handleBoolean(boolean end);
}
