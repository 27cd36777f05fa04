/*
 * Shows the in-meeting chat as a bottom sheet whose chat, download and member-selection panels are
 * switched by pushing and popping on panelStackController from view callbacks. On view creation it
 * binds the layout, installs a permission callback, applies orientation padding and wires the
 * panel callbacks; the permission callback puts a notice banner over the activity content while a
 * permission request is pending. Between onStart and onStop it forwards soft keyboard height
 * changes to the panel's input provider, and while the keyboard is visible it turns an outside
 * touch into hiding the keyboard. The companion adds at most one showing sheet under a fixed tag,
 * hiding the last other bottom sheet and posting a sticky event for private chats.
 */
package com.tencent.wemeet.module.chat.activity

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.tencent.wemeet.ktextensions.OnSoftInputChangedListener
import com.tencent.wemeet.ktextensions.addSoftInputKeyboardListener
import com.tencent.wemeet.ktextensions.removeSoftInputKeyboardListener
import com.tencent.wemeet.module.chat.view.ChatDownloadView
import com.tencent.wemeet.module.chat.view.PrivateChatSelectMemberView
import com.tencent.wemeet.module.chat.view.main.ChatPanelRootView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView
import com.tencent.wemeet.sdk.meeting.inmeeting.StatBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListPrivateChatEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.permissions.PermissionChecker
import com.tencent.wemeet.sdk.permissionutils.PermissionGrantReporter
import com.tencent.wemeet.sdk.privacy.PermissionNotifyView
import com.tencent.wemeet.sdk.privacy.PrivacyDynamicResManager
import com.tencent.wemeet.sdk.util.DisplayUtil
import org.greenrobot.eventbus.EventBus
import unnamed.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.ChatLayoutIds
import unnamed.ChatViewIds
import unnamed.UserListChattingBinding

class UserListChattingFragment : StatBottomSheetFragment(), OnSoftInputChangedListener {

    /**
     * Looked up in the fragment's own view, so this is null before the view is created or after it
     * is destroyed.
     */
    override fun getDialogStatView() = view?.findViewById<DialogStatView>(ChatViewIds.stats)

    private val layoutId: Int = ChatLayoutIds.MODULECHAT_FRAGMENT_USERLISTCHATTING
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getDismissEventId(): Int {
        return 1
    }

    override fun isTopBarIndicatorVisible(): Boolean {
        return false
    }

    /**
     * Assigned in onViewCreated; the callbacks and keyboard forwarding below read it, so they must
     * not run before the view exists.
     */
    lateinit var binding: UserListChattingBinding

    private val permissionCallback = PermissionCallback()

    /**
     * Holds only one banner at a time, from a permission request until its result arrives or the
     * callback is cleared.
     */
    private class PermissionCallback : PermissionChecker.PermissionCheckerCallback {

        var notifyView: PermissionNotifyView? = null

        override fun onPermissionCheckerRequest(activity: Activity?, permissions: Array<out String>?) {
            // With no window or content view, no banner is added and notifyView is left unchanged.
            val decorView = activity?.window?.decorView ?: return
            val contentView = decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
            val permissionNotifyView = PermissionNotifyView(activity)
            contentView.addView(permissionNotifyView)
            // 只考虑单个权限的逻辑
            permissions?.firstOrNull()?.let {
                val wording = PrivacyDynamicResManager.getPermissionWording(it)
                // The id is the hash of the wording's first value, so the hide call in the result
                // handler, built from the same permission, targets this banner.
                permissionNotifyView.showNotify(wording, wording.first.hashCode())
                notifyView = permissionNotifyView
            }
        }

        override fun onPermissionCheckerRequestResult(
            activity: Activity?,
            permissions: Array<out String>?,
            grantedResult: IntArray?
        ) {
            // 只考虑单个权限的逻辑
            permissions?.firstOrNull()?.let {
                val wording = PrivacyDynamicResManager.getPermissionWording(it)
                notifyView?.hide(wording.first.hashCode())
                notifyView = null
                if (permissions != null && permissions.isNotEmpty()) {
                    for (i in permissions.indices) {
                        // A null result array reports nothing; otherwise each permission is
                        // matched to its result by index, and only granted ones are logged and
                        // reported.
                        if (grantedResult?.get(i) == PackageManager.PERMISSION_GRANTED) {
                            LoggerHolder.log(
                                6, LogTag(TAG).name, "the permission is ${permissions[i]} is granted",
                                null, "unknown_file", "unknown_method", 0
                            )
                            PermissionGrantReporter.report(permissions[i], "true")
                        }
                    }
                }
            }
        }

        fun registerCallback() {
            // PermissionChecker keeps a single callback slot, so registering replaces any earlier
            // callback and clearing empties the slot whoever set it.
            PermissionChecker.callback = this
        }

        fun clearCallback() {
            notifyView = null
            PermissionChecker.callback = null
        }
    }

    fun getBaseActivity(): BaseActivity? {
        return activity as BaseActivity?
    }

    fun hasOtherBottomSheet(): Boolean {
        // Counts any other bottom sheet fragment in the same manager; false when the fragment is
        // detached and has no manager.
        return fragmentManager?.fragments?.any { it != this && it is BottomSheetFragment } ?: false
    }

    fun bindChatPanelCallback() {
        binding.panelRootView.callback = object : ChatPanelRootView.PanelCallback {
            override fun isOtherSheetOpen(): Boolean = hasOtherBottomSheet()

            override fun openPrimaryPanel() = panelStackController.push(ChatViewIds.PRIMARY_PANEL)

            override fun openSecondaryPanel() = panelStackController.push(ChatViewIds.SECONDARY_PANEL)

            override fun navigateToDownloadPanel(data: Variant.Map) = showDownloadPanel(data)
        }
    }

    fun bindDownloadCallback() {
        binding.panelChatDownload.callback = object : ChatDownloadView.ChatDownloadCallback {
            override fun onClose() {
                panelStackController.pop(binding.panelChatDownload)
            }
        }
    }

    fun bindSelectMemberCallback() {
        binding.panelSelectMember.callback = object : PrivateChatSelectMemberView.PrivateChatSelectMemberCallback {
            override fun onCancel() {
                hidePrivateChatPanel()
            }

            override fun onConfirm() {
                hidePrivateChatPanel()
            }
        }
    }

    private fun showDownloadPanel(data: Variant.Map) {
        // Data is set before the push so the download view already has it when it becomes visible.
        binding.panelChatDownload.setVariantExtra(data)
        panelStackController.push(ChatViewIds.PANEL_CHAT_DOWNLOAD)
    }

    private fun hidePrivateChatPanel() {
        // Cancel and confirm both end here, so either one just pops the member-selection panel.
        panelStackController.pop(binding.panelSelectMember)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Padding is re-applied because the view is kept when the configuration change is
        // delivered here instead of recreating the fragment.
        updatePaddingForOrientation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = UserListChattingBinding.bind(view)
        // Paired with clearCallback in onDestroy, so the callback stays installed from view
        // creation to fragment destruction.
        permissionCallback.registerCallback()
        updatePaddingForOrientation()
        bindChatPanelCallback()
        bindDownloadCallback()
        bindSelectMemberCallback()
    }

    fun updatePaddingForOrientation() {
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait gets an 8 dp top inset converted by dp2FixPx; landscape gets none. Both are
            // no-ops while the view is null.
            view?.setPadding(0, DisplayUtil.dp2FixPx(8.0f), 0, 0)
        } else {
            view?.setPadding(0, 0, 0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the fragment is not retained across activity recreation.
        retainInstance = false
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionCallback.clearCallback()
    }

    override fun onStart() {
        super.onStart()
        // Removed again in onStop, so keyboard heights are forwarded only while the fragment is
        // started.
        getBaseActivity()?.addSoftInputKeyboardListener(this)
        setTouchOutsizeInterceptListener(object : BottomSheetDialog.TouchOutsizeInterceptListener {
            override fun shouldTouchOutsizeIntercept(): Boolean {
                // Intercepts only while the soft keyboard is visible; with no activity attached it
                // never intercepts.
                val fragmentActivity = activity ?: return false
                return KeyboardUtil.isSoftInputVisible(fragmentActivity)
            }

            override fun onTouchOutsizeInterceptCallback() {
                // The edit text is searched in the whole activity; hiding the keyboard and then
                // clearing focus keeps the field from still holding focus.
                activity?.findViewById<EditText>(ChatViewIds.INMEETING_USER_CHATTING_EDIT_TEXT)?.let {
                    KeyboardUtil.hideSoftInput(it)
                    it.clearFocus()
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        getBaseActivity()?.removeSoftInputKeyboardListener(this)
    }

    override fun onSoftKeyboardHeightChanged(height: Int) {
        // If the panel has no input provider yet, the height change is dropped.
        binding.panelRootView.inputProvider?.onKeyboardHeightChanged(height)
    }

    companion object {
        private const val TAG = "UserListChattingFragment"
        private const val TAG_USER_CHATTING_DIALOG_FRAGMENT: String = "dialog_user_chatting"

        /**
         * Returns false, doing nothing, when a chatting sheet is already showing. A leftover sheet
         * whose dialog is not showing is dismissed and a new one is added, so the result is true;
         * with no existing sheet it is also true.
         */
        fun showChattingSheet(host: BaseBottomSheetFragment.Host, extras: Bundle?): Boolean {
            val actvity = host.castActivity()
            val fragmentManager = actvity.supportFragmentManager
            val fragment =
                fragmentManager.findFragmentByTag(TAG_USER_CHATTING_DIALOG_FRAGMENT) as? BaseBottomSheetFragment
            val dialog = fragment?.dialog
            if (dialog != null) {
                if (dialog.isShowing) {
                    return false
                } else {
                    dialog.dismiss()
                }
            }
            // The last bottom sheet is hidden rather than dismissed, so it stays in the fragment
            // manager.
            val topBarSheet =
                host.castActivity().supportFragmentManager.fragments.lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment
            topBarSheet?.dialog?.hide()

            fragmentManager.beginTransaction()
                .apply {
                    val f = UserListChattingFragment()
                    f.arguments = extras
                    // Only a Boolean true counts; a missing key, null extras or any other value
                    // means a normal chat.
                    val isPrivateChat = extras?.get("is_private_chat") == true
                    if (isPrivateChat) {
                        // Posted sticky before the fragment is added so subscribers that register
                        // later still receive it; extras is non-null here because the flag was
                        // read from it.
                        EventBus.getDefault().postSticky(UserListPrivateChatEvent(extras!!.toVariant()))
                    }
                    add(f, TAG_USER_CHATTING_DIALOG_FRAGMENT)
                }
                .commitAllowingStateLoss()
            return true
        }

        fun dismissChattingSheet(host: BaseBottomSheetFragment.Host) {
            // Dismisses whatever sheet is registered under the shared tag.
            BaseBottomSheetFragment.dismiss(TAG_USER_CHATTING_DIALOG_FRAGMENT, host)
        }
    }
}
