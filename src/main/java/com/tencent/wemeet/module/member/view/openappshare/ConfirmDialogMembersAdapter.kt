/*
 * Adapter for the share confirmation dialog's avatar row. Every view type, which is ignored, gets
 * a MemberAvatarViewHolder inflated from the same avatar layout, binding MemberItemData items.
 */
package com.tencent.wemeet.module.member.view.openappshare

import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import unnamed.LayoutIds11
import unnamed.MemberAvatarViewHolder

class ConfirmDialogMembersAdapter : MultiTypeBindableAdapter<MemberAvatarViewHolder.MemberItemData>() {

    override fun createViewHolder(inflater: SimpleLayoutInflater, viewType: Int): BindableViewHolder<MemberAvatarViewHolder.MemberItemData> {
        return LayoutIds11.memberAvatarItem.run {
            MemberAvatarViewHolder(inflater.inflate(this))
        }
    }
}
