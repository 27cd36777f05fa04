/*
 * Shows mails in a RecyclerView where at most one mail is selected, tracked by id with -1 meaning
 * none, and every row is bound against one shared readMailView. A click first clears the old
 * selection, then after a delay selects the clicked mail, tells selectionListener and
 * smooth-scrolls the row to the top; selectPosition does the same at once and without animation.
 * Each read of getSelectedMailId copies the id into MailDiffCallback, so list diffs ignore
 * read-state changes of the selected mail. selectPending and each mail's content-complete flag
 * decide the fifth bind argument of the selected row.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import android.annotation.SuppressLint
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.model.qmdomain.Mail

class MailAdapter(
    private val readMailView: View,
    val recyclerView: RecyclerView,
    private val mailComparator: MailDiffCallback
) : ListAdapter<Mail, MailListViewHolder>(mailComparator) {
    var selectionListener: OnItemSelectedListener? = null
    /**
     * Only ids above 0 count as a selection; refreshSelection resets it to -1.
     */
    private var selectedMailId: Long = -1L
    /**
     * Set by markPendingSelect and cleared on every click; while true the selected row gets the
     * fifth bind flag even if its content is not complete.
     */
    var selectPending: Boolean = false
    /**
     * Snaps the target to the top of the list at 50/densityDpi ms per pixel; at 480 dpi that is
     * about 0.104 ms, so 1,000 px take about 104 ms.
     */
    var smoothScroller: RecyclerView.SmoothScroller =
        object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 50f / displayMetrics.densityDpi
            }
        }

    /**
     * Linear scan that returns the first row whose mail id matches, or -1 when no row matches or
     * the list is empty.
     */
    fun findPositionById(mailId: Long): Int {
        if (itemCount < 1) {
            return -1
        }
        for (i in 0 until itemCount) {
            if (getItem(i)?.information?.id == mailId) {
                return i
            }
        }
        return -1
    }

    override fun onBindViewHolder(holder: MailListViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val mail = getItem(position) ?: return

        val singleItem = itemCount == 1
        val selected = singleItem || getSelectedMailId() == mail.information.id
        // A lone row counts as selected whatever the stored id, and a selected mail is marked read
        // in place before binding.
        if (selected) {
            mail.status.isUnread = false
        }
        val loaded = mail.status.isContentComplete
        // Fifth argument example: selected, not pending, content incomplete gives false; the same
        // with selectPending true gives true; a single item always gives true.
        holder.bindReadMailView(
            mail, readMailView, true, selected,
            (selected && (selectPending || loaded)) || singleItem,
            MailClickListener(this, mail, position)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MailListViewHolder {
        return MailListViewHolder(parent)
    }

    // Also tells the diff callback which mail is currently selected.
    fun getSelectedMailId(): Long {
        mailComparator.setSelectedId(selectedMailId)
        return selectedMailId
    }

    /**
     * Clears the selection and, only when the old row is visible, rebinds it as unselected and
     * keeps it in view; an off-screen old row keeps its old binding until it is next bound.
     */
    fun refreshSelection() {
        val mailId = getSelectedMailId()
        selectedMailId = -1
        if (mailId > 0) {
            val position = findPositionById(mailId)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            if (firstVisibleItemPosition <= position && lastVisibleItemPosition >= position) {
                notifyItemChanged(position)
                recyclerView.scrollToPosition(position)
            }
        }
    }

    /**
     * Unlike findPositionById this keeps the last match; with no match position stays -1 and
     * selectPosition does nothing.
     */
    fun selectById(mailId: Long) {
        var position = -1
        for (i in 0 until itemCount) {
            val mail = getItem(i)
            if (mail != null && mail.information.id == mailId) {
                position = i
            }
        }
        selectPosition(position)
    }

    /**
     * Out-of-range positions are ignored. The old row is rebound before the id changes, the
     * listener gets a null view, and the row jumps to the top without animation.
     */
    fun selectPosition(position: Int) {
        if (position > -1 && position < itemCount) {
            val mail = getItem(position)
            if (getSelectedMailId() > 0) {
                notifyItemChanged(findPositionById(getSelectedMailId()))
            }
            if (mail != null) {
                selectedMailId = mail.information.id
                selectionListener?.onItemSelected(position, null, mail)
                notifyItemChanged(position)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    /**
     * Rebinds the selected row so that it picks up the new selectPending value.
     */
    fun markPendingSelect() {
        selectPending = true
        if (getSelectedMailId() > 0) {
            notifyItemChanged(findPositionById(getSelectedMailId()))
        }
    }

    fun setSelectedMailId(mailId: Long) {
        this.selectedMailId = mailId
    }

    /**
     * Animates with smoothScroller, so the target row ends up at the top of the list.
     */
    fun smoothScrollTo(position: Int) {
        smoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    class MailDiffCallback : DiffUtil.ItemCallback<Mail>() {
        /**
         * Copy of the adapter's selection, refreshed on each getSelectedMailId call; -1 matches no
         * mail.
         */
        private var selectedId: Long = -1

        // An unread change of the selected mail is not treated as a difference.
        override fun areContentsTheSame(oldItem: Mail, newItem: Mail): Boolean {
            // Example: old and new both id 7, unread true then false, starred unchanged: the
            // contents count as the same only when 7 is the selected id.
            return oldItem.information.id == newItem.information.id &&
                    (oldItem.status.isUnread == newItem.status.isUnread || selectedId == oldItem.information.id) &&
                    oldItem.status.isStarred == newItem.status.isStarred
        }

        /**
         * Identity is the mail id alone.
         */
        override fun areItemsTheSame(oldItem: Mail, newItem: Mail): Boolean {
            return oldItem.information.id == newItem.information.id
        }

        fun setSelectedId(selectedId: Long) {
            this.selectedId = selectedId
        }
    }

    class MailClickListener(
        private val adapter: MailAdapter,
        private val mail: Mail,
        private val position: Int
    ) : View.OnClickListener {
        /**
         * Example with a change duration of 250 ms: delay is 350 ms, so the new selection is
         * applied 350 ms after the click and the scroll starts 700 ms after it, after the change
         * animations have had their time.
         */
        override fun onClick(view: View?) {
            adapter.selectPending = false
            var delay = 100L
            if (adapter.recyclerView.itemAnimator != null) {
                delay += adapter.recyclerView.itemAnimator!!.changeDuration
            }
            adapter.refreshSelection()
            adapter.recyclerView.postDelayed({
                // Looks the mail up again by id because the list may have changed during the
                // delay; a mail that is no longer present stops here.
                val current = adapter.findPositionById(mail.information.id)
                if (current < 0) return@postDelayed
                adapter.setSelectedMailId(mail.information.id)
                adapter.notifyItemChanged(current)
                adapter.selectionListener?.onItemSelected(current, view, mail)
                adapter.recyclerView.postDelayed({
                    adapter.smoothScrollTo(current)
                }, delay)
            }, delay)
        }
    }

    /**
     * view is the clicked row's view for clicks and null when selectPosition reports the
     * selection.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, view: View?, mail: Mail)
    }
}
