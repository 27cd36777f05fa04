/*
 * Shows the webinar member list as a bottom sheet built on a panel stack, and lets other code open
 * or close it by a fixed fragment tag. When the view is created, it gives an inner controller to
 * the members view. That controller's callbacks push the permissions panel, or find a menu view in
 * this fragment's layout, give it the user index and show it only if user info resolves.
 * showWebinarUsers hides the topmost existing sheet's dialog and adds a fresh instance;
 * dismissWebinarUsers closes it by the same tag.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.member.view.BaseMenuDialogView
import com.tencent.wemeet.module.member.view.WebinarPanelistDialogView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersController
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.R
import unnamed.WebinarClickableItem

class WebinarUserListFragment : PanelStackBottomSheetFragment() {

    override fun getLayoutId(): Int = R.layout.panel_stack_webinar_users

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no view with this id, findViewById gives null and the call below
        // throws a NullPointerException.
        val membersView = view.findViewById<WebinarMembersView>(R.id.webinar_members_view)
        membersView.setMembersController(webinarMembersController)
    }

    override fun isTopBarIndicatorVisible(): Boolean = false

    /**
     * The callbacks read the fragment's view each time they run, so after the view is destroyed
     * they just return.
     */
    private val webinarMembersController: WebinarMembersController = object : WebinarMembersController() {
        override fun navigateToPermissionPanel() {
            val topPanelController = this@WebinarUserListFragment.panelStackController
            topPanelController.push(R.id.panel_webinar_panelist_permissions)
        }

        override fun showAttendeeMenuDialog(userIndex: Variant) {
            val menu = view?.findViewById<BaseMenuDialogView>(R.id.webinar_attendee_menu) ?: return

            showMenu(menu, userIndex)
        }

        override fun showAttendeeSearchMenuDialog(userIndex: Variant) {
            val menu = view?.findViewById<BaseMenuDialogView>(R.id.webinar_attendee_search_menu) ?: return

            showMenu(menu, userIndex)
        }

        override fun showPanelistMenuDialog(userIndex: Variant) {
            val panelistMenu =
                view?.findViewById<WebinarPanelistDialogView>(R.id.webinar_panelist_menu) ?: return

            showMenu(panelistMenu, userIndex)
        }

        override fun showSelfAttendeeMenuDialog(userIndex: Variant) {
            // Unlike the other menus, this one is shown straight away, with no index and no
            // user-info check.
            view?.findViewById<BaseMenuDialogView>(R.id.webinar_self_menu)?.show()
        }

        // The index is set before getUserInfo is queried. The cast throws a ClassCastException if
        // the menu view does not implement WebinarClickableItem.
        private fun showMenu(v: BaseMenuDialogView, userIndex: Variant) {
            v.setUseForMenu()
            (v as WebinarClickableItem).setUserIndex(userIndex)
            if (v.getUserInfo() != null) {
                v.show()
            } else {
                val tag = LogTag.DEFAULT
                LoggerHolder.log(
                    3, tag.name, "failed to show menu, because $userIndex is not exist",
                    null, "unknown_file", "unknown_method", 0
                )
            }
        }
    }

    companion object {
        private const val PANEL_TAG_WEBINAR_USERS = "dialog_webinar_users"

        /**
         * 显示观众列表
         * 以另一个新的 Dialog 覆盖在已存在的 Dialog 之上，并隐藏底部的 Dialog
         */
        fun showWebinarUsers(host: BaseBottomSheetFragment.Host): Boolean {
            val fm = host.castActivity().supportFragmentManager

            // 确认自己存在，且没显示
            val userListDialog = fm.findFragmentByTag(PANEL_TAG_WEBINAR_USERS) as? BaseBottomSheetFragment
            // This is null when no fragment has the tag or its dialog has not been created yet; in
            // both cases a new instance is simply added.
            val userList = userListDialog?.dialog
            if (userList != null) {
                if (userList.isShowing) {
                    // 自己已显示，直接返回
                    return false
                }

                // 先 Dismiss 已存在的实例，再显示新的
                userList.dismiss()
            }

            // 获取最上层已有的 Dialog 实例并隐藏
            val bottomOne = fm.fragments.asReversed().find { it is BaseBottomSheetFragment }
            // The search starts from the newest fragment, so the most recently added sheet is
            // picked. hide keeps its fragment alive, whereas dismiss would remove it. If the match
            // is not a BottomSheetFragment, nothing is hidden.
            val bottomDialog = (bottomOne as? BottomSheetFragment)?.dialog
            bottomDialog?.hide()

            // 创建新 Dialog 实例
            val transaction = fm.beginTransaction()
            transaction.add(WebinarUserListFragment(), PANEL_TAG_WEBINAR_USERS)
            // The add runs even after the activity has saved its state. It runs later, so true is
            // returned before the fragment is attached.
            transaction.commitAllowingStateLoss()
            return true
        }

        /**
         * 关闭观众列表 Dialog
         */
        fun dismissWebinarUsers(host: BaseBottomSheetFragment.Host) {
            BaseBottomSheetFragment.dismiss(PANEL_TAG_WEBINAR_USERS, host)
        }
    }
}
