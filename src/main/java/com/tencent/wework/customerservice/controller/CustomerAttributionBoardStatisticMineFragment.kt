/*
 * Shows the current account's own performance statistics as a list and gives its view model a host
 * object through which it can load data for a chosen time range, show a floating tip and read the
 * last response. When a time range is selected, the work is posted through ThreadUtil. It re-reads
 * the notServer flag and then either returns a default response or requests data for the current
 * vid, caching successful results in performanceRsp. Tips are TipsView popups anchored on
 * rootView, so initView must run before showTips. Touches on the root view or the list dismiss the
 * tip, and so does onDestroyView.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.CommonDataListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.CustomerCgi.GetPerformanceDataMainPageReq
import com.tencent.wework.foundation.model.pb.CustomerCgi.GetPerformanceDataMainPageRsp
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import kotlin.jvm.JvmStatic
import unnamed.AccountProvider
import unnamed.ColorRes9
import unnamed.CustomerPerformanceUtils
import unnamed.EnterpriseCustomerManageEngine
import unnamed.ThreadUtil

class CustomerAttributionBoardStatisticMineFragment: CommonDataListFragment() {

    /**
     * Holds the most recent tip; each showTips call builds a new TipsView and overwrites this
     * field.
     */
    var tipsView: TipsView? = null
    /**
     * Kept so a repeated showTips can remove the previous item-touch listener before adding a new
     * one, leaving one registered at a time.
     */
    private var tipsItemTouchListener: RecyclerView.OnItemTouchListener? = null
    /**
     * Returned by getPerformanceData while notServer is false; written by loadPerformanceData on
     * success and by the callback in loadDefaultPerformanceData.
     */
    var performanceRsp: GetPerformanceDataMainPageRsp? = null
    /**
     * Read at construction and again before each time-selected load; when true, loads skip the
     * request and use a default response.
     */
    var notServer: Boolean = !EnterpriseCustomerManageEngine.isSelfCustomerServer2()

    companion object {
        @JvmStatic
        fun newInstance(): CustomerAttributionBoardStatisticMineFragment {
            return CustomerAttributionBoardStatisticMineFragment()
        }
    }

    /**
     * Contract the view model calls through its fragmentHost field.
     */
    interface TimeSelectListener {

        fun onTimeSelected(timeSelectScope: Pair<Int, Int>, callback: CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback?)

        fun showTips(loc: IntArray, context: Context?, backgroundRes: Int, contentStr: String, windowWidth: Int, windowHeight: Int, gravity: Int)

        fun getPerformanceData(): GetPerformanceDataMainPageRsp?

    }

    /**
     * Set in initView; serves as the popup anchor and as a touch target that dismisses the tip.
     */
    var rootView: View? = null
        private set

    override fun initView(view: View) {
        super.initView(view)
        rootView = view
    }

    /**
     * Built on first access, which reads viewLifecycleOwner, and Fragment only provides that while
     * a view exists; owner and extras are set before setupView runs.
     */
    private val mineViewModel by lazy {
        val viewModel = ViewModelProvider(this).get(CustomerAttributionBoardStatisticMineViewModel::class.java)
        viewModel.viewLifecycleOwner = viewLifecycleOwner
        viewModel.extras = arguments ?: Bundle()
        viewModel.setupView()
        viewModel
    }

    override fun createViewModel(): CommonDataListViewModel {
        // The host object is attached before the view model is returned.
        this.mineViewModel.fragmentHost = object : TimeSelectListener {

            override fun onTimeSelected(timeSelectScope: Pair<Int, Int>, callback: CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback?) {
                val fragmentReference = this@CustomerAttributionBoardStatisticMineFragment

                // notServer is re-read inside the posted task, so a change in server status
                // applies from the next selection on.
                ThreadUtil.post(object : Runnable {
                    override fun run() {
                        fragmentReference.notServer = !EnterpriseCustomerManageEngine.isSelfCustomerServer2()
                        fragmentReference.loadPerformanceData(timeSelectScope, callback)
                    }
                })

            }

            override fun showTips(loc: IntArray, context: Context?, backgroundRes: Int, contentStr: String, windowWidth: Int, windowHeight: Int, gravity: Int) {
                tipsView = TipsView(activity, backgroundRes, contentStr, windowWidth, windowHeight, gravity)
                tipsView?.showAt(loc)

                // Returning false leaves the touch unconsumed, so it still reaches normal handling
                // after the tip closes.
                rootView?.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        tipsView?.dismiss()
                        return false
                    }
                })
                // 列表
                val bodyRecyclerView = recyclerView
                bodyRecyclerView?.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        tipsView?.dismiss()
                        return false
                    }
                })
                // Without this removal, every showTips call would stack one more listener on the
                // RecyclerView.
                tipsItemTouchListener?.let { bodyRecyclerView?.removeOnItemTouchListener(it) }
                // All three hooks dismiss the tip; onInterceptTouchEvent returns false, so item
                // scrolls and clicks still go through.
                bodyRecyclerView?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                        tipsView?.dismiss()
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
                        tipsView?.dismiss()
                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                        tipsView?.dismiss()
                    }
                }.also { tipsItemTouchListener = it })
            }

            // When notServer is set, a freshly built default response is returned instead of the
            // cached one.
            override fun getPerformanceData(): GetPerformanceDataMainPageRsp? {
                if(notServer) {
                    return CustomerPerformanceUtils.helper.buildDefaultMainPageRsp()
                }
                return performanceRsp
            }

        }
        return mineViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tipsView?.dismiss()
    }

    private fun loadPerformanceData(
        timeSelectScope: Pair<Int, Int>?,
        callback: CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback?
    ) {
        // This path reports errCode -1 with message "notserver" but still passes the default
        // response to the callback.
        if(notServer) {
            val rsp = CustomerPerformanceUtils.helper.buildDefaultMainPageRsp()
            performanceRsp = rsp
            callback?.onResult(-1, "notserver", rsp)
            return
        }
        // The request flag is the inverse of this value: with a selected count of 0 the request
        // sends selectAll true, and with a count of 3 it sends false.
        val selectAll = CustomerPerformanceUtils.helper.getSelectedCount() > 0
        val req = GetPerformanceDataMainPageReq().apply {
            // With a null scope, beginTs and endTs are left unset.
            timeSelectScope?.let {
                // The pair's first value is the begin time and the second the end time, both
                // widened from Int to Long.
                beginTs = it.first.toLong()
                endTs = it.second.toLong()
            }
            vids = longArrayOf(AccountProvider.get().currentVid)
            this.selectAll = !selectAll
            this.groupid = 0L
            this.roleType = 3
        }
        // On a nonzero errCode or a null response nothing is cached and the caller's callback is
        // never invoked.
        CustomerServiceToolService.getService().GetPerformanceDataMainPage(req, false, true, object : CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback {
            override fun onResult(errCode: Int, errMsg: String?, rsp: GetPerformanceDataMainPageRsp?) {
                if (errCode == 0) {
                    if (rsp != null) {
                        performanceRsp = rsp
                        callback?.onResult(errCode, errMsg, rsp)
                    }
                }
            }
        })
    }

    /**
     * Uses the range from getDateRange; the callback fires only with a non-null server response
     * or, when notServer is set, with the default response.
     */
    fun loadDefaultPerformanceData() {
        val defaultTime = CustomerPerformanceUtils.helper.getDateRange()
        loadPerformanceData(defaultTime, object : CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback {
            override fun onResult(errCode: Int, errMsg: String?, rsp: GetPerformanceDataMainPageRsp?) {
                performanceRsp = rsp
            }
        })
    }

/**
 * A text view hosted in its own PopupWindow; declared inner so showAt can use the fragment's
 * rootView as the anchor.
 */
inner class TipsView(context: Context?, val backgroundRes: Int, val contentStr: String, val windowWidth: Int, val windowHeight: Int, val gravityCustomerd: Int) : ConfigurableTextView(context) {

        var mPopupWindow: PopupWindow? = null

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
        }

        fun dismiss() {
            mPopupWindow?.dismiss()
        }

        fun showAt(loc: IntArray) {
            // The popup is created once per TipsView at the constructor's size; clipping is
            // disabled so it may extend past the screen edges.
            if(mPopupWindow == null) {
                mPopupWindow = PopupWindow(this@TipsView).apply {
                    isClippingEnabled = false
                    width = windowWidth
                    height = windowHeight
                }
            }
            // The first show places it at loc with NO_GRAVITY; if it is already showing, update
            // moves it there, and -1 keeps the current width and height.
            if(mPopupWindow == null || !mPopupWindow!!.isShowing) {
                mPopupWindow?.showAtLocation(this@CustomerAttributionBoardStatisticMineFragment.rootView, Gravity.NO_GRAVITY, loc[0], loc[1])
            } else {
                mPopupWindow?.update(loc[0], loc[1], -1, -1);
            }
            // Content and style are applied after showing, and invalidate redraws the view with
            // them.
            text = contentStr
            setBackgroundResource(backgroundRes)
            gravity = gravityCustomerd
            setTextColor(WwUtil.getColor(ColorRes9.tipsTextColor))
            // The size is given in pixels after converting 14 through WwUtil.toPxFloat; horizontal
            // padding is 10 converted to pixels, with no vertical padding.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, WwUtil.toPxFloat(14f))
            gravity = gravityCustomerd
            setPadding(WwUtil.toPx(10f), 0, WwUtil.toPx(10f), 0)
            invalidate()
        }

    }
}
