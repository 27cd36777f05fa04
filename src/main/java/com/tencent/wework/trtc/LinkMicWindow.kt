/*
 * Shows a full-screen popup whose content panel slides up from the bottom and lists link-mic
 * members, followed by an invite row that opens an audience picker and sends a ControlMIC request
 * once the user confirms. The popup is built lazily on first access to popupWindow, and that also
 * fills view and adapter, so showWindow must run before populateMembers. checkMicStatus compares
 * the old and new member arrays by status code, shows toasts and reports members to the
 * ApproveClickListener. The companion object holds a user id, living id and state that every
 * instance shares.
 */
package com.tencent.wework.trtc

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.cloudlive.controller.CloudLiveAudienceSelectListFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi.ControlMICReq
import com.tencent.wework.foundation.model.pb.GroupliveCgi.ControlMICRsp
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetLivingOnlineRsp
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetMICListRsp
import com.tencent.wework.foundation.model.pb.GroupliveCgi.MICMember
import com.tencent.wework.foundation.model.pb.GroupliveCgi.Watcher
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BlankPlaceholderItem
import unnamed.DimenRes
import unnamed.FeatureSwitch2
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.LinkMicMemberItem
import unnamed.LiveCategoryText
import unnamed.ListAdapter2
import unnamed.Logger3
import unnamed.LiveVideoEngine
import unnamed.resolveMicMemberName
import unnamed.StringRes6
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder

class LinkMicWindow(val activity: FragmentActivity) {

    /**
     * Creating the popup sets view, adapter and initialized as side effects, so any code that
     * reads popupWindow may inflate the layout.
     */
    private val popupWindow by lazy { createPopupWindow() }
    /**
     * Becomes true only at the end of createPopupWindow, which lets refreshMembers tell whether
     * the popup exists without reading popupWindow and creating it.
     */
    private var initialized = false

    private lateinit var view: View
    private lateinit var adapter: ListAdapter2


    private var approveListener: ApproveClickListener? = null
    /**
     * Stops a second hide animation from starting while one is running; onAnimationEnd clears it.
     */
    private var hiding = false

    /**
     * Called on every animation frame, in both directions, with the panel height minus the current
     * progress.
     */
    var onHeightChange: ((height: Float)->Unit)? = null


    /**
     * Holds the last list passed to populateMembers.
     */
    private var members: List<MICMember>? = null

    companion object {
        fun getLinkMicUserId(): Long {
            return linkMicUserId
        }

        fun setLinkMicUserId(linkMicUserId: Long) {
            this.linkMicUserId = linkMicUserId
        }

        fun getLinkMicLivingId(): Long {
            return linkMicLivingId
        }

        fun setLinkMicLivingId(linkMicLivingId: Long) {
            this.linkMicLivingId = linkMicLivingId
        }

        fun getLinkMicState(): Int {
            return linkMicState
        }

        fun setLinkMicState(linkMicState: Int) {
            this.linkMicState = linkMicState
        }

        /** A member taken off the mic is no longer the stored link-mic user. */
        fun removeMicMember(memberId: Long) {
            if (linkMicUserId == memberId) {
                linkMicUserId = 0
            }
        }

        /**
         * These fields live in the companion, so every LinkMicWindow in the process reads and
         * writes the same values; a user id of 0 is treated as no stored user here and in
         * checkOffMic.
         */
        private var linkMicUserId: Long = 0

        private var linkMicLivingId: Long = 0

        private var linkMicState: Int = 0
    }

    private fun createPopupWindow(): PopupWindow {
        view = LayoutInflater.from(activity).inflate(LayoutRes5.link_mic_layout, null)
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        // The close icon and the outside area both use the default argument, so each plays the
        // hide animation.
        view.findViewById<AppCompatImageView>(IdRes3.closeImg).setOnClickListener {
            setWindowVisible()
        }
        view.findViewById<View>(IdRes3.outsideArea).setOnClickListener {
            setWindowVisible()
        }

        view.findViewById<RecyclerView>(IdRes3.recyclerView).also {
            it.adapter = ListAdapter2()
            it.layoutManager = LinearLayoutManager(activity)
            // With a zero change duration, replaced rows redraw without a cross-fade when setData
            // swaps the items.
            it.itemAnimator?.changeDuration = 0L
        }
        // The panel starts pushed down by its full height, so it stays off-screen until showWindow
        // animates it up.
        view.findViewById<View>(IdRes3.contentLayout).translationY = WwUtil.getResDimension(DimenRes.link_mic_content_height).toFloat()

        // The adapter field points to the same instance that was attached to the RecyclerView
        // above.
        adapter = view.findViewById<RecyclerView>(IdRes3.recyclerView).adapter as ListAdapter2

        initialized = true

        return popupWindow
    }

    /**
     * 显示窗口
     */
    fun showWithMembers(livingId: Long, rsp: GetMICListRsp?, onlineRsp: GetLivingOnlineRsp?, conversationID: Long) {
        // Shown first because reading popupWindow creates view and adapter, which populateMembers
        // uses.
        showWindow()
        // A null response or a null member list becomes an empty list, so populateMembers shows
        // the placeholder.
        val members = rsp?.members?.micList?.toList() ?: emptyList()
        populateMembers(livingId, members, onlineRsp, conversationID)
    }


    fun showWindow(){
        val cntHeight = WwUtil.getResDimension(DimenRes.link_mic_content_height).toFloat()
        // The popup is anchored to the bottom of the activity's content view.
        popupWindow.showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.BOTTOM, 0,0)
        view.findViewById<View>(IdRes3.contentLayout).translationY = cntHeight

        // Animates from 0 to the panel height over 300 ms and sets translationY to height minus
        // value; with a height of 600 and a value of 150, the panel sits 450 px down and the
        // callback gets 450.
        ValueAnimator.ofFloat(0f,
            WwUtil.getResDimension(DimenRes.link_mic_content_height).toFloat()).also {
            it.duration = 300
            it.addUpdateListener {
                val value = it.animatedValue as Float
                view.findViewById<View>(IdRes3.contentLayout).translationY = cntHeight - value
                onHeightChange?.invoke(cntHeight - value)
            }
        }.start()
    }

    /**
     * 隐藏窗口：visible 为 false 时立即关闭，否则先播放收起动画再关闭
     */
    fun setWindowVisible(visible: Boolean = true) {
        // An immediate close neither checks nor changes the hiding flag.
        if (!visible) {
            popupWindow.dismiss()
            return
        }

        if (hiding) {
            return
        }

        hiding = true

        // The slide distance is the panel's measured height, not the dimension resource used when
        // showing.
        val cntHeight = view.findViewById<View>(IdRes3.contentLayout).height
        view.findViewById<View>(IdRes3.contentLayout).animate().setDuration(300).translationY(cntHeight.toFloat()).setUpdateListener {
            // Here animatedValue is the animation fraction from 0 to 1, so it is scaled by the
            // height; at 0.25 with a height of 600, value is 150 and the callback gets 450.
            val value = (it.animatedValue as Float) * cntHeight
            onHeightChange?.invoke(cntHeight - value)
        }.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {
            }

            // The popup is dismissed and the flag cleared only once the slide-down finishes.
            override fun onAnimationEnd(p0: Animator?) {
                popupWindow.dismiss()
                hiding = false
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationRepeat(p0: Animator?) {
            }
        }).start()
    }


    /**
     * 跳转到选择嘉宾页面
     */
    private fun openSelectList(livingId: Long) {
        // The callback carries the living id into the selection screen, so the invite request can
        // be built there.
        val intent = CloudLiveAudienceSelectListFragment.createIntent(
            activity,
            SelectListCallback(livingId)
        )
        activity.startActivity(intent)
    }

    /**
     * A list row whose data is the living id passed from populateMembers.
     */
    inner class InviteItem(data: Long) : BaseCell<Long>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutRes5.link_mic_invite_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            // Unless the switch is on, the row keeps the text from its layout.
            if(FeatureSwitch2.isCustomTextEnabled(true)) {
                viewHolder.itemView.findViewById<TextView>(IdRes3.inviteTxt).text = LiveCategoryText.getCustomText(true, StringRes6.link_mic_invite_text)
            }
            viewHolder.itemView.setOnClickListener {
                openSelectList(data)
            }
        }
    }


    /**
     * 更新连麦成员列表
     */
    fun populateMembers(livingId: Long, members: List<MICMember>, rsp: GetLivingOnlineRsp?, conversationID: Long) {
        // 保存 members
        this.members = members

        // Only members that LiveVideoEngine does not already have are added and counted; with
        // three members, one of them known to the engine, the list shows two rows and the title
        // ends with "· 2", while if the engine has all of them, no placeholder appears and the
        // title has no number.
        var count = 0
        val items = mutableListOf<BaseCell<*>>()
        if (members.isNotEmpty()) {
            members.forEach{
                if (!LiveVideoEngine.getInstance().hasUser(it.id)){
                    // Each row gets the listener that is current when the list is built, so a
                    // listener set later reaches only rows built afterwards.
                    items.add(LinkMicMemberItem(it, conversationID, livingId, activity).also { it.listener = approveListener })
                    count += 1
                }
            }
        }else{
            items.add(BlankPlaceholderItem())
        }

        view.findViewById<TextView>(IdRes3.titleTxt).text = if (count <= 0) WwUtil.getResString(StringRes6.link_mic_title) else WwUtil.getResString(StringRes6.link_mic_title) + " · " + count

        // The invite row is always the last row, even when the list is empty.
        items.add(InviteItem(livingId))

        adapter.setData(items)
    }


    /**
     * 更新连麦用户信息
     */
    fun refreshMembers(livingId: Long, rsp: GetMICListRsp?, onlineRsp: GetLivingOnlineRsp?, conversationID: Long) {
        if (!initialized) return

        // Only a popup that is on screen is refreshed; a closed popup waits for the next
        // showWithMembers.
        if (!popupWindow.isShowing) return

        val members = rsp?.members?.micList?.toList() ?: emptyList()
        populateMembers(livingId, members, onlineRsp, conversationID)
    }

    /**
     * For each old member with status 3 or 4 that is missing from the new array or now has status
     * 6, shows a toast with the member's resolved name and calls onRefuse.
     */
    private fun checkConnectTimeoutOrRefuse(
        oldMembers: Array<MICMember>?,
        newMembers: Array<MICMember>?,
        conversationID: Long
    ) {
        oldMembers?.run {
            val list = ArrayList<MICMember>()
            for (member in this) {
                if (member.micStatus == 4 || member.micStatus == 3) {
                    list.add(member)  // 添加到新列表中
                }
            }
            list.forEach { oldMember ->
                val micMember = newMembers?.filter { it.id == oldMember.id }?.getOrNull(0)
                val handle: (MICMember?) -> Unit = { member ->
                    if (member == null || member.micStatus == 6) {
                        oldMember.resolveMicMemberName(conversationID) {
                            ToastUtil2.showToast(WwUtil.formatString(StringRes6.link_mic_refused_toast, it), 1)
                        }
                        approveListener?.onRefuse(oldMember)
                    }
                }
                // Both branches call handle, with null when the member is no longer listed, and
                // the lambda treats that the same as status 6.
                if (micMember != null) {
                    handle(micMember)
                }else{
                    handle(null)
                }
            }
        }
    }
    /**
     * For each old member with status 5 that is missing from the new array or now has status 6,
     * shows a toast unless quiet mode is on, then clears the stored user id if it belongs to that
     * member.
     */
    private fun checkOffMic(
        oldMembers: Array<MICMember>?,
        newMembers: Array<MICMember>?,
        conversationID: Long
    ) {
        oldMembers?.run {
            val list = ArrayList<MICMember>()
            for (member in this) {
                if (member.micStatus == 5) {
                    list.add(member)
                }
            }
            list.forEach { member ->
                val micMember = newMembers?.filter { it.id == member.id }?.getOrNull(0)
                val handle: (MICMember?) -> Unit = {
                    if (it == null || it.micStatus == 6) {
                        if (!FeatureSwitch2.isQuietMode(true)) {
                            // No toast is shown when the member is the stored link-mic user; it is
                            // shown when no user is stored or the stored user is someone else.
                            if (getLinkMicUserId() == 0L || member.id != getLinkMicUserId()) {
                                member.resolveMicMemberName(conversationID) {
                                    ToastUtil2.showToast(WwUtil.formatString(StringRes6.link_mic_off_toast, it), 1)
                                }
                            }
                        }
                        // Whenever the status is 5 → gone/6, the stored user id is reset to 0
                        // only when this member is that user.
                        removeMicMember(member.id)
                    }
                }
                if (micMember != null) {
                    handle(micMember)
                }else{
                    handle(null)
                }
            }
        }
    }


    /**
     * Every new member with status 3 or 4 goes to onApprove on each call, whatever its old status,
     * so a member keeping that status is reported again on each check.
     */
    private fun notifyApproveMembers(newMembers: Array<MICMember>?) {

        newMembers?.run {
            val list = ArrayList<MICMember>()
            for (member in this) {
                if (member.micStatus == 4 || member.micStatus == 3) {
                    list.add(member)
                }
            }
            list.forEach {
                    approveListener?.onApprove(it)
                }
            }

    }
    /**
     * Runs the refusal check, then the off-mic check, then the approve notices, so listener calls
     * arrive in that order for one update.
     */
    fun checkMicStatus(
        oldMembers: Array<MICMember>?,
        newMembers: Array<MICMember>?,
        conversationID: Long
    ) {
            checkConnectTimeoutOrRefuse(oldMembers, newMembers, conversationID)
            checkOffMic(oldMembers, newMembers, conversationID)
            notifyApproveMembers(newMembers)
    }

    fun setApproveClickListener(approveClickListener: ApproveClickListener) {
        approveListener = approveClickListener
    }

    interface ApproveClickListener {
        fun onApprove(micMember: MICMember)
        fun onRefuse(micMember: MICMember)

    }


    /**
     * Picker callback: returns true when a confirmation dialog was shown for the first checked
     * watcher, and false otherwise so the picker handles the selection itself.
     */
    private inner class SelectListCallback(private val livingId: Long) : CloudLiveAudienceSelectListFragment.AudienceSelectCallback() {
        override fun onWatcherSelected(
            chooseActivity: Activity,
            hasChecked: Boolean,
            checkedWatchers: Array<Watcher>?,
            displayName: String
        ): Boolean {
            // Goes ahead only when hasChecked is false and at least one watcher was chosen; only
            // the first one is invited.
            if (!hasChecked && WwUtil.sizeOf(checkedWatchers) > 0 && checkedWatchers != null) {
                    checkedWatchers.firstOrNull() ?.let { watcher ->
                        //                确认对话框
                            BaseDialogUtil.showConfirmDialog(
                                chooseActivity,
                                WwUtil.formatString(StringRes6.link_mic_invite_confirm, displayName),
                                null,
                                WwUtil.getString(StringRes6.confirm) ,
                                WwUtil.getString(StringRes6.cancel)
                            ) { _, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // The request is built and sent only after the positive
                                    // button, carrying the living id and the watcher's vid.
                                    val req = ControlMICReq()
                                    req.livingId = livingId
                                    req.vid = watcher.vid
                                    GroupLiveService.getGroupLiveService().ControlMIC(req, ControlMicCallback(req))
                                }
                            }
                        return true
                    }
            }
            return false
        }


        private inner class ControlMicCallback(private val req: ControlMICReq) :
            GroupLiveService.IControlMICRspCallback {
            override fun onResult(
                i: Int,
                i1: Int,
                s: String?,
                rsp: ControlMICRsp
            ) {
                Logger3.log("LinkMicWindow", "ControlMIC->onResult: 邀请连麦。", i, i1, s, req)
                // Both result codes must be zero to count as success; any other result shows the
                // message text, or an empty string when it is null.
                if (i == 0 && i1 == 0) {
                    val micStatus = rsp.micStatus

                } else {
                    ToastUtil2.showMessage(s ?: "")
                }
            }


        }

    }



}
