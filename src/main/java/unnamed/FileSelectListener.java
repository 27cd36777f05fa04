/*
 * Handles taps on attachment items. Taps on files go to the selection callback with the adapter's
 * paths, encryption packs and a selected index. So do taps on chat messages that can be previewed,
 * when previewOnClick is set. Other chat messages open a download preview: the item is stored as
 * pendingItem and a result listener is registered first. If the preview then reports the file
 * deleted, the item is removed and the new count reported.
 */
package unnamed;

import android.content.Intent;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.ImageEncryptPack;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.FileDownloadPreviewActivity_EditResult;
import com.tencent.wework.msg.api.IMsgItem;

public class FileSelectListener extends FileSelectAdapter.ItemClickListener
{
    /**
     * Registered on the activity only while a preview is open.
     */
    public ActivityResultListener resultCallback;
    /**
     * The item whose preview is open, or null when none is.
     */
    public FileSelectAdapter.MessageItem pendingItem;
    public final FileSelectHelper2 helper;
    public final CountCallback countCallback;
    public final SuperActivity activity;
    public final SelectionCallback selectionCallback;
    
    public FileSelectListener(final FileSelectHelper2 helper, final CountCallback count, final SuperActivity activity, final SelectionCallback selectionCallback) {
        this.resultCallback = new PreviewResultCallback();
        this.pendingItem = null;
        this.helper = helper;
        this.countCallback = count;
        this.activity = activity;
        this.selectionCallback = selectionCallback;
    }
    
    @Override
    public void onFileClick(final FileSelectAdapter.FileItem item, final int position) {
        final String[] paths = FileSelectHelper2.getAdapter(this.helper).getPaths();
        final ImageEncryptPack[] packs = FileSelectHelper2.getAdapter(this.helper).getEncryptPacks();
        // Nothing is reported when there are no paths or no callback.
        if (paths != null && paths.length != 0 && this.selectionCallback != null) {
            this.selectionCallback.onSelected(paths, packs, FileSelectHelper2.getAdapter(this.helper).getSelectedIndex(position));
        }
    }
    
    @Override
    public void onMessageClick(final FileSelectAdapter.MessageItem item, final int position) {
        if (item == null || item.item == null) {
            return;
        }
        // Previewable messages skip the download preview when previewOnClick is set, and the
        // method returns here even without a callback.
        if (FileSelectAdapter.previewOnClick && item.canPreview()) {
            if (this.selectionCallback != null) {
                this.selectionCallback.onSelected(FileSelectHelper2.getAdapter(this.helper).getPaths(), FileSelectHelper2.getAdapter(this.helper).getEncryptPacks(), FileSelectHelper2.getAdapter(this.helper).getSelectedIndex(position));
            }
            return;
        }
        // A second tap before the first preview returns is only logged, and pendingItem is then
        // overwritten by the newer item.
        if (this.pendingItem != null) {
            Logger3.warn("PhotoLinearAdapterHelper", "onMessageItemClick target not null, double click?");
        }
        this.pendingItem = item;
        final IMsgItem msg = item.item;
        int fileResId = msg.getFileTypeImageId();
        final WwRichmessage.FileMessage content = msg.getFileContent();
        final String fileName = (content != null) ? StringUtil.normalize(content.fileName) : null;
        final long fileSize = msg.getFileSize();
        final String fileId = msg.getFileId();
        final byte[] aesKey = msg.getmAesKey();
        final int encryptType = msg.getContentType();
        // When the message has no file-type image, one is chosen from the file name, which is null
        // if the message has no file content.
        if (fileResId == 0) {
            fileResId = ActivityStackManager2.getInstance().getFileTypeImageResource(fileName);
        }
        // Registered before the preview opens, so a listener is already in place when the result
        // arrives.
        this.activity.addActivityCallbacks(this.resultCallback);
        // The final 1000 is the request code that PreviewResultCallback checks.
        FileDownloadManager.getInstance().openPreview_FileDownloadPreviewActivity(this.activity, msg.getConversationId(), msg.getId(), msg.getRemoteId(), msg.getSubId(), fileResId, fileName, fileSize, msg.getFileEncryptSize(), fileId, 13, aesKey, encryptType, msg.getFileEncryptKey(), msg.getFileRandomKey(), msg.getFileSessionId(), content, 0, false, false, false, 1000);
    }

    public class PreviewResultCallback implements ActivityResultListener
    {
        @Override
        public boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {
            // 1000 is the request code used when opening the preview
            if (requestCode != 1000) {
                // Returning false leaves other request codes to other listeners.
                return false;
            }
            try {
                // -1 is Activity.RESULT_OK; only an OK result whose edit result is marked deleted
                // removes the pending item.
                if (-1 == resultCode) {
                    final FileDownloadPreviewActivity_EditResult result = (FileDownloadPreviewActivity_EditResult)data.getParcelableExtra("result_key_edit_result");
                    if (result != null && result.deleted) {
                        FileSelectHelper2.getAdapter(FileSelectListener.this.helper).removeItem(FileSelectListener.this.pendingItem);
                        FileSelectListener.this.countCallback.onResult(FileSelectHelper2.getAdapter(FileSelectListener.this.helper).getSelectedCount());
                    }
                }
            }
            catch (Exception ex) {}
            finally {
                // Runs for every result with code 1000, so the listener does not stay registered
                // and the next tap starts without the double-tap warning.
                FileSelectListener.this.activity.removeActivityCallbacks(this);
                FileSelectListener.this.pendingItem = null;
            }
            return true;
        }
    }
}
