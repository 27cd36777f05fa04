/*
 * A list cell that shows a UserStatusInfo as a contact row, built with an empty subtitle and no
 * right icon, with the vid and status set on each bind.
 */
package unnamed

import android.view.ViewGroup

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ContactListItemView

class ContactListItem2(
    info: UserStatusInfo
) : BaseCell<UserStatusInfo>(info) {

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return ContactItemPresenter(ContactListItemView(parent.context).also {
            it.setSubTitle("")
            it.setRightIndicatorIcon(0)
        })
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // Holders of any other type are left unbound.
        if(viewHolder is ContactItemPresenter){
            viewHolder.apply {
                vid = data.vid
                contactView.setRightDesc(data.status, null, WwUtil.dip2px(3f))
            }
        }
    }
}
