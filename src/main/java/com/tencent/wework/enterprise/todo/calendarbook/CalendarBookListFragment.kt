/*
 * Shows a list of calendar books for the user to pick from: either to choose a calendar and hand
 * it back to the caller, or, when from_type is 0, to save the tapped book as the default calendar.
 * newIntent packs the launch arguments into an Intent for BaseContentActivity, and
 * readIntentExtras reads them back into fields before the base list initialises.
 * CalendarBookViewModel loads the data from CalendarListRepository, and createCells turns the
 * loaded list into ordered CalendarBookCell rows. Each cell binds its row, shows a group header
 * only at the start of a group, and handles the tap. selectedBook is shared between the extras,
 * the check mark drawn at bind time, and the click handling.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import com.google.protobuf.nano.MessageNano
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.CalendarBookManager
import unnamed.CalendarListRepository
import unnamed.DataRepository
import unnamed.Dimens
import unnamed.Drawables
import unnamed.Layouts
import unnamed.Logger
import unnamed.Strings
import unnamed.TextEllipsizeHelper
import unnamed.ThreadUtil
import unnamed.ViewCacheHolder
import unnamed.ViewIds
import unnamed.WrapCalendarDetail
import unnamed.applyCalendarWhiteStyle
import unnamed.deliverTitle
import unnamed.getPreCell
import unnamed.isReadOnly
import unnamed.Callback4
import unnamed.toUtf8StringAlt

class CalendarBookListFragment :
    EasyListFragment<String, ArrayList<WrapCalendarDetail>>(),
    TopBarView.OnButtonClickListener {

    /**
     * Tag passed to Logger in createCells.
     */
    val TAG: String = "CalendarBookListFragment"

    /**
     * Starts as the book from the "cal_book" extra. It is replaced only by a tap that passes the
     * attendee and attachment checks. Cells compare against it to draw the check mark, and the
     * picker result is built from it.
     */
    private var selectedBook: WrapCalendarDetail? = null

    /**
     * Nullable because getIntExtra is reached through a safe call and yields null when the
     * activity is not a SuperActivity. Only 0 selects default-calendar mode, and only 1 adds
     * shared editable books. Null or any other value takes the picker path.
     */
    private var fromType: Int? = 0
    private var eventType = 0


    private var mailAccountId: String? = null
    private var mailName: String? = null
    /**
     * The initial 2 is always overwritten by readIntentExtras, which falls back to -1 when the
     * extra or the activity is missing.
     */
    private var accountType: Int = 2
    private var mailType: Int = 0
    private var hasAttendee: Boolean = false
    private var hasAttachment: Boolean = false


    /**
     * The fields are filled from the Intent before the base class's initData runs, so code reached
     * from it sees the launch arguments rather than the field defaults.
     */
    override fun initData() {
        readIntentExtras()
        super.initData()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        // A null fromType counts as picker mode here, the same way as in the click handler.
        if (fromType == null || fromType != 0) {
            topBarView.setDefaultStyle(Strings.calendar_select_calendar_title)
        } else {
            topBarView.setDefaultStyle(Strings.calendar_default_calendar_title)
        }

        topBarView.setButton(1, -1, 0)
        // Top bar clicks come back to onTopBarViewButtonClicked, which acts only on button id 1.
        topBarView.setOnButtonClickedListener(this)

        topBarView.applyCalendarWhiteStyle(
            getSuperActivity(),
            WwUtil.getDimensionPixelSize(getSuperActivity(), Dimens.common_margin)
        )
    }

    override fun initViewModel(): EasyViewModel<String, ArrayList<WrapCalendarDetail>> {
        // ViewModelProviders.of(this) scopes the model to this fragment, so it is reused across
        // configuration changes instead of being recreated.
        return ViewModelProviders.of(this)[CalendarBookViewModel::class.java]
    }


    class CalendarBookViewModel : EasyViewModel<String, ArrayList<WrapCalendarDetail>>() {

        /**
         * Returns the CalendarListRepository object itself, so every instance of this model shares
         * one repository.
         */
        override fun initEaysRepository(): DataRepository<String, ArrayList<WrapCalendarDetail>> {
            return CalendarListRepository
        }
    }
    /**
     * The refresh key is always the empty string, so each refresh asks the repository for the same
     * list.
     */
    override fun refreshParam():String {
        return ""
    }

    /**
     * Builds the rows in a fixed order of groups: own writable books, then shared books the user
     * may edit (only when fromType is 1), then writable default-type books, then deleted-type
     * books. The header logic in onBindViewHolder relies on this grouping, because it hides a
     * header when the previous row has the same subtitle.
     */
    override fun createCells(originData:ArrayList<WrapCalendarDetail>,isRefresh:Boolean): MutableList<BaseCell<*>> {

        val cells = ArrayList<BaseCell<*>>()

        Logger.log(TAG, "createCells", originData.size, fromType)

        var data = originData;

        // In default-calendar mode the books for which isInCorpOrSaas is true are dropped. The
        // survivors go into a new list, so originData itself is left unchanged.
        if(fromType != null && fromType == 0) {
            data = ArrayList<WrapCalendarDetail>();
            for (book in originData) {
                if (CalendarBookManager.isInCorpOrSaas(book)) {
                    continue
                }
                data.add(book)
            }

        }

        for (book in data) {
            if (CalendarBookManager.isCreatedByMe(book.detail)) {
                if (!book.detail.isReadOnly) {
                    cells.add(CalendarBookCell(book))
                }
            }
        }

        if (fromType != null && fromType == 1) {
            for (book in data) {
                if (CalendarBookManager.hasShareForCurrentUser(book.detail)) {
                    if (!book.detail.isReadOnly) {
                        // A shared book is listed only if the current user's share entry grants
                        // permission 2 or 4 (see hasEditPermission).
                        if (hasEditPermission(book)) {
                            cells.add(CalendarBookCell(book))
                        }
                    }
                }
            }
        }

        for (book in data) {
            if (CalendarBookManager.isDefaultType(book) && !book.detail.isReadOnly){
                cells.add(CalendarBookCell(book))
            }
        }


        // Deleted-type books are added without the read-only check that the other groups apply.
        for (book in data) {
            if (CalendarBookManager.isDeletedType(book)) {
                cells.add(CalendarBookCell(book))
            }
        }

        return cells
    }

    private fun getSuperActivity(): SuperActivity? {
        return activity as? SuperActivity
    }

    /**
     * Scans the shares for the first entry whose vid equals the current account's vid, and returns
     * true only if that entry's permission is 2 or 4. An empty share list, or no entry for the
     * current user, gives false. Later entries for the same vid are never read because the loop
     * breaks at the first match.
     */
    private fun hasEditPermission(book: WrapCalendarDetail): Boolean {
        var perm = false
        val shares = book.detail.shares
        for (info in shares) {
            if (info.vid == MK.service(IAccount::class.java).currentVid) {
                perm =
                    info.permission == 2
                            || info.permission == 4
                break
            }
        }
        return perm
    }

    private fun readIntentExtras() {
        // The extra holds the CalendarDetail serialised by newIntent via MessageNano.toByteArray,
        // and parseFrom turns it back into the message.
        val data = getSuperActivity()?.intent?.getByteArrayExtra("cal_book")
        val detail = if (data != null) {
            CalendarCgi.CalendarDetail.parseFrom(data)
        } else {
            null
        }
        fromType = getSuperActivity()?.intent?.getIntExtra("from_type", 0)
        // Missing extras fall back to defaults: event type to
        // WrapCalendarDetail.defaultEventType(), account type to -1, mail type to 0, and both
        // flags to false.
        eventType = getSuperActivity()?.intent?.getIntExtra("event_type", WrapCalendarDetail.defaultEventType()) ?: WrapCalendarDetail.defaultEventType()
        accountType = getSuperActivity()?.intent?.getIntExtra("cal_account_type", -1) ?: -1
        mailType = getSuperActivity()?.intent?.getIntExtra("cal_mail_type", 0) ?: 0
        mailAccountId = getSuperActivity()?.intent?.getStringExtra("mail_account_id")
        mailName = getSuperActivity()?.intent?.getStringExtra("mail_name")
        hasAttendee = getSuperActivity()?.intent?.getBooleanExtra("has_attendee",false) ?: false
        hasAttachment = getSuperActivity()?.intent?.getBooleanExtra("has_attachment", false) ?: false
        // selectedBook is set only when "cal_book" was present. Otherwise no row shows a check
        // mark until the user taps one.
        if (detail != null) {
            selectedBook =
                WrapCalendarDetail(detail, eventType, null, mailAccountId, mailName, accountType, mailType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(Layouts.calendar_book_list_fragment, container, false)
    }

    override fun onTopBarViewButtonClicked(v: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                getSuperActivity()?.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An inner class, so every cell reads and writes the fragment's selectedBook, fromType,
     * hasAttendee and hasAttachment directly.
     */
    inner class CalendarBookCell(data:WrapCalendarDetail) :BaseCell<WrapCalendarDetail>(data) {
        private lateinit var title: ConfigurableTextView
        private lateinit var item: CommonItemView
        private lateinit var divider: View

        /**
         * The holder is inflated from calendar_book_list_item, which must contain the titleView,
         * itemView and divider ids that bindViews looks up.
         */
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(Layouts.calendar_book_list_item, parent)
        }

        /**
         * The row views are recycled, so the lateinit fields are looked up again on every bind.
         * Calling getItem or touching title before the first bind throws
         * UninitializedPropertyAccessException.
         */
        fun bindViews(view: View) {
            title = view.findViewById(ViewIds.titleView)
            item = view.findViewById(ViewIds.itemView)
            divider = view.findViewById(ViewIds.divider)
        }

        private fun getDividerDrawable(): Drawable {
            // mutate() gives this row its own drawable state, so setting the colour does not
            // recolour the same dot drawable used by other rows.
            val shape = (WwUtil.getDrawable(Drawables.calendar_color_dot) as GradientDrawable).mutate() as GradientDrawable
            shape.setBounds(0, 0, WwUtil.dp2px(5f), 0)
            shape.setColor(CalendarBookManager.getDetailColor(data))
            return shape
        }

        fun getItem(): CommonItemView {
            return item;
        }

        /**
         * Picks the group header text by checking in order: default type gives the title, else
         * mailName, else empty; deleted type gives the system calendar label; a book without
         * third-party info is labelled local, shared or subscribed, or left blank. A third-party
         * book shows its email account decoded as UTF-8, or blank if there is none.
         */
        fun getSubtitle(): String {
            if (CalendarBookManager.isDefaultType(data)) {
                return data.title ?: data.mailName ?: ""
            }
            if (CalendarBookManager.isDeletedType(data)) {
                return WwUtil.getString(Strings.calendar_system_calendar)
            }
            if (data.detail.thirdCalendarInfo == null) {
                if (CalendarBookManager.isCreatedByMe(data.detail)) {
                    return WwUtil.getString(Strings.calendar_local_calendar)
                }
                if (CalendarBookManager.hasShareForCurrentUser(data.detail)) {
                    return getStringRes(Strings.calendar_shared_calendar)
                }
                if (CalendarBookManager.hasSubscribedFlag(data.detail)) {
                    return getStringRes(Strings.calendar_subscribed_calendar)
                }
                return ""
            }
            val detail = data.detail.thirdCalendarInfo.emailAccount
            return if (detail == null) "" else detail.toUtf8StringAlt() ?: ""
        }
        override fun onBindViewHolder(viewHolder:ViewCacheHolder) {

            val view = viewHolder.itemView
            bindViews(view)
            // deliverTitle supplies the title through a callback. The title is ellipsised to one
            // line of at most 300dp, measured with the content info text paint.
            data.detail.deliverTitle(object: Callback4 {
                override fun onResult(title:String) {
                    getItem().setBlackTitle(TextEllipsizeHelper.ellipsize(title, WwUtil.dp2px(300f),getItem().getContentInfoTv().paint,1,null, null, null).toString())
                }
            })

            // The colour dot is drawn as a 10dp square icon, centred vertically and indented 16dp.
            val lp = LinearLayout.LayoutParams(WwUtil.dp2px(10f), WwUtil.dp2px(10f))
            lp.gravity = Gravity.CENTER_VERTICAL
            lp.leftMargin = WwUtil.dp2px(16f)
            item.itemIcon.layoutParams = lp
            item.setItemIconWithDrawable(getDividerDrawable())
            val id = data.detail.calId.toUtf8StringAlt()
            val selectedId = selectedBook?.detail?.calId?.toUtf8StringAlt()
            // The check mark needs both the calendar id string and the account id to match. A book
            // id that is shared across accounts is therefore checked in only one account. A
            // resource of 0 clears the icon on recycled rows.
            if (id == selectedId && data.accountId == selectedBook?.accountId) {
                item.setRightIconResource(Drawables.calendar_selected_check)
            } else {
                item.setRightIconResource(0)
            }
            title.text = getSubtitle()

            val formatData = adapter;
            if(formatData != null) {

                // Neighbours are read from the adapter's cells at adapterPosition ± 1. The
                // previous row uses a hard cast, while the next row uses a safe cast, so a
                // non-WrapCalendarDetail next row is treated as no next row.
                val position = viewHolder.adapterPosition
                val pre = if (position > 0) {
                    (formatData.cells.get(position - 1) as BaseCell<*>).data as WrapCalendarDetail
                } else {
                    null
                }
                val next = if (position < formatData.itemCount - 1) {
                    (formatData.cells.get(position + 1) as BaseCell<*>).data as? WrapCalendarDetail
                } else {
                    null
                }

                // Divider type 0 ends a block and type 1 joins rows. For example, if my own book
                // is followed by another user's book, their creators differ, so this row gets type
                // 0, and the last row always gets 0.
                if (next == null) {
                    item.setBottomDividerType(0)
                } else {
                    val selfIsOthers = data.detail.createVid != MK.service(
                        IAccount::class.java
                    ).currentVid
                    val nextIsOthers = next.detail.createVid != MK.service(
                        IAccount::class.java
                    ).currentVid
                    if (nextIsOthers != selfIsOthers) {
                        item.setBottomDividerType(0)
                    } else {
                        item.setBottomDividerType(1)
                    }
                }

                // Consecutive rows with the same fromType and the same subtitle show the header
                // only on the first row. For example, two local books in a row show the local
                // label once.
                if (pre != null && pre.fromType == data.fromType && (getPreCell() as? CalendarBookCell)?.getSubtitle() == getSubtitle()) {
                    title.visibility = View.GONE
                    divider.visibility = View.GONE
                } else {
                    title.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                }
            }


            item.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {


                    val book = data
                    val isVisible = CalendarBookManager.isVisible(book)
                    // Each check below shows a message and returns without changing the selection.
                    // A hidden book is refused when there are attendees but no attachment. A
                    // non-owner book is refused when there is an attachment, with separate
                    // messages for attachment only and attachment plus attendees.
                    if (!isVisible && hasAttendee && !hasAttachment) {
                        BaseDialogUtil.showSimpleMessageDialog(
                            getContext(),
                            null,
                            WwUtil.getString(Strings.calendar_attendee_unsupported_tip),
                            WwUtil.getString(Strings.common_confirm),
                            null
                        )
                        return
                    }

                    if (!CalendarBookManager.isOwnerType(book) && hasAttachment && !hasAttendee) {
                        BaseDialogUtil.showSimpleMessageDialog(
                            getContext(),
                            null,
                            WwUtil.getString(Strings.calendar_attachment_unsupported_tip),
                            WwUtil.getString(Strings.common_confirm),
                            null
                        )
                        return
                    }
                    if (!CalendarBookManager.isOwnerType(book) && hasAttachment && hasAttendee) {
                        BaseDialogUtil.showSimpleMessageDialog(
                            getContext(),
                            null,
                            WwUtil.getString(Strings.calendar_attachment_attendee_unsupported_tip),
                            WwUtil.getString(Strings.common_confirm),
                            null
                        )
                        return
                    }

                    // The selection is stored before branching, because both the delayed result
                    // and the default-calendar call read selectedBook rather than the local book.
                    selectedBook = book

                    // Picker path: the list is redrawn first so the new check mark shows. The
                    // result Intent is then sent 200 ms later and the activity finishes.
                    if(fromType == null || fromType != 0) {

                        adapter?.notifyDataSetChanged()
                        ThreadUtil.postDelayed(object : Runnable {
                            override fun run() {
                                val intent = Intent()
                                val current = selectedBook
                                if (current != null) {
                                    // These extra keys are what the calling screen reads from the
                                    // result. The detail travels as serialised bytes, in the same
                                    // form newIntent uses for "cal_book".
                                    intent.putExtra(
                                        "extra_key_intent_selected_data",
                                        MessageNano.toByteArray(current.detail)
                                    )
                                    intent.putExtra(
                                        "extra_key_intent_calendar_book_type",
                                        current.fromType
                                    )
                                    intent.putExtra(
                                        "extra_key_intent_calendar_book_accoutnid",
                                        current.accountId
                                    )
                                    intent.putExtra(
                                        "extra_key_intent_calendar_book_mail_name",
                                        current.mailName
                                    )
                                    intent.putExtra(
                                        "extra_key_intent_calendar_book_accout_type",
                                        current.accountType
                                    )
                                    intent.putExtra(
                                        "extra_key_intent_calendar_book_mail_type",
                                        current.mailType
                                    )
                                }
                                val ac = getSuperActivity()
                                ac?.setResult(Activity.RESULT_OK, intent)
                                ac?.finish()
                            }
                        }, 200)
                    } else {
                        // Default-calendar path: the tapped book is saved as the default, and the
                        // activity finishes when the callback reports, whatever code it returns.
                        if (selectedBook != null && selectedBook?.detail?.calId != null) {
                            val calId = selectedBook?.detail?.calId?.toUtf8StringAlt()
                            if (calId != null) {
                                CalendarBookManager.setDefaultCalendarBook(
                                    selectedBook?.accountId,
                                    calId,
                                    selectedBook!!.fromType,
                                    object : ISuccessCallback {
                                        override fun onResult(code: Int) {
                                            getActivity()?.finish()
                                        }
                                    })
                            }
                        }
                        // The list is redrawn right away, so the check mark moves while the save
                        // is still pending.
                        adapter?.notifyDataSetChanged()
                    }
                }
            })
        }


    }

    companion object {

        /**
         * Builds the launch Intent: BaseContentActivity hosts this fragment by class name. The
         * extra keys must match those read in readIntentExtras. Because data is always serialised
         * into "cal_book", a screen opened through this method always starts with selectedBook
         * set.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            fromType: Int,
            eventType: Int,
            data: CalendarCgi.CalendarDetail,
            hasAttendee: Boolean,
            hasAttachment: Boolean,
            mailAccountId: String?,
            mailName: String?,
            accountType: Int?,
            mailType: Int?
        ): Intent {

            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra(
                "fragment_class",
                CalendarBookListFragment::class.java.name
            )
            intent.putExtra("from_type", fromType)
            intent.putExtra("event_type", eventType)
            intent.putExtra("cal_mail_type", mailType)
            intent.putExtra("cal_account_type", accountType)
            intent.putExtra("cal_book", MessageNano.toByteArray(data))
            intent.putExtra("has_attendee", hasAttendee)
            intent.putExtra("has_attachment", hasAttachment)
            intent.putExtra("mail_account_id", mailAccountId)
            intent.putExtra("mail_name", mailName)
            return intent
        }
    }
}
