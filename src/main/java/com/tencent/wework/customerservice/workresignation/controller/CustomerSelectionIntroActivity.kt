/*
 * Shows a transparent floating intro about customer selection. initView applies the float style
 * and fills the intro text from a string resource. It also wires the highlighted text so that a
 * tap reports a statistics event and opens an external web page. The companion's createIntent
 * builds the launch intent.
 */
package com.tencent.wework.customerservice.workresignation.controller

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.statistics.SS
import kotlin.jvm.JvmStatic
import unnamed.BaseStringUtil
import unnamed.ColorIds
import unnamed.ResourceIds
import unnamed.StringIds
import unnamed.ViewIds

class CustomerSelectionIntroActivity : CommonFloatActivity() {

    override fun initView() {
        super.initView()

        setFloatStyle(1, backgroundColor = WwUtil.getColor(ColorIds.float_background))

        // A tap reports the statistics event first, then starts the web launcher. The page is
        // flagged as an external link.
        findViewById<ConfigurableTextView>(ViewIds.blueText).setOnClickListener {
            SS.report(79505857, "on_job_transfer_homepage_select_customer_by_specify_tips_api", 1)

            val webLauncherParams = JsWebLauncher.LaunchParams()
            webLauncherParams.url = "https://docs.example/api/doc/90000/90135/92125"
            webLauncherParams.isExternalLink = true

            WwUtil.startActivity(JsWebLauncher.createIntent(this, webLauncherParams))
        }

        // Set in code, so this string replaces any text the layout declares for this view.
        findViewById<ConfigurableTextView>(ViewIds.workingDisInheritIntro).text = BaseStringUtil.getString(StringIds.jwx_highinteraction_workresignation_customerservice_customer_selection_info2)
    }

    override fun getDecorationLayoutId() = ResourceIds.fj_workresignation_customer_selection_intro

    override fun isOverScrollEnabled() = false

    override fun isTransparentStyle() = true

    companion object {

        /**
         * The intent carries no extras, so the activity needs nothing from the caller.
         */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, CustomerSelectionIntroActivity::class.java)
    }

}
