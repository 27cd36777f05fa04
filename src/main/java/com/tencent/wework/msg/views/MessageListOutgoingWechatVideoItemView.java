/*
 * Draws an outgoing WeChat video row. It keeps the outgoing video row's status, progress and click
 * handling, but replaces how the thumbnail is shown. The overriding setImageContentSub ignores its
 * arguments. It sizes the picture, applies the default mask and hands the bound message item to
 * setWechatContent.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Point;

import com.tencent.wework.msg.model.WechatVideoMessageItem;

import unnamed.ViewUtil;

public class MessageListOutgoingWechatVideoItemView extends MessageListOutgoingVideoItemView {
    public MessageListOutgoingWechatVideoItemView(Context context) {
        super(context);
    }

    @Override
    public void setImageContentSub(final String thumbnailUrl, final int width, final int height, final long duration,
                                      final long fileSize, final String fileMd5, final String downloadUrl, String uploadUrl, long tinyID,
                                      byte[] thumbnailKey, byte[] downloadKey, byte[] fileKey, byte[] encryptMac, boolean isUpImage,
                                      int thumbnailWidth, byte[] remoteExtra, boolean aesForThumbnail) {
        // This skips the parent's invisible-picture check and its choice among file-id, URL and
        // path loading.
        Point imageSize = getScaledImageSize();

        getPictureView().setMask(getDefaultMask());

        ViewUtil.setSize(getPictureView(), imageSize.x, imageSize.y);

        // The bound item must be a WechatVideoMessageItem. Any other item makes this cast throw
        // ClassCastException.
        WechatVideoMessageItem wmi = (WechatVideoMessageItem) getMessageItem();
        MessageListImageBaseItemView.setWechatContent(getPictureView(), wmi);
    }

    @Override
    public int getType() {
        return 116;
    }
}
