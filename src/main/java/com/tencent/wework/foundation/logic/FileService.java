/*
 * Forwards file-transfer work for the current profile to native code: uploads and downloads over
 * the FTN and CDN paths, job queries and cancellation, local file storage and lookup, CDN rule
 * fetching, secret tokens and log or crash reports. Each public method passes the native handle
 * held through NativeHandleHolder as the first argument of a matching native method. Protobuf
 * request objects are serialized to byte arrays before crossing into native code. Copy and token
 * responses come back as bytes and are parsed into messages before the caller's callback runs.
 * Many methods call Check.ensureInMainThread first, and the FTN downloads post themselves to the
 * main thread through ThreadUtil when called from another thread.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.api.callback.IFtnDownloadCallback;
import com.tencent.wework.foundation.api.callback.IFtnProgressCallback;
import com.tencent.wework.foundation.callback.ICdnUploadCallback;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.callback.IFtnUploadCallback;
import com.tencent.wework.foundation.callback.IGetCDNRuleCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.MessageNanoWrapper;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.FtnTransmissionJob;
import com.tencent.wework.foundation.model.pb.FtnCgi;
import com.tencent.wework.foundation.model.pb.WwFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.Logger3;
import unnamed.ThreadUtil;
import unnamed.AppConfig;

public class FileService extends NativeHandleHolder
{
  /**
   * Log tag used by every Logger3 call in this class, including the ones inside the anonymous
   * callbacks.
   */
  private static String TAG = "FileService";
  
  /**
   * The handle is checked to be non-zero with Check.checkTrue before it is stored, since every
   * native call below is keyed by it.
   */
  public FileService(long nativeHandle)
  {
    Check.checkTrue(nativeHandle != 0L, "");
    this.mNativeHandle = nativeHandle;
  }
  
  /**
   * Resolves the instance again on each call through the Application singleton's current profile
   * and its service manager, so the result follows whichever profile is current at that moment.
   */
  public static FileService getService()
  {
    return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getFileService();
  }
  
  /**
   * Each native method takes the handle as its first argument, and the public wrappers always pass
   * this.mNativeHandle there.
   */
  private native void nativeAppReportCrash(long nativeHandle, String content, int type, ICommonResultCallback callback);
  
  private native void nativeAppReportLogForLoginFailure(long nativeHandle, String message);
  
  private native void nativeBigCdnFtnUploadFileOnPath(long nativeHandle, boolean flag, String path, byte[] extra, IFtnUploadCallback uploadCallback, IFtnProgressCallback progressCallback);
  
  private native void nativeCdnDownloadFileToPath(long nativeHandle, byte[] param, IFtnDownloadCallback downloadCallback, IFtnProgressCallback progressCallback);
  
  private native void nativeCdnDownloadFileToPathPlain(long nativeHandle, String fileId, String md5, String fileUrl, int type, long fileSize, String filePath, byte[] encryptKey, byte[] randomKey, byte[] sessionId, IFtnDownloadCallback downloadCallback, IFtnProgressCallback progressCallback);
  
  private native void nativeCdnUploadFileOnPath(long nativeHandle, String path, int type, ICdnUploadCallback uploadCallback, IFtnProgressCallback progressCallback);
  
  private native void nativeClearCdnRule(long nativeHandle);

  public native void nativeFtnCopyFile(long nativeHandle, byte[] data, Common_string_arrayB_Callback callback);
  
  private native String nativeFTNDownloadScaleImageFileId(long nativeHandle, String fileId, String scaleType);
  
  private native void nativeFtnDownloadFileToPath(long nativeHandle, byte[] param, IFtnDownloadCallback downloadCallback, IFtnProgressCallback progressCallback);
  
  private native void nativeFtnDownloadFileToPathPlain(long nativeHandle, String fileId, String md5, String fileUrl, boolean useWeworkFtn, long fileSize, String filePath, byte[] encryptKey, byte[] randomKey, byte[] sessionId, String checkCode, IFtnDownloadCallback downloadCallback, IFtnProgressCallback progressCallback);
  
  private native FtnTransmissionJob nativeFtnQueryDownload(long nativeHandle, String fileId);
  
  private native FtnTransmissionJob nativeFtnQueryUploadByPath(long nativeHandle, String path);
  
  private native boolean nativeFtnStopDownloadFile(long nativeHandle, String fileId);
  
  private native boolean nativeFtnStopUploadFile(long nativeHandle, String path);
  
  private native void nativeFtnUploadFileOnPath(long nativeHandle, boolean flag, String path, byte[] extra, IFtnUploadCallback uploadCallback, IFtnProgressCallback progressCallback);
  
  private native void nativeGetCdnRule(long nativeHandle, IGetCDNRuleCallback callback);
  
  private native void nativeGetSecretToken(long nativeHandle, byte[] request, ICommonPbDataCallback callback);
  
  private native String nativeGetTemporaryFilePath(long nativeHandle, String path);
  
  private native boolean nativeIsVidInConfidentialWhiteList(long nativeHandle);
  
  private native String nativeQueryFile(long nativeHandle, String key, long size, boolean flag);
  
  private native void nativeReportLog(long nativeHandle, Map<String, String> fields, int type);
  
  private native boolean nativeStoreFile(long nativeHandle, String path, String md5);
  
  private native boolean nativeStoreFileWithoutMd5(long nativeHandle, String path);
  
  public void AppReportCrash(String content, int type, ICommonResultCallback callback)
  {
    nativeAppReportCrash(this.mNativeHandle, content, type, callback);
  }
  
  public void AppReportLogForLoginFailure(String message)
  {
    nativeAppReportLogForLoginFailure(this.mNativeHandle, message);
  }
  
  /**
   * Checked against the main thread, logged, then handed straight to native code; the boolean and
   * extra bytes are passed through unchanged.
   */
  public void BigCdnFtnUploadFileOnPath(boolean flag, String path, byte[] extra, IFtnUploadCallback uploadCallback, IFtnProgressCallback progressCallback)
  {
    Check.ensureInMainThread();
    Logger3.info(TAG, "BigCdnFtnUploadFileOnPath");
    nativeBigCdnFtnUploadFileOnPath(this.mNativeHandle, flag, path, extra, uploadCallback, progressCallback);
  }
  
  /**
   * Serializes the CDN download parameters to bytes for the native call. If serialization throws,
   * the exception is swallowed and the initial zero-length array is sent instead, so the native
   * side still receives a call.
   */
  public void CdnDownloadFileToPath(WwFile.CdnDownloadParam param,
                                    IFtnDownloadCallback callback, IFtnProgressCallback progressCallback) {
    Logger3.info(TAG, "CdnDownloadFileToPath");
    byte[] arrayOfByte = new byte[0];
    try {
      arrayOfByte = MessageNano.toByteArray(param);
    } catch (Exception e) {
    }
    this.nativeCdnDownloadFileToPath(this.mNativeHandle, arrayOfByte, callback, progressCallback);
  }
  
  /**
   * Variant of the CDN download taking plain fields instead of a protobuf message. The key and
   * session arrays are passed as given; note the parameter order differs from the native method,
   * where the callbacks come last.
   */
  public void CdnDownloadFileToPath(String fileId, String md5, String fileUrl, int type, long fileSize, String filePath, IFtnDownloadCallback downloadCallback, IFtnProgressCallback progressCallback, byte[] encryptKey, byte[] randomKey, byte[] sessionId)
  {
    Logger3.info(TAG, "CdnDownloadFileToPath");
    nativeCdnDownloadFileToPathPlain(this.mNativeHandle, fileId, md5, fileUrl, type, fileSize, filePath, encryptKey, randomKey, sessionId, downloadCallback, progressCallback);
  }
  
  /**
   * No thread check is made here, unlike the FTN upload methods.
   */
  public void CdnUploadFileOnPath(String path, int type, ICdnUploadCallback uploadCallback, IFtnProgressCallback progressCallback)
  {
    Logger3.info(TAG, "CdnUploadFileOnPath");
    nativeCdnUploadFileOnPath(this.mNativeHandle, path, type, uploadCallback, progressCallback);
  }
  
  /**
   * Both CDN rule methods require the main thread before calling into native code.
   */
  public void ClearCdnRule()
  {
    Check.ensureInMainThread();
    nativeClearCdnRule(this.mNativeHandle);
  }
  
  public String FTNDownloadScaleImageFileId(String fileId, String scaleType)
  {
    return nativeFTNDownloadScaleImageFileId(this.mNativeHandle, fileId, scaleType);
  }
  
  /**
   * Serializes the request and wraps the caller's callback in a Common_string_arrayB_Callback. The
   * wrapper always forwards the native code and message; if parsing the response bytes throws
   * anything, the error is logged and the caller receives null for the response.
   */
  public void FtnCopyFile(FtnCgi.FtnCopyFileReq req, final ICommonPbParsedDataCallback<FtnCgi.FtnCopyFileRsp> callback)
  {
    nativeFtnCopyFile(mNativeHandle, MessageNano.toByteArray(req), new Common_string_arrayB_Callback()
    {
      public void onResult(int code, String message, byte[] data)
      {
        FtnCgi.FtnCopyFileRsp rsp = null;
        try
        {
          rsp = FtnCgi.FtnCopyFileRsp.parseFrom(data);
        }
        catch(Throwable t)
        {
          Logger3.error(FileService.TAG, "FtnCopyFile parse Exception. ", message, message);
          rsp = null;
        }
        callback.onResult(code, message, rsp);
      }
    });
  }
  
  /**
   * When already on the main thread the download starts synchronously; otherwise the same
   * arguments are captured as finals and the call is posted with ThreadUtil.runOnMainThread, so
   * doFtnDownloadFileToPath only runs on the main thread.
   */
  public void FtnDownloadFileToPath(final WwFile.FtnDownloadParam param,
                                    final IFtnDownloadCallback completeCallback, final IFtnProgressCallback progressCallback) {
    Check.ensureInMainThread();
    Logger3.info(TAG, "FtnDownloadFileToPath");
    if (ThreadUtil.isMainThread()) {
      doFtnDownloadFileToPath(param, completeCallback, progressCallback);
    } else {
      ThreadUtil.runOnMainThread(new Runnable() {
        public void run() {
          doFtnDownloadFileToPath(param, completeCallback, progressCallback);
        }
      });
    }
  }
  
  /**
   * Same main-thread routing as the protobuf overload, but with plain fields. The early return
   * keeps the direct call and the posted Runnable from both running.
   */
  public void FtnDownloadFileToPath(final String fileId, final String md5, final String fileUrl, final boolean useWeworkFtn, final long fileSize, final String filePath, final byte[] encrypt_key, final byte[] random_key, final byte[] session_id, final String check_code, final IFtnDownloadCallback completeCallback, final IFtnProgressCallback progressCallback)
  {
    Logger3.info(TAG, "FtnDownloadFileToPath");
    Check.ensureInMainThread();
    if (ThreadUtil.isMainThread()) {
      doFtnDownloadFileToPath(fileId, md5, fileUrl, useWeworkFtn, fileSize, filePath, encrypt_key, random_key, session_id, check_code, completeCallback, progressCallback);
      return;
    }
    ThreadUtil.runOnMainThread(new Runnable()
    {
      public void run()
      {
        FileService.this.doFtnDownloadFileToPath(fileId, md5, fileUrl, useWeworkFtn, fileSize, filePath, encrypt_key, random_key, session_id, check_code, completeCallback, progressCallback);
      }
    });
  }
  
  /**
   * Returns the native job record for a download keyed by file id; what is returned for an unknown
   * id is decided by the native side.
   */
  public FtnTransmissionJob FtnQueryDownload(String fileId)
  {
    Check.ensureInMainThread();
    return nativeFtnQueryDownload(this.mNativeHandle, fileId);
  }
  
  /**
   * Upload jobs are looked up by local path, while download jobs are looked up by file id.
   */
  public FtnTransmissionJob FtnQueryUploadByPath(String path)
  {
    Check.ensureInMainThread();
    return nativeFtnQueryUploadByPath(this.mNativeHandle, path);
  }
  
  /**
   * The boolean result comes directly from the native stop call.
   */
  public boolean FtnStopDownloadFile(String fileId)
  {
    Check.ensureInMainThread();
    return nativeFtnStopDownloadFile(this.mNativeHandle, fileId);
  }
  
  public boolean FtnStopUploadFile(String path)
  {
    Check.ensureInMainThread();
    return nativeFtnStopUploadFile(this.mNativeHandle, path);
  }
  
  /**
   * Convenience overload that supplies a zero-length extra array and delegates to the full
   * overload, which then performs the main-thread check and logs again.
   */
  public void FtnUploadFileOnPath(boolean flag, String path, IFtnUploadCallback uploadCallback, IFtnProgressCallback progressCallback)
  {
    Logger3.info(TAG, "FtnUploadFileOnPath");
    FtnUploadFileOnPath(flag, path, new byte[0], uploadCallback, progressCallback);
  }
  
  public void FtnUploadFileOnPath(boolean flag, String path, byte[] extra, IFtnUploadCallback uploadCallback, IFtnProgressCallback progressCallback)
  {
    Check.ensureInMainThread();
    Logger3.info(TAG, "FtnUploadFileOnPath");
    nativeFtnUploadFileOnPath(this.mNativeHandle, flag, path, extra, uploadCallback, progressCallback);
  }
  
  public void GetCdnRule(IGetCDNRuleCallback callback)
  {
    Check.ensureInMainThread();
    nativeGetCdnRule(this.mNativeHandle, callback);
  }
  
  /**
   * Unlike FtnCopyFile, the request is serialized through MessageNanoWrapper and only Exception is
   * caught while parsing. On a parse failure a warning is logged and the callback receives null,
   * with the native verify code and message passed through.
   */
  public void GetSecretToken(final FtnCgi.GetSecretTokenReq getSecretTokenReq, final IGetGetSecretTokenRspCallback getGetSecretTokenRspCallback) {
    nativeGetSecretToken(this.mNativeHandle, MessageNanoWrapper.toByteArray(getSecretTokenReq), new ICommonPbDataCallback() {
      public void onResult(int verify_code, String errmsg, byte[] info) {
        FtnCgi.GetSecretTokenRsp getSecretTokenRsp = null;
        try {
          getSecretTokenRsp = FtnCgi.GetSecretTokenRsp.parseFrom(info);
        } catch (Exception e) {
          Logger3.warn(TAG, "GetSecretToken parse Exception. ", errmsg, errmsg);
        }

        getGetSecretTokenRspCallback.onResult(verify_code, errmsg, getSecretTokenRsp);
      }
    });
  }
  
  /**
   * Asks native code for a temporary path for the given one. Any Throwable from the native call is
   * logged with its message, and the input path is returned unchanged as the fallback.
   */
  public String GetTemporaryFilePath(String path)
  {
    try
    {
      String str = nativeGetTemporaryFilePath(this.mNativeHandle, path);
      return str;
    }
    catch (Throwable throwable)
    {
      Logger3.errorDetail(TAG, "GetTemporaryFilePath err", throwable.getMessage());
    }
    return path;
  }
  
  /**
   * Resolves each path in order through GetTemporaryFilePath, so the result has one entry per
   * input, duplicates included, and a failed entry falls back to its own path. When WwUtil.isEmpty
   * reports the list empty, a new empty list is returned.
   */
  public ArrayList<String> GetTemporaryFilePathBatch(List<String> paths)
  {
    if (WwUtil.isEmpty(paths)) {
      return new ArrayList();
    }
    ArrayList result = new ArrayList();
    Iterator iterator = paths.iterator();
    while (iterator.hasNext()) {
      result.add(GetTemporaryFilePath((String)iterator.next()));
    }
    return result;
  }
  
  /**
   * Returns whatever string the native lookup produces for the key, size and flag.
   */
  public String QueryFile(String key, long size, boolean flag)
  {
    return nativeQueryFile(this.mNativeHandle, key, size, flag);
  }
  
  /**
   * Shorthand that passes a size of -1 and a false flag to the three-argument lookup.
   */
  public String QueryFile(String key)
  {
    return QueryFile(key, -1, false);
  }
  
  public void ReportLog(Map<String, String> fields, int type)
  {
    nativeReportLog(this.mNativeHandle, fields, type);
  }
  
  /**
   * The single-argument form uses the native store that takes no md5, rather than passing a null
   * md5 to the two-argument form.
   */
  public boolean StoreFile(String path)
  {
    return nativeStoreFileWithoutMd5(this.mNativeHandle, path);
  }
  
  public boolean StoreFile(String path, String md5)
  {
    return nativeStoreFile(this.mNativeHandle, path, md5);
  }
  
  /**
   * AppConfig.forceConfidentialWhiteList short-circuits to true without calling native code;
   * otherwise the native answer is returned.
   */
  public boolean isVidInConfidentialWhiteList()
  {
    if (AppConfig.forceConfidentialWhiteList) {
      return true;
    }
    return nativeIsVidInConfidentialWhiteList(this.mNativeHandle);
  }
  
  /**
   * Only reached from FtnDownloadFileToPath on the main thread. A serialization exception is
   * swallowed, leaving the zero-length array as the parameter bytes sent to native code.
   */
  private void doFtnDownloadFileToPath(WwFile.FtnDownloadParam ftnDownloadParam,
                                       final IFtnDownloadCallback callback,
                                       final IFtnProgressCallback progressCallback) {
    Logger3.info(TAG, "doFtnDownloadFileToPath");
    byte[] arrayOfByte = new byte[0];
    try {
      arrayOfByte = MessageNano.toByteArray(ftnDownloadParam);
    } catch (Exception e) {
    }
    this.nativeFtnDownloadFileToPath(this.mNativeHandle, arrayOfByte, callback, progressCallback);
  }
  
  /**
   * Plain-field counterpart of the protobuf download; all values, including the check code and key
   * arrays, pass through unchanged.
   */
  private void doFtnDownloadFileToPath(String fileId, String md5, String fileUrl, boolean useWeworkFtn, long fileSize, String filePath, byte[] encryptKey, byte[] randomKey, byte[] sessionId, String checkCode, final IFtnDownloadCallback downloadCallback, final IFtnProgressCallback progressCallback)
  {
    Logger3.info(TAG, "doFtnDownloadFileToPath");
    nativeFtnDownloadFileToPathPlain(this.mNativeHandle, fileId, md5, fileUrl, useWeworkFtn, fileSize, filePath, encryptKey, randomKey, sessionId, checkCode, downloadCallback, progressCallback);
  }
  
  /**
   * Callback for GetSecretToken; response is the parsed message, or null when the returned bytes
   * could not be parsed.
   */
  public static abstract interface IGetGetSecretTokenRspCallback
  {
    public abstract void onResult(int verify_code, String errmsg, FtnCgi.GetSecretTokenRsp response);
  }
}
