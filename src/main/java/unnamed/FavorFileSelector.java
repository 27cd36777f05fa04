/*
 * Supplies the menu item that lets a user pick a file or image message from the favorites list
 * opened by FavorSelectLauncher, and the transfer helpers that launcher chains together. create
 * wires optionsBuilder, the caller's callback and selectionLauncher into a FavorMenuItem. The
 * launcher calls resolveLocalPath first, falls back to downloadFileAsync when no local copy
 * exists, and finishes with startUpload. The download and upload helpers report through callbacks
 * rather than return values, and the upload rewrites the same MessageItem in place with the new
 * file id, key or image URL. FavorSelectParams carries the per-request options and the activity
 * reference these steps read.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;
import com.tencent.weworklocal.foundation.utils.UploadUtil;

import rx.Observer;

public class FavorFileSelector implements ListMenuItem.MenuItemFactory<FavorFileSelector.FavorSelectParams>{
    /**
     * Creates a fresh FavorSelectParams each time build is called, so the settings of one request
     * do not carry into the next.
     */
    public MenuBuilder2.BuilderFactory<FavorSelectParams> optionsBuilder = new MenuBuilder2.BuilderFactory<FavorSelectParams>() {
        @Override
        public FavorSelectParams build() {
            return new FavorSelectParams();
        }
    };

    /**
     * Gets a back reference to this selector so the launcher can call the download, upload and
     * progress helpers below.
     */
    public ResultFiller<FavorSelectParams, MessageItem> selectionLauncher = new FavorSelectLauncher(FavorFileSelector.this);

    /**
     * Fetches the item to a local path and passes that path to callback together with the helper's
     * result code. Only file and image messages are handled, and handleSelectionResult passes no
     * others.
     */
    private void downloadFile(MessageItem file, ICommonStringCallback callback) {
        if (file.isFileMessage()) {
            // The target is the decrypted-file path derived from the download manager's path for
            // this id and name, under the file and image cache directory names.
            String filePath = WwFileCrypto.getFileDecryptPath(FileDownloadManager.getInstance().getDownloadFilePath(file.getFileId(), file.getName()),FileUtil.getFileCacheName(),FileUtil.getImageCacheDirName());
            // The callback receives the code and the path whatever the code is; callers count only
            // 0 with a non-blank path as success.
            FileDownloadHelper.getInstance().download(file.getFileId(),
                    101,
                    0L,
                    filePath,
                    file.getmAesKey(),
                    null,
                    null,
                    null,
                    "",
                    StringUtil.asString(file.getMd5()),
                    new FileDownloadHelper.DownloadCallback() {
                        @Override
                        public void onDownloadCompleted(String fileId, int code) {
                            Logger2.debug("SelectFileFromFavorBuilder", "downloadWwFile onDownloadCompleted file ", code, " fileId ", fileId, " decriptPath ", filePath);
                            callback.onResult(code, filePath);
                        }

                        @Override
                        public void onDownloadProgress(String fileId, long progress, long total) {
                        }
                    });

        } else if (file.isImageMessage()) {
            // An image without a file id cannot be fetched, so the caller gets -1 with an empty
            // path at once.
            if(StringUtil.isBlank(file.getFileId())){
                callback.onResult(-1, "");
                return;
            }
            // The local path is keyed by a disk hash of the file id, the same path
            // resolveLocalPath checks, so an image downloaded once is found locally the next time.
            String cacheKey = ImageCache.hashKeyForDisk(file.getFileId());
            String imagePath = TempImageManager.instance.getTempImagePathByName(cacheKey);
            String saasFileId = BaseImageCache.buildFileIdUrl(file.getFileId(), 0);

            // The size is sent only for the file types the helper says require it; otherwise 0 is
            // passed.
            int fileType = BaseImageCache.getFileType(file.getFileId(), StringUtil.asString(file.getmAesKey()));
            long fileSize = 0L;
            if (FileDownloadHelper.isSizeRequired(fileType)) {
                fileSize = file.getFileSize();
            }
            FileDownloadHelper.getInstance().download(BaseImageCache.toFileId(saasFileId), fileType, fileSize, imagePath,
                    file.getmAesKey(), file.getFileEncryptKey(), file.getFileRandomKey(), null,
                    "", StringUtil.asString(file.getMd5()), new FileDownloadHelper.DownloadCallback() {
                        @Override
                        public void onDownloadCompleted(String fileId, int code) {
                            Logger2.debug("SelectFileFromFavorBuilder", "downloadWwFile onDownloadCompleted image ", code, " fileId ", fileId, " savePath ", imagePath);
                            callback.onResult(code, imagePath);
                        }

                        @Override
                        public void onDownloadProgress(String fileId, long progress, long total) {
                        }
                    });
        }
    }


    /**
     * Uploads the local copy and hands cb either the same MessageItem, updated to point at the
     * upload, or null on any failure.
     */
    private void uploadFile(MessageItem file, String path, ValueCallback5<MessageItem> cb) {
        if (file.isFileMessage()) {
            FileDownloadHelper.getInstance().startFtnFileUpload(101, path, new FileDownloadHelper.UploadCallback() {
                @Override
                public void onUploadCompleted(int result, String fileId, byte[] aesKey, String hash) {
                    Logger2.debug("SelectFileFromFavorBuilder", "uploadFileToSaas startFtnFileUpload ", result, fileId);
                    // Success needs both result 0 and a non-blank id; any other outcome hands null
                    // to cb.
                    if (result == 0 && !StringUtil.isBlank(fileId)) {
                        // The item is rewritten in place with the new id, the new AES key when one
                        // is returned, and content type 20, and then that same object is passed
                        // on.
                        file.setFileId(fileId);
                        if (aesKey != null) {
                            file.setAesKey(aesKey);
                        }
                        file.setContentType(20);
                        cb.onReceiveValue(file);
                    } else {
                        cb.onReceiveValue(null);
                    }
                }

                @Override
                public void onProgressChanged(int progress, int total) {

                }
            }, true);
        } else if (file.isImageMessage()) {
            UploadUtil.uploadImage(new String[]{path}, new UploadUtil.IBatchUploadImageCallback() {
                @Override
                public void onError(int err, UploadUtil.UploadImageResult[] resultList) {
                    Logger2.debug("SelectFileFromFavorBuilder", "uploadFileToSaas uploadImage onError ", err);
                    // An image upload error is reported as null, with the error code only logged.
                    cb.onReceiveValue(null);
                }

                @Override
                public void onComplete(String[] path, String[] imgUrl) {
                    Logger2.debug("SelectFileFromFavorBuilder", "uploadFileToSaas uploadImage onComplete ", WwUtil.isEmptyArray(path) ? "null" : path[0], WwUtil.isEmptyArray(imgUrl) ? "null" : imgUrl[0]);
                    // Only the first URL is used because a single path was uploaded; the file id
                    // is cleared so the item now refers to the image by URL.
                    if (!WwUtil.isEmptyArray(imgUrl)) {
                        file.updataImageUrl(imgUrl[0]);
                        file.setFileId("");
                        cb.onReceiveValue(file);
                    } else {
                        cb.onReceiveValue(null);
                    }
                }
            }, true);
        }
    }


    @Override
    public ListMenuItem<FavorSelectParams> create(ConfigCallback<FavorSelectParams> callback) {
        return new FavorMenuItem(optionsBuilder, callback, selectionLauncher);
    }

    /**
     * Does nothing, not even run, unless the activity is a SuperActivity; otherwise it hides the
     * progress indicator and posts run to the UI thread.
     */
    public final void dismissProgressAndRun(FavorSelectParams params, Runnable run) {
        if (params.activityRef.get() instanceof SuperActivity) {
            ((SuperActivity) params.activityRef.get()).dismissProgress();
            ThreadUtil.runOnUiThread(run);
        }
    }

    /**
     * A null callback makes this a silent no-op, and a null file answers -1 with an empty path;
     * otherwise the download runs in the background and answers through callback.
     */
    public final void downloadFileAsync(MessageItem file, ICommonStringCallback callback) {
        if (callback == null) {
            return;
        }
        if (file == null) {
            callback.onResult(-1, "");
            return;
        }
        ThreadUtil.runInBackground(() -> downloadFile(file, callback));
    }

    /**
     * Answers 0 with a path only when a local copy already exists, and -1 with an empty path
     * otherwise, so FavorSelectLauncher can decide whether a download is needed.
     */
    public final void resolveLocalPath(MessageItem file, ICommonStringCallback callback) {
        if (callback == null) {
            return;
        }
        if (file == null) {
            callback.onResult(-1, "");
            return;
        }
        if (file.isFileMessage()) {
            // The name and size come from the converted file content, not from the item's own name
            // that downloadFile uses.
            WwRichmessage.FileMessage fileMessage = ModelConverterUtil.covertToSaasPbFileMessage(file.getFileContent());
            FileDownloadManager.getInstance().getLocalDecryptDownloadPath(file.getFileId(), TextUtil.normalizeName(fileMessage.fileName), fileMessage.size, true).subscribe(new Observer<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // A failure to compute the path is reported the same way as a missing file.
                    callback.onResult(-1, "");
                }

                @Override
                public void onNext(String localDownloadPath) {
                    Logger2.debug("SelectFileFromFavorBuilder", "getLocalDecryptDownloadPath file ", localDownloadPath);
                    // A path is produced even when nothing was downloaded yet, so existence is
                    // checked before success is reported.
                    if (FileUtil.fileExists(localDownloadPath)) {
                        callback.onResult(0, localDownloadPath);
                    } else {
                        callback.onResult(-1, "");
                    }
                }
            });
        } else if (file.isImageMessage()) {
            // The image lookup is synchronous and uses the same hashed temp path as downloadFile.
            String cacheKey = ImageCache.hashKeyForDisk(file.getFileId());
            String imagePath = TempImageManager.instance.getTempImagePathByName(cacheKey);
            Logger2.debug("SelectFileFromFavorBuilder", "getLocalDecryptDownloadPath image ", imagePath);
            if (FileUtil.fileExists(imagePath)) {
                callback.onResult(0, imagePath);
            } else {
                callback.onResult(-1, "");
            }
        }
    }

    /**
     * A null cb makes this a silent no-op; a null file or a path with no file behind it answers cb
     * with null.
     */
    public final void startUpload(MessageItem file, String path, ValueCallback5<MessageItem> cb) {
        if (cb == null) {
            return;
        }
        if (file == null || !FileUtil.fileExists(path)) {
            Logger2.verbose("SelectFileFromFavorBuilder", "uploadFileToSaas ", path, " exist ? ", FileUtil.fileExists(path));
            cb.onReceiveValue(null);
            return;
        }
        // The size is taken from the local file before uploading, so the item passed on reports
        // the size of what was uploaded.
        file.setFileSize(FileUtil.getFileSize(path));

        // Runs the upload on a worker thread; cb is called from the upload callbacks, not from
        // here.
        ThreadUtil.runOnWorkerThread(() -> {
            uploadFile(file, path, cb);
        });

    }

    /**
     * Per-request options read by FavorSelectLauncher.fill and handleSelectionResult; the setters
     * are the AlbumSelectConfig entry points.
     */
    public static class FavorSelectParams extends MenuBuilder2<FavorSelectParams, MessageItem> implements AlbumSelectConfig<MessageItem> {
        /**
         * Starts with no activity, so fill reports error 3 until setActivityRef supplies one.
         */
        public ActivityRef<Activity> activityRef = new ActivityRef<>(null);
        /**
         * When false, the picked item is completed as it is; when true, it is copied locally and
         * re-uploaded behind a progress indicator.
         */
        public boolean needProgress;
        /**
         * null means the default filter types are used when the picker is opened.
         */
        public int[] filterTypes = null;
        /**
         * The picker is started with this code, and the result listener handles only results that
         * carry the same code.
         */
        public int requestCode = 1000;
        public int sortType = 0;
        public int pickMode = 0;
        public long timeFilter = 0L;
        public String warningText = WwUtil.getStringRes(R.string.file_size_out_of_limit_warning);
        public boolean showTabs = true;

        /**
         * Run when the favorites picker's result callback fires; it may be null.
         */
        public Runnable onFinish;

        @Override
        public void setActivityRef(ActivityRef<Activity> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public void setResult(Completion<MessageItem> completion) {
            super.setResult(completion);
        }

        @Override
        public void setWarningText(String warningText) {
            this.warningText = warningText;
        }

        @Override
        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public void setPickMode(int pickMode) {
            this.pickMode = pickMode;
        }

        @Override
        public void setNeedProgress(boolean needProgress) {
            this.needProgress = needProgress;
        }

        @Override
        public void setFilterTypes(int[] filterTypes) {
            this.filterTypes = filterTypes;
        }
    }

}
