/*
 * Customer-service choose list that hides the empty view and reloads its data when
 * "event_topic_update_kf_choose" is posted. It subscribes to the event center once its view is
 * created and unsubscribes when the view is destroyed, so the subscription lasts as long as the
 * view.
 */
package com.tencent.wework.choosecontact.controller.customerservice

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tencent.wework.choosecontact.controller.CommonChooseListFragment
import com.tencent.wework.common.utils.WwUtil
import unnamed.ViewUtil

class CustomerServiceChooseFragment : CommonChooseListFragment() {
    private val eventTopics = arrayOf("event_topic_update_kf_choose")

    override fun initView() {
        super.initView()
        // Runs after the base setup, so the empty view stays hidden whatever the base initView
        // set.
        ViewUtil.setVisibleOrGone(emptyView, false)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        // Base handling runs first for every topic; the reload is added on top of it.
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        when {
            TextUtils.equals(topic, "event_topic_update_kf_choose") -> {
                updateData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after the base view setup so that updateData from an event finds the view
        // ready.
        WwUtil.getEventCenter().register(this, *eventTopics)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WwUtil.getEventCenter().unregister(this, *eventTopics)
    }
}
