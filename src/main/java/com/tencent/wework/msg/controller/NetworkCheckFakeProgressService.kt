/*
 * Background service that drives a simulated progress bar for a network check, then reports or
 * shows the result. onHandleIntent runs the loop only for the fake-progress task. The loop
 * publishes progress steps on the event-center topic. On reaching 100 it stops an unfinished
 * check, records completion in the common config, and either opens CheckNetworkStatusActivity or,
 * if that screen is already on top, dispatches the result to it.
 */
package com.tencent.wework.msg.controller

import android.app.IntentService
import android.content.Intent
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.logic.CheckNetStatusService
import unnamed.ConfigFactory
import unnamed.Logger
import unnamed.ThreadUtil

class NetworkCheckFakeProgressService : IntentService("NetworkCheckService") {

    companion object {
        const val LOG_TAG = "NetworkCheckFakeProgressService"
        const val TASK = "task"
        const val FAKE_PROGRESS_TASK = "FAKE_PROGRESS_TASK"

        const val TOPIC = "CHECK_NETWORK_FAKE_PROGRESS"
        const val CHECK_NETWORK_PROGRESS = 4112
        const val CHECK_NETWORK_RESULT = 4113
    }

    /**
     * Progress from 0 to 100, reset at the start of each run.
     */
    private var mProgress = 0

    private fun isNetworkCheckComplete(): Boolean {
        return ConfigFactory.getInstance().commonConfig.getBoolean("NETWORK_CHECK_COMPLETE_STATUS", false)
    }

    private fun runFakeProgress() {
        mProgress = 0
        while (true) {
            if (mProgress == 100) {
                //超过进度条限制
                if (!isNetworkCheckComplete()) {
                    // A check still running when the bar fills is stopped by the posted task and
                    // logged as a timeout.
                    ThreadUtil.post(Runnable {
                        CheckNetStatusService.getService().StopCheckNetworkStatus()
                        Logger.info(LOG_TAG, "timeout, finish network test")
                    })
                }
                // Completion is recorded before either branch below runs, so readers of the flag
                // already see the check as finished.
                ConfigFactory.getInstance().commonConfig.setBoolean("NETWORK_CHECK_COMPLETE_STATUS", true)
                CheckNetworkStatusActivity.isChecking = false
                val aca = WwUtil.getTopActivity()
                // getLocalClassName drops the package prefix, so this matches when the check
                // screen is on top. Otherwise the screen is started with RESULT set and the
                // new-task flag, which a start from a service context needs.
                if ("msg.controller.CheckNetworkStatusActivity" != aca.localClassName) {
                    val intent = Intent(applicationContext, CheckNetworkStatusActivity::class.java)
                    intent.putExtra("RESULT", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    val ret = CheckNetworkStatusActivity.getNetworkStatusRet()
                    WwUtil.getEventCenter().dispatch(TOPIC, CHECK_NETWORK_RESULT, ret, 0, null)
                }
                return
            } else if (mProgress < 100) {
                // The increment comes before the sleep and dispatch, so the first event carries 1.
                // The event carrying 100 is sent before the loop exits on its next pass.
                mProgress++
                //每次+1, 200ms运行一次, 也就20s的步长, 如果超过100这里就不加了
                Thread.sleep(200)
                WwUtil.getEventCenter().dispatch(TOPIC, CHECK_NETWORK_PROGRESS, mProgress, 0, null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info(LOG_TAG, "on destroy")
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or any other task value does nothing.
        if (FAKE_PROGRESS_TASK == intent?.getStringExtra(TASK)) {
            Logger.info(LOG_TAG, "FAKE_PROGRESS_TASK start")
            runFakeProgress()
        }
    }
}
