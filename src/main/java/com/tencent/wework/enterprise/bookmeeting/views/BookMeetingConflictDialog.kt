/*
 * Presents a bottom dialog listing the bookings that conflict with a requested meeting. The
 * constructor inflates the dialog view, fills a RecyclerView from the given booking array and
 * wires the close button, so the dialog is ready before show is called. Each row shows the
 * booking's date at once and fills in the booker's name when it has been loaded.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.bookmeeting.utils.BookMeetingUtils
import com.tencent.wework.foundation.model.pb.RoomBooking.BookMeetingInfo
import unnamed.BottomListDialogHelper
import unnamed.Layouts
import unnamed.Strings
import unnamed.ViewIds

class BookMeetingConflictDialog {
    private var titleView: TextView? = null
    lateinit var dialog: Dialog
        private set
    private var books: Array<BookMeetingInfo>

    constructor(context: Context, books: Array<BookMeetingInfo>) {
        this.books = books

        // Inflated with no parent because the view is handed to the dialog helper rather than
        // attached to a layout.
        val view = LayoutInflater.from(context).inflate(Layouts.book_meeting_conflict_dialog, null)
        titleView = view.findViewById(ViewIds.conflict_title)
        val content : RecyclerView = view.findViewById(ViewIds.conflict_list)
        content.layoutManager = LinearLayoutManager(context)
        content.adapter = ConflictAdapter(this.books)

        dialog = BottomListDialogHelper.createDialog(context, view)
        view.findViewById<View>(ViewIds.conflict_close).setOnClickListener { dialog.dismiss() }
    }

    /**
     * Does nothing when the title view is missing from the layout.
     */
    fun setTitle(title: String) {
        if (titleView != null) {
            titleView!!.text = title
        }
    }

    fun show() {
        dialog.show()
    }

    class ConflictAdapter(private val books: Array<BookMeetingInfo>) : RecyclerView.Adapter<ConflictItemHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConflictItemHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(Layouts.book_meeting_conflict_item, parent, false)
            return ConflictItemHolder(itemView)
        }

        override fun onBindViewHolder(holder: ConflictItemHolder, position: Int) {
            val book = books[position]
            holder.title.text = BookMeetingUtils.formatCalendarTitle(BookMeetingUtils.dateIntToCalendar(book.date))
            // Clearing the text and tagging the view with this booking keeps a recycled row from
            // showing a previous booking's booker.
            holder.desc.text = ""
            holder.desc.tag = book
            // The name arrives asynchronously, so the row may already have been rebound by then.
            BookMeetingUtils.loadUserDisplayName(book.booker) { userName ->
                Handler().post {
                    // The identity check drops the result if the holder now belongs to a different
                    // booking.
                    if (holder.desc.tag === book) {
                        holder.desc.text = WwUtil.getString(Strings.booker_format, userName)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return books.size
        }
    }

    class ConflictItemHolder(private val item: View) : RecyclerView.ViewHolder(item) {
        val title: TextView = item.findViewById(ViewIds.conflict_item_title)
        val desc: TextView = item.findViewById(ViewIds.conflict_item_desc)
    }
}
