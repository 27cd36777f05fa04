/*
 * Shows a summary screen for online customer service accounts, or an empty state when there are
 * none. onViewCreated registers for the change topic and calls requestData. requestData sends a
 * local load while autoRequest is set, and always sends a server fetch. Each successful callback
 * passes its count string to updateCount, which switches between the account layouts and the empty
 * layout. A change event runs requestData again, and the registration is removed in onDestroyView.
 * Clicks open the account-creation, list, recommend and introduction screens, or finish the
 * activity.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaTextView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Vcustomer
import com.tencent.wework.msg.api.IVirtualCustomerService
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ResDrawable
import unnamed.ResId
import unnamed.ResLayout
import unnamed.ResString
import unnamed.ViewUtil

class CustomerServiceOnlineFragment : SuperFragment(), TopBarView.OnButtonClickListener, View.OnClickListener {

    // Cleared once the server fetch has succeeded, so the local result no longer updates the count
    private var autoRequest = true

    companion object {

        /**
         * The same topic string is registered in onViewCreated, unregistered in onDestroyView and
         * matched literally in onTPFEvent, so all three must change together.
         */
        private val eventTopics = arrayOf("event_topic_customer_service_change")

        fun startFragment(context: Context) {
            BaseContentActivity.startFragment(context, CustomerServiceOnlineFragment::class.java.name, { })
        }
    }

    /**
     * requestData uses this call only while autoRequest is still true, so its result can fill the
     * screen before the server fetch answers.
     */
    fun loadOnlineKfServices(callback: ICommonPbParsedDataCallback<Array<Vcustomer.OnlineKFConfig>>) {
        IVirtualCustomerService.ACCESSOR.getService().getOnlineKFServices(callback)
    }

    fun fetchOnlineKfServices(callback: ICommonPbParsedDataCallback<Array<Vcustomer.OnlineKFConfig>>) {
        // A successful result from this call clears autoRequest, which stops later local loads
        // from setting the count.
        IVirtualCustomerService.ACCESSOR.getService().fetchOnlineKFServices(0, 1, callback)
    }

    override fun initLayout(inflater: LayoutInflater): View {
        val view = inflater.inflate(ResLayout.customer_service_online_layout, null)
        return view
    }

    private fun initTopBar() {
        val top = view?.findViewById<TopBarView>(ResId.topBarView)
        if (top != null) {
            // Item ids 1 and 8 set here are the same ids that onTopBarViewButtonClicked handles
            // for back and info.
            top.setButton(2, 0, ResString.customerServiceOnlineTitle)
            top.setButton(1, ResDrawable.topBarBack, 0)
            top.setButton(8, ResDrawable.topBarInfo, 0)
            top.setOnButtonClickedListener(this)
        }
    }


    /**
     * Any string that does not parse as an integer counts as 0. For example, "3" writes "3" into
     * accountCount and shows the three account layouts while hiding emptyLayout. "0" or "abc"
     * hides those layouts and shows emptyLayout. A negative value such as "-2" keeps the layouts
     * visible but leaves the old count text.
     */
    private fun updateCount(countStr: String) {
        var count = try {
            Integer.valueOf(countStr)
        } catch (e : Exception) {
            e.printStackTrace()
            0
        }

        // The text is written only for positive counts, so on zero the old text stays, but its
        // layouts are hidden.
        if (count > 0) {
            view?.findViewById<TextView>(ResId.accountCount)?.apply {
                text = countStr
            }
        }
        val noneDataFlag = (count == 0)

        ViewUtil.setVisibleOrGone(view?.findViewById<FrameLayout>(ResId.addAccountLayout), !noneDataFlag)

        ViewUtil.setVisibleOrGone(view?.findViewById<ConstraintLayout>(ResId.accountListLayout), !noneDataFlag)

        ViewUtil.setVisibleOrGone(view?.findViewById<RelativeLayout>(ResId.onlineLayout), !noneDataFlag)

        ViewUtil.setVisibleOrGone(view?.findViewById<View>(ResId.emptyLayout), noneDataFlag)
    }

    override fun ktInitView() {
        super.ktInitView()


        initTopBar()


        // This button and addAccountLayout share this fragment as listener, and onClick tells them
        // apart by comparing views.
        view?.findViewById<ConfigurableTextView>(ResId.createAccountButton)?.apply {
            setOnClickListener(this@CustomerServiceOnlineFragment)
        }


        view?.findViewById<FrameLayout>(ResId.addAccountLayout)?.apply {
            setOnClickListener(this@CustomerServiceOnlineFragment)
        }

        view?.findViewById<ConstraintLayout>(ResId.accountListLayout)?.apply {
            setOnClickListener {
                activity?.let {
                    CustomerServiceListFragment.startFragment(it)
                }
            }
        }

        view?.findViewById<AlphaTextView>(ResId.recommendEntry)?.apply {
            setOnClickListener {
                activity?.let {
                    // A usage count is reported only when the service is enabled. Otherwise a
                    // message dialog is shown and no screen opens.
                    if (IVirtualCustomerService.ACCESSOR.getService().isEnabled()) {
                        SS.reportCount(SS.EmCountReportItem.CUSTOMERSERVICE_INTRO_APP_SET_CLICK, 1)
                        CustomerServiceRecommendFragment.start(it)
                    } else {
                        BaseDialogUtil.showSimpleMessageDialog(it, null, BaseStringUtil.getString(ResString.customerServiceDisabledTip), WwUtil.getString(ResString.dialogConfirm), null)
                    }
                }
            }
        }

        // The !! throws if the view is null or has no introduce text view at this point.
        view?.findViewById<TextView>(ResId.introduce)!!.apply {
            text = BaseStringUtil.getString(ResString.onlineIntroduceContent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onClick(v: View?) {
        // Both ids are looked up again on each click and compared by reference. Clicks from any
        // other view do nothing.
        if (v == view?.findViewById<ConfigurableTextView>(ResId.createAccountButton)
                || v == view?.findViewById<FrameLayout>(ResId.addAccountLayout)) {
            // Request code 100 is passed, but onActivityResult only delegates to super, so nothing
            // in this class reads the returned result.
            BaseContentActivity.startFragmentForResultFromFragment(this, OnlineCustomerServiceAccountCreateFragment::class.java.name, 100, { })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WwUtil.getEventCenter().unregister(this, *eventTopics)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, int1: Int, int2: Int, anObject: Any?) {
        super.onTPFEvent(topic, msgCode, int1, int2, anObject)
        if (topic == "event_topic_customer_service_change") {
            // Any change on the topic repeats the request, which also repeats the local load if
            // the fetch has not yet succeeded.
            requestData()
        }
    }

    override fun onTopBarViewButtonClicked(aButton: View?, aItem: Int) {
        when(aItem) {
            1 -> {
                activity?.finish()
            }
            8 -> {
                activity?.let {
                    CustomerServiceOnlineIntroduceFragment.startFragment(it)
                }
            }
        }
    }

    override fun onViewCreated(aView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(aView, savedInstanceState)
        // Registration comes before the first request, so a change event that arrives during
        // loading triggers another request.
        WwUtil.getEventCenter().register(this, *eventTopics)
        requestData()
    }

    private fun requestData() {
        // The callback checks autoRequest again because the server fetch may succeed before the
        // local load answers. Without that check, a late local count would overwrite the server
        // count.
        if (autoRequest) {
            loadOnlineKfServices(object : ICommonPbParsedDataCallback<Array<Vcustomer.OnlineKFConfig>> {
                override fun onResult(errorCode: Int, countStr: String?, configs: Array<Vcustomer.OnlineKFConfig>?) {
                    if (autoRequest && errorCode == 0) {
                        // On success a null countStr would throw here.
                        updateCount(countStr!!)
                    }
                }

            })
        }

        fetchOnlineKfServices(object : ICommonPbParsedDataCallback<Array<Vcustomer.OnlineKFConfig>> {
            override fun onResult(errorCode: Int, countStr: String?, configs: Array<Vcustomer.OnlineKFConfig>?) {
                if (errorCode == 0) {
                    // Cleared before updateCount, so every later requestData, such as one
                    // triggered by a change event, skips the local load.
                    autoRequest = false

                    updateCount(countStr!!)
                }
            }

        })
    }

}
