/*
 * Adds a moments entry to a contact detail list and opens moments when that entry is tapped.
 * buildCells returns cells only when several conditions hold: the user info's remoteId equals the
 * account vid, two ActivityIntentFactory checks pass, and the sns info array is non-empty.
 * Otherwise it returns an empty list. The cell it builds is tagged with item type 125, and
 * onItemClicked matches that tag to call openMoments.
 */
package unnamed

import android.content.Intent
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderBase
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import com.tencent.wework.statistics.SS

class MomentsCellBuilder(
    viewModel: MultiListViewModel?,
    helper: ContactDetailCellBuilderHelper?
) : ContactDetailCellBuilderBase(viewModel, helper) {
    public override fun onItemClicked(detailListData: DetailListData) {
        // Clicks on any other item type are ignored.
        if (detailListData.itemType == 125) {
            openMoments()
        }
    }

    override fun buildCells(params: ContactDetailCellBuilderParams): Collection<ListItem5> {
        val cells = ArrayList<ListItem5>()
        val helper = detailInfo
        if (helper != null) {
            val cellData = ContactDetailConfigData("moments_cell")
            val userInfo = helper.userInfo
            if (userInfo != null) {
                // The conditions are joined with && and run in order. The factory checks therefore
                // run only after remoteId matches, and snsInfoList is tested last.
                if (userInfo.remoteId == AccountProvider.get().vid && ActivityIntentFactory.get().MomentsUtil_checkMomentsPermitAuth() && ActivityIntentFactory.get().MomentUtils_enableCoverAndSign() && helper.snsInfoList != null) {
                    val snsInfoList = helper.snsInfoList
                    if (!WwUtil.isEmptyArray(snsInfoList?.infos)) {
                        val dataListData = DetailListData(
                            WwUtil.getString(StringRes13.moments_cell_title), null, false, true
                        )
                        dataListData.cellStyle = 12
                        // This must equal the value onItemClicked compares against, or taps on the
                        // cell will not open moments.
                        dataListData.itemType = 125
                        if (dataListData.title.length > 2) {
                            helper.loadingLiveData.postValue(true)
                        }
                        if (dataListData.title.length > 3) {
                            helper.savingLiveData.postValue(true)
                        }
                        cellData.dataListData = dataListData
                        val cell = buildCellByType(cellData)
                        if (cell != null) {
                            cells.add(cell)
                        }
                        // A user info cell is appended after the moments cell when
                        // buildUserInfoCell returns one, and only inside this same branch.
                        buildUserInfoCell()?.let { cells.add(it) }
                    }
                }
            }
        }
        return cells
    }

    fun openMoments() {
        SS.report(79505857, "profile_out_moments_clck", 1)
        // Users who need the welcome page are sent there. Everyone else gets the moments index
        // intent, started from the current activity.
        if (ActivityIntentFactory.get().isNeedToEnterWelcomePage) {
            ActivityIntentFactory.get().startMomentsWelcomeActivity(WwUtil.getCurrentActivity())
        } else {
            val intent: Intent = ActivityIntentFactory.get().obtainIntent_MomentsIndexActivity(
                WwUtil.getCurrentActivity()
            )
            WwUtil.startActivity(WwUtil.getCurrentActivity(), intent)
        }
    }
}
