/*
 * Shows the main settings screen, whose header and three lists come from a view-binding layout.
 * The header gets a title and a default action. Each list gets a layout manager that refuses
 * vertical scrolling. Each resume refreshes the first list and passes the current system
 * notification state to the second list. Passing IS_FINISH_NOW closes the screen as soon as it is
 * created.
 */
package com.tencent.wemeet.module.settings.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.sdk.base.BaseActivity

import unnamed.LayoutIds
import unnamed.NotificationHelper
import unnamed.SettingBinding
import unnamed.StringRes

class SettingActivity(private val layoutId: Int) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    override var useViewBindingInflate = true
    private lateinit var binding: SettingBinding

    /**
     * The no-argument constructor supplies the fixed layout id.
     */
    constructor() : this(LayoutIds.q)

    override fun initViewBinding() {
        super.initViewBinding()
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.header.setMiddleText(StringRes.f)
        binding.header.setDefaultAction(this)
        val layoutManager1 = object : LinearLayoutManager(this) {
            // Each list gets its own manager instance, because a layout manager can be attached to
            // only one RecyclerView.
            override fun canScrollVertically() = false
        }
        val layoutManager2 = object : LinearLayoutManager(this) {
            override fun canScrollVertically() = false
        }
        val layoutManager3 = object : LinearLayoutManager(this) {
            override fun canScrollVertically() = false
        }
        binding.secondList.layoutManager = layoutManager1
        binding.firstList.layoutManager = layoutManager2
        binding.thirdList.layoutManager = layoutManager3
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // The extra defaults to false, so the screen stays open unless a caller sets it.
        if (intent.getBooleanExtra(IS_FINISH_NOW, false)) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.firstList.refresh()
        // The notification state is read again on every resume, so a change made while the screen
        // was in the background shows up on return.
        binding.secondList.setNotificationEnabled(NotificationHelper.from(this).areEnabled())
    }

    companion object {
        const val IS_FINISH_NOW = "is_finish_now"
    }
}
