/*
 * Hosts the network detector screen and sets its night mode from the "from" value in the launch
 * extras. This runs after the base pre-creation step. The blue system-UI style is applied on top
 * of the base style.
 */
package com.tencent.wemeet.module.settings.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate

import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity

import unnamed.LayoutIds

class SettingNetworkDetectorActivity(private val layoutId: Int) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    constructor() : this(LayoutIds.s)

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        super.beforeSuperOnCreate(savedInstanceState)
        // With no extras, params is null and the night mode is never set.
        val bundle = intent?.extras
        val params = bundle?.toVariant()
        if (params != null) {
            // Only "inmeeting_setting" forces dark mode; any other value, or a missing one,
            // follows the system setting.
            val nightMode = when (params.getString("from")) {
                "inmeeting_setting" -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            delegate.localNightMode = nightMode
        }
    }

    override fun applyActivitySystemUIStyle() {
        super.applyActivitySystemUIStyle()
        // Runs after the base style, so the blue style wins wherever the two overlap.
        systemUI.useDefaultBlueStyle()
    }
}
