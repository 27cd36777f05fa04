/*
 * Handles the result of an attachment preview opened by MultiAttachActionHandler and, when the
 * preview reports a change, updates the view's attachment list and reports the new selection
 * count. The attachment to act on comes from the handler's pendingItem, which each click path sets
 * before launching. Once any result arrives, the handler unregisters itself from the activity and
 * clears pendingItem, so one registration serves exactly one launch.
 */
package com.tencent.wework.customerservice.views;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.api.FileDownloadPreviewActivity_EditResult;

import unnamed.ActivityResultListener;
import com.tencent.wework.common.controller.CommonImagePagerActivity;

public class ActivityResultHandler implements ActivityResultListener {

    public final MultiAttachActionHandler handler;

    public ActivityResultHandler(MultiAttachActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A cancelled or failed preview changes nothing, but the finally block still
            // unregisters this listener and clears pendingItem.
            if (Activity.RESULT_OK != resultCode) return true;

            // Code 10001 is used by link and video previews; any OK result from them removes the
            // previewed attachment.
            if (requestCode == 10001) {

                CustomerServiceCreateGroupSendMsgView2.getAttachAdapter(this.handler.view).removeItem(handler.pendingItem);
                this.handler.callback.onResult(CustomerServiceCreateGroupSendMsgView2.getAttachAdapter(this.handler.view).getSelectCount());
                return true;

            } else if (requestCode == 10000) {
                try {
                    // Code 10000 is used by file and cloud message previews; the attachment is
                    // removed only when the returned edit result marks it as deleted.
                    FileDownloadPreviewActivity_EditResult editResult = (FileDownloadPreviewActivity_EditResult) data.getParcelableExtra("result_key_edit_result");
                    if (null != editResult && editResult.deleted) {
                        CustomerServiceCreateGroupSendMsgView2.getAttachAdapter(this.handler.view).removeItem(handler.pendingItem);
                        this.handler.callback.onResult(CustomerServiceCreateGroupSendMsgView2.getAttachAdapter(this.handler.view).getSelectCount());
                    }
                } catch (Exception e) {
                    // a missing or unreadable edit result leaves the list unchanged
                }
                return true;

            } else if (requestCode == 10002) {
                // Code 10002 is used by the image pager; returned paths are appended through the
                // view, and the count is reported even when no paths come back.
                String[] paths = CommonImagePagerActivity.getImageUrlsFromIntent(data);
                if (null != paths) {
                    handler.view.appendLocalPaths(WwUtil.toList(paths));
                }
                this.handler.callback.onResult(CustomerServiceCreateGroupSendMsgView2.getAttachAdapter(this.handler.view).getSelectCount());
            }
            // Only code 10002 and unrecognised codes reach this point and return false.
            return false;
        } finally {
            handler.activity.removeActivityCallbacks(this);
            handler.pendingItem = null;
        }

    }
}
