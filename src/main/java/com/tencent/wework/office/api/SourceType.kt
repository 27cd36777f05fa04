/*
 * Lists the places a Tencent Docs action can come from and maps each one to the strings used in
 * reports.
 */
package com.tencent.wework.office.api

enum class SourceType {
    Default,  // 默认
    GroupChat,  // 会话流
    CourseGroupChat, // 腾课
    WorkBench, // 工作台
    DocTab, // 在线文档
    WeDrive, // 微盘
    JsApi, // jsapi
    Wiki; // wiki

    /**
     * Default, CourseGroupChat and JsApi report an empty string; the web variant differs only for
     * GroupChat.
     */
    val reportValue: String
        get() {
            return when (this) {
                DocTab -> "doc"
                GroupChat -> "group"
                WorkBench -> "workplace"
                WeDrive -> "drive"
                Wiki -> "wiki"
                else -> ""
            }
        }

    val reportValueForWeb: String
        get() {
            return when (this) {
                DocTab -> "doc"
                GroupChat -> "wxwork_conv"
                WorkBench -> "workplace"
                WeDrive -> "drive"
                Wiki -> "wiki"
                else -> ""
            }
        }

    companion object {
        /**
         * Looks up by ordinal, so reordering the entries changes what stored numbers decode to.
         * For example, 3 gives WorkBench, while 8 or -1 is out of range and falls back to Default.
         */
        fun fromIndex(value: Int): SourceType {
            return values().getOrNull(value) ?: Default
        }
    }
}
