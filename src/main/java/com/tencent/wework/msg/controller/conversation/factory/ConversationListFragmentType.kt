package com.tencent.wework.msg.controller.conversation.factory

/**
 * Each entry carries its own int code, so reordering entries does not change value.
 */
enum class ConversationListFragmentType(val value: Int) {
    CONVERSATION_LIST(1), //消息
    APP_REMIND(2), //应用提醒
    COLLECTION(3), //收藏消息
    EXTERNAL_CUSTOMER_SERVICE(4), // 我的客服
    INNER_CUSTOMER_SERVICE(5), // 客服中心
    INNER_CUSTOMER_SERVICE_ADMIN(6), //客服管理
    VIRTUAL_CUSTOMER_SERVICE_ADMIN(7) // 服务号管理
}
