/*
 * Before a meeting is joined, this object asks the meeting plugin service whether the join is
 * limited and, when the server returns a limit message, shows a popup built from it.
 * meetingAdvancedFuncJoinCheck suspends on that request and resumes with a Boolean. For reason 2
 * it first stores the message and response on the param object, then hands that param to
 * showAdvancedLimitDialog on the main thread. The popup's buttons go through dispatchButtonClick,
 * which reports results through param.callback and opens either a web page or an external meeting
 * app prompt. The free-status tag helpers only act when a jump URL is configured.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.PopupWindow
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.logic.Profile
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.api.IMeeting
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import org.jdeferred.FailCallback
import unnamed.AccountProvider
import unnamed.AppDrawables
import unnamed.AppStrings
import unnamed.ConfigManager2
import org.jdeferred.DoneCallback
import unnamed.Logger
import unnamed.MeetingAdvancedLimitParam
import unnamed.MeetingFreeStatusPopup
import unnamed.PackageReporter
import unnamed.DialogUtil as SharedDialogUtil
import unnamed.ToastUtil
import unnamed.TopActivityFinder
import unnamed.WebLauncherHelper
import unnamed.toUnsignedStringOrFallback

/**
 * 会议高级功能的校验逻辑
 */
object MeetingAdvancedFuncCheckManager {
    /** The object, under the name Java callers (MeetingApiImpl) reach it by. */
    @JvmField
    val instance: MeetingAdvancedFuncCheckManager = this


    private const val TAG = "MeetingAdvancedFuncCheckManager"

    /** meetingAdvancedFuncJoinCheck under the name the meeting entries call it by. */
    suspend fun isMeetingJoinAllowed(param: MeetingAdvancedLimitParam): Boolean = meetingAdvancedFuncJoinCheck(param)


  /**
   * Resolves to false without any request for inner meetings or when the service is missing.
   * Otherwise the backend response decides, checked in this order: skipCheck gives false, a
   * present ilvoipInfo gives true, inaccessibleReason 2 gives true and schedules the limit popup,
   * and anything else gives false. A failed request also resolves to false.
   */
  suspend fun meetingAdvancedFuncJoinCheck(param: MeetingAdvancedLimitParam):Boolean {
      Logger.i(TAG, "meetingAdvancedFuncJoinCheck", "joinCheckScene", param.scene, "meetingId", param.meetingId, "meetingCode", param.meetingCode, "fromScene", param.fromScene, param.skipCheck,"isInnerMeeting:${param.isInnerMeeting}")

      // 客户端明确是专网会议，不进行检测加入
      if(param.isInnerMeeting) {
          Logger.w(TAG, "meetingAdvancedFuncJoinCheck，客户端明确是专网会议，不进行检测")
          return false
      }

      return suspendCoroutine<Boolean> { continuation ->
          val req = TencentMeetingProtocol.TmMeetingJoinCheckReq()
          req.meetingId = param.meetingId
          req.meetingCode = param.meetingCode
          req.scene = param.scene
          val service = MeetingPluginService.getService()
          if (service == null) {
              Logger.w(TAG, "checkMeetingJoin service unavailable")
              continuation.safeResume(false)
              return@suspendCoroutine
          }
          service.CheckMeetingJoin(req)?.done(object : DoneCallback<TencentMeetingProtocol.TmMeetingJoinCheckRsp> {
              override fun onDone(shareBuffer: TencentMeetingProtocol.TmMeetingJoinCheckRsp?) {
                  val rsp = shareBuffer as TencentMeetingProtocol.TmMeetingJoinCheckRsp
                  Logger.i(TAG, "checkMeetingJoin success inaccessibleReason", rsp.inaccessibleReason, rsp.ilvoipInfo, rsp.payStatus?.creatorCorpPayStatus)
                  // Stored before the skipCheck branch, so the pay status reaches the caller even
                  // when the check is skipped. It becomes 0 when the response has no payStatus.
                  param.creatorCorpPayStatus = rsp.payStatus?.creatorCorpPayStatus ?: 0
                  if (param.skipCheck) {
                      continuation.safeResume(false)
                      return
                  }
                  if (rsp.ilvoipInfo  != null) {
                      continuation.safeResume(true)
                      return
                  }

                  if (rsp.inaccessibleReason == 2) {
                      // The popup is launched on the main-thread scope because this callback may
                      // not run there. limitMsg and joinCheckRsp are set first because
                      // showAdvancedLimitDialog reads both from param.
                      val scope = MainScope()
                      scope.launch {
                          param.limitMsg = rsp.limitMsg
                          param.joinCheckRsp = rsp
                          showAdvancedLimitDialog(param)
                      }
                      // Resumes right after scheduling, without waiting for the popup, so the
                      // caller already has true while the dialog is still pending. Because
                      // joinCheckRsp carries reason 2, the dialog takes its local free-status
                      // popup branch.
                      continuation.safeResume(true)
                      return
                  }
                  continuation.safeResume(false)
              }
          })?.fail(object : FailCallback<CgiError> {
              override fun onFail(shareBuffer: CgiError?) {
                  val e = shareBuffer as CgiError
                  Logger.i(TAG, "checkMeetingJoin", e.errcode, e.errmsg)
                  continuation.safeResume(false)
              }
          })
      }
    }

    /**
     * Requires a non-null param with a non-null limitMsg and otherwise only logs. It maps the
     * message's icon code, buttons and detail rows onto the MeetingFreeStatusPopup arguments.
     */
    fun showAdvancedLimitDialog(
            param: MeetingAdvancedLimitParam? ) {
        val msg = param?.limitMsg
        if (param == null || msg == null) {
            Logger.i(TAG, "showMeetingAdvancedLimitDialog invalid msg", )
            return
        }
        val rsp = param.joinCheckRsp
        // 命中并发限制时只展示本地版弹窗
        if (rsp?.inaccessibleReason == 2) {
            Logger.e(TAG, "showMeetingAdvancedLimitDialog 命中并发限制，展示本地版弹窗")
            WwUtil.finishWithoutActivityManager(param.context as? Activity)
            MeetingFreeStatusPopup.showFreeStatusTip(param.context)
            return
        }
        // 上报
        if (rsp != null && rsp.inaccessibleReason == 2) {

            when {
                param.scene == 1 -> {
                    SS.reportValue(79506198, "nmeeting_bflj", 1L, "")
                }
                else -> {
                    val value = if (rsp.meetingDetail?.creatorVid == AccountProvider.get().getCurrentVid()) 1L else 0L
                    SS.reportValue(79506198, "nmeeting_bflj", value, rsp.meetingDetail?.meetingId?.toUnsignedStringOrFallback() ?: "")
                }
            }
        }

        WwUtil.finishWithoutActivityManager(param.context as? Activity)

        // Only topIcon codes 1 to 4 choose a drawable; any other code passes 0.
        val icon = when (msg.topIcon) {
            1 -> AppDrawables.meeting_free_status_big_icon
            2 -> AppDrawables.meeting_advanced_func_big_icon
            3 -> AppDrawables.meeting_end_big_icon
            4 -> AppDrawables.meeting_dismiss_big_icon
            else -> 0
        }
        val actionList = ArrayList<IMeeting.ItemAction>()
        var buttonAction: IMeeting.PrimaryAction? = null
        var rollbackAction: IMeeting.SecondaryAction? = null
        var backProcess: IMeeting.Callback? = null
        // param.context may be the activity finished just above, or not an Activity at all. In
        // either case the popup is anchored on the current top activity instead.
        var finalContext: Context? = param.context
        if (finalContext !is Activity || finalContext.isFinishing) {
            finalContext = TopActivityFinder.topActivity()
        }
        // Each button with an actionType other than 2 overwrites buttonAction, and each type-2
        // button overwrites rollbackAction, so only the last of each kind is shown. Example: types
        // [4, 3, 2] give a primary button from the type-3 item and a secondary button from the
        // type-2 item.
        for (item in msg.buttonList.orEmpty()) {
            if (item.actionType != 2) {
                buttonAction = IMeeting.PrimaryAction(item.title, Runnable { dispatchButtonClick(finalContext, item, param, backProcess) })
            } else {
                rollbackAction = IMeeting.SecondaryAction(item.title, Runnable { dispatchButtonClick(finalContext, item, param, backProcess) })
            }
        }
        // Every detail entry becomes one list row. Market entries go through showAdvancedFunc,
        // with its permission check, and other entries open their jumpUrl directly without a title
        // bar. Each path sends its own click report.
        for (item in msg.actionDetailList.orEmpty()) {
            val action = IMeeting.ItemAction(item.title, Runnable {
                if (item.isJumpToBusinessMarket) {
                    showAdvancedFunc(finalContext, item.jumpUrl)
                    SS.reportCount(79506198, "nmeeting_bflj_gjclick", 1)
                } else {
                    val params = JsWebLauncher.Params()
                    params.url = item.jumpUrl
                    params.showTitleBar = false
                    WebLauncherHelper.open(finalContext, params, 0, false)
                    SS.reportCount(79506198, "nmeeting_bflj_detailclick", 1)
                }
            })
            actionList.add(action)
        }
        // Dismissing the popup reports -1 to param.callback, so the caller also learns when the
        // user closes it without choosing a button.
        MeetingFreeStatusPopup.showPopup(finalContext!!, icon, msg.title, actionList, buttonAction, rollbackAction, backProcess as IMeeting.CheckAction?, PopupWindow.OnDismissListener {
            val callback = param.callback
            callback?.onResult(-1)
        }, param.dismissListener)


    }

    /**
     * 处理弹窗上点击事件
     */
    private fun dispatchButtonClick(
        context: Context?,
        item: TencentMeetingProtocol.MeetingLimitMsg.ButtonItem,
        param: MeetingAdvancedLimitParam,
        callback: IMeeting.Callback?
    ) {
        // For every type except 3, the button's actionType is reported to param.callback before
        // any navigation. For example, type 4 gives onResult(4) and then the web page. Type 3
        // reports nothing here, because the open-app dialog reports 3 on each of its own paths.
        Logger.i(TAG, "handleButtonClickEvent", item.actionType)
        var actionType: Int? = item.actionType
        if (actionType == 3) {
            actionType = null
        }
        actionType?.let { param.callback?.onResult(it) }
        when (item.actionType) {
            4, 7 -> showAdvancedFunc(context, item.jumpUrl)
            3 -> showOpenMeetingAppDialog(TopActivityFinder.topActivity(), item.jumpUrl, param)
            else -> {}
        }
    }

    // 点击了限制弹窗上的按钮
    fun showAdvancedFunc(activity: Context?, url: String?) {
        // The page opens only when the system info value "show_advanced_func" is above 0;
        // otherwise the user sees a no-permission toast.
        Logger.i(TAG, "show_advanced_func", Profile.getInstance().GetSystemInfoIntValueByKey("show_advanced_func"), url)
        if (Profile.getInstance().GetSystemInfoIntValueByKey("show_advanced_func") > 0) {
            val param = JsWebLauncher.Params()
            param.url = url
            param.showTitleBar = false
            WebLauncherHelper.open(activity, param, 0, false)
        } else {
            ToastUtil.show(WwUtil.getString(AppStrings.you_do_not_have_enterprise_authority))
        }
    }

    // 确认后检查 com.tencent.wemeet.app 是否可用并跳转
    private fun showOpenMeetingAppDialog(
        context: Context, url: String, param: MeetingAdvancedLimitParam) {
        // Every outcome of this dialog ends in param.callback.onResult(3). On confirm with the app
        // available, 3 is reported before jumping with url. On confirm without the app, 3 is
        // reported when the follow-up notice's button is pressed. On cancel or any other button, 3
        // is reported at once.
        SharedDialogUtil.showMessageDialog(
                context,
                WwUtil.getString(AppStrings.open_meeting_client),
                null,
                WwUtil.getString(AppStrings.go_to_open),
                WwUtil.getString(AppStrings.common_cancel),
                { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // The result of checkAndReport for "com.tencent.wemeet.app" decides
                            // between jumping to the app and showing the cannot-open notice.
                            val check: Boolean = PackageReporter.checkAndReport("com.tencent.wemeet.app")
                            if (check) {
                                param.callback?.onResult(3)

                                MeetingDetailUtil.jumpToMeetingApp(url)
                            } else {
                                SharedDialogUtil.showMessageDialog(
                                        context,
                                        WwUtil.getString(AppStrings.can_not_open_enterprise),
                                        null,
                                        WwUtil.getString(AppStrings.iknow),
                                        "") { dialog, which ->
                                    param.callback?.onResult(3)
                                }
                            }
                        }
                        else -> {
                            param.callback?.onResult(3)
                        }
                    }
                })
    }


    /**
     * 小会免费化状态Tag是否可点击
     */
    fun isMeetingFreeTagClickable(): Boolean {
        // A blank configured URL, including whitespace only, makes the tag not clickable.
        val jumpUrl = ConfigManager2.get().getConfigOption("meeting_free_status_jump_url")
        Logger.i(TAG, "isMeetingFreeTagClickable", jumpUrl)
        return jumpUrl.isNotBlank()
    }

    /**
     * 小会免费化状态Tag点击事件
     */
    fun showFreeIntroducePage(context: Context?, scene: String) {
        Logger.i(TAG, "showMeetingFreeIntroducePage")
        // Both the popup and the click report happen only when the tag is clickable, so scene is
        // reported just for shown popups. The context argument is not used; the popup opens on the
        // top activity.
        if (isMeetingFreeTagClickable()) {
            MeetingFreeStatusPopup.showWithScene(TopActivityFinder.topActivity(), scene)
            SS.reportValue(79506198, "nmeeting_free_click", 1, scene)
        }
    }

    // 限制来源场景
    enum class FromScene(val scene: Int, val desc: String) {
        /**
         * Each constant pairs a numeric scene code with a readable description of where the limit
         * check was triggered.
         */
        QUICK_MEETING_WORKBENCH(1, "工作台快速会议场景"),
        QUICK_MEETING_CONVERSATION(2, "会话快速会议场景"),
        JOIN(3, "加入会议场景")
    }
}
