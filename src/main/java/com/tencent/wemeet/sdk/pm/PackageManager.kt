package com.tencent.wemeet.sdk.pm

import android.content.pm.PackageInfo

import unnamed.PackageInfoVersion

/**
 * Exposes the package version code as a Long on every API level via PackageInfoVersion.
 */
val PackageInfo.versionCodeCompat: Long
    get() = PackageInfoVersion.getLongVersionCode(this)
