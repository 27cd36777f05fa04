/*
 * Bridges callback and promise APIs into suspend functions with suspendCoroutine.
 * fetchVidsByOpenIds encodes open ids as UTF-8 and asks the meeting service for vids, and
 * VidLookupCallback or VidLookupFailCallback resumes the caller. chooseInviteUsers looks up users
 * for the given vids and then shows the member selector through UserSelectionCallback. On
 * confirmation it maps the selected vids back to open ids and resumes with a ChooseInviteUserRsp.
 * The request in each direction uses the same fixed agent id.
 */
package unnamed

import android.app.Activity
import android.util.LongSparseArray
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.meeting.local_tencent_meeting.model.ChooseInviteUserReq
import com.tencent.wework.meeting.local_tencent_meeting.model.ChooseInviteUserRsp
import com.tencent.wework.meeting.local_tencent_meeting.model.InviteUserBean
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.LocalMeetingService
import com.tencent.weworklocal.foundation.model.User
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 选人邀请入会
 */
internal object LocalMeetingInviteHelper {
    /**
     * The result keeps the order of openIds, not of the response. For example, openIds [a, b] with
     * a response mapping b→7 and a→3 yields [3, 7].
     */
    suspend fun fetchVidsByOpenIds(openIds: List<String>): ArrayList<Long> =
        suspendCoroutine { continuation ->
            val vids: ArrayList<Long> = arrayListOf()

            // With no ids there is nothing to look up, so the call returns an empty list without
            // contacting the service.
            if (openIds.isEmpty()) {
                continuation.resume(vids)
                return@suspendCoroutine
            }

            //将openid转换成vid发送给ui
            val userId2VidReq = WwOpenapi.UserId2VidReq()
            userId2VidReq.agentid = 3010085L
            // Each open id is sent as UTF-8 bytes, and VidLookupCallback decodes the returned
            // openid bytes the same way so the keys match the input strings.
            val strings = Array<ByteArray>(openIds.size) { index ->
                StringUtil3.utf8Bytes(openIds[index])
            }
            userId2VidReq.useridList = strings
            val vidResponsePromise = LocalMeetingService.getService()?.GetVidByOpenIds(userId2VidReq)
            vidResponsePromise?.done(
                VidLookupCallback(
                    continuation = continuation,
                    vids = vids,
                    openIds = openIds
                )
            )?.fail(
                VidLookupFailCallback(
                    continuation = continuation
                )
            )
        }

    /**
     * Suspends until the selection flow resumes it: the vIds are resolved to users, and
     * disabledIds go to the selector unchanged.
     */
    suspend fun chooseInviteUsers(req: ChooseInviteUserReq, vIds: ArrayList<Long>,
                                    disabledIds: ArrayList<Long>):ChooseInviteUserRsp =suspendCoroutine {
        ContactNavigator.getInstance().getUserByIdWithScene(vIds.toLongArray(),
            UserSceneType(4, 0L),
            UserSelectionCallback(
                continuation = it,
                list = vIds,
                disabled = disabledIds,
                req = req
            )
        )
    }

    /**
     * Resumes the continuation only after the user confirms a selection and the vid-to-open-id
     * lookup returns, or with an exception if that lookup fails.
     */
    internal class UserSelectionCallback(
        private val continuation: Continuation<ChooseInviteUserRsp>,
        list: ArrayList<Long>,
        private val disabled: ArrayList<Long>,
        private val req: ChooseInviteUserReq
    ) : IGetUserByIdCallback {
        /**
         * Opens the selector on the current top activity with the looked-up users (null if none
         * came back), the disabled ids and req.max_select_count as the limit.
         */
        override fun onResult(i: Int, users: Array<User>?) {
            MeetingMemberSelector.startLocalMeetingMemberSelectSimple(
                WwUtil.getTopActivity(),
                users?.asList(),
                disabled.toLongArray(),
                req.max_select_count,
                object : MeetingMemberSelector.MemberSelectCallback {
                    override fun onSelectionConfirmed(
                        activity: Activity?,
                        userSelected: ArrayList<SelectedUserInfo>
                    ): Boolean {
                        Logger3.info(
                            "LocalMeetingOpenApiService", "onUserSelected",
                            userSelected.size
                        )
                        val rsp = ChooseInviteUserRsp()
                        val svList: ArrayList<Long> = ArrayList()
                        // Keyed by vid so each open id in the reverse lookup response can be
                        // matched back to the selected User's name.
                        val vidMapping = LongSparseArray<User>()
                        userSelected.forEach {
                            val user = it.user
                            vidMapping.append(it.vid, user)
                            svList.add(it.vid)
                        }

                        val req = WwOpenapi.Vid2UserIdReq()
                        req.agentid = 3010085L
                        req.vidList = svList.toLongArray()
                        // Reverse lookup. The same fixed agent id is used as in
                        // fetchVidsByOpenIds.
                        LocalMeetingService.getService()?.GetOpenIdByVids(req)?.done(object : DoneCallback<WwOpenapi.Vid2UserIdRsp> {
                            override fun onDone(e: WwOpenapi.Vid2UserIdRsp?) {
                                val rspData = e as WwOpenapi.Vid2UserIdRsp?
                                if (rspData?.secretUseridList != null) {
                                    for (item in rspData.secretUseridList!!) {
                                        val user = vidMapping[item.vid]
                                        val user_info = rsp.user_info
                                        val def = InviteUserBean()
                                        def.user_id =
                                            StringUtil3.utf8String(item.openid)
                                        // The name comes from the User selected with this vid, not
                                        // from the lookup response.
                                        def.user_name = user.name
                                        user_info.add(def)
                                    }
                                }
                                continuation.resume(rsp)
                            }
                        })?.fail(object : FailCallback<CgiError> {
                            override fun onFail(e: CgiError?) {
                                Logger3.error("LocalMeetingOpenApiService","SelectedUsers fail: $e")
                                continuation.resumeWithException(RuntimeException("ErrMsg: $e"))
                            }
                        })
                        // The return value does not signal completion: the continuation is resumed
                        // later from the promise callbacks above.
                        return false
                    }
                })
        }
    }

    /**
     * Builds a map from open id to vid and then walks openIds in order. The first open id with no
     * vid fails the whole call, discarding the vids already collected. If an open id appears twice
     * in the response, the later entry wins.
     */
    internal class VidLookupCallback(
        private val continuation: Continuation<ArrayList<Long>>,
        private val vids: ArrayList<Long>,
        private val openIds: List<String>
    ) : DoneCallback<WwOpenapi.UserId2VidRsp?> {
        override fun onDone(e: WwOpenapi.UserId2VidRsp?) {
            val userId2VidRsp: WwOpenapi.UserId2VidRsp? = e as WwOpenapi.UserId2VidRsp?
            //将openid转换成vid发送给ui
            val vidMapping: HashMap<String, Long> = hashMapOf()
            // A null response or null list leaves the map empty, so a non-empty openIds fails on
            // its first id.
            if (userId2VidRsp != null && userId2VidRsp.secretUseridList != null) {
                for (item in userId2VidRsp.secretUseridList) {
                    val openId: String =
                        StringUtil3.utf8String(item.openid)
                    vidMapping[openId] = item.vid
                }
            }
            for (openId in openIds) {
                val vid = vidMapping[openId]

                if (vid != null) {
                    vids.add(vid)
                } else {
                    // 抛异常
                    Logger3.warn(
                        "LocalMeetingOpenApiService",
                        "GetVidByOpenId openId:$openId has no vid convert"
                    )
                    continuation.resumeWithException(
                        RuntimeException("ErrMsg: GetVidByOpenId openId:$openId has no vid convert")
                    )
                    // Returning here stops the loop from reaching the resume below, because
                    // resuming the continuation a second time would throw IllegalStateException.
                    return
                }
            }
            continuation.resume(vids)
        }
    }

    /**
     * Turns the CgiError's string form into a RuntimeException so the suspended caller gets an
     * exception instead of a value.
     */
    internal class VidLookupFailCallback(
        private val continuation: Continuation<ArrayList<Long>>
    ) : FailCallback<CgiError?> {
        override fun onFail(e: CgiError?) {
            continuation.resumeWithException(RuntimeException("ErrMsg: $e"))
        }
    }
}
