/*
 * Callback receiving an int return code and a raw byte array in one onResult call.
 */
package com.tencent.weworklocal.foundation.callback;

public interface GetCorpAppGroupsCallbackForSaas {
    void onResult(int retCode, byte[] data);
}
