/*
 * Runs a network check and shows its progress, then passes the result code to the matching result
 * screen. startNetworkCheck resets the shared result code to 1 and asks CheckNetStatusService for
 * a check; on success the callback stores the code and, for code 2, starts one NetworkCheckService
 * trace task per host collected from the returned info. Progress and completion come in as
 * CHECK_NETWORK_FAKE_PROGRESS events from NetworkCheckFakeProgressService. The result code and
 * isChecking live in the companion object, so a newly created instance sees the state left by the
 * previous one. That lets onCreate choose between showing the result, starting a check, or
 * resuming the progress display.
 */
package com.tencent.wework.msg.controller

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.NetworkChectStatusPb
import com.tencent.weworklocal.foundation.callback.INetworkStatusCallBack
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.CheckNetStatusService
import unnamed.ConfigFactory
import unnamed.DrawableRes
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.ResourceIds
import unnamed.StringUtils
import unnamed.ThreadUtil
import unnamed.TPFEventListener
import unnamed.ViewIds

class CheckNetworkStatusActivity : SuperActivity(), TPFEventListener, TopBarView.OnButtonClickListener {
    private val LOG_TAG = "CheckNetworkStatusActivity"
    /**
     * Topic list registered in onCreate and unregistered in onDestroy; onTPFEvent only handles
     * this topic.
     */
    private val EVENT_TOPIC = arrayOf("CHECK_NETWORK_FAKE_PROGRESS")

    companion object {
        // Shared across instances. It starts at 1 and is reset to 1 at the start of every check,
        // so if no successful callback arrives, the result screen shown is the no-network tips.
        private var mNetworkStatusRet: Int = 1
        // Set to true when a check starts; onCreate reads it to avoid starting a second check and
        // to show progress instead.
        var isChecking = false
        const val RESULT = "RESULT"
        const val PROGRESS = "PROGRESS"
        const val NETWORK_CHECK_COMPLETE_STATUS = "NETWORK_CHECK_COMPLETE_STATUS"
        fun getNetworkStatusRet(): Int {
            return mNetworkStatusRet
        }
        fun setNetworkStatusRet(ret: Int) {
            mNetworkStatusRet = ret
        }
    }

    private var mIsConnected = false
    private var mIsShowResult = false
    private lateinit var mNetworkInfo: NetworkChectStatusPb.NetworkStatusRetInfo
    /**
     * Filled only by collectTraceRootUrls. startTraceRouteTasks reads it, so it must run after
     * collectTraceRootUrls or the lateinit access throws.
     */
    private lateinit var mTraceRootUrl: ArrayList<String>

    /**
     * Adds hosts in a fixed order: gapIpHttpdns, weworkIpHttpdns, weworkHost, gapHost, thirdHost.
     * Null or empty fields are skipped. For example, if only weworkHost and thirdHost are set, the
     * list holds two strings and two trace services are started.
     */
    fun collectTraceRootUrls() {
        mTraceRootUrl = ArrayList()
        mTraceRootUrl.clear()
        if (mNetworkInfo.gapIpHttpdns != null && mNetworkInfo.gapIpHttpdns.isNotEmpty()) {
            mTraceRootUrl.add(StringUtils.bytesToString(mNetworkInfo.gapIpHttpdns))
        }
        if (mNetworkInfo.weworkIpHttpdns != null && mNetworkInfo.weworkIpHttpdns.isNotEmpty()) {
            mTraceRootUrl.add(StringUtils.bytesToString(mNetworkInfo.weworkIpHttpdns))
        }
        if (mNetworkInfo.weworkHost != null && mNetworkInfo.weworkHost.isNotEmpty()) {
            mTraceRootUrl.add(StringUtils.bytesToString(mNetworkInfo.weworkHost))
        }

        if (mNetworkInfo.gapHost != null && mNetworkInfo.gapHost.isNotEmpty()) {
            mTraceRootUrl.add(StringUtils.bytesToString(mNetworkInfo.gapHost))
        }

        if (mNetworkInfo.thirdHost != null && mNetworkInfo.thirdHost.isNotEmpty()) {
            mTraceRootUrl.add(StringUtils.bytesToString(mNetworkInfo.thirdHost))
        }
    }

    /**
     * Posts to the UI thread because it is also called from event callbacks. The bottom button is
     * hidden while the progress number is formatted into the main text.
     */
    fun updateProgress(progress:Int) {
        runOnUiThread {
            findViewById<Button>(ViewIds.bottom_btn).visibility = View.GONE
            findViewById<ConfigurableTextView>(ViewIds.main_text).text = WwUtil.formatString(ResourceIds.checking_progress, progress)
            findViewById<ConfigurableTextView>(ViewIds.tips).text = WwUtil.getString(ResourceIds.checking_tips)
        }

    }

    /**
     * Codes 0 and 2 both open CheckNetworkResultActivity with the code as CHECK_RESULT, and code 1
     * opens NoNetworkTipsActivity; each of these also finishes this screen. Any other code starts
     * nothing and leaves this screen open.
     */
    fun openResultScreen() {
        mIsShowResult = true
        runOnUiThread {
            when (CheckNetworkStatusActivity.getNetworkStatusRet()) {
                0 -> {
                    val intent = Intent(this, CheckNetworkResultActivity::class.java)
                    intent.putExtra(CheckNetworkResultActivity.CHECK_RESULT, CheckNetworkStatusActivity.getNetworkStatusRet())
                    startActivity(intent)
                    finish()
                }
                1 -> {
                    val intent = Intent(this, NoNetworkTipsActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                2 -> {
                    val intent = Intent(this, CheckNetworkResultActivity::class.java)
                    intent.putExtra(CheckNetworkResultActivity.CHECK_RESULT, CheckNetworkStatusActivity.getNetworkStatusRet())
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    fun startNetworkCheck() {
        CheckNetworkStatusActivity.setNetworkStatusRet(1)
        val profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
        val service = profile.getServiceManager().GetPushService()
        // The connection state is only logged here.
        mIsConnected = service.isConnected
        Logger.log(LOG_TAG, "Push service is connected:", mIsConnected)
        // The completion flag is cleared before the check starts and set back to true only in a
        // successful callback.
        ConfigFactory.getInstance().getCommonConfig().setFlag(CheckNetworkStatusActivity.NETWORK_CHECK_COMPLETE_STATUS, false)
        isChecking = true
        updateProgress(0)
        // Asynchronous: the callback may arrive after the progress display has started. A failed
        // result leaves the code at 1 and the flag false.
        CheckNetStatusService.getService().CheckNetworkStatus(object : INetworkStatusCallBack {
            override fun onResult(isSuccess: Boolean, networkStatusRet: Int, networkStatusRetInfo:ByteArray?) {
                Logger.log(LOG_TAG, "isSuccess:", isSuccess, "networkStatusRet:", networkStatusRet)
                if (isSuccess) {
                    // The payload is parsed only on success; its hosts are needed only when the
                    // code is 2.
                    val networkInfo = NetworkChectStatusPb.NetworkStatusRetInfo.parseFrom(networkStatusRetInfo)
                    mNetworkInfo = networkInfo
                    Logger.log(LOG_TAG, "mNetworkInfo", mNetworkInfo.toString())
                    CheckNetworkStatusActivity.setNetworkStatusRet(networkStatusRet)
                    ConfigFactory.getInstance().getCommonConfig().setFlag(CheckNetworkStatusActivity.NETWORK_CHECK_COMPLETE_STATUS, true)
                    if(CheckNetworkStatusActivity.getNetworkStatusRet() == 2) {
                        collectTraceRootUrls()
                        startTraceRouteTasks("TRACER_ROUTE_TASK")
                    }
                }
            }
        })
    }

    fun initTopView() {
        findViewById<TopBarView>(ViewIds.top_bar).setButton(1, DrawableRes.top_bar_back, 0)
        findViewById<TopBarView>(ViewIds.top_bar).setButton(2, 0,  ResourceIds.check_network_title)
        findViewById<TopBarView>(ViewIds.top_bar).setOnButtonClickedListener(this)
    }

    fun startFakeProgressService(task: String?) {
        // The service receives the task name under the "task" extra. It is expected to report
        // progress and completion through the CHECK_NETWORK_FAKE_PROGRESS events handled in
        // onTPFEvent.
        val intent = Intent(this, NetworkCheckFakeProgressService::class.java)
        intent.putExtra("task", task)
        startService(intent)
    }

    /**
     * Starts one NetworkCheckService per collected host, each with the same task name plus its own
     * TRACER_ROUTE_URL. An empty list starts none.
     */
    fun startTraceRouteTasks(task: String?) {
        for(trace in mTraceRootUrl) {
            val intent = Intent(this, NetworkCheckService::class.java)
            intent.putExtra("task", task)
            intent.putExtra("TRACER_ROUTE_URL", trace)
            startService(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before any branch below, so progress events from an already running check
        // reach this instance.
        WwUtil.getEventCenter().register(this, *EVENT_TOPIC)

        setContentView(LayoutIds.check_network)
        initTopView()

        // Showing the result takes priority over starting or resuming a check.
        if (intent.getBooleanExtra(RESULT, false) || mIsShowResult) {
            Logger.log(LOG_TAG,"getBooleanExtra result")
            openResultScreen()
        } else if (!isChecking && !mIsShowResult){
            Logger.log(LOG_TAG,"will start check network service ")
            startNetworkCheck()
            startFakeProgressService("FAKE_PROGRESS_TASK")
        } else if (isChecking) {
            Logger.log(LOG_TAG,"isChecking")
            // When resuming, the last known progress comes from the PROGRESS extra and defaults to
            // 0.
            updateProgress(intent.getIntExtra(PROGRESS, 0))
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventCenter().unregister(this, *EVENT_TOPIC)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, e: Int, arg2: Int, obj: Any?) {
        super<SuperActivity>.onTPFEvent(topic, msgCode, e, arg2, obj)
        // Only two message codes are handled. For 4112, the event's e value is the progress
        // number. For 4113, the result screen opens after a 200 ms delay.
        if (topic == "CHECK_NETWORK_FAKE_PROGRESS") when (msgCode) {
            4112 -> {
                ThreadUtil.post({ updateProgress(e)})
            }
            4113 -> {
                ThreadUtil.postDelayed({ openResultScreen() }, 200)
            }
        }
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                finish()
            }
        }
    }
}
