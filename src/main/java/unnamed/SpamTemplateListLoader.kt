/*
 * Serves a fixed list of four anti-spam rule templates, built once in the constructor. Each
 * template starts from an empty CRMAntiSpamRule, is filled through AntiSpamRuleBuilder, and its
 * built rule value is appended to rules. requestData passes that list, wrapped in
 * AntiSpamRuleHolder2, straight to the callback and never calls errorCallback.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.action.TriggerActionType
import com.tencent.wework.foundation.model.pb.WwCrmRoom

import kotlin.collections.arrayListOf

class SpamTemplateListLoader : DataRepository<RuleListParam, AntiSpamRuleHolder2>() {

    /**
     * Entries keep the init order: internal keywords, anti-advertising, anti-brush-screen, then
     * fraud prevention.
     */
    val rules = mutableListOf<WwCrmRoom.CRMAntiSpamRule>()

    /**
     * Every template uses EXIT_AFTER_WARNING_TIMES with false as the boolean argument and its own
     * warning string.
     */
    init {
        //规则1: 内部关键词
        AntiSpamRuleBuilder(SpamRuleConfig(WwCrmRoom.CRMAntiSpamRule())).apply {
            setName(WwUtil.getString(StringRes8.template_internal_keywords))
            // Only this template calls setKeywordEnabled; the others add keywords or limits
            // instead.
            setKeywordEnabled(true)
            setAction(TriggerActionType.EXIT_AFTER_WARNING_TIMES.uniqueId, false, WwUtil.getString(StringRes8.template_internal_keywords_warning))
        }.rule.getRuleValue().let(rules::add)

        //规则2: 防广告
        AntiSpamRuleBuilder(SpamRuleConfig(WwCrmRoom.CRMAntiSpamRule())).apply {
            setName(WwUtil.getString(StringRes8.template_anti_advertising))
            addKeywords(arrayListOf(WwUtil.getString(StringRes8.template_advertising_keyword_1), WwUtil.getString(StringRes8.template_advertising_keyword_2)))
            setAction(TriggerActionType.EXIT_AFTER_WARNING_TIMES.uniqueId, false, WwUtil.getString(StringRes8.template_advertisement_warning))
        }.rule.getRuleValue().let(rules::add)

        //规则3: 防刷屏
        AntiSpamRuleBuilder(SpamRuleConfig(WwCrmRoom.CRMAntiSpamRule())).apply {
            setName(WwUtil.getString(StringRes8.template_anti_brush_screen))
            // Sets limits only, with no keywords: length 800, 20 lines and setFrequency(10, 10).
            setMsgLength(800)
            setMsgLine(20)
            setFrequency(10, 10)
            setAction(TriggerActionType.EXIT_AFTER_WARNING_TIMES.uniqueId, false, WwUtil.getString(StringRes8.template_screen_warning))
        }.rule.getRuleValue().let(rules::add)

        //规则4: 防诈骗
        AntiSpamRuleBuilder(SpamRuleConfig(WwCrmRoom.CRMAntiSpamRule())).apply {
            setName(WwUtil.getString(StringRes8.template_fraud_prevention))
            addKeywords(arrayListOf(
                WwUtil.getString(StringRes8.template_fraud_keyword_1), WwUtil.getString(StringRes8.template_fraud_keyword_2),
                WwUtil.getString(StringRes8.template_fraud_keyword_3), WwUtil.getString(StringRes8.template_fraud_keyword_4),
                WwUtil.getString(StringRes8.template_fraud_keyword_5)
            ))
            setAction(TriggerActionType.EXIT_AFTER_WARNING_TIMES.uniqueId, false, WwUtil.getString(StringRes8.template_avoid_fraud_warning))
        }.rule.getRuleValue().let(rules::add)
    }

    override fun requestData(param: RuleListParam, callback: (AntiSpamRuleHolder2) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        // The param is ignored and every request receives the same rules list, so anything added
        // to it shows up in later results.
        callback.invoke(AntiSpamRuleHolder2(rules))
    }

    override fun loadMoreData(param: RuleListParam?, dataTmp: Any?, callback: (AntiSpamRuleHolder2) -> Unit, errorCallback: (Int, Any?) -> Unit) {
    }
}
