/*
 * Shows a wrapping row of emotion chips, one per EmotionInfo, each with its icon, a count and a
 * selected state. setData rebuilds every child from the list, and each chip's click and long click
 * report back through listener. The entry whose id is "add" behaves differently: a click reports
 * onSelectionCleared and a long click reports nothing.
 */
package com.tencent.wework.doccommon.comment.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.FloatLayout
import com.tencent.wework.common.views.PhotoImageView
import unnamed.CommentCellLayout
import unnamed.CommentViewIds
import unnamed.EmotionInfo
import unnamed.ItemSelectionListener
import unnamed.ViewUtil

class TcntDocEmotionListView : FloatLayout {
    /**
     * Read when a chip is tapped, not when it is built, so it can be set before or after setData;
     * while it is null, taps do nothing.
     */
    var listener: ItemSelectionListener? = null

    fun setData(list: List<EmotionInfo>) {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        // Old chips are dropped first, so repeated calls never stack items; an empty list leaves
        // the view empty.
        removeAllViews()
        for (info: EmotionInfo in list) {
            // Inflated with no parent, so the layout params are set by hand below.
            val item: View = inflater.inflate(CommentCellLayout.d, null)
            item.setSelected(info.isSelected)
            val icon: PhotoImageView = item.findViewById(CommentViewIds.n)
            icon.setImageResource(info.code)
            val text: TextView = item.findViewById(CommentViewIds.a)
            // A count of zero hides the number, though its text is still set.
            ViewUtil.setVisibleOrGone(text, info.count != 0)
            text.setText(info.count.toString() + "")
            item.setOnClickListener(object : View.OnClickListener {
                public override fun onClick(v: View?) {
                    if (info.id == "add") {
                        listener?.onSelectionCleared()
                    } else {
                        listener?.onItemSelected(info)
                    }
                }
            })
            item.setOnLongClickListener(object : View.OnLongClickListener {
                public override fun onLongClick(v: View?): Boolean {
                    if (info.id != "add") {
                        listener?.onItemDeselected(info)
                    }
                    // Returns true for every chip, "add" included, so a long press is consumed
                    // even when nothing is reported.
                    return true
                }
            })
            // Width -2 is ViewGroup.LayoutParams.WRAP_CONTENT; the height comes from
            // WwUtil.x(32.0f).
            item.setLayoutParams(ViewGroup.LayoutParams(-2, WwUtil.x(32.0f)))
            addView(item)
        }
    }

    @kotlin.jvm.JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
    }
}
