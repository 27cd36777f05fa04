/*
 * Builds an XMailException for an AMS error code. Its description is a localized string chosen by
 * the code, and its message comes from the wrapped cause, if there is one. Codes 1, 3 and -20003
 * get their own text; any other code, including 2, gets the common text.
 */
package com.tencent.qqmail.xmail.datasource.net.exception

import com.tencent.wework.common.utils.WwUtil
import unnamed.StringResourceIds

class XMailAMSException(
    code: Int, exception: Throwable? = null
) : XMailException(code, getErrorMessage(code), exception?.message, exception) {

    companion object {

        const val ERROR_NO_NEED_TO_LOAD_CODE = 1

        const val ERROR_COMMON_CODE = 2

        const val ERROR_NOT_FOUND_CODE = 3

        /**
         * Private, so outside code cannot name it, but getErrorMessage still maps it to its own
         * text.
         */
        private const val ERROR_FREQ_LIMIT_CODE = -20003

        private val ERROR_NO_NEED_TO_LOAD = StringResourceIds.xmail_ams_error_no_need_to_load

        private val ERROR_COMMON = StringResourceIds.xmail_ams_error_common

        private val ERROR_NOT_FOUND = StringResourceIds.xmail_ams_error_not_found

        private val ERROR_FREQ_LIMIT = StringResourceIds.xmail_ams_error_freq_limit

        /**
         * Lives in the companion because it must run inside the superclass call, before the
         * instance exists. For example, code 3 resolves to the not-found string.
         */
        private fun getErrorMessage(errCode: Int): String {
            val messageRes = when (errCode) {
                ERROR_FREQ_LIMIT_CODE -> ERROR_FREQ_LIMIT
                ERROR_NO_NEED_TO_LOAD_CODE -> ERROR_NO_NEED_TO_LOAD
                ERROR_NOT_FOUND_CODE -> ERROR_NOT_FOUND
                else -> ERROR_COMMON
            }
            return WwUtil.APPLICATION_CONTEXT.getString(messageRes)
        }
    }
}
