/*
 * Gathers, in one singleton, the entry points other modules use to create, join and open meeting
 * screens, and routes each one through the meeting service object, permission prompts and
 * coroutine blocks. A group meeting starts at startMeetingFromGroupConversation and passes a
 * phone-state permission step. It then reaches startMeetingForGroupConversation, where a
 * microphone or overlay dialog may come first, and ends in
 * startMeetingForGroupConversationInternal. Joining goes through enterMeeting or
 * enterMeetingWithWeworkParam, which prepare the SDK and hand a callback the rest, while
 * internalEnterMeeting holds the availability, spam, exceed and exclusivity gates.
 * checkMeetingExclusive is the shared gate most start paths call first, returning true to stop
 * them, and doInviteTopActivity must set the invite fields before onInviteMembersResult reads and
 * resets them.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.api.TencentMeetingProfileParam
import com.tencent.wework.meeting.tencent_meeting.model.ServiceException
import com.tencent.wework.permissionutil.IPermission
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam
import org.jdeferred.impl.DeferredObject
import unnamed.BaseDialogUtil
import unnamed.EnterMeetingDialogCallback
import unnamed.Logger3
import unnamed.MeetingAdvancedLimitParam
import unnamed.PendingCallbackHolder
import unnamed.PermissionHelper
import unnamed.StringRes12
import unnamed.TopActivityFinder
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.os.Build
import android.os.Bundle
import android.util.LongSparseArray
import androidx.annotation.RequiresApi
import com.tencent.wework.common.list.CommonDataListFragment
import unnamed.EnterpriseProvider
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.CreateExtInfo
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.CreateTxhyMeetingReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.SelectedItem
import com.tencent.wework.launch.api.ILaunch
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.wework.meeting.tencent_meeting.viewmodel.MeetingProfileOldViewModel
import com.tencent.wework.meeting.tencent_meeting.viewmodel.MeetingProfileViewModel
import com.tencent.wework.meeting.tencent_meeting.vm.MeetingInfoDetailViewModelV2
import com.tencent.wework.msg.api.IMsg
import com.tencent.wework.setting.api.ISetting
import com.tencent.wework.statistics.SS
import com.tencent.wework.tencent_meeting.api.ITencentMeeting
import com.tencent.wework.tencent_meeting.api.ITencentMeeting.LaunchActivity
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User
import org.jdeferred.Promise
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.MeetingServices
import unnamed.ConfigFactory
import unnamed.ConversationManager2
import unnamed.DrawableRes12
import unnamed.EnterMeetingParam
import unnamed.FastMeetingLauncher
import unnamed.Logger
import unnamed.MeetingCallback
import unnamed.MeetingMemberSelector
import unnamed.MeetingScheduleParams
import unnamed.MeetingStartParam
import unnamed.ProgressDelegate
import unnamed.ToastUtil
import unnamed.toUnsignedStringOrFallback
import com.tencent.wework.meeting.tencent_meeting.util.OverlayPermissionCallback as QuickMeetingPermissionCallback
import com.tencent.wework.meeting.tencent_meeting.util.PermissionDialogClickListener as MicPermissionDialogListener
import com.tencent.wework.meeting.tencent_meeting.util.PromiseBundleCallback as TmSdkInfoCallback

/**
 * A Kotlin object, so its var fields are one process-wide copy shared by every caller; the invite
 * fields are plain vars with no locking, while enterMeetingFlag is atomic.
 */
public object TencentMeetingPluginApi {

    // ---------------------------------------------------------------------------
    // Inner Class: ActivityPhoneStateDoneCallback
    // Implements EnterMeetingDialogCallback; on Android 12+ asks for READ_PHONE_STATE first
    // ---------------------------------------------------------------------------
    private class ActivityPhoneStateDoneCallback(
        private val activity: Activity
    ) : EnterMeetingDialogCallback {
        override fun onDone() {
            // The prompt is asked only when the device runs API 31 or higher and the app also
            // targets 31 or higher; if either is lower, the quick meeting starts at once.
            if (android.os.Build.VERSION.SDK_INT >= 31 &&
                WwUtil.getTargetSdkVersion(WwUtil.packageName) >= 31) {
                IPermission.get().checkPermission(
                    WwUtil.appContext,
                    object : PermissionHelper.PermissionCallback() {
                        // The grant result is ignored, so the quick meeting starts after the
                        // answer whether or not READ_PHONE_STATE was granted.
                        override fun call(granted: Boolean) {
                            handlePhoneStateGranted(activity)
                        }
                    },
                    "android.permission.READ_PHONE_STATE"
                )
            } else {
                handlePhoneStateGranted(activity)
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Inner Class: MeetingStartOnDoneCallback
    // Implements EnterMeetingDialogCallback; on Android 12+ asks for READ_PHONE_STATE first
    // ---------------------------------------------------------------------------
    private class MeetingStartOnDoneCallback(
        private val context: Context,
        private val convId: Long,
        private val holder: PendingCallbackHolder?
    ) : EnterMeetingDialogCallback {
        override fun onDone() {
            // Same API 31 device and target test as the quick-meeting callback; below it, the
            // group meeting start runs directly with the held context, conversation and holder.
            if (android.os.Build.VERSION.SDK_INT >= 31 &&
                WwUtil.getTargetSdkVersion(WwUtil.packageName) >= 31) {
                IPermission.get().checkPermission(
                    WwUtil.appContext,
                    object : PermissionHelper.PermissionCallback() {
                        // granted is not read; the group start proceeds after any answer, and
                        // startMeetingForGroupConversation still runs its own exclusivity and
                        // microphone checks.
                        override fun call(granted: Boolean) {
                            startMeetingForGroupConversation(context, convId, holder)
                        }
                    },
                    "android.permission.READ_PHONE_STATE"
                )
            } else {
                startMeetingForGroupConversation(context, convId, holder)
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Inner Class: MeetingStartPermissionCallback
    // Implements PermissionCallback; starts the meeting whatever the result
    // ---------------------------------------------------------------------------
    private class MeetingStartPermissionCallback(
        private val context: Context,
        private val convId: Long,
        private val holder: PendingCallbackHolder?
    ) : PermissionHelper.PermissionCallback() {
        /**
         * Used by startMeetingFromGroupConversation when no SDK preparation is needed; like the
         * dialog callback, it continues to startMeetingForGroupConversation on any answer.
         */
        override fun call(granted: Boolean) {
            startMeetingForGroupConversation(context, convId, holder)
        }
    }

    // ---------------------------------------------------------------------------
    // Inner Class: ProfileIntentSetter1
    // Implements (Intent) -> Unit for obtainNewMeetingProfileView
    // Sets "meeting_profile_param" extra on the Intent
    // ---------------------------------------------------------------------------
    private class ProfileIntentSetter1(
        private val profileParam: TencentMeetingProfileParam
    ) : (Intent) -> Unit {
        /**
         * The parameter object is stored under the key meeting_profile_param; putExtra accepts it
         * only because TencentMeetingProfileParam is a type an Intent extra can hold.
         */
        override fun invoke(intent: Intent) {
            intent.putExtra("meeting_profile_param", profileParam)
        }
    }

    // ---------------------------------------------------------------------------
    // Inner Class: ProfileIntentSetter2
    // Implements (Intent) -> Unit for obtainNewMeetingProfileView
    // Sets "meeting_profile_param" extra on the Intent
    // ---------------------------------------------------------------------------
    private class ProfileIntentSetter2(
        private val profileParam: TencentMeetingProfileParam
    ) : (Intent) -> Unit {
        /**
         * Identical to ProfileIntentSetter1.invoke: same key, same value.
         */
        override fun invoke(intent: Intent) {
            intent.putExtra("meeting_profile_param", profileParam)
        }
    }

    // ---------------------------------------------------------------------------
    // Inner Class: OverlayPermissionDialogListener
    // Implements DialogInterface.OnClickListener for requestWindowOverlayPerm
    // ---------------------------------------------------------------------------
    private class OverlayPermissionDialogListener(
        private val context: Context,
        private val meetingId: Long,
        private val holder: PendingCallbackHolder?
    ) : DialogInterface.OnClickListener {

        /**
         * Every button other than the positive one skips the settings page and starts the meeting
         * right away, so declining the prompt never blocks the start.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Open the system overlay permission page and re-check when it returns
                val intent = Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:${WwUtil.packageName}")
                )
                // ActivityNavigator delivers the settings page's result to the callback below;
                // context must be an Activity, since onResult casts it.
                ActivityNavigator.FOR(context)
                    .startActivityForResult(intent, object : ActivityNavigator.ActivityResultCallback {
                        // resultCode is only logged; the outcome is decided by re-reading
                        // hasWindowOverlayPerm, and both branches end in
                        // startMeetingForGroupConversationInternal, so the meeting starts either
                        // way, the denied branch only logging first.
                        override fun onResult(resultCode: Int, data: Intent?) {
                            Logger3.info("TencentMeetingHelper", "requestWindowOverlayPerm", "onActivityResult", resultCode)
                            if (IPermission.get().hasWindowOverlayPerm(context as Activity)) {
                                continueStartMeetingAfterOverlay(context, meetingId, holder)
                            } else {
                                startMeetingWithOverlayDenied(context, meetingId, holder)
                            }
                        }
                    })
            } else {
                continueStartMeetingAfterOverlay(context, meetingId, holder)
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Inner Class: BluetoothPermissionCallback
    // Implements PermissionCallback for requestBluetoothPermission
    // ---------------------------------------------------------------------------
    private class BluetoothPermissionCallback(
        private val callback: () -> Unit
    ) : PermissionHelper.PermissionCallback() {
        /**
         * Logs the grant result and then runs the caller's block unconditionally, so
         * requestBluetoothPermission's block runs after any answer, granted or denied.
         */
        override fun call(granted: Boolean) {
            Logger3.info("TencentMeetingHelper", "requestBluetoothPermission AlwaysCallback", granted)
            callback()
        }
    }

    // ---------------------------------------------------------------------------
    // meetingAdvancedFuncJoinCheck
    // Delegates to MeetingAdvancedFuncCheckManager.isMeetingJoinAllowed(param)
    // ---------------------------------------------------------------------------
    fun meetingAdvancedFuncJoinCheck(param: MeetingAdvancedLimitParam) {
        // A new MainScope is created per call and not kept, so the launched check runs on the main
        // dispatcher apart from the caller, who gets no result, cannot cancel it, and sees this
        // return before the check completes.
        MainScope().launch(block = MeetingAdvancedFuncJoinCheckBlock(param))
    }

    // ---------------------------------------------------------------------------
    // quickMeeting
    // Runs the meeting exclusive check and shows service errors in a dialog
    // ---------------------------------------------------------------------------
    public suspend fun quickMeeting() {
        // checkMeetingExclusive returning true means another meeting state blocks the start and it
        // has already shown its own dialog or cleared progress, so nothing more happens here.
        try {
            if (checkMeetingExclusive(null, 0L)) return
            Logger3.info("TencentMeetingHelper", "quickMeeting")
        } catch (ex: Exception) {
            Logger3.error("TencentMeetingHelper", "quickMeeting", "Request Fail", ex)
            // Only a ServiceException with a non-blank message can show a dialog, and only for the
            // two error codes tested below; every other failure is just logged.
            if (ex is ServiceException) {
                val errorMsg = ex.errorMsg
                if (errorMsg.isNullOrBlank()) return
                if (ex.errorCode == -66000036 || ex.errorCode == -66000037) {
                    // The dialog is anchored on the top activity because this suspend function has
                    // no context of its own.
                    BaseDialogUtil.showSimpleMessageDialog(
                        TopActivityFinder.getTopActivity(),
                        errorMsg,
                        null,
                        getStringRes(StringRes12.dialogConfirm),
                        ""
                    )
                }
            }
        }
    }

    // ---------------------------------------------------------------------------
    // startMeetingByVid
    // Accepts memberIDs, extInfo, context, convId parameters
    // ---------------------------------------------------------------------------
    public suspend fun startMeetingByVid(
        memberIDs: ArrayList<Number>?,
        extInfo: TencentMeetingProtocol.CreateExtInfo,
        context: Context,
        convId: Long
    ) {
        try {
            // Same exclusivity gate as the other start paths; returning here means no create
            // request is sent.
            if (checkMeetingExclusive(null, 0L)) return
            val selectedItems = ArrayList<TencentMeetingProtocol.SelectedItem>()
            // A null list yields an empty selection; each Number is narrowed with toLong, so a
            // fractional value loses its fraction, e.g. 101 and 102 become two items with vid 101
            // and 102.
            memberIDs?.forEach { item ->
                selectedItems.add(TencentMeetingProtocol.SelectedItem().apply {
                    vid = item.toLong()
                })
            }

            // Suspends until the create request's callbacks resume it; both conversation id
            // arguments are 0 on this path, and any failure arrives as an exception in the catch
            // block below.
            val enterParam: TencentMeetingParam = createMeeting(
                selectedItems,
                0L,
                0L,
                extInfo
            )
            Logger3.info("TencentMeetingHelper", "enterMeeting", enterParam.meetingCode, enterParam.meetingId)
            // enterMeeting is called with its default delay and no listener, so the newly created
            // meeting is joined through the same SDK preparation as any other entry.
            enterMeeting(context, enterParam)
        } catch (ex: Exception) {
            Logger3.error("TencentMeetingHelper", "startMeeting", "Request Fail", ex)
            if (ex is ServiceException) {
                // Only this code with a non-blank message shows the message dialog, here on the
                // caller's context rather than the top activity.
                if (ex.errorCode == -66000036) {
                    val errorMsg = ex.errorMsg
                    if (!errorMsg.isNullOrBlank()) {
                        BaseDialogUtil.showSimpleMessageDialog(
                            context,
                            errorMsg,
                            null,
                            getStringRes(StringRes12.dialogConfirm),
                            ""
                        )
                    }
                } else if (ex.errorCode == -80135000) {
                    // For this code the failure goes to the advanced-function check with type 1
                    // and the quick-meeting-from-conversation scene instead of a message dialog.
                    val checkParam = MeetingAdvancedLimitParam()
                    checkParam.context = context
                    checkParam.type = 1
                    checkParam.scene = MeetingAdvancedFuncCheckManager.FromScene.QUICK_MEETING_CONVERSATION.scene
                    MeetingAdvancedFuncCheckManager.isMeetingJoinAllowed(checkParam)
                }
            }
        }
    }


    /**
     * Set only by doInviteTopActivity and cleared by onInviteMembersResult, so a result that
     * arrives without a preceding doInviteTopActivity call shows no limit toast.
     */
    private var pendingInviteFlag = false

    /**
     * Members already counted when the invite started; added to the newly selected count to test
     * the limit.
     */
    private var inviteMemberCount = 0

    /**
     * Cleared here whenever internalEnterMeeting refuses an entry for a disabled meeting service
     * or a blocking meeting state; internal so other classes of the module can read and set it.
     */
    internal val enterMeetingFlag = AtomicBoolean(false)

    /**
     * 【场景】沉浸式邀请
     */
    fun onInviteMembersResult(selectedUsers: LongSparseArray<User>?) {
        // Worked example: doInviteTopActivity(2) then 4 selected users gives 6, which meets the
        // limit and shows the tip; 3 selected gives 5 and shows nothing. A null selection counts
        // as 0.
        if (pendingInviteFlag) {
            val newInvitations = ((selectedUsers?.size() ?: 0) + inviteMemberCount)
            if (newInvitations >= 6) {
                ToastUtil.show(WwUtil.getString(StringRes12.invite_member_limit_tip))
            }
        }
        // Both fields are reset on every result, pending or not, so each doInviteTopActivity call
        // is matched by at most one limit check.
        pendingInviteFlag = false
        inviteMemberCount = 0
    }

    /**
     * Turns the service's callback-style query into a jdeferred Promise: the deferred is handed to
     * the callback wrapper, which is what settles it, and the same object is returned, so handlers
     * attached by callers may run after this returns.
     */
    fun getTmSdkInfo(): Promise<Bundle, Exception, Void> {
        val deferred = DeferredObject<Bundle, Exception, Void>()
        MeetingServices.tencentMeeting.getTmSdkInfo(TmSdkInfoCallback(deferred))
        return deferred
    }

    /**
     * Both version getters pass the service's value through unchanged, with no caching.
     */
    fun getBuildId(): String {
        return MeetingServices.tencentMeeting.buildID
    }

    fun getTmsdkVersion(): String {
        return MeetingServices.tencentMeeting.getTMSDKVersion()
    }

    /**
     * 【场景】工作台 首页
     */
    fun startMeetingProfileView() {
        // The show_advanced_func option chooses between the newer and older profile view models;
        // no parameter is passed to either.
        if (ISetting.get().getConfigOptionBooleanValue("show_advanced_func")) {
            CommonDataListFragment.start(WwUtil.APPLICATION_CONTEXT, MeetingProfileViewModel::class.java)
        } else {
            CommonDataListFragment.start(WwUtil.APPLICATION_CONTEXT, MeetingProfileOldViewModel::class.java)
        }
    }

    // ------------- 10、 腾讯会议视图 部分 -------------

    /**
     * 【场景】 工作台 ｜ 搜索会议
     */
    fun startNewProfileView(profileParam: TencentMeetingProfileParam) {
        // Reads the flag through getSaasConfigOptionBooleanValue, whereas startMeetingProfileView
        // and obtainNewMeetingProfileView use getConfigOptionBooleanValue.
        val showTmsdkMeetingProfile = ISetting.get().getSaasConfigOptionBooleanValue("show_advanced_func")
        Logger.log("TencentMeetingHelper","startNewProfileView", showTmsdkMeetingProfile)
        if (showTmsdkMeetingProfile) {
            // The callback's setup receives the created view model and injects profileParam; a
            // null view model is skipped by the safe call, leaving the page without a parameter.
            CommonDataListFragment.start(WwUtil.APPLICATION_CONTEXT, MeetingProfileViewModel::class.java, object : CommonDataListFragment.Callback<MeetingProfileViewModel>() {
                override fun setup(viewModel: MeetingProfileViewModel?, intent: Intent?) {
                    viewModel?.profileParam = profileParam
                }
            })
        } else {
            // The older view model takes the same parameter under the name param.
            CommonDataListFragment.start(WwUtil.APPLICATION_CONTEXT, MeetingProfileOldViewModel::class.java, object : CommonDataListFragment.Callback<MeetingProfileOldViewModel>() {
                override fun setup(viewModel: MeetingProfileOldViewModel?, intent: Intent?) {
                    viewModel?.param = profileParam
                }
            })
        }
    }

    /**
     * Builds the Intent for the same page choice instead of starting it, so the caller decides how
     * and when to launch, e.g. for a result.
     */
    fun obtainNewMeetingProfileView(activity: Activity, profileParam: TencentMeetingProfileParam) : Intent {
        val showTmsdkMeetingProfile = ISetting.get().getConfigOptionBooleanValue("show_advanced_func")
        Logger.log("TencentMeetingHelper","startNewProfileView", showTmsdkMeetingProfile)
        if (showTmsdkMeetingProfile) {
            return CommonDataListFragment.obtainIntent(activity, MeetingProfileViewModel::class.java, object : CommonDataListFragment.Callback<MeetingProfileViewModel>() {
                override fun setup(viewModel: MeetingProfileViewModel?, intent: Intent?) {
                    viewModel?.profileParam = profileParam
                }
            })
        } else {
            return CommonDataListFragment.obtainIntent(activity, MeetingProfileOldViewModel::class.java, object : CommonDataListFragment.Callback<MeetingProfileOldViewModel>() {
                override fun setup(viewModel: MeetingProfileOldViewModel?, intent: Intent?) {
                    viewModel?.param = profileParam
                }
            })
        }
    }

    fun startMeetingForGroupConversation(context: Context, conversationId: Long, pch: PendingCallbackHolder?) {
        // Exactly one of three things follows a passed exclusivity check: the microphone dialog,
        // the overlay permission prompt, or the direct start.
        if (checkMeetingExclusive(null, 0L)) {
            Logger.log("TencentMeetingHelper", "startMeetingForGroupConversation checkMeetingExclusive fail")
            return
        }
        // The microphone dialog is shown only when the permission is missing and the new meeting
        // mode is switched on; its listener receives the context, conversation and holder so the
        // start can go on from the dialog's buttons.
        if (!IPermission.get().hasMicPermission() && ILaunch.get().isNewMeetingModeGrayOpen()) {
            val title = WwUtil.getString(StringRes12.mic_permission_dialog_title)
            val content = WwUtil.getString(StringRes12.mic_permission_dialog_content)
            BaseDialogUtil.showDefaultDialog(context, title, content, 2, WwUtil.getString(StringRes12.mic_permission_dialog_first_button), WwUtil.getString(StringRes12.mic_permission_dialog_second_button), MicPermissionDialogListener(context, conversationId, pch))
        } else if (needWindowOverlayPermission(context, conversationId)) {
            // needWindowOverlayPermission was true, so the start passes through the overlay prompt
            // before the meeting runs.
            startMeetingWithPermissionCheck(context, conversationId, pch)
        } else {
            startMeetingForGroupConversationInternal(context, conversationId, pch)
        }
    }

    /**
     * 【场景】快速会议
     */
    private fun startQuickMeetingView(activity: Activity) {
        // The three status checks run in this order, and the first one that reports a problem ends
        // the start; each takes the entry name for its logs.
        if (StatusCheckUtil.checkMeetingSpam("startQuickMeetingView")) {
            return
        }
        if (StatusCheckUtil.checkMeetingExceed("startQuickMeetingView")) {
            return
        }
        if (StatusCheckUtil.checkMeetingNoPermission("startQuickMeetingView")) {
            return
        }
        // Uses getAppTargetSdkVersion here, whereas the other API 31 checks pass the package name
        // to getTargetSdkVersion; the permission answer then reaches
        // QuickMeetingPermissionCallback with the activity.
        if (Build.VERSION.SDK_INT >= 31 && WwUtil.getAppTargetSdkVersion() >= 31) {
            IPermission.get().checkPermission(WwUtil.APPLICATION_CONTEXT, QuickMeetingPermissionCallback(activity), Manifest.permission.READ_PHONE_STATE)
        } else {
            doStartQuickMeetingView(activity)
        }
    }

    fun isBluetoothEnabled(): Boolean {
        // getAdapter can return null on a device without Bluetooth, and the comparison with true
        // turns that into false instead of a null result.
        var bluetoothAdapter: BluetoothAdapter? = (WwUtil.APPLICATION_CONTEXT
                .getSystemService("bluetooth") as BluetoothManager).getAdapter()
        return bluetoothAdapter?.isEnabled() == true
    }

    internal fun getRemoteIdIfAllMembersSelected(conversationId: Long, selectedUsers: ArrayList<SelectedItem>?): Long {
        // Returns the conversation's remoteId only when the selection covers every member; 0 means
        // either not all were selected or the conversation could not be found.
        val members = ConversationManager2.getInstance().getConversationMemberList(conversationId)
        // An empty member list cannot be fully selected, so it returns 0 before selectedUsers is
        // touched.
        if (WwUtil.isCollectionEmpty(members)) {
            return 0L
        }
        // 如果成员数量和选中的人数不相等，说明没有全选
        if (members.size - 1 != selectedUsers!!.size) {
            Logger.log("TencentMeetingHelper", "isConvMemberAllSelected1")
            return 0L
        }
        // 如果成员数和选中的人所有人都一样，那么说明全选了
        val membersVids = ArrayList<Long>(members.size)
        for (member in members) {
            membersVids.add(member.uid)
        }
        val selectedVids = ArrayList<Long>(selectedUsers.size)
        for (user in selectedUsers) {
            selectedVids.add(user.vid)
        }
        // 需要加上自己才行
        selectedVids.add(IAccount.get().currentVid)
        // Each member vid must appear in the selection; contains is a linear scan, so this loop is
        // quadratic in group size.
        for (vid in membersVids) {
            if (!selectedVids.contains(vid)) {
                Logger.log("TencentMeetingHelper", "isConvMemberAllSelected2")
                return 0L
            }
        }
        Logger.log("TencentMeetingHelper", "isConvMemberAllSelected3")
        // A full selection still returns 0 when the conversation item is missing.
        val ci = ConversationManager2.getInstance().getConversationItem(conversationId)
        if (ci != null) {
            return ci.remoteId
        }
        return 0L
    }

    /** The group's members other than the viewer, as a group meeting's invite list. */
    internal fun loadInviteList(conversationId: Long): ArrayList<SelectedItem> {
        // Every member except the current user becomes one SelectedItem carrying only its vid; a
        // null member list yields an empty list.
        val items = ArrayList<SelectedItem>()
        val selfVid = IAccount.get().currentVid
        ConversationManager2.getInstance().getConversationMemberList(conversationId)?.forEach { member ->
            if (member.uid != selfVid) {
                items.add(SelectedItem().apply { vid = member.uid })
            }
        }
        return items
    }

    /** The meeting state for the start logs: in a meeting, entering one. */
    internal fun stateSummary(): String = "inMeeting=${isInMeeting()} entering=${enterMeetingFlag.get()}"

    /** The meeting modes switched on, for the start logs. */
    internal fun configSummary(): String =
        "tencentMeeting=${ISetting.get().tencentMeetingEnable()} local=${ISetting.get().localTencentMeetingEnable()}"

    /** True while in a meeting. */
    fun isInMeeting(): Boolean = MeetingServices.tencentMeeting.IsInMeeting()

    /**
     * True when either the service reports a meeting in progress or the message module reports a
     * meeting card still being sent; the message module is asked only when no meeting is in
     * progress.
     */
    fun isMeetingActiveOrCardSending(): Boolean {
        if (!MeetingServices.tencentMeeting.IsInMeeting()) {
            val msg: IMsg = IMsg.get()
            if (!msg.isTencentMeetingCardSendingStatus()) {
                return false
            }
        }
        return true
    }

    fun onAppEnterBackground() {
        MeetingServices.tencentMeeting.onMainApplicationEnterBackground()
    }

    /**
     * Returns the service's Int result unchanged.
     */
    fun reCallMember(memberId: Long): Int {
        return MeetingServices.tencentMeeting.reCallMember(memberId)
    }

    // ------------- 5、 普通入会部分-------------

    /**
     * 【会中】 加锁会议
     */
    fun isCurrentMeetingLocked(): Boolean {
        return MeetingServices.tencentMeeting.isMeetingLocked
    }

    /**
     * 【场景】会议中 |通用
     * @param isEndMeeting 为true怎会解散会议
     */
    fun leaveCurrentMeeting(isEndMeeting: Boolean) {
        MeetingServices.tencentMeeting.leaveMeeting(isEndMeeting)
    }

    /**
     * 蓝牙权限校验
     */
    fun requestBluetoothPermission(context: Context, block: Function0<Unit>) {
        // The three Bluetooth permissions are requested only when all of these hold: an API 31
        // device, an API 31 target, and Bluetooth switched on; otherwise no prompt is asked and
        // the block runs at once.
        if (android.os.Build.VERSION.SDK_INT >= 31
                && WwUtil.getTargetSdkVersion(WwUtil.packageName) >= 31
                && isBluetoothEnabled()) {
            Logger.log("TencentMeetingHelper", "requestBluetoothPermission")
            // BluetoothPermissionCallback runs block after any answer, so block runs exactly once
            // on either branch.
            IPermission.get().checkPermission(
                    context,
                    BluetoothPermissionCallback(block),
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE
            )
        } else {
            Logger.log("TencentMeetingHelper", "requestBluetoothPermission run")
            block.invoke()
        }
    }

    private fun needWindowOverlayPermission(context: Context, conversationId: Long): Boolean {
        // True only when all three hold: the new meeting mode is on, the overlay permission is
        // missing, and the ConfigFactory flag is not set; context must be an Activity because of
        // the cast.
        if (ILaunch.get().isNewMeetingModeGrayOpen() &&
            !IPermission.get().hasWindowOverlayPerm(context as Activity) &&
            !ConfigFactory.isGroupTencentMeetingOverlayPermission()) {
            return true
        } else {
            return false
        }
    }

    fun startMeetingWithPermissionCheck(context: Context, conversationId: Long, pch: PendingCallbackHolder?) {
        // The ConfigFactory flag that needWindowOverlayPermission tests is set before any prompt,
        // on both branches.
        ConfigFactory.setGroupTencentMeetingOverlayPermission()
        // Below API 23 (M) the overlay permission has no runtime prompt, so the meeting starts
        // directly; this branch also keeps the RequiresApi dialog method from running on older
        // devices.
        if (Build.VERSION.SDK_INT < 23) {
            startMeetingForGroupConversationInternal(context, conversationId, pch)
        } else {
            showRequestPermissionDialog(context, conversationId, pch)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun showRequestPermissionDialog(context: Context, conversationId: Long, pch: PendingCallbackHolder?) {
        val message = WwUtil.getString(StringRes12.overlay_permission_dialog_message)
        val drawable = WwUtil.getDrawable(DrawableRes12.overlay_permission_dialog_icon)
        val closeDetailContent = WwUtil.getString(StringRes12.overlay_permission_dialog_close_detail)
        val title = WwUtil.getString(StringRes12.overlay_permission_dialog_title)
        // The dialog's buttons reach OverlayPermissionDialogListener, which decides between
        // opening the overlay settings page and starting at once.
        BaseDialogUtil.showIconButtonDialog(context, null, message, null, drawable,
                5, closeDetailContent, title, false, OverlayPermissionDialogListener(context, conversationId, pch))
    }

    /**
     * 【场景】 会议列表
     */
    fun openHistoricalMeetingList() {
        // Launched with the application context and an empty Bundle, so the caller supplies no
        // activity.
        MeetingServices.tencentMeeting.launch(
            WwUtil.APPLICATION_CONTEXT,
            ITencentMeeting.LaunchActivity.HISTORICAL_MEETING_LIST,
            Bundle()
        )
    }

    /**
     * 【场景】 马上会议 ｜ 参加会议
     */
    fun startJoinMeetingView() {
        // Spam and exceed checks come before the exclusivity check, so their dialogs take
        // priority; the exclusivity gate gets an empty code and id 0 here.
        if (StatusCheckUtil.checkMeetingSpam("startJoinMeetingView")) {
            return
        }
        if (StatusCheckUtil.checkMeetingExceed("startJoinMeetingView")) {
            return
        }
        if (checkMeetingExclusive("", 0L)) {
            return
        }

        // Clears any enter-meeting callback left by an earlier entry before the join screen opens,
        // so a join from that screen reports to no stale callback.
        MeetingServices.tencentMeeting.setEnterMeetingCallback(null)
        MeetingServices.tencentMeeting.launch(
            WwUtil.APPLICATION_CONTEXT,
            ITencentMeeting.LaunchActivity.JOIN,
            Bundle()
        )
    }

    /**
     * 【用途】创建群聊会议
     */
    fun startMeetingFromParam(context: Context, param: MeetingStartParam) {
        // Unpacks vidList, createExtInfo and convId into startMeetingByVid, whose coroutine does
        // the actual work.
        startMeetingByVid(context, param.vidList, param.createExtInfo, param.convId)
    }

    /** The form IMeeting's implementation (MeetingApiImpl.startMeeting) calls. */
    fun startMeeting(context: Context, param: MeetingStartParam) = startMeetingFromParam(context, param)

    fun startMeetingByVid(context: Context, vids: ArrayList<Long>?, data: CreateExtInfo?, conversationId: Long) {
        // GlobalScope on the main dispatcher ties the start to no lifecycle, so it keeps running
        // after the calling screen closes; the caller returns before the meeting is created.
        GlobalScope.launch(Dispatchers.Main, block = StartMeetingByVidBlock(vids, data, context, conversationId))
    }

    /**
     * 【场景】 开启会议体验，调试功能
     */
    fun openDebugView() {
        MeetingServices.tencentMeeting.launch(
            WwUtil.APPLICATION_CONTEXT,
            ITencentMeeting.LaunchActivity.DEBUG,
            Bundle()
        )
    }

    /**
     * 创建会议：按选中的联系人请求创建，结果通过回调恢复协程
     */
    internal suspend fun createMeeting(items: ArrayList<SelectedItem>, convidCreatefrom: Long, convidPushatall: Long, extinfo: CreateExtInfo?) = suspendCoroutine<TencentMeetingParam> {
        // The empty param goes to CreateMeetingCallback together with the continuation, and the
        // coroutine resumes only from that callback, CgiErrorCallback, or the elvis branch below.
        val param = TencentMeetingParam()
        // The elvis branch runs whenever the let block yields null, that is with no service or
        // when CreateMeeting returns null, and both cases resume with IllegalStateException, which
        // callers such as startMeetingByVid catch.
        MeetingPluginService.getService()?.let { service ->
            val req = CreateTxhyMeetingReq()
            // The request carries the selected items as an array plus both conversation ids;
            // extinfo is set only when given, leaving the request default otherwise.
            req.selectItems = items.toTypedArray()
            req.convidCreatefrom = convidCreatefrom
            req.convidPushatall = convidPushatall
            if (extinfo != null) {
                req.extinfo = extinfo
            }
            service.CreateMeeting(req)
                ?.done(CreateMeetingCallback(param, it))
                ?.fail(CgiErrorCallback( it))
        } ?: it.resumeWithException(IllegalStateException("CreateMeeting unavailable"))
    }

    fun startMeetingDetailActivity(param: MeetingInfoDetailActivity_Param, callback: MeetingCallback?) {
        // Same GlobalScope main-dispatcher launch as startMeetingByVid; the block receives the
        // optional callback to report to.
        GlobalScope.launch(Dispatchers.Main, block = StartMeetingDetailActivityBlock(param, callback))
    }

    /**
     * 创建会议时选择参会成员
     */
    private suspend fun selectMembersForMeeting(activity: Context, conversationId: Long) =
        suspendCoroutine<ArrayList<SelectedItem>> {
            // Filled by SelectUsersCallback, which also holds the continuation and is what resumes
            // this function with the selection.
            val selectedItemList: ArrayList<SelectedItem> = ArrayList<SelectedItem>()
            // A non-Activity context is replaced by the top activity, since the member picker is
            // started from an Activity.
            val targetAct: Activity =
                if (activity is Activity) (activity as Activity) else WwUtil.getTopActivity()
            // The current user's vid is passed as the one-element long array argument.
            MeetingMemberSelector.startGroupMeetingMemberSelect(
                targetAct,
                conversationId,
                null,
                longArrayOf(IAccount.get().currentVid),
                SelectUsersCallback(selectedItemList, it)
            )
        }

    // internal: startMeetingDetailActivity (StartMeetingDetailActivity.kt) opens the legacy page through it
    internal fun launchMeetingDetail(param: MeetingInfoDetailActivity_Param) {
        // Builds the extras the detail screen reads: showMore is true only when fromWhere is 0,
        // and a null scheduleId becomes an empty string, so the extra is always present.
        MeetingServices.tencentMeeting.launch(
            WwUtil.APPLICATION_CONTEXT,
            LaunchActivity.MEETING_DETAIL,
            Bundle().apply {
                putLong("meeting_id", param.meetingId)
                putBoolean("showMore", param.fromWhere == 0)
                putString("schedule_id", param.scheduleId ?: "")
                putInt("source_type", param.sourceType)
            })
    }

    /**
     * 情景：对外暴露 创建会议的流程一 -> check 逻辑
     */
    fun startMeetingFromGroupConversation(context: Context, conversationId: Long, pch: PendingCallbackHolder?, callingUser: Boolean) {
        // A calling user goes through SDK preparation with dialog scene 2, and
        // MeetingStartOnDoneCallback then does the phone-state step; otherwise the phone-state
        // step happens here. Both paths end in startMeetingForGroupConversation.
        if (callingUser) {
            val param = TencentMeetingParam()
            param.dialogScene = 2
            TencentMeetingHelper.tryPrepareMeetingSdk(context, param, true, MeetingStartOnDoneCallback(context, conversationId, pch))
        } else {
            // Both the device and the app's target must be API 31 or higher to ask;
            // MeetingStartPermissionCallback ignores the answer.
            if (Build.VERSION.SDK_INT >= 31 && WwUtil.getTargetSdkVersion(WwUtil.packageName) >= 31) {
                IPermission.get().checkPermission(WwUtil.APPLICATION_CONTEXT, MeetingStartPermissionCallback(context, conversationId, pch), Manifest.permission.READ_PHONE_STATE)
            } else {
                startMeetingForGroupConversation(context, conversationId, pch)
            }
        }
    }

    /**
     * 【用途】工作台 | 群聊创建会议
     */
    /** After the overlay permission prompt (asked, or passed over): the group meeting starts. */
    private fun continueStartMeetingAfterOverlay(context: Context, conversationId: Long, pch: PendingCallbackHolder?) =
        startMeetingForGroupConversationInternal(context, conversationId, pch)

    /** The overlay permission was refused in the settings page: the meeting still starts, without its floating window. */
    private fun startMeetingWithOverlayDenied(context: Context, conversationId: Long, pch: PendingCallbackHolder?) {
        // The denial is only logged; the start then proceeds exactly as when the permission is
        // granted.
        Logger3.info("TencentMeetingHelper", "requestWindowOverlayPerm", "denied", conversationId)
        startMeetingForGroupConversationInternal(context, conversationId, pch)
    }

    /** After the phone-state prompt of the meeting dialog: the quick meeting starts (as QuickMeetingPermissionCallback does). */
    private fun handlePhoneStateGranted(activity: Activity) = startQuickMeetingInternal(activity)

    private fun startMeetingForGroupConversationInternal(activity: Context, conversationId: Long, pch: PendingCallbackHolder?) {
        // All group starts end here: the block runs on the main dispatcher under GlobalScope, so
        // it outlives the calling screen, and the caller returns before it runs.
        GlobalScope.launch(Dispatchers.Main, block = StartGroupConversationMeetingBlock(conversationId, activity, pch))
    }

    fun startMeetingForGroupConversationLocalHook(context: Context, conversationId: Long, pch: PendingCallbackHolder?, force: Boolean) {
        // A fresh MainScope per call, not stored, so the launched block cannot be cancelled from
        // here; force is passed to the block unchanged.
        MainScope().launch(block = StartGroupConversationMeetingLocalBlock(pch, context, conversationId, force))
    }

    // ------------- 3、 IOSP集成的小程序API部分-------------

    fun triggerOpenApiService() {
        // Delegates straight to MeetingOpenApiService with no status checks.
        MeetingOpenApiService.startTencentMeetingHome()
    }

    // ------------- 6、 会议二维码-------------

    /**
     * 【场景】预定会议 ｜ 会议详情 ｜ 会议分享
     */
    fun openMeetingQrCode(meetingId: Long) {
        MeetingServices.tencentMeeting.launch(
            WwUtil.APPLICATION_CONTEXT,
            LaunchActivity.MEETING_QR_CODE,
            Bundle().apply {
                // Only meeting_id is put in the extras.
                putLong("meeting_id", meetingId)
            })
    }

    // ------------- 7、我的云录制 ｜ 场景 入会页面-历史会议列表

    /**
     * 【场景】我的云录制 ｜ 入会页面-历史会议列表
     */
    fun openMyCloudRecord() {
        // Spam and exceed checks gate the screen, but checkMeetingExclusive does not; the launch
        // passes null extras where most launches here pass an empty Bundle.
        if (StatusCheckUtil.checkMeetingSpam("startMyCloudRecordView")) {
            return
        }
        if (StatusCheckUtil.checkMeetingExceed("startMyCloudRecordView")) {
            return
        }
        MeetingServices.tencentMeeting.launch(WwUtil.APPLICATION_CONTEXT, LaunchActivity.MY_CLOUD_RECORD, null)
    }

    // ------------- 模块内对外暴露功能部分 -------------

    /**
     * 会议详情页 埋点统计
     */
    internal fun startNewMeetingDetailView(activtyParam: MeetingInfoDetailActivity_Param) {
        // A statistics event is reported before the page opens, on every call.
        SS.report(79506198, "nmeeting_detail_view", 1)
        // The setup callback hands the whole activity parameter to initData of the created view
        // model; a null view model is skipped.
        CommonDataListFragment.start(WwUtil.APPLICATION_CONTEXT, MeetingInfoDetailViewModelV2::class.java, object : CommonDataListFragment.Callback<MeetingInfoDetailViewModelV2>() {
            override fun setup(viewModel: MeetingInfoDetailViewModelV2?, intent: Intent?) {
                viewModel?.initData(activtyParam)
            }
        })
    }

    /**
     *  【用途】 快速会议
     */
    fun showMeetingDialog(activity: Activity) {
        val param = TencentMeetingParam()
        // Dialog scene 1 is used for this entry; preparation uses the top activity, falling back
        // to the application context, while the passed activity is kept for the start that follows
        // through ActivityPhoneStateDoneCallback.
        param.dialogScene = 1L
        TencentMeetingHelper.tryPrepareMeetingSdk(WwUtil.getTopActivity() ?: WwUtil.APPLICATION_CONTEXT, param, true, ActivityPhoneStateDoneCallback(activity))
    }

    /**
     * 【用途】 开始预定会议
     */
    fun startMeetingScheduleForResult(activity: Activity): Promise<Void, CgiError, Void> {
        // Returns the provider's promise directly, so the caller observes the schedule screen's
        // outcome; the params carry only entrance 21.
        return EnterpriseProvider.get().startMeetingScheduleOrModifyActivityForResult(activity, MeetingScheduleParams().apply {
            entrance = 21
        })
    }

    /**
     *  【用途】 投屏设置
     */
    fun openScreenCastView() {
        // Spam and exceed checks only; like openSettingView, it does not call
        // checkMeetingExclusive.
        if (StatusCheckUtil.checkMeetingSpam("startScreenCastView")) {
            return
        }
        if (StatusCheckUtil.checkMeetingExceed("startScreenCastView")) {
            return
        }
        MeetingServices.tencentMeeting.launch(
            WwUtil.APPLICATION_CONTEXT,
            LaunchActivity.ROOMS_MEETING_SETTING,
            Bundle()
        )
    }

    /**
     * 【用途】 设置界面
     */
    fun openSettingView() {
        if (StatusCheckUtil.checkMeetingSpam("startSettingView")) {
            return
        }
        if (StatusCheckUtil.checkMeetingExceed("startSettingView")) {
            return
        }
        MeetingServices.tencentMeeting.launch(
            WwUtil.APPLICATION_CONTEXT,
            LaunchActivity.SCHEME_SETTING,
            Bundle()
        )
    }

    /**
     * 【用途】 检测会议互斥性
     */
    internal fun checkMeetingExclusive(meetingCode: String?, meetingId: Long): Boolean {
        // Returns false only when checkHasCreateRight reports FREE; any other status returns true
        // after its handling, so callers treat true as stop.
        val tips = StatusCheckUtil.checkHasCreateRight(true)
        if (StatusCheckUtil.FREE == tips) {
            return false
        }

        when (tips) {
            StatusCheckUtil.IN_CLOUD -> {
                // While in cloud: the fixed tip dialog, which also dismisses progress.
                showMeetingErrorDialog(WwUtil.getString(StringRes12.meeting_in_cloud_tip))
            }
            StatusCheckUtil.IN_VOIP -> {
                // In VoIP with a meeting in progress or a card sending, progress is dismissed and
                // the meeting info query follows with the given code and id; otherwise the VoIP
                // tip dialog is shown.
                if (isMeetingActiveOrCardSending()) {
                    ProgressDelegate.dismissProgress()
                    queryMeetingInfo(meetingCode, meetingId)
                } else {
                    showMeetingErrorDialog(WwUtil.getString(StringRes12.meeting_in_voip_tip))
                }
            }
            else -> {
                // Any other non-free status only dismisses progress, with no dialog, yet still
                // blocks.
                ProgressDelegate.dismissProgress()
            }
        }
        // Every blocking branch above ends with progress dismissed (the error dialog dismisses it
        // too), which lets internalEnterMeeting show progress before calling this.
        return true
    }

    /**
     * 【场景】 会中  TmeetingJoinAPI
     */
    fun switchCurrentMeetingToMinimized() {
        MeetingServices.tencentMeeting.switchCurrentMeeting2Minized()
    }

    /**
     * 【用途】 创建快速会议
     */
    private suspend fun showMeetingTitleDialog(conversaion: Conversation, progressDelay: Int) =
        suspendCoroutine<TencentMeetingParam> { sc ->
            FastMeetingLauncher.createFastMeeting(
                conversaion,
                WwUtil.getFormattedString(StringRes12.fast_meeting_title_format, IAccount.get().loginUserName),
                progressDelay,
                FastMeetingCreateCallback(sc)
            )
        }

    /**
     * 【用途】 同步当前的 设置项到SDK,避免 SDK 操作后设置项配置错位
     */
    fun syncLookAtMode() {
        // Head mode 1 maps to look-at 1 and every other value to 0, e.g. 2 becomes 0; the setting
        // is pushed to the service on each call.
        val lookAt = ISetting.get().getTencentHeadMode()
        val isFavorLookAt = lookAt == 1
        MeetingServices.tencentMeeting.setLookAt(if (isFavorLookAt) 1 else 0)
    }

    /**
     * Public pass-through to the private dialog helper.
     */
    fun showMeetingError(msg: String?) = showMeetingErrorDialog(msg)

    private fun showMeetingErrorDialog(msg: String?) {
        // A null message does nothing at all, not even dismissing progress.
        if (msg != null) {
            ProgressDelegate.dismissProgress()
            // The dialog cannot be cancelled and is placed on the top activity, whichever screen
            // called.
            BaseDialogUtil.showNonCancelableDialog(WwUtil.getTopActivity(),
                    null, msg, WwUtil.getString(StringRes12.meeting_error_dialog_button), null, null)
        }
    }

    fun doInviteTopActivity(memberCount: Int) {
        // Records the pending invite and its current member count before asking the service to
        // open the invite flow; onInviteMembersResult reads both and resets them.
        pendingInviteFlag = true
        inviteMemberCount = memberCount
        MeetingServices.tencentMeeting.doInviteMember()
    }

    private fun queryMeetingInfo(meetingCode: String?, meetingId: Long) {
        // A null meeting code becomes an empty string for the callback, while the id passes
        // through unchanged.
        MeetingServices.tencentMeeting.getTmSdkInfo(MeetingEnterInfoCallback(meetingCode ?: "", meetingId))
    }

    /** The quick meeting start that the phone-state permission answer leads to (OverlayPermissionCallback). */
    fun startQuickMeetingInternal(activity: Activity) = doStartQuickMeetingView(activity)

    fun doStartQuickMeetingView(activity: Activity) {
        // Runs after the phone-state step; an empty code and id 0 go to the exclusivity gate, and
        // a blocked start returns without launching the block.
        if (checkMeetingExclusive("", 0L)) {
            Logger.log("TencentMeetingHelper", "startQuickMeetingView checkMeetingExclusive fail")
            return
        }
        // The quick-meeting block runs in a fresh MainScope on the main dispatcher, and this
        // caller cannot cancel it.
        MainScope().launch(block = DoStartQuickMeetingViewBlock(activity))
    }

    fun enterMeetingFromParam(context: Context, param: EnterMeetingParam): Boolean {
        // Copies six meeting fields into a TencentMeetingParam and four presentation fields into
        // the wrapper; progressDelay becomes showLoading.
        return TencentMeetingPluginApi.enterMeetingWithWeworkParam(context, TencentMeetingParam().also {
            it.meetingCode = param.meetingCode
            it.meetingId = param.meetingId
            it.convID = param.convID
            it.fromScene = param.fromScene
            it.dialogScene = param.dialogScene
            it.ignoreShowDialog = param.ignoreShowDialog
        }, EnterMetingParamWrapper(param.progressDelay, param.show, param.listener, param.ignoreMeetingAdvanceFuncCheck))
    }

    /**
     * 1. 快速会议弹窗功能 { TmeetingJoinAPI  FastMeetingLauncher }
     * 2. 业务层使用
     */
    fun enterMeeting(
        context: Context,
        meetingParam: TencentMeetingParam,
        progressDelay: Long = 750L,
        show: Boolean = false,
        listener: DialogInterface.OnClickListener? = null) : Boolean {
        // The Boolean result is tryPrepareMeetingSdk's own; the entry continues in
        // JoinAfterCheckCallback with the delay, show flag and listener.
        Logger.log("TencentMeetingHelper","enterMeeting", meetingParam.meetingCode, meetingParam.meetingId.toUnsignedStringOrFallback())
        return TencentMeetingHelper.tryPrepareMeetingSdk(context, meetingParam, false,
                JoinAfterCheckCallback(context, meetingParam, progressDelay, show, listener))
    }

    /**
     * 1. 快速会议弹窗功能 { TmeetingJoinAPI  FastMeetingLauncher }
     * 2. 业务层使用
     */
    fun enterMeetingWithWeworkParam(context: Context, meetingParam: TencentMeetingParam, weworkParam: EnterMetingParamWrapper) : Boolean {
        Logger.log("TencentMeetingHelper","enterMeeting", meetingParam.meetingCode, meetingParam.meetingId.toUnsignedStringOrFallback())
        // Same as enterMeeting, but the options travel together in the wrapper, including
        // ignoreMeetingAdvanceFuncCheck, which enterMeeting has no parameter for.
        return TencentMeetingHelper.tryPrepareMeetingSdk(context, meetingParam, false, JoinWithParamCallback(context, meetingParam, weworkParam))
    }

    /**
     * 会议可用、未被拦截且无互斥会议时，在主线程发起入会
     */
    internal fun internalEnterMeeting(context: Context, param: TencentMeetingParam, weworkParam: EnterMetingParamWrapper): Boolean {
        Logger.log("TencentMeetingHelper", "internalEnterMeeting", param.meetingCode, param.meetingId.toUnsignedStringOrFallback())
        // Order matters: a disabled service stops before any dialog, the spam and exceed checks
        // can show their own dialogs with the listener, and progress appears only after those
        // pass.
        if (!TencentMeetingHelper.isMeetingEnabled()) {
            Logger.log("TencentMeetingHelper", "internalEnterMeeting", "meetingDisable")
            enterMeetingFlag.set(false)
            return false
        }
        if (StatusCheckUtil.checkMeetingSpam("enterMeeting", context, weworkParam.listener)) {
            return false
        }
        if (StatusCheckUtil.checkMeetingExceed("enterMeeting", context, weworkParam.listener)) {
            return false
        }
        // showLoading is the delay passed to the progress indicator; the default 750 shows it with
        // that delay, while 0 or a negative value shows none.
        if (weworkParam.showLoading > 0L) {
            ProgressDelegate.showProgress(context, delay = weworkParam.showLoading)
        }
        // If blocked, checkMeetingExclusive has already dismissed the progress shown above in
        // every branch, so only the flag is cleared here.
        if (checkMeetingExclusive(param.meetingCode, param.meetingId)) {
            enterMeetingFlag.set(false)
            return false
        }
        // true means the entry was handed to the block on a fresh main scope, not that the join
        // succeeded.
        MainScope().launch(block = InternalEnterMeetingBlock(context, param, weworkParam))
        return true
    }

    /**
     * 1. 脚本入口直接使用，
     * 2. 这里面判断 Spam ，可以直接使用
     */
    @JvmOverloads
    fun enterMeetingByCode(context: Context, meetingCode: String?, meetingId: Long, progressDelay: Long = 750L, dialogScene: Long = 0, listener: DialogInterface.OnClickListener? = null, enterFrom: Long = 0L): Boolean {
        // enterFrom names the entry (3: the meeting home list); it is logged only.
        Logger3.info("TencentMeetingPluginApi", "enterMeetingByCode", meetingId, "enterFrom", enterFrom)
        // Only the code, id and dialog scene are set, and show is fixed to false; @JvmOverloads
        // gives Java callers overloads that drop trailing defaulted parameters.
        return enterMeeting(context, TencentMeetingParam().also {
            it.meetingCode = meetingCode
            it.meetingId = meetingId
            it.dialogScene = dialogScene
        }, progressDelay = progressDelay, show = false, listener = listener)
    }

    /**
     * Carries the presentation options of an entry through SDK preparation to
     * internalEnterMeeting; as a data class, its equality compares all four fields.
     */
    data class EnterMetingParamWrapper(
        val showLoading: Long = 750L,
        val show: Boolean = false,
        val listener: DialogInterface.OnClickListener? = null,
        val ignoreMeetingAdvanceFuncCheck: Boolean = false
    ) {
    }
}
