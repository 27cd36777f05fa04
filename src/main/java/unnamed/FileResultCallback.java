/*
 * Converts a file selector result into a video or image attachment, appends it to the configurer's
 * shared list and posts a listener update through ThreadUtil.runOnUiThread.
 */
package unnamed;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

public class FileResultCallback extends ResultCallback15<FileSelector.FileSelectResult> {

    public final FileConfigurer configurer;

    public FileResultCallback(FileConfigurer configurer) {
        this.configurer = configurer;
    }

    @Override
    public void onError(int code, Throwable error) {
        // Errors only show a toast; nothing is added.
        ToastUtil2.show(WwUtil.getString(StringRes9.pickFailedTip), 0);
    }

    @Override
    public void onComplete(FileSelector.FileSelectResult result) {
        // A null result is ignored without any feedback.
        if (result == null) {
            return;
        }
        AttachItem attachItem;
        // Videos take name, size and duration from the local copy; durationSeconds gives 0 when
        // the length cannot be read.
        if (result.isVideo == true) {
            attachItem = new VideoItemData(
                    result.localPath,
                    result.thumbPath,
                    result.sourcePath,
                    result.remoteUrl,
                    FileUtil.getFileName(result.localPath),
                    FileUtil.getFileSize(result.localPath),
                    FilePickerHelper.durationSeconds(result.localPath),
                    result.content
            );
        } else {
            // Images carry the thumbnail path with an empty byte array and an empty string, unlike
            // album images, which carry a file id or a URL.
            attachItem = new ByteImageItem(
                    result.localPath,
                    FileUtil.getFileName(result.localPath),
                    FileUtil.getFileSize(result.localPath),
                    result.thumbPath,
                    new byte[0],
                    ""
            );
        }
        configurer.list.add(attachItem);
        // The lambda runs after the add, so onResult and then onItemAdded both see the new item.
        ThreadUtil.runOnUiThread(() -> {
            configurer.listener.onResult(configurer.list);
            configurer.listener.onItemAdded(attachItem);
        });
    }
}
