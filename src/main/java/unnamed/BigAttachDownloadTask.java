/*
 * Downloads a mail's big attachment through FileTransferService to a local path and reports the
 * outcome two ways: to a DownloadCallback listener and, if one was set, to a MailManagerDelegate.
 * start() marks the task started, notifies the listener and hands the file's id, path, name and
 * size to the service together with a result callback and a progress callback. The result callback
 * chooses between success, cancellation and failure from the error code and the aborted flag, and
 * abort() sets that flag before asking the service to stop the same fileId.
 */
package unnamed;

import com.tencent.moai.downloader.DownloadCallback;
import com.tencent.moai.downloader.DownloadTask;
import com.tencent.moai.downloader.TaskState;
import com.tencent.moai.downloader.exception.DownloadTaskError;
import com.tencent.qqmail.model.MailManagerDelegate;
import com.tencent.qqmail.model.qmdomain.MailBigAttach;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.wework.foundation.api.callback.IFtnDownloadCallback;
import com.tencent.wework.foundation.api.callback.IFtnProgressCallback;

public class BigAttachDownloadTask implements DownloadTask {
    /**
     * Identifier passed back to the listener in every notification; it defaults to 0 unless
     * setTaskId is called.
     */
    public long taskId;
    public String fileId; //文件id
    public String localPath; //保存路径
    public String fileName;
    public long fileSize;
    public long downloadedBytes; //已下载大小
    public String taskName;
    public DownloadCallback listener; //下载结果
    /**
     * Set by abort() and read inside the service's result callback, which is how a nonzero error
     * code is told apart as a cancellation; volatile so the write is visible to whichever thread
     * runs that callback.
     */
    public volatile boolean aborted = false;
    /**
     * Last computed ratio now/total from the progress callback; it keeps its old value whenever
     * total is 0.
     */
    public float progress = 0;
    /**
     * Threshold for the next progress notification to the listener, raised by 0.05 each time one
     * is sent.
     */
    public float lastNotifiedProgress = 0.f;
    public TaskState state = new TaskState();
    /** Told the outcome of a download started with download(): success with the saved file's path and the attach. */
    private MailManagerDelegate delegate;
    private MailBigAttach attach;
    /** Whether the caller shows the file once it is saved (the compose screen's preview). */
    private boolean forPreview;
    /** Whether the saved copy is to be encrypted; passed back with the success. */
    private boolean encryptCache;

    /**
     * Leaves every field at its default, so the setters must supply id, path, name and size before
     * start(); without setDelegate no delegate is told anything.
     */
    public BigAttachDownloadTask() {
    }

    /** A download whose saved copy is not encrypted. */
    public BigAttachDownloadTask(MailBigAttach attach, String savePath, boolean forPreview) {
        this(attach, savePath, forPreview, false);
    }

    /** A download of a mail's big attachment (by its transfer-server fid) to savePath. */
    public BigAttachDownloadTask(MailBigAttach attach, String savePath, boolean forPreview, boolean encryptCache) {
        this.attach = attach;
        this.fileId = attach.getFid();
        this.localPath = savePath;
        this.fileName = attach.getName();
        this.fileSize = attach.getBytes();
        this.taskName = attach.getName();
        this.forPreview = forPreview;
        this.encryptCache = encryptCache;
    }

    public void setDelegate(MailManagerDelegate delegate) {
        this.delegate = delegate;
    }

    /** Starts the download; its end goes to the delegate (then handleComplete) as well as the listener. */
    public void download() {
        start();
    }

    public void start() {
        state.setStatus(1); // 开始
        if (null != listener) {
            listener.onStart(taskId, taskName);
        }
        // The listener hears onStart before the service is called, so it sees the start before any
        // result or progress from the service.
        startDownload();
    }

    @Override
    public void abort() {
        // The flag is set before the transfer is stopped, so a nonzero result arriving afterwards
        // is reported as a cancellation rather than a failure.
        aborted = true;
        state.setStatus(6); // 取消
        listener.onAbort(taskId, taskName);
        FileTransferService.getInstance().FtnStopDownloadFile(fileId);
    }

    /**
     * 大附件下载
     *
     */
    public void startDownload() {
        FileTransferService.getInstance().FtnDownloadFileToPath(fileId, localPath, fileName, fileSize, new IFtnDownloadCallback() {
            @Override
            public void onResult(int errorCode, String fileId) {
                QMLog.f("BigAttachDownloadTask", "onResult errorCode:" + errorCode + " taskId:" + taskId + " fileId:" + fileId);
                // Zero is the only success code; on success the listener is told first, then the
                // delegate gets handleSuccess followed by handleComplete.
                if (errorCode == 0) {
                    state.setStatus(4); // 成功
                    if (null != listener) {
                        listener.onSuccess(taskId, taskName, fileName);
                    }
                    if (null != delegate) {
                        delegate.handleSuccess(localPath, attach, encryptCache);
                        delegate.handleComplete(attach);
                    }
                } else {
                    // this 点对象得取外层对象
                    if (BigAttachDownloadTask.this.aborted) {
                        // Clears the flag so a later run of the same task treats errors as
                        // failures again.
                        aborted = false;
                        state.setStatus(6); // 取消

                        if (null != listener) {
                            listener.onAbort(taskId, taskName);
                        }
                    } else {
                        // On failure the listener and the delegate each get their own
                        // DownloadTaskError with code 2, and the delegate still gets
                        // handleComplete; it is called after success and failure but not after
                        // cancellation.
                        state.setStatus(5); // 失败
                        if (null != listener) {
                            listener.onFail(taskId, taskName, new DownloadTaskError(2, "", "download error"));
                        }
                        if (null != delegate) {
                            delegate.handleError(new DownloadTaskError(2, "", "download error"));
                            delegate.handleComplete(attach);
                        }
                    }
                }
            }
        }, new IFtnProgressCallback() {
            @Override
            public void onProgress(String fileId, long now, long total) {
                QMLog.f("BigAttachDownloadTask", "onProgress fileId:" + fileId + "  total:" + total + "  now:" + now);
                setDownloadedBytes(now);
                state.setStatus(2); // 下载中
                // A progress of 0 means no nonzero ratio has been seen yet, so the notification
                // threshold starts again from 0.
                if (progress == 0) {
                    lastNotifiedProgress = 0;
                }
                if (0 != total) {
                    progress = 1.0f * now / total;
                }

                if (null != listener) {
                    // 每隔5%通知一次进度
                    if (total == 0 || progress >= lastNotifiedProgress) {
                        lastNotifiedProgress += 0.05;
                        listener.onProgress(taskId, taskName, getDownloadedBytes(), getFileSize());
                    }
                }
            }
        });
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public String getFileName() {
        return fileName;
    }

    /** The file the task saves to: its file name, which DownloadManager sets to the full path. */
    public String getFilePath() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public void setListener(DownloadCallback listener) {
        this.listener = listener;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setState(TaskState state) {
        this.state = state;
    }

    public void onReserved(String s) {

    }
}
