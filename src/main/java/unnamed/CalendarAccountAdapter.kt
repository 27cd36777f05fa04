/*
 * Shows calendar accounts with a check icon on each selected one and reports taps to the caller.
 * onBindViewHolder stores the row position in the item view's tag. The click listener set in
 * onCreateViewHolder reads that tag back to find the bean, calls onItemClick, flips the bean's
 * isCheck and redraws the whole list.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarAccountBean

class CalendarAccountAdapter(
    var accountList: ArrayList<CalendarAccountBean>,
    var context: Context,
    val onItemClick: (bean: CalendarAccountBean) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)


    // 获取数据的数量
    override fun getItemCount(): Int {
        return accountList.size
    }

    // 创建view，view是recycleView中每一条数据需要展示的样式
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //加载布局
        var view = LayoutInflater.from(context).inflate(LayoutIds16.item_calendar_account, parent, false)
        view.setOnClickListener {
            val tag = it.tag
            if (tag is Int) {
                if (tag >= 0 && tag < accountList.size) {
                    onItemClick.invoke(accountList[tag])
                }
                // The callback sees the bean before its check state flips; notifyDataSetChanged
                // then rebinds every row so the icons match isCheck.
                accountList[tag].isCheck = !accountList[tag].isCheck
                notifyDataSetChanged()
            }
        }
        return ItemViewHolder(view)
    }

    // 绑定view，给view填充数据
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var bean = accountList[position]
        val viewBinding = ItemCalendarAccountBinding.bind(holder.itemView)
        viewBinding.accountName.text = bean.accountName
        if (bean.isCheck) {
            viewBinding.checkIcon.visibility = View.VISIBLE
        } else {
            viewBinding.checkIcon.visibility = View.GONE
        }
        // Recycled views move between positions, so the tag is rewritten on every bind and the
        // click listener always reads the current position.
        holder.itemView.tag = position
    }

    val list: ArrayList<CalendarAccountBean> get() {
        return accountList
    }

}
