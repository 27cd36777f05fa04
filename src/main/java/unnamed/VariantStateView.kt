/*
 * Binds view-model properties to a view by numeric property ids. The annotated methods receive
 * changes to clickability, company info and user info. Index events are sent back to the view
 * model.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached

interface VariantStateView : WebinarMembersView {

    /**
     * 是否可点击
     */
    @VMProperty(name = 626834836)
    override fun onClickableChanged(enabled: Boolean) {
        super.onClickableChanged(enabled)
    }

    @VMProperty(name = 815345)
    fun onCompanyInfoTipsChanged(item: Variant.Map) {
        renderCompanyInfo(item)
        // The company info is rendered before this action is sent to the view model.
        getViewModel(this).handle(310530)
    }

    fun renderCompanyInfo(value: Variant.Map)

    @VMProperty(name = 223807)
    fun onUserInfoChanged(item: Variant.Map) {
        renderUserInfo(item)
    }

    fun renderUserInfo(value: Variant.Map)

    fun handleIndexEvent(value: Variant) {
        // Nothing is sent when no view model is attached, because getViewModel is only called
        // after this check.
        if (isViewModelAttached(this)) {
            // a map value carries the index under "index"
            val item = if (value.type() == 8) {
                value.asMap()["index"]
            } else {
                // A variant of any other type is passed on unchanged.
                value
            }
            getViewModel(this).handle(480702, item)
        }
    }
}
