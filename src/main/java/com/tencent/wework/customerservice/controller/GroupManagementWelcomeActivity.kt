/*
 * A welcome screen for group management that fills in the hooks of CustomerServiceWelcomeActivity
 * with its own analytics, layout, texts, start-button label and navigation to
 * GroupManagementMainActivity. A "welcome shown" flag is kept per account in the common config
 * under a key made of a fixed prefix plus the current account's vid. isWelcomeShown reads that
 * flag and setWelcomeShown writes it. markWelcomeShown sets it, and in debug builds a tap on the
 * welcome image clears it. The scene property from the base class decides which analytics event is
 * sent on display and on click.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwResources
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.AppConfig
import unnamed.BaseStringUtil
import unnamed.ConfigFactory
import unnamed.CustomerRoomUtils
import unnamed.DrawableRes7
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.Ids
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ToastUtil
import unnamed.ViewUtil

class GroupManagementWelcomeActivity : CustomerServiceWelcomeActivity() {

    companion object {

        /**
         * The full key is this prefix plus the account vid, so each account has its own flag; for
         * example, vid 123 gives "GroupManagementWelcomeActivity_123".
         */
        private const val PREFIX_SP_KEY = "GroupManagementWelcomeActivity_"

        /**
         * This is re-read from config on every access rather than cached, and it is false for an
         * account whose flag was never written.
         */
        val isWelcomeShown : Boolean
            get() =
                (MK.service(IAccount::class.java) as IAccount).vid.let {
                    ConfigFactory.getInstance().commonConfig.getBoolean(PREFIX_SP_KEY + it, false)
                }

        /**
         * It writes the same per-account key that isWelcomeShown reads, so a true written here is
         * seen at once by the getter.
         */
        fun setWelcomeShown(shown: Boolean) {
            (MK.service(IAccount::class.java) as IAccount).vid.let {
                ConfigFactory.getInstance().commonConfig.setBoolean(PREFIX_SP_KEY + it, shown)
            }
        }

        @JvmStatic
        fun obtainIntent(context: Context): Intent {
            return Intent(context, GroupManagementWelcomeActivity::class.java)
        }
    }

    override fun reportSceneExposure() {
        SS.report(79503205, "customer_group_app_land", 1)
    }

    override fun openCustomerServiceMain() {
        WwUtil.startActivity(this, GroupManagementMainActivity.obtainIntent(this))
    }

    /**
     * The layout is set directly with setContentView instead of being inflated from the given
     * inflater, so null is returned.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds13.activity_group_management_welcome)
        return null
    }

    override fun initView() {
        // The base view setup runs first so that the image and texts set below replace whatever it
        // set.
        super.initView()

        val corpInfoIconView: ImageView = findViewById(IdRes6.welcome_image)
        // This default image is replaced in two cases; the edu image is used only when the first
        // condition fails, because of the else-if.
        corpInfoIconView.setImageResource(DrawableRes7.group_management_welcome)

        if (!WwResources.enable
                && EnterpriseMgrProvider
                .get()
                .checkCurrentCorpIndustryType(5)
        ) {
            corpInfoIconView.setImageResource(DrawableRes7.group_management_welcome_prepare)
        } else if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry) {
            corpInfoIconView.setImageResource(DrawableRes7.group_management_welcome_edu)
        }
        // Only debug builds attach the reset listener to the image.
        if (AppConfig.DEBUG) {
            corpInfoIconView.setOnClickListener(ResetFlagClickListener)
        }

        // Copying the property to a local val lets the null check smart-cast it for the when
        // below.
        val scene = scene
        if (scene != null) {
            when (scene) {
                CustomerServiceWelcomeActivity.Scene.MEMBER_UNAUTHORIZED -> SS.reportScene(
                    79505667,
                    "customer_group_app_land_member_unauthorized",
                    1
                )
                CustomerServiceWelcomeActivity.Scene.MEMBER_AUTHORIZED -> SS.reportScene(
                    79505667,
                    "customer_group_app_land_member_authorized",
                    1
                )
                // All four admin and super-admin scenes share one event, and any other scene
                // reports nothing.
                CustomerServiceWelcomeActivity.Scene.ADMIN_UNAUTHORIZED,
                CustomerServiceWelcomeActivity.Scene.ADMIN_AUTHORIZED,
                CustomerServiceWelcomeActivity.Scene.SUPER_ADMIN_UNAUTHORIZED,
                CustomerServiceWelcomeActivity.Scene.SUPER_ADMIN_AUTHORIZED -> SS.reportScene(
                    79505667,
                    "customer_group_app_land_amdin",
                    1
                )
                else -> {
                }
            }
        }
        // The base texts are overwritten with group-management strings.
        val welcomeDesc: TextView = findViewById<ConfigurableTextView>(IdRes6.welcome_desc)
        welcomeDesc.text = BaseStringUtil.getString(StringRes8.group_management_welcome_desc)
        val welcomeTitle: TextView = findViewById<ConfigurableTextView>(IdRes6.welcome_title)
        welcomeTitle.text = BaseStringUtil.getString(StringRes8.group_management_welcome_title)
        val welcomeMemberSubHeader: TextView = findViewById<ConfigurableTextView>(IdRes6.welcome_member_panel_sub_header_tv)
        welcomeMemberSubHeader.text = BaseStringUtil.getString(StringRes8.group_management_member_sub_header)
    }

    override fun markWelcomeShown() {
        // This stores true for the current account, so isWelcomeShown reads true afterwards for
        // that vid.
        setWelcomeShown(true)
    }

    override fun reportSceneClick() {
        val scene = scene
        if (scene != null) {
            // This uses the same scene grouping as initView but sends click events through
            // SS.report instead of SS.reportScene.
            when (scene) {
                CustomerServiceWelcomeActivity.Scene.MEMBER_UNAUTHORIZED -> SS.report(
                    79503205,
                    "customer_group_app_land_apply",
                    1
                )
                CustomerServiceWelcomeActivity.Scene.MEMBER_AUTHORIZED -> SS.report(
                    79503205,
                    "customer_group_app_land_member_go",
                    1
                )
                CustomerServiceWelcomeActivity.Scene.ADMIN_UNAUTHORIZED,
                CustomerServiceWelcomeActivity.Scene.ADMIN_AUTHORIZED,
                CustomerServiceWelcomeActivity.Scene.SUPER_ADMIN_UNAUTHORIZED,
                CustomerServiceWelcomeActivity.Scene.SUPER_ADMIN_AUTHORIZED -> SS.report(
                    79503205,
                    "customer_group_app_land_admin_go",
                    1
                )
                else -> {
                }
            }
        }
    }

    override fun updateView() {
        super.updateView()

        // When the stat is 2, the start button gets the group-management label and the bottom tip
        // is emptied, and the next line then hides it.
        if (CustomerServiceToolService.getService().GetMyCustomerStat() == 2) {
            mStart.setText(StringRes8.group_management_start)
            bottomTip.text = ""
        }

        // This runs for every stat, so a tip that super.updateView left empty is also hidden.
        ViewUtil.setVisibleOrGone(bottomTip, !TextUtils.isEmpty(bottomTip.text))
        findViewById<TopBarView>(Ids.top_bar).setButton(
            2,
            0,
            BaseStringUtil.getString(StringRes8.group_management_welcome_title)
        )
        // The extra drawable is added to button 4 only while isCrmRoomTestFinished() returns
        // false.
        if (!CustomerRoomUtils.isCrmRoomTestFinished()) {
            findViewById<TopBarView>(Ids.top_bar).setButtonExtraDrawable(
                4,
                DrawableRes7.top_bar_extra_icon,
                false
            )
        }
    }

    override fun getServerListType(): Int {
        return 4
    }

    /**
     * A single stateless listener is shared by every instance; clearing the flag makes the next
     * isWelcomeShown read false, and a toast confirms it.
     */
    object ResetFlagClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            setWelcomeShown(false)
            ToastUtil.show("测试：清除标记成功", 0)
        }
    }
}
