package unnamed

import com.tencent.wework.customerservice.cell.B2BChatStatSummaryDataCell
import com.tencent.wework.customerservice.model.UpDownStreamManagementMainListViewModel

/**
 * Per-item state; timestamp stays zero until set.
 */
class ChatStatSummaryItem : B2BChatStatSummaryDataCell.ClickListener {

    var viewModel: UpDownStreamManagementMainListViewModel? = null
    var selected: Boolean = false
    var timestamp: Long = 0
}
