/*
 * Builds a contact-detail cell that links to a user's feeds and opens the feeds page when that
 * cell is tapped. buildCells reads detailInfo from the base class and tags its cell with itemType
 * 126. onItemClicked passes only that type on to openFinderPage. openFinderPage copies the user's
 * wxFinder fields into a Flutter router object and launches the dynamic-show activity from the top
 * activity.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.commonFlutter.api.CommonFlutterApi
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderBase
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import com.tencent.wework.foundation.model.pb.FlutterRouter

class ILinkFeedsCellBuilder(model: MultiListViewModel?, helper: ContactDetailCellBuilderHelper?) :
    ContactDetailCellBuilderBase(model, helper) {
    private val logTag2 = "CellBuilderILinkFeedsInfo"

    /**
     * Returns an empty collection when detailInfo or its userInfo is null or feeds are disabled.
     * Otherwise it may hold the feeds cell and the user-info cell, each added only when its
     * builder returns non-null.
     */
    override fun buildCells(params: ContactDetailCellBuilderParams): MutableCollection<ListItem5> {
        val cells: MutableCollection<ListItem5> = ArrayList<ListItem5>()
        val helper = detailInfo
        if (helper != null) {
            val configData = ContactDetailConfigData("ilink_feeds_info_cell")
            if (helper.userInfo != null && helper.dataSource.feedsEnabled) {
                val data = DetailListData(
                    WwUtil.getString(R.string.ilink_feeds_info_title),
                    null as String?,
                    false,
                    true
                )
                data.cellStyle = 13
                // 126 is the type onItemClicked checks, so a change here must be matched there.
                data.itemType = 126
                if (data.title.length > 2) {
                    helper.loadingLiveData.postValue(true)
                }
                if (data.title.length > 3) {
                    helper.savingLiveData.postValue(true)
                }
                configData.dataListData = data
                val cellItem = buildCellByType(configData)
                if (cellItem != null) {
                    cells.add(cellItem)
                }
                buildUserInfoCell()?.let { cells.add(it) }
            }
        }
        return cells
    }

    override fun onItemClicked(detailListData: DetailListData) {
        if (detailListData.itemType == 126) {
            this.openFinderPage()
        }
    }

    private fun openFinderPage() {
        val helper = this.detailInfo
        if (helper != null) {
            val userInfo = helper.userInfo
            if (userInfo != null) {
                val wxFinder = userInfo.wxFinder
                // Without a non-empty finderId nothing is logged or opened, so the tap is silently
                // ignored.
                if (wxFinder != null && wxFinder.finderId != null && wxFinder.finderId.size > 0) {
                    Logger3.log(this.logTag2, "goILinkFeedsListPage")
                    val finder = FlutterRouter.WxFinderBaseFinder().apply {
                        this.finderId = wxFinder.finderId
                        this.image = wxFinder.image
                        this.nickName = wxFinder.nickName
                    }
                    CommonFlutterApi.getInstance()
                        .startWxfinderDynamicShowActivity(WwUtil.getTopActivity(), finder)
                }
            }
        }
    }
}
