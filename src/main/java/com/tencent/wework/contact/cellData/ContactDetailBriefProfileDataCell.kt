/*
 * A list cell that shows a contact profile card bound to the profile params of its data.
 */
package com.tencent.wework.contact.cellData

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.contact.views.ContactProfileCardView
import unnamed.ItemViewHolder2
import unnamed.observeData

//联系人资料卡 profile
class ContactDetailBriefProfileDataCell(data: ContactDetailBriefProfileForLocalCellData) :
    BaseDataCell<ContactDetailBriefProfileForLocalCellData>(data) {

    /**
     * A non-selectable cell returns its own hashCode as view type, so it does not share a type
     * with other cells. Selectable cells use the base type.
     */
    override fun getType(): Int {
        return when {
            !data.isSelectable -> hashCode()
            else -> super.getType()
        }
    }

    override fun createItemView(parent: ViewGroup): View {
        return ContactProfileCardView(parent.context)
    }

    /**
     * The as? cast skips binding when the item view is not a ContactProfileCardView.
     */
    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        (findItemView(viewHolder) as? ContactProfileCardView)?.observeData(
            data.profile,
            asLifecycleOwner()
        )
    }
}
