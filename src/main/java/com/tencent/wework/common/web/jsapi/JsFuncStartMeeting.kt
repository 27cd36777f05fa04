/*
 * Handles the JS-bridge "startMeeting" call from an H5 page or mini program. It checks corp
 * binding, the allow list and app visibility, then joins an existing meeting named by an open
 * meeting id or creates a new one. Each callback-based service call (frequency check, member
 * limit, create, encode/decode id, can-book check) is wrapped as a suspend function with
 * suspendCoroutine. The two flows run these in order in a GlobalScope coroutine on the main
 * dispatcher. A failing step reports to the page with notifyFail and resumes with a sentinel
 * (false, 0L, "" or (0L, "")), so the flow only has to return; success is reported once, at the
 * end.
 */
package com.tencent.wework.common.web.jsapi

import android.os.Bundle
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeAwait
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.web.api.FusionJsInterface
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.voip.api.MeetingAppointParams
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.logic.OpenApiService
import com.tencent.weworklocal.foundation.logic.PvMergeService
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.ActivityHost
import unnamed.ConfigManager2
import unnamed.JsApiContext
import unnamed.Logger3
import unnamed.MeetingAdvancedLimitParam
import unnamed.MeetingManager
import unnamed.Md5Util
import unnamed.OpenApiManager
import unnamed.StringUtils3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class JsFuncStartMeeting(host: ActivityHost?, event: String) : FusionJsInterface(host, event) {
    val logTag: String = "JsFuncStartMeeting"

    /**
     * The default event name is also the jsapi name that checkJsApiFreq sends, and it matches the
     * "startMeeting:" prefix of every err_msg here.
     */
    constructor(host: ActivityHost?) : this(host, "startMeeting")

    /**
     * A blank key yields the empty string, which isUserInAllowList treats as "no key". Any other
     * key is hashed with Md5Util to name the webview KV file.
     */
    private fun hashStoreKey(appIdKey: String): String {
        return if (StringUtils3.isBlankString(appIdKey)) {
            ""
        } else Md5Util.MD5Encode(appIdKey.toByteArray())
    }

    /**
     * Reads an agent id stored as UTF-8 text in the webview KV file keyed by the hashed "agentid".
     * The user counts as allowed only if the cached app detail for that id exists and has a
     * non-empty name. A missing file or non-numeric content throws, and the catch logs it and
     * returns false.
     */
    private fun isUserInAllowList(): Boolean {
        try {
            val agentIdStoreKey = hashStoreKey("agentid")
            if (StringUtils3.isBlankString(agentIdStoreKey)) {
                Logger3.info(logTag, "fail user not in allow list, appIdStoreKey null")
                return false
            }
            val agentIdPath = FileUtil.getWebviewKvPath(agentIdStoreKey)
            // toLong throws NumberFormatException on empty or non-numeric content, which sends
            // control to the catch below.
            val agentId: Long = FileUtil.readFileBytesOf(agentIdPath).toUtf8String().toLong()
            val app: WwOpenapi.WSNewCorpAppDetail? = OpenApiManager.getInstance().SyncGetCachedAppDetailByOpenAppID(agentId)
            if (app != null && !WwUtil.isEmpty(app.name)) {
                return true
            }
            Logger3.info(logTag, "fail user not in allow list,", agentId)
        } catch (e: Exception) {
            Logger3.error(logTag, e)
        }
        return false
    }

    /**
     * Yields the number of other members the caller may invite, with the caller excluded. With
     * Tencent meeting enabled, it uses the server's memberLimit minus one (300 gives 299). On a
     * failed request, or when getService returns null and the elvis branch runs, it uses
     * quickMeetingMaxMemberSize minus one. Otherwise it uses the fixed 299.
     */
    private suspend fun getMeetingMemberLimit(): Int = suspendCoroutine { continuation ->
        if (ConfigManager2.getInstance().tencentMeetingEnable()) {
            val meetingPluginService = MeetingPluginService.getService()
            meetingPluginService?.CheckTxhyCanBookOrAdd(TencentMeetingProtocol.CheckTxhyCanBookOrAddReq())?.done(DoneCallback<TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp> { `val` ->
                Logger3.info(logTag, "meetingMemberLimitConfig", `val`.memberLimit, `val`.bCanBook, `val`.bExceedLimit)
                // 去除自己
                continuation.safeResume(`val`.memberLimit - 1)
            })?.fail(FailCallback<CgiError> {
                // 去除自己
                continuation.safeResume(MeetingManager.getInstance().quickMeetingMaxMemberSize() - 1)
            }) ?: // 去除自己
            continuation.safeResume(MeetingManager.getInstance().quickMeetingMaxMemberSize() - 1)

        } else {
            // 去除自己
            continuation.safeResume(299)
        }
    }

    /**
     * Returns false. The create flow sends its own CheckJSAPIFreq request in checkJsApiFreq; the
     * join flow sends none.
     */
    public override fun needCheckJSAPIFreq(): Boolean {
        return false
    }

    override fun needAsyncPrepare(): Boolean {
        return true
    }

    /**
     * Runs its gates in order: corp binding, then the H5 allow list, then app visibility. The
     * first gate that fails reports its err_msg and returns before any meeting request is made.
     */
    override fun execute(host: JsApiContext?, cbkCode: String?, data: Bundle?) {
        try {
            Logger3.info(logTag, "meetingId", data?.getString("meetingId"), "meetingType", data?.getString("meetingType"))
            // A bind corp id or corp app id of 0 is taken as "not bound", so the page gets "no
            // permission".
            if (api.getBind_corpid() == 0L || api.getcorpappid() == 0L) {
                Logger3.info(logTag, "no permission", (api as? JsWebHandler)?.agentId, api.getBind_corpid())
                notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                    this["err_msg"] = "startMeeting:fail no permission"
                })
                return
            }
            // 只允许特定用户进入会议
            if ((api as JsWebHandler).isInH5() && !isUserInAllowList()) {
                notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                    this["err_msg"] = "startMeeting:fail user not in allow list"
                })
                return
            }

            // 检查 10085 应用入口是否可见
            if (!OpenApiManager.getInstance().shouldShowAppForSaas(10085)) {
                // Uses the same err_msg as the allow-list failure, so the page gets the same text
                // for both cases.
                notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                    this["err_msg"] = "startMeeting:fail user not in allow list"
                })
                return
            }
            // A non-empty meetingId selects the join flow. A null or empty one creates a meeting
            // from meetingType and theme.
            val meetingId: String? = data?.getString("meetingId")
            if (!meetingId.isNullOrEmpty()) {
                enterMeetingRoomOrDetail(cbkCode, meetingId)
            } else {
                createMeetingImmediately(cbkCode, data)
            }
        } catch (t: Exception) {
            // This catch covers only work done synchronously here; failures inside the launched
            // coroutines are reported by their own steps.
            notifyFail(cbkCode, t.toString())
        }
    }

    /**
     * Resumes with true when the server accepts the call. On failure it reports "api freq out of
     * limit" and resumes with false. The request carries the event name and both corp ids. In H5
     * it also sends verifyAppId and the current page URL; otherwise it sends the mini-program
     * appId.
     */
    private suspend fun checkJsApiFreq(cbkCode: String?, data: Bundle?): Boolean = suspendCoroutine { continuation ->
        val req = WwOpenapi.CheckJsAPIFreqReq()
        req.jsapi = event.orEmpty().toByteArray()
        req.bindCorpid = api.getBind_corpid()
        req.corpappid = api.getcorpappid()

        val appid = data?.getString("verifyAppId")
        if ((api as JsWebHandler).isInH5()) {
            req.appid = appid.orEmpty().toByteArray()
            req.url = (api as? JsWebHandler)?.webview?.getUrl().orEmpty().toByteArray()
        } else {
            req.miniprogramAppid = (api as? JsWebHandler)?.appId.orEmpty().toByteArray()
        }
        OpenApiService.getService().CheckJSAPIFreq(true, req)
                .done(DoneCallback<WwOpenapi.CheckJsAPIFreqRsp> { continuation.safeResume(true) })
                .fail(FailCallback<Int> {
                    notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                        this["err_msg"] = "startMeeting:fail api freq out of limit"
                    })
                    continuation.safeResume(false) //频率超过限制直接返回
                })
    }

    /**
     * Each async is awaited at once, so the steps run one after another: frequency check, member
     * limit, parameter check, create, then id encoding. A false, null, 0L or empty result stops
     * the flow, because that step has already reported its failure to the page.
     */
    private fun createMeetingImmediately(cbkCode: String?, data: Bundle?) {
        GlobalScope.launch(Dispatchers.Main) {

            val stepFreqCheck = async { checkJsApiFreq(cbkCode, data) }
            val frequenceCheck = stepFreqCheck.safeAwait(false)
            if (!frequenceCheck) return@launch

            val vids = arrayListOf<Long>()
            val xids = arrayListOf<Long>()
            val stepMeetingMemberLimitConfig = async { getMeetingMemberLimit() }
            // If the limit step throws, safeAwait supplies 0 as the limit for parseAppointParams.
            val memberLimit = stepMeetingMemberLimitConfig.safeAwait(0)
            Logger3.info(logTag, "createMeetingImmediately", memberLimit)
            // vids and xids are passed in as the empty lists created above. parseAppointParams
            // counts them against memberLimit, and createMeeting turns them into selected items.
            val params = parseAppointParams(cbkCode, data, vids, xids, memberLimit)
                    ?: return@launch

            val stepStartMeeting = async { createMeeting(cbkCode, params) }
            val meetingId = stepStartMeeting.safeAwait(0L)
            Logger3.info(logTag, "createMeetingImmediately meetingId", meetingId)

            // 0L is the sentinel from createMeeting, which has already reported the reason.
            if (meetingId == 0L) return@launch

            val stepEncode = async { encodeOpenMeetingId(cbkCode, meetingId) }
            val openMeetingId = stepEncode.safeAwait("")
            // This config flag decides whether the encoded open id goes back to the page or only
            // "startMeeting:ok" does.
            val txhyReturn = ConfigManager2.getInstance().getConfigOptionBooleanValue("jsapi_return_meeting_id")
            Logger3.info(logTag, "createMeetingImmediately Result", txhyReturn, openMeetingId)
            // An empty open id means encoding failed and was already reported. The meeting was
            // still created and entered in createMeeting.
            if (openMeetingId.isNotEmpty()) {
                if (txhyReturn) {
                    notifySuccess(cbkCode, java.util.HashMap<String, Any>().apply {
                        this["err_msg"] = "startMeeting:ok"
                        this["meetingId"] = openMeetingId
                    })
                } else {
                    notifySuccess(cbkCode, java.util.HashMap<String, Any>().apply {
                        this["err_msg"] = "startMeeting:ok"
                    })
                }
            }
        }
    }

    /**
     * Returns null after reporting "invalid parameter". A missing meetingType counts as 0, and a
     * non-numeric one throws and is rejected. Type 1 means voice only. With Tencent meeting
     * enabled, only the member count is checked, so "2" passes as a video meeting. Otherwise the
     * type must be 0 or 1, the theme's display width at most 40, and the count at most maxMember.
     */
    private fun parseAppointParams(cbkCode: String?, data: Bundle?, vids: ArrayList<Long>, xids: ArrayList<Long>, maxMember: Int): MeetingAppointParams? {
        val appointParams: MeetingAppointParams?
        val meetingType: Int
        val theme: String
        try {
            meetingType = data?.getString("meetingType")?.toInt() ?: 0
            theme = data?.getString("theme") ?: ""
        } catch (e: Exception) {
            notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                this["err_msg"] = "startMeeting:fail invalid parameter"
            })
            return null
        }
        val voiceOnly: Boolean = meetingType == 1
        if (ConfigManager2.getInstance().tencentMeetingEnable()) {
            if ((vids.size + xids.size) > maxMember) {
                notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                    this["err_msg"] = "startMeeting:fail invalid parameter"
                })
                return null
            }
        } else {
            if (!isValidMeetingType(meetingType) || StringUtils3.displayWidth(theme) > 40 || (vids.size + xids.size) > maxMember) {
                notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                    this["err_msg"] = "startMeeting:fail invalid parameter"
                })
                return null
            }
        }
        appointParams = MeetingAppointParams(
                voiceOnly,
                theme,
                vids,
                xids,
                2,
                0,
                api.getcorpappid()
        )
        return appointParams
    }

    private fun isValidMeetingType(meetingType: Int): Boolean {
        if (meetingType == 0 || meetingType == 1) return true
        return false
    }

    /**
     * Resumes with the new meeting id after entering it, or with 0L after reporting a failure.
     * Only the Tencent-meeting path can create; when that is disabled it reports "no longer
     * support". Both vids and xids are sent in the SelectedItem vid field.
     */
    private suspend fun createMeeting(cbkCode: String?, params: MeetingAppointParams): Long = suspendCoroutine { continuation ->
        if (ConfigManager2.getInstance().tencentMeetingEnable()) {
            val selectItems = java.util.ArrayList<TencentMeetingProtocol.SelectedItem>()
            params.vids?.let { vids ->
                selectItems.addAll(vids.map {
                    val item = TencentMeetingProtocol.SelectedItem()
                    item.vid = it
                    item
                })
            }
            params.xids?.let { xids ->
                selectItems.addAll(xids.map {
                    val item = TencentMeetingProtocol.SelectedItem()
                    item.vid = it
                    item
                })
            }
            val meetingPluginService = MeetingPluginService.getService()
            meetingPluginService?.let {
                val req = TencentMeetingProtocol.CreateTxhyMeetingReq()
                req.selectItems = selectItems.toTypedArray()
                req.bindCorpid = api?.getBind_corpid() ?: 0L
                req.corpappid = api?.getcorpappid() ?: 0L
                val result = it.CreateMeeting(req)
                result?.done(DoneCallback<TencentMeetingProtocol.CreateTxhyMeetingResp> {
                    Logger3.info(logTag, "immediatelyStartTencentMeetAppoint", "meetingId", it.meetingId, "meetingCode", it.meetingCode)
                    // The meeting is entered here, before the open id is encoded, so a later
                    // encoding failure does not undo the join.
                    MeetingManager.getInstance().enterMeeting(WwUtil.getSelfVid(), it.meetingCode, it.meetingId)
                    continuation.safeResume(it.meetingId)
                })?.fail(FailCallback<CgiError> {
                    // For this one error code, the advanced-function join check runs with the
                    // caller's own vid before the failure is reported.
                    if (it is CgiError && it.errcode == -80135000) {
                        val limitParam = MeetingAdvancedLimitParam()
                        limitParam.entityId = WwUtil.getSelfVid()// 此时还没有加入会议，entity id和自身id一致
                        limitParam.checkType = 1
                        MeetingManager.getInstance().meetingAdvancedFuncJoinCheck(limitParam)
                    }
                    notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                        this["err_msg"] = "startMeeting:fail " + it.errmsg
                    })
                    continuation.safeResume(0L)
                })
            } ?: run {
                notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                    this["err_msg"] = "startMeeting:fail"
                })
                continuation.safeResume(0L)
            }
        } else {
            Logger3.info(logTag, "immediatelyStartWeMeetAppoint")
            notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                this["err_msg"] = "startMeeting:fail no longer support"
            })
            continuation.safeResume(0L)
        }
    }

    /**
     * Turns the internal meeting id into the open id handed to the page, telling the server via
     * isNewTxhy whether Tencent meeting is enabled. A non-zero errCode or a null response reports
     * errMsg and resumes with "".
     */
    private suspend fun encodeOpenMeetingId(cbkCode: String?, meetingid: Long): String = suspendCoroutine { continuation ->
        val req = VoipConference.EncodeOpenMeetingIdReq()
        req.bindCorpid = api?.getBind_corpid() ?: 0
        req.corpappid = api?.getcorpappid() ?: 0L
        req.meetingid = meetingid
        req.isNewTxhy = ConfigManager2.getInstance().tencentMeetingEnable()
        PvMergeService.getInstance().EncodeOpenMeetingId(req) { errCode, errMsg, txRsp ->
            Logger3.info(logTag, "EncodeOpenMeetingId", errCode, errMsg, meetingid, txRsp?.openMeetingid)
            if (errCode == 0 && txRsp != null) {
                continuation.safeResume(txRsp.openMeetingid)
            } else {
                notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                    this["err_msg"] = "startMeeting:fail " + errMsg
                })
                continuation.safeResume("")
            }
        }
    }

    /**
     * Decodes the open id into (meeting id, meeting code) and joins by code. (0, "") is an invalid
     * id. A positive id with an empty code, such as (123, ""), is an old-style meeting that can't
     * be joined this way. On success the page gets back the same open id it sent.
     */
    private fun enterMeetingRoomOrDetail(cbkCode: String?, openMeetingId: String) {
        GlobalScope.launch(Dispatchers.Main) {
            val stepDecode = async { decodeOpenMeetingId(cbkCode, openMeetingId) }
            // If decoding throws, the default (0L, "") falls into the invalid case below.
            val decodeResult = stepDecode.safeAwait(Pair(0L, ""))

            if (decodeResult.first <= 0L && decodeResult.second.isEmpty()) {
                Logger3.info(logTag, "enterMeetingRoomOrDetail Invalid")
                notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                    this["err_msg"] = "startMeeting:fail"
                })
                return@launch
            }
            // 旧txhy不支持通过openMeetingId入会
            if (decodeResult.second.isEmpty()) {
                notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                    this["err_msg"] = "startMeeting:fail no longer support"
                })
                return@launch
            }
            // 检查频控和人数限制后入会
            val stepEnter = async { enterMeetingRoomChecked(cbkCode, decodeResult.first, decodeResult.second) }
            val enterResult = stepEnter.safeAwait(false)

            // 入会成功
            if (enterResult) {
                notifySuccess(cbkCode, java.util.HashMap<String, Any>().apply {
                    this["err_msg"] = "startMeeting:ok"
                    this["meetingId"] = openMeetingId
                })
            }
        }
    }

    /**
     * Resumes with the server's meetingid and txhymeetingcode as a Pair. A non-zero errCode or a
     * null response reports errMsg and resumes with (0L, ""), which the caller reads as invalid.
     */
    private suspend fun decodeOpenMeetingId(cbkCode: String?, meetingId: String): Pair<Long, String> = suspendCoroutine { continuation ->
        val req = VoipConference.DecodeOpenMeetingIdReq()
        req.bindCorpid = api?.getBind_corpid() ?: 0
        req.corpappid = api?.getcorpappid() ?: 0L
        req.openMeetingid = meetingId
        PvMergeService.getInstance().DecodeOpenMeetingId(req) { errCode, errMsg, txRsp ->
            Logger3.info(logTag, "DecodeOpenMeetingId", errCode, errMsg)
            if (errCode == 0 && txRsp != null) {
                continuation.safeResume(Pair(txRsp.meetingid, txRsp.txhymeetingcode))
            } else {
                notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                    this["err_msg"] = "startMeeting:fail " + errMsg
                })
                continuation.safeResume(Pair(0L, ""))
            }
        }
    }

    /**
     * The spam check comes first, then the member-limit check. Each rejection reports the server's
     * tip text and resumes with false. Otherwise it enters by meeting code with meeting id 0L and
     * resumes with true. If the request fails, or getService returns null, it enters without
     * either check and still resumes with true.
     */
    private suspend fun enterMeetingRoomChecked(cbkCode: String?, meetingId: Long, meetingCode: String): Boolean = suspendCoroutine { continuation ->

        val meetingPluginService = MeetingPluginService.getService()
        val configPromise = meetingPluginService?.CheckTxhyCanBookOrAdd(TencentMeetingProtocol.CheckTxhyCanBookOrAddReq())
        configPromise?.done(DoneCallback<TencentMeetingProtocol.CheckTxhyCanBookOrAddRsp> { `val` ->
            if (`val`.bSpamCheck) {
                notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                    this["err_msg"] = "startMeeting:fail " + `val`.spamCheckTips.toUtf8String()
                })
                continuation.safeResume(false)
            } else if (`val`.bExceedLimit) {
                notifyFail(cbkCode, java.util.HashMap<String, Any>().apply {
                    this["err_msg"] = "startMeeting:fail " + `val`.exceedLimitTips.toUtf8String()
                })
                continuation.safeResume(false)
            } else {
                MeetingManager.getInstance().enterMeeting(WwUtil.getSelfVid(), meetingCode, 0L)
                continuation.safeResume(true)
            }
        })?.fail(FailCallback<CgiError> { e ->
            MeetingManager.getInstance().enterMeeting(WwUtil.getSelfVid(), meetingCode, 0L)
            continuation.safeResume(true)
        }) ?: run {
            MeetingManager.getInstance().enterMeeting(WwUtil.getSelfVid(), meetingCode, 0L)
            continuation.safeResume(true)
        }
    }

}
