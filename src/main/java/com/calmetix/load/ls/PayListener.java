/*
 * Imploded.buy reports each purchase as onSuccess with code 0 or onFail with code -1.
 */
package com.calmetix.load.ls;

public interface PayListener {
    void onCancel(int code, String message);

    void onSuccess(int code, String message);

    void onFail(int code, String message);
}
