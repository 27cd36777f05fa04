/*
 * Shows a transparent floating intro screen about selecting groups for on-duty transfer. initView
 * sets up the float window with the intro background color, fills the intro text from resources
 * and wires the API document link. A tap on that link reports a statistics event, then opens the
 * document in the in-app web page with a share icon. Overscroll is off, and newIntent builds the
 * launching intent without extras.
 */
package com.tencent.wework.customerservice.workresignation.controller

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.statistics.SS
import kotlin.jvm.JvmStatic
import unnamed.BaseStringUtil
import unnamed.ColorRes9
import unnamed.IdRes6
import unnamed.ItemHolder
import unnamed.ResourceIds13
import unnamed.StringRes8

class GroupSelectionIntroActivity : CommonFloatActivity() {

    override fun getDecorationLayoutId () : Int {
        return ResourceIds13.group_selection_intro_activity
    }

    override fun initView() {
        super.initView()
        setupFloatWindow(
            closeActionType = 1 ,
            bgColor = WwUtil.getColor(ColorRes9.intro_background),
        )

        findViewById<ConfigurableTextView>( IdRes6.api_doc_link ).setOnClickListener {
            // The event is reported on every tap, before the web page is started.
            SS.report(79505857, "on_duty_transfer_homepage_select_group_by_specify_tips_api", 1)
            val settings = JsWebLauncher.WebSettings().apply {
                url = "https://developer.example/document/path/95703"
                showShareIcon = true
            }
            WwUtil.startActivity(
                JsWebLauncher.createIntent(
                    this@GroupSelectionIntroActivity ,
                    settings
                )
            )
        }
        // The intro text comes from a string resource at runtime, not from the layout.
        findViewById<TextView>( IdRes6.workingDisInheritIntro ).apply {
            text = BaseStringUtil.getString(StringRes8.working_dis_inherit_intro)
        }
    }

    override fun onTPFEvent( lq: ItemHolder) {
        super.onTPFEvent(lq)
    }

    override fun isTransparentStyle(): Boolean {
        return true
    }

    override fun isOverScrollEnabled() = false
    companion object {
        @JvmStatic
        fun newIntent(context: Context) : Intent {
            // No extras are put in, so the activity reads no input from its intent.
            val intent = Intent(context , GroupSelectionIntroActivity::class.java).apply {
                //no args
            }
            return intent
        }
    }
}
