package com.tencent.wemeet.sdk.pm

import android.content.pm.PackageInfo

import unnamed.PackageVersionUtil

/**
 * Exposes the package version code as a Long on every API level via PackageVersionUtil.
 */
val PackageInfo.versionCodeCompat: Long
    get() = PackageVersionUtil.getVersionCode(this)
