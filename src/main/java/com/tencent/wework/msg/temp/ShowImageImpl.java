/*
 * Exposes the IShowImage image-viewer operations by forwarding each call to the shared
 * MessageManager instance, looked up again on every call, so this class holds no state. One method
 * builds a viewer intent from a parameter object, and four convert a particular source (file ids,
 * web URLs, file messages, video messages) into ShowImageData lists, passing their int arguments
 * through unchanged.
 */
package com.tencent.wework.msg.temp;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IShowImage;

import java.util.List;

import unnamed.MessageManager;
import unnamed.ShowImageData;
import unnamed.ShowImageParam;

public class ShowImageImpl implements IShowImage {
    @Override // com.tencent.wework.msg.api.IShowImage
    public Intent obtainIntentByParam(Context context, ShowImageParam showImageParam) {
        // Returns the intent without starting it; the caller decides how to launch it.
        return MessageManager.getInstance().obtainIntentByParam(context, showImageParam);
    }

    @Override // com.tencent.wework.msg.api.IShowImage
    public List<ShowImageData> convertFileIdToShowImageData(List<String> list, int i, int i2, int i3) {
        // File ids take three int options, while web URLs take two and videos take one; all are
        // passed through without checks.
        return MessageManager.getInstance().convertFileIdToShowImageData(list, i, i2, i3);
    }

    @Override // com.tencent.wework.msg.api.IShowImage
    public List<ShowImageData> convertWebUrlToShowImageData(List<String> list, int i, int i2) {
        return MessageManager.getInstance().convertWebUrlToShowImageData(list, i, i2);
    }

    @Override // com.tencent.wework.msg.api.IShowImage
    public List<ShowImageData> convertFileMessageToShowImageData(List<WwRichmessage.FileMessage> list, int i, int i2, int i3) {
        return MessageManager.getInstance().convertFileMessageToShowImageData(list, i, i2, i3);
    }

    @Override // com.tencent.wework.msg.api.IShowImage
    public List<ShowImageData> convertVideoToShowImageData(List<WwRichmessage.VideoMessage> list, int i) {
        return MessageManager.getInstance().convertVideoToShowImageData(list, i);
    }
}
