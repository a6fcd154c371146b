/*
 * Imploded reports sign-in through onSuccess or onFail, and sign-out through onLogoutSuccess.
 */
package com.calmetix.load.ls;

public interface LoginListener {
    void onCancel(int code, String message);

    void onSuccess(String result);

    void onFail(int code, String message);

    void onLogoutSuccess();
}
