/*
 * Holds an account's migration state together with an optional sync message, readable both through
 * Gson (via the SerializedName keys) and from a fastjson JSONObject. The three boolean properties
 * each test mxToBizState against one state constant. STATE_DOMAIN_DELETE has no such property.
 */
package com.tencent.qqmail.account.model

import androidx.annotation.Keep

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName
import com.tencent.qqmail.account.login.exmail.net.model.ProtocolSyncMail
import com.tencent.qqmail.utilities.GsonUtil

@Keep
data class MxAccountData(@SerializedName("keep_client_data") var mxToBizState: Int = STATE_NONE,
                         @SerializedName("keep_client_msg") var keepClientMsg: ProtocolSyncMail? = null) {

    val isClear: Boolean
        get() = mxToBizState == STATE_NONE

    val isKeepClientData: Boolean
        get() = mxToBizState == STATE_IS_IN_MIGRATE

    val isFullMailToBiz: Boolean
        get() = mxToBizState == STATE_FULL_MAIL

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is-check, so subclass instances with equal fields compare equal.
        if (other !is MxAccountData) return false
        if (mxToBizState != other.mxToBizState) return false
        if (keepClientMsg != other.keepClientMsg) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mxToBizState
        result = 31 * result + (keepClientMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MxAccountData(mxToBizState=$mxToBizState, keepClientMsg=$keepClientMsg)"
    }

    companion object {
        const val STATE_NONE = 0
        const val STATE_IS_IN_MIGRATE = 1
        const val STATE_FULL_MAIL = 2
        const val STATE_DOMAIN_DELETE = 3

        fun fromJsonObject(jsonObject: JSONObject): MxAccountData {
            // fastjson's getIntValue yields 0 for a missing key, so absent data becomes STATE_NONE
            // and isClear is true.
            val mxToBizState = jsonObject.getIntValue("keep_client_data")
            // When the key is missing, the message is null. Otherwise the fastjson object is
            // reserialized to text and parsed with Gson, so the SerializedName mappings of
            // ProtocolSyncMail apply.
            val keepClientMsg = jsonObject.getJSONObject("keep_client_msg")?.let {
                GsonUtil.fromJson(it.toJSONString(), ProtocolSyncMail::class.java)
            }
            return MxAccountData(mxToBizState, keepClientMsg)
        }
    }
}
