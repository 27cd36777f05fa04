/*
 * Renders a card summarizing a customer transfer task and routes its button to the right migration
 * screen. Both constructors call initView, which inflates the layout into this LinearLayout, so
 * every child that bindStatistic looks up exists once construction finishes. bindStatistic fills
 * the counts and then, depending on statisticType, either wires the button to fetch main data on
 * each tap or prefetches the unstarted member vids once and hands them to openTransferPage on tap.
 * The bindSeq counter is shared across binds so that a late fetch result from an older bind is
 * dropped.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.AppServiceProvider
import unnamed.BaseStringUtil
import unnamed.CustomerServiceProvider
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ToastUtil
import unnamed.ViewIds

class CustomerTransferStatisticView : LinearLayout {
    constructor(context: Context): super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView()
    }

    /**
     * Incremented on every bindStatistic call. A pending callback compares its captured value
     * against this one and does nothing when a newer bind has happened, so a recycled view never
     * shows another message's result.
     */
    private var bindSeq = 0

    fun initView() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutIds.CUSTOMER_TRANSFER_STATISTIC_RICH_VIEW_LAYOUT, this);
        this.orientation = LinearLayout.VERTICAL

        setBackgroundResource(DrawableIds.cardBackground)
    }

    /**
     * Checks run in order: the corp option must equal "1", then the current user must be an
     * enterprise admin. Either failure shows a toast and opens nothing.
     */
    fun openTransferPage(transferVids: LongArray) {
        if (!TextUtils.equals(AppServiceProvider.getService().getCorpConfigOption("tranfercustomer_entrance_enable"), "1")) {
            ToastUtil.show(WwUtil.getString(StringIds.DEFAULT_TRANSFER_DISABLED_TOAST), Toast.LENGTH_SHORT)
            return
        }

        if (!(MK.service(IAccount::class.java) as IAccount).isCurrentUserEnterpriseAdmin()) {
            ToastUtil.show(WwUtil.getString(StringIds.DEFAULT_NOT_ADMIN_TOAST), Toast.LENGTH_SHORT)
            return
        }

        // An empty array opens the statistic page, for example when the prefetch in bindStatistic
        // failed or had not returned by tap time. Any vids open the notice page with them.
        if (transferVids.isEmpty()) {
            WwUtil.startActivity(context, CustomerServiceProvider.getService().obtainCustomerMigrationStatisticActivityIntent(context))
        } else {
            WwUtil.startActivity(context, CustomerServiceProvider.getService().obtainCustomerMigrationNoticeActivityIntent(context, transferVids))
        }
    }

    fun bindStatistic(data: WwRichmessage.CustomerTransferStatisticMsg) {
        // Taking the new sequence first also invalidates callbacks from earlier binds of either
        // branch, even though only the second branch checks it.
        val seq = ++bindSeq
        // Type 0 hides the started-member line and uses the unstarted description strings; any
        // other value shows that line and uses the started ones.
        if (data.statisticType == 0) {
            val startMemberCntTxt = this.findViewById<TextView>(ViewIds.START_MEMBER_CNT_TXT)
            startMemberCntTxt.visibility = View.GONE

            val leftDayTxt = this.findViewById<ConfigurableTextView>(ViewIds.LEFT_DAY_TXT)
            leftDayTxt.text = WwUtil.formatString(StringIds.DEFAULT_LEFT_DAY_FORMAT, data.leftDay)

            val transferCustomerCntTxt = this.findViewById<ConfigurableTextView>(ViewIds.TRANSFER_CUSTOMER_CNT_TXT)
            transferCustomerCntTxt.text = data.transferCustomerCnt.toString()

            val transferCustomerDescTxt = this.findViewById<ConfigurableTextView>(ViewIds.TRANSFER_CUSTOMER_DESC_TXT)
            transferCustomerDescTxt.text = BaseStringUtil.getText(StringIds.DEFAULT_TRANSFER_CUSTOMER_DESC_TEXT_UNSTARTED)

            val transferRoomCustomerCntTxt = this.findViewById<ConfigurableTextView>(ViewIds.TRANSFER_ROOM_CUSTOMER_CNT_TXT)
            transferRoomCustomerCntTxt.text = data.transferRoomCustomerCnt.toString()

            val transferRoomCustomerDescTxt = this.findViewById<ConfigurableTextView>(ViewIds.TRANSFER_ROOM_CUSTOMER_DESC_TXT)
            transferRoomCustomerDescTxt.text = BaseStringUtil.getText(StringIds.DEFAULT_TRANSFER_ROOM_CUSTOMER_DESC_TEXT_UNSTARTED)

            val transferBtn = this.findViewById<ConfigurableTextView>(ViewIds.TRANSFER_BTN)
            transferBtn.text = WwUtil.getString(StringIds.DEFAULT_TRANSFER_BTN_TEXT);

            // Each tap issues a fresh main-data request. The corp option and staff checks run only
            // after a successful response; a nonzero errcode or a null rsp shows the load-failed
            // toast instead.
            transferBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    CustomerServiceToolService.getService().GetCorpCustomerTransferMainData(object : CustomerServiceToolService.GetCorpCustomerTransferMainDataCallback {
                        override fun onResult(errcode: Int, rsp: CustomerCgi.GetCorpCustomerTransferRsp?) {
                            if (errcode == 0 && rsp != null) {
                                if (!TextUtils.equals(AppServiceProvider.getService().getCorpConfigOption("tranfercustomer_entrance_enable"), "1")) {
                                    ToastUtil.show(WwUtil.getString(StringIds.DEFAULT_TRANSFER_DISABLED_TOAST), Toast.LENGTH_SHORT)
                                    return
                                }

                                if (!CustomerServiceToolService.getService().isCustomerServiceStaff()) {
                                    ToastUtil.show(WwUtil.getString(StringIds.DEFAULT_NOT_STAFF_TOAST), Toast.LENGTH_SHORT)
                                    return
                                }

                                WwUtil.startActivity(this@CustomerTransferStatisticView.context, CustomerServiceProvider.getService().obtainCustomerMigrationActivityIntent(this@CustomerTransferStatisticView.context))
                            } else {
                                ToastUtil.show(WwUtil.getString(StringIds.DEFAULT_LOAD_FAILED_TOAST), Toast.LENGTH_SHORT)
                            }
                        }
                    })
                }
            });
        } else {
            val startMemberCntTxt = this.findViewById<TextView>(ViewIds.START_MEMBER_CNT_TXT)
            startMemberCntTxt.visibility = View.VISIBLE
            startMemberCntTxt.setText(WwUtil.formatString(StringIds.DEFAULT_STARTED_MEMBER_CNT_FORMAT, data.startedMemberCnt));

            val leftDayTxt = this.findViewById<ConfigurableTextView>(ViewIds.LEFT_DAY_TXT)
            leftDayTxt.text = WwUtil.formatString(StringIds.DEFAULT_LEFT_DAY_FORMAT, data.leftDay)

            val transferCustomerCntTxt = this.findViewById<ConfigurableTextView>(ViewIds.TRANSFER_CUSTOMER_CNT_TXT)
            transferCustomerCntTxt.text = data.transferCustomerCnt.toString()

            val transferCustomerDescTxt = this.findViewById<ConfigurableTextView>(ViewIds.TRANSFER_CUSTOMER_DESC_TXT)
            transferCustomerDescTxt.text = BaseStringUtil.getText(StringIds.DEFAULT_TRANSFER_CUSTOMER_DESC_TEXT)

            val transferRoomCustomerCntTxt = this.findViewById<ConfigurableTextView>(ViewIds.TRANSFER_ROOM_CUSTOMER_CNT_TXT)
            transferRoomCustomerCntTxt.text = data.transferRoomCustomerCnt.toString()

            val transferRoomCustomerDescTxt = this.findViewById<ConfigurableTextView>(ViewIds.TRANSFER_ROOM_CUSTOMER_DESC_TXT)
            transferRoomCustomerDescTxt.text = BaseStringUtil.getText(StringIds.DEFAULT_TRANSFER_ROOM_CUSTOMER_DESC_TEXT)

            val transferBtn = findViewById<ConfigurableTextView>(ViewIds.TRANSFER_BTN)
            // The button shows the unstarted count from the message right away, before the request
            // below returns.
            transferBtn.text = WwUtil.formatString(StringIds.DEFAULT_UNSTARTED_BTN_FORMAT, data.unstartedMemberCnt)

            // Filled by the callback and read when the button is tapped, so its contents depend on
            // whether the request has finished by then.
            val transferVids = ArrayList<Long>()

            CustomerServiceToolService.getService().GetCorpCustomerTransferMainData(object : CustomerServiceToolService.GetCorpCustomerTransferMainDataCallback {
                override fun onResult(errcode: Int, rsp: CustomerCgi.GetCorpCustomerTransferRsp?) {
                    // Drops the result when bindStatistic has run again since this request was
                    // made.
                    if (seq != bindSeq) return
                    // An empty vid list is treated like a failure: the button shows the failed
                    // text and transferVids stays empty.
                    if (errcode == 0 && rsp != null && rsp.unstartedMemberVids.isNotEmpty()) {
                        transferVids.addAll(rsp.unstartedMemberVids.toList())
                        val transferBtn = findViewById<ConfigurableTextView>(ViewIds.TRANSFER_BTN)
                        transferBtn.text = WwUtil.formatString(StringIds.DEFAULT_UNSTARTED_BTN_FORMAT, data.unstartedMemberCnt)
                    } else {
                        val transferBtn = findViewById<ConfigurableTextView>(ViewIds.TRANSFER_BTN)
                        transferBtn.text = WwUtil.getString(StringIds.DEFAULT_UNSTARTED_BTN_FAILED_TEXT);
                    }
                }
            })

            transferBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // toLongArray copies the list at tap time, so a tap before a successful result
                    // passes an empty array.
                    openTransferPage(transferVids.toLongArray())
                }
            });
        }
    }
}
