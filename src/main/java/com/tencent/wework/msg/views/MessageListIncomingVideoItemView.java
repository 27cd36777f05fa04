/*
 * Shows an incoming video message as a thumbnail with a play icon, file size and duration. The
 * duration, size and progress views are found lazily and cached in public fields; the play icon is
 * found in the constructor. bindData fills in size and duration, and setImageContentSub sizes the
 * thumbnail and loads it by file id, by URL or through a bare file-id call. Which path it takes
 * depends on the content type and on whether fileId is an HTTP URL. A long click on the thumbnail
 * opens the message menu.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.views.DownloadProgressBar;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.DrawableRes2;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.VoipManager;

public class MessageListIncomingVideoItemView extends MessageListVideoBaseItemView implements View.OnLongClickListener {

    /**
     * Found once in the constructor. setImageContentSub uses it without a null check, so it relies
     * on this lookup having succeeded.
     */
    public ImageView playIconView = null;
    /**
     * Filled on first use by getProgressBar.
     */
    public DownloadProgressBar progressBar = null;
    public TextView sizeTextView = null;
    public TextView durationTextView = null;

    @Override
    public boolean onLongClick(View v) {
        boolean ret = false;

        // Only the thumbnail opens the menu. Any other view falls through to the parent's handler,
        // and the result is true if either one handled it.
        if (v.getId() == ViewIds4.picture_view) {
            ret = true;
            showLongClickMenu();
        }

        return ret || super.onLongClick(v);
    }

    /**
     * Looks the view up on first use and caches it. If the lookup returns null, the next call
     * tries again.
     */
    private TextView getDurationTV() {
        if (durationTextView == null) {
            durationTextView = (TextView) findViewById(ViewIds4.video_duration);
        }

        return durationTextView;
    }

    private DownloadProgressBar getProgressBar() {
        if (progressBar == null) {
            progressBar = (DownloadProgressBar) findViewById(ViewIds4.download_progress);
        }

        return progressBar;
    }

    private TextView getSizeTextView() {
        if (sizeTextView == null) {
            sizeTextView = (TextView) findViewById(ViewIds4.file_size);
        }

        return sizeTextView;
    }

    @Override
    public int getType() {
        return 11;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.INCOMING;
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds6.incoming_video_item;
    }

    @Override
    public boolean isIncomingMessage() {
        return true;
    }

    @Override
    public boolean shouldShowPlaceholder() {
        // The placeholder is shown when the message is unavailable or when VoipManager says an
        // exception should interrupt an outgoing call. The context is cast to Activity, so this
        // view must be hosted in an Activity.
        return isMessageUnavailable() || VoipManager.getInstance().shouldExceptionInterruptOutCall((Activity) getContext());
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
        // The first call finds the view, attaches both listeners and passes true to
        // setPictureClickable, where the incoming image row passes false.
        if (pictureView == null) {
            pictureView = (PhotoImageView) getContentView().findViewById(ViewIds4.picture_view);
            pictureView.setOnLongClickListener(this);
            pictureView.setOnClickListener(this);

            setPictureClickable(true);
        }

        return pictureView;
    }

    public MessageListIncomingVideoItemView(Context context) {
        super(context);

        playIconView = (ImageView) findViewById(ViewIds4.play_icon);
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);

        setFileSizeDesc(messageItem.getFileSizeDesc());
        setVideoDuration(messageItem.getVideoDurationDesc());
    }

    public void setFileSizeDesc(String sizeDesc) {
        // A null description leaves the previous size text in place, while an empty string clears
        // it.
        if (sizeDesc != null) {
            getSizeTextView().setText(sizeDesc);
        }
    }

    @Override
    public void setImageContentSub(String fileId, int width, int height, long fileSize, long fileOffset, String fileName, String url, String ftnFileId, long cloudType,
            byte[] aesKey, byte[] ownerUuid, byte[] objectId, byte[] imeBuf, boolean isLoopback, int retCode, byte[] secKey, boolean needReport) {
        Point imageSize = getScaledImageSize();

        // Mask and size are applied before the availability check, so an unavailable video keeps
        // its size while both the play icon and the loading indicator are hidden.
        getPictureView().setMask(getDefaultMask());
        ViewUtil.setSize(getPictureView(), imageSize.x, imageSize.y);

        if (isImageUnavailable()) {
            playIconView.setVisibility(View.GONE);
            loadingIndicator.hide();

            return;
        } else {
            playIconView.setVisibility(View.VISIBLE);
            loadingIndicator.show();
        }

        // File-id mode thumbnails load by the ftn file id for ftn content and by the file name
        // otherwise, with 0 or 1 in the matching argument slot.
        if (MessageItem.isFileIdModeVideoThumbnailPic(messageItem.getContentType())) {
            if (MessageItem.isFtnVideoThumbnailPic(messageItem.getContentType())) {
                getPictureView().setImageByFileId(PhotoImageView.PLACEHOLDER_RES,
                        ftnFileId,
                        cloudType, aesKey, 0, ownerUuid, objectId, imeBuf, secKey, needReport);
            } else {
                getPictureView().setImageByFileId(PhotoImageView.PLACEHOLDER_RES,
                        fileName,
                        cloudType, aesKey, 1, ownerUuid, objectId, imeBuf, secKey, needReport);
            }
        } else {
            // Any other thumbnail loads from fileId as a URL when it is an HTTP URL. Otherwise it
            // loads by file id with a zero cloud type, an empty key and null ids.
            if (StringUtils3.isHttpUrl(fileId)) {
                getPictureView().setImage(fileId, PhotoImageView.PLACEHOLDER_RES);
            } else {
                getPictureView().setImageByFileId(fileId, 0L, new byte[0], 0, null, null, null);
            }
        }
    }

    public void setVideoDuration(String durationDesc) {
        // Unlike setFileSizeDesc, there is no null check here; the value goes straight to the text
        // view.
        getDurationTV().setText(durationDesc);
    }
}
