/*
 * Fills in an anti-spam rule in place through chained calls, each returning the same builder.
 * Every setter reuses the sub-object already on the rule when there is one and creates it
 * otherwise, so calls can come in any order and touch only the fields they name. Keyword and
 * whitelist strings are stored as UTF-8 byte arrays. The list-adding methods copy the current
 * array, append to the copy, and write back a fresh array.
 */
package unnamed

import android.text.TextUtils
import com.tencent.wework.customerservice.spam.data.MessageType
import com.tencent.wework.foundation.model.pb.WwCrmRoom

/**
 * The rule is changed directly and no copy is kept, so every change is visible to any other holder
 * of the same rule.
 */
class AntiSpamRuleBuilder<T>(val rule: AntiSpamRule<T>) {

    /**
     * 设置频率和时间间隔
     */
    fun setFrequency(frequency: Int, timeInterval: Int): AntiSpamRuleBuilder<T> {
        // Frequency and interval share one object, so calling this again overwrites both values.
        rule.frequency = (rule.frequency ?: WwCrmRoom.CRMAntiSpamDetailFrequen()).also {
            it.frequency = frequency
            it.timeInterval = timeInterval
        }
        return this
    }

    /**
     * 设置消息长度
     */
    fun setMsgLength(len: Int): AntiSpamRuleBuilder<T> {
        // Shares the msgLen object with setMsgLine, so setting the length keeps any line count
        // already set, and the reverse.
        rule.msgLen = (rule.msgLen ?: WwCrmRoom.CRMAntiSpamDetailMsgLen()).also {
            it.len = len
        }
        return this
    }

    /**
     * 设置消息行数
     */
    fun setMsgLine(line: Int): AntiSpamRuleBuilder<T> {
        rule.msgLen = (rule.msgLen ?: WwCrmRoom.CRMAntiSpamDetailMsgLen()).also {
            it.line = line
        }
        return this
    }

    /**
     * 添加消息类型
     *
     * @see [MessageType]
     */
    fun addMsgType(
        msgtype: Int,
    ): AntiSpamRuleBuilder<T> {
        // Appends without checking for an existing entry of the same type, so calling twice with 3
        // yields two entries of type 3.
        rule.msgType = (rule.msgType ?: WwCrmRoom.CRMAntiSpamDetailMsgType()).also {
            // A null array is replaced first so that toMutableList has something to copy.
            if (it.msgtype == null) {
                it.msgtype = emptyArray()
            }
            it.msgtype = it.msgtype.toMutableList().also {
                it.add(WwCrmRoom.CRMSpamMsgType().apply {
                    this.msgtype = msgtype
                })
            }.toTypedArray()
        }
        return this
    }

    /**
     * 是否使用敏感词检测
     */
    fun setKeywordEnabled(exist: Boolean): AntiSpamRuleBuilder<T> {
        // isOpen and exist are always given the same value.
        rule.useSpamKeyWord = (rule.useSpamKeyWord ?: WwCrmRoom.CRMAntiSpamDetailUseSpamKeyWord()).also {
            it.isOpen = exist
            it.exist = exist
        }
        return this
    }

    /**
     * 设置关键词，覆盖原有设置
     */
    fun setKeywords(keywords: List<String>): AntiSpamRuleBuilder<T> {
        // A fresh keyword object replaces any earlier one; empty strings are dropped before
        // encoding, so ["a", ""] stores one item.
        rule.keyWord = WwCrmRoom.CRMAntiSpamDetailKeyWord().also {
            it.items = keywords.filter { !TextUtils.isEmpty(it) }
                .map { it.toByteArray(Charsets.UTF_8) }.toTypedArray()
        }
        return this
    }

    /**
     * 添加关键词: appends to the keywords, where setKeywords replaces them; empty ones are dropped.
     */
    fun addKeywords(keywords: List<String>): AntiSpamRuleBuilder<T> {
        rule.keyWord = (rule.keyWord ?: WwCrmRoom.CRMAntiSpamDetailKeyWord()).also {
            if (it.items == null) {
                it.items = emptyArray()
            }
            // Example: existing items [x] plus the input [a, ""] gives [x, a].
            it.items = (it.items.toList() + keywords.filter { !TextUtils.isEmpty(it) }
                .map { it.toByteArray(Charsets.UTF_8) }).toTypedArray()
        }
        return this
    }

    /** The rule name (kept in payload, as setName stores it). */
    var name: String
        /**
         * The accessors are renamed on the JVM so that the property setter does not clash with the
         * setName method, which takes the same parameter type.
         */
        @JvmName("nameValue")
        get() = rule.payload?.let { ByteStringUtil.bytesToString(it) }.orEmpty()
        @JvmName("assignName")
        set(value) {
            setName(value)
        }

    /**
     * 添加昵称关键词
     */
    fun addNicknameKeywords(keywords: List<String>): AntiSpamRuleBuilder<T> {
        // Same append-and-filter steps as addKeywords, but applied to secondKeyWord, which is kept
        // separate from the message keywords.
        rule.secondKeyWord = (rule.secondKeyWord ?: WwCrmRoom.CRMAntiSpamDetailKeyWord()).also {
            if (it.items == null) {
                it.items = emptyArray()
            }
            it.items = (it.items.toList() + keywords.filter { !TextUtils.isEmpty(it) }
                .map { it.toByteArray(Charsets.UTF_8) }).toTypedArray()
        }
        return this
    }

    /**
     * 设置动作
     */
    fun setAction(
        type: Int,
        addBlackList: Boolean,
        words: String,
    ): AntiSpamRuleBuilder<T> {
        // Overwrites the type, the blacklist flag and the encoded words on the existing action
        // object if there is one.
        rule.action = (rule.action ?: WwCrmRoom.CRMAntiSpamAction()).also {
            it.type = type
            it.addBlackList = addBlackList
            it.words = words.toByteArray(Charsets.UTF_8)
        }
        return this
    }

    /**
     * 设置规则名称
     */
    fun setName(name: String): AntiSpamRuleBuilder<T> {
        rule.payload = name.toUtf8BytesAlt()
        return this
    }

    /**
     * 添加小程序白名单
     */
    fun addMiniProgramWhitelist(whiteList: List<String>): AntiSpamRuleBuilder<T> {
        rule.msgType = (rule.msgType ?: WwCrmRoom.CRMAntiSpamDetailMsgType()).also {
            if (it.msgtype == null) {
                it.msgtype = emptyArray()
            }
            it.msgtype = it.msgtype.toMutableList().also {
                // Because the lambdas are inline, this return leaves addMiniProgramWhitelist
                // itself; an existing mini-program entry keeps its old whitelist, and the new list
                // is not applied.
                if (it.firstOrNull { it.msgtype == MessageType.MINI_PROGRAM.typeId } != null) {
                    return this // 已经存在
                }
                it.add(WwCrmRoom.CRMSpamMsgType().apply {
                    msgtype = MessageType.MINI_PROGRAM.typeId
                    // Whitelist strings are encoded as given, without the empty-string filter that
                    // the keyword methods apply.
                    this.whitelist = whiteList.map { it.toByteArray(Charsets.UTF_8) }.toTypedArray()
                })
            }.toTypedArray()
        }
        return this
    }

    /**
     * 添加网址链接消息白名单
     */
    fun addWebUrlWhitelist(whiteList: List<String>): AntiSpamRuleBuilder<T> {
        rule.msgType = (rule.msgType ?: WwCrmRoom.CRMAntiSpamDetailMsgType()).also {
            if (it.msgtype == null) {
                it.msgtype = emptyArray()
            }
            it.msgtype = it.msgtype.toMutableList().also {
                // Same early return as in the mini-program case: a second call for WEB_URL changes
                // nothing.
                if (it.firstOrNull { it.msgtype == MessageType.WEB_URL.typeId } != null) {
                    return this // 已经存在
                }
                it.add(WwCrmRoom.CRMSpamMsgType().apply {
                    msgtype = MessageType.WEB_URL.typeId
                    this.whitelist = whiteList.map { it.toByteArray(Charsets.UTF_8) }.toTypedArray()
                })
            }.toTypedArray()
        }
        return this
    }

    /**
     * 添加企业白名单
     *
     * @param corpIDList 企业ID列表
     */
    fun addCorpWhitelist(corpIDList: List<String>): AntiSpamRuleBuilder<T> {
        rule.corpType = (rule.corpType ?: WwCrmRoom.CRMAntiSpamDetailCorpType()).also {
            if (it.corptype == null) {
                it.corptype = emptyArray()
            }
            it.corptype = it.corptype.toMutableList().also {
                // Only one entry with corptype 1 is kept; a later call with other IDs returns
                // without touching it.
                if (it.firstOrNull { it.corptype == 1 } != null) {
                    return this
                }
                it.add(WwCrmRoom.CRMAntiSpamCorpType().apply {
                    corptype = 1
                    // The entry is created already switched on.
                    isopen = true
                    whitelist = corpIDList.map { WwCrmRoom.CRMAntiSpamCorpInfo().apply {
                        strcorpid = it.toUtf8Bytes()
                    } }.toTypedArray()
                })
            }.toTypedArray()
        }
        return this
    }
}
