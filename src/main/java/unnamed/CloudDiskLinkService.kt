/*
 * Declares cloud-disk link operations: an enabled check, URL recognition, jumping to the disk by
 * URL, a per-activity message-link click listener, and formatting expressions into a text view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.Spannable
import com.tencent.wework.common.views.ConfigurableTextView

interface CloudDiskLinkService {
    fun isCloudDiskAppEnabled(): Boolean

    fun initSimpleOnMessageLinkClickListener(activity: Activity): MessageLinkClickListener

    fun isQyDiskUrl(url: String): Boolean

    fun jumpToDiskByUrl(context: Context, url: String)

    fun formatExpressionText(spannable: Spannable, textView: ConfigurableTextView)
}
