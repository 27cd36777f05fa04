/*
 * Carries the compose screen's launch arguments through a Parcel, from plain text to link, file,
 * video, image list and product album messages. The Parcel constructor rebuilds a Param by reading
 * values in exactly the order writeToParcel writes them. CREATOR is the entry point Android uses
 * for that rebuild. Both constructors start with type and fromScene at 1, so a new Param has 1 for
 * each unless the Parcel overrides them.
 */
package com.tencent.wework.moments.api

import android.os.Parcel
import android.os.Parcelable
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.wework.foundation.model.pb.WwRichmessage
import unnamed.ParcelHelper

class MomentsComposeActivity_Params {

    class Param : AbsIntentParam {
        private var appId: Long = 0

        var content: String = ""

        var fileMsg: WwRichmessage.FileMessage = WwRichmessage.FileMessage()

        /**
         * fromScene, imageList and livingId have private setters, so only this class's
         * constructors can change them after creation.
         */
        var fromScene: Int = 0
            private set

        var imageList: WwRichmessage.FileMessageList = WwRichmessage.FileMessageList()
            private set

        private var edit: Boolean = false

        var linkMsg: LinkMessageProto.LinkMessage = LinkMessageProto.LinkMessage()

        var livingId: Long = 0
            private set

        var productAlbumDetail: ProductAlbum.ProductPictureAlbumDetail = ProductAlbum.ProductPictureAlbumDetail()

        var type: Int = 0

        var videoMsg: WwRichmessage.VideoMessage = WwRichmessage.VideoMessage()

        constructor() {
            type = 1
            fromScene = 1
        }

        /**
         * Defaults are set before any read, so they only survive if the later assignments are
         * removed. Reads must stay in the same sequence as writeToParcel. Moving, adding or
         * dropping one line on only one side shifts every later value onto the wrong field.
         */
        constructor(`in`: Parcel) {
            type = 1
            fromScene = 1
            appId = `in`.readLong()
            // edit travels as an int: the writer sends 1 or 0, and any positive value reads back
            // as true.
            edit = `in`.readInt() > 0
            type = `in`.readInt()
            linkMsg = ParcelHelper.readProto(`in`, LinkMessageProto.LinkMessage::class.java)
            productAlbumDetail = ParcelHelper.readProto(`in`, ProductAlbum.ProductPictureAlbumDetail::class.java)
            // A null string from the Parcel becomes an empty content, keeping content non-null.
            content = `in`.readString() ?: ""
            fileMsg = ParcelHelper.readProto(`in`, WwRichmessage.FileMessage::class.java)
            fromScene = `in`.readInt()
            livingId = `in`.readLong()
            videoMsg = ParcelHelper.readProto(`in`, WwRichmessage.VideoMessage::class.java)
            imageList = ParcelHelper.readProto(`in`, WwRichmessage.FileMessageList::class.java)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(appId)
            dest.writeInt(if (edit) 1 else 0)
            dest.writeInt(type)
            ParcelHelper.writeProto(dest, linkMsg)
            ParcelHelper.writeProto(dest, productAlbumDetail)
            dest.writeString(content)
            ParcelHelper.writeProto(dest, fileMsg)
            dest.writeInt(fromScene)
            dest.writeLong(livingId)
            ParcelHelper.writeProto(dest, videoMsg)
            ParcelHelper.writeProto(dest, imageList)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Param> = object : Parcelable.Creator<Param> {

                override fun newArray(size: Int): Array<Param?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(`in`: Parcel): Param {
                    return Param(`in`)
                }

            }
        }
    }
}
