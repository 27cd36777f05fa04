/*
 * Turns a batch of picked media into attachments and adds each one both to a batch list and to the
 * configurer's shared list. It then posts one ImageResultRunnable to report them.
 */
package unnamed;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;

public class ImageResultCallback extends ResultCallback15<MediaPicker.MediaItem[]> {

    public final ImageConfigurer configurer;

    public ImageResultCallback(ImageConfigurer configurer) {
        this.configurer = configurer;
    }

    @Override
    public void onError(int errorCode, Throwable error) {
        ToastUtil2.show(WwUtil.getString(StringRes9.pickFailedTip), 0);
    }

    @Override
    public void onComplete(MediaPicker.MediaItem[] result) {
        // Null or empty results are dropped silently, so no listener call happens.
        if (result == null || result.length == 0) {
            return;
        }
        ArrayList<AttachItem> items = new ArrayList();
        // Image names get a running number only when several items were picked
        int offset = -1;

        if (WwUtil.arraySize(result) > 1) {
            offset = 1;
        }
        for (MediaPicker.MediaItem mediaItem : result) {
            // A non-blank remote URL marks the item as a video, whatever its file type.
            if (!StringUtils3.isNullOrBlank(mediaItem.remoteUrl)) {
                // Video names come from the local file and do not use the counter.
                VideoItemData attachItem = new VideoItemData(
                        mediaItem.localPath,
                        mediaItem.thumbPath,
                        mediaItem.sourcePath,
                        mediaItem.remoteUrl,
                        FileUtil.getFileName(mediaItem.localPath),
                        FileUtil.getFileSize(mediaItem.localPath),
                        FilePickerHelper.durationSeconds(mediaItem.localPath),
                        mediaItem.content
                );
                items.add(attachItem);
                configurer.list.add(attachItem);
            } else {
                // Unlike file selector images, these pass the picker's content and tag in place of
                // empty values.
                ByteImageItem attachItem2 = new ByteImageItem(
                        mediaItem.localPath,
                        FilePickerHelper.indexedName(FileUtil.getFileExtension(mediaItem.localPath), offset),
                        FileUtil.getFileSize(mediaItem.localPath),
                        mediaItem.thumbPath,
                        mediaItem.content,
                        mediaItem.tag
                );
                // Only images advance the counter: for a pick of image, video, image the two
                // images are numbered 1 and 2.
                offset = offset + 1;
                items.add(attachItem2);
                configurer.list.add(attachItem2);
            }
        }
        // One post covers the whole batch, after every item is already in the shared list.
        ThreadUtil.runOnUiThread(new ImageResultRunnable(this, items));
    }
}
