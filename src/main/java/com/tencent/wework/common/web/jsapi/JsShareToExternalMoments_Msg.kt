/*
 * Carries a share payload across Android parcels, tagged by an integer type: 1 pairs with a
 * String, 2 with a file message, 3 with a video message and 4 with a link message. writeToParcel
 * writes the type, then the payload only when the held data has the class that type expects. The
 * video-cut flag only counts for type 3.
 */
package com.tencent.wework.common.web.jsapi

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwRichmessage
import unnamed.ParcelHelper

open class JsShareToExternalMoments_Msg : Parcelable {

    var type = 0

    /**
     * Untyped payload whose expected class depends on type.
     */
    private var data: Any? = null
    fun getData() = data

    fun setData(data: Any?) {
        this.data = data
    }

    private var mIsVideoNeedToCut = false

    /**
     * True only when both conditions hold; for example, type 2 with the flag set gives false.
     */
    fun needsVideoCut(): Boolean {
        return type == 3 && mIsVideoNeedToCut
    }

    fun setVideoNeedToCut(isVideoNeedToCut: Boolean) {
        mIsVideoNeedToCut = isVideoNeedToCut
    }

    private var mIsImageNeedToCut = false


    constructor()
    constructor(parcelIn: Parcel) : this() {
        type = parcelIn.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        // Each branch needs both the type code and a matching runtime class, so type 2 holding a
        // String writes only the int type and no payload.
        if (type == 1 && data is String) {
            dest.writeString(data as? String)
        }
        if (type == 2 && data is WwRichmessage.FileMessage) {
            val image = data as WwRichmessage.FileMessage
            ParcelHelper.writeMessage(dest, image)
        }
        if (type == 3 && data is WwRichmessage.VideoMessage) {
            val video = data as WwRichmessage.VideoMessage
            ParcelHelper.writeMessage(dest, video)
        }
        if (type == 4 && data is LinkMessageProto.LinkMessage) {
            val link = data as LinkMessageProto.LinkMessage
            ParcelHelper.writeMessage(dest, link)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it when unparceling; it builds instances through the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<JsShareToExternalMoments_Msg> {
        override fun createFromParcel(parcel: Parcel): JsShareToExternalMoments_Msg {
            return JsShareToExternalMoments_Msg(parcel)
        }

        override fun newArray(size: Int): Array<JsShareToExternalMoments_Msg?> {
            return arrayOfNulls(size)
        }
    }
}
