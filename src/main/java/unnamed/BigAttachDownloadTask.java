package unnamed;

import com.tencent.moai.downloader.DownloadCallback;
import com.tencent.moai.downloader.DownloadTask;
import com.tencent.moai.downloader.TaskState;
import com.tencent.moai.downloader.exception.DownloadTaskError;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.wework.foundation.api.callback.IFtnDownloadCallback;
import com.tencent.wework.foundation.api.callback.IFtnProgressCallback;

/**
 * Runs one file-transfer download and reports it to the listener, with status codes 1 start, 2
 * downloading, 4 success, 5 fail and 6 cancel.
 */
public class BigAttachDownloadTask implements DownloadTask {
    public long taskId;
    public String fileId; //文件id
    public String localPath; //保存路径
    public String fileName;
    public long fileSize;
    public long downloadedBytes; //已下载大小
    public String taskName;
    public DownloadCallback listener; //下载结果
    /**
     * Volatile so that the flag set by abort() is visible to the result callback if that runs on
     * another thread.
     */
    public volatile boolean aborted = false;
    public float progress = 0;
    public float lastNotifiedProgress = 0.f;
    public TaskState state = new TaskState();

    public void start() {
        state.setStatus(1); // 开始
        if (null != listener) {
            listener.onStart(taskId, taskName);
        }
        startDownload();
    }

    @Override
    public void abort() {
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
                if (errorCode == 0) {
                    state.setStatus(4); // 成功
                    if (null != listener) {
                        listener.onSuccess(taskId, taskName, fileName);
                    }
                } else {
                    // this 点对象得取外层对象
                    if (BigAttachDownloadTask.this.aborted) {
                        // The flag is cleared so that a later failed download of this task reports
                        // as a failure again.
                        aborted = false;
                        state.setStatus(6); // 取消

                        if (null != listener) {
                            listener.onAbort(taskId, taskName);
                        }
                    } else {
                        state.setStatus(5); // 失败
                        if (null != listener) {
                            listener.onFail(taskId, taskName, new DownloadTaskError(2, "", "download error"));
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
                // Progress is still 0 only before any non-zero ratio, so the notify threshold
                // starts over from 0.
                if (progress == 0) {
                    lastNotifiedProgress = 0;
                }
                // A zero total leaves progress unchanged, which avoids dividing by zero.
                if (0 != total) {
                    progress = 1.0f * now / total;
                }

                if (null != listener) {
                    // 每隔5%通知一次进度
                    if (total == 0 || progress >= lastNotifiedProgress) {
                        // The threshold rises by one 5% step per notification, however far
                        // progress has jumped.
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
