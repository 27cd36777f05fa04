/*
 * Lets the user draw on an image in the paint pad, then forward the result to contacts or
 * conversations, save it to the album, or cancel. start decrypts the source image to a temporary
 * path and launches the editor with the conversation id attached; onCreate reads that id back.
 * When the editor saves, onSaveImageResult opens the action dialog. Forwarding goes through the
 * contact selector under request 100 and returns in onActivityResult. Selected conversations get
 * the image sent directly, while selected users first get a conversation created. Unless images
 * auto-save to DCIM, the edited file is deleted 2000 ms after sending.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.pb.paintpad.PaintPadActivity;
import com.tencent.pb.paintpad.PaintPadFragment;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.logic.LocalEncryptUtil;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.CollectionForwardService;
import unnamed.ContactSelectRouter;
import unnamed.ConversationManager2;
import unnamed.EnterpriseMgrProvider;
import unnamed.ForwardStringRes;
import unnamed.ImageUtils;
import unnamed.Logger2;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.PermissionHelper;
import unnamed.ResourceIds11;
import unnamed.SendOptions;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;

@SwipeBackAttribute(1)
public class ImageEditActivity extends WwPaintPadActivity {

    private static final String TAG = "ImageEditActivity";
    /**
     * Path of the edited image chosen for forwarding. openForwardSelector sets it, and every send
     * and delayed delete reads it, so it must be set before the selector returns.
     */
    private String forwardImagePath = "";
    /**
     * True once any image send succeeds; reset at the start of each forward.
     */
    private boolean mSendResult = false;
    /**
     * Conversation creations still waiting for their callback. The callback that brings the count
     * to 0 schedules the file deletion.
     */
    private int mPendingCreates = 0;

    /**
     * Read from the launch intent in onCreate and used to adjust the forward selector; it may be
     * null.
     */
    private ConversationID mConversationID;

    /**
     * Bound to the looper of the thread that constructs the activity, so delayed deletions run
     * there.
     */
    private Handler mMyHandler = new Handler();

    /**
     * A null intent is replaced by a new one. SINGLE_TOP reuses an instance already on top instead
     * of stacking another.
     */
    public static void launchForResult(final Context context, final int requestCode, final Intent intent) {
        Intent realIntent = intent != null ? intent : new Intent();
        realIntent.setClass(context, ImageEditActivity.class);
        realIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WwUtil.startActivityForResult(context, requestCode, realIntent);
    }

    public static void start(final Context context, final ConversationID conversationID,
                             final String path, final int requestCode) {
        Logger2.log(TAG, "start",
                "path before decrypt", path);
        // The editor works on the decrypted temporary copy, not on the stored file.
        String filePath = LocalEncryptUtil.decryptLocalFileToTempPath(path);
        Logger2.log(TAG, "start",
                "path after decrypt", filePath);

        final PaintPadFragment.Options temp = new PaintPadFragment.Options();
        temp.rightLabel = WwUtil.getString(ResourceIds11.paintPadDone);
        temp.autoSave = true;

        if (FileUtil.fileExists(filePath)) {
            final String uri = StringUtils3.toStringSafe(filePath);
            final Intent intent = PaintPadActivity.buildPaintIntent(context, Uri.parse(uri), temp);
            // A null intent from buildPaintIntent ends the launch without any message.
            if (intent == null) {
                return;
            }
            // The key_image_path extra carries the ConversationID, which onCreate reads back under
            // the same key.
            intent.putExtra("key_image_path", conversationID);
            launchForResult(context, requestCode, intent);
        } else {
            ToastUtil2.showTip(ResourceIds11.imageNotExist);
        }
    }

    public final void onCancel() {
    }

    public final void onConfirmButtonClicked(final String path) {
        Logger2.log(TAG, "onConfirmButtonClicked", "path", path);
        // ItemList keeps texts and actions in the same order, so the dialog index passed to
        // runItem picks the matching action.
        final BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        itemList.addTextItem(WwUtil.getString(ResourceIds11.forwardImage), new Runnable() {
            @Override
            public void run() {
                openForwardSelector(path);
            }
        });
        // The save entry is offered only when enterprise policy allows saving. Without it,
        // cancel's index shifts from 2 to 1.
        if (EnterpriseMgrProvider.get().isSecureAllowSave()) {
            itemList.addTextItem(WwUtil.getString(ResourceIds11.saveImage), new Runnable() {
                @Override
                public void run() {
                    checkSavePermission(path);
                }
            });
        }
        itemList.addTextItem(WwUtil.getString(ResourceIds11.cancel), new Runnable() {
            @Override
            public void run() {
                onCancel();
            }
        });
        BaseDialogUtil.showStringListDialog(this, null, itemList.getItemTexts(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                itemList.runItem(which);
            }
        });
    }

    public final void openForwardSelector(String forwardPath) {
        // Stored first because the selector's result comes back later through onActivityResult,
        // which needs the path.
        forwardImagePath = forwardPath;
        String title = WwUtil.getString(ForwardStringRes.forwardTitle);
        Intent selectIntent = new Intent();
        if (mConversationID != null) {
            CollectionForwardService.get().modifySelectIntentParamsForCrossDeployAndExternalSceneByConversationItem(mConversationID.getLocalId(), selectIntent);
        }
        // Request code 100 must match the check in onActivityResult.
        ContactSelectRouter.get().openSelectForMsgForwardSurpportMulti(this, 100, 1, 0L, 1L, null, "", title, selectIntent);
    }

    public final void saveImageToAlbum(final String path) {
        if (ImageUtils.copyToAlbum(path)) {
            ToastUtil2.showToast(WwUtil.getString(ForwardStringRes.saveSuccess), 1);
            // RESULT_OK tells the caller the image was saved. A failed copy keeps the screen open.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtil2.showToast(WwUtil.getString(ForwardStringRes.saveFailed), 1);
        }
    }

    public final void checkSavePermission(final String path) {
        PermissionHelper.requestStoragePermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(final boolean allowed) {
                if (allowed) {
                    saveImageToAlbum(path);
                } else {
                    showSaveDeniedToast();
                }
            }
        });
    }

    public final void showSaveDeniedToast() {
        ToastUtil2.showToast(WwUtil.getString(ForwardStringRes.savePermissionDenied), 1);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the forward selector's request (100) with an OK result is handled.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            doForwardWithInput(this, data);
        }
    }

    public void doForwardWithInput(Activity activity, final Intent intent) {
        Logger7.info(TAG, "doForwardWithInput forwardImagePath", forwardImagePath);
        // Nothing happens without result data or a stored path.
        if (intent == null || TextUtils.isEmpty(forwardImagePath)) {
            return;
        }
        final IContactItem[] items = ContactSelectRouter.get().getSelectedResultFromIntent(intent);
        final int opType = ContactSelectRouter.get().getForwardOpTypeFromIntent(intent);
        if (items == null || items.length < 1) {
            Logger7.warn(TAG, "doForward null or empty items");
            return;
        }
        mSendResult = false;
        final List<User> selectedUsers = new ArrayList<User>();
        for (final IContactItem item : items) {
            // Type 1 items are users, collected for new conversations. Type 3 items are existing
            // conversations and get the image at once by id. Other types are skipped.
            switch (item.getType()) {
                case 1:
                    selectedUsers.add(item.getUser());
                    break;
                case 3: {
                    sendImageToConversation(item.getItemId(), intent);
                    break;
                }
            }
        }

        if (!WwUtil.isEmpty(selectedUsers)) {
            // opType 0 or -1 creates one conversation with all users and counts 1 pending; other
            // values create one conversation per user. For example, 3 users with opType 1 add 3,
            // and only the third call may finish the screen.
            mPendingCreates += (opType == 0 || opType == -1) ? 1 : selectedUsers.size();
            if (opType == 0 || opType == -1) {
                final User[] userArray = selectedUsers.toArray(new User[selectedUsers.size()]);
                createConversationAndSend(userArray, true, intent);
            } else {
                for (int i = 0; i < selectedUsers.size(); i++) {
                    createConversationAndSend(new User[]{selectedUsers.get(i)},
                            i == selectedUsers.size() - 1, intent);
                }
            }

        } else if (mSendResult) {
            ToastUtil2.showSuccessToast(ForwardStringRes.sendSuccess);

            setResult(RESULT_OK);
            finish();
        }

        // Unless policy auto-saves images to DCIM, the file is deleted 2000 ms later: from here when
        // no users were picked, otherwise from the last conversation callback. The path is
        // read from forwardImagePath when the runnable runs.
        final boolean isSaveImageToGallery = EnterpriseMgrProvider.get().isImageAutoSaveToDCIM();
        if (!isSaveImageToGallery && WwUtil.isEmpty(selectedUsers)) {
            mMyHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FileUtil.deleteFile(forwardImagePath);
                    Logger7.info(TAG, "PaintPadActivity.run 转发后删除文件 " + forwardImagePath);
                }
            }, 2000L);
        }
    }

    public final void sendImageToConversation(long remoteId, Intent data) {
        // The image goes first. An optional text from the selector's send options follows in the
        // same conversation, whether or not the image succeeded.
        boolean result = MessageManager.get().sendImageMessage(remoteId, forwardImagePath);
        SendOptions sendOptions = MessageManager.get().generateSendExtraInfo(data);
        if (sendOptions.getTextualMessage() != null) {
            MessageManager.get().sendTextualMessage(remoteId, sendOptions.getTextualMessage(),
                    sendOptions, null);
        }
        // The OR keeps an earlier success, so one working target is enough for the success toast.
        mSendResult = mSendResult || result;
    }

    public final void createConversationAndSend(final User[] selectedUsers, final boolean finishSelf,
                                           final Intent compileIntent) {
        ConversationManager2.get().createConversation(selectedUsers, new ICommonConversationOperateCallback() {
            @Override
            public void onResult(final int retCode, final Conversation conversation, final String msg) {
                // Codes 0 and 6 both count as success and send to the returned conversation; any
                // other code shows the failure toast.
                if (retCode != 0 && retCode != 6) {
                    ToastUtil2.showToastRes(ForwardStringRes.sendFailed, 1);
                } else {
                    if (conversation != null && conversation.getInfo() != null) {
                        sendImageToConversation(conversation.getInfo().id, compileIntent);
                    }
                }
                // The decrement runs on every callback, success or failure, so the file is removed
                // only after the last pending creation answers.
                if (--mPendingCreates == 0 && !EnterpriseMgrProvider.get().isImageAutoSaveToDCIM()) {
                    mMyHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FileUtil.deleteFile(forwardImagePath);
                        }
                    }, 2000L);
                }
                // Only the call made with finishSelf may close the screen, and only if some send
                // succeeded.
                if (mSendResult && finishSelf) {
                    ToastUtil2.showSuccessToast(ForwardStringRes.sendSuccess);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the intent lacks the extra, for example when the activity was launched
        // through launchForResult without start.
        mConversationID = (ConversationID) getIntent().getParcelableExtra("key_image_path");
        Logger2.log(TAG, "onCreate", "mConversationID", mConversationID);
    }

    @Override
    public void onSaveImageResult(String srcFilePath, final String path) {
        // The action dialog works on the edited file's path, not on the source path.
        onConfirmButtonClicked(path);
    }
}
