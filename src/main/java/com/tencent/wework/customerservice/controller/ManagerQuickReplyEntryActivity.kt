/*
 * Shows a screen with two entries, one for corporate quick replies and one for personal quick
 * replies, and opens the matching quick-reply activity when one is tapped. onCreate sets the
 * layout, builds the top bar and entry rows through initUI, then registers for topic notifications
 * that onDestroy removes with the same list. The open title, icon and intent-preparing methods let
 * a subclass change the texts and the outgoing intents without touching the click handling. Each
 * outgoing intent carries the launching intent's "from_managment_main" flag forward.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import unnamed.BaseStringUtil
import unnamed.Drawables
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.Layouts
import unnamed.Strings
import unnamed.ViewIds

open class ManagerQuickReplyEntryActivity : SuperActivity(), TopBarView.OnButtonClickListener, View.OnClickListener {
    private val TAG = "ManagerQuickReplyEntryActivity"

    // Topics observed between onCreate and onDestroy
    private val TOPICS = arrayOf(
        TopicConstants.quickReplyTopic,
        "customer_server_list_operation",
        "enterprise_customer_update"
    )

    open fun getMainEntryTitle(): String {
        return BaseStringUtil.getString(Strings.corp_entry_main_text)
    }

    open fun getSubEntryTitle(): String {
        return BaseStringUtil.getString(Strings.corp_entry_sub_text)
    }

    open fun getEntryIcon(): Drawable {
        return WwUtil.getDrawable(Drawables.quick_reply_entry_icon)
    }

    open fun getTopBarTitle(): String {
        return WwUtil.getString(Strings.quick_reply_title)
    }

    open fun bindViews() {
        findViewById<RelativeLayout>(ViewIds.corp_quick_reply_entry).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.person_quick_reply_entry).setOnClickListener(this)
        (findViewById<View>(ViewIds.entry_icon_img) as ImageView).setImageDrawable(getEntryIcon())
        val mainEntry = findViewById<View>(ViewIds.corp_entry_main_txt) as ConfigurableTextView
        mainEntry.setText(getMainEntryTitle())
        val subEntry = findViewById<View>(ViewIds.corp_entry_sub_txt) as ConfigurableTextView
        subEntry.setText(getSubEntryTitle())
        val personEntry = findViewById<View>(ViewIds.person_entry_sub_txt) as ConfigurableTextView
        personEntry.setText(BaseStringUtil.getString(Strings.person_entry_sub_text))
        // Runs after the default texts are set, so in education-industry corps these three texts
        // replace whatever the overridable getters returned.
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
            mainEntry.setText(WwUtil.getString(Strings.education_corp_entry_main_text))
            subEntry.setText(WwUtil.getString(Strings.education_corp_entry_sub_text))
            personEntry.setText(WwUtil.getString(Strings.education_person_entry_sub_text))
        }
        // True only when the user is not an enterprise admin, is a self rule group owner and has
        // the owner right checked by hasOwnerRight; in that case the corporate entry gets its
        // right-hand text and is then hidden.
        if (!(EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
                    || !EnterpriseCustomerManageEngine.isSelfRuleGroupOwner()
                    || !EnterpriseCustomerManageEngine.hasOwnerRight(262144))
        ) {
            var corpRule: View = findViewById<RelativeLayout>(ViewIds.corp_quick_reply_entry)
            corpRule.findViewById<ConfigurableTextView>(ViewIds.corp_entry_right_txt).setText(WwUtil.getString(Strings.corp_entry_right_text))
            corpRule = findViewById<RelativeLayout>(ViewIds.corp_quick_reply_entry)
            corpRule.setVisibility(View.GONE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.manager_quick_reply_entry_activity)
        initUI()
        // Registered after initUI, so the views already exist when the first notification can
        // arrive.
        WwUtil.getTopicCenter().addObserver(this, *TOPICS)
    }

    override fun onDestroy() {
        WwUtil.getTopicCenter().removeObserver(this, *TOPICS)
        super.onDestroy()
    }

    /**
     * Copies the flag from this activity's own launching intent and writes false when there is no
     * launching intent or it lacks the extra; the argument must be non-null, since a null one
     * throws, and the same intent is returned.
     */
    fun putFromManagementMainExtra(intent: Intent?): Intent {
        intent!!.putExtra(
            "from_managment_main",
            getIntent() != null && getIntent().getBooleanExtra("from_managment_main", false)
        )
        return intent
    }

    fun initTopBarView() {
        val topBarView = findViewById<View>(ViewIds.top_bar_view) as TopBarView
        topBarView.setDefaultStyle(getTopBarTitle())
        topBarView.setOnButtonClickedListener(this)
    }

    fun initUI() {
        initTopBarView()
        bindViews()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == ViewIds.corp_quick_reply_entry) { //企业快捷回复
            val corpIntent = CorpQuickReplyActivity.createIntent(this)
            // The flag is added before the prepare hook runs, so an override sees it and may still
            // change it.
            putFromManagementMainExtra(corpIntent)
            WwUtil.startActivity(this, prepareCorpQuickReplyIntent(corpIntent))
        } else if (id == ViewIds.person_quick_reply_entry) { //个人快捷回复
            val personIntent = PersonQuickReplyActivity.createIntent(this, QuickReplyActivity.QuickReplyParams(false))
            putFromManagementMainExtra(personIntent)
            WwUtil.startActivity(this, preparePersonQuickReplyIntent(personIntent))
        }
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Only button id 1 closes the screen; every other button id is ignored.
        if (buttonID == 1) {
            finish()
        }
    }

    /**
     * Hook for subclasses; by default the intent is passed through unchanged.
     */
    open fun prepareCorpQuickReplyIntent(intent: Intent): Intent {
        return intent
    }

    open fun preparePersonQuickReplyIntent(intent: Intent): Intent {
        return intent
    }

    interface TopicConstants {
        companion object {
            val quickReplyTopic = "quick_reply"
        }
    }

    companion object {
        @JvmStatic
        fun obtainIntent(context: Context): Intent {
            // Always targets this class, even when called for a subclass.
            return Intent(context, ManagerQuickReplyEntryActivity::class.java)
        }
    }
}
