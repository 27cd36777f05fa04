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
        ToastUtil2.show(WwUtil.getString(StringRes9.pickFailedTip), 0);
    }

    /**
     * A null result is ignored. Videos carry their duration, read synchronously from the file
     * here; other files become image items.
     */
    @Override
    public void onComplete(FileSelector.FileSelectResult result) {
        if (result == null) {
            return;
        }
        AttachItem attachItem;
        if (result.isVideo == true) {
            attachItem = new VideoItemData(
                    result.path,
                    result.thumbPath,
                    result.sourcePath,
                    result.remoteUrl,
                    FileUtil.getFileName(result.path),
                    FileUtil.getFileSize(result.path),
                    FilePickerHelper.durationSeconds(result.path),
                    result.content
            );
        } else {
            // The thumbnail path fills the fourth slot, with an empty key and md5. The name comes
            // from the file itself, not from a timestamp.
            attachItem = new ByteImageItem(
                    result.path,
                    FileUtil.getFileName(result.path),
                    FileUtil.getFileSize(result.path),
                    result.thumbPath,
                    new byte[0],
                    ""
            );
        }
        // The item is added before the UI post, so onResult already sees it in the list.
        configurer.list.add(attachItem);
        ThreadUtil.runOnUiThread(() -> {
            configurer.listener.onResult(configurer.list);
            configurer.listener.onItemAdded(attachItem);
        });
    }
}
