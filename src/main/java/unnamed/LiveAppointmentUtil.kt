/*
 * Sends the user from a live listing or detail screen to the right room or page, and derives a
 * live's start time, end time and state from its config, subscription and summary records. The
 * navigation methods first check the shared floating live window and the living ids held by the
 * audience and video engines. If the requested live is already held, they dismiss the window;
 * otherwise they show a conflict dialog. checkHasReenterContextInfo reads the reenter context
 * cached by the group live service and requests that live's detail. GroupDetailCallback then
 * either offers a reenter dialog or clears the cache, and reports the outcome to the caller's
 * callback. The time and state helpers branch on the liveType, subscribeStatus and livingStatus
 * codes, and each item or response variant unpacks its argument into a shared compute function.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.DialogInterface

import com.tencent.wework.audience.LiveRoomAudienceActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetLivingDetailReq
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetLivingDetailRsp
import com.tencent.wework.foundation.model.pb.GroupliveCgi.LivingConfig
import com.tencent.wework.foundation.model.pb.GroupliveCgi.ReenterContextInfo
import com.tencent.wework.foundation.model.pb.GroupliveCgi.SubscribeInfo
import com.tencent.wework.foundation.model.pb.GroupliveCgi.SubscribeItem
import com.tencent.wework.foundation.model.pb.GroupliveCgi.SummaryInfo
import com.tencent.wework.liveappointment.LiveAppointmentDetailActivity
import com.tencent.wework.liveappointment.WorkAppLiveAppointmentRoomActivity
import com.tencent.wework.liveappointment.model.LiveAppointParams
import com.tencent.wework.trtc.utils.LiveCheckUtil
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback

import kotlin.jvm.internal.Ref

/**
 * Stateless helper object; every piece of state it consults lives in the float window manager, the
 * two engines or the group live service.
 */
object LiveAppointmentUtil {
    /**
     * Log tag used by every Logger call in this object except the one inside GroupDetailCallback,
     * which passes the same text as a literal.
     */
    private const val kTag: String = "LiveAppointmentUtil"

    /**
     * Opens the room for a listed live, and a null item does nothing. While a floating window is
     * visible, no activity is started: the window is dismissed if an engine holds this living id,
     * and a conflict dialog is shown otherwise. With no window, a cached reenter context for this
     * living id sends the owner to the appointment room and anyone else to the audience activity.
     */
    @JvmStatic
    fun jumpToLivingRoom(
            context: Context,
            item: SubscribeItem?,
            scene: Int? = -1) {
        Logger.info(kTag, "jumpToLivingRoom")
        if (item == null) return
        val floatMng: FloatLiveWindowManager = FloatLiveWindowManager.getInstance()
        if (floatMng.hasView()) {
            Logger.info(kTag, "jumpToLivingRoom", "hasFloatWindowShow")
            if (isCurrentLiving(item.liveConfig.livingId)) {
                floatMng.dismissView()
            } else {
                BaseDialogUtil.showNonCancelableDialog(context, null, WwUtil.getString(StringRes6.liveRoomConflictTip), WwUtil.getString(StringRes6.confirmText), null, null)
            }
            return
        }

        val curReenterInfo = GroupLiveService.getGroupLiveService().GetLastCachedGroupLiveContextInfo()
        val livingId = item.liveConfig.livingId
        if (curReenterInfo != null && livingId == curReenterInfo.livingId) {
            Logger.info(kTag, "jumpToLivingRoom", "hasReenterInfo")
            if (isOwnLiving(item.liveConfig)) {
                // Resuming from the cached context passes true as the second LiveAppointParams
                // argument and 0 as the last, whereas the detail-page path passes false and the
                // config's notopen value.
                WwUtil.startActivity(context, WorkAppLiveAppointmentRoomActivity.buildIntent(context, LiveAppointParams(
                        item.liveConfig.livingId,
                        true,
                        false,
                        item.liveConfig.liveCategory,
                        item.summaryInfo.roomid,
                        0)))
            } else {
                val intent = Intent(context, LiveRoomAudienceActivity::class.java)
                intent.putExtra("room_id", item.liveConfig.livingId)
                WwUtil.startActivity(context, intent)
            }
        } else {
            // Reached when nothing is cached or the cache belongs to another live; here every
            // user, the owner included, lands in the audience activity.
            Logger.info(kTag, "jumpToLivingRoom", "MultiDevice")
            val intent = Intent(context, LiveRoomAudienceActivity::class.java)
            intent.putExtra("room_id", item.liveConfig?.livingId ?: 0L)
            WwUtil.startActivity(context, intent)
        }
    }

    /**
     * Uses the same floating-window gate as jumpToLivingRoom, then runs
     * LiveCheckUtil.startLiveCheck and navigates only from its callback. The reenter cache is
     * never consulted, so the owner always gets the appointment room here and others the audience
     * activity.
     */
    @JvmStatic
    fun jumpToLivingRoomFromDetailPage(context: Context,
                                       detail: GetLivingDetailRsp?) {
        Logger.info(kTag, "jumpToLivingRoomFromDetailPage")
        if (detail == null) {
            return
        }

        val floatMgr = FloatLiveWindowManager.getInstance()
        if (floatMgr.hasView()) { // 已有直播悬浮窗口, 不允许再次打开直播间
            Logger.info(kTag, "jumpToLivingRoomFromDetailPage", "hasFloatWindowShow")
            if (isCurrentLiving(detail.liveConfig.livingId)) {
                floatMgr.dismissView()
            } else {
                BaseDialogUtil.showNonCancelableDialog(context, null, WwUtil.getString(StringRes6.liveRoomConflictTip), WwUtil.getString(StringRes6.confirmText), null, null)
            }
            return
        }
        LiveCheckUtil.startLiveCheck(context, object : ICommonResultCallback {
            override fun onResult(errCode: Int) {
                Logger.info(kTag,
                        "jumpToLivingRoomFromDetailPage",
                        "beginVideoLiveCheck",
                        errCode,
                        detail.liveConfig?.livingId)
                // Only errCode 0 has a branch; any other result is logged above and then nothing
                // happens.
                when (errCode) {
                    0 -> {
                        if (isOwnLiving(detail.liveConfig)) {
                            // The last argument carries detail.liveConfig.notopen, and the second
                            // flag is false, unlike the true used when resuming from the cached
                            // context.
                            WwUtil.startActivity(context, WorkAppLiveAppointmentRoomActivity.buildIntent(context, LiveAppointParams(
                                    detail.liveConfig.livingId,
                                    false,
                                    false,
                                    detail.liveConfig.liveCategory,
                                    detail.summaryInfo.roomid,
                                    detail.liveConfig.notopen)))
                        } else {
                            val intent = Intent(context, LiveRoomAudienceActivity::class.java)
                            intent.putExtra("room_id", detail.liveConfig.livingId)
                            WwUtil.startActivity(context, intent)
                        }
                    }
                }
            }
        })
    }

    /**
     * Reports through callback: 0 when nothing is cached or the cached live is not upcoming, -6
     * when the user picks the positive button of the reenter dialog, 0 for the other button. With
     * no usable cache the callback fires synchronously before returning; otherwise it fires after
     * the detail request and, in the upcoming case, only after a dialog click.
     */
    @JvmStatic
    fun checkHasReenterContextInfo(context: Context, callback: ICommonResultCallback) {
        Logger.info(kTag, "checkHasReenterContextInfo")
        if (!hasReenterLiveInfo()) {
            callback.onResult(0)
            return
        }

        val reenterInfo = getReenterContextInfo()
        val livingId = reenterInfo.livingId

        // The theme and category come from the subscribe-open response when it has a config, else
        // from the normal-open response; if neither has one, the theme stays empty and the
        // category keeps IntRef's default of 0.
        var theme = ""
        // Held in an IntRef and handed to GroupDetailCallback by reference, so the dialog listener
        // reads liveCategory.element when the button is clicked.
        val liveCategory = Ref.IntRef()

        val subRsp = reenterInfo.subscribeOpenRsp
        val livingConfig = subRsp?.livingConfig
        if (subRsp != null && livingConfig != null) {
            theme = StringUtil.getStringFromBytes(livingConfig.theme)
            liveCategory.element = reenterInfo.subscribeOpenRsp.livingConfig.liveCategory
        } else {
            val normalRsp = reenterInfo.normalOpenRsp
            val normalConfig = normalRsp?.livingConfig
            if (normalRsp != null && normalConfig != null) {
                theme = StringUtil.getStringFromBytes(normalConfig.theme)
                liveCategory.element = reenterInfo.normalOpenRsp.livingConfig.liveCategory
            }
        }

        // The detail request carries the current account's vid and the cached living id.
        val req = GetLivingDetailReq()
        req.id = AccountProvider.get().currentVid
        req.livingid = reenterInfo.livingId
        GroupLiveService.getGroupLiveService().GetGroupLiveDetail(req,
                GroupDetailCallback(context, theme, livingId, liveCategory, callback))
    }

    /**
     * Receives the detail reply started by checkHasReenterContextInfo. It keeps the context,
     * theme, living id and category captured there, and routes the final result to the caller's
     * callback.
     */
    class GroupDetailCallback constructor(val context: Context,
                                          val theme: String,
                                          val livingId: Long,
                                          val liveCategory: Ref.IntRef,
                                          val callback: ICommonResultCallback) : GroupLiveService.IGetGroupLiveDetailCallback {
        /**
         * The positive button opens the appointment room through buildReenterIntent with the
         * cached living id and category, then reports -6. Any other button reports 0 and leaves
         * the cache untouched.
         */
        inner class ReenterDialogListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        WwUtil.startActivity(context, WorkAppLiveAppointmentRoomActivity.buildReenterIntent(context, 0, livingId, true, liveCategory.element))
                        callback.onResult(-6)
                    }
                    else -> {
                        callback.onResult(0)
                    }
                }
            }
        }

        /**
         * errCode and subCode are only logged; the branch depends on isRspUpcoming alone. Because
         * that returns false for a null rsp, a failed request also takes the else path, removes
         * the cached context for this living id and reports 0.
         */
        override fun onResult(errCode: Int, subCode: Int, errMsg: String?, rsp: GetLivingDetailRsp?) {
            Logger.info("LiveAppointmentUtil", "checkHasReenterContextInfo GetGroupLiveDetail", errCode, subCode)
            if (isRspUpcoming(rsp)) {
                // The dialog text is filled with the theme read from the cached context, not with
                // anything in rsp.
                val reenterCnt = WwUtil.formatString(StringRes6.reenterLiveTipFormat, this.theme)
                val confirm = WwUtil.getString(StringRes6.reenterConfirmText)
                val cancel = WwUtil.getString(StringRes6.reenterCancelText)
                BaseDialogUtil.showNonCancelableDialog(context, null, reenterCnt, confirm, cancel, ReenterDialogListener())
            } else {
                GroupLiveService.getGroupLiveService().TryRemoveLastGroupLiveContextInfo(this@GroupDetailCallback.livingId)
                callback.onResult(0)
            }
        }
    }

    /**
     * A cached context whose livingId is 0 counts as absent, the same as no context at all.
     */
    @JvmStatic
    fun hasReenterLiveInfo(): Boolean {
        val curReenterInfo = GroupLiveService.getGroupLiveService().GetLastCachedGroupLiveContextInfo()
        Logger.info(kTag, "hasReenterLiveInfo", curReenterInfo?.livingId)
        return curReenterInfo != null && curReenterInfo.livingId != 0L
    }

    /**
     * Returns the service's cached context as is; checkHasReenterContextInfo calls it only after
     * hasReenterLiveInfo is true and dereferences the result.
     */
    @JvmStatic
    fun getReenterContextInfo(): ReenterContextInfo {
        val curReenterInfo = GroupLiveService.getGroupLiveService().GetLastCachedGroupLiveContextInfo()
        Logger.info(kTag, "getReenterContextInfo", curReenterInfo?.livingId)
        return GroupLiveService.getGroupLiveService().GetLastCachedGroupLiveContextInfo()
    }

    /**
     * Unpacks a detail response into computeEndTime; a null rsp passes three nulls, and the result
     * is 0.
     */
    @JvmStatic
    fun getRspEndTime(rsp: GetLivingDetailRsp?): Long {
        return this.computeEndTime(rsp?.liveConfig, rsp?.subscribeInfo, rsp?.summaryInfo)
    }

    /**
     * List-item counterpart of getRspEndTime, with the same 0 result for a null item.
     */
    @JvmStatic
    fun getItemEndTime(item: SubscribeItem?): Long {
        return this.computeEndTime(item?.liveConfig, item?.subscribeInfo, item?.summaryInfo)
    }

    @JvmStatic
    fun computeEndTime(liveConf: LivingConfig?, subscribeInfo: SubscribeInfo?, summaryInfo: SummaryInfo?): Long {
        // When any record is missing, the summary's endTime wins if a summary exists, else
        // scheduled start plus duration. Example: no summary, startTime 1000, liveTime 600 gives
        // 1600; with nothing at all, 0 + 0 gives 0.
        if (subscribeInfo == null || liveConf == null || summaryInfo == null) {
            return summaryInfo?.endTime
                    ?: ((subscribeInfo?.startTime ?: 0L) + (subscribeInfo?.liveTime ?: 0))
        }

        // liveType 1 with subscribeStatus 2 uses the summary end, and with subscribeStatus 1 uses
        // the real start plus duration. Example: realStartTime 5000, liveTime 600 gives 5600.
        // liveType 0 uses the summary end only when livingStatus is 2.
        if (liveConf.liveType == 1) {
            if (subscribeInfo.subscribeStatus == 2) {
                return summaryInfo.endTime
            } else if (subscribeInfo.subscribeStatus == 1) {
                return subscribeInfo.realStartTime + subscribeInfo.liveTime
            }
        } else if (liveConf.liveType == 0) {
            if (liveConf.livingStatus == 2) {
                return summaryInfo.endTime
            }
        }
        // Every case not returned above falls back to the scheduled start plus liveTime.
        return subscribeInfo.startTime + subscribeInfo.liveTime
    }

    @JvmStatic
    fun getRspStartTime(rsp: GetLivingDetailRsp?): Long {
        return this.computeStartTime(rsp?.liveConfig, rsp?.subscribeInfo, rsp?.summaryInfo)
    }

    @JvmStatic
    fun getItemStartTime(item: SubscribeItem?): Long {
        return this.computeStartTime(item?.liveConfig, item?.subscribeInfo, item?.summaryInfo)
    }

    /**
     * Sort key for list items; it gives exactly the getItemStartTime value.
     */
    @JvmStatic
    fun getSortStartTime(data: SubscribeItem): Long {
        return getItemStartTime(data)
    }

    @JvmStatic
    fun computeStartTime(liveConf: LivingConfig?, subscribeInfo: SubscribeInfo?, summaryInfo: SummaryInfo?): Long {
        // With any record missing, only the scheduled start is available, or 0 when subscribeInfo
        // itself is null.
        if (subscribeInfo == null || liveConf == null || summaryInfo == null) {
            return subscribeInfo?.startTime ?: 0L
        }

        // Mirrors computeEndTime: liveType 1 takes the summary start for subscribeStatus 2 and the
        // real start for subscribeStatus 1.
        if (liveConf.liveType == 1) {
            if (subscribeInfo.subscribeStatus == 2) {
                return summaryInfo.startTime
            } else if (subscribeInfo.subscribeStatus == 1) {
                return subscribeInfo.realStartTime
            }
        } else if (liveConf.liveType == 0) {
            if (liveConf.livingStatus == 2) {
                return summaryInfo.startTime
            }
            // For liveType 0, any livingStatus other than 2 returns createTime rather than the
            // scheduled start.
            return liveConf.createTime
        }

        // Reached only for liveType 1 with a subscribeStatus other than 1 or 2, or for any other
        // liveType.
        return subscribeInfo.startTime
    }

    /**
     * A missing subscribeInfo or liveConfig gives false. liveType 0 is judged by livingStatus 2,
     * and every other type by subscribeStatus 2.
     */
    @JvmStatic
    fun isItemFinished(item: SubscribeItem?): Boolean {
        val subscribeInfo = item?.subscribeInfo
        if (subscribeInfo == null || item == null) {
            return false
        }

        item.liveConfig?.let {
            if (it.liveType == 0) {
                return it.livingStatus == 2
            }
            return item.subscribeInfo.subscribeStatus == 2
        }

        return false
    }

    /**
     * Same rule as isItemFinished, applied to a detail response.
     */
    @JvmStatic
    fun isRspFinished(rsp: GetLivingDetailRsp?): Boolean {
        val subscribeInfo = rsp?.subscribeInfo
        if (subscribeInfo == null || rsp == null) {
            return false
        }

        rsp.liveConfig?.let {
            if (it.liveType == 0) {
                return it.livingStatus == 2
            }
            return rsp.subscribeInfo.subscribeStatus == 2
        }

        return false
    }

    /**
     * Missing data defaults to true, the opposite of isItemFinished. For liveType 0 the test is
     * livingStatus == 2; other types count as live for any subscribeStatus except 0, 1 and 5, so
     * subscribeStatus 2 makes both this and isItemFinished true.
     */
    @JvmStatic
    fun isItemLive(item: SubscribeItem?): Boolean {
        val subscribeInfo = item?.subscribeInfo
        if (subscribeInfo == null || item == null) {
            return true
        }

        item.liveConfig?.let {
            if (it.liveType == 0) {
                return it.livingStatus == 2
            }
            return item.subscribeInfo.subscribeStatus != 0
                    && item.subscribeInfo.subscribeStatus != 1
                    && item.subscribeInfo.subscribeStatus != 5
        }

        return true
    }

    /**
     * True for liveType 1 with subscribeStatus 1, or liveType 0 with any livingStatus but 2; a
     * missing config or subscribeInfo gives false. For liveType 0 this is the exact negation of
     * isItemFinished.
     */
    @JvmStatic
    fun isItemUpcoming(item: SubscribeItem?): Boolean {
        val liveConfig = item?.liveConfig
        if (liveConfig == null || item == null) {
            return false
        }
        val subscribeInfo = item.subscribeInfo ?: return false

        return (liveConfig.liveType == 1 && subscribeInfo.subscribeStatus == 1)
                || (liveConfig.liveType == 0 && liveConfig.livingStatus != 2)
    }

    /**
     * Same rule as isItemUpcoming, applied to a detail response; GroupDetailCallback relies on its
     * false result for a null rsp.
     */
    @JvmStatic
    fun isRspUpcoming(rsp: GetLivingDetailRsp?): Boolean {
        val liveConfig = rsp?.liveConfig
        if (liveConfig == null || rsp == null) {
            return false
        }
        val subscribeInfo = rsp.subscribeInfo ?: return false

        return (liveConfig.liveType == 1 && subscribeInfo.subscribeStatus == 1)
                || (liveConfig.liveType == 0 && liveConfig.livingStatus != 2)
    }

    /**
     * Missing data or a liveType other than 0 or 1 gives true. liveType 0 never counts as not
     * subscribed, while liveType 1 does for subscribeStatus 5 or 0.
     */
    @JvmStatic
    fun isNotSubscribed(rsp: GetLivingDetailRsp?): Boolean {
        val liveConfig = rsp?.liveConfig
        if (liveConfig == null || rsp == null) {
            return true
        }
        val subscribeInfo = rsp.subscribeInfo ?: return true

        if (liveConfig.liveType == 0) {
            return false
        }
        if (liveConfig.liveType == 1) {
            return subscribeInfo.subscribeStatus == 5
                    || subscribeInfo.subscribeStatus == 0
        }
        return true
    }

    /**
     * Whether the live room was opened by the current account.
     */
    @JvmStatic
    fun isOwnLiving(config: LivingConfig?): Boolean {
        // A null config is treated as someone else's live.
        if (config == null) {
            return false
        }
        return config.vid == AccountProvider.get().currentVid
    }

    /**
     * Builds a GetLivingDetailRsp from the item's own config, subscription and summary records,
     * sets obSubStatus to 1, and hands it to the detail activity.
     */
    @JvmStatic
    fun jumpToDetail(context: Context, item: SubscribeItem?) {
        Logger.info(kTag, "jumpToDetail")
        if (item == null) return
        val rsp = GetLivingDetailRsp()
        rsp.liveConfig = item.liveConfig
        rsp.subscribeInfo = item.subscribeInfo
        rsp.summaryInfo = item.summaryInfo
        rsp.obSubStatus = 1
        WwUtil.startActivity(context, LiveAppointmentDetailActivity.buildIntent(context, rsp))
    }

    /** Opens the detail page of a live known only by its id; the page loads the rest. */
    @JvmStatic
    fun startLivingDetail(context: Context, livingId: Long) {
        val rsp = GetLivingDetailRsp()
        // Only the living id is filled; subscribeInfo and summaryInfo stay as the
        // GetLivingDetailRsp constructor leaves them.
        rsp.liveConfig = LivingConfig()
        rsp.liveConfig.livingId = livingId
        WwUtil.startActivity(context, LiveAppointmentDetailActivity.buildIntent(context, rsp))
    }

    /**
     * Does nothing unless both subscribeInfo and liveConfig exist. When the video engine reports
     * state 0, the same living id goes to jumpToLivingRoom, a different live that is upcoming gets
     * the conflict dialog, and any other live opens the detail page. For any other state, upcoming
     * goes to the room, else to the detail. Example: state 0, engine id 7, upcoming item 9 shows
     * the dialog.
     */
    @JvmStatic
    fun jumpByLiveState(context: Context, item: SubscribeItem?) {
        if (item?.subscribeInfo != null && item.liveConfig != null) {
            if (LiveVideoEngine.getInstance().getLiveState() == 0) {
                if (LiveVideoEngine.getInstance().getLivingId() == item.liveConfig.livingId) {
                    jumpToLivingRoom(context, item)
                } else {
                    if (isItemUpcoming(item)) {
                        BaseDialogUtil.showNonCancelableDialog(context, null, WwUtil.getString(StringRes6.liveRoomConflictTip), WwUtil.getString(StringRes6.confirmText), null, null)
                    } else {
                        jumpToDetail(context, item)
                    }
                }
            } else {
                if (isItemUpcoming(item)) {
                    jumpToLivingRoom(context, item)
                } else {
                    jumpToDetail(context, item)
                }
            }
        }
    }

    /**
     * Opens an admin web page for the live through JsWebLauncher, passing the id as the living_id
     * query parameter and marking the page as an admin page.
     */
    @JvmStatic
    fun jumpToLiveShareDetail(context: Context, liveId: Long) {
        val config = JsWebLauncher.Params()
        config.url = "https://admin.example/wework_admin/living_sell/member_share_stat?living_id=$liveId"
        Logger.info(kTag, "jumpToLiveShareDetailPage", config.url)
        config.isAdminPage = true
        WwUtil.startActivity(context, JsWebLauncher.buildIntent(context, config))
    }

    /**
     * Same launcher pattern as jumpToLiveShareDetail, with a different statistics path.
     */
    @JvmStatic
    fun jumpToLiveInvitePage(context: Context, liveId: Long) {
        val config = JsWebLauncher.Params()
        config.url = "https://admin.example/wework_admin/living_sell/share_stat?living_id=$liveId"
        Logger.info(kTag, "jumpToLiveInvitelPage", config.url)
        config.isAdminPage = true
        WwUtil.startActivity(context, JsWebLauncher.buildIntent(context, config))
    }

    /**
     * Same launcher pattern, pointed at the check-in statistics path under liveroom.
     */
    @JvmStatic
    fun jumpToLiveSignInDetail(context: Context, liveId: Long) {
        val config = JsWebLauncher.Params()
        config.url = "https://admin.example/wework_admin/liveroom/h5/check_in_stat?living_id=$liveId"
        Logger.info(kTag, "jumpToLiveSignInDetailPage", config.url)
        config.isAdminPage = true
        WwUtil.startActivity(context, JsWebLauncher.buildIntent(context, config))
    }

    fun jumpToLiveSalesStat(context: Context, liveId: Long) {
        val config = JsWebLauncher.Params()
        config.url = "https://admin.example/wework_admin/living_sell/sales_stat?living_id=$liveId"
        Logger.info(kTag, "jumpToLiveSalesStatPage", config.url)
        config.isAdminPage = true
        WwUtil.startActivity(context, JsWebLauncher.buildIntent(context, config))
    }

    fun jumpToLiveRoomH5(context: Context, liveId: Long) {
        val config = JsWebLauncher.Params()
        config.url = "https://admin.example/wework_admin/liveroom/h5/detail?living_id=$liveId"
        Logger.info(kTag, "jumpToLiveRoomH5", config.url)
        config.isAdminPage = true
        WwUtil.startActivity(context, JsWebLauncher.buildIntent(context, config))
    }

    /**
     * Returns true when the request was handled here (float window dismissed or a dialog shown).
     */
    fun checkCanEnterLive(context: Context, liveId: Long): Boolean {
        // The floating-window case always returns true, whether it dismisses the window or shows
        // the dialog.
        val floatMng: FloatLiveWindowManager = FloatLiveWindowManager.getInstance()
        if (floatMng.hasView()) { // 已有直播悬浮窗口, 不允许再次打开直播间
            if (isCurrentLiving(liveId)) {
                floatMng.dismissView()
                return true
            }

            BaseDialogUtil.showNonCancelableDialog(context, null, WwUtil.getString(StringRes6.liveRoomConflictTip), WwUtil.getString(StringRes6.confirmText), null, null)
            return true
        }

        // When neither engine reports state 0, this returns false without comparing living ids.
        if (LiveAudienceEngine.getInstance().getLiveState() != 0
                && LiveVideoEngine.getInstance().getLiveState() != 0) {
            return false
        }
        // Reached when at least one engine reports state 0. Example: the audience engine holds id
        // 5; a request for 5 returns false, while a request for 6 shows the dialog and returns
        // true.
        if (false == isCurrentLiving(liveId)) { // 不是同一个直播间, 不允许再次打开
            BaseDialogUtil.showNonCancelableDialog(context, null, WwUtil.getString(StringRes6.liveRoomConflictTip), WwUtil.getString(StringRes6.confirmText), null, null)
            return true
        }
        return false
    }

    /**
     * Compares the id with both engines' living ids, so a live held by either engine counts as
     * current.
     */
    fun isCurrentLiving(liveId: Long): Boolean {
        return LiveAudienceEngine.getInstance().getLivingId() == liveId
                || LiveVideoEngine.getInstance().getLivingId() == liveId
    }
}
