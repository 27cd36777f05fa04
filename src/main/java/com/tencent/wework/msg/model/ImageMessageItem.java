/*
 * Image message whose entity is a FileMessage. A refresh hands the entity to generateImageContent
 * and sets a fixed image summary. Forwarding packs the file id and its key, session and size
 * fields into a ResourceKey, falling back to the URL when the id or AES key is missing.
 */
package com.tencent.wework.msg.model;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.tencent.mm.sdk.platformtools.Log;
import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IImageMessageItem;

import unnamed.ContentResult;
import unnamed.H5Context;
import unnamed.ResourceIds11;

public class ImageMessageItem
        extends MessageItem<WwRichmessage.FileMessage>
        implements IImageMessageItem {
    @Override
    public ContentResult doRefreshContent() {
        ContentResult result = new ContentResult();
        generateImageContent(getMessageEntity());
        result.setSummary(WwUtil.getString(ResourceIds11.chat_message_image));
        return result;
    }

    @Override
    public ResourceKey getForwardSummary() {
        ResourceKey key = new ResourceKey();
        key.mMessageType = getContentType();
        key.mValue = getFileId();
        key.mAesKey = getmAesKey();

        key.mEncryptKey = getFileEncryptKey();
        key.mRandomKey = getFileRandomKey();
        key.mSessionId = getFileSessionId();
        key.mSize = getFileEncryptSize();
        // When the file id is empty, or the AES key is null or zero-length, the value becomes the
        // URL; the key fields stay as copied. For example, an id with an empty AES key still
        // forwards by URL.
        if (TextUtils.isEmpty(key.mValue) || key.mAesKey == null || key.mAesKey.length == 0) {
            key.mValue = getUrl();
        }
        return key;
    }

    @Override
    public MessageNano parseMessage(byte[] data) {
        WwRichmessage.FileMessage file = null;
        try {
            file = WwRichmessage.FileMessage.parseFrom(data);
        } catch (Exception e) {
            Log.w("ImageMessageItem", "parseMessage", e);
        }
        return file;
    }

    @Override
    public String getH5RepresentString(H5Context mContext, int index) {
        // Delegates to the image H5 helper with the caller's position index.
        return getImageMessageH5Str(index);
    }

    @Override
    public int getViewType(boolean outgoing) {
        return outgoing ? 1 : 6;
    }

}
