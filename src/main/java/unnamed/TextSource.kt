package unnamed

import com.tencent.wework.foundation.model.pb.Sharecodeinfo

class TextSource {
    /** The shared documents that the text's doc-link spans name. */
    val docShareInfos = ArrayList<Sharecodeinfo.DocShareInfo>()

    fun getText(): CharSequence = throw NullPointerException()

    fun toShareInfo(): Array<Sharecodeinfo.DocShareInfo> = docShareInfos.toTypedArray()
}
