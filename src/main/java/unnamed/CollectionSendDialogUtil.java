/*
 * Builds and shows confirmation dialogs for sending a collected message item or a third-party
 * share, and builds the short text previews those dialogs show. showCollectionSendConfirm and
 * showThirdPartyDialog each pick a layout and a payload object from a type code and get their
 * dialog from createDialog. createDialog first cancels whatever dialog the static dialogRef still
 * holds, then records the new one there, so only the latest dialog is tracked.
 * buildPreviewSequences and getMessageTypeText produce the preview lines for forward-style
 * payloads. Both show methods report the button pressed to a CollectionConfirmCallback and return
 * false only when the type has no matching layout.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CustomInfoDialog;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class CollectionSendDialogUtil {
    /**
     * Shared across all calls: the dialog most recently built by createDialog, so the next build
     * or dismissDialog can cancel it. Being a SoftReference, the dialog can still be collected
     * while held here, and get() then returns null.
     */
    public static SoftReference<CustomInfoDialog> dialogRef;

    /**
     * Returns false only when dialogRef is null (nothing stored, or already cleared); whenever a
     * reference is present it returns true, whether or not a live dialog was found and cancelled.
     */
    public static boolean dismissDialog() {
        boolean isShown = false;

        if (dialogRef == null) {
            return isShown;
        }

        // Reads the shared field once into a local so the null check and the get() work on the
        // same reference.
        final SoftReference<CustomInfoDialog> infoDialogRef = dialogRef;
        final CustomInfoDialog customDlg = infoDialogRef.get();
        if (customDlg != null) {
            try {
                // Exceptions from cancel are swallowed, so a dialog that is already gone does not
                // stop the caller from building a new one.
                customDlg.cancel();
            } catch (Exception e) {
                // the dialog may already be detached; nothing to do
            } finally {
                // In finally so the reference is dropped even when cancel throws.
                dialogRef = null;
            }
        }

        return true;
    }

    /**
     * Returns the lines for a forward preview: an optional first line holding maybeLink, then at
     * most two lines built from messageInfos. Example: three infos and a non-empty link give
     * infoNum 2 + 1 = 3, that is the link plus lines for the first two infos. Null or empty
     * messageInfos yields only the placeholder string, preceded by the link when it is non-empty.
     */
    public static CharSequence[] buildPreviewSequences(final ErrorInfo3[] messageInfos, final String maybeLink, final boolean addEllipsis) {
        if (messageInfos == null || messageInfos.length <= 0) {
            if (TextUtils.isEmpty(maybeLink)) {
                return new CharSequence[] {
                        WwUtil.appContext.getResources().getString(StringIds.emptyPreview)
                };
            } else {
                return new CharSequence[] {
                        maybeLink,
                        WwUtil.appContext.getResources().getString(StringIds.emptyPreview)
                };
            }
        }

        // At most two message lines are ever shown, however many infos arrive.
        int infoNum = Math.min(messageInfos.length, 2);
        if (!TextUtils.isEmpty(maybeLink)) {
            ++infoNum;
        }

        int index = 0;

        final CharSequence[] sequences = new CharSequence[infoNum];
        if (!TextUtils.isEmpty(maybeLink)) {
            // The link takes slot 0, which shifts the message lines to start at index 1.
            sequences[index++] = new SpannableStringBuilder(maybeLink);
        }

        // A single info without addEllipsis takes the else branch: its raw message, no sender
        // prefix. Any other count, or addEllipsis true, gives "name: text" lines from the loop.
        if (messageInfos.length != 1 || addEllipsis) {
            for (int i = 0; i < messageInfos.length; i++) {
                // Stops once every slot is filled. With a link and three infos, infoNum is 3; i =
                // 0 and 1 fill slots 1 and 2, then index 3 > 2 ends the loop.
                if (index > infoNum - 1) {
                    break;
                }
                final ErrorInfo3 info = messageInfos[i];

                // The name is looked up with info.timestamp as the key; when that yields nothing,
                // info.detail is shown instead.
                String userName = ConversationManager2.getInstance().getUserNameWithoutUpdate(info.timestamp, 9, 0L, true);

                if (TextUtils.isEmpty(userName)) {
                    userName = info.detail;
                }
                final int limitLength = 60;

                final SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(userName);
                builder.append(": ");
                // For errorCode 2 the message is cut to its first 60 characters, so a 75-character
                // message shows characters 0 to 59. File messages with a non-blank message show it
                // whole; every other case shows the type label.
                if (info.errorCode == 2) {
                    int subLength = info.message.length() > limitLength ? limitLength : info.message.length();
                    builder.append(info.message.subSequence(0, subLength));
                } else if (MessageManager.getInstance().isFileMessage(info.errorCode) && !StringUtils3.isBlank(info.message)) {
                    builder.append(info.message);
                } else {
                    builder.append(getMessageTypeText(info.errorCode));
                }
                sequences[index++] = builder;
            }
        } else {
            final int limitLength = 60;
            // Same 60-character cut: a 20-character message gives subLength 20 and is kept whole.
            int subLength = messageInfos[0].message.length() > limitLength ? limitLength : messageInfos[0].message.length();
            final SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(messageInfos[0].message.subSequence(0, subLength));
            sequences[index++] = builder;
        }

        return sequences;
    }

    /**
     * Maps a message type code to a display label. Codes 4 and 36 return the recordPrefix string
     * directly. The listed groups pick a resource id, and any unlisted code falls back to
     * typeDefault.
     */
    public static String getMessageTypeText(int messageType) {
        String text = "";
        int resid = StringIds.typeDefault;
        switch (messageType) {
        case 4:
        case 36: {
                text = WwUtil.getString(StringIds.recordPrefix);
            }
            break;
        case 9:
        case 16:
        case 21:
        case 50:
            resid = StringIds.typeMedia;
            break;
        case 6:
            resid = StringIds.typeForward;
            break;
        case 7:
            resid = StringIds.typeLocation;
            break;
        case 8:
            resid = StringIds.typeLink;
            break;
        case 5:
        case 17:
        case 22:
        case 23:
        case 51:
            resid = StringIds.typeFile;
            break;
        case 13:
            resid = StringIds.typeCard;
            break;
        case 14:
            resid = StringIds.typeLocation;
            break;
        case 15:
            resid = StringIds.typeLink;
            break;
        case 19:
        case 48:
            resid = StringIds.typeLocation;
            break;
        case 20:
        case 49:
            resid = StringIds.typeLink;
            break;
        case 78:
            resid = StringIds.typeNotice;
            break;
        default:
            break;
        }

        // text is set only for codes 4 and 36, so every other code resolves its resource id here.
        if (TextUtils.isEmpty(text)) {
            return WwUtil.appContext.getResources().getString(resid);
        }
        return text;
    }

    /**
     * Null or empty button labels fall back to the default confirm and cancel strings.
     * data.contentType selects the layout and payload. An unhandled type returns false without
     * showing anything. Otherwise the result is true, even when show() throws, since that
     * exception is only logged.
     */
    public static boolean showCollectionSendConfirm(final Context context, final ItemModel2 data, final CollectionConfirmCallback callback, final String confirmString, final String cancelString) {
        String confirmStringRl = confirmString;
        String cancelStringRl  = cancelString;
        if (StringUtils3.isEmpty(confirmStringRl)) {
            confirmStringRl = WwUtil.getString(StringIds.confirm);
        }
        if (StringUtils3.isEmpty(cancelStringRl)) {
            cancelStringRl = WwUtil.getString(StringIds.cancel);
        }

        // One listener serves both buttons: BUTTON_POSITIVE reports true, and any other button id
        // reports false. A null callback turns both into no-ops.
        final DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (callback != null) {
                        callback.onConfirm(true, new SendResult());
                    }
                    return;
                }
                if (callback != null) {
                    callback.onConfirm(false, new SendResult());
                }
            }

        };
        int layoutId = -1;
        CustomInfoDialog imageDialog = null;

        int contentType = data.contentType;
        switch (contentType) {
        case 5: {
                layoutId = LayoutIds.fileLayout;
                final FileCardInfo fileCard = new FileCardInfo();

                // file id
                final String fileId = StringUtils3.bytesToString(data.primaryItem.getFileContent().fileId);

                // Files that support the mail card style get that style and show the mail summary
                // as their name. Other files show the decoded file name from the primary item.
                if (MessageManager.getInstance().isSupportMailCardStyle(data.fileMessage)) {
                    fileCard.style = CollectionConstants.mailCardStyle;
                    fileCard.fileName = MessageManager.getInstance().getMailFileCardSummary(data.fileMessage);
                } else {
                    fileCard.fileName = StringUtils3.bytesToString(data.primaryItem.getFileContent().fileName);
                }

                // size
                fileCard.sizeText = FileUtil.formatFileSize(data.primaryItem.getFileContent().size);

                // file type image resource id
                final int fileType = ActivityPresenter.getFileIconRes(StringUtils3.bytesToString(data.primaryItem.getFileContent().fileName));
                // Passing null content hides the note line; the file card is attached after the
                // dialog exists.
                imageDialog = createDialog(context, null, confirmStringRl, cancelStringRl, layoutId, onClick);
                imageDialog.setFilePayload(fileCard);
                break;
            }
        case 7: {
                layoutId = LayoutIds.locationLayout;
                final LocationInfo location = new LocationInfo();
                location.title = StringUtils3.bytesToString(data.primaryItem.getLocationMessage().title);
                location.desc = StringUtils3.bytesToString(data.primaryItem.getLocationMessage().address);
                imageDialog = createDialog(context, null, confirmStringRl, cancelStringRl, layoutId, onClick);
                imageDialog.setTwoLinePayload(location);
                break;
            }
        case 4: {
                layoutId = LayoutIds.videoLayout;
                // Video payload copies the ids and key material from the primary item's video
                // message, so the dialog has what it needs to load the preview.
                imageDialog = createDialog(context, null, confirmStringRl, cancelStringRl, layoutId, onClick);
                final VideoInfo video = new VideoInfo();
                video.previewImgUrl = StringUtils3.bytesToString(data.primaryItem.getVideoMessage().previewImgUrl);
                video.videoId = StringUtils3.bytesToString(data.primaryItem.getVideoMessage().videoId);
                video.thumbnailFileId = StringUtils3.bytesToString(data.primaryItem.getVideoMessage().thumbnailFileId);
                video.contentType = data.primaryItem.getContentType();
                data.primaryItem.getTimeDesc();
                // The size text comes from data.videoMessage, not from the primary item's video
                // message used for the other fields.
                video.sizeText = FileUtil.formatFileSize(data.videoMessage.size);

                video.aesKey = data.primaryItem.getVideoMessage().aesKey;
                video.encryptKey = data.primaryItem.getVideoMessage().encryptKey;
                video.randomKey = data.primaryItem.getVideoMessage().randomKey;
                video.sessionId = data.primaryItem.getVideoMessage().sessionId;
                video.wechatAuthKey = data.primaryItem.getVideoMessage().wechatAuthKey;
                video.md5 = data.primaryItem.getMd5();
                video.crossNetworkLimited = data.primaryItem.isCrossNetworkLimited();

                imageDialog.setMediaPayload(video);
                break;
            }
        case 6: {
                layoutId = LayoutIds.forwardLayout;
                // The title prefers the name held for the item's conversation and uses
                // data.forwardTitle only when that name is empty. The result goes to createDialog
                // as note text, so this is the only collection type with a visible note besides
                // images.
                final String serverVertexTitle = MessageManager.getInstance().getMergeForwardMessageName(data.primaryItem.getConversationId());
                final String vertexTitle = StringUtils3.isEmpty(serverVertexTitle) ? data.forwardTitle : serverVertexTitle;
                final String title = MessageManager.getInstance().getForwardMessageTitle(vertexTitle, data.primaryItem.isHistoryForwarMessages());
                imageDialog = createDialog(context, title, confirmStringRl, cancelStringRl, layoutId, onClick);
                final ForwardInfo detailInfo = new ForwardInfo();
                // Picture-text items preview their summary as a single line. Other forwards go
                // through buildPreviewSequences with no link and no ellipsis, so a single
                // forwarded item shows its raw, truncated message.
                if (data.primaryItem != null && MessageManager.getInstance().isPicTxtMessage(data.primaryItem.getContentType())) {
                    final CharSequence[] temp = new CharSequence[1];
                    temp[0] = StringUtils3.toCharSequence(data.primaryItem.getSummary());
                    detailInfo.lines = temp;
                } else {
                    detailInfo.lines = buildPreviewSequences(data.forwardItems, null, false);
                }
                imageDialog.setLinkPayload(detailInfo);
                break;
            }
        case 8: {
                layoutId = LayoutIds.linkLayout;
                imageDialog = createDialog(context, null, confirmStringRl, cancelStringRl, layoutId, onClick);
                final LinkInfo2 link = new LinkInfo2();
                link.imageUrl = StringUtils3.bytesToString(data.primaryItem.getLinkMessage().imageUrl);
                final String linkUrl = StringUtils3.bytesToString(data.primaryItem.getLinkMessage().linkUrl);
                link.title = StringUtils3.bytesToString(data.primaryItem.getLinkMessage().title);
                link.description = StringUtils3.bytesToString(data.primaryItem.getLinkMessage().description);
                imageDialog.setContactPayload(link);
                break;
            }
        case 12: {
                layoutId = LayoutIds.textLayout;
                imageDialog = createDialog(context, null, confirmStringRl, cancelStringRl, layoutId, onClick);
                final TextInfo content = new TextInfo();
                // This type always shows the same fixed string rather than anything taken from
                // data.
                content.content = WwUtil.getString(StringIds.fixedContent);
                imageDialog.setTextItemPayload(content);
                break;
            }
        case 1: {
                layoutId = LayoutIds.textLayout;
                imageDialog = createDialog(context, null, confirmStringRl, cancelStringRl, layoutId, onClick);
                final TextInfo content = new TextInfo();
                content.content = data.primaryItem.getContent();
                imageDialog.setTextItemPayload(content);
                break;
            }
        // The image dialog shows the imageNote text. The payload copies the url, file ids, key
        // fields and both sizes from the primary item's file content.
        case 2: {
                layoutId = LayoutIds.imageLayout;
                imageDialog = createDialog(context, WwUtil.getString(StringIds.imageNote), confirmStringRl, cancelStringRl, layoutId, onClick);
                final FileInfo3 picInfo = new FileInfo3();
                picInfo.url = StringUtils3.bytesToString(data.primaryItem.getFileContent().url);
                FileUtil.formatFileSize(data.primaryItem.getFileContent().size);
                final String localUrl = StringUtils3.bytesToString(data.primaryItem.getFileContent().fileName);
                picInfo.contentType = data.primaryItem.getContentType();
                picInfo.fileId = StringUtils3.bytesToString(data.primaryItem.getFileContent().fileId);
                final String midId = StringUtils3.bytesToString(data.primaryItem.getFileContent().midThumbnailFileId);
                picInfo.thumbnailFileId = StringUtils3.bytesToString(data.primaryItem.getFileContent().thumbnailFileId);

                picInfo.aesKey = data.primaryItem.getFileContent().aesKey;
                picInfo.encryptKey = data.primaryItem.getFileEncryptKey();
                picInfo.randomKey = data.primaryItem.getFileRandomKey();
                picInfo.sessionId = data.primaryItem.getFileSessionId();

                picInfo.size = data.primaryItem.getFileContent().size;
                picInfo.encryptSize = data.primaryItem.getFileEncryptSize();

                // md5 and the auth key are copied only for content types that isWechatImage
                // accepts; other images leave those fields unset.
                if (MessageManager.getInstance().isWechatImage(picInfo.contentType)) {
                    picInfo.md5 = data.primaryItem.getMd5();
                    picInfo.wechatAuthKey = data.primaryItem.getFileContent().wechatAuthKey;
                }
                picInfo.crossNetworkLimited = data.primaryItem.isCrossNetworkLimited();
                imageDialog.setPicPayload(picInfo);
                break;
            }
        default:
            break;
        }

        // layoutId is still -1 only when the default branch ran, which means no dialog was
        // created.
        if (layoutId == -1) {
            return false;
        }

        if (imageDialog != null) {
            try {
                imageDialog.show();

            } catch (Exception e) {
                Logger7.v("CollectionSendComfirmDialogUtil", "showcollectionsendDlg", e);
            }
        }
        return true;
    }

    /**
     * Always dismisses the previously tracked dialog before building a new one, so opening a
     * second confirm replaces the first instead of stacking on it.
     */
    public static CustomInfoDialog createDialog(final Context context, CharSequence content, final String confirmStringRl,
                                final String cancelStringRl, final int layoutId, final DialogInterface.OnClickListener onClick) {

        dismissDialog();

        final CustomInfoDialog imageDialog = new CustomInfoDialog(context);
        imageDialog.setLayoutRes(layoutId);

        imageDialog.setPositiveButton(confirmStringRl, onClick);
        imageDialog.setNegativeButton(cancelStringRl, onClick);
        // Fixed size passed on every dialog, whatever the layout.
        imageDialog.onSizeChanged(240, 100);
        imageDialog.setCanceledOnTouchOutside(false);

        // A null content hides the note area entirely, while any non-null text, even empty, is set
        // as the note.
        if (content != null) {
            imageDialog.setNoteText(content);
        } else {
            imageDialog.markNoteHidden();
        }

        // Recorded only after configuration, so a later createDialog or dismissDialog cancels this
        // instance.
        dialogRef = new SoftReference<CustomInfoDialog>(imageDialog);

        return imageDialog;
    }

    /**
     * A null param returns false at once. Buttons always use the default confirm and cancel
     * labels, and every handled share type shows the shareNote text. Once the payload is built,
     * its header, avatar list and default avatar come from the conversation for vid, or from
     * contacts when no conversation is found.
     */
    public static boolean showThirdPartyDialog(final Context context, final long vid, final IContactItem[] contacts, final ShareMessageParams param, final CollectionConfirmCallback callback) {
        if (param == null) {
            return false;
        }

        final String confirmStringRl =
                WwUtil.getString(StringIds.confirm);

        final String cancelStringRl =
                WwUtil.getString(StringIds.cancel);
        final DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (callback != null) {
                        callback.onConfirm(true, new SendResult());
                    }
                } else {
                    if (callback != null) {
                        callback.onConfirm(false, new SendResult());
                    }
                }
            }
        };

        int layoutId = -1;
        ConfirmInfo confirmInfo = null;
        CustomInfoDialog imageDialog = null;
        switch (param.shareType) {
        case 1: {
                layoutId = LayoutIds.textLayout;
                imageDialog = createDialog(context, WwUtil.getString(StringIds.shareNote), confirmStringRl,
                                           cancelStringRl, layoutId, onClick);

                final TextInfo content = new TextInfo();
                confirmInfo = content;
                // Text shares pass their content through formatExpressionText before display.
                content.content = MessageManager.getInstance().formatExpressionText(param.content);
                imageDialog.setTextItemPayload(content);
                break;
            }
        case 3: {
                layoutId = LayoutIds.imageLayout;
                final StringBuilder builder = new StringBuilder("\u037c\u01ac");
                if (param.userIds.size() > 1) {
                    builder.append("(").append(param.userIds.size()).append(")");
                }
                imageDialog = createDialog(context, WwUtil.getString(StringIds.shareNote), confirmStringRl,
                                           cancelStringRl, layoutId, onClick);
                // Share fields are carried into the image payload's slots: path to url, desc to
                // fileId, coverUrl to thumbnailFileId, duration to encryptSize, and the raw fields
                // to the key fields.
                final FileInfo3 picInfo = new FileInfo3();
                confirmInfo = picInfo;
                picInfo.url = param.path;
                picInfo.fileId = param.desc;
                final String link = param.webpageUrl;
                picInfo.thumbnailFileId = param.coverUrl;

                final long size = param.fileSize;
                picInfo.size = size;
                picInfo.encryptSize = param.duration;

                picInfo.aesKey =  param.rawThumb;
                picInfo.encryptKey =  param.rawImage;
                picInfo.randomKey = param.rawData;
                picInfo.sessionId =  param.rawExtra;

                // A fileSize below 1 makes the size come from the file at picInfo.url instead.
                FileUtil.formatFileSize(size < 1L ? (double) FileUtil.getFileSize(picInfo.url) : size);
                final String localUrl = FileUtil.getFileName(param.path);

                // contentType is set only when a fileId was given; otherwise it keeps the
                // FileInfo3 default.
                if (!TextUtils.isEmpty(picInfo.fileId)) {
                    picInfo.contentType = param.sourceType;
                }

                imageDialog.setPicPayload(picInfo);
                break;
            }
        case 6: {
                layoutId = LayoutIds.forwardLayout;
                imageDialog = createDialog(context, WwUtil.getString(StringIds.shareNote), confirmStringRl,
                                           cancelStringRl, layoutId, onClick);
                final ForwardInfo detailInfo = new ForwardInfo();

                String imageUrl = param.imageUrl;
                // Normalises imageUrl to start with recordPrefix and end with recordSuffix, adding
                // each only when it is missing. A null imageUrl becomes prefix plus suffix.
                if (imageUrl == null || !imageUrl.startsWith(WwUtil.getString(StringIds.recordPrefix))) {
                    imageUrl = WwUtil.getString(StringIds.recordPrefix) + (imageUrl == null ? "" : imageUrl);
                }

                if (!imageUrl.endsWith(WwUtil.getString(StringIds.recordSuffix))) {
                    imageUrl = imageUrl + WwUtil.getString(StringIds.recordSuffix);
                }

                // Preview lines are built only when forwardMessages is non-null, with the
                // normalised imageUrl as the first line. addEllipsis true means even one message
                // shows as "name: text". With no forwardMessages, lines is left unset.
                if (param.forwardMessages != null) {
                    final ForwardMessageProto.ForwardMessage[] forwardMessages = (ForwardMessageProto.ForwardMessage[]) param.forwardMessages.toArray(new ForwardMessageProto.ForwardMessage[0]);
                    detailInfo.lines = buildPreviewSequences(ItemModel2.buildForwardItems(forwardMessages, null), imageUrl, true);
                }

                imageDialog.setLinkPayload(detailInfo);
                confirmInfo = detailInfo;

                break;
            }
        case 7: {
                layoutId = LayoutIds.textLayout;
                imageDialog = createDialog(context, WwUtil.getString(StringIds.shareNote), confirmStringRl,
                                           cancelStringRl, layoutId, onClick);
                final TextInfo content = new TextInfo();
                confirmInfo = content;

                final String imageUrl = param.imageUrl;
                // titlePrefix is kept or prepended: an imageUrl already starting with it is used
                // as is, any other value is appended to it, and null leaves the prefix alone.
                content.content = WwUtil.getString(StringIds.titlePrefix);
                if (imageUrl != null && imageUrl.startsWith(content.content.toString())) {
                    content.content = imageUrl;
                } else {
                    content.content = content.content.toString() + (imageUrl == null ? "" : imageUrl);
                }

                imageDialog.setTextItemPayload(content);
                break;
            }
        case 5: {
                layoutId = LayoutIds.textLayout;
                imageDialog = createDialog(context, WwUtil.getString(StringIds.shareNote), confirmStringRl,
                                           cancelStringRl, layoutId, onClick);
                final TextInfo content = new TextInfo();
                confirmInfo = content;

                final String imageUrl = param.imageUrl;
                // Same rule as the previous case, using urlPrefix.
                content.content = WwUtil.getString(StringIds.urlPrefix);
                if (imageUrl != null && imageUrl.startsWith(content.content.toString())) {
                    content.content = imageUrl;
                } else {
                    content.content = content.content.toString() + (imageUrl == null ? "" : imageUrl);
                }

                imageDialog.setTextItemPayload(content);
                break;
            }
        case 2: {
                layoutId = LayoutIds.textLayout;
                imageDialog = createDialog(context, WwUtil.getString(StringIds.shareNote), confirmStringRl,
                                           cancelStringRl, layoutId, onClick);
                final TextInfo content = new TextInfo();
                confirmInfo = content;

                String localUrl = null;
                // A non-empty linkUrl wins; otherwise the file name is taken from param.path.
                // filePrefix is prepended unless the name already starts with it.
                if (TextUtils.isEmpty(param.linkUrl)) {
                    localUrl = FileUtil.getFileName(param.path);
                } else {
                    localUrl = param.linkUrl;
                }
                content.content = WwUtil.getString(StringIds.filePrefix);
                if (localUrl != null && localUrl.startsWith(content.content.toString())) {
                    content.content = localUrl;
                } else {
                    content.content = content.content.toString() + localUrl;
                }

                imageDialog.setTextItemPayload(content);
                break;
            }
        case 4: {
                layoutId = LayoutIds.textLayout;
                imageDialog = createDialog(context, WwUtil.getString(StringIds.shareNote), confirmStringRl,
                                           cancelStringRl, layoutId, onClick);
                final TextInfo content = new TextInfo();
                confirmInfo = content;

                String localUrl = null;
                if (TextUtils.isEmpty(param.linkUrl)) {
                    localUrl = FileUtil.getFileName(param.path);
                } else {
                    localUrl = param.linkUrl;
                }
                content.content = WwUtil.getString(StringIds.summaryPrefix);
                // content ends up as the summary when it is not blank, else summaryPrefix. The
                // link or file name then replaces it if it starts with that text, or is appended
                // to it. With summary "Report", the name "Report-2.pdf" gives "Report-2.pdf",
                // while "x.pdf" gives "Reportx.pdf".
                if (StringUtils3.isBlank(param.summary)) {
                    content.content = WwUtil.getString(StringIds.summaryPrefix);
                } else {
                    content.content = param.summary;
                }
                if (localUrl != null && localUrl.startsWith(content.content.toString())) {
                    content.content = localUrl;
                } else {
                    content.content = content.content.toString() + localUrl;
                }

                imageDialog.setTextItemPayload(content);
                break;
            }
        default:
            break;
        }

        // As in the collection path, -1 means the share type had no branch and no dialog was
        // built.
        if (layoutId == -1) {
            return false;
        }

        // Every handled share type assigns confirmInfo, so the header is filled whenever a dialog
        // exists.
        if (confirmInfo != null) {
            final ConversationItem2 conv =
                ConversationManager2.getInstance().getConversationItem(vid);

            String memberNamesString = null;
            int clientMark = CollectionConstants.defaultClientMark;
            List<String> memberNames =
                new ArrayList<String>();

            // A known conversation supplies its name, avatar urls and default photo resource.
            if (conv != null) {
                memberNamesString = conv.getName();
                memberNames = conv.getAvatarUrls();
                clientMark = conv.getDefaultPhotoResId();
            } else {
                final StringBuilder builder = new StringBuilder();
                // Without a conversation, the empty builder and list are handed to
                // updateMemberCache with the contacts, and whatever it writes into them becomes
                // the header and avatars. clientMark then stays at the default.
                ClientMarkManager.getInstance().updateMemberCache(contacts, builder, memberNames);
                memberNamesString = builder.toString();
            }

            confirmInfo.headerText = memberNamesString;
            confirmInfo.avatarUrls = memberNames;
            confirmInfo.defaultAvatarRes = clientMark;

        }


        // Show failures are logged and still return true, so callers cannot tell a failed show
        // from a successful one.
        if (imageDialog != null) {
            try {
                imageDialog.show();
            } catch (Exception e) {
                Logger7.v("CollectionSendConfirmDialogUtil", "showthirdDialog", e);
            }
        }

        return true;
    }
}
