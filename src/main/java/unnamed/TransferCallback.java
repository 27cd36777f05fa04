/*
 * Callbacks for a transfer task's start, byte progress, error and success, each keyed by its task
 * id.
 */
package unnamed;

import java.io.File;

public interface TransferCallback {
    void onBeforeSend(String taskId);

    void onError(String taskId, Object e);

    void onProgress(String taskId, long uploadedSize, long totalSize);

    void onSuccess(String taskId, File file, String md5, Boolean isNewFile);
}
