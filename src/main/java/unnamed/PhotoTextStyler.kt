/*
 * Lets implementations style a PhotoImageView and report a text size as a Float.
 */
package unnamed

import com.tencent.wework.common.views.PhotoImageView

interface PhotoTextStyler {

    fun applyTo(photoImageView: PhotoImageView)

    fun getTextSize()
            : Float
}
