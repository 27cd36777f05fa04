/*
 * Holds fixed build flags and the package type, plus checks that sort the package type into
 * release groups. The package type is a compile-time constant, so every check gives the same
 * result on each call.
 */
package com.tencent.wemeet.sdk

/**
 * 提供App构建信息
 */
object VersionInfo {

    /**
     * Always "0".
     */
    val getTinkerId: String
        get() = "0"

    // 用于控制 debug tools 是否开启
    fun isDebugToolsEnabled(): Boolean {
        // Always false. SdkCrashReport.init passes this value to the crash reporter's log switch.
        return false
    }

    fun isPackageTypeDebug() = false


    const val PACKAGE_TYPE_DEBUG = "debug"
    const val PACKAGE_TYPE_DEVRELEASE = "dev_release"
    const val PACKAGE_TYPE_GRAYRELEASE = "gray_release"
    const val PACKAGE_TYPE_PREPUBLISHRELEASE = "pre_publish_release"
    const val PACKAGE_TYPE_PUBLISHRELEASE = "publish_release"

    /**
     * True for every listed type except debug.
     */
    fun isReleaseVersion(): Boolean {
        val validTypeLists = listOf(PACKAGE_TYPE_DEVRELEASE, PACKAGE_TYPE_GRAYRELEASE, PACKAGE_TYPE_PREPUBLISHRELEASE, PACKAGE_TYPE_PUBLISHRELEASE)
        if (PACKAGE_TYPE in validTypeLists) {
            return true
        }
        return false
    }

    fun isPublicReleaseVersion(): Boolean {
        // Only the pre-publish and publish types count, so this is true with the current
        // PACKAGE_TYPE.
        val validTypeLists = listOf( PACKAGE_TYPE_PREPUBLISHRELEASE, PACKAGE_TYPE_PUBLISHRELEASE)
        if (PACKAGE_TYPE in validTypeLists) {
            return true
        }
        return false
    }    
    
    fun isPreReleaseVersion(): Boolean {
        // Gray and pre-publish only, so this is false for "publish_release".
        val validTypeLists = listOf(PACKAGE_TYPE_GRAYRELEASE, PACKAGE_TYPE_PREPUBLISHRELEASE)
        if (PACKAGE_TYPE in validTypeLists) {
            return true
        }
        return false
    }

    const val PACKAGE_TYPE: String = "publish_release"
}
