package com.tencent.wework.common.launch

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 主界面的启动参数
 *
 * @param newInstance 是否为新的实例
 * @param selectTab 选中哪个Tab
 * @param fromWwework 是否是企业微信进入
 */
@Parcelize
data class MainLauncherParam(
    private val newInstance: Boolean = true,
    private val selectTab: Int = 0,
    private val fromWwework: Boolean = true,
    private val isLaunchScan: Boolean = false,
    private val highLineInstalledAppIds: LongArray? = null,
    private val openSlideMenuCorpId: Long = 0,
    private val showSlideMenu: Boolean = true
) : Parcelable
