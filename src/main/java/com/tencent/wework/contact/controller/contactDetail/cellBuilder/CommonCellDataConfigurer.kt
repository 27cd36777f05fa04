/*
 * Sets up a common list item for a contact detail cell. It sets the right-arrow indicator and a
 * main info width from the builder's applyTitleWidth. It then registers observers on the detail
 * info's loading and saving LiveData that re-run applyTitleWidth on each change. Observers are
 * added only when the view model reference yields a view model that has a view lifecycle owner, so
 * they follow that lifecycle. Finally, a wide title overrides the width with a fixed dimension
 * scaled by the font.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.wework.common.utils.WwUtil
import unnamed.CommonListItemModel
import unnamed.ContactDetailConfigData
import unnamed.DetailListData
import unnamed.DimenResources
import unnamed.DrawableResources
import unnamed.FontEngine
import unnamed.configure

class CommonCellDataConfigurer(
    val dataInlined: DetailListData,
    val base: ContactDetailCellBuilderBase,
    val configData: ContactDetailConfigData
) : (CommonListItemModel) -> Unit {
    override fun invoke(item: CommonListItemModel) {
        item.configure {
            // The arrow shows only when showArrow is set and organization display is not
            // limited.
            setIndicatorIcon(
                dataInlined.showArrow &&
                        !DepartmentService.getDepartmentService().IsLimitDisplayOrganization(),
                DrawableResources.arrow_right_1
            )
        }
        // The font scale is read once here and used only for the wide-title width, so later scale
        // changes do not reach this item.
        val fontScale = FontEngine.getInstance().scale
        item.mainInfoWidth = base.applyTitleWidth(null, dataInlined)

        // If the reference is null or yields null, or there is no lifecycle owner, no observers
        // are added and the width stays as set above.
        base.viewModelRef?.get()?.let { viewModel ->
            val lifecycleOwner = viewModel.viewLifecycleOwner
            if (lifecycleOwner != null) {
                // Each invocation adds new observers, so configuring the same item twice registers
                // two of each.
                base.detailInfo?.loadingLiveData?.observe(
                    lifecycleOwner,
                    CellDataObserver(this, item)
                )
                base.detailInfo?.savingLiveData?.observe(
                    lifecycleOwner,
                    CellStateObserver(this, item)
                )
            }
        }

        // Runs after applyTitleWidth, so a wide title replaces that width.
        if (dataInlined.wideTitle) {
            // With a scale of 1.5 and a dimension of 200 px, the width is 300, and toInt drops any
            // fraction. A later loading or saving change runs applyTitleWidth again and replaces
            // this width.
            item.mainInfoWidth = (fontScale * WwUtil.getDimension(DimenResources.main_info_text_width)).toInt()
        }
    }
}
