package unnamed

import com.tencent.wework.common.build.BuildConfig

/**
 * 检查当前是否是 GooglePlay 渠道的 bundle 包
 * */

object PlayBundleChecker {
    /**
     * True only when the build is both the Google Play flavor and a bundle publish.
     */
    fun isGooglePlayBundle() = BuildConfig.isGooglePlayFlavor &&
            BuildConfig.isBundlePublish
}
