/*
 * Forwards a poster's locally stored image to the contacts picked in a contact selector. The
 * selector calls onContactsSelected; a single-select pick builds forward parameters from the
 * poster's local path and opens the forward dialog. FinishActivityOnConfirm closes the picking
 * activity once the user confirms.
 */
package com.tencent.wework.customerservice.model

import android.app.Activity
import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import unnamed.AlbumPosterInfo
import unnamed.ContactSelectAdapter
import unnamed.ConversationItem2
import unnamed.MessageManager
import unnamed.StringRes

class ContactForwardSelector(
    private val posterInfo: AlbumPosterInfo,
    private val context: Context
) : ContactSelectAdapter() {

    override fun onContactsSelected(
        activity: Activity?,
        multiSelMode: Boolean,
        enableSelectAll: Boolean,
        arrayContactSelected: Array<IContactItem>?
    ): Boolean {

        // Only a single-select pick with at least one contact is handled, and the method then
        // returns true; multi-select mode or a null or empty array returns false.
        if (!multiSelMode && !arrayContactSelected.isNullOrEmpty()) {
            // The first contact's payload alone picks the branch for the whole selection. With a
            // null payload, the raw contact items go to the forward call.
            val data = if (arrayContactSelected[0].payload == null) {
                MessageManager.get().makeForwardParam_SendLocalImage(
                    WwUtil.getString(StringRes.forward_dialog_title),
                    arrayContactSelected,
                    "",
                    "",
                    WwUtil.getString(MessageManager.get().resId_common_leave_message),
                    posterInfo.localPath,
                    7,
                    WwUtil.getString(StringRes.forward_confirm),
                    WwUtil.getString(StringRes.common_cancel)
                )
            } else {
                // Each payload is cast safely, so a non-ConversationItem2 payload becomes a null
                // entry. For example, payloads [conversation, other] give [conversation, null].
                val list = ArrayList<ConversationItem2?>(arrayContactSelected.size)
                arrayContactSelected.indices.forEach { i ->
                    list.add(arrayContactSelected[i].payload as? ConversationItem2)
                }

                MessageManager.get().makeForwardParam_SendLocalImage(
                    WwUtil.getString(StringRes.forward_dialog_title),
                    list,
                    "",
                    "",
                    WwUtil.getString(MessageManager.get().resId_common_leave_message),
                    posterInfo.localPath,
                    7,
                    WwUtil.getString(StringRes.forward_confirm),
                    WwUtil.getString(StringRes.common_cancel)
                )
            }

            MessageManager.get().showForwardDialogUtil(context, data, FinishActivityOnConfirm(activity))

            return true
        }

        return false
    }
}
