/*
 * Hosts the anti-spam entry screen. launch puts a launch type string and a flavor index into the
 * intent and starts the screen for a result. initData reads them back, and initView binds four
 * entry views through the flavor config chosen by that index. Each onResume asks EntryViewModel to
 * check in the background which rule lists are empty. navigateToLaunchType uses that cached answer
 * to open either a rule detail or the rule list, and remembers the chosen type. onActivityResult
 * then either continues to that list after a successful rule edit or, in rule-creation mode,
 * passes the result up and closes.
 */
package com.tencent.wework.customerservice.spam.main.entry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.edit.RuleEditActivity
import com.tencent.wework.customerservice.spam.main.impl.MainRuleListImplActivity
import com.tencent.wework.customerservice.spam.views.CommonEntryView
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.BrowserUtil
import unnamed.DrawableRes7
import unnamed.FlavorRegistry
import unnamed.IdRes6
import unnamed.LaunchTypeHelper
import unnamed.ResourceIds13
import unnamed.SpamListFlavor
import unnamed.StringRes8

class AntiSpamEntryActivity : CommonActivity() {

    companion object {
        private const val TAG = "AntiSpamEntryActivity"
        private const val INTENT_LAUNCH_TYPE = "intent_launch_type"
        private const val INTENT_FLAVOR_TYPE = "intent_flavor_type"
        /**
         * Request code passed by launch; isSuccessResult checks for the same value, so callers can
         * match this screen's result.
         */
        private const val REQUEST_CODE = 100

        fun launch(context: Context, type: AntiSpamEntryLaunchType, flavor: Int) {
            val intent = Intent(context, AntiSpamEntryActivity::class.java)
            intent.putExtra(INTENT_LAUNCH_TYPE, type.type)
            intent.putExtra(INTENT_FLAVOR_TYPE, flavor)
            WwUtil.startActivityForResult(context, REQUEST_CODE, intent)
        }

        /**
         * True only for code 100 together with RESULT_OK; data is not inspected.
         */
        fun isSuccessResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            return requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK
        }
    }

    enum class AntiSpamEntryLaunchType(val type: String) {
        /**
         * 表示应用正常启动
         */
        TYPE_MAIN_ENTRY("type_main_entry"),

        /**
         * 表示应用主要用于创建规则
         */
        TYPE_RULE_CREATION("type_rule_creation");

        companion object {
            fun fromType(type: String): AntiSpamEntryLaunchType {
                // Throws IllegalArgumentException for any string that matches neither type value,
                // such as an empty extra.
                return values().find { it.type == type } ?: throw IllegalArgumentException("invalid type of $type")
            }
        }
    }

    /**
     * Main-thread scope for the per-resume queries; it is cancelled in onDestroy, so pending
     * requests stop with the activity.
     */
    private val scope = MainScope() + CoroutineName(TAG)
    private var currentLaunchType = AntiSpamEntryLaunchType.TYPE_MAIN_ENTRY
    private var flavorType: Int = 0
    private val viewModel by lazy {
        ViewModelProvider(this)[EntryViewModel::class.java]
    }
    /**
     * Type picked in navigateToLaunchType, kept so a successful rule edit can continue to its
     * list; cleared once used.
     */
    private var nextLaunchType: LaunchType? = null
    /**
     * This is a getter, not a stored value: it is looked up again on every access and reflects
     * flavorType at that moment, which is 0 until initData reads the extra.
     */
    private val config get() = FlavorRegistry.getFlavorForIndustry(flavorType).getEntryFlavor()

    override fun baseContentLayout(): Int {
        return ResourceIds13.anti_spam_entry_layout
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        val launchType = intent?.getStringExtra(INTENT_LAUNCH_TYPE)
        // When the launch type extra is missing, both fields keep their defaults (main entry mode
        // and flavor 0); the flavor extra is read only inside this block.
        launchType?.run {
            currentLaunchType = AntiSpamEntryLaunchType.fromType(this)
            flavorType = intent?.getIntExtra(INTENT_FLAVOR_TYPE, 0) ?: 0
        }
    }

    override fun initView() {
        super.initView()
        topBar.setDefaultStyle(config.getTitle())
        // Button id 8 is the help button; onTopBarViewButtonClicked checks for the same id.
        topBar.setButton(8, DrawableRes7.top_bar_help_icon, 0)
        val canCreate = findViewById<CommonEntryView>(IdRes6.view_entry_enterprise)
        config.bindEnterpriseEntry(canCreate, this)
        val canQuery = findViewById<CommonEntryView>(IdRes6.view_entry_mine)
        config.bindMineEntry(canQuery, this)
        val blackList = findViewById<CommonEntryView>(IdRes6.view_entry_blacklist)
        config.bindBlacklistEntry(blackList, this)
        val whiteList = findViewById<CommonEntryView>(IdRes6.view_entry_whitelist)
        config.bindWhitelistEntry(whiteList, this)
    }

    fun getEntryConfig(): SpamListFlavor = config

    fun getCurrentLaunchType(): AntiSpamEntryLaunchType = currentLaunchType

    fun navigateToLaunchType(launchType: LaunchType) {
        // isLaunchTypeEmpty answers false until requestInBackground has stored a result for this
        // type, so before the first query finishes the list page always opens.
        val shouldQueryByCreate = viewModel.isLaunchTypeEmpty(launchType) && !LaunchTypeHelper.canLaunch(launchType)
        if (shouldQueryByCreate) {
            LaunchTypeHelper.openRuleDetail(this, launchType, flavorType)
        } else {
            MainRuleListImplActivity.start(this, launchType, flavorType)
        }
        // Set in both branches; onActivityResult reads it only in main-entry mode, after
        // RuleEditActivity reports success.
        nextLaunchType = launchType
    }

    override fun logTag(): String {
        return TAG
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (currentLaunchType) {
            AntiSpamEntryLaunchType.TYPE_MAIN_ENTRY -> {
                // Any result that RuleEditActivity.isSuccessfulRequest does not accept is ignored,
                // and nextLaunchType is kept for a later result.
                if (!RuleEditActivity.isSuccessfulRequest(requestCode, resultCode, data)) {
                    return
                }

                if (nextLaunchType != null) {
                    MainRuleListImplActivity.start(this, nextLaunchType!!, flavorType)
                    nextLaunchType = null
                }
            }
            AntiSpamEntryLaunchType.TYPE_RULE_CREATION -> {
                // 创建规则页面结束时，向上级页面同步 result 信息
                setResult(resultCode, data)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the emptiness flags are refreshed after returning from a detail
        // or list page; viewModel is created lazily on first use, here or in navigateToLaunchType.
        scope.launch {
            viewModel.requestInBackground(this)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when(buttonID) {
            // Id 8 opens the flavor's help URL under a fixed title; every other button id closes
            // the screen.
            8 -> {
                BrowserUtil.openUrl(this, WwUtil.getString(StringRes8.anti_spam_entry_help_title), config.getHelpUrl())
            }
            else -> finish()
        }
    }

}
