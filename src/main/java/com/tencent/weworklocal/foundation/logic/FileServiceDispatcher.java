/*
 * Implements the abstract file operations of the local FileService by delegating each one to the
 * cloud-side FileService of the other package. That service is fetched through getSaasService on
 * every call. The crypto methods are inherited and still use this object's own native handle.
 * Small lambdas adapt callbacks between the two packages' interfaces. FtnQueryDownload converts
 * the returned job into the local FtnTransmissionJob type.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.api.callback.IFtnDownloadCallback;
import com.tencent.wework.foundation.api.callback.IFtnProgressCallback;
import com.tencent.wework.foundation.model.pb.WwFile;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IFtnUploadCallback;
import com.tencent.weworklocal.foundation.model.FtnTransmissionJob;
import com.tencent.weworklocal.foundation.model.ModelConverterUtilExtensionsKt;

import unnamed.Logger3;

public class FileServiceDispatcher extends FileService {
    private static final String TAG = "FileServiceDispatcher";

    /**
     * Looked up again on every call. Any Throwable during lookup is logged and yields null.
     */
    private static com.tencent.wework.foundation.logic.FileService getSaasService() {
        com.tencent.wework.foundation.logic.FileService service = null;
        try {
            service = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager()
                    .GetCurrentProfile().getServiceManager().getFileService();
        } catch (Throwable e) {
            Logger3.s(TAG, "getSaasService failed", e);
        }
        return service;
    }

    public FileServiceDispatcher(long nativeHandle) {
        // The handle goes to the base class, which checks it is non-zero; only the inherited
        // crypto methods use it.
        super(nativeHandle);
    }

    @Override
    public void CdnDownloadFileToPath(WwFile.CdnDownloadParam param,
                                      IFtnDownloadCallback callback, IFtnProgressCallback progressCallback) {
        getSaasService().CdnDownloadFileToPath(param, callback, progressCallback);
    }

    @Override
    public void FtnDownloadFileToPath(WwFile.FtnDownloadParam param, IFtnDownloadCallback callback, IFtnProgressCallback progressCallback) {
        getSaasService().FtnDownloadFileToPath(param, callback, progressCallback);
    }

    @Override
    public FtnTransmissionJob FtnQueryDownload(String path) {
        // The cloud job is converted into the local model by an extension function, afresh on each
        // query.
        return ModelConverterUtilExtensionsKt.convertToLocalFtnTransmissionJob(getSaasService().FtnQueryDownload(path));
    }

    @Override
    public void FtnUploadFileOnPath(boolean sha1, String path, IFtnUploadCallback callback, IFtnProgressCallback progressCallback) {
        // The cloud service's result (code, file id, key, md5) is handed on as it is. A null
        // callback drops the result, but the upload still runs.
        getSaasService().FtnUploadFileOnPath(sha1, path, (resultCode, cookie, aesKey, descrption) -> {
            if (callback == null) return;
            callback.onResult(resultCode, cookie, aesKey, descrption);
        }, progressCallback);
    }

    @Override
    public void AppReportCrash(String text, int platform, ICommonResultCallback callback) {
        // The crash-report result code is passed on unchanged; with a null callback the report
        // call still happens and the result is dropped.
        getSaasService().AppReportCrash(text, platform, resultCode -> {
            if (callback == null) return;
            callback.onResult(resultCode);
        });
    }

    @Override
    public boolean isVidInConfidentialWhiteList() {
        // The answer comes straight from the cloud service on each call; nothing is cached here.
        return getSaasService().isVidInConfidentialWhiteList();
    }
}
