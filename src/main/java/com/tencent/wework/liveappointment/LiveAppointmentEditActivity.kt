/*
 * Edits an existing live appointment by reusing the create screen. A GetLivingDetailRsp and
 * optional sales info arrive as serialized intent extras, and updateView uses them to fill the
 * title, remark, time line and reminder. The screen also swaps the duration row for an end row and
 * hides the invite row. The post button reads as save and starts disabled; onDataChanged turns it
 * on only once getHasChangeData reports a change. Saving sends a modify request built from the
 * current fields, then on success closes the screen and publishes the updated detail on the event
 * center.
 */
package com.tencent.wework.liveappointment

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.cloudlive.model.LiveCategoryType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CalendarDisplayItewView
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import unnamed.DateFormatUtil3
import unnamed.IdRes3
import unnamed.Logger2
import unnamed.StringRes6
import unnamed.ToastUtil2
import unnamed.toUtf8StringAlt

class LiveAppointmentEditActivity : LiveAppointmentCreateActivity() {
    private val TAG = "LiveAppointmentEditActivity"
    /**
     * Parsed detail of the appointment being edited; null when the extra is missing or fails to
     * parse, in which case createLiving sends livingid 0 and updateLivingType treats the category
     * as 0.
     */
    private var data: GroupliveCgi.GetLivingDetailRsp? = null

    companion object {
        private val EXTRA_DATA = "extra_data"
        private val EXTRA_SALES_INFO = "extra_sales_info"

        fun getExtraData() = EXTRA_DATA
        fun getExtraSalesInfo() = EXTRA_SALES_INFO

        /**
         * Sales info is only added when present, so for an absent one updateView finds no extra
         * and leaves livingSalesInfoInfo untouched; the category is also stored under its own key
         * for the parent screen.
         */
        fun createIntent(context: Context, rsp: GroupliveCgi.GetLivingDetailRsp?, sinfo: GroupliveCgi.LivingSalesInfoInfo?): Intent {
            return Intent(context, LiveAppointmentEditActivity::class.java).apply {
                putExtra(getExtraData(), MessageNano.toByteArray(rsp))
                putExtra("extra_key_living_category", rsp?.liveConfig?.liveCategory)
                if (sinfo != null)
                    putExtra(getExtraSalesInfo(), MessageNano.toByteArray(sinfo))
            }
        }
    }

    /**
     * Does not call super, so setup here is only loadIntentExtras followed by updateView.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        loadIntentExtras()
        updateView()
    }

    override fun initView() {
        super.initView()

        addSubjectWatcher()
        initPostButton()
        showNoticeView()
    }

    fun updateView() {
        // Parse errors are logged and swallowed, leaving data null so every field below falls back
        // to its default.
        val arr1 = intent.getByteArrayExtra(Companion.getExtraData())
        if (arr1 != null) {
            try {
                this.data = GroupliveCgi.GetLivingDetailRsp.parseFrom(arr1)
            }
            catch (e: Exception) {
                Logger2.log(TAG, "initData", e.message)
            }
        }

        val arr2 = intent.getByteArrayExtra(Companion.getExtraSalesInfo())
        if (arr2 != null) {
            try {
                livingSalesInfoInfo = GroupliveCgi.LivingSalesInfoInfo.parseFrom(arr2)
            }
            catch (e: Exception) {
                Logger2.log(TAG, "initData", e.message)
            }
        }

        Logger2.log(TAG, "resetData: ${data}")

        val xids = ArrayList<Long>()
        if (data != null && data?.subscribeInfo != null) {
            val xidList = data?.subscribeInfo?.xidList
            if (xidList != null) {
                for (xid in xidList)
                    xids.add(xid)
            }
        }

        var vids = ArrayList<Long>()
        if (data != null && data?.subscribeInfo != null) {
            val vidList = data?.subscribeInfo?.vidList
            if (vidList != null) {
                for (vid in vidList)
                    vids.add(vid)
            }
        }

        // Sales view errors are logged so the remaining fields still get filled.
        setupInviteView()

        try {
            updateSalesView(livingSalesInfoInfo)
        }
        catch (e: Exception) {
            Logger2.logException(TAG, "updateView()", e)
        }

        val remarkText = data?.subscribeInfo?.liveDesc?.toUtf8StringAlt()
        setRemarkText(remarkText)

        val topic = data?.liveConfig?.theme?.toUtf8StringAlt()
        setTitleText(topic)

        // startTime is in seconds and is scaled to milliseconds, e.g. 60 becomes 60000; with no
        // start time the next full minute is used, and with no liveTime the default duration.
        setTimeLine(data?.subscribeInfo?.liveTime ?: getDefaultDuration(),
            data?.subscribeInfo?.startTime?.let { it * 1000L } ?: DateFormatUtil3.nextFullMinuteMillis())

        applyRemindTime(data?.subscribeInfo?.notifyTime ?: getDefaultRemindAdvance())
    }
    /**
     * After the parent lays out the time line, the duration row is hidden and the end row shown,
     * then the end is checked against the start.
     */
    override fun setTimeLine(liveTime: Int, dateTime: Long) {
        super.setTimeLine(liveTime, dateTime)

        val createAppointView = findViewById<CalendarDisplayItewView>(IdRes3.durationView)
        createAppointView.setVisibility(View.GONE)

        val appointView = findViewById<CalendarDisplayItewView>(IdRes3.endView)
        appointView.setVisibility(View.VISIBLE)

        ensureEndAfterStart()
    }

    /**
     * The invite row that the parent shows is hidden again for editing.
     */
    override fun showNoticeView() {
        super.showNoticeView()

        var noticeView = findViewById<CommonItemView>(IdRes3.inviteView)
        noticeView.visibility = View.GONE
    }

    /**
     * Starts disabled with the save label; onDataChanged is what enables it later.
     */
    fun initPostButton() {
        var postButton = findViewById<Button>(IdRes3.postBtn)
        postButton.isEnabled = false

        postButton = findViewById<Button>(IdRes3.postBtn)
        postButton.text = WwUtil.getString(StringRes6.save)
    }

    override fun onDataChanged() {
        var postButton = findViewById<Button>(IdRes3.postBtn)
        postButton.isEnabled = getHasChangeData()
    }

    override fun canEditSalesInfo() : Boolean {
        return true
    }

    /**
     * Sends op 1 with the subscribe info rebuilt from the form, but with empty xid and vid lists;
     * the theme is the trimmed subject text encoded as UTF-8.
     */
    override fun createLiving() {
        val req = GroupliveCgi.ModifySubscribeLivingInfoReq()
        req.op = 1
        req.subscribeInfo = buildSubscribeInfo().also {
            it.xidList = longArrayOf()
            it.vidList = longArrayOf()
        }
        req.livingid = data?.liveConfig?.livingId ?: 0
        val subjectView = findViewById<ConfigurableEditText>(IdRes3.subjectEt)
        req.theme = subjectView.getText().toString().trim().toByteArray()
        req.liveCategory = mLivingCategory

        // Sales info goes out only if some was loaded or set, and its item list is cleared unless
        // the chosen type is product live.
        livingSalesInfoInfo?.let {
            req.salesInfo = it
            if (mLivingType != LiveCategoryType.PRODUCT_LIVE.uniqueId)
                req.salesInfo.salesItemInfo = arrayOf()
        }

        Logger2.log(TAG, "postLiveAppointment: ", req)
        GroupLiveService.getGroupLiveService().ModifySubscribeGroupLive(req, object : GroupLiveService.IModifySubscribeGroupLiveCallback {
            override fun onResult(code: Int, subCode: Int, errorMsg: String?, rsp: GroupliveCgi.ModifySubscribeLivingInfoRsp?) {
                Logger2.log(TAG, "postLiveAppointment", code, subCode, errorMsg)
                // Success needs both code 0 and a response. The screen finishes first, and a
                // GetLivingDetailRsp rebuilt from the response's subscribe info and config is then
                // published. On failure the server message is preferred, and the generic
                // save-failed text is used only for a non-zero code. A code of 0 with no response
                // and no message therefore shows nothing.
                if (code == 0 && rsp != null) {
                    finish()
                    val data = GroupliveCgi.GetLivingDetailRsp()
                    data.subscribeInfo = rsp.subscribeInfo
                    data.liveConfig = rsp.livingConfig
                    WwUtil.getEventCenter().publish("event_topic_update_appointment", 0, 0, 0, data)
                }
                else {
                    if (!errorMsg.isNullOrEmpty()) {
                        ToastUtil2.show(errorMsg, 0)
                    }
                    else if (code != 0) {
                        ToastUtil2.show(WwUtil.getString(StringRes6.save_failed), 0)
                    }
                }
            }
        })
    }

    override fun isLivingTypeLocked(): Boolean {
        return false
    }

    /**
     * Each edit of the subject re-runs updatePostButtonState.
     */
    fun addSubjectWatcher() {
        val subjectView = findViewById<ConfigurableEditText>(IdRes3.subjectEt)
        subjectView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updatePostButtonState()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Maps the stored category to a type. With category 0, a present sales info gives product
     * live, otherwise universal. 1 gives small class, 2 big class and 3 corp train, and any other
     * value falls to universal. For example, category 0 with sinfo null yields UNIVERSAL_LIVE.
     */
    override fun updateLivingType(sinfo: GroupliveCgi.LivingSalesInfoInfo?) {
        val liveCategory = data?.liveConfig?.liveCategory ?: 0
        setLivingType(when {
            sinfo != null && liveCategory == 0 -> LiveCategoryType.PRODUCT_LIVE.uniqueId
            liveCategory == 2 -> LiveCategoryType.BIG_CLASS_LIVE.uniqueId
            liveCategory == 1 -> LiveCategoryType.SMALL_CLASS_LIVE.uniqueId
            liveCategory == 3 -> LiveCategoryType.CORP_TRAIN.uniqueId
            else -> LiveCategoryType.UNIVERSAL_LIVE.uniqueId
        })
    }
}
