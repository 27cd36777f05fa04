package com.tencent.wework.msg.controller.funview

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Generated equals and hashCode compare cardInfoData by array identity, not contents.
 */
@Parcelize
data class FunViewBusinessParams(
        val botId: Long,
        val robotScene: Int,
        val roomId: Long,
        val blackId: Long,
        val postId: Long,
        val replyId: Long,
        val msgId: Long,
        var cardInfoData: ByteArray? = null
) : Parcelable
