/*
 * Assembles the rule editing screen's view processor by filling its seven cell groups from
 * overridable block builders. Each builder returns an ordered list of header items and ViewCells
 * keyed by a BlockType id. createViewProcessor copies each list into one group in a fixed pairing,
 * then sets the fold mode. Subclasses must supply displayMode and can override any builder, the
 * processor factory, the fold mode or the header style.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.blocks.RuleHeaderBlock
import com.tencent.wework.customerservice.spam.data.BaseViewProcessor
import com.tencent.wework.customerservice.spam.data.BlockType

abstract class RuleDefinitionBase : SpamRuleViewProcessorBase() {
    /**新建rule规则 */
    override fun createViewProcessor(): BaseViewProcessor {
        // The pairing goes by position in this block, not by name: for example, the content blocks
        // go to basicCells, the brushing blocks to tagCells and the customer group blocks to
        // otherCells.
        return newProcessor().also {
            it.basicCells.addAll(getContentRuleBlocks())
            it.expandableCells.addAll(getMsgTypeBlocks())
            it.tagCells.addAll(getBrushingRuleBlocks())
            it.ruleCells.addAll(getForbiddenCorpBlocks())
            it.keywordCells.addAll(getKickSettingBlocks())
            it.customCells.addAll(getRuleNameBlocks())
            it.otherCells.addAll(getCustomerGroupBlocks())
            it.foldMode = getFoldMode()
        }
    }

    /**
     * Reads data and displayMode, so both must be ready before createViewProcessor runs.
     */
    open fun newProcessor() = RuleViewProcessor(data, displayMode)

    /**
     * Unless overridden, new processors start folded.
     */
    open fun getFoldMode() = BaseViewProcessor.FoldMode.FOLDED

    /** 在此处添加需要的规则标题，文本框，开关等控件 */
    open fun getContentRuleBlocks(): MutableList<ViewCell> {
        // Yields two headers, a large title and a match-mode header with a tip, then the text,
        // image, web URL and mini program cells, six entries in all.
        val list        = arrayListOf<ViewCell>()
        val innerTitle  = RuleHeaderBlock.Options(
            title           = WwUtil.getString(R.string.spam_rule_define_detail_title_title),
            titleStyle      = RuleHeaderBlock.Options.Style.LARGE
        )
        list += RuleHeaderItem(innerTitle)
        val fixedTitle = RuleHeaderBlock.Options(
            title           = WwUtil.getString(R.string.spam_rule_define_detail_match_mode),
            subTitle        = BaseStringUtil.getString(R.string.spam_rule_define_detail_match_tip)
        )
        list += RuleHeaderItem(fixedTitle)
        // 添加文本代码
        list += ViewCell(BlockType.MSG_TYPE_TEXT_CONTENT.blockTypeId)
        // 添加图片代码
        list += ViewCell(BlockType.MSG_TYPE_IMAGE.blockTypeId)
        // 添加网页链接代码
        list += ViewCell(BlockType.MSG_TYPE_WEB_URL.blockTypeId)
        // 添加小程序代码
        list += ViewCell(BlockType.MSG_TYPE_MINI_PROGRAM.blockTypeId)
        return list
    }

    /** 使用可折叠的消息类型块 */
    open fun getMsgTypeBlocks(): MutableList<ViewCell> {
        // Four cells without a header, in the order file, video, business card, sender nickname.
        return arrayListOf(
            ViewCell(BlockType.MSG_TYPE_FILE.blockTypeId),
            ViewCell(BlockType.MSG_TYPE_VIDEO.blockTypeId),
            ViewCell(BlockType.MSG_TYPE_BUSINESS_CARD.blockTypeId),
            ViewCell(BlockType.MSG_SENDER_NICK_NAME.blockTypeId)
        )
    }

    /** 在此处添加需要的规则标题，单选cell等控件 */
    open fun getBrushingRuleBlocks(): MutableList<ViewCell> {
        val list = arrayListOf<ViewCell>()
        val title = RuleHeaderBlock.Options(
            title    = WwUtil.getString(R.string.spam_rule_define_detail_brush_title),
            subTitle = BaseStringUtil.getString(R.string.spam_rule_define_detail_brush_tip)
        )
        list.add(RuleHeaderItem(title))
        // Length, line and frequency are the limit blocks that BlockTextProvider2.getLayoutRes
        // gives layouts for.
        list.add(ViewCell(BlockType.MSG_LENGTH.blockTypeId))
        list.add(ViewCell(BlockType.MSG_LINE.blockTypeId))
        list.add(ViewCell(BlockType.MSG_FREQUENCY.blockTypeId))
        return list
    }


    open fun getForbiddenCorpBlocks(): MutableList<ViewCell> {
        val list = arrayListOf<ViewCell>()
        val title = RuleHeaderBlock.Options(
            title    = BaseStringUtil.getString(R.string.allow_corp_name_title),
            subTitle = ""
        )
        list += RuleHeaderItem(title)
        list += ViewCell(BlockType.MSG_TYPE_FORBIDDEN_CORP.blockTypeId)

        return list
    }

    /** 使用踢人设置标题块和规则块 */
    open fun getKickSettingBlocks(): MutableList<ViewCell> {
        // Both the kick and the naming builders return one header followed by one cell.
        val title       = RuleHeaderBlock.Options(
            title       = WwUtil.getString(R.string.spam_rule_define_action)
        )
        return arrayListOf(
            RuleHeaderItem(title),
            ViewCell(BlockType.ACTION_TRIGGER.blockTypeId)
        )
    }

    /** 使用规则命名块 */
    open fun getRuleNameBlocks(): MutableList<ViewCell> {
        val title       = RuleHeaderBlock.Options(
            title       = WwUtil.getString(R.string.spam_rule_define_rule_name)
        )
        val viewCell    = ViewCell(BlockType.ACTION_RULE_NAME.blockTypeId)
        return arrayListOf(
            RuleHeaderItem(title),
            viewCell
        )
    }

    /** 使用客户群选择块 */
    open fun getCustomerGroupBlocks(): MutableList<ViewCell> {
        // When the view config disables customer groups, the header is dropped too, leaving
        // otherCells empty.
        if (!viewConfig.isCustomerGroupEnabled()) {
            return arrayListOf()
        }
        val title       = RuleHeaderBlock.Options(
            title       = BaseStringUtil.getString(R.string.spam_rule_add_customer_group_selection), titleStyle = getHeaderStyle()
        )
        return arrayListOf(
            RuleHeaderItem(title),
            ViewCell(BlockType.ACTION_CUSTOMER_GROUP_SELECTION.blockTypeId)
        )
    }

    /** 标题样式，默认为大标题 */
    open fun getHeaderStyle() = RuleHeaderBlock.Options.Style.LARGE

    /** 规则的展现模式 */
    abstract val displayMode: StateChangeable.DisplayMode
}
