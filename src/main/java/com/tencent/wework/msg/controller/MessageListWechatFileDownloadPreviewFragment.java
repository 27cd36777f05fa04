/*
 * Preview fragment for WeChat files from the message list. It forwards only visible=true to the
 * parent's onUserVisible, builds its load request from downloadParam through
 * WechatDownloadManager, and sets viewDestroyed before the parent tears down the view.
 */
package com.tencent.wework.msg.controller;

import unnamed.TpfEventHandler;
import unnamed.TPFEvent;
import unnamed.WechatDownloadRequest;
import unnamed.WechatDownloadManager;

public class MessageListWechatFileDownloadPreviewFragment extends WechatFileDownloadPreviewFragment {
    @Override
    public void onUserVisible(boolean visible) {
        // A notification that the fragment is hidden is dropped, so the parent never receives
        // visible=false from this class.
        if (!visible) {
            return;
        } else {
            super.onUserVisible(true);
        }
    }

    @Override
    public WechatDownloadRequest createLoadRequest() {
        return WechatDownloadManager.getInstance().obtainRequest(new WechatDownloadRequest.Builder(downloadParam));
    }

    @Override
    public void onTPFEvent(TPFEvent event) {
        TpfEventHandler.$default$onTPFEvent(this, event);
    }

    @Override
    public void onDestroyView() {
        // Set before calling super, so the flag is already true while the parent's teardown runs.
        viewDestroyed = true;
        super.onDestroyView();
    }
}
