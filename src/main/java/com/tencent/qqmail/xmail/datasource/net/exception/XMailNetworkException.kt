/*
 * Defines network error codes -1 to -3 with their string resource ids, returned by getters. The
 * class passes all four arguments straight to XMailException and overrides toString.
 */
package com.tencent.qqmail.xmail.datasource.net.exception

import unnamed.StringResourceIds

class XMailNetworkException(
    errCode: Int, description: String, msg: String?, throwable: Throwable?
) : XMailException(
    errCode, description, msg, throwable
) {
    /**
     * These codes share values with the login codes, such as -1, so errCode alone does not tell
     * which exception type raised it.
     */
    companion object {
        /* 网络错误 */
        const val ERROR_NO_NETWORK = -1
        const val ERROR_HTTP_CODE = -2
        const val ERROR_HTTP_BODY = -3

        private val ERROR_NO_NETWORK_TIPS = StringResourceIds.eml_no_network
        private val ERROR_HTTP_CODE_TIPS = StringResourceIds.eml_http_code
        private val ERROR_HTTP_BODY_TIPS = StringResourceIds.eml_http_body

        /**
         * The getters return resource ids, not text. Callers resolve them through a context, as
         * NetworkErrorCheck does.
         */
        fun getHttpBodyTips() = ERROR_HTTP_BODY_TIPS

        fun getHttpCodeTips() = ERROR_HTTP_CODE_TIPS

        fun getNoNetworkTips() = ERROR_NO_NETWORK_TIPS
    }

    override fun toString(): String {
        // The output starts with the literal "XMailException", not the actual class name, followed
        // by errCode, description and the inherited message.
        return "XMailException" + " errCode: " + errCode + ", description: " + description + ", msg: " + message
    }
}
