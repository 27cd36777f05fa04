/*
 * Works out, once at class load, where encrypted files, temporary decrypted copies and the key
 * file live, and passes those paths to native code through init. The encrypt and decrypt
 * directories are the cache path with a suffix appended directly, with no separator added. So a
 * cache path of "/cache/" gives "/cache/encrypt" and "/cache/.declocal". The key file sits under
 * the files directory. deleteTempDecryptDir asks native code to remove the temporary decrypt
 * directory.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.Logger3;

public class LocalEncryptGlobalManager extends NativeHandleHolder {

    public static final String TAG = "LocalEncryptGlobalManager";

    public static String ROOT_PATH;
    public static String FILE_ENCRYPT_ROOT_PATH;
    /**
     * LocalEncryptUtil.deleteLocalDecryptTempPath only deletes paths whose text starts with this
     * value, so changing it changes which files that method may delete.
     */
    public static String FILE_DECRYPT_ROOT_PATH;
    public static String KEY_PATH;

    static {
        ROOT_PATH = FileUtil.getAppCachePath(null);

        FILE_ENCRYPT_ROOT_PATH = ROOT_PATH + "encrypt";
        FILE_DECRYPT_ROOT_PATH = ROOT_PATH + ".declocal";

        KEY_PATH = FileUtil.getFilesDirPath() + "/local_encrypt_key.dat";
    }

    public LocalEncryptGlobalManager(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    private LocalEncryptGlobalManager mLocalEncryptGlobalManager = null;

    public void init() {
        Check.ensureInMainThread();
        nativeInit(mNativeHandle, FILE_ENCRYPT_ROOT_PATH, FILE_DECRYPT_ROOT_PATH, ROOT_PATH, KEY_PATH);
        Logger3.h(TAG, "init");
    }

    public void deleteTempDecryptDir() {
        Check.ensureInMainThread();
        nativeDeleteTempDecryptDir(mNativeHandle);
        Logger3.h(TAG, "deleteTempDecryptDir");
    }

    public native void nativeInit(
            long nativeHandle,
            String file_root_encrypt_path,
            String file_root_decrypt_path,
            String cache_root_path,
            String local_encrypt_key_path);

    public native void nativeDeleteTempDecryptDir(long nativeHandle);
}
