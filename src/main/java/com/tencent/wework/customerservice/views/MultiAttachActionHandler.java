/*
 * Reacts to taps on attachment grid items by opening a preview suited to each kind: file, image,
 * link, cloud message, video or mini program. Most paths store the tapped item in pendingItem and
 * register resultHandler with the activity before launching. ActivityResultHandler then acts on
 * that item, unregisters and clears pendingItem. App message taps use a dialog handled by
 * MenuItemClickListener instead. Every list change made by those two classes ends with the
 * callback receiving the adapter's select count.
 */
package com.tencent.wework.customerservice.views;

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

import unnamed.ActivityResultListener;
import unnamed.AttachItem;
import unnamed.BaseDialogUtil;
import unnamed.ColorRes9;
import unnamed.CountCallback;
import unnamed.DialogListItem;
import unnamed.FeatureSwitch;
import unnamed.FileDownloadManager;
import unnamed.MessageManager;
import unnamed.MsgAttachments;
import unnamed.ShowImageData;
import unnamed.StringRes8;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.WebNavigator;

public class MultiAttachActionHandler extends MsgAttachments.AttachActionListener {
    public final CustomerServiceCreateGroupSendMsgView2 view;
    public final CountCallback callback;
    public final SuperActivity activity;
    /**
     * The attachment that the open preview or dialog acts on; set by the click paths and cleared
     * by ActivityResultHandler after a result.
     */
    public AttachItem pendingItem = null;
    /**
     * One instance per handler; it is registered again before each launch because it unregisters
     * itself after every result.
     */
    public ActivityResultListener resultHandler = new ActivityResultHandler(this);

    public MultiAttachActionHandler(CustomerServiceCreateGroupSendMsgView2 view, CountCallback callback, SuperActivity activity) {
        this.view = view;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAppMsgClick(final MsgAttachments.AppMsgAttachment item, int position) {

        // Set first so the delete row in MenuItemClickListener removes this item.
        pendingItem = item;

        List<DialogListItem> menu = new ArrayList<>();

        menu.add(new DialogListItem(WwUtil.getString(StringRes8.preview), 0));

        // The preview row is always offered; the delete row only when editing is allowed.
        if (view.isAttachEnableEdit()) {
            DialogListItem delete = new DialogListItem(WwUtil.getString(StringRes8.delete), 1);
            delete.textColor = WwUtil.getColor(ColorRes9.delete_red);
            menu.add(delete);
        }
        BaseDialogUtil.showListDialog(activity, null, menu, new MenuItemClickListener(this, item));
    }

    @Override
    public void onFileClick(MsgAttachments.FileAttachment item, int position) {
        // Rebuilds a file message from the attachment's fields so the download preview screen can
        // show it.
        WwRichmessage.FileMessage message = new WwRichmessage.FileMessage();
        message.fileName = StringUtil3.toBytes(item.fileName);
        // The local file size is preferred; when it is zero or negative, the stored size is used
        // instead.
        message.size = FileUtil.getFileSize(item.localPath);
        if (message.size <= 0) {
            message.size = item.size;
        }
        message.fileId = StringUtil3.toBytes(item.fileId);
        message.md5 = StringUtil3.toBytes(item.md5);
        // aesKey is copied only when present, leaving the message default otherwise.
        if (null != item.aesKey)
            message.aesKey = item.aesKey;

        WwMessage.Message message1 = new WwMessage.Message();
        message1.content = MessageNano.toByteArray(message);
        message1.contentType = item.contentType;

        Message message2 = Message.NewMessage();
        message2.setInfo(message1);

        IMsgItem msg = MessageManager.get().buildTemp(message2);

        // Registered before the launch so the 10000 result is caught; a deleted edit result
        // removes this item.
        pendingItem = item;
        activity.addActivityCallbacks(resultHandler);

        FileDownloadManager.get().startActivityForResult_FileDownloadPreviewActivity(
                activity,
                10000,
                13,
                msg,
                true,
                true,
                view.isAttachEnableEdit(),
                "",
                FeatureSwitch.currentVid(),
                true
        );
    }

    @Override
    public void onImageClick(MsgAttachments.ImageAttachment item, int position) {
        // With a blank local path, the image is shown from its file id in a viewer started without
        // a result, so no pendingItem or listener is set.
        if (StringUtils3.isBlankString(item.getLocalPath())) {
            WwRichmessage.FileMessage message = new WwRichmessage.FileMessage();
            message.aesKey = item.aesKey;
            message.fileId = item.fileId.getBytes();
            message.md5 = item.md5.getBytes();
            message.size = item.size;
            // A stored upload type of 1, mapped from raw type 3, uses source type 14; any other
            // value uses 19.
            int sourceType = item.uploadType == 1 ? 14 : 19;
            ShowImageData showImageData = MessageManager.get().initFileIdShowImageData(message, sourceType);
            List<ShowImageData> showImageDatas = new ArrayList();
            showImageDatas.add(showImageData);
            Intent intent = MessageManager.get().obtainIntentByImageFileIdData(showImageDatas, 0);
            WwUtil.startActivity(activity, intent);
            return;
        }

        final String[] paths = CustomerServiceCreateGroupSendMsgView2.getAttachAdapter(view).getLocalImagePaths();
        final ImageEncryptPack[] encryptPacks = CustomerServiceCreateGroupSendMsgView2.getAttachAdapter(view).getImageEncryptPacks();
        // Without local paths nothing opens and nothing is registered.
        if (paths == null || paths.length == 0) return;

        pendingItem = item;
        activity.addActivityCallbacks(resultHandler);

        // The pager receives all local image paths of the adapter with their encrypt packs; its
        // 10002 result appends returned paths instead of removing anything.
        MessageManager.get().startCommonImagePagerActivity(activity,
                10002,
                paths,
                encryptPacks,
                CustomerServiceCreateGroupSendMsgView2.getAttachAdapter(view).getImageIndex(position),
                view.isAttachEnableEdit(),
                false,
                false
        );
    }

    @Override
    public void onLinkClick(MsgAttachments.LinkAttachment linkAttachment, int position) {
        // Set before either branch, since both launches use request code 10001, where an OK result
        // removes this link.
        pendingItem = linkAttachment;
        Intent intent = CustomerServiceCreateGroupSendMsgView2.invokeBuildLinkIntent(view,linkAttachment, activity, linkAttachment.url);
        if (intent != null) {
            activity.addActivityCallbacks(resultHandler);
            WwUtil.startActivityForResult(activity, 10001, intent);
            return;
        }

        // Fallback for links for which buildLinkIntent returned null.
        Intent webIntent = WebNavigator.get().createHomeSchoolSendMsgJsWebActivity(
                activity,
                linkAttachment.title,
                linkAttachment.url
        );

        // A read-only page replaces the editable one when editing is off or link deletion is
        // disabled.
        if (!view.isAttachEnableEdit() || !CustomerServiceCreateGroupSendMsgView2.isLinkAttachEnableDelete(view)) {
            JsWebLauncher.Params webIntentParam = new JsWebLauncher.Params();
            webIntentParam.title = linkAttachment.title;
            webIntentParam.url = linkAttachment.url;
            webIntentParam.readOnly = true;
            webIntent = JsWebLauncher.buildIntent(activity, webIntentParam);
        }
        activity.addActivityCallbacks(resultHandler);
        WwUtil.startActivityForResult(activity, 10001, webIntent);
    }

    @Override
    public void onMsgItemClick(MsgAttachments.MsgItemAttachment file, int position) {
        // A tap on a missing item, or on one without a message, does nothing.
        if (file == null || file.msgItem == null) return;
        pendingItem = file;

        activity.addActivityCallbacks(resultHandler);

        // Follows the same 10000 flow as onFileClick, but passes the account vid from IAccount.
        FileDownloadManager.get().startActivityForResult_FileDownloadPreviewActivity(
                activity,
                10000,
                13,
                file.msgItem,
                true,
                true,
                view.isAttachEnableEdit(),
                "",
                MK.service(IAccount.class).getVid()
        );
    }

    @Override
    public void onVideoClick(MsgAttachments.VideoAttachment videoAttachment, int position) {
        WwRichmessage.VideoMessage videoMessage = new WwRichmessage.VideoMessage();
        videoMessage.aesKey = videoAttachment.aesKey;
        // The stored size is used when there is no local path; otherwise the size of the file on
        // disk.
        videoMessage.size = (StringUtils3.isBlankString(videoAttachment.localPath) ? videoAttachment.size : FileUtil.getFileSize(videoAttachment.localPath));
        videoMessage.url = StringUtil3.toBytes(videoAttachment.localPath);
        videoMessage.videoId = StringUtil3.toBytes(videoAttachment.videoId);
        videoMessage.videoDuration = videoAttachment.duration;
        videoMessage.previewImgUrl = StringUtil3.toBytes(videoAttachment.previewImgUrl);

        WwMessage.Message videoMsg = new WwMessage.Message();
        videoMsg.content = MessageNano.toByteArray(videoMessage);
        // A stored upload type of 1 gives content type 17; any other value gives 22.
        videoMsg.contentType = (videoAttachment.uploadType == 1) ? 17 : 22;

        pendingItem = videoAttachment;
        activity.addActivityCallbacks(resultHandler);

        // Request code 10001 means any OK result from the player removes this video.
        MessageManager.get().previewVideoForCollection(
                activity,
                videoMessage,
                1,
                videoMsg.contentType,
                false,
                videoAttachment.thumbPath,
                videoAttachment.videoId,
                videoAttachment.localPath,
                videoAttachment.previewImgUrl,
                videoAttachment.aesKey,
                view.isAttachEnableEdit(),
                10001
        );
    }

}
