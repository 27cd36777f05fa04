package com.tencent.wework.customerservice.model

import android.app.Activity
import android.content.Context
import android.view.View
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.celldata.ImgPhotoTextImgCellData
import com.tencent.wework.common.list.datalist.celldata.MultiTextCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.b2b.contronller.UpDownStreamChatStatDataAnalysisActivity
import com.tencent.wework.customerservice.b2b.contronller.UpDownStreamChatStatDataAnalysisActivity.Companion.AnalysisPageParams
import com.tencent.wework.customerservice.cell.B2BChatStatSummaryDataCell
import com.tencent.wework.customerservice.viewmodel.UpDownStreamSettingViewModel
import com.tencent.wework.customerservice.views.UpDownStreamMainDataCell
import com.tencent.wework.foundation.callback.ICommonCallback2
import com.tencent.wework.foundation.callback.ICommonPbParsedDataLongCallback
import com.tencent.wework.foundation.model.pb.B2BCgi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.model.Department
import unnamed.ChatStatSummaryItem
import unnamed.ContactNavigator
import unnamed.DrawableRes7
import unnamed.ListItem
import unnamed.Logger3
import unnamed.StringRes8
import unnamed.TextViewConfig
import unnamed.ToastUtil2
import unnamed.TopBarBackHandler
import unnamed.update

class UpDownStreamManagementMainListViewModel {

    private fun getGroupIdOf(department: Department?): Long {
        // Yields the parent department's id, not this department's own; 0 when the department is
        // null or its parent is not a Department.
        val child = department ?: return 0L
        val parent = child.parent as? Department ?: return 0L
        return parent.id
    }

    private fun DepartmentAdmin(dept: Department?): Boolean {
        return false
    }

    fun isAdmin(): Boolean {
        return false
    }

    private fun getCurrentDepartment(): Department? {
        return null
    }

    private fun getPageType(): Int {
        return 0
    }

    private fun setAppNumberText(config: TextViewConfig?, appCount: Int) {
    }

    private fun trackEvent(event: String, flag: Boolean = false, value: Int = 0) {
    }

    private fun runIfNotBanned(action: () -> Unit) {
    }

    private fun fetchChainMeta(callback: (String) -> Unit) {
    }

    private fun setChainUserCount(count: Int) {
    }

    private fun setMemberCount(number: Int) {
    }

    /**
     * The list item must be an UpDownStreamMainCellData, or the cast throws.
     */
    object MainDataCellFactory : (ListItem) -> UpDownStreamMainDataCell {
        override fun invoke(item: ListItem) = UpDownStreamMainDataCell(item as UpDownStreamMainCellData)
    }

    /**
     * The list item must be a B2BChatStatSummaryDataCell.CellData, or the cast throws.
     */
    object SummaryCellFactory : (ListItem) -> B2BChatStatSummaryDataCell {
        override fun invoke(item: ListItem) = B2BChatStatSummaryDataCell(item as B2BChatStatSummaryDataCell.CellData)
    }

    object TopBarConfigurator : (TopBarView) -> Unit {
        override fun invoke(topBar: TopBarView) {
            // Button slot 8 carries the settings icon; TopBarClickListener opens settings for the
            // same id, so both must change together.
            topBar.setButton(8, DrawableRes7.ICON_SETTINGS, 0)

            topBar.setOnButtonClickedListener(TopBarClickListener)
        }
    }

    object TopBarClickListener : TopBarView.OnButtonClickListener {
        override fun onTopBarViewButtonClicked(v: View?, buttonId: Int) {
            when (buttonId) {
                // Id 1 is the back button.
                1 -> v?.let { TopBarBackHandler.onBack(it) }
                8 -> v?.context?.let { context ->
                    CommonDataListFragment.openPage(context, UpDownStreamSettingViewModel::class.java) {
                        it.setTitle(WwUtil.getString(StringRes8.WEI_GONG_JING_SETTING))
                    }
                }
            }
        }
    }

    object InfoClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtil2.show(WwUtil.getString(StringRes8.INFO_TIP))
        }
    }

    class InviteClickListener(model: UpDownStreamManagementMainListViewModel) : View.OnClickListener {
        private var mModel: UpDownStreamManagementMainListViewModel? = null

        init {
            mModel = model
        }

        override fun onClick(v: View?) {
            // Does nothing once no model is held.
            val mm = mModel ?: return
            mm.trackEvent("invite_click")
            // The click view must be non-null with an Activity context, or the cast throws before
            // navigation.
            mm.fetchChainMeta { chainName ->
                ContactNavigator.instance.startUpDownStreamInviteListFragment(
                    v?.context!! as Activity, chainName, mm.getCurrentDepartment()?.info?.name, mm.getGroupIdOf(mm.getCurrentDepartment()), null
                )
            }
        }
    }

    class SummaryCardClickListener(model: UpDownStreamManagementMainListViewModel) : View.OnClickListener {
        private var mModel: UpDownStreamManagementMainListViewModel? = null

        init {
            mModel = model
        }

        override fun onClick(v: View) {
            val mm = mModel ?: return
            with(mm) {
                trackEvent("statistics_click")
                // Navigation and reporting happen only if runIfNotBanned runs this block.
                runIfNotBanned {
                    val corpId = getGroupIdOf(getCurrentDepartment())
                    // Global admins and admins of the current department get the sender view; this
                    // one flag picks the page key and the reported value.
                    val isSender = isAdmin() || DepartmentAdmin(getCurrentDepartment())
                    val ctx = v.context
                    val cls = UpDownStreamChatStatDataAnalysisActivity.Companion
                    WwUtil.startActivity(ctx, cls.createIntent(v.context, AnalysisPageParams(
                        isSender, corpId, if (isSender) "statSender" else "statMsg", getPageType()
                    )))
                    // Reports 0 for the sender view and 1 otherwise, with the group id as a
                    // string.
                    SS.report(79506168, "imdataboard_visit", if (isSender) 0L else 1L, corpId.toString())
                }
            }
        }
    }

    class SummaryItemClickAction(item: ChatStatSummaryItem, v: View) : () -> Unit {
        private val item: ChatStatSummaryItem = item
        private var mView: View? = null

        init {
            mView = v
        }

        override fun invoke() {
            val viewRef = mView ?: return
            // The item's selected flag picks the sender view, as isSender does for the summary
            // card.
            val isSender = item.selected
            WwUtil.startActivity(viewRef.context,
                UpDownStreamChatStatDataAnalysisActivity.createIntent(
                    viewRef.context, AnalysisPageParams(isSender, item.timestamp, if (isSender) "statSender" else "statMsg",
                    item.viewModel.getPageType())
                ))
            // Same report value scheme as the card click, plus a label for which view opened.
            SS.report(79506168, "imdataboard_visit_b", if (isSender) 0L else 1L, if (isSender) "colleagues" else "msgs")
        }
    }

    class AppCountCallback(cell: ImgPhotoTextImgCellData, model: UpDownStreamManagementMainListViewModel) : com.tencent.weworklocal.foundation.callback.ICommonCallback2 {
        private var mModel: UpDownStreamManagementMainListViewModel? = null
        private var mCell: ImgPhotoTextImgCellData? = null

        init {
            mCell = cell; mModel = model
        }

        override fun onResult(resultCode: Int, appCount: Int) {
            if (resultCode == 0) {
                // Only a zero result code updates the text; on failure the cell keeps its current
                // text.
                mCell?.textConfig?.update { mModel?.setAppNumberText(it, appCount) }
            }
        }
    }

    class ChainSettingCallback(ctx: Context?, act: Activity?) : ICommonPbParsedDataLongCallback<B2BCgi.GetCorpChainGlobalSettingResp> {
        private var mActivity: Activity? = null
        private var mContext: Context? = null

        init {
            mContext = ctx; mActivity = act
        }

        override fun onResult(resultCode: Long, reason: String?, data: B2BCgi.GetCorpChainGlobalSettingResp?) {
            if (resultCode == 0L) {
                val resp = data
                // Only an explicit createChainPermit of false blocks creation; a successful call
                // with null data still opens the create page.
                if (resp != null && !resp.createChainPermit) {
                    ToastUtil2.show(WwUtil.getString(StringRes8.CREATE_CHAIN_DENIED))
                } else {
                    val intent = ContactNavigator.instance.obtainIntent_CreateUpdownStreamActivity(mContext)
                    // The result comes back under request code 2.
                    mActivity?.startActivityForResult(intent, 2)
                }
            } else if (reason != null && reason.isNotEmpty()) {
                ToastUtil2.show(reason)
            }
        }
    }

    class ChainUserCountCallback(callback: (Int) -> Unit) : ICommonCallback2 {
        private var mCallback: Function1<Int, Unit>? = null

        init {
            this.mCallback = callback
        }

        override fun onResult(resultCode: Int, count: Int) {
            Logger3.log("UpDownStreamManagementMainListViewModel", "GetChainUserCountAsync error code = $resultCode, count = $count")
            // A failure is reported as a count of 0, so the callback runs once for every result.
            if (resultCode == 0) mCallback?.invoke(count) else mCallback?.invoke(0)
        }
    }

    class MainTabCountCallback(cell: MultiTextCellData, model: UpDownStreamManagementMainListViewModel) : (Int) -> Unit {
        private var cell = cell
        private var model = model

        override fun invoke(p1: Int) {
            // The text and the stored chain user count change inside the same update block.
            cell.textConfig?.update {
                it.setText(p1.toString())
                model.setChainUserCount(p1)
            }
        }
    }

    class MainTabIndexCallback(cell: MultiTextCellData, model: UpDownStreamManagementMainListViewModel) : (Int) -> Unit {
        private var cell = cell
        private var model = model

        override fun invoke(p1: Int) {
            // The member count is stored before the text is set, within the same update block.
            cell.textConfig?.update {
                model.setMemberCount(p1)
                it.setText("$p1")
            }
        }
    }

}
