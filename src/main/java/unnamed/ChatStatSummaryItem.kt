package unnamed

import android.view.View
import com.tencent.wework.customerservice.cell.B2BChatStatSummaryDataCell
import com.tencent.wework.customerservice.model.SummaryDetailClickAction
import com.tencent.wework.customerservice.model.UpDownStreamManagementMainListViewModel

/**
 * Per-item state; timestamp stays zero until set.
 */
class ChatStatSummaryItem : B2BChatStatSummaryDataCell.ClickListener {

    var viewModel: UpDownStreamManagementMainListViewModel? = null
    var selected: Boolean = false
    var timestamp: Long = 0

    /** The card's left half (the partner corporations): opens the analysis page for them. */
    override fun onLeftClick(v: View) = SummaryDetailClickAction(this, v).invoke()

    /** The card's right half (senders or messages, by selected): opens the analysis page for it. */
    override fun onRightClick(v: View) = UpDownStreamManagementMainListViewModel.SummaryItemClickAction(this, v).invoke()
}
