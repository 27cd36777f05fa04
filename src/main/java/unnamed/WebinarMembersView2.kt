/*
 * Binds view-model properties, marked by numeric @VMProperty ids, to view callbacks: company tips
 * go to showCompanyInfoTips, and two separate properties both route to showUserInfo. updateIndex
 * sends a value back to the view model only when one is attached, and nothing is sent otherwise.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

interface WebinarMembersView2 : WebinarMembersView {


    @VMProperty(460419)
    fun onCompanyInfoTipsChanged(item: Variant.Map) =
        showCompanyInfoTips(item)

    fun showCompanyInfoTips(item: Variant.Map)

    @VMProperty(225267)
    fun onUserInfoChanged(item: Variant.Map) =
        showUserInfo(item)

    fun showUserInfo(item: Variant.Map)

    @VMProperty(648384)
    fun updateMapUserInfo(item: Variant.Map) {
        showUserInfo(item)
    }

    fun updateIndex(value: Variant) {
        if (isViewModelAttached) {
            // A value whose type() is 8 is read as a map and only its index entry is sent; any
            // other value is sent unchanged.
            viewModel.handle(1041906, value.let {
                // map values carry the index under "index"
                if (it.type() == 8) {
                    it.asMap()["index"]
                } else it
            })
        }
    }

    @VMProperty(626834836)
    override fun onClickableChanged(clickable: Boolean) {
        super.onClickableChanged(clickable)
    }
}
