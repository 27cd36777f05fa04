/*
 * Handles the database reply for one changed timeline entry and brings the fragment's list up to
 * date. The reply bytes are parsed into an SnsInfoL, and the adapter's cells are scanned in order.
 * A cell with the same sid triggers a full data refresh, and a MomentCell with the same postid is
 * replaced in place; only the first match is acted on.
 */
package com.tencent.wework.moments.controller

import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import java.util.Arrays
import unnamed.Logger3

class OneTimelineRefreshCallback(private val key: WxtimelineModel.SnsOpKey, private val observer: TimelineObserver) :
    ICommonPbDataCallback {

    override fun onResult(errCode: Int, errorMsg: String, bytes: ByteArray?) {
        Logger3.log(
            MomentsMyListFragment.logTag(),
            "WxTimelineServiceObserver GetOneTimelineFromDBWithMsg()",
            key.id,
            errCode,
            errorMsg
        )
        if (errCode == 0) {
            val info = WxtimelineModel.SnsInfoL.parseFrom(bytes)
            // Position of the current cell, passed to setCell; it advances only after both checks
            // miss.
            var i = 0
            for (cell in observer.fragment.getAdapter().getCells()) {
                if (cell is MomentsMyListFragment.SnsInfoLCell) {
                    val id: Long? = (cell.getData() as WxtimelineModel.SnsInfoL).sns?.sid
                    val id2: Long? = info?.sns?.sid
                    if (id == id2) {
                        observer.fragment.onDataRefresh()
                        return
                    }
                }
                if (cell is MomentsMyListFragment.MomentCell) {
                    val postId: ByteArray? =
                        (cell.getData() as MomentsMyListFragment.MomentsItemData).data.snsInfoL.sns?.postid
                    val postId2: ByteArray? = info?.sns?.postid
                    // Arrays.equals compares post ids by content, so two separate arrays holding
                    // the same bytes still match.
                    if (Arrays.equals(postId, postId2)) {
                        (cell.getData() as MomentsMyListFragment.MomentsItemData).data.snsInfoL = info
                        observer.fragment.getAdapter().setCell(
                            i,
                            observer.fragment.MomentCell(
                                MomentsMyListFragment.MomentsItemData(
                                    (cell.getData() as MomentsMyListFragment.MomentsItemData).data,
                                    (cell.getData() as MomentsMyListFragment.MomentsItemData).showTime,
                                    (cell.getData() as MomentsMyListFragment.MomentsItemData).showYear
                                )
                            )
                        )
                        return
                    }
                }
                i++
            }
        } else if (errCode == 100001) {
            // Error code 100001 removes the item for this key, which is why the key is kept; any
            // other error leaves the list unchanged.
            observer.fragment.deleteOnMomentsItemCell(key)
        }
    }
}
