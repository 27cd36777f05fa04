/*
 * Describes one app item for mass message sending: its name, icons, fixed id 10167, and what a
 * click does. A click opens either an H5 page whose address comes from the
 * "tencent_apply_for_mass_msg_send_h5" config option, or the mass message assistant fragment that
 * the customer service API supplies. shouldOpenH5Page picks between them based on the user's role
 * and whether that option is set.
 */
package com.tencent.wework.setting.viewmodel

import android.app.Activity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.setting.api.AppItemData
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.AppItemHandleBase
import unnamed.DrawableRes6
import com.tencent.wework.customerservice.api.ICustomerService
import com.tencent.wework.setting.api.ISetting
import unnamed.StringRes7

class EnterpriseAppItemCombineMassSendMsgHandle : AppItemHandleBase() {
    override fun getAppName(): String {
        return WwUtil.getString(StringRes7.app_name_mass_assis)
    }

    override fun getIconRes(): Int {
        return DrawableRes6.icon_mass_send
    }

    override fun onItemClick(activity: Activity?, data: AppItemData?, position: Int): Boolean {
        doGoMainMassSendPage(activity)
        // Reports the click as handled every time, even when activity is null and nothing opens.
        return true
    }

    override fun getSubtitleRes(): Int {
        return DrawableRes6.icon_mass_send_subtitle
    }

    override fun getSmallIconRes(): Int {
        return DrawableRes6.icon_mass_send_item
    }

    override fun getItemId(): Long {
        return 10167
    }

    override fun getLargeIconRes(): Int {
        return DrawableRes6.icon_mass_send_item
    }

    fun doGoMainMassSendPage(activity: Activity?) {
        // With no activity nothing can be launched, so it returns quietly.
        activity ?: return
        if (shouldOpenH5Page()) {
            JsWebLauncher.open(
                    activity,
                    WwUtil.getString(StringRes7.app_name_mass_assis),
                    ISetting.get().getConfigOption("tencent_apply_for_mass_msg_send_h5")
            )
        } else {
            val mainFragmentName = ICustomerService.get().obtainMassMessageAssistantMainFragmentClass().name
            // The fragment class comes from the customer service API and is started by its name
            // inside BaseContentActivity.
            BaseContentActivity.startFragment(activity, mainFragmentName) { }
        }
    }

    /**
     * True only when the user is neither an enterprise admin nor customer service staff and the
     * config option is not empty; an admin always gets false and goes to the native fragment.
     */
    fun shouldOpenH5Page(): Boolean {
        return !(IAccount.get().isCurrentUserEnterpriseAdmin
                || CustomerServiceToolService.service.isCustomerServiceStaff())
                && ISetting.get().getConfigOption("tencent_apply_for_mass_msg_send_h5")
                        .isNotEmpty()
    }
}
