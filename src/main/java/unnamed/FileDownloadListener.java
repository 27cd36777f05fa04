/*
 * Download callback that carries the save path, file type and size of one request. On the final
 * result it hands them, with the task's fetcher and data callback, to
 * FileIdFetcher.notifyDownloadResult, which opens the saved file or reports the error.
 */
package unnamed;

public class FileDownloadListener implements FileDownloadHelper.DownloadCallback {
    public final FileIdDownloadTask downloadTask;
    public final String savePath;
    public final int fileType;
    public final long size;

    public FileDownloadListener(FileIdDownloadTask downloadTask, String savePath, int fileType, long size) {
        this.downloadTask = downloadTask;
        this.savePath = savePath;
        this.fileType = fileType;
        this.size = size;

    }

    @Override
    public void onDownloadResult(String gFileId, int errorCode) {
        Logger7.logFields("FileIdFetcher", "saas message image file download completely fileId ",
                gFileId, "errorCode ", errorCode, "savePath", savePath);
        FileIdFetcher.notifyDownloadResult(downloadTask.fileIdFetcher, errorCode, fileType, size, savePath,
                downloadTask.callback);
    }

    /**
     * Progress is not acted on; only the final result is forwarded.
     */
    @Override
    public void onProgress(String fileId, long downloaded, long total) {

    }
}
