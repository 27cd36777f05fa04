/*
 * Preview activity for downloaded WeChat files opened from the message list. createPreviewFragment
 * supplies MessageListWechatFileDownloadPreviewFragment. startPreview forwards every argument
 * unchanged to WechatFileDownloadPreviewActivity.startPreviewWithClass together with this class.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Intent;

import unnamed.TpfEventHandler;
import unnamed.TPFEvent;

public class MessageListWechatFileDownloadPreviewActivity extends WechatFileDownloadPreviewActivity {
    @Override
    public void onTPFEvent(TPFEvent event) {
        TpfEventHandler.$default$onTPFEvent(this, event);
    }

    @Override
    public FileDownloadPreviewBaseFragment createPreviewFragment() {
        return new MessageListWechatFileDownloadPreviewFragment();
    }

    public static void startPreview(Activity activity, long fileId, long aTokenId, long createTime,
                                    long expireTime, int scode, String xid,
                                    long vid, String fileName, int fileType, String md5, int fileSize,
                                    byte[] rowkey, byte[] rowvalue, boolean needBg,
                                    Intent fromIntent) {
        // Passing this class rather than the parent class makes the launched activity this
        // subclass, which then uses its own createPreviewFragment.
        WechatFileDownloadPreviewActivity.startPreviewWithClass(activity, MessageListWechatFileDownloadPreviewActivity.class,
                fileId,aTokenId,createTime, expireTime, scode, xid, vid, fileName, fileType, md5, fileSize, rowkey, rowvalue, needBg, fromIntent);
    }

}
