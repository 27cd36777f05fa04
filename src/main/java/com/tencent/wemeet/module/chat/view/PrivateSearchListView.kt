/*
 * Builds the rows of a member search list and renders them in a RecyclerView. handleMainSceneData
 * turns the inherited in-meeting and waiting lists into one flat list, putting a section header
 * map before each group and cutting a group to its max count when needed. ItemAdapter maps each
 * row to a view type: user rows go to ItemViewHolder, and header rows go to one of two
 * InMeetingSectionViewHolder setups. ItemViewHolder keeps a copy of the bound user and reports
 * taps through the listener set by setItemOnClickListener, but only while that copy is present.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchListView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder.InMeetingSectionViewHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.ChatLayoutIds

@WemeetModule(name = "chat")
class PrivateSearchListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    SearchListView(context, attrs, defStyle) {
    /**
     * Receives the tapped row's map. Stays null until setItemOnClickListener is called, and while
     * null, taps do nothing.
     */
    private var itemClickListener: ((Variant.Map) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context)
        // Item animations are turned off, so list changes are drawn at once without animation.
        itemAnimator = null
        adapter = ItemAdapter()
    }

    fun setItemOnClickListener(listener: (Variant.Map) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Returns the total row count, headers included. For example, with mInMeetingMaxCount 3, five
     * in-meeting users and two waiting users, the result is one header plus three users, then one
     * header plus two users, for a total of 7.
     */
    override fun handleMainSceneData(): Int {
        val data = arrayListOf<Variant.Map>()
        if (mInMeetingData.isNotEmpty()) {
            if (mNeedSetionHeader) {
                // A header row has no "user_index" key, so the adapter sorts it by
                // "in_meeting_search_ui_type" (0 means in-meeting header).
                val inMeetingFakeData = Variant.newMap()
                inMeetingFakeData.set("section_title", getInMeetingSectionDesc())
                inMeetingFakeData.set("in_meeting_search_ui_type", 0)
                // The "more" title appears only when there are waiting users or isWebianr is true.
                // Otherwise it stays empty and "section_had_more" is false.
                val inMeetingMoreTitle = if (mInWaitingData.size > 0 || isWebianr) mInMeetingMoreDesc else ""
                // Truncation needs a positive max count, more users than that count, and a
                // non-empty waiting list. With no waiting users the whole in-meeting list is
                // shown, even if it is longer than the max.
                val needShowInMeetingMore = mInMeetingMaxCount > 0 && mInMeetingData.size > mInMeetingMaxCount && mInWaitingData.size > 0
                inMeetingFakeData.set("show_more_title", inMeetingMoreTitle)
                inMeetingFakeData.set(
                    "section_had_more",
                    inMeetingMoreTitle.isNotEmpty() && (needShowInMeetingMore || isWebianr)
                )
                data.add(inMeetingFakeData)
                if (needShowInMeetingMore) {
                    // subList is safe here because needShowInMeetingMore already guarantees size >
                    // mInMeetingMaxCount > 0.
                    data.addAll(mInMeetingData.subList(0, mInMeetingMaxCount))
                } else {
                    data.addAll(mInMeetingData)
                }
            } else {
                // When section headers are off, the in-meeting users are added with no header and
                // are never truncated.
                data.addAll(mInMeetingData)
            }
        }

        // The waiting section always gets a header, whatever mNeedSetionHeader is.
        if (mInWaitingData.isNotEmpty()) {
            // This mirrors the in-meeting rule: the waiting list is cut only when the in-meeting
            // list is non-empty.
            val needShowInWaitingMore = mInWaitingMaxCount > 0 && mInWaitingData.size > mInWaitingMaxCount && mInMeetingData.size > 0
            val waitingRoomFakeData = Variant.newMap()
            waitingRoomFakeData.set("section_title", getInWaitingSectionDesc())
            waitingRoomFakeData.set("in_meeting_search_ui_type", 2)
            waitingRoomFakeData.set("show_more_title", mInWaitingMoreDesc)
            waitingRoomFakeData.set(
                "section_had_more",
                mInWaitingMoreDesc.isNotEmpty() && (needShowInWaitingMore || isWebianr)
            )

            data.add(waitingRoomFakeData)
            if (needShowInWaitingMore) {
                data.addAll(mInWaitingData.subList(0, mInWaitingMaxCount))
            } else {
                data.addAll(mInWaitingData)
            }
        }

        // Passes the built list to the inherited refresh, which is expected to feed ItemAdapter.
        notifyUserListSetChanged(data)
        return data.size
    }

    private inner class ItemAdapter : MultiTypeBindableAdapter<Variant.Map>() {
        /**
         * Any map with "user_index" is a user row (type 0) whatever its ui type. Otherwise ui
         * types 1 and 3 also become user rows, 0 and 2 become headers, and any other value throws.
         */
        override fun getItemViewType(position: Int): Int {
            val info = getData()[position]
            return if (info.has("user_index")) {
                0
            } else {
                when (info.get("in_meeting_search_ui_type").asInt()) {
                    0 -> {
                        // in meeting title
                        1
                    }
                    1 -> {
                        0
                    }
                    2 -> {
                        // in waiting title
                        2
                    }
                    3 -> {
                        0
                    }
                    else -> {
                        throw IllegalArgumentException()
                    }
                }
            }
        }

        override fun createViewHolder(
            inflater: MultiTypeBindableAdapter.SimpleLayoutInflater,
            viewType: Int
        ): BindableViewHolder<Variant.Map> {
            // View types come from getItemViewType: 0 is a user row, 1 is the in-meeting header
            // and 2 is the waiting header.
            return when (viewType) {
                0 -> {
                    ItemViewHolder(inflater.inflate(ChatLayoutIds.chat_select_member_search_user))
                }
                1 -> {
                    // The two header view holders differ only in their first two boolean flags,
                    // and both share the inherited mCallBack.
                    InMeetingSectionViewHolder(
                        inflater.inflate(ChatLayoutIds.in_meeting_section_view_holder), true, false, false, mCallBack
                    )
                }
                2 -> {
                    InMeetingSectionViewHolder(
                        inflater.inflate(ChatLayoutIds.in_meeting_section_view_holder), false, true, false, mCallBack
                    )
                }
                else -> {
                    throw IllegalArgumentException("viewType not find")
                }
            }
        }
    }

    /**
     * Acts as the item view's callback, so the item view can report user info it resolves itself
     * and report taps.
     */
    private inner class ItemViewHolder(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView),
        PrivateChatSelectMemberUserItemView.Callback4 {
        /**
         * Serves only as a gate for onSingleTap, which requires it to be non-null. It is cleared
         * when the row hands binding over to the item view.
         */
        private var item: Variant.Map? = null

        override fun onUserInfoChanged(info: Variant.Map) {
            // A copy is stored so that later changes to the caller's map do not affect the stored
            // item.
            this.item = info.copy()
        }

        override fun onBind(position: Int, data: Variant.Map) {
            val itemView = itemView as PrivateChatSelectMemberUserItemView
            when (val status = data.getInt("status")) {
                // For these statuses the holder binds the name, checked state and icon style
                // itself, and stores a copy at once so taps work right away.
                2, 3, 4, 5 -> {
                    this.item = data.copy()
                    val corpSuffixName = data.getString("corp_suffix_name")
                    // A missing corp suffix name is replaced with an empty string, because
                    // bindNameInfo takes a non-null value here.
                    itemView.bindNameInfo(data.getString("title"), null, corpSuffixName ?: "")
                    itemView.setChecked(data.getBoolean("checked"))
                    itemView.setHeadIconStyle(status)
                }
                // For these statuses the raw variant goes to the item view. Taps are ignored until
                // the item view calls onUserInfoChanged back.
                1, 6, 7 -> {
                    this.item = null
                    itemView.callback = this
                    itemView.dispatchParams(data.variant)
                }
                else -> {
                    // For any other status, nothing is bound and item keeps whatever value it had
                    // before.
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown type $status", null, "unknown_file", "unknown_method", 0)
                }
            }
        }

        /**
         * The listener receives the tapped info passed to this method, not the stored copy.
         */
        override fun onSingleTap(pos: Int, info: Variant.Map) {
            val item = item
            if (item != null) {
                itemClickListener?.invoke(info)
            }
        }
    }
}
