/*
 * Builds the view-mode cell list for one anti-spam rule's detail page. Each section getter asks
 * SpamBlockMatcher whether the rule in data uses each of its block types, adds one ViewCell per
 * match in a fixed order, and puts a RuleHeaderItem first when the section has any cells.
 * collectBasicBlocks and collectAllBlocks join the sections, and getKickSettingBlocks and
 * getFoldMode read those joined lists, so every call rebuilds the sections from data and
 * viewConfig. The fold mode, creator tag and display mode all feed the SpamRuleCellsProcessor made
 * by newProcessor.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.blocks.RuleHeaderBlock
import com.tencent.wework.customerservice.spam.data.BaseViewProcessor.FoldMode
import com.tencent.wework.customerservice.spam.data.BlockType
import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig
import com.tencent.wework.customerservice.spam.data.RuleType

class AntiSpamRuleDetailProcessor :
    RuleDefinitionBase() {
    /**
     * The order of calls sets the order of cells inside a section, and a block type that the rule
     * does not match adds nothing.
     */
    fun addBlockIfEnabled(
        blocks: MutableList<ViewCell>,
        blockType: BlockType
    ) {
        val rule = data
        if (!SpamBlockMatcher.matchesBlockType(rule, blockType)) {
            return
        }
        blocks.add(ViewCell(blockType.getBlockTypeId()))
    }

    /**
     * Empties the kick-out section when BlockListHelper.count of the basic sections gives 1 and a
     * forbidden-corp cell is among them. Every other case uses the base class's blocks.
     */
    override fun getKickSettingBlocks(): MutableList<ViewCell>
        {
            val blocks: MutableList<ViewCell> = ArrayList()
            val curAllBlocks = collectBasicBlocks()
            if (BlockListHelper.count(curAllBlocks) == 1) {
                val hasSingleForbidden = curAllBlocks.stream().anyMatch({ block -> block.blockTypeId == BlockType.MSG_TYPE_FORBIDDEN_CORP.getBlockTypeId() })
                // a rule that only forbids other corps gets nothing here
                if (hasSingleForbidden) {
                    return blocks
                }
            }

            return super.getKickSettingBlocks()
        }
    override fun getMsgTypeBlocks(): MutableList<ViewCell>
        {
            val blocks: MutableList<ViewCell> = ArrayList()
            addBlockIfEnabled(blocks, BlockType.MSG_TYPE_FILE)
            addBlockIfEnabled(blocks, BlockType.MSG_TYPE_VIDEO)
            addBlockIfEnabled(blocks, BlockType.MSG_TYPE_BUSINESS_CARD)
            addBlockIfEnabled(blocks, BlockType.MSG_SENDER_NICK_NAME)
            return blocks
        }
    /**
     * The header is inserted at index 0 even when only message-type blocks exist, because
     * collectBasicBlocks places those right after this section. Example: a rule matching only
     * MSG_TYPE_FILE gives just [header] here, and the file cell follows it in the joined list.
     */
    override fun getContentRuleBlocks(): MutableList<ViewCell>
        {
            val blocks: MutableList<ViewCell> = ArrayList()
            addBlockIfEnabled(blocks, BlockType.MSG_TYPE_TEXT_CONTENT)
            addBlockIfEnabled(blocks, BlockType.MSG_TYPE_IMAGE)
            addBlockIfEnabled(blocks, BlockType.MSG_TYPE_WEB_URL)
            addBlockIfEnabled(blocks, BlockType.MSG_TYPE_MINI_PROGRAM)
            if (!blocks.isEmpty() || !this.getMsgTypeBlocks().isEmpty()) {
                val title = WwUtil.getString(R.string.block_header_anti_advertising)
                val subtitle = BaseStringUtil.getString(R.string.customer_will_kick_out)
                val options =
                    RuleHeaderBlock.Options(title, subtitle)
                blocks.add(0, RuleHeaderItem(options))
            }

            return blocks
        }
    override fun getForbiddenCorpBlocks(): MutableList<ViewCell>
        {
            val blocks: MutableList<ViewCell> = ArrayList()
            addBlockIfEnabled(blocks, BlockType.MSG_TYPE_FORBIDDEN_CORP)
            // The header has an empty subtitle and is added only when the forbidden-corp block
            // matched.
            if (!blocks.isEmpty()) {
                val title = BaseStringUtil.getString(R.string.block_header_forbidden_corp)
                val options =
                    RuleHeaderBlock.Options(title, "")
                blocks.add(0, RuleHeaderItem(options))
            }

            return blocks
        }
    override fun getBrushingRuleBlocks(): MutableList<ViewCell>
        {
            val blocks: MutableList<ViewCell> = ArrayList()
            addBlockIfEnabled(blocks, BlockType.MSG_LENGTH)
            addBlockIfEnabled(blocks, BlockType.MSG_LINE)
            addBlockIfEnabled(blocks, BlockType.MSG_FREQUENCY)
            if (!blocks.isEmpty()) {
                val title = WwUtil.getString(R.string.block_header_anti_brushing_screen)
                val subtitle = BaseStringUtil.getString(R.string.rules_will_kick_out)
                val options =
                    RuleHeaderBlock.Options(title, subtitle)
                blocks.add(0, RuleHeaderItem(options))
            }

            return blocks
        }
    /**
     * A null rule yields an empty title, and this section always has exactly one cell.
     */
    override fun getRuleNameBlocks(): MutableList<ViewCell>
        {
            val item = data.rule
            val blocks: MutableList<ViewCell> = ArrayList()
            val options =
                RuleHeaderBlock.Options(
                    item?.let { String(it.name) } ?: "",
                    titleStyle = RuleHeaderBlock.Options.Style.LARGE
                )
            blocks.add(RuleHeaderItem(options))
            return blocks
        }

    override fun newProcessor(): RuleViewProcessor {
        return SpamRuleCellsProcessor(data, displayMode, creatorTag)

    }

    override val displayMode: StateChangeable.DisplayMode
        get() = StateChangeable.DisplayMode.VIEW_MODE

    /**
     * viewConfig must be non-null here, or the !! throws. The two group-attach scenes always
     * expand. Elsewhere a count above 3 folds, so a count of 4 folds and 3 stays expanded.
     */
    override fun getFoldMode(): FoldMode {
        val vc = viewConfig
        if (vc!!.sceneType == RuleDetailViewConfig.SceneType.GROUP_ATTACHED_RULES_SCENE || vc.sceneType == RuleDetailViewConfig.SceneType.RULES_SELECTION_TO_GROUP_ATTACH_SCENE) {
            return FoldMode.EXPANDED
        }

        return if (BlockListHelper.count(collectAllBlocks()) > 3) {
            FoldMode.FOLDED
        } else {
            FoldMode.EXPANDED
        }
    }

    fun collectBasicBlocks(): MutableList<ViewCell> {
        val blocks = ArrayList<ViewCell>()
        blocks.addAll(this.getContentRuleBlocks())
        blocks.addAll(this.getMsgTypeBlocks())
        blocks.addAll(this.getBrushingRuleBlocks())
        blocks.addAll(this.getForbiddenCorpBlocks())
        return blocks
    }

    /**
     * Uses the same order as collectBasicBlocks, then adds the kick-out and rule-name sections.
     * getKickSettingBlocks rebuilds the basic list again inside this call.
     */
    fun collectAllBlocks(): MutableList<ViewCell> {
        val blocks = ArrayList<ViewCell>()
        blocks.addAll(getContentRuleBlocks())
        blocks.addAll(getMsgTypeBlocks())
        blocks.addAll(getBrushingRuleBlocks())
        blocks.addAll(getForbiddenCorpBlocks())
        blocks.addAll(getKickSettingBlocks())
        blocks.addAll(getRuleNameBlocks())
        return blocks
    }

    /**
     * Also needs a non-null viewConfig. Gives the enterprise-creation text only when the tag is
     * visible and RuleType.of(ruleType) reports enterprise creation, and an empty string
     * otherwise.
     */
    val creatorTag: String
        get() {
            if (viewConfig!!.enterpriseTagVisible && RuleType.of(ruleType).showAsCreatedByEnterprise()) {
                return WwUtil.getString(R.string.tag_enterprise_creation)
            }
            return ""
        }
}
