/*
 * Static JNI helpers for locally encrypted files: encrypt a file, find its valid encrypted path,
 * decrypt it to a temp copy, and delete such temp copies. A temp copy is recognized only by a path
 * that starts with LocalEncryptGlobalManager.FILE_DECRYPT_ROOT_PATH.
 */
package com.tencent.wework.foundation.logic;

import android.text.TextUtils;

import com.tencent.wework.common.utils.FileUtil;

import unnamed.Logger3;

public class LocalEncryptUtil {
    public static final String TAG = "LocalEncryptUtil";

    /**
     * Returns the native decrypted path, or the input unchanged when it is null, empty, or an
     * existing file under the decrypt root. A path under the decrypt root whose file is gone still
     * goes to native decryption. For example, "" returns "", and an existing temp copy returns
     * itself.
     */
    public static String decryptLocalFileToTempPath(String origin_local_path) {
        // Skip paths that are already existing decrypted temp files
        if (!TextUtils.isEmpty(origin_local_path)
                && (!origin_local_path.startsWith(LocalEncryptGlobalManager.FILE_DECRYPT_ROOT_PATH) || !FileUtil.fileExists(origin_local_path))) {
            // Timing covers only the native call, and the elapsed milliseconds are logged with
            // both paths.
            long start = System.currentTimeMillis();
            String decryptLocalPath = nativeDecryptLocalFileToTempPath(origin_local_path);
            Logger3.info(TAG, "decryptLocalFileToTempPath valid_local_encrypt_path: ", origin_local_path, " decryptLocalFileToTempPath: ", decryptLocalPath, " spacetime: ", System.currentTimeMillis() - start);
            return decryptLocalPath;
        }
        Logger3.warn(TAG, "decryptLocalFileToTempPath valid_local_encrypt_path is null or FILE_DECRYPT_ROOT_PATH ", origin_local_path);
        return origin_local_path;
    }

    public static void deleteLocalDecryptTempPath(String origin_local_path) {
        // The prefix check limits deletion to the decrypt temp tree, so any other path passed here
        // is only logged, not deleted.
        if (origin_local_path != null && origin_local_path.startsWith(LocalEncryptGlobalManager.FILE_DECRYPT_ROOT_PATH)) {
            Logger3.info(TAG, "deleteLocalDecryptTempPaths valid_local_encrypt_path: ", origin_local_path, " ret: ", FileUtil.deleteFile(origin_local_path));
        } else {
            Logger3.warn(TAG, "deleteLocalDecryptTempPath valid_local_encrypt_path is not decrypt path: ", origin_local_path);
        }
    }

    public static String getValidLocalEncryptPath(String origin_local_path) {
        return nativeGetValidLocalEncryptPath(origin_local_path);
    }

    public static String encryptLocalFile(String origin_local_path) {
        String encryptLocalPath = nativeEncryptLocalFile(origin_local_path);
        Logger3.info(TAG, "encryptLocalFile origin_local_path: ", origin_local_path, " encryptLocalPath: ", encryptLocalPath);
        return encryptLocalPath;
    }

    private static native String nativeDecryptLocalFileToTempPath(String path);

    private static native String nativeEncryptLocalFile(String path);

    private static native String nativeGetValidLocalEncryptPath(String path);
}
