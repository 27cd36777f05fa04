/*
 * Shows the personal meeting settings screen through a view-binding layout and passes front-move
 * extras and back presses to its embedded settings view.
 */
package com.tencent.wemeet.module.settings.activity

import android.os.Bundle

import com.tencent.wemeet.sdk.base.BaseActivity

import unnamed.LayoutIds
import unnamed.PersonalMeetingSettingBinding

class PersonalMeetingSettingActivity : BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    private val layoutId = LayoutIds.p
    override var useViewBindingInflate = true
    private lateinit var binding: PersonalMeetingSettingBinding

    override fun initViewBinding() {
        super.initViewBinding()
        binding = PersonalMeetingSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun moveToFront(extra: Bundle?) {
        super.moveToFront(extra)
        // The extras reach the settings view only after the base class has handled the move to
        // front.
        binding.settingView.onMoveToFront(extra)
    }

    override fun onBackPressed() {
        // When the settings view reports that it consumed the back press, the activity stays open;
        // otherwise the default back handling runs.
        if (binding.settingView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }
}
