/*
 * Opens file previews for Wechat file messages. Each entry point gathers the file fields, either
 * passed in or read from a WechatFileMessageItem, and funnels them through startPreviewWithClass.
 * That method adds the download URL and auth key as Intent extras and forwards everything to
 * openFilePreviewWithClass. createPreviewFragment makes this activity use
 * WechatFileDownloadPreviewFragment.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.WechatFileMessageItem;

import unnamed.StringUtils3;

/**
 * Wechat文件预览界面
 */
public class WechatFileDownloadPreviewActivity extends FileDownloadPreviewActivity {
    private static final String TAG = "WechatFileDownloadPreviewActivity";

    /**
     * 打开微信文件预览
     * 
     * @param fileUrl 微信文件下载url
     */
    public static void startPreview(Activity from, long conversationId, long messageId, long messageRemoteId, long fileId, int fileTypeImageId, String fileName, long fileSize,
            String fileUrl, int type, String aesKey, int contentType, byte[] authKey, byte[] md5, boolean isFileSecret,
            Intent intent) {
        // Fixes the target class to this activity; other subclasses can call startPreviewWithClass
        // with their own class.
        startPreviewWithClass(from, WechatFileDownloadPreviewActivity.class, conversationId, messageId, messageRemoteId, fileId, fileTypeImageId, fileName, fileSize,
                fileUrl, type, aesKey, contentType, authKey, md5, isFileSecret, intent);
    }

    public static void startPreviewWithClass(Activity from, Class<? extends FileDownloadPreviewActivity> activityClass, long conversationId, long messageId, long messageRemoteId, long fileId,
            int fileTypeImageId, String fileName, long fileSize,
            String fileUrl, int type, String aesKey, int contentType, byte[] authKey, byte[] md5, boolean isFileSecret, Intent intent) {
        // The caller's Intent is reused when given, so extras it already holds travel with the
        // preview.
        if (intent == null) {
            intent = new Intent();
        }
        // 微信下载文件信息
        intent.putExtra("extra_key_file_url", fileUrl);
        intent.putExtra("extra_key_auth_key", authKey);

        // The AES key string is converted to bytes, the argument after file size is passed as 0L,
        // and the three arrays before md5 are passed empty.
        openFilePreviewWithClass(from, activityClass, conversationId, messageId, messageRemoteId, fileId, fileTypeImageId, fileName, fileSize,
                0L,
                fileUrl, type,
                aesKey.getBytes(), contentType, new byte[0], new byte[0], new byte[0], md5, isFileSecret, intent);
    }

    public static void startPreviewFromMessage(MessageItem message, Activity from, int type, int fromMessageTime, long senderId) {
        // Messages of other types are ignored.
        if (message instanceof WechatFileMessageItem) {
            Intent intent = new Intent();
            intent.putExtra("extra_key_from_message_time", fromMessageTime);
            intent.putExtra("extra_key_sender_id", senderId);
            WechatFileMessageItem expressItem = (WechatFileMessageItem) WwUtil.cast(message);
            // The conversation, message, remote and file ids are all passed as 0, and the content
            // and AES key are converted with the StringUtils3 helpers.
            startPreview(from, 0, 0, 0, 0, expressItem.getFileTypeImageId(), StringUtils3.toStringSafe(expressItem.getContent()), expressItem.getFileSize(),
                    expressItem.getFileUrl(), type, StringUtils3.bytesToUtf8(expressItem.getmAesKey()), expressItem.getContentType(), expressItem.getAuthKey(),
                    expressItem.getMd5(), expressItem.isFileSecret(), intent);
        }
    }

    /**
     * Unlike startPreviewFromMessage, this passes the item's real ids, always uses type 3 whatever
     * type was given, and passes a null Intent, so startPreviewWithClass creates a fresh one.
     */
    public static void startPreviewForItem(MessageItem item, Activity from, int type, Intent intent) {
        if (item instanceof WechatFileMessageItem) {
            WechatFileMessageItem expressItem = (WechatFileMessageItem) WwUtil.cast(item);

            if (expressItem != null) {
                startPreview(from, expressItem.getConversationId(), expressItem.getId(), expressItem.getRemoteId(), expressItem.getSubId(), expressItem.getFileTypeImageId(),
                        StringUtils3.toStringSafe(expressItem.getContent()), expressItem.getFileSize(), expressItem.getFileUrl(),
                        3,
                        StringUtils3.bytesToUtf8(expressItem.getmAesKey()), expressItem.getContentType(), expressItem.getAuthKey(), expressItem.getMd5(),
                        expressItem.isFileSecret(), null);

            }
        }

    }

    @Override
    public FileDownloadPreviewBaseFragment createPreviewFragment() {
        return new WechatFileDownloadPreviewFragment();
    }

}
