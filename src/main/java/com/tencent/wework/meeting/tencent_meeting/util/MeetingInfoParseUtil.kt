/*
 * Builds styled display names for meeting attendees and joins them into a one-line attendee
 * summary. getUserNameByVids turns ids into User objects through getAttendeesNameList, then
 * formats each one with getMeetingUserName. That method caches by user fields and either formats
 * same-corp users directly or calls buildUserNameText. buildUserNameText wraps asynchronous corp
 * lookups in suspendCoroutine, and the two callback classes append a highlighted "@corp" suffix
 * and resume it. parseAttendeesName takes such names, moves keyword matches to the front for SaaS
 * shared meetings, and ellipsizes the result to one line.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.Contact
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import java.util.LinkedList
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import unnamed.AccountProvider
import unnamed.Callbacks
import unnamed.ColorRes
import unnamed.ConversationManager
import unnamed.EnterpriseMgrProvider
import unnamed.LogUtils
import unnamed.Logger3 as MeetingLogger
import unnamed.ProtoCacheHolder
import unnamed.SaasLoginManager
import unnamed.StringRes
import unnamed.StringUtils
import unnamed.TextEllipsizeHelper

object MeetingInfoParseUtil {

    // 名称分隔符
    val COMMA = WwUtil.getString(StringRes.common_comma)


    /**
     * True only for a non-null sequence whose last character is the single-character ellipsis "…",
     * not three dots; a null input gives false.
     */
    fun endsWithEllipsis(charSequence: CharSequence?): Boolean {
        return charSequence?.endsWith("…", false) == true
    }

    suspend fun getMeetingUserName(
        user: User,
        colon: String = "",
        convId: Long = 0L
    ): CharSequence {
        // The key combines remoteId, corpId, name and colon, so the same user formatted with a
        // different colon gets its own cache entry.
        val key = "${user.remoteId}_${user.corpId}_${user.name}_$colon"
        ProtoCacheHolder.charSequenceCache[key]?.let { return it }

        // Users of the signed-in corp need no corp suffix, so they are formatted synchronously.
        // Everyone else goes through buildUserNameText with groupId 0, which means plain
        // displayName is used.
        val item = if (user.corpId == AccountProvider.get().corpId) {
            val name = user.getDisplayName("", true, StringRes.user_display_name)
            StringUtils.formatName(WwUtil.getColor(ColorRes.user_name), name, colon)
        } else {
            buildUserNameText(user, 0L, colon, convId)
        }

        ProtoCacheHolder.charSequenceCache.put(key, item)
        return item
    }

    /**
     * Suspends until exactly one path calls safeResume: the WeChat branch, the cached-corp branch,
     * or one of the two callbacks. All of them resume with the same builder, which holds the
     * colored name and colon plus an optional highlighted suffix.
     */
    suspend fun buildUserNameText(
        user: User, groupId: Long = 0L, colon: String = "",
        convId: Long = 0L
    ) = suspendCoroutine<CharSequence> { cont ->
        // 获取"张三"
        val name = if (groupId == 0L) {
            user.displayName
        } else {
            // With a nonzero groupId, the name from a ConversationID built from 1 and groupId is
            // preferred, falling back to displayName. A null from either becomes an empty string.
            ConversationManager.get().getUser(user.remoteId)?.getConversationName(
                ConversationID(1, groupId),
                false
            ) ?: user.displayName
        } ?: ""

        val nickName = StringUtils.formatName(WwUtil.getColor(ColorRes.user_name), name, colon)

        val nameInfoBuilder = SpannableStringBuilder(nickName)

        when {
            BaseUser.isWeixinXidUser(user.remoteId) -> {
                // 微信用户，添加微信标志 xx微信用户
                nameInfoBuilder.append(
                    StringUtils.highlight(
                        "@${getStringRes(StringRes.weixin_user)}",
                        getColorRes(
                            ColorRes.weixin_user
                        )
                    )
                )
                cont.safeResume(nameInfoBuilder)
            }
            else -> {
                // 先拿本地缓存，没有的话拉远程
                val corpBriefInfo =
                    EnterpriseMgrProvider.get().getBriefCorpInfo(user.corpId, true, null)
                // A cached entry with an empty corp name counts as a miss and triggers the remote
                // query. A hit appends a suffix only when corpId is positive and differs from the
                // signed-in corp; otherwise an empty string is appended.
                if (corpBriefInfo != null && corpBriefInfo.corpName.toUtf8String().isNotEmpty()) {
                    // 如果用户不是我的同事
                    val corpName: CharSequence =
                        if (user.corpId > 0L && user.corpId != AccountProvider.get().corpId) {
                            // 彩色高亮
                            StringUtils.highlight("@${corpBriefInfo.corpName.toUtf8String()}", getColorRes(ColorRes.corp_name))
                        } else {
                            ""
                        }
                    nameInfoBuilder.append(corpName)
                    cont.safeResume(nameInfoBuilder)
                } else {
                    // 远程获取
                    if (SaasLoginManager.get().isSaasHalfLogin) {
                        // In the SaaS half-login state the in-scene query, which also takes
                        // convId, is used. Otherwise a plain getBriefCorpInfo call is made with
                        // its flag set to false. Either callback appends to this builder and
                        // resumes the continuation.
                        EnterpriseMgrProvider.get().getBriefCorpInfoInScene(
                            user.corpId, convId,
                            1,
                            BriefCorpInfoInSceneCallback(nameInfoBuilder, cont, user, groupId, colon, convId)
                        )
                    } else {
                        EnterpriseMgrProvider.get()
                            .getBriefCorpInfo(
                                user.corpId, false,
                                BriefCorpInfoCallback(nameInfoBuilder, cont, user, groupId, colon, convId)
                            )
                    }
                }
            }

        }
    }

    /**
     * 根据id获取user信息
     */
    suspend fun getAttendeesNameList(attendees: List<Long>): List<User> =
        suspendCoroutine { cont ->
            ConversationManager.get().updateUsers(
                attendees.filter { it != 0L },
                UserSceneType(999, 0L),
                UserListCallback(cont)
            )
        }


    /**
     * Zero ids are dropped inside getAttendeesNameList, and users are formatted one after another.
     * A user with remoteId 10 and saasVid 20 yields two keys, 10 and 20, both mapped to the same
     * text.
     */
    suspend fun getUserNameByVids(
        attendees: List<Long>, colon: String = "",
        convId: Long = 0L
    ): Map<Long, CharSequence> {
        val result = HashMap<Long, CharSequence>()
        getAttendeesNameList(attendees).forEach { user ->
            val nickName = getMeetingUserName(user, colon, convId)
            result[user.remoteId] = nickName
            // 把同时存在的saas用户也放进去，保证两种id映射都在map中
            if (user.saasVid != 0L) {
                result[user.saasVid] = nickName
            }
        }
        return result
    }

    /**
     * 参会人信息
     */
    fun parseAttendeesName(
        userNameList: LinkedList<CharSequence>,
        paint: TextPaint,
        textWidth: Int,
        keyword: String,
        isSaasSharedMeeting: Boolean
    ): CharSequence {

        // An empty list logs and returns an empty string, so callers never get null.
        if (userNameList.isEmpty()) {
            MeetingLogger.log("MeetingInfoParseUtil", "parseAttendeesName, vid is null or empty")
            return ""
        }
        var originStr: CharSequence = SpannableStringBuilder() // "张三、李四"
        val builder = SpannableStringBuilder()
        var prefix = ""

        // 聚光灯字段
        // 把匹配的结果添加到最前面
        val matchList = mutableListOf<CharSequence>() // "张三、 张四"，搜索的结果
        userNameList.forEachIndexed { _, it ->
            val delimeterPosition: Int = it.lastIndexOf("@")
            val displayName: CharSequence = if (delimeterPosition >= 0) {
                // 去掉@之后的部分
                it.subSequence(0, delimeterPosition)
            } else {
                it
            }
            // 聚光灯功能选中的用户
            if (isSaasSharedMeeting && keyword.isNotBlank() && displayName.contains(keyword)) {
                matchList.add(it)
            } else {
                builder.append(it)
                builder.append(COMMA)
            }
        }

        if (isSaasSharedMeeting && matchList.isNotEmpty()) {
            val matchBuilder = SpannableStringBuilder() // "张三、 张四"，搜索的结果
            matchList.forEach {
                matchBuilder.append(it)
                matchBuilder.append(COMMA)
            }
            // 把匹配到的，放在靠前的位置
            if (matchBuilder.isNotEmpty()) {
                // Inserting at 0 puts every match before the other names. Because each entry is
                // followed by COMMA, the joined text always ends with a trailing COMMA.
                builder.insert(0, matchBuilder)
            }
        }

        originStr = builder // "张三、李四、"

        try {
            // Fits the text to one line of textWidth as measured by paint, using "…" as the
            // truncation marker.
            val ellipsizeStr = TextEllipsizeHelper.ellipsize(
                originStr,
                textWidth, paint, 1,
                "…", null, null
            )

            if (endsWithEllipsis(ellipsizeStr)) {
                // 处理以...的方式隐藏参会人
                prefix = "…"
            }
            // Cutting at the last COMMA drops either the trailing separator or a partly shown
            // name. Writing "," for COMMA: "A,B,C," fits and becomes "A,B,C". A truncated "A,B,C…"
            // is cut to "A,B", and the prefix restores "A,B…".
            val lastIndex = ellipsizeStr.lastIndexOf(COMMA)
            val result = if (lastIndex < 0) {
                ellipsizeStr
            } else {
                TextUtils.concat(ellipsizeStr.subSequence(0, lastIndex), prefix)
            }

            return result
        } catch (e: Exception) {
        }

        // Reached only when ellipsizing throws. The full joined text is returned, trailing COMMA
        // included.
        return originStr
    }


    /**
     * 用户信息回调
     */
    class UserListCallback(val cont: Continuation<List<User>>) :
        IGetUserByIdCallback {
        override fun onResult(errorCode: Int, users: Array<User>?) {
            // A null array resumes with an empty list; errorCode does not change the result.
            cont.safeResume(users?.toMutableList() ?: mutableListOf())
        }
    }


    class BriefCorpInfoInSceneCallback(
        val nameInfoBuilder: SpannableStringBuilder,
        val cont: Continuation<CharSequence>, val user: User,
        groupId: Long = 0L, colon: String = "",
        convId: Long = 0L
    ) :
        ContactService.GetCorpBriefInfoListInSceneCallback {
        override fun onResult(
            errCode: Int,
            errMsg: String?,
            rsp: Contact.GetCorpBriefInfoInSceneRsp?
        ) {
            LogUtils.log("MeetingInfoParseUtil", "getBriefCorpInfoInScene errCode $errCode, errMsg $errMsg")
            // Only the first corp entry of the response is used. errCode is logged but does not
            // gate anything, and a missing entry leaves the builder unchanged.
            val corpInfo = rsp?.corpinfo?.getOrNull(0)
            if (corpInfo != null) {
                val corpNameValue = corpInfo.corpName
                // 如果用户不是我的同事
                val corpName: CharSequence =
                    if (user.corpId > 0L && user.corpId != AccountProvider.get().corpId && !corpNameValue.isNullOrEmpty()) {
                        // 彩色高亮
                        StringUtils.highlight("@$corpNameValue", getColorRes(ColorRes.corp_name))
                    } else {
                        ""
                    }
                nameInfoBuilder.append(corpName)
            }
            // Resumes whatever the response was, so the suspended buildUserNameText completes once
            // this callback fires.
            cont.safeResume(nameInfoBuilder)
        }
    }

    class BriefCorpInfoCallback(
        val nameInfoBuilder: SpannableStringBuilder,
        val cont: Continuation<CharSequence>, val user: User,
        groupId: Long = 0L, colon: String = "",
        convId: Long = 0L
    ) :
        Callbacks.CommonCallback {
        override fun commonCallback(
            opCode: Int,
            arg1: Int,
            arg2: Int,
            str: String?,
            obj: Any?
        ) {
            // The callback arguments are not read. The corp info is re-read with the flag set to
            // true, and a suffix is added only for another corp with a non-empty name.
            EnterpriseMgrProvider.get().getBriefCorpInfo(user.corpId, true, null)
                ?.let { corpInfo ->
                    val corpNameValue = corpInfo.corpName.toUtf8String()
                    // 如果用户不是我的同事
                    val corpName: CharSequence =
                        if (user.corpId > 0L && user.corpId != AccountProvider.get().corpId && !corpNameValue.isNullOrEmpty()) {
                            // 彩色高亮
                            StringUtils.highlight("@$corpNameValue", getColorRes(ColorRes.corp_name))
                        } else {
                            ""
                        }
                    nameInfoBuilder.append(corpName)
                    cont.safeResume(nameInfoBuilder)
                } ?: run {
                // If the cache still has no entry, this resumes with the user's name and no corp
                // suffix, as the in-scene callback does.
                cont.safeResume(nameInfoBuilder)
            }
        }
    }

}
