/*
 * Glide data fetcher that loads an image by file id. loadData queues a FileIdDownloadTask on a
 * background executor, and the result comes back through notifyDownloadResult into
 * handleDownloadResult. An error code of zero opens the saved file and hands the stream to Glide,
 * keeping it so cleanup can close it. Any other code reports a load failure.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.tencent.wework.common.controller.imageloader.WwFileNotFindException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileIdFetcher implements DataFetcher<InputStream> {

    public final ImageRequest params;

    /**
     * Set when the file is opened and closed by cleanup. It is volatile so a write from the result
     * callback is seen by whichever thread calls cleanup.
     */
    private volatile InputStream stream;

    public FileIdFetcher(ImageRequest imageRequest) {
        this.params = imageRequest;

    }

    public static ImageRequest getParams(FileIdFetcher fetcher) {
        return fetcher.params;
    }

    public static void notifyDownloadResult(FileIdFetcher fetcher, int errorCode, int fileType, long size,
                                            String savePath, DataCallback callback) {
        fetcher.handleDownloadResult(errorCode, fileType, size, savePath, callback);
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        // Returns at once; the callback is reached later through notifyDownloadResult.
        TaskExecutor2.execute(new FileIdDownloadTask(this, callback));

    }

    @Override
    public void cleanup() {
        InputStream s = stream;
        // Because the field is cleared before closing, a repeated cleanup finds null and does
        // nothing. Close errors are ignored.
        stream = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    public final void handleDownloadResult(int errorCode, int fileType, long size, String savePath,
                                           DataCallback<? super InputStream> callback) {
        Logger7.log(Log.DEBUG, "FileIdFetcher", "loadImage imageWork onPostExecute download data: "
                + this.params.fileId
                + "fileType:" + fileType + "size:" + size
                + " errorCode: " + errorCode + "savePath:" + savePath);

        // Any nonzero code, positive or negative, counts as a failure and is reported together
        // with the file id.
        if (0 != errorCode) {
            callback.onLoadFailed(new WwFileNotFindException(errorCode,
                    "Failed to find file path for: " + this.params.fileId));
        } else {
            File file = new File(savePath);

            try {
                InputStream inputStream = new FileInputStream(file);
                // Kept so that cleanup can close it after Glide has consumed the data.
                stream = inputStream;
                callback.onDataReady(inputStream);
            } catch (FileNotFoundException ex) {
                callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: "
                        + this.params.fileId));
            }
        }
    }

}
