/*
 * Gson request body for checking login type, carrying receive and send host info, credentials and
 * flags. @Keep preserves property names, so JSON keys match them, except isProtocolEditPage.
 */
package com.tencent.qqmail.account.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AgentCheckLoginTypeReq(
    /*
    * 收件相关信息
    * */
    var recv_info: HostInfo?,
    /*
    * 发件相关信息
    * */
    var send_info: HostInfo?,

    /*
    *用户名邮箱
    * */
    var username: String?,

    /*
    *用户填入密码
    * */
    var pwd: String?,

    /*
    * 是否来自黑名单，默认 0
    * */
    var from_blacklist: Int = 0,

    /**
     * 是否从协议编辑主页面进入，序列化为 from_user
     * */
    @SerializedName("from_user")
    var isProtocolEditPage: Int = 0,

    /*
    * 请求类型，见 REQ_TYPE_TRANSFER_ACCOUNT
    * */
    var req_type: Int = 0
) : VidBaseReq() {
    /**
     * Value for req_type. It defaults to 0 when not set.
     */
    companion object {
        const val REQ_TYPE_TRANSFER_ACCOUNT = 1
    }
    /**
     * Prints only the password length, never its text, and leaves out req_type.
     */
    override fun toString(): String {
        return "AgentCheckLoginTypeReq(recv_info=$recv_info, send_info=$send_info, username=$username, pwd=${pwd?.length}, from_blacklist=$from_blacklist, isProtocolEditPage=$isProtocolEditPage)"
    }
}
