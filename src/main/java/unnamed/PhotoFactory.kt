/*
 * Creating an instance installs it as DEFAULT_BINDER; each createBinder call then returns a new
 * PhotoImageSource.
 */
package unnamed

import com.tencent.wework.common.views.PhotoImageView

class PhotoFactory : PhotoImageView.ImageBinder.BinderHolder() {

    override fun createBinder(): PhotoImageView.ImageBinder = PhotoImageSource()

    init {
        DEFAULT_BINDER = this
    }
}
