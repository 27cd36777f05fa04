/*
 * Shows the room avatar on a list row once an asynchronous conversation request returns, with the
 * default room avatar as placeholder.
 */
package com.tencent.wework.customerservice.workresignation.cells

import com.tencent.wework.contact.views.CommonListAddItemView
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.model.Conversation
import unnamed.ConversationManager2
import unnamed.DrawableRes7

internal class ConversationResultCallback(val view: CommonListAddItemView?) : ICreateConversationCallback {
    override fun onResult(errCode: Int, conversation: Conversation?) {
        // Only error code 0 counts as success; any other code shows an empty photo list.
        if (errCode == 0) {
            val con = ConversationManager2.runtimeInstance().getConversationItem(conversation)
            // If no conversation item is found, null URLs are passed and the placeholder stays.
            view?.setPhotoList(con?.avatarUrls, DrawableRes7.default_room_avatar, true, 0)
        } else {
            view?.setPhotoList(emptyList(), DrawableRes7.default_room_avatar, true, 0)
        }
    }
}
