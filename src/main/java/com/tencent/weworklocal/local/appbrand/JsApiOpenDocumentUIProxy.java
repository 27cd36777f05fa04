/*
 * Opens a document preview for a URI taken from the launching Intent, choosing the route by
 * scheme. wxfile paths are resolved to a local mini-program file and previewed for result, wwfile
 * URLs go to the download preview screen, and http URLs to the file preview. All work happens
 * inside onTransition, which then returns null, so the base class never starts an Intent itself.
 * The PreviewResultCallback methods let the preview code finish this activity or set
 * mPreviewX5KnownFile.
 */
package com.tencent.weworklocal.local.appbrand;

import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.plugin.appbrand.appstorage.AppBrandLocalMediaObject;
import com.tencent.mm.plugin.appbrand.appstorage.AppBrandLocalMediaObjectManager;
import com.tencent.wework.common.controller.PreviewFileParems;
import com.tencent.wework.common.utils.FileUtil;

import unnamed.ActivityStackManager2;
import unnamed.FileDownloadManager;
import unnamed.PreviewResultCallback;
import unnamed.StringUtil;
import unnamed.WwFileUtil;

public class JsApiOpenDocumentUIProxy extends ActivityTransition implements PreviewResultCallback {
    private String filenameWithExt;
    private String filename;
    /**
     * Reset just before the wwfile preview call and read right after it, so only a
     * setPreviewX5KnownFile call made during that call decides the outcome.
     */
    private boolean mPreviewX5KnownFile = false;

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setPreviewX5KnownFile(boolean previewX5KnownFile) {
        mPreviewX5KnownFile = previewX5KnownFile;
    }

    @Override
    public void onComplete(Intent intent) {
        setResult(RESULT_OK);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Intent onTransition(Intent intent) {
        // The uri extra wins and the Intent's data string is the fallback; if both are empty, null
        // is returned and the base class cancels.
        String uri = intent.getStringExtra("uri");
        if (StringUtil.isEmpty(uri)) {
            uri = intent.getDataString();
        }

        if (StringUtil.isEmpty(uri)) {
            return null;
        }

        Uri uriObject = Uri.parse(uri);
        // A null scheme becomes an empty string, which matches no branch, so the method falls
        // through to return null.
        String scheme = uriObject.getScheme() == null ? "" : uriObject.getScheme().toLowerCase();
        if (scheme.startsWith("wxfile")) {
            String appId = intent.getStringExtra("appid");
            if (StringUtil.isEmpty(appId)) {
                return null;
            }
            AppBrandLocalMediaObject mediaObject = AppBrandLocalMediaObjectManager.getItemByLocalId(appId, uri);
            if (mediaObject == null || !FileUtil.fileExists(mediaObject.fileFullPath)) {
                return null;
            }
            // A non-empty fileExt extra replaces the media object's extension; otherwise an
            // existing extension is kept and a null one is derived from the MIME type.
            String fileExt = intent.getStringExtra("fileExt");
            if (StringUtil.isEmpty(fileExt)) {
                if (mediaObject.fileExt == null) {
                    mediaObject.fileExt = FileDownloadManager.getInstance().getFileExtFromMimeType(mediaObject.mimeType);
                }
            } else {
                mediaObject.fileExt = fileExt;
            }
            filename = mediaObject.fileFullPath;
            // For a path /a/b.pdf with extension pdf, endsWith holds and the path is used as it
            // is; only a path not already ending in the extension gets it appended.
            if (mediaObject.fileExt != null && !filename.endsWith(mediaObject.fileExt)) {
                filenameWithExt = WwFileUtil.appendExt(filename, mediaObject.fileExt);
            } else {
                filenameWithExt = filename;
            }
            FileUtil.putPathCache(filename, FileUtil.getFileExtension(filenameWithExt));
            PreviewFileParems.Param param = new PreviewFileParems.Param();
            param.filePath = filename;
            param.fileExtName = mediaObject.fileExt;
            param.fromType = 11;
            // On true, this activity records success and finishes at once; on false, the null
            // return below lets the base class cancel and finish, unless the activity is already
            // finishing or has been flagged.
            if (FileDownloadManager.getInstance().previewKnownFileForResult(this, Transition_requestCode, param)) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (scheme.startsWith("wwfile")) {
            final WwFileUtil.WwFileUrl fileUrl = new WwFileUtil.WwFileUrl(uri);
            int fileTypeImageId = ActivityStackManager2.getInstance().getFileTypeImageResource(fileUrl.getFileName());
            mPreviewX5KnownFile = false;
            FileDownloadManager.getInstance().startFileDownloadPreviewActivity(this, 0L, 0L, 0L, 0L, fileTypeImageId,
                    fileUrl.getDownloadUrl(), fileUrl.getDisplayName(), fileUrl.getDisplayName(), fileUrl.getFileSize(),
                    11, null,
                    fileUrl.getFileId(), null, null, null, 0);

            // If the preview set the flag, setStartActivityForResult keeps the base onCreate from
            // finishing, so this activity stays until onActivityResult; otherwise it finishes
            // right away with RESULT_OK.
            if (mPreviewX5KnownFile) {
                setResult(RESULT_OK);
                setStartActivityForResult();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else if (scheme.startsWith("http")) {
            String fileName = uriObject.getLastPathSegment();
            ActivityStackManager2.getInstance().startFilePreview(this, fileName, uri, 0L, uri, null, false, null, false);
        }

        // For every route the base onCreate then treats null as a cancel unless the activity is
        // already finishing or flagged, so after the http route it sets RESULT_CANCELED and
        // finishes.
        return null;
    }
}
