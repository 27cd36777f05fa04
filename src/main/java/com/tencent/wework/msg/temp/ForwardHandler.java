/*
 * Continues a message forward once a HistoryCallback result arrives. When the code is 0, it
 * decides whether to show the external-share tip from messages and targets. It then checks the
 * messages held by ForwardMessageHolder against the large-file warning. Only if no warning is
 * shown does it open the forward dialog, whose clicks ForwardDialogListener routes back through
 * this object's public fields. Any nonzero code ends the flow with no dialog and no result
 * callback.
 */
package com.tencent.wework.msg.temp;

import android.app.Activity;

import com.tencent.wework.common.utils.CommonDialogUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.utils.ForwardDialogUtil;

import java.util.Collection;
import java.util.List;

import unnamed.ForwardMessageHolder;
import unnamed.ForwardResultCallback;
import unnamed.HistoryCallback;
import unnamed.HistoryResult;
import unnamed.MessageFileCheckKt;
import unnamed.ShareMessageParams;

public class ForwardHandler implements HistoryCallback {

    /**
     * All fields are public because ForwardDialogListener reads activity, shareParams and
     * resultCallback through outer.
     */
    public final CommonDialogUtil.Param param;
    /**
     * Used only to decide the external-share tip; the large-file check reads
     * ForwardMessageHolder's list instead.
     */
    public final Collection messages;
    public final Collection targets;
    public final Activity activity;
    public final ShareMessageParams shareParams;
    public final ForwardResultCallback resultCallback;

    public ForwardHandler(MsgApiImpl impl, CommonDialogUtil.Param param, Collection messages, Collection targets, Activity activity, ShareMessageParams shareParams, ForwardResultCallback resultCallback) {
        this.param = param;
        this.messages = messages;
        this.targets = targets;
        this.activity = activity;
        this.shareParams = shareParams;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onResult(int i, HistoryResult result) {
        if (i == 0) {
            param.setShowExternalShareTips(ForwardDialogUtil.shouldShowExternalShareTips(messages, targets));
            // Taken from the shared singleton, so it reflects whatever that holder contains when
            // this callback runs.
            List<MessageItem> list = ForwardMessageHolder.getInstance().getMessages();
            WwUtil.checkNotNull(list);
            WwUtil.checkNotNull(targets);
            if (!MessageFileCheckKt.showLargeFileWarning(activity, (List) list, targets, shareParams.path)) {
                ForwardDialogUtil.showForwardDialog(activity, param, new ForwardDialogListener(this));
            }
        }
    }
}
