/*
 * Launches a file preview screen from several entry points (chat messages, URLs, mail attachments,
 * cloud objects) by packing file and message details into intent extras under fixed string keys,
 * then hosts a fragment that reads those extras. Many entry points first run checkPreviewAvailable
 * or openPreviewImmediately2, which look for an already-downloaded local copy, decrypt it and try
 * to open it directly. The activity is launched only when that step reports false. Some message
 * routes call tryOnlineOnlyPreview first; when it returns true, the file goes to
 * OnlinePreviewHelper and nothing else runs. Once started, initView picks a plain or SaaS fragment
 * from the extras and forwards activity results to it.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.controller.PreviewFileParems;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.Mail;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import unnamed.Logger2;
import unnamed.StringUtil;
import unnamed.ActivityStackManager2;
import unnamed.ResourceIds6;
import unnamed.WwFileCrypto;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.OnlinePreviewHelper;
import unnamed.EnterpriseMgrProvider;
import unnamed.CloudDiskFileInfo;
import unnamed.FavoriteManager;
import unnamed.ActivityStackManager;
import unnamed.MessageManager2;
import unnamed.Logger7;
import unnamed.DocConverter;
import unnamed.FileDownloadHelper;

public class FileDownloadPreviewActivity extends SuperActivity {

    /**
     * Log tag shared by every log call in this class, including both logger helpers.
     */
    private static final String TAG = "PreviewFile";
    /**
     * Intent action set on most launch paths built here; buildObjectPreviewIntent and
     * startFilePreviewById leave the action unset.
     */
    public final static String LAUNCH_ACTION = "com.tencent.wework.filedownloadpreview";
    /**
     * Fragment chosen by createPreviewFragment during initView; it stays null until then, and
     * onActivityResult checks for null before forwarding.
     */
    private FileDownloadPreviewBaseFragment mFragment = null;


    /**
     * Convenience launcher that passes needCheck true, requestCode 0 and a null param. The intent
     * therefore gets no disallow-auto-preview, allow-edit or hidden-menu extras, and is started
     * through context.startActivity with FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launchFilePreview(Activity activity,
                                         long conversationId, long messageId, long messageRemoteId, long messageSubId,
                                         int fileTypeImageId, String fileName, long fileSize, long encryptFileSize, String fileId,
                                         int fromType, byte[] aesKey, int msgType,
                                         byte[] encryptKey, byte[] randomKey, byte[] sessionId, WwRichmessage.FileMessage fileMessage, int senderDevType, boolean isSecretFile) {
        startFilePreviewActivity(activity,
                conversationId, messageId, messageRemoteId, messageSubId,
                fileTypeImageId, fileName, fileSize, encryptFileSize,
                fileId, fromType, aesKey, msgType,
                encryptKey, randomKey, sessionId, fileMessage, senderDevType, isSecretFile, true, 0, null);
    }
    /**
     * Builds the full message-file intent and starts it. fileMessage is read for fileState,
     * idcTips and md5, so callers must pass a non-null one. param contributes only its
     * hidePreviewMenuList; needCheck false marks the preview as not auto-starting and editable.
     */
    public static void startFilePreviewActivity(Activity activity,
                                         long conversationId, long messageId, long messageRemoteId, long messageSubId,
                                         int fileTypeImageId, String fileName, long fileSize, long encryptFileSize, String fileId,
                                         int fromType, byte[] aesKey, int msgType,
                                         byte[] encryptKey, byte[] randomKey, byte[] sessionId, WwRichmessage.FileMessage fileMessage, int senderDevType, boolean isSecretFile,
                                         boolean needCheck, int requestCode, PreviewFileParems.Param param) {
        // Falls back to the application context when no activity is given; the
        // startActivityForResult branch below still uses activity directly.
        Context context = activity == null ? WwUtil.appContext : activity;

        // The id may arrive as a remote conversation id. When no conversation has it as a remote
        // id but a list lookup finds one, that conversation's local id replaces it before the
        // message lookup.
        if (ConversationEngine.getInstance().findItemByRemoteId(conversationId) == null) {
            ConversationItem conversationItem = ConversationEngine.getInstance().findItemInList(conversationId);
            if (conversationItem != null) {
                Logger7.log(5, TAG, "change convasationId from remote to local, remote: " + conversationId + ", local: " + conversationItem.getId());
                conversationId = conversationItem.getId();
            }
        }
        // messageSubId is narrowed to int for the lookup, so only its low 32 bits take part.
        MessageItem messageItem = MessageManager2.getInstance().findMessage(conversationId, messageRemoteId, messageId, (int) messageSubId);
        // Logs at level 5 when the message is missing and at level 4 when it is found.
        Logger7.log(messageItem == null ? 5 : 4, TAG, "messageItem: " + (messageItem != null) + ", conversationId: " + conversationId + ", messageRemoteId: " + messageRemoteId + ", messageId: " + messageId + ", messageSubId: " + messageSubId);
        // senderId stays 0 when the message is not found and is put into the intent as 0.
        long senderId = 0;
        if (messageItem != null) {
            // A zero remote id is filled from the found message; a nonzero one passed by the
            // caller is kept even if it differs.
            if (messageRemoteId == 0) {
                messageRemoteId = messageItem.getRemoteId();
                Logger7.log(5, TAG, "change messageRemoteId to " + messageRemoteId);
            }
            senderId = messageItem.getSenderId();
        }


        // FLAG_ACTIVITY_NEW_TASK is added because context may be the application context, which
        // has no task of its own to start into.
        Intent intent = new Intent(context, FileDownloadPreviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(LAUNCH_ACTION);

        intent.putExtra("extra_key_conversation_id", conversationId);
        intent.putExtra("extra_key_message_id", messageId);
        intent.putExtra("extra_key_message_remote_id", messageRemoteId);
        intent.putExtra("extra_key_message_sub_id", messageSubId);
        intent.putExtra("extra_key_message_sender_id", senderId);

        intent.putExtra("extra_key_file_name", fileName);
        intent.putExtra("extra_key_file_size", fileSize);
        intent.putExtra("extra_key_encrypt_file_size", encryptFileSize);
        intent.putExtra("extra_key_file_id", fileId);
        // normalizeFileTypeResource returns its argument unchanged, so the icon id is stored
        // exactly as passed.
        fileTypeImageId = normalizeFileTypeResource(fileTypeImageId);
        intent.putExtra("extra_key_file_type_resource", fileTypeImageId);
        intent.putExtra("image_message_from_type", fromType);
        intent.putExtra("extra_key_file_aeskey", aesKey);
        intent.putExtra("extra_key_file_encryptkey", encryptKey);
        intent.putExtra("extra_key_file_random", randomKey);
        intent.putExtra("extra_key_file_sessionid", sessionId);
        intent.putExtra("extra_key_msg_type", msgType);
        intent.putExtra("extra_key_file_state", fileMessage.fileState);
        intent.putExtra("extra_key_sender_dev_type", senderDevType);
        intent.putExtra("open_water_mask", EnterpriseMgrProvider.get().isFileWatermarkEnabled());
        intent.putExtra("is_secret_file", isSecretFile);

        // idcTips is stored as a byte array on the message and is converted to a UTF-8 string
        // before being put in the intent.
        String string = StringUtils3.bytesToUtf8String(fileMessage.idcTips);
        intent.putExtra("extra_key_file_tips", string);

        // True only when the extension supports online preview and the file id is not a SaaS file
        // id. For example, a supported extension with a SaaS id yields false.
        intent.putExtra("extra_show_online_preview", FileDownloadEngine.isOnlinePreviewSupported(FileUtil.getFileExtension(fileName)) && (!FileDownloadHelper.isSaasFileId(fileId)));
        intent.putExtra("extra_key_file_md5", fileMessage.md5);
        // Only the needCheck false path, used by openPreview when the local-file check is skipped,
        // sets both of these flags, and it sets them to true.
        if (!needCheck) {
            intent.putExtra("extra_key_disallow_auto_preview", true);
            intent.putExtra("extra_key_allow_edit", true);
        }
        // The hidden-menu list comes from param, which openPreview fills for external or
        // cross-deploy conversations.
        if (param != null) {
            intent.putExtra("extra_hide_preview_menu_list", param.hidePreviewMenuList);
        }
        // A nonzero requestCode clears FLAG_ACTIVITY_NEW_TASK with a bit mask before
        // startActivityForResult, because the platform cancels results for activities started into
        // a new task. For example, flags NEW_TASK|X become X. activity must be non-null on this
        // branch.
        if (requestCode != 0) {
            intent = intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Opens a URL-backed file. It first runs checkPreviewAvailable with a fresh Param whose
     * message and conversation ids are all 0, and launches the activity only when that emits
     * false. Nothing runs until subscribe() at the end.
     */
    public static void openFilePreviewWithUrl(final Activity activity, final String fileName, final String fileId, long fileSize, long encryptFileSize, final String fileUrl, final String referer, final byte[] aesKey, final int fromType, final int msgType, Intent extras) {
        checkPreviewAvailable(activity, fileId, fileName, fileSize, new PreviewFileParems.Param()).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean canOnlyOnlinePreview) {
                // A true emission means checkPreviewAvailable already opened a local copy, so no
                // activity is launched.
                if (canOnlyOnlinePreview) return;
                Context context = activity;
                if (context == null) {
                    context = WwUtil.appContext;
                }
                Intent intent = new Intent(context, FileDownloadPreviewActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is added only when ActivityStackManager does not track
                // the caller's task. This reads activity.getTaskId(), so it relies on a non-null
                // activity even though the context fallback above allows null.
                if (!ActivityStackManager.manager.containsTask(activity.getTaskId())) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setAction(LAUNCH_ACTION);

                intent.putExtra("extra_key_file_name", fileName);
                intent.putExtra("extra_key_file_size", fileSize);
                intent.putExtra("extra_key_encrypt_file_size", encryptFileSize);
                intent.putExtra("extra_key_file_id", fileId);
                // The icon is derived from the file name by FavoriteManager, not passed in by the
                // caller.
                int fileTypeImageId = FavoriteManager.get().getPopFileTypeImageResource(fileName);
                fileTypeImageId = normalizeFileTypeResource(fileTypeImageId);
                intent.putExtra("extra_key_file_type_resource", fileTypeImageId);
                // The message type is stored only when positive; otherwise the receiver sees
                // whatever default it reads the key with.
                if (msgType > 0) {
                    intent.putExtra("extra_key_msg_type", msgType);
                }

                // The host is lowercased and matched by suffix against three fixed host names. If
                // the URL has no host, getHost() returns null and the resulting exception is
                // swallowed, so isDownloadByClient stays false.
                boolean isDownloadByClient = false;
                try {
                    String host = Uri.parse(fileUrl).getHost().toLowerCase();
                    if (host.endsWith("file.myqcloud.com") || host.endsWith("file.lexiangla.com") || host.endsWith("file.lexiangla.net")) {
                        isDownloadByClient = true;
                    }
                } catch (Throwable ex) {
                }

                // URLs on the matched hosts pass through unchanged; every other URL goes through
                // the plus-escaping loop.
                if (isDownloadByClient) {
                    intent.putExtra("extra_key_file_url", fileUrl);
                } else {
                    // Each '+' becomes "%2b" so form-style URL decoding does not read a literal
                    // plus as a space. For example, "a+b.doc" becomes "a%2bb.doc". All other
                    // characters are copied as they are.
                    StringBuilder sb = new StringBuilder();
                    int length = fileUrl.length();
                    for (int i = 0; i < length; i++) {
                        char c = fileUrl.charAt(i);
                        if (c == '+') {
                            sb.append("%2b");
                        } else {
                            sb.append(c);
                        }
                    }
                    intent.putExtra("extra_key_file_url", sb.toString());
                }
                // The referer extra is omitted entirely rather than stored as null.
                if (referer != null) {
                    intent.putExtra("extra_key_file_url_referer", referer);
                }
                intent.putExtra("extra_key_file_aeskey", aesKey);
                intent.putExtra("image_message_from_type", fromType);
                // Started through WwUtil.startActivitySafely rather than a direct startActivity
                // call.
                WwUtil.startActivitySafely(activity, intent);
            }
        }).subscribe();
    }

    /**
     * Thin alias that forwards every argument unchanged to startOnlineFilePreview.
     */
    public static void openOnlineFilePreview(Activity activity, String fileName, String fileId, long fileSize, long encryptFileSize, String fileUrl, String referer, byte[] aesKey, int fromType, boolean openWaterMask, String[] hidePreviewMenuList, String[] showPreviewMenuList, boolean isSecretFile) {
        startOnlineFilePreview(activity, fileName, fileId, fileSize, encryptFileSize, fileUrl, referer, aesKey, fromType, openWaterMask, hidePreviewMenuList, showPreviewMenuList, isSecretFile);
    }

    /**
     * Launches the preview straight away with no local-file or online-only check. The watermark
     * flag and both menu lists are taken from the caller rather than from enterprise settings.
     * FLAG_ACTIVITY_NEW_TASK is always added.
     */
    public static void startOnlineFilePreview(Activity activity, String fileName, String fileId, long fileSize, long encryptFileSize, String fileUrl, String referer, byte[] aesKey, int fromType, boolean openWaterMask, String[] hidePreviewMenuList, String[] showPreviewMenuList, boolean isSecretFile) {
        Context context;
        if (activity == null) {
            context = WwUtil.appContext;
        } else {
            context = activity;
        }
        Intent intent = new Intent(context, FileDownloadPreviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(LAUNCH_ACTION);
        intent.putExtra("extra_key_file_name", fileName);
        intent.putExtra("extra_key_file_size", fileSize);
        intent.putExtra("extra_key_encrypt_file_size", encryptFileSize);
        intent.putExtra("extra_key_file_id", fileId);
        intent.putExtra("open_water_mask", openWaterMask);
        // The icon comes from FavoriteManager by file name; the value put below is the one
        // returned from this lookup.
        int fileTypeImageId = FavoriteManager.get().getPopFileTypeImageResource(fileName);
        normalizeFileTypeResource(fileTypeImageId);
        intent.putExtra("extra_key_file_type_resource", fileTypeImageId);
        // Plus-escaping runs on every URL here, with no host exemption as in
        // openFilePreviewWithUrl. fileUrl must be non-null, because its length is read.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fileUrl.length(); i++) {
            char c = fileUrl.charAt(i);
            if (c == '+') {
                sb.append("%2b");
            } else {
                sb.append(c);
            }
        }
        intent.putExtra("extra_key_file_url", sb.toString());
        if (referer != null) {
            intent.putExtra("extra_key_file_url_referer", referer);
        }
        intent.putExtra("extra_key_file_aeskey", aesKey);
        // Both menu lists are stored even when null, so the receiver can get a null array.
        intent.putExtra("extra_hide_preview_menu_list", hidePreviewMenuList);
        intent.putExtra("extra_show_preview_menu_list", showPreviewMenuList);
        intent.putExtra("image_message_from_type", fromType);
        intent.putExtra("is_secret_file", isSecretFile);
        context.startActivity(intent);
    }

    /**
     * Thin alias that forwards every argument to startMessageFilePreviewActivity.
     */
    public static void startMessageFilePreview(Activity activity, int requestCode, int fromType, boolean disallowAutoPreview, long messageId, long messageRemoteId, long messageSubId, int fileTypeImageId, String fileName, long fileSize, String fileId,
                                               byte[] aesKey, int msgType, long encryptFileSize, byte[] encryptKey, byte[] randomKey, byte[] sessionId, int senderDevType) {
        startMessageFilePreviewActivity(activity, requestCode, fromType, disallowAutoPreview, messageId, messageRemoteId, messageSubId, fileTypeImageId, fileName, fileSize, fileId, aesKey, msgType, encryptFileSize, encryptKey, randomKey, sessionId, senderDevType);
    }

    /**
     * Builds a message-file intent with no message lookup and no local check. activity is used
     * directly as the intent's context and by startPreviewActivity, so it must be non-null.
     */
    public static void startMessageFilePreviewActivity(Activity activity, int requestCode, int fromType, boolean disallowAutoPreview, long messageId, long messageRemoteId, long messageSubId, int fileTypeImageId, String fileName, long fileSize, String fileId,
                                                       byte[] aesKey, int msgType, long encryptFileSize, byte[] encryptKey, byte[] randomKey, byte[] sessionId, int senderDevType) {
        Intent intent = new Intent(activity, FileDownloadPreviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(LAUNCH_ACTION);
        // The literal 0 is stored as an int extra. getLongExtra on this key returns its default,
        // which is also 0, so readers see conversation 0 either way.
        intent.putExtra("extra_key_conversation_id", 0);
        intent.putExtra("extra_key_message_id", messageId);
        intent.putExtra("extra_key_message_remote_id", messageRemoteId);
        intent.putExtra("extra_key_message_sub_id", messageSubId);
        intent.putExtra("extra_key_file_name", fileName);
        intent.putExtra("extra_key_file_size", fileSize);
        intent.putExtra("extra_key_encrypt_file_size", encryptFileSize);
        intent.putExtra("extra_key_file_id", fileId);
        normalizeFileTypeResource(fileTypeImageId);
        // The icon id is stored exactly as passed, since normalization is the identity.
        intent.putExtra("extra_key_file_type_resource", fileTypeImageId);
        intent.putExtra("image_message_from_type", fromType);
        intent.putExtra("extra_key_file_aeskey", aesKey);
        intent.putExtra("extra_key_file_encryptkey", encryptKey);
        intent.putExtra("extra_key_file_random", randomKey);
        intent.putExtra("extra_key_file_sessionid", sessionId);
        intent.putExtra("extra_key_msg_type", msgType);
        intent.putExtra("extra_key_disallow_auto_preview", disallowAutoPreview);
        intent.putExtra("extra_key_sender_dev_type", senderDevType);
        // startPreviewActivity clears FLAG_ACTIVITY_NEW_TASK on the startActivityForResult path.
        startPreviewActivity(activity, requestCode, intent);
    }

    /**
     * Public alias for startPreviewActivity, used when a caller already holds a complete intent.
     */
    public static void startPreviewIntent(Activity activity, int requestCode, Intent intent) {
        startPreviewActivity(activity, requestCode, intent);
    }

    /**
     * Alias that forwards all arguments, including needCheck, requestCode and param, unchanged to
     * startFilePreviewActivity.
     */
    public static void startFilePreviewWithParam( Activity activity,
                                                  long conversationId, long messageId, long messageRemoteId, long messageSubId,
                                                  int fileTypeImageId, String fileName, long fileSize, long encryptFileSize, String fileId,
                                                  int fromType, byte[] aesKey, int msgType,
                                                  byte[] encryptKey, byte[] randomKey, byte[] sessionId, WwRichmessage.FileMessage fileMessage, int senderDevType, boolean isSecretFile,
                                                  boolean needCheck, int requestCode, PreviewFileParems.Param param) {
        startFilePreviewActivity(activity, conversationId, messageId, messageRemoteId, messageSubId,
                                                  fileTypeImageId,  fileName, fileSize, encryptFileSize,  fileId,
                                                  fromType,  aesKey,  msgType,
                                                   encryptKey, randomKey,  sessionId,  fileMessage,  senderDevType,  isSecretFile,
                                                   needCheck,  requestCode,  param);
    }

    /**
     * Returns true only when the file is not SaaS and OnlinePreviewHelper says it can be previewed
     * online only. In that case it also opens the online preview with the unescaped id and name.
     * md5 may be null. A false result tells the caller to continue with its normal flow.
     */
    public static boolean tryOnlineOnlyPreview(boolean isSaas, String fileId, String fileName, long fileSize, byte[] aesKey, byte[] md5) {
        if (isSaas) {
            Logger7.debug(TAG, "checkCanOnlyOnlinePreview saas文件不支持在线预览");
            return false;
        } else if (OnlinePreviewHelper.canOnlyOnlinePreviewForFile(fileId, fileName, fileSize)) {
            Logger7.info(TAG, "checkCanOnlyOnlinePreview canOnlyOnlinePreviewForFile");
            String unescapeFileId = StringUtil3.unescape(fileId);
            String unescapeFileName = StringUtil3.unescape(fileName);
            OnlinePreviewHelper.openOnlinePreview(unescapeFileId, unescapeFileName, aesKey, md5, fileSize);
            return true;
        }
        return false;
    }
    /**
     * 在本地查找已下载的文件
     * @param fileId    文件id
     * @param fileName   文件名称
     * @param fileSize  文件大小
     * @param toDecrypt 是否先解密
     * @return  找到文件则返回文件路径，否则输出null
     */
    @NonNull
    public static Observable<String> prepareLocalFile(final String fileId, final String fileName, final long fileSize, final boolean toDecrypt) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Tries the path for the plain file name first. A size of 0, meaning missing or
                // empty, triggers a second try with the name-with-size variant.
                String filePath = FileDownloadEngine.getFilePath(fileId, fileName);
                long size = FileUtil.getFileSize(filePath);
                if (0 == size) {
                    filePath = FileDownloadEngine.getFilePath(fileId, FileDownloadEngine.getFileNameWithSize(fileName, fileSize));
                    size = FileUtil.getFileSize(filePath);
                }
                Logger7.debug(TAG, "openPreviewImmediately", "size", size, "fileSize", fileSize, "filePath", filePath);
                // Because && binds tighter than ||, this rejects when fileSize < 1, when the file
                // does not exist, or when size is positive and matches neither fileSize nor the
                // encrypted size. For example, fileSize 1000 with size 1000 passes, while size 900
                // with a different encrypted size emits null.
                if (fileSize < 1 ||
                        (size > 0 && size != fileSize) && (size != WwFileCrypto.getEncryptedSize(fileSize, true, filePath))
                        || !FileUtil.isFileExist(filePath)) {
                    // A missing file is reported as a null item followed by completion, not as an
                    // error, so a flatMap downstream still runs with null.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return ;
                }
                // The cache path is computed in both branches but emitted only when toDecrypt is
                // false.
                String cachePath = WwFileCrypto.getCachePath(filePath, FileUtil.getCacheDir());
                if(toDecrypt) {
                    // Decryption is asynchronous. The decrypted path is emitted and the stream
                    // completed inside the callback, so subscribers get the value whenever the
                    // callback fires.
                    WwFileCrypto.decryptFileAndUpdateEntryAsync(fileId, filePath, (String decryptPath)-> {
                            Logger7.debug(TAG, "decriptFileAndUpdateEntryAsync decryptPath = " + decryptPath);
                            subscriber.onNext(decryptPath);
                            subscriber.onCompleted();
                    }, false);
                } else {
                    subscriber.onNext(cachePath);
                    subscriber.onCompleted();
                }

            }
        });
    }

    /**
     * requestCode不为0时以startActivityForResult启动
     */
    public static void startPreviewActivity(Activity activity, int requestCode, Intent intent) {
        if (requestCode != 0) {
            // The mask clears only FLAG_ACTIVITY_NEW_TASK and keeps every other flag set by the
            // caller.
            intent = intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, requestCode);
        } else {
            // activity is used on both branches, so it must be non-null.
            activity.startActivity(intent);
        }
    }

    /**
     * Registers the object file with FileDownloadEngine, then returns an intent without starting
     * it. The intent sets no action and no FLAG_ACTIVITY_NEW_TASK, so the caller chooses how to
     * launch it. The message type and source type are the fixed values 20 and 12.
     */
    public static Intent buildObjectPreviewIntent(Activity activity, String fileId, String fileName, long fileSize, long encryptFileSize,  String objectId, int commentCount, int iconResIndex, CloudDiskFileInfo fileEntry) {
        FileDownloadEngine.registerObjectFile(objectId, fileName);
        Intent intent = new Intent(activity, FileDownloadPreviewActivity.class);
        intent.putExtra("extra_key_file_id", fileId);
        intent.putExtra("extra_key_file_name", fileName);
        intent.putExtra("extra_key_file_size", fileSize);
        intent.putExtra("extra_key_encrypt_file_size", encryptFileSize);
        intent.putExtra("extra_key_object_id", objectId);
        intent.putExtra("extra_key_comment_count", commentCount);
        intent.putExtra("extra_key_msg_type", 20);
        intent.putExtra("image_message_from_type", 12);
        iconResIndex = normalizeFileTypeResource(iconResIndex);
        intent.putExtra("extra_key_file_type_resource", iconResIndex);
        // The cloud-disk entry is serialized with MessageNano.toByteArray, so the receiver must
        // parse it back from bytes.
        intent.putExtra("extra_key_file_entry", MessageNano.toByteArray(fileEntry));
        return intent;
    }

    /**
     * Opens the preview of a message's file when no file message is at hand (the online-only
     * check then has no md5); whether it is a SaaS message is read from the message, when found.
     */
    public static void startMessageFilePreview(Activity activity, long conversationId, long messageId, long messageRemoteId,
                                               long messageSubId, int fileTypeImageId, String fileName, long fileSize,
                                               long encryptFileSize, String fileId, int fromType, byte[] aesKey, int msgType,
                                               byte[] encryptKey, byte[] randomKey, byte[] sessionId, int senderDevType) {
        // The lookup only feeds the SaaS flag. A missing message counts as not SaaS, and
        // isSecretFile is always false on this route.
        MessageItem item = MessageManager2.getInstance().findMessage(conversationId, messageRemoteId, messageId, (int) messageSubId);
        openPreviewWithDefaults(activity, conversationId, messageId, messageRemoteId, messageSubId, fileTypeImageId, fileName,
                fileSize, encryptFileSize, fileId, fromType, aesKey, msgType, encryptKey, randomKey, sessionId, null,
                senderDevType, false, item != null && item.isSaas());
    }

    /**
     * Fixes needCheck to true and requestCode to 0, so the local-file check always runs before the
     * activity is launched.
     */
    public static void openPreviewWithDefaults(final Activity activity, final long conversationId,
                                               final long messageId, final long messageRemoteId, final long messageSubId,
                                               final int fileTypeImageId, final String fileName, final long fileSize,
                                               final long encryptFileSize, final String fileId,
                                               final int fromType, final byte[] aesKey,
                                               final int msgType, final byte[] encryptKey, final byte[] randomKey,
                                               final byte[] sessionId, final WwRichmessage.FileMessage fileMessage, final int senderDevType
                                                , boolean isSecretFile, boolean isSaasMessage) {
        openPreview(activity, conversationId, messageId, messageRemoteId, messageSubId, fileTypeImageId, fileName, fileSize, encryptFileSize, fileId, fromType, aesKey, msgType, encryptKey, randomKey
                 , sessionId, fileMessage, senderDevType, isSecretFile, isSaasMessage, true, 0);
    }

    public static void openPreview(final Activity activity, final long conversationId,
                                   final long messageId, final long messageRemoteId, final long messageSubId,
                                   final int fileTypeImageId, final String fileName, final long fileSize,
                                   final long encryptFileSize, final String fileId,
                                   final int fromType, final byte[] aesKey,
                                   final int msgType, final byte[] encryptKey, final byte[] randomKey,
                                   final byte[] sessionId, final WwRichmessage.FileMessage fileMessage, final int senderDevType, boolean isSecretFile,
                                   boolean isSaasMessage, boolean needCheck, int requestCode) {
        // Main message route, run in order: online-only check, then download-limit bypass, then
        // local check, then activity launch.
        Logger7.info(TAG, "openPreview 366");
        // The md5 is taken from fileMessage when present; a null fileMessage sends a null md5 to
        // the online-only check.
        if (tryOnlineOnlyPreview(isSaasMessage, fileId, fileName, fileSize, aesKey, fileMessage == null ? null : fileMessage.md5)) {
            Logger7.info(TAG, "openPreview checkCanOnlyOnlinePreview");
            return;
        }

        // When the enterprise download limit is on and either of the two low bits of senderDevType
        // is set, the local check is skipped and launchFilePreview is called. For example,
        // senderDevType 2 gives 2 & 3 = 2, which is greater than 0, so the bypass runs; 4 gives 0
        // and does not.
        if (EnterpriseMgrProvider.get().isFileDownloadLimitEnable() && (senderDevType & 0x03) > 0) {
            launchFilePreview(activity, conversationId, messageId, messageRemoteId, messageSubId,
                                                                fileTypeImageId, fileName, fileSize, encryptFileSize, fileId,
                    fromType, aesKey, msgType, encryptKey, randomKey, sessionId, fileMessage, senderDevType, isSecretFile);
        } else {
            // param carries message and conversation ids into checkPreviewAvailable, which may
            // rewrite conversationId and messageRemoteId in place.
            final PreviewFileParems.Param param = new PreviewFileParems.Param();
            param.messageId = messageId;
            param.messageRemoteId = messageRemoteId;
            param.messageSubId = messageSubId;
            param.conversationId = conversationId;
            param.openWaterMask = EnterpriseMgrProvider.get().isFileWatermarkEnabled();
            param.isSecretFile = isSecretFile;
            param.fromType = fromType;
            // Only a remote-id lookup is done here. If it misses, the favorite item stays visible
            // even though checkPreviewAvailable may later map the id to a local conversation.
            ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(param.conversationId);
            if (conversationItem != null && (conversationItem.isExternalRoom() || conversationItem.isCrossDeployRoom())) {
                param.hidePreviewMenuList = new String[] {"previewMenuItem:favorite"};
            }
            // previewUnknownFileType is true exactly when the extension is not supported for
            // online preview.
            param.previewUnknownFileType = !FileDownloadEngine.isOnlinePreviewSupported(FileUtil.getFileExtension(fileName));
            // On the checked path the activity starts only if no local copy was opened, and
            // requestCode is dropped in favour of 0. The unchecked path keeps the caller's
            // requestCode and passes needCheck false.
            if (needCheck) {
                checkPreviewAvailable(activity, fileId, fileName, fileSize, param).doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean needNotDo) {
                        if (needNotDo) {
                            return;
                        }

                        startFilePreviewActivity(activity, conversationId, messageId, messageRemoteId, messageSubId,
                                fileTypeImageId, fileName, fileSize, encryptFileSize, fileId,
                                fromType, aesKey, msgType, encryptKey, randomKey, sessionId, fileMessage, senderDevType, isSecretFile,
                                true, 0, param);
                    }
                }).subscribe();
            } else {
                startFilePreviewActivity(activity, conversationId, messageId, messageRemoteId, messageSubId,
                        fileTypeImageId, fileName, fileSize, encryptFileSize, fileId,
                        fromType, aesKey, msgType, encryptKey, randomKey, sessionId, fileMessage, senderDevType, isSecretFile,
                        false, requestCode, param);
            }
        }
    }

    /**
     * Identity mapping: the resource id is returned unchanged. For example, 7 returns 7.
     */
    public static int normalizeFileTypeResource(int fileTypeImageId) {
        return fileTypeImageId;
    }

    /**
     * Minimal launcher keyed by file id. It sets no action and no FLAG_ACTIVITY_NEW_TASK and does
     * no local check. The encrypted size is set equal to fileSize, and the message type and source
     * type are the fixed values 20 and 11.
     */
    public static void startFilePreviewById(Context context, String fileId, String fileName, byte[] aesKey, long fileSize) {
        Intent intent = new Intent(context, FileDownloadPreviewActivity.class);

        intent.putExtra("extra_key_file_id", fileId);
        intent.putExtra("extra_key_file_name", fileName);
        intent.putExtra("extra_key_msg_type", 20);
        intent.putExtra("image_message_from_type", 11);
        intent.putExtra("extra_key_file_size", fileSize);
        intent.putExtra("extra_key_encrypt_file_size", fileSize);
        intent.putExtra("extra_key_file_aeskey", aesKey);
        intent.putExtra("extra_key_file_type_resource", ActivityStackManager2.get().getFileTypeImageResource(fileName));

        context.startActivity(intent);
    }

    /**
     * 执行预览前的检查。
     * 如果本地文件存在并成功打开预览，Observable返回true；
     * 否则Observable返回false。
     */
    public static Observable<Boolean> checkPreviewAvailable(Activity activity, String fileId, String fileName, long fileSize, PreviewFileParems.Param param) {
        Logger7.info(TAG, "openPreview 385");
        // An empty file name short-circuits to a stream that emits false, skipping every lookup,
        // so the caller goes on to launch its own activity.
        if (FileDownloadEngine.isEmpty(fileName)) {
            return Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            });
        }
        // The conversation remapping and remote-id fill run eagerly when this method is called,
        // not on subscribe, and they mutate the caller's param.
        if (ConversationEngine.getInstance().findItemByRemoteId(param.conversationId) == null) {
            ConversationItem conversationItem = ConversationEngine.getInstance().findItemInList(param.conversationId);
            if (conversationItem != null) {
                Logger7.log(5, TAG, "change convasationId from remote to local, remote: " + param.conversationId + ", local: " + conversationItem.getId());
                param.conversationId = conversationItem.getId();
            }
        }
        MessageBaseItem messageItem = MessageManager2.getInstance().findMessage(param.conversationId, param.messageRemoteId, param.messageId, (int) param.messageSubId);
        Logger7.log(messageItem == null ? 5 : 4, TAG, "messageItem: " + (messageItem != null) + ", conversationId: " + param.conversationId + ", messageRemoteId: " + param.messageRemoteId + ", messageId: " + param.messageId + ", messageSubId: " + param.messageSubId);
        if (messageItem != null) {
            if (param.messageRemoteId == 0) {
                param.messageRemoteId = messageItem.getRemoteId();
                Logger7.log(5, TAG, "change messageRemoteId to " + param.messageRemoteId);
            }
        }
        // Nothing below runs until subscribe. A null path from prepareLocalFile is still passed to
        // DocConverter.convert. True is emitted only when the converter yields a non-empty path
        // and FileDownloadEngine.previewFile reports that it navigated.
        return prepareLocalFile(fileId, fileName, fileSize, true).flatMap(new Func1<String, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(final String fileToOpen) {
                return Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        DocConverter.convert(activity, fileToOpen, (resultCode, path) -> {
                            boolean navigated = false;
                            if (!FileDownloadEngine.isEmpty(path)) {
                                // The converted path is used for both fields, so the preview sees
                                // the same file as its working and original path.
                                param.filePath = path;
                                param.originalPath = path;
                                navigated = FileDownloadEngine.previewFile(activity, param);
                            }
                            subscriber.onNext(navigated);
                            subscriber.onCompleted();
                        });
                    }
                });
            }
        });
    }

    /**
     * Callback-based local check. The path comes from the extras' "extra_key_file_path" when
     * present, otherwise from FileDownloadEngine. A null extras gives an empty path, which also
     * triggers the lookup. The callback receives false on rejection, or the result of
     * FileDownloadEngine.openPreviewImmediately.
     */
    public static void openPreviewImmediately2(final Activity activity, final String fileId, final String fileName, final long fileSize,
                                              final long conversationId, final long messageId, final long messageRemoteId, final long messageSubId,
                                              final int fromType, final Intent extras, final int msgType, final ICommonBooleanCallback callback) {
        String filePath = extras != null ? extras.getStringExtra("extra_key_file_path") : "";
        if (TextUtils.isEmpty(filePath)) {
            filePath = FileDownloadEngine.getLocalFilePath(fileId, fileName, false);
        }
        long size = FileUtil.getFileSize(filePath);
        Logger2.debug(TAG, "openPreviewImmediately(step1)", "size", size, "fileSize", fileSize, "filePath", filePath, " msgType", msgType);
        // A size of 0 triggers the same name-with-size fallback used in prepareLocalFile.
        if (0 == size) {
            filePath = FileDownloadEngine.getLocalFilePath(fileId, FileDownloadEngine.getFileNameWithSize(fileName, fileSize), false);
            size = FileUtil.getFileSize(filePath);
        }
        Logger2.debug(TAG, "openPreviewImmediately(step2)", "size", size, "fileSize", fileSize, "filePath", filePath, " msgType", msgType);
        // Unlike prepareLocalFile, this check does not test that the file exists. A size of 0 with
        // fileSize of at least 1 passes and goes on to decryption.
        if (fileSize < 1 || (size > 0 && size != fileSize) && (size != WwFileCrypto.getEncryptedSize(fileSize, true, filePath))) {
            Logger2.warn(TAG, "openPreviewImmediately is fail fileSize: ", fileSize, " size: " , size);
            if (callback != null) {
                callback.onResult(false);
            }
            return ;
        }

        final long finalConversationId = conversationId;
        final long finalMessageId = messageId;
        final long finalMessageRemoteId = messageRemoteId;
        final long finalMessageSubId = messageSubId;
        final int finalFromType = fromType;
        // Whether decryption makes a copy depends on the file extension, and that flag is passed
        // as the last argument below.
        final boolean finalCryptoAlg = FileDownloadEngine.needDecryptCopy(FileUtil.getFileExtension(filePath));
        final Intent finalExtras = extras;
        // The extras intent is handed to FileDownloadEngine.openPreviewImmediately together with
        // the decrypted path. Callers treat a true result as already handled.
        WwFileCrypto.decryptFileAndUpdateEntryAsync(fileId, filePath, (final String decryptPath) -> {
            Logger7.debug(TAG, "decriptFileAndUpdateEntryAsync decryptPath = " + decryptPath);
            boolean ret = FileDownloadEngine.openPreviewImmediately(activity, fileId, decryptPath, finalConversationId, finalMessageId, finalMessageRemoteId, finalMessageSubId, finalFromType, finalExtras);
            if (callback != null) {
                callback.onResult(ret);
            }
        }, finalCryptoAlg);
    }

    /**
     * Reads the SaaS flag from the found message, treating a missing message as not SaaS. An empty
     * FileMessage is passed so later steps can read its fields without it being null; isSecretFile
     * is always false here.
     */
    public static void openPreviewWithSaasCheck(final Activity activity, final long conversationId,
                                                final long messageId, final long messageRemoteId, final long messageSubId,
                                                final int fileTypeImageId, final String fileName, final long fileSize,
                                                final long encryptFileSize, final String fileId,
                                                final int fromType, final byte[] aesKey,
                                                final int msgType, final byte[] encryptKey, final byte[] randomKey,
                                                final byte[] sessionId, int senderDevType) {
        boolean isSaas = false;
        MessageItem msgItem = MessageManager2.getInstance().findMessage(conversationId, messageRemoteId, messageId, (int) messageSubId);
        if (msgItem != null) {
            isSaas = msgItem.isSaas();
        }
        openPreviewWithDefaults(activity, conversationId, messageId, messageRemoteId, messageSubId, fileTypeImageId, fileName,
                fileSize, encryptFileSize, fileId, fromType, aesKey, msgType, encryptKey, randomKey, sessionId,
                new WwRichmessage.FileMessage(), senderDevType, false, isSaas);
    }

    /**
     * Passes a null class, so openFilePreviewWithClass targets this activity.
     */
    public static void openFilePreviewFromIntent(Activity activity, long conversationId,
                                             long messageId, long messageRemoteId, long messageSubId,
                                             int fileTypeImageId, String fileName, long fileSize, long encryptFileSize, String fileId,
                                             int fromType, byte[] aesKey, int msgType, byte[] encryptKey, byte[] randomKey, byte[] sessionId, byte[] md5, boolean isSecretFile, final Intent extras) {
        openFilePreviewWithClass(activity, null, conversationId, messageId, messageRemoteId, messageSubId, fileTypeImageId, fileName, fileSize, encryptFileSize, fileId, fromType, aesKey, msgType, encryptKey, randomKey, sessionId, md5, isSecretFile, extras);
    }

    /**
     * mail must be non-null, as Check.checkTrue enforces, and attachIndex must be a valid index
     * into attachList. A null attachment at that index returns without doing anything.
     */
    public static void openMailAttachmentPreview(Activity activity, Mail mail, int attachIndex) {
        Context context = activity;
        Check.checkTrue(mail != null, "mail = null");
        WwMail.MailAttachment mailAttachment = mail.getInfo().attachList[attachIndex];
        if (mailAttachment == null) {
            return;
        }
        String attachPath = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService().GetMailAttachmentSavePath(mailAttachment);
        // The file is opened directly only when downloadState is 4, the saved file exists and its
        // size equals attachSize. Otherwise the activity is launched to handle the attachment.
        if (mailAttachment.downloadState == 4 && FileUtil.isFileExist(attachPath) && FileUtil.getFileSize(attachPath) == mailAttachment.attachSize) {
            // tryOpenMailAttachment is tried first; openMailAttachment with an empty string and
            // the mailbox watermark setting runs only when that attempt returns false.
            if (!FileDownloadEngine.tryOpenMailAttachment(activity, mail, attachIndex)) {
                FileDownloadEngine.openMailAttachment(activity, mail, attachIndex, "", EnterpriseMgrProvider.get().isMailboxWatermarkEnabled());
            }
        } else {
            if(activity == null) {
                context = WwUtil.appContext;
            }
            Intent intent = new Intent(context, FileDownloadPreviewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(LAUNCH_ACTION);
            // The whole Mail object travels in the intent together with the index, not a file id.
            intent.putExtra("extra_key_mail", mail);
            intent.putExtra("extra_key_attachment_index", attachIndex);
            // Mail attachments use the mailbox watermark setting rather than the file watermark
            // setting used on message routes.
            intent.putExtra("open_water_mask", EnterpriseMgrProvider.get().isMailboxWatermarkEnabled());
            // The icon is looked up from the attachment's name bytes converted to a string.
            int fileTypeImageId = ActivityStackManager2.get().getFileTypeImageResource(StringUtils3.bytesToString(mailAttachment.name));
            fileTypeImageId = normalizeFileTypeResource(fileTypeImageId);
            intent.putExtra("extra_key_file_type_resource", fileTypeImageId);
            context.startActivity(intent);
        }
    }

    public static void openFilePreviewWithClass(final Activity activity, final Class<? extends FileDownloadPreviewActivity> cls, final long conversationId,
                                         final long messageId, final long messageRemoteId, final long messageSubId,
                                         final int fileTypeImageId, final String fileName, final long fileSize, final long encryptFileSize, final String fileId,
                                         final int fromType, final byte[] aesKey, final int msgType, final byte[] encryptKey, final byte[] randomKey, final byte[] sessionId, byte[] md5, boolean isSecretFile, final Intent extras) {

        // The online-only check runs only when extras is present, using the SaaS flag read from
        // the extras. A null extras skips it.
        if (extras != null && tryOnlineOnlyPreview(extras.getBooleanExtra("extra_is_saas_message", false), fileId, fileName, fileSize, aesKey, md5)) {
            Logger7.info(TAG, "openPreview checkCanOnlyOnlinePreview");
            return;
        }
        final PreviewFileParems.Param param = new PreviewFileParems.Param();
        param.messageId = messageId;
        param.messageRemoteId = messageRemoteId;
        param.messageSubId = messageSubId;
        param.conversationId = conversationId;
        param.openWaterMask = EnterpriseMgrProvider.get().isFileWatermarkEnabled();
        param.isSecretFile = isSecretFile;
        param.fromType = fromType;
        // Unlike openPreview, this route also sets msgType on param.
        param.msgType = msgType;

        // A SaaS flag in the extras hides the favorite menu item.
        if (extras != null && extras.getBooleanExtra("extra_is_saas_message", false)) {
            param.hidePreviewMenuList = new String[] {"previewMenuItem:favorite"};
        }

        checkPreviewAvailable(activity, fileId, fileName, fileSize, param).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean needNotDo) {
                if (needNotDo) {
                    return;
                }

                Context context = activity;
                if (context == null) {
                    context = WwUtil.appContext;
                }

                Intent intent = new Intent(context, FileDownloadPreviewActivity.class);
                // A non-null cls replaces the target class, so subclasses of this activity can be
                // launched with the same extras.
                if (cls != null) {
                    intent.setClass(context, cls);
                }
                // The caller's extras are copied first. The explicit putExtra calls below then
                // overwrite any matching keys, so the method's own arguments take precedence.
                if (extras != null) {
                    intent.putExtras(extras);
                }

                // NEW_TASK is added for a null activity or when the activity's task is not
                // tracked by ActivityStackManager.
                if (activity == null || !ActivityStackManager.manager.containsTask(activity.getTaskId())) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setAction(LAUNCH_ACTION);

                intent.putExtra("extra_key_conversation_id", conversationId);
                intent.putExtra("extra_key_message_id", messageId);
                intent.putExtra("extra_key_message_remote_id", messageRemoteId);
                intent.putExtra("extra_key_message_sub_id", messageSubId);

                intent.putExtra("extra_key_file_name", fileName);
                intent.putExtra("extra_key_file_size", fileSize);
                intent.putExtra("extra_key_encrypt_file_size", encryptFileSize);
                intent.putExtra("extra_key_file_id", fileId);
                int fileImageId = normalizeFileTypeResource(fileTypeImageId);
               intent.putExtra("extra_key_file_type_resource", fileImageId);
                intent.putExtra("image_message_from_type", fromType);
                intent.putExtra("open_water_mask", param.openWaterMask);
                intent.putExtra("extra_key_file_aeskey", aesKey);
                intent.putExtra("extra_key_file_encryptkey", encryptKey);
                intent.putExtra("extra_key_file_random", randomKey);
                intent.putExtra("extra_key_file_sessionid", sessionId);
                // Unlike startFilePreviewActivity, this flag depends only on the extension and
                // does not exclude SaaS file ids.
                intent.putExtra("extra_show_online_preview", FileDownloadEngine.isOnlinePreviewSupported(FileUtil.getFileExtension(fileName)));
                intent.putExtra("extra_key_file_md5", md5);
                intent.putExtra("extra_key_msg_type", msgType);
                // The list is null unless the SaaS branch above set it.
                intent.putExtra("extra_hide_preview_menu_list", param.hidePreviewMenuList);

                context.startActivity(intent);
            }
        }).subscribe();
    }

    /**
     * Passes null extras.
     */
    public static void openFilePreviewSimple(Activity activity, String fileName, String fileId, long fileSize,
                                             long encryptFileSize, String fileUrl, String referer,
                                             String aesKey, int fromType, int msgType) {
        openFilePreviewWithExtras(activity, fileName, fileId, fileSize, encryptFileSize, fileUrl, referer, aesKey, fromType, msgType, null);
    }

    /**
     * Passes 0 for the conversation id and every message id, so the fallback intent carries no
     * message extras.
     */
    public static void openFilePreviewWithExtras(Activity activity, String fileName, String fileId, long fileSize,
                                             long encryptFileSize, String fileUrl, String referer,
                                             String aesKey, int fromType, int msgType, final Intent extras) {
        openFilePreviewOrFallback(activity, fileName, fileId, fileSize, encryptFileSize, fileUrl, referer, aesKey, fromType, msgType, extras, 0L, 0L, 0L, 0L);
    }

    /**
     * Tries openPreviewImmediately2 first and builds a URL intent only when that reports false.
     * aesKey is a String here and is turned into bytes below, so it must be non-null.
     */
    public static void openFilePreviewOrFallback(final Activity activity, final String fileName, final String fileId, final long fileSize,
                                             long encryptFileSize, final String fileUrl, final String referer,
                                             final String aesKey, final int fromType, final int msgType, final Intent extras, final long conversationId,
                                                 final long messageId, final long messageRemoteId, final long messageSubId) {
        openPreviewImmediately2(activity, fileId, fileName, fileSize, conversationId, messageId, messageRemoteId, messageSubId, fromType, extras, msgType, new ICommonBooleanCallback() {
            @Override
            public void onResult(boolean needNotDo) {
                if (needNotDo) {
                    return;
                }

                Context context = activity;
                if (context == null) {
                    context = WwUtil.appContext;
                }

                Intent intent = new Intent(context, FileDownloadPreviewActivity.class);
                // Reads activity.getTaskId(), so a null activity is not supported on this branch
                // even though context has a fallback.
                if (!ActivityStackManager.manager.containsTask(activity.getTaskId())) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setAction(LAUNCH_ACTION);

                intent.putExtra("extra_key_file_name", fileName);
                intent.putExtra("extra_key_file_size", fileSize);
                intent.putExtra("extra_key_encrypt_file_size", encryptFileSize);
                intent.putExtra("extra_key_file_id", fileId);
                int fileTypeImageId = FavoriteManager.get().getPopFileTypeImageResource(fileName);
                fileTypeImageId = normalizeFileTypeResource(fileTypeImageId);
                intent.putExtra("extra_key_file_type_resource", fileTypeImageId);
                if (msgType > 0) {
                    intent.putExtra("extra_key_msg_type", msgType);
                }

                // Message extras are added only for a positive conversation id. The 0 passed by
                // the simpler overloads leaves them out.
                if (conversationId > 0) {
                    intent.putExtra("extra_key_conversation_id", conversationId);
                    intent.putExtra("extra_key_message_id", messageId);
                    intent.putExtra("extra_key_message_remote_id", messageRemoteId);
                    intent.putExtra("extra_key_message_sub_id", messageSubId);
                }

                boolean isDownloadByClient = false;
                try {
                    String host = Uri.parse(fileUrl).getHost().toLowerCase();
                    if (host.endsWith("file.myqcloud.com") || host.endsWith("file.lexiangla.com") || host.endsWith("file.lexiangla.net")) {
                        isDownloadByClient = true;
                    }
                } catch (Throwable ex) {
                }

                if (isDownloadByClient) {
                    intent.putExtra("extra_key_file_url", fileUrl);
                } else {
                    StringBuilder sb = new StringBuilder();
                    int length = fileUrl.length();
                    for (int i = 0; i < length; i++) {
                        char c = fileUrl.charAt(i);
                        if (c == '+') {
                            sb.append("%2b");
                        } else {
                            sb.append(c);
                        }
                    }
                    intent.putExtra("extra_key_file_url", sb.toString());
                }
                if (referer != null) {
                    intent.putExtra("extra_key_file_url_referer", referer);
                }
                // String.getBytes uses the platform default charset to turn the key into bytes.
                intent.putExtra("extra_key_file_aeskey", aesKey.getBytes());
                intent.putExtra("image_message_from_type", fromType);

                WwUtil.startActivitySafely(activity, intent);
            }
        });
    }

    /**
     * Builds a Param with no message or conversation ids, so checkPreviewAvailable looks up
     * message 0. The online preview opens only when no local copy was opened.
     */
    public static void openOnlineFilePreviewAsync(final Activity activity, final String fileName, final String fileId, final long fileSize,
                                          long encryptFileSize, final String fileUrl, final String referer, final byte[] aesKey,
                                          final int fromType, final boolean openWaterMask, final String[] hidePreviewMenuList,
                                          final String[] showPreviewMenuList, final boolean isSecretFile) {
        final PreviewFileParems.Param param = new PreviewFileParems.Param();
        param.openWaterMask = openWaterMask;
        param.isSecretFile = isSecretFile;
        param.fromType = fromType;
        param.hidePreviewMenuList = hidePreviewMenuList;
        param.showPreviewMenuList = showPreviewMenuList;
        checkPreviewAvailable(activity, fileId, fileName, fileSize, param).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean needHandleInside) {
                // A true value means checkPreviewAvailable already opened a local copy, so the
                // online preview is skipped.
                if (needHandleInside) {
                    return;
                }

                openOnlineFilePreview(activity, fileName, fileId, fileSize, encryptFileSize, fileUrl, referer, aesKey, fromType, openWaterMask, hidePreviewMenuList, showPreviewMenuList, isSecretFile);
            }
        }).subscribe();
    }

    /**
     * Same flow as openFilePreviewOrFallback with all ids fixed to 0. It takes a byte-array key,
     * adds the md5 and SaaS flag, and starts through context.startActivity rather than
     * startActivitySafely.
     */
    public static void openFilePreviewWithSaasFallback(final Activity activity, final String fileName, final String fileId, final long fileSize,
                                                long encryptFileSize, final String fileUrl, final String referer,
                                                final byte[] aesKey, byte[] fileMd5, final int fromType, final int msgType, final Intent extras, final boolean isSaasMessage) {
        openPreviewImmediately2(activity, fileId, fileName, fileSize, 0L, 0L, 0L, 0L, fromType, extras, msgType, new ICommonBooleanCallback() {
            @Override
            public void onResult(boolean needNotDo) {
                if (needNotDo) {
                    return;
                }

                Context context = activity;
                if (context == null) {
                    context = WwUtil.appContext;
                }

                Intent intent = new Intent(context, FileDownloadPreviewActivity.class);
                if (!ActivityStackManager.manager.containsTask(activity.getTaskId())) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setAction(LAUNCH_ACTION);

                intent.putExtra("extra_key_file_name", fileName);
                intent.putExtra("extra_key_file_size", fileSize);
                intent.putExtra("extra_key_encrypt_file_size", encryptFileSize);
                intent.putExtra("extra_key_file_id", fileId);
                int fileTypeImageId = FavoriteManager.get().getPopFileTypeImageResource(fileName);
                fileTypeImageId = normalizeFileTypeResource(fileTypeImageId);
                intent.putExtra("extra_key_file_type_resource", fileTypeImageId);
                if (msgType > 0) {
                    intent.putExtra("extra_key_msg_type", msgType);
                }

                boolean isDownloadByClient = false;
                try {
                    String host = Uri.parse(fileUrl).getHost().toLowerCase();
                    if (host.endsWith("file.myqcloud.com") || host.endsWith("file.lexiangla.com") || host.endsWith("file.lexiangla.net")) {
                        isDownloadByClient = true;
                    }
                } catch (Throwable ex) {
                }

                if (isDownloadByClient) {
                    intent.putExtra("extra_key_file_url", fileUrl);
                } else {
                    StringBuilder sb = new StringBuilder();
                    int length = fileUrl.length();
                    for (int i = 0; i < length; i++) {
                        char c = fileUrl.charAt(i);
                        if (c == '+') {
                            sb.append("%2b");
                        } else {
                            sb.append(c);
                        }
                    }
                    intent.putExtra("extra_key_file_url", sb.toString());
                }
                if (referer != null) {
                    intent.putExtra("extra_key_file_url_referer", referer);
                }
                intent.putExtra("extra_key_file_aeskey", aesKey);
                intent.putExtra("extra_key_file_md5", fileMd5);
                intent.putExtra("image_message_from_type", fromType);
                // The SaaS flag stored here is read by createPreviewFragment and
                // openFilePreviewWithClass.
                intent.putExtra("extra_is_saas_message", isSaasMessage);

                context.startActivity(intent);
            }
        });
    }

    /**
     * Reads every file field from messageItem. The file name is null when the message has no file
     * content. A null activity or message returns without doing anything.
     */
    public static void openPreviewFromMessageItem(Activity activity, int requestCode, int fromType, MessageItem messageItem, boolean needNotCheck, boolean disAllowAutoPreview, boolean isFromSaas) {
        if (activity == null || messageItem == null) {
            return;
        }
        final long messageId = messageItem.getId();
        final long messageRemoteId = messageItem.getRemoteId();
        final long messageSubId = messageItem.getSubId();
        final int fileTypeImageId = messageItem.getFileTypeImageId();
        WwRichmessage.FileMessage fileMessage = messageItem.getFileContent();
        final String fileName = fileMessage != null ? StringUtil.decode(fileMessage.fileName) : null;
        final long fileSize = messageItem.getFileSize();
        final String fileId = messageItem.getFileId();
        final byte[] aesKey = messageItem.getmAesKey();
        final int msgType = messageItem.getContentType();
        final long encryptFileSize = messageItem.getFileEncryptSize();
        final byte[] encryptKey = messageItem.getFileEncryptKey();
        final byte[] randomKey = messageItem.getFileRandomKey();
        final byte[] sessionId = messageItem.getFileSessionId();
        // Checked path: the Param has no conversation id, so checkPreviewAvailable looks up
        // conversation 0. When nothing opens locally, the 18-argument startMessageFilePreview runs
        // with senderDevType 0.
        if (!needNotCheck) {
            final PreviewFileParems.Param param = new PreviewFileParems.Param();
            param.messageId = messageId;
            param.messageRemoteId = messageRemoteId;
            param.messageSubId = messageSubId;
            param.openWaterMask = EnterpriseMgrProvider.get().isFileWatermarkEnabled();
            param.fromType = fromType;
            checkPreviewAvailable(activity, fileId, fileName, fileSize, param).doOnNext(new Action1<Boolean>() {
                @Override
                public void call(Boolean needNotDo) {
                    if (needNotDo) {
                        return;
                    }
                    startMessageFilePreview(activity, requestCode, fromType, disAllowAutoPreview, messageId, messageRemoteId, messageSubId, fileTypeImageId, fileName,
                            fileSize, fileId, aesKey, msgType, encryptFileSize, encryptKey, randomKey, sessionId, 0);
                }
            }).subscribe();
        } else {
            // Unchecked path: launches at once with senderDevType 0.
            startMessageFilePreviewActivity(activity, requestCode, fromType, disAllowAutoPreview, messageId, messageRemoteId, messageSubId, fileTypeImageId, fileName,
                    fileSize, fileId, aesKey, msgType, encryptFileSize, encryptKey, randomKey, sessionId, 0);
        }
    }

    /**
     * Builds the complete intent up front, then either starts it or first uses it as the extras
     * for openPreviewImmediately2. A null activity or message returns without doing anything.
     */
    public static void openMessageFilePreview(Activity activity, int requestCode, int fromType, MessageItem messageItem, boolean needNotCheck, boolean disAllowAutoPreview, boolean isFromSaas, String checkCode, long senderId, boolean isSaasMessage) {
        if (activity == null || messageItem == null) {
            return;
        }
        final long messageId = messageItem.getId();
        final long messageRemoteId = messageItem.getRemoteId();
        final long messageSubId = messageItem.getSubId();
        int fileTypeImageId = messageItem.getFileTypeImageId();
        WwRichmessage.FileMessage fileMessage = messageItem.getFileContent();
        final String fileName = fileMessage != null ? StringUtil.decode(fileMessage.fileName) : null;
        final long fileSize = messageItem.getFileSize();
        final String fileId = messageItem.getFileId();
        final byte[] aesKey = messageItem.getmAesKey();
        final int msgType = messageItem.getContentType();
        final long encryptFileSize = messageItem.getFileEncryptSize();
        final byte[] encryptKey = messageItem.getFileEncryptKey();
        final byte[] randomKey = messageItem.getFileRandomKey();
        final byte[] sessionId = messageItem.getFileSessionId();
        final byte[] md5 = messageItem.getMd5();


        // A zero icon id from the message is replaced with one looked up from the file name.
        if (fileTypeImageId == 0) {
            fileTypeImageId = ActivityStackManager2.get().getFileTypeImageResource(fileName);
        }

        Intent intent = new Intent(activity, FileDownloadPreviewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is added only when the caller's task is not tracked.
        // startPreviewActivity clears it again when requestCode is nonzero.
        if (!ActivityStackManager.manager.containsTask(activity.getTaskId())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setAction(LAUNCH_ACTION);

        intent.putExtra("extra_is_saas_message", isSaasMessage);

        intent.putExtra("extra_key_conversation_id", 0);
        intent.putExtra("extra_key_sender_id", senderId);

        intent.putExtra("extra_key_message_id", messageId);
        intent.putExtra("extra_key_message_remote_id", messageRemoteId);
        intent.putExtra("extra_key_message_sub_id", messageSubId);

        intent.putExtra("extra_key_file_name", fileName);
        intent.putExtra("extra_key_file_size", fileSize);
        intent.putExtra("extra_key_encrypt_file_size", encryptFileSize);
        intent.putExtra("extra_key_file_id", fileId);
        fileTypeImageId = normalizeFileTypeResource(fileTypeImageId);
        intent.putExtra("extra_key_file_type_resource", fileTypeImageId);
        intent.putExtra("image_message_from_type", fromType);
        intent.putExtra("extra_key_file_aeskey", aesKey);
        intent.putExtra("extra_key_file_encryptkey", encryptKey);
        intent.putExtra("extra_key_file_random", randomKey);
        intent.putExtra("extra_key_file_sessionid", sessionId);
        intent.putExtra("extra_key_file_md5", md5);
        intent.putExtra("extra_key_msg_type", msgType);
        intent.putExtra("extra_key_disallow_auto_preview", disAllowAutoPreview);
        // Editing is allowed exactly when the caller marks the message as coming from SaaS.
        intent.putExtra("extra_key_allow_edit", isFromSaas);

        intent.putExtra("extra_key_check_code", checkCode);

        // On the checked path this same intent is the extras for openPreviewImmediately2. It holds
        // no "extra_key_file_path", so the engine's own lookup finds the file. The conversation id
        // passed is 0.
        if (!needNotCheck) {
            openPreviewImmediately2(activity, fileId, fileName, fileSize, 0L, messageId, messageRemoteId, messageSubId, fromType, intent, msgType, new ICommonBooleanCallback() {
                @Override
                public void onResult(boolean handled) {
                    if (handled) {
                        return;
                    }
                    // Reached only when no local preview was opened; starts the already-built
                    // intent with the caller's requestCode.
                    startPreviewIntent(activity, requestCode, intent);
                }
            });
        } else {
            startPreviewActivity(activity, requestCode, intent);
        }
    }

    /**
     * 允许在创建Fragment之前干预创建的Fragment类型
     */
    public FileDownloadPreviewBaseFragment createPreviewFragment() {
        long conversationId = getIntent().getLongExtra("extra_key_conversation_id", 0L);
        long messageId = getIntent().getLongExtra("extra_key_message_id", 0L);
        long messageSubId = getIntent().getLongExtra("extra_key_message_sub_id", 0L);
        int fromType = getIntent().getIntExtra("image_message_from_type", 0);
        boolean isSaasMsg = getIntent().getBooleanExtra("extra_is_saas_message", false);
        // The message is looked up by conversation, message id and sub id, with no remote id.
        MessageBaseItem msgItem = MessageManager2.getInstance().getMessage(conversationId, messageId, (int) messageSubId);
        String fileId = getIntent().getStringExtra("extra_key_file_id");
        // Parsed as isSaasMsg || (fromType != 3 && message found && its inner message SaaS). For
        // example, with isSaasMsg false and fromType 3, the message's own flag is ignored.
        boolean isFromSaas = isSaasMsg || fromType != 3 && msgItem != null && msgItem.getMessage() != null && msgItem.getMessage().isSaasMessage();

        // The plain fragment is used only when neither the SaaS flag nor a SaaS-style file id
        // applies; either one selects the SaaS fragment.
        if (!isFromSaas && !FileDownloadHelper.isSaasFileId(fileId)) {
            return new FileDownloadPreviewBaseFragment();
        }
        return new SaasFileDownloadPreviewFragment();
    }

    /**
     * Adds nothing to the superclass initialization.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
    }

    /**
     * Sets the fragment-host layout as the content view but returns the view from the superclass.
     */
    @Override
    public View initLayout(LayoutInflater container) {
        View view = super.initLayout(container);
        setContentView(ResourceIds6.activity_filedownload_preview_fragment_layout);
        return view;
    }

    /**
     * createPreviewFragment reads extras from getIntent, so it runs only when an intent exists.
     * The fragment then receives the same intent.
     */
    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            int fragmentType = getIntent().getIntExtra("extra_key_fragment_type", 0);
            mFragment = this.createPreviewFragment();
        } else {
            Logger2.error(TAG, "intent == null");
            finish();
        }
        this.changeToFragment(mFragment, getIntent());
    }

    /**
     * Forwards results delivered to this activity to the preview fragment, and skips forwarding
     * while it is still null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(this.mFragment != null) {
            this.mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Overrides the superclass orientation handling so the screen follows the user's preferred
     * orientation.
     */
    @Override
    public void updateOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
}
