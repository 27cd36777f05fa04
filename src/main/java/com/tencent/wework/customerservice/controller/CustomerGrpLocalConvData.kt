/*
 * Holds one local Conversation as a row of a selectable list, together with its view type and
 * section header label. bindConversation derives a relative date label from the creation time, and
 * a pinyin key and index letter from the name; init calls it once.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.tccsync.PinYinMatch
import com.tencent.weworklocal.foundation.model.Conversation
import unnamed.DateUtil
import unnamed.DateUtil2
import unnamed.getIndexLetter

class CustomerGrpLocalConvData(convItem: Conversation, type: LocalConvViewType, headerSection: String) {
    enum class LocalConvViewType {
        DEFAULT, TOPINFO, // 顶部提示
        SELECTALL, // 全选
        BODY, // 列表body
        HEADER_SECTION, // section头
    }

    var conversation: Conversation
        private set

    var viewType: LocalConvViewType
        private set

    var headerSection: String
        private set

    // body model
    var subtitle = ""

    var date = ""
        private set

    private var name = ""

    var pinyin = ""
        private set

    var headerLetter = ""
        private set

    init {
        this.conversation = convItem
        this.viewType = type
        this.headerSection = headerSection
        bindConversation(convItem)
    }

    fun bindConversation(convItem: Conversation?) {
        // A null argument leaves the current conversation and derived strings unchanged.
        if (convItem != null) {
            this.conversation = convItem
            // The 1L factor forces Long arithmetic before the seconds-to-milliseconds
            // multiplication by 1000.
            this.date = DateUtil2.formatRelativeLabel(convItem.info.createTime * 1L * 1000)

            // setup view properties
            this.name = convItem.info.name
            this.pinyin = PinYinMatch.getPinyin(convItem.info.name)
            this.headerLetter = getIndexLetter(pinyin)
        }
    }

    /**
     * Two rows are equal only when conversation, view type and header section all match; hashCode
     * combines the same three fields.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o !is CustomerGrpLocalConvData) {
            return false
        }

        return (conversation == o.conversation
                && viewType == o.viewType
                && headerSection == o.headerSection)
    }

    override fun hashCode(): Int {
        var result = conversation.hashCode()
        result = 31 * result + viewType.hashCode()
        result = 31 * result + headerSection.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerGrpLocalConvData(" +
                "convItem=" + conversation +
                ", type=" + viewType +
                ", headerSection=" + headerSection +
                ')'
    }
}
