/*
 * App-list entry with id 10134 that opens a resignation flow when tapped. A click first reports a
 * statistic event, then either opens the H5 page whose URL comes from the config option
 * tencent_apply_for_customer_inherit_h5, or starts the resign entrance activity with -1, depending
 * on a customer-service flag.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.customerservice.api.ICustomerService
import com.tencent.wework.setting.api.AppItemData
import com.tencent.wework.statistics.SS

class ResignAppItem : AppItemHandleBase() {

    override fun itemId(): Long {
        //离职入口ID
        return 10134
    }

    override fun title(): String {
        return WwUtil.getString(StringRes7.distribution_page_title)
    }

    override fun icon(): Int {
        return DrawableRes6.icon_resign
    }

    override fun selectedIcon(): Int {
        // Selected, disabled and default states share one default icon; only the normal icon
        // differs.
        return DrawableRes6.app_item_default_icon
    }

    override fun disabledIcon(): Int {
        return DrawableRes6.app_item_default_icon
    }

    override fun defaultIcon(): Int {
        return DrawableRes6.app_item_default_icon
    }

    override fun onItemClick(activity: Activity?, data: AppItemData?, index: Int): Boolean {
        SS.report(
            79503294,
            "independent_quit_corp_entrance", //statEventId 统计数据
            1//value  上报值
        )
        val isNotResignedCustomer = ICustomerService.get().isResignedInheritanceNeedShowTencentApplyH5
        if (isNotResignedCustomer) {
            JsWebLauncher.open(
                activity,
                "",
                ConfigManager2.get()
                    .getConfigOption("tencent_apply_for_customer_inherit_h5")
            )
        } else {
            ICustomerService.get()
                .startResignEntranceActivity(activity, -1)
        }
        // Returns true from both branches.
        return true
    }
}
