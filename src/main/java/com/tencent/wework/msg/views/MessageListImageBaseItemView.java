/*
 * Binds an image or video chat message to a list row, and lays out, loads and opens its picture.
 * bindData reads the file fields of the message item and asks the getImageSize hook for a size.
 * setImageContent stores those values, clamps the size in updateScaledImageSize and passes
 * everything on to the concrete row's setImageContentSub hook. Taps reach openImage, which opens
 * the viewer activity only after NetStatusManager's cross-network check answers false, and a long
 * press builds a float menu whose entries depend on expiry and permissions. Static helpers load a
 * picture into any PhotoImageView by file id, by URL or from WechatImageMessageItem and
 * WechatVideoMessageItem fields, and recover a missing width and height from a cached bitmap,
 * writing them back into the message cache.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.google.protobuf.nano.MessageNano;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.controller.ShowImageController;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.VideoMessageItem;
import com.tencent.wework.msg.model.WechatImageMessageItem;
import com.tencent.wework.msg.model.WechatVideoMessageItem;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.utils.MessageTypeUtil;

import org.jetbrains.annotations.NotNull;

import unnamed.BaseDialogUtil;
import unnamed.ColorRes3;
import unnamed.DimenRes2;
import unnamed.DefaultImages;
import unnamed.ActivityStackManager2;
import unnamed.NetStatusManager;
import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.QyDiskProvider;
import unnamed.DimenRes4;
import unnamed.WwFileCrypto;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.HashUtil;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.CloudDiskProvider;
import unnamed.EmojiCallback;
import unnamed.CrossNetworkLimitCallback;
import unnamed.DialogUtil;
import unnamed.ImageLoader;
import unnamed.ImageUtils;
import unnamed.ToastUtil2;
import unnamed.ScaledTextHelper;
import unnamed.ImageProgressHelper;
import unnamed.MessageManager2;
import unnamed.MessageImageCache;
import unnamed.Logger7;
import unnamed.ImageLoadCallback;
import unnamed.FeatureFlags4;
import unnamed.ClipboardHelper2;
import unnamed.FileCheckUtil;
import com.tencent.wework.wxapi.WXSDKEngine;

/**
 * Base row for a message item of type T whose content is a picture; subclasses supply the
 * PhotoImageView and the type code. It takes emoji-add results through EmojiCallback, and transfer
 * progress and state from its ImageProgressHelper, so binding, progress callbacks and the menu all
 * share fileState, imageUrl and the picture sizes.
 */
public abstract class MessageListImageBaseItemView<T extends MessageItem> extends MessageListCommonItemView<T> implements EmojiCallback,
        ImageProgressHelper.ProgressListener, ImageProgressHelper.StateListener {
    /**
     * Size in bytes of the bound file, as last passed to setImageContent.
     */
    public long fileSize = 0;
    /**
     * Set to the external path on bind; canEditImage then replaces it with the path of the
     * decrypted cached thumbnail, so its value changes every time the menu is built.
     */
    public String imageUrl = null;
    /**
     * Thumbnail file id from the last bind; canEditImage derives its cache key from it.
     */
    public String thumbnailFileId;
    /** 默认的图片大小上限，从dimen资源中读取 */
    public static final int PICTURE_DEFAULT_MAX_WIDTH = WwUtil.getDimensionPixelSize(DimenRes2.picture_default_max_width);

    /**
     * Upper bound for the shown height. Like the other three limits it is read once, when the
     * class loads, so the four values stay fixed for the life of the process.
     */
    public static final int PICTURE_DEFAULT_MAX_HEIGHT = WwUtil.getDimensionPixelSize(DimenRes2.picture_default_max_height);
    /** 默认的图片大小下限,图片显示的最小值 */
    public static final int PICTURE_DEFAULT_MIN_WIDTH = WwUtil.getDimensionPixelSize(DimenRes2.picture_default_min_width);
    public static final int PICTURE_DEFAULT_MIN_HEIGHT = WwUtil.getDimensionPixelSize(DimenRes2.picture_default_min_height);
    /**
     * Source picture size after setImageContent. A zero width or height there is replaced by a
     * square of PICTURE_DEFAULT_MAX_WIDTH, so the pair is never left at zero after a bind.
     */
    public int picWidth = 0;
    public int picHeight = 0;
    /**
     * Transfer state code, written by setImageContent on bind and by onTransferStateChanged;
     * canDownload and isInTransmitting read it through MessageItem.
     */
    public int fileState;
    /**
     * Display size computed by updateScaledImageSize; getScaledImageSize hands out this very
     * object.
     */
    public Point scaledImageSize = new Point(0, 0);
    public PhotoImageView pictureView;
    public TextView bottomBar = null;
    public TextView funcDescriptionTv;
    /**
     * Built once by initProgressHelper and null until then.
     */
    public ImageProgressHelper progressHelper;

    public MessageListImageBaseItemView(Context context) {
        super(context);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        // Border and 5 dp rounded corners are applied before any margin checks, so they hold even
        // when one of the early returns below is taken.
        this.getPictureView().setBorderWidth(1);
        this.getPictureView().setBorderColor(WwUtil.getColor(ColorRes3.image_border));
        this.getPictureView().setRoundedCornerModeNotInvalid(true, WwUtil.dip2px(5));
        // 根据左右方向增加内容区域的外边距
        if (getContentView() == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParam = getContentView().getLayoutParams();
        // Margins are only adjusted for a content view inside a RelativeLayout; other layouts keep
        // theirs.
        if (!(layoutParam instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutParam;
        if (getSide() == MessageListBaseItemView.Side.LEFT) {
            // The extra margin is added to whatever the layout already set, so each further call
            // of setupViews widens it again.
            lp.leftMargin += getContext().getResources().getDimensionPixelSize(DimenRes4.image_item_side_margin);
        } else if (getSide() == MessageListBaseItemView.Side.RIGHT) {
            lp.rightMargin += getContext().getResources().getDimensionPixelSize(DimenRes4.image_item_side_margin);
        }
        // Setting the params back is what makes the view lay out again with the new margin.
        getContentView().setLayoutParams(lp);
    }

    public final boolean canEditImage() {
        // Own messages and videos are never offered for editing.
        if (isSentByLoginUser() || MessageItem.isVideoMessage(this.contentType)) {
            return false;
        }
        // The edit source is the cached thumbnail; if thumbnailFileId has no cache key, there is
        // nothing to edit.
        imageUrl = ImageLoader.getInstance().toCacheKey(thumbnailFileId);
        if (StringUtils3.isBlankString(imageUrl)) {
            return false;
        }
        // Decrypts the cached file inside the image cache directory and keeps the resulting path
        // in imageUrl, replacing the path that was set on bind.
        imageUrl = WwFileCrypto.decryptFileWithDir(FileUtil.getImageCacheDirName(), FileUtil.getFileName(imageUrl), imageUrl);
        // Only GIF files are excluded; any other type, including a null one, passes.
        return !"gif".equalsIgnoreCase(ImageUtils.getImageType(imageUrl));
    }

    public boolean canForwardToCloudDisk() {
        // Needs both the provider's approval for this content type and a message sent by someone
        // else.
        return CloudDiskProvider.getInstance().isCanForwardToCloudDisk(getContentTypeSafely()) && !isSentByLoginUser();
    }

    public final void openImageViewer(boolean nav2edit, boolean fromCloudMessage) {
        // The viewer opens on this row's message in its conversation. The extras switch off the
        // popup animation, choose animation type 1, say whether to go straight to editing, and
        // pass fromCloudMessage on as video_silent_play.
        final Intent itt = ShowImageController.createIntent(conversationLocalId, this.messageLocalId, 0, this.subId, 1);

        itt.putExtra("file_contenttype", this.contentType);
        itt.putExtra("popupAnimation", false);
        itt.putExtra("animate_type", 1);
        itt.putExtra("extra_nav_to_edit", nav2edit);
        itt.putExtra("video_silent_play", fromCloudMessage);

        WwUtil.startActivity(this.getContext(), itt);
    }

    @Override
    public void onEmojiResult(boolean success, int errCode, EmojiInfo emojiInfo) {
        // Loading ends whatever the outcome. A success also publishes
        // event_topic_expression_update, so subscribers to that topic learn of the new expression.
        setLoading(false);
        if (success) {
            ToastUtil2.showSuccess(ResourceIds11.emoji_add_success);
            WwUtil.getEventCenter().publish("event_topic_expression_update", 100, 0, 0, null);
        } else {
            ToastUtil2.showWithIcon(WwUtil.getString(ResourceIds11.emoji_add_failed), DrawableRes2.icon_toast_fail);
        }
    }

    public boolean canDownload() {
        // SaaS messages may always be downloaded, whatever the file state.
        return MessageItem.enableDownload(fileState) || getMessage().isSaasMessage();
    }

    public boolean isInTransmitting() {
        return MessageItem.isInTransmitting(fileState);
    }

    public Point getItemSize(MessageItem item) {
        // A null item yields (0, 0), never null.
        Point point = new Point();
        if (item != null) {
            point.set(item.getPicWidth(), item.getPicHeight());
        }

        return point;
    }

    @NotNull
    @Override
    public String getDebugInfo() {
        // Keys and the session id show up only as HashUtil.hash output, never as raw bytes. With
        // no item bound, the result is the empty string.
        T messageItem = this.getMessageItem();
        String debugInfo = "";
        if (messageItem != null) {
            String filedId = messageItem.getFileId();
            String midThumbFileId = messageItem.getmMidThumbnailFileId();
            String thumbnailFileId = messageItem.getmThumbnailFileId();
            debugInfo = this.getClass().getSimpleName() + StringUtils3.lineSeparator()
                    + messageItem.toString()
                    + StringUtils3.logArgs(
                    "\nFileUrl:" + messageItem.getFileUrl(),
                    "\nPicWidth:" + messageItem.getPicWidth(),
                    "\nPicHeight:" + messageItem.getPicHeight(),
                    "\nFileSize:" + messageItem.getFileSize(),
                    "\nfileId:" + filedId,
                    "\nmidThumbnailFileId:" + midThumbFileId,
                    "\nthumbnailFileId:" + thumbnailFileId,
                    "\nmContentType:" + contentType,
                    "\nFileEncryptSize:" + messageItem.getFileEncryptSize(),
                    "\nAesKey:" + HashUtil.hash(messageItem.getmAesKey()),
                    "\nFileEncryptKey:" + HashUtil.hash(messageItem.getFileEncryptKey()),
                    "\nFileRandomKey:" + HashUtil.hash(messageItem.getFileRandomKey()),
                    "\nFileSessionId:" + HashUtil.hash(messageItem.getFileSessionId()),
                    "\nEncryptMessage:" + messageItem.isEncryptMessage());
        }
        return debugInfo;
    }

    public int getPictureInvisibleViewId() {
        // 0 means there is no invisible-placeholder view, so PictureOverlay finds nothing to show
        // or hide unless a subclass returns a real id.
        return 0;
    }

    public final Drawable getDefaultMask() {
        return WwUtil.getDrawable(DrawableRes2.image_default_mask);
    }

    @Override
    public View getHighlightView() {
        return this.getPictureView();
    }

    public int getPictureInvisibleDefaultId() {
        // Image that invisibleHelper.show() puts into the picture.
        return DefaultImages.PLACEHOLDER;
    }

    public final Point getScaledImageSize() {
        // Returns the live field, not a copy. updateScaledImageSize may replace it or change its x
        // and y in place, so a kept reference may go stale after the next bind.
        return this.scaledImageSize;
    }

    public final Drawable getSendingMask() {
        // Drawable built from a color resource id; onTransferProgress and refreshPictureMask show
        // it while a message is being sent.
        return WwUtil.getDrawable(ColorRes3.image_sending_mask);
    }

    public abstract PhotoImageView getPictureView();

    @Override
    public abstract int getType();

    /**
     * Hook for subclasses, called last by setImageContent with its arguments unchanged. Width and
     * height here may still be zero, even though picWidth and picHeight have already been given
     * defaults.
     */
    public void setImageContentSub(String s, int i, int j, long k, long l, String s1, String s2,
                                   String s3, long m, byte[] bs, byte[] bs1, byte[] bs2, byte[] bs3,
                                   boolean z, int i1, byte[] md5, boolean isSaas) {
    }

    public static Point resolveImageSize(MessageItem messageItem) {
        Point point = new Point();
        // A null item gives (0, 0).
        if (messageItem == null) {
            return point;
        }
        // An image with a missing width or height looks for its full file in the memory cache. The
        // size comes from the bitmap only when the cache returns a drawable straight away.
        if (MessageTypeUtil.isImageMessage(messageItem.getContentType()) && (messageItem.getPicWidth() == 0 || messageItem.getPicHeight() == 0)) {
                final String fileId = messageItem.getFileId();
                BitmapDrawable fileDrawable = MessageImageCache.getInstance()
                        .loadMemoryDrawable(fileId, 0, null, 0, null, null,
                                null, new ImageLoadCallback() {
                                    @Override
                                    public void onCallBack(Object owner, int resultCode, BitmapDrawable result) {
                                        // When this callback brings a bitmap, it writes the size
                                        // into the message and the cache, but the value this call
                                        // returns has already been decided.
                                        Logger7.info("MessageListImageBaseItemView", "loadImage onCallBack fileId: " + fileId + " errorCode :" + resultCode);
                                        if (result != null) {
                                            updateSizeFromDrawable(messageItem, result);
                                        }
                                    }
                                });
                // With no drawable to hand, the result stays (0, 0), and callers must cope with
                // that.
                if (fileDrawable != null) {
                    point = updateSizeFromDrawable(messageItem, fileDrawable);
                }

        } else if (MessageTypeUtil.isVideoMessage(messageItem.getContentType()) && (messageItem.getPicWidth() == 0 || messageItem.getPicHeight() == 0)) {
            // For a video, the thumbnail's file id is looked up instead of the file's own id.
            final String fileId = messageItem.getmThumbnailFileId();
            BitmapDrawable fileDrawable = MessageImageCache.getInstance().loadMemoryDrawable(fileId, 0, null, 0, null, null,
                    null, new ImageLoadCallback() {
                        @Override
                        public void onCallBack(Object owner, int resultCode, BitmapDrawable result) {
                            Logger7.info("MessageListImageBaseItemView", "loadImage onCallBack fileId: " + fileId + " errorCode :" + resultCode);
                            if (result != null) {
                                updateSizeFromDrawable(messageItem, result);
                            }
                        }
                    });
            if (fileDrawable != null) {
                point = updateSizeFromDrawable(messageItem, fileDrawable);
            }
        } else {
            // Every other case, including items whose sizes are already set, returns the stored
            // sizes unchanged.
            point.set(messageItem.getPicWidth(), messageItem.getPicHeight());
        }
        return point;
    }

    /**
     * Writes a bitmap's size into the message's FileMessage content and returns that size, or (0,
     * 0) when nothing is written.
     */
    public static Point updateSizeFromDrawable(MessageItem messageItem, BitmapDrawable fileDrawable) {
        Point point = new Point();
        Message message = messageItem.getOriginalMessage(true, false);
        // This call sits outside the try, so getOriginalMessage must return a message here.
        WwMessage.Message wwMsg = message.getInfo();
        try {
            WwRichmessage.FileMessage richContent = WwRichmessage.FileMessage.parseFrom(message.getInfo().content);
            // A non-video message whose content already has both dimensions is left untouched and
            // gets (0, 0), so a size stored for an image is never overwritten.
            if (!MessageTypeUtil.isVideoMessage(messageItem.getContentType()) && (richContent.width != 0 && richContent.height != 0)) {
                return point;
            }
            final Point imageSize = ImageUtils.getBitmapSize(fileDrawable.getBitmap());
            if(MessageTypeUtil.isVideoMessage(messageItem.getContentType())){
                // For video, the bitmap's width and height are stored in their own order, as for
                // image messages. Every later reader of the cached message sees whichever order is
                // written here.
                richContent.width = imageSize.x;
                richContent.height = imageSize.y;
            }else{
                richContent.width = imageSize.x;
                richContent.height = imageSize.y;
            }

            // The changed content is serialized and set back on the message, then on the item,
            // then in the conversation's message cache, so later readers of any of them see the
            // new size.
            wwMsg.content = MessageNano.toByteArray(richContent);
            message.setInfo(wwMsg);
            messageItem.setOriginalMessage(message);
            MessageManager2.getInstance().updateMessageCache(messageItem.getConversationId(), messageItem.getConversationType(), new Message[]{message});
            point.set(richContent.width, richContent.height);
        } catch (Exception e) {
            Logger7.error("MessageListImageBaseItemView", "Exception parseFrom ", e);
        }
        return point;
    }


    public static Point getWechatImageSize(MessageItem messageItem2) {
        Point point = new Point();
        // Only WechatImageMessageItem instances are sized here; any other item gives (0, 0).
        if (messageItem2 instanceof WechatImageMessageItem) {
            WwUtil.checkNotNull(messageItem2);
            WechatImageMessageItem wechatImageMessageItem = (WechatImageMessageItem) messageItem2;
            // Order of preference: the low-definition CDN size, then the middle picture size, then
            // the item's own size.
            if (wechatImageMessageItem.getWechatCdnLdPicWidth() > 0
                    && wechatImageMessageItem.getWechatCdnLdPicHeight() > 0) {
                point.set(wechatImageMessageItem.getWechatCdnLdPicWidth(),
                        wechatImageMessageItem.getWechatCdnLdPicHeight());
                // The compound assignment truncates back to int. For example, 120 by 90 at density
                // 2.75 is multiplied by 5.5 and becomes 660 by 495.
                point.x *= (2.0f * WwUtil.getDensity());
                point.y *= (2.0f * WwUtil.getDensity());
            } else if (wechatImageMessageItem.getWechatMiddlePicWH().x > 0 &&
                    wechatImageMessageItem.getWechatMiddlePicWH().y > 0) {
                point.set(wechatImageMessageItem.getWechatMiddlePicWH().x, wechatImageMessageItem.getWechatMiddlePicWH().y);
            } else {
                point.set(messageItem2.getPicWidth(), messageItem2.getPicHeight());
            }
        }
        return point;
    }

    private TextView getBottomBar() {
        // The view is found once in the content view and hidden at that first lookup. Later calls
        // reuse it, and from then on setSourceApp alone decides its visibility. The content view
        // must exist by the time of that first call.
        if (this.bottomBar == null) {
            View rootView = getContentView();
            this.bottomBar = rootView.findViewById(ViewIds4.bottom_bar);
            this.bottomBar.setVisibility(View.GONE);
        }
        return this.bottomBar;
    }

    private TextView getFuncDescriptionTv() {
        // If the layout has no such view, the lookup runs again on every call and returns null;
        // updateBurnHint allows for that.
        if (funcDescriptionTv == null) {
            funcDescriptionTv = getContentView().findViewById(ViewIds4.func_description);
        }

        return funcDescriptionTv;
    }

    public boolean handleDownloadBlocked() {
        // Returns true after a toast telling the user why: the file is still transferring, or it
        // is unavailable. Callers should then stop. False means the download may go ahead.
        if (!canDownload()) {
            if (isInTransmitting()) {
                ToastUtil2.show(ResourceIds11.download_in_transmitting, 1);
            } else {
                ToastUtil2.show(ResourceIds11.download_unavailable, 1);
            }
            return true;
        } else {
            return false;
        }
    }

    public void initProgressHelper(boolean isLayout) {
        // Only the first call builds the helper; the isLayout flag of any later call has no
        // effect.
        if (progressHelper != null) {
            return;
        }
        // The helper is built around pictureView as it stands at this moment, so that field must
        // be set before the first call.
        progressHelper = new ImageProgressHelper(pictureView, isLayout);
        progressHelper.setProgressListener(this);
        progressHelper.setStateListener(this);
    }

    /** The picture wears the sending mask until its file has gone all the way. */
    @Override
    public void onTransferProgress(int percent) {
        // View.setForeground exists only from API level 23, so on older devices progress changes
        // nothing here. For example, 99 keeps the mask and 100 clears it.
        if (pictureView != null && android.os.Build.VERSION.SDK_INT >= 23) {
            pictureView.setForeground(percent < 100 ? getSendingMask() : null);
        }
    }

    /** The row keeps the file state that decides whether the file may be fetched or opened. */
    @Override
    public void onTransferStateChanged(int fileState) {
        // Nothing is redrawn here; the new state takes effect the next time canDownload or
        // isInTransmitting is asked.
        this.fileState = fileState;
    }

    /**
     * The size the row lays its picture out at: the incoming rows' name for this hook. By default
     * it is computeImageSize, the outgoing rows' name, which by default is the item's own size.
     */
    public Point getImageSize(MessageItem item) {
        return computeImageSize(item);
    }

    /** The size the row lays its picture out at (see getImageSize); the item's own size by default. */
    public Point computeImageSize(MessageItem item) {
        return getItemSize(item);
    }

    /**
     * The picture cannot be shown: its message is held back across networks. The rows then show
     * the invisible placeholder (getPictureInvisibleDefaultId) and load nothing.
     */
    public boolean isPictureInvisible() {
        return isCrossNetworkLimited();
    }

    /** isPictureInvisible, under the incoming rows' name. */
    public boolean isImageUnavailable() {
        return isPictureInvisible();
    }

    /** isPictureInvisible, under the outgoing image row's name. */
    public boolean isContentHidden() {
        return isPictureInvisible();
    }

    /** The message's file can no longer be opened: it expired or it cannot be shown. */
    public boolean isMessageUnavailable() {
        return isMessageExpired() || isPictureInvisible();
    }

    /** isMessageUnavailable, under the outgoing video row's name (a video that may not play). */
    public boolean isPlayDisabled() {
        return isMessageUnavailable();
    }

    /** isMessageUnavailable, under the outgoing image row's name (a picture that may not open). */
    public boolean isPreviewDisabled() {
        return isMessageUnavailable();
    }

    /**
     * The picture stands as a placeholder that a tap does not open (the incoming rows' hook);
     * none by default.
     */
    public boolean shouldShowPlaceholder() {
        return false;
    }

    /** The outgoing video row's name for shouldShowPlaceholder: a tap does not play the video. */
    public boolean shouldBlockPlay() {
        return shouldShowPlaceholder();
    }

    /** A tap on the picture opens the viewer (the outgoing image row's hook). */
    public boolean canPreviewPicture() {
        return !shouldBlockPlay();
    }

    /** The rows make this row the picture's click listener: a tap opens it where it may be previewed. */
    @Override
    public boolean onChildClick(View view) {
        // A tap on the picture is consumed even when preview is not allowed, so the superclass
        // never sees it; taps on other views go to the superclass.
        if (view != null && view == this.pictureView) {
            if (canPreviewPicture()) {
                openImage();
            }
            return true;
        }
        return super.onChildClick(view);
    }

    /** Whether the picture itself takes taps; a row that leaves it off lets them reach the content. */
    public void setPictureClickable(boolean clickable) {
        if (this.pictureView != null) {
            this.pictureView.setClickable(clickable);
        }
    }

    /** setPictureClickable, under the outgoing video row's name (the picture is wired and ready). */
    public void setPictureReady(boolean ready) {
        setPictureClickable(ready);
    }

    /** The picture wears the sending mask while its message goes out, else the default one. */
    public void refreshPictureMask(boolean sending) {
        if (this.pictureView != null) {
            this.pictureView.setMask(sending ? getSendingMask() : getDefaultMask());
        }
    }

    /** Lays the content out again once a bind changed its texts or the picture's size. */
    public void updateContentView() {
        View content = getContentView();
        if (content != null) {
            content.requestLayout();
        }
    }

    /** The picture rows' extra action (operation 122, as the video rows list it): silent play. */
    @Override
    public void onExtraActionClicked() {
        onPlaySilently();
    }

    /** Plays the video without sound; a video row does it. */
    public void onPlaySilently() {
    }

    /**
     * The event center's events for the rows that register (upload and mock progress); the base
     * registers for none, so there is nothing for it to do.
     */
    public void onTPFEvent(String topic, int msgCode, int arg1, int arg2, Object obj) {
    }

    /**
     * The spinner over an incoming picture while its content loads: show() makes it visible until
     * the picture reports its load; hide() takes it away (a picture that is not loaded).
     */
    public final PictureOverlay loadingIndicator = new PictureOverlay(false);

    /**
     * The invisible placeholder of a picture that cannot be shown: show() puts the placeholder
     * image (getPictureInvisibleDefaultId) in the picture and shows the view getPictureInvisibleViewId
     * names; hide() takes that view away.
     */
    public final PictureOverlay invisibleHelper = new PictureOverlay(true);

    /** invisibleHelper, under the outgoing image row's name. */
    public final PictureOverlay loadingHelper = invisibleHelper;

    /** What stands over the picture: the loading spinner or the invisible placeholder. */
    public final class PictureOverlay {
        /**
         * True for the invisible placeholder and false for the loading spinner; fixed at
         * construction.
         */
        private final boolean invisiblePlaceholder;

        PictureOverlay(boolean invisiblePlaceholder) {
            this.invisiblePlaceholder = invisiblePlaceholder;
        }

        private View overlayView() {
            // The view is looked up afresh on every call rather than kept, so it follows the row's
            // current layout. An id of 0 means there is no view.
            int id = invisiblePlaceholder ? getPictureInvisibleViewId() : unnamed.R.id.picture_loading;
            return id == 0 ? null : findViewById(id);
        }

        public void show() {
            final View overlay = overlayView();
            PhotoImageView picture = getPictureView();
            // The placeholder image is set even when there is no overlay view to show.
            if (invisiblePlaceholder) {
                picture.setImageResource(getPictureInvisibleDefaultId());
            } else if (overlay != null) {
                // From now on the spinner follows the picture's loads: it appears when a load
                // starts and disappears when the load reports a result, whether success or
                // failure.
                picture.setOnUrlLoadListener(new PhotoImageView.UrlLoadListener() {
                    @Override
                    public void onLoadResult(boolean success, int errorCode) {
                        overlay.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadStart() {
                        overlay.setVisibility(View.VISIBLE);
                    }
                });
            }
            // In both modes the view becomes visible at once, before any load has started.
            if (overlay != null) {
                overlay.setVisibility(View.VISIBLE);
            }
        }

        public void hide() {
            // hide only touches the view; the placeholder image and the load listener that show
            // set stay on the picture.
            View overlay = overlayView();
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
        }
    }

    public boolean isClickBlocked() {
        // Base rows never block taps; a subclass returning true makes onClick return before any
        // handling.
        return false;
    }

    @Override
    public boolean isFloatMenuSupported() {
        return true;
    }

    @Override
    public boolean buildContextMenu() {
        // With no menu allowed, the long press is still reported as handled, so nothing else
        // reacts to it.
        if (!canShowMenu()) {
            return true;
        }
        super.buildContextMenu();
        // Entries appear in the order they are added: play, recall, subclass leading items,
        // transmit, subclass middle items, cloud-disk forward, edit, burn-after-reading, save to
        // disk, collect, share, subclass extra items and debug.
        BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        T messageItem = this.getMessageItem();
        // Play is offered for videos even after the message has expired.
        if (MessageItem.isVideoMessage(this.contentType)) {
            itemList.addItem(DrawableRes2.menu_play, WwUtil.getString(ResourceIds11.menu_play), new Runnable() {
                @Override
                public void run() {
                    MessageListImageBaseItemView.this.openImage();
                }
            });
        }

        //过期了就不显示了
        boolean isExpired = isMessageExpired();
        if (!isExpired) {
            // Expiry is checked twice: once here from the item, and again through
            // observeFileExpired when the entry is tapped. A file that expires while the menu is
            // open therefore gets an alert instead of the action.
            if (canRecall()) {
                itemList.addItem(DrawableRes2.menu_recall, WwUtil.getString(ResourceIds11.menu_recall), new Runnable() {
                    private void handleResult(Boolean isExpired) {
                        if (isExpired) {
                            DialogUtil.showAlert(ActivityStackManager2.getInstance().getFirstActivity(), WwUtil.getString(ResourceIds11.recall_file_expired), null, WwUtil.getString(ResourceIds11.dialog_ok), null);
                        } else {
                            MessageListImageBaseItemView.this.doRecall();
                        }
                    }

                    @Override
                    public void run() {
                        // The lambda's isExpired is the answer at tap time; it shadows the
                        // menu-time flag of the same name.
                        MessageManager2.observeFileExpired(getMessageItem()).doOnNext(isExpired -> handleResult(isExpired)).subscribe();
                    }
                });
            }
        }

        if (!isExpired) {
            addLeadingMenuItems(itemList);
        }
        // Transmit needs canForward and a file that is not still being transferred.
        if (!isExpired && canTransmit()) {
            itemList.addItem(DrawableRes2.menu_transmit, WwUtil.getString(ResourceIds11.menu_transmit), new Runnable() {
                private void handleResult(Boolean isExpired) {
                    if (isExpired) {
                        DialogUtil.showAlert(ActivityStackManager2.getInstance().getFirstActivity(), WwUtil.getString(ResourceIds11.transmit_file_expired), null, WwUtil.getString(ResourceIds11.dialog_ok), null);
                    } else {
                        // doRecallExternal hands on to onForwardMenuClicked.
                        MessageListImageBaseItemView.this.doRecallExternal();
                    }
                }

                @Override
                public void run() {
                    MessageManager2.observeFileExpired(getMessageItem()).doOnNext(isExpired -> handleResult(isExpired)).subscribe();
                }
            });
        }
        if (!isExpired) {
            addMiddleMenuItems(itemList);
        }

        if (!isExpired && canForwardToCloudDisk()) {
            itemList.addTextItem(WwUtil.getString(ResourceIds11.menu_forward_to_cloud_disk), new Runnable() {
                @Override
                public void run() {
                    // The cast requires the row's context to be an Activity.
                    CloudDiskProvider.getInstance().forwardToCloudDisk((Activity) MessageListImageBaseItemView.this.getContext(), getMessageItem());
                }
            });
        }

        // canEditImage runs while the menu is being built, so opening the menu already decrypts
        // the cached thumbnail and rewrites imageUrl.
        if (!isExpired && canEditImage()) {
            itemList.addItem(DrawableRes2.menu_edit, WwUtil.getString(ResourceIds11.menu_edit), new Runnable() {
                @Override
                public void run() {
                    // launchImageViewer(true) opens the viewer straight into editing, without the
                    // cross-network check that openImage makes.
                    MessageListImageBaseItemView.this.launchImageViewer(true);
                }
            });
        }


        // Like collect, share, the extra items and debug, this entry does not depend on expiry. It
        // appears only for an item whose isReadBurn is false.
        if (messageItem != null && !messageItem.isReadBurn()) {
            itemList.addItem(DrawableRes2.menu_burn_read, WwUtil.getString(ResourceIds11.menu_mark_burn_read), new Runnable() {
                @Override
                public void run() {
                    MessageListImageBaseItemView.this.markBurnRead(true);
                }
            });
        }

        if (!isExpired && canSaveToCloudDisk()) {
            itemList.addItem(DrawableRes2.menu_save_to_disk, WwUtil.getString(ResourceIds11.menu_save_to_disk), new Runnable() {
                @Override
                public void run() {
                    ConversationItem conversationItem = MessageListImageBaseItemView.this.getConversationItem();
                    // In a download-restricted conversation, a dialog with the administrator
                    // wording is shown instead of the transfer.
                    if (conversationItem.isDownloadRestricted()) {
                        String content = WwUtil.getString(ResourceIds11.save_to_disk_admin_only);
                        DialogUtil.showDialog(MessageListImageBaseItemView.this.getContext(), null, QyDiskProvider.getInstance().ReplaceNameWithAdministrator(content), WwUtil.getString(ResourceIds11.dialog_confirm), null, null);
                    } else {
                        QyDiskProvider.getInstance().forwardToCloudDisk((Activity) MessageListImageBaseItemView.this.getContext(), getMessageItem());
                    }
                }
            });
        }

        if (this.canCollect()) {
            itemList.addItem(DrawableRes2.menu_collect,
                    WwUtil.getString(ResourceIds11.menu_collect),
                    new Runnable() {
                        @Override
                        public void run() {
                            MessageListImageBaseItemView.this.doCollect();
                        }
                    });
        }
        if (this.canShare()) {
            itemList.addItem(DrawableRes2.menu_share,
                    WwUtil.getString(ResourceIds11.menu_share),
                    new Runnable() {
                        @Override
                        public void run() {
                            MessageListImageBaseItemView.this.doShare();
                        }
                    });
        }

        addExtraItems(itemList);
        // The debug entry shows in debug builds, or when the DEBUG_MENU flag is on.
        if (WwUtil.DEBUG || FeatureFlags4.DEBUG_MENU.get().booleanValue()) {
            itemList.addTextItem(
                    WwUtil.getString(ResourceIds11.menu_debug),
                    new Runnable() {
                        @Override
                        public void run() {
                            MessageListImageBaseItemView.this.showDebugInfo();
                        }
                    });
        }
        this.showFloatMenuItems(this.getMenuAnchor(),itemList);
        // The long press is always reported as handled once the menu is shown.
        return true;
    }

    /** The image may be sent on (transmitted) where it may be forwarded and is not still on its way. */
    public boolean canTransmit() {
        return canForward() && !isInTransmitting();
    }

    /** Sends the image on to a chat the user picks (the transmit entry, once the file is known unexpired). */
    public void doRecallExternal() {
        onForwardMenuClicked();
    }

    /** Marks the image as read once (burn after reading) or not; the row's hint follows. */
    public void markBurnRead(boolean read) {
        T item = getMessageItem();
        // With no item, nothing changes; otherwise the flag is set and the hint is refreshed from
        // the same item.
        if (item == null) {
            return;
        }
        item.setIsHadReadBurn(read);
        updateBurnHint(item);
    }

    /** The image can be shared to the maker's messenger once it is on this device and may be forwarded. */
    public boolean canShare() {
        T item = getMessageItem();
        // The share entry needs the file on local storage; this is checked when the menu is built.
        return item != null && canForward() && FileUtil.fileExists(FileCheckUtil.getLocalFilePath(item));
    }

    /** Shares the downloaded image to a chat of the maker's messenger. */
    public void doShare() {
        T item = getMessageItem();
        if (item == null) {
            return;
        }
        // The local path is passed along with empty title and description strings.
        WXSDKEngine.getInstance().shareImage(getContext(), FileCheckUtil.getLocalFilePath(item), "", "", false, null);
    }

    @Override
    public void doCopy() {
        // The base copy runs first, then the item itself goes to the clipboard helper.
        super.doCopy();
        ClipboardHelper2.getInstance().copy(true, MessageListImageBaseItemView.this.getMessageItem());
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        // The superclass binds first. messageItem must not be null, because its file content is
        // read right after.
        super.bindData(conversationItem, messageItem);

        // A fileState of 0 marks file-id mode: only then are the full and mid-thumbnail ids passed
        // on; otherwise both are sent as empty strings. The thumbnail id is always passed.
        boolean isFileIdMode = messageItem.getFileContent().fileState == 0;
        String fileId = isFileIdMode ? messageItem.getFileId() : "";
        String midThumbnailFileId = isFileIdMode ? messageItem.getmMidThumbnailFileId() : "";
        String thumbnailFileId = messageItem.getmThumbnailFileId();
        // The size comes from the getImageSize hook, which subclasses may override; by default it
        // is the item's stored picture size.
        Point point = getImageSize(messageItem);

        this.setImageContent(messageItem.getFileUrl(), point.x,point.y, messageItem.getFileSize(),
                messageItem.getSenderId(),
                fileId, midThumbnailFileId, thumbnailFileId, messageItem.getFileEncryptSize(),
                messageItem.getmAesKey(), messageItem.getFileEncryptKey(), messageItem.getFileRandomKey(),
                messageItem.getFileSessionId(), messageItem.isEncryptMessage(),
                messageItem.getFileContent().fileState, messageItem.getMd5(), messageItem.getMessage().isSaasMessage());

        // The hint is set to visible or gone from the bound item, so a reused row never keeps an
        // earlier item's hint.
        updateBurnHint(messageItem);
        checkReadBurn(messageItem);
    }

    public void handleViewClick(View view) {
        // Either the image or its wrapper opens the viewer; any other id does nothing more here.
        if (view.getId() == ViewIds4.content_image || view.getId() == ViewIds4.content_image_wrapper) {
            openImage();
        }
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        boolean consumed = false;
        // what 100 gets the same handling as a failed onEmojiResult: loading ends and the failure
        // toast shows. Other codes go to the superclass.
        switch (msg.what) {
            case 100: {
                setLoading(false);
                ToastUtil2.showWithIcon(WwUtil.getString(ResourceIds11.emoji_add_failed), DrawableRes2.icon_toast_fail);
                consumed = true;
                break;
            }

        }
        return consumed || super.handleMessage(msg);
    }

    /** The shown message has expired (its file can no longer be fetched). */
    public boolean isMessageExpired() {
        T item = getMessageItem();
        return item != null && item.isExpired();
    }

    public final void openImage() {
        // The viewer opens only when the callback reports false; on true nothing happens here.
        NetStatusManager.getInstance().checkBeforeOpen(getContext(), this.getMessageItem(), 0, new CrossNetworkLimitCallback() {
            @Override
            public void onResult(boolean result, String description) {
                if (!result) {
                    launchImageViewer(false);
                }
            }
        });
    }

    public final void launchImageViewer(boolean nav2edit) {
        openImageViewer(nav2edit, false);
    }

    public final void downloadAndOpenViewer(boolean nav, boolean fromCloudMessage) {
        // Passes the same check, then opens in view mode, with fromCloudMessage carried on as the
        // silent-play extra.
        NetStatusManager.getInstance().checkBeforeOpen(getContext(), this.getMessageItem(), 0, new CrossNetworkLimitCallback() {
            @Override
            public void onResult(boolean result, String description) {
                if (!result) {
                    openImageViewer(false, fromCloudMessage);
                }
            }
        });
    }

    public void updateBurnHint(MessageItem messageItem) {
        TextView textView = getFuncDescriptionTv();
        // The hint view is optional in a layout; without it nothing happens.
        if (textView == null) {
            return;
        }
        // A null item hides the hint.
        if (messageItem != null && messageItem.isReadBurn()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(WwUtil.getString(ResourceIds11.burn_after_reading_hint));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public final void checkReadBurn(MessageItem item) {
        item.isReadBurn();
    }

    @Override
    public void onClick(View view) {
        // A blocked click reaches neither the superclass nor handleViewClick.
        if (isClickBlocked()) {
            return;
        }


        // The superclass handles the click first; only then are the image ids checked.
        super.onClick(view);
        handleViewClick(view);
    }

    public final void updateScaledImageSize() {
        // Landscape pictures (height below width) are governed by the minimum height and the
        // maximum width; square and portrait ones by the minimum width and the maximum height.
        if (this.picHeight < this.picWidth) {
            if (this.picHeight < PICTURE_DEFAULT_MIN_HEIGHT) {
                // A picture that is too short is scaled against the minimum height with the flag
                // false, and one that is too wide is scaled against the maximum width with the
                // flag true; otherwise the size is copied unchanged.
                this.scaledImageSize = ImageUtils.scaleSize(this.picWidth, this.picHeight, PICTURE_DEFAULT_MIN_HEIGHT, false);
            } else {
                if (this.picWidth > PICTURE_DEFAULT_MAX_WIDTH) {
                    this.scaledImageSize = ImageUtils.scaleSize(this.picWidth, this.picHeight, PICTURE_DEFAULT_MAX_WIDTH, true);
                } else {
                    // These copy branches write into the existing Point, whereas the scaled
                    // branches replace it with the Point that scaleSize returns.
                    this.scaledImageSize.x = this.picWidth;
                    this.scaledImageSize.y = this.picHeight;
                }
            }
        } else {
            if (this.picWidth < PICTURE_DEFAULT_MIN_WIDTH) {
                this.scaledImageSize = ImageUtils.scaleSize(this.picWidth, this.picHeight, PICTURE_DEFAULT_MIN_WIDTH, false);
            } else {
                if (this.picHeight > PICTURE_DEFAULT_MAX_HEIGHT) {
                    this.scaledImageSize = ImageUtils.scaleSize(this.picWidth, this.picHeight, PICTURE_DEFAULT_MAX_HEIGHT, true);
                } else {
                    this.scaledImageSize.x = this.picWidth;
                    this.scaledImageSize.y = this.picHeight;
                }
            }
        }

        // Final clamp, applying the minimum and then the maximum on each axis, so the upper limit
        // wins if the two cross. For example, with limits of 100 and 300, (400, 90) becomes (300,
        // 100), whichever branch produced it.
        this.scaledImageSize.x = Math.max(this.scaledImageSize.x, PICTURE_DEFAULT_MIN_WIDTH);
        this.scaledImageSize.x = Math.min(this.scaledImageSize.x, PICTURE_DEFAULT_MAX_WIDTH);
        this.scaledImageSize.y = Math.max(this.scaledImageSize.y, PICTURE_DEFAULT_MIN_HEIGHT);
        this.scaledImageSize.y = Math.min(this.scaledImageSize.y, PICTURE_DEFAULT_MAX_HEIGHT);

        Logger7.debug("MessageListImageBaseItemView", "" + this.getClass().getSimpleName(), "getScaledImageSize", this.scaledImageSize.x, this.scaledImageSize.y);
    }

    public static Point scaleImageSize(int picWidth, int picHeight) {
        // The same fitting with no defaults, so zero sizes become a square of the maximum width.
        return scaleImageSizeDefault(picWidth, picHeight, 0, 0);
    }

    public static Point scaleImageSizeDefault(int picWidth, int picHeight, int defaultWith, int defaultHeight) {
        // The class minimums serve as the lower limits.
        return scaleImageSizeWithLimits(picWidth, picHeight, defaultWith, defaultHeight, PICTURE_DEFAULT_MIN_WIDTH,
                PICTURE_DEFAULT_MIN_HEIGHT);
    }

    public static Point scaleImageSizeWithLimits(int picWidth, int picHeight, int defaultWith, int defaultHeight,
                                                 int minWidthRef, int minHeightRef) {
        // A zero width or height counts as unknown: a positive defaultWith gives a square of that
        // size, otherwise a square of PICTURE_DEFAULT_MAX_WIDTH. defaultHeight plays no part here.
        if (picWidth * picHeight == 0) {
            if (defaultWith > 0) {
                picWidth = picHeight = defaultWith; // 默认宽度按照正方形处理
            } else {
                picWidth = picHeight = PICTURE_DEFAULT_MAX_WIDTH;
            }
        }

        Point scaledSize = new Point();
        // Same branching as updateScaledImageSize, except that the minimums come from the
        // arguments and a positive defaultWith or defaultHeight replaces the matching maximum.
        if (picHeight < picWidth) {
            if (picHeight < minHeightRef) {
                scaledSize = ImageUtils.scaleSize(picWidth, picHeight, minHeightRef, false);
            } else {
                int maxRef = defaultWith > 0 ? defaultWith : PICTURE_DEFAULT_MAX_WIDTH;
                if (picWidth > maxRef) {
                    scaledSize = ImageUtils.scaleSize(picWidth, picHeight, maxRef, true);
                } else {
                    scaledSize.x = picWidth;
                    scaledSize.y = picHeight;
                }
            }
        } else {
            if (picWidth < minWidthRef) {
                scaledSize = ImageUtils.scaleSize(picWidth, picHeight, minWidthRef, false);
            } else {
                int maxRef = defaultHeight > 0 ? defaultHeight : PICTURE_DEFAULT_MAX_HEIGHT;
                if (picHeight > maxRef) {
                    scaledSize = ImageUtils.scaleSize(picWidth, picHeight, maxRef, true);
                } else {
                    scaledSize.x = picWidth;
                    scaledSize.y = picHeight;
                }
            }
        }

        // For example, minimums of 100, defaultWith 200 and defaultHeight 0 turn a 0 by 0 input
        // into 200 by 200. That is square, so it takes the portrait branch and is kept if the
        // maximum height is at least 200, and the clamps then leave it at 200 by 200.
        scaledSize.x = Math.max(scaledSize.x, minWidthRef);
        scaledSize.x = Math.min(scaledSize.x, defaultWith > 0 ? defaultWith : PICTURE_DEFAULT_MAX_WIDTH);
        scaledSize.y = Math.max(scaledSize.y, minHeightRef);
        scaledSize.y = Math.min(scaledSize.y, defaultHeight > 0 ? defaultHeight : PICTURE_DEFAULT_MAX_HEIGHT);

        Logger3.debug("MessageListImageBaseItemView", "getScaledImageSize", scaledSize.x, scaledSize.y);
        return scaledSize;
    }

    public void setImageContent(String imageExternalPath, int imageWidth, int imageHeight, long fileSize, long senderId,
                                String fileId, String midThumbnailFileId, String thumbnailFileId, long fileEncryptSize, byte[] fileAESKey,
                                byte[] fileEncryptKey, byte[] fileRandomKey, byte[] fileSessionId, boolean isEncryptMsg,
                                int fileState, byte[] md5, boolean isSaas) {
        // The fields are set before updateScaledImageSize, which reads picWidth and picHeight.
        this.fileSize = fileSize;
        this.imageUrl = imageExternalPath;
        this.thumbnailFileId = thumbnailFileId;
        this.fileState = fileState;
        // Missing size: a 0 by 480 input becomes PICTURE_DEFAULT_MAX_WIDTH in both directions.
        if (imageWidth * imageHeight == 0) {
            this.picWidth = this.picHeight = PICTURE_DEFAULT_MAX_WIDTH;
        } else {
            this.picWidth = imageWidth;
            this.picHeight = imageHeight;
        }
        this.updateScaledImageSize();

        // The raw width and height are passed on, not the defaulted ones.
        this.setImageContentSub(imageExternalPath, imageWidth, imageHeight, fileSize, senderId, fileId, midThumbnailFileId, thumbnailFileId, fileEncryptSize, fileAESKey, fileEncryptKey, fileRandomKey,
                fileSessionId, isEncryptMsg, fileState, md5, isSaas);
    }


    @Override
    public void setSourceApp(WwMessage.ExtraSourceApp sourceApp, long wechatVoipSvrId) {
        Logger7.debug("MessageListImageBaseItemView", "setSourceApp", sourceApp, "deviceInfo", wechatVoipSvrId);
        // A null source app fails both tests below and ends in the last branch, which hides the
        // bar.
        String appId = sourceApp == null ? "" : sourceApp.appid;
        // ViewUtil.setVisible runs only once the app and its icon URL are known, and its result
        // also decides whether this branch is taken.
        if (sourceApp != null && !TextUtils.isEmpty(sourceApp.iconurl) && ViewUtil.setVisible(getBottomBar(), true)) {
            // The row's message id is kept so that an icon arriving after the row has been bound
            // to another message is dropped.
            long saveMessageId = this.messageLocalId;
            ImageLoader.getInstance().loadDrawableWithPlaceholder(getContext(), sourceApp.iconurl, -1, 3, new MainThreadRequestListener<Drawable>() {
                @Override
                public boolean onResourceReadyAtMainThread(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (saveMessageId == MessageListImageBaseItemView.this.messageLocalId && resource != null) {
                        ScaledTextHelper.setCompoundDrawableAt(getBottomBar(), resource, 0, true);
                        ScaledTextHelper.setTextKeepDrawables(getBottomBar(), sourceApp.name);
                    }
                    return false;
                }
            });
        } else if (TextUtils.equals(appId, "YOUR_SOURCE_APP_ID") &&
                ViewUtil.setVisible(getBottomBar(), true)) {
            // A fixed app id without its own icon URL gets the built-in icon and name.
            getBottomBar().setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.source_app_icon, 0, 0, 0);
            getBottomBar().setText(ResourceIds11.source_app_name);
        } else {
            ViewUtil.setGone(getBottomBar());
        }
    }

    public static void setImageByFileId(PhotoImageView imageView, MessageItem item) {
        String fileId = item.getFileId();
        int keyType;
        // FTN pictures use the thumbnail id when there is one, with key type 0; all other pictures
        // use the file id with key type 1. The item's AES key is sent in both cases.
        if (MessageItem.isFtnPic(item.getContentType())) {
            fileId = !TextUtils.isEmpty(item.getmThumbnailFileId()) ? item.getmThumbnailFileId() : fileId;
            keyType = 0;
        } else {
            keyType = 1;
        }
        imageView.setImageByFileId(PhotoImageView.SIZE_SMALL,
                fileId,
                item.getFileEncryptSize(),
                item.getmAesKey(),
                keyType,
                item.getFileEncryptKey(),
                item.getFileRandomKey(),
                item.getFileSessionId(),
                item.getMd5(), item.isSaas());
    }

    public static void setVideoContent(PhotoImageView imageView, VideoMessageItem item) {
        // With a null view or item, nothing loads.
        if (imageView == null || item == null) {
            return;
        }

        // In file-id mode, FTN thumbnails load by thumbnail id with no AES key and key type 0; the
        // others load by file id with the AES key and key type 1.
        if (MessageItem.isFileIdModeVideoThumbnailPic(item.getContentType())) {
            if (MessageItem.isFtnVideoThumbnailPic(item.getContentType())) {
                imageView.setImageByFileId(PhotoImageView.DEFAULT_RES,
                        item.getmThumbnailFileId(),
                        item.getFileEncryptSize(),
                        null,
                        0,
                        item.getFileEncryptKey(),
                        item.getFileRandomKey(),
                        item.getFileSessionId(),
                        item.getMd5(), item.isSaas());
            } else {
                imageView.setImageByFileId(PhotoImageView.DEFAULT_RES,
                        item.getFileId(),
                        item.getFileEncryptSize(),
                        item.getmAesKey(),
                        1,
                        item.getFileEncryptKey(),
                        item.getFileRandomKey(),
                        item.getFileSessionId(),
                        item.getMd5(), item.isSaas());
            }
        } else if (item instanceof WechatVideoMessageItem) {
            setWechatContent(imageView, (WechatVideoMessageItem) item);
        } else {
            // Other videos go by their file URL. An HTTP URL or an absolute path is loaded
            // directly, at size -1 for local paths and SIZE_MEDIUM for URLs; anything else is
            // treated as a file id with an empty key.
            String path = item.getFileUrl();
            if (StringUtils3.isHttpUrl(path) || FileUtil.isAbsolutePath(path)) {
                imageView.setImage(path, FileUtil.isAbsolutePath(path) ? -1 : PhotoImageView.SIZE_MEDIUM);
            } else {
                imageView.setImageByFileId(path, 0, new byte[0], 0, null, null, null);
            }
        }
    }

    public static void setWechatContent(PhotoImageView photoImageView, WechatImageMessageItem messageItem) {
        if (photoImageView == null || messageItem == null) {
            return;
        }
        // The md5 string is turned into bytes using the platform's default charset.
        photoImageView.setImage(messageItem.getWechatCdnLdPicUrl(), PhotoImageView.SIZE_LARGE, false, true, messageItem.getWechatCdnLdPicMd5().getBytes(), messageItem.getWechatAuthKey(), messageItem.getWechatCdnLdPicAeskey());
    }


    public static void setWechatContent(PhotoImageView photoImageView, WechatVideoMessageItem messageItem) {
        if (photoImageView == null || messageItem == null) {
            return;
        }
        // Cross-network-limited videos get the placeholder image and no preview request.
        if (messageItem.isCrossNetworkLimited()) {
            photoImageView.setImage(null, DefaultImages.PLACEHOLDER);
        } else {
            // The auth and AES keys are passed as UTF-8 strings built from their bytes.
            photoImageView.setImage(messageItem.getPreviewUrl(), PhotoImageView.DEFAULT_RES, true, true, messageItem.getPreviewMd5().getBytes(), StringUtils3.bytesToUtf8String(messageItem.getWechatAuthKey()), StringUtils3.bytesToUtf8String(messageItem.getPreviewImgAesKey()));
        }

    }

    public static void setImageContent(PhotoImageView imageView, MessageItem item) {
        if (imageView == null || item == null) {
            return;
        }
        // Same split as the file-id branch of setVideoContent, here for pictures; keys are logged
        // only as hashes.
        if (MessageItem.isFileIdModePic(item.getContentType())) {
            if (MessageItem.isFtnPic(item.getContentType())) {
                Logger7.info("MessageListImageBaseItemView", "setImageContent 431", item.getId(), "getmThumbnailFileId", item.getmThumbnailFileId(), "getFileEncryptKey", HashUtil.hash(item.getFileEncryptKey()), "getFileRandomKey", HashUtil.hash(item.getFileRandomKey()), "getFileSessionId", HashUtil.hash(item.getFileSessionId()));
                imageView.setImageByFileId(PhotoImageView.DEFAULT_RES,
                        item.getmThumbnailFileId(),
                        item.getFileEncryptSize(),
                        null,
                        0,
                        item.getFileEncryptKey(),
                        item.getFileRandomKey(),
                        item.getFileSessionId(),
                        item.getMd5(), item.isSaas());
            } else {
                Logger7.info("MessageListImageBaseItemView", "setImageContent 440", item.getId(), "getFileId", item.getFileId(), "getmAesKey", HashUtil.hash(item.getmAesKey()), "getFileEncryptKey", HashUtil.hash(item.getFileEncryptKey()), "getFileRandomKey", HashUtil.hash(item.getFileRandomKey()), "getFileSessionId", HashUtil.hash(item.getFileSessionId()));
                imageView.setImageByFileId(PhotoImageView.DEFAULT_RES,
                        item.getFileId(),
                        item.getFileEncryptSize(),
                        item.getmAesKey(),
                        1,
                        item.getFileEncryptKey(),
                        item.getFileRandomKey(),
                        item.getFileSessionId(),
                        item.getMd5(), item.isSaas());
            }
        } else if (MessageItem.isP2PImage(item.getContentType())) {
            Logger7.info("MessageListImageBaseItemView", "setImageContent 452", item.getId());
            // P2P images get an empty URL at thumbnail size.
            imageView.setImage("", PhotoImageView.SIZE_THUMB);
        } else if (item instanceof WechatImageMessageItem) {
            setWechatContent(imageView, (WechatImageMessageItem) item);
        } else {
            Logger7.info("MessageListImageBaseItemView", "setImageContent 456", item.getId(), "getFileUrl", item.getFileUrl());
            // Anything else loads from the file URL at the default size.
            imageView.setImage(item.getFileUrl(), PhotoImageView.DEFAULT_RES);
        }
    }
}
