/*
 * A list cell whose layout holds a help entry; tapping its container opens a web page through
 * JsWebLauncher. The page is the response's normal help URL when that byte field is non-empty,
 * otherwise a fixed fallback address.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.CalendarCgi

class HelpEntryItem(val context: Context, val rsp: CalendarCgi.GetQYTKSpecialPwdListRsp) : BaseCell<Any?>(Any()),
    DiffIdProvider {
    /**
     * Reports equal for any item, so a diff never sees this cell's content as changed.
     */
    override fun isDataEquals(item: Any?): Boolean {
        return true
    }

    override val diffId: String get() = ""

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(ResourceIds17.layoutHelpEntry, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        viewHolder.itemView.findViewById<LinearLayout>(ViewIds10.helpEntryContainer)
            .setOnClickListener {
                val options = JsWebLauncher.Options()
                options.url = helpUrl
                options.primaryFlag = true
                options.secondaryFlag = true
                WwUtil.startActivity(JsWebLauncher.createIntent(context, options))
            }
    }

    /**
     * Read on every click, so it reflects rsp at tap time; a size of 0 picks the fallback.
     */
    private val helpUrl
        get() = if (rsp.normalHelpUrl.size != 0) {
            rsp.normalHelpUrl.toUtf8String
        } else {
            "https://help.example/nl/act/p/6219aea26cc24a7e"
        }
}
