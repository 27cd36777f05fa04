/*
 * Builds a compact profile card (CommonInfoProfileView) for a contact, found either by a numeric
 * app id or by a mail address. Each obtain method creates the view with a provisional title and
 * returns it at once. An asynchronous user-lookup callback later fills in the title, subtitles,
 * photo and click handler when a usable match comes back. Otherwise it falls back to a
 * nickname-only layout or to a nickname with an avatar. The private resolvers pick the title and
 * subtitle text from remark, name, real name and English name, depending on enterprise membership
 * and English-name mode.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.tencent.wecomponent.MK
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonInfoProfileView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.controller.ContactDetailActivity
import com.tencent.wework.foundation.model.pb.WwUser
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.User

object ContactDetailBriefInfoHelper {

    /**
     * The scene passed to UserInfo.getUserInfoWithScene in isExternalContact; one instance is
     * shared by every call.
     */
    private val contactScene: UserSceneType = UserSceneType(7)

    /**
     * Fallback for the app-id path: clears the photo source and hides the photo, so only the title
     * remains.
     */
    private fun fillTitleOnly(view: CommonInfoProfileView, title: String) {
        view.setPhotoImage("")
        view.setTitle(title)
        view.setPhotoVisible(false)
    }

    /**
     * Fallback for the mail path: shows the default avatar placeholder first, then lets loadAvatar
     * replace it with the supplied bitmap or one fetched from the mail plugin.
     */
    private fun fillWithAvatar(view: CommonInfoProfileView, title: String, mailAddress: String, mailId: String, bitmap: Bitmap?) {
        view.setPhotoImage("", R.drawable.default_avatar, false)
        view.setTitle(title)
        view.setPhotoVisible(true)
        loadAvatar(mailAddress, mailId, view, bitmap)
    }

    fun buildCorpSuffix(user: User): CharSequence {
        val maskedCorp = StringUtils3.toString(
            EnterpriseMgrProvider.get()
                .getMaskedCorpShortName(user)
        )
        if (user.isWeixinXidUser()) {
            return StringUtils3.withTextAppearance(
                WwUtil.getString(R.string.wechat_user_suffix),
                R.style.wechat_suffix_14sp
            )
        }
        if (!TextUtils.isEmpty(maskedCorp)) {
            return StringUtils3.withTextAppearance(
                "@$maskedCorp", R.style.corp_suffix_14sp
            )
        }
        return maskedCorp
    }

    /**
     * If the department list has entries, the first entry's job replaces the profile-level job,
     * even when that entry's job is empty.
     */
    private fun resolveJobTitle(user: User): String {
        // 优先显示实际工作部门里面的职位
        var job = user.info.job
        val deptInfos = user.info.userDeptInfoList
        if (deptInfos.isNotEmpty()) {
            job = deptInfos[0].job
        }
        return job
    }

    /**
     * A non-empty nickname wins. Otherwise the text before the first "@" of the address is used,
     * and an address with no "@" comes back whole. Both inputs empty yields "".
     */
    fun pickDisplayNickname(mailAddress: String?, nickName: String?): String {
        if (!StringUtils3.isEmpty(nickName)) {
            return nickName!!
        }
        if (!StringUtils3.isEmpty(mailAddress)) {
            val split = mailAddress!!.split("@")
            if (split.isNotEmpty()) {
                return split[0]
            }
        }

        return ""
    }

    /**
     * A null or recycled bitmap triggers a mail-plugin fetch keyed by address and mailId. Both
     * branches apply the image through view.post, so the update is queued on the view's UI thread.
     */
    fun loadAvatar(mailAddress: String?, mailId: String?, view: CommonInfoProfileView, bitmap: Bitmap?) {
        if (bitmap == null || bitmap.isRecycled) {
            MailPluginManager.get().getMailPluginAvatar(
                mailAddress,
                mailId, object : AvatarLoadCallback {
                    override fun onAvatarLoaded(key: String?, avatar: Bitmap?) {
                        view.post {
                            view.setPhotoImage(avatar)
                        }
                    }
                })
        } else {
            view.post {
                view.setPhotoImage(bitmap)
            }
        }
    }

    /**
     * Builds the subtitle for current-enterprise users from remark, English name and name.
     * Example: with a remark set, name "Li" and English name "Leo", the result is "Li(Leo)"
     * normally and "Leo(Li)" in English-name mode.
     */
    private fun resolveDisplayName(user: User): String {
        val str = user.realRemark
        val str2 = user.englishName
        val str3 = user.name
        val isNickNameBlank =
            ConversationManager2.get()
                .isNickNameBlank(user.userAttr)
        var str4: String = ""
        // When the nickname is blank or the real name must be shown, the subtitle is the name only
        // if a remark exists; otherwise it stays "".
        if (isNickNameBlank || user.isNeedShowRealName()) {
            if (!TextUtils.isEmpty(str)) {
                str4 = str3
            }
        } else if (TextUtils.isEmpty(str)) {
            if (TextUtils.isEmpty(str2)) {
                str4 = ""
            } else {
                str4 = if (ConfigManager2.get().isEngNameMode()) {
                    str3
                } else {
                    str2
                }
            }
        } else if (TextUtils.isEmpty(str2)) {
            str4 = str3
        } else {
            val sb4 = StringBuilder()
            if (ConfigManager2.get().isEngNameMode()) {
                sb4.append(str2)
                sb4.append("(")
                sb4.append(str3)
                sb4.append(")")
            } else {
                sb4.append(str3)
                sb4.append("(")
                sb4.append(str2)
                sb4.append(")")
            }
            str4 = sb4.toString()
        }
        // An English name identical to the name would only repeat the title, so the subtitle is
        // dropped entirely.
        return if (str2 != str3) str4 else ""
    }

    /**
     * Subtitle for added remote contacts: it exists only when a remark is set. It is then the
     * English name, or, when the nickname is unavailable, the real name, falling back to the name
     * if the real name is empty.
     */
    private fun resolveAliasName(user: User): String {
        val str = user.realRemark
        val str2 = user.name
        val str3 = user.realName
        var englishName = user.englishName
        if (TextUtils.isEmpty(str)) {
            return ""
        }
        if (!user.isNickAvailable()) {
            englishName = if (TextUtils.isEmpty(str3)) {
                str2
            } else {
                str3
            }
        }
        return englishName
    }

    /**
     * Title for current-enterprise users. The remark comes first. With no remark and no English
     * name, the name is used. Otherwise English-name mode picks the English name and the normal
     * mode picks the name.
     */
    private fun resolveTempName(user: User): String {
        val str = user.realRemark
        val englishName = user.englishName
        val str2 = user.name
        if (!TextUtils.isEmpty(str)) {
            return str
        }
        if (TextUtils.isEmpty(englishName)) {
            return str2
        }
        return if (ConfigManager2.get().isEngNameMode()) {
           englishName!!
       } else {
           str2
       }
    }

    /**
     * Title for added remote contacts. The remark comes first, then the English name when the
     * nickname is available, then the real name or the name. Each is followed by a space and the
     * corp suffix. TextUtils.concat keeps the suffix's text-appearance span.
     */
    private fun buildTitleWithCorp(user: User): CharSequence {
        val str = user.realRemark
        val englishName = user.englishName
        val str2 = user.name
        val str3 = user.realName
        val buildCorpSuffix = buildCorpSuffix(user)

        return if (!TextUtils.isEmpty(str)) {
            TextUtils.concat(str + " ", buildCorpSuffix)
        } else if (user.isNickAvailable()) {
            TextUtils.concat(englishName + " ", buildCorpSuffix)
        } else {
            TextUtils.concat(
                (if (TextUtils.isEmpty(str3)) {
                    str2
                } else {
                    str3
                }) + " ", buildCorpSuffix
            )
        }
    }

    fun getDeptInfos(user: User?): Array<WwUser.UserDepartmentInfo>? {
        return user?.info?.userDeptInfoList
    }

    /**
     * Font levels of 2 and above count as large; only the footer-margin decision in the mail
     * callback reads this.
     */
    private fun isLargeFont(): Boolean {
        val FDefaultSize =  FontEngine.getInstance()
            return FDefaultSize.getFontLevel() >= 2

    }

    /**
     * True only for a user in the own corp who is not the logged-in account, is not hidden by
     * organisation display limits, and has neither department entries nor names from
     * getDepartNameInfos(0). Null users and users of other corps give false.
     */
    private fun isExternalContact(user: User?): Boolean {

        if (user == null) {
            return false
        }
        val userInfo = UserInfo.getUserInfoWithScene(user, NoopUserInfoListener, contactScene)
        if (EnterpriseMgrProvider.get()
                .isSelfCorp(user.corpId)
        ) {
            // The logged-in account is recognised by its vid matching the user's remoteId.
            if ((MK.service(IAccount::class.java) as IAccount)
                    .vid == user.remoteId
            ) {
                // 用户自己
                return false
            }

            // While the organisation display is limited or the user is hidden in the org tree, the
            // user never counts as external.
            if (DepartmentService.getDepartmentService()
                    .IsLimitDisplayOrganization() || DepartmentService.getDepartmentService()
                    .IsUserHiddenInArch(user)
            ) {
                DepartmentService.getDepartmentService()
                    .IsLimitSearchContact(user)
                return false
            }

            if (WwUtil.arrayLength(getDeptInfos(user)) <= 0
                && WwUtil.size(userInfo.getDepartNameInfos(0)) <= 0
            ) {
                // 自己企业联系人 && 单位归属为空
                return true
            }
        }
        return false
    }

    /**
     * 构建一个根据对方 appId 获取 view
     *
     * @param context 上下文
     * @param appId   对方的 appId
     */
    fun obtainBriefInfoViewByAppId(
        context: Context?,
        appId: String?,
        nickName: String?,
        mailId: String?
    ): View? {
        Logger3.info(
            "ContactDetailBriefInfoHelper", "context is " + context
                    + ", appId is " + appId
                    + ", nickName is " + nickName + " mailId is " + mailId
        )
        // A null context or a blank appId produces no view at all.
        if (context == null || StringUtils3.isBlankString(appId)) {
            return null
        }
        // The view is built and returned before the lookup finishes; the callback mutates this
        // same instance afterwards.
        val commonInfoProfileView = CommonInfoProfileView(context)
        commonInfoProfileView.setTopLeftMarksVisible(false)
        commonInfoProfileView.setBottomLeftMarkVisible(false)
        commonInfoProfileView.setPhotoImage("")
        commonInfoProfileView.setTitle(nickName)
        val textViewTitle = commonInfoProfileView.getTitleTextView()
        textViewTitle.maxWidth = WwUtil.dip2px(350.0f)
        // A non-numeric appId is logged and the id stays 0, yet the lookup below still runs with
        // that 0.
        var userId = 0L
        try {
            userId = appId?.toLong() ?: 0L
        } catch (e: Exception) {
            Logger3.error(
                "ContactDetailBriefInfoHelper",
                "obtainContactDetailBriefInfoViewByAppId",
                e.message
            )
        }
        UserManagerProvider.getUserManager().getUserByIdWithScene(longArrayOf(userId), UserSceneType(999, 0L), object : IGetUserByIdCallback{
            override fun onResult(errorCode: Int, users: Array<out User>?) {
                // A non-zero error code, a null array or an empty array all fall back to showing
                // only the nickname.
                if (errorCode != 0 || users.isNullOrEmpty()) {
                    fillTitleOnly(commonInfoProfileView, nickName ?: "")
                } else {
                    val woaUser: User = users[0]
                    commonInfoProfileView.setTitle(woaUser.displayName)
                    commonInfoProfileView.setPhotoImage(woaUser.headUrl)
                    commonInfoProfileView.setSubTitle1("")
                    commonInfoProfileView.setSubTitle2("", 1)
                    users[0].corpId
                    // The click opens the app user page for the parsed id. The safe cast passes
                    // null when the context is not an Activity.
                    commonInfoProfileView.setContainerClickListener {
                        val openApiProvider = OpenApiManager.get()
                        openApiProvider.navToAppUser(
                            context as? Activity,
                            userId,
                            0L
                        )
                    }
                    commonInfoProfileView.setPhotoVisible(true)
                }
            }
        })
        // These layout calls run right after the lookup is registered; the success branch of the
        // callback does not repeat them.
        commonInfoProfileView.updateTitlePhotoLayout()
        commonInfoProfileView.setContainerTopBottomMargin(0, 0)
        return commonInfoProfileView
    }

    /**
     * 构建一个根据对方 mailAddress 获取 view
     *
     * @param context     上下文
     * @param mailAddress 用户邮箱完整信息
     */
    fun obtainBriefInfoViewByMailDefault(
        context: Context?,
        mailAddress: String?,
        nickName: String?
    ): View? {
        // Passing a null bitmap means any fallback avatar must come from the mail plugin.
        return obtainBriefInfoViewByMail(
            context,
            mailAddress,
            nickName,
            null
        )
    }

    fun obtainBriefInfoViewByMail(
        context: Context?,
        mailAddress: String?,
        nickName: String?,
        bitmap: Bitmap?
    ): View? {
        Logger3.info(
            "ContactDetailBriefInfoHelper", ("context is " + context
                    + ", mailAddress is " + mailAddress
                    + ", nickName is " + nickName)
        )

        // A null context or a blank address produces no view.
        if (context == null || StringUtils3.isBlankString(mailAddress)) {
            return null
        }
        // This provisional title is also passed as the mailId for loadAvatar in both fallbacks.
        val displayNickname = pickDisplayNickname(mailAddress, nickName)
        val commonInfoProfileView = CommonInfoProfileView(context)
        commonInfoProfileView.setTopLeftMarksVisible(false)
        commonInfoProfileView.setBottomLeftMarkVisible(false)
        // A usable bitmap is shown immediately; otherwise the photo is blanked until the lookup
        // result arrives.
        if (bitmap == null || bitmap.isRecycled) {
            commonInfoProfileView.setPhotoImage("")
        } else {
            commonInfoProfileView.setPhotoImage(bitmap)
        }
        commonInfoProfileView.setTitle(displayNickname)
        val textViewTitle = commonInfoProfileView.getTitleTextView()
        textViewTitle.maxWidth = WwUtil.dip2px(350.0f)
        // The returned view is filled in later by this callback. title, subTitle and job stay
        // empty unless the rich branch runs, which keeps the large-font check below false for
        // fallbacks.
        DepartmentService.getDepartmentService().SearchUserByMailAddress(
            mailAddress,
            1,object : IGetUserByIdCallback {
                override fun onResult(errorCode: Int, users: Array<out User>?) {
                    var title: CharSequence = ""
                    var subTitle = ""
                    var job = ""
                    Logger3.info(
                        "ContactDetailBriefInfoHelper", "errorCode is " + errorCode
                                + ", users is " + users?.size
                    )
                    // Only the first returned user is considered.
                    if (errorCode == 0 && users != null && users.isNotEmpty() && users[0] != null) {
                        val user = users[0]
                        // The rich card is shown only for non-external users who belong to the
                        // current enterprise or are added remote contacts. Everyone else gets the
                        // avatar fallback.
                        if (user != null && !isExternalContact(user)
                            && (AccountProvider.get().isCurrentEnterpriseUser(user)
                                    || UserInfo.isRemoteContactAdded(user.remoteId))
                        ) {
                            job = resolveJobTitle(user)
                            // Current-enterprise membership takes priority, so its naming rules
                            // apply even when the user is also an added remote contact.
                            if (AccountProvider.get()
                                    .isCurrentEnterpriseUser(user)
                            ) {
                                title = resolveTempName(user)
                                subTitle = resolveDisplayName(user)
                            } else {
                                if (UserInfo.isRemoteContactAdded(user.remoteId)) {
                                    title = buildTitleWithCorp(user)
                                    subTitle = resolveAliasName(user)
                                }
                            }
                            Logger3.info(
                                "ContactDetailBriefInfoHelper",
                                "title is $title, subTitle is $subTitle, job is $job"
                            )
                            commonInfoProfileView.setPhotoImage(
                                user.headUrl,
                                R.drawable.default_avatar,
                                true
                            )
                            // The text is set on the title TextView directly, so the CharSequence
                            // from buildTitleWithCorp keeps its suffix styling.
                            textViewTitle.text = title
                            commonInfoProfileView.setSubTitle1(subTitle)
                            commonInfoProfileView.setGender(2 == user.getGender())
                            commonInfoProfileView.setSubTitle2(job, 32767)
                            commonInfoProfileView.setSubtitle1TextViewColor(
                                WwUtil.getColor(R.color.subtitle_text_color)
                            )
                            // A click first reports a statistics event, then opens the contact
                            // detail screen with fromPage 7 and scene 4.
                            commonInfoProfileView.setContainerClickListener {
                                SS.report(
                                    79506131,
                                    "Mail_profile_wework_detail_click",
                                    1
                                )
                                val params = ContactDetailActivity_Params()
                                params.fromPage = 7
                                ContactDetailActivity.startWithCardInfo(
                                    context,
                                    -1,
                                    user,
                                    -1L,
                                    false,
                                    false,
                                    null,
                                    UserSceneType(4, 0L),
                                    params
                                )
                            }

                            commonInfoProfileView.setPhotoVisible(true)
                        } else {
                            fillWithAvatar(
                                commonInfoProfileView,
                                displayNickname,
                                mailAddress ?: "",
                                displayNickname,
                                bitmap
                            )
                        }
                    } else {
                        // A lookup error, a null or empty result, or a null first entry uses the
                        // same avatar fallback as a non-qualifying user.
                        fillWithAvatar(
                            commonInfoProfileView,
                            displayNickname,
                            mailAddress ?: "",
                            displayNickname,
                            bitmap
                        )
                    }
                    // Layout and margins are reapplied after either branch, so the final content
                    // is measured.
                    commonInfoProfileView.updateTitlePhotoLayout()
                    commonInfoProfileView.setContainerTopBottomMargin(0, 0)
                    // The footer offset is needed only when both the subtitle and the job line are
                    // shown, which happens only in the rich branch.
                    if (isLargeFont()
                        && !TextUtils.isEmpty(subTitle)
                        && !TextUtils.isEmpty(job)
                    ) {
                        // 如果是大字体模式，先偏移一下保证底部空间够用
                        commonInfoProfileView.setFooterMargin(5)
                    }
                }
            })
        return commonInfoProfileView
    }


}
