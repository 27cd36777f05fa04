/*
 * Turns an AntiSpamRule's optional blocks into plain Kotlin values. Each getter treats a missing
 * block or list as empty: lists come back empty, numbers as 0, booleans as false and strings as
 * "". Byte fields are decoded with ByteStringUtil, except the mini-program whitelist, which is
 * read directly as UTF-8. The spamText, typeName and keyWords properties and the getMsgLength and
 * nicknameKeywords aliases only forward to the getters.
 */
package unnamed

import com.tencent.wework.customerservice.spam.data.MessageType

/**
 * 对rule pb对象包装，加入一些常用方便使用的函数
 */
class SpamRuleWrapper<T : Any>(val rule: AntiSpamRule<T>) {

    /**
     * Flattens the whitelists of every corptype entry equal to 1 into one list of corp ids. An
     * entry with a null whitelist adds nothing, and ids repeated across entries are kept.
     */
    fun getCorpWhitelist(): List<String> {
        val corpTypeData = rule.corpType
        corpTypeData?.corptype?.let {
            val trustedCorpTypes = it.filter { type -> type.corptype == 1 }
            return trustedCorpTypes.flatMap { type ->
                type.whitelist?.map { info ->
                    ByteStringUtil.corpIdToString(info.strcorpid)
                } ?: emptyList()
            }
        } ?: run {
            return emptyList()
        }
    }

    /**
     * Uses the same test that getCorpWhitelist filters by. Returns false when the block is missing
     * or its list is missing or empty.
     */
    fun hasTrustedCorp(): Boolean {
        val corpTypeData = rule.corpType
        corpTypeData?.corptype?.let {
            return it.any { type -> type.corptype == 1 }
        } ?: run {
            return false
        }
    }

    fun isKeyWordOpen(): Boolean {
        val keyWordData = rule.useSpamKeyWord
        return keyWordData?.isOpen ?: false
    }

    fun getMiniProgramWhitelist(): List<String> {
        val msgTypeData = rule.msgType
        msgTypeData?.msgtype?.let {
            // Only entries whose msgtype equals MINI_PROGRAM.typeId count, and each whitelist byte
            // array becomes one string.
            val miniProgramTypes = it.filter { type -> type.msgtype == MessageType.MINI_PROGRAM.typeId }
            return miniProgramTypes.flatMap { type ->
                type.whitelist.toList().map { arr ->
                    String(arr, Charsets.UTF_8)
                }
            }
        } ?: run {
            return emptyList()
        }
    }

    /**
     * Returns frequency to timeInterval, with 0 for each when it is absent; for example, values 10
     * and 10 give 10 to 10.
     */
    fun getFrequency(): Pair<Int, Int> {
        val frequencyData = rule.frequency
        return (frequencyData?.frequency ?: 0) to (frequencyData?.timeInterval ?: 0)
    }

    fun getKeyWords(): List<String> {
        val keyWordData = rule.keyWord
        keyWordData?.items?.let {
            return it.map { bytes ->
                ByteStringUtil.bytesToString(bytes)
            }
        } ?: run {
            return emptyList()
        }
    }

    fun getMsgLen(): Int {
        val msgLenData = rule.msgLen
        return msgLenData?.len ?: 0
    }

    fun getMsgLine(): Int {
        val msgLenData = rule.msgLen
        return msgLenData?.line ?: 0
    }

    /**
     * Keeps every msgtype id in list order, duplicates included.
     */
    fun getMsgTypes(): List<Int> {
        val msgTypeData = rule.msgType
        msgTypeData?.msgtype?.let {
            return it.map { messageItem ->
                messageItem.msgtype
            }
        } ?: run {
            return emptyList()
        }
    }

    /** The rule's name (its payload), as the rule name block reads it. */
    @get:JvmName("spamTextValue")
    val spamText: String
        get() = getSpamText()

    /** The rule's type as the creation page compares it: a template is typed by its name. */
    val typeName: String
        get() = getSpamText()

    /** The message keywords, as the text content block reads them. */
    @get:JvmName("keyWordsValue")
    val keyWords: List<String>
        get() = getKeyWords()

    /** The length limit, as the text length block reads it (getMsgLen). */
    fun getMsgLength(): Int = getMsgLen()

    /** The nickname keywords: the rule's second keyword block (getExtraKeyWords). */
    fun nicknameKeywords(): List<String> = getExtraKeyWords()

    /**
     * The payload bytes hold the rule's name text, and a null payload gives "".
     */
    fun getSpamText(): String {
        val spamTextData = rule.payload
        return spamTextData?.let { ByteStringUtil.bytesToString(it) }.orEmpty()
    }

    fun getExtraKeyWords(): List<String> {
        val keyWordData = rule.secondKeyWord
        keyWordData?.items?.let {
            return it.map { bytes ->
                ByteStringUtil.bytesToString(bytes)
            }
        } ?: run {
            return emptyList()
        }
    }

    /**
     * Returns type, addBlackList and words. With no action block the result is 0, false and "",
     * and missing words alone become "".
     */
    fun getActionInfo(): Triple<Int, Boolean, String> {
        val actionData = rule.action
        return actionData?.let {
            val spamActionInfo = it
            val actionType = spamActionInfo.type
            val addToBlack = spamActionInfo.addBlackList
            val words = spamActionInfo.words?.let { bytes -> ByteStringUtil.bytesToString(bytes) }
            Triple(actionType, addToBlack, words ?: "")
        } ?: Triple(0, false, "")
    }

    /**
     * Filters like getMiniProgramWhitelist but on WEB_URL.typeId, and decodes items with
     * ByteStringUtil.
     */
    fun getWebUrlWhitelist(): List<String> {
        val msgTypeData = rule.msgType
        msgTypeData?.msgtype?.let {
            val webUrlTypes = it.filter { type -> type.msgtype == MessageType.WEB_URL.typeId }
            return webUrlTypes.flatMap { type ->
                type.whitelist.map { item ->
                    ByteStringUtil.bytesToString(item)
                }
            }
        } ?: run {
            return emptyList()
        }
    }
}
