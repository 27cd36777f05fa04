/*
 * Styles a PhotoImageView through the shared config helper and picks its text size from the name
 * mode.
 */
package unnamed

import com.tencent.wework.common.views.PhotoImageView

/**
 * PhotoImageView配置种类类型
 */
class PhotoImageViewConfigurator : PhotoTextStyler {
    override fun applyTo(photoImageView: PhotoImageView) {
        ConfigManager2.get().initConfigurableViewHelper(photoImageView)
    }

    override fun getTextSize(): Float {
        // English-name mode gets 17 instead of 16.
        return if (ConfigManager2.get().isEngNameMode()) 17f else 16f
    }
}
