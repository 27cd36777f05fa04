/*
 * Edits the web-URL whitelist of an anti-spam rule as a list of link rows. loadRule fills the list
 * from the rule's whitelist through addData. saveRule writes every row's URL back into the modify
 * request. containsRule reports whether the rule's message types include web URLs. Each row first
 * shows the raw URL with a link icon, then updates with the fetched page icon and title on the
 * block's main-thread scope. The header and body option objects supply the titles and the add
 * action.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.blocks.base.BaseListBodyMessageTypeBlock
import com.tencent.wework.customerservice.spam.blocks.base.BaseMessageTypeBlock
import com.tencent.wework.customerservice.spam.data.BlockType
import com.tencent.wework.customerservice.spam.data.MessageType
import com.tencent.wework.customerservice.spam.utils.WebHeaderLoader
import com.tencent.wework.customerservice.spam.utils.asRuleBuilder
import com.tencent.wework.customerservice.spam.utils.asRuleReader
import kotlinx.coroutines.launch
import unnamed.AntiSpamRuleHolder
import unnamed.DrawableRes7
import unnamed.StringRes8

class UrlListMessageTypeBlock : BaseListBodyMessageTypeBlock<UrlListMessageTypeBlock.UrlListItem> {

    /**
     * The default empty url gives the data class a no-argument constructor on the JVM.
     */
    data class UrlListItem(val url: String = "")

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onInfoClick(view: View) {
        /**
         * The hint comes from the current flavor's text provider, and nothing happens until
         * attachInteraction has set the interaction.
         */
        interaction?.onItemClick(view, blockStyle.getBlockHint(BlockType.MSG_TYPE_WEB_URL))
    }

    override fun bindItem(holder: BodyItemHolder<UrlListItem>, data: UrlListItem) {
        holder.icon.setImageResource(DrawableRes7.LINK_ICON)
        holder.title.text = data.url
        // Show the plain url first, then replace it with the page's icon and title once loaded
        scope.launch {
            val webHeader = WebHeaderLoader.load(data.url)
            holder.icon.setImageResized("https://${webHeader.icon}", DrawableRes7.LINK_ICON, null)
            // TextUtils.isEmpty also treats null as empty, so a page with no title keeps showing
            // its raw url.
            holder.title.text = if (TextUtils.isEmpty(webHeader.title)) {
                data.url
            } else {
                webHeader.title
            }
        }
    }

    override fun containsRule(data: AntiSpamRuleHolder): Boolean {
        // Returns false when the rule, its msgType or its msgtype list is null, and true as soon
        // as one entry matches WEB_URL's typeId.
        return data.rule?.msgType?.msgtype?.any {
            it.msgtype == MessageType.WEB_URL.typeId
        } ?: false
    }

    override fun loadRule(data: AntiSpamRuleHolder) {
        // Appends one row per whitelisted url in reader order, keeps any rows already present, and
        // adds nothing when the rule or whitelist is missing.
        data.rule?.asRuleReader()?.getWebUrlWhitelist()?.forEach {
            addData(UrlListItem(it))
        }
    }

    override fun saveRule(data: AntiSpamRuleHolder) {
        // Passes all row urls, in list order, as the whitelist, and nothing is written when
        // modifyRequest is null.
        data.modifyRequest?.asRuleBuilder()?.addWebUrlWhitelist(bodyDataList.map {
            it.value.url
        })
    }

    override fun refresh() {
        // Only empties the rows and does not reload them from the rule.
        clearItems()
    }

    override fun createHeaderOptions(): BaseMessageTypeBlock.HeaderOptions {
        return object : BaseMessageTypeBlock.HeaderOptions {
            override fun title(): String {
                return blockStyle.getBlockTitle(BlockType.MSG_TYPE_WEB_URL)
            }
        }
    }

    override fun createBodyOptions(): BaseMessageTypeBlock.BodyOptions {
        return object : BaseMessageTypeBlock.BodyOptions {
            override fun title(): String {
                return WwUtil.getString(StringRes8.ADD_LINK)
            }

            override val visibleFlags: Int get() {
                return 15
            }

            override val addClickAction: (View) -> Unit get() {
                // The add button only forwards to the attached interaction's onRefresh, and does
                // nothing if no interaction is attached.
                return { _ ->
                    this@UrlListMessageTypeBlock.interaction?.onRefresh()
                }
            }
        }
    }
}
