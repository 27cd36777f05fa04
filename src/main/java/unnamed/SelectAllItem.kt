/*
 * Shows the select-all row at the top of a selection list and forwards its taps to a listener. The
 * cell creates the dedicated row view. Each bind copies the checked state and title from its data
 * into that view, then wires the row tap and the introduction tap to listener with the same data
 * object.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.customerservice.views.EnterpriseCustomerSelectListSelectAllItemView

/**
 * 选择列表头 [全部] 选项
 */
class SelectAllItem(
    data: SelectAllItem.TopSelectAllItemData
) : BaseCell<SelectAllItem.TopSelectAllItemData>(data) {

    private var listener: SelectAllItemListener? = null

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return ViewCacheHolder(EnterpriseCustomerSelectListSelectAllItemView(parent.context))
    }

    fun setListener(listener: SelectAllItemListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // The safe cast means a holder whose view is of another type is left unbound and gets no
        // click handlers.
        val view = viewHolder.itemView as? EnterpriseCustomerSelectListSelectAllItemView
        view?.setPhotoImageVisible(false)
        view?.setCheckable(true)
        view?.setSelected(data.checked)
        view?.setTitle(data.rightText)
        view?.setSubTitle("")
        // listener is read when the tap happens, so a listener set after binding still receives
        // it.
        view?.setOnClickListener {
            listener?.onItemSelected(data, it)
        }
        view?.setIntroductionClickListener {
            listener?.onIntroductionClick(data, it)
        }
        view?.setRightIndicatorIcon(0)
    }

    /**
     * checked is mutable, so a caller can change it and rebind to update the row's selected state.
     */
    data class TopSelectAllItemData(
        val rightText: String?,
        var checked: Boolean,
    )

    interface SelectAllItemListener {
        fun onItemSelected(data: TopSelectAllItemData, itemView: View)
        fun onIntroductionClick(data: TopSelectAllItemData, itemView: View)
    }
}
