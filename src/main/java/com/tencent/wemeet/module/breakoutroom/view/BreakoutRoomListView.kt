/*
 * Shows a titled list of breakout rooms in a vertical RecyclerView, with a close control that
 * posts a ChatCloseEvent on the default EventBus. The view model pushes the title and the room
 * list through property callbacks, and each list update replaces the adapter's contents entirely.
 * Each row binds its room name. When the row view is a BreakoutRoomItemView, the row also gets the
 * room id, so it can initialize its own view model.
 */
package com.tencent.wemeet.module.breakoutroom.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import org.greenrobot.eventbus.EventBus
import unnamed.BreakoutRoomListBinding
import unnamed.ChatCloseEvent
import unnamed.LayoutIds14
import unnamed.ViewIds16

@WemeetModule(name = "breakout_room")
class BreakoutRoomListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    private val binding: BreakoutRoomListBinding =
        BreakoutRoomListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created only in initView, which runs from onFinishInflate; any list update before that
     * throws, because the lateinit property is still unset.
     */
    lateinit var mAdapter: BindableAdapter<Variant.Map>

    override val viewModelType: Int
        get() = 1082000338

    fun initView() {
        binding.chatClose.setOnThrottleClickListener{
            EventBus.getDefault().post(ChatCloseEvent())
        }
        binding.roomList.layoutManager = LinearLayoutManager(context)

        mAdapter = BindableAdapter({ ItemViewHolder(it) }, LayoutIds14.roomListItem)
        binding.roomList.adapter = mAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: List<Variant.Map>) {
        // Clears and refills the adapter's own list, then redraws every row; an empty input leaves
        // the list empty.
        mAdapter.data.clear()
        mAdapter.data.addAll(items)
        mAdapter.notifyDataSetChanged()
    }

    @VMProperty(name = 798446)
    fun onBindTitleUpdate(
        data: String
    ) {
        binding.title.setText(data)
    }


    @VMProperty(name = 942286)
    fun onBindListUpdate(
        data: Variant.List
    ) {
        // The incoming list is turned, element by element, into maps that fully replace the
        // current rows.
        replaceItems(data.map { it.copy().asMap() })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    inner class ItemViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        override fun onBind(pos: Int, item: Variant.Map) {
            val itemView = this.itemView
            val id = item.getInteger("BreakoutRoomAssignmentRoomListFields_kIntegerRoomId")
            itemView.findViewById<TextView>(ViewIds16.roomName).setText(
                item.getString("BreakoutRoomAssignmentRoomListFields_kStringRoomName")
            )

            // Only rows inflated as BreakoutRoomItemView receive the room id, and
            // setInitRoomParams ignores an id of 0.
            if (itemView is BreakoutRoomItemView) {
                itemView.setInitRoomParams(id)
            }
        }
    }
}
