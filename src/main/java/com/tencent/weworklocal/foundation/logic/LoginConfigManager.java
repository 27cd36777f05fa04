/*
 * Reads login-time feature values from native code and keeps each one in a map keyed only by
 * feature name. Later reads of the same key skip the native call until clearGlobalFeaturesMap
 * empties the map. The bool, int and string getters share that one map, so a key must always be
 * read through the same getter. A value stored by one getter would fail the cast in another.
 * Count-down values and local login info are not cached and go straight to native code on each
 * call.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.Logger7;

public class LoginConfigManager extends NativeHandleHolder {

    public String TAG = "LoginConfigManager";
    /**
     * Holds Boolean, Integer or String values. ConcurrentHashMap accepts no null keys or values,
     * so a null key, or a null string from native code, makes containsKey or put throw
     * NullPointerException.
     */
    private ConcurrentHashMap<String, Object> mGlobalFeaturesMap = new ConcurrentHashMap<>();

    public LoginConfigManager(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    private native boolean nativeGetLocalGlobalFeaturesValueBoolByKey(long nativeHandle, String key);

    private native int nativeGetLocalGlobalFeaturesValueInt64ByKey(long nativeHandle, String key);

    private native String nativeGetLocalGlobalFeaturesValueStringByKey(long nativeHandle, String key);

    private native int nativeGetCountDownWithSource(long nativeHandle, int type, String source);

    private native void nativeSaveCountDownWithSource(long nativeHandle, int type, String source, double time);


    public native byte[] nativeLocalLoginInfo(long nativeHandle);

    public native void nativeSaveLocalLoginInfo(long nativeHandle, long uProfileHandle);

    public boolean GetLocalGlobalFeaturesValueBoolByKey(String paramString) {

        Check.ensureInMainThread();

        // A cached value is returned as it is, so a change on the native side is not seen until
        // the map is cleared.
        if (mGlobalFeaturesMap.containsKey(paramString)) {
            boolean result = (Boolean) mGlobalFeaturesMap.get(paramString);
            return result;
        }

        boolean result = nativeGetLocalGlobalFeaturesValueBoolByKey(mNativeHandle, paramString);
        mGlobalFeaturesMap.put(paramString, result);
        Logger7.j(TAG, "mGlobalFeaturesMap.put", paramString , result);
        return result;
    }

    public int GetLocalGlobalFeaturesValueInt64ByKey(String paramString) {

        Check.ensureInMainThread();

        if (mGlobalFeaturesMap.containsKey(paramString)) {
            int result = (Integer) mGlobalFeaturesMap.get(paramString);
            return result;
        }

        int result = nativeGetLocalGlobalFeaturesValueInt64ByKey(mNativeHandle, paramString);
        mGlobalFeaturesMap.put(paramString, result);
        Logger7.j(TAG, "mGlobalFeaturesMap.put", paramString , result);
        return result;
    }

    public String GetLocalGlobalFeaturesValueStringByKey(String paramString) {

        Check.ensureInMainThread();

        if (mGlobalFeaturesMap.containsKey(paramString)) {
            String result = (String) mGlobalFeaturesMap.get(paramString);
            return result;
        }

        String result = nativeGetLocalGlobalFeaturesValueStringByKey(mNativeHandle, paramString);
        mGlobalFeaturesMap.put(paramString, result);
        Logger7.j(TAG, "mGlobalFeaturesMap.put", paramString , result);
        return result;
    }

    /**
     * Unlike the getters this has no main-thread check; after it runs, the next read of each key
     * goes back to native code and is cached again.
     */
    public void clearGlobalFeaturesMap() {

        Logger7.v(TAG, "clearGlobalFeaturesMap");
        mGlobalFeaturesMap.clear();
    }

    public int getCountDownWithSource(int type, String appId) {
        Check.ensureInMainThread();
        return nativeGetCountDownWithSource(mNativeHandle, type, appId);
    }

    public void saveCountDownWithSource(int type, String appId, double time) {
        Check.ensureInMainThread();
        nativeSaveCountDownWithSource(mNativeHandle, type, appId, time);
    }

    /**
     * Returns null if the native bytes fail to parse or anything else throws; the exception is
     * only logged.
     */
    public WwLoginKeys.LocalLoginInfo getLocalLoginInfo() {
        Check.ensureInMainThread();
        WwLoginKeys.LocalLoginInfo pb = null;
        try {
            pb = WwLoginKeys.LocalLoginInfo.parseFrom(nativeLocalLoginInfo(mNativeHandle));
        } catch (Exception e) {
            Logger7.v(TAG, "getLocalLoginInfo", e);
        }
        return pb;
    }

    public void saveLocalLoginInfo(Profile uProfile) {
        Check.ensureInMainThread();
        // Only the profile's native handle is passed on, so uProfile must not be null.
        nativeSaveLocalLoginInfo(mNativeHandle, uProfile.getNativeHandle());
    }

    /** The web page that changes the password when the built-in page is off: the string feature "password_modify_url". */
    public String getPasswordModifyUrl() {
        return GetLocalGlobalFeaturesValueStringByKey("password_modify_url");
    }

    /** The text shown when no password page is configured: the string feature "password_modify_tip". */
    public String getPasswordModifyTip() {
        return GetLocalGlobalFeaturesValueStringByKey("password_modify_tip");
    }

    /** Whether face data (attendance face) is offered: the feature "enable_face". */
    public boolean isFaceEnabled() {
        return GetLocalGlobalFeaturesValueBoolByKey("enable_face");
    }
}
