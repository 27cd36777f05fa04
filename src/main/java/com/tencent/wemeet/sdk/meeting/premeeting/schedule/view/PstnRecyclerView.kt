/*
 * A vertical list of dial-in numbers. updateList turns each Variant map into a PstnItem holding
 * its display number and switchboard, and hands the whole list to a BindableAdapter. Each row
 * shows the display number. Tapping it passes a map holding only that row's switchboard to
 * clickListener, then blocks further taps on that row for one second.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

import unnamed.LayoutIds
import unnamed.ViewIds

class PstnRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * The adapter builds each row from LayoutIds.pstn_list_item and wraps it in VH.
     */
    private val mAdapter: BindableAdapter<PstnItem> = BindableAdapter({ itemView -> VH(itemView) }, LayoutIds.pstn_list_item)

    companion object {
        private const val TAG = "PstnRecyclerView"
    }

    /**
     * When null, a tap still disables the number for a second but reports nothing.
     */
    var clickListener: ((variant: Variant) -> Unit)? = null

    init {
        adapter = mAdapter
        layoutManager = LinearLayoutManager(context)
    }

    inner class VH(itemView: View) : BindableViewHolder<PstnItem>(itemView) {
        val mPstnPhoneNumber = itemView.findViewById<TextView>(ViewIds.pstn_phone_number)

        init {
            // Disable the number briefly after a click to avoid repeated triggers
            mPstnPhoneNumber.setOnClickListener {
                it.isEnabled = false
                clickListener?.invoke(data.toVariantMap().variant)
                // VH is not a View, so this postDelayed is the RecyclerView's own. It re-enables
                // the clicked view after 1000 ms.
                postDelayed({ enableView(it) }, 1000)
            }
        }

        private fun enableView(v: View) {
            v.isEnabled = true
        }

        override fun onBind(position: Int, item: PstnItem) {
            mPstnPhoneNumber.text = item.pstnNumber
        }
    }

    fun updateList(data: Variant.List) {
        // The whole list is replaced on each call; no per-item diff is done here.
        mAdapter.notifyDataSetChanged(data.map {
            val map = it.asMap()
            PstnItem(
                    map.getString("phone_number_display"),
                    map.getString("switchboard")
            )
        })
    }

    data class PstnItem(
        var pstnNumber: String,
        var switchboard: String
    ) {
        /**
         * Only the switchboard goes into the map passed to clickListener; the display number is
         * left out.
         */
        fun toVariantMap(): Variant.Map = Variant.ofMap("switchboard" to switchboard)
    }

}
