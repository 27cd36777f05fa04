/*
 * Carries the result of a login type check: receive and server types, an auth type, the
 * authorization page and callback URLs, server entries, and username hints with input box text.
 * Gson's SerializedName maps keys such as auth_url onto camelCase properties.
 */
package com.tencent.qqmail.account.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AgentLoginTypeCheckBodyData(var recv_type: Int = 0,

                                       var server_type: String? = "",

                                       @SerializedName("type") var authType: Int = 0,// 0-无 1-代理 2-直连

                                       @SerializedName("auth_url") var authUrl: String? = "",//授权页 URL

                                       @SerializedName("redirect_url") var redirectUrl: String? = "",//回调地址

                                       @SerializedName("server_info") var serverInfoList: List<ServerInfo>? = null,
                                       @SerializedName("real_username_hint") var usernameHintList: ArrayList<String>? = null,
                                       @SerializedName("hint_text") var usernameHintText: String? = "",// 输入框文案
) {
    /**
     * Values for authType: none, agent (proxy) and direct connection.
     */
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_AGENT_NETWORK = 1
        const val TYPE_DIRECT = 2
    }
}
