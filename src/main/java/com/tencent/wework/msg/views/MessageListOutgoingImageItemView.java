/*
 * Renders an outgoing image message and shows its send state over the picture. setImageContentSub
 * sizes the picture view and picks between a file-id load and a path load, skipping a reload when
 * the view is already tagged with this message's image. While the send status is 1, setStatus
 * shows a sending overlay, registers for mock progress events and starts MockProgressManager for
 * the message, and onTPFEvent writes the percentage into progressText. Any other status restores
 * the default mask, hides the overlay and unregisters.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.MessageCommonStateView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.DrawableRes2;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.Logger7;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.TPFEventListener;
import unnamed.ViewIds4;
import unnamed.ViewTagHelper;
import unnamed.ViewUtil;
import unnamed.MockProgressManager;

public class MessageListOutgoingImageItemView extends MessageListImageBaseItemView
        implements View.OnLongClickListener, TPFEventListener {
    /**
     * Topic registered in setStatus; onTPFEvent matches the same literal, so both must change
     * together.
     */
    public static final String[] mockProgressTopics = {"event_topic_mock_progress"};
    /**
     * Both views are looked up lazily in setStatus and kept afterwards; onTPFEvent can only write
     * to progressText after that lookup, because registration for progress events happens later in
     * the same call.
     */
    public TextView progressText = null;
    public View sendingView = null;

    public MessageListOutgoingImageItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.outgoingLayout;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.outgoingImageItem;
    }

    @Override
    public boolean canPreviewPicture() {
        return !isPreviewDisabled();
    }

    @Override
    public int getPictureInvisibleDefaultId() {
        return DrawableRes2.pictureInvisibleDefault;
    }

    @Override
    public PhotoImageView getPictureView() {
        // The picture view is found and wired once: clicks go to this view's onClick, long clicks
        // to onLongClick, and the mask is refreshed with false.
        if (this.pictureView == null) {
            this.pictureView = (PhotoImageView) this.getContentView().findViewById(ViewIds4.messagePicture);
            this.pictureView.setOnClickListener(this);
            this.pictureView.setOnLongClickListener(this);
            this.pictureView.setDefaultClickedMask(true);
            this.refreshPictureMask(false);
        }
        return this.pictureView;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        this.checkMessageLimit();
    }

    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        // Long presses on the picture or its container open the operation menu and are consumed;
        // any other view returns false so its default handling runs.
        if (id == ViewIds4.messagePicture || id == ViewIds4.pictureContainer) {
            showOperationMenu();
            return true;
        }
        return false;
    }

    @Override
    public void onTPFEvent(String key, int eventType, int errorCode, int errorCode2, Object obj) {
        super.onTPFEvent(key, eventType, errorCode, errorCode2, obj);
        if (TextUtils.equals(key, "event_topic_mock_progress")) {
            switch (eventType) {
                case 100: {
                    // The manager's progress is a fraction scaled to percent and truncated, for
                    // example 0.456 becomes 45; a value of 0 or below leaves the previous text in
                    // place.
                    int progress = (int) (MockProgressManager.getInstance().getProgress(this.messageLocalId) * 100.0f);
                    if (progress > 0) {
                        this.progressText.setText(WwUtil.formatString(ResourceIds11.sendingProgress, Integer.valueOf(progress)));
                        break;
                    } else {
                        break;
                    }
                }
            }
        }
    }

    /**
     * A view counts as already showing this message's image only when it has a drawable and
     * carries this message's local id as its tag, which tagViewIfFileExists sets in
     * setImageContentSub.
     */
    public final boolean isImageLoadedLocally(ImageView imageView) {
        return imageView.getDrawable() != null && ViewTagHelper.isViewTagged(imageView, getMessageItem().getLocalId());
    }

    public final void setFileIdImage(PhotoImageView pictureView, String imagePath, String fileId, long fileSize, byte[] aesKey, byte[] md5, byte[] fileIv, byte[] forwardMd5, byte[] forwardAesKey, boolean hasOriginalCheckBox) {
        String url;
        int type;
        // FTN pictures prefer fileId and fall back to imagePath when fileId is empty, with type 0;
        // any other picture uses imagePath with type 1.
        if (MessageItem.isFtnPic(this.messageItem.getContentType())) {
            if (TextUtils.isEmpty(fileId)) {
                url = imagePath;
            } else {
                url = fileId;
            }
            type = 0;
        } else {
            url = imagePath;
            type = 1;
        }
        // When the view already shows this image, the request goes to ImageLoader with no callback
        // and the view's drawable is not replaced here; otherwise the view itself loads the
        // original size by file id.
        if (isImageLoadedLocally(pictureView)) {
            ImageRequest.Builder builder = new ImageRequest.Builder();
            builder.setUrl(url);
            builder.setFileSize(fileSize);
            builder.setAesKey(aesKey);
            builder.setMd5(md5);
            builder.setFileIv(fileIv);
            builder.setForwardMd5(forwardMd5);
            builder.setForwardAesKey(forwardAesKey);
            builder.setType(type);
            builder.setHasOriginalCheckBox(hasOriginalCheckBox);
            ImageRequest req = builder.build();
            ImageLoader.getInstance().loadDrawable(pictureView.getContext(), req, null);
            return;
        }
        pictureView.setImageByFileId(PhotoImageView.SIZE_ORIGINAL, url, fileSize, aesKey, type, md5, fileIv, forwardMd5, forwardAesKey, hasOriginalCheckBox);
    }

    @Override
    public void setImageContentSub(String path, int width, int height, long size, long aid, String urlWithSize, String bigUrl, String gifUrl, long fileSize, byte[] aesKey, byte[] md5, byte[] fileIv, byte[] forwardMd5, boolean type, int sourceType, byte[] forwardAesKey, boolean hasOriginalCheckBox) {
        PhotoImageView pictureView = getPictureView();
        getPictureView().setMask(getDefaultMask());
        Point size2 = getScaledImageSize();
        ViewUtil.setSize(pictureView, size2.x, size2.y);
        // Hidden content gets picture state tag 0 and the loading placeholder, and no image is
        // requested.
        if (isContentHidden()) {
            pictureView.setTag(ViewIds4.pictureStateTag, 0);
            this.loadingHelper.show();
            return;
        }
        this.loadingHelper.hide();
        // File-id mode applies when either urlWithSize or gifUrl is non-empty; they are passed on
        // as imagePath and fileId respectively.
        if (MessageItem.isFileIdModePic(this.messageItem.getContentType()) && (!TextUtils.isEmpty(urlWithSize) || !TextUtils.isEmpty(gifUrl))) {
            setFileIdImage(pictureView, urlWithSize, gifUrl, fileSize, aesKey, md5, fileIv, forwardMd5, forwardAesKey, hasOriginalCheckBox);
        } else {
            // Absolute paths are always set again with size -1 and re-tagged. A non-absolute path
            // uses the original size and is set only if the view doesn't already show this
            // message's image; otherwise it is just preloaded. For example, an already tagged view
            // with a non-absolute path skips setImage entirely.
            int thumbSize = FileUtil.isAbsolutePath(path) ? -1 : PhotoImageView.SIZE_ORIGINAL;
            if (FileUtil.isAbsolutePath(path) || !isImageLoadedLocally(pictureView)) {
                pictureView.setImage(path, thumbSize);
                ViewTagHelper.tagViewIfFileExists(pictureView, path, getMessageItem().getLocalId());
            } else {
                ImageLoader.getInstance().preloadDrawable(pictureView.getContext(), path, null);
            }
        }
        Logger7.info("MessageListOutgoingImageItemView", "setImageContent", size2.x, size2.y, pictureView.getWidth(), pictureView.getHeight(), path);
    }

    @Override
    public void setStatus(int status) {
        boolean needShowProgress = false;
        super.setStatus(status);
        // The state view is hidden first, so for status 1 and other values it stays hidden, and
        // only status 3 sets it to send failed and makes it clickable.
        ViewUtil.setGone(getCommonStateView(false));
        switch (this.sendStatus) {
            case 1:
                needShowProgress = true;
                break;
            case 3:
                getCommonStateView(true).setState(MessageCommonStateView.CommonState.COMMON_STATE_SEND_FAILED);
                getCommonStateView(true).setOnClickListener(this);
                break;
        }
        if (this.progressText == null) {
            this.progressText = (TextView) findViewById(ViewIds4.sendingProgressText);
        }
        if (this.sendingView == null) {
            this.sendingView = findViewById(ViewIds4.sendingProgressLayout);
        }
        // Status 1 starts mock progress with imageUrl for this message and listens for its events;
        // the other path undoes the sending mask, overlay and registration.
        if (needShowProgress) {
            ViewUtil.setVisible(this.sendingView);
            getPictureView().setMask(getSendingMask());
            WwUtil.getEventCenter().register(this, mockProgressTopics);
            MockProgressManager.getInstance().start(this.messageLocalId, this.imageUrl);
            return;
        }
        getPictureView().setMask(getDefaultMask());
        ViewUtil.setGone(this.sendingView);
        WwUtil.getEventCenter().unregister(mockProgressTopics, this);
    }

    @Override
    public int getType() {
        return 1;
    }
}
