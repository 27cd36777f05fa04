package com.tencent.qqmail.activity.mutemanager

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MuteEmailResponse(
    @SerializedName("emailInfoList") val emailInfoList: List<MuteContact>?
): BaseResponse() {
    fun toEmailArray(): Array<String> {
        // A null list yields an empty array, never null; the order follows emailInfoList.
        return emailInfoList?.map { it.address }?.toTypedArray() ?: arrayOf()
    }
}
