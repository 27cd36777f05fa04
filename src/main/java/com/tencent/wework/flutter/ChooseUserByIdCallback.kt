/*
 * Turns the result of a user-by-id lookup into preselected choose items and then opens the contact
 * choose page. On code 0 each returned user becomes a ContactChooseItemData, and the list replaces
 * dataProviderParams.customItems. On any other code customItems is left as it was. Either way the
 * callback then hands the same parameters and reply to UserApiImpl, which opens one of its two
 * choose pages.
 */
package com.tencent.wework.flutter

import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.model.proto.lib_base_channels.UserApi
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.ApiReply
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.Logger3

class ChooseUserByIdCallback(
    private val commonParams: CommonChooseParams,
    private val dataProviderParams: ContactItemChooseDataProvider_Params,
    private val impl: UserApiImpl,
    private val reply: ApiReply<UserApi.CommonChooseReply>
) : IGetUserByIdCallback {
    override fun onResult(code: Int, users: Array<out User>?) {
        Logger3.error(
            "UserChannelPlugin",
            "commonChoose() -> GetUserById -> onResult()"
            , code, WwUtil.sizeOf(users)
        )

        // Only a zero code fills customItems. A null users array still assigns an empty list,
        // because the map and forEach are skipped.
        if (code == 0) {
            val dataList = arrayListOf<ContactChooseItemData>()
            users?.map { item ->
                ContactNavigator.get().initContactItem(
                    1,
                    item,
                    false
                )
            }?.forEach {
                dataList.add(
                    ContactNavigator.get().initContactChooseItemData(
                        it
                    )
                )
            }
            dataProviderParams.customItems = dataList
        }

        // Navigation runs whatever the code is, so the page opens once for each lookup result.
        if (impl.isChooseOtherContacts) {
            impl.navToOtherContactsChoosePage(commonParams, dataProviderParams, reply)
        } else {
            impl.navToContactChoosePage(commonParams, dataProviderParams, reply)
        }
    }

}
