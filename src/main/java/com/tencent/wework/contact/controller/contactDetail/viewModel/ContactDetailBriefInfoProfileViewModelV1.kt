/*
 * A brief-info profile view model that links itself to the shared event center for one topic and
 * otherwise keeps the base model's behaviour.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.app.Activity
import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil

class ContactDetailBriefInfoProfileViewModelV1: ContactDetailBaseViewModel() {
    private val TAG: String = "ContactDetailBriefInfoProfileViewModelV1"

    /**
     * Spread with * into both register and unregister, so the two calls always name the same
     * topics; adding a topic here changes both.
     */
    private val eventTopics = arrayOf("event_topic_user_info")

    override fun handleActivityBack(activity: Activity): Boolean {
        WwUtil.getEventCenter().register(this, *eventTopics)
        return super.handleActivityBack(activity)
    }

    override fun onViewReady() {
        super.onViewReady()
        WwUtil.getEventCenter().unregister(this, *eventTopics)
    }

    override fun onTPFEvent(
        topic: String?,
        msgCode: Int,
        arg1: Int,
        arg2: Int,
        obj: Any?
    ) {
        // The topic is compared, but no event is handled here
        TextUtils.equals(topic, "event_topic_user_info")
    }

}
