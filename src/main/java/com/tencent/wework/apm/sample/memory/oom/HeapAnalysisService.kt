/*
 * Takes a result receiver and a heap file path from the incoming intent. If the path is empty it
 * returns without signalling; otherwise it logs and sends result code 1001 with no bundle to the
 * receiver, if one was supplied.
 */
package com.tencent.wework.apm.sample.memory.oom

import android.app.IntentService
import android.content.Intent
import android.os.ResultReceiver
import android.util.Log

class HeapAnalysisService : IntentService("HeapAnalysisService") {
    private var ipcReceiver: ResultReceiver? = null
    private var heapFilePath = ""

    fun parseIntent(intent: Intent?) {
        // Both extras are optional: a missing receiver stays null, and a missing path becomes an
        // empty string, which stops the work below.
        ipcReceiver = intent?.getParcelableExtra<ResultReceiver>(IPC_RECEIVER)
        heapFilePath = intent?.getStringExtra(HEAP_FILE) ?: ""
    }

    override fun onHandleIntent(intent: Intent?) {
        parseIntent(intent)
        if (heapFilePath.isEmpty()) {
            return
        }

        Log.d("", "HeapAnalysisService start")

        ipcReceiver?.send(1001, null)
    }

    companion object {
        const val IPC_RECEIVER = "IPC_RECEIVER"
        const val HEAP_FILE = "HEAP_FILE"
    }
}
