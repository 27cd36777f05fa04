/*
 * Lists the block kinds used for rule editing, covering rule fields, rule actions and display
 * cells, and maps each kind to an integer id taken from its ordinal.
 */
package com.tencent.wework.customerservice.spam.data

enum class BlockType {

    // 反垃圾规则
    MSG_TYPE_TEXT_CONTENT,      //文本
    MSG_TYPE_INTERNAL_KEYWORDS, //内部关键字
    MSG_TYPE_WEB_URL,           // 网址
    MSG_TYPE_MINI_PROGRAM,      // 小程序
    MSG_TYPE_FILE,              // 文件
    MSG_TYPE_IMAGE,             // 图片
    MSG_TYPE_VIDEO,             // 视频
    MSG_TYPE_BUSINESS_CARD,     // 名片
    MSG_TYPE_FORBIDDEN_CORP,
    MSG_LENGTH,                 //长度
    MSG_LINE,                   //行数
    MSG_FREQUENCY,              //发送频率
    MSG_SENDER_NICK_NAME,       //发送者昵称

    // 其他规则属性
    ACTION_INSERT_RULE,             //插入规则
    ACTION_DELETE_RULE,             //删除当前规则
    ACTION_TRIGGER,                 //规则触发动作
    ACTION_RULE_NAME,               //规则名称
    ACTION_CUSTOMER_GROUP_SELECTION,

    // 展示单元
    DISPLAY_HEADER,                 //展示抬头
    DISPLAY_UNFOLD,                 //展示展开
    ;

    /**
     * The id is the ordinal, so inserting or reordering constants changes every later id.
     */
    fun getBlockTypeId(): Int {
        return this.ordinal
    }

    /**
     * The JVM name keeps this property's getter from clashing with getBlockTypeId().
     */
    @get:JvmName("blockTypeIdValue")
    val blockTypeId: Int
        get() = getBlockTypeId()

    companion object {
        // Ids outside the enum throw IllegalArgumentException instead of returning null.
        fun convert(blockTypeId: Int): BlockType {
            return values().firstOrNull { it.getBlockTypeId() == blockTypeId }
                ?: throw IllegalArgumentException("invalid blockTypeId")
        }
    }

}
