/*
 * Incoming image row for WeChat pictures. It keeps the parent's picture view and long-click menu,
 * but sizes the image with the WeChat size rule and hands loading to
 * MessageListImageBaseItemView.setImageContent.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Point;

import com.tencent.wework.msg.model.MessageItem;

import unnamed.ViewUtil;

public class MessageListIncomingWechatImageItemView extends MessageListIncomingImageItemView {
    @Override
    public int getType() {
        return 113;
    }

    @Override
    public Point getImageSize(MessageItem messageItem) {
        return MessageListImageBaseItemView.getWechatImageSize(messageItem);
    }

    @Override
    public void setImageContentSub(String fileId, int width, int height, long fileSize, long fileOffset, String fileName, String url, String ftnFileId, long cloudType,
            byte[] aesKey, byte[] ownerUuid, byte[] objectId, byte[] imeBuf, boolean isLoopback, int retCode, byte[] secKey, boolean needReport) {
        // Applies the mask, size and availability handling in the same order as the parent. The
        // final load takes its data from the bound message item instead of the file parameters
        // passed in.
        getPictureView().setMask(getDefaultMask());

        Point imageSize = getScaledImageSize();

        ViewUtil.setSize(getPictureView(), imageSize.x, imageSize.y);

        if (isImageUnavailable()) {
            loadingIndicator.hide();

            return;
        } else {
            loadingIndicator.show();
        }

        MessageListImageBaseItemView.setImageContent(getPictureView(), getMessageItem());
    }

    public MessageListIncomingWechatImageItemView(Context context) {
        super(context);
    }
}
