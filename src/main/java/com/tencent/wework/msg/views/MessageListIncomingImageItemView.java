/*
 * Shows an incoming picture message. The picture view is found lazily, sized from the scaled image
 * size, and filled either by file id or straight from the file id, depending on the message's
 * content type. Clicks and long clicks on the picture both come back to this view, and a long
 * click opens the message menu. When the image is unavailable, the loading indicator is hidden and
 * nothing is loaded.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.DrawableRes2;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListIncomingImageItemView extends MessageListImageBaseItemView implements View.OnLongClickListener {
    @Override
    public int getType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.INCOMING;
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds6.incoming_image_item;
    }

    /**
     * Adds nothing to the parent's listeners.
     */
    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public boolean shouldShowPlaceholder() {
        // The placeholder is shown whenever the login user did not send this message.
        return !isSentByLoginUser();
    }

    @Override
    public Point getImageSize(MessageItem messageItem) {
        return MessageListImageBaseItemView.resolveImageSize(messageItem);
    }

    @Override
    public int getPictureInvisibleDefaultId() {
        return DrawableRes2.picture_invisible_default;
    }

    @Override
    public PhotoImageView getPictureView() {
        // The first call finds the view, attaches both listeners and sets clickable to false.
        // Later calls return the cached view, so the listeners are attached only once.
        if (pictureView == null) {
            pictureView = (PhotoImageView) getContentView().findViewById(ViewIds4.picture_view);
            pictureView.setOnClickListener(this);
            pictureView.setOnLongClickListener(this);

            setPictureClickable(false);
        }

        return pictureView;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean ret = false;

        // Only the picture view opens the menu. Any other view falls through to the parent's
        // handler, and the result is true if either one handled it.
        if (v.getId() == ViewIds4.picture_view) {
            ret = true;
            showLongClickMenu();
        }

        return ret || super.onLongClick(v);
    }

    @Override
    public void setImageContentSub(String fileId, int width, int height, long fileSize, long fileOffset, String fileName, String url, String ftnFileId, long cloudType,
            byte[] aesKey, byte[] ownerUuid, byte[] objectId, byte[] imeBuf, boolean isLoopback, int retCode, byte[] secKey, boolean needReport) {
        // Mask and size are applied before the availability check, so an unavailable image still
        // takes up its scaled size.
        getPictureView().setMask(getDefaultMask());

        final Point imageSize = getScaledImageSize();
        ViewUtil.setSize(getPictureView(), imageSize.x, imageSize.y);

        if (isImageUnavailable()) {
            loadingIndicator.hide();

            return;
        } else {
            loadingIndicator.show();
        }

        if (MessageItem.isFileIdModePic(messageItem.getContentType())) {
            // For file-id mode pictures, a non-empty file name takes priority over the file id as
            // the load key.
            String tmpFileId = TextUtils.isEmpty(fileName) ? fileId : fileName;
            // For ftn pictures, a non-empty ftn file id is preferred over that key. This call
            // passes 0 in the slot where the other branch passes 1.
            if (MessageItem.isFtnPic(messageItem.getContentType())) {
                getPictureView().setImageByFileId(PhotoImageView.SIZE_LARGE,
                        TextUtils.isEmpty(ftnFileId) ? tmpFileId : ftnFileId,
                        cloudType, aesKey, 0, ownerUuid, objectId, imeBuf, secKey, needReport);
            } else {
                getPictureView().setImageByFileId(PhotoImageView.SIZE_LARGE,
                        tmpFileId,
                        cloudType, aesKey, 1, ownerUuid, objectId, imeBuf, secKey, needReport);
            }
        } else {
            // All other content types load the picture straight from the file id.
            getPictureView().setImage(fileId, PhotoImageView.SIZE_LARGE);
        }
    }

    @Override
    public boolean isIncomingMessage() {
        return true;
    }

    public MessageListIncomingImageItemView(Context context) {
        super(context);
    }
}
