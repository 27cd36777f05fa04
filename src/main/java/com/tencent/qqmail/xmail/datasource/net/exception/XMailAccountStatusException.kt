/*
 * Represents account-status errors from a CGI call. Both constructors pass the description through
 * resolveDescription. That method keeps any non-empty text it is given and otherwise looks up a
 * localized tip for the error code. The companion maps seven status codes, from -3 to 4, to their
 * own tip strings; any other code gets the common text. The resource ids for the closed and
 * closing tips are also exposed, so other code can show them directly.
 */
package com.tencent.qqmail.xmail.datasource.net.exception

import com.tencent.wework.common.utils.WwUtil
import unnamed.StringResourceIds

/**
 * 账号状态异常
 */
class XMailAccountStatusException : XMailCgiException {
    /**
     * An empty or null description is replaced by the code's tip, while the message and throwable
     * pass through unchanged.
     */
    constructor(errCode: Int, description: String, message: String?, throwable: Throwable?) :
            super(errCode, resolveDescription(errCode, description), message, throwable)

    /**
     * Uses the message as the description candidate. A non-empty message therefore becomes both
     * description and message. With a null message, code 3 gets the closing tip as its
     * description.
     */
    constructor(errCode: Int, message: String? = null) :
            super(errCode, resolveDescription(errCode, message), message, null)

    companion object {
        const val ERROR_ACCOUNT_CLOSE_BAN = -3 // 账号已冻结

        const val ERROR_ACCOUNT_CLOSE_INVALID_TICKET = -2

        const val ERROR_ACCOUNT_CLOSE_NOT_SAME_UIN = -1

        const val ERROR_ACCOUNT_ABNORMAL = 1 // 账号异常

        const val ERROR_ACCOUNT_CLOSE_CLOSED = 2

        const val ERROR_ACCOUNT_CLOSE_CLOSING = 3 // 账号注销中

        const val ERROR_ACCOUNT_NOT_CLOSING = 4 // 账号未注销

        private val ERROR_COMMON = StringResourceIds.xmail_account_status_error_common
        private val ERROR_ACCOUNT_CLOSE_BAN_TIPS = StringResourceIds.account_close_ban_tips
        private val ERROR_ACCOUNT_INVALID_TICKET_TIPS = StringResourceIds.account_invalid_ticket_tips
        private val ERROR_ACCOUNT_NOT_SAME_UIN_TIPS = StringResourceIds.account_not_same_uin_tips
        private val ERROR_ACCOUNT_NOT_CLOSING_TIPS = StringResourceIds.account_not_closing_tips
        private val ERROR_ACCOUNT_CLOSING_TIPS = StringResourceIds.account_closing_tips
        private val ERROR_ACCOUNT_CLOSED_TIPS = StringResourceIds.account_closed_tips
        private val ERROR_ACCOUNT_ABNORMAL_TIPS = StringResourceIds.account_abnormal_tips

        fun getClosedTipsResId() = ERROR_ACCOUNT_CLOSED_TIPS

        fun getClosingTipsResId() = ERROR_ACCOUNT_CLOSING_TIPS

        // Null and empty both count as absent; whitespace-only text is kept as given.
        fun resolveDescription(errCode: Int, description: String?) =
            if (!description.isNullOrEmpty()) {
                description
            } else getErrorDescription(errCode)

        // Reads strings through the application context, so it works without a caller's Context,
        // including inside constructor calls.
        fun getErrorDescription(errCode: Int): String {
            val messageRes = when (errCode) {
                ERROR_ACCOUNT_CLOSE_NOT_SAME_UIN -> ERROR_ACCOUNT_NOT_SAME_UIN_TIPS
                ERROR_ACCOUNT_CLOSE_CLOSING -> getClosingTipsResId()
                ERROR_ACCOUNT_NOT_CLOSING -> ERROR_ACCOUNT_NOT_CLOSING_TIPS
                ERROR_ACCOUNT_CLOSE_CLOSED -> getClosedTipsResId()
                ERROR_ACCOUNT_CLOSE_BAN -> ERROR_ACCOUNT_CLOSE_BAN_TIPS
                ERROR_ACCOUNT_CLOSE_INVALID_TICKET -> ERROR_ACCOUNT_INVALID_TICKET_TIPS
                ERROR_ACCOUNT_ABNORMAL -> ERROR_ACCOUNT_ABNORMAL_TIPS
                else -> ERROR_COMMON
            }
            return WwUtil.APPLICATION_CONTEXT.getString(messageRes)
        }
    }
}
