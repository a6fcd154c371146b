/*
 * Imploded.onCreate calls one of these, on the main thread, with the init outcome.
 */
package com.calmetix.load.ls;

public interface InitListener {
    void onSuccess(Object result);

    void onFail(int code, String message);
}
