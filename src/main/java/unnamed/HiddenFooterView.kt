package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.CellBuilderFooterView

/**
 * Footer that hides all three buttons (empty text, visibility 8 = GONE); the base hook handles
 * button 3, the others buttons 1 and 2.
 */
class HiddenFooterView constructor(viewModel: MultiListViewModel?, host: ContactDetailCellBuilderHelper?) :
    CellBuilderFooterView(viewModel, host) {

    override fun configListFooterBase(data: ContactFooterData) {
        data.button3Text = ""
        data.button3Visibility = 8
    }

    override fun configListFooterButton1(data: ContactFooterData) {
        data.button1Text = ""
        data.button1Visibility = 8
    }

    override fun configListFooterButton2(data: ContactFooterData) {
        data.button2Text = ""
        data.button2Visibility = 8
    }

}
