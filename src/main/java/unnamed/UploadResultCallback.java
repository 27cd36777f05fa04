/*
 * Keeps the message id, message, contact and SendOptions given at construction. Once onResult
 * fires, it passes them, with the upload's error code and file URL, to activity.sendLinkToChat.
 */
package unnamed;

import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.trtc.TRTCVideoRoomActivity;
import com.tencent.weworklocal.foundation.callback.IUploadImageCallback;

public final class UploadResultCallback implements IUploadImageCallback {

    public final TRTCVideoRoomActivity activity;
    public final long msgId;
    public final IMsgItem msgItem;
    public final IContactItem contactItem;
    public final SendOptions listener;

    public UploadResultCallback(
        TRTCVideoRoomActivity activity,
        long msgId,
        IMsgItem msgItem,
        IContactItem contactItem,
        SendOptions listener
    ) {
        this.activity = activity;
        this.msgId = msgId;
        this.msgItem = msgItem;
        this.contactItem = contactItem;
        this.listener = listener;
    }

    @Override
    public void onResult(int errCode, String fileUrl) {
        // errCode and fileUrl are passed on without inspection, so sendLinkToChat decides what a
        // failed upload means.
        activity.sendLinkToChat(msgId, msgItem, contactItem, listener, errCode, fileUrl);
    }
}
