/*
 * Supplies the medical notification home page to the shared notification home fragment: its icon,
 * title and description, and where its two actions lead.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.common.utils.WwUtil
import unnamed.DrawableIds
import unnamed.EnterpriseProvider
import unnamed.NotificationPageInfo
import unnamed.StringIds

class MedicalNewNotificationFragment : CommonNotificationHomeFragment() {
    override fun getPageInfo(): NotificationPageInfo {
        return NotificationPageInfo(
            DrawableIds.medical_notification_icon,
            WwUtil.getString(StringIds.medical_notification_title),
            WwUtil.getString(StringIds.medical_notification_desc)
        )
    }

    /**
     * The help action opens the emergency notification create-message screen, using activity!!.
     */
    override fun onHelpClicked() {
        startActivity(EnterpriseProvider.get().obtainIntent_EmergencyNotificationCreateMsgActivity(activity!!))
    }

    /**
     * The send action opens the list of sent medical notifications.
     */
    override fun onSendMsgClicked() {
        WwUtil.startActivity(
            context, EnterpriseProvider.get()
                .obtainIntent_MedicalSentNotificationActivity(context!!)
        )
    }
}
