/*
 * Incoming video row for WeChat videos. It keeps the parent's views and binding, but always shows
 * the play icon and sizes the thumbnail, and it loads the thumbnail only when the item is not
 * cross-network limited.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.tencent.wework.msg.model.WechatVideoMessageItem;

import unnamed.ViewUtil;

public class MessageListIncomingWechatVideoItemView extends MessageListIncomingVideoItemView {
    @Override
    public int getType() {
        return 117;
    }

    @Override
    public void setImageContentSub(String fileId, int width, int height, long fileSize, long fileOffset, String fileName, String url, String ftnFileId, long cloudType,
            byte[] aesKey, byte[] ownerUuid, byte[] objectId, byte[] imeBuf, boolean isLoopback, int retCode, byte[] secKey, boolean needReport) {
        // The play icon is shown before any check, so it stays visible even when no thumbnail is
        // loaded, unlike in the parent.
        playIconView.setVisibility(View.VISIBLE);

        Point imageSize = getScaledImageSize();

        getPictureView().setMask(getDefaultMask());
        ViewUtil.setSize(getPictureView(), imageSize.x, imageSize.y);

        // The bound item is cast to WechatVideoMessageItem, so this row must only be bound to
        // items of that type.
        WechatVideoMessageItem wechatVideoMessageItem = (WechatVideoMessageItem) getMessageItem();

        // A cross-network limited video hides the loading indicator and loads nothing. Otherwise
        // the thumbnail is loaded through setWechatContent.
        if (wechatVideoMessageItem.isCrossNetworkLimited()) {
            loadingIndicator.hide();
        } else {
            loadingIndicator.show();
            MessageListImageBaseItemView.setWechatContent(getPictureView(), wechatVideoMessageItem);
        }
    }

    public MessageListIncomingWechatVideoItemView(Context context) {
        super(context);
    }
}
