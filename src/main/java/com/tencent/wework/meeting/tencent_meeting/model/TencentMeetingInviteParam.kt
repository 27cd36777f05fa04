/*
 * Moves a serialized ring message and a scene label between components as one parcelable Intent
 * extra. attachTo puts the whole object under a private key, and parseRingMsg reads it back and
 * decodes the bytes into a TxhyMeetingRingMsg. Any exception during reading or decoding is logged.
 * In that case the caller gets an empty message with new UI and base info objects, not a thrown
 * error.
 */
package com.tencent.wework.meeting.tencent_meeting.model

import android.content.Intent
import android.os.Parcelable
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import kotlinx.android.parcel.Parcelize
import unnamed.Logger3

@Parcelize
data class TencentMeetingInviteParam(val data: ByteArray, val scene: String) : Parcelable {

    fun attachTo(intent: Intent): Intent = intent.apply { putExtra(EXTRA_KEY_DATA, this@TencentMeetingInviteParam) }

    companion object {
        private const val EXTRA_KEY_DATA = "EXTRA_KEY_DATA"

        private const val TAG = "TencentMeetingInviteParam"

        @JvmStatic
        fun parseRingMsg(intent: Intent?): TencentMeetingProtocol.TxhyMeetingRingMsg {
            return try {
                val data = intent?.getParcelableExtra<TencentMeetingInviteParam>(EXTRA_KEY_DATA)
                Logger3.h(TAG, "parseRingMsgData", "size", data?.data?.size, "scene", data?.scene)
                // A missing intent or extra leads to parsing an empty byte array rather than
                // passing null.
                TencentMeetingProtocol.TxhyMeetingRingMsg.parseFrom(data?.data ?: byteArrayOf())
            } catch (e: Exception) {
                Logger3.h(TAG, "parseRingMsgData Error")
                TencentMeetingProtocol.TxhyMeetingRingMsg().apply {
                    uiInfo = TencentMeetingProtocol.TxhyMeetingUIInfo()
                    meetingInfo = TencentMeetingProtocol.TxhyMeetingBaseInfo()
                }
            }
        }
    }
}
