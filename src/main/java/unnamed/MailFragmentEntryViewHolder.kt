/*
 * Inflates the mail-fragment entry row and makes the whole item report through ReportHelper and
 * open MailFragmentActivity when tapped.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tencent.qqmail.fragment.base.MailFragmentActivity
import com.tencent.wework.common.utils.WwUtil

class MailFragmentEntryViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(LayoutIds15.mail_fragment_entry_item, parent, false)
) {
    init {
        itemView.setOnClickListener(OpenMailFragmentListener)
    }

    /**
     * One stateless listener object is shared by every holder. It starts the activity from the
     * application context, not from the row's context.
     */
    private object OpenMailFragmentListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ReportHelper.report(0)
            WwUtil.APPLICATION_CONTEXT.startActivity(MailFragmentActivity.createIntent())
        }
    }
}
