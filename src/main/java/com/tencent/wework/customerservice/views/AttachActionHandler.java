/*
 * Responds to taps on the items in the welcome-message view's attachment list, with one method for
 * each attachment kind. Each handler first records the tapped item in pendingItem. Most handlers
 * then add activityResultListener to the activity and open a preview or editing page. A link tap
 * instead opens a small dialog, and MenuItemHandler acts on the choice through this handler's
 * fields. Delete options depend on the view's editable flag, which is read at tap time rather than
 * when the handler is built.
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
import unnamed.DetailItemTypes;
import unnamed.DialogListItem;
import unnamed.FileDownloadManager;
import unnamed.MessageManager;
import unnamed.ShowImageManager;
import unnamed.ShowImageParam;
import unnamed.StringRes8;
import unnamed.StringUtil3;
import unnamed.WebNavigator;

public class AttachActionHandler extends DetailItemTypes.ItemHandler {
    /**
     * The attachment that the last tap acted on; it is null until the first tap. MenuItemHandler
     * deletes this item, so it must be set before any dialog or page opens.
     */
    public AttachItem pendingItem = null;
    public final CustomerServiceCreateWelcomeMsgView view;
    public final CountCallback callback;
    public final SuperActivity activity;

    public AttachActionHandler(CustomerServiceCreateWelcomeMsgView view, CountCallback callback,
                               SuperActivity activity) {
        this.view = view;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * It is built with this handler, so it has access to pendingItem and the view. The launching
     * methods below add it to the activity right before starting their page.
     */
    public ActivityResultListener activityResultListener = new AttachActivityResultHandler(this);

    @Override
    public void onLinkClick(DetailItemTypes.LinkItem link, int position) {
        pendingItem = link;
        List<DialogListItem> listItems = new ArrayList<>();
        // Type 0 is preview and type 1 is delete. MenuItemHandler branches on these exact values,
        // so the two classes must change together.
        listItems.add(new DialogListItem(WwUtil.getString(StringRes8.preview), 0));
        // A read-only view offers only the preview entry.
        if (CustomerServiceCreateWelcomeMsgView.isEditEnabled(view)) {
            DialogListItem item = new DialogListItem(
                    WwUtil.getString(StringRes8.delete), 1);
            item.icon = WwUtil.getColor(ColorRes9.deleteTextColor);
            listItems.add(item);
        }
        BaseDialogUtil.showListDialog(activity, null, listItems, new MenuItemHandler(AttachActionHandler.this, link));
    }

    @Override
    public void onFileClick(DetailItemTypes.FileItem file, int position) {
        // The preview page takes a message, not a file, so a rich-message file body is built from
        // the item's name, id and md5. The size is read from the local file at tap time.
        WwRichmessage.FileMessage fileMessage = new WwRichmessage.FileMessage();
        fileMessage.fileName = StringUtil3.toBytes(file.fileName);
        fileMessage.size = FileUtil.getFileSize(file.localPath);
        fileMessage.fileId = StringUtil3.toBytes(file.fileId);
        fileMessage.md5 = StringUtil3.toBytes(file.md5);

        WwMessage.Message message = new WwMessage.Message();
        // The body is serialized with protobuf nano and placed in a message, then in a local
        // Message. MessageManager turns that into a temporary message item for the preview page.
        message.content = MessageNano.toByteArray(fileMessage);
        message.contentType = 20;
        Message message1 = Message.NewMessage();
        message1.setInfo(message);

        IMsgItem msgItem = MessageManager.getInstance().buildTemp(message1);
        // pendingItem and the result listener are set only after the message has been built, just
        // before the page opens.
        pendingItem = file;
        activity.addActivityCallbacks(activityResultListener);
        FileDownloadManager.getInstance().startActivityForResult_FileDownloadPreviewActivity(
                activity, 10000, 13,
                msgItem,
                true, true, true, "",
                MK.service(IAccount.class).getVid(), true);
    }

    @Override
    public void onImageClick(DetailItemTypes.ImageItem image, int position) {
        String[] imageUrls = CustomerServiceCreateWelcomeMsgView.getAdapter(view).getImageUrls();
        ImageEncryptPack[] packs = CustomerServiceCreateWelcomeMsgView.getAdapter(view).getImagePacks();
        // With no image URLs the tap does nothing: pendingItem keeps its previous value and no
        // listener is added.
        if (imageUrls == null || imageUrls.length == 0) {
            return;
        }
        pendingItem = image;
        activity.addActivityCallbacks(activityResultListener);

        // The adapter converts the tapped list position into an index within the image array.
        // Whether the pager allows deletion follows the editable flag.
        MessageManager.getInstance().startCommonImagePagerActivity(
                activity, 10002, imageUrls, packs,
                CustomerServiceCreateWelcomeMsgView.getAdapter(view).getImagePosition(position),
                CustomerServiceCreateWelcomeMsgView.isEditEnabled(view),
                false,
                false);
    }

    @Override
    public void onWebClick(DetailItemTypes.WebItem web, int position) {
        pendingItem = web;
        // An editable view opens the page built by WebNavigator. A read-only view replaces that
        // intent with a read-only web page for the same URL and title.
        Intent intent = WebNavigator.getInstance().createHomeSchoolSendMsgJsWebActivity(activity
                , web.url,
                web.title);
        if (!CustomerServiceCreateWelcomeMsgView.isEditEnabled(view)) {
            JsWebLauncher.Params builder = new JsWebLauncher.Params();
            builder.url = web.url;
            builder.title = web.title;
            builder.readOnly = true;
            intent = JsWebLauncher.buildIntent(activity, builder);
        }
        activity.addActivityCallbacks(activityResultListener);
        WwUtil.startActivityForResult(activity, 10001, intent);
    }

    @Override
    public void onMsgClick(DetailItemTypes.MsgItem msg, int position) {
        // A message item that has no message is ignored, and pendingItem stays unchanged.
        if (msg == null || msg.message == null) {
            return;
        }
        pendingItem = msg;
        activity.addActivityCallbacks(activityResultListener);
        FileDownloadManager.getInstance().startActivityForResult_FileDownloadPreviewActivity(
                activity, 10000, 13,
                msg.message,
                true, true, true, "",
                MK.service(IAccount.class).getVid(), true);
    }

    @Override
    public void onVideoClick(DetailItemTypes.VideoItem video, int position) {
        // The video item is copied into a rich-message video body. The flags field takes the
        // item's contentType, and encryptSize takes the long size cast to int.
        WwRichmessage.VideoMessage videoMessage = new WwRichmessage.VideoMessage();
        videoMessage.aesKey = video.aesKey;
        videoMessage.size = video.size;
        videoMessage.videoId = StringUtil3.toBytes(video.videoId);
        videoMessage.videoDuration = video.duration;
        videoMessage.md5 = StringUtil3.toBytes(video.md5);
        videoMessage.previewImgUrl = StringUtil3.toBytes(video.previewImgUrl);
        videoMessage.flags = video.contentType;
        videoMessage.encryptSize = (int) video.size;

        WwMessage.Message message = new WwMessage.Message();
        message.content = MessageNano.toByteArray(videoMessage);
        message.contentType = video.contentType;

        pendingItem = video;
        activity.addActivityCallbacks(activityResultListener);

        // The viewer shows exactly one video: the list holds only this body and showIndex 0 points
        // at it. The delete button follows the editable flag.
        ShowImageParam param = new ShowImageParam();
        param.launchActionType = 5;
        param.imageMessageFromType = 24;
        param.showIndex = 0;
        param.videoShowDeleteBtn = CustomerServiceCreateWelcomeMsgView.isEditEnabled(view);

        List<WwRichmessage.VideoMessage> videoMessages = new ArrayList<>();
        videoMessages.add(videoMessage);

        param.mediaItems = ShowImageManager.getInstance().convertVideoToShowImageData(videoMessages, 0);
        WwUtil.startActivityForResult(activity, 10001,
                ShowImageManager.getInstance().obtainIntentByParam(activity, param));
    }
}
