/*
 * Base for file transfer services: subclasses supply the CDN and FTN download and upload
 * operations, crash reporting and the whitelist query. This class itself implements start, length
 * calculation and the encryption and decryption calls by forwarding them to native code with the
 * handle it holds. The constructor checks that the handle is non-zero. Every crypto call except
 * encryptFile first checks that it runs on the main thread.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.api.callback.IFtnDownloadCallback;
import com.tencent.wework.foundation.api.callback.IFtnProgressCallback;
import com.tencent.wework.foundation.model.pb.WwFile;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IFtnUploadCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.model.FtnTransmissionJob;

public abstract class FileService extends NativeHandleHolder {
    private static String TAG = "FileService";

    public static FileService getService() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager().getFileService();
    }

    public FileService(long nativeHandle) {
        // Check.checkTrue receives nativeHandle != 0 with an empty message; the handle is then
        // stored for every later native call.
        Check.checkTrue(nativeHandle != 0, "");
        this.mNativeHandle = nativeHandle;
    }

    /**
     * 从CDN下载文件
     */
    public abstract void CdnDownloadFileToPath(WwFile.CdnDownloadParam param,
                                               IFtnDownloadCallback callback, IFtnProgressCallback progressCallback);
    /**
     * 从FTN上下载文件
     */
    public abstract void FtnDownloadFileToPath(WwFile.FtnDownloadParam param,
                                               IFtnDownloadCallback callback, IFtnProgressCallback progressCallback);

    /**
     * 查询FTN下载任务
     */
    public abstract FtnTransmissionJob FtnQueryDownload(String path);

    /**
     * 上传文件到FTN
     */
    public abstract void FtnUploadFileOnPath(boolean sha1, String path,
                                             IFtnUploadCallback callback, IFtnProgressCallback progressCallback);

    public abstract void AppReportCrash(String text, int platform,
                                        ICommonResultCallback callback);

    public abstract boolean isVidInConfidentialWhiteList();

    public byte[] start() {
        Check.ensureInMainThread();
        // Returns whatever bytes the native start routine produces; no parsing happens in Java.
        return nativeStart(mNativeHandle);
    }

    private native byte[] nativeStart(long nativeHandle);

    public long calcCryptLen(long fileSize) {
        Check.ensureInMainThread();
        // The encrypted length is derived natively from fileSize; nothing is computed on the Java
        // side.
        return nativeCalcCryptLen(mNativeHandle, fileSize);
    }

    public void encryptWrite(byte[] wendju1, int i, byte[] wendju2, int i1, int i2) {
        Check.ensureInMainThread();
        // All five arguments pass to native unchanged, and the buffers, offsets and lengths are
        // not validated in Java.
        nativeEncryptWrite(mNativeHandle, wendju1, i, wendju2, i1, i2);
    }

    public void decryptRead(byte[] wendju1, int nOffset, byte[] wendju2, int nChunkSize, int nDataLen) {
        Check.ensureInMainThread();
        nativeDecryptRead(mNativeHandle, wendju1, nOffset, wendju2, nChunkSize, nDataLen);
    }

    public boolean decryptFile(String inPath, String outPath) {
        Check.ensureInMainThread();
        // Returns the native success flag for decrypting the file at inPath into outPath.
        return nativeDecryptFile(mNativeHandle, inPath, outPath);
    }

    private native long nativeCalcCryptLen(long nativeHandle, long fileSize);

    private native void nativeEncryptWrite(long mNativeHandle, byte[] wendju1, int i, byte[] wendju2, int i1, int i2);

    private native void nativeDecryptRead(long mNativeHandle, byte[] wendju1, int nOffset, byte[] wendju2, int nChunkSize, int nDataLen);

    private native boolean nativeDecryptFile(long nativeHandle, String inPath, String outPath);

    private native boolean nativeEncryptFile(long nativeHandle, String path, String path1);

    private native boolean nativeIsEncrypted(long nativeHandle, String path);

    public boolean encryptFile(String inPath, String outPath) {
        // Mirrors decryptFile in the other direction and returns the native success flag.
        return nativeEncryptFile(mNativeHandle, inPath, outPath);
    }


    public boolean isEncrypted(String path) {
        Check.ensureInMainThread();
        return nativeIsEncrypted(mNativeHandle, path);
    }
}
