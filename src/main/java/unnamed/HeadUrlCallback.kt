/*
 * Sets a member's head image from a resolved url, using the default head drawable, with an empty
 * url when null.
 */
package unnamed

import com.tencent.wework.common.views.PhotoImageView

internal class HeadUrlCallback(private val holder: ViewCacheHolder) :
    UiDoneCallback<String> {
    override fun onDone(url: String?) {
        holder.itemView.findViewById<PhotoImageView>(R.id.D)?.setContact(
            url ?: "",
            R.drawable.ic_default_head
        )
    }
}
