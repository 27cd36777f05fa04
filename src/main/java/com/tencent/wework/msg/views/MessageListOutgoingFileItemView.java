/*
 * Renders an outgoing file message in the message list and ties its content view to a file check
 * and to upload progress. Binding a message runs refreshDownloadState, which either clears the
 * check state or binds one reusable FileCheckCallback keyed to the message and starts a check
 * through FileCheckManager. The callback's hooks then drive the progress bar and detail text of
 * the file content view. setStatus registers this view for upload events while the send status is
 * 1 and unregisters it for any other status, and onTPFEvent turns those events into upload
 * progress. Opening the file uses its local path while the status is 1 or 3, and the system app
 * otherwise.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.controller.PreviewFileParems;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.MessageCommonStateView;
import com.tencent.wework.foundation.model.pb.WwMessageLimit;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.logic.MessageLimitService;

import unnamed.FileCheckDialogManager;
import unnamed.ForwardSendListener;
import unnamed.ListenerRegistry3;
import unnamed.Logger7;
import unnamed.MessageManager2;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.TPFEventListener;
import unnamed.EnterpriseMgrProvider;
import unnamed.FileCheckManager;
import unnamed.ToastUtil2;
import unnamed.FileCheckCallback;

public class MessageListOutgoingFileItemView extends MessageListFileBaseItemView
        implements TPFEventListener {
    /**
     * Event topic registered in setStatus; onTPFEvent compares incoming keys against the same
     * literal, so the two must change together.
     */
    public static String[] fileUploadTopics = {"topic_message_list_file_upload"};
    /**
     * Created lazily by bindDownloadListener and then kept for the view's lifetime; a null value
     * means no check was ever bound, which makes resetDownloadState do nothing.
     */
    public FileCheckCallback fileDownloadCallback = null;

    @Override
    public boolean needFileCheck() {
        return true;
    }

    public MessageListOutgoingFileItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.outgoingLayout;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.outgoingFileItem;
    }

    @Override
    public void openFileByDefault() {
        Logger7.d("MessageListOutgoingFileItemView", "previewFile 110 mContentType: ", this.contentType, " mAesKey: ", this.aesKey);
        // Sending or failed to send: the file is still only available locally
        final boolean isSending = this.sendStatus == 1 || this.sendStatus == 3;
        if (isSending) {
            String url = "";
            // Re-reads the message to get the file's local URL; url stays empty when the message
            // or its file content is missing.
            final MessageItem item = MessageManager2.getInstance().findMessage(this.conversationLocalId, this.messageLocalId);
            if (item != null && item.getFileContent() != null) {
                url = StringUtils3.bytesToUtf8String(item.getFileContent().url);
            }
            Logger7.d("jdoe", "outgoing file preview file :", url);
            // A non-blank url can only come from a found item, so item.isFileSecret() below is
            // never reached with a null item.
            if (!StringUtils3.isBlankString(url)) {
                // The file is previewed in place only when it exists at that path, and the preview
                // is recorded with FileCheckManager before it opens.
                if (FileUtil.fileExists(url)) {
                    PreviewFileParems.Param param = new PreviewFileParems.Param();
                    param.filePath = url;
                    param.originalPath = url;
                    param.isSecretFile = item.isFileSecret();
                    param.openWaterMask = EnterpriseMgrProvider.getInstance().isFileWatermarkEnabled();
                    param.hidePreviewMenuList = new String[0];
                    FileCheckManager.getInstance().recordPreview(url, true);
                    FileDownloadEngine.previewFile(getActivity(), param);
                    return;
                }
                // A URL that points to a missing file ends here with a toast, without falling back
                // to the system app.
                ToastUtil2.showResToast(ResourceIds11.fileNotExist, 0);
                return;
            } else if (item != null && !TextUtils.isEmpty(fileId)) {
                openFileWithSystemApp();
                return;
            } else {
                ToastUtil2.showTextToast(WwUtil.getString(ResourceIds11.fileUnavailable), 1);
                return;
            }
        }

        // Messages in any other send status are reported as previewed and then opened through the
        // system app.
        reportPreview();
        openFileWithSystemApp();
    }


    @Override
    public Activity getActivity() {
        try {
            // A context that is not an Activity makes the cast throw, and the catch turns that
            // into null, so callers such as the FileCheckCallback constructor can receive null.
            return (Activity) getContext();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        // Runs after the base bind so the send status and ids used by the check belong to the
        // newly bound message.
        refreshDownloadState();
    }

    public final void bindDownloadListener() {
        // The callback is built and registered once per view; later calls only move it to a new
        // session key.
        if (this.fileDownloadCallback == null) {
            this.fileDownloadCallback = new FileCheckCallback(getActivity()) {
                // Checking shows a fixed 80 percent progress and the checker's text in download
                // mode; finishing sets 100 and restores the formatted file size, while a failure
                // shows the error text and leaves download mode without touching the progress.
                @Override
                public void onChecking(String content) {
                    MessageListOutgoingFileItemView.this.getFileContentItemView().setProgress(80);
                    MessageListOutgoingFileItemView.this.getFileContentItemView().setFileDetail(content);
                    MessageListOutgoingFileItemView.this.getFileContentItemView().setDownloadMode(true);
                }

                @Override
                public void onCheckFailed(String errorText) {
                    MessageListOutgoingFileItemView.this.getFileContentItemView().setFileDetail(errorText);
                    MessageListOutgoingFileItemView.this.getFileContentItemView().setDownloadMode(false);
                }

                @Override
                public void onCheckFinished() {
                    MessageListOutgoingFileItemView.this.getFileContentItemView().setProgress(100);
                    MessageListOutgoingFileItemView.this.getFileContentItemView().setFileDetail(FileUtil.formatSize(MessageListOutgoingFileItemView.this.fileSize));
                }

                @Override
                public void onShowCheckDialog() {
                    // Opens the check dialog for the callback's current session, passing the
                    // result FileCheckManager holds for that key.
                    FileCheckDialogManager.showDialog(this.sessionKey, true, FileCheckManager.getInstance().getCheckResult(this.sessionKey), MessageListOutgoingFileItemView.this.getFileCheckDialogListener());
                }
            };
            // Registered only when the callback is first created, so rebinding the view never adds
            // a second listener.
            ListenerRegistry3.getInstance().addWeakListener(this.fileDownloadCallback);
        }
        // The session key is rebuilt from messageLocalId on every call, so after a rebind the
        // callback follows the current message.
        this.fileDownloadCallback.setSessionKey(FileCheckManager.createSessionKey(this.messageLocalId, "", true));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
        int id = MessageListBaseItemView.ResourceIds.incomingLayout;
    }

    @Override
    public void onTPFEvent(String key, int eventType, int errorCode, int errorCode2, Object obj) {
        super.onTPFEvent(key, eventType, errorCode, errorCode2, obj);
        // Only event type 108 on the upload topic is handled here; the base class sees every event
        // first.
        if (TextUtils.equals(key, "topic_message_list_file_upload") && 108 == eventType) {
            // The update applies only when the event's id equals messageLocalId and the content
            // view is already in download mode, so a view that setStatus took out of download mode
            // is not switched back.
            if ((obj instanceof MessageManager2.ConversationState) && ((MessageManager2.ConversationState) obj).getConversationId() == this.messageLocalId && getFileContentItemView().isDownloadMode()) {
                getFileContentItemView().setDownloadMode(MessageManager2.getInstance().getUploadProgress(this.messageLocalId));
            }
        }
    }

    /**
     * Detaches the callback from any session and shows the progress as full; it does nothing when
     * no callback was ever created.
     */
    public final void resetDownloadState() {
        ForwardSendListener callback = this.fileDownloadCallback;
        if (callback != null) {
            callback.setSessionKey(null);
            getFileContentItemView().setProgress(100);
        }
    }

    public final void refreshDownloadState() {
        // Status 2 resets the view and returns before any limit lookup or listener binding.
        if (this.sendStatus == 2) {
            resetDownloadState();
            return;
        }
        // needDlpCheck overrides the limit code with type 5 for the state lookup only;
        // isLimitOrDoubleConfig below still tests the original code.
        WwMessageLimit.MessageLimitResp limitResp = this.checkMessageLimit();
        int limitType = limitResp.code;
        if (limitResp.needDlpCheck) {
            limitType = 5;
        }
        // When getCheckState returns 0 the view is reset without binding a listener, so a recycled
        // view does not keep an earlier message's session key or partial progress.
        if (FileCheckManager.getInstance().getCheckState(limitType, true, this.getConversationItem().isExternal()) == 0) {
            resetDownloadState();
            return;
        }
        bindDownloadListener();
        // On this path the listener is bound with a session key but no check is started.
        if (MessageLimitService.getService().isLimitOrDoubleConfig(limitResp.code)) {
            return;
        }
        // The second argument is true for every status except 1, the status setStatus treats as
        // sending.
        FileCheckManager.getInstance().startCheck(this.fileDownloadCallback.getSessionKey(), this.sendStatus != 1, this.fileDownloadCallback);
    }

    @Override
    public void setStatus(int status) {
        // The branches below read this.sendStatus after the base call, not the status argument.
        super.setStatus(status);
        MessageCommonStateView.CommonState state = MessageCommonStateView.CommonState.COMMON_STATE_INIT;
        int i = this.sendStatus;
        // Only status 1 keeps download mode with the current upload progress and registers for
        // upload events; every other status, 3 included, leaves download mode and unregisters, so
        // onTPFEvent stops updating the bar.
        if (i != 1) {
            if (i != 3) {
                getFileContentItemView().setDownloadMode(false);
                WwUtil.getEventCenter().unregister(fileUploadTopics, this);
                return;
            }
            state = MessageCommonStateView.CommonState.COMMON_STATE_SEND_FAILED;
            getFileContentItemView().setDownloadMode(false);
            WwUtil.getEventCenter().unregister(fileUploadTopics, this);
            return;
        }
        state = MessageCommonStateView.CommonState.COMMON_STATE_SENDING;
        getFileContentItemView().setDownloadMode(MessageManager2.getInstance().getUploadProgress(messageLocalId));
        WwUtil.getEventCenter().register(this, fileUploadTopics);
    }

    @Override
    public int getType() {
        return 2;
    }
}
