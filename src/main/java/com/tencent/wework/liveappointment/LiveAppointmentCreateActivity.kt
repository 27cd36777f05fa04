/*
 * Runs a form for scheduling a live broadcast and sends it as a CreateNativeLivingReq through
 * GroupLiveService. It reads launch extras, fills in a default start time, duration and reminder,
 * and lets the user edit the title, remark, times, living type and sales goods. Start and end are
 * kept as epoch seconds in mStartTimeOrigin and mEndTimeOrigin. Pickers and dialogs change these
 * values, and adjustStartTimeToNow and ensureEndAfterStart repair the pair and redraw the rows.
 * Sales info arrives through a TPF event subscription that is registered in initView and removed
 * in onDestroy, and it updates both the living type and the sales row. Open hooks let subclasses
 * lock or show the type row, allow sales editing and react to edits.
 */
package com.tencent.wework.liveappointment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.Time
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.common.primitives.Longs
import com.google.protobuf.nano.MessageNano
import com.tencent.mail.calendar.view.DatePickerViewGroup
import com.tencent.wework.cloudlive.controller.LiveCollectionListActivity
import com.tencent.wework.cloudlive.model.LiveCategoryType
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CalendarDisplayItewView
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.User
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.wework.statistics.SS
import com.tencent.wework.trtc.LiveSalesConfigEntranceActivity
import java.util.ArrayList
import java.util.Calendar
import unnamed.ViewInputFilterHelper
import unnamed.BaseDialogUtil
import unnamed.DateFormatUtil3
import unnamed.DateFormatUtil
import unnamed.DateUtil2
import unnamed.DatePickerHelper
import unnamed.DialogHelper
import unnamed.IdRes3
import unnamed.LabeledValue
import unnamed.LayoutRes5
import unnamed.Logger2
import unnamed.StringRes6
import unnamed.ValueLookup
import unnamed.AppConfig
import unnamed.FeatureSwitch2
import com.tencent.wework.cloudlive.views.CloudLiveCategoryDialog
import unnamed.CategorySelectListener
import unnamed.ToastUtil2
import unnamed.StringUtil3
import unnamed.TPFEventListener
import kotlin.text.Charsets

/**
 * Open so subclasses can override the hooks isLivingTypeLocked, canEditSalesInfo,
 * isLivingTypeVisible, updateLivingType, onDataChanged, onLivingDetailLoaded, createLiving,
 * updatePostButtonState, setTimeLine and showNoticeView.
 */
open class LiveAppointmentCreateActivity : CommonFloatActivity() {
    /**
     * Set to true only when the user confirms the end picker, and nothing shown resets it. While
     * it is true, adjustStartTimeToNow keeps the chosen end instead of moving it to start plus one
     * hour.
     */
    private var mhaveChooseEndTime = false
    /**
     * Epoch seconds. The -1 start value is replaced by setTimeLine during initData, so later code
     * sees a real time.
     */
    private var mEndTimeOrigin = -1
    private var mStartTimeOrigin = -1
    /**
     * Chosen duration in seconds. The value 0 comes from the custom option and means the end time
     * is set by hand.
     */
    private var mDurationTime = 0
    /**
     * Set by every picker, dialog and sales update so callers can tell, through getHasChangeData,
     * that the form was edited.
     */
    private var hasChangeData = false
    private var mConvId: Long = 0
    protected var mLivingCategory: Int = 0
    /**
     * Reads the same extra as mLivingCategory but defaults to -1, so it can tell an absent extra
     * apart from category 0. pickLivingType checks it for -2.
     */
    private var mIntentLiveCategory: Int = -1
    protected var mLivingType: Int = LiveCategoryType.UNIVERSAL_LIVE.uniqueId
    /**
     * Defaults to true so the living type logic is not restricted before checkLivingPermission
     * answers, and also when that request fails.
     */
    private var haveOpenLiving = true
    /**
     * Entry source from the intent. Value 0 or 4 means direct entry, and 4 also makes product the
     * default living type.
     */
    private var mFromType = 0
    /**
     * Current sales goods configuration. It is replaced as a whole by onSalesInfoUpdated and
     * attached to the request only for product-type lives.
     */
    protected var livingSalesInfoInfo: GroupliveCgi.LivingSalesInfoInfo? = null

    private var mDatePickerHelperForTime: DatePickerHelper? = null

    /**
     * Reminder lead time in seconds, matched against the values in getRemindOptions, and sent as
     * notifyTime.
     */
    private var mRemindTime = 0

    /**
     * Cached formatted parts of the start and end times, joined by a space when the start and end
     * rows are drawn.
     */
    private var voip_start_time: String? = null
    private var voip_end_time: String? = null
    private var voip_start_month_day: String? = null
    private var voip_end_month_day: String? = null

    private var mSelectedContactItems: Array<IContactItem>? = null

    /**
     * Invitees read by setInviteText and split into weixin xid and vid lists by
     * buildSubscribeInfo.
     */
    private var selectedUserList: ArrayList<User> = arrayListOf()

    /**
     * Default live length in seconds (one hour), used by initData for the first time range.
     */
    private var DEFAULT_DUTATION = 3600

    /**
     * Default reminder of 900 seconds, which matches the 15-minutes-before option in
     * getRemindOptions.
     */
    private var DEFAULT_REMINDER_ADVANCE = 900

    /**
     * Character limits handed to the Chinese and English input filters of the title and remark
     * fields.
     */
    private val DEFAULT_TITLE_MAX_LEGTH = 40

    private val DEFAULT_EN_TITLE_MAX_LEGTH = 40

    private val DEFAULT_REMARK_MAX_LENGTH = 200

    private val DEFAULT_EN_REMARK_MAX_LENGTH = 200

    private var mStatisticsFromType = 0

    private val TAG = "LiveAppointmentCreateActivity"

    /**
     * Topics passed to both register and unregister, so the listener is added and removed for the
     * same set.
     */
    private var topic = arrayOf("event_topic_update_salesinfo")

    /**
     * Runs on TPF events from the shared event center.
     */
    private val tpfEventListener = object : TPFEventListener {
        override fun onTPFEvent(topic: String?, arg1: Int, arg2: Int, arg3: Int, data: Any?) {
            Logger2.log(TAG, "onTPFEvent()", topic, data)
            // Acts only when both the topic matches and the payload really is a
            // LivingSalesInfoInfo. Other payloads on the topic are only logged.
            if (topic == "event_topic_update_salesinfo" && data is GroupliveCgi.LivingSalesInfoInfo) {
                onSalesInfoUpdated(data)
            }
        }
    }

    /**
     * Click listeners are bound here, after the base view binding has run, so the findViewById
     * lookups can find the layout views.
     */
    override fun bindView() {
        super.bindView()
        bindClickListeners()
    }

    /**
     * The order matters: extras are loaded first because later steps read mFromType, mConvId and
     * mLivingCategory.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        loadIntentExtras()
        // Shows the default reminder label on the notice row and stores 900 in mRemindTime.
        applyRemindTime(DEFAULT_REMINDER_ADVANCE)
        // Passing null leaves the fields empty but still installs the length filters and, for the
        // title, the watcher that toggles the post button.
        setTitleText(null)
        setRemarkText(null)
        setupInviteView()
        // Starts at the next full minute and ends one hour later. For example, a start of 1000 s
        // gives an end of 4600 s.
        setTimeLine(DEFAULT_DUTATION, DateFormatUtil3.nextFullMinuteMillis())
        // The post button stays disabled until the title watcher sees non-empty text.
        findViewById<Button>(IdRes3.postBtn).isEnabled = false
        // Asynchronous. Its callback can later force the living type to universal.
        checkLivingPermission()
    }

    override fun initView() {
        super.initView()
        // Must be matched by the unregister in onDestroy, with the same listener and topics.
        WwUtil.getTpfEventCenter().register(tpfEventListener, *topic)
        // Computes the living type before the type row is drawn by updateLivingTypeView.
        updateLivingType(livingSalesInfoInfo)
        findViewById<CalendarDisplayItewView>(IdRes3.livingTypeItemView).visibility = if (isLivingTypeVisible()) View.VISIBLE else View.GONE
        updateLivingTypeView()
        updateSalesView(livingSalesInfoInfo)
        updateHints()
    }

    /**
     * Dispatches clicks by view id. A null view or an id that no branch matches does nothing
     * beyond the base handling.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        WwUtil.onViewClick(v)
        val id = v?.getId()
        val m = id
        if (m != null && m == IdRes3.closeIv) {
            finish()
        } else if (m != null && m == IdRes3.startView) {
            showStartTimePicker()
        } else if (m != null && m == IdRes3.endView) {
            showEndTimePicker()
        } else if (m != null && m == IdRes3.durationView) {
            showDurationDialog()
        } else if (m != null && m == IdRes3.noticeView) {
            showRemindDialog()
        } else if (m != null && m == IdRes3.inviteView) {
            openInviteSelector()
        } else if (m != null && m == IdRes3.moreOpTv) {
            showNoticeView()
        } else if (m != null && m == IdRes3.postBtn) {
            handlePostClick()
        } else if (m != null && m == IdRes3.livingTypeItemView) {
            handleLivingTypeClick()
        } else if (m != null && m == IdRes3.salesView) {
            handleSalesClick()
        }
    }

    fun beforeCreateLiving() {
    }

    /**
     * Shows a goods count when sales info has a positive infoType and at least one item; otherwise
     * it shows the not-configured text.
     */
    fun updateSalesView(salesInfo: GroupliveCgi.LivingSalesInfoInfo?) {
        if (salesInfo != null && salesInfo.infoType > 0 && salesInfo.salesItemInfo.isNotEmpty()) {
            if (salesInfo.infoType == 1) {
                findViewById<CalendarDisplayItewView>(IdRes3.salesView).setContent(WwUtil.getString(StringRes6.sales_item_count_format, WwUtil.getSalesItemCount(salesInfo.salesItemInfo)))
            } else if (salesInfo.infoType == 2) {
                findViewById<CalendarDisplayItewView>(IdRes3.salesView).setContent(WwUtil.getString(StringRes6.sales_item_count_format, WwUtil.getSalesItemCount(salesInfo.salesItemInfo)))
            }
        } else {
            findViewById<CalendarDisplayItewView>(IdRes3.salesView).setContent(
                getResources().getText(StringRes6.sales_not_configured)
            )
        }
    }

    /**
     * Base defaults for the subclass hooks: the type row is clickable, sales info cannot be edited
     * without items, and the type row is hidden.
     */
    open fun isLivingTypeLocked(): Boolean {
        return false
    }

    open fun canEditSalesInfo(): Boolean {
        return false
    }

    open fun isLivingTypeVisible(): Boolean {
        return false
    }

    /**
     * Rules: without live permission the type is always universal. Sales info with a positive
     * infoType and items gives product. Otherwise the type is product only when mFromType is 4.
     * For example, null info with mFromType 1 gives universal.
     */
    open fun updateLivingType(info: GroupliveCgi.LivingSalesInfoInfo?) {
        if (haveOpenLiving === false) {
            mLivingType = LiveCategoryType.UNIVERSAL_LIVE.uniqueId
            return
        }
        if (info != null) {
            mLivingType = if (info.infoType > 0 && info.salesItemInfo.isNotEmpty()) {
                LiveCategoryType.PRODUCT_LIVE.uniqueId
            } else {
                if (mFromType != 4) LiveCategoryType.UNIVERSAL_LIVE.uniqueId else LiveCategoryType.PRODUCT_LIVE.uniqueId
            }
        } else {
            mLivingType = if (mFromType == 4) LiveCategoryType.PRODUCT_LIVE.uniqueId else LiveCategoryType.UNIVERSAL_LIVE.uniqueId
        }
    }

    /**
     * Shows the title text that LiveCategoryType maps to the current mLivingType.
     */
    fun updateLivingTypeView() {
        findViewById<CalendarDisplayItewView>(IdRes3.livingTypeItemView).setContent(WwUtil.getString(LiveCategoryType.getTitleById(mLivingType)))
    }

    open fun onDataChanged() {}

    /**
     * Only stores the flag. Callers must run updateLivingType afterwards for it to take effect.
     */
    fun setHaveOpenLiving(haveOpenLiving: Boolean) {
        this.haveOpenLiving = haveOpenLiving
    }

    /**
     * Delegates type-row clicks to FeatureSwitch2, which decides what happens.
     */
    fun handleLivingTypeClick() {
        FeatureSwitch2.onLivingTypeClick()
    }

    /** Opens the category picker on the current type, as the anchor's create page does; the choice updates the type row. */
    fun pickLivingType() {
        // Picker mode is 3 when the intent carried category -2, and 1 otherwise, including when
        // the extra was absent (-1).
        val categoryMode = if (mIntentLiveCategory == -2) 3 else 1
        CloudLiveCategoryDialog.start(this, mLivingType, categoryMode, FeatureSwitch2.getCategoryOption(), false, 1,
            object : CategorySelectListener {
                // Both type and category are taken from the dialog, then the type row is redrawn.
                // The hints and the post button label are not recomputed here.
                override fun onCategorySelected(selectedLiveType: Int, selectedLiveCategory: Int) {
                    mLivingType = selectedLiveType
                    mLivingCategory = selectedLiveCategory
                    updateLivingTypeView()
                }
            })
    }

    /**
     * Chooses among three destinations: the goods list when items exist, the same list when only
     * infoType is set and editing is allowed, and otherwise the sales configuration entry page.
     */
    fun handleSalesClick() {
        SS.reportCount(79505701, "glive_create_add", 1) // 点击进入上商品页面
        if (hasSalesItems(this.livingSalesInfoInfo)) {

            val newInfo = GroupliveCgi.LivingSalesInfoInfo()
            newInfo.infoType = livingSalesInfoInfo?.infoType ?: 0
            // Serializes the current sales info with MessageNano so the list screen gets the full
            // configuration as bytes.
            val data = MessageNano.toByteArray(livingSalesInfoInfo)
            LiveCollectionListActivity.launch(this, data, 0)

        } else if ((livingSalesInfoInfo?.infoType ?: 0) > 0 && canEditSalesInfo()) {
            val newInfo = GroupliveCgi.LivingSalesInfoInfo()
            newInfo.infoType = livingSalesInfoInfo?.infoType ?: 0
            val data = MessageNano.toByteArray(livingSalesInfoInfo)
            LiveCollectionListActivity.launch(this, data, 0)
        } else {
            // 跳转配置页
            startActivity(LiveSalesConfigEntranceActivity.newIntent(this, 0, true))
        }
    }

    /**
     * mFromType is set to 1 first so it has a defined value when the activity has no intent.
     */
    fun loadIntentExtras() {
        mFromType = 1
        intent?.let { intent ->
            mFromType = intent.getIntExtra(EXTRA_KEY_FROM_TYPE, 1)
            mConvId = intent.getLongExtra(EXTRA_KEY_CONVID, 0)
            mLivingCategory = intent.getIntExtra(EXTRA_KEY_LIVING_CATEGORY, 0)
            mIntentLiveCategory = intent.getIntExtra(EXTRA_KEY_LIVING_CATEGORY, -1)
            mStatisticsFromType = intent.getIntExtra(
                EXTRA_KEY_STATISTICS_FROM_TYPE, 5
            )
        }
    }

    /**
     * True for entry sources 0 and 4, which keep the user on this flow after creation instead of
     * opening the detail page.
     */
    fun isDirectEntryType(): Boolean {
        return mFromType == 0 || mFromType == 4
    }

    override fun getDecorationLayoutId(): Int {
        return LayoutRes5.live_appointment_create
    }

    /**
     * Hook called after a successful create on direct-entry sources, with the detail response
     * built from the create reply.
     */
    open fun onLivingDetailLoaded(subscribeLiveInfo: GroupliveCgi.GetLivingDetailRsp) {
        isDirectEntryType()
    }

    /**
     * Checks how far ahead the start is before sending anything.
     */
    fun handlePostClick() {
        // Start time in seconds minus the current time in seconds, so a negative value means the
        // start is in the past.
        val subTimeSec = mStartTimeOrigin - System.currentTimeMillis() / 1000
        // 7,776,000 seconds is 90 days. A later start shows the limit dialog, and the button stays
        // enabled so the user can change the time.
        if (subTimeSec > 7776000L) {
            //不可以提前预约这么久
            Logger2.log(TAG, "handlePostClick", subTimeSec)
            BaseDialogUtil.showMessageDialog(
                this,
                null,
                WwUtil.getString(StringRes6.advance_limit_message),
                WwUtil.getString(StringRes6.advance_limit_button),
                null,
                null
            )
            return
        }

        // Disabling the button before the request blocks a second tap from sending a duplicate
        // create. updatePostButtonState re-enables it in the callback.
        findViewById<Button>(IdRes3.postBtn).setEnabled(false)
        beforeCreateLiving()
        createLiving()
    }

    /**
     * Builds the request from the form and sends it. The result arrives in the callback.
     */
    open fun createLiving() {
        val info = buildSubscribeInfo()

        val createNativeLivingReq = GroupliveCgi.CreateNativeLivingReq().apply {
            subscribeInfo = info
            // The title is trimmed and sent as UTF-8 bytes, as is the remark inside
            // buildSubscribeInfo.
            theme = findViewById<ConfigurableEditText>(IdRes3.subjectEt).text.toString().trim()
                .toByteArray(Charsets.UTF_8)
            roomid = mConvId
            // Sales info is attached only for product lives, so it is dropped if the user switched
            // to another type after configuring goods.
            if (mLivingType == LiveCategoryType.PRODUCT_LIVE.uniqueId && livingSalesInfoInfo != null) {
                salesInfo = livingSalesInfoInfo
            }
            liveCategory = mLivingCategory
        }

        // Asynchronous create. Each outcome first restores the post button based on the title.
        GroupLiveService.getGroupLiveService().CreateLiving(createNativeLivingReq,
            object : GroupLiveService.ICreateNativeLivingRspCallback {
                override fun onResult(
                    i: Int,
                    statuscode: Int,
                    errmsg: String?,
                    data: GroupliveCgi.CreateNativeLivingRsp?
                ) {
                    Logger2.log(
                        TAG,
                        "postLiveAppointment",
                        i,
                        statuscode,
                        errmsg,
                        data
                    )
                    updatePostButtonState()
                    // Success needs both a zero result code and a response body. A zero code with
                    // no body and no message shows nothing.
                    if (i == 0 && data != null) {
                        val subscribeLiveInfo = GroupliveCgi.GetLivingDetailRsp()
                        subscribeLiveInfo.subscribeInfo = data.subscribeInfo
                        subscribeLiveInfo.liveConfig = data.livingConfig
                        // Marks the new live as subscribed in the detail object that is broadcast
                        // and handed on.
                        subscribeLiveInfo.obSubStatus = 1
                        // Broadcasts the new appointment so other screens listening on this topic
                        // can refresh.
                        WwUtil.getTpfEventCenter().publish(
                            "event_topic_update_appointment", 0,
                            0, 0, subscribeLiveInfo
                        )

                        if (isDirectEntryType()) {
                            onLivingDetailLoaded(subscribeLiveInfo)
                        } else {
                            // 其它入口前往直播详情页
                            WwUtil.startActivitySafely(
                                this@LiveAppointmentCreateActivity,
                                LiveAppointmentDetailActivity.createIntent(
                                    this@LiveAppointmentCreateActivity,
                                    subscribeLiveInfo, 0
                                )
                            )
                        }
                        reportCreateStatistics(data)
                        // Finishes only on success, so after a failure the user can keep editing
                        // and retry.
                        finish()
                    } else if (!TextUtils.isEmpty(errmsg)) {
                        ToastUtil2.show(errmsg, 0)
                    } else if (i != 0) {
                        ToastUtil2.show(WwUtil.getString(StringRes6.create_living_failed), 0)
                    }
                }
            })
    }

    /**
     * Reports feature-use events only for sales info of infoType 1. Each flag fires at most one
     * event per create, however many items match.
     */
    fun reportCreateStatistics(data: GroupliveCgi.CreateNativeLivingRsp) {
        livingSalesInfoInfo?.let {
            if (it.infoType == 1) {
                var hasAddr = false
                var hasTimeLimit = false
                var hasPicture = false
                it.salesItemInfo?.forEach { item ->
                    item.payInfo?.payInfo?.let { payInfo ->
                        if (payInfo.needAddr == false) {
                            // 有填写收货地址开关关闭
                            hasAddr = true
                        }
                    }
                    // A positive goods count on any item counts as a quantity limit. A missing
                    // value counts as 0.
                    val goodsNum = item.payInfo?.payInfo?.goodsCnt ?: 0L
                    if (goodsNum > 0) {
                        hasTimeLimit = true
                    }

                    item.payInfo?.payInfo?.comment?.product?.let { product ->
                        var pictures: ProductAlbum.ProductPictureAlbumDetailList? = null
                        try {
                            // Parse failures are swallowed and treated as no pictures, so bad
                            // album bytes never block the other reports.
                            pictures = ProductAlbum.ProductPictureAlbumDetailList.parseFrom(product)
                        } catch (ignore: Exception) {
                        }
                        if (pictures != null && !pictures.list.isNullOrEmpty()) {
                            hasPicture = true
                        }
                    }
                }

                // Each event carries the new living id, or 0 when the reply has no living config.
                if (hasAddr) SS.reportEvent(79505701, "glive_address_close",
                    data.livingConfig?.livingId ?: 0L, "1")

                if (hasTimeLimit) SS.reportEvent(79505701, "glive_create_with_timeslimit",
                    data.livingConfig?.livingId ?: 0L, "1")

                if (hasPicture) SS.reportEvent(79505701, "glive_create_with_atlas",
                    data.livingConfig?.livingId ?: 0L, "1")
            }
        }
    }

    /**
     * The button is enabled exactly when StringUtil3.isEmpty reports the title as not empty.
     * Remark and times are not checked.
     */
    open fun updatePostButtonState() {
        val button = findViewById<Button>(IdRes3.postBtn)
        val edit = findViewById<ConfigurableEditText>(IdRes3.subjectEt)
        val canPost = !StringUtil3.isEmpty(edit?.getText(), true)
        button.setEnabled(canPost)
    }

    fun setStartTimeOrigin(startTimeOrigin: Int) {
        mStartTimeOrigin = startTimeOrigin
    }

    fun setEndTimeOrigin(endTimeOrigin: Int) {
        mEndTimeOrigin = endTimeOrigin
    }

    fun setLivingSalesInfo(info: GroupliveCgi.LivingSalesInfoInfo?) {
        livingSalesInfoInfo = info
    }

    /**
     * Builds a fresh picker each time and shares the mDatePickerHelperForTime field with the end
     * picker.
     */
    fun showStartTimePicker() {
        mDatePickerHelperForTime = DatePickerHelper(
            this,
            object : DatePickerViewGroup.OnPickListener {
                override fun onPickCancle(orignalTime: Calendar) {}
                // The picked value is stored first, then adjustStartTimeToNow moves a past start
                // forward and repairs the end.
                override fun onPickConfirm(pickedDayAndTime: Calendar) {
                    setStartTimeOrigin(
                        DateFormatUtil3.toSeconds(pickedDayAndTime)
                    )
                    setHasChangeData(true)
                    onDataChanged()
                    adjustStartTimeToNow()
                }

                override fun onSelectDate(
                    year: Int,
                    month: Int,
                    day: Int,
                    pickedDayAndTime: Calendar
                ) {
                    // After a date is chosen, the picker is switched to mode 1 through the shared
                    // helper field.
                    mDatePickerHelperForTime!!.setPickerMode(1)
                }

                override fun onTimeChanged(
                    hourOfDay: Int,
                    minute: Int,
                    pickedDayAndTime: Calendar
                ) {
                }
            }
        )
        // A start of 0 means none is set, so the picker opens at the current time. Otherwise it
        // opens at the stored seconds converted to milliseconds.
        if (mStartTimeOrigin == 0) {
            mDatePickerHelperForTime!!.showWithType(
                2,
                System.currentTimeMillis(),
                if (AppConfig.FINE_TIME_PICKER) 1 else 5,
                false,
                0,
                0,
                0,
                true
            )
        } else {
            mDatePickerHelperForTime!!.showWithType(
                2,
                mStartTimeOrigin * 1000L,
                if (AppConfig.FINE_TIME_PICKER) 1 else 5,
                false,
                0,
                0,
                0,
                true
            )
        }
    }

    /**
     * Mirrors the start picker, but confirms into mEndTimeOrigin and marks the end as chosen by
     * the user.
     */
    fun showEndTimePicker() {
        mDatePickerHelperForTime = DatePickerHelper(
            this,
            object : DatePickerViewGroup.OnPickListener {
                override fun onPickCancle(orignalTime: Calendar) {}
                override fun onPickConfirm(pickedDayAndTime: Calendar) {
                    setEndTimeOrigin(DateFormatUtil3.toSeconds(pickedDayAndTime))
                    mhaveChooseEndTime = true
                    setHasChangeData(true)
                    onDataChanged()
                    // Repairs an end at or before the start to start plus one hour, then redraws
                    // the end row.
                    ensureEndAfterStart()
                }

                override fun onSelectDate(
                    year: Int,
                    month: Int,
                    day: Int,
                    pickedDayAndTime: Calendar
                ) {
                    mDatePickerHelperForTime!!.setPickerMode(1)
                }

                override fun onTimeChanged(
                    hourOfDay: Int,
                    minute: Int,
                    pickedDayAndTime: Calendar
                ) {
                }
            }
        )
        if (mEndTimeOrigin == 0) {
            mDatePickerHelperForTime!!.showWithType(
                2,
                System.currentTimeMillis(),
                if (AppConfig.FINE_TIME_PICKER) 1 else 5,
                false,
                0,
                0,
                0,
                true
            )
        } else {
            mDatePickerHelperForTime!!.showWithType(
                2,
                mEndTimeOrigin * 1000L,
                if (AppConfig.FINE_TIME_PICKER) 1 else 5,
                false,
                0,
                0,
                0,
                true
            )
        }
    }

    /**
     * Formats the start as a date part and a time part. The year is added only when the start
     * falls in a different year from now.
     */
    fun updateStartTime() {
        var monthday = WwUtil.getString(StringRes6.month_day_format)
        val dayhour = WwUtil.getString(StringRes6.hour_minute_format)
        val time = mStartTimeOrigin * 1000L
        val calendar = Time()
        calendar.set(time)
        val now = Time()
        now.setToNow()
        if (!DateUtil2.isSameYear(calendar, now)) {
            monthday = WwUtil.getString(StringRes6.year_month_day_format)
        }
        // The month-day text and the hour-minute text are cached separately and joined by
        // updateStartTimeView.
        voip_start_month_day = DateFormatUtil.formatDate(monthday, time)
        voip_start_time = DateFormatUtil.formatDate(dayhour, time)
        updateStartTimeView()
    }

    fun updateStartTimeView() {
        val dis = "$voip_start_month_day $voip_start_time"
        findViewById<CalendarDisplayItewView>(IdRes3.startView)!!.setContent(dis)
    }

    /**
     * Same formatting as updateStartTime, applied to mEndTimeOrigin.
     */
    fun updateEndTime() {
        var monthday = WwUtil.getString(StringRes6.month_day_format)
        val dayhour = WwUtil.getString(StringRes6.hour_minute_format)
        val time = mEndTimeOrigin * 1000L
        val calendar = Time()
        calendar.set(time)
        val now = Time()
        now.setToNow()
        if (!DateUtil2.isSameYear(calendar, now)) {
            monthday = WwUtil.getString(StringRes6.year_month_day_format)
        }
        voip_end_month_day = DateFormatUtil.formatDate(monthday, time)
        voip_end_time = DateFormatUtil.formatDate(dayhour, time)
        updateEndTimeView()
    }

    fun updateEndTimeView() {
        val dis = "$voip_end_month_day $voip_end_time"
        findViewById<CalendarDisplayItewView>(IdRes3.endView)!!.setContent(dis)
    }

    fun refreshDisplayTimes() {
        updateStartTimeView()
        updateEndTimeView()
    }

    /**
     * Stores the absolute value and shows the label whose option value equals it. For example, 900
     * shows the 15-minutes-before label.
     */
    fun applyRemindTime(remindTime: Int) {
        mRemindTime = Math.abs(remindTime)
        findViewById<CalendarDisplayItewView>(IdRes3.noticeView)
            .setContent(this.getRemindOptions().getLabelForValue(mRemindTime))
    }

    /**
     * Blanks the duration row text and returns an empty string. It is called whenever the duration
     * or time line changes.
     */
    fun clearDurationContentFor(durationTime: Int): String {
        findViewById<CalendarDisplayItewView>(IdRes3.durationView).setContent("")
        return ""
    }

    /**
     * Option values are seconds. The value 0 is the custom choice, which makes the duration dialog
     * hide the duration row and show the end row.
     */
    fun getDurationOptions(): ValueLookup<Int> {
        return ValueLookup(arrayOf<LabeledValue<Int>>(
            LabeledValue(30 * 60, WwUtil.getString(StringRes6.calendar_30min)),
            LabeledValue(60 * 60, WwUtil.getString(StringRes6.calendar_1hour)),
            LabeledValue(2 * 60 * 60, WwUtil.getString(StringRes6.calendar_2hour)),
            LabeledValue(3 * 60 * 60, WwUtil.getString(StringRes6.calendar_3hour)),
            LabeledValue(0, WwUtil.getString(StringRes6.calendar_custom))
        ))
    }

    /**
     * Option values are seconds before the start, and -1 means no reminder.
     */
    fun getRemindOptions(): ValueLookup<Int> {
        return ValueLookup(arrayOf<LabeledValue<Int>>(
            LabeledValue(-1, WwUtil.getString(StringRes6.calendar_no_remind)),
            LabeledValue(5 * 60, WwUtil.getString(StringRes6.calendar_5min_before)),
            LabeledValue(15 * 60, WwUtil.getString(StringRes6.calendar_15min_before)),
            LabeledValue(60 * 60, WwUtil.getString(StringRes6.calendar_1hour_before)),
            LabeledValue(24 * 60 * 60, WwUtil.getString(StringRes6.calendar_1day_before))
        ))
    }

    fun getDefaultRemindAdvance(): Int {
        return DEFAULT_REMINDER_ADVANCE
    }

    fun getDefaultDuration(): Int {
        return DEFAULT_DUTATION
    }

    /**
     * Styles the invite row, then shows its summary from the currently selected users.
     */
    fun setupInviteView() {
        findViewById<CommonItemView>(IdRes3.inviteView).setRightIconVisible(true)
        findViewById<CommonItemView>(IdRes3.inviteView)
            .setButtonTwoMaxWidth(WwUtil.dip2px(200f))
        findViewById<CommonItemView>(IdRes3.inviteView)
            .setBottomDividerMargin(WwUtil.dip2px(16f), 0)
        findViewById<CommonItemView>(IdRes3.inviteView)
            .setRightIconMargin(0, WwUtil.dip2px(12f))
        setInviteText(selectedUserList)
    }

    /**
     * Takes the start in milliseconds and the duration in seconds. For example, startTime
     * 1,000,000 ms and duration 3600 give start 1000 s and end 4600 s.
     */
    open fun setTimeLine(duration: Int, startTime: Long) {
        Logger2.log(TAG, "setTimeLine     $duration   - $startTime")
        mDurationTime = duration
        // Integer seconds. Millisecond precision is dropped by the division.
        mStartTimeOrigin = (startTime / 1000).toInt()
        mEndTimeOrigin = mStartTimeOrigin + duration
        updateStartTime()
        updateEndTime()
        clearDurationContentFor(mDurationTime)
        refreshDisplayTimes()
    }

    /**
     * Every row routes clicks to onClick.
     */
    fun bindClickListeners() {
        findViewById<ImageView>(IdRes3.closeIv).setOnClickListener(this)
        findViewById<CalendarDisplayItewView>(IdRes3.durationView).setOnClickListener(this)
        findViewById<CalendarDisplayItewView>(IdRes3.startView).setOnClickListener(this)
        findViewById<CalendarDisplayItewView>(IdRes3.endView).setOnClickListener(this)
        findViewById<CalendarDisplayItewView>(IdRes3.noticeView).setOnClickListener(this)
        findViewById<Button>(IdRes3.postBtn).setOnClickListener(this)
        findViewById<CommonItemView>(IdRes3.inviteView).setOnClickListener(this)
        findViewById<ConfigurableTextView>(IdRes3.moreOpTv).setOnClickListener(this)
        // A locked type row gets no listener and is marked not clickable, so onClick never sees
        // its id.
        if (isLivingTypeLocked()) {
            findViewById<CalendarDisplayItewView>(IdRes3.livingTypeItemView).isClickable = false
        } else {
            findViewById<CalendarDisplayItewView>(IdRes3.livingTypeItemView).setOnClickListener(this)
            findViewById<CalendarDisplayItewView>(IdRes3.livingTypeItemView).isClickable = true
        }
        findViewById<CalendarDisplayItewView>(IdRes3.salesView).setOnClickListener(this)
    }

    /**
     * Offers preset durations with the current one checked, then updates the end from the chosen
     * one.
     */
    fun showDurationDialog() {
        val options = getDurationOptions()
        if (options.entries == null) {
            return
        }
        val data = DialogHelper.Config()
        data.checkable = true
        // Pre-selects the option whose value equals mDurationTime, so the default 3600 checks the
        // one-hour entry.
        data.selectedIndex = options.indexOfValue(mDurationTime)
        data.title = WwUtil.getString(StringRes6.duration_dialog_title)
        data.items = ArrayList()
        for (option in options.entries!!) {
            data.items.add(
                DialogHelper.Item(
                    option.desc,
                    option.value
                )
            )
        }
        DialogHelper.show(this, data, object : DialogHelper.Callback {
            override fun onItemClick(position: Int, dialog: Dialog, data: DialogHelper.Item) {
                setHasChangeData(true)
                onDataChanged()
                // A non-Int item value becomes 0, which is handled like the custom option.
                mDurationTime = (data.value as? Int) ?: 0
                // The end is start plus duration. For example, start 1000 with two hours gives
                // 1000 + 7200 = 8200.
                setEndTimeOrigin(getStartTimeOrigin() + mDurationTime)
                // Only for the custom choice (0): the duration row is hidden and the end row is
                // shown so the user can set the end directly.
                if (mDurationTime <= 0) {
                    findViewById<CalendarDisplayItewView>(IdRes3.durationView).visibility = View.GONE
                    findViewById<CalendarDisplayItewView>(IdRes3.endView).visibility = View.VISIBLE
                }
                clearDurationContentFor(mDurationTime)
                // With the custom choice the end equals the start, so this moves it to start plus
                // one hour.
                ensureEndAfterStart()
                dialog.dismiss()
            }

            override fun onCancel(dialog: Dialog) {}
        })
    }

    /**
     * Shows the reminder options with the current one checked. The choice updates mRemindTime and
     * the row label.
     */
    fun showRemindDialog() {
        val options = getRemindOptions()
        if (options.entries == null) {
            return
        }
        val data = DialogHelper.Config()
        data.checkable = true
        data.selectedIndex = options.indexOfValue(mRemindTime)
        data.title = WwUtil.getString(StringRes6.remind_dialog_title)
        data.items = ArrayList()
        for (option in options.entries!!) {
            data.items.add(
                DialogHelper.Item(
                    option.desc,
                    option.value
                )
            )
        }
        DialogHelper.show(this, data, object : DialogHelper.Callback {
            override fun onItemClick(position: Int, dialog: Dialog, data: DialogHelper.Item) {
                setHasChangeData(true)
                onDataChanged()
                // A non-Int value falls back to -1, the no-reminder value.
                mRemindTime = if (data.value is Int) data.value as Int else -1
                findViewById<CalendarDisplayItewView>(IdRes3.noticeView).setContent(data.text.toString())
                dialog.dismiss()
            }

            override fun onCancel(dialog: Dialog) {}
        })
    }

    fun openInviteSelector() {
    }

    /**
     * An empty or null list shows the select prompt. More than two users show the first name with
     * the total count, two users show both names joined by a comma, and one user shows that name.
     */
    fun setInviteText(users: List<User>?) {
        val txt = if (WwUtil.isEmpty(users)) {
            WwUtil.getString(StringRes6.select_please)
        } else {
            if (users!!.size > 2) {
                WwUtil.getString(StringRes6.invite_users_summary, getUserDisplayName(users[0]), users.size)
            } else if (users.size == 2) {
                getUserDisplayName(users[0]) + "," + getUserDisplayName(users[1])
            } else if (users.size == 1) {
                getUserDisplayName(users[0])
            } else {
                ""
            }
        }
        findViewById<CommonItemView>(IdRes3.inviteView).setRightText(txt)
    }

    fun getUserDisplayName(user: User): String {
        val name: String
        name = user.displayName
        return name
    }

    /**
     * Reveals the reminder row in place of the more-options link and hides the remark divider.
     */
    open fun showNoticeView() {
        findViewById<CalendarDisplayItewView>(IdRes3.noticeView).visibility = View.VISIBLE
        findViewById<ConfigurableTextView>(IdRes3.moreOpTv).visibility = View.GONE
        findViewById<View>(IdRes3.remarkDivider).visibility = View.GONE
        // The invite row appears only outside source 0 and only when no conversation id was
        // passed.
        if (mFromType != 0 && mConvId == 0L) {
            findViewById<CommonItemView>(IdRes3.inviteView).visibility = View.VISIBLE
        }
    }

    /**
     * Sets the text only when it is non-empty, then installs the input filters, the editor-action
     * handler and the watcher.
     */
    fun setTitleText(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            findViewById<ConfigurableEditText>(IdRes3.subjectEt).setText(text)
        }
        val title = findViewById<ConfigurableEditText>(IdRes3.subjectEt)
        WwUtil.initEditText(title)
        // Separate Chinese and English filters are given limits, both 40 here.
        ViewInputFilterHelper.addZhInputFilter(title, null, DEFAULT_TITLE_MAX_LEGTH)
        ViewInputFilterHelper.addEnInputFilter(title, null, DEFAULT_EN_TITLE_MAX_LEGTH)

        title.setOnEditorActionListener(OnEditorActionHandler())
        // Re-evaluates the post button after every edit of the title.
        title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updatePostButtonState()
            }
        })
    }

    /**
     * Like setTitleText, but without the enter handling or button watcher. The remark does not
     * affect whether posting is allowed.
     */
    fun setRemarkText(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            findViewById<ConfigurableEditText>(IdRes3.remarkEt).setText(text)
        }
        val remark = findViewById<ConfigurableEditText>(IdRes3.remarkEt)
        ViewInputFilterHelper.addZhInputFilter(remark, null, DEFAULT_REMARK_MAX_LENGTH)
        ViewInputFilterHelper.addEnInputFilter(remark, null, DEFAULT_EN_REMARK_MAX_LENGTH)
    }

    /**
     * Chooses hint and button texts: a custom category from FeatureSwitch2 first, then category 3,
     * then the default live texts.
     */
    fun updateHints() {
        if (FeatureSwitch2.isCustomCategory(mLivingCategory)) {
            findViewById<ConfigurableEditText>(IdRes3.subjectEt).hint = WwUtil.getString(StringRes6.custom_subject_hint)
            findViewById<ConfigurableEditText>(IdRes3.remarkEt)
                .hint = WwUtil.getString(StringRes6.custom_remark_hint)
            findViewById<Button>(IdRes3.postBtn).text = WwUtil.getString(StringRes6.custom_post_button)
        } else if (mLivingCategory == 3) {
            findViewById<ConfigurableEditText>(IdRes3.subjectEt).hint = WwUtil.getString(StringRes6.meeting_subject_hint)
            findViewById<ConfigurableEditText>(IdRes3.remarkEt).hint = WwUtil.getString(StringRes6.meeting_remark_hint)
            findViewById<Button>(IdRes3.postBtn).text = WwUtil.getString(StringRes6.meeting_post_button)
        } else {
            findViewById<ConfigurableEditText>(IdRes3.subjectEt).hint = WwUtil.getString(StringRes6.live_subject_hint)
            findViewById<ConfigurableEditText>(IdRes3.remarkEt).hint = WwUtil.getString(StringRes6.live_remark_hint)
            findViewById<Button>(IdRes3.postBtn).text = WwUtil.getString(StringRes6.live_post_button)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in initView so the event center stops calling into a
        // destroyed activity.
        WwUtil.getTpfEventCenter().unregister(tpfEventListener, *topic)
    }

    /**
     * Asks the server whether live streaming is open and recomputes the living type from the
     * answer.
     */
    fun checkLivingPermission() {
        val checkLivingPermissionReq = GroupliveCgi.CheckLivingPermissionReq()
        GroupLiveService.getGroupLiveService()
            .GetLiveCorpRightInfo(
                checkLivingPermissionReq,
                object : GroupLiveService.GetLiveCorpRightInfoCallback {
                    override fun onResult(
                        i: Int,
                        checkLivingPermissionRsp: GroupliveCgi.CheckLivingPermissionRsp?,
                        errMsg: String?,
                        statusCode: Int
                    ) {
                        // Only a zero status with a response uses the server flag. Any failure
                        // falls back to allowing live.
                        if (statusCode == 0 && checkLivingPermissionRsp != null) {
                            setHaveOpenLiving(checkLivingPermissionRsp.openLiving)
                        } else {
                            setHaveOpenLiving(true)
                        }
                        // Uses the sales info held at the moment the answer arrives, so goods
                        // configured meanwhile are taken into account.
                        updateLivingType(getLivingSalesInfo())
                    }
                })
    }

    fun setHasChangeData(hasChangeData: Boolean) {
        this.hasChangeData = hasChangeData
    }

    fun getHasChangeData(): Boolean {
        return hasChangeData
    }
    fun getStartTimeOrigin(): Int {
        return mStartTimeOrigin
    }
    fun getLivingCategory(): Int {
        return mLivingCategory
    }

    fun getLivingSalesInfo(): GroupliveCgi.LivingSalesInfoInfo? {
        return livingSalesInfoInfo
    }
    fun getLivingType(): Int {
        return mLivingType
    }
    /**
     * Guarantees end > start. For example, start 5000 and end 4000 give end 8600. The end text is
     * refreshed in both branches.
     */
    fun ensureEndAfterStart() {
        if (mEndTimeOrigin <= mStartTimeOrigin) {
            mEndTimeOrigin = (mStartTimeOrigin + 3600L).toInt()
            updateEndTime()
            updateEndTimeView()
        } else {
            updateEndTime()
            updateEndTimeView()
        }
    }

    /**
     * Called after the start picker. It moves a past start forward and keeps the end consistent
     * with the start.
     */
    fun adjustStartTimeToNow() {
        // update开始时间
        if (mStartTimeOrigin < System.currentTimeMillis() / 1000) {
            // 开始时间<当前时间；
            mStartTimeOrigin =
                (DateFormatUtil3.nextFullMinuteMillis() / 1000).toInt()
            updateStartTime()
        } else {
            // When the start is in the future and still before the end, a user-chosen end is kept.
            // Otherwise the end follows the start by one hour.
            if (mStartTimeOrigin < mEndTimeOrigin) {
                if (mhaveChooseEndTime) {
                    updateStartTime()
                } else {
                    mEndTimeOrigin = mStartTimeOrigin + 3600
                    updateStartTime()
                    updateEndTime()
                    updateEndTimeView()
                }
            } else {
                // A start at or after the end always pushes the end to start plus one hour,
                // whether or not the user picked it.
                mEndTimeOrigin = mStartTimeOrigin + 3600
                updateStartTime()
                updateEndTime()
                updateEndTimeView()
            }
        }
        updateStartTimeView()

        // With a preset duration, the end is recomputed from the new start and overrides the
        // branches above. For example, start 2000 with duration 3600 gives end 5600.
        if (mDurationTime > 0) {
            mEndTimeOrigin = mStartTimeOrigin + mDurationTime
            ensureEndAfterStart()
        }
    }

    fun setLivingType(liveCategory: Int) {
        this.mLivingType = liveCategory
    }

    /**
     * Collects the remark, times, invitees and reminder into the SubscribeInfo sent with the
     * create request.
     */
    fun buildSubscribeInfo(): GroupliveCgi.SubscribeInfo {
        val data = GroupliveCgi.SubscribeInfo()

        val desc = findViewById<ConfigurableEditText>(IdRes3.remarkEt).text.toString().trim()
        data.liveDesc = desc.toByteArray(Charsets.UTF_8)
        data.startTime = mStartTimeOrigin.toLong()
        // Uses the real span when the end is after the start. For example, 1000 and 4600 give
        // 3600. Otherwise it falls back to mDurationTime.
        data.liveTime = if (mEndTimeOrigin > mStartTimeOrigin)
            mEndTimeOrigin - mStartTimeOrigin else mDurationTime
        val vidList = ArrayList<Long>()
        val xidList = ArrayList<Long>()
        // Weixin xid users and other users go to separate id lists, and both lists are sent.
        selectedUserList.forEach { user ->
            if (user.isWeixinXidUser()) {
                xidList.add(user.remoteId)
            } else {
                vidList.add(user.remoteId)
            }
        }
        data.xidList = Longs.toArray(xidList)
        data.vidList = Longs.toArray(vidList)
        data.notifyTime = mRemindTime
        return data
    }

    /**
     * True only when infoType is positive and at least one item exists. Null info gives false.
     */
    fun hasSalesItems(livingSalesInfoInfo: GroupliveCgi.LivingSalesInfoInfo?): Boolean {
        return (livingSalesInfoInfo?.infoType ?: 0) > 0 && (if (livingSalesInfoInfo != null)
            livingSalesInfoInfo.salesItemInfo?.size ?: 0 else 0) > 0
    }

    /**
     * Handles a new sales configuration: it marks the form changed, recomputes and redraws the
     * type, redraws the sales row, then calls the hook.
     */
    fun onSalesInfoUpdated(info: GroupliveCgi.LivingSalesInfoInfo?) {
        hasChangeData = true
        this.livingSalesInfoInfo = info
        updateLivingType(livingSalesInfoInfo)
        updateLivingTypeView()
        updateSalesView(livingSalesInfoInfo)
        onDataChanged()
    }

    // 标题输入框回车不换行
    private class OnEditorActionHandler : TextView.OnEditorActionListener {
        /**
         * Returning true consumes the Enter key event. IME actions with no key event return false
         * and get default handling.
         */
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }
    }

    /**
     * Intent extra keys, read back by loadIntentExtras.
     */
    companion object {
        const val EXTRA_KEY_CONVID = "extra_key_convid"

        const val EXTRA_KEY_DATA = "extra_key_data"

        const val EXTRA_KEY_FROM_TYPE = "extra_key_from_type"

        const val EXTRA_KEY_LIVING_CATEGORY = "extra_key_living_category"

        const val EXTRA_KEY_STATISTICS_FROM_TYPE = "extra_key_statistics_from_type"

        @JvmStatic
        fun buildIntent(context: Context, fromType: Int, statisticsFromType: Int, convId: Long, category: Int): Intent {
            val intent = Intent()
            intent.setClass(context, LiveAppointmentCreateActivity::class.java)
            intent.putExtra(EXTRA_KEY_FROM_TYPE, fromType)
            intent.putExtra(EXTRA_KEY_CONVID, convId)
            intent.putExtra(EXTRA_KEY_LIVING_CATEGORY, category)
            intent.putExtra(EXTRA_KEY_STATISTICS_FROM_TYPE, statisticsFromType)
            return intent
        }

        @JvmStatic
        fun buildIntentWithDefaultSource(context: Context, fromType: Int, convId: Long, category: Int): Intent {
            return buildIntent(
                context, fromType, 5, convId, category
            )
        }
    }
}
