/*
 * Adapts a WWMediaLink into a share item. bindShareItem copies the link's fields into the share
 * parameters and keeps that object. Later calls read it: the dialog text picks its prefix from the
 * kept link message, buildMessage prefers that message, and onShareResult checks its package name.
 * Before anything is bound, shareItem is null.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.api.model.WWMediaLink
import com.tencent.wework.common.utils.CommonDialogUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.statistics.SS

class LinkShareItem(raw: WWMediaLink) : ShareItemBase<WWMediaLink>(raw) {

    private var shareItem: ShareMessageParams? = null

    override fun setupDialogParam(param: CommonDialogUtil.Param?) {
        val text = LineTextInfo()
        val linkTitle = getRaw().title
        // Picks the prefix from the card type of the bound item's link message, with the plain
        // link prefix as the fallback.
        when {
            CollectionCardHelper.isCollectionCard(shareItem?.linkMessage) -> {
                text.mText = WwUtil.getString(R.string.collection_card_prefix)
            }
            CollectionCardHelper.isCollectionResultCard(shareItem?.linkMessage) -> {
                text.mText = WwUtil.getString(R.string.collection_result_card_prefix)
            }
            else -> {
                text.mText = WwUtil.getString(R.string.link_card_prefix)
            }
        }

        // A title that already starts with the prefix is used unchanged; otherwise the prefix is
        // put in front. With prefix "[Link]" and title "[Link] News" the text stays "[Link] News".
        // A null title leaves the prefix alone.
        if (linkTitle != null && linkTitle.startsWith(text.mText.toString())) {
            text.mText =  linkTitle
        } else {
            text.mText = "${text.mText}${linkTitle ?: ""}"
        }
        param?.setTextInfo(text.mText)
    }

    override fun buildMessage(): MessageNano? {
        // A message already carried by the bound item wins; only without one is a new link message
        // built from the raw fields.
        return (this.shareItem?.linkMessage ?: MessageManager.get().buildLinkMessage(getRaw().webpageUrl, getRaw().title,
            getRaw().description, getRaw().thumbUrl, getRaw().thumbData))
    }

    override fun bindShareItem(item: ShareMessageParams?) {
        // With a null item every assignment is skipped, and shareItem is then set to null.
        item?.shareType = 5
        item?.path = getRaw().webpageUrl
        item?.title = getRaw().title
        item?.description = getRaw().description
        item?.originalId = getRaw().thumbUrl
        item?.thumbData = getRaw().thumbData
        item?.extraData = this
        // The report fires only when the item's username equals "com.tencent.mm".
        if (TextUtils.equals(item?.username, "com.tencent.mm")) SS.report(78502564,"wechat_H5_share_to_wxwork",1)
        shareItem = item
    }

    override fun canShare(context: Context?): Boolean {
        return true
    }

    override fun getMenuType(): Int {
        return 13
    }

    override fun needsConfirm(): Boolean {
        return false
    }

    override fun onShareResult(code: Int, openId: String?) {
        // The success report needs both code -1 and a sharing app (the bound item's packageName,
        // which AppInteractHelper sets from the sender) equal to "com.tencent.mm".
        if (code == -1 && TextUtils.equals(shareItem?.packageName, "com.tencent.mm")) {
            SS.report(78502564,"wechat_H5_share_to_wxwork_success",1)
        }
    }
}
