/*
 * Renders one breakout room row: the room name, an optional text action button and a row of icons,
 * all filled from view-model property updates. Taps on the row, the button and popup menu entries
 * go back to the view model as action codes through getViewModel().handle. The row asks the view
 * model to initialize for a room in one of two ways: from a room id left in the title view's tag
 * when inflation finishes, or from setInitRoomParams. The popup MenuDialog is rebuilt on each
 * popup update, and popupDialog holds at most one at a time.
 */
package com.tencent.wemeet.module.breakoutroom.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseDialog
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.BreakoutRoomItemBinding
import unnamed.DialogStyles
import unnamed.IconDrawables
import unnamed.LayoutIds14
import unnamed.PopupMenuBinding
import unnamed.ViewIds16

@WemeetModule(name = "breakout_room")
class BreakoutRoomItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    private val binding: BreakoutRoomItemBinding = BreakoutRoomItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds only the item ids routed to icons (3, 9, 10, 11); IconViewHolder turns each id into a
     * drawable.
     */
    private val iconsAdapter: BindableAdapter<Int> = BindableAdapter({ IconViewHolder(it) }, LayoutIds14.iconItem)

    /**
     * The popup currently shown, or null; every popup property update replaces or clears it.
     */
    private var popupDialog: MenuDialog? = null

    init {
        this.orientation = LinearLayout.HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL
        // A tap on the row sends one fixed action code, unlike the action button, whose code comes
        // from the bound data.
        this.setOnClickListener(::onRootClick)

        binding.iconList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.iconList.adapter = iconsAdapter
    }

    override val viewModelType: Int
        get() = 998759473

    private fun onRootClick(view: View) {
        getViewModel().handle(155176)
    }

    /**
     * Sends the action code that the button list gave this button, captured when the list was
     * bound.
     */
    private fun onButtonClick(action: Int, view: View) {
        getViewModel().handle(action)
    }

    @VMProperty(name = 997224)
    fun onBindTitleUpdate(
        data: Variant.Map
    ) {
        val name = data.getString("BreakoutRoomAssignmentDetailTitleFields_kStringName")
        binding.roomName.setText(name)
    }

    @VMProperty(name = 613952)
    @SuppressLint("NotifyDataSetChanged")
    fun onBindItemBtnUpdate(
        data: Variant.List
    ) {
        val iconList = mutableListOf<Int>()

        data.forEach { dictData ->
            val dict = dictData.asMap()
            val title = dict.getString("BreakoutRoomAssignmentDetailNormalButtonListFields_kStringButtonTitle")
            val enabled = dict.getBoolean("BreakoutRoomAssignmentDetailNormalButtonListFields_kBooleanButtonEnable")
            val action = dict.getInt("BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonAction")
            val itemId = dict.getInt("BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonId")

            // Id 7 sets up the single text button, ids 3, 9, 10 and 11 become icons in list order,
            // and any other id is logged and dropped. For example, entries with ids 9, 7, 3 show
            // the button and then icons for 9 and 3.
            when (itemId) {
                7 -> {
                    binding.actionButton.run {
                        visibility = View.VISIBLE
                        isEnabled = enabled
                        // The listener is replaced on each update, so the button always sends the
                        // action from the latest data.
                        setOnClickListener { onButtonClick(action, it) }
                        setText(title)
                    }
                }

                3, 9, 10, 11 -> {
                    iconList += itemId
                }

                else -> {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal item: $dict", null, "unknown_file", "unknown_method", 0)
                }
            }
        }

        // The icon list is collected fresh on each update, so the adapter receives only the icons
        // present in this data.
        iconsAdapter.notifyDataSetChanged(iconList)
    }

    @VMProperty(name = 290725)
    fun onPopupFeaturesViewUpdate(
        data: Variant.Map
    ) {
        // The old popup is dismissed first, so a repeated show update replaces the dialog instead
        // of stacking a second one.
        popupDialog?.dismiss()

        val show = data.getBoolean("BreakoutRoomAssignmentDetailPopupFeaturesViewFields_kBooleanShow")
        val title = data.getString("BreakoutRoomAssignmentDetailPopupFeaturesViewFields_kStringTitle")
        if (show) {
            // feature_items is a list of groups, each itself a list of item maps; buildMenuGroup
            // reads the inner maps.
            val features = data.get("feature_items").asList()
            popupDialog = MenuDialog(context, features)
            popupDialog?.titleView?.text = title
            popupDialog?.show()
        } else {
            popupDialog = null
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // 标题控件的 tag 若预先存放了房间 id，则请求 vm 做初始化
        val meetingListRoomId = binding.roomName.tag
        if (meetingListRoomId != null) {
            // The tag value is sent as it is, without the zero check that setInitRoomParams
            // applies.
            getViewModel().handle(565043, Variant.ofMap("BreakoutRoomAssignmentDetailSetInitRoomParamsFields_kIntegerRoomId" to meetingListRoomId))
        }
    }

    fun setInitRoomParams(roomId: Long) {
        // A room id of 0 counts as no room, and nothing is sent.
        if (roomId == 0L) {
            return
        }
        getViewModel().handle(565043, Variant.ofMap("BreakoutRoomAssignmentDetailSetInitRoomParamsFields_kIntegerRoomId" to roomId))
    }


    /**
     * Maps an icon item id to its drawable; the ids match those routed to the icon list in
     * onBindItemBtnUpdate.
     */
    class IconViewHolder(itemView: View) : BindableViewHolder<Int>(itemView) {
        val icon: ImageView = itemView.findViewById(ViewIds16.icon)

        @DrawableRes
        private fun getIconRes(type: Int): Int {
            return when (type) {
                3 -> IconDrawables.joinMeeting
                9 -> IconDrawables.joinRoom
                10 -> IconDrawables.manualAssignRoom
                11 -> IconDrawables.randomAssignRoom
                else -> {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal icon: $type", null, "unknown_file", "unknown_method", 0)
                    // Unknown ids are logged and give resource 0.
                    0
                }
            }
        }

        override fun onBind(pos: Int, item: Int) {
            this.icon.setImageResource(getIconRes(item))
        }
    }

    /**
     * Popup menu of feature groups; as an inner class it reaches the row's view model to send the
     * chosen item's action.
     */
    inner class MenuDialog(context: Context, menuItems: Variant.List) : BaseDialog(context, DialogStyles.menuDialog), MemberMenuView.OnMenuItemClickListener {
        val contentView: View = View.inflate(super.getContext(), LayoutIds14.popupMenu, null)

        /**
         * Must stay declared before the init block, which reads menuView through this binding.
         */
        private val binding: PopupMenuBinding = PopupMenuBinding.bind(contentView)

        init {

            this.setContentView(contentView)
            // Tapping the dialog's content view closes it.
            contentView.setOnClickListener {
                dismiss()
            }

            // Each outer entry becomes one menu group, in the order received.
            val group = menuItems.map {
                buildMenuGroup(it.asList())
            }
            val menu = MemberMenuView.Menu(group)
            menuView.setMenu(menu)
            menuView.onMenuItemClickListener = this
        }

        val menuView: MemberMenuView
            get() = binding.menuView

        val titleView: TextView
            get() = binding.roomTitle

        /**
         * Popup icon types use their own numbering from 1 to 6, separate from the row's icon item
         * ids; unknown types give 0 and are not logged.
         */
        @DrawableRes
        private fun getIconRes(type: Int): Int {
            return when (type) {
                1 -> IconDrawables.joinMeeting
                2 -> IconDrawables.joinRoom
                3 -> IconDrawables.manualAssignRoom
                4 -> IconDrawables.randomAssignRoom
                5 -> IconDrawables.addRoom
                6 -> IconDrawables.closeAllRooms
                else -> 0
            }
        }

        private fun buildMenuGroup(list: Variant.List): MemberMenuView.MenuGroup {
            val items = list.map { itemData ->
                val dict = itemData.asMap()
                val title = dict.getString("title")
                val action = dict.getInt("action")
                val iconType = dict.getInt("icon_type")
                val enabled = dict.getBoolean("enable")
                // The menu item id is the action code, which onMenuItemClick sends back.
                MemberMenuView.MenuItem(action, title, iconResId = getIconRes(iconType), enabled = enabled)
            }
            return MemberMenuView.MenuGroup(items)
        }

        /**
         * Sends the item's action to the row's view model, then closes the popup; popupDialog
         * keeps referring to it until the next popup update.
         */
        override fun onMenuItemClick(item: MemberMenuView.MenuItem) {
            this@BreakoutRoomItemView.getViewModel().handle(item.id)
            dismiss()
        }

    }
}
