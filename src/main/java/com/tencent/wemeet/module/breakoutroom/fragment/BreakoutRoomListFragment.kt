/*
 * Shows and dismisses a bottom sheet holding the breakout room list, found again through one fixed
 * fragment tag. showBreakoutRoomList returns early if a sheet with that tag is already showing, or
 * dismisses it if its dialog exists but is hidden. It then hides the dialog of the activity's last
 * bottom sheet and adds a new instance. While attached, the fragment listens on the default
 * EventBus and closes itself when a ChatCloseEvent arrives.
 */
package com.tencent.wemeet.module.breakoutroom.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ChatCloseEvent
import unnamed.LayoutIds

class BreakoutRoomListFragment : BottomSheetFragment() {
    companion object {
        /**
         * The same tag is used to look up, add and dismiss the sheet, so both companion methods
         * act on the same fragment.
         */
        private const val BREAK_OUT_ROOM_LIST_FRAGMENT = "dialog_break_out_room"

        fun showBreakoutRoomList(host: BaseBottomSheetFragment.Host): Unit = with(host) {
            val fragmentManager = castActivity().supportFragmentManager
            val existing = fragmentManager.findFragmentByTag(BREAK_OUT_ROOM_LIST_FRAGMENT)
            val dialog = (existing as? BaseBottomSheetFragment)?.dialog
            if (dialog != null) {
                if (dialog.isShowing) {
                    return
                } else {
                    dialog.dismiss()
                }
            }
            // The previous sheet's dialog is hidden rather than dismissed, so that fragment stays
            // added underneath the new one.
            castActivity().supportFragmentManager.fragments.findLast { it is BaseBottomSheetFragment }?.also {
                ((it as? BottomSheetFragment)?.dialog)?.let {
                    it.hide()
                }
            }
            val transaction = fragmentManager.beginTransaction()
            transaction.add(BreakoutRoomListFragment(), BREAK_OUT_ROOM_LIST_FRAGMENT)
            // commitAllowingStateLoss lets the add run even after the activity has saved its
            // state, but the transaction may then be lost on restore.
            transaction.commitAllowingStateLoss()
        }

        fun dismissBreakoutRoomList(host: BaseBottomSheetFragment.Host) {
            BaseBottomSheetFragment.dismiss(BREAK_OUT_ROOM_LIST_FRAGMENT, host)
        }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Because attachToRoot is false, container only supplies layout params and the inflated
        // view itself is returned.
        return inflater.inflate(LayoutIds.breakoutRoomList, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This registration is paired with the unregister in onDetach, so the bus drops this
        // fragment once it leaves the activity.
        EventBus.getDefault().register(this)
    }

    /**
     * MAIN thread mode delivers the event on the main thread, where the dialog can be dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseFragment(e: ChatCloseEvent) {
        dismissAllowingStateLoss()
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        super.onDetach()
    }
}
