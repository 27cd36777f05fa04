/*
 * Opens the speaker enhancement settings screen, using a fixed layout id by default.
 */
package com.tencent.wemeet.module.settings.activity

import com.tencent.wemeet.sdk.base.BaseActivity

import unnamed.LayoutIds

class SpeakerEnhanceSettingActivity(private val layoutId: Int) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    constructor() : this(LayoutIds.t)
}
