/*
 * Shows the result of a succeeded resignation-inheritance handover in one of four modes, picked by
 * the showType of the Param that initData reads from the launching intent. initView sets up the
 * top bar, then the type selector, then the first fragment. In the two see-all modes, customer and
 * group tabs switch mShowType and swap list fragments. In the two card modes the tabs are hidden
 * and the card title, content and a say-hello button are shown, and the card-customer mode first
 * fetches card info into mSucceedCardInfo. Fragments are created lazily, cached per show type and
 * shown one at a time, and activity results go to the visible one.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.resignationInheritance.views.ResignSeeAllTypeView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseStringUtil
import unnamed.ColorRes9
import unnamed.IdRes6
import unnamed.Logger2
import unnamed.ParcelHelper
import unnamed.ResourceIds13
import unnamed.StatKeys
import unnamed.StringRes8

class ResignationInheritanceSucceedDetailActivity : SuperActivity() {
    companion object {
        const val TAG = "ResignationInheritanceSucceedDetailActivity"

        const val INTENT_PARAM = "intent_param"

        // 离职继承成功展示类型
        const val INTENT_SHOW_TYPE = "intent_show_type"

        /**
         * Modes 1 and 2 show the tab selector with list fragments, and modes 3 and 4 show a single
         * card; the values also key fragmentMap.
         */
        const val INTENT_SHOW_TYPE_SEE_ALL_CUSTOMER = 1
        const val INTENT_SHOW_TYPE_SEE_ALL_GROUP = 2
        const val INTENT_SHOW_TYPE_SEE_CARD_CUSTOMER = 3
        const val INTENT_SHOW_TYPE_SEE_CARD_GROUP = 4

        // 打开列表
        @JvmStatic
        fun startForResult(context: Activity, requestCode: Int, param: Param) {
            // The Param is the only input, so initData can read it back only if every launch
            // passes through here.
            val intent = Intent(context, ResignationInheritanceSucceedDetailActivity::class.java)
            intent.putExtra(INTENT_PARAM, param)
            context.startActivityForResult(intent, requestCode)
        }

        /** The form the entrance calls; a requestCode of -1 asks no result. */
        @JvmStatic
        fun launch(context: Activity, requestCode: Int, param: Param) = startForResult(context, requestCode, param)
    }

    /**
     * Set in initData before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mParam: Param
    /**
     * The fragment last shown; onActivityResult forwards results only to it.
     */
    private var mCurrFragmentCard: Fragment? = null

    /**
     * Public so other classes can read it; it stays null outside card-customer mode or when the
     * fetch fails.
     */
    var mSucceedCardInfo: CustomerCgi.GetSucceedCardInfoRsp? = null

    /**
     * Replaced by the Param's value in initData; in see-all modes each tab click changes it again.
     */
    private var mShowType = INTENT_SHOW_TYPE_SEE_ALL_CUSTOMER

    /**
     * Hides every cached fragment in its own transaction. commitAllowingStateLoss avoids the
     * exception that a commit after onSaveInstanceState would throw.
     */
    private fun hideAllFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        fragmentMap[INTENT_SHOW_TYPE_SEE_ALL_CUSTOMER]?.let {
            transaction.hide(it)
        }
        fragmentMap[INTENT_SHOW_TYPE_SEE_ALL_GROUP]?.let {
            transaction.hide(it)
        }
        fragmentMap[INTENT_SHOW_TYPE_SEE_CARD_CUSTOMER]?.let {
            transaction.hide(it)
        }
        fragmentMap[INTENT_SHOW_TYPE_SEE_CARD_GROUP]?.let {
            transaction.hide(it)
        }
        transaction.commitAllowingStateLoss()
    }

    // 只在 mShowType = INTENT_SHOW_TYPE_SEE_ALL_CUSTOMER, INTENT_SHOW_TYPE_SEE_ALL_GROUP 才有 TypeSection
    private fun initTypeSection() {
        when (mShowType) {
            INTENT_SHOW_TYPE_SEE_ALL_CUSTOMER, INTENT_SHOW_TYPE_SEE_ALL_GROUP -> {

                findViewById<BaseLinearLayout>(IdRes6.type_container_layout).visibility = View.VISIBLE
                findViewById<View>(IdRes6.divider).visibility = View.VISIBLE
                findViewById<ResignSeeAllTypeView>(IdRes6.acceptCustomer).apply {
                    // 接收客户
                    setTitle(BaseStringUtil.format(StringRes8.sf_see_accept_customer_str, mParam.customerCnt))
                }
                // 组织群
                findViewById<ResignSeeAllTypeView>(IdRes6.acceptGroup).apply {
                    setTitle(BaseStringUtil.format(StringRes8.sf_see_accept_group_str, mParam.roomCnt))
                }
                // This also shows the first list fragment, because showInitialFragment has no
                // branch for the see-all modes.
                updateSelectedTypeView()
                bindItemClick(findViewById<ResignSeeAllTypeView>(IdRes6.acceptCustomer), INTENT_SHOW_TYPE_SEE_ALL_CUSTOMER)
                bindItemClick(findViewById<ResignSeeAllTypeView>(IdRes6.acceptGroup), INTENT_SHOW_TYPE_SEE_ALL_GROUP)

            }
            INTENT_SHOW_TYPE_SEE_CARD_CUSTOMER, INTENT_SHOW_TYPE_SEE_CARD_GROUP -> {
                findViewById<BaseLinearLayout>(IdRes6.type_container_layout).visibility = View.GONE
                findViewById<View>(IdRes6.divider).visibility = View.GONE

            }
        }
    }

    private fun initTopBarView() {
        findViewById<TopBarView>(IdRes6.top_bar_view).setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonName: Int) {
                // Only button 1 is handled, and it closes the activity.
                if (buttonName == 1) finish()
            }
        })
        when (mShowType) {
            INTENT_SHOW_TYPE_SEE_ALL_CUSTOMER, INTENT_SHOW_TYPE_SEE_ALL_GROUP -> {
                findViewById<TopBarView>(IdRes6.top_bar_view).setDefaultStyle(BaseStringUtil.format(StringRes8.contact_select_share, WwUtil.getString(StringRes8.resign_succeed_detail_title_str)))
                findViewById<ConfigurableTextView>(IdRes6.resignDetailTitle).visibility = View.GONE
                findViewById<ConfigurableTextView>(IdRes6.resignDetailContent).visibility = View.GONE
            }
            INTENT_SHOW_TYPE_SEE_CARD_CUSTOMER, INTENT_SHOW_TYPE_SEE_CARD_GROUP -> {
                // Card modes recolor the status bar and use the white top bar. The title view
                // keeps the visibility it has in the layout, while the content view is made
                // visible.
                adjustSystemStatusBar(null, WwUtil.getColor(ColorRes9.s_1), null)
                findViewById<TopBarView>(IdRes6.top_bar_view).setWhiteStyle(false)

                findViewById<ConfigurableTextView>(IdRes6.resignDetailContent).let {
                    it.visibility = View.VISIBLE
                    it.text = mParam.cardContent
                }
                findViewById<ConfigurableTextView>(IdRes6.resignDetailTitle).let {
                    it.text = mParam.cardTitle
                }
                val cardMsg = mParam.cardMsg
                // The say-hello button appears only when the card has room stats. bHasChat picks
                // the "already sent" text and disables the button, so the greeting cannot be sent
                // again from here.
                if (!cardMsg.roomStatInfo.isNullOrEmpty()) {
                    findViewById<ConfigurableTextView>(IdRes6.succeed_card_say_hello).let {
                        it.visibility = View.VISIBLE
                        it.text = if (cardMsg.bHasChat) WwUtil.getString(StringRes8.customer_service_succeed_card_sayhi_has_send_tip_str) else WwUtil.getString(StringRes8.customer_service_succeed_card_sayhi_send_tip_str)
                        it.isEnabled = !cardMsg.bHasChat
                        it.setOnClickListener(SayHelloClickListener(cardMsg, this@ResignationInheritanceSucceedDetailActivity))
                    }
                }
            }
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // `!!` throws NullPointerException if the intent carries no Param.
        mParam = intent?.getParcelableExtra(INTENT_PARAM)!!
        mShowType = mParam.showType
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The view is set directly, so null is returned instead of an inflated view.
        setContentView(ResourceIds13.activity_resignation_inheritance_succeed_detail)
        return null
    }

    override fun initView() {
        super.initView()
        // Both init methods read mParam, so initData must have run. In see-all modes the fragment
        // is already shown by initTypeSection before showInitialFragment runs.
        initTopBarView()
        initTypeSection()
        showInitialFragment()
    }

    private fun bindItemClick(view: ResignSeeAllTypeView, showType: Int) {
        view.setItemClickListener {
            // The type is set before updateSelectedTypeView so the tabs and fragment follow the
            // click. Clicking the active tab just re-shows its cached fragment.
            mShowType = showType
            updateSelectedTypeView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A failure inside the fragment is logged and not rethrown.
        try {
            mCurrFragmentCard?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Throwable) {
            Logger2.error(TAG, "onActivityResult() Exception. ", e)
        }
    }

    // 全部数据类型的列表已由 initTypeSection 展示
    private fun showInitialFragment() {
        when (mShowType) {
            INTENT_SHOW_TYPE_SEE_CARD_CUSTOMER -> {
                // Card-customer waits for the network reply before any fragment appears, while
                // card-group shows its fragment at once.
                fetchSucceedCardInfo()
            }
            INTENT_SHOW_TYPE_SEE_CARD_GROUP -> {
                showCurrentFragment()
            }
        }
    }

    private val fragmentMap = hashMapOf<Int, Fragment>()
    private fun showCurrentFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // For example, the first click on the group tab finds fragmentMap[2] empty, so it creates
        // the group list fragment, caches it and adds it to the container. Later clicks only show
        // it.
        mCurrFragmentCard = fragmentMap[mShowType]
        if (mCurrFragmentCard == null) {
            when (mShowType) {
                INTENT_SHOW_TYPE_SEE_ALL_CUSTOMER -> {
                    mCurrFragmentCard = ResignationInheritanceSucceedAllCustomerListFragment()
                }
                INTENT_SHOW_TYPE_SEE_ALL_GROUP -> {
                    mCurrFragmentCard = ResignationInheritanceSucceedAllGroupListFragment()
                }
                INTENT_SHOW_TYPE_SEE_CARD_CUSTOMER, INTENT_SHOW_TYPE_SEE_CARD_GROUP -> {
                    // Both card modes share one fragment class and pass the mode in its arguments.
                    mCurrFragmentCard = ResignationInheritanceSucceedCardDetailListFragment().apply {
                        arguments = Bundle().apply {
                            putInt(INTENT_SHOW_TYPE, mShowType)
                        }
                    }
                }
            }
            fragmentMap[mShowType] = mCurrFragmentCard!!
            transaction.add(IdRes6.fragment_container, mCurrFragmentCard!!)
        }
        // hideAllFragments commits before this transaction does, so a cached current fragment is
        // hidden and then shown again by the show below.
        hideAllFragments()

        transaction.show(mCurrFragmentCard!!)
        transaction.commitAllowingStateLoss()
    }

    private fun updateSelectedTypeView() {
        // The tab for the current type is disabled and the other tab enabled. Card modes skip this
        // and only show the fragment.
        when (mShowType) {
            INTENT_SHOW_TYPE_SEE_ALL_CUSTOMER -> {
                disableTypeView(findViewById(IdRes6.acceptCustomer))
                enableTypeView(findViewById(IdRes6.acceptGroup))
            }
            INTENT_SHOW_TYPE_SEE_ALL_GROUP -> {
                disableTypeView(findViewById(IdRes6.acceptGroup))
                enableTypeView(findViewById(IdRes6.acceptCustomer))
            }
        }
        showCurrentFragment()
    }

    private fun enableTypeView(view: ResignSeeAllTypeView) {
        view.setViewEnable(true)
    }

    private fun disableTypeView(view: ResignSeeAllTypeView) {
        view.setViewEnable(false)
    }

    private fun fetchSucceedCardInfo() {
        CustomerServiceToolService.getService().FetchSucceedCardInfo(CustomerCgi.GetSucceedCardInfoReq().apply {
            // The request carries the card key and, for each card item, its customerVid and
            // oldServiceVid pair.
            strkey = mParam.cardMsg.strkey
            itemlist = mParam.cardMsg.itemlist.map { succeedCardItem ->
                CustomerCgi.SucceedCardItem().apply {
                    customerVid = succeedCardItem.customerVid
                    oldServiceVid = succeedCardItem.oldServiceVid
                }
            }.toTypedArray()
            type = 2
        }) { errCode, errMsg, rsp ->
            if (errCode == 0 && rsp != null) {
                mSucceedCardInfo = rsp
            }
            showCurrentFragment()
        }
    }

    /**
     * Defaults are an empty card message, see-all-customer mode, empty strings and zero counts and
     * ids.
     */
    class Param() : Parcelable {
        var cardMsg: WwRichmessage.SucceedCardMsg = WwRichmessage.SucceedCardMsg()
        var showType = INTENT_SHOW_TYPE_SEE_ALL_CUSTOMER
        var cardTitle: String = ""
        var cardContent: String = ""
        var customerCnt = 0
        var roomCnt = 0
        var conversationId = 0L
        var msgId = 0L

        /**
         * The read order must match writeToParcel exactly: card message, showType, customerCnt,
         * roomCnt, title, content, conversationId, msgId. Null strings come back as "".
         */
        constructor(parcel: Parcel) : this() {
            cardMsg = ParcelHelper.createFromParcel(parcel, WwRichmessage.SucceedCardMsg::class.java)
            showType = parcel.readInt()
            customerCnt = parcel.readInt()
            roomCnt = parcel.readInt()
            cardTitle = parcel.readString() ?: ""
            cardContent = parcel.readString() ?: ""
            conversationId = parcel.readLong()
            msgId = parcel.readLong()
        }

        /**
         * Any change to this order needs the same change in the Parcel constructor, or every later
         * field is read from the wrong place.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            ParcelHelper.writeToParcel(dest, cardMsg)
            dest.writeInt(showType)
            dest.writeInt(customerCnt)
            dest.writeInt(roomCnt)
            dest.writeString(cardTitle)
            dest.writeString(cardContent)
            dest.writeLong(conversationId)
            dest.writeLong(msgId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds a Parcelable's creator through the static field CREATOR, which is why this
         * companion carries that name.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A nested class with no implicit outer reference, so the activity is passed in explicitly for
     * mParam and view lookups.
     */
    private class SayHelloClickListener(
            private val msg: WwRichmessage.SucceedCardMsg,
            private val activity: ResignationInheritanceSucceedDetailActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            SS.reporter.report("independent_quit_corp_detail_group_sayhi_in")
            // The greeting text embeds the card's room-stat count. Once the send callback runs,
            // whatever its argument, the button is disabled and shows the "already sent" text.
            StatKeys.sendSucceedWelcomeMsg(activity, WwUtil.formatString(StringRes8.customer_service_succeed_card_sayhi_text, BaseStringUtil.format(StringRes8.customer_service_succeed_card_sayhi_msg, msg.roomStatInfo?.size)), activity.mParam.msgId, 1) { _ ->
                activity.findViewById<ConfigurableTextView>(IdRes6.succeed_card_say_hello).let {
                    it.isEnabled = false
                    it.text = WwUtil.getString(StringRes8.customer_service_succeed_card_sayhi_has_send_tip_str)
                }
            }
        }
    }
}
