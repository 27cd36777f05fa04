/*
 * Pairs message kinds with fixed numeric ids; fromTypeId maps any unknown id to WEB_URL.
 */
package com.tencent.wework.customerservice.spam.data

enum class MessageType(val typeId: Int) {

    WEB_URL(1),
    MINI_PROGRAM(2),
    FILE(3),
    VIDEO(4),
    BUSINESS_CARD(5),
    IMAGE(6),

    ;

    companion object {
        fun fromTypeId(id: Int): MessageType {
            return values().find { it.typeId == id } ?: WEB_URL
        }
    }
}
