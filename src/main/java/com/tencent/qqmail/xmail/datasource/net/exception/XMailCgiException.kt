/*
 * Turns server CGI error responses into exceptions and maps numeric error codes to localized
 * user-facing text. The companion object holds the error codes and the Android string resource ids
 * shown for them. Each constructor passes its description through resolveDescription, which falls
 * back to getErrorDescription when the server gave no text. getLoginErrorType,
 * isUnrecoverableError and isSkeyExpiredError sort login-related codes into groups for callers,
 * using the same constants. Several resource ids are copied from one another, so some codes share
 * a message.
 */
package com.tencent.qqmail.xmail.datasource.net.exception

import com.tencent.moai.template.model.ResponseHead
import com.tencent.wework.common.utils.WwUtil
import unnamed.StringRes8

/**
 * Exception for a failed CGI request. It carries the server error code and a description that is
 * never empty: when the server sends none, the localized text for the code is used.
 */
open class XMailCgiException : XMailException {
    /**
     * Server time from the response head. Only the ResponseHead constructor sets it, so it stays
     * null for exceptions built from a raw code, and toString then prints "null".
     */
    var time: Long? = null
    /**
     * Name of the CGI that failed, taken from the response head. As with time, it is null when the
     * code-based constructor is used.
     */
    var cgiName: String? = null

    /**
     * The description is resolved inside the super call because a secondary constructor cannot run
     * code before delegating. Example: (-20002, "") stores the session-expired text, while
     * (-20002, "busy") keeps "busy". An empty description reads a string resource here, so it
     * needs WwUtil.APPLICATION_CONTEXT to be available.
     */
    constructor(errCode: Int, description: String, message: String? = null, throwable: Throwable? = null): super(errCode, resolveDescription(errCode, description), message, throwable)

    /**
     * Maps the head onto the base fields: ret becomes the error code, msg becomes the description
     * (with the same empty fallback), and stack is passed as the message. No throwable is
     * attached.
     */
    constructor(header: ResponseHead) : super(header.ret, resolveDescription(header.ret, header.msg), header.stack) {
        cgiName = header.cgi
        time = header.time
    }

    /**
     * Joins the class name, code, resolved description, message, CGI name and time into a single
     * line for logs. A subclass shows its own simple name here.
     */
    override fun toString(): String {
        return "${javaClass.simpleName}, errCode: $errCode, description: $description, msg: $message, cgi: $cgiName, time: $time"
    }

    /**
     * The constants and lookups live in the companion object, so callers can classify a code
     * without building an exception. Its initializers run top to bottom on first access.
     */
    companion object {
        // 内部异常
        private val ERROR_CGI_COMMON = -20001

        // 请先登录, session未登录时返回该错误码
        const val ERROR_CGI_SESSION_TIMEOUT = -20002

        // 请求参数不匹配
        const val ERROR_CGI_PARAM_NOT_MATCH = -20007

        // json不匹配
        const val ERROR_CGI_JSON_NOT_MATCH = -20010

        // 不合法的参数
        const val ERROR_CGI_INVALID_PARAM = -20011

        // 认证失败
        const val ERROR_CGI_AUTH_FAIL = -20013

        // 密码超时
        const val ERROR_CGI_PWD_TIMEOUT = -20022

        // 虚拟账号第三方修改密码后，需要重新登录
        const val ERROR_CGI_VID_PWD_TIMEOUT = -20032

        // 虚拟账号第三方密码校验失败
        const val ERROR_CGI_VID_PWD_INVALID = -20033

        // 虚拟账号，获取新密码错误
        const val ERROR_CGI_VID_GET_NEW_PWD_ERROR = -20038

        // QQMail的session异常
        const val ERROR_CODE_QQMAIL_SESSION_EXCEPTION = -20034

        // QQMail的session失效
        val ERROR_CODE_QQMAIL_SESSION_TIMEOUT = -21801

        // QQMail的session失效的描述
        val DESCRIPTION_QQMAIL_SESSION_TIMEOUT: String by lazy { WwUtil.APPLICATION_CONTEXT.getString(StringRes8.MAILPLUGIN_LOGIN_ERROR) }

        // 邮箱地址含预留字段
        const val ERROR_CGI_ALIAS_RESERVED = -5123

        // 已添加该邮箱
        const val ERROR_CGI_EMAIL_ALREADY_ADD = -5122

        // 已添加QQ邮箱
        const val ERROR_CGI_EMAIL_IS_QQMAIL = -5121

        // QQ号码已绑定
        const val ERROR_CGI_QQ_ALREADY_BINDED = -21009

        // 设置票据失效
        const val ERROR_CGI_XMAIL_SETTING_TIVICKET_INVALID = -21105

        // 微信已绑定qq邮箱
        const val ERROR_CGI_WX_ALREADY_BIND_QQ = -5109

        // 微信注册时该邮箱已注册
        const val ERROR_CGI_WX_REGISTER_EMAIL_EXIST = -21102

        // 微信使用的中转文件过大
        const val ERROR_CGI_WX_ATTACH_TO_BIG_ATTACH = -21616

        // 微信附件服务器错误
        const val ERROR_CGI_WX_ATTACH_SERVER_ERROR = -21615

        // 微信中转文件已存在
        const val ERROR_CGI_WX_FTN_FILE_EXIST = -5901

        // 微信中转文件不存在
        const val ERROR_CGI_WX_FTN_FILE_NOT_EXIT = -5902

        // 微信中转文件没有全部处理成功
        const val ERROR_CGI_WX_FTN_FILE_NOT_ALL_SUCCESS = -5903

        // 中转文件数超限
        const val ERROR_CGI_FTN_NUM_LIMIT = -5603

        // 中转空间已用完
        const val ERROR_CGI_FTN_SPACE_LIMIT = -5604

        // 邮件状态不可撤回
        const val ERROR_CGI_MAIL_STATUS_NOT_RECALL = -21907

        // 该帐号未登录
        const val ERROR_CGI_UIN_LOGOUT = -5137

        // 帐号不存在
        const val ERROR_NO_ACCOUNT = -5102
        /**
         * Fallback resource id that getErrorDescription uses for any code that has no branch of
         * its own.
         */
        private val ERROR_CGI_UNKNOW_TIPS = StringRes8.QQ_NETWORK_ERROR_UNKNOWN
        /**
         * Text for the internal-error code -20001, which only getCgiCommonCode exposes outside
         * this class.
         */
        private val ERROR_CGI_COMMON_TIPS = StringRes8.QQ_NETWORK_ERROR_COMMON

        private val ERROR_CGI_SESSION_TIMEOUT_TIPS = StringRes8.QQ_NETWORK_ERROR_SESSION_EXPIRED
        private val ERROR_CGI_PARAM_NOT_MATCH_TIPS = StringRes8.QQ_NETWORK_ERROR_PARAM_INVALID
        private val ERROR_CGI_JSON_NOT_MATCH_TIPS = StringRes8.QQ_NETWORK_ERROR_JSON_INVALID
        private val ERROR_CGI_INVALID_PARAM_TIPS = StringRes8.QQ_NETWORK_ERROR_INVALID_PARAM
        private val ERROR_CGI_AUTH_FAIL_TIPS = StringRes8.QQ_NETWORK_ERROR_AUTH_FAIL
        private val ERROR_CGI_PWD_TIMEOUT_TIPS = StringRes8.QQ_NETWORK_ERROR_PWD_TIMEOUT
        private val ERROR_CGI_VID_PWD_TIMEOUT_TIPS = StringRes8.QQ_NETWORK_ERROR_VID_PWD_TIMEOUT
        private val ERROR_CGI_VID_PWD_INVALID_TIPS = StringRes8.QQ_NETWORK_ERROR_VID_PWD_INVALID
        private val ERROR_CGI_VID_GET_NEW_PWD_ERROR_TIPS = StringRes8.QQ_NETWORK_ERROR_VID_GET_NEW_PWD
        private val ERROR_CGI_QQ_ALREADY_BINDED_TIPS = StringRes8.QQ_NETWORK_ERROR_QQ_ALREADY_BINDED
        private val ERROR_CGI_XMAIL_SETTING_TIVICKET_INVALID_TIPS = StringRes8.QQ_NETWORK_ERROR_XMAIL_SETTING_TIVICKET_INVALID
        private val ERROR_CGI_WX_REGISTER_EMAIL_EXIST_TIPS = StringRes8.QQ_NETWORK_ERROR_WX_REGISTER_EMAIL_EXIST_TIPS
        private val ERROR_CGI_WX_ATTACH_TO_BIG_ATTACH_TIPS = StringRes8.QQ_NETWORK_ERROR_WX_ATTACH_TO_BIG_ATTACH_TIPS
        private val ERROR_CGI_WX_ATTACH_SERVER_ERROR_TIPS = StringRes8.QQ_NETWORK_ERROR_WX_ATTACH_SERVER_ERROR_TIPS
        /**
         * Unlike most tip ids, this one is public, so callers read it directly rather than through
         * a getter.
         */
        val ERROR_NO_ACCOUNT_TIPS = StringRes8.QQ_NETWORK_ERROR_NO_ACCOUNT_TIPS

        //登录态验证失败
        const val ERROR_WX_AUTH_FAIL = -5012
        /**
         * Text for -5012. getErrorDescription reaches it through getWxAuthFailTips, and callers
         * use the same getter.
         */
        private val ERROR_WX_AUTH_FAIL_TIPS = StringRes8.QQ_NETWORK_ERROR_WX_AUTH_FAIL_TIPS

        // skey 超时
        const val ERROR_WT_LOGIN_SKEY_TIME_OUT = -5114
        private val ERROR_WT_LOGIN_SKEY_TIME_OUT_TIPS = StringRes8.QQ_NETWORK_ERROR_WT_LOGIN_SKEY_TIME_OUT_TIPS

        //设备锁
        const val ERROR_WT_LOGIN_DEVICE_LOCK = -5115
        private val ERROR_WT_LOGIN_DEVICE_LOCK_TIPS = StringRes8.QQ_NETWORK_ERROR_DEVICE_LOCK_TIPS

        //skey 解析错误或者过期
        const val ERROR_WT_LOGIN_SKEY_ERROR = -5116
        /**
         * Copies the skey-timeout id, so -5114 and -5116 show the same text. Initializers run in
         * declaration order, so this line must stay below the value it reads.
         */
        private val ERROR_WT_LOGIN_SKEY_ERROR_TIPS = ERROR_WT_LOGIN_SKEY_TIME_OUT_TIPS

        //需要输入二次密码
        const val ERROR_WT_LOGIN_NEED_SECOND_PWD_ERROR = -5117
        private val ERROR_WT_LOGIN_NEED_SECOND_PWD_ERROR_TIPS = StringRes8.QQ_NETWORK_ERROR_NEED_SECOND_PWD_ERROR_TIPS

        //设备锁二次密码验证失败
        const val ERROR_WT_LOGIN_SECOND_PWD_ERROR = -5118
        private val ERROR_WT_LOGIN_SECOND_PWD_ERROR_TIPS = StringRes8.QQ_NETWORK_ERROR_SECOND_PWD_ERROR_TIPS

        //其他错误
        const val ERROR_WT_LOGIN_OTHER_ERROR = -5119
        /**
         * Copies the skey-error id, which is itself the skey-timeout id, so -5119 shows the
         * skey-timeout text too.
         */
        private val ERROR_WT_LOGIN_OTHER_ERROR_TIPS = ERROR_WT_LOGIN_SKEY_ERROR_TIPS

        //A2错误 需要重新登录
        const val ERROR_WT_LOGIN_A2_ERROR = -5125
        /**
         * The last link in the copy chain. -5114, -5116, -5119 and -5125 therefore all resolve to
         * one string, and changing the skey-timeout id changes all four.
         */
        private val ERROR_WT_LOGIN_A2_ERROR_TIPS = ERROR_WT_LOGIN_OTHER_ERROR_TIPS

        //已添加QQ邮箱
        private val ERROR_CGI_EMAIL_IS_QQMAIL_TIPS = StringRes8.QQ_NETWORK_ERROR_EMAIL_IS_QQMAIL_TIPS

        //已添加该邮箱
        private val ERROR_CGI_EMAIL__ALREADY_ADD_TIPS = StringRes8.QQ_NETWORK_ERROR_EMAIL_ALREADY_ADD_TIPS

        //地址含预留字段
        private val ERROR_CGI_ALIAS_RESERVED_TIPS = StringRes8.QQ_NETWORK_ERROR_ALIAS_RESERVED_TIPS

        //帐号被冻结
        const val ERROR_WT_LOGIN_UIN_FROZEN = -5130
        private val ERROR_WT_LOGIN_UIN_FROZEN_TIPS = StringRes8.QQ_NETWORK_ERROR_UIN_FROZEN_TIPS

        //帐号黑名单
        const val ERROR_WT_LOGIN_UIN_BLACK = -5131
        private val ERROR_WT_LOGIN_UIN_BLACK_TIPS = StringRes8.QQ_NETWORK_ERROR_UIN_BLACK_TIPS

        //帐号临时锁定
        const val ERROR_WT_LOGIN_UIN_TMP_LOCK = -5132
        private val ERROR_WT_LOGIN_UIN_TMP_LOCK_TIPS = StringRes8.QQ_NETWORK_ERROR_UIN_TMP_LOCK_TIPS

        //帐号停用
        const val ERROR_WT_LOGIN_UIN_STOP = -5133
        private val ERROR_WT_LOGIN_UIN_STOP_TIPS = StringRes8.QQ_NETWORK_ERROR_UIN_STOP_TIPS

        //帐号加锁
        const val ERROR_WT_LOGIN_UIN_LOCK = -5134
        private val ERROR_WT_LOGIN_UIN_LOCK_TIPS = StringRes8.QQ_NETWORK_ERROR_UIN_LOCK_TIPS


        // 微信已绑定qq邮箱
        private val ERROR_CGI_WX_ALREADY_BIND_QQ_TIPS = StringRes8.QQ_NETWORK_ERROR_WX_ALREADY_BIND_QQ

        // 该帐号未登录不能进行该操作
        private val ERROR_CGI_UIN_LOGOUT_TIPS = StringRes8.QQ_NETWORK_ERROR_UIN_LOGOUT_TIPS

        // 微信中转文件已存在
        private val ERROR_CGI_WX_FTN_FILE_EXIST_TIPS = StringRes8.QQ_NETWORK_ERROR_WX_FTN_FILE_EXIST_TIPS

        // 微信中转文件不存在
        private val EERROR_CGI_WX_FTN_FILE_NOT_EXIT_TIPS = StringRes8.QQ_NETWORK_ERROR_WX_FTN_FILE_NOT_EXIT_TIPS

        // 微信中转文件没有全部处理成功
        private val ERROR_CGI_WX_FTN_FILE_NOT_ALL_SUCCESS_TIPS = StringRes8.QQ_NETWORK_ERROR_WX_FTN_FILE_NOT_ALL_SUCCESS_TIPS

        // 中转文件数超限
        private val ERROR_CGI_FTN_NUM_LIMIT_TIPS = StringRes8.QQ_NETWORK_ERROR_FTN_NUM_LIMIT_TIPS

        // 中转空间已用完
        private val ERROR_CGI_FTN_SPACE_LIMIT_TIPS = StringRes8.QQ_NETWORK_ERROR_FTN_SPACE_LIMIT_TIPS

        // 邮件状态不可撤回
        private val ERROR_CGI_MAIL_STATUS_NOT_RECALL_TIPS = StringRes8.QQ_NETWORK_ERROR_MAIL_STATUS_NOT_RECALL_TIPS

        // 业务被封
        public const val ERROR_ACCOUNT_CLOSE_BAN = -21018
        /**
         * Text for -21018. It is listed under the account-closing group in getErrorDescription.
         */
        private val ERROR_ACCOUNT_CLOSE_BAN_TIPS = StringRes8.QQ_NETWORK_ERROR_ACCOUNT_CLOSE_BAN_TIPS

        // openid正在注销中
        public const val ERROR_ACCOUNT_CLOSE_CLOSING = -21017
        private val ERROR_ACCOUNT_CLOSE_CLOSING_TIPS = StringRes8.QQ_NETWORK_ERROR_ACCOUNT_CLOSE_CLOSING_TIPS

        //请求ut和openid不是同一个uin的
        public const val ERROR_ACCOUNT_CLOSE_NOT_SAME_UIN = -21014
        private val ERROR_ACCOUNT_CLOSE_NOT_SAME_UIN_TIPS = StringRes8.QQ_NETWORK_ERROR_ACCOUNT_CLOSE_NOT_SAME_UIN_TIPS

        // 该业务的openid失效
        public const val ERROR_ACCOUNT_CLOSE_INVALID = -21015
        /**
         * Reads a field declared below it. This is harmless because the read happens at call time,
         * after the companion object has finished initializing.
         */
        fun getAccountCloseInvalidTips(): Int {
            return ERROR_ACCOUNT_CLOSE_INVALID_TIPS
        }

        /**
         * The field that getAccountCloseInvalidTips returns. getErrorDescription uses it for
         * -21015.
         */
        private val ERROR_ACCOUNT_CLOSE_INVALID_TIPS = StringRes8.QQ_NETWORK_ERROR_ACCOUNT_CLOSE_INVALID_TIPS

        // 微信code无效
        public const val ERROR_ACCOUNT_CLOSE_WX_CODE_ERROR = -21004
        private val ERROR_ACCOUNT_CLOSE_WX_CODE_ERROR_TIPS = StringRes8.QQ_NETWORK_ERROR_ACCOUNT_CLOSE_WX_CODE_ERROR_TIPS


        // ticket 失效
        public const val ERROR_ACCOUNT_CLOSE_INVALID_TICKET = -21016
        private val ERROR_ACCOUNT_CLOSE_INVALID_TICKET_TIPS = StringRes8.QQ_NETWORK_ERROR_ACCOUNT_CLOSE_INVALID_TICKET_TIPS

        //邮件不存在
        public const val ERROR_NO_EXIT_MAIL = -20053
        /**
         * Text for -20053. getErrorDescription maps it in the final branch before the fallback.
         */
        private val ERROR_NO_EXIT_MAIL_TIPS = StringRes8.QQ_NETWORK_ERROR_NO_EXIT_MAIL

        //----------------------------------------登录异常--------------------------------------------------

        fun resolveDescription(errCode: Int, description: String?): String =
                if (description.isNullOrEmpty())
                    /**
                     * The fallback is used for both null and empty strings. Any non-empty server
                     * text, even a single space, is kept as it is.
                     */
                    getErrorDescription(errCode)
                else
                    description

        /**
         * 需要输入二次密码的提示
         */
        fun getWtLoginNeedSecondPwdErrorTips(): Int {
            // Returned for -5117. getLoginErrorType gives this code its own type, even though
            // isUnrecoverableError also lists it.
            return ERROR_WT_LOGIN_NEED_SECOND_PWD_ERROR_TIPS
        }

        /**
         * A2错误的提示
         */
        fun getWtLoginA2ErrorTips(): Int {
            // Returns the shared skey-timeout id through the copy chain, not a text specific to
            // the A2 error.
            return ERROR_WT_LOGIN_A2_ERROR_TIPS
        }

        /**
         * skey 错误的提示
         */
        fun getWtLoginSkeyErrorTips(): Int {
            return ERROR_WT_LOGIN_SKEY_ERROR_TIPS
        }

        /**
         * skey 超时的提示
         */
        fun getWtLoginSkeyTimeOutTips(): Int {
            return ERROR_WT_LOGIN_SKEY_TIME_OUT_TIPS
        }

        /**
         * 其他登录错误的提示
         */
        fun getWtLoginOtherErrorTips(): Int {
            return ERROR_WT_LOGIN_OTHER_ERROR_TIPS
        }

        /**
         * 二次密码验证失败的提示
         */
        fun getWtLoginSecondPwdErrorTips(): Int {
            return ERROR_WT_LOGIN_SECOND_PWD_ERROR_TIPS
        }

        /**
         * 设备锁的提示
         */
        fun getWtLoginDeviceLockTips(): Int {
            return ERROR_WT_LOGIN_DEVICE_LOCK_TIPS
        }

        /**
         * 帐号冻结
         */
        fun getWtLoginUinFrozenTips(): Int {
            return ERROR_WT_LOGIN_UIN_FROZEN_TIPS
        }

        /**
         * 帐号被列入黑名单
         */
        fun getWtLoginUinBlackTips(): Int {
            return ERROR_WT_LOGIN_UIN_BLACK_TIPS
        }

        /**
         * 帐号被临时锁定
         */
        fun getWtLoginUinTmpLockTips(): Int {
            return ERROR_WT_LOGIN_UIN_TMP_LOCK_TIPS
        }

        /**
         * 帐号停用
         */
        fun getWtLoginUinStopTips(): Int {
            return ERROR_WT_LOGIN_UIN_STOP_TIPS
        }

        /**
         * 帐号加锁
         */
        fun getWtLoginUinLockTips(): Int {
            return ERROR_WT_LOGIN_UIN_LOCK_TIPS
        }

        /**
         * 微信鉴权失败的提示
         */
        fun getWxAuthFailTips(): Int {
            return ERROR_WX_AUTH_FAIL_TIPS
        }

        /**
         * 通用 cgi 错误码
         */
        fun getCgiCommonCode(): Int {
            // The only way to read the private -20001 code from outside. getErrorDescription also
            // uses it as its first branch.
            return ERROR_CGI_COMMON
        }

        /**
         * 根据错误码获得登录错误类型
         */
        @JvmStatic
        fun getLoginErrorType(errCode: Int): Int {
            // The order of the branches matters. -5117 and -5118 also satisfy
            // isUnrecoverableError, so they must be checked first to get 4 and 6 instead of -63.
            // Examples: -5117 gives 4, -5116 gives -64, -5134 gives -63, and -5114 gives 10000
            // because the skey timeout is not in any branch.
            return when {
                errCode == ERROR_WT_LOGIN_NEED_SECOND_PWD_ERROR -> 4
                errCode == ERROR_WT_LOGIN_SECOND_PWD_ERROR -> 6
                errCode == ERROR_WT_LOGIN_SKEY_ERROR -> -64
                // Covers the twelve codes in isUnrecoverableError, apart from the two
                // second-password codes already caught above.
                isUnrecoverableError(errCode) -> -63
                else -> 10000
            }
        }

        /**
         * 根据错误码获得错误描述
         */
        fun getErrorDescription(errCode: Int): String {
            // Every branch yields a string resource id, and one getString call turns it into text.
            // An unmatched code still returns readable text through the unknown-error fallback,
            // never null.
            return WwUtil.APPLICATION_CONTEXT.getString(
                    when (errCode) {
                        // This subject is a function call, not a constant, so it is compared at
                        // runtime. It matches -20001.
                        getCgiCommonCode() -> ERROR_CGI_COMMON_TIPS                 // 内部异常
                        ERROR_CGI_SESSION_TIMEOUT -> ERROR_CGI_SESSION_TIMEOUT_TIPS // 请先登录
                        ERROR_CGI_PARAM_NOT_MATCH -> ERROR_CGI_PARAM_NOT_MATCH_TIPS // 参数不匹配
                        ERROR_CGI_JSON_NOT_MATCH -> ERROR_CGI_JSON_NOT_MATCH_TIPS // json不匹配
                        ERROR_CGI_INVALID_PARAM -> ERROR_CGI_INVALID_PARAM_TIPS  // 错误的参数
                        ERROR_CGI_AUTH_FAIL -> ERROR_CGI_AUTH_FAIL_TIPS // 认证失败
                        ERROR_CGI_PWD_TIMEOUT -> ERROR_CGI_PWD_TIMEOUT_TIPS // 密码超时
                        ERROR_CGI_VID_PWD_TIMEOUT -> ERROR_CGI_VID_PWD_TIMEOUT_TIPS // 虚拟账号第三方修改密码后，需要重新登录
                        ERROR_CGI_VID_PWD_INVALID -> ERROR_CGI_VID_PWD_INVALID_TIPS // 虚拟账号第三方密码校验失败
                        ERROR_CGI_VID_GET_NEW_PWD_ERROR -> ERROR_CGI_VID_GET_NEW_PWD_ERROR_TIPS // 虚拟账号，获取新密码错误
                        // The login codes go through the same public getters that callers use, so
                        // the text shown here always matches the text those callers show.
                        ERROR_WX_AUTH_FAIL -> getWxAuthFailTips() // 鉴权无效

                        // 登录相关错误码
                        ERROR_WT_LOGIN_SKEY_TIME_OUT -> getWtLoginSkeyTimeOutTips()//skey 超时

                        // The -5115 device-lock code has its own text, and isUnrecoverableError
                        // also treats it as unrecoverable.
                        ERROR_WT_LOGIN_DEVICE_LOCK -> getWtLoginDeviceLockTips()//设备锁

                        // Resolves to the skey-timeout text because of the alias chain in the
                        // field initializers.
                        ERROR_WT_LOGIN_SKEY_ERROR -> getWtLoginSkeyErrorTips()//skey 解析错误或者过期

                        // Returns the same string as the skey codes, through the alias chain.
                        ERROR_WT_LOGIN_A2_ERROR -> getWtLoginA2ErrorTips()//A2错误 需要重新登录

                        // Needing a second password and failing it (-5117 and -5118) have separate
                        // texts and separate login types.
                        ERROR_WT_LOGIN_NEED_SECOND_PWD_ERROR -> getWtLoginNeedSecondPwdErrorTips()//需要输入二次密码

                        ERROR_WT_LOGIN_SECOND_PWD_ERROR -> getWtLoginSecondPwdErrorTips()//设备锁二次密码验证失败
                        // -5119 also shows the skey-timeout text, yet isUnrecoverableError counts
                        // it as unrecoverable, while the two skey codes are not.
                        ERROR_WT_LOGIN_OTHER_ERROR -> getWtLoginOtherErrorTips()//其他错误

                        // The five account-state codes from -5130 to -5134 each have their own
                        // text, and all five are unrecoverable.
                        ERROR_WT_LOGIN_UIN_FROZEN -> getWtLoginUinFrozenTips()//帐号被冻结
                        ERROR_WT_LOGIN_UIN_BLACK -> getWtLoginUinBlackTips()//帐号黑名单
                        ERROR_WT_LOGIN_UIN_TMP_LOCK -> getWtLoginUinTmpLockTips()//帐号临时锁定
                        ERROR_WT_LOGIN_UIN_STOP -> getWtLoginUinStopTips()//帐号停用
                        ERROR_WT_LOGIN_UIN_LOCK -> getWtLoginUinLockTips()//帐号加锁

                        // 微信相关错误码
                        ERROR_CGI_WX_ALREADY_BIND_QQ -> ERROR_CGI_WX_ALREADY_BIND_QQ_TIPS //微信已绑定qq邮箱
                        // These WeChat and transfer-file codes read private fields directly, since
                        // no getters exist for them.
                        ERROR_CGI_WX_REGISTER_EMAIL_EXIST -> ERROR_CGI_WX_REGISTER_EMAIL_EXIST_TIPS//微信注册绑定：该邮箱已注册
                        ERROR_CGI_WX_ATTACH_SERVER_ERROR -> ERROR_CGI_WX_ATTACH_SERVER_ERROR_TIPS//微信附件服务器错误
                        ERROR_CGI_WX_ATTACH_TO_BIG_ATTACH -> ERROR_CGI_WX_ATTACH_TO_BIG_ATTACH_TIPS//微信使用的中转文件过大
                        ERROR_CGI_WX_FTN_FILE_EXIST -> ERROR_CGI_WX_FTN_FILE_EXIST_TIPS//中转文件已存在
                        // The tip field's name starts with a doubled E. It has to be referenced
                        // with that exact spelling.
                        ERROR_CGI_WX_FTN_FILE_NOT_EXIT -> EERROR_CGI_WX_FTN_FILE_NOT_EXIT_TIPS//中转文件不存在
                        ERROR_CGI_WX_FTN_FILE_NOT_ALL_SUCCESS -> ERROR_CGI_WX_FTN_FILE_NOT_ALL_SUCCESS_TIPS//中转文件没有全部处理成功
                        ERROR_CGI_FTN_NUM_LIMIT -> ERROR_CGI_FTN_NUM_LIMIT_TIPS//中转文件数超限
                        ERROR_CGI_FTN_SPACE_LIMIT -> ERROR_CGI_FTN_SPACE_LIMIT_TIPS//中转空间已用完

                        // 其它错误码
                        ERROR_CGI_ALIAS_RESERVED -> ERROR_CGI_ALIAS_RESERVED_TIPS //地址含预留字段
                        // No trailing comment, but the same pattern: code -21907 maps to its own
                        // tip id.
                        ERROR_CGI_MAIL_STATUS_NOT_RECALL -> ERROR_CGI_MAIL_STATUS_NOT_RECALL_TIPS
                        ERROR_CGI_UIN_LOGOUT -> ERROR_CGI_UIN_LOGOUT_TIPS // 该帐号未登录不能进行该操作

                        // 帐号注销相关的提示
                        ERROR_ACCOUNT_CLOSE_INVALID_TICKET -> ERROR_ACCOUNT_CLOSE_INVALID_TICKET_TIPS //ticket 失效
                        // The account-closing codes -21014 to -21018 and -21004 each get their own
                        // text. Only -21015 goes through a getter.
                        ERROR_ACCOUNT_CLOSE_BAN -> ERROR_ACCOUNT_CLOSE_BAN_TIPS //该业务被封禁
                        ERROR_ACCOUNT_CLOSE_NOT_SAME_UIN -> ERROR_ACCOUNT_CLOSE_NOT_SAME_UIN_TIPS //请求ut和openid不是同一个uin的
                        ERROR_ACCOUNT_CLOSE_CLOSING -> ERROR_ACCOUNT_CLOSE_CLOSING_TIPS //openid正在注销中
                        ERROR_ACCOUNT_CLOSE_INVALID -> getAccountCloseInvalidTips() //openid失效
                        ERROR_ACCOUNT_CLOSE_WX_CODE_ERROR -> ERROR_ACCOUNT_CLOSE_WX_CODE_ERROR_TIPS //微信code无效
                        // Last explicit branch. Anything not listed above falls to the
                        // unknown-error id in the else branch.
                        ERROR_NO_EXIT_MAIL -> ERROR_NO_EXIT_MAIL_TIPS

                        else -> ERROR_CGI_UNKNOW_TIPS
                    })
        }

        /**
         * 不可恢复的登录错误
         */
        fun isUnrecoverableError(errCode: Int): Boolean {
            // Exactly twelve codes count as unrecoverable. The two skey codes are left out and are
            // reported by isSkeyExpiredError instead, so no code belongs to both groups. -20001
            // and all other codes return false.
            return errCode == ERROR_WX_AUTH_FAIL ||
                    errCode == ERROR_WT_LOGIN_DEVICE_LOCK ||
                    errCode == ERROR_WT_LOGIN_A2_ERROR ||
                    errCode == ERROR_WT_LOGIN_UIN_FROZEN ||
                    errCode == ERROR_WT_LOGIN_UIN_BLACK ||
                    errCode == ERROR_WT_LOGIN_UIN_TMP_LOCK ||
                    errCode == ERROR_WT_LOGIN_UIN_STOP ||
                    errCode == ERROR_WT_LOGIN_UIN_LOCK ||
                    errCode == ERROR_WT_LOGIN_NEED_SECOND_PWD_ERROR ||
                    errCode == ERROR_WT_LOGIN_SECOND_PWD_ERROR ||
                    errCode == ERROR_WT_LOGIN_OTHER_ERROR ||
                    errCode == ERROR_CGI_UIN_LOGOUT
        }

        /**
         * True only for -5116 and -5114. Neither code is in isUnrecoverableError, and
         * getLoginErrorType gives them different types: -64 for -5116 and 10000 for -5114.
         */
        fun isSkeyExpiredError(errCode: Int): Boolean {
            // Both codes show the same text, through the alias chain in the tip fields.
            return errCode == ERROR_WT_LOGIN_SKEY_ERROR || errCode == ERROR_WT_LOGIN_SKEY_TIME_OUT
        }
    }
}
