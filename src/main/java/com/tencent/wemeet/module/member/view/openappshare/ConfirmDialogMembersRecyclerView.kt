/*
 * Shows a horizontal row of at most seven member avatars in the share confirmation dialog. The
 * init block sets a horizontal layout, no item animation, the adapter and a white spacing
 * decoration sized so the seven avatars fill the dialog width. updateMembers turns the incoming
 * maps into item data and replaces the adapter's list.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.member.view.openappshare.dialog.ShareConfirmDialog
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView
import unnamed.DimenIds
import unnamed.MemberAvatarViewHolder
import unnamed.DividerDecoration

@WemeetModule(name = "member")
class ConfirmDialogMembersRecyclerView @JvmOverloads constructor(
        context: Context,
        attributes: AttributeSet? = null,
        style: Int = 0
) : PoolSizeableRecyclerView(context, attributes, style) {

    private val adapter = ConfirmDialogMembersAdapter()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // With no animator, a full data change redraws at once instead of animating each item.
        itemAnimator = null
        setAdapter(adapter)
        // gap between the seven avatars so that they fill the dialog width
        val availableWidth = (ShareConfirmDialog.getDialogWidth() - 2 * context.resources.getDimensionPixelSize(DimenIds.horizontalPadding) - 7 * context.resources.getDimensionPixelSize(DimenIds.avatarSize)) / 6
        // As a worked example, a dialog width of 360px, padding of 16px and avatar size of 40px
        // give (360 - 32 - 280) / 6 = 8px; integer division drops any remainder.
        addItemDecoration(DividerDecoration.DividerBuilder(context).apply {
            n(availableWidth)
            j(Color.WHITE)
        }.build())
    }

    fun updateMembers(data: ArrayList<Variant.Map>) {
        // Keeps only indices 0 to 6; each item is built with false as its first argument.
        adapter.notifyDataSetChanged(data.filterIndexed { index, _ -> index < 7 }
                .map {
                    MemberAvatarViewHolder.MemberItemData(false, it)
                }.apply {
                    // With 10 members, the seventh item gets isMore = true; with 7 or fewer it is
                    // false, and an empty list leaves nothing to mark.
                    lastOrNull()?.isMore = data.size > 7
                }.toMutableList())
    }
}
