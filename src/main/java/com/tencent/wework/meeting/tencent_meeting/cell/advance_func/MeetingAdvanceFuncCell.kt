/*
 * Shows one list row for the advanced-feature application summary held in
 * MeetingAdvanceFuncCellData. createItemView builds a full-width, fixed-height row with a tinted
 * right arrow. onBindViewHolder then fills it from the response. The row appears only when the
 * total application count is above zero, showing a badge, the count and the applicants' avatars.
 * It becomes clickable only when the jump URL is non-empty.
 */
package com.tencent.wework.meeting.tencent_meeting.cell.advance_func

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AdvanceFuncItemView
import com.tencent.wework.statistics.SS
import unnamed.ColorRes
import unnamed.DimenResources
import unnamed.DrawableRes
import unnamed.ImageUtils
import unnamed.ViewUtil as MarginUtils
import unnamed.Utf8Kt
import unnamed.ViewCacheHolder
import unnamed.ViewUtil
import unnamed.WebNavigator

class MeetingAdvanceFuncCell(data: MeetingAdvanceFuncCellData) : BaseDataCell<MeetingAdvanceFuncCellData>(data) {
    override fun createItemView(parent: ViewGroup): View {
        val view = AdvanceFuncItemView(parent.context).apply {
            setBackgroundColor(WwUtil.getColor(ColorRes.cellBackground))
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    WwUtil.getDimensionPixelSize(DimenResources.advanceFuncItemHeight))
            rightIcon.let {
                it.setImageDrawable(ImageUtils.tintDrawable(WwUtil.getDrawable(DrawableRes.rightArrow),
                        WwUtil.getColor(ColorRes.META_QUATERNARY_C)))
                MarginUtils.setMarginLeft(it, WwUtil.dip2px(16f))
                // The right margin uses data.paddingEnd in dp and is read once, when the view is
                // created, so a later bind with a different paddingEnd does not change it.
                MarginUtils.setMarginRight(it, WwUtil.dip2px(data.paddingEnd))
            }
        }
        return view
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val view = viewHolder.itemView as? AdvanceFuncItemView
        if (view != null) {
            val rsp = data.rsp
            val applyUseInfo = rsp.applyUseInfo
            // A missing applyUseInfo counts as 0, which takes the else branch and hides the whole
            // row.
            val count = applyUseInfo?.totalApplyCount ?: 0L
            if (count > 0) {
                view.let { vw ->
                    ViewUtil.setVisible(vw, true)
                    vw.setBadgeState(true, WwUtil.dip2px(16f))
                    vw.setApplyCount(applyUseInfo?.totalApplyCount ?: 0L)
                    // Users without an image are dropped, so fewer photos than users can appear.
                    vw.setPhotoUrls(applyUseInfo?.users?.mapNotNull { it.image }.orEmpty())
                    val jumpUrl = Utf8Kt.toUtf8String(rsp.jumpUrl)
                    // An empty URL hides the arrow and clears the listener, so a view bound
                    // earlier with a URL no longer opens that page.
                    if (jumpUrl.isEmpty()) {
                        vw.setRightIconVisible(false)
                        vw.setOnClickListener(null)
                    } else {
                        vw.setRightIconVisible(true)
                        vw.setOnClickListener {
                            // The last parameter appends the count read at click time from the
                            // captured response; for example, a count of 3 gives apply3.
                            SS.report(79506359, "nmall_admin_collaboration_txmeeting_apply_click",
                                1, "apply${rsp.applyUseInfo?.totalApplyCount ?: 0L}")
                            val activity = WwUtil.getTopActivity()
                            // With no activity on top, the click is still reported but no page
                            // opens.
                            if (activity != null) {
                                WebNavigator.getInstance()
                                        .startWebActivityForCommon_JsWebActivity(activity, "", jumpUrl)
                            }
                        }

                    }
                }
            } else {
                // Hiding here also undoes the visibility an earlier bind of the same view may have
                // set.
                ViewUtil.setVisible(view, false)
            }
        }
    }
}
