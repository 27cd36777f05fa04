/*
 * Holds the options for joining a meeting, including the meeting code, display name, device
 * toggles and context strings, and passes them through an Android Parcel. The Builder fills a
 * single instance and sets the meeting code in build(). The Parcel constructor restores every
 * field in the order writeToParcel writes them. password and inviteUrl have private setters and no
 * Builder method, so outside the class they stay "" unless they arrive through a Parcel.
 */
package com.tencent.wemeet.tmsdk.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * 类描述：加入会议参数
 */
class JoinParams : Parcelable {
    companion object CREATOR : Parcelable.Creator<JoinParams> {
        @SuppressLint("ParcelClassLoader")
        override fun createFromParcel(source: Parcel): JoinParams = JoinParams(source)

        override fun newArray(size: Int): Array<out JoinParams?> {
            return arrayOfNulls(size)
        }
    }

    constructor()
    /**
     * The reads must follow writeToParcel field for field. Because Int and String reads are
     * interleaved, a shifted order would misread values rather than merely swap two strings. A
     * null string read from the parcel becomes "".
     */
    constructor(parcel: Parcel) : this() {
        meetingCode = parcel.readString() ?: ""
        userDisplayName = parcel.readString() ?: ""
        password = parcel.readString() ?: ""
        micOn = parcel.readInt()
        cameraOn = parcel.readInt()
        speakerOn = parcel.readInt()
        faceBeautyOn = parcel.readInt()
        inviteUrl = parcel.readString() ?: ""
        fromScene = parcel.readString() ?: ""
        convID = parcel.readString() ?: ""
        meetingId = parcel.readString() ?: ""
        fromGroupChat = parcel.readInt()
        showFreeMark = parcel.readInt()
    }

    var meetingCode: String = ""
    var userDisplayName: String = ""
    var password: String = ""
        private set

    /**
     * 麦克风状态
     */
    var micOn: Int = -1

    /**
     * 相机状态
     */
    var cameraOn: Int = -1

    /**
     * 扬声器状态
     */
    var speakerOn: Int = -1

    /**
     * 美颜状态
     */
    var faceBeautyOn: Int = -1
    var inviteUrl: String = ""
        private set
    var fromScene: String = ""
    var convID: String = ""
    var meetingId: String = ""
    /**
     * Unlike the device states, these two Int flags default to 0.
     */
    var fromGroupChat: Int = 0
    var showFreeMark: Int = 0

    /**
     * The meeting code is required when the Builder is created and is copied in build(), which is
     * the only way the Builder sets it. build() returns the same joinParams instance each time, so
     * later with* calls change an object that has already been returned.
     */
    class Builder(private val meetingCode: String) {
        private var joinParams: JoinParams = JoinParams()

        fun withUserDisplayName(userDisplayName: String): Builder {
            this.joinParams.userDisplayName = userDisplayName
            return this
        }

        fun withMicOn(micOn: Int): Builder {
            this.joinParams.micOn = micOn
            return this
        }

        fun withCameraOn(cameraOn: Int): Builder {
            this.joinParams.cameraOn = cameraOn
            return this
        }

        fun withSpeakerOn(speakerOn: Int): Builder {
            this.joinParams.speakerOn = speakerOn
            return this
        }

        fun withFaceBeautyOn(faceBeautyOn: Int): Builder {
            this.joinParams.faceBeautyOn = faceBeautyOn
            return this
        }

        fun withFromScene(fromScene: String): Builder {
            this.joinParams.fromScene = fromScene
            return this
        }

        fun withConvId(convID: String): Builder {
            this.joinParams.convID = convID
            return this
        }

        fun withMeetingId(meetingId: String): Builder {
            this.joinParams.meetingId = meetingId
            return this
        }

        fun withFromGroupChat(fromGroupChat: Int): Builder {
            this.joinParams.fromGroupChat = fromGroupChat
            return this
        }

        fun withShowFreeMark(showFreeMark: Int): Builder {
            this.joinParams.showFreeMark = showFreeMark
            return this
        }

        fun build(): JoinParams {
            joinParams.meetingCode = meetingCode
            return joinParams
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all thirteen fields in the order the Parcel constructor reads them. Adding a field
     * means inserting it at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meetingCode)
        parcel.writeString(userDisplayName)
        parcel.writeString(password)
        parcel.writeInt(micOn)
        parcel.writeInt(cameraOn)
        parcel.writeInt(speakerOn)
        parcel.writeInt(faceBeautyOn)
        parcel.writeString(inviteUrl)
        parcel.writeString(fromScene)
        parcel.writeString(convID)
        parcel.writeString(meetingId)
        parcel.writeInt(fromGroupChat)
        parcel.writeInt(showFreeMark)
    }
}
