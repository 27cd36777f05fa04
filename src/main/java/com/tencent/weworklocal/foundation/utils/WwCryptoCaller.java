/*
 * Static file encryption and decryption entry points marked @CalledByNative, each delegating to
 * WwFileCrypto and logging the paths involved. DecryptFile computes a decrypted-file location from
 * the cache directory names and returns it.
 */
package com.tencent.weworklocal.foundation.utils;

import com.tencent.wework.common.utils.FileUtil;

import org.wwchromium.base.annotations.CalledByNative;

import unnamed.Logger7;
import unnamed.WwFileCrypto;

public class WwCryptoCaller {

    private static String TAG = "WwCryptoCaller";

    @CalledByNative
    private static boolean EncryptFile(final String path, final String path1) {
        Logger7.d(TAG, "CalledByNative EncryptFile " + path + ", " + path1);
        final boolean bRet = WwFileCrypto.encryptFile(path, path1);
        return bRet;
    }

    @CalledByNative
    private static String DecryptFile(String path) {
        final String filepath = WwFileCrypto.getFileDecryptPath(path, FileUtil.getFileCacheName(), FileUtil.getImageCacheDirName(), "cps_video", "tempimagecache", "voicemsg");

        Logger7.d(TAG, "CalledByNative DecryptFile " + path + ", " + filepath);

        // Decrypts only when the computed path differs from the input; if they are equal, the
        // input path is returned as is. The result of decryptFile is not checked.
        if (!path.equals(filepath)) {
            WwFileCrypto.decryptFile(path, filepath);
        }

        return filepath;
    }
}
