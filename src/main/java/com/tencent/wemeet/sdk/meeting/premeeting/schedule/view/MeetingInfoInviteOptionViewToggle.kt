/*
 * A row that shows a title, a count and a fold/expand toggle, and ties the toggle to an
 * ExpandableTextContainer. bind registers one listener object in two places: as the container's
 * expand-state listener and as the toggle's click listener. A tap calls toggle() on the container.
 * The container's callbacks then change the toggle's label and show or hide it. bind also sets the
 * label and visibility from the container's current state, so the row is correct before any
 * callback arrives.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import unnamed.MeetingInfoInviteOptionToggleBinding

class MeetingInfoInviteOptionViewToggle @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(ctx, attrs, style) {

    /**
     * The binding is inflated with this layout as its parent, so the title, count and toggle views
     * live inside this ConstraintLayout.
     */
    private val binding = MeetingInfoInviteOptionToggleBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    fun setCountText(text: CharSequence?) {
        binding.countText.text = text
    }

    fun setToggleVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden toggle takes no space in the row.
        binding.toggle.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setToggleText(text: CharSequence?) {
        binding.toggle.text = text
    }

    /**
     * The label names the action a tap will take. For example, isExpanded = false shows
     * expandText, and isExpanded = true shows foldText.
     */
    private fun updateToggleText(foldText: String, expandText: String, isExpanded: Boolean) {
        setToggleText(if (!isExpanded) expandText else foldText)
    }

    /**
     * Calling bind again replaces the toggle's click listener with a new one tied to the new
     * container and texts; onExpand runs only on changes to the expanded state.
     */
    fun bind(textContainer: ExpandableTextContainer, expandText: String, foldText: String, onExpand: (() -> Unit)? = null) {
        val listener = object : ExpandableTextContainer.OnExpandStateChangedListener, OnClickListener {
            override fun onClick(v: View?) {
                textContainer.toggle()
            }

            override fun onExpandStateChanged(expand: Boolean) {
                updateToggleText(foldText, expandText, expand)
                if (expand) {
                    // Only expanding logs this event at level 6 and runs onExpand; collapsing just
                    // updates the label.
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "MeetingInfo_kActionClickInviteListUnfold",
                        null, "unknown_file", "unknown_method", 0)
                    onExpand?.invoke()
                }
            }

            override fun onExpandableChanged(isExpandable: Boolean) {
                setToggleVisible(isExpandable)
            }
        }
        textContainer.setOnExpandStateChangedListener(listener)
        setToggleClickListener(listener)
        // Initial sync, since the listener only reacts to later changes in the container's state.
        updateToggleText(foldText, expandText, textContainer.isExpanded)
        setToggleVisible(textContainer.isExpandable)
    }

    fun setToggleClickListener(l: OnClickListener) {
        binding.toggle.setOnClickListener(l)
    }

}
