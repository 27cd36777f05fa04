/*
 * A waiting-room list row. bindButtonTexts stores optional wording for the remove and allow
 * buttons and the loading label, and onBind applies it. bindButtonTexts must run before onBind for
 * the wording to show. onBind passes the item to the item view and the avatar, then wires both
 * buttons to the callback with that item. A tap on the whole row is wired once in init and reports
 * the holder's data.
 */
package unnamed

import android.text.TextUtils
import android.widget.TextView
import com.tencent.wemeet.module.member.view.waitingroom.WaitingRoomItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.AvatarView

class WaitingRoomViewHolder(view: WaitingRoomItemView, private val callback: WaitingRoomCallback) : BindableViewHolder<Variant.Map>(view) {

    private val waitingRoomItem: WaitingRoomItemView = view
    //用户头像
    private var avatarView: AvatarView = view.findViewById(R.id.avatar)
    //用户昵称
    private var userNameText: TextView = view.findViewById(R.id.statusText)
    //机构名称
    private var orgNameText: TextView = view.findViewById(R.id.countText)
    //机构备注
    private var orgRemarkText: TextView = view.findViewById(R.id.timeText)
    //移出按钮文案
    private var removeButtonText: String? = null
    private lateinit var removeButton: TextView      //移出按钮
    //允许按钮文案
    private var allowButtonText: String? = null
    private lateinit var allowButton: TextView       //允许按钮
    //‘帐号加载中’文案
    private var loadingText: String? = null
    private var loadingLabel: TextView = view.findViewById(R.id.titleText)      //显示帐号加载中的label

    /**
     * Runs once per holder. The row listener reads data when it is tapped, not when the holder is
     * built.
     */
    init {
        removeButton = view.findViewById(R.id.waitingRoomItemRemove)
        allowButton = view.findViewById(R.id.waitingRoomItemAllow)

        // click on item
        view.setOnClickListener {
            callback.onItemClick(data)
        }
    }

    /**
     * Only stores the values. They appear on the next onBind, not immediately.
     */
    fun bindButtonTexts(map: Variant.Map) {
        this.removeButtonText = map.getString("remove_out_btn_desc")
        this.allowButtonText = map.getString("allow_in_btn_desc")
        this.loadingText = map.getString("loading_wording")
    }

    override fun onBind(pos: Int, item: Variant.Map) {
        // render
        waitingRoomItem.dispatchUserInfo(item)

        // A null or empty value leaves the current text. On a reused holder, that is whatever an
        // earlier bind set.
        this.removeButtonText?.let {
            if (!TextUtils.isEmpty(it))
                removeButton.text = it
        }

        this.allowButtonText?.let {
            if (!TextUtils.isEmpty(it))
                allowButton.text = it
        }

        this.loadingText?.let {
            if (!TextUtils.isEmpty(it))
                loadingLabel.text = it
        }

        // 显示用户头像
        avatarView.load(item)

        //点击移出等候室
        removeButton.setOnClickListener {
            callback.onRemove(item)
        }

        //点击允许加入会议
        allowButton.setOnClickListener {
            callback.onAllow(item)
        }

    }

    /**
     * Each event receives the row's Variant.Map.
     */
    interface WaitingRoomCallback {
        fun onItemClick(item: Variant.Map)
        fun onRemove(item: Variant.Map)
        fun onAllow(item: Variant.Map)
    }
}
