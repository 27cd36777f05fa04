/*
 * A menu dialog for one waiting-room member that takes its user map, menu and open id from
 * view-model properties and sends user actions back as numbered handle calls. updateOrgInfo stores
 * a new user, resets the open-id state, calls the view model and shows the dialog, and show() then
 * builds the title from that map. A profile click that comes before any open id is only recorded
 * in showProfileAction, and onOpenIdResult replays it once the id arrives. updateMenu turns a list
 * of group maps into menu items, each with a colour, a resource and an enabled flag chosen by its
 * id. Tapping an item sends its id to the view model and closes the dialog.
 */
package com.tencent.wemeet.module.member.view.waitingroom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuDialogView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.Menu
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.MenuGroup
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView.MenuItem
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import unnamed.ColorIds
import unnamed.DrawableIds2

@WemeetModule(name = "member")
class WaitingMemberMenuDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MemberMenuDialogView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * True only while a profile click is waiting for an open id; onOpenIdResult consumes it and
     * updateOrgInfo clears it.
     */
    var showProfileAction = false
    override val viewModelType: Int
        get() = 1064639852

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        bindProfileClickAction(this::onProfileClicked)
    }

    /**
     * Does nothing without an attached view model or user info; with a null openId the click is
     * deferred, otherwise the profile shows now (even for an empty id).
     */
    private fun onProfileClicked(view: View) {
        if (!isViewModelAttached) {
            return
        }
        if (userInfo == null) {
            return
        }
        if (openId == null) {
            showProfileAction = true
        } else {
            showProfile()
        }
    }

    fun dispatchUserAction(user: Variant.Map) {
        // Forwards the whole user map unchanged.
        viewModel.handle(959612651, user)
    }

    /**
     * Expects an "items" list of maps; items keep list order, and an empty list gives an empty
     * group.
     */
    private fun parseMenuGroup(map: Variant.Map): MenuGroup {
        val itemMaps = map["items"].asList()
        val items: MutableList<MenuItem> = ArrayList(itemMaps.size)
        for (itemMap in itemMaps) {
            items.add(parseMenuItem(itemMap.asMap()))
        }
        return MenuGroup(items)
    }

    private fun parseMenuItem(map: Variant.Map): MenuItem {
        val id = map.getInt("id")
        // The colour resource is resolved against the current theme, so theme changes affect the
        // result.
        val color = ResourcesCompat.getColor(
            resources, getMenuItemColor(id), context.theme
        )
        return MenuItem(
            id,
            map.getString("title"),
            color,
            getMenuItemTitleRes(id),
            isItemEnabled(id)
        )
    }

    private fun getMenuItemColor(id: Int): Int {
        return when (id) {
            // Only id 2 is highlighted; every other id, known or not, gets the default colour.
            2 -> ColorIds.highlightMenuItemColor
            else -> ColorIds.defaultMenuItemColor
        }
    }

    private fun getMenuItemTitleRes(id: Int): Int {
        return when (id) {
            0 -> DrawableIds2.menuItemRes0
            1 -> DrawableIds2.menuItemRes1
            2 -> DrawableIds2.menuItemRes2
            3 -> DrawableIds2.menuItemRes3
            4 -> DrawableIds2.menuItemRes4
            else -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "unexpected id: $id", null,
                    "unknown_file", "unknown_method", 0
                )
                0
            }
        }
    }

    // Item 3 asks the view model whether it may be enabled.
    private fun isItemEnabled(id: Int): Boolean {
        when (id) {
            3 -> {
                // The variant starts as true and is passed to handle; whatever it holds after
                // handle returns is the result, so it stays true if the handler leaves it alone.
                val chatGagEnabled = Variant.CREATOR.ofBoolean(true)
                viewModel.handle(913427683, chatGagEnabled)
                return chatGagEnabled.asBoolean()
            }
            else -> return true
        }
    }

    @VMProperty(name = 284767755)
    fun onOpenIdResult(value: Variant.Map) {
        val openId = value.getString("open_id")
        // let on the returned string always assigns, so an empty id replaces any earlier one.
        openId.let { this.openId = it }
        // The arrow is shown only for a non-empty id.
        showArrow(!TextUtils.isEmpty(this.openId))
        // Replays at most one deferred profile click, clearing the flag first so it won't repeat.
        if (showProfileAction) {
            showProfileAction = false
            showProfile()
        }
    }

    @VMProperty(name = 368152298)
    fun updateOrgInfo(info: Variant.Map) {
        // A new user replaces the old one; the arrow, the pending click and openId are reset so
        // nothing from the previous user carries over until a new onOpenIdResult.
        info.let { userInfo = it }
        showArrow(false)
        showProfileAction = false
        openId = null
        // This is called after openId is cleared, so any profile click before the next open-id
        // result is deferred.
        viewModel.handle(383203878)

        show()
    }

    @VMProperty(name = 658582358)
    fun updateMenu(menu: Variant.List) {
        // The whole menu is replaced; each list element must be a group map.
        menuView.setMenu(Menu(menu.map { group -> parseMenuGroup(group.asMap()) }))
    }

    /**
     * The title is chosen in order: org_info_txt when show_org_info is true (empty if that key is
     * missing), else a non-empty company_name, else remark, else empty. E.g. remark "Ann",
     * company_name "Acme", show_org_info false gives "Acme".
     */
    override fun show() {
        super.show()
        // Without user info the dialog still shows, but the title keeps its previous value.
        val userInfo = userInfo ?: return
        // A missing show_org_info key counts as false.
        val showOrgInfo = userInfo.has("show_org_info") && userInfo.getBoolean("show_org_info")
        var new = false
        if (userInfo.has("company_name")) {
            if (userInfo.getString("company_name").isNotEmpty()) {
                new = true
            }
        }
        var currentNickname = if (userInfo.has("remark")) {
            userInfo.getString("remark")
        } else {
            ""
        }
        if (showOrgInfo) {
            currentNickname =
                if (userInfo.has("org_info_txt")) userInfo.getString("org_info_txt") else ""
        } else if (new) {
            currentNickname = userInfo.getString("company_name")
        }
        title = currentNickname
    }

    init {
        // Each item click sends the item id to the view model, then closes the dialog.
        menuView.onMenuItemClickListener = (object : MemberMenuView.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem) {
                viewModel.handle(794921862, Variant.CREATOR.ofInt(item.id))
                dismiss()
            }
        })
    }
}
