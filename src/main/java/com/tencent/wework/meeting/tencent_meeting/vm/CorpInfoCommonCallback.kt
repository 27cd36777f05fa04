/*
 * Once this common callback fires, it reads brief corp info for the user's corp and resumes a
 * coroutine. It resumes with the builder, with a colored "@corpName" appended for users of another
 * corp. When no corp info is returned, it resumes with an empty string instead.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.text.SpannableStringBuilder
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.safeResume
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.Continuation
import unnamed.AccountProvider
import unnamed.AppColors
import unnamed.Callbacks
import unnamed.EnterpriseMgrProvider
import unnamed.StringUtils

class CorpInfoCommonCallback(private val builder: SpannableStringBuilder, private val continuation: Continuation<CharSequence>, private val user: User, ignored: Long) : Callbacks.CommonCallback {
  /**
   * All callback arguments are ignored, and the call only serves as the signal to read the corp
   * info.
   */
  override fun commonCallback(opCode: Int, arg1: Int, arg2: Int, str: String?, obj: Any?) {
    EnterpriseMgrProvider.get().getBriefCorpInfo(user.corpId, true, null)?.apply {
      val corpStr = if (user.corpId > 0 && user.corpId != AccountProvider.get().corpId) {
        StringUtils.withForegroundColor("@${corpName}", AppColors.corpNameColor.getColorRes())
      } else ""
      builder.append(corpStr)
      continuation.safeResume(builder)
    } ?: continuation.safeResume("")
  }
}
