package com.tencent.wework.contact.choose

import android.app.Activity
import android.text.TextUtils
import com.tencent.wecomponent.MK
import com.tencent.wework.choosecontact.api.ChatPermissionItemData
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params.IndexDataType
import com.tencent.wework.common.controller.DialogActivityUtil
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.DataSearchParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.model.ContactItem
import com.tencent.wework.contact.model.DataSearchHelper
import com.tencent.wework.contact.model.SearchResultHandler
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.WwDepartment
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.callback.Callback3
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.callback.IGetPartyAllVidCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.callback.invoke
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.logic.CorpGroupService
import com.tencent.weworklocal.foundation.logic.CorpService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.LargeArchService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppConfig
import unnamed.BoolCallback
import unnamed.ByteStringUtil
import unnamed.ChatPermissionCallback
import unnamed.ChatPermissionDialog
import unnamed.ChatPermissionResultCallback
import unnamed.ChooseDataCallback
import unnamed.CommonChooseDataProvider
import unnamed.ContactAndDepartmentsCallback
import unnamed.ContactChooseDataHelper
import unnamed.ContactListCallback
import unnamed.ContactListLoader
import unnamed.GroupMemberListCallback
import unnamed.CoroutineJobs
import unnamed.ChooseCallback
import unnamed.DepartmentContactLoader
import unnamed.DepartmentPreloader
import unnamed.DepartmentService
import unnamed.DrawableIds
import unnamed.IChatPermissionHelper
import unnamed.IContactHelper
import unnamed.IContactSorter
import unnamed.ConversationItem2
import unnamed.IFriendHelper
import unnamed.IMatchedContactService
import unnamed.IUserService
import unnamed.InitFolderCallback
import unnamed.ListCastUtil
import unnamed.LogUtil
import unnamed.Logger
import unnamed.MatchedContactCallback
import unnamed.SearchListUtil
import unnamed.SearchResultSplitter
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.ThreadUtil
import unnamed.ToastUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import com.tencent.weworklocal.foundation.callback.ICheckPartyInUnitCallback
import com.tencent.wework.common.utils.safeResume
import unnamed.SelectRules
import unnamed.WwLog
import android.content.DialogInterface
import com.tencent.wework.choosecontact.api.ICommonChooseItemData
import com.tencent.weworklocal.foundation.callback.IGetPartyMemberCountCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import rx.Observable
import rx.functions.Action1
import unnamed.ChooseResultListener
import unnamed.ConfigFactory
import unnamed.DialogUtil
import unnamed.Logger3
import unnamed.Logger7
import unnamed.StringRes13

/**
 * Abstract picker provider whose open members (isSelectable, buildItemData,
 * filterSearchResultAsync, the filter methods and the index page builders) are the hooks a
 * subclass changes. The init block registers it as a UserInfo listener only when
 * isSelectDepartmentChildren is 1, and release removes the listener again. Every loader funnels
 * its rows through buildItemData, so per-row flags such as disabled, locked or external are
 * decided in one place.
 */
abstract class ContactItemChooseDataProvider2(
    activity: Activity?,
    params: ContactItemChooseDataProvider_Params
) : CommonChooseDataProvider<ContactChooseItemData>(), ChooseCallback<ContactItem>, UserInfo.Listener {

    /**
     * Whether the initially selected items were already handed out.
     */
    var hasReturnedInitSelected: Boolean = false

    var isRefreshing: Boolean = false

    /**
     * First root department when the account has several roots.
     */
    var rootItem: ContactItem? = null

    /**
     * Bit set of search states; updateSearchFlag sets or clears bits in it, and doSearch sets
     * indexSearchFlag here just before a contact search starts.
     */
    private var searchFlags: Int = 0

    /**
     * Key of the latest doSearch call, stored even when empty. filterAndHandleSearchResult
     * compares it with mSearchHelper.searchKey to drop results of an older key, and
     * handleSearchResult reads it again at delivery time.
     */
    var searchKey: String? = null

    /**
     * External chat folder the current search runs in.
     */
    private var currentSearchFolder: ContactChooseItemData? = null

    /**
     * Callback of the latest non-empty search; all search deliveries and
     * emptyPageDataSearchCallbackRunnable report through it. Only doSearch replaces it, and it
     * stays set after the key is cleared so that an empty list can still be posted.
     */
    var searchCallback: ChooseDataCallback<ContactChooseItemData>? = null
        private set

    /**
     * Whether the params' preset custom items were already handed out as the selection.
     */
    var isCustomItemsLoaded: Boolean = false

    /**
     * Whether the excluded users were already restored as selected items.
     */
    var isSelectionRestored: Boolean = false

    /**
     * Log tag; it is internal because the nested helper classes log through provider.TAG.
     */
    internal val TAG = "ContactItemChooseDataProvider2"

    /**
     * Key of the page being shown, set through setPageKey. It is compared with rootPageKey so that
     * the extra root departments are appended only on the page where they were found.
     */
    var currentPageKey: String? = ""
        private set

    /**
     * Value of currentPageKey at the moment the several root departments were read; later pages
     * with another key do not get moreItems appended.
     */
    var rootPageKey: String? = ""

    /**
     * The other root departments shown below the first root.
     */
    val moreItems: MutableList<ContactItem> by lazy { ArrayList<ContactItem>() }

    /**
     * Fills each search row's subtitle before the result is handed to searchCallback; release
     * cancels it so that no delivery runs after the picker is gone.
     */
    val searchResultHandler: SearchResultHandler by lazy { SearchResultHandler() }

    /**
     * Reports an empty list with hasMore false to the current searchCallback. It is one shared
     * instance so that handleSearchResult can cancel a pending post with removeCallbacks before
     * posting a new one.
     */
    val emptyPageDataSearchCallbackRunnable: Runnable = Runnable {
        Logger.i(TAG, "emptyPageDataSearchCallbackRunnable is running")
        searchCallback?.onResult(0, null, emptyList(), null, false, false, null)
    }

    /**
     * Bit that doSearch sets in searchFlags when a general contact search starts for the current
     * key.
     */
    private val indexSearchFlag = 1

    /**
     * Chats the permission check marked as needing an application; filled by checkChatPermission
     * and shown by showChatPermissionDialog.
     */
    private var applyPermissionItems: List<ChatPermissionItemData> = emptyList()

    /**
     * Chats the permission check refused; showChatPermissionDialog returns early while this list
     * and applyPermissionItems are both empty.
     */
    private var denyPermissionItems: List<ChatPermissionItemData> = emptyList()

    /**
     * Assigned first in init, before mSearchHelper is created, so every later member can read it
     * without an initialization check.
     */
    lateinit var mParams: ContactItemChooseDataProvider_Params

    /**
     * Order matters here: mParams is set before the search helper and the listener registration,
     * and the listener is added only in child selection mode 1, where member lists of departments
     * are needed.
     */
    init {
        mParams = params
        mSearchHelper = DataSearchHelper(this)
        if (mParams.chooseParams.isSelectDepartmentChildren == 1) {
            UserInfo.addListener(null, this)
        }
    }

    /**
     * True only for department rows (dataType 2) that have a positive parent id and are not the
     * root department themselves. For a partner login under the enterprise flag from
     * IEnterpriseMgr, the partner root id replaces the account's root id. Example: a department
     * with parent id 0 gives false, and so does the root itself even though its parent id may be
     * positive.
     */
    override fun hasParentDepartment(data: ContactChooseItemData?): Boolean {
        if (data == null) {
            return false
        }
        if (data.dataType != 2) {
            return false
        }
        val parentDepartmentRemoteId = data.contactItem.department.info.parentDepartmentRemoteId
        var rootDepartmentId = IAccount.get().rootDepartmentId
        if (IEnterpriseMgr.get().isTencent) {
            if (IAccount.get().isCurrentLoginUserTencentPartner) {
                rootDepartmentId = IAccount.get().tencentPartnerRootDepartmentId
            }
        }
        return parentDepartmentRemoteId > 0L && data.contactItem.department.remoteId != rootDepartmentId
    }

    /**
     * Decides whether a user row lies outside what a partner login may see. It returns false
     * unless the enterprise flag is set, the row is a user (type 1) and the login is a partner. It
     * then returns true only for rows picked with pickSource 3 whose folderPath has fewer than 4
     * entries; a null path counts as 0. Example: a path of 3 entries gives true, 4 entries gives
     * false.
     */
    fun isPartnerUserOutOfRange(data: ContactChooseItemData): Boolean {
        if (!IEnterpriseMgr.get().isTencent) {
            return false
        }
        if ((data.contactItem?.type ?: 0) != 1) {
            return false
        }
        if (!IAccount.get().isCurrentLoginUserTencentPartner) {
            return false
        }
        if (data.pickSource == 3) {
            if ((data.folderPath?.size ?: 0) < 4) {
                return true
            }
        }
        return false
    }

    /**
     * Loaded users and departments are appended to mParams.customItems before the callback
     * runs on the main thread. With nothing to load, the callback gets -1 synchronously. Otherwise
     * it gets the number of items found.
     */
    private fun initSelectedData(
        ids: LongArray?,
        keys: Array<WwDepartment.DepartmentKey>?,
        type: Int,
        callback: BoolCallback<Int>
    ) {
        // Logs how many user ids and department keys were asked for; null arrays count as length
        // 0.
        LogUtil.d(TAG, "initSelectedData()", WwUtil.getLongArrayLength(ids), WwUtil.getArrayLength(keys))
        // With neither ids nor keys the callback runs at once on the calling thread with -1, so
        // callers can tell "nothing asked" from "asked but nothing found" (0).
        if (WwUtil.getLongArrayLength(ids) <= 0 && WwUtil.getArrayLength(keys) <= 0) {
            callback.call(-1)
        } else {
            // The work runs in GlobalScope and the job is kept in CoroutineJobs. Users are loaded
            // before departments, so the rows appear in that order, and the reported number is
            // users plus departments found. Each loader below suspends until its service callback
            // answers, and a null array from the service adds no rows.
            CoroutineJobs.keep(GlobalScope.launch {
                val selectedItems = ArrayList<ContactChooseItemData>()
                if (WwUtil.getLongArrayLength(ids) > 0) {
                    loadUserByIds(this, ids)?.forEach { user ->
                        selectedItems.add(buildItemData(ContactItem(1, user, false), null, null))
                    }
                }
                if (WwUtil.getArrayLength(keys) > 0) {
                    loadDepartmentByIds(this, keys)?.forEach { department ->
                        selectedItems.add(buildItemData(ContactItem(2, department, false), null, null))
                    }
                }
                // The rows are appended to the preset custom items, which is where
                // takeInitSelectedItems later reads the initial selection; this happens on the
                // coroutine's own thread, before the switch to Main.
                mParams.customItems.addAll(selectedItems)
                withContext(Dispatchers.Main) {
                    callback.call(selectedItems.size)
                }
            })
        }
    }

    /**
     * Shows a toast and returns true when too many users would be selected at once.
     */
    fun checkUserCountLimit(ids: LongArray?): Boolean {
        // The limit is inclusive: exactly 2000 ids already counts as too many, and a null array
        // counts as 0. The caller's own wording is shown when set, otherwise the default string.
        if (WwUtil.getLongArrayLength(ids) >= 2000) {
            if (!StringUtil.isEmpty(mParams.chooseParams.selectCountExceedLimitWording)) {
                ToastUtil.show(mParams.chooseParams.selectCountExceedLimitWording)
            } else {
                ToastUtil.show(WwUtil.getString(StringIds.selectCountExceedLimit))
            }
            return true
        }
        return false
    }

    override fun needCheckChatPermission(): Boolean {
        // Chat permission is checked only in scene 5 and only while the feature switch does not
        // skip the check.
        val isTransformScene = mParams.scene == 5
        return !WwUtil.feature.skipChatPermissionCheck() && isTransformScene
    }

    /**
     * Stashes the new batch in mSearchHelper and, while a server search is running, issues the
     * search again for searchKey with type 1000 and fresh params, then merges the batch with the
     * stash through applySearchResult. The stash is written before the merge, so applySearchResult
     * sees this batch among the stashed lists.
     */
    fun stashAndApplySearchResult(
        userList: MutableList<ContactItem>?,
        departmentList: MutableList<ContactItem>?,
        conversationList: MutableList<ContactItem>?
    ) {
        mSearchHelper.stashSearchResult(
            ContactItem.asInterfaceListView(userList),
            ContactItem.asInterfaceListView(departmentList),
            ContactItem.asInterfaceListView(conversationList)
        )
        if (mSearchHelper.isServerSearching()) {
            mSearchHelper.searchWithParams(searchKey, 1000, buildSearchParams())
        }
        applySearchResult(userList, departmentList, conversationList)
    }

    /**
     * True for a department item whose extras carry a positive groupId that isChainGroupId
     * accepts; any null link in item, department, info or extras gives false.
     * isCorpGroupOrCircleItem uses the opposite test on the same groupId, so a department with a
     * positive groupId falls into exactly one of the two.
     */
    fun isChainGroupDepartment(item: IContactItem?): Boolean {
        if (item == null) {
            return false
        }
        if (item.type == 2 && item.department != null
            && item.department.info != null
            && item.department.info.extras != null
            && item.department.info.extras.groupId > 0L
            && isChainGroupId(item.department.info.extras.groupId)
        ) {
            return true
        }
        return false
    }

    /**
     * Runs only while searchKey still equals the helper's key; otherwise the empty resultList is
     * delivered, which clears the page for a stale key. With a matching key but no searchCallback
     * it returns without delivering anything. Users and departments are both picked out of
     * contactList, conversations come from conversationList, and messageList is not read. The
     * synchronous filters run first, then the filterSearchResultAsync hook, then
     * doSearchSelectResult builds the rows that handleSearchResult delivers.
     */
    open fun filterAndHandleSearchResult(
        contactList: List<ContactItem>?,
        conversationList: List<ContactItem>?,
        messageList: List<ContactItem>?,
        showSectionHead: Boolean
    ) {
        var resultList: List<ContactChooseItemData>? = ArrayList()
        val key = searchKey
        if (key != null && key == mSearchHelper.searchKey) {
            if (searchCallback != null) {
                val users = filterUsers(contactList)
                val departments = filterDepartments(contactList)
                val conversations = filterConversations(conversationList)
                Logger.i(
                    TAG,
                    "\u540c\u6b65-\u8fc7\u6ee4\u7ed3\u679c sync filter search result ul:" + users.size
                            + ", dl:" + departments.size + ", cl:" + conversations.size
                )
                // The default hook calls back synchronously with the same lists; a subclass may
                // answer later on another path, and the rows are only built when it answers.
                filterSearchResultAsync(
                    users,
                    departments,
                    conversations,
                    object : Callback3<List<IContactItem>, List<IContactItem>, List<IContactItem>> {
                        override fun onResult(
                            asyncFilterUl: List<IContactItem>,
                            asyncFilterDl: List<IContactItem>,
                            asyncFilterCl: List<IContactItem>
                        ) {
                            Logger.i(
                                TAG,
                                "\u5f02\u6b65-\u8fc7\u6ee4\u7ed3\u679c async filter search result ul:"
                                        + asyncFilterUl.size + ", dl:" + asyncFilterDl.size + ", cl:"
                                        + asyncFilterCl.size
                            )
                            resultList = doSearchSelectResult(asyncFilterUl, asyncFilterDl, asyncFilterCl, showSectionHead)
                            handleSearchResult(resultList)
                        }
                    })
            }
            return
        }
        handleSearchResult(resultList)
    }

    /**
     * Filters in a fixed order: out-of-range partner rows first, then rows of the department with
     * the special remote id, then either the data filter flags (when dataFilterType is positive)
     * or isSelectable. Own-corp users that are no longer valid are dropped in both branches. A
     * null list gives an empty list; the capacity of 20 only sizes the first allocation.
     */
    open fun filterContactItems(list: List<ContactChooseItemData>?): MutableList<ContactChooseItemData> {
        val result: MutableList<ContactChooseItemData> = ArrayList(20)
        if (list == null) {
            return result
        }
        LogUtil.d(TAG, "filterContactItems begin. , filterType:", WwUtil.getSize(list), mParams.dataFilterType)
        for (data in list) {
            if (isFilteredByTencentPartner(data)) {
                continue
            }
            val department = data.contactItem.department
            // Rows whose department has this remote id are skipped with a warning before any other
            // rule is applied.
            if (department != null && department.remoteId == 9223372036854775706L) {
                Logger.w(
                    TAG,
                    "filterContactItems \u878d\u5408\u4f1a\u8bae\u4e00\u671f\u65b0\u9009\u4eba\u63a7\u4ef6\u6ca1\u9002\u914d\u5927\u67b6\u6784\uff0c\u800c\u884c\u4e1a\u6811\u4f9d\u8d56\u5927\u67b6\u6784\uff0c\u5148\u628a\u884c\u4e1a\u6811\u8fc7\u6ee4\u6389"
                )
                continue
            }
            if (mParams.dataFilterType > 0) {
                if (isContactItemValidByDataFilterType(data.contactItem, mParams) && !isInvalidSelfCorpUser(data.contactItem)) {
                    result.add(data)
                }
                continue
            }
            if (isSelectable(data, true) && !isInvalidSelfCorpUser(data.contactItem)) {
                result.add(data)
            }
        }
        LogUtil.d(TAG, "filterContactItems after. , filterType:", WwUtil.getSize(result), mParams.dataFilterType)
        return result
    }

    /**
     * Evaluates the dataFilterType bits in a fixed order, each later bit able to overwrite the
     * result of earlier ones, so the last matching bit wins. A filterType of 0 or less gives
     * false. Bit 1024 differs: it returns false at once for the logged-in user. Example:
     * filterType 2 or 128 for a user starts valid as true from bit 2, then bit 128 sets it to
     * false because the item is not a department.
     */
    open fun isContactItemValidByDataFilterType(
        item: IContactItem?,
        mParams: ContactItemChooseDataProvider_Params
    ): Boolean {
        val filterType = mParams.dataFilterType
        if (filterType <= 0) {
            return false
        }
        // Bit 2 sets the starting value: without it every item starts invalid and only a later bit
        // can make it valid.
        var valid = ContactListLoader.hasFlag(filterType, 2)
        // Bit 32: a user is valid only if the account's corp is the own corp; a department is made
        // valid when its groupId is 0 or less and otherwise keeps the earlier value; any other
        // type is valid.
        if (ContactListLoader.hasFlag(mParams.dataFilterType, 32)) {
            val corpId = MK.service(IAccount::class.java).corpId
            if ((item?.type ?: 0) == 1) {
                valid = IEnterpriseMgr.get().isSelfCorp(corpId)
            } else if ((item?.type ?: 0) == 2) {
                val groupId = item?.department?.info?.extras?.groupId ?: 0L
                if (groupId <= 0L) {
                    valid = true
                }
            } else {
                valid = true
            }
        }
        // Bit 128 keeps departments only and overrides whatever bits 2 and 32 decided.
        if (ContactListLoader.hasFlag(mParams.dataFilterType, 128)) {
            valid = (item?.type ?: 0) == 2
        }
        // Bit 4 rejects users whose user object has the flag tested on the next lines; other users
        // keep the earlier value.
        if (ContactListLoader.hasFlag(mParams.dataFilterType, 4) && (item?.type ?: 0) == 1 && item != null) {
            val user = item.user
            if (user != null && user.isWeixinXidUser) {
                valid = false
            }
        }
        // Bit 64 rejects users that ContactService reports as already added, looked up by the item
        // id.
        if (ContactListLoader.hasFlag(mParams.dataFilterType, 64) && (item?.type ?: 0) == 1
            && item != null && item.user != null
            && ContactService.getService().IsContactAdded(item.itemId)
        ) {
            valid = false
        }
        // Bit 8 only logs a warning and leaves valid unchanged.
        if (ContactListLoader.hasFlag(mParams.dataFilterType, 8)) {
            LogUtil.w(TAG, "isContactItemValidByDataFilterType isWechatFriendInvited no implment")
        }
        // Bit 16 rejects conversation items (type 3) whose ConversationItem2 is an external group
        // or carries the external mark.
        if ((item?.type ?: 0) == 3 && ContactListLoader.hasFlag(mParams.dataFilterType, 16)
            && item?.payload is ConversationItem2
        ) {
            val conversationItem = item.payload as? ConversationItem2
            if (conversationItem != null && (conversationItem.isExternalGroup() || conversationItem.hasExternalMark())) {
                LogUtil.e(TAG, "isContactItemValidByDataFilterType isExternalGroup or hasExternalMember.")
                valid = false
            }
        }
        // Bit 256 makes a user valid only when a visible alias or a visible non-empty biz mail
        // exists. An out friend who is neither a friend nor another contact is rejected even with
        // such a remark. Example: alias hidden and biz mail empty gives false.
        if (ContactListLoader.hasFlag(mParams.dataFilterType, 256) && (item?.type ?: 0) == 1) {
            val temp = IContactHelper.get().getTemp(item?.user)
            var hasRemark = !temp.isAliasHidden() && (item?.user?.info?.alias?.length ?: 0) > 0
            if (!temp.isBizMailHidden()) {
                val bizMail: CharSequence = ByteStringUtil.utf8String(item?.user?.info?.extras?.bizMail)
                if (bizMail.length > 0) {
                    hasRemark = true
                }
            }
            valid = if (temp.user.isOutFriend && !IFriendHelper.get().isFriendOrOtherContact(temp.user)) false else hasRemark
        }
        // Bit 512 keeps only users from a corp other than the account's; a user whose corpId is
        // missing is compared as 0. Non-user items keep their earlier value.
        if (ContactListLoader.hasFlag(mParams.dataFilterType, 512)) {
            val corpId = MK.service(IAccount::class.java).corpId
            if ((item?.type ?: 0) == 1) {
                valid = corpId != (item?.user?.corpId ?: 0L)
            } else if (item != null) {
                item.type
            }
        }
        // Bit 1024 excludes the logged-in user, matched by vid, and ignores every earlier bit.
        if (ContactListLoader.hasFlag(mParams.dataFilterType, 1024) && (item?.type ?: 0) == 1 && item != null) {
            if (item.itemId == IAccount.get().vid) {
                return false
            }
        }
        return valid
    }

    /**
     * Items without a ConversationItem2 are kept as they are. Dismissed or quitted chats are
     * dropped, and inside an external chat folder only external chats remain.
     */
    open fun filterConversations(collection: Collection<IContactItem>?): MutableList<IContactItem> {
        val list = ArrayList<IContactItem>()
        if (collection != null) {
            for (item in collection) {
                if (item.payload != null && item.payload is ConversationItem2) {
                    val conversationItem = item.payload as ConversationItem2
                    Logger.d(
                        TAG,
                        "\u7fa4\u804a\u4fe1\u606f",
                        conversationItem.name,
                        conversationItem.remoteId,
                        conversationItem.localId
                    )
                    if (conversationItem.isDismissed()) {
                        continue
                    }
                    if (conversationItem.isQuit()) {
                        continue
                    }
                    // currentSearchFolder is set only when doSearch starts a search inside an
                    // external chat folder, and each non-empty search clears it first, so this
                    // rule applies only to results of that folder's search.
                    val folder = currentSearchFolder
                    if (folder != null) {
                        val folderItem = folder.contactItem
                        if (folderItem != null && folderItem.isExternalFolder()) {
                            if (!conversationItem.isExternal()) {
                                continue
                            }
                        }
                    }
                }
                list.add(item)
            }
        }
        return list
    }

    /**
     * For users: true when the user belongs to a corp group or a circle. For departments: true
     * when the extras carry a positive groupId that is not a chain group id. Other types and null
     * give false.
     */
    fun isCorpGroupOrCircleItem(item: IContactItem?): Boolean {
        if (item == null) {
            return false
        }
        if (item.type == 1) {
            if (CorpGroupService.getService().IsExistInGroup(item.user)
                || CorpService.getService().IsExistInCircle(item.user)
            ) {
                return true
            }
        } else if (item.type == 2 && item.department != null) {
            if (item.department.info != null
                && item.department.info.extras != null
                && item.department.info.extras.groupId > 0L
                && !isChainGroupId(item.department.info.extras.groupId)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Keeps department items (type 2) only. Corp group and circle departments are dropped unless
     * showCorpGroupAndCircle is set, and chain group departments are dropped unless
     * allowChainGroupDepartment is set. An empty or null collection gives an empty list.
     */
    open fun filterDepartments(collection: Collection<IContactItem>?): MutableList<IContactItem> {
        val list = ArrayList<IContactItem>()
        if (WwUtil.getSize(collection) > 0) {
            for (item in collection!!) {
                if (item.type == 2) {
                    if (ContactListLoader.hasFlag(mParams.dataFilterType, 512)) {
                        MK.service(IAccount::class.java).corpId
                    }
                    if (!mParams.showCorpGroupAndCircle && isCorpGroupOrCircleItem(item)) {
                        continue
                    }
                    if (!mParams.allowChainGroupDepartment && isChainGroupDepartment(item)) {
                        continue
                    }
                    list.add(item)
                }
            }
        }
        return list
    }

    /**
     * Allows every department unless the large-architecture feature is on and child selection is
     * not 0. In that case a department is refused when the row is not a department row (checkParty
     * false), when its partyType is 1 or 2, or when its id is in selectedIds; afterLoadDataList
     * passes the ids of moreItems as that set. Example: partyType 0 and an id outside the set
     * gives true.
     */
    private fun isLargeArchDeptAllowSelect(department: Department, selectedIds: Set<Long>, checkParty: Boolean): Boolean {
        var allow = true
        if (WwUtil.feature.isLargeArchEnabled()) {
            if (mParams.chooseParams.isSelectDepartmentChildren != 0) {
                val isPartyType = department.partyType == 1 || department.partyType == 2
                val contains = selectedIds.contains(department.remoteId)
                Logger.d(
                    TAG, "isLargeArchDeptAllowSelect id:", department.remoteId, ", name:", department.name,
                    checkParty, isPartyType, contains
                )
                if (!checkParty || isPartyType || contains) {
                    allow = false
                }
            }
        }
        return allow
    }

    /**
     * Keeps user items (type 1) only. With a positive dataFilterType, the flag rules alone decide.
     * Otherwise users of the own corp pass directly, and users of other corps go through the corp
     * group and chain group settings first.
     */
    open fun filterUsers(collection: Collection<IContactItem>?): MutableList<IContactItem> {
        val list = ArrayList<IContactItem>()
        if (WwUtil.getSize(collection) > 0) {
            for (item in collection!!) {
                if (item.type == 1) {
                    if (mParams.dataFilterType > 0) {
                        if (isContactItemValidByDataFilterType(item, mParams)) {
                            list.add(item)
                        }
                        continue
                    }
                    if (!IContactHelper.get().isSameCorp(item.user)) {
                        if (!mParams.showCorpGroupAndCircle && isCorpGroupOrCircleItem(item)) {
                            continue
                        }
                        if (!mParams.allowChainGroupDepartment && isChainGroupDepartment(item)) {
                            continue
                        }
                    }
                    list.add(item)
                }
            }
        }
        return list
    }

    /**
     * Scans every value of the cached logic map, without forcing a refresh (the false argument),
     * for the given department; a null cache or a null department gives false.
     */
    fun isInLogicUserDeptMap(department: Department?): Boolean {
        val logicUserDeptMapCache = IEnterpriseMgr.get().getLogicUserDeptMapCache(false)
        if (logicUserDeptMapCache != null && department != null) {
            for (id in logicUserDeptMapCache.keys) {
                if (logicUserDeptMapCache[id]!!.contains(department)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Maps the scene to the object type passed to the permission helper and the permission dialog:
     * scene 5 gives 18, scene 3 gives 19, any other scene gives 1.
     */
    private fun getChatObjectType(): Int {
        if (mParams.scene == 5) {
            return 18
        }
        if (mParams.scene == 3) {
            return 19
        }
        return 1
    }

    /**
     * Only under the enterprise flag: a partner login filters every folder except folderType 7,
     * and any other login filters only folderType 7. A null row counts as folderType 0. The result
     * is passed as the filter switch to the department loader.
     */
    open fun needFilterTencentPartner(data: ContactChooseItemData?): Boolean {
        if (!IEnterpriseMgr.get().isTencent) {
            return false
        }
        return if (MK.service(IAccount::class.java).isCurrentLoginUserTencentPartner) {
            (data?.folderType ?: 0) != 7
        } else {
            (data?.folderType ?: 0) == 7
        }
    }

    /**
     * Loads the circle corp contacts, makes each row openable with pickSource 2 and runs them
     * through filterContactItems. It reports error code 0 whatever the loader returned, and passes
     * no initial selection.
     */
    fun getCircleCorpData(
        folder: ContactChooseItemData,
        filteredItems: List<ContactChooseItemData>?,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        ContactListLoader.loadCircleCorpContacts(object : ContactListCallback {
            override fun onResult(errorCode: Int, list: List<IContactItem>?, indexList: List<String>?) {
                val dataList = ArrayList<ContactChooseItemData>()
                if (WwUtil.getSize(list) > 0) {
                    for (item in list!!) {
                        val data = buildItemData(item, folder, filteredItems)
                        data.setOpenable(true)
                        data.setPickSource(2)
                        dataList.add(data)
                    }
                }
                val resultList = filterContactItems(dataList)
                callback.onResult(0, folder, resultList, null, false, mParams.chooseParams.isShowAllSelectBtn, null)
            }
        })
    }

    /**
     * Loads contacts for the select-by-search folder, with out friends excluded unless
     * showOutContacts is set. Only out friends or external folders become rows, and the data
     * filter flags apply when dataFilterType is positive. On the index page (null folder) the
     * index folder entries are placed before the rows, and the loader's error code is passed
     * through.
     */
    fun getSelectBySearchData(
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        val params = CommonSelectFragment_CommonSelectParams()
        params.excludeOutFriend = !mParams.showOutContacts
        ContactListLoader.loadSelectBySearchContacts(params, object : ContactListCallback {
            override fun onResult(errorCode: Int, contactList: List<IContactItem>?, indexList: List<String>?) {
                val dataList = ArrayList<ContactChooseItemData>()
                if (contactList != null) {
                    for (item in contactList) {
                        if (!item.isOutFriend() && !item.isExternalFolder()) {
                            continue
                        }
                        if (mParams.dataFilterType > 0) {
                            if (isContactItemValidByDataFilterType(item, mParams)) {
                                dataList.add(buildItemData(ContactItem.asContactItem(item), folder, filteredItems))
                            }
                            continue
                        }
                        dataList.add(buildItemData(ContactItem.asContactItem(item), folder, filteredItems))
                    }
                }
                val resultList = ArrayList<ContactChooseItemData>()
                if (folder == null) {
                    val extraList = buildIndexFolderItems(dataList)
                    if (WwUtil.getSize(extraList) > 0) {
                        resultList.addAll(extraList)
                    }
                }
                resultList.addAll(dataList)
                callback.onResult(errorCode, folder, resultList, takeInitSelectedItems(), false, false, null)
            }
        })
    }

    /**
     * True for a user of the own corp who is no longer valid; group robots are kept.
     */
    open fun isInvalidSelfCorpUser(item: IContactItem?): Boolean {
        var invalid = false
        if (item != null) {
            // Group robots of the own corp return false before the validity test, so they stay in
            // the list even when ContactItem.isValidItem rejects them.
            if (item.corpId == IAccount.get().corpId && item.user != null) {
                if (item.user.isGroupRobot) {
                    return false
                }
            }
        }
        if (item != null && item.user != null) {
            // Only users of the own corp can be invalid; items without a user and users of other
            // corps give false.
            if (item.corpId == IAccount.get().corpId && !ContactItem.isValidItem(ContactItem.asContactItem(item))) {
                invalid = true
            }
        }
        return invalid
    }

    fun getGroupMemberData(
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        // The folder's contact item id is used as the group id (0 for a null folder) and the
        // section title is empty.
        loadGroupMembers(folder?.contactItemId ?: 0L, folder, list, filteredItems, "", callback)
    }

    @JvmSuppressWildcards
    override fun loadDataList(
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        retryTimes: Int,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        // Checks run in a fixed order: folderType 1, 2, 4, 5 and 8 first, then external chat
        // folders, then folderType 6 and 7, the starred entry (itemId -200027), conversation
        // folders (dataType 3), any other folder as a department, and finally the index page when
        // no folder is given. Example: folderType 4 loads matched contacts with index type 4,
        // while folderType 5 uses index type 18.
        LogUtil.e(TAG, "loadDataList()", folder?.title ?: "null", folder?.itemId ?: 0L)
        if (folder != null && folder.folderType == 1) {
            getCircleCorpData(folder, filteredItems, callback)
        } else if (folder != null && folder.folderType == 2) {
            getGroupCorpData(folder, filteredItems, callback)
        } else if (folder != null && folder.folderType == 4) {
            getOutFriendData(4, folder, list, filteredItems, "", callback)
        } else if (folder != null && folder.folderType == 5) {
            getOutFriendData(18, folder, list, filteredItems, "", callback)
        } else if (folder != null && folder.folderType == 8) {
            getSelectBySearchData(folder, list, filteredItems, callback)
        } else {
            // External chat folders are tested before folderType 6 and 7, so such a folder never
            // reaches getDepartmentData.
            if (folder != null && folder.contactItem != null) {
                if (folder.contactItem.isExternalFolder()) {
                    getFolderData(folder, list, filteredItems, callback)
                    return
                }
            }
            if (folder != null && folder.folderType == 6) {
                getDepartmentData(folder, list, filteredItems, false, callback)
            } else if (folder != null && folder.folderType == 7) {
                getDepartmentData(folder, list, filteredItems, false, callback)
            } else if (folder != null && folder.itemId == -200027L) {
                getStaredContactData(folder, list, filteredItems, false, callback)
            } else if (folder != null && folder.dataType == 3) {
                getGroupMemberData(folder, list, filteredItems, callback)
            } else if (folder != null) {
                getDepartmentData(folder, list, filteredItems, false, callback)
            } else {
                getIndexPageData(folder, list, filteredItems, callback)
            }
        }
    }

    override fun release() {
        // Cancels pending search deliveries and removes the UserInfo listener that init may have
        // added.
        searchResultHandler.cancel()
        UserInfo.removeListener(this)
    }

    open fun loadDataNoneSearchModeSub(
        currentItem: ContactChooseItemData?,
        needEmptyItem: Boolean,
        pageList: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        // Loads one page of a department (root when currentItem has no department). An empty
        // pageList fetches the first page with getContactAndDepartments and the partner filter; a
        // non-empty one fetches the next page with getSubDepartmentUsers and appends it. In both
        // modes the page size is 3000, and the largest user headID of the current page is the
        // cursor.
        val headId = getMaxHeadId(pageList)
        val currentDepartment: Department? = if (currentItem != null && currentItem.contactItem != null) {
            currentItem.contactItem.department
        } else {
            null
        }
        LogUtil.d(TAG, "loadDataNoneSerachModeSub()", WwUtil.getSize(pageList), needFilterTencentPartner(currentItem), headId, 3000)
        if (WwUtil.getSize(pageList) <= 0) {
            DepartmentContactLoader.getContactAndDepartments(currentDepartment, object : ContactAndDepartmentsCallback {
                override fun onGetContactAndDepartments(
                    errorCode: Int,
                    department: Department?,
                    list: List<IContactItem>?,
                    ids: LongArray?
                ) {
                    Logger.i(
                        TAG,
                        "loadDataNoneSerachModeSub() -> onGetContactAndDepartments()",
                        list?.size ?: "null", ", errorCode:" + errorCode
                    )
                    // The answer is used only when the loader returns the very same Department
                    // object that was asked for (identity, not equality); any other answer is
                    // dropped and the callback is not called for it.
                    if (department === currentDepartment) {
                        var handled = false
                        // When auto-skip is on and the root has exactly one entry that is a
                        // department, the method calls itself for that department instead of
                        // showing the root. Example: a root with a single department A opens A's
                        // page directly.
                        if (mParams.chooseParams.loadDepartmentAutoSkipRoot && currentDepartment == null
                            && list != null && list.size == 1
                        ) {
                            for (child in list) {
                                if (child == null || child.department == null) {
                                    continue
                                }
                                val data = buildItemData(ContactItem.asContactItem(child), currentItem, filteredItems)
                                loadDataNoneSearchModeSub(data, true, pageList, filteredItems, callback)
                                handled = true
                                break
                            }
                        }
                        var sectionTitle: String? = null
                        // With several roots, the first entry becomes rootItem and the others
                        // become moreItems, and the current page key is remembered. Example: roots
                        // [A, B, C] give rootItem A and moreItems [B, C].
                        if (!handled && WwUtil.feature.hasMultiRoot() && currentDepartment == null
                            && !WwUtil.isEmpty(list)
                        ) {
                            rootItem = ContactItem.asContactItem(list!![0])
                            moreItems.clear()
                            val size = list.size
                            for (index in 1 until size) {
                                moreItems.add(ContactItem.asContactItem(list[index]))
                            }
                            rootPageKey = currentPageKey
                            // With auto-skip on, a copy of rootItem is opened at once and this
                            // page is not reported.
                            if (mParams.chooseParams.loadDepartmentAutoSkipRoot) {
                                if (rootItem?.department != null) {
                                    val data = buildItemData(ContactItem.copyItem(rootItem), currentItem, filteredItems)
                                    loadDataNoneSearchModeSub(data, true, pageList, filteredItems, callback)
                                    handled = true
                                }
                            }
                        }
                        if (!handled) {
                            // hasMore is true when the page is full, that is, when it has 3000 or
                            // more entries.
                            val hasMore = list != null && list.size >= 3000
                            val dataList = ArrayList<ContactChooseItemData>()
                            if (list != null) {
                                for (child in list) {
                                    dataList.add(buildItemData(ContactItem.asContactItem(child), currentItem, filteredItems))
                                }
                            }
                            // Users are sorted before departments and then filtered, so the extra
                            // roots appended below come after both.
                            val sortedList = ContactChooseDataHelper.sortUserBeforeDepartment(dataList, true)
                            val resultList = filterContactItems(sortedList)
                            // On the root page, the extra roots replace their copies in the main
                            // list (matched by itemId) and are appended at its end. Without
                            // auto-skip, the first row gets rootItem's department name as section
                            // title. Example: roots [A, B, C] end up as A, B, C with the first row
                            // titled A.
                            if (WwUtil.feature.hasMultiRoot() && moreItems.isNotEmpty()
                                && rootPageKey == currentPageKey
                            ) {
                                val moreDataList = ArrayList<ContactChooseItemData>()
                                for (item in moreItems) {
                                    moreDataList.add(buildItemData(ContactItem.copyItem(item), currentItem, filteredItems))
                                }
                                val moreResultList = filterContactItems(moreDataList)
                                val moreIds = moreResultList.map { it.contactItem?.itemId }.toSet()
                                val iterator = resultList.iterator()
                                while (iterator.hasNext()) {
                                    val id: Long? = iterator.next().contactItem?.itemId
                                    if (id != null && moreIds.contains(id)) {
                                        iterator.remove()
                                    }
                                }
                                val size = moreResultList.size
                                for (index in 0 until size) {
                                    resultList.add(moreResultList[index])
                                }
                                if (!mParams.chooseParams.loadDepartmentAutoSkipRoot) {
                                    sectionTitle = rootItem?.department?.name
                                    resultList.firstOrNull()?.setSectionTitle(sectionTitle)
                                }
                            }
                            // Error code 10509 is passed through; every other code, failures
                            // included, is reported as 0.
                            callback.onResult(
                                if (errorCode == 10509) errorCode else 0, currentItem, resultList,
                                takeInitSelectedItems(), hasMore, mParams.chooseParams.isShowAllSelectBtn, null
                            )
                        }
                    }
                }
            }, headId, 3000, needFilterTencentPartner(currentItem))
        } else {
            DepartmentContactLoader.getSubDepartmentUsers(currentDepartment, object : ContactAndDepartmentsCallback {
                override fun onGetContactAndDepartments(
                    errorCode: Int,
                    department: Department?,
                    list: List<IContactItem>?,
                    ids: LongArray?
                ) {
                    Logger.i(
                        TAG,
                        "loadDataNoneSerachModeSub() -> getSubDepartmentUsers --> onGetContactAndDepartments()",
                        WwUtil.getSize(list), ", errorCode:" + errorCode
                    )
                    if (department === currentDepartment) {
                        var handled = false
                        // In the paging mode a single-department root is skipped without checking
                        // loadDepartmentAutoSkipRoot.
                        if (currentDepartment == null && list != null && list.size == 1) {
                            for (child in list) {
                                if (child == null || child.department == null) {
                                    continue
                                }
                                val data = buildItemData(ContactItem.asContactItem(child), currentItem, filteredItems)
                                loadDataNoneSearchModeSub(data, true, pageList, filteredItems, callback)
                                handled = true
                                break
                            }
                        }
                        if (!handled) {
                            val hasMore = list != null && list.size >= 3000
                            val dataList = ArrayList<ContactChooseItemData>()
                            // Rows already on the page come first and the new page is appended, so
                            // the callback gets the whole accumulated list, sorted and filtered
                            // again.
                            dataList.addAll(pageList ?: ArrayList())
                            if (WwUtil.getSize(list) > 0) {
                                for (child in list!!) {
                                    dataList.add(buildItemData(ContactItem.asContactItem(child), currentItem, filteredItems))
                                }
                            }
                            val sortedList = ContactChooseDataHelper.sortUserBeforeDepartment(dataList, true)
                            val resultList = filterContactItems(sortedList)
                            callback.onResult(
                                if (errorCode == 10509) errorCode else 0, currentItem, resultList,
                                takeInitSelectedItems(), hasMore, mParams.chooseParams.isShowAllSelectBtn, null
                            )
                        }
                    }
                }
            }, headId, 3000)
        }
    }

    /**
     * Only user rows (dataType 1) count, and missing extras count as 0. Example: headIDs 5, 12 and
     * 7 give 12; a list with no users gives 0.
     */
    fun getMaxHeadId(list: List<ContactChooseItemData>?): Long {
        var maxHeadId = 0L
        if (list != null) {
            for (data in list) {
                if (data.dataType == 1) {
                    val headID = data.contactItem?.userExtras?.headID ?: 0L
                    if (headID > maxHeadId) {
                        maxHeadId = headID
                    }
                }
            }
        }
        return maxHeadId
    }

    /**
     * Bridges the department service callback into a suspend call: the request is made on Main
     * inside the given scope, and the coroutine resumes with whatever array the callback gives,
     * whatever its error code. The caller stays suspended until that callback answers.
     */
    private suspend fun loadDepartmentByIds(
        scope: CoroutineScope,
        keys: Array<WwDepartment.DepartmentKey>?
    ): Array<Department>? = suspendCoroutine { continuation ->
        scope.launch(Dispatchers.Main) {
            DepartmentService.getInstance().getDepartmentsByKeys(keys, object : IGetChildDepartmentsCallback {
                override fun onResult(errorCode: Int, departments: Array<Department>?) {
                    continuation.resume(departments)
                }
            })
        }
    }

    override fun setPageKey(key: String?) {
        // Only stores the key; loadDataNoneSearchModeSub compares it with rootPageKey later.
        currentPageKey = key
    }

    /**
     * folderType 1, 2 and 9 have fixed titles; other rows use their own title when it is not
     * empty, and the base class decides the rest, including the index page.
     */
    override fun getCurrentPageTitle(data: ContactChooseItemData?, selectCount: Int): String {
        if (data != null && data.folderType == 1) {
            return WwUtil.getString(StringIds.circleCorpContactList)
        }
        if (data != null && data.folderType == 2) {
            return WwUtil.getString(StringIds.groupCorpContactList)
        }
        if (data != null && data.folderType == 9) {
            return WwUtil.getString(StringIds.updownstreamContacts)
        }
        if (data != null && !StringUtil.isEmptyText(data.title)) {
            return data.title.toString()
        }
        return super.getCurrentPageTitle(data, selectCount)
    }

    /**
     * Same bridge as loadDepartmentByIds for users, requested with scene 4 and 0L; a null id array
     * is passed on to the service as it is.
     */
    private suspend fun loadUserByIds(scope: CoroutineScope, ids: LongArray?): Array<User>? =
        suspendCoroutine { continuation ->
            scope.launch(Dispatchers.Main) {
                IUserService.get().getUserByIdWithScene(ids, 4, 0L, object : IGetUserByIdCallback {
                    override fun onResult(errorCode: Int, users: Array<User>?) {
                        continuation.resume(users)
                    }
                })
            }
        }

    override fun showChatPermissionDialog() {
        // Does nothing while both permission lists are empty. Otherwise, after 300 ms, it opens a
        // dialog activity that shows the two lists and the scene's object type; the fields are
        // read when the dialog is shown, not when the post is made.
        if (WwUtil.isEmpty(applyPermissionItems) && WwUtil.isEmpty(denyPermissionItems)) {
            return
        }
        ThreadUtil.postDelayed(Runnable {
            DialogActivityUtil.startWithCallback(object : DialogActivityUtil.DialogShowCallback {
                override fun onDialogShow(activity: SuperActivity) {
                    ChatPermissionDialog.show(activity, applyPermissionItems, denyPermissionItems, getChatObjectType())
                }
            })
        }, 300L)
    }

    fun buildSearchParams(): DataSearchParams {
        // A new default DataSearchParams is built for each search.
        return DataSearchParams()
    }

    fun applySearchResult(
        userList: MutableList<ContactItem>?,
        departmentList: MutableList<ContactItem>?,
        conversationList: MutableList<ContactItem>?
    ) {
        // Expects exactly three stashed lists (users, departments, conversations) from the helper,
        // otherwise only logs. Each incoming list is appended to its stash, then cleared and
        // refilled from the stash by SearchListUtil.fill, so afterwards the caller's lists hold
        // the merged results and the stash has grown by the batch.
        val stashResult = mSearchHelper.stashedSearchResult
        if (stashResult.size == 3) {
            val stashUsers = stashResult[0]
            val stashDepartments = stashResult[1]
            val stashConversations = stashResult[2]
            if (userList != null) {
                stashUsers.addAll(userList)
            }
            if (departmentList != null) {
                stashDepartments.addAll(departmentList)
            }
            if (conversationList != null) {
                stashConversations.addAll(conversationList)
            }
            userList?.clear()
            departmentList?.clear()
            conversationList?.clear()
            SearchListUtil.fill(ContactItem.asInterfaceListView(userList), stashUsers)
            SearchListUtil.fill(ContactItem.asInterfaceListView(departmentList), stashDepartments)
            SearchListUtil.fill(ContactItem.asInterfaceListView(conversationList), stashConversations)
        } else {
            Logger.w(TAG, "applySearchResult getStashSearchResult err", stashResult.size)
        }
    }

    override fun searchContacts(key: String?) {
        // The V30 index type has no search and only logs. A positive searchType from the params
        // chooses a plain helper search of that type; otherwise type 103 is searched with default
        // params.
        if (mParams.indexDataType == IndexDataType.WechatFriendV30.ordinal) {
            LogUtil.w(TAG, "search CONTACT_TYPE_RCT_WEIXIN_FRIENDS_V30 no implment")
        } else {
            if (mParams.searchType > 0) {
                mSearchHelper.search(key, mParams.searchType)
            } else {
                mSearchHelper.searchWithParams(key, 103, buildSearchParams())
            }
        }
    }

    open fun getDepartmentData(
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        needIndexItems: Boolean,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        LogUtil.d(TAG, "getDepartmentData()", needIndexItems)
        // Loads the department page and, only when needIndexItems is set and this is the index
        // page (null folder), places the index folder entries in front of the rows; every other
        // value is passed through.
        loadDataNoneSearchModeSub(folder, true, list, filteredItems, object : ChooseDataCallback<ContactChooseItemData> {
            override fun onResult(
                errorCode: Int,
                parent: ContactChooseItemData?,
                dataList: List<ContactChooseItemData>?,
                initSelectedItems: List<ContactChooseItemData>?,
                hasMore: Boolean,
                showAllSelectBtn: Boolean,
                indexList: List<String>?
            ) {
                val resultList = ArrayList<ContactChooseItemData>()
                if (needIndexItems && folder == null) {
                    resultList.addAll(buildIndexFolderItems(dataList))
                }
                if (dataList != null) {
                    resultList.addAll(dataList)
                }
                callback.onResult(errorCode, parent, resultList, initSelectedItems, hasMore, showAllSelectBtn, indexList)
            }
        })
    }

    open fun isShowAllSelectBtn(folder: ContactChooseItemData?, filteredItems: List<ContactChooseItemData>?): Boolean {
        // On the index page the MenuGuideAutoSkip type hides the select-all button; everywhere
        // else the params setting decides.
        if (folder == null) {
            if (mParams.indexDataType == IndexDataType.MenuGuideAutoSkip.ordinal) {
                return false
            }
        }
        return mParams.chooseParams.isShowAllSelectBtn
    }

    fun getDocMemberListData(
        needEmptyItem: Boolean,
        docId: String,
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        title: CharSequence?,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        LogUtil.w(TAG, "getDocMemberListData() not implement")
    }

    override fun onFolderItemClick(activity: Activity?, data: ContactChooseItemData?): Boolean {
        if (data != null) {
            // Group corp folders (folderType 2 or sourceType 10) and folderType 9 or sourceType 15
            // entries are blocked for corps that are not authenticated: returning true consumes
            // the click without opening anything.
            if (data.folderType == 2 || (data.contactItem != null && data.contactItem.sourceType == 10)) {
                if (IEnterpriseMgr.get().isForbiddenToEnterDepartmentForNotCorpAuthed(activity)) {
                    return true
                }
                return super.onFolderItemClick(activity, data)
            }
        }
        if (data != null) {
            if (data.folderType == 9 || (data.contactItem != null && data.contactItem.sourceType == 15)) {
                if (IEnterpriseMgr.get().isForbiddenToEnterDepartmentForNotCorpAuthed(activity)) {
                    return true
                }
                return super.onFolderItemClick(activity, data)
            }
        }
        data?.itemId
        return super.onFolderItemClick(activity, data)
    }

    override fun getEmptyIconResId(data: ContactChooseItemData?, isSearch: Boolean, key: String?): Int {
        // Checks run in priority order: a search with a non-empty key always shows the search
        // icon, then a forbidden group department, the select-by-search folder, the external
        // contact folders, and then the base icon. Outside search the V30 index type replaces the
        // icon, and the configured default fills in only when no icon was found (0 or less).
        if (isSearch && !StringUtil.isEmpty(key)) {
            return DrawableIds.searchEmptyIcon
        }
        if (data != null && data.pickSource == 1 && data.contactItem != null) {
            if (data.contactItem.department != null) {
                if (data.contactItem.department.info.isGroupForbidAccess) {
                    return DrawableIds.forbidAccessIcon
                }
            }
        }
        if (!isSearch && data != null && data.folderType == 8) {
            return DrawableIds.groupSearchEmptyIcon
        }
        if (!isSearch && (data != null && data.folderType == 4 || data != null && data.folderType == 5)) {
            return DrawableIds.outContactsEmptyIcon
        }
        var iconResId = super.getEmptyIconResId(data, isSearch, key)
        if (!isSearch) {
            if (mParams.indexDataType == IndexDataType.WechatFriendV30.ordinal) {
                iconResId = DrawableIds.wechatEmptyIcon
            }
        }
        if (!isSearch && iconResId <= 0) {
            if (mParams.chooseParams.defaultEmptyIconResId > 0) {
                iconResId = mParams.chooseParams.defaultEmptyIconResId
            }
        }
        return iconResId
    }

    @JvmSuppressWildcards
    override fun checkSelectLimit(
        activity: Activity?,
        data: ContactChooseItemData?,
        isSelectAll: Boolean,
        selectedItems: List<ContactChooseItemData>?,
        newItems: List<ContactChooseItemData>?
    ): Boolean {
        // Only select-all can exceed the limit here; single selections pass.
        return isExceedMaxLimit(selectedItems, newItems, isSelectAll)
    }

    @JvmSuppressWildcards
    override fun doSearch(
        folder: ContactChooseItemData?,
        key: String?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        callback: ChooseDataCallback<ContactChooseItemData>?
    ) {
        // The key is stored even when empty, and the return that follows leaves searchCallback
        // unchanged; handleSearchResult then sees the empty key and replaces late results with an
        // empty list.
        super.doSearch(folder, key, list, filteredItems, callback)
        searchKey = key
        if (StringUtil.isEmpty(key)) {
            return
        }
        // Each non-empty search resets the folder filter and takes the new callback before
        // choosing its kind: folderType 8 uses type 123, an external chat folder type 122 with the
        // folder remembered for filterConversations, another conversation folder searches inside
        // that conversation with type 100, and anything else runs a contact search.
        currentSearchFolder = null
        searchCallback = callback
        if (folder != null && folder.folderType == 8) {
            mSearchHelper?.search(key, 123)
        } else if (folder != null && folder.dataType == 3) {
            if (folder.contactItem.isExternalFolder()) {
                Logger.d(TAG, "\u5916\u90e8\u804a\u5929folder\u641c\u7d22")
                currentSearchFolder = folder
                mSearchHelper?.search(key, 122)
            } else {
                // A non-null conversationItem that is not a ConversationItem2 makes this cast
                // throw ClassCastException.
                val conversationItem = folder.contactItem.payload as ConversationItem2?
                if (conversationItem != null) {
                    val conversation = conversationItem.getConversation()
                    if (conversation != null) {
                        mSearchHelper?.searchInConversation(key, conversation, 100)
                    }
                }
            }
        } else {
            updateSearchFlag(key, indexSearchFlag)
            searchContacts(key)
        }
    }

    override fun getEmptyTips(data: ContactChooseItemData?, isSearch: Boolean, key: String?): String? {
        // Uses the same priority as getEmptyIconResId so that the tip and the icon describe the
        // same case; the configured default tip is used only outside search and only when no other
        // tip was found.
        if (isSearch && !StringUtil.isEmpty(key)) {
            return WwUtil.getString(StringIds.searchEmpty)
        }
        if (data != null && data.pickSource == 1 && data.contactItem != null) {
            if (data.contactItem.department != null) {
                if (data.contactItem.department.info.isGroupForbidAccess) {
                    return WwUtil.getString(StringIds.corpGroupForbidAccess)
                }
            }
        }
        if (!isSearch && data != null && data.folderType == 8) {
            return WwUtil.getString(StringIds.groupSearchDeptEmpty)
        }
        if (!isSearch && (data != null && data.folderType == 4 || data != null && data.folderType == 5)) {
            return WwUtil.getString(StringIds.outContactsEmpty)
        }
        var tips = super.getEmptyTips(data, isSearch, key)
        if (!isSearch) {
            if (mParams.indexDataType == IndexDataType.WechatFriendV30.ordinal) {
                tips = WwUtil.getString(StringIds.wechatFriendsEmpty)
            }
        }
        if (!isSearch && StringUtil.isEmpty(tips)) {
            if (!StringUtil.isEmpty(mParams.chooseParams.defaultEmptyTips)) {
                tips = mParams.chooseParams.defaultEmptyTips
            }
        }
        return tips
    }

    fun isExceedMaxLimit(
        selectedItems: List<ContactChooseItemData>?,
        newItems: List<ContactChooseItemData>?,
        isSelectAll: Boolean
    ): Boolean {
        // Applies only to select-all with a positive mMaxLimit and at least one new item. The
        // current and new items are joined as a set, so items equal to an already selected one
        // count once. Example: limit 10, 8 selected, 5 new with 2 already selected gives 11, which
        // exceeds the limit. A null selectedItems counts as 0, and the toast appears only when
        // custom wording is set.
        if (isSelectAll) {
            if (mParams.chooseParams.mMaxLimit > 0 && WwUtil.getSize(newItems) > 0) {
                val allItems = selectedItems?.toMutableSet()
                allItems?.addAll(newItems ?: ArrayList())
                val count = allItems?.size ?: 0
                if (count > mParams.chooseParams.mMaxLimit) {
                    if (!StringUtil.isEmpty(mParams.chooseParams.selectCountExceedLimitWording)) {
                        ToastUtil.showWithIcon(mParams.chooseParams.selectCountExceedLimitWording, 3)
                    }
                    return true
                }
            }
        }
        return false
    }

    fun getFolderData(
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        // Loads the folder contacts and keeps only out friends; the data filter flags apply when
        // dataFilterType is positive. On the index page the index folder entries come first, and
        // the loader's error code is passed through.
        ContactListLoader.loadFolderContacts(object : ContactListCallback {
            override fun onResult(errorCode: Int, contactList: List<IContactItem>?, indexList: List<String>?) {
                val dataList = ArrayList<ContactChooseItemData>()
                if (contactList != null) {
                    for (item in contactList) {
                        if (!item.isOutFriend()) {
                            continue
                        }
                        if (mParams.dataFilterType > 0) {
                            if (isContactItemValidByDataFilterType(item, mParams)) {
                                dataList.add(buildItemData(ContactItem.asContactItem(item), folder, filteredItems))
                            }
                            continue
                        }
                        dataList.add(buildItemData(ContactItem.asContactItem(item), folder, filteredItems))
                    }
                }
                val resultList = ArrayList<ContactChooseItemData>()
                if (folder == null) {
                    val extraList = buildIndexFolderItems(dataList)
                    if (WwUtil.getSize(extraList) > 0) {
                        resultList.addAll(extraList)
                    }
                }
                resultList.addAll(dataList)
                callback.onResult(errorCode, folder, resultList, takeInitSelectedItems(), false, false, null)
            }
        })
    }

    override fun onDataSearchResultCallback(
        resultList: MutableList<ContactItem>?,
        contactList: MutableList<ContactItem>?,
        conversationList: MutableList<ContactItem>?,
        messageList: MutableList<ContactItem>?,
        extraList: MutableList<ContactItem>?,
        searchType: Int,
        isEnd: Boolean,
        scene: Int
    ) {
        LogUtil.i(
            TAG, "onDataSearchResultCallback()", searchKey, WwUtil.getSize(contactList),
            WwUtil.getSize(conversationList), WwUtil.getSize(messageList)
        )
        // The contact, conversation and message lists are first merged with the stash, which
        // changes them in place, and then filtered and delivered.
        stashAndApplySearchResult(contactList, conversationList, messageList)
        filterAndHandleSearchResult(contactList, conversationList, messageList, true)
    }

    fun getGroupCorpData(
        folder: ContactChooseItemData,
        filteredItems: List<ContactChooseItemData>?,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        // Loads the group corp contacts, marks every row with pickSource 1 and filters them; as
        // with circle corps, error code 0 is reported and no initial selection is passed.
        ContactListLoader.loadGroupCorpContacts(object : ContactListCallback {
            override fun onResult(errorCode: Int, list: List<IContactItem>?, indexList: List<String>?) {
                val dataList = ArrayList<ContactChooseItemData>()
                if (WwUtil.getSize(list) > 0) {
                    for (item in list!!) {
                        val data = buildItemData(item, folder, filteredItems)
                        data.setPickSource(1)
                        dataList.add(data)
                    }
                }
                val resultList = filterContactItems(dataList)
                callback.onResult(0, folder, resultList, null, false, mParams.chooseParams.isShowAllSelectBtn, null)
            }
        })
    }

    fun loadGroupMembers(
        groupId: Long,
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        title: CharSequence?,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        // Self is included unless hideSelf is set, robots follow includeRobotInGroup, and the data
        // filter flags apply to each member when dataFilterType is positive.
        val includeSelf = !mParams.hideSelf
        ContactListLoader.loadGroupMembers(groupId, includeSelf, mParams.includeRobotInGroup, true, object : ContactListCallback {
            override fun onResult(errorCode: Int, memberList: List<IContactItem>?, indexList: List<String>?) {
                val dataList = ArrayList<ContactChooseItemData>()
                if (memberList != null) {
                    for (item in memberList) {
                        if (mParams.dataFilterType > 0) {
                            if (isContactItemValidByDataFilterType(item, mParams)) {
                                dataList.add(buildItemData(ContactItem.asContactItem(item), folder, filteredItems))
                            }
                            continue
                        }
                        dataList.add(buildItemData(ContactItem.asContactItem(item), folder, filteredItems))
                    }
                }
                val resultList = ArrayList<ContactChooseItemData>()
                if (folder == null) {
                    val extraList = buildIndexFolderItems(dataList)
                    if (WwUtil.getSize(extraList) > 0) {
                        resultList.addAll(extraList)
                    }
                }
                // The title, or an empty string when it is null, replaces the section index that
                // buildItemData put on the first member row.
                dataList.firstOrNull()?.setSectionTitle(title ?: "")
                resultList.addAll(dataList)
                // The index list is dropped when the whole result, index folder entries included,
                // has fewer rows than minIndexCount.
                callback.onResult(
                    errorCode, folder, resultList, takeInitSelectedItems(), false,
                    mParams.chooseParams.isShowAllSelectBtn, getIndexList(indexList, resultList)
                )
            }
        })
    }

    fun getIndexGroupMemberAndStarAndRencentListData(
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        title: CharSequence?,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        // Loads group members, starred contacts and recent contacts one after another in one
        // coroutine. The members appear only as the children of the first row, an all-members row;
        // the starred and recent rows follow the select-all row, which carries only their count.
        // The result is delivered on Main with the initial selection.
        CoroutineJobs.keep(GlobalScope.launch {
            val memberList = ArrayList<ContactChooseItemData>()
            getGroupMemberListData(mParams.conversationId, this)?.forEach { item ->
                memberList.add(buildItemData(ContactItem.asContactItem(item), folder, filteredItems))
            }
            val otherList = ArrayList<ContactChooseItemData>()
            loadStaredContacts(this)?.forEach { item ->
                otherList.add(buildItemData(item, folder, filteredItems))
            }
            getRecentContactData(this)?.forEach { item ->
                otherList.add(buildItemData(ContactItem.asContactItem(item), folder, filteredItems))
            }
            val resultList = ArrayList<ContactChooseItemData>()
            resultList.add(buildGroupAllMemberItem(title, filterContactItems(memberList)))
            val otherResultList = filterContactItems(otherList)
            resultList.add(buildSelectAllItem(otherResultList))
            resultList.addAll(otherResultList)
            withContext(Dispatchers.Main) {
                callback.onResult(
                    0, folder, resultList, takeInitSelectedItems(), false,
                    mParams.chooseParams.isShowAllSelectBtn, null
                )
            }
        })
    }

    /**
     * Fetches the full member id list of a department through UserInfo on Main; a null department
     * id is sent as 0.
     */
    private suspend fun updateFullUserIdsByDepartmentId(scope: CoroutineScope, departmentId: Long?): LongArray? =
        suspendCoroutine { continuation ->
            scope.launch(Dispatchers.Main) {
                UserInfo.queryPartyAllVid(departmentId ?: 0L, object : IGetPartyAllVidCallback {
                    override fun onResult(errorCode: Int, ids: LongArray?) {
                        continuation.resume(ids)
                    }
                })
            }
        }

    open fun getIndexPageData(
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        // Picks the index page source from indexDataType, each branch returning after it starts
        // its loader. Anything not listed, and DocMember without a docId, falls through to the
        // department page with the index folder entries.
        LogUtil.d(TAG, "getIndexPageData mParams.indexPageDataSourceType: ", mParams.indexDataType)
        if (mParams.indexDataType == IndexDataType.RecentContact.ordinal) {
            getIndexRecentData(folder, list, filteredItems, callback)
            return
        }
        if (mParams.indexDataType == IndexDataType.MenuGuideAutoSkip.ordinal) {
            val indexItems = buildIndexFolderItems(ArrayList())
            // MenuGuideAutoSkip opens the department page directly when the department folder is
            // the only index entry. Example: with only the department folder enabled, one entry
            // exists and the department list is shown instead of a one-row menu.
            if (WwUtil.getSize(indexItems) == 1) {
                if (mParams.showDepartmentFolder) {
                    if (IEnterpriseMgr.get().isShowOpenDepartmentFolder) {
                        getDepartmentData(folder, list, filteredItems, false, callback)
                        return
                    }
                }
            }
            callback.onResult(
                0, folder, indexItems, takeInitSelectedItems(), false,
                isShowAllSelectBtn(folder, filteredItems), null
            )
            return
        }
        if (mParams.indexDataType == IndexDataType.OutContact.ordinal) {
            getOutFriendData(4, folder, list, filteredItems, mParams.hintText, callback)
            return
        }
        if (mParams.indexDataType == IndexDataType.WechatFriendV30.ordinal) {
            getWechatFriendV30Data(13, folder, list, filteredItems, callback)
            return
        }
        if (mParams.indexDataType == IndexDataType.RawUsers.ordinal) {
            getRawUsersData(folder, list, filteredItems, true, callback)
            return
        }
        if (mParams.indexDataType == IndexDataType.GroupMember.ordinal) {
            loadGroupMembers(mParams.conversationId, folder, list, filteredItems, mParams.hintText, callback)
            return
        }
        if (mParams.indexDataType == IndexDataType.DocMember.ordinal) {
            val docId: CharSequence? = mParams.docId
            if (docId != null && docId.length > 0) {
                getDocMemberListData(true, mParams.docId, folder, list, filteredItems, mParams.hintText, callback)
                return
            }
        }
        if (mParams.indexDataType == IndexDataType.GroupMemberAndStarAndRencent.ordinal) {
            getIndexGroupMemberAndStarAndRencentListData(folder, list, filteredItems, mParams.hintText, callback)
            return
        }
        getDepartmentData(folder, list, filteredItems, true, callback)
    }

    fun getIndexRecentData(
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        // Loads the recent contacts in a coroutine, filters them and reports them on Main with the
        // initial selection.
        CoroutineJobs.keep(GlobalScope.launch {
            val dataList = ArrayList<ContactChooseItemData>()
            getRecentContactData(this)?.forEach { item ->
                dataList.add(buildItemData(ContactItem.asContactItem(item), folder, filteredItems))
            }
            val resultList = filterContactItems(dataList)
            withContext(Dispatchers.Main) {
                callback.onResult(
                    0, folder, resultList, takeInitSelectedItems(), false,
                    mParams.chooseParams.isShowAllSelectBtn, null
                )
            }
        })
    }

    /**
     * Returns the initially selected items only the first time it is called.
     */
    fun takeInitSelectedItems(): List<ContactChooseItemData>? {
        // The flag is set on the first call whatever customItems holds, so items added to
        // customItems later are never handed out by this method. Entries of other types in
        // customItems are left out.
        val list: List<ContactChooseItemData>?
        if (hasReturnedInitSelected) {
            list = null
        } else {
            hasReturnedInitSelected = true
            list = ListCastUtil.filterInstance(mParams.customItems, ContactChooseItemData::class.java)
        }
        return list
    }

    @JvmSuppressWildcards
    override fun getSelectedCount(
        data: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        selectedItems: List<ContactChooseItemData>?
    ): Int {
        // Counts how much of a row is selected. A department asks UserInfo how many of the
        // selected ids are its members. The select-all row (100) and the all-members row (101)
        // give 1 only when every positive id not fixed in place (on the page or among the
        // children) is selected. Example: page ids {1, 2, 3}, fixed {3}, selected {1, 2} gives 1.
        // Any other row gives 1 or 0 by its own id.
        if (data != null && WwUtil.getSize(selectedItems) > 0) {
            val selectedIds = HashSet<Long>()
            for (selected in selectedItems!!) {
                selectedIds.add(selected.itemId)
            }
            if (data.dataType == 2) {
                return UserInfo.checkUserInDepartment(data.itemId, selectedIds)
            }
            if (data.dataType == 100) {
                val pageIds = list
                    ?.filter { it.itemId > 0L && !WwUtil.containsId(mParams.fixedSelectedIds, it.itemId) }
                    ?.map { it.itemId }
                    ?.toSet()
                val intersect = pageIds?.intersect(selectedIds)
                // With no countable ids left (all fixed or non-positive), the empty intersection
                // equals the empty set, so the row counts as selected as soon as anything is
                // selected.
                return if (intersect != null && intersect.size == (pageIds?.size ?: 0) && selectedIds.size > 0) 1 else 0
            }
            if (data.dataType == 101) {
                val childIds = data.children
                    ?.filter { it.itemId > 0L && !WwUtil.containsId(mParams.fixedSelectedIds, it.itemId) }
                    ?.map { it.itemId }
                    ?.toSet()
                val intersect = childIds?.intersect(selectedIds)
                return if (intersect != null && intersect.size == (childIds?.size ?: 0) && selectedIds.size > 0) 1 else 0
            }
            return if (selectedIds.contains(data.itemId)) 1 else 0
        }
        return 0
    }

    open fun updateSearchFlag(key: String?, flag: Int) {
        // Sets the bit only when the key is the current searchKey and clears it for any other key;
        // doSearch stores searchKey first, so its call sets the bit.
        if (key != null && key == searchKey) {
            searchFlags = searchFlags or flag
            return
        }
        searchFlags = searchFlags and flag.inv()
    }

    open fun doSearchSelectResult(
        userList: Collection<IContactItem>,
        departmentList: Collection<IContactItem>?,
        convList: Collection<IContactItem>?,
        showSectionHead: Boolean
    ): List<ContactChooseItemData>? {
        Logger.i(
            TAG, StringBuilder().append("doSearchSelectResult userList:").append(userList.size)
                .append(", departmentList:").append(departmentList?.size)
                .append(", convList:").append(convList?.size)
                .toString()
        )
        val result = ArrayList<ContactChooseItemData>()
        // Conversations come first, under a header row with id -1002 when showSectionHead is set.
        // Conversation rows hide their checkbox and, when conversations can be chosen, open
        // instead of being checked. Users and departments are then split into primary and
        // secondary groups by SearchResultSplitter and built by buildSearchItems.
        if (WwUtil.getSize(convList) > 0) {
            if (showSectionHead) {
                val headItem = ContactItem(-1002, 0)
                val head = ContactChooseItemData(headItem)
                head.setItemId(headItem.itemId)
                head.setViewType(1)
                result.add(head)
            }
            for (item in convList!!) {
                val data = ContactChooseItemData(item)
                data.setItemId(item.itemId)
                data.setViewType(0)
                data.setCheckBoxVisibility(8)
                data.setDescription(ContactItem.asContactItem(item)?.getSearchDetail(null))
                if (mParams.selectConversation) {
                    data.setOpenable(true)
                    data.setCheckable(false)
                }
                data.setFolderType(3)
                result.add(data)
            }
        }
        val users = ContactItem.asContactItemCollection(userList)
        val departments = ContactItem.asContactItemCollection(departmentList ?: emptyList())
        val splitResult = SearchResultSplitter.split(users + departments)
        result.addAll(
            buildSearchItems(
                splitResult.primaryUsers,
                splitResult.primaryDepartments,
                splitResult.secondaryUsers,
                splitResult.secondaryDepartments
            )
        )
        return result
    }

    @JvmSuppressWildcards
    override fun checkChatPermission(list: List<ContactChooseItemData>?, callback: ChatPermissionResultCallback?) {
        // The permission lists are kept for showChatPermissionDialog, and the items that need an
        // application or were refused are removed from the caller's list itself before it is
        // passed on.
        IChatPermissionHelper.get().askForChatPermission(buildChatPermissionItems(list), object : ChatPermissionCallback {
            override fun onResult(applyItems: List<ChatPermissionItemData>, denyItems: List<ChatPermissionItemData>) {
                applyPermissionItems = applyItems
                denyPermissionItems = denyItems
                IChatPermissionHelper.get().removeApplyAndDenyItemsFromList2(list, applyItems, denyItems)
                callback?.onResult(list)
            }
        }, getChatObjectType())
    }

    @JvmSuppressWildcards
    override fun afterLoadDataList(
        data: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        callback: ICommonBooleanCallback?
    ) {
        // Runs extra work only when the large-architecture feature is on and the page is a
        // department. It starts member id queries for each child department and for the folder,
        // without waiting for them, and preloads the child departments. After the folder's server
        // refresh it marks children that isLargeArchDeptAllowSelect refuses as not checkable. The
        // ids of moreItems are taken before the refresh, and the callback gets true in both paths.
        if (WwUtil.feature.isLargeArchEnabled() && data != null) {
            if (data.contactItem?.department != null) {
                val moreItemIds = moreItems.map { it.itemId }.toSet()
                val department = data.contactItem.department
                if (list != null) {
                    val departmentItems = ArrayList<ContactItem>()
                    for (child in list) {
                        if (child.contactItem.department != null) {
                            departmentItems.add(ContactItem.asContactItem(child.contactItem))
                            UserInfo.queryPartyAllVid(child.contactItem.department.remoteId, null)
                        }
                    }
                    DepartmentPreloader.preload(departmentItems, null)
                }
                UserInfo.queryPartyAllVid(department.remoteId, null)
                DepartmentService.getInstance().getDepartmentsFromSvrByDeptIds(longArrayOf(department.remoteId), object : IGetChildDepartmentsCallback {
                    override fun onResult(errorCode: Int, departments: Array<Department>?) {
                        list?.forEach { child ->
                            val childDepartment = child.contactItem?.department
                            if (childDepartment != null
                                && !isLargeArchDeptAllowSelect(childDepartment, moreItemIds, child.dataType == 2)
                            ) {
                                child.setCheckable(false)
                            }
                        }
                        callback?.onResult(true)
                    }
                })
                return
            }
        }
        Logger.i(TAG, StringBuilder().append("afterLoadDataList fast return. item:").append(data == null).toString())
        callback?.onResult(true)
    }

    fun getOutFriendData(
        indexType: Int,
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        title: CharSequence?,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        // index type 4 gives external contacts and 18 the customer variant, as chosen by
        // loadDataList. The data filter flags apply when dataFilterType is positive, and on the
        // index page the index folder entries come first.
        IMatchedContactService.get().getMatchedContactList(indexType, object : MatchedContactCallback {
            override fun onGetMatchedContactList(
                errorCode: Int,
                errorMsg: String?,
                contactList: List<IContactItem>?,
                left: Int,
                extra: String?,
                firstEntry: Boolean
            ) {
                LogUtil.d("getOutFriendData()->onGetMatchedContactList:", errorCode, contactList?.size ?: 0)
                ArrayList<ContactChooseItemData>()
                ArrayList<ContactChooseItemData>()
                val dataList = ArrayList<ContactChooseItemData>()
                if (contactList != null) {
                    for (item in contactList) {
                        if (mParams.dataFilterType > 0) {
                            if (isContactItemValidByDataFilterType(item, mParams)) {
                                dataList.add(buildItemData(ContactItem.asContactItem(item), folder, filteredItems))
                            }
                            continue
                        }
                        dataList.add(buildItemData(ContactItem.asContactItem(item), folder, filteredItems))
                    }
                }
                val resultList = ArrayList<ContactChooseItemData>()
                if (folder == null) {
                    val extraList = buildIndexFolderItems(dataList)
                    if (WwUtil.getSize(extraList) > 0) {
                        resultList.addAll(extraList)
                    }
                }
                dataList.firstOrNull()?.setSectionTitle(title ?: "")
                resultList.addAll(dataList)
                // The A-Z index is built while the whole result is sorted by name, but only the
                // contact rows, not the folder entries, count against minIndexCount.
                val indexList = IContactSorter.get().sortByNameAndBuildAZIndex(resultList)
                callback.onResult(
                    errorCode, folder, resultList, takeInitSelectedItems(), false,
                    mParams.chooseParams.isShowAllSelectBtn, getIndexList(indexList, dataList)
                )
            }
        })
    }

    open fun filterSearchResultAsync(
        userList: List<IContactItem>,
        deptList: List<IContactItem>,
        convList: List<IContactItem>,
        block: Callback3<List<IContactItem>, List<IContactItem>, List<IContactItem>>
    ) {
        // The default passes the lists back at once and unchanged; override it to filter on
        // another thread or after a lookup.
        block.invoke(userList, deptList, convList)
    }

    override fun loadDepartmentInfo(data: ContactChooseItemData?, callback: ChooseDataCallback<ContactChooseItemData>?) {
        // Only department rows are resolved: each department on the loaded path becomes a plain
        // row, and the error code is passed through.
        if (data != null && data.dataType == 2) {
            DepartmentService.getInstance().loadDepartmentPath(data.contactItem.department, object : IGetChildDepartmentsCallback {
                override fun onResult(errorCode: Int, departments: Array<Department>?) {
                    val dataList = ArrayList<ContactChooseItemData>()
                    departments?.forEach { department ->
                        dataList.add(ContactChooseItemData(ContactItem(2, department, false)))
                    }
                    callback?.onResult(errorCode, null, dataList, null, false, false, null)
                }
            })
        }
    }

    override fun getGroupId(): Long {
        // The group used by the base class is the conversation id from the params.
        return mParams.conversationId
    }

    override fun beforeHandleSelectClick(data: ContactChooseItemData?, callback: ICommonBooleanCallback?) {
        // For a department row, the department's full member id list is refreshed before the
        // selection goes on; rows without a department continue at once. Both paths report true,
        // whatever the error code.
        val department = data?.contactItem?.department
        if (department == null) {
            Logger.i(TAG, "beforeHandleSelectClick dept is null")
            callback?.onResult(true)
            return
        }
        val curDept = data!!.contactItem.department
        UserInfo.queryPartyAllVid(curDept.remoteId, object : IGetPartyAllVidCallback {
            override fun onResult(errorCode: Int, ids: LongArray?) {
                Logger.i(TAG, "beforeHandleSelectClick updateFullUserIdsByDepartmentId errorCode:" + errorCode)
                callback?.onResult(true)
            }
        })
    }

    fun getRawUsersData(
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        needEmptyItem: Boolean,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        // Loads the preset raw user ids in a coroutine, filters them and reports them on Main.
        // Without ids it reports an empty list at once, but still hands out the initial selection.
        if (WwUtil.getLongArrayLength(mParams.rawUserIds) > 0) {
            CoroutineJobs.keep(GlobalScope.launch {
                val dataList = ArrayList<ContactChooseItemData>()
                loadUserByIds(this, mParams.rawUserIds)?.forEach { user ->
                    dataList.add(buildItemData(ContactItem(1, user, false), folder, filteredItems))
                }
                val resultList = filterContactItems(dataList)
                withContext(Dispatchers.Main) {
                    callback.onResult(
                        0, folder, resultList, takeInitSelectedItems(), false,
                        mParams.chooseParams.isShowAllSelectBtn, null
                    )
                }
            })
        } else {
            val dataList = ArrayList<ContactChooseItemData>()
            val initSelectedItems = takeInitSelectedItems()
            callback.onResult(0, folder, dataList, initSelectedItems, false, mParams.chooseParams.isShowAllSelectBtn, null)
        }
    }

    override fun beforeOpenDepartment(folder: ContactChooseItemData?, callback: ICommonBooleanCallback?) {
        // Without a department it continues at once. Otherwise two steps run in order: the search
        // path of the department is saved, then its member id list is refreshed, and only then is
        // true reported, whatever either error code was.
        val department = folder?.contactItem?.department
        if (department == null) {
            Logger.w(TAG, "beforeOpenDepartment dept is null")
            callback?.onResult(true)
            return
        }
        val item = folder!!
        val largeArchService = LargeArchService.getLargeArchService()
        largeArchService.SavePartyPathFromSearch(item.contactItem.department, object : ICommonResultCallback {
            override fun onResult(errorCode: Int) {
                Logger.i(TAG, "beforeOpenDepartment SavePartyPathFromSearch errorCode:" + errorCode)
                UserInfo.queryPartyAllVid(item.contactItem.department.remoteId, object : IGetPartyAllVidCallback {
                    override fun onResult(vidErrorCode: Int, ids: LongArray?) {
                        Logger.i(TAG, "beforeOpenDepartment updateFullUserIdsByDepartmentId errorCode:" + vidErrorCode)
                        callback?.onResult(true)
                    }
                })
            }
        })
    }

    /**
     * Same suspend bridge for recent contacts; the error code is not checked and the list is
     * returned as the loader gave it.
     */
    private suspend fun getRecentContactData(scope: CoroutineScope): List<IContactItem>? =
        suspendCoroutine { continuation ->
            scope.launch(Dispatchers.Main) {
                ContactListLoader.loadRecentContacts(object : ContactListCallback {
                    override fun onResult(errorCode: Int, list: List<IContactItem>?, indexList: List<String>?) {
                        continuation.resume(list)
                    }
                })
            }
        }

    fun buildChatPermissionItem(data: ContactChooseItemData?): ChatPermissionItemData {
        // A null row gives an empty permission item, so the result list keeps one entry per input
        // row.
        val item: ChatPermissionItemData
        if (data == null) {
            item = ChatPermissionItemData()
        } else {
            item = IChatPermissionHelper.get().buildChatPermissionItemData(data.contactItem)
        }
        return item
    }

    fun buildChatPermissionItems(list: List<ContactChooseItemData>?): List<ChatPermissionItemData>? {
        // Builds one permission item per row in the same order; a null list gives an empty list.
        if (list == null) {
            return emptyList()
        }
        val result = ArrayList<ChatPermissionItemData>(list.size)
        for (data in list) {
            result.add(buildChatPermissionItem(data))
        }
        return result
    }

    /**
     * Builds the all-members row: id -2, dataType 101, with the member rows as children and their
     * count in the title. getSelectedCount and handleItemClick work on those children. A section
     * title with a "more" action is added only when the title is not blank.
     */
    private fun buildGroupAllMemberItem(title: CharSequence?, list: List<ContactChooseItemData>?): ContactChooseItemData {
        val data = ContactChooseItemData(null)
        data.setIconResId(DrawableIds.groupIcon)
        data.setItemId(-2L)
        data.setDataType(101)
        data.setCheckBoxVisibility(0)
        data.setArrowVisibility(8)
        data.setTitle(StringBuilder(WwUtil.getString(StringIds.allGroupMembers)).append("(").append(list?.size ?: 0).append(")"))
        data.setChildren(list)
        if (title != null && !title.isBlank()) {
            data.setSectionTitle(title)
            data.setSectionAction(WwUtil.getString(StringIds.sectionMore))
        }
        return data
    }

    /**
     * Same bridge for starred contacts, converting every item to ContactItem before resuming.
     */
    private suspend fun loadStaredContacts(scope: CoroutineScope): List<ContactItem>? =
        suspendCoroutine { continuation ->
            scope.launch(Dispatchers.Main) {
                ContactListLoader.loadStaredContacts(object : ContactListCallback {
                    override fun onResult(errorCode: Int, list: List<IContactItem>?, indexList: List<String>?) {
                        continuation.resume(list?.map { ContactItem.asContactItem(it) })
                    }
                })
            }
        }

    /**
     * Folder entries shown on the index page (chats, external contacts, starred, departments, corp folders).
     */
    open fun buildIndexFolderItems(list: List<ContactChooseItemData>?): MutableList<ContactChooseItemData> {
        val result = ArrayList<ContactChooseItemData>()
        // Entries are added in a fixed order: select-by-search folder, external contacts, starred,
        // department folder, then corp group and circle folders. Each entry opens but is not
        // checkable; the list argument is not used to build them.
        if (mParams.selectConversation) {
            val item = ContactItem(-200037, 2)
            item.setShowIcon(true)
            val data = ContactChooseItemData(item)
            data.setItemId(item.itemId)
            data.setFolderType(8)
            data.setTitle(WwUtil.getString(StringIds.searchSelectFolder))
            data.setAvatarResId(item.portraitResId)
            data.setArrowVisibility(8)
            data.setArrowResId(DrawableIds.arrowIcon)
            data.setCheckable(false)
            data.setOpenable(true)
            result.add(data)
        }
        if (mParams.showOutContacts) {
            // A customer service stat of 2 swaps the external entry to id -200031 with folderType
            // 5, which loadDataList routes to matched contacts with index type 18.
            val isKfCustomer = CustomerServiceToolService.getService().GetMyCustomerStat() == 2
            if (IEnterpriseMgr.get().isShowOutFriend) {
                var itemId = -200007
                var folderType = 4
                if (isKfCustomer) {
                    itemId = -200031
                    folderType = 5
                }
                val item = ContactItem(itemId, 2)
                val data = ContactChooseItemData(item)
                data.setItemId(item.itemId)
                data.setFolderType(folderType)
                data.setAvatarResId(item.portraitResId)
                data.setArrowVisibility(8)
                data.setArrowResId(DrawableIds.arrowIcon)
                data.setCheckable(false)
                data.setOpenable(true)
                data.setExternalTag(true)
                if (mParams.scene == 3) {
                    data.setShowTips(true)
                    data.setTips(WwUtil.getString(StringIds.onlySaasUserTips))
                }
                result.add(data)
            }
        }
        // The starred entry has no folderType, so loadDataList recognises it by its itemId
        // -200027.
        if (ContactListLoader.hasStaredContacts()) {
            val item = ContactItem(-200027, 2)
            val data = ContactChooseItemData(item)
            data.setItemId(item.itemId)
            data.setAvatarResId(item.portraitResId)
            data.setArrowVisibility(8)
            data.setArrowResId(DrawableIds.arrowIcon)
            data.setCheckable(false)
            data.setOpenable(true)
            result.add(data)
        }
        if (mParams.showDepartmentFolder) {
            if (IEnterpriseMgr.get().isShowOpenDepartmentFolder) {
                val item = ContactItem(-200002, 2)
                val data = ContactChooseItemData(item)
                data.setItemId(item.itemId)
                data.setFolderType(6)
                data.setAvatarResId(item.portraitResId)
                data.setArrowVisibility(8)
                data.setArrowResId(DrawableIds.arrowIcon)
                data.setCheckable(false)
                data.setOpenable(true)
                result.add(data)
            }
        }
        if (mParams.showCorpGroupAndCircle) {
            if (IEnterpriseMgr.get().isShowGroupCorpFolder) {
                val departments = CorpGroupService.getService().GetCachedGroupRootList()
                // A single group root is shown as that department itself with subType 10. Any
                // other count, zero included, shows the aggregated folder with folderType 2,
                // loaded by getGroupCorpData.
                if (WwUtil.getArrayLength(departments) == 1) {
                    val item = ContactItem(2, departments[0], false)
                    item.setSubType(10)
                    val data = ContactChooseItemData(item)
                    data.setItemId(item.itemId)
                    data.setAvatarResId(DrawableIds.corpFolderIcon)
                    data.setArrowVisibility(8)
                    data.setArrowResId(DrawableIds.arrowIcon)
                    data.setCheckable(false)
                    data.setOpenable(true)
                    result.add(data)
                } else {
                    val item = ContactItem(-200035, 2)
                    val data = ContactChooseItemData(item)
                    data.setItemId(item.itemId)
                    data.setDataType(2)
                    data.setFolderType(2)
                    data.setAvatarResId(DrawableIds.corpFolderIcon)
                    data.setArrowVisibility(8)
                    data.setArrowResId(DrawableIds.arrowIcon)
                    data.setCheckable(false)
                    data.setOpenable(true)
                    result.add(data)
                }
            }
            if (IEnterpriseMgr.get().isShowCircleCorpFolder) {
                val departments = CorpService.getService().GetCircleRootDepartmentList()
                // Same rule for circles: one root is shown directly with subType 3 and pickSource
                // 2, otherwise the aggregated folder with folderType 1 is loaded by
                // getCircleCorpData.
                if (WwUtil.getArrayLength(departments) == 1) {
                    val item = ContactItem(2, departments[0], false)
                    item.setSubType(3)
                    val data = ContactChooseItemData(item)
                    data.setItemId(item.itemId)
                    data.setPickSource(2)
                    data.setAvatarResId(DrawableIds.corpFolderIcon)
                    data.setArrowVisibility(8)
                    data.setArrowResId(DrawableIds.arrowIcon)
                    data.setCheckable(false)
                    data.setOpenable(true)
                    result.add(data)
                } else {
                    val item = ContactItem(-200022, 2)
                    val data = ContactChooseItemData(item)
                    data.setItemId(item.itemId)
                    data.setDataType(2)
                    data.setFolderType(1)
                    data.setAvatarResId(DrawableIds.corpFolderIcon)
                    data.setArrowVisibility(8)
                    data.setArrowResId(DrawableIds.arrowIcon)
                    data.setCheckable(false)
                    data.setOpenable(true)
                    result.add(data)
                }
            }
        }
        return result
    }

    fun getStaredContactData(
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        needEmptyItem: Boolean,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        LogUtil.d(TAG, "getStaredContactData()", needEmptyItem)
        // Loads the starred contacts in a coroutine, filters them and reports them on Main with
        // the initial selection.
        CoroutineJobs.keep(GlobalScope.launch {
            val dataList = ArrayList<ContactChooseItemData>()
            loadStaredContacts(this)?.forEach { item ->
                dataList.add(buildItemData(item, folder, filteredItems))
            }
            val resultList = filterContactItems(dataList)
            withContext(Dispatchers.Main) {
                callback.onResult(
                    0, folder, resultList, takeInitSelectedItems(), false,
                    mParams.chooseParams.isShowAllSelectBtn, null
                )
            }
        })
    }

    override fun getInitFolder(callback: InitFolderCallback) {
        // Loads the initially selected users, then in their callback the initially selected
        // departments, so both are in customItems before the start folder is reported. The counts
        // passed to the two callbacks are not used for anything else.
        initSelectedData(WwUtil.toLongArray(mParams.initSelectedUserIds), null, 1, object : BoolCallback<Int> {
            override fun call(userResult: Int?): Boolean {
                val keys: Array<WwDepartment.DepartmentKey>?
                if (WwUtil.getSize(mParams.initSelectedDeptIdKeySet) > 0) {
                    // The department key set is copied into an array only when not empty; null
                    // keys together with null ids make initSelectedData answer -1 at once.
                    keys = mParams.initSelectedDeptIdKeySet.toTypedArray()
                } else {
                    keys = null
                }
                initSelectedData(null, keys, 2, object : BoolCallback<Int> {
                    override fun call(departmentResult: Int?): Boolean {
                        // A preset Department object wins over rootDepartmentId. With neither,
                        // the start folder is reported as null, which means the index page.
                        if (mParams.rootDepartment != null && mParams.rootDepartment is Department) {
                            val department = mParams.rootDepartment as Department
                            Logger.d(
                                TAG,
                                "getInitFolder mParams.mInitDepartment: " + department.remoteId + ", " + department.name
                            )
                            val item = ContactItem(2, mParams.rootDepartment, false)
                            val data = buildItemData(item, null, null)
                            callback.onResult(0, data)
                        } else if (mParams.rootDepartmentId > 0L) {
                            Logger.d(TAG, "getInitFolder mParams.mInitDepartmentId: " + mParams.rootDepartmentId)
                            DepartmentService.getInstance().getDepartmentsByIds(
                                longArrayOf(mParams.rootDepartmentId),
                                object : IGetChildDepartmentsCallback {
                                    override fun onResult(errorCode: Int, departments: Array<Department>?) {
                                        LogUtil.d(
                                            TAG, "getInitFolder()->getDepartmentsByIds()->onResult:", errorCode,
                                            WwUtil.getArrayLength(departments), mParams.rootDepartmentId
                                        )
                                        // Only a successful answer with exactly one department
                                        // opens that department; any error or other count falls
                                        // back to the index page (null).
                                        if (errorCode == 0 && WwUtil.getArrayLength(departments) == 1) {
                                            val item = ContactItem(2, departments!![0], false)
                                            val data = buildItemData(item, null, null)
                                            callback.onResult(0, data)
                                        } else {
                                            callback.onResult(0, null)
                                        }
                                    }
                                })
                        } else {
                            Logger.d(TAG, "getInitFolder null init data")
                            callback.onResult(0, null)
                        }
                        return false
                    }
                })
                return false
            }
        })
    }

    private fun buildSelectAllItem(list: List<ContactChooseItemData>?): ContactChooseItemData {
        val data = ContactChooseItemData(null)
        data.setIconResId(DrawableIds.groupIcon)
        data.setItemId(-1L)
        data.setDataType(100)
        data.setCheckBoxVisibility(0)
        data.setArrowVisibility(8)
        data.setTitle(StringBuilder(WwUtil.getString(StringIds.allGroupMembers)).append("(").append(list?.size ?: 0).append(")"))
        return data
    }

    open fun buildItemData(
        item: IContactItem?,
        parent: ContactChooseItemData?,
        filteredItems: List<ContactChooseItemData>?
    ): ContactChooseItemData {
        // The item must not be null: the !! below throws NullPointerException for a null item. The
        // row inherits the parent's pickSource and shows a checkbox only in multi-select mode.
        // Later steps can override earlier ones: a fixed selected id is checked and locked, and
        // can still be disabled by disabledIds or the inactive-user rule.
        val data = ContactChooseItemData(item)
        data.setItemId(item!!.itemId)
        if (parent != null) {
            data.setPickSource(parent.pickSource)
        }
        data.setParent(parent)
        if (mParams.chooseParams.isMultiSelectMode) {
            data.setCheckBoxVisibility(0)
        } else {
            data.setCheckBoxVisibility(8)
        }
        // Departments open unless disableOpenDepartment, which also removes the arrow (-1). In
        // child selection mode 2 with multi-select, the checkbox stays in the layout but is hidden
        // (4 matches View.INVISIBLE) and the row cannot be checked.
        if (data.dataType == 2) {
            data.setOpenable(!mParams.disableOpenDepartment)
            if (mParams.disableOpenDepartment) {
                data.setArrowResId(-1)
            }
            if (mParams.chooseParams.isSelectDepartmentChildren == 2) {
                if (mParams.chooseParams.isMultiSelectMode) {
                    data.setCheckBoxVisibility(4)
                    data.setCheckable(false)
                }
            }
        } else if (data.dataType == 3) {
            data.setOpenable(true)
            data.setCheckBoxVisibility(8)
            data.setPhotoUrl((item.payload as? ConversationItem2)?.photoUrl)
        }
        // Rows whose id is in fixedSelectedIds are checked and cannot be unchecked.
        if (WwUtil.containsId(mParams.fixedSelectedIds, data.itemId)) {
            data.setChecked(true)
            data.setCheckLocked(true)
        }
        if (WwUtil.containsLong(mParams.disabledIds, data.itemId)) {
            data.setDisabled(true)
        }
        if (data.dataType == 1) {
            // Inactive: the row's user has not activated the app, as a member's isActive reads it.
            if (item.user?.isUserActivated() != true) {
                val user = data.contactItem?.user
                if (user != null && user.personalWorkType != 0) {
                    data.setStatusIconResId(DrawableIds.personalWorkStatusIcon)
                } else {
                    data.setStatusIconResId(DrawableIds.inactiveStatusIcon)
                }
                data.setDisabled(true)
            }
        } else if (data.dataType == 2 && isChainGroupDepartment(data.contactItem)) {
            // Chain group departments are disabled when they belong to the own corp and
            // excludeSelfCorp is set; otherwise a department with corp id 0 is disabled unless
            // allowZeroCorpDepartment is set.
            val isSelfCorp = mParams.excludeSelfCorp
                    && (data.contactItem?.department?.info?.extras?.corpId ?: 0L) == IAccount.get().corpId
            if (isSelfCorp) {
                data.setDisabled(true)
            } else if (!mParams.allowZeroCorpDepartment) {
                val corpId = data.contactItem?.department?.info?.extras?.corpId ?: 0L
                if (corpId == 0L) {
                    data.setDisabled(true)
                }
            }
        }
        // External folders and users that exist only as SaaS users get the external tag, and in
        // scene 3 also a tip.
        if (item.isExternalFolder() || item.user?.isOnlySaasUser == true) {
            data.setExternalTag(true)
            if (mParams.scene == 3) {
                data.setShowTips(true)
                data.setTips(WwUtil.getString(StringIds.onlySaasUserTips))
            }
        }
        if (data.viewType != 1) {
            if (mParams.chooseParams != null) {
                if (!TextUtils.isEmpty(mParams.chooseParams.waterMask)) {
                    data.setBackgroundResId(DrawableIds.watermarkBackground)
                }
            }
        }
        // The section title is taken from the item's section index; callers such as
        // loadGroupMembers may overwrite it afterwards.
        data.setSectionTitle(ContactItem.asContactItem(item)?.sectionIndex)
        return data
    }

    fun getWechatFriendV30Data(
        indexType: Int,
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        callback: ChooseDataCallback<ContactChooseItemData>
    ) {
        LogUtil.w("getWechatFriendV30Data not implment")
    }

    fun buildSearchItems(
        users: List<ContactItem>,
        departments: List<ContactItem>,
        otherUsers: List<ContactItem>,
        otherDepartments: List<ContactItem>
    ): List<ContactChooseItemData> {
        // Header rows -1996 and -1997 appear only when both groups have rows; the last primary row
        // then hides its divider. Only primary rows get the key's search detail as description.
        // Example: two primary users and no secondary rows give two rows without headers.
        val result = ArrayList<ContactChooseItemData>()
        val hasPrimary = !(users.isEmpty() && departments.isEmpty())
        val hasSecondary = !(otherUsers.isEmpty() && otherDepartments.isEmpty())
        val showSectionHead = hasPrimary && hasSecondary
        if (showSectionHead) {
            val headItem = ContactItem(-1996, 0)
            val head = ContactChooseItemData(headItem)
            head.setItemId(headItem.itemId)
            head.setViewType(1)
            result.add(head)
        }
        for (item in users + departments) {
            val data = buildItemData(item, null, null)
            data.setFolderType(3)
            data.setDescription(item.getSearchDetail(null, searchKey))
            result.add(data)
        }
        if (showSectionHead) {
            result.last().setHideDivider(true)
            val headItem = ContactItem(-1997, 0)
            val head = ContactChooseItemData(headItem)
            head.setItemId(headItem.itemId)
            head.setViewType(1)
            result.add(head)
        }
        for (item in otherUsers + otherDepartments) {
            val data = buildItemData(item, null, null)
            data.setFolderType(3)
            result.add(data)
        }
        return result
    }

    @JvmSuppressWildcards
    override fun handleSelectAllClick(
        activity: Activity?,
        folder: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        callback: ChooseDataCallback<ContactChooseItemData>?
    ): Boolean {
        // Select-all is taken over only in child selection mode 1; returning false leaves it to
        // the base class.
        if (mParams.chooseParams.isSelectDepartmentChildren != 1) {
            return false
        }
        if (folder == null) {
            // On the index page every selected department is expanded to its full member ids, and
            // user rows are kept as they are. Only the department ids are checked against the 2000
            // limit. With no department ids, false hands the click back to the base class even
            // when user rows were collected.
            if (WwUtil.getSize(list) > 0) {
                val userIds: MutableSet<Long> = HashSet()
                val users = ArrayList<ContactChooseItemData>()
                for (data in list!!) {
                    if (data.dataType == 2 && data.isSelected()) {
                        val ids = UserInfo.getFullUserIds(data.contactItemId)
                        if (WwUtil.getLongArrayLength(ids) > 0) {
                            for (id in ids!!) {
                                userIds.add(id)
                            }
                        }
                        continue
                    }
                    if (data.dataType == 1) {
                        users.add(data)
                    }
                }
                if (checkUserCountLimit(userIds.toLongArray())) {
                    return true
                }
                if (WwUtil.getSize(userIds) > 0) {
                    handleItemsSelectedByUserIds(callback, folder, WwUtil.toLongArray(userIds), filteredItems, users)
                    return true
                }
            }
            return false
        }
        // Plain folders, which are not upstream, corp group or circle ones: a department folder
        // selects all its members and a conversation folder selects the ids of the rows shown.
        // Other folder kinds are left to the base class.
        if (folder.folderType != 9
            && (folder.contactItem?.sourceType ?: 0) != 15
            && folder.folderType != 2
            && (folder.contactItem?.sourceType ?: 0) != 10
            && folder.folderType != 1
            && (folder.contactItem?.sourceType ?: 0) != 3
        ) {
            if (folder.dataType == 2) {
                val ids = UserInfo.getFullUserIds(folder.contactItemId)
                if (checkUserCountLimit(ids)) {
                    return true
                }
                handleItemsSelected(callback, folder, ids, filteredItems)
                return true
            }
            if (folder.dataType == 3) {
                val ids: LongArray? = list?.map { it.contactItemId }?.toLongArray()
                if (checkUserCountLimit(ids)) {
                    return true
                }
                handleItemsSelected(callback, folder, ids, filteredItems)
                return true
            }
            return false
        }
        // Upstream, corp group and circle folders merge the member ids of every selected row that
        // is not disabled. true is returned even when no ids were found, so the base class does
        // nothing then.
        val userIds = HashSet<Long>()
        if (list != null) {
            for (data in list.filter { !it.isDisabled() && it.isSelected() }) {
                val ids = UserInfo.getFullUserIds(data.contactItemId)
                if (ids != null) {
                    userIds.addAll(ids.toHashSet())
                }
            }
        }
        if (!userIds.isEmpty()) {
            if (checkUserCountLimit(userIds.toLongArray())) {
                return true
            }
            handleItemsSelected(callback, folder, WwUtil.toLongArray(userIds), filteredItems)
        }
        return true
    }

    override fun canSearch(data: ContactChooseItemData?): Boolean {
        // The recent contact index page and the department folder entry (-200002) cannot be
        // searched.
        if (mParams.indexDataType == IndexDataType.RecentContact.ordinal && data == null) {
            return false
        }
        if (data != null) {
            val item = data.contactItem
            if (item != null && item.itemId == -200002L) {
                return false
            }
        }
        return super.canSearch(data)
    }

    @JvmSuppressWildcards
    override fun handleItemClick(
        activity: Activity?,
        folder: ContactChooseItemData?,
        data: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        callback: ChooseDataCallback<ContactChooseItemData>?
    ): Boolean {
        // Clicking the all-members row (101) reports its children as the new selection, leaving
        // out disabled rows, ids in disabledIds and ids fixed in place.
        if (data != null && data.dataType == 101) {
            val dataList = ArrayList<ContactChooseItemData>()
            val children = data.children
            if (children != null) {
                for (child in children) {
                    if (!WwUtil.containsLong(mParams.disabledIds, child.itemId) && !child.isDisabled()) {
                        if (WwUtil.containsId(mParams.fixedSelectedIds, child.itemId)) {
                            continue
                        }
                        dataList.add(child)
                    }
                }
            }
            callback?.onResult(0, null, dataList, null, false, false, null)
            return true
        }
        return super.handleItemClick(activity, folder, data, list, filteredItems, callback)
    }

    /**
     * Drops the A-Z index when fewer than the configured number of items are shown.
     */
    fun getIndexListByCount(indexList: List<String>?, count: Int): List<String>? {
        var result = indexList
        // A minIndexCount of 0 or less keeps the index. Example: minIndexCount 10 with 9 items
        // drops it, with 10 items keeps it.
        if (mParams.minIndexCount > 0) {
            if (count < mParams.minIndexCount) {
                result = null
            }
        }
        return result
    }

    @JvmSuppressWildcards
    override fun handleItemSelected(
        activity: Activity?,
        data: ContactChooseItemData?,
        list: List<ContactChooseItemData>?,
        filteredItems: List<ContactChooseItemData>?,
        callback: ChooseDataCallback<ContactChooseItemData>?
    ): Boolean {
        // In child selection mode 1, choosing a department fetches its full member ids in a
        // coroutine; the limit check and the selection run on Main. true is returned at once so
        // the base class does not select the department row itself.
        if (mParams.chooseParams.isSelectDepartmentChildren == 1 && data != null && data.dataType == 2) {
            val departmentId = data.contactItemId
            CoroutineJobs.keep(GlobalScope.launch {
                val userIds = updateFullUserIdsByDepartmentId(this, departmentId)
                withContext(Dispatchers.Main) {
                    if (!checkUserCountLimit(userIds)) {
                        handleItemsSelected(callback, data, userIds, filteredItems)
                    }
                }
            })
            return true
        }
        return super.handleItemSelected(activity, data, list, filteredItems, callback)
    }

    fun getIndexList(indexList: List<String>?, dataList: List<ContactChooseItemData>?): List<String>? {
        // Same rule as getIndexListByCount, counting the given rows; a null list counts as 0, so
        // any positive minIndexCount drops the index.
        var result = indexList
        if (mParams.minIndexCount > 0) {
            val count = dataList?.size ?: 0
            if (count < mParams.minIndexCount) {
                result = null
            }
        }
        return result
    }

    open fun handleItemsSelected(
        callback: ChooseDataCallback<ContactChooseItemData>?,
        folder: ContactChooseItemData?,
        userIds: LongArray?,
        filteredItems: List<ContactChooseItemData>?
    ) {
        // Selects by ids alone, without extra user rows.
        handleItemsSelectedByUserIds(callback, folder, userIds, filteredItems, null)
    }

    fun isFilteredByTencentPartner(data: ContactChooseItemData): Boolean {
        // Filters only under the enterprise flag. Out-of-range user rows are kept when their
        // sourceType is 2 or 4, and out-of-range department rows are always filtered.
        if (!IEnterpriseMgr.get().isTencent) {
            return false
        }
        if ((data.contactItem?.type ?: 0) == 1 && isPartnerUserOutOfRange(data)) {
            if ((data.contactItem?.sourceType ?: 0) != 2) {
                if ((data.contactItem?.sourceType ?: 0) != 4) {
                    return true
                }
            }
        } else {
            if ((data.contactItem?.type ?: 0) == 2 && isPartnerDepartmentOutOfRange(data)) {
                return true
            }
        }
        return false
    }

    open fun handleItemsSelectedByUserIds(
        callback: ChooseDataCallback<ContactChooseItemData>?,
        folder: ContactChooseItemData?,
        userIds: LongArray?,
        filteredItems: List<ContactChooseItemData>?,
        users: List<ContactChooseItemData>?
    ) {
        LogUtil.d(
            TAG, "handleItemsSelectedByUserIds()", folder?.title ?: "",
            WwUtil.getLongArrayLength(userIds), WwUtil.getSize(users)
        )
        // With ids, the users are loaded (scene 4) and a failed load only logs, with no callback.
        // Each loaded user becomes a row that is skipped when disabled, in disabledIds, fixed in
        // place, or of the own corp while excludeSelfCorp is set and the corp id is positive. The
        // extra user rows follow under the same rules.
        if (WwUtil.getLongArrayLength(userIds) > 0) {
            IUserService.get().getUserByIdWithScene(userIds, 4, 0L, object : IGetUserByIdCallback {
                override fun onResult(errorCode: Int, userArray: Array<User>?) {
                    if (AppConfig.debug) {
                        LogUtil.d(
                            TAG, "handleItemsSelectedByUserIds()", "[GYCircle_ChatSelAll] end",
                            System.currentTimeMillis()
                        )
                    }
                    if (errorCode != 0) {
                        LogUtil.e(TAG, "handleItemsSelectedByUserIds() -> GetUserById -> onResult()", errorCode)
                        return
                    }
                    val dataList = ArrayList<ContactChooseItemData>()
                    if (userArray != null) {
                        for (user in userArray) {
                            val item = ContactItem(1, user, false)
                            val data = buildItemData(item, folder, filteredItems)
                            if (!WwUtil.containsLong(mParams.disabledIds, data.itemId) && !data.isDisabled()
                                && !WwUtil.containsId(mParams.fixedSelectedIds, data.itemId)
                            ) {
                                if (mParams.excludeSelfCorp) {
                                    if (IAccount.get().corpId > 0L) {
                                        val userCorpId = item.user?.corpId ?: 0L
                                        if (userCorpId == IAccount.get().corpId) {
                                            continue
                                        }
                                    }
                                }
                                dataList.add(data)
                            }
                        }
                    }
                    if (users != null) {
                        for (data in users) {
                            if (!WwUtil.containsLong(mParams.disabledIds, data.itemId) && !data.isDisabled()
                                && !WwUtil.containsId(mParams.fixedSelectedIds, data.itemId)
                            ) {
                                if (mParams.excludeSelfCorp) {
                                    if (IAccount.get().corpId > 0L) {
                                        val userCorpId = data.contactItem?.user?.corpId ?: 0L
                                        if (userCorpId == IAccount.get().corpId) {
                                            continue
                                        }
                                    }
                                }
                                dataList.add(data)
                            }
                        }
                    }
                    LogUtil.e(
                        TAG, "handleItemsSelectedByUserIds() -> dataList.size=",
                        userArray?.size ?: "null", dataList.size
                    )
                    callback?.onResult(0, null, dataList, null, false, false, null)
                }
            })
        } else if (WwUtil.getSize(users) > 0) {
            val dataList = ArrayList<ContactChooseItemData>()
            if (users != null) {
                for (data in users) {
                    if (!WwUtil.containsLong(mParams.disabledIds, data.itemId) && !data.isDisabled()) {
                        if (WwUtil.containsId(mParams.fixedSelectedIds, data.itemId)) {
                            continue
                        }
                        if (mParams.excludeSelfCorp) {
                            val corpId = IAccount.get().corpId
                            if (corpId > 0L) {
                                val userCorpId = data.contactItem?.user?.corpId ?: 0L
                                if (userCorpId == IAccount.get().corpId) {
                                    continue
                                }
                            }
                        }
                        dataList.add(data)
                    }
                }
            }
            callback?.onResult(0, null, dataList, null, false, false, null)
        } else if (folder != null && folder.folderType > 0) {
            ToastUtil.show(WwUtil.getString(StringIds.noMemberInFolder))
        } else {
            ToastUtil.show(WwUtil.getString(StringIds.noMemberToSelect))
        }
    }

    fun isPartnerDepartmentOutOfRange(data: ContactChooseItemData): Boolean {
        // True only under the enterprise flag for department rows picked with pickSource 3 by a
        // partner login, when the folder path has fewer than 4 entries and the department is not
        // in the cached logic map.
        if (!IEnterpriseMgr.get().isTencent) {
            return false
        }
        if ((data.contactItem?.type ?: 0) != 2) {
            return false
        }
        if (data.pickSource == 3) {
            if (!IAccount.get().isCurrentLoginUserTencentPartner) {
                return false
            }
            if ((data.folderPath?.size ?: 0) >= 4) {
                return false
            }
            if (!isInLogicUserDeptMap(data.contactItem?.department)) {
                return true
            }
        }
        return false
    }

    open fun handleSearchResult(list: List<ContactChooseItemData>?) {
        // A pending empty report is cancelled first, so a real result arriving within the delay
        // replaces it.
        ThreadUtil.removeCallbacks(emptyPageDataSearchCallbackRunnable)
        if (WwUtil.isEmpty(list)) {
            // An empty result while the server is still expected to answer is not shown yet: the
            // empty report is posted after 3000 ms unless another result cancels it first.
            if (mSearchHelper.isWaitingForServerResult()) {
                Logger.i(TAG, "handleSearchResult post delay callback")
                ThreadUtil.postDelayed(emptyPageDataSearchCallbackRunnable, 3000L)
                return
            }
        }
        Logger.i(TAG, "handleSearchResult real callback")
        // Delivery goes through searchResultHandler, which first fills each row's search detail for the
        // key at posting time. The key is read again inside the block, so a keyword cleared in between
        // is still caught.
        searchResultHandler.getSearchResultSubTitle(searchKey, list) { _ ->
            val key: CharSequence? = searchKey
            // A cleared keyword drops results that arrive late
            if (key != null && key.isEmpty()) {
                Logger.i(
                    TAG,
                    "\u641c\u7d22\u5173\u952e\u8bcd\u7f6e\u7a7a\uff0c\u4e22\u5f03\u641c\u7d22\u7ed3\u679c",
                    searchKey,
                    mSearchHelper.searchKey
                )
                ThreadUtil.post(emptyPageDataSearchCallbackRunnable)
                return@getSearchResultSubTitle
            }
            searchCallback?.onResult(0, null, list, null, false, false, null)
        }
    }

    /**
     * Group ids whose top 16 bits equal 96 belong to a special kind of group.
     */
    fun isChainGroupId(groupId: Long): Boolean {
        // Arithmetic shift of the top 16 bits. Example: 96 shl 48 plus 1 shifts back to 96 and is
        // accepted; negative ids shift to negative values and are refused.
        return groupId shr 48 == 96L
    }

    open fun isSelectable(data: ContactChooseItemData?, isLoaded: Boolean): Boolean {
        // Base rule accepts every row; filterContactItems and buildDepartmentChildren call this
        // hook.
        return true
    }

    /**
     * The listener registered in child selection mode 1 does nothing on changes here.
     */
    override fun onUserInfoChanged(type: Int) {}

    /**
     * Callback for a party-in-unit check on a department page. It marks the page loaded according
     * to the answer (false on any error) and gives every department row member children built from
     * the cached member ids, checked when the page row is selected. It reports true afterwards.
     */
    class AfterLoadDataListCallback(
        private val provider: ContactItemChooseDataProvider2,
        private val department: Department,
        private val data: ContactChooseItemData,
        private val list: List<ContactChooseItemData>?,
        private val set: Set<String>,
        private val callback: ICommonBooleanCallback?
    ) : ICheckPartyInUnitCallback {

        override fun onResult(errorCode: Int, allow: Boolean) {
            val tag = provider.TAG
            val args = arrayOfNulls<Any>(1)
            val remoteId = department.remoteId
            args[0] = "afterLoadDataList checkPartyInUnit errorCode:" + errorCode + ", departmentRemoteId:" + remoteId + ", name:" + department.name + ", allow:" + allow
            WwLog.log(tag, args)
            val runCallback: (Boolean) -> Unit = { selected ->
                data.setLoaded(selected)
                list?.forEach { chooseItem ->
                    val contactItem = chooseItem.contactItem
                    if (contactItem?.department != null) {
                        var childDepartment: Department? = null
                        val itemForDepartment = chooseItem.contactItem
                        if (itemForDepartment != null) {
                            childDepartment = itemForDepartment.department
                        }
                        chooseItem.setChildren(
                            ContactItemChooseDataProvider2.buildDepartmentChildren(provider, childDepartment!!, set, data.isSelected())
                        )
                    }
                }
                if (provider.mParams.chooseParams.isSelectDepartmentChildren == 0) {
                    // With child selection off (0) the page counts as loaded whatever the check
                    // said.
                    data.setLoaded(true)
                }
                callback?.onResult(true)
            }
            if (errorCode == 0) {
                runCallback(allow)
                return
            }
            runCallback(false)
        }
    }

    /**
     * Loads the group's members with the conversation's remote id and type, keeps them through the
     * data filter flags when dataFilterType is positive, and resumes with the list, which is empty
     * when the loader gives null.
     */
    private suspend fun getGroupMemberListData(conversationLocalId: Long, scope: CoroutineScope): List<IContactItem> = suspendCoroutine { job ->
        scope.launch {
            SelectRules.loadGroupMembers(conversationLocalId, mParams.conversationRemoteId, mParams.conversationType, true, object : GroupMemberListCallback {

                override fun onResult(code: Int, items: List<IContactItem>?, names: List<String>?) {
                    val members = ArrayList<IContactItem>()
                    if (items != null) {
                        for (item in items) {
                            if (mParams.dataFilterType > 0) {
                                if (isContactItemValidByDataFilterType(item, mParams)) {
                                    members.add(item)
                                }
                            } else {
                                members.add(item)
                            }
                        }
                    }
                    job.safeResume(members)
                }
            })
        }
    }

    /**
     * Small suspend wrappers that load group members, recent and starred contacts with the given
     * scope.
     */
    private suspend fun loadGroupMemberJob(scope: CoroutineScope) = getGroupMemberListData(mParams.conversationId, scope)

    private suspend fun loadRecentJob(scope: CoroutineScope) = ContactItemChooseDataProvider2.loadRecentContacts(this, scope)

    private suspend fun loadStarJob(scope: CoroutineScope) = ContactItemChooseDataProvider2.loadStaredContacts(this, scope)

    private fun buildIndexGroupMemberList(
        currentItem: ContactChooseItemData?,
        currSelectedList: List<ContactChooseItemData>?,
        indexDataSubTitle: CharSequence?,
        callback: ChooseDataCallback<ContactChooseItemData>,
        groupMemberList: List<IContactItem>?,
        staredContactList: List<ContactItem>?,
        recentContactList: List<IContactItem>?
    ) {
        // Layout of the group-member index page: optional index folder entries, the all-members
        // row followed by the members, then starred rows and recent rows. The first starred and
        // first recent rows carry the section subtitle and the hint. Recent rows show their path
        // as subtitle.
        val groupMemberItems = ArrayList<ContactChooseItemData>()
        groupMemberList?.forEach { item ->
            groupMemberItems.add(buildItemData(ContactItem.asContactItem(item), currentItem, currSelectedList))
        }
        val staredItems = ArrayList<ContactChooseItemData>()
        staredContactList?.forEach { item ->
            staredItems.add(buildItemData(item, currentItem, currSelectedList))
        }
        val recentItems = ArrayList<ContactChooseItemData>()
        recentContactList?.forEach { item ->
            val chooseItem = buildItemData(ContactItem.asContactItem(item), currentItem, currSelectedList)
            chooseItem.setSubtitle(item.path)
            recentItems.add(chooseItem)
        }
        val allItems = ArrayList<ContactChooseItemData>()
        val subTitle = indexDataSubTitle
        // An empty (but not null) subtitle is replaced by the default group member title
        val groupMemberTitle: CharSequence? = if (subTitle != null && (if (subTitle.length != 0) 0 else 1) == 1) WwUtil.getString(
            StringIds.groupMemberTitle
        ) else indexDataSubTitle
        if (WwUtil.sizeOf(groupMemberItems) > 0) {
            allItems.add(buildGroupAllMemberItem(groupMemberTitle, groupMemberItems))
            allItems.addAll(groupMemberItems)
        }
        val builder = SpannableStringBuilder()
        builder.append("★ ")
        builder.append(WwUtil.getString(StringIds.starTitle))
        // The span covers only the star character, setting it to 14 dp; flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        builder.setSpan(AbsoluteSizeSpan(14, true), 0, 1, 33)
        val firstStaredItem = staredItems.firstOrNull()
        firstStaredItem?.setSubtitle(builder)
        val firstStaredHintItem = staredItems.firstOrNull()
        firstStaredHintItem?.setHint(WwUtil.getString(StringIds.starIndex))
        allItems.addAll(staredItems)
        val indexTitles = SelectRules.getIndexTitles(recentItems.mapNotNull { ContactItem.asContactItem(it.contactItem) })
        val firstRecentItem = recentItems.firstOrNull()
        firstRecentItem?.setSubtitle(WwUtil.getString(StringIds.recentTitle))
        val firstRecentHintItem = recentItems.firstOrNull()
        if (firstRecentHintItem != null) {
            val hint = indexTitles?.firstOrNull() ?: ""
            firstRecentHintItem.setHint(hint)
        }
        allItems.addAll(recentItems)
        // The count for the index is taken before the folder entries are inserted, so only contact
        // rows count against minIndexCount.
        val size = allItems.size
        if (currentItem == null) {
            val virtualItems = buildIndexFolderItems(allItems)
            if (WwUtil.sizeOf(virtualItems) > 0) {
                allItems.addAll(0, virtualItems)
            }
        }
        // Both labels are inserted at position 0, so the group member label ends before the star
        // label, matching the row order.
        if (indexTitles != null && WwUtil.sizeOf(staredItems) > 0) {
            indexTitles.add(0, WwUtil.getString(StringIds.starIndex))
        }
        if (indexTitles != null && WwUtil.sizeOf(groupMemberItems) > 0) {
            indexTitles.add(0, WwUtil.getString(StringIds.groupMemberIndex))
        }
        callback.onResult(0, currentItem, allItems, takeInitSelectedItems(), false, false, getIndexListByCount(indexTitles, size))
    }

    /**
     * Resumes the waiting coroutine with an empty list after logging.
     */
    class StaredContactSuspendLambda(
        private val job: Continuation<Any?>,
        private val provider: ContactItemChooseDataProvider2,
        private val scope: CoroutineScope
    ) {
        fun run() {
            Logger3.log(provider.TAG, "getStaredContactData() not implment")
            val list = ArrayList<Any?>()
            job.safeResume(list)
        }
    }

    /**
     * Loads the starred contacts in an async child of the scope, copies them and, only while the
     * scope is still active, builds rows on Main and reports them with the initial selection.
     */
    class StaredContactLambda(
        private val provider: ContactItemChooseDataProvider2,
        private val currentItem: ContactChooseItemData,
        private val currSelectedList: List<ContactChooseItemData>,
        private val callback: ChooseResultListener<ContactChooseItemData>
    ){

        suspend fun run(scope: CoroutineScope){
            val deferred = scope.async {
                provider.loadStaredContacts(this)
            }
            val staredContactList = deferred.await() as List<ContactItem>?
            val list: ArrayList<ContactItem>? =
                staredContactList?.let { ArrayList(it) }
            if (scope.isActive) {
                scope.launch(Dispatchers.Main) {
                    val result = ArrayList<ContactChooseItemData>()
                    list?.forEach { item ->
                        result.add(provider.buildItemData(item, currentItem, currSelectedList))
                    }
                    callback.onChooseResult(
                        0,
                        currentItem,
                        result,
                        provider.takeInitSelectedItems(),
                        false,
                        provider.mParams.chooseParams.isShowAllSelectBtn,
                        null
                    )
                }
            }
        }
    }

    /**
     * Wraps a department page result before passing it on: on the root page it places the index
     * folder entries in front, and it gives the first row a subtitle when such entries exist. It
     * sets the member count on the page row and then reports, with the index list measured on the
     * department rows only.
     */
    class DepartmentLoadCallback<T : ICommonChooseItemData>(
        private val provider: ContactItemChooseDataProvider2,
        private val rootData: ContactChooseItemData?,
        private val isRoot: Boolean,
        private val callback: ChooseResultListener<ContactChooseItemData>
    ) : ChooseResultListener<ContactChooseItemData> {
        override fun onChooseResult(
            i: Int,
            data: ContactChooseItemData?,
            list: List<ContactChooseItemData>?,
            list1: List<ContactChooseItemData>?,
            z: Boolean,
            z1: Boolean,
            list2: List<String>?
        ) {
            loadDataNoneSearchModeSub(i, data, list, list1, z, z1, list2);
        }

        fun loadDataNoneSearchModeSub(
            i: Int,
            data: ContactChooseItemData?,
            itemList: List<ContactChooseItemData>?,
            list1: List<ContactChooseItemData>?,
            z: Boolean,
            z1: Boolean,
            list2: List<String>?
        ) {
            Logger7.log(provider.TAG, "getDepartmentData loadDataNoneSerachModeSub errorCode:" + i)
            val list3 = ArrayList<ContactChooseItemData>()
            if (rootData == null && isRoot) {
                val list4 = provider.buildIndexFolderItems(itemList)
                if (WwUtil.getSize(list4) > 0) {
                    list3.addAll(list4)
                }
            }
            if (WwUtil.getSize(itemList) > 0 && WwUtil.getSize(list3) > 0) {
                val first = itemList!![0]
                first.setSubtitle(WwUtil.getString(StringRes13.first_item_subtitle))
            }
            list3.addAll(itemList!!)
            // Resolves the member count of the chosen department before reporting the result
            Observable.create(Observable.OnSubscribe<Int> { subscriber ->
                val hidden = WwUtil.hasFlag(provider.mParams.dataFilterType, 256)
                if (hidden) {
                    subscriber.onNext(0)
                    return@OnSubscribe
                }
                val department: Department? = data?.getContactItem()?.getDepartment()
                if (department != null) {
                    if (WwUtil.config.isLargeArch()) {
                        LargeArchService.getService().GetPartyMemberCount(
                            department.getRemoteId(),
                            object : IGetPartyMemberCountCallback {
                                override fun onResult(i: Int, i1: Int) {
                                    Logger7.log(
                                        provider.TAG,
                                        "getDepartmentData GetPartyMemberCount errorCode:" + i +
                                                ", deptId:" + department.getRemoteId() +
                                                ", deptName:" + department.getName() +
                                                ", memberCount:" + i1
                                    )
                                    if (i == 0) {
                                        subscriber.onNext(i1)
                                    } else {
                                        subscriber.onNext(0)
                                    }
                                }
                            })
                    } else {
                        subscriber.onNext(department.getInfo().userCount)
                    }
                } else {
                    subscriber.onNext(0)
                }
            }).doOnNext(Action1<Int> { count ->
                data?.setMemberCount(count)
                callback.onChooseResult(
                    i,
                    data,
                    list3,
                    list1,
                    z,
                    provider.mParams.chooseParams.isShowAllSelectBtn,
                    provider.getIndexList(list2, itemList)
                )
            }).subscribe()
        }
    }

    /**
     * Selects a department's members, with a guide dialog on the way. Over the limit nothing
     * happens. With the guide already shown and at most the conversation limit of members, or when
     * the row skips the guide, the members are selected directly. Otherwise the dialog is shown,
     * and the first showing stores the guide flag. Example: limit 50 with 30 members selects
     * directly once the guide was seen, while 60 members always ask.
     */
    class HandleItemSelectedLambda(
        private val provider: ContactItemChooseDataProvider2,
        private val callback: ChooseDataCallback<ContactChooseItemData>,
        private val selectedItem: ContactChooseItemData,
        private val userIds: LongArray,
        private val currSelectedList: List<ContactChooseItemData>,
        private val activity: Activity
    ) {
        fun run(){
            if (provider.checkUserCountLimit(userIds)) {
                return
            }
            val z = WwUtil.config.getDeptConversationLimit()
            // 50 is used when no limit is configured
            val i = if (z == 0) 50 else z
            val z1 =
                ConfigFactory.getInstance().getCommonConfig().getBoolean("key_depratment_conversation_guide_shown", false)
            if (WwUtil.sizeOf(userIds) <= i && z1 || selectedItem.isSkipGuide()) {
                provider.handleItemsSelected(callback, selectedItem, userIds, currSelectedList)
                return
            }
            if (!z1) {
                ConfigFactory.getInstance().getCommonConfig().putBoolean("key_depratment_conversation_guide_shown", true)
            }
            DialogUtil.showDialog(
                activity,
                null,
                WwUtil.getString(StringRes13.department_conversation_guide),
                WwUtil.getString(StringRes13.guide_confirm),
                WwUtil.getString(StringRes13.guide_cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == -1) {
                        provider.handleItemsSelected(callback, selectedItem, userIds, currSelectedList)
                    }
                })
        }
    }

    companion object {
        /** The provider's recent contacts (the form its index loaders call). */
        internal suspend fun loadRecentContacts(provider: ContactItemChooseDataProvider2, scope: CoroutineScope) =
            provider.getRecentContactData(scope)

        /** The provider's stared contacts (the form its index loaders call). */
        internal suspend fun loadStaredContacts(provider: ContactItemChooseDataProvider2, scope: CoroutineScope) =
            provider.loadStaredContacts(scope)

        /**
         * The member rows of a department from the cached department map (UserInfo's
         * departmentUserIds, filled while child selection is on): one user row per member id,
         * checked when the department itself is chosen or the member's id is among the chosen
         * keys, and checkable as the provider allows.
         */
        @JvmStatic
        fun buildDepartmentChildren(
            provider: ContactItemChooseDataProvider2,
            department: Department,
            selectedKeys: Set<String>,
            parentSelected: Boolean
        ): List<ContactChooseItemData> {
            // A missing entry, or one that is not a Set, gives no children.
            val memberIds = UserInfo.getDepartmentUserIds()[department.remoteId] as? Set<*> ?: return emptyList()
            val children = ArrayList<ContactChooseItemData>(memberIds.size)
            for (id in memberIds) {
                // Entries that are not Long are skipped; the selected keys are compared as the
                // decimal string of each id.
                val vid = id as? Long ?: continue
                val child = ContactChooseItemData(ContactItem(1, User.getTemp(vid), false))
                child.setChecked(parentSelected || selectedKeys.contains(vid.toString()))
                child.setCheckable(provider.isSelectable(child, true))
                children.add(child)
            }
            return children
        }
    }
}
