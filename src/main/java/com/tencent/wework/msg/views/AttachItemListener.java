/*
 * Turns a tap on an attachment tile into a preview screen, or into a preview/delete dialog for
 * mini-program items. Each launching handler first stores the tapped item in selectedItem and then
 * registers activityCallback on the activity. ActivityResultListener can then remove or extend the
 * list when the result comes back, and it deregisters itself afterwards. The owning view supplies
 * the adapter and the enableEdit flag, which decides whether delete is offered and whether links
 * open read-only. The callback receives the adapter's selection count after every change.
 */
package com.tencent.wework.msg.views;

import android.content.Intent;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.ImageEncryptPack;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityResultHandler;
import unnamed.MsgAttachments;
import unnamed.AttachItem;
import unnamed.BaseDialogUtil;
import unnamed.ColorRes3;
import unnamed.CountCallback;
import unnamed.DialogListItem;
import unnamed.FileDownloadManager;
import unnamed.MessageManager;
import unnamed.ResourceIds11;
import unnamed.ShowImageParam;
import unnamed.ShowImageManager;
import unnamed.StringUtil3;
import unnamed.WebNavigator;

public class AttachItemListener extends MsgAttachments.AttachActionListener {
    public final CustomerServiceWelcomeMsgAttachView outerView;
    public final CountCallback callback;
    public final SuperActivity activity;
    /**
     * The item the pending result or dialog applies to. Each click handler sets it, and
     * ActivityResultListener clears it once a result arrives.
     */
    public AttachItem selectedItem = null;

    public AttachItemListener(CustomerServiceWelcomeMsgAttachView view, CountCallback callback,
                              SuperActivity activity) {
        super();
        this.outerView = view;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Field initializers run before the constructor body, so this handler is built while
     * outerView, callback and activity are still unassigned. It only keeps the reference and reads
     * those fields later, when a result arrives.
     */
    public ActivityResultHandler activityCallback = new ActivityResultListener(this);

    @Override
    public void onAppMsgClick(final MsgAttachments.AppMsgAttachment item, int position) {

        // No activity callback is registered here, because the dialog's MenuItemClickListener acts
        // on selectedItem directly.
        selectedItem = item;

        List<DialogListItem> items = new ArrayList<>();

        String text = WwUtil.getString(ResourceIds11.previewTextRes);
        // Item ids 0 and 1 are the values MenuItemClickListener switches on for preview and
        // delete.
        DialogListItem previewItem = new DialogListItem(text, 0);
        items.add(previewItem);
        // Delete is offered only while the view is editable.
        if (outerView.enableEdit) {
            text = WwUtil.getString(ResourceIds11.deleteTextRes);
            DialogListItem deleteItem = new DialogListItem(text, 1);
            deleteItem.textColor = WwUtil.getColor(ColorRes3.deleteIconColor);
            items.add(deleteItem);
        }

        BaseDialogUtil.showListDialog(
                activity,
                null,
                items,
                new MenuItemClickListener(this, item)
        );
    }

    @Override
    public void onFileClick(final MsgAttachments.FileAttachment item, int position) {

        // Rebuilds a file message from the attachment so the file preview screen can show it as a
        // temporary message item. The size is read from the local file rather than taken from the
        // attachment.
        WwRichmessage.FileMessage newFileMessage = new WwRichmessage.FileMessage();
        newFileMessage.fileName = StringUtil3.encodeUtf8(item.fileName);
        newFileMessage.size = FileUtil.getFileSize(item.localPath);
        newFileMessage.fileId = StringUtil3.encodeUtf8(item.fileId);
        newFileMessage.md5 = StringUtil3.encodeUtf8(item.md5);

        WwMessage.Message message = new WwMessage.Message();
        message.content = MessageNano.toByteArray(newFileMessage);
        message.contentType = 20;

        final Message newMessage = Message.NewMessage();
        newMessage.setInfo(message);

        IMsgItem msgItem = MessageManager.getInstance().buildTemp(newMessage);

        selectedItem = item;

        activity.addActivityCallbacks(activityCallback);

        // Request code 10000 makes ActivityResultListener look for an edit result flagged as
        // deleted.
        FileDownloadManager.getInstance().startActivityForResult_FileDownloadPreviewActivity(
                activity,
                10000,
                13,
                msgItem,
                true,
                true,
                true,
                "",
                MK.service(IAccount.class).getVid(),
                true
        );
    }

    @Override
    public void onImageClick(final MsgAttachments.ImageAttachment item, int position) {
        String[] pathes = outerView.adapter.getLocalImagePaths();
        ImageEncryptPack[] participateInfo = outerView.adapter.getImageEncryptPacks();

        // With no local image paths the tap is ignored and no handler is registered.
        if (pathes == null || pathes.length == 0) {
            return;
        }

        int curPos = position;

        selectedItem = item;

        activity.addActivityCallbacks(activityCallback);

        // Request code 10002 makes ActivityResultListener append the image URLs the pager returns.
        // The tapped position goes through adapter.getImageIndex before it is used as the pager's
        // start index.
        MessageManager.getInstance().startCommonImagePagerActivity(
                activity,
                10002,
                pathes,
                participateInfo,
                outerView.adapter.getImageIndex(curPos),
                outerView.enableEdit,
                false,
                false
        );
    }

    @Override
    public void onLinkClick(final MsgAttachments.LinkAttachment item, int position) {

        selectedItem = item;

        // Editable views open the send-message web page, and read-only views replace it with a
        // read-only web launcher.
        Intent intent = WebNavigator.getInstance().createHomeSchoolSendMsgJsWebActivity(activity, item.url,
                item.title);
        if (!outerView.enableEdit) {
            JsWebLauncher.LaunchParam param = new JsWebLauncher.LaunchParam();

            param.url = item.url;
            param.title = item.title;
            param.readOnly = true;

            intent = JsWebLauncher.createIntent(activity, param);
        }

        activity.addActivityCallbacks(activityCallback);

        // Under request code 10001, any OK result removes the link from the list.
        WwUtil.startActivityForResult(activity, 10001, intent);
    }

    @Override
    public void onMsgItemClick(final MsgAttachments.MsgItemAttachment item, int position) {
        // Taps on an item without a message item do nothing.
        if (item == null || item.msgItem == null) {
            return;
        }

        selectedItem = item;

        activity.addActivityCallbacks(activityCallback);

        // Request code 0 matches no branch in ActivityResultListener, so the result only
        // deregisters the handler and clears selectedItem.
        FileDownloadManager.getInstance().startActivityForResult_FileDownloadPreviewActivity(
                activity,
                0,
                13,
                item.msgItem,
                true,
                true,
                true,
                "",
                MK.service(IAccount.class).getVid(),
                true
        );
    }

    @Override
    public void onVideoClick(final MsgAttachments.VideoAttachment item, int position) {
        // Copies the attachment's video fields into a video message. The attachment's contentType
        // serves both as the message type and as the flags.
        WwRichmessage.VideoMessage newVideoMessage = new WwRichmessage.VideoMessage();
        newVideoMessage.aesKey = item.aesKey;
        newVideoMessage.size = item.size;
        newVideoMessage.videoId = StringUtil3.encodeUtf8(item.videoId);
        newVideoMessage.videoDuration = item.duration;
        newVideoMessage.md5 = StringUtil3.encodeUtf8(item.md5);
        newVideoMessage.previewImgUrl = StringUtil3.encodeUtf8(item.previewImgUrl);
        newVideoMessage.flags = item.contentType;
        newVideoMessage.encryptSize = (int) item.size;

        WwMessage.Message message = new WwMessage.Message();
        message.content = MessageNano.toByteArray(newVideoMessage);
        message.contentType = item.contentType;

        selectedItem = item;

        activity.addActivityCallbacks(activityCallback);

        ShowImageParam param = new ShowImageParam();

        param.launchActionType = 5;
        param.showLongClickMenu = false;
        param.showIndex = 0;
        // The viewer shows its delete button only for editable views.
        param.videoShowDeleteBtn = outerView.enableEdit;

        List<WwRichmessage.VideoMessage> newList = new ArrayList<>();
        newList.add(newVideoMessage);
        param.mediaItems = ShowImageManager.getInstance().convertVideoToShowImageData(newList, 0);

        Intent intent = ShowImageManager.getInstance().obtainIntentByParam(activity, param);
        // Request code 10001 means any OK result from the viewer removes the video from the list.
        WwUtil.startActivityForResult(activity, 10001, intent);

    }

}
