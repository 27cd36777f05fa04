/*
 * Shows an Android screen that edits one text field of a calendar book and submits it: the name
 * when the edit type is 1, the description when it is 2. Intent extras built by createIntent carry
 * the edit type, the current text, a serialized CalendarDetail, the book type and an optional mail
 * account, and readIntentExtras reads them back. While the user types, the confirm button (id 8)
 * is re-evaluated and the length check runs against maxLen. On confirm, a default-type book is
 * saved through ModifyCalendar, and any other type goes through a folder lookup and then
 * UpdateFolderName. Either success posts event 102 on the calendar book topic with the updated
 * detail and closes the screen.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ClearableEditText
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.logic.CalendarService
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol
import com.tencent.weworklocal.foundation.logic.CalendarProtocolService
import unnamed.CalendarBookManager as CalendarBookHelper
import unnamed.Logger
import unnamed.R
import unnamed.StringUtils
import unnamed.WrapCalendarDetail
import unnamed.applyCalendarWhiteStyleExclusiveRightButton
import unnamed.toUtf8StringAlt

class CalendarBookInfoEditActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    /**
     * Parsed back from the bytes written by createIntent and changed in place by modifyCalendar
     * before it is sent. It stays null when the extra is missing.
     */
    private var mCalendarBookData : CalendarCgi.CalendarDetail? = null
    /**
     * Picks the submit path: a value equal to WrapCalendarDetail.defaultBookType() goes to
     * modifyCalendar, and anything else goes to updateFolderName.
     */
    private var mCalendarBookType = WrapCalendarDetail.defaultBookType()
    private var mEditData : String? = null
    /**
     * Here 1 means name and 2 means description. Any other value, including the 0 read when the
     * extra is missing, gives no top bar title and no field update. The confirm button then stays
     * disabled because updateSubmitButton never enables it.
     */
    private var mEditType : Int? = null
    /**
     * Only the folder path uses this. When it is null, updateFolderName dismisses its progress
     * dialog and sends no request.
     */
    private var mMailAccount : String? = null
    /**
     * Starts at the name limit, and readIntentExtras switches it to the description limit for type
     * 2.
     */
    private var maxLen = CalendarBookCreateActivity.maxTitleLength

    private val TAG = "CalendarBookInfoEditActivity"

    /**
     * This looks up editView, so the content view set in initLayout must already exist when it
     * runs.
     */
    fun readIntentExtras() {
        mEditType = intent?.getIntExtra(EDIT_TYPE, 0)
        mEditData = intent?.getStringExtra(EDIT_DATA)
        mCalendarBookData = intent?.getByteArrayExtra(CALENDAR_BOOK_DATA)?.let { CalendarCgi.CalendarDetail.parseFrom(it) }
        intent?.run {

            mCalendarBookType = getIntExtra(CALENDAR_BOOK_TYPE, WrapCalendarDetail.defaultBookType() )
            mMailAccount = getStringExtra(CALENDAR_BOOK_MAIL_ACCOUNT)
        }
        // Names get a single vertically centred line of at least 35dp, and descriptions get at
        // least three lines.
        if (mEditType == 1 ) {
            maxLen = CalendarBookCreateActivity.maxTitleLength
            findViewById<ClearableEditText>(R.id.editView).apply {
                setMinLines(1)
                setMinHeight(WwUtil.dip2px(35f))
                gravity = Gravity.CENTER_VERTICAL
            }
        } else if (mEditType == 2) {
            maxLen = CalendarBookCreateActivity.maxDescLength
            findViewById<ClearableEditText>(R.id.editView).setMinLines(3)
        }
    }

    /**
     * Runs on every text change. For names, confirm is enabled only for non-blank text, so input
     * of only spaces such as "   " keeps it disabled.
     */
    fun updateSubmitButton(){
        if (mEditType == 1 ) {
            findViewById<TopBarView>(R.id.topBarView).run {
                setButtonEnableStyle(8, this@CalendarBookInfoEditActivity.findViewById<ClearableEditText>(R.id.editView)
                    .text?.isNotBlank() == true)
                setButtonEnabled(8, this@CalendarBookInfoEditActivity.findViewById<ClearableEditText>(R.id.editView)
                    .text?.isNotBlank() == true)

            }
        } else if (mEditType == 2) {
            // An empty original description needs non-blank input; an existing one may be cleared
            if (mEditData.isNullOrEmpty()){
                findViewById<TopBarView>(R.id.topBarView).run {
                    setButtonEnableStyle(8, this@CalendarBookInfoEditActivity.findViewById<ClearableEditText>(R.id.editView)
                        .text?.isNotBlank() == true)
                    setButtonEnabled(8, this@CalendarBookInfoEditActivity.findViewById<ClearableEditText>(R.id.editView)
                        .text?.isNotBlank() == true)

                }
            } else {
                findViewById<TopBarView>(R.id.topBarView).run {
                    setButtonEnableStyle(8, true)
                    setButtonEnabled(8, true)
                }
            }
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        readIntentExtras()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // Returns null because the layout is installed directly with setContentView.
        setContentView(R.layout.calendar_book_info_edit_activity)
        return null
    }

    fun initTopBarView() {
        if (mEditType == 1 ) {
            findViewById<TopBarView>(R.id.topBarView).run {
                setDefaultStyle(R.string.calendar_book_edit_name_title)
            }
        } else if (mEditType == 2) {
            findViewById<TopBarView>(R.id.topBarView).run {
                setDefaultStyle(R.string.calendar_book_edit_describe_title)
            }
        }
        // Confirm starts disabled. The watcher in initView is added after setText, so prefilling
        // the field does not re-enable it, and it stays disabled until the user's first edit even
        // when the prefilled text is valid.
        findViewById<TopBarView>(R.id.topBarView).apply {
            setOnButtonClickedListener(this@CalendarBookInfoEditActivity)
            applyCalendarWhiteStyleExclusiveRightButton(this@CalendarBookInfoEditActivity)
            setButton(1, R.drawable.top_bar_back_icon, 0)
            setButton(8, 0, R.string.calendar_book_confirm)
            setButtonEnableStyle(8, false)
            setButtonEnabled(8, false)
        }
    }

    override fun initView() {
        initTopBarView()
        findViewById<ClearableEditText>(R.id.editView).apply {
            // A null mEditData gives an empty field and puts the cursor at 0. Otherwise the cursor
            // goes to the end of the existing text.
            setText(mEditData)
            setSelection(mEditData?.length ?: 0)
            addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSubmitButton()
                    // The trimmed text is what gets checked, which matches the trimmed value that
                    // the submit paths send.
                    CalendarBookCreateActivity.checkLength(this@CalendarBookInfoEditActivity,  str.toString().trim(), maxLen)
                }
            })
        }

        WwUtil.showSoftInput(findViewById<ClearableEditText>(R.id.editView))
    }

    /**
     * Writes the trimmed input into title or describe of the parsed detail, then sends the whole
     * detail. For an edit type other than 1 or 2, the detail is sent unchanged.
     */
    fun modifyCalendar(){
        if (mEditType == 1 ) {
            mCalendarBookData?.run {
                title = StringUtils.toBytes(findViewById<ClearableEditText>(R.id.editView).text.toString().trim())
            }
        } else if (mEditType == 2) {
            mCalendarBookData?.run {
                describe = StringUtils.toBytes(findViewById<ClearableEditText>(R.id.editView).text.toString().trim())
            }
        }
        showProgress(WwUtil.getString(R.string.calendar_book_submitting))
        com.tencent.weworklocal.foundation.logic.CalendarService.getService().ModifyCalendar(
            mCalendarBookData, object : CalendarService.ICalendarCallback3{
                override fun onGetCalendar(
                    response: CalendarCgi.CalendarDetail?,
                    code: Int,
                    message: String?
                ) {
                    // The dialog is dismissed on every callback. With a null response, the screen
                    // stays open and neither the code nor the message is used.
                    dismissProgress()
                    response?.let {
                        // The listener receives the detail returned by the service, not the
                        // locally edited copy.
                        WwUtil.getEventCenter().sendEvent("event_topic_calendar_book_event", 102, 0, 0, response)
                        WwUtil.hideSoftInput(this@CalendarBookInfoEditActivity)
                        finish()
                    }
                }
            }
        )
    }

    /**
     * Chains two asynchronous calls. The first resolves the account info and folder for the mail
     * account and the book's calId, and the second renames that folder. The new name is read from
     * editView when the folder lookup returns, not when confirm was tapped.
     */
    fun updateFolderName() {
            showProgress(WwUtil.getString(R.string.calendar_book_submitting))
            // Without a detail or a mail account, the elvis branches below dismiss the progress
            // dialog shown above, so it is not left open.
            mCalendarBookData?.run {
                mMailAccount?.let {
                    CalendarBookHelper.loadProfileCalendar(
                        it,
                        calId.toUtf8StringAlt(),
                        object : CalendarBookHelper.Companion.CalendarFolderCallback {
                            override fun onFolder(
                                info: WwCalendarProtocol.CalendarAccountInfo?,
                                folder: WwCalendarProtocol.CalendarFolder?
                            ) {
                                Logger.log(
                                    TAG,
                                    "info: ${info == null} folder: ${folder == null}"
                                )
                                // The account info is only passed on when renaming a found folder
                                CalendarProtocolService.getService()
                                    .UpdateFolderName(
                                        if(info != null && folder != null && mEditType == 1) info else null,
                                        folder,
                                        findViewById<ClearableEditText>(R.id.editView).text.toString()
                                            .trim(),
                                        object : CalendarProtocolService.CalendarFolderCallback {
                                            override fun onCalendarFolder(
                                                folder: WwCalendarProtocol.CalendarFolder?,
                                                errorCode: Int
                                            ) {
                                                Logger.log(
                                                    TAG,
                                                    "errorCode: $errorCode folder: ${folder == null}"
                                                )
                                                dismissProgress()
                                                // A null folder dismisses the dialog but keeps the
                                                // screen open, and the error code only goes to the
                                                // log.
                                                folder?.let {
                                                    WwUtil.getEventCenter().sendEvent(
                                                        "event_topic_calendar_book_event",
                                                        102,
                                                        0,
                                                        0,
                                                        CalendarBookHelper.folderToDetail(it)
                                                    )
                                                    WwUtil.hideSoftInput(this@CalendarBookInfoEditActivity)
                                                    finish()
                                                }
                                            }
                                        })
                            }
                        })
                } ?: dismissProgress()
            } ?: dismissProgress()

    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // The keyboard is hidden for every button before the button id is checked.
        WwUtil.hideSoftInputFromView(findViewById<ClearableEditText>(R.id.editView))
        // Button 1 is the back icon set in initTopBarView. It closes the screen without saving.
        if (buttonID == 1){
            WwUtil.hideSoftInput(this)
            finish()
        } else if (buttonID == 8){
            if (mCalendarBookType == WrapCalendarDetail.defaultBookType()){
                modifyCalendar()
            } else {
                updateFolderName()
            }
        }
    }

    companion object{

        const val EDIT_TYPE = "edit_type"
        const val EDIT_DATA = "edit_data"
        const val CALENDAR_BOOK_DATA = "calendar_book_data"
        const val CALENDAR_BOOK_TYPE = "calendar_book_type"
        const val CALENDAR_BOOK_MAIL_ACCOUNT = "calendar_book_mail_account"
        /**
         * The text bytes are decoded to a string for EDIT_DATA, and the detail is serialized with
         * MessageNano so readIntentExtras can parse it back with parseFrom.
         */
        fun createIntent(
            c: Context,
            editType: Int,
            data: ByteArray,
            calDetail: CalendarCgi.CalendarDetail,
            calendarType: Int,
            mailAccount: String?
        ): Intent =
            Intent().apply {
                setClass(c, CalendarBookInfoEditActivity::class.java)
                putExtra(EDIT_TYPE, editType)
                putExtra(EDIT_DATA, data.toUtf8StringAlt())
                putExtra(CALENDAR_BOOK_DATA, MessageNano.toByteArray(calDetail))
                putExtra(CALENDAR_BOOK_TYPE, calendarType)
                putExtra(CALENDAR_BOOK_MAIL_ACCOUNT, mailAccount)
            }
    }

}
