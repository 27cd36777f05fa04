/*
 * Posts a fresh UserListMemberContactsClickEvent on the default EventBus each time it is invoked,
 * whatever the view.
 */
package com.tencent.wemeet.module.member.view.viewholder

import android.view.View

import com.tencent.wemeet.sdk.event.UserListMemberContactsClickEvent
import org.greenrobot.eventbus.EventBus


internal object MemberContactsClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        EventBus.getDefault().post(UserListMemberContactsClickEvent())
    }
}
