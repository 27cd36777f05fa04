/*
 * Shows a settings screen of three checkable rows (watermark, browser, manager) built from a Param
 * passed in the launching Intent, and hands the edited Param back as the activity result. initData
 * reads the Param into mParam, initView binds each row's enabled, checked and visible state plus
 * hint texts from it, and row clicks flip the matching flag in mParam. Leaving by system back or
 * the top-bar back button goes through doBack, which returns mParam under the same "data" extra
 * key that Param.parse reads. initData must run before initView, because mParam is lateinit.
 */
package com.tencent.wework.wedoc.tcntdoc2

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.wedoc.R

import kotlinx.android.parcel.Parcelize

import unnamed.LogUtil

/**
 * 文档权限-安全设置页
 */
class TcntDocPermissionSecuritySettingActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    /**
     * Set once in initData; the click handlers mutate it in place and doBack returns it, so it
     * carries the user's edits.
     */
    private lateinit var mParam: Param

    /**
     * The enable* flags are read-only and only gate whether a row can be used, while watermark,
     * browser, manager and the two display* flags are vars, so the same object can travel both
     * into and out of this screen.
     */
    @Parcelize
    class Param(
        val enableWatermark: Boolean,
        var watermark: Boolean,
        var displayWatermark: Boolean,

        val enableBrowser: Boolean,
        var browser: Boolean,
        var displayBrowser: Boolean,

        val enableManager: Boolean,
        var manager: Boolean,

        val selfAuth: Int,
        val type: Int,
        val secureFlag: Long
    ) : Parcelable {
        /**
         * Returns null when data is null, which is why obtainIntent falls back to its own intent
         * with the elvis operator.
         */
        fun putIntent(data: Intent?): Intent? {
            data?.putExtra("data", this)
            return data
        }

        companion object {
            @JvmStatic
            fun parse(data: Intent): Param? {
                // Yields null when the extra is absent, leaving initData to supply the all-false
                // default.
                return data.getParcelableExtra("data")
            }
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // With no Param in the Intent, every row ends up disabled and unchecked, and the watermark
        // and browser rows are hidden; secureFlag 0 still shows the watermark space tip text but
        // keeps it hidden because displayWatermark is false.
        mParam = Param.parse(intent) ?: Param(
            enableWatermark = false,
            watermark = false,
            displayWatermark = false,
            enableBrowser = false,
            browser = false,
            displayBrowser = false,
            enableManager = false,
            manager = false,
            selfAuth = 0,
            type = 0,
            secureFlag = 0
        )

        LogUtil.log(TAG, "initData",
            mParam.enableWatermark,
            mParam.watermark,
            mParam.displayWatermark,
            mParam.enableBrowser,
            mParam.browser,
            mParam.displayBrowser,
            mParam.enableManager,
            mParam.manager,
            mParam.selfAuth,
            mParam.type,
            mParam.secureFlag
        )
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.activity_tcnt_permission_security_setting_layout)
        // The layout is already set on the activity, so no view is returned.
        return null
    }

    override fun initView() {
        super.initView()
        initTopBar()
        val watermark = findViewById<CommonItemView>(R.id.permission_security_setting_watermark)
        watermark.setRightIconType(2)

        val browser = findViewById<CommonItemView>(R.id.permission_security_setting_browser)
        browser.setContentInfo(WwUtil.getString(R.string.permission_mgr_security_setting_browser))
        browser.setRightIconType(2)

        val manager = findViewById<CommonItemView>(R.id.permission_security_setting_manager)
        manager.setContentInfo(WwUtil.getString(R.string.permission_mgr_security_setting_manager))
        manager.setRightIconType(2)

        mParam.run {
            // Only type 0 gets the document wording; any other value uses the file wording.
            watermark.setContentInfo(WwUtil.getString(
                if (type == 0) R.string.permission_mgr_security_setting_doc_watermark
                else R.string.permission_mgr_security_setting_file_watermark
            ))

            // The general tips text is hidden only when selfAuth is exactly 3.
            findViewById<ConfigurableTextView>(R.id.permission_mgr_security_setting_tips).visibility =
                if (selfAuth == 3) View.GONE else View.VISIBLE

            this@TcntDocPermissionSecuritySettingActivity.findViewById<CommonItemView>(R.id.permission_security_setting_watermark).run {
                isEnabled = enableWatermark
                isChecked = mParam.watermark
                visibility = if (displayWatermark) View.VISIBLE else View.GONE
            }

            // The watermark tip follows displayWatermark first; the secureFlag checks below may
            // then change its text or hide it.
            findViewById<ConfigurableTextView>(R.id.permission_security_setting_watermark_tips).run {
                visibility = if (displayWatermark) View.VISIBLE else View.GONE
            }
            val tips1 = findViewById<ConfigurableTextView>(R.id.permission_security_setting_watermark_tips)
            // Bit 2 takes priority over bit 1: secureFlag 3 shows the admin text, 1 hides the tip,
            // and 0 shows the space text (while staying hidden if displayWatermark is false).
            if ((secureFlag and 2L) > 0) {
                tips1.text = WwUtil.getString(R.string.permission_mgr_security_setting_watermark_admin_open)
            } else if ((secureFlag and 1L) == 0L) {
                tips1.text = WwUtil.getString(R.string.permission_mgr_security_setting_watermark_space_open)
            } else {
                tips1.visibility = View.GONE
            }

            this@TcntDocPermissionSecuritySettingActivity.findViewById<CommonItemView>(R.id.permission_security_setting_browser).run {
                isEnabled = enableBrowser
                isChecked = mParam.browser
                visibility = if (displayBrowser) View.VISIBLE else View.GONE
            }

            findViewById<ConfigurableTextView>(R.id.permission_security_setting_browser_hint).visibility =
                if (displayBrowser) View.VISIBLE else View.GONE

            // Unlike the other two rows, the manager row's visibility is never changed here, so it
            // stays as the layout declares it.
            this@TcntDocPermissionSecuritySettingActivity.findViewById<CommonItemView>(R.id.permission_security_setting_manager).run {
                isEnabled = enableManager
                isChecked = mParam.manager
            }
            val tips2 = findViewById<ConfigurableTextView>(R.id.permission_security_setting_manager_tips)
            // With bit 4 set, for example secureFlag 5, the manager space text is shown; otherwise
            // the tip is hidden.
            if ((secureFlag and 4L) > 0) {
                tips2.text = WwUtil.getString(R.string.permission_mgr_security_setting_manager_space_open)
            } else {
                tips2.visibility = View.GONE
            }
        }


        // Each click flips the stored flag and then mirrors it onto the row, keeping mParam as the
        // single source for the value doBack returns.
        watermark.setOnClickListener {
            mParam.watermark = !mParam.watermark
            this@TcntDocPermissionSecuritySettingActivity.findViewById<CommonItemView>(R.id.permission_security_setting_watermark)
                .isChecked = mParam.watermark
        }
        browser.setOnClickListener {
            mParam.browser = !mParam.browser
            this@TcntDocPermissionSecuritySettingActivity.findViewById<CommonItemView>(R.id.permission_security_setting_browser)
                .isChecked = mParam.browser
        }
        manager.setOnClickListener {
            mParam.manager = !mParam.manager
            this@TcntDocPermissionSecuritySettingActivity.findViewById<CommonItemView>(R.id.permission_security_setting_manager)
                .isChecked = mParam.manager
        }

        // Fades this screen in; finish plays the matching fade-out so both transitions pair up.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.persistent)
    }

    private fun initTopBar() {
        findViewById<TopBarView>(R.id.top_bar).setButton(1, R.drawable.svg_topbar_icon_back, 0)
        findViewById<TopBarView>(R.id.top_bar)
            .setButton(2, 0, R.string.permission_mgr_security_setting_title)

        // Button clicks on the top bar are routed to onTopBarViewButtonClicked.
        findViewById<TopBarView>(R.id.top_bar).setOnButtonClickedListener(this)
    }

    override fun onBackClick() {
        doBack()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.persistent, R.anim.anim_alpha_out)
    }

    /**
     * Only button 1, the back icon set in initTopBar, is handled; other ids do nothing.
     */
    override fun onTopBarViewButtonClicked(v: View?, buttonId: Int) {
        when (buttonId) {
            1 -> {
                doBack()
            }
        }
    }

    /**
     * Both back paths end here, so the result is set before finish and the caller always gets the
     * current mParam, even when nothing was toggled.
     */
    private fun doBack() {
        val data = Intent()
        data.putExtra("data", mParam)
        setResult(SECURITY_PERMISSION_RESULT, data)
        finish()
    }


    companion object {
        const val TAG = "TcntDocPermissionSecuritySettingActivity"
        const val SECURITY_PERMISSION_REQUEST = 18
        const val SECURITY_PERMISSION_RESULT = 19

        /**
         * A null param gives an Intent without the extra, which the new activity then treats as
         * the all-false default Param.
         */
        @JvmStatic
        fun obtainIntent(
            param: Param?,
            context: Context
        ): Intent {
            val intent = Intent().apply {
                setClass(
                    context,
                    TcntDocPermissionSecuritySettingActivity::class.java
                )
            }
            return param?.putIntent(intent) ?: intent
        }
    }
}
