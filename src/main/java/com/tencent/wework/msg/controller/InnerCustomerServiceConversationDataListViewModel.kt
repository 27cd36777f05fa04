/*
 * A conversation list view model that can narrow the parent's filtered list with a search key. A
 * conversation matches when the key appears in its title or in a member's name, nickname or real
 * remark, or in the name of a member's corp that is not the user's own corp. Each check is
 * case-insensitive and also compares against the content's pinyin. The results are written into a
 * reused list field, and that same list is returned.
 */
package com.tencent.wework.msg.controller

import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import unnamed.StringUtil
import java.util.Locale

open class InnerCustomerServiceConversationDataListViewModel : ConversationDataListViewModel() {
    /**
     * The same instance is returned each time and cleared on the next search, so callers holding
     * it see its contents change.
     */
    private var filteredList: MutableList<ConversationItem> = mutableListOf<ConversationItem>()

    private var searchEnabled = false
    private var searchKey = ""

    private fun filterList(str: String?, list: List<ConversationItem>) {
        val key = StringUtil.toString(str)
        filteredList.clear()
        for (item in WwUtil.nonNull(list)) {
            // An empty key skips every item, so the search returns an empty list.
            if (item == null || key.isEmpty()) {
                continue
            }
            var isMatchResult = matchesKey(item.title, key)
            if (!isMatchResult) {
                // Members without a user are skipped, and the loop stops at the first member that
                // matches.
                for (member in item.memberItems) {
                    // members
                    if (member == null || member.user == null) {
                        continue
                    }
                    // 1 user name
                    isMatchResult = matchesKey(member.name, key)
                    if (isMatchResult) {
                        break
                    }
                    // 2 nick name
                    isMatchResult = matchesKey(member.nickName, key)
                    if (isMatchResult) {
                        break
                    }
                    // 3 real remark name
                    isMatchResult = matchesKey(member.user.realRemark, key)
                    if (isMatchResult) {
                        break
                    }
                    // 4 enterprise name
                    val corpId = member.corpId
                    // Corp names are checked only for members whose corp is not the user's own.
                    if (!IEnterpriseMgr.get().isSelfCorp(corpId)) {
                        isMatchResult = matchesKey(IEnterpriseMgr.get().getCorpName(corpId), key)
                        if (isMatchResult) {
                            break
                        }
                    }
                }
            }
            if (isMatchResult) {
                filteredList.add(item)
            }
        }
    }
    /**
     * Both strings are lowercased with the default locale, and the pinyin is taken from the
     * lowercased content. For example, the key "Li" matches the content "Alice" by plain
     * containment.
     */
    private fun matchesKey(content: String, key: String): Boolean {
        val lowerCase = StringUtil.toString(content).lowercase(Locale.getDefault())
        val lowerKey = StringUtil.toString(key).lowercase(Locale.getDefault())
        if (lowerKey.isNotEmpty()) {
            if (lowerCase.contains(lowerKey, false)) {
                return true
            }
            if (StringUtil.toString(PinYinMatch.getPinyin(lowerCase)).contains(lowerKey, false)) {
                return true
            }
        }
        return false
    }

    override fun filterConversationList(convList: MutableList<ConversationItem>): MutableList<ConversationItem> {

        // With search on, the parent's filtering runs first and the key is applied to its result.
        if (searchEnabled) {
            val list = super.filterConversationList(convList)
            filterList(searchKey, list)
            return this.filteredList
        }
        return super.filterConversationList(convList)
    }
}
