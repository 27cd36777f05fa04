/*
 * Callback that reports a single boolean result together with an extra string.
 */
package com.tencent.wework.foundation.callback;

public interface ICustomerServiceIsKfServerCallback {
    void onResult(boolean isKfServer, String extra);
}
