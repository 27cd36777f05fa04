/*
 * Holds the fixed directory and key-file paths for local file encryption and hands them to native
 * code in init; deleteTempDecryptDir asks native code to clear the decrypted temp directory.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.foundation.common.NativeHandleHolder;

import unnamed.Logger3;

public class LocalEncryptGlobalManager extends NativeHandleHolder {
    /**
     * These static paths are computed once, at class load, from FileUtil; the two roots are
     * appended with no separator, so their shape depends on whether ROOT_PATH ends in one.
     */
    public static String ROOT_PATH = FileUtil.getAppCachePath(null);
    public static String FILE_DECRYPT_ROOT_PATH = (ROOT_PATH + ".declocal");
    public static String FILE_ENCRYPT_ROOT_PATH = (ROOT_PATH + "encrypt");
    /**
     * Unlike the two roots, the key path adds an explicit slash after the files directory.
     */
    public static String KEY_PATH = (FileUtil.getFilesDirPath() + "/local_encrypt_key.dat");
    public static final String TAG = "LocalEncryptGlobalManager";
    private LocalEncryptGlobalManager mLocalEncryptGlobalManager = null;

    public LocalEncryptGlobalManager(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    public native void nativeDeleteTempDecryptDir(long nativeHandle);

    public native void nativeInit(long nativeHandle, String encryptRootPath, String decryptRootPath, String rootPath, String keyPath);

    public void deleteTempDecryptDir() {
        nativeDeleteTempDecryptDir(this.mNativeHandle);
        Logger3.info(TAG, "deleteTempDecryptDir");
    }

    public void init() {
        // Passes the encrypt root, decrypt root, cache root and key path in that order, matching
        // nativeInit's parameters.
        nativeInit(this.mNativeHandle, FILE_ENCRYPT_ROOT_PATH, FILE_DECRYPT_ROOT_PATH, ROOT_PATH, KEY_PATH);
        Logger3.info(TAG, "init");
    }
}
