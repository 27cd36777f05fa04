/*
 * Callback that receives a result code, a message, an array of byte arrays, a string and two
 * booleans.
 */
package com.tencent.wework.foundation.callback;

public interface ICommonArrayArrayBStringZZCallback {
    void onResult(int code, String message, byte[][] dataArrays, String extra, boolean flag, boolean extraFlag);
}
