/*
 * Forwards a poster image to one known conversation. When called with the poster info, it looks up
 * the conversation by the stored id and builds forward parameters from a one-element list holding
 * that conversation and the poster's local path. It then opens the forward dialog with
 * ForwardDialogNoOpListener. Unlike ContactForwardSelector, confirming the dialog does not finish
 * the activity.
 */
package com.tencent.wework.customerservice.model

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import unnamed.AlbumPosterInfo
import unnamed.ConversationManager2
import unnamed.DualParamCallback
import unnamed.ImageTextShareInfo
import unnamed.MessageManager
import unnamed.StringRes

class PosterForwardAction(
    private val conversationId: Long,
    private val activity: Activity
) : DualParamCallback {
    override fun handle(posterInfo: AlbumPosterInfo, imageTextInfo: ImageTextShareInfo) {
        ConversationManager2.get().getConversationItem(conversationId).let {
            MessageManager.get().showForwardDialogUtil(
                activity, MessageManager.get().makeForwardParam_SendLocalImage(
                    WwUtil.getString(StringRes.forward_dialog_title),
                    arrayListOf(it),
                    "",
                    "",
                    WwUtil.getString(MessageManager.get().resId_common_leave_message),
                    posterInfo.localPath,
                    7,
                    WwUtil.getString(StringRes.forward_confirm),
                    WwUtil.getString(StringRes.common_cancel)
                ), ForwardDialogNoOpListener
            )
        }
    }
}
