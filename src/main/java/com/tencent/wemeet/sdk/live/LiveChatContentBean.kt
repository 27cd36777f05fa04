/*
 * Holds one piece of a chat message as a type code and its text.
 */
package com.tencent.wemeet.sdk.live

class LiveChatContentBean {
    var contentType: Long = -1
    var content: String = ""
}
