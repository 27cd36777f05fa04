/*
 * Merges busy status from the local service with the saas service. onLoaded takes the local
 * response and looks up users for the vids. It then rewrites attendee sources to saas ids and asks
 * saasService for busy status over the same window. The two responses are merged by the dispatcher
 * and handed to the callback. If the user lookup fails, the local result is passed on untouched.
 */
package com.tencent.weworklocal.foundation.logic

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.Logger2

class GetBusyStatusRelay(
  private val dispatcher: CalendarServiceDispatcher,
  private val vids: LongArray,
  private val callback: CalendarService.GetBusyStatusCallback?,
  private val from: Long,
  private val to: Long,
  private val indexIds: Array<String>?
) : CalendarService.GetBusyStatusCallback {
  override fun onLoaded(errorCode: Int, localRsp: CalendarCgi.GetBusyStatusRsp?) {
    DepartmentService.getDepartmentService().GetUserByIdWithScene(vids, 999, 0, "", object : IGetUserByIdCallback {
      override fun onResult(resultCode: Int, users: Array<out User>) {
        // A failed user lookup skips the saas call, so the callback gets the local code and
        // response as they are.
        if (resultCode != 0) {
          Logger2.error(
            CalendarServiceDispatcher.TAG,
            "GetBusyStatus GetUserByIdWithScene error:$resultCode"
          )
          callback?.onLoaded(errorCode, localRsp)
          return
        }
        // Sized so every user fits without a rehash at the 0.75 load factor; for example 12 users
        // give 12/0.75+1 = 17, and max(17, 16) keeps 17.
        val userMap: MutableMap<Long, User> = LinkedHashMap(
          maxOf(
            (users.size / 0.75F + 1).toInt(),
            16
          )
        )
        for (user in users) {
          // Keyed by remoteId, so a later user with the same remoteId replaces the earlier one.
          userMap[user.remoteId] = user
        }
        // These two arrays run in parallel in the order of users, and duplicates are kept.
        val saasVids = users.map { it.saasVid }.toLongArray()
        val corpIds = users.map { it.saasCorpId }.toLongArray()
        // The local response is serialized and parsed back as an AttendeeSourceList, so only
        // fields whose wire tags match carry over.
        val sourceList = if (localRsp == null) CalendarCgi.AttendeeSourceList()
          else MessageNano.mergeFrom(CalendarCgi.AttendeeSourceList(), MessageNano.toByteArray(localRsp)) ?: CalendarCgi.AttendeeSourceList()

        //修改source source里的vid也需要转
        val sources = sourceList.source
        sources.forEach {
          // A source whose vid has no user keeps its local vid and corpid and is only logged.
          val u = userMap[it.vid]
          if (u != null) {
            it.vid = u.saasVid
            it.corpid = u.saasCorpId
          } else {
            Logger2.error(
              CalendarServiceDispatcher.TAG,
              "GetBusyStatus convert attendeeSource err, vid:${it.vid} get user null"
            )
          }
        }
        CalendarServiceDispatcher.saasService?.GetBusyStatus(
          saasVids, corpIds, from, to, indexIds, sourceList
        ) { errorCodeSaas, rsp ->
          val finalErrCode = if (errorCode != 0) errorCodeSaas else errorCode
          //finalErrCode 不能确保都是 0.
          Logger2.debug(
            CalendarServiceDispatcher.TAG,
            "GetBusyStatus errorCode:$errorCode, errorCodeSaas:$errorCodeSaas, finalErrorCode:$finalErrCode"
          )
          // The merge gets both responses plus userMap. The code passed on is errorCodeSaas when
          // the local call failed, and 0 otherwise.
          val mergedRsp = dispatcher.mergeGetBusyStatusRsp(localRsp, rsp, userMap)
          callback?.onLoaded(finalErrCode, mergedRsp)
        }
      }
    })
  }
}
