/*
 * A RecyclerView adapter listing share members, followed by one final submit row. Callers supply
 * the members, the calendar detail and the submit listener through setters. Member rows use view
 * type 0 and open the share activity for that member when clicked. The submit row uses type 1 and
 * gets the listener when its view is created.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookShareActivity
import com.tencent.wework.enterprise.todo.calendarbook.views.CalendarBookSubmitView
import com.tencent.wework.enterprise.todo.calendarbook.views.CalendarShareMemberView
import com.tencent.wework.foundation.model.pb.CalendarCgi

/**
 * 权限设置人员 list adapter
 */
class ShareMemberListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        /**
         * Must differ from memberViewType (0), since onCreateViewHolder tells the two apart by
         * type.
         */
        private val SUBMIT_VIEW_TYPE = 1
    }

    private var members: ArrayList<ShareMemberItem>?= null
    private var calendarDetail: CalendarCgi.CalendarDetail? = null
    private var submitClickListener: View.OnClickListener ? = null
    private var memberViewType = 0
    private var submitView: CalendarBookSubmitView ? = null

    fun setMemberList(memberList: ArrayList<ShareMemberItem>?) {
        members = memberList
    }

    fun setOnSubmitClickListener(submitClickListener: View.OnClickListener) {
        this.submitClickListener = submitClickListener
    }

    // The last row is always the submit view
    override fun getItemCount(): Int {
        return (members?.size ?: 0) + 1
    }

    /**
     * With 3 members, itemCount is 4, so position 3 is the submit row and positions 0 to 2 are
     * members.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            itemCount - 1 -> SUBMIT_VIEW_TYPE
            else -> memberViewType
        }
    }

    /**
     * Only member holders are bound; the submit row is set up entirely in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CalendarShareMemberHolder) {
            (holder.itemView as? CalendarShareMemberView)?.let {
                val item = getMemberAt(position)
                if (item != null) {
                    it.setData(item)
                    holder.itemView.setOnClickListener {
                        // calendarDetail is read at click time, so a later setCalendarBookData
                        // call affects rows that are already bound.
                        WwUtil.startActivity(CalendarBookShareActivity.newIntent(WwUtil.APPLICATION_CONTEXT, 2, item.getMemberData(), calendarDetail))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        return if (viewType == memberViewType) {
            CalendarShareMemberHolder(CalendarShareMemberView(parent.context))
        } else {
            // A new submit view replaces the stored one each time, so getSubmitButton returns the
            // latest view's button. The listener must be set before this runs.
            submitView = CalendarBookSubmitView(parent.context)
            submitView!!.subBtn.setOnClickListener(submitClickListener)
            CalendarBookSubmitViewHolder(submitView!!)
        }
    }

    /**
     * Returns null when there is no list or the position is past its end, such as the submit row's
     * position.
     */
    fun getMemberAt(position: Int) = members?.takeIf {
        it.size > position
    }?.get(position)

    fun getSubmitButton() : Button? {
        return submitView?.subBtn
    }

    fun setCalendarBookData(calendarBookData: CalendarCgi.CalendarDetail) {
        calendarDetail = calendarBookData
    }

}
