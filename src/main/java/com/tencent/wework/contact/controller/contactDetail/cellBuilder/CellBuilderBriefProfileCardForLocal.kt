/*
 * Builds the single brief profile card cell on a local contact detail page and wires up its click
 * and long-click handlers. buildCell gets a ContactProfileCardParams from buildProfileData, which
 * reads detailInfo and its userInfo. It then takes either the foreigner path (fillContactProfile
 * and the corp fillers) or the detailed path that fills name, gender, favorite, nickname, alias,
 * job, unit and verify fields. All fill methods write into one shared params object, so a later
 * call can overwrite what an earlier one set, such as the unit name or the right drawable. The
 * unit and calendar handlers read detailInfo at click time, including the govUnitInfo that
 * buildProfileData stores.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.tencent.moai.platform.osslog.OSSLOG_UnitOrganization
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.contact.cellData.ContactDetailBriefProfileForLocalCellData
import com.tencent.wework.contact.views.ContactProfileCardView
import com.tencent.wework.foundation.model.pb.GrandLogin
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetCorpBriefInfoCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.logic.CorpGroupService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.ColorRes16
import unnamed.ConfigManager2
import unnamed.ContactDetailCellBuilderHelper
import unnamed.ContactProfileCardParams
import unnamed.ConversationManager2
import unnamed.ConversationPermissionUtil
import unnamed.DialogItemType
import unnamed.DialogListItem
import unnamed.DialogUtil
import unnamed.DrawableRes14
import unnamed.EnterpriseMgrProvider
import unnamed.EnterpriseProvider
import unnamed.FeatureSwitch
import unnamed.FriendsProvider
import unnamed.ListItem5
import unnamed.Logger7
import unnamed.StringRes13
import unnamed.StringUtil
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.configure
import unnamed.StringUtils
import unnamed.refresh
import unnamed.setNoDivider
import unnamed.update

/**
 * Open so subclasses can override buildProfileData, resetProfileData, fillCorpHeader and
 * fillCorpInfo. Most methods read detailInfo and return early, or return default data, when it or
 * its userInfo is null.
 */
open class CellBuilderBriefProfileCardForLocal(model: MultiListViewModel?, helper: ContactDetailCellBuilderHelper?) :
    ContactDetailCellBuilderBase(model, helper) {
    /**
     * Log tag passed to every Logger7 call in this class.
     */
    val tag = "CellBuilderBriefProfileCardForLocal"

    /**
     * Returns no cells when detailInfo is null; otherwise returns exactly one cell with the key
     * brief_profile_for_local, without a divider.
     */
    override fun buildCell(params: ContactDetailCellBuilderParams): Collection<ListItem5> {
        detailInfo ?: return emptyList()
        val cellData = ContactDetailBriefProfileForLocalCellData(buildProfileData(), "brief_profile_for_local")
        setNoDivider(cellData)
        // The nested update and configure blocks give access to both the params receiver and the
        // card view, so the listener is built from the view and set through this@update.
        cellData.profile?.update {
            cellData.profile?.configure {
                this@update.setClickListener(createCardListener(this))
            }
        }
        return listOf(cellData)
    }

    /**
     * Only unit and calendar clicks act. Photo, name, nickname, alias and job clicks have empty
     * handlers.
     */
    fun createCardListener(mBriefInfoCardView: ContactProfileCardView) =
        object : ContactProfileCardView.ProfileClickListener {
            override fun onPhotoClick(v: View) {}

            override fun onNameClick(v: View) {
            }

            override fun onNicknameClick(v: View) {
            }

            override fun onAliasClick(v: View) {
            }

            override fun onJobClick(v: View) {
            }

            // Does nothing when detailInfo or userInfo is null. Otherwise it reports the click
            // first, then either opens external info for self or own-conversation users, or opens
            // the unit organization web page for a main unit with a nonzero partyid. In every
            // other case nothing opens.
            override fun onUnitClick(v: View) {
                val helper = detailInfo ?: return
                val userInfo = helper.userInfo ?: return

                OSSLOG_UnitOrganization.instance.reportMainUnitInfoClick().report()

                if (helper.isSelfUser
                    || ConversationPermissionUtil.isOwnConversation(
                        userInfo,
                        helper.fromConversationId
                    )
                ) {
                    // Weixin xid users and a set view-model flag stop here, after the click has
                    // already been reported.
                    if (BaseUser.isWeixinXidUser(userInfo.remoteId)) {
                        return
                    }

                    if (isViewModelFlagSet()) {
                        return
                    }

                    // Only reached for self or own-conversation users who passed both checks
                    // above.
                    EnterpriseMgrProvider.getInstance()
                        .startForDisplayExternalInfo(WwUtil.getTopActivity(), userInfo.user)
                } else if (helper.govUnitInfo != null && helper.govUnitInfo!!.isMainUnit
                    && helper.govUnitInfo!!.partyid != 0L
                ) {
                    // govUnitInfo is set only in buildProfileData's party-name branch, so this
                    // page can open only after that branch has run. The partyid is passed as a
                    // string.
                    JsWebLauncher.launch(
                        WwUtil.getTopActivity(),
                        WwUtil.getString(StringRes13.unit_org_page),
                        StringUtils3.longToString(helper.govUnitInfo!!.partyid),
                        0
                    )
                }
            }

            // Opens the individual free/busy appointment view with the contact as the focused
            // user, then counts one CALVIEW_PROFILE report.
            override fun onCalendarClick(v: View) {
                val helper = detailInfo ?: return
                if (helper.userInfo == null) return

                // Example: viewing user 42 while the current vid is 7 gives [42, 7]; viewing
                // yourself (42 == 42) gives just [42], so no id appears twice.
                val attendeeList = if (helper.userId == AccountProvider.getInstance()
                        .currentVid
                ) {
                    longArrayOf(helper.userId)
                } else {
                    longArrayOf(helper.userId, AccountProvider.getInstance().currentVid)
                }

                val intent =
                    EnterpriseProvider.getInstance()
                        .obtainIntent_AppointmentIndividualFreeBusyActivity(
                            WwUtil.getTopActivity(), attendeeList, helper.userId
                        )
                WwUtil.startActivity(
                    WwUtil.getTopActivity(),
                    intent
                )

                SS.reportCount(SS.EmCountReportItem.CALVIEW_PROFILE, 1)
            }
        }

    // -1 for hidden-attribute or cross-deploy users, 1 for users editable by admin
    fun getContactFlag(userInfo: UserInfo?): Int? = when {
        // The hidden/cross-deploy check comes first, so a user who is both hidden and
        // admin-editable gets -1, not 1. A null userInfo falls through to null.
        userInfo?.hasHiddenAttr() == true || userInfo?.user?.isCrossDeployUser == true -> -1
        userInfo?.isEditableByAdmin == true -> 1
        else -> null
    }

    fun isCircleCorpUser(user: User?): Boolean {
        // Returns false without querying CorpGroupService when user is null or FeatureSwitch is
        // off.
        return if (user != null && FeatureSwitch.isEnabled()) {
            val isInGroup = CorpGroupService.getService().IsExistInGroup(user)
            Logger7.debug(tag, "isCurrentUserCircleCorpUser()", user.remoteId, isInGroup)
            isInGroup
        } else {
            false
        }
    }

    /**
     * Shows a one-item dialog whose only action copies the pressed text. The pressed view is cast
     * to TextView, so this listener is only for text views; any other view would throw
     * ClassCastException.
     */
    fun createLongClickListener(): View.OnLongClickListener {
        return View.OnLongClickListener {
            Logger7.info(tag, "ContactDetailActivity.onLongClick", "")
            val textView = it as TextView
            val list = mutableListOf<DialogListItem>()
            list.add(
                DialogListItem(
                    WwUtil.getString(StringRes13.copy),
                    DialogItemType.TYPE_COPY
                )
            )
            DialogUtil.showItemDialog(WwUtil.getTopActivity(),
                null,
                list,
                object : CustomListDialog.ListItemClickListener {
                    override fun onListItemClick(listItem: DialogListItem?) {
                        listItem ?: return

                        when (listItem.itemType) {
                            DialogItemType.TYPE_COPY -> {
                                // Trims every leading and trailing character at or below a space,
                                // so "  Alice\n" is copied as "Alice".
                                val copiedText =
                                    StringUtil.toString(textView.text).trim { c -> c <= ' ' }.toString()
                                Logger7.debug(
                                    tag, "ContactDetailActivity.onLongClick 复制",
                                    "[", copiedText, "]", copiedText.length
                                )
                                WwUtil.copyToClipboard("copy", copiedText)
                                ToastUtil2.show(WwUtil.getString(StringRes13.copied), 1)
                                return
                            }

                            else -> return
                        }
                    }
                })
            // Returns false, so Android treats the long click as not consumed even though the
            // dialog is shown.
            return@OnLongClickListener false
        }
    }

    /**
     * Returns an empty params object when detailInfo or userInfo is null. When userInfo.user is
     * null, it returns one with only the long-click listener, photo text, star and photo state
     * filled.
     */
    open fun buildProfileData(): ContactProfileCardParams {
        val contactProfileData = ContactProfileCardParams()
        val detailInfo = detailInfo ?: return contactProfileData
        val userInfo = detailInfo.userInfo ?: return contactProfileData

        // Every text field on the card gets the copy-on-long-press listener.
        contactProfileData.setAllTextOnLongClickListener(createLongClickListener())

        val isForeigner = ConversationManager2.getInstance().isForeigner(userInfo)
        Logger7.debug(tag, "updateSummaryView()", isForeigner, isCircleCorpUser(userInfo.user))
        contactProfileData.photoImage = getUserSubText(userInfo)
        // The star state is looked up in the current profile's settings by the user's SaaS vid.
        contactProfileData.star = Application.getInstance().GetProfileManager().GetCurrentProfile().settings.isContactStar(
            UserInfo.getInfoSaasVid(detailInfo.userInfo)
        )
        // -1, 1 or null from getContactFlag selects the photo image state.
        contactProfileData.setPhotoImageState(
            getContactFlag(userInfo)
        )

        val userBriefInfoData = userInfo.user

        if (userBriefInfoData != null) {
            // Foreigners outside the circle corp group take the fillContactProfile path. Everyone
            // else, including foreigners who are in a group, takes the detailed path below.
            if (isForeigner && !isCircleCorpUser(userBriefInfoData)) {
                fillContactProfile(contactProfileData)
            } else {
                // Decides further down whether the chosen name is passed through
                // StringUtils.formatName.
                val alreadyFriendAdd = canAddFriend(
                    detailInfo.searchType,
                    detailInfo.mSearchMode,
                    detailInfo.friendAddType
                )
                val isConversationMember =
                    isConversationMember(userInfo, detailInfo.fromConversationId)

                val fromMobileSearch =
                    canAddFriend(
                        detailInfo.searchType,
                        detailInfo.mSearchMode,
                        detailInfo.friendAddType
                    )
                // The nickname falls back to zhName when empty. It becomes the displayed name only
                // for conversation members; others get getDisplayNameFor.
                var nickName = getUserInfoText(
                    userInfo,
                    isForeigner,
                    detailInfo.mFromPage,
                    fromMobileSearch
                )
                if (StringUtil.isEmpty(nickName)) {
                    nickName = userInfo.zhName
                }
                val name =
                    if (isConversationMember) {
                        nickName
                    } else {
                        getDisplayNameFor(userInfo)
                    }

                contactProfileData.name = name
                contactProfileData.setIsOtherCrossDeploy(userBriefInfoData.isCrossDeployUser)
                // Cross-deploy users get no unit arrow.
                contactProfileData.setUnitArrowVisibility(!userBriefInfoData.isCrossDeployUser)

                // Only a gender value of 2 sets the woman flag; every other value sets false.
                val isWoman = userInfo.gender == 2
                contactProfileData.setGender(isWoman)

                val settings = Application.getInstance().GetProfileManager().GetCurrentProfile().settings
                val isFavorite = settings.isContactFavorite(userInfo.userId)
                contactProfileData.setFavorite(isFavorite)

                // Conversation members get job info only when privacy settings are verified, and
                // never get an alias or real name. Others get an alias (skipped while loading),
                // then the real name and job.
                fillConversationNickName(contactProfileData)
                if (isConversationMember) {
                    if (detailInfo.privacySettingHelper?.isVerified == true) {
                        fillJobInfo(contactProfileData)
                    }
                } else {
                    if (!detailInfo.loading) {
                        fillSecretName(contactProfileData, userInfo)
                    }
                    fillRealName(contactProfileData)
                    fillJobInfo(contactProfileData)
                }

                val unitInfo = userBriefInfoData.mainUnitInfo
                val unitName = AccountProvider.getInstance().getExternalCorpName(userInfo)
                val corpName: String = userBriefInfoData.getCrossDeployCorpName()

                val hasUserName = unitName.isNotEmpty()
                val hasCorpName = corpName.isNotEmpty()

                // Unit name priority is external corp name for conversation members, then
                // cross-deploy corp name, then main unit party name, else null. Only the
                // party-name branch stores govUnitInfo, which onUnitClick needs to open the
                // unit page.
                when {
                    hasUserName && isConversationMember -> {
                        contactProfileData.setUnitName(unitName)
                    }
                    hasCorpName && userBriefInfoData.isCrossDeployUser -> {
                        contactProfileData.setUnitName(corpName)
                    }
                    unitInfo?.partyName != null && unitInfo.partyName.isNotEmpty() -> {
                        contactProfileData.setGovUnitInfo(unitInfo)
                        detailInfo.govUnitInfo = unitInfo
                        contactProfileData.setUnitName(String(unitInfo.partyName))
                    }
                    else -> {
                        contactProfileData.setUnitName(null)
                    }
                }

                // Sets the verify icon from the cached state first, so the card has an icon before
                // the async result arrives.
                if (isConversationMember) {
                    fillVerifyStatus(contactProfileData)

                    // Runs asynchronously. A successful callback overwrites the verify icon set
                    // just above and refreshes the card.
                    EnterpriseMgrProvider.getInstance().forceGetCorpBriefInfo(
                        userInfo.corpId3,
                        CorpBriefInfoCallback(isForeigner, userInfo, detailInfo, this, contactProfileData)
                    )
                }

                // Marks the card as departed when the user's attr says the user is deleted.
                if (ConversationManager2.getInstance().isUserDeleted(userInfo.attr)) {
                    contactProfileData.setDeparture(true)
                }

                if (alreadyFriendAdd) {
                    // Applied to whichever name was chosen above, the nickname or the display
                    // name.
                    contactProfileData.name = StringUtils.formatName(contactProfileData.name)
                }

                // Runs after every field above is filled. The calendar view flag is set last, from
                // private mode.
                updateContactProfile(contactProfileData)

                contactProfileData.setCalendarView(isPrivateModeEnabled())
            }
        }

        return contactProfileData
    }

    /**
     * Returns the unit row to its defaults: no arrow, the default left icon, and 0 for the right
     * icon, the same value fillVerifyStatus uses for unverified corps.
     */
    open fun resetProfileData(contactProfileData: ContactProfileCardParams) {
        contactProfileData.setUnitArrowVisibility(false)

        contactProfileData.setUnitLeftDrawable(DrawableRes14.ic_unit_default)
        contactProfileData.setUnitRightDrawable(0)
    }

    /**
     * Used for foreigners outside a circle group. The corp header is filled and
     * updateContactProfile runs before the name, nickname, job, alias and footer fillers. In the
     * detailed path, updateContactProfile runs after them.
     */
    fun fillContactProfile(contactProfileData: ContactProfileCardParams) {
        fillCorpHeader(contactProfileData)

        updateContactProfile(contactProfileData)

        fillRealName(contactProfileData)

        fillConversationNickName(contactProfileData)

        fillJobInfo(contactProfileData)

        fillAliasName(contactProfileData)

        fillApplyContent(contactProfileData)

    }

    /**
     * The footer shows userInfo.user.applyContent only outside edit mode, when company info cannot
     * be shown and recommendContactSource is not 4. All other cases set an empty footer.
     */
    fun fillApplyContent(contactProfileData: ContactProfileCardParams) {
        val detailInfo = detailInfo ?: return
        val userInfo = detailInfo.userInfo ?: return

        if (isInEditMode()) {
            contactProfileData.setFootText("")
        } else {
            if (!canShowCompanyInfo() && userInfo.recommendContactSource != 4) {
                contactProfileData.setFootText(userInfo.user.applyContent)
            } else {
                contactProfileData.setFootText("")
            }
        }
    }

    /**
     * Hands off to fillCorpInfo whatever the masked corp short name lookup returns. fillCorpInfo
     * fetches that name again itself.
     */
    open fun fillCorpHeader(contactProfileData: ContactProfileCardParams) {
        val detailInfo = detailInfo ?: return
        val userInfo = detailInfo.userInfo ?: return

        val maskedCorpName =
            EnterpriseMgrProvider.getInstance().getMaskedCorpShortName(userInfo.user)
        if (StringUtil.isNullOrEmpty(maskedCorpName)) {
            fillCorpInfo(contactProfileData)
        } else {
            fillCorpInfo(contactProfileData)
        }
    }

    open fun fillCorpInfo(contactProfileData: ContactProfileCardParams) {
        val detailInfo = detailInfo ?: return
        val userInfo = detailInfo.userInfo ?: return

        // A set view-model flag replaces the unit row with the special unit name, size 15, special
        // color and icon, and no arrow. It returns before the verify icon is touched.
        if (isViewModelFlagSet()) {
            contactProfileData.setUnitName(WwUtil.getString(StringRes13.special_unit_name))
            contactProfileData.setUnitNameSize(15f)
            contactProfileData.setUnitNameStyleColor(WwUtil.getColor(ColorRes16.unit_name_special))

            contactProfileData.setUnitLeftDrawable(DrawableRes14.ic_unit_special)
            contactProfileData.setUnitArrowVisibility(false)
            return
        }

        // A contact counts as added when ContactService has it, friendComeType is 5, or the user
        // is a work mate.
        val isAddedContact = ContactService.getService().IsContactAdded(userInfo.user.remoteId) ||
                detailInfo.friendComeType == 5 ||
                FriendsProvider.getInstance().isWorkMate(userInfo.user)

        // needArrow stays true for added contacts. For others, it turns false if canAddFriend
        // holds or friendComeType is 2 or 3. Otherwise, unless recommendContactSource is 3, it
        // takes isAddedContact, which is always false here. Example: not added, friendComeType 0,
        // source 1 gives false; source 3 keeps true.
        var needArrow = true
        if (!ContactService.getService().IsContactAdded(userInfo.user.remoteId)
            && detailInfo.friendComeType != 5
            && !FriendsProvider.getInstance().isWorkMate(userInfo.user)
        ) {
            if (canAddFriend(detailInfo.searchType, detailInfo.mSearchMode, detailInfo.friendAddType)
                || detailInfo.friendComeType == 2
                || detailInfo.friendComeType == 3
            ) {
                needArrow = false
            } else if (userInfo.recommendContactSource != 3) {
                needArrow = isAddedContact
            }
        }

        // Always overwrites any unit name set earlier with the masked corp short name, at size 16
        // in the normal color, with no left icon.
        contactProfileData.setUnitName(EnterpriseMgrProvider.getInstance().getMaskedCorpShortName(userInfo.user))
        contactProfileData.setUnitNameSize(16f)
        contactProfileData.setUnitNameStyleColor(WwUtil.getColor(ColorRes16.unit_name_normal))

        contactProfileData.setUnitLeftDrawable(0)

        // When no arrow is needed, the arrow shows only for the self user. When needArrow is true,
        // the visibility is left as it was.
        if (!needArrow) {
            contactProfileData.setUnitArrowVisibility(detailInfo.isSelfUser)
        }

        // The verify icon is set last, after the unit fields.
        fillVerifyStatus(contactProfileData)
    }

    /**
     * Reads the cached verify state for corpId3: verified shows the verified icon, otherwise 0
     * clears it.
     */
    fun fillVerifyStatus(contactProfileData: ContactProfileCardParams) {
        val detailInfo = detailInfo ?: return
        val userInfo = detailInfo.userInfo ?: return

        if (EnterpriseMgrProvider.getInstance().isOutUserCorpInfoVerifyed(userInfo.corpId3)) {
            contactProfileData.setUnitRightDrawable(DrawableRes14.ic_corp_verified)
        } else {
            contactProfileData.setUnitRightDrawable(0)
        }
    }

    fun fillAliasName(profileData: ContactProfileCardParams) {
        val detailInfo = detailInfo ?: return
        val userInfo = detailInfo.userInfo ?: return

        // The additional message is empty whenever company info can be shown. Otherwise it shows
        // gonganParty only when the user exists and that text is non-empty.
        if (canShowCompanyInfo()) {
            profileData.setAdditionalMsg("")
        } else {
            if (userInfo.user != null && !TextUtils.isEmpty(userInfo.gonganParty)) {
                profileData.setAdditionalMsg(userInfo.gonganParty)
            } else {
                profileData.setAdditionalMsg("")
            }
        }
    }

    fun fillRealName(profileData: ContactProfileCardParams) {
        val detailInfo = detailInfo ?: return
        val userInfo = detailInfo.userInfo ?: return

        // Cleared first, so a value from an earlier fill never stays when the conditions below
        // fail.
        profileData.setExternalName("")
        if (!canShowCompanyInfo()) {
            // An external name is shown only for a self user who is not a work mate, has no real
            // name, and has a real remark or an available nick.
            if (detailInfo.isSelfUser
                && !FriendsProvider.getInstance().isWorkMate(userInfo.user)
                && !userInfo.hasRealName()
            ) {
                val realRemark = UserInfo.getRealRemark(userInfo.user)
                if (realRemark.isNotEmpty() || userInfo.user.isNickAvailable) {
                    var nameTag = WwUtil.getString(StringRes13.external_name_tag)
                    // Weixin xid users get the wechat name tag instead of the external name tag.
                    if (userInfo.user.isWeixinXidUser) {
                        nameTag = WwUtil.getString(StringRes13.wechat_name_tag)
                    }

                    profileData.setExternalName(userInfo.user.userRealName)
                    profileData.setExternalNameTag(nameTag)
                }
            }
        }
    }

    /**
     * Works out an alias from the colleague real remark, the nick-blank attr, the real-name rule
     * and the English-name mode. It then clears the alias when it only repeats the display name.
     */
    fun fillSecretName(profileData: ContactProfileCardParams, userInfo: UserInfo) {
        var alias = ""
        val remark = userInfo.user.displayName
        val realRemark = userInfo.user.colleagueRealRemark

        Logger7.info(tag, "configSecretInfo userInfo attr:", userInfo.attr)

        // Without a real remark, the alias is empty when the nick is blank or the real name must
        // show. Otherwise it is the single name for the current mode.
        if (TextUtils.isEmpty(realRemark)) {
            // With user.info present and the user not SaaS-only, the real name must show for any
            // corp other than the user's own. Otherwise the user's own flag decides.
            val isNeedShowRealName = if (userInfo.user.info != null && !userInfo.user.isOnlySaasUser) {
                !EnterpriseMgrProvider.getInstance().isSelfCorp(userInfo.user.corpId)
            } else {
                userInfo.user.isNeedShowRealName
            }

            alias = if (ConversationManager2.getInstance().isNickNameBlank(userInfo.attr) || isNeedShowRealName) {
                ""
            } else {
                if (ConfigManager2.getInstance().isEngNameMode) {
                    userInfo.zhName
                } else {
                    userInfo.englishName
                }
            }
        } else if (ConversationManager2.getInstance().isNickNameBlank(userInfo.attr)
            || userInfo.user.isNeedShowRealName
        ) {
            // With a real remark but a blank nick or a required real name, the alias is just
            // zhName.
            alias = userInfo.zhName
        } else {
            // A missing englishName falls back to zhName. Otherwise both names are formatted with
            // name_with_eng_name, the English name first in English-name mode and the Chinese name
            // first otherwise.
            if (StringUtil.isNullOrEmpty(userInfo.englishName)) {
                alias = userInfo.zhName
            } else {
                if (ConfigManager2.getInstance().isEngNameMode) {
                    alias = WwUtil.formatString(
                        StringRes13.name_with_eng_name,
                        userInfo.englishName,
                        userInfo.zhName
                    )
                } else {
                    alias = WwUtil.formatString(
                        StringRes13.name_with_eng_name, userInfo.zhName,
                        userInfo.englishName
                    )
                }
            }
        }

        // Example: remark "Li" and alias "Li" in English-name mode with an empty englishName give
        // an empty alias. If englishName is "Lee", the alias "Li" is kept.
        profileData.setAlias(
            if (alias == remark && TextUtils.isEmpty(

                    if (ConfigManager2.getInstance().isEngNameMode) {
                        userInfo.englishName
                    } else {
                        userInfo.zhName
                    }
                )
            ) {
                ""
            } else {
                alias
            }
        )
    }

    fun fillJobInfo(profileData: ContactProfileCardParams) {
        val detailInfo = detailInfo ?: return
        val userInfo = detailInfo.userInfo ?: return

        // Leaves the job unset when company info can be shown or info item 2097152 is hidden for
        // this user.
        if (canShowCompanyInfo()) {
            return
        }

        if (userInfo.user.isInfoItemHide(2097152)) {
            return
        }

        val allJob = userInfo.user.getAllJob()
        var job = userInfo.getJobTitle(-1, true)
        // With hide-arch on and the user hidden in the architecture, the hidden display job is
        // used, before any permission check.
        if (WwUtil.config.isHideArchEnabled() && userInfo.isHiddenInArch) {
            job = userInfo.getHiddenUserDisplayJob(-1)
            profileData.setJob(job)
            return
        }

        // Only logs; an empty job still goes through the steps below and is set as an empty
        // string.
        if (TextUtils.isEmpty(allJob) && TextUtils.isEmpty(job)) {
            Logger7.info(
                tag, "configJob, job is empty, user remoteId: "
                        + userInfo.user.remoteId
            )
        }

        val canAccess = ConversationPermissionUtil.canAccess(userInfo, detailInfo.fromConversationId)
        if (TextUtils.isEmpty(job)) {
            job = ""
        }

        // Users with access see the job title. Others see allJob, or the job title when allJob is
        // empty. Example: job "Engineer", allJob "Engineer; Lead" shows "Engineer; Lead" without
        // access.
        if (canAccess) {
            profileData.setJob(job)
        } else {
            profileData.setJob(
                if (TextUtils.isEmpty(allJob)) {
                    job
                } else {
                    allJob
                }
            )
        }
    }

    /**
     * Always sets the nickname. It is empty when detailInfo, userInfo or user is missing or no
     * group nickname exists for fromConversationId. Otherwise it is the group nickname label
     * joined with the name through nickname_format.
     */
    fun fillConversationNickName(profileData: ContactProfileCardParams) {
        val detailInfo = detailInfo
        val userInfo = detailInfo?.userInfo

        if (detailInfo == null || userInfo == null) {
            profileData.setNickName("")
            return
        }

        var nickName = ""
        if (userInfo.user != null) {
            nickName = ConversationManager2.getInstance()
                .getConversationNickName(userInfo.userId, detailInfo.fromConversationId)
        }

        if (!TextUtils.isEmpty(nickName)) {
            nickName = TextUtils.concat(
                WwUtil.formatString(
                    StringRes13.nickname_format,
                    WwUtil.getString(StringRes13.group_nickname),
                    nickName
                )
            ).toString()
        }

        profileData.setNickName(nickName)
    }

    /**
     * Keeps only the params object that buildProfileData returned, so a later result changes the
     * card that was already built.
     */
    class CorpBriefInfoCallback(isForeigner: Boolean, info: UserInfo, helper: ContactDetailCellBuilderHelper?, local: CellBuilderBriefProfileCardForLocal?, val profileData: ContactProfileCardParams) : IGetCorpBriefInfoCallback {
        /**
         * A failed fetch or missing info keeps the current icon. Otherwise the icon depends only
         * on isCorpAuth for the returned info; refresh then redraws the card.
         */
        override fun onResult(resultCode: Int, corpBriefInfo: GrandLogin.CorpBriefInfo?) {
            if (resultCode != 0 || corpBriefInfo == null) {
                return
            }
            if (EnterpriseMgrProvider.getInstance().isCorpAuth(corpBriefInfo)) {
                profileData.setUnitRightDrawable(DrawableRes14.ic_corp_verified)
            } else {
                profileData.setUnitRightDrawable(0)
            }
            profileData.refresh()
        }
    }
}
