/*
 * Defines the login error codes -1 to -14 and maps each one to a localized string resource. It
 * builds exceptions whose descriptive text comes from that code. Both constructors go through
 * resolveMessage, which keeps caller-supplied text when it is non-empty and otherwise calls
 * getErrorTips. getErrorTips picks a resource id with a when and reads it through
 * WwUtil.appContext, so building an instance with no text needs that context ready.
 * isRetryableError marks two of the codes as retryable.
 */
package com.tencent.qqmail.xmail.datasource.net.exception

import com.tencent.wework.common.utils.WwUtil
import unnamed.StringResourceIds

class XMailLoginException : XMailCgiException {
    companion object {
        /**
         * Each code is negative and distinct, and getErrorTips has one branch per code. A new code
         * needs both a constant here and a branch there, or it gets the generic tip.
         */
        const val ERROR_LOGIN_PWD = -1
        const val ERROR_LOGIN_SESSION = -2
        const val ERROR_LOGIN_TOKEN = -3
        const val ERROR_NO_UIN = -4
        const val ERROR_NO_ACCOUNT = -5
        const val ERROR_LOGIN_WX_AUTH_FAIL: Int = -6

        /**
         * 微信授权窗口关闭
         */
        const val ERROR_LOGIN_WX_AUTH_CANCEL: Int = -7

        /**
         * 用户校验不匹配
         */
        const val ERROR_CORRESPOND_ACCOUNT: Int = -8

        /**
         * 首次注册账号错误
         */
        const val ERROR_REGISTER_FIRST_ACCOUNT_ERROR: Int = -9

        /**
         * 首次刷新 vid 密码时账号错误
         */
        const val ERROR_REFRESH_VID_PWD_FIRST_ACCOUNT_ERROR: Int = -10

        /**
         * 刷新 QQ 密码错误
         */
        const val ERROR_REFRESH_QQ_PWD_ERROR: Int = -11

        /**
         * 登录次数超过限制
         */
        const val ERROR_LOGIN_CNT_LIMIT: Int = -12

        /**
         * 刷票次数过多
         */
        const val ERROR_REFRESH_TOKEN_CNT_LIMIT: Int = -13

        /**
         * 远程登录错误
         */
        const val ERROR_REMOTE_LOGIN_ERROR: Int = -14

        /**
         * These hold resource ids, not text. The string is looked up only when getErrorTips runs,
         * so it follows the locale at that moment. ERROR_LOGIN_COMMON is the fallback for
         * unmatched codes.
         */
        private val ERROR_LOGIN_COMMON = StringResourceIds.eml_login_error
        private val ERROR_LOGIN_PWD_TIPS = StringResourceIds.eml_login_pwd_error
        private val ERROR_LOGIN_SESSION_TIPS = StringResourceIds.eml_login_session_error
        private val ERROR_LOGIN_TOKEN_TIPS = StringResourceIds.eml_login_token_error
        private val ERROR_NO_UIN_TIPS = StringResourceIds.eml_no_uin_error
        private val ERROR_NO_ACCOUNT_TIPS = StringResourceIds.eml_no_account_error
        private val ERROR_LOGIN_WX_AUTH_FAIL_TIPS = StringResourceIds.eml_login_wx_auth_fail
        private val ERROR_LOGIN_WX_AUTH_CANCEL_TIPS = StringResourceIds.eml_login_wx_auth_cancel
        private val ERROR_CORRESPOND_ACCOUNT_TIPS = StringResourceIds.eml_correspond_account
        private val ERROR_REGISTER_FIRST_ACCOUNT_ERROR_TIPS = StringResourceIds.eml_register_first_account_error
        private val ERROR_REFRESH_VID_PWD_FIRST_ACCOUNT_ERROR_TIPS = StringResourceIds.eml_refresh_vid_pwd_first_account_error
        private val ERROR_REFRESH_QQ_PWD_ERROR_TIPS = StringResourceIds.eml_refresh_qq_pwd_error
        private val ERROR_LOGIN_CNT_LIMIT_TIPS = StringResourceIds.eml_login_cnt_limit
        private val ERROR_REFRESH_TOKEN_CNT_LIMIT_TIPS = StringResourceIds.eml_refresh_token_cnt_limit
        private val ERROR_REMOTE_LOGIN_ERROR_TIPS = StringResourceIds.eml_remote_login_error
        /**
         * Non-empty text wins over the code. For example, (-1, "bad") returns "bad", while (-1,
         * "") and (-1, null) both return the tip for ERROR_LOGIN_PWD.
         */
        fun resolveMessage(
            errCode: Int,
            message: String? = null,
        ): String {
            if (message.isNullOrEmpty()) {
                return getErrorTips(errCode)
            }

            return message
        }

        /**
         * Reads WwUtil.appContext at call time to resolve the string. Codes without a
         * branch, including any positive code, get the generic login tip.
         */
        fun getErrorTips(errCode: Int): String {
            // Each branch compares errCode for equality with one constant. For example, -12
            // selects ERROR_LOGIN_CNT_LIMIT_TIPS, while -15 or 0 falls to ERROR_LOGIN_COMMON.
            val resId = when (errCode) {
                ERROR_LOGIN_PWD -> ERROR_LOGIN_PWD_TIPS
                ERROR_LOGIN_SESSION -> ERROR_LOGIN_SESSION_TIPS
                ERROR_LOGIN_TOKEN -> ERROR_LOGIN_TOKEN_TIPS
                ERROR_NO_UIN -> ERROR_NO_UIN_TIPS
                ERROR_NO_ACCOUNT -> ERROR_NO_ACCOUNT_TIPS
                ERROR_LOGIN_WX_AUTH_FAIL -> ERROR_LOGIN_WX_AUTH_FAIL_TIPS
                ERROR_LOGIN_WX_AUTH_CANCEL -> ERROR_LOGIN_WX_AUTH_CANCEL_TIPS
                ERROR_CORRESPOND_ACCOUNT -> ERROR_CORRESPOND_ACCOUNT_TIPS
                ERROR_REGISTER_FIRST_ACCOUNT_ERROR -> ERROR_REGISTER_FIRST_ACCOUNT_ERROR_TIPS
                ERROR_REFRESH_VID_PWD_FIRST_ACCOUNT_ERROR -> ERROR_REFRESH_VID_PWD_FIRST_ACCOUNT_ERROR_TIPS
                ERROR_REFRESH_QQ_PWD_ERROR -> ERROR_REFRESH_QQ_PWD_ERROR_TIPS
                ERROR_LOGIN_CNT_LIMIT -> ERROR_LOGIN_CNT_LIMIT_TIPS
                ERROR_REFRESH_TOKEN_CNT_LIMIT -> ERROR_REFRESH_TOKEN_CNT_LIMIT_TIPS
                ERROR_REMOTE_LOGIN_ERROR -> ERROR_REMOTE_LOGIN_ERROR_TIPS
                else -> ERROR_LOGIN_COMMON
            }

            return WwUtil.appContext.getString(resId)
        }

        /**
         * 是否可重试错误
         */
        fun isRetryableError(errCode: Int): Boolean {
            // Only -11 and -6 count as retryable. For example, -7 (the WeChat window was closed)
            // and -12 (the login limit was hit) return false.
            return errCode == ERROR_REFRESH_QQ_PWD_ERROR || errCode == ERROR_LOGIN_WX_AUTH_FAIL
        }
    }

    /**
     * Only description goes through resolveMessage, so an empty description becomes the code's
     * tip. message and throwable are passed to the superclass unchanged.
     */
    constructor(errCode: Int, description: String, message: String?, throwable: Throwable?) : super(
        errCode, resolveMessage(errCode, description), message, throwable
    )

    /**
     * resolveMessage gets no text here, so the second superclass argument is always the tip for
     * errCode. The optional message is passed separately and has no cause. For example, (-12)
     * yields the login-count-limit tip with a null message.
     */
    constructor(errCode: Int, message: String? = null) : super(
        errCode, resolveMessage(errCode), message, null
    )
}
