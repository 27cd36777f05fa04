/*
 * Draws an outgoing WeChat image row. It reuses the outgoing image row, but sizes the picture with
 * the WeChat image rule and loads it from the message item instead of from the parameters.
 * setImageContentSub ignores every argument: it sizes the view from getScaledImageSize and then
 * either shows the hidden-picture placeholder or fills the picture.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Point;

import com.tencent.wework.msg.model.MessageItem;

import unnamed.ViewUtil;

public class MessageListOutgoingWechatImageItemView extends MessageListOutgoingImageItemView {
    @Override
    public void setImageContentSub(String thumbPictureURL, int fileInt, int pictureByteLen, long pictureBytePos, long pictureByteSize, String pictureMD5, String pictureURL, String thumbPicURL, long dataOffset, byte[] pictureAeskeyA, byte[] pictureAeskeyB, byte[] fileId, byte[] fileKey, boolean isUpImage, int thumbPicByteLen, byte[] isWithMacForThumbnail, boolean thumbnailKey) {
        // The default mask is applied before sizing, so an outgoing image row always uses the
        // plain mask.
        getPictureView().setMask(getDefaultMask());

        Point size = getScaledImageSize();
        ViewUtil.setSize(getPictureView(), size.x, size.y);

        if (isPictureInvisible()) {
            invisibleHelper.show();
        } else {
            invisibleHelper.hide();
            // The image comes from the bound message item, so this row depends on bindData having
            // set it first.
            MessageListImageBaseItemView.setImageContent(getPictureView(), getMessageItem());
        }
    }

    public MessageListOutgoingWechatImageItemView(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 112;
    }

    @Override
    public Point computeImageSize(MessageItem convMsg) {
        // This result feeds getScaledImageSize, which setImageContentSub uses for the view's size.
        Point result = MessageListImageBaseItemView.getWechatImageSize(convMsg);

        return result;
    }
}
