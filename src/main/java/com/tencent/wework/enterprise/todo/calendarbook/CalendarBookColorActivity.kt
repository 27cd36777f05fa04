/*
 * Lets the user pick a calendar book's color from a row of swatches built from the
 * CalendarBookManager palette, then either hands the choice back or saves it. initData reads the
 * launch extras (from type, current color, book type, mail account and serialized calendar detail)
 * before initView builds the top bar and the swatches. Tapping a swatch marks it selected. With
 * from type 0 it only broadcasts the color on the calendar book event topic and closes. Otherwise
 * it saves through ModifyCalendar for default-type books or through the mail profile calendar path
 * for other types, broadcasting and closing only once the save succeeds.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.todo.calendar.views.CalendarColorView
import com.tencent.wework.foundation.logic.CalendarService
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.logic.CalendarProtocolService

import unnamed.CalendarBookManager
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.ViewIds10
import unnamed.WrapCalendarDetail
import unnamed.applyCalendarWhiteStyle
import unnamed.toUtf8StringAlt

class CalendarBookColorActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    /**
     * Nullable because the intent read in initData may be null; 0 means the color is only
     * returned, not saved.
     */
    private var mFromType: Int? = 0
    /**
     * Resolved color value, compared directly with WwUtil.getColor results when swatches are
     * pre-selected.
     */
    private var mSelectColor: Int? = 0
    private var mCalBookType = WrapCalendarDetail.defaultBookType()
    private var mMailAccount: String? = null
    private var mCalendarBookData: CalendarCgi.CalendarDetail? = null
    /**
     * Palette index of the chosen swatch; the mail save path sends it to the service.
     */
    private var mSelectColorIndex: Int = 0

    fun saveMailCalendarColor() {
        // Without a calendar detail or a mail account nothing is saved and the activity stays
        // open.
        val detail = mCalendarBookData?: return
        val mailAccount = mMailAccount?: return
        CalendarBookManager.helper.loadProfileCalendar(mailAccount, detail.calId.toUtf8StringAlt(), object : CalendarBookManager.Companion.CalendarFolderCallback {
            override fun onFolder(chosenCalInfo: WwCalendarProtocol.CalendarAccountInfo?, chosenFolder: WwCalendarProtocol.CalendarFolder?) {
                // No matching folder means no save and no broadcast.
                if (chosenFolder == null) return
                val account = if (chosenCalInfo == null || chosenFolder == null) null else chosenCalInfo;
                // The color sent is the palette index offset by the palette size; with 10 colors
                // and the third swatch (index 2) this passes 12.
                CalendarProtocolService.getService()
                        .SetProfileCalendarColor(account, chosenFolder!!.folderId.toUtf8StringAlt(),
                                mSelectColorIndex + CalendarBookManager.helper.getColors().size, object : ISuccessCallback {
                            override fun onResult(retCode: Int) {
                                if (retCode == 0) {
                                    // Event 103 carries mSelectColor as its payload, the same
                                    // event sent by the other two paths.
                                    WwUtil.getEventCenter().sendEvent("event_topic_calendar_book_event", 103, 0, 0, mSelectColor)
                                    this@CalendarBookColorActivity.finish()
                                }
                            }
                        })
            }
        })

    }

    fun modifyCalendarColor() {
        // Writes the color into the detail before sending it; mSelectColor must be non-null here,
        // since !! throws otherwise.
        mCalendarBookData?.color = mSelectColor!!
        com.tencent.weworklocal.foundation.logic.CalendarService.getService().ModifyCalendar(mCalendarBookData, object : com.tencent.wework.foundation.logic.CalendarService.ICalendarCallback3 {
            override fun onGetCalendar(detail: CalendarCgi.CalendarDetail?, retcode: Int, errorMsg: String?) {
                // Success is taken to be a returned non-null detail, and only then does the
                // activity broadcast and close.
                if (detail != null) {
                    WwUtil.getEventCenter().sendEvent("event_topic_calendar_book_event", 103, 0, 0, mSelectColor)
                    this@CalendarBookColorActivity.finish()
                }
            }
        })
    }

    fun initColorViews() {
        // One equal-weight, 60dp-tall swatch per palette entry, added to colorLayout in palette
        // order.
        val colorLen = CalendarBookManager.helper.getColors().size
        for (i in 0 until colorLen) {
            val colorView = CalendarColorView(this)
            val color = WwUtil.getColor(CalendarBookManager.helper.getColors()[i])
            colorView.setLayoutParams(LinearLayout.LayoutParams(0, WwUtil.dip2px(60f), 1f))
            colorView.setColor(color)
            // Pre-selects the swatch whose resolved color equals the color passed in at launch.
            colorView.setSelect(mSelectColor != null && color == mSelectColor)
            mSelectColorIndex = i
            findViewById<BaseLinearLayout>(ViewIds10.colorLayout).addView(colorView)
            // Copies the loop index into a local val so the click listener keeps this swatch's
            // position.
            val globalSelectIndex = i
            colorView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    clearColorSelection()
                    colorView.setSelect(true)
                    mSelectColor = color
                    mSelectColorIndex = globalSelectIndex
                    // Any from type other than 0, including null, leads to a save; 0 just returns
                    // the color through the event.
                    if (mFromType == null || mFromType != 0) {
                        if (mCalBookType == WrapCalendarDetail.defaultBookType()) {
                            modifyCalendarColor()
                        } else {
                            saveMailCalendarColor()
                        }
                    } else {
                        WwUtil.getEventCenter().sendEvent("event_topic_calendar_book_event", 103, 0, 0, mSelectColor)
                        this@CalendarBookColorActivity.finish()
                    }
                }
            })
        }
    }

    fun clearColorSelection() {
        val count: Int = findViewById<BaseLinearLayout>(ViewIds10.colorLayout).getChildCount()
        // getChildAt gives null for an index past the last child, and the type check below skips
        // it as well as any non-swatch child.
        for (i in 0..count) {
            val childAt: View? = findViewById<BaseLinearLayout>(ViewIds10.colorLayout).getChildAt(i)
            if (childAt is CalendarColorView) {
                childAt.setSelect(false)
            }
        }
    }


    override fun initData(context: Context?, attributeSet: AttributeSet?) {
        super.initData(context, attributeSet)

        // Missing extras fall back to 0 for both the from type and the color.
        mFromType = getIntent()?.getIntExtra(CalendarBookColorActivity.Companion.FROM_TYPE, 0)
        mSelectColor = getIntent()?.getIntExtra(CalendarBookColorActivity.Companion.SELECT_COLOR, 0)
        intent?.apply {
            mCalBookType = getIntExtra(CalendarBookColorActivity.Companion.CALENDAR_BOOK_TYPE, WrapCalendarDetail.defaultBookType())
            mMailAccount = getStringExtra(CalendarBookColorActivity.Companion.CALENDAR_BOOK_MAIL_ACCOUNT)
        }
        // The calendar detail arrives as serialized protobuf bytes; if that extra is absent it
        // stays null and both save paths do nothing.
        mCalendarBookData = intent?.getByteArrayExtra(CalendarBookColorActivity.Companion.CALENDAR_BOOK_DATA)?.let {
            CalendarCgi.CalendarDetail.parseFrom(it)
        }
    }

    /**
     * Sets the content view directly and returns null instead of an inflated view.
     */
    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(ResourceIds17.activity_calendar_book_color)
        return null
    }

    fun initTopBarView() {
        findViewById<TopBarView>(ViewIds10.topBarView).setDefaultStyle(StringRes9.calendar_book_color_title)
        findViewById<TopBarView>(ViewIds10.topBarView).setOnButtonClickedListener(this)
        findViewById<TopBarView>(ViewIds10.topBarView).applyCalendarWhiteStyle(this)
    }


    /**
     * The top bar and swatches are built here, after initData has filled the fields they read.
     */
    override fun initView() {
        super.initView()
        initTopBarView()
        initColorViews()
    }

    override fun onTopBarViewButtonClicked(topBarView: View?, which: Int) {
        // Button 1 closes the screen without saving or broadcasting.
        if (which == 1) {
            this.finish()
        }
    }

    companion object {
        /**
         * Intent extra keys that callers use to launch this activity.
         */
        const val SELECT_COLOR: String = "select_color"
        const val FROM_TYPE: String = "from_type"
        const val CALENDAR_BOOK_DATA: String = "calendar_book_data"
        const val CALENDAR_BOOK_TYPE: String = "calendar_book_type"
        const val CALENDAR_BOOK_MAIL_ACCOUNT: String = "calendar_book_mail_account"
    }
}
