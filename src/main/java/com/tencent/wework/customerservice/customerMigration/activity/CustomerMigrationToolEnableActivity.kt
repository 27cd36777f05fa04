/*
 * Shows a follow-up screen, titled with the feature name, that states how many customers a
 * transfer went to and offers an enable button. The count arrives through createIntentWithCount,
 * or defaults to 0 through createIntent. initData reads the count, and initView sets the title and
 * fills the description with the count. Top bar button id 1 and the enable button do the same
 * three steps: post event 104 on "event_topic_customer_migration", open
 * CustomerMigrationWelcomeActivity, then finish.
 */
package com.tencent.wework.customerservice.customerMigration.activity

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.uitest.RoundedLinearLayout
import unnamed.BaseStringUtil
import unnamed.ConfigManager2
import unnamed.IdRes6
import unnamed.LayoutRes
import unnamed.StringRes8
import unnamed.StringUtils3

/**
 * 客户转接工具启动页
 */
@SwipeBackAttribute(1)
class CustomerMigrationToolEnableActivity : SuperActivity(), TopBarView.OnButtonClickListener, View.OnClickListener {

    /**
     * This count is used only in the description text. It stays 0 when the intent has no count
     * extra.
     */
    private var customerCnt = 0

    companion object {
        const val EXTRA_KEY_CUSTOMER_CNT = "extra_key_customer_cnt"

        /**
         * This intent carries no count, so the description is formatted with 0.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, CustomerMigrationToolEnableActivity::class.java)
            return intent
        }

        fun createIntentWithCount(context: Context, customerCnt: Int): Intent {
            val intent = Intent()
            intent.setClass(context, CustomerMigrationToolEnableActivity::class.java)
            intent.putExtra(EXTRA_KEY_CUSTOMER_CNT, customerCnt)
            return intent
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        intent?.apply {
            customerCnt = getIntExtra(EXTRA_KEY_CUSTOMER_CNT, 0)
        }

    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes.customerMigrationToolEnable)
        return null
    }

    /**
     * 初始化Topbar
     */
    fun initTopBar() {
        var featureName: String = BaseStringUtil.getString(StringRes8.migrationFeatureName)
        // If this option is not blank, it replaces the migrationFeatureName resource as the top
        // bar title.
        val confFeatureName = ConfigManager2.get().getCorpConfigOption("tranfercustomer_feature_name")
        // 企业配置了功能名称时优先使用
        if (!StringUtils3.isBlankString(confFeatureName)) {
            featureName = confFeatureName
        }

        findViewById<TopBarView>(IdRes6.topBar).apply {
            setDefaultStyle(featureName)
            setOnButtonClickedListener(this@CustomerMigrationToolEnableActivity)
        }

    }

    override fun initView() {
        initTopBar()
        findViewById<TextView>(IdRes6.sendDescTxt).apply {
            // For example, launching with a count of 5 formats sendDescription with 5.
            text = BaseStringUtil.getString(StringRes8.sendDescription, customerCnt)
        }

        findViewById<RoundedLinearLayout>(IdRes6.enableButton).apply {
            setOnClickListener(this@CustomerMigrationToolEnableActivity)
        }
    }

    override fun onTopBarViewButtonClicked(topBarView: View?, buttonId: Int) {
        // Only button id 1 is handled, with exactly the same steps as the enable button, so both
        // paths leave this screen the same way.
        if (buttonId == 1) {
            // The event is posted before the welcome screen starts and this activity finishes.
            WwUtil.getEventCenter().sendEvent("event_topic_customer_migration", 104, 0, 0, null)
            WwUtil.startActivity(this, CustomerMigrationWelcomeActivity.createIntent(this))
            finish()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            IdRes6.enableButton -> {
                WwUtil.getEventCenter().sendEvent("event_topic_customer_migration", 104, 0, 0, null)
                WwUtil.startActivity(this, CustomerMigrationWelcomeActivity.createIntent(this))
                finish()
            }
        }
    }


}
