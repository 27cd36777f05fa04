/*
 * Displays a saved video message in a collection list and opens it on click. bindData takes a
 * ForwardMessage, stores it and its contentType, and extracts the video extension. It then loads
 * the thumbnail, sets the title and duration, and installs the click handlers. Opening and
 * thumbnail loading both check cross-network and message limits first. When a limit applies, the
 * video is not opened and the thumbnail shows a placeholder. After the limit dialog is confirmed,
 * the listener from createLimitListener retries both steps.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.logic.MessageLimitService;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏视频消息viewholder
 */

public class CollectionVideoViewHolder extends CollectionViewHolder {


    public TextView titleView = null;
    public TextView durationView = null;
    public PhotoImageView thumbnailView = null;

    /**
     * Set by bindData from the forward message's video extension; it can be null, in which case
     * openVideo does nothing.
     */
    public WwRichmessage.VideoMessage videoMessage = null;

    /**
     * A copy of forwardMessage3.contenttype taken at bind time and used to choose the thumbnail
     * loading path.
     */
    public int contentType;
    public ForwardMessageProto.ForwardMessage forwardMessage3 = null;
    /** The last flag that a video view hands the image viewer when it opens it (VideoMessageView); false for a video. */
    public boolean launchSource;

    public CollectionVideoViewHolder(Context context, int itemType, RelativeLayout rootView) {
        // inflateLayout runs in the constructor body after the field initializers, so
        // clickListener is already assigned when it is attached there.
        super(context, itemType, rootView);
        this.inflateLayout(itemType);
    }

    @Override
    public void onRemoveAction() {
        // This is the only caller here that passes true; the flag reaches the viewer only on the
        // video-id path below.
        this.openVideo(true);
    }

    /**
     * Registers a temporary message item and entity with CollectionItemManager, then opens the
     * viewer. The viewer is opened by file path when the video has no id, and by video id
     * otherwise.
     */
    public void openVideo(boolean isDeleteAction) {
        // 当跨网络消息受限
        if (MessageManager.getInstance().check_CrossNetworkLimitManager(this.getActivity(), this.forwardMessage3)) {
            return;
        }
        if (isMessageLimited(true)) {
            return;
        }
        if (this.videoMessage != null) {
            WwRichmessage.VideoMessage msg = this.videoMessage;
            String previewUrl = StringUtils3.bytesToString(this.videoMessage.previewImgUrl);
            String videoId = StringUtils3.bytesToString(this.videoMessage.videoId);
            // This is an empty key by default; only the two content types below pass the message's
            // AES key on.
            byte[] aesKey = new byte[0];
            // Read from forwardMessage3 rather than the contentType field, so bindData must have
            // stored the message first.
            int contentType = this.forwardMessage3.contenttype;
            // 仅这两种消息类型使用aesKey
            if (contentType == 17 || contentType == 23) {
                aesKey = this.videoMessage.aesKey;
            }
            // The temporary item is given this holder's conversation and forward sender. It is
            // added both directly and wrapped in an ItemModel2 with the value 1, before the viewer
            // is launched.
            IMsgItem msgItem = MessageManager.getInstance().buildTemp(contentType, msg);
            msgItem.setConversationId(conversationId);
            msgItem.setSenderId(getForwardUin());
            CollectionItemManager.getInstance().addItem(msgItem);
            ItemModel2 entity2 = new ItemModel2(msgItem, 1);
            CollectionItemManager.getInstance().addEntity(entity2);
            Logger7.debug("CollectionDetailVideoViewHolder", "onClick", previewUrl, videoId, aesKey, contentType);

            // 当视频不存在Id字段时，走文件路径逻辑
            if (StringUtils3.isBlankString(videoId)) {
                MessageManager.getInstance().startActivityByVideoPath_ShowImageController(previewUrl, StringUtils3.bytesToString(this.videoMessage.url), this.videoMessage.size,
                        MessageManager.getInstance().getFileEncryptSize(this.videoMessage), 4);
                return;
            }
            MessageManager.getInstance().startActivityByVideoId_ShowImageController(previewUrl, videoId, StringUtils3.bytesToString(this.videoMessage.thumbnailFileId),
                    this.videoMessage.size, MessageManager.getInstance().getFileEncryptSize(this.videoMessage), aesKey,
                    contentType, 4, this.videoMessage.encryptKey, this.videoMessage.randomKey, this.videoMessage.sessionId, this.isSaas, isDeleteAction);
        }
    }

    /**
     * 收藏视频消息的viewholder中loadThumbnail
     */
    public void loadThumbnail() {
        if (MessageManager.getInstance().needLimit_CrossNetworkLimitManager(this.forwardMessage3) || this.isMessageLimited(false)) {
            this.thumbnailView.setImage(null, DefaultImages.placeholder);
            return;
        }
        String previewUrl = StringUtils3.bytesToString(this.videoMessage.previewImgUrl);
        // File-id mode splits three ways: Ftn thumbnails use thumbnailFileId; videos without an id
        // fall back to the preview URL; all others use the video id.
        if (MessageManager.getInstance().isFileIdModeVideoThumbnailPic(contentType)) {

            if (MessageManager.getInstance().isFtnVideoThumbnailPic(contentType)) {
                // Ftn的缩略图
                this.thumbnailView.setImageByFileId(CollectionConstants.fileIdType, StringUtils3.bytesToString(this.videoMessage.thumbnailFileId),
                        this.videoMessage.encryptSize, this.videoMessage.aesKey
                        , 0, this.videoMessage.encryptKey, this.videoMessage.randomKey, this.videoMessage.sessionId, null, this.isSaas);
                return;
            }

            byte[] videoId = this.videoMessage.videoId;
            if (videoId == null || videoId.length == 0) {
                // 没有videoid，直接走url逻辑
                loadImageUrl(previewUrl);
                return;
            }

            // When encryptSize is 0 the plain size is passed. For example, encryptSize 0 with size
            // 2048 passes 2048, while encryptSize 4096 passes 4096.
            this.thumbnailView.setImageByFileId(CollectionConstants.fileIdType, StringUtils3.bytesToString(videoId), videoMessage.encryptSize == 0 ? videoMessage.size : videoMessage.encryptSize, this.videoMessage.aesKey
                    , 1, this.videoMessage.encryptKey, this.videoMessage.randomKey, this.videoMessage.sessionId, null, this.isSaas);
        } else {
            loadImageUrl(previewUrl);
        }
    }

    public final void loadImageUrl(String previewUrl) {
        if (previewUrl.startsWith("http://") || previewUrl.startsWith("https://")) {
            this.thumbnailView.setImage(previewUrl, CollectionConstants.defaultPlaceholder, false);
        } else {
            this.thumbnailView.setImageByFileId(previewUrl, 0, new byte[0], 0, null, null, null);
        }
    }

    public void setTitleAndDuration(CharSequence title, int duration) {
        // Views are only ever made visible here, never hidden. A null or empty title, or a
        // duration of 0 or less, leaves the view as it was. For example, a duration of 15 shows
        // "15秒".
        if (title != null && title.length() > 0) {
            this.titleView.setText(title);
            this.titleView.setVisibility(View.VISIBLE);
        }

        if (duration > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(duration).append("秒");
            this.durationView.setText(builder.toString());
            this.durationView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        // The data must be a ForwardMessage, or the cast throws a ClassCastException.
        ForwardMessageProto.ForwardMessage forwardMessage = (ForwardMessageProto.ForwardMessage) data;
        this.forwardMessage3 = forwardMessage;
        this.contentType = forwardMessage.contenttype;
        this.videoMessage = forwardMessage.getExtension(ForwardMessageProto.vIDEOMESSAGE);
        if (this.thumbnailView != null && this.videoMessage != null) {
            // The thumbnail is skipped when the message carries no video extension, because
            // loadThumbnail reads videoMessage directly.
            loadThumbnail();
        }
        // A missing video extension gives a duration of 0, so the duration view is left untouched.
        setTitleAndDuration(WwUtil.appContext.getResources().getString(StringIds.videoLabel), videoMessage != null ? videoMessage.videoDuration : 0);
        contentLayout.setOnClickListener(clickListener);
        contentLayout.setOnLongClickListener(this);

        checkMessageLimit(false);
    }

    @Override
    public int getDefaultPosition() {
        return 5;
    }

    @Override
    public IMsgItem getMessageItem4() {
        IMsgItem msgItem = MessageManager.getInstance().buildTemp(this.forwardMessage3.contenttype, this.videoMessage);
        msgItem.setConversationId(conversationId);
        msgItem.setSenderId(getForwardUin());
        return msgItem;
    }

    /**
     * Returns an empty list unless the limit service reports isNeedDoMessageLimit for the current
     * limit result, or if no message item can be built. Otherwise it offers forward (113) and
     * delete (101), plus save (102) only when isSaas is false.
     */
    @Override
    public List<DialogListItem> buildActionList() {
        List<DialogListItem> actionList = new ArrayList<>();
        int deny = this.checkMessageLimit(false);
        if (!MessageLimitService.getService().isNeedDoMessageLimit(deny)) {
            return actionList;
        }
        IMsgItem messageItem = getMessageItem4();
        if (messageItem == null) {
            return actionList;
        }
        actionList.add(new DialogListItem(WwUtil.getString(StringIds.forwardLabel), 113));
        actionList.add(new DialogListItem(WwUtil.getString(StringIds.deleteLabel), 101));
        if (!this.isSaas) {
            actionList.add(new DialogListItem(WwUtil.getString(StringIds.saveLabel), 102));
        }
        return actionList;
    }

    @Override
    public ActionItem2 createLimitListener() {
        // After the limit prompt is accepted, the video is reopened and the thumbnail reloaded;
        // cancelling does nothing.
        return new ActionItem2(FeatureSwitch.getSelfId(), conversationId) {
            @Override
            public void onAction() {
                openVideo(false);
                loadThumbnail();
            }

            @Override
            public void onCancel() {

            }
        };
    }


    @Override
    public View inflateLayout(int itemType) {
        View view = super.inflateLayout(itemType);
        this.titleView = (TextView) this.contentLayout.findViewById(ViewIds.titleView);
        this.durationView = (TextView) this.contentLayout.findViewById(ViewIds.durationView);
        this.thumbnailView = (PhotoImageView) this.contentLayout.findViewById(ViewIds.thumbnailView);
        // The tag lets code that holds only the content view get back to this holder.
        this.contentLayout.setTag(this);
        this.contentLayout.setOnClickListener(clickListener);
        this.contentLayout.setOnLongClickListener(this);
        return view;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openVideo(false);
        }
    };
}
