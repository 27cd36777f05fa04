/*
 * Turns the message chosen in the album into an attachment, appends it to the configurer's shared
 * list and posts the listener calls through AlbumItemRunnable.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.api.IMsgItem;

public class AlbumResultCallback extends ResultCallback15<IMsgItem> {

    public final AlbumConfigurer configurer;

    public AlbumResultCallback(AlbumConfigurer configurer) {
        this.configurer = configurer;
    }

    @Override
    public void onError(int errorCode, Throwable error) {
        // A failed pick only shows a toast; the list and the listener are left alone.
        ToastUtil2.show(WwUtil.getString(StringRes9.pickFailedTip), 0);
    }

    @Override
    public void onComplete(IMsgItem item) {
        // A null message is dropped with no toast and no listener call.
        if (item == null) {
            return;
        }
        AttachItem attachItem;
        // Anything that is not an image message becomes a cloud file item built from the whole
        // message.
        if (!item.isImageMessage()) {
            attachItem = new CloudFileItemData(item);
        } else if (!StringUtils3.isEmpty(item.getFileId())) {
            attachItem = new ByteImageItem(
                    "",
                    FilePickerHelper.timestampName(item.getExtName()),
                    item.getFileSize(),
                    item.getFileId().getBytes(),
                    item.getmAesKey(),
                    StringUtils3.nullToEmpty(item.getMd5())
            );
        } else {
            // Without a file id, the image falls back to its URL, with an empty byte array and an
            // empty string in place of key and MD5.
            attachItem = new ByteImageItem(
                    "",
                    FilePickerHelper.timestampName(item.getExtName()),
                    item.getFileSize(),
                    item.getUrl(),
                    new byte[0],
                    ""
            );
        }
        // The item is appended before the UI call is posted, so onResult already sees it in the
        // list.
        configurer.list.add(attachItem);
        ThreadUtil.runOnUiThread(new AlbumItemRunnable(this, attachItem));
    }
}
