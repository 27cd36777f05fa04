/*
 * Handles the performance main-page response for the mine board's header. On a zero result it
 * copies the personal-tips flag into the view model. It then shows or hides the image of the item
 * with id mPersonalShowTips and sets its margins. Finally it gives each header text cell a click
 * handler that opens the response's rule URL in a web page. A nonzero result leaves the view model
 * and cells unchanged.
 */
package com.tencent.wework.customerservice.controller

import android.graphics.Rect
import android.view.View
import com.tencent.wework.common.list.datalist.celldata.ImgTextCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.customerservice.model.CustomerAttributionBoardMineHeaderTextCellData
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.CustomerPerformanceUtils
import unnamed.Logger3
import unnamed.WebNavigator
import unnamed.toUtf8StringAlt
import unnamed.update

class RefreshHeaderCallback(private val task: RefreshHeaderCellsTask) : CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback {

    override fun onResult(result: Int, logId: String?, rsp: CustomerCgi.GetPerformanceDataMainPageRsp?) {
        if (0 == result) {
            // rsp is force-unwrapped here, so a zero result that arrives with a null response
            // throws.
            task.viewModel.hasPersonalTips = rsp!!.personalShowTips;
            // Only the first item with that id is touched, and only if it is an ImgTextCellData;
            // otherwise the whole block is skipped.
            task.viewModel.items.firstOrNull { it.id == "mPersonalShowTips" }?.let { if (it is ImgTextCellData) it else null }?.let {
                val data = it
                it.contentView.update {
                    data.imageData?.update {
                        // Visibility follows the flag just stored, so the image tracks each new
                        // response.
                        setVisibility(if (task.viewModel.hasPersonalTips) View.VISIBLE else View.GONE)
                        // Margins are 4 dp left and right, 6 dp top and 0 bottom, each converted
                        // to pixels.
                        margin = Rect(4.dpToPx(), 6.dpToPx(), 4.dpToPx(), 0)
                    }
                }
            }
            if ((rsp.mainData?.customCnt ?: -1L) < 0) {
                CustomerPerformanceUtils.defaultValue()
            } else if (rsp.mainData?.customCnt?.toString() == null) {
                CustomerPerformanceUtils.defaultValue()
            }
            if ((rsp.mainData?.payCustomCnt ?: -1L) < 0) {
                CustomerPerformanceUtils.defaultValue()
            } else if (rsp.mainData?.payCustomCnt?.toString() == null) {
                CustomerPerformanceUtils.defaultValue()
            }
            // Only header cells of the text cell data type get the click handler; other header
            // cells are passed over.
            task.viewModel.headerCells.forEach {
                if (it is CustomerAttributionBoardMineHeaderTextCellData) {
                    it.contentView.update {
                        it.myAchievementText.update {

                        }
                        // The handler reads ruleText from the response captured here when it is
                        // clicked, and a missing URL passes null to the web navigator.
                        setOnClickListener {
                            val ruleUrl = rsp.ruleText?.url?.toUtf8StringAlt()
                            Logger3.log("CustomerAttributionBoardStatisticMineViewModel", "headerView url", ruleUrl)

                            WebNavigator.instance().startWebActivityForCommon(WwUtil.appContext, "", ruleUrl, 0)
                        }

                    }
                }
            }
        }
    }

}
