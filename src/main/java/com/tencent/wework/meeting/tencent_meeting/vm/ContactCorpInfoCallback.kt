/*
 * Receives the result of a corp brief-info lookup made in a scene and resumes a suspended
 * coroutine with the given builder. When the user belongs to a corp other than the signed-in
 * account's, the builder first gets a colored "@corpName" tag. Every path resumes the continuation
 * once per callback, so the awaiting caller never hangs on an empty result.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.text.SpannableStringBuilder
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.Contact
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.Continuation
import unnamed.AccountProvider
import unnamed.AppColors
import unnamed.LogUtil
import unnamed.StringUtils

/**
 * The trailing Long parameter is accepted but not stored.
 */
class ContactCorpInfoCallback(private val builder: SpannableStringBuilder, private val continuation: Continuation<SpannableStringBuilder>, private val user: User, ignored: Long) : ContactService.GetCorpBriefInfoListInSceneCallback {
  override fun onResult(errCode: Int, errMsg: String?, rsp: Contact.GetCorpBriefInfoInSceneRsp?) {
    LogUtil.info("MeetingInfoDetailViewModelV2", "getBriefCorpInfoInScene errCode $errCode, errMsg $errMsg")
    // Only the first corp info entry is used, and a null response, a null list or an empty list
    // all give null here.
    val item = rsp?.corpinfo?.getOrNull(0)
    if (item == null) {
      // Resumes with the builder unchanged, so the caller still gets its text when no corp info
      // came back.
      continuation.safeResume(builder)
      return
    }
    item.corpName.also {
      val corpName = "@${it}"
      // only show the corp name for users of another corp
      val corpStr = if (user.corpId > 0 && user.corpId != AccountProvider.get().corpId && !it.isNullOrEmpty()) {
        StringUtils.withForegroundColor(corpName, AppColors.corpNameColor.getColorRes())
      } else ""
      builder.append(corpStr)
      continuation.safeResume(builder)
    }
  }
}
