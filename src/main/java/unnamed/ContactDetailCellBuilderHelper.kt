/*
 * Holds the state of one contact detail page and works it out from the launch bundle and the user
 * record. initData reads the parcelled params and, for each field left at its default, falls back
 * to a separate bundle extra. refreshUserInfo then derives the user id, chat permission, hint
 * text, scene type and relation mode. updateLimitMobileState uses that stored permission result,
 * so it only answers properly after refreshUserInfo has run. The owning list view model is held
 * weakly; asyncRefreshData and forceRefreshSelfUserInfo reload user records through callbacks that
 * replace userInfo or selfUserInfo.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.tencent.wecomponent.MK
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.api.IContactManager
import com.tencent.wework.contact.controller.contactDetail.viewModel.ContactDetailBaseViewModel
import com.tencent.wework.contact.model.ContactManager
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.foundation.model.pb.Contact
import com.tencent.wework.foundation.model.pb.Team
import com.tencent.wework.foundation.model.pb.WwUser
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User
import java.lang.ref.WeakReference

class ContactDetailCellBuilderHelper(vm: MultiListViewModel? = null) {
    private val TAG = "ContactDetailCellBuilderHelper"

    var selfUserInfo: UserInfo? = null
    var circleFlag = false
    // 非本人且非本企业的用户
    var isSelfUser = false
        private set

    var mParams: ContactDetailActivity_Params? = null
        private set
    var isModified = false
    var mCurrentUser: User? = null
    var mExtraUser: User? = null
    var mIsGovContact = false
    var govUnitInfo: Common.GovUnitInfo? = null

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val savingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    var userSceneType: UserSceneType? = null
        private set
    var fromConversationId: ConversationID? = null
        private set
    var loading = false
    var deptHidden = false
    var circleEnabled = false
        private set
    /**
     * Set only in init when a view model is passed; when it stays null, getContactDetailModel
     * yields null and asyncRefreshData returns at once.
     */
    var viewModelRef: WeakReference<MultiListViewModel>? = null
        private set

    init {
        if (vm != null) {
            viewModelRef = WeakReference(vm)
        }
    }

    var userInfo: UserInfo? = null

    var initialized = true

    /**
     * Stays 0 until refreshUserInfo gets a non-null user; updateLimitMobileState checks self
     * against this id, not against the user object.
     */
    var userId: Long = 0
        private set


    var mSearchKey: String? = "" // 用于记录关键词
        private set

    /**
     * 添加好友来源信息
     */
    var addFriendSourceInfo: WwUser.AddFriendSourceInfo? = null

    /**
     * 好友来源类型
     */
    var mFriendAddType: FriendAddType? = null
        private set

    /**
     * -1 until initData resolves an add type, after which it copies that type's mType;
     * isFromAddFriend counts only values above 0.
     */
    var mFriendComeType = -1
        private set

    var mSearchType = 0
        private set


    /**
     * -1 means no department was passed in the params; initData then tries the bundle extra, whose
     * default is also -1.
     */
    var mDepartmentId = -1L
        private set

    val circleFlagCenter: ContactDetailCircleFlagCenter = ContactDetailCircleFlagCenter()

    val psHelper: ContactBindingGate? = ConfigManager2.get().initPrivacySettingHelper()

    /**
     * getCombinedDeptList appends these corp entries after the circle entries.
     */
    private var deptListCorp: List<UserInfo.DepartNameInfo> = ArrayList(2)

    var deptArray: Array<Array<Department>>? = null

    var mFromPage = 0
        private set


    private var deptListCircle: List<UserInfo.DepartNameInfo> = ArrayList(2)
    var showHeader = false
        private set

    var limitMobile = false // 是否需要开启隐藏手机号码
        private set

    /**
     * Passed as the refresh argument of setLimitMobileFlags, so isSkipRefresh is its negation once
     * updateLimitMobileState has run.
     */
    private var pendingRefresh = false
    var contactDisabled: Boolean = false
        private set

    // 显示请求授权骚扰客查看手机号
    var showLimitSeeMobileDialog = false
        private set
    var limitMobileFlag: Boolean = false // 是否已经限制手机号码展示
        private set
    var needRefresh: Boolean = false

    var position = 0

    var mExtraText: String? = ""

    /** The add-source text of the contact (the detail response's source info), read as customerName. */
    var corpName: String? = null

    // The names the detail view models and cell builders read these under.
    fun isContactDisabled() = contactDisabled
    /** The user's relation attribute as this card worked it out (mSearchMode). */
    fun entryType(): Int = mSearchMode
    val deptId: Long get() = mDepartmentId
    val privacySettingHelper: ContactBindingGate? get() = psHelper
    val friendAddType: FriendAddType? get() = mFriendAddType
    val friendComeType: Int get() = mFriendComeType
    val searchType: Int get() = mSearchType
    val searchKey: String? get() = mSearchKey
    val isLimitMobileFlag: Boolean get() = limitMobileFlag
    /**
     * Reads 0 before initData has stored params.
     */
    val sourceType: Int get() = mParams?.sourceType ?: 0
    val customerName: String? get() = corpName
    /** The page the detail was opened from (mFromPage), as the visibility rules and the add-time cell read it. */
    val pageIndex: Int get() = mFromPage
    /** The page the detail was opened from, recorded by the phone dialog as its source. */
    fun getDialogSource(): Int = mFromPage
    /** True when the detail was opened to add the contact as a friend (an add type was passed in). */
    fun isFromAddFriend(): Boolean = mFriendComeType > 0
    /** The user's real name as the real-name row shows it; empty when none is set. */
    val displayText: String? get() = userInfo?.userRealName
    /** The privacy settings were read for this contact, so deptHidden holds their answer. */
    fun isPrivacyChecked(): Boolean = dataSource.privacyReady
    /** True while the limit-mobile flags were set without asking for a refresh. */
    val isSkipRefresh: Boolean get() = !needRefresh
    fun setShowHeader(show: Boolean) {
        showHeader = show
    }
    fun setIsDeptHidden(hidden: Boolean) {
        deptHidden = hidden
    }
    fun setCircleEnabled(enabled: Boolean) {
        circleEnabled = enabled
    }

    /**
     * @param flag 是否需要开启隐藏手机号码
     */
    fun setLimitMobileFlags(flag: Boolean, refresh: Boolean) {
        // needRefresh feeds isSkipRefresh, so refresh=false makes isSkipRefresh true.
        limitMobileFlag = flag
        needRefresh = refresh
    }

    /**
     * Stores info even when it or its user is null, but then returns before touching any derived
     * field. With a user, it sets the id and chat permission, recomputes the hint, fills the scene
     * type only if none is set, and seeds mSearchMode from the model's attribute, or 0 without a
     * model. The account check below can then override that mode.
     */
    fun refreshUserInfo(info: UserInfo?) {
        userInfo = info
        val user = info?.user ?: return
        val helper = getContactDetailModel()
        userId = ConversationManager2.get().getUserId(user)
        chatPermissionResult = ContactManager.checkChatPermission(user)

        // Null when the view model is gone; the hint call then treats it as false.
        val addFromSearch = helper?.isAddFromSearch(mSearchType, mSearchMode, mFriendAddType)
        hintText = helper?.getListAdapterText(userInfo, isSelfUser, mFromPage, addFromSearch?:false)
        if (userSceneType == null) {
            userSceneType = helper?.createSceneType(user)
        }
        Logger3.debug(TAG,"userSceneType setUserInfo", userSceneType)
        mSearchMode = helper?.getUserAttribute(info)?:0

        val account = MK.service(IAccount::class.java)
        if (account.isProfileExist() && user.info != null) {
            // True only for a user who is neither the logged-in account nor in the current corp.
            isSelfUser = !ConversationManager2.get().isSelf(user)
                    && !EnterpriseMgrProvider.get().isSelfCorp(user.info.corpid)
            // This branch takes an outside user who is not a friend, is not both blacklisted and
            // re-added, is not a workmate and is not the account's current vid.
            if (isSelfUser && (helper == null || !helper.isFriendUser(user))
                && (!ContactService.getService().IsContactInBlackList(user.info.remoteId)
                        || !ContactService.getService().IsBlackListContactAdded(user.info.remoteId))
                && !FriendsProvider.get().isWorkMate(user)
                && account.currentVid != user.remoteId) {
                // In this branch the friend check cannot hold, so the third case applies to every
                // mode except 4. Examples: 0 gives 1, 101 or 2 give 1, 5 stays 5, and 4 falls to
                // the last case and gives 1. A deleted user gives 1 unless the mode is 100.
                mSearchMode = when {
                    mSearchMode == 0 -> 1
                    ConversationManager2.get().isUserDeleted(info.attr) && mSearchMode != 100 -> 1
                    (helper != null && helper.isFriendUser(user)) || mSearchMode != 4 -> if (mSearchMode == 101 || mSearchMode == 2) 1 else mSearchMode
                    else -> 1
                }
            } else {
                // Reached only when the profile exists and user.info is set; every such user who
                // fails the outside-user test ends with mode 4. workMateChecked needs the model's
                // attribute to be 100 as well as the workmate test.
                workMateChecked = helper != null && helper.getUserAttribute(info) == 100 && FriendsProvider.get().isWorkMate(info.user)
                mSearchMode = 4
            }
        }

    }


    /**
     * Relies on chatPermissionResult from refreshUserInfo; before that it is null and the Deny
     * exit below cannot fire.
     */
    fun updateLimitMobileState(info: UserInfo?) {
        val user = info?.user ?: return
        val contactDetailModel = getContactDetailModel()
        // Unless contact checks are disabled, a user hidden in the architecture or denied chat
        // exits here with contactDisabled false. limitMobile and the hint are then left as they
        // were.
        if (!WwUtil.config.isContactCheckDisabled()) {
            if (DepartmentService.getDepartmentService().IsUserHiddenInArch(user)) {
                contactDisabled = false
                return
            }

            if (chatPermissionResult == IContactManager.ChatPermissionCheckResult.Deny) {
                contactDisabled = false
                return
            }
        }
        val isSelf = ConversationManager2.get().isSelf(userId)
        //判断是否需要进行隐藏手机号码
        limitMobile = !isSelf && (StringUtil.isEmpty(mParams?.forceShowLimitMobile) && user.isUserMobileFilterModeOn)
        setLimitMobileFlags(limitMobile, pendingRefresh)
        // While loading, or once the view model is gone, the hint and department names are not
        // refreshed and contactDisabled is false.
        if (contactDetailModel != null && !loading) {
            val addFromSearch = contactDetailModel.isAddFromSearch(mSearchType, mSearchMode, mFriendAddType)
            hintText = contactDetailModel.getListAdapterText(info, isSelfUser, mFromPage, addFromSearch)
            info.setExtraDepartNames(getCombinedDeptList())

            if (!StringUtil.isEmpty(mParams?.forceShowLimitMobile)) {
                // A forced mobile from the params overwrites the info's own number, so the row
                // shows it instead of hiding.
                info.mobile = mParams?.forceShowLimitMobile
            }
            // Disabled means the model does not report this as a special remote user.
            contactDisabled = !contactDetailModel.isSpecialRemoteUser(info.user)
        } else {
            contactDisabled = false
        }
    }

    fun updateUserSceneType(user: User?){
        // Does nothing unless both the user and an existing scene type are present.
        if (user != null && userSceneType != null){
            if (EnterpriseMgrProvider.get().isFromOthersWechatContact(user.corpId)) {
                // Contacts from another person's WeChat get the scene UserSceneType(0, 0L)
                // regardless of the earlier scene.
                userSceneType = UserSceneType(0, 0L)
            } else {
                val scenePair = userSceneType
                // A conversation scene with a nonzero id is first kept in fromConversationId, so
                // the chat origin survives the scene being rebuilt from the user.
                if (scenePair != null && scenePair.isFromConversation() && ConversationID(0L) != ConversationID.fromSceneType(userSceneType)){
                    fromConversationId = ConversationID.fromSceneType(userSceneType)
                    userSceneType = ContactApi.toSceneType(user, null) ?: ContactApi.fallbackSceneType(userSceneType)
                } else {
                    // This local shadows the property; the property changes only when a scene can
                    // be built.
                    val userSceneType = ContactApi.toSceneType(user, null)
                    if (userSceneType != null) {
                        this.userSceneType = userSceneType
                    }
                }
            }
            Logger3.debug(TAG, "updateUserSceneType mUserSceneType", userSceneType)
        }
    }

    /**
     * 获取联系人详情模型
     */
    fun getContactDetailModel(): ContactDetailBaseViewModel? {
        // Null when no reference was set, the model was collected, or it is a view model of
        // another type.
        return viewModelRef?.get() as? ContactDetailBaseViewModel?
    }

    /**
     * 初始化数据
     */
    fun initData(intent: Bundle?) {
        val account = MK.service(IAccount::class.java)
        selfUserInfo = account.getLoginUserInfo(null)

        val enterpriseMgrProvider: IEnterpriseMgr = EnterpriseMgrProvider.get()
        enterpriseMgrProvider.currentCorpInfo

        // With a null bundle, every field keeps its default and selfUserInfo is the only thing
        // loaded.
        intent?.let{
            mParams = intent.getParcelable("extra_key_intent_data_params")
            if (mParams == null) {
                // A default params object lets the fallbacks below read the bundle extras for
                // every field.
                mParams = ContactDetailActivity_Params()
            }
            mParams?.let{
                // A positive id in the params wins; otherwise the separate extra is used if
                // present.
                if (it.conversationId > 0) {
                    fromConversationId = ConversationID(it.conversationId)
                    Logger3.debug(TAG,"initData mFromConvID",fromConversationId)
                } else {
                    val conversationID =
                        intent.getParcelable<ConversationID>("extra_key_from_conversation_id")
                    if (conversationID != null) {
                        fromConversationId = conversationID
                        Logger7.debug(TAG,"initData mFromConvID",fromConversationId)
                    }
                }

                mDepartmentId = it.deptId
                if (mDepartmentId == -1L) {
                    mDepartmentId =
                        intent.getLong("extra_key_dept_id", -1)
                }
                mFromPage = it.fromPage

                mSearchType = it.searchType
                if (mSearchType == 0) {
                    mSearchType = intent.getInt("extra_key_search_mode", 0)
                }

                appSchemeType = it.appSchemeType
                if (appSchemeType == 0) {
                    appSchemeType =
                        intent.getInt("extra_key_scheme_type", 0)
                }

                fromWechatRecommend = it.isFromWechatRecommemdation
                if (!fromWechatRecommend) {
                    fromWechatRecommend = intent.getBoolean(
                        "extra_key_is_from_wechat_recommend",
                        fromWechatRecommend
                    )
                }
                // A scene passed by a link jump wins over the one in the params.
                userSceneType = intent.getSerializable("extra_scheme_jump_host") as? UserSceneType ?: it.userSceneType // 从链接跳转
                Logger3.debug(TAG,"userSceneType initData", userSceneType)

                // The first guess at hiding, from the corp's mobile security mode;
                // updateLimitMobileState later recomputes it per user.
                limitMobile = StringUtil.isEmpty(it.forceShowLimitMobile) && enterpriseMgrProvider.isMobileSecurityMode
                // 主要控制是否显示 骚扰用户查看手机号弹框
                showLimitSeeMobileDialog = it.isShowLimitSeeMobileDialog
                limitMobileErrorMsg = it.mShowLimitMobileErrorMsg

                operateExtraParam = it.operateExtraParam

                mFriendAddType = it.friendAddType

                // Add type resolution runs in order: params, then the parcelable extra, then one
                // built from the come-type int, whose default is -1. mFriendComeType is then taken
                // back from the resolved type's mType.
                if (mFriendAddType == null) {
                    mFriendAddType = intent.getParcelable("extra_key_add_friend_type")
                }
                if (mFriendAddType == null) {
                    mFriendComeType = intent.getInt("extra_key_friend_come_type", -1)
                    mFriendAddType = FriendAddType(mFriendComeType)
                }
                if (mFriendAddType != null) {
                    mFriendComeType = mFriendAddType!!.mType
                }
                intent.getBoolean("extra_key_is_ignore_observer", false)
            }
            // Bundle.getString returns null when the key is absent, so this replaces the initial
            // empty string with null.
            mSearchKey = intent.getString("extra_user_search_key")
        }
    }

    fun clearSearchKeyword(keyWord: String?){
    }

    /** The user's position in the department the detail is shown for (setDeptIdForInfo), kept as the contact's extra text. */
    fun setUserInfo(position: String) {
        mExtraText = position
    }

    /**
     * Needs a view model with at least one row; it returns quietly otherwise, and any error below
     * is logged and swallowed.
     */
    fun asyncRefreshData() {
        Logger7.debug(TAG,"asyncRefreshData()")
        try {
            val currentViewModel = viewModelRef?.get()
            val firstItemData = currentViewModel?.dataSrcList?.firstOrNull() ?: return
            if (userSceneType == null) {
                val sceneType: UserSceneType? = ContactApi.toSceneType(userInfo?.user, null)
                if (sceneType != null) {
                    userSceneType = sceneType
                }
            }
            // Refreshes the extra fields synchronously on the user inside userInfo before the
            // scene-aware reload starts.
            userInfo?.user = ContactService.getService().RefreshExtraUserInfo(userInfo?.user)
            UserInfo.getUserInfoWithScene(
                userInfo?.user,
                object : UserInfo.UserInfoUpdateListener {
                    override fun onUserInfoUpdate(updatedUser: User?, updatedUserInfo: UserInfo?) {
                        // The callback replaces userInfo even with null and asks the view model to
                        // reload only the first row captured above.
                        userInfo = updatedUserInfo
                        viewModelRef?.get()?.requestDataSingle(firstItemData)
                    }

                },
                userSceneType)
            Logger7.debug(TAG, "asyncRefreshData mUserSceneType", userSceneType)
        } catch (throwable: Throwable) {
            Logger7.error(TAG, "asyncRefreshData err", throwable.message)
        }
    }

    /**
     * The runnable always runs exactly once: after the update callback, or at once when there is
     * no self user.
     */
    fun forceRefreshSelfUserInfo(runnable: Runnable?) {
        val user = selfUserInfo?.user
        if (user != null) {
            UserInfo.getUserInfoWithScene(
                user,
                object : UserInfo.UserInfoUpdateListener {
                    override fun onUserInfoUpdate(updatedUser: User?, updatedUserInfo: UserInfo?) {
                        // Overwritten even when the update yields null; the log line is then
                        // skipped but the runnable still runs.
                        selfUserInfo = updatedUserInfo
                            if (selfUserInfo != null) {
                                Logger3.info(
                                    TAG,
                                    "forceRefreshSelfUserInfo()", selfUserInfo
                                )
                            }
                            runnable?.run()

                        }
                    },
                    UserSceneType(7, 0L)
                )
        } else {
            runnable?.run()
        }
    }

    /**
     * Builds a new list on every call, with circle entries first and corp entries after; for
     * example, one circle entry and two corp entries give three entries in that order.
     */
    fun getCombinedDeptList(): MutableList<UserInfo.DepartNameInfo> {
        val list: MutableList<UserInfo.DepartNameInfo> = ArrayList()
        if (WwUtil.sizeOf(deptListCircle) > 0) {
            list.addAll(deptListCircle)
        }
        if (WwUtil.sizeOf(deptListCorp) > 0) {
            list.addAll(deptListCorp)
        }
        Logger7.debug(TAG, "combineCircleAndCorpDeptList()", WwUtil.sizeOf(deptListCircle),
            WwUtil.sizeOf(deptListCorp))
        return list
    }

    /**
     * 0 until refreshUserInfo runs; outside users end in 1 or their kept mode, and other users
     * with a profile and info end in 4.
     */
    var mSearchMode = 0
        private set

    val separator = " | "

    var customerTags: ArrayList<CustomerTagItem>? = ArrayList<CustomerTagItem>()
    val maxTagCount = 5
    val maxTextLength = 32

    /**
     * isPrivacyChecked reads privacyReady from this object.
     */
    var dataSource: BaseItemData = BaseItemData()

    /**
     * Recomputed by both refreshUserInfo and updateLimitMobileState from the view model's list
     * adapter text.
     */
    var hintText: String? = ""
        private set

    private var appSchemeType = 0
    // 是否从微信推荐进入
    var fromWechatRecommend = false
        private set

    var operateExtraParam: Contact.OperateExtraParam? = null
        private set

    var workMateChecked = false
        private set

    var snsInfoList: WxtimelineModel.SnsInfoLList?= null
    var finderFeedList: Team.WxFinderFeedList?= null // 视频号

    /**
     * A Deny result makes updateLimitMobileState exit early with contactDisabled false.
     */
    private var chatPermissionResult: IContactManager.ChatPermissionCheckResult? = null // 联系人聊天权限检查

    /**
     * Copied from the params in initData; stays empty when no bundle was given.
     */
    var limitMobileErrorMsg = ""
        private set

}
