/*
 * Single-method callback handing back one boolean result and one long result together.
 */
package com.tencent.weworklocal.foundation.callback;

public interface ICommonBooleanLongCallback {
    void onResult(boolean result0, long result1);
}
