package com.tencent.wework.msg.temp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Parcelable;
import android.view.View;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.CommonDialogUtil;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.FileMessageItem;
import com.tencent.wework.msg.model.ImageMessageItem;
import com.tencent.wework.msg.model.LinkMessageItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.MultipleMessageItem;
import com.tencent.wework.msg.model.RichTextMessageItem;
import com.tencent.wework.msg.model.ToolPanelFloatingHelper;
import com.tencent.wework.msg.model.VideoMessageItem;
import com.tencent.wework.msg.utils.ForwardDialogUtil;
import com.tencent.wework.msg.views.CollectionMultipleMessageView;
import com.tencent.wework.msg.views.HScrollExpressionPanel;
import com.tencent.wework.msg.views.MessageCombinationListFooterView;
import com.tencent.wework.msg.views.MessageCombinationListHeaderView;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.wework.msg.views.MessageListDynamicExpressionBaseItemView;
import com.tencent.wework.msg.views.MessageListDynamicExpressionContentView;
import com.tencent.wework.msg.views.MessageListFileView;
import com.tencent.wework.msg.views.MessageListImageBaseItemView;
import com.tencent.wework.msg.views.MessageListInfoItemView;
import com.tencent.wework.msg.views.MessageListLinkContentItemView;
import com.tencent.wework.msg.views.MessageListReferenceContentView;
import com.tencent.wework.msg.views.MessageListVideoContentView;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.callback.SetConversationOpenCallback;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IConversationListObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.ActionItem2;
import unnamed.BaseMessageManager;
import unnamed.ChatManager;
import unnamed.ClipboardHelper2;
import unnamed.ConversationEncryptHelper;
import unnamed.ConversationUpdater;
import unnamed.DebugHelper;
import unnamed.DocPermissionDialogHelper;
import unnamed.EnterpriseMgrProvider;
import unnamed.FileCheckDialogManager;
import unnamed.FileCheckUtil;
import unnamed.ForwardCallback;
import unnamed.ForwardMessageHolder;
import unnamed.FunViewRefreshManager;
import unnamed.ImageProxyBuilderFactory;
import unnamed.ImageResourceView;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MailCardMessageUtil;
import unnamed.MediaItemManager;
import unnamed.MessageFilter5;
import unnamed.MessageLimitListenerManager;
import unnamed.MessageManager2;
import unnamed.OpenApiEngine;
import unnamed.PendingSend;
import unnamed.ResourceIds11;
import unnamed.SendOptions;
import unnamed.ShowImageData;
import unnamed.StorageCleanMockProgressEngine;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.GroupSettingEngine;

/**
 * Implements IMsg by forwarding each call to singletons and static helpers in the message module,
 * and keeps no state of its own. Many methods cast the IMsgItem or View argument to a concrete
 * type, so any other implementation throws ClassCastException.
 */
public class MsgApiImpl implements IMsg
{

    @Override
    public void refreshBadge() {
        ConversationEngine.getInstance().sendNotificationCount();
    }

    @Override
    public void refreshCachedMessage() {
        MessageManager2.getInstance().refreshCachedMessages();
    }

    @Override
    public void refreshFunViewTree(String s) {
        FunViewRefreshManager.INSTANCE.refreshFunView(s);
    }

    @Override
    public void refreshMessageContent(long messageId) {
        MessageManager2.getInstance().refreshMessageContent(messageId);
    }

    @Override
    public void refreshMessageItemContent(IMsgItem msgItem) {
        ((MessageItem)msgItem).refreshContent();
    }

    @Override
    public void refreshMultipleMessageItemInfo(IMsgItem msgItem) {
        ((MultipleMessageItem) msgItem).refreshContent();
    }

    @Override
    public void refreshSpecialUserByIdWithScene() {

        // Requests two fixed remote user ids. The callback does nothing unless errorCode is 0 and
        // at least one user came back.
        UserManagerProvider.getUserManager().refreshSpecialUserByIdWithScene(new long[]{1688850522843493L,1688852792312821L}, 11, 0L, new IGetUserByIdCallback() {
            public void onResult(int errorCode, User[] users) {
                if (errorCode == 0 && !WwUtil.isEmpty(users)) {
                    User[] userArray = users;
                    int count = users.length;

                    for(int index = 0; index < count; ++index) {
                        User user = userArray[index];
                        Logger7.log("MsgApiImpl", new Object[]{"refreshSpecialUsers errorCode", errorCode, "id", user.getRemoteId(), "name", user.getName(), "eng", user.getEnglishName(), "real", user.getRealName(), "remark", user.getColleagueRealRemark()});
                        // The user cache is updated for every returned user, even when no loaded
                        // conversation matches that user.
                        ConversationEngine.getInstance().updateUserCache(user, user.getRemoteId());
                        // Looks up the conversation keyed by the user's remote id. It is null when
                        // no such item is loaded, and then only the cache update above takes
                        // effect.
                        ConversationItem item = ConversationEngine.getInstance().findConversationItem2(ConversationID.obtain(0, 0L, user.getRemoteId()));
                        if (item != null) {
                            // Rebinds the item to its own conversation first, then sets the fresh
                            // user name. The name set last is what the item keeps.
                            item.updateConversation(item.getConversation());
                            item.setName(user.getName());
                        }
                    }
                }

            }
        });
    }

    @Override
    public void registerClipEvents_ClipboardHelper() {
        ClipboardHelper2.getInstance().registerClipEvents();
    }

    @Override
    public void registerListener_MessageLimitListenerManager(ActionItem2 listener) {
        MessageLimitListenerManager.getInstance().registerListener(listener);
    }

    @Override
    public long remoteIdToLocalId(long remoteId) {
        return ConversationEngine.getInstance().getLocalIdByRemoteId(remoteId);
    }

    @Override
    public void removeConversationListObserver(IConversationListObserver observer) {
        ConversationEngine.getInstance().removeObserver(observer);
    }

    @Override
    public void removeFunViewDataObserver(String s) {
        FunViewRefreshManager.INSTANCE.removeRefreshListener(s);
    }

    @Override
    public void removeSendMessageDelegate(int key, PendingSend delegate) {
        MessageManager2.removeSendMessageDelegate(key, delegate);
    }

    @Override
    public void remove_StorageCleanMockProgressEngine() {
        StorageCleanMockProgressEngine.getInstance().remove();
    }

    @Override
    public CharSequence replaceLinkHtmlByIntentSpan(CharSequence sequence, boolean flag) {
        return MessageItem.replaceLinkHtmlByIntentSpan(sequence, flag);
    }

    @Override
    public void reportSendFileInMail_AuditManager(String s, List<String> list) {
        ConversationUpdater.reportSendFileInMail(s, list);
    }

    /**
     * Both caches are cleared before the observers are re-initialised, so the observers set up
     * afresh start from empty caches.
     */
    @Override
    public void reset() {
        ConversationEngine.getInstance().clearCache();
        MessageManager2.getInstance().clearCache();
        ConversationEngine.getInstance().initObservers();
    }

    @Override
    public List<ShowImageData> revertForwardMessageToShowImageDataFile(List<ForwardMessageProto.ForwardMessage> msgs, int convId) {
        MediaItemManager.getInstance();
        return MediaItemManager.downloadForwardedFiles(msgs, convId);
    }

    @Override
    public List<ShowImageData> revertForwardMessageToShowImageDataImage(List<ForwardMessageProto.ForwardMessage> msgs, int convId) {
        MediaItemManager.getInstance();
        return MediaItemManager.fromForwardedMessages(msgs, convId);
    }

    @Override
    public boolean sIsMixedMessageItem(IMsgItem msgItem) {
        return MessageItem.sIsMixedMessageItem((MessageItem) msgItem);
    }

    @Override
    public void saveLogPath() {
        FileCheckUtil.saveLogPath();
    }

    @Override
    public boolean sendChatApplyMessage2(long conversationId, CharSequence sequence) {
        return MessageManager2.getInstance().sendChatApplyMessage(conversationId, sequence);
    }

    @Override
    public boolean sendCollectionMessage(Context context, long conversationId, RTXReplaceProtocol.CollectDetail detail) {
        return MessageManager2.getInstance().sendCollectCardMessage(context, conversationId, detail);
    }

    @Override
    public boolean sendCollectionOpMessage(Context context, long conversationId, RTXReplaceProtocol.CollectDetail detail, long opId) {
        return MessageManager2.getInstance().sendCollectOpAckMessage(context, conversationId, detail, opId);
    }

    /**
     * Sends silently nothing when no conversation matches the remote id. Failures give no toast or
     * report; only success is reported and shown.
     */
    public void sendCsvFile(Activity activity, long conversationId, WwRichmessage.FileMessage fileMessage, String toastText) {
        final Message message = MessageManager2.buildMessageWithContent(15, fileMessage);
        final ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
        if(item != null) {
            MessageManager2.sendMessage(activity, item.getConversation(), message, null, new ISendMessageCallback() {
                public void onResult(int errorCode, Conversation conversation, Message sentMessage) {
                    // The statistic and the toast fire only on errorCode 0.
                    if(errorCode == 0) {
                        SS.report(79503303, "form_forward", 1);
                        ToastUtil2.show(toastText, 0);
                    }
                }

                // Progress is ignored; only the final result matters here.
                public void onProgress(Message progressMessage, long current, long total) {
                }
            });
        }
    }

    @Override
    public boolean sendFileMessage(Context context, long conversationId, String path, boolean flag, SendOptions sendOptions) {
        return MessageManager2.getInstance().sendFileByPath(context, conversationId, path, flag, sendOptions);
    }

    @Override
    public boolean sendImageMessage(long conversationId, String path, int type, SendOptions sendOptions, ISendMessageCallback callback) {
        return MessageManager2.getInstance().sendImageMessage(conversationId, path, type, 0, sendOptions, callback);
    }

    @Override
    public boolean sendMeetingMessage(Context context, long conversationId, RTXReplaceProtocol.MeetingInfo info) {
        return MessageManager2.getInstance().sendMeetingInfoMessage(context, 87, conversationId, info);
    }

    @Override
    public void sendMessage(Context context, Conversation conversation, MessageNano nano, int contentType, SendOptions sendOptions, ISendMessageCallback callback) {
        MessageManager2.sendNanoMessage(context, conversation, nano, contentType, sendOptions, callback);
    }

    @Override
    public void sendMessageSerial(Context context, Conversation conversation, Message message, ISendMessageCallback callback) {
        MessageManager2.sendMessageSerial(context, conversation, message, callback);
    }

    /**
     * Returns after logging when context is null. Otherwise the message is sent asynchronously
     * after a conversation lookup. The caller gets no result; success and failure are only logged.
     */
    @Override
    public void sendMsgByMailPlugin(final Context context, final String content) {
        if (context == null) {
            Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin context is null android return."});
        } else {
            Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin content is ", content});
            LocalJNI.ConversationKey conversationKey = (new ConversationID(3, Long.valueOf(10004L).longValue())).toBasicKey();
            LocalJNI.ConversationKeyList conversationKeyList = new LocalJNI.ConversationKeyList();
            conversationKeyList.converationKeyList = new LocalJNI.ConversationKey[]{conversationKey};

            // The lookup asks for exactly one key, so at most one conversation is used.
            ConversationService.getService().GetConversationListByKey(conversationKeyList, new IConversationListCallback() {
                public void onResult(int errorCode, Conversation[] conversations) {
                    Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin errorCode is ", errorCode});
                    // A failed or empty lookup is only logged, and no message is sent.
                    if (errorCode == 0 && conversations != null && conversations.length != 0) {
                        final Conversation mailConversation = conversations[0];
                        // The array may hold a null entry even on success, so the first element is
                        // checked separately.
                        if (mailConversation == null) {
                            Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin mailConversation return "});
                        } else {
                            WwMessage.Message msg = new WwMessage.Message();
                            // The plain content string is converted to bytes and stored on the
                            // protobuf message, which is then wrapped in a Message for sending.
                            msg.contentType = 2334;
                            msg.content = StringUtils3.toBytes(content);
                            Message message = Message.NewMessage();
                            message.setInfo(msg);

                            MsgApiImpl.this.sendMessage(context, mailConversation, message, null, new ISendMessageCallback() {
                                public void onProgress(Message message, long current, long total) {
                                    Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin onProgress "});
                                }

                                public void onResult(int errorCode, Conversation conversation, Message message) {
                                    Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin errorCode onResult is ", errorCode});
                                }
                            });
                        }
                    } else {
                        Logger3.log("MsgApiImpl", new Object[]{"sendMsgByMailPlugin conversations return "});
                    }
                }
            });
        }
    }

    @Override
    public boolean sendOnlineMeetingMessage(Context context, long conversationId, RTXReplaceProtocol.MeetingInfo info) {
        return MessageManager2.getInstance().sendMeetingInfoMessage(context, 124, conversationId, info);
    }

    @Override
    public boolean sendTextualMessage(Context context, long conversationId, CharSequence text, boolean flag) {
        return MessageManager2.sendTextualMessage(context, conversationId, text, flag);
    }

    @Override
    public boolean sendTextualMessageSerial(long conversationId, WwRichmessageBase.RichMessage richMessage, SendOptions sendOptions, ISendMessageCallback callback) {
        return MessageManager2.sendRichMessage(conversationId, richMessage, sendOptions, callback);
    }

    @Override
    public void setConversation(long conversationId) {
        GroupSettingEngine.getInstance().loadConversation(conversationId);
    }

    /**
     * true pauses conversation updates during initialisation and false resumes them.
     */
    @Override
    public void setConversationInitializing(boolean initializing) {
        ConversationEngine.getInstance().setUpdatePaused(initializing);
    }

    /**
     * Views of any other type are ignored. The item is bound against a throwaway conversation with
     * empty info, so the view has no real conversation behind it.
     */
    @Override
    public void setDataToCollectionMultipleMessageView(IMsgItem msgItem, int fromType, View view) {
        if(view instanceof CollectionMultipleMessageView) {
            Conversation tempConversation = Conversation.getTemp();
            WwConversation.Conversation conversationInfo = new WwConversation.Conversation();
            tempConversation.setInfo(conversationInfo);
            CollectionMultipleMessageView multipleView = (CollectionMultipleMessageView)view;
            multipleView.setFromType(fromType);
            multipleView.bindData(ConversationItem.fromConversation(tempConversation), MessageItem.safeCast(msgItem));
        }
    }

    /**
     * Static field, so the setting applies process-wide until it is set again.
     */
    @Override
    public void setDebugForceReadState(boolean enabled) {
        BaseMessageManager.debugForceReadState = enabled;
    }

    /**
     * Static field, so the setting applies process-wide until it is set again.
     */
    @Override
    public void setDebugVideoNotCompress(boolean enabled) {
        BaseMessageManager.debugVideoNotCompress = enabled;
    }

    @Override
    public void setDocThumb(PhotoImageView view, WwRichmessage.TcntDocumentMessage message) {
        DocPermissionDialogHelper.instance.loadDocThumb(view, message);

    }

    @Override
    public void setEncryptLocalSwitch(boolean enabled) {
        ConversationEncryptHelper.setEncryptLocalSwitch(enabled);
    }

    @Override
    public void setForceThirdEncryptFalied(boolean failed) {
        ConversationEncryptHelper.setForceThirdEncryptFailed(failed);
    }

    @Override
    public void setForwardMessage(IMsgItem msgItem) {
        ForwardMessageHolder.getInstance().setForwardMessage(MessageItem.safeCast(msgItem));
    }

    @Override
    public void setHeight_HScrollExpressionPanel(View view, int height) {
        if(view instanceof HScrollExpressionPanel) {
            HScrollExpressionPanel panel = (HScrollExpressionPanel)view;
            panel.setHeight(height);
        }

    }

    @Override
    public void setImageResource(View view, int resId) {
        if(view instanceof ImageResourceView) {
            ((ImageResourceView)view).setImageResource(resId);
        }

    }

    @Override
    public void setIsFromDebug_DebugHelper(boolean fromDebug) {
        // Static field, so the setting applies process-wide until it is set again.
        DebugHelper.isFromDebug = fromDebug;
    }

    @Override
    public void setIsSupportForwardMessageMergeForward(boolean supported) {
        // Static field on MessageManager2, so the setting affects every caller of that class.
        MessageManager2.enabled = supported;
    }

    @Override
    public void setMailFileCardViewData(View view, int type, WwRichmessage.FileMessage message) {
        MailCardMessageUtil.bindMailCard(view, type, message, null);
    }

    /**
     * Unlike the other setters here, a null item or null message is tolerated and leaves the item
     * unchanged.
     */
    @Override
    public void setMessage(IMsgItem msgItem, Message message) {
        if(msgItem != null && message != null) {
            ((MessageItem)msgItem).setMessage(message);
        }
    }

    @Override
    public void setMessageCombinationListHeaderAndFooterStyle(IMsgItem msgItem, View headerView, View footerView, boolean showSubTitle, String title, String extra) {
        // Both views must have the expected types. If either one does not, nothing changes,
        // backgrounds included.
        if(headerView instanceof MessageCombinationListHeaderView && footerView instanceof MessageCombinationListFooterView) {
            MessageCombinationListFooterView footer = (MessageCombinationListFooterView)footerView;
            MessageCombinationListHeaderView header = (MessageCombinationListHeaderView)headerView;
            if(showSubTitle) {
                boolean historyForward = false;
                // A null item is treated as not being a history forward when the title is built.
                if(msgItem != null) {
                    historyForward = msgItem.isHistoryForwarMessages();
                }

                // The subtitle shows the current corp short name, and the footer switches to the
                // logo style. The branch below turns both off again, so the same views can be
                // reused in either mode.
                header.setTitle(ChatManager.getInstance().getForwardMessageTitle(title, historyForward), 5);
                header.setSubTitle(WwUtil.formatString(ResourceIds11.forwardMessageSubTitle, new Object[]{EnterpriseMgrProvider.getInstance().getCurrentCorpShortName()}));
                header.setSubTitleVisible(true);
                footer.setWeworkLogoStyle(true);
            } else {
                header.setSubTitleVisible(false);
                footer.setWeworkLogoStyle(false);
            }

            // Backgrounds are applied in both branches and only after the style flags are set.
            header.applyBackground();
            footer.applyBackground();
        }

    }

    @Override
    public void setMessageCombinationListHeaderViewContent(View view, String content) {
        if(view instanceof MessageCombinationListHeaderView) {
            ((MessageCombinationListHeaderView)view).setConent(content);
        }

    }

    @Override
    public void setMessageEntity(IMsgItem msgItem, MessageNano nano) {
        ((MessageItem)msgItem).setMessageEntity(nano);
    }

    @Override
    public void setMessageItemSenderName(IMsgItem msgItem, String senderName) {
        ((MessageItem)msgItem).setSenderName(senderName);
    }

    /**
     * msgItem must be an ImageMessageItem and view a PhotoImageView; both are null-checked before
     * the casts.
     */
    @Override
    public void setMessageListBaseItemViewImageContent(View view, IMsgItem msgItem, int maxSize) {
        WwUtil.checkNotNull(msgItem);
        MessageItem imageItem = (ImageMessageItem)msgItem;
        WwUtil.checkNotNull(view);
        PhotoImageView photoView = (PhotoImageView)view;
        int height;
        int width;
        Point size;
        // A positive maxSize bounds the display size. Zero or a negative value uses the default
        // display size for the picture's dimensions.
        if(maxSize > 0) {
            size = new Point(imageItem.getPicWidth(), imageItem.getPicHeight());
            Point scaledSize = this.calculateContentScalSize(size.x, size.y, maxSize, true);
            // When no scaled bound can be computed, this falls back to the same default size used
            // when maxSize is not positive.
            if(scaledSize == null) {
                size = MessageListImageBaseItemView.getDisplaySize(size.x, size.y);
                width = size.x;
                height = size.y;
            } else {
                size = MessageListImageBaseItemView.getDisplaySizeWithin(size.x, size.y, scaledSize.x, scaledSize.y);
                width = size.x;
                height = size.y;
            }
        } else {
            size = MessageListImageBaseItemView.getDisplaySize(imageItem.getPicWidth(), imageItem.getPicHeight());
            width = size.x;
            height = size.y;
        }

        // The view is sized before its content is set, and it always gets one of the computed
        // sizes.
        ViewUtil.setSize(photoView, width, height);
        MessageListImageBaseItemView.setImageContent(photoView, imageItem);
    }

    @Override
    public void setMessageListDynamicExpressionContentViewInfo(View view, IMsgItem msgItem) {
        // Without emoji info this returns early and leaves the view untouched, before view is
        // null-checked or cast.
        if(msgItem.getEmojiInfo() == null) return;
        WwUtil.checkNotNull(view);
        MessageListDynamicExpressionContentView contentView = (MessageListDynamicExpressionContentView)view;
        // Dimensions are applied before the emoji info is set.
        MessageListDynamicExpressionBaseItemView.applyDimensions(contentView, msgItem.getPicWidth(), msgItem.getPicHeight());
        MessageListDynamicExpressionBaseItemView.updatePlaying(contentView, 0L, 1L);
        contentView.setEmojiInfo(msgItem.getEmojiInfo(), msgItem.isOutgoing());
    }

    @Override
    public void setMessageListFileViewInfos(View view, IMsgItem msgItem) {
        WwUtil.checkNotNull(msgItem);
        // msgItem must be a FileMessageItem and view a MessageListFileView.
        FileMessageItem fileItem = (FileMessageItem)msgItem;
        MessageListFileView fileView = (MessageListFileView)view;
        fileView.setFileTypeImage(fileItem.getFileTypeImageId());
        fileView.setFileTitle(StringUtil3.toText(fileItem.getContent()));
        // The raw file size is shown through FileUtil.formatSize, not as a byte count.
        fileView.setFileDetail(FileUtil.formatSize(fileItem.getFileSize()));
    }

    @Override
    public void setMessageListImageBaseItemViewVideoContent(View view, IMsgItem msgItem) {
        // msgItem must be a VideoMessageItem and view a MessageListVideoContentView.
        WwUtil.checkNotNull(msgItem);
        VideoMessageItem videoItem = (VideoMessageItem)msgItem;
        WwUtil.checkNotNull(view);
        MessageListVideoContentView videoView = (MessageListVideoContentView)view;
        Point size = MessageListImageBaseItemView.getDisplaySize(videoItem.getPicWidth(), videoItem.getPicHeight());
        PhotoImageView photoView = videoView.getPhotoImageView();
        int width = size.x;
        int height = size.y;
        // Only the inner photo view is resized. The outer video view keeps its own size and just
        // gets the size and duration labels.
        ViewUtil.setSize(photoView, width, height);
        videoView.setSize(videoItem.getFileSizeDesc());
        videoView.setDuration(videoItem.getVideoDurationDesc());
        MessageListImageBaseItemView.setVideoContent(videoView.getPhotoImageView(), videoItem);
    }

    @Override
    public void setMessageListInfoItemViewContent(View view, String content) {
        if(view instanceof MessageListInfoItemView) {
            ((MessageListInfoItemView)view).setContent(content);
        }

    }

    @Override
    public void setMessageListLinkContentItemViewData(View view, IMsgItem msgItem) {
        WwUtil.checkNotNull(view);
        MessageListLinkContentItemView linkView = (MessageListLinkContentItemView)view;
        // msgItem must be a LinkMessageItem; only view is null-checked.
        linkView.setData(((LinkMessageItem)msgItem).getMessageEntity());
    }

    @Override
    public void setMessageListRefrenceContentViewInfos(View view, IMsgItem msgItem) {
        WwUtil.checkNotNull(view);
        MessageListReferenceContentView referenceView = (MessageListReferenceContentView)view;
        referenceView.setContent(msgItem.getContent());
        referenceView.setTitle(msgItem.getExtraContent());
    }

    @Override
    public void setRichTextMessageItemIsFromMyFavorite(IMsgItem msgItem) {
        // Items that are not RichTextMessageItem are ignored.
        if(msgItem instanceof RichTextMessageItem){
            try{
                ((RichTextMessageItem)msgItem).setIsFromFavorite(true);
            }catch (Exception e){
            }
        }

    }

    @Override
    public void setRichTextViewContent(View view, IMsgItem msgItem) {
        WwUtil.checkNotNull(msgItem);
        // msgItem must be a RichTextMessageItem and view a MessageItemTextView.
        MessageBaseItem richTextItem = (RichTextMessageItem)msgItem;
        WwUtil.checkNotNull(view);
        MessageItemTextView textView = (MessageItemTextView)view;
        textView.setText(MultipleMessageItem.formatDisplayText(richTextItem.getContent()));
    }

    @Override
    public void setShowMessageLimitDialogActivity_MessageLimitManager(Activity activity) {
        MessageFilter5.getInstance().setShowMessageLimitDialogActivity(activity);
    }

    @Override
    public void setTempImportantMsgUnreadCount(boolean flag) {
        ConversationEngine.getInstance().updateLoadMoreCount(flag);
    }

    @Override
    public void setTempMessageItem(IMsgItem msgItem) {
        MessageManager2.setCurrentMessageItem((MessageItem) msgItem);
    }

    @Override
    public void setUserCommonApp(int type, long[] appIds, ICommonResultDataISBsCallback callback) {
        OpenApiEngine.setUserCommonApps(type, appIds, callback);
    }

    @Override
    public void setVideoContent(IMsgItem msgItem, WwRichmessage.VideoMessage message) {
        ((MessageItem)msgItem).setVideoContent(message);
    }

    @Override
    public void setWholeStaffConversationEnabled(boolean enabled, SetConversationOpenCallback callback) {
        ConversationEngine.getInstance().setWholeStaffConversationEnabled(enabled, callback);
    }

    @Override
    public boolean shouldShowVerifyPage() {
        return ConversationEncryptHelper.shouldShowVerifyPage();
    }

    @Override
    public void showFileNotExistDialog_FileCheckDialogManager(String path) {
        FileCheckDialogManager.showFileNotExistDialog(path);
    }

    @Override
    public void showFloatingView_ToolPanelFloatingHelper(boolean show) {
        // The helper instance is obtained lazily through its companion, so the first call here may
        // create it.
        ToolPanelFloatingHelper.companion.getInstanceLazy().showFloating(show);
    }

    @Override
    public void showForwardDialog(Activity activity, Parcelable parcelable, ForwardCallback callback) {
        // parcelable must be a CommonDialogUtil.Param, or the cast throws.
        ForwardDialogUtil.showForwardDialog(activity, (CommonDialogUtil.Param) parcelable, callback);
    }

    @Override
    public void showForwardDialogUtil(Context context, Parcelable parcelable, ForwardCallback callback) {
        // Same as showForwardDialog but takes a Context; parcelable must be a
        // CommonDialogUtil.Param.
        ForwardDialogUtil.showForwardDialog(context, (CommonDialogUtil.Param)parcelable, callback);
    }

    @Override
    public void showImageProxyFromCollection(Context context, long conversationId, long collectionId, long messageId, int position, boolean visible, List<IMsgItem> msgItems) {
        // Copies the caller's list so the builder works on its own list. msgItems must not be
        // null.
        List<IMsgItem> items = new ArrayList<>();
        Iterator<IMsgItem> iterator = msgItems.iterator();

        while(iterator.hasNext()) {
            IMsgItem item = iterator.next();
            items.add(item);
        }

        ImageProxyBuilderFactory.Builder builder = ImageProxyBuilderFactory.create(context);
        builder.mode = 1;
        // maxCount and mode are passed to fromMsgItems below, so the media list is built under the
        // same limits the builder uses.
        builder.maxCount = 5;
        builder.showBorder = false;
        builder.preloadValid = true;
        builder.selectStyle = 1;
        builder.conversationId = conversationId;
        builder.collectionId = collectionId;
        builder.messageId = messageId;
        builder.currentPosition = position;
        builder.currentVisible = visible;
        MediaItemManager.getInstance();
        // Assigned after all other builder fields, because it reads maxCount and mode.
        builder.items = MediaItemManager.fromMsgItems(items, builder.maxCount, builder.mode);
        // prepare must run before start.
        builder.prepare();
        builder.start();
    }
}
