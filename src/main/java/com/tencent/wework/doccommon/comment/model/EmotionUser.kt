/*
 * Carries one user's emotion reaction (identity, company, avatar and emotion id) across Parcel
 * boundaries. The integer resourceId is derived from emotionId through EmotionInfo.resolveCode
 * when an instance is built, so it is never written to the parcel and is recomputed on the reading
 * side.
 */
package com.tencent.wework.doccommon.comment.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.EmotionInfo

class EmotionUser(
    private val vid: Long,
    private val name: String,
    private val corpName: String,
    private val corpId: Long,
    private val avatar: String,
    private val emotionId: String
) : Parcelable {

    /**
     * Computed on every construction, including restoration through the parcel constructor.
     */
    private val resourceId: Int = EmotionInfo.resolveCode(emotionId)

    fun getAvatar(): String {
        return avatar
    }

    fun getCorpId(): Long {
        return corpId
    }

    fun getEmotionId(): String {
        return emotionId
    }

    fun getName(): String {
        return name
    }

    fun getCorpName(): String {
        return corpName
    }

    fun getResourceId(): Int {
        return resourceId
    }

    fun getVid(): Long {
        return vid
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in the parcel constructor exactly, because a
     * Parcel carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(vid)
        dest.writeString(name)
        dest.writeString(corpName)
        dest.writeLong(corpId)
        dest.writeString(avatar)
        dest.writeString(emotionId)
    }

    /**
     * Null strings read back as empty strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<EmotionUser> {
        override fun createFromParcel(parcel: Parcel): EmotionUser {
            return EmotionUser(parcel)
        }

        override fun newArray(size: Int): Array<EmotionUser?> {
            return arrayOfNulls(size)
        }
    }
}
