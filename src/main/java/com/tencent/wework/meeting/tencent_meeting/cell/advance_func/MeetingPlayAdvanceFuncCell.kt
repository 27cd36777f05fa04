/*
 * Shows a row with the admin advanced-feature text from the loaded meeting settings and,
 * optionally, the avatars of users who applied. The layout is inflated and given the cell
 * background once. Each bind then sets the title and decides whether the avatar strip is visible.
 */
package com.tencent.wework.meeting.tencent_meeting.cell.advance_func

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ArrayPhotoView
import com.tencent.wework.common.list.datalist.BaseDataCell
import unnamed.ColorRes
import unnamed.LayoutRes
import unnamed.Utf8Kt
import unnamed.ViewCacheHolder
import unnamed.ViewIds
import unnamed.ViewUtil

class MeetingPlayAdvanceFuncCell(data: MeetingPlayAdvanceFuncCellData)
    : BaseDataCell<MeetingPlayAdvanceFuncCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutRes.meetingPlayAdvanceFuncCell, parent).apply {
            setBackgroundColor(WwUtil.getColor(ColorRes.cellBackground))
        }
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // These unchecked casts require the inflated layout to hold a TextView at title and an
        // ArrayPhotoView at headers, or binding throws.
        val title = viewHolder.getView(ViewIds.title) as TextView
        val settingRsp = data.info.settingRsp
        val advancedFunction = settingRsp.advancedFunction
        title.text = Utf8Kt.toUtf8String(advancedFunction?.adminAdvancedLanuage)
        val headers = viewHolder.getView(ViewIds.headers) as ArrayPhotoView
        headers.photoSize = 20
        val applicationRsp = data.info.advanceFuncRsp
        val applyUseInfo = applicationRsp?.applyUseInfo
        val users = applyUseInfo?.users

        // Avatars show only when the flag is set and the user list is non-empty. Users without an
        // image are dropped, so the strip may hold fewer photos than users.
        if (data.showHeaders && users != null && users.isNotEmpty()) {
            ViewUtil.setVisible(headers, true)
            headers.setHeaders(users.mapNotNull { it.image }.toTypedArray())
        } else {
            ViewUtil.setVisible(headers, false)
        }
    }
}
