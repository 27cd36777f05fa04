/*
 * Draws an outgoing video message row in a chat list: a thumbnail sized to the message, plus size,
 * duration, upload-progress and compress-progress indicators that change with the send status.
 * bindData fills the text fields and then refreshes the content. setStatus switches which
 * indicators show. While a message is uploading, setStatus registers the row for upload events,
 * and onTPFEvent turns those events into a progress fraction for the progress bar. The child views
 * are looked up lazily and cached in public fields, so the first getter call after the layout is
 * inflated does the findViewById.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.DownloadProgressBar;
import com.tencent.wework.common.views.MessageCommonStateView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.model.Message;

import unnamed.DrawableRes2;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.Logger7;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.TPFEventListener;
import unnamed.ViewIds4;
import unnamed.ViewTagHelper;
import unnamed.ViewUtil;
import unnamed.VoipManager;

public class MessageListOutgoingVideoItemView extends MessageListVideoBaseItemView
        implements View.OnLongClickListener, TPFEventListener {
    /**
     * These cached child views start null. Each getter fills its field on first use with
     * findViewById.
     */
    public DownloadProgressBar progressBar = null;
    public TextView sizeTextView = null;
    public TextView durationTextView = null;
    public ImageView overlapImageView = null;
    public ProgressBar compressProgressBar;

    /**
     * Fraction of the upload already sent, from 0 to 1. setStatus reapplies it when a row
     * re-enters the uploading state.
     */
    public float progress = 0.0f;

    /**
     * Sizes the thumbnail first, so the view keeps its bubble dimensions even when the picture is
     * hidden. It then picks a loading path from the content type and the form of thumbnailUrl.
     */
    @Override
    public void setImageContentSub(final String thumbnailUrl, final int width, final int height, final long duration,
            final long fileSize, final String fileMd5, final String downloadUrl, String uploadUrl, long tinyID,
            byte[] thumbnailKey, byte[] downloadKey, byte[] fileKey, byte[] encryptMac, boolean isUpImage,
            int thumbnailWidth, byte[] remoteExtra, boolean aesForThumbnail) {
        final PhotoImageView pictureView = getPictureView();
        pictureView.setOnLongClickListener(this);
        pictureView.setOnClickListener(this);

        // 首先设置View大小
        Point imageSize = getScaledImageSize();
        ViewUtil.setSize(pictureView, imageSize.x, imageSize.y);

        // A hidden picture shows only the placeholder and returns early, without hiding the
        // overlap icon's content or loading any thumbnail.
        if (isPictureInvisible()) {
            getVideoContentView().setOverlapShow(false);
            invisibleHelper.show();
            return ;
        }

        getVideoContentView().setOverlapShow(true);
        invisibleHelper.hide();

        // In file-id mode, fileMd5 goes in as the id, uploadUrl as the fallback URL and tinyID as
        // the size.
        if (MessageItem.isFileIdModeVideoThumbnailPic(messageItem.getContentType())) {
            setThumbnailImage(pictureView, fileMd5, uploadUrl, tinyID, thumbnailKey, downloadKey, fileKey, encryptMac,
                            remoteExtra, aesForThumbnail);
        } else if (StringUtils3.isHttpUrl(thumbnailUrl) || FileUtil.isAbsolutePath(thumbnailUrl)) {
            // A local absolute path is loaded with size -1. An http URL asks for the medium size.
            pictureView.setImage(thumbnailUrl, FileUtil.isAbsolutePath(thumbnailUrl) ? -1 : PhotoImageView.SIZE_MEDIUM);
            ViewTagHelper.tagViewIfFileExists(pictureView, thumbnailUrl, getMessageItem().getLocalId());
        } else {
            // Anything that is neither an http URL nor an absolute path is treated as a file id,
            // with zero size, an empty key and no extra keys.
            pictureView.setImageByFileId(thumbnailUrl, 0L, new byte[0], 0, null, null, null);
        }
        Logger7.log("OutgoingVideoItemView", "setImageContent", imageSize.x, imageSize.y,
                pictureView.getWidth(), pictureView.getHeight());
    }

    public MessageListOutgoingVideoItemView(Context context) {
        super(context);

        getOverlapImageView().setVisibility(VISIBLE);
    }

    /**
     * Each lazy getter returns the cached view, looking it up under the whole row only the first
     * time.
     */
    private TextView getDurationTV() {
        if (this.durationTextView == null) {
            this.durationTextView = (TextView) findViewById(ViewIds4.msg_video_duration);
        }
        return this.durationTextView;
    }

    private DownloadProgressBar getProgressBar() {
        if (this.progressBar == null) {
            this.progressBar = (DownloadProgressBar) findViewById(ViewIds4.msg_video_progress);
        }
        return this.progressBar;
    }

    private TextView getSizeTextView() {
        if (this.sizeTextView == null) {
            this.sizeTextView = (TextView) findViewById(ViewIds4.msg_video_size);
        }
        return this.sizeTextView;
    }

    public MessageListVideoContentView videoContentView = null;
    private MessageListVideoContentView getVideoContentView(){
        if(videoContentView == null) {
            this.videoContentView = (MessageListVideoContentView) findViewById(ViewIds4.msg_video_content);
        }
        return  videoContentView;
    }


    /**
     * The file size and duration texts must be set before updateContentView, which redraws the
     * content with them.
     */
    @Override
    public void bindData(ConversationItem convItem, MessageItem msgItem) {
        super.bindData(convItem, msgItem);

        // A null size description leaves the previous text in place, but a null duration is passed
        // straight to setText.
        setFileSizeDesc(msgItem.getFileSizeDesc());
        setVideoDuration(msgItem.getVideoDurationDesc());


        updateContentView();
    }

    /**
     * Only a long press on the picture opens the menu and consumes the event. Other views get
     * false, so their default long-click handling still runs.
     */
    @Override
    public boolean onLongClick(View v) {
        boolean retValue = false;

        if (v.getId() == ViewIds4.msg_pic) {
            showLongClickMenu();

            retValue = true;
        }

        return retValue;
    }

    @Override
    public int getType() {
        return 10;
    }

    @Override
    public int getContentResourceId() {
        return ResourceIds.videoContentId;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds6.msg_outgoing_video_item;
    }

    public void setFileSizeDesc(final String filesize) {
        if (filesize != null) {
            getSizeTextView().setText(filesize);
        }
    }

    public void setVideoDuration(final String duration) {
        getDurationTV().setText(duration);
    }

    @Override
    public int getPictureInvisibleDefaultId() {
        return DrawableRes2.msg_video_invisible_default;
    }

    public static final String uploadTopics[] = { "topic_message_list_video_upload" };

    /**
     * Hides the shared state view first. Only the send-failed branch brings it back, as a
     * clickable retry state.
     */
    @Override
    public void setStatus(int status) {
        super.setStatus(status);

        ViewUtil.setGone(getCommonStateView(false));

        Log.d("OutgoingVideoItemView", "setStatus, mMessageStatus: " + sendStatus + ", status: " + status);
        switch (sendStatus) {
        // uploading
        case 1: {
            // Registering here is what lets onTPFEvent receive this row's upload progress. The
            // sent and failed branches unregister it again.
            WwUtil.getTpfCenter().register(this, uploadTopics);

            getProgressBar().setVisibility(VISIBLE);
            getPictureView().setMask(getSendingMask());
            // Reapplies the stored fraction, so a recycled or rebound row shows the last known
            // progress instead of zero.
            getProgressBar().setProgress(progress);
            getSizeTextView().setVisibility(VISIBLE);
            getSizeTextView().setVisibility(GONE);
            getOverlapImageView().setVisibility(VISIBLE);
            getCompressProgressBar().setVisibility(GONE);
            
            break;
        }
        // sent
        case 2: {
            WwUtil.getTpfCenter().unregister(uploadTopics, this);


            getProgressBar().setVisibility(GONE);
            getPictureView().setMask(getDefaultMask());
            getSizeTextView().setVisibility(GONE);
            getOverlapImageView().setVisibility(VISIBLE);
            getCompressProgressBar().setVisibility(GONE);

            break;
        }
        // send failed
        case 3: {
            this.getCommonStateView(true).setOnClickListener(this);
            this.getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SEND_FAILED);

            WwUtil.getTpfCenter().unregister(uploadTopics, this);

            getProgressBar().setVisibility(GONE);
            getPictureView().setMask(getDefaultMask());
            getOverlapImageView().setVisibility(VISIBLE);
            getCompressProgressBar().setVisibility(GONE);
            
            break;
        }

        // compressing
        case 6: {
            getProgressBar().setVisibility(GONE);
            getPictureView().setMask(getDefaultMask());
            getSizeTextView().setVisibility(GONE);
            getOverlapImageView().setVisibility(GONE);
            getCompressProgressBar().setVisibility(VISIBLE);
            break;
        }

        // Any other status only restores the default mask and overlap icon. It does not touch the
        // upload or size indicators.
        default: {
            getPictureView().setMask(getDefaultMask());
            getOverlapImageView().setVisibility(VISIBLE);
            getCompressProgressBar().setVisibility(GONE);
        }
        }
    }

    @Override
    public Point computeImageSize(MessageItem convMsg) {
        Point result = MessageListImageBaseItemView.resolveImageSize(convMsg);

        return result;
    }

    public ProgressBar getCompressProgressBar() {
        if(this.compressProgressBar == null) {
            this.compressProgressBar = (ProgressBar) findViewById(ViewIds4.msg_video_compress_progress);
        }
        return this.compressProgressBar;
    }

    public ImageView getOverlapImageView() {
        if(this.overlapImageView == null) {
            this.overlapImageView = (ImageView) findViewById(ViewIds4.msg_video_overlap);
        }
        return this.overlapImageView;
    }

    /**
     * Resolved inside the bubble rather than the whole row. The first lookup also wires the click
     * handlers, enables the clicked mask and marks the picture as ready.
     */
    @Override
    public PhotoImageView getPictureView() {
        if (this.pictureView == null) {
            this.pictureView = (PhotoImageView) getBubbleView().findViewById(ViewIds4.msg_pic);
            this.pictureView.setOnLongClickListener(this);
            this.pictureView.setOnClickListener(this);
            this.pictureView.setDefaultClickedMask(true);
            setPictureReady(true);
        }
        return this.pictureView;
    }

    /**
     * Every registered row receives every event on the topic. So the row filters on the topic
     * name, the event code 101 and a match between the message's local id and its own.
     */
    @Override
    public void onTPFEvent(String jobId, int event, int currentLen, int totalLen, Object local) {
        super.onTPFEvent(jobId, event, currentLen, totalLen, local);
        if (TextUtils.equals(jobId, "topic_message_list_video_upload")) {
            if (event == 101) {
                Message localMsg = (Message) local;
                if (messageLocalId == localMsg.getInfo().id) {
                    // Example: currentLen 512 and totalLen 2048 give progress 0.25. With totalLen
                    // 0, float division yields NaN or Infinity rather than throwing.
                    progress = (float) currentLen / (float) totalLen;
                    getProgressBar().setProgress(progress);
                }
            }
        }
    }

    @Override
    public boolean shouldBlockPlay() {
        // Assumes the row's context is an Activity. Any other context makes this cast throw
        // ClassCastException.
        return isPlayDisabled() || VoipManager.getInstance().shouldExceptionInterruptOutCall((Activity) getContext());
    }

    /**
     * Chooses the thumbnail source from the content type. That source is either url, marked as not
     * a file id, or wimURL, marked as a file id.
     */
    public final void setThumbnailImage(PhotoImageView picView, String wimURL, String url, long size, byte[] thumbnailKey, byte[] downloadKey, byte[] fileKey, byte[] encryptMac, byte[] remoteExtra, boolean aesForThumbnail) {
        String thumbnailUrl;
        boolean isFileIdFlag;
        if (MessageItem.isFtnVideoThumbnailPic(messageItem.getContentType())) {
            thumbnailUrl = url;
            isFileIdFlag = false;
        } else {
            thumbnailUrl = wimURL;
            isFileIdFlag = true;
        }
        ImageRequest request = null;
        // If the view already has a drawable tagged for this message, it only issues a request
        // through ImageLoader with the same keys. It does not reset the view's image.
        if (picView.getDrawable() != null && ViewTagHelper.isViewTagged(picView, getMessageItem().getLocalId())) {
            ImageRequest.Builder builder = new ImageRequest.Builder();
            builder.setUrl(thumbnailUrl);
            builder.setSize(size);
            builder.setThumbnailKey(thumbnailKey);
            builder.setDownloadKey(downloadKey);
            builder.setFileKey(fileKey);
            builder.setEncryptMac(encryptMac);
            builder.setRemoteExtra(remoteExtra);
            builder.setFileIdFlag(isFileIdFlag ? 1 : 0);
            builder.setAesForThumbnail(aesForThumbnail);
            request = builder.build();
            ImageLoader.getInstance().loadDrawable(picView.getContext(), request, null);
        } else {
            // When no thumbnail id exists but url is an http link, the image is loaded from url
            // and file-id loading is skipped.
            if (TextUtils.isEmpty(thumbnailUrl) && !TextUtils.isEmpty(url) && StringUtils3.isHttpUrl(url)) {
                // 该消息没有缩略图的id,只有原始图的id
                picView.setImage(url, PhotoImageView.DEFAULT_RES, true, true, remoteExtra, null, null);
                return;
            }
            picView.setImageByFileId(PhotoImageView.SIZE_MEDIUM, thumbnailUrl, size, thumbnailKey, isFileIdFlag ? 1 : 0, downloadKey, fileKey, encryptMac, remoteExtra, aesForThumbnail);
        }
    }
}
