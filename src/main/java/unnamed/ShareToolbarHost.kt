package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.tencent.wework.foundation.model.pb.Corpinfo

/**
 * What a share toolbar reads from its host. Every nullable member may be absent at the time it is
 * read.
 */
interface ShareToolbarHost {
    val rootView: View?
    val corpConfig: Corpinfo.CorpConfig?
    var enabled: Boolean
    var mode: Int
    val icon: String?
    var title: String?
    var subtitle: String?
    val detailItem: InterruptMenuHost?
    val context: Context?
    fun setParams(params: MutableMap<String, String>?)
    fun getTranslator(): Translator?
    fun getExtras(): Bundle?

    /** Sets the page description that the share card shows. */
    fun setUrl(value: String?)


    interface Translator {
        fun translate(content: String): String
        fun translateOrNull(content: String): String?
    }
}
