/*
 * Base for builders that create a BaseViewProcessor from a view config and a rule holder, both set
 * through chained setters.
 */
package unnamed

import com.tencent.wework.customerservice.spam.data.BaseViewProcessor
import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig

/**
 * 单纯的viewProcess创建器
 */
abstract class SpamRuleViewProcessorBase {

    var viewConfig: RuleDetailViewConfig = RuleDetailViewConfig()
        private set
    var data: AntiSpamRuleHolder = AntiSpamRuleHolder.createDefault()
        private set

    /**
     * Falls back to 0 when the holder has no rule.
     */
    val ruleType get() = data.rule?.type ?: 0

    /**
     * Returns this so that setViewConfig and setData can be chained before createViewProcessor.
     */
    fun setViewConfig(config: RuleDetailViewConfig): SpamRuleViewProcessorBase {
        this.viewConfig = config
        return this
    }

    fun setData(data: AntiSpamRuleHolder): SpamRuleViewProcessorBase {
        this.data = data
        return this
    }

    abstract fun createViewProcessor(): BaseViewProcessor
}
