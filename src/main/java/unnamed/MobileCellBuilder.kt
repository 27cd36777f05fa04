/*
 * Builds the mobile-number cell on a contact detail page and handles taps on it. buildCells
 * returns at most one cell. It is either type 115, a masked "see number" hint shown while the
 * mobile lock applies and no refresh is pending, or type 100 with the number. A tap on type 115
 * runs onClickSeeMobile, which checks the network, shows progress and fetches the user's number.
 * It then updates the in-memory user and reloads the view model, so the next build shows the plain
 * number.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderBase
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback2
import com.tencent.weworklocal.foundation.model.User

internal class MobileCellBuilder(model: MultiListViewModel?, helper: ContactDetailCellBuilderHelper?) : ContactDetailCellBuilderBase(model, helper) {

    // 100: 显示号码, 115: 号码加密，点击查看
    override fun onItemClicked(detailListData: DetailListData) {
        if (detailListData.cellType == 100) {
            handleClickPhone(detailListData)
        } else if (detailListData.cellType == 115) {
            onClickSeeMobile(detailListData)
        }
    }

    override fun buildCells(params: ContactDetailCellBuilderParams): Collection<ListItem5> {
        val items = ArrayList<ListItem5>()
        // With no detailInfo or no userInfo the result is an empty list.
        val helper = detailInfo ?: return items
        val builderData = ContactDetailConfigData("mobile_cell")
        val userInfo = helper.userInfo ?: return items
        // A blank mobile is replaced by the "empty" placeholder string, which then flows into both
        // the plain and prefixed forms.
        var destMemoInfo = if (!StringUtils3.isBlankString(userInfo.mobile)) userInfo.mobile else WwUtil.getString(ContactStringRes.mobileEmpty)
        if (helper.dataSource.showMobile) {
            val dataList = DetailListData(WwUtil.getString(ContactStringRes.mobileTitle), null, false, false)
            // 判断是否需要显示加密电话
            if (!helper.dataSource.mobileLockDisabled && !helper.dataSource.mobileLockExempt && helper.isLimitMobileFlag && !helper.needRefresh) {
                // After a reveal, needRefresh is true. The next build then takes the
                // plain-number branch even if the limit flag is still set.
                dataList.cellType = 115
                dataList.content = WwUtil.getString(ContactStringRes.seeMobileHint)
            } else {
                dataList.cellType = 100
                val countryCode = userInfo.countryCode
                // Example: countryCode "1" and mobile "5551234" give "+1 5551234". A null, empty
                // or "86" code gives just "5551234".
                if (countryCode != null && countryCode != "" && countryCode != "86") {
                    dataList.content = "+" + countryCode + " " + destMemoInfo
                } else {
                    dataList.content = destMemoInfo
                }
            }
            // Clickable only when none of readOnly, previewMode, selectMode, hiddenMode or
            // clickDisabled is set.
            dataList.setClickable(!(helper.dataSource.readOnly || helper.dataSource.previewMode || helper.dataSource.selectMode || helper.dataSource.hiddenMode || helper.dataSource.clickDisabled))
            builderData.dataListData = dataList
            // buildCellByType may return null, in which case no cell is added.
            buildCellByType(builderData)?.also { items.add(it) }
        }
        return items
    }

    /**
     * Reveals the masked number by fetching it from the user manager for the contact's remoteId.
     */
    private fun onClickSeeMobile(detailListData: DetailListData) {
        SS.report(79503251, "mobile_click2see", 1)
        // When offline, a dialog is shown and the method returns before any progress indicator
        // appears.
        if (!NetworkUtil.isNetworkConnected()) {
            BaseDialogUtil.showSimpleMessageDialog(
                    WwUtil.getTopActivity(), WwUtil.getString(ContactStringRes.networkUnavailable), null, WwUtil.getString(ContactStringRes.confirm), null)
            return
        }
        BaseDialogUtil.updateProgressMessage(WwUtil.getTopActivity(), WwUtil.getString(ContactStringRes.loadingMessage))

        val helper = (detailInfo ?: return)
        val userInfo = helper.userInfo ?: return

        val vid: Long = userInfo.remoteId
        val fieldMask = 4L
        val fromScene = 1

        UserManagerProvider.getUserManager().getUserFieldByField(vid, fieldMask.toInt(), fromScene, object : IGetUserByIdCallback2 {
            override fun onResult(code: Int, errMsg: String?, userList: Array<out User?>?) {
                // 取消显示loading
                BaseDialogUtil.dismissProgress(WwUtil.getTopActivity())
                Logger3.log(tag, "onSeeLimitMobile->getUserFieldByField", code, userList != null)
                // 标记需要刷新
                helper.needRefresh = true
                when {
                    // Success requires code 0 and a non-null first user. The flags, the in-memory
                    // mobile and the forced number are updated before load() so the rebuilt cell
                    // can read them.
                    code == 0 && userList != null && userList.isNotEmpty() && userList[0] != null -> {
                        // 修改通讯录加密号码查看状态为显示，并且号码不再加密
                        helper.setLimitMobileFlags(true, true)
                        val user0 = userList[0]!!
                        // 更新内存的号码
                        userInfo.mobile = user0.mobilePhone
                        // 记录强制显示的号码
                        helper.mParams?.forceShowLimitMobile = user0.mobilePhone
                        // 重新拉取
                        helper.viewModelRef?.get()?.load()
                    }
                    // Code 50 updates the state the same way as success and also shows errMsg.
                    // errMsg must be non-null here, because the !! operator throws otherwise.
                    code == 50 && userList != null && userList.isNotEmpty() && userList[0] != null -> {
                        // 修改通讯录加密号码查看状态为显示，并且号码不再加密
                        helper.setLimitMobileFlags(true, true)
                        val user0 = userList[0]!!
                        // 更新内存的号码
                        userInfo.mobile = user0.mobilePhone
                        // 记录强制显示的号码
                        helper.mParams?.forceShowLimitMobile = user0.mobilePhone
                        // 重新拉取
                        helper.viewModelRef?.get()?.load()
                        // 提示错误信息
                        showErrorMessage(errMsg!!)
                    }
                    else -> {
                        // needRefresh was already set above, so the next rebuild shows the
                        // plain-number cell even after this failure.
                        ToastUtil2.show(ContactStringRes.requestFailed)
                    }
                }
            }
        })
    }

    /**
     * Log tag used in the lookup callback. It is initialized when the builder is constructed,
     * before any click can run.
     */
    private val tag = "CellBuilderMobile"
}
