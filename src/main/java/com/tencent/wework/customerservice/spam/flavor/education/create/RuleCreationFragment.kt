/*
 * Shows the anti-spam rule templates a user can start a new rule from. createCells builds a title
 * item, a "create quickly" heading and one TemplateCell per template, and gives the title item and
 * each template cell this fragment as their AntiSpamListener. Both listener callbacks launch
 * RuleEditActivity with the rule type and config from the intent extra written by obtainIntent,
 * then log usage statistics chosen by flavorType, which initData copies from that config. When the
 * edit screen returns RESULT_OK, the result is passed back to this page's caller and the page
 * closes.
 */
package com.tencent.wework.customerservice.spam.flavor.education.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig
import com.tencent.wework.customerservice.spam.data.RuleType
import com.tencent.wework.customerservice.spam.edit.RuleEditActivity
import com.tencent.wework.customerservice.spam.flavor.education.create.cell.TemplateCell
import com.tencent.wework.customerservice.spam.utils.asRuleReader
import com.tencent.wework.customerservice.spam.utils.educationLog
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.statistics.SS
import kotlinx.android.parcel.Parcelize
import unnamed.AntiSpamListener
import unnamed.AntiSpamRuleHolder2
import unnamed.BaseCell
import unnamed.ColorRes7
import unnamed.CustomerServiceStatus
import unnamed.EduTypeNames
import unnamed.EnterpriseMgrProvider
import unnamed.RuleCreationViewModel
import unnamed.RuleListParam
import unnamed.StringRes8
import unnamed.TitleCell
import unnamed.TitleItem2

class RuleCreationFragment : EasyListFragment<RuleListParam, AntiSpamRuleHolder2>(),
    AntiSpamListener {

    /**
     * Stays -1 until initData copies params.config.flavorType; with -1 no `when` branch below
     * matches, so only the flavor-independent statistics get logged.
     */
    private var flavorType = -1

    @Parcelize
    data class RuleCreationParams(
        val ruleType: RuleType = RuleType.TYPE_MINE,
        val config: RuleDetailViewConfig = RuleDetailViewConfig.getDefault()
    ) : Parcelable

    /**
     * Read once from the fragment arguments; if they are missing or hold another Parcelable type,
     * a default of TYPE_MINE with the default config is used instead of failing.
     */
    private val params by lazy {
        arguments?.getParcelable<Parcelable>("intent_rule_creation_params") as? RuleCreationParams
            ?: RuleCreationParams()
    }

    /**
     * Starts rule creation pre-filled from the tapped template, logs one generic template click,
     * then logs a per-category click chosen by the template's category and flavorType, with admin
     * and member variants for flavor 1.
     */
    override fun onAntiSpamRuleChanged(template: WwCrmRoom.CRMAntiSpamRule) {
        val host = activity ?: return
        params.ruleType.let { ruleType ->
            params.config.let { config ->
                config.addFlag(1)
                RuleEditActivity.launchCreate(host, ruleType, config, template)
                educationLog(SS.EmCountReportItem.ANTI_SPAM_EDUCATION_CLICK_ANY_YUSHE_EDU)
                val ruleTypeName = template.asRuleReader().typeName
                // Categories are matched by comparing the template's display name with localized
                // string resources, so the name must equal the resource text exactly for any
                // category stat to be logged.
                if (ruleTypeName == WwUtil.getString(StringRes8.rule_type_fraud)) {
                    when (flavorType) {
                        0 -> educationLog(SS.EmCountReportItem.ANTI_SPAM_EDUCATION_CLICK_ZP_YUSHE_EDU)
                        1 -> if (CustomerServiceStatus.isEnterpriseAdmin) educationLog(SS.EmCountReportItem.MASTER_CHEAT_CLICK) else educationLog(
                            SS.EmCountReportItem.MEMBER_CHEAT_CLICK
                        )
                    }
                } else if (ruleTypeName == WwUtil.getString(StringRes8.rule_type_ad)) {
                    when (flavorType) {
                        0 -> educationLog(SS.EmCountReportItem.ANTI_SPAM_EDUCATION_CLICK_FGG_YUSHE_EDU)
                        1 -> if (CustomerServiceStatus.isEnterpriseAdmin) educationLog(SS.EmCountReportItem.MASTER_AD_CLICK) else educationLog(
                            SS.EmCountReportItem.MEMBER_AD_CLICK
                        )
                    }
                } else if (ruleTypeName == WwUtil.getString(StringRes8.rule_type_screen_flood)) {
                    when (flavorType) {
                        0 -> educationLog(SS.EmCountReportItem.ANTI_SPAM_EDUCATION_CLICK_FSP_YUSHE_EDU)
                        1 -> if (CustomerServiceStatus.isEnterpriseAdmin) educationLog(SS.EmCountReportItem.MASTER_MANY_CLICK) else educationLog(
                            SS.EmCountReportItem.MEMBER_MANY_CLICK
                        )
                    }
                } else if (ruleTypeName == WwUtil.getString(StringRes8.rule_type_bad)) {
                    // The "bad" category has no flavor 0 statistic, so only flavor 1 logs here.
                    when (flavorType) {
                        1 -> if (CustomerServiceStatus.isEnterpriseAdmin) educationLog(SS.EmCountReportItem.MASTER_BAD_CLICK) else educationLog(
                            SS.EmCountReportItem.MEMBER_BAD_CLICK
                        )
                    }
                }
            }
        }
    }

    /**
     * Starts rule creation from an empty CRMAntiSpamRule rather than a template.
     */
    override fun onCreateNewRule() {
        val host = activity ?: return
        params.ruleType.let { ruleType ->
            params.config.let { config ->
                config.removeFlag(1)
                RuleEditActivity.launchCreate(host, ruleType, config, WwCrmRoom.CRMAntiSpamRule())
                when (flavorType) {
                    // For flavor 0 a non-admin logs nothing; the early return has no further
                    // effect because this is the last step.
                    0 -> if (CustomerServiceStatus.isEnterpriseAdmin) educationLog(SS.EmCountReportItem.ANTI_SPAM_EDUCATION_MAG_CLICK_NEW_FSR_EDU) else return
                    1 -> if (CustomerServiceStatus.isEnterpriseAdmin) educationLog(SS.EmCountReportItem.MASTER_NEW_CLICK) else educationLog(
                        SS.EmCountReportItem.MEMBER_NEW_CLICK
                    )
                }
            }
        }
    }

    companion object {

        /** The page of a new rule of the given type (obtainIntent). */
        fun newInstance(context: Activity, ruleType: RuleType, config: RuleDetailViewConfig): Intent =
            obtainIntent(context, ruleType, config)

        /**
         * The fragment is hosted by BaseContentActivity by class name; the extra key here must
         * match the one read by params.
         */
        fun obtainIntent(
            context: Activity,
            ruleType: RuleType,
            config: RuleDetailViewConfig
        ): Intent {
            return BaseContentActivity.obtainIntent(
                context,
                RuleCreationFragment::class.java.name
            ) {
                putExtra("intent_rule_creation_params", RuleCreationParams(ruleType, config))
            }
        }
    }

    override fun createCells(data: AntiSpamRuleHolder2, notify: Boolean): MutableList<BaseCell<*>> {
        val cells = mutableListOf<BaseCell<*>>()
        cells.add(TitleItem2().apply {
            // Section id -1 keeps this title item outside the numbered sections.
            sectionId = -1
            listener = this@RuleCreationFragment
        })
        cells.add(TitleCell(WwUtil.getString(StringRes8.template_create_quickly)))
        // Each template's list position becomes the cell's eduType.
        cells.addAll(data.templateRules.mapIndexed { index, antiSpamRule ->
            // Education corps show student-oriented warning words for fraud and screen-flood templates
            if (EnterpriseMgrProvider.get()
                    .isCurrentCorpEducationIndustry() && params.config.flavorType == 1
            ) {
                // Templates without an action keep their words as they are.
                antiSpamRule.let { it ->
                    it.action?.let { action ->
                        when (it.asRuleReader().typeName) {
                            WwUtil.getString(StringRes8.rule_type_fraud) -> action.words = WwUtil.getString(StringRes8.fraud_warning_student).toByteArray()
                            WwUtil.getString(StringRes8.rule_type_screen_flood) -> action.words = WwUtil.getString(StringRes8.screen_warning_student).toByteArray()
                        }
                    }
                }
            }
            // The cell receives flavorType and this fragment as its listener.
            TemplateCell(antiSpamRule, flavorType).apply { eduType = index }
                .also { it.listener = this }
        })
        return cells
    }


    override fun initData() {
        super.initData()
        // Copied after super.initData() so the title and statistics branches can read flavorType.
        flavorType = params.config.flavorType
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        val title = when (params.ruleType) {
            // Only TYPE_MINE titles include the flavor's type name, looked up in EduTypeNames by
            // flavorType.
            RuleType.TYPE_MINE -> WwUtil.getString(StringRes8.rule_creation_title_with_type, EduTypeNames[flavorType])
            else -> WwUtil.getString(StringRes8.rule_creation_title)
        }
        topBarView.setDefaultStyle(title)
        topBarView.setOnButtonClickedListener(TopBarView.OnButtonClickListener { _, button ->
            if (button == 1) {
                activity?.finish()
            }
        })
    }


    override fun initViewModel(): EasyViewModel<RuleListParam, AntiSpamRuleHolder2> {
        // The ViewModel is scoped to this fragment and cast to the generic type the base list
        // expects.
        return ViewModelProvider(this).get(RuleCreationViewModel::class.java) as EasyViewModel<RuleListParam, AntiSpamRuleHolder2>
    }


    override fun refreshParam(): RuleListParam {
        // Each refresh uses a fresh default RuleListParam.
        return RuleListParam()
    }

    /**
     * Any result other than RESULT_OK is ignored, so the user stays on the template list; an OK
     * result and its data are forwarded to whoever opened this page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val host = activity ?: return
        if (resultCode == Activity.RESULT_OK) {
            host.setResult(resultCode, data)
            host.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the page background color on the fragment's root view.
        view.setBackgroundColor(WwUtil.getColor(activity, ColorRes7.page_background))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
