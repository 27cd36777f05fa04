/*
 * Last step of the document-share flow: when the forward params are ready, it stores them on the
 * enclosing ShareUrlCallback's dialog param, flags the doc permission message, and shows the
 * forward dialog with that callback's activity and ForwardCallback.
 */
package com.tencent.wework.msg.temp;

import com.tencent.wework.common.model.DocForwardParams;
import com.tencent.wework.msg.utils.ForwardDialogUtil;
import com.tencent.wework.wedoc.api.IOnDocForwardParamsReady;

import org.jetbrains.annotations.NotNull;

public class DocForwardParamsCallback implements IOnDocForwardParamsReady {

    public final ShareUrlCallback outer;

    public DocForwardParamsCallback(ShareUrlCallback shareUrlCallback) {
        outer = shareUrlCallback;
    }

    @Override
    public void onReady(@NotNull DocForwardParams params) {
        outer.param.setDocForwardParams(params);
        outer.param.setDocPermissionMsg(true);
        // Both setters must run first, because the dialog is built from the same param object.
        ForwardDialogUtil.showForwardDialog(outer.activity, outer.param, outer.callback);
    }
}
