/*
 * Manages a list of attachments picked for sending, held in a FileSelectAdapter. Tapping the add
 * entry runs a callback that checks the limit and then offers a menu of sources: camera, media
 * picker and, when a feature flag is off, a pick from chat. Each source's result is appended to
 * the adapter's items, rebound on the main thread and reported through the count callback. Item
 * taps go to a FileSelectListener, which reaches the adapter through the static getAdapter
 * accessor. getMessageBytes turns the final list into serialized protocol messages.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.menu.views.DialogListMenuAdapter;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.List;

public class FileSelectHelper2
{
    /**
     * Holds the attached items; the pickers, the click listener and getMessageBytes all read or
     * change the list through it.
     */
    public FileSelectAdapter adapter;
    /**
     * The add callback, kept so notifySelectionChanged can run the same flow again.
     */
    public FileSelectAdapter.AddItemCallback listener;

    /**
     * The limit is applied after both callbacks are set; that order works because onAdd reads the
     * limit only when it runs.
     */
    public FileSelectHelper2(final SuperActivity activity, final int limit, final boolean progress, final SelectionCallback selectionCallback, final CountCallback countCallback) {
        this.adapter = new FileSelectAdapter(true, progress ? 3 : 1);
        this.adapter.setAddCallback(this.listener = new FileSelectAdapter.AddItemCallback() {
            @Override
            public void onAdd() {
                // Read once per add; the media picker below uses it to work out how much room is
                // left.
                final int selectedCount = adapter.getSelectedCount();
                // At or over the limit no menu opens, and a dialog that cannot be cancelled shows
                // the limit in its title; with limit 9 and 9 selected, the dialog appears.
                if (selectedCount >= adapter.getLimit()) {
                    BaseDialogUtil.showNonCancelableDialog(activity, null, WwUtil.getFormattedString(ResIds.alertTitleRes, adapter.getLimit()), WwUtil.getStringById(ResIds.alertMessageRes), null, null);
                    return;
                }
                final DialogListMenuAdapter builder = ContextMenus.newDialogAdapter();
                builder.addItem(ContextMenus.cameraPhotoMenu, new ConfigCallback<CameraPhotoPicker.CameraPickerOptions>() {
                    @Override
                    public void configure(final CameraPhotoPicker.CameraPickerOptions c_) {
                        c_.setResult(new ResultCallback15<CameraPhotoPicker.PhotoResult>() {
                            @Override
                            public void onComplete(final CameraPhotoPicker.PhotoResult result) {
                                // A cancelled capture yields null and leaves the list unchanged.
                                if (result == null) {
                                    return;
                                }
                                final List<AttachItem> items = adapter.getItems();
                                // Camera files are identified by md5, with name and size read from
                                // the result's url.
                                items.add(new FileSelectAdapter.FileItem(result.md5, FileUtil.getFileName(result.url), FileUtil.getFileSize(result.url)));
                                // Rebinding and the count update are posted to the main thread
                                // because the picker result is not assumed to arrive there.
                                ThreadUtil.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.bindData(items);
                                        countCallback.onResult(items.size());
                                    }
                                });
                            }
                        });
                        // The photo is taken uncompressed; the picker is shown only after its
                        // result handler and activity are set.
                        c_.compress = false;
                        c_.activityRef = new ActivityRef<>(activity);
                        c_.show();
                    }
                });
                builder.addItem(ContextMenus.mediaPickerMenu, new ConfigCallback<MediaPicker.PickOptions>() {
                    @Override
                    public void configure(final MediaPicker.PickOptions c_) {
                        c_.setResult(new ResultCallback15<MediaPicker.MediaItem[]>() {
                            @Override
                            public void onComplete(final MediaPicker.MediaItem[] items) {
                                // Null or empty selections add nothing.
                                if (items == null || items.length == 0) {
                                    return;
                                }
                                final List<AttachItem> items2 = adapter.getItems();
                                // Each picked item keeps its thumbnail, local path, content and
                                // tag, so one pick can add several items.
                                for (final MediaPicker.MediaItem mediaItem : items) {
                                    items2.add(new FileSelectAdapter.FileItem(mediaItem.thumbPath, FileUtil.getFileName(mediaItem.localPath), mediaItem.localPath, mediaItem.content, mediaItem.tag, FileUtil.getFileSize(mediaItem.localPath)));
                                }
                                ThreadUtil.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.bindData(items2);
                                        countCallback.onResult(items2.size());
                                    }
                                });
                            }
                        });
                        c_.activityRef = new ActivityRef<>(activity);
                        c_.showPicker = true;
                        c_.retryOnFail = false;
                        // Caps the pick at the room left: limit 9 with 4 already selected allows 5
                        // more.
                        c_.maxCount = adapter.getLimit() - selectedCount;
                        c_.showProgress = true;
                        c_.show();
                    }
                });
                // Picking from chat is offered only when this flag is off.
                if (!FeatureFlags2.isEnabled()) {
                    builder.addItem(ContextMenus.chatPickItem, new ConfigCallback<AlbumSelectConfig>() {
                        @Override
                        public void configure(final AlbumSelectConfig c_) {
                            c_.setResult(new ResultCallback15<IMsgItem>() {
                                @Override
                                public void onComplete(final IMsgItem item) {
                                    if (item == null) {
                                        return;
                                    }
                                    final List<AttachItem> items = adapter.getItems();
                                    // Chat picks are stored as MessageItem wrapping the chosen
                                    // message, so getMessageBytes forwards that message instead of
                                    // building a file message.
                                    items.add(new FileSelectAdapter.MessageItem(item));
                                    ThreadUtil.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.bindData(items);
                                            countCallback.onResult(items.size());
                                        }
                                    });
                                }
                            });
                            c_.setActivityRef(new ActivityRef<>(activity));
                            c_.setPickMode(1);
                            c_.setFilterTypes(new int[] {
                                8, 20, 48, 49, 221, 7, 15
                            });
                            c_.show();
                        }
                    });
                }
                // A menu with one entry or none is dismissed instead of shown.
                if (builder.getItemCount() <= 1) {
                    builder.dismiss();
                }
                else {
                    builder.show(activity);
                }
            }
        });
        // The listener gets this helper rather than the adapter and reaches the adapter through
        // getAdapter.
        this.adapter.setItemClickListener(new FileSelectListener(this, countCallback, activity, selectionCallback));
        this.adapter.setLimit(limit);
    }

    /**
     * Static accessor through which FileSelectListener and its result callback reach the adapter.
     */
    public static FileSelectAdapter getAdapter(FileSelectHelper2 helper) {
        return helper.adapter;
    }
    
    public void setData(final List<AttachItem> val) {
        this.adapter.bindData(val);
    }
    
    /**
     * Builds one serialized protocol message per item. The array has one slot per item, but items
     * of neither kind are skipped without advancing the index, so their slots remain null at the
     * end.
     */
    public byte[][] getMessageBytes() {
        final byte[][] result = new byte[this.adapter.getItems().size()][];
        int index = 0;
        for (final AttachItem item : this.adapter.getItems()) {
            if (item instanceof FileSelectAdapter.FileItem) {
                final FileSelectAdapter.FileItem fileItem = (FileSelectAdapter.FileItem)item;
                final WwRichmessage.FileMessage fileMessage = new WwRichmessage.FileMessage();
                // Null names and urls become empty byte arrays; String.getBytes uses the platform
                // default charset.
                fileMessage.fileName = ((fileItem.fileName != null) ? fileItem.fileName.getBytes() : new byte[0]);
                fileMessage.url = ((fileItem.url != null) ? fileItem.url.getBytes() : new byte[0]);
                fileMessage.size = fileItem.size;
                final WwMessage.Message message = new WwMessage.Message();
                message.content = MessageNano.toByteArray(fileMessage);
                // The FileMessage bytes go into a generic message tagged with content type 7,
                // which is then wrapped and converted by ConversationService.
                message.contentType = 7;
                final Message msg = Message.NewMessage();
                msg.setInfo(message);
                final byte[] left = ConversationService.getService().convertToProtocolMessage(msg);
                result[index++] = left;
            }
            else {
                if (!(item instanceof FileSelectAdapter.MessageItem)) {
                    continue;
                }
                // Chat items already hold a full message, so that message is converted directly.
                result[index++] = ConversationService.getService().convertToProtocolMessage(((FileSelectAdapter.MessageItem)item).item.getOriginalMessage());
            }
        }
        return result;
    }

    public List<AttachItem> getItems() {
        return adapter.getItems();
    }

    /**
     * Reruns the add flow, including the limit check and the source menu.
     */
    public void notifySelectionChanged() {
        if (this.listener != null) {
            this.listener.onAdd();
        }
    }
    
    public void attachTo(final RecyclerView recyclerView) {
        recyclerView.setAdapter(this.adapter);
        // Starts the list empty after attaching, whatever data was bound before.
        this.adapter.setItems(new AttachItem[0]);
    }
    
    public void setPaths(final List<String> paths) {
        this.adapter.setPaths(paths);
    }
}
