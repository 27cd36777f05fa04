/*
 * Renders the header of a mass-message detail list from a NotificationTask. createViewHolder
 * builds a dedicated header view, and onBindViewHolder fills in the creator label, created time,
 * formatted content and attachments, and clears the bottom text.
 */
package unnamed

import android.text.format.Time
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.views.EnterpriseCustomerMassMessageDetialHeaderView
import com.tencent.wework.edutrain.notification.model.NotificationTask
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr

/*
*   群发消息详情列表页头部
* */
class EnterpriseMassMessageCellData(data: NotificationTask) : BaseCell<NotificationTask>(data) {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val massMsgDetialHeadView = EnterpriseCustomerMassMessageDetialHeaderView(parent.context)
        return ViewCacheHolder(massMsgDetialHeadView)
    }

    /**
     * Picks the short date format when createdAt falls in the current year and the long format
     * otherwise; both branches format the same createdAt timestamp.
     */
    private fun formatCreatedTime(task: NotificationTask): String {
        val nowTime = Time()
        nowTime.setToNow()
        val createdAt = Time()
        createdAt.set(task.createdAt)
        return if (DateUtil2.isSameYear(nowTime, createdAt)) {
            DateTimeUtil.timestamp2String(WwUtil.getString(R.string.enterprise_customer_main_mass_message_detial_list_date_format_short), task.createdAt)
        } else {
            DateTimeUtil.timestamp2String(WwUtil.getString(R.string.enterprise_customer_main_mass_message_detial_list_date_format_long), task.createdAt)
        }
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        // The cast relies on createViewHolder, which builds exactly this header view type.
        val view = viewHolder.itemView as EnterpriseCustomerMassMessageDetialHeaderView
        val enterpriseMgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
        // In personal-mode corps the top-left label is set to an empty string instead of the
        // creator name.
        if (enterpriseMgr.isCurrentPersonalModeCorp) {
            view.setTopLeftText("")
        } else {
            view.setTopLeftText(
                    WwUtil.formatString(R.string.enterprise_customer_main_mass_message_detial_list_header_create_name,
                            data.creatorName))
        }
        view.setTopRightText(formatCreatedTime(data))
        view.setNeedShowFold(false)
        // The content passes through expression formatting before it is shown, rather than being
        // set as raw text.
        view.setContent(MessageManager.getInstance().formatExpressionText(data.content))
        view.setMessageList(data.attachments)
        view.setBottomText("")
    }


}
