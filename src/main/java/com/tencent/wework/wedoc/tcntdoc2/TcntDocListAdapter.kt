/*
 * Doc list adapter that always uses tnctDocUtil, whatever the URL, for its doc operations.
 * preFetchData forwards the share code and doc id to that util so it can fetch the real URL ahead
 * of time. The detail line shows the creator's formatted name with the browse time when the
 * creator id is in mUserMap, and only the browse time otherwise.
 */
package com.tencent.wework.wedoc.tcntdoc2

import android.content.Context
import android.widget.TextView

import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.controller.WeDocListAdapter
import com.tencent.wework.wedoc.model.api.IDocUtil
import com.tencent.wework.wedoc.utils.DocUtilFactory

import unnamed.QyDiskProvider

class TcntDocListAdapter(context: Context) : WeDocListAdapter(context) {

    /**
     * docUrl is ignored, so weDoc links are handled by tnctDocUtil here too.
     */
    public override fun getDocUtil(docUrl : String?) : IDocUtil {
        return DocUtilFactory.tnctDocUtil
    }

    public override fun preFetchData(shareCode: String, docId: String) {
        val docUtil: IDocUtil = getDocUtil(null)
        docUtil.preFetchDocRealUrl(shareCode, docId)
    }

    public override fun setTimeStringForAllType(itemData: WeDocListAdapter.BaseItemData?, mListItemDetail: TextView?) {
        val formatedBrowseDate = itemData?.timeStringForBrowse

        // The name is formatted by getFormattedUserName with the browse-detail string and the
        // browse time. A null TextView is skipped in both branches.
        if (mUserMap.containsKey(itemData?.creatorId)) {
            val creater = mUserMap[itemData?.creatorId]
            if (mListItemDetail != null) {
                mListItemDetail.text = QyDiskProvider.getInstance().getFormattedUserName(creater, 0,
                        R.string.we_doc_list_item_detail_browse, formatedBrowseDate)
            }
        } else {
            mListItemDetail?.text = formatedBrowseDate
        }
    }

    companion object {
        const val TAG = "TcntDocListAdapter"
    }
}
