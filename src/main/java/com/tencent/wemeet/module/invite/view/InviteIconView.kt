/*
 * A toolbar invite button bound to a view model. Clicks are sent to the view model, and view-model
 * properties update the button text and open the private-invite action sheet, the info fragment or
 * the sharing sheet. A view-model call shows a tips bubble. While attached to a window, the view
 * listens on EventBus, so a sticky share event also opens the sharing sheet. The sharingSheet
 * field is shared between onShowShareView and onScreenOrientationChange, which rebuilds a showing
 * sheet for the new orientation.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.invite.MraInviteInfoFragment
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.event.ShowInviteTipsEvent
import com.tencent.wemeet.sdk.event.ShowShareActionSheetEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingState
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.InviteIconViewBinding
import unnamed.InviteIdRes
import unnamed.InviteStringRes
import unnamed.ModuleViewInflater

@WemeetModule(name = "invite")
class InviteIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle),
    MVVMStatefulView {
    /**
     * A new metadata object is built on each read.
     */
    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(581342529)

    /**
     * Declared before the init block, so the inflated children, including the record ViewStub,
     * exist by the time init runs.
     */
    private val binding = InviteIconViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // 按类名将录制按钮加载到 ViewStub 中
        val record = findViewById<ViewStub>(InviteIdRes.vs_record_main_button)
        // The record button is named by a class-name string rather than a type reference.
        ModuleViewInflater.inflate(
            context,
            record,
            "com.tencent.wemeet.module.record.view.RecordMainButtonView",
        )
    }

    /**
     * One listener instance serves every sharing sheet, including the ones rebuilt on rotation.
     */
    private val sharingSheetListener = HideInviteTipsListener()
    /**
     * Null until onShowShareView first runs; it holds the most recently created sharing sheet.
     */
    private var sharingSheet: MeetingSharingActionSheet? = null

    /**
     * 设置点击事件
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Throttled, so rapid repeated taps on the whole layout do not each reach the view model.
        setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "selectUsers", null, "unknown_file", "unknown_method", 0)
            getViewModel().handle(389071293)
        }
    }

    /**
     * 邀请按钮变化通知，目前不做处理
     */
    @VMProperty(name = 180083101)
    fun onInviteButtonChanged(data: Variant) {
    }

    /**
     * 无状态UI数据通知，更新邀请按钮文本
     */
    @VMProperty(name = 420222769)
    fun onStatelessUiData(data: Variant.Map) {
        if (data.has("invite_button_text")) {
            binding.inviteButton.text = data.getString("invite_button_text")
        }
    }

    /**
     * 私密邀请通知。
     * 如果有子菜单，弹出菜单；否则直接按会议信息设置活动 ID
     */
    @VMProperty(name = 184689533)
    fun onPrivateInvite(data: Variant.Map) {
        // The button handlers and the direct path pass on dataMap, taken from copy(), instead of
        // data itself.
        val dataMap = data.copy()
        if (data.getBoolean("has_sub_menu")) {
            // The sheet belongs to the nearest MVVM ancestor; when none is found, every
            // actionSheet call below does nothing.
            val actionSheet = ActionSheetHolder.get(findMvvmParent(this))
            actionSheet?.addButton(data.getString("invite_button_wechat_text"), InviteIdRes.inMeetingActionSheetWeChat) { _, _, _ ->
                val view = findActivityIdView()
                view?.setActivityIdByMeetingCode(dataMap)
            }
            actionSheet?.addButton(data.getString("invite_button_dial_text"), InviteIdRes.inMeetingActionSheetVoip) { _, _, _ ->
                val voipSheet = MeetingSharingActionSheet(findMvvmParent(this))
                voipSheet.apply {
                    setActionSheetTitle(this@InviteIconView.context.getString(InviteStringRes.settings_in_meeting_invite_menu_dial_in))
                }.showDialIn()
            }

            // Registered after the buttons are added, so that a button click closes the sheet.
            actionSheet?.setOnButtonClickListener { _, _, _ -> actionSheet?.dismiss() }
            actionSheet?.addCancelButton(InviteStringRes.common_cancel)
            actionSheet?.showAnimated()
        } else {
            // Without a sub-menu, the activity id is set at once, with no sheet.
            val view = findActivityIdView()
            view.setActivityIdByMeetingCode(dataMap)
        }
    }

    /**
     * 显示invite对应的mra页面
     */
    @VMProperty(name = 638765837)
    fun onShowInviteMraView() {
        // Nothing is shown unless the context implements BaseBottomSheetFragment.Host.
        val host = context as? BaseBottomSheetFragment.Host
        host?.let {
            MraInviteInfoFragment.show(it)
        }
    }

    /**
     * 显示会议分享sheet
     */
    @VMProperty(name = 490203542)
    fun onShowShareView() {
        // Missing resources or configuration count as portrait.
        val isLandscape = resources?.configuration?.run {
            orientation == Configuration.ORIENTATION_LANDSCAPE
        } ?: false
        val mvvmParent = findMvvmParent(this)
        // Each call replaces the stored reference with a new sheet; the previous sheet is not
        // dismissed here.
        sharingSheet = MeetingSharingActionSheet(mvvmParent, landscape = isLandscape).apply {
            setOnSheetItemClickListener(sharingSheetListener)
            prepare(this@InviteIconView.context)
            setActionSheetTitle(this@InviteIconView.context.getString(InviteStringRes.action_sheet_continue_sharing))
            show()
        }
    }

    /**
     * 自带一个eventBus事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onShareActionSheet(event: ShowShareActionSheetEvent) {
        // Because the subscription is sticky, an event posted before this view registered is
        // delivered on registration.
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null, "unknown_file", "unknown_method", 0)
        onShowShareView()
    }

    @VMCall(name = 848300077)
    fun showBalloonTips(params: Variant.Map): Boolean {
        // When the helper's state check fails, no bubble is shown and false is returned.
        if (!ToolBarTipsHelper.checkState(this, params)) {
            return false
        }
        // 菜单栏tips的特殊处理
        if (ToolBarTipsHelper.isInMoreList(this)) {
            // Inside the more-list, the bubble shows only when force_show is present and true; a
            // missing key counts as false.
            if (!params.has("force_show") || !params.getBoolean("force_show")) {
                return false
            }
        }
        val view = this
        ToolBarTipsHelper.apply {
            setupArrowTipsBubble(
                createArrowTipsBubbleToolbar(
                    params,
                    {
                        // Both callbacks notify the view model only while it is still attached;
                        // the second one also dismisses the popups.
                        if (view.isViewModelAttached) {
                            view.getViewModel().handle(861006687)
                        }
                    },
                    {
                        if (view.isViewModelAttached) {
                            view.getViewModel().handle(861006687)
                        }
                        dismissPopupWindows()
                    },
                ),
                view,
            )
            // The popup is shown only after the panel appears.
            showPopupWindowsAfterPanelShown(context)
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The guard prevents registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 屏幕方向切换
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration counts as portrait.
        val land = newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE
        onScreenOrientationChange(land)
    }

    /**
     * 处理屏幕方向切换
     * 如果sheet正在显示，先关闭，再以对应方向打开。。。
     */
    fun onScreenOrientationChange(land: Boolean) {
        // Before any sharing sheet has been shown, rotation does nothing.
        if (this.sharingSheet == null) {
            return
        }
        // Only a showing sheet is rebuilt. Rotating to landscape while it is open dismisses it and
        // reopens a new one with landscape=true; a closed sheet stays closed.
        if (sharingSheet?.isShowing!!) {
            sharingSheet?.dismiss()
            sharingSheet = MeetingSharingActionSheet(findMvvmParent(this), landscape = land).apply {
                setOnSheetItemClickListener(sharingSheetListener)
                prepare(this@InviteIconView.context)
                setActionSheetTitle(this@InviteIconView.context.getString(InviteStringRes.action_sheet_continue_sharing))
                show()
            }
        }
    }

    /**
     * 分享面板项被点击后，始终隐藏邀请提示
     */
    class HideInviteTipsListener : MeetingSharingActionSheet.OnSheetItemClickListener {

        override fun onSheetItemClicked(i: Int) {
            // Sets the process-wide flag first, then posts the event with false so that
            // subscribers hide the tips.
            InMeetingState.alwaysHideInvite = true
            EventBus.getDefault().post(ShowInviteTipsEvent(false))
        }
    }

    /**
     * Searches the whole activity for the id, not just this view's children.
     */
    private fun findActivityIdView() = getActivity().findViewById<WeChatMiniProgramActivityIdView>(InviteIdRes.activityIdView)

    /**
     * 向上查找最近的 MVVMView 父视图
     */
    private fun findMvvmParent(view: View): MVVMView<*> =
        if (view.parent is MVVMView<*>) {
            view.parent as MVVMView<*>
        } else {
            findMvvmParent(view.parent as View)
        }
}
