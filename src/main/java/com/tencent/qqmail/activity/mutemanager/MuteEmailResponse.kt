/*
 * Reads a muted-contact list response and flattens it into an array of email address strings.
 */
package com.tencent.qqmail.activity.mutemanager

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.tencent.qqmail.utilities.BaseResponse

@Keep
data class MuteEmailResponse(
    @SerializedName("emailInfoList") val emailInfoList: List<MuteContact>?
): BaseResponse<Any>() {
    fun toEmailArray(): Array<String> {
        // A null list gives an empty array, never null.
        return emailInfoList?.map { it.address }?.toTypedArray() ?: arrayOf()
    }
}
