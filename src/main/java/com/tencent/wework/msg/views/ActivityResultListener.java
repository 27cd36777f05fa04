/*
 * Handles the one activity result that follows a preview launched by AttachItemListener, which
 * registers this handler just before each launch. The request code picks the effect: 10000 removes
 * the selected item when the preview's edit result is marked deleted, 10001 removes it outright,
 * and 10002 appends the image paths returned by the pager. After a change, each branch reports the
 * adapter's new selection count through the owner's callback.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.api.FileDownloadPreviewActivity_EditResult;

import java.util.List;

import unnamed.ActivityResultHandler;
import com.tencent.wework.common.controller.CommonImagePagerActivity;

public class ActivityResultListener implements ActivityResultHandler {

    public final AttachItemListener owner;

    public ActivityResultListener(AttachItemListener attachItemListener) {
        owner = attachItemListener;
    }

    @Override
    public boolean onActivityResult(int reqCode, int resultCode, Intent intent) {
        boolean ret = true;

        try {
            // A cancelled or failed result changes nothing and returns true, but the finally block
            // still deregisters the handler and clears selectedItem.
            if (Activity.RESULT_OK != resultCode) {
                ret = true;
                return ret;
            }

            if (reqCode == 10000) {
                try {
                    FileDownloadPreviewActivity_EditResult editResult = intent
                            .getParcelableExtra("result_key_edit_result");

                    if (editResult != null && editResult.deleted) {
                        owner.outerView.adapter.removeItem(owner.selectedItem);
                        owner.callback.onResult(owner.outerView.adapter.getSelectCount());
                    }
                } catch (Exception e) {
                }
                return ret;
            } else if (reqCode == 10001) {
                owner.outerView.adapter.removeItem(owner.selectedItem);
                owner.callback.onResult(owner.outerView.adapter.getSelectCount());
                return ret;
            } else if (reqCode == 10002) {
                String[] filePathes = CommonImagePagerActivity.getImageUrlsFromIntent(intent);
                if (filePathes != null) {
                    List<String> filePathList = WwUtil.toList(filePathes);

                    owner.outerView.addAttachPaths(filePathList);
                }

                // The count is reported even when the pager returned no paths.
                owner.callback.onResult(owner.outerView.adapter.getSelectCount());
            }
        } finally {
            // This runs on every path, so each registration serves one result only, and every
            // launch must register the handler again.
            owner.activity.removeActivityCallbacks(this);
            owner.selectedItem = null;
        }

        // Reached for 10002 and for any other request code, such as the 0 that onMsgItemClick
        // uses.
        return false;
    }

}
