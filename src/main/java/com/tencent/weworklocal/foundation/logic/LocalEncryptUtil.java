/*
 * Static helpers for locally encrypted files. Encrypting and decrypting to a temporary path are
 * handed to the LocalEncryptUtil class in com.tencent.wework.foundation.logic.
 * getValidLocalEncryptPath calls native code here and logs both the input and the path it returns.
 * deleteLocalDecryptTempPath removes a decrypted copy from disk.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.weworklocal.foundation.common.Check;

import unnamed.Logger3;

public class LocalEncryptUtil {

    public static final String TAG = "LocalEncryptUtil";

    private static native String nativeEncryptLocalFile(String originPath);
    private static native String nativeDecryptLocalFileToTempPath(String encryptPath);
    private native static String nativeGetValidLocalEncryptPath(String localPath);

    public static String encryptLocalFile(String originPath) {
        return com.tencent.wework.foundation.logic.LocalEncryptUtil.encryptLocalFile(originPath);
    }

    public static String decryptLocalFileToTempPath(String encryptPath) {
        return com.tencent.wework.foundation.logic.LocalEncryptUtil.decryptLocalFileToTempPath(encryptPath);
    }

    public static void deleteLocalDecryptTempPath(String validLocalEncryptPath) {
        // Only a non-null path whose text starts with
        // LocalEncryptGlobalManager.FILE_DECRYPT_ROOT_PATH is deleted; null or any other path is
        // logged as an error and left on disk. The delete result is only logged, never returned to
        // the caller.
        if ((validLocalEncryptPath != null ) && (validLocalEncryptPath.startsWith(LocalEncryptGlobalManager.FILE_DECRYPT_ROOT_PATH))) {
            Logger3.h(TAG, "deleteLocalDecryptTempPaths valid_local_encrypt_path: ",
                    validLocalEncryptPath, " ret: ", FileUtil.deleteFile(validLocalEncryptPath));
        } else {
            Logger3.E(TAG, "deleteLocalDecryptTempPath valid_local_encrypt_path is not decrypt path: ",
                    validLocalEncryptPath);
        }
    }

    public static String getValidLocalEncryptPath(String originLocalPath) {
        Check.ensureInMainThread();
        String validLocalEncryptPath  = nativeGetValidLocalEncryptPath(originLocalPath);
        Logger3.h(TAG, "getValidLocalEncryptPath origin_local_path: ", originLocalPath,
                " validLocalEncryptPath: ", validLocalEncryptPath);
        return validLocalEncryptPath;
    }

}
