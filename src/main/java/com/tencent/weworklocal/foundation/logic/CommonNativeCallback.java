/*
 * A native callback that handles results through BaseCommonNativeCallback. When it is built around
 * a SaaS CommonNativeCallback and has no positive handle, both callBack overloads are instead
 * passed to that wrapped object.
 */
package com.tencent.weworklocal.foundation.logic;

public class CommonNativeCallback extends BaseCommonNativeCallback{

    public com.tencent.wework.foundation.logic.CommonNativeCallback mSaasCommonNativeCallback;

    private CommonNativeCallback(long nativeHandle) {
        super(nativeHandle);
    }

    public CommonNativeCallback() {
    }

    public CommonNativeCallback(com.tencent.wework.foundation.logic.CommonNativeCallback saasCommonNativeCallback){
        super();
        this.mSaasCommonNativeCallback = saasCommonNativeCallback;
    }

    /**
     * The route is chosen by isSaas on each call, so both overloads always take the same path for
     * the same state.
     */
    @Override
    public void callBack(int errCode,byte[] callbackBuffer){
        if(isSaas()){
            mSaasCommonNativeCallback.callBack(errCode,callbackBuffer);
        }else {
            super.callBack(errCode, callbackBuffer);
        }
    }

    @Override
    public void callBack() {
        if(isSaas()){
            mSaasCommonNativeCallback.callBack();
        }else {
            super.callBack();
        }
    }

    /**
     * Free runs only while the handle is non-zero, and zeroing it afterwards stops a repeated
     * finalize from freeing again.
     */
    @Override
    public void finalize() {
        if (mNativeHandle != 0L) {
            Free(75);
        }
        mNativeHandle = 0L;
    }

    /**
     * Both conditions are required. A wrapped callback with a handle of 0 gives true, while a
     * positive handle gives false even when mSaasCommonNativeCallback is set.
     */
    public boolean isSaas() {
        return this.mNativeHandle <= 0 && mSaasCommonNativeCallback != null;
    }
}
