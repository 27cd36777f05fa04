/*
 * Holds the results of one mail search, split by source and category, and turns the mail parts
 * into display items. buildResultItems adds local mails first, then remote mails, then an optional
 * state item. The local list is capped by localLimit only when searchItemType is ALL. Remote mails
 * and the state item are left out while a mail filter is active. The companion builds the
 * SearchInfo query for a local search from a keyword, a tag string and a filter.
 */
package unnamed

import com.tencent.qqmail.calendar.data.QMSchedule
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.model.qmdomain.MailContact
import com.tencent.qqmail.model.qmdomain.SearchInfo
import com.tencent.qqmail.model.qmdomain.SystemTag
import com.tencent.qqmail.search.viewholder.SearchItemType
import com.tencent.qqmail.search.viewholder.SearchMailTag
import com.tencent.qqmail.search.viewholder.SearchState

/**
 * 表示一次搜索结果。
 *
 * @property keyword 搜索关键字
 * @property searchItemType 搜索结果的类别
 * @property localMailList 本地邮件结果列表
 * @property remoteMailList 云端邮件结果列表
 * @property localContactList 本地联系人结果列表
 * @property localScheduleList 本地日程结果列表
 * @property localFtnList 本地 FTN 文件结果列表
 * @property searchState 云端搜索状态
 * @property searchRemoteTips 云端邮件搜索的 tips
 */
data class SearchResult(
    val keyword: String = "",
    var searchItemType: SearchItemType = SearchItemType.ALL,
    var localMailList: List<Mail>? = null,
    var remoteMailList: List<Mail>? = null,
    val localContactList: List<MailContact>? = null,
    val localScheduleList: List<QMSchedule>? = null,
    val localFtnList: List<FtnFileItem>? = null,
    var searchState: SearchState? = null,
    val searchRemoteTips: String = "",
) {
    /**
     * 本地与云端邮件结果的总个数
     */
    val totalMailCount
        get() = (localMailList?.size ?: 0) + (remoteMailList?.size ?: 0)

    /**
     * searchItemType 为 ALL 时，结果列表中最多显示的本地邮件个数
     */
    var localLimit = 3

    /**
     * 根据 accountId 查找最后一封对应的邮件，优先在云端邮件中查找
     */
    fun findMailByAccountId(accountId: Int): Mail? {
        // Remote mails are searched first, taking the last match in list order; local mails are
        // checked only if the remote list is null or has no match.
        return remoteMailList?.lastOrNull { it.information.accountId == accountId } ?:
            localMailList?.lastOrNull { it.information.accountId == accountId }
    }

    /**
     * 根据邮件相关的搜索结果构建 [SearchItemBase]，用于展示搜索结果列表。
     *
     * @param searchMailTag 搜索的邮件标记类型，不为 ALL 表示用户在使用筛选功能
     * @return 表示一次搜索结果的 [SearchItemBase] 列表
     */
    fun buildResultItems(searchMailTag: SearchMailTag): ArrayList<SearchItemBase> {
        val resultList = arrayListOf<SearchItemBase>()
        // A blank keyword with no filter gives an empty list, while a blank keyword with a filter
        // still lists the local mails.
        if (keyword.isBlank() && searchMailTag == SearchMailTag.ALL) {
            return resultList
        }
        localMailList?.let { localList ->
            for ((index, mail) in localList.withIndex()) {
                resultList += MailSearchItem(mail)
                // With localLimit 3 the break fires after index 2 adds the third mail; if
                // localLimit is 0 or negative, one mail is still added before breaking.
                if (searchItemType == SearchItemType.ALL && index + 1 >= localLimit) {
                    break
                }
            }
        }
        // Remote mails appear only when no filter is active, regardless of searchItemType.
        if (searchMailTag == SearchMailTag.ALL) {
            remoteMailList?.forEach { resultList += MailSearchItem(it) }
        }
        // The state item needs both a non-blank keyword and no filter.
        if (keyword.isNotBlank() && searchMailTag == SearchMailTag.ALL) {
            // searchState 为 null 时不显示状态项
            searchState?.let { resultList += SearchStateItem(searchItemType, it) }
        }
        return resultList
    }

    companion object {
        /**
         * 构建本地搜索条件 [SearchInfo]
         */
        fun buildSearchInfo(
            searchKeyword: String,
            searchTag: String,
            searchMailTag: SearchMailTag = SearchMailTag.ALL,
            start: Int = 0,
            accountId: Int = QMSettingManager.sharedInstance().defaultMailAccountID
        ): SearchInfo {
            val searchInfo = SearchInfo(searchTagToType(searchTag))
            searchInfo.accountId = accountId
            searchInfo.area = 4
            val account = AccountManager.shareInstance().accountList.getAccountById(searchInfo.accountId)
            // If the account is missing or not a BusinessAccountFragment and multi-account is
            // enabled, the search covers every main account id; otherwise accountIds is left as
            // SearchInfo set it.
            if (account == null || account !is BusinessAccountFragment) {
                if (AccountManager.shareInstance().accountList.isMultiAccountEnabled) {
                    searchInfo.accountIds = AccountManager.shareInstance().accountList.mainAccounts
                        .map { it.id }
                        .toIntArray()
                }
            }
            searchInfo.keyword = searchKeyword
            searchInfo.folderIds = intArrayOf()
            // UNREAD sets the unread flag and APPROVAL and SCHEDULE set a system tag id; every
            // other tag, ALL included, sets folderId to 0.
            when (searchMailTag) {
                SearchMailTag.UNREAD -> searchInfo.unread = true
                SearchMailTag.APPROVAL -> searchInfo.systemTag = SystemTag.Approval.tagId
                SearchMailTag.SCHEDULE -> searchInfo.systemTag = SystemTag.ICS.tagId
                else -> searchInfo.folderId = 0
            }
            return searchInfo
        }

        fun searchTagToType(searchTag: String): Int {
            // Matching is exact and case-sensitive: "subject" gives 4, "sender" 1, "receiver" 2,
            // and any other string, including an empty one, gives 7.
            return when (searchTag) {
                "subject" -> 4
                "sender" -> 1
                "receiver" -> 2
                else -> 7
            }
        }
    }
}
