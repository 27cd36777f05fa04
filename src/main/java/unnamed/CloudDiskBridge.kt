/*
 * Implements CloudDiskLinkService by forwarding the URL check, the disk jump and the app-enabled
 * query to the object returned by IQyDisk.get(). Each listener request builds a new
 * LinkClickHandler for the given activity, and expression formatting is passed on to
 * MessageManager.getInstance(). The class keeps no state of its own.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.Spannable

import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.qydisk.api.IQyDisk

class CloudDiskBridge: CloudDiskLinkService {
    override fun isQyDiskUrl(url: String): Boolean {
        return IQyDisk.get().isQyDiskUrl(url)
    }

    override fun jumpToDiskByUrl(context: Context, url: String) {
        IQyDisk.get().jumpToDiskByUrl(context, url)
    }

    override fun initSimpleOnMessageLinkClickListener(activity: Activity): MessageLinkClickListener {
        return LinkClickHandler(activity)
    }

    override fun isCloudDiskAppEnabled(): Boolean {
        return IQyDisk.get().isCloudDiskAppEnabled
    }

    override fun formatExpressionText(spannable: Spannable, tv: ConfigurableTextView) {
        MessageManager.getInstance().formatExpressionText(spannable, tv)
    }
}
