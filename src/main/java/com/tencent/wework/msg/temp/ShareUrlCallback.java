/*
 * First step of the document-share flow. When the share URL result arrives, it builds
 * DocForwardParams from the document fields captured at construction plus the result's thumbnail
 * URL, then hands them to DocTypeManager. DocForwardParamsCallback then reads param, activity and
 * callback from this object to show the forward dialog.
 */
package com.tencent.wework.msg.temp;

import android.app.Activity;

import com.tencent.wework.common.model.DocForwardParams;
import com.tencent.wework.common.utils.CommonDialogUtil;

import org.jetbrains.annotations.NotNull;

import unnamed.DocTypeManager;
import unnamed.ForwardCallback;

public class ShareUrlCallback implements unnamed.ShareUrlCallback {

    public final int docType;
    public final String docTitle;
    public final String docId;
    /**
     * Boxed, so it may hold null; it is copied into the params unchanged.
     */
    public final Long docCreatorVid;

    /**
     * Shared with DocForwardParamsCallback, which writes the forward params and permission flag
     * into it before the dialog is shown.
     */
    public final CommonDialogUtil.Param param;
    public final Activity activity;
    public final ForwardCallback callback;

    public ShareUrlCallback(MsgApiImpl impl, int docType, String docTitle, String docId, Long docCreatorVid, CommonDialogUtil.Param param, Activity activity, ForwardCallback callback) {
        this.docType = docType;
        this.docTitle = docTitle;
        this.docId = docId;
        this.docCreatorVid = docCreatorVid;
        this.param = param;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onGetShareUrl(int i, @NotNull String shareUrl, @NotNull String title, @NotNull String description, @NotNull String thumbUrl) {
        DocForwardParams params = new DocForwardParams();
        params.docType = docType;
        params.docTitle = docTitle;
        params.thumbUrl = thumbUrl;
        params.docId = docId;
        params.docCreatorVid = docCreatorVid;
        DocTypeManager.getInstance().getDocForwardParams(params, new DocForwardParamsCallback(this));
    }
}
