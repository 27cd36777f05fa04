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
    val icon: String?
    val title: String?
    var subtitle: String?
    /** The page's description: the address it points at. */
    val description: String?
    /** Where the page was opened from (the opener's from type). */
    val type: Int
    val detailItem: InterruptMenuHost?
    val context: Context?
    fun setParams(params: MutableMap<String, String>?)
    fun getTranslator(): Translator?
    fun getExtras(): Bundle?
    /** Sets whether the host closes when it stops. */
    fun setEnabled(enabled: Boolean)
    /** Steps the host back in the given mode. */
    fun setMode(mode: Int)
    /** Whether the host shows its watermark. */
    fun isVisible(): Boolean

    /** Sets the page description that the share card shows. */
    fun setUrl(value: String?)


    interface Translator {
        fun translate(content: String): String
        fun translateOrNull(content: String): String?
    }
}
