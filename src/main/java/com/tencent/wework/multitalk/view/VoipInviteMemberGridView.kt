/*
 * Lays out up to six member avatars followed by an add button, in square cells on a grid seven
 * columns wide. updateMembers trims the list, grows or shrinks the child views to one more than
 * the member count, and binds them. onMeasure derives the cell size from the width, and onLayout
 * places each child by its index.
 */
package com.tencent.wework.multitalk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.weworklocal.foundation.model.User
import unnamed.ColorRes19
import unnamed.ImageUtils
import unnamed.ResourceIds30

/**
 * @FileName: com.tencent.wework.multitalk.view.VoipInviteMemberGridView
 * @Description: 邀请成员网格
 */
class VoipInviteMemberGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val spacing = dpToPx(12)
    private val columns = 7
    private val maxMembers = 6
    private var cellSize = 0

    private val members = mutableListOf<User>()

    fun updateMembers(users: List<User>) {
        members.clear()
        // Only the first six users are kept, so ten users leave six avatars plus the add button,
        // seven children in total.
        members.addAll(if (users.size > maxMembers) users.subList(0, maxMembers) else users)

        if (childCount < members.size + 1) {
            repeat(members.size + 1 - childCount) {
                addView(PhotoImageView(context))
            }
        } else if (childCount > members.size + 1) {
            repeat(childCount - 1 - members.size) {
                // Surplus views are removed from the front, and the rebinding below overwrites
                // whatever survives.
                removeViewAt(0)
            }
        }
        if (childCount > 1) {
            members.forEachIndexed { index, user ->
                getChildAt(index).let{ (it as PhotoImageView).setContact(user.getRTXAvatarUrl())
                    it.setOnClickListener { }
                }
            }
        }
        // 最后一个是添加按钮
        (getChildAt(childCount - 1) as PhotoImageView).let {
            it.setImageDrawable(ImageUtils.tintDrawable(WwUtil.getDrawable(ResourceIds30.voip_invite_add_member), WwUtil.getColor(ColorRes19.voip_invite_add_icon_tint)))
            it.setOnClickListener {
                onAddClickCallback?.invoke()
            }
        }

    }

    var onAddClickCallback: (()-> Unit)? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val row = i / columns
            val col = i % columns
            val left = col * (cellSize + spacing)
            val top = row * (cellSize + spacing)
            child.layout(left, top, left + cellSize, top + cellSize)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer division spreads the width over seven cells and six gaps, e.g. 400 px wide with
        // 36 px spacing gives (400 − 216) / 7 = 26 px cells.
        cellSize = (width - (columns - 1) * spacing) / columns
        val childHeightSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY)

        for (i in 0 until childCount) {
            getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY),
                    childHeightSpec
            )
        }

        // With up to seven children this is one row; each further seven children would add a row.
        val rows = (childCount - 1) / columns + 1
        val height = rows * cellSize + (rows - 1) * spacing

        setMeasuredDimension(width, height)
    }
}
