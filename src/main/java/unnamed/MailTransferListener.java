/*
 * Listener for a file transfer: progress as a position against the total size, and a finish call
 * with an error code, a message, a key and a local path.
 */
package unnamed;

import com.tencent.wework.foundation.annotation.Export;

import org.jetbrains.annotations.Nullable;

@Export(types = {"mail", "local"})
public interface MailTransferListener {
    void onProgressChanged(@Nullable String url, int filePosition, int fileSize);

    void onDownloadFinished(@Nullable String url, int errCode, @Nullable String errMsg, @Nullable byte[] modifyKey, @Nullable String path);
}
