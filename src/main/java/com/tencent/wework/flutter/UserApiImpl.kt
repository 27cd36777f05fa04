/*
 * Serves the user channel's contact, department and profile requests by turning protobuf requests
 * into choose-page parameters, opening native pages and writing the picks back as serialized
 * protobuf replies. commonChoose and departmentChoose build CommonChooseParams and
 * ContactItemChooseDataProvider_Params, may first fetch preselected users or departments through
 * callbacks, and then open a selection page whose completion callback fills the reply.
 * toUserProfile parses the user bytes and opens the detail page either at once or after refreshing
 * stale user data through ProfileUserByIdCallback. The context field must hold an Activity before
 * any choose page is opened, and onDestroy clears it.
 */
package com.tencent.wework.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.flutter.model.proto.lib_base_channels.UserApi
import com.tencent.wework.flutter.model.proto.lib_base_channels.UserApiServer
import com.tencent.wework.foundation.model.pb.WwDepartment
import com.tencent.wework.foundation.model.pb.WwUser
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User
import unnamed.ApiReply
import unnamed.ChooseResultListener
import unnamed.CommonChooseCallback
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.ConversationManager2
import unnamed.DocConstants
import unnamed.Logger3
import unnamed.StringRes5

class UserApiImpl : UserApiServer.UserApi {
    /**
     * Host used to open pages. The choose paths cast it to Activity, so it must be set to an
     * Activity before they run, and a null value makes the cast throw.
     */
    var context: Context? = null

    /**
     * Read by commonChoose and ChooseUserByIdCallback to pick the other-contacts page instead of
     * the normal contact page. Nothing in this class assigns it.
     */
    var isChooseOtherContacts: Boolean = false

    /**
     * Builds both parameter objects from the request and opens a choose page, either directly or
     * after a lookup of the initially selected users.
     */
    override fun commonChoose(req: UserApi.CommonChooseReq?, reply: ApiReply<UserApi.CommonChooseReply>) {
        Logger3.info(
            TAG,
            "commonChoose 1 "
        )

        // A null request returns without ever calling reply. A missing commonChooseParams leaves
        // CommonChooseParams at its defaults.
        req?.let {
            Logger3.info(
                TAG,
                "commonChoose 5 "
            )

            // 先初始化common参数
            val commonParams = CommonChooseParams().also { cp ->
                it.commonChooseParams?.let { ccp ->
                    cp.title = ccp.title
                    cp.subTitle = ccp.subTitle
                    cp.isMultiSelectMode = ccp.isMultiSelectMode
                    cp.mIsSupportSearch = ccp.isSupportSearch

                    Logger3.info(
                        TAG,
                        "commonChoose 6 "
                    )

                    // The style is first copied as it is and is rewritten further down when it
                    // equals 2.
                    cp.bottomBarStyle = ccp.bottomBarStyle.toInt()
                    Logger3.info(
                        TAG,
                        "commonChoose 7 "
                    )

                    cp.actionBarTxtChangeWithSelectedItem = ccp.actionBarTxtChangeWithSelectedItem
                    cp.multiSelectViewState = ccp.multiSelectViewState.toInt()
                    cp.isConfirmBtnAlwaysEnabled = ccp.isConfirmBtnAlwaysEnabled // 确定按钮始终点亮

                    // When the confirm button is always enabled, multiSelectViewState is forced to
                    // 1, whatever value was copied just above.
                    if (cp.isConfirmBtnAlwaysEnabled) { // 更新参数的特殊逻辑
                        cp.multiSelectViewState = 1
                    }

                    cp.loadDepartmentAutoSkipRoot = ccp.loadDepartmentAutoSkipRoot

                    cp.waterMask = ccp.waterMask
                    cp.isSelectDepartmentChildren =
                        ccp.isSelectDepartmentChildren.toInt()
                    cp.mPageEnterAnimation = ccp.pageEnterAnimation.toInt()
                    cp.selectCountExceedLimitWording =
                        ccp.selectCountExceedLimitWording

                    cp.mMaxLimit = ccp.maxLimit.toInt()
                    cp.isShowAllSelectBtn = ccp.isShowAllSelectBtn //是否显示“全选”

                    // 重置确定按钮的文案
                    cp.isConfirmBtnAlwaysEnabled = ccp.isConfirmBtnAlwaysEnabled
                    // Confirm button texts always come from StringRes5.
                    cp.confirmBtnTextNormal = StringRes5.confirmNormal
                    cp.confirmBtnTextWithCount = StringRes5.confirmWithCount

                    // 更新bottomBarType
                    if (ccp.bottomBarStyle == 2L) {
                        // Style 2 is remapped here: bottomBarStyle 2 ends as 0, with a visible,
                        // unchecked bottom checkbox labelled notifyBarText and the select-all
                        // button shown. Any other style stays as copied earlier.
                        cp.bottomBarStyle = 0
                        cp.bottomCheckBoxTipStr = ccp.notifyBarText
                        cp.bottomCheckBoxChecked = false
                        cp.showBottomCheckBox = true
                        cp.isShowAllSelectBtn = true //是否显示“全选”
                    }
                }
                Logger3.info(
                    TAG,
                    "commonChoose 8 "
                )
            }

            // The provider params always point at commonParams, even when the request has no
            // contactItemChooseDataProviderParams; in that case every other field keeps its
            // default.
            val dataProviderParams = ContactItemChooseDataProvider_Params().also { dp ->
                dp.chooseParams = commonParams

                // 初始化dataProvider参数
                it.contactItemChooseDataProviderParams?.let { dpp ->
                    dp.pageCount = dpp.otherContactFromType.toInt()

                    dp.showSubDepartments = dpp.isShowFrameworkFolder // 是否显示文件夹

                    dp.hideSelf = dpp.isShowTencentPartenerFolder // 是否显示合作的腾讯企业

                    dp.showRecentContacts = dpp.isShowCircleCorpFolder

                    dp.showOutContacts = dpp.isShowB2BCorpFolder

                    dp.showRedList = dpp.isShowGroupConversationMemberFolder

                    // Multi-select is always enabled on the provider, while isMultiSelectMode on
                    // commonParams still follows the request.
                    dp.allowMultiSelect = true //是否支持多选

                    val loadDepartmentAutoSkipRoot = dpp.loadDepartmentAutoSkipRoot

                    // With showDocMember the index type is fixed to DocMember's ordinal, the docid
                    // becomes the title text and the hint is a localized string. Otherwise the
                    // index type is the raw indexPageDataSourceType.
                    if (dpp.showDocMember) { //文档的接口走的是这里
                        dp.indexDataType =
                            ContactItemChooseDataProvider_Params.IndexDataType.DocMember.ordinal
                        dp.titleText = dpp.docid
                        dp.hintText =
                            WwUtil.getString(
                                DocConstants.docMemberHint
                            )
                    } else {
                        dp.indexDataType =
                            dpp.indexPageDataSourceType.toInt()
                    }
                    dp.rootDepartmentId = dpp.initDepartmentId

                    // Initially selected user ids go into excludedUserIds. The same ids are what
                    // commonChoose later looks up to fill customItems.
                    val excludedIds = hashSetOf<Long>().also { set ->
                        set.addAll(dpp.initSelectedIds.toList())
                    }
                    dp.excludedUserIds = excludedIds

                    // Each initially selected department id is wrapped in a DepartmentKey with
                    // only partyId set.
                    val excludedDeptKeys = dpp.initSelectedDeptIds.map {
                        WwDepartment.DepartmentKey().also { key ->
                            key.partyId = it
                        }
                    }.toSet()
                    dp.excludedDepartmentKeys = excludedDeptKeys

                    // Fixed department ids and fixed user ids are merged into one set of Long
                    // values stored as selectedUserIds, and empty arrays are skipped.
                    val fixedSelected = hashSetOf<Long>().also { set ->
                        if (!WwUtil.isEmpty(dpp.fixSelectedDepartmentIds)) {
                            set.addAll(dpp.fixSelectedDepartmentIds.toList())
                        }
                        if (!WwUtil.isEmpty(dpp.fixSelectedIds)) {
                            set.addAll(dpp.fixSelectedIds.toList())
                        }
                    }
                    dp.selectedUserIds = fixedSelected

                    // The 0x20 bit is always set on top of the request's filter type; for example,
                    // dataFilterType 3 gives sortMode 0x23.
                    dp.sortMode =
                        0x20 or dpp.dataFilterType.toInt()
                }
            } // dataProviderParams end

            Logger3.info(
                TAG,
                "commonChoose 2"
            )

            // before 检查一下是否有初始化选人
            if (req.contactItemChooseDataProviderParams?.initSelectedIds?.isNotEmpty() == true
            ) {
                // 查询一下时候有人员信息
                ContactNavigator.get().getUserByIdWithScene(
                    req.contactItemChooseDataProviderParams.initSelectedIds,
                    UserSceneType(
                        11,
                        0
                    ),
                    ChooseUserByIdCallback(commonParams, dataProviderParams, this, reply)
                )
                // Returning here leaves navigation to ChooseUserByIdCallback, which opens the page
                // when the lookup finishes, so the page is not opened a second time here.
                return
            } else {
                // Without initial selections the page opens at once and customItems stays unset.
                if (isChooseOtherContacts) {
                    navToOtherContactsChoosePage(commonParams, dataProviderParams, reply)

                } else {
                    navToContactChoosePage(commonParams, dataProviderParams, reply)
                }
            }

        }
    }

    /**
     * Builds a smaller parameter set for department picking; only title, multi-select, limit,
     * limit wording and enter animation are copied.
     */
    override fun departmentChoose(
        req: UserApi.DepartmentChooseReq?,
        reply: ApiReply<UserApi.DepartmentChooseReply>
    ) {
        // Unlike commonChoose, a null request is answered through reply.onError.
        req ?: return reply.onError(Exception("DepartmentChooseReq is null"))
        // 先初始化common参数
        val commonParams = CommonChooseParams().also { cp ->
            cp.title = req.title
            cp.isMultiSelectMode = req.isMultiSelectMode
            cp.mMaxLimit = req.maxLimit.toInt()
            cp.selectCountExceedLimitWording = req.selectCountExceedLimitWording
            cp.mPageEnterAnimation = req.pageEnterAnimation.toInt()
        }

        val dataProviderParams = ContactItemChooseDataProvider_Params()
        // Initially selected department ids are stored in excludedUserIds, and that same field is
        // read back below to fetch the departments.
        val excludedIds = hashSetOf<Long>().also { set ->
            set.addAll(req.initSelectedDepartmentIds.toList())
        }
        dataProviderParams.excludedUserIds = excludedIds
        dataProviderParams.chooseParams = commonParams

        // With preselected departments the page opens only after getDepartmentsByIds answers.
        if (excludedIds.isNotEmpty()) {
            ContactNavigator.get().getDepartmentManager()
                .getDepartmentsByIds(dataProviderParams.excludedUserIds.toLongArray(), object :
                    IGetChildDepartmentsCallback {
                    override fun onResult(code: Int, departments: Array<Department>?) {
                        Logger3.error(
                            TAG,
                            "commonChoose() -> getDepartmentsByIds -> onResult()",
                            code,
                            WwUtil.sizeOf(departments)
                        )

                        // On success each department becomes a choose item, built with 2 where the
                        // user path uses 1, and the list replaces customItems. A null departments
                        // array gives an empty list, and a non-zero code leaves customItems unset.
                        if (code == 0) {
                            val dataList = arrayListOf<ContactChooseItemData>()
                            departments?.map { item ->
                                ContactNavigator.get().initContactItem(
                                    2,
                                    item,
                                    false
                                )
                            }?.forEach {
                                dataList.add(
                                    ContactNavigator.get().initContactChooseItemData(
                                        it
                                    )
                                )
                            }
                            dataProviderParams.customItems = dataList
                        }
                        // Navigation happens inside the callback whatever the code is, so the page
                        // opens once for each call.
                        naToDepartmentChoosePage(commonParams, dataProviderParams, reply)
                    }
                })
        } else {
            naToDepartmentChoosePage(commonParams, dataProviderParams, reply)
        }
    }

    /**
     * Parses req.user as a WwUser.User, so malformed bytes throw
     * InvalidProtocolBufferNanoException. A null request returns, and no path in this method calls
     * reply.
     */
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun toUserProfile(req: UserApi.UserReq?, reply: ApiReply<UserApi.CommonReply>) {
        req ?: return

        val wwUser = WwUser.User.parseFrom(req.user)
        // The parsed info is set on a temporary BaseUser from getTemp, which is then checked and
        // passed on.
        val user = BaseUser.getTemp().apply {
            this.info = wwUser
        }

        // Users that ConversationManager2 reports as invalid are refreshed first, and the profile
        // opens from ProfileUserByIdCallback; all others open immediately.
        if (ConversationManager2.get().isInvalid(user)) {
            // The id is remoteId when it is positive and req.vid otherwise, because null ?:
            // req.vid forms the else branch; for example, remoteId 0 with vid 42 gives 42.
            val id = if (user.remoteId > 0) user.remoteId else null
                ?: req.vid

            ConversationManager2.get().updateUsers(setOf(id), UserSceneType(
                999, 0
            ), ProfileUserByIdCallback(id, req, this)
            )


        } else {
            openProfile(user, req.vid)
        }
    }

    /**
     * Opens the department selection page on the Activity held in context and routes its result to
     * handleDepartmentSelectResult.
     */
    private fun naToDepartmentChoosePage(
        commonParams: CommonChooseParams,
        dataProviderParams: ContactItemChooseDataProvider_Params,
        reply: ApiReply<UserApi.DepartmentChooseReply>
    ) {
        ContactSelectRouter.get().openDepartmentSelect(
            context as Activity,
            commonParams,
            dataProviderParams,
            object : ContactSelectCallback2 {
                override fun onSelectReulst(
                    activity: Activity,
                    cancelled: Boolean,
                    items: Array<IContactItem>?
                ) {
                    handleDepartmentSelectResult(items, cancelled, reply)
                }
            })
    }

    /**
     * Serializes each chosen item's user and department info into byte arrays and adds one
     * OtherContactPair per item with its vid and type. It then sends a single success reply, also
     * when the page was cancelled, and returns false in every case.
     */
    private fun handleSelectResult(
        items: MutableList<ContactChooseItemData>?,
        cancelled: Boolean,
        notifySelected: Boolean,
        reply: ApiReply<UserApi.CommonChooseReply>
    ): Boolean {
        val out = UserApi.CommonChooseReply()
        var u = arrayOf<ByteArray>()
        var d = arrayOf<ByteArray>()
        val otherContactIns: MutableList<UserApi.OtherContactPair> = ArrayList()

        items?.forEach {
            (it?.data as IContactItem?)?.let { item ->
                item.user?.info?.let { minUser ->
                    if (!minUser.avatorUrl.isNullOrEmpty()) {
                        val miniUrl = WwUtil.avatarHelper.convertAvatarUrl(minUser.avatorUrl)
                        minUser.avatorUrl = miniUrl
                    }

                    val b = MessageNano.toByteArray(minUser)
                    // Plus on an array allocates a new array each time, which is why u and d are
                    // vars replaced per item.
                    u += b
                    Logger3.info(
                        TAG,
                        "commonChoose 231 " + minUser.name
                    )
                }
                item.department?.info?.let { dep ->

                    val b = MessageNano.toByteArray(dep)
                    d += b
                    Logger3.info(
                        TAG,
                        "commonChoose 232 " + dep.name
                    )
                }
            }

            // The pair is added for every item, even one with neither user nor department info.
            run {
                val pair = UserApi.OtherContactPair().also { pair ->
                    pair.vid = it.vid
                    pair.type = it.type
                }
                otherContactIns.add(pair)

                Logger3.info(
                    TAG, "commonChoose 233 vid:" + pair.vid + ", type:" + pair.type
                )
            }
        }

        out.userList = u
        out.departmentList = d
        out.canceled = cancelled
        out.otherContactList = otherContactIns.toTypedArray()

        // notifySelected from the page is passed through in the reply's extra.
        val extra = UserApi.CommonChooseReplyExtra().also { extra ->
            extra.notifySelected = notifySelected
        }
        out.extra = extra
        reply.onSuccess(out)
        return false
    }

    /**
     * Array form of the result handler: it serializes users and departments the same way but
     * without avatar conversion, each pair carries only the item id as vid, and extra is a default
     * CommonChooseReplyExtra.
     */
    private fun handleSelectResult(
        items: Array<IContactItem?>?,
        cancelled: Boolean,
        reply: ApiReply<UserApi.CommonChooseReply>
    ): Boolean {
        val out = UserApi.CommonChooseReply()
        var u = arrayOf<ByteArray>()
        var d = arrayOf<ByteArray>()
        val otherContactIns: MutableList<UserApi.OtherContactPair> = ArrayList()

        items?.forEach {
            // The cast requires every element to be non-null; a null element makes it throw.
            val item = it as IContactItem
            item.user?.info?.let { minUser ->
                val b = MessageNano.toByteArray(minUser)
                u += b
                Logger3.info(
                    TAG,
                    "commonChoose 231 " + minUser.name
                )
            }
            item.department?.info?.let { dep ->
                val b = MessageNano.toByteArray(dep)
                d += b
                Logger3.info(
                    TAG,
                    "commonChoose 232 " + dep.name
                )
            }

            val pair = UserApi.OtherContactPair().also { pair ->
                pair.vid = item.itemId
            }
            otherContactIns.add(pair)

            Logger3.info(
                TAG, "commonChoose 233 vid:" + pair.vid + ", type:" + pair.type
            )
        }

        out.userList = u
        out.departmentList = d
        out.canceled = cancelled
        out.otherContactList = otherContactIns.toTypedArray()
        out.extra = UserApi.CommonChooseReplyExtra()
        reply.onSuccess(out)
        return false
    }

    /**
     * Only department info is kept, and items without it are skipped. The reply is sent whether or
     * not the page was cancelled.
     */
    private fun handleDepartmentSelectResult(
        items: Array<IContactItem>?,
        cancelled: Boolean,
        reply: ApiReply<UserApi.DepartmentChooseReply>
    ): Boolean {
        val out = UserApi.DepartmentChooseReply()
        var d = arrayOf<ByteArray>()
        items?.forEach { item ->
            item.department?.info?.let { dep ->
                d += MessageNano.toByteArray(dep)
            }
        }
        out.departmentList = d
        out.canceled = cancelled
        reply.onSuccess(out)
        return false
    }

    /**
     * After this call, any choose page request fails at the Activity cast until context is set
     * again.
     */
    fun onDestroy() {
        context = null
    }

    companion object {
        private const val TAG = "UserChannelPlugin"
    }

    /**
     * Starts the standard contact choose page. Its callback acts only in onChooseComplete, which
     * forwards to the list form of handleSelectResult; per-item choose events are ignored and
     * onItemSelect returns false.
     */
    fun navToContactChoosePage(
        commonParams: CommonChooseParams,
        dataProviderParams: ContactItemChooseDataProvider_Params,
        reply: ApiReply<UserApi.CommonChooseReply>
    ) {
        val intent =
            ContactNavigator.get().obtainIntent_ContactItemChooseDataProvider(
                context as Activity,
                commonParams,
                dataProviderParams,
                object : CommonChooseCallback<ContactChooseItemData> {
                    override fun onItemChoose(
                        item: ContactChooseItemData?,
                        selectedItems: MutableList<ContactChooseItemData>?,
                        unselectedItems: MutableList<ContactChooseItemData>?,
                        currentSelectedCount: Int,
                        listener: ChooseResultListener<ContactChooseItemData>?
                    ) {
                    }

                    override fun onChooseComplete(
                        activity: Activity?,
                        cancelled: Boolean,
                        notifySelected: Boolean,
                        items: MutableList<ContactChooseItemData>?
                    ): Boolean {
                        return handleSelectResult(items, cancelled, notifySelected, reply)
                    }

                    override fun onItemSelect(
                        act: Activity?,
                        item: ContactChooseItemData?,
                        selected: Boolean,
                        selectedItems: MutableList<ContactChooseItemData>?,
                        unselectedItems: MutableList<ContactChooseItemData>?
                    ): Boolean {
                        return false
                    }
                })
        WwUtil.startActivity(context, intent)
    }

    /**
     * Same as navToContactChoosePage but obtains the other-contacts choose intent; both pages
     * report through the same result handler.
     */
    fun navToOtherContactsChoosePage(
        commonParams: CommonChooseParams,
        dataProviderParams: ContactItemChooseDataProvider_Params,
        reply: ApiReply<UserApi.CommonChooseReply>
    ) {
        val intent =
            ContactNavigator.get()
                .obtainIntent_OtherContactItemChooseDataProvider(
                    context as Activity,
                    commonParams,
                    dataProviderParams,
                    object :
                        CommonChooseCallback<ContactChooseItemData> {
                        override fun onItemChoose(
                            item: ContactChooseItemData?,
                            selectedItems: MutableList<ContactChooseItemData>?,
                            unselectedItems: MutableList<ContactChooseItemData>?,
                            currentSelectedCount: Int,
                            listener: ChooseResultListener<ContactChooseItemData>?
                        ) {
                        }

                        override fun onChooseComplete(
                            activity: Activity?, cancelled: Boolean, notifySelected: Boolean,
                            items: MutableList<ContactChooseItemData>?
                        ): Boolean {
                            return handleSelectResult(items, cancelled, notifySelected, reply)
                        }

                        override fun onItemSelect(
                            act: Activity?,
                            item: ContactChooseItemData?,
                            selected: Boolean,
                            selectedItems: MutableList<ContactChooseItemData>?,
                            unselectedItems: MutableList<ContactChooseItemData>?
                        ): Boolean {
                            return false
                        }
                    }
                )
        WwUtil.startActivity(context, intent)
    }

    /**
     * Builds a contact detail intent from the application context and starts it with task flags. A
     * null intent is logged and nothing opens.
     */
    fun openProfile(user: User, id: Long) {
        Logger3.info(TAG, "openProfile")

        ContactDetailActivity_Params()
        val intent = ContactNavigator.get().obtainIntent_ContactDetailActivity(
            WwUtil.APPLICATION_CONTEXT,
            user,
            id,
            UserSceneType(11, 0)
        )

        if (intent == null) {
            Logger3.error(
                TAG,
                "openProfile null intent"
            )
            return
        }

        // NEW_TASK lets the page start from a non-Activity context, MULTIPLE_TASK combined with it
        // allows a separate task on each start, and EXCLUDE_FROM_RECENTS keeps that task out of
        // the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        intent.putExtra("EXTRA_POPUP_STYLE", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("com.tencent.wework.launch.multitask.interceptor.never", true)
        WwUtil.startActivity(context, intent)
    }
}
