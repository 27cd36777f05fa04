/*
 * Implements the checkSchedule JS API. It validates start_time, end_time and the users list,
 * checks that the configured corp app is available, converts user ids to vids, and opens the
 * individual free/busy screen for the current user plus those vids. handle returns a jdeferred
 * promise at once: validation failures reject it synchronously, while the availability check and
 * id conversion run in a main-dispatcher coroutine whose conversion callback resolves it.
 * isCorpAppAvailable turns the callback-based corp app lookup into a suspend call. The build
 * helpers assemble the attendee source list that is attached to the intent.
 */
package com.tencent.wework.common.fusionjsapi.api

import android.util.LongSparseArray
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.AgentConfigManager
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwOpenapi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.json.JSONObject
import unnamed.AccountHolder
import unnamed.ActivityHost
import unnamed.AppArchNode
import unnamed.BaseJsApi
import unnamed.EnterpriseProvider
import unnamed.JsApiContext
import unnamed.JsDataEvent
import unnamed.JsError
import unnamed.Logger
import unnamed.OpenApiManager
import unnamed.WSNewCorpAppDetailCallback

class FusionJsApiCheckSchedule(val configManager: AgentConfigManager?) : BaseJsApi() {
    /**
     * Resumes the waiting coroutine with true only when the result code is 0 and ignores the
     * detail payload.
     */
    class OneCorpAppDetailCallback(private val continuation: Continuation<Boolean>) : WSNewCorpAppDetailCallback {
        override fun onResult(code: Int, t: WwOpenapi.WSNewCorpAppDetail?) {
            continuation.resume(code == 0)
        }
    }

    /**
     * Every rejection message starts with this name.
     */
    override fun getName() = "checkSchedule"

    override fun handle(host: ActivityHost?, inputData: JSONObject): Promise<JsDataEvent, JsError, Void> {
        // A host that is not a JsApiContext becomes null, so buildOpenApiEngine falls back to its
        // default node.
        val jsApiContext = host as? JsApiContext
        val deferred = DeferredObject<JsDataEvent, JsError, Void>()
        Logger.d("FusionJsApiCheckSchedule", "invoke inputData=$inputData")
        try {
            // In this case the rejection text is "checkSchedule:fail,fail not supported service
            // version".
            if (!WwUtil.isServiceVersionSupported()) {
                rejectWithMessage(deferred, msg = "fail not supported service version")
                return deferred
            }

            // When there is no config manager, the availability lookup uses agent id 0.
            val agentId = configManager?.configAgentId ?: 0

            // 开始时间戳
            val start = inputData.optLong("start_time")
            // optLong returns 0 for a missing or non-numeric value, so such input is rejected as
            // "checkSchedule:fail,parameter start_time error".
            if (start <= 0) {
                rejectWithMessage(deferred, "start_time")
                return deferred
            }

            // 结束时间戳
            val end = inputData.optLong("end_time")
            if (end <= 0) {
                rejectWithMessage(deferred, "end_time")
                return deferred
            }

            // Equal times are allowed; only an end earlier than the start is rejected.
            if (end < start) {
                rejectWithMessage(deferred, msg = "end_time must be greater than start_time")
                return deferred
            }

            // The HashSet removes duplicate ids and blank ids are skipped. A missing users array
            // leaves the set empty, and an empty array gives IntRange(0, -1), which iterates
            // nothing.
            val targets = HashSet<String>()
            inputData.optJSONArray("users")?.let { users ->
                IntRange(0, users.length() - 1).forEach {
                    if (!users.optString(it).isNullOrBlank()) {
                        targets.add(users.optString(it))
                    }
                }
            }

            val archNodeParams = buildOpenApiEngine(jsApiContext)
            Logger.d("FusionJsApiCheckSchedule", "appid:${archNodeParams.appId}, corpid:${archNodeParams.corpId}, corpappid:${archNodeParams.corpAppId},")
            // Dispatchers.Main queues this block, so handle returns the still-pending deferred
            // before the checks below run.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Suspends until the corp app detail callback arrives, and a non-zero code
                    // rejects with "checkSchedule:fail,no permission".
                    if (!isCorpAppAvailable(agentId.toLong())) {
                        rejectWithMessage(deferred, msg = "no permission")
                        return@launch
                    }
                    // user id -> vid
                    OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(targets.toTypedArray(), null, null, archNodeParams) { code, _, _, rspData ->
                        try {
                            val vids = ArrayList<Long>()
                            // The current account's vid always comes first, so the list passed on
                            // is never empty.
                            vids.add(AccountHolder.get().vid)
                            if (rspData != null) {
                                // Each non-null pair adds its vid after the caller's vid. With
                                // null rspData, only the caller's vid is passed on.
                                WwOpenapi.UserId2VidRsp.parseFrom(rspData)?.useridList?.forEach { pair ->
                                    if (pair != null) {
                                        vids.add(pair.vid)
                                    }
                                }
                            }
                            Logger.d("FusionJsApiCheckSchedule", "PartitionLegalVids()->onResult:", "checkSchedule", WwUtil.toLogString(vids))
                            startFreeBusyActivity(
                                vids.toLongArray(),
                                start,
                                end
                            )

                            // The page receives code 0 and msg "ok" after the launch attempt,
                            // because startFreeBusyActivity catches and logs its own failures.
                            val result = HashMap<String, Any>()
                            result["code"] = 0
                            result["msg"] = "ok"

                            resolveWithData(deferred, result)

                        } catch (t: Throwable) {
                            Logger.e("FusionJsApiCheckSchedule", "TransferQYHArchNodes2AppArchNodes failed, t:$t")
                        }
                    }
                } catch (t: Throwable) {
                    Logger.e("FusionJsApiCheckSchedule", "invoke failed, t:$t")
                }
            }
        } catch (t: Throwable) {
            Logger.e("FusionJsApiCheckSchedule", "invoke failed, t:$t")
        }
        return deferred
    }

    /**
     * Suspends the caller inside suspendCoroutine until OneCorpAppDetailCallback resumes it with
     * whether the lookup code was 0.
     */
    suspend fun isCorpAppAvailable(agentid: Long): Boolean {
        return suspendCoroutine { continuation ->
            OpenApiManager.get().getOneCorpAppDetail(agentid, OneCorpAppDetailCallback(continuation))
        }
    }

    /**
     * Creates an AttendeeSource for each vid with source type 2, an empty schedule id and the
     * current corp id, keyed by that vid, so a repeated vid keeps a single entry.
     */
    fun buildAttendeeSources(vids: LongArray): LongSparseArray<CalendarCgi.AttendeeSource> {
        val attendeeSources = LongSparseArray<CalendarCgi.AttendeeSource>()
        vids.forEach {
            val attendeeSource = CalendarCgi.AttendeeSource().apply {
                vid = it
                sourceType = 2
                scheduleId = "".toByteArray()
                corpid = AccountHolder.get().corpId
            }
            attendeeSources.append(it, attendeeSource)
        }
        return attendeeSources
    }

    /**
     * Looks up each vid in order, so the list follows the order of vids and repeats shared
     * entries: vids [5, 7, 5] gives the sources for 5, 7 and 5. A null vids array gives an empty
     * list.
     */
    fun buildAttendeeSourceList(vids: LongArray?, attendeeSources: LongSparseArray<CalendarCgi.AttendeeSource>): CalendarCgi.AttendeeSourceList {
        val attendeeSourceList = CalendarCgi.AttendeeSourceList()
        val source = ArrayList<CalendarCgi.AttendeeSource>()
        vids?.forEach {
            attendeeSources[it]?.let { attendeeSource ->
                source.add(attendeeSource)
            }
        }
        attendeeSourceList.source = source.toTypedArray()

        return attendeeSourceList
    }

    /**
     * In H5, resolves the app id from the JsWebHandler's third-party app id (null for other
     * handlers) and the bind corp id. In an app brand, the node is built from the bind corp id.
     * Both branches then set the corp app id, and any other or null context gets a node built from
     * an empty id and 0.
     */
    fun buildOpenApiEngine(jsApiContext: JsApiContext?): AppArchNode {
        return if (jsApiContext != null && jsApiContext.isInH5) {
            val handler = jsApiContext as? JsWebHandler
            AppArchNode.resolveAppId(handler?.thirdWebAppid, jsApiContext.bind_corpid).also {
                it.setCorpAppId(jsApiContext.getcorpappid())
            }
        } else if (jsApiContext != null && jsApiContext.isInAppBrand) {
            AppArchNode.fromCorpId(jsApiContext.bind_corpid).also {
                it.setCorpAppId(jsApiContext.getcorpappid())
            }
        } else {
            AppArchNode("", 0L)
        }
    }

    /**
     * Passes start twice, then end and the vids, to the intent factory, and attaches the
     * serialized attendee source list and a from-type of 0. Any exception is logged, and the
     * activity is then not started.
     */
    fun startFreeBusyActivity(vids: LongArray, start: Long, end: Long) {
        try {
            val intent = EnterpriseProvider.get()
                .obtainIntent_AppointmentIndividualFreeBusyActivity(
                    WwUtil.appContext,
                    start,
                    start,
                    end,
                    vids,
                    "",
                    false,
                    false,
                    0
                )
            intent.putExtra(
                "EXTRA_INIT_ATTENDEE_SOURCE_LIST",
                MessageNano.toByteArray(buildAttendeeSourceList(vids, buildAttendeeSources(vids)))
            )
            // 日程忙闲来源
            intent.putExtra("EXTRA_KEY_FROM_TYPE", 0)
            WwUtil.startActivity(WwUtil.appContext, intent)

        } catch (t: Throwable) {
            Logger.e("FusionJsApiCheckSchedule", "start AppointmentIndividualFreeBusyActivity failed, t:$t")

        }
    }

    /**
     * A non-empty msg takes precedence: msg = "no permission" gives "checkSchedule:fail,no
     * permission", while param "end_time" alone gives "checkSchedule:fail,parameter end_time
     * error".
     */
    fun rejectWithMessage(deferred: DeferredObject<JsDataEvent, JsError, Void>, param: String = "", msg: String = "") {
        if (msg.isNotEmpty()) {
            super.rejectWithMessage(deferred, "${getName()}:fail,$msg")
        } else {
            super.rejectWithMessage(deferred, "${getName()}:fail,parameter $param error")
        }
    }
}
