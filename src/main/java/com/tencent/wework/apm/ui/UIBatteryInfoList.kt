/*
 * Shows battery-use records in a list under a summary line, and holds a broadcast receiver that,
 * each time it fires, submits a video download and a heavy loop to a thread pool. The activity
 * reads the shared ApmInfo state once in onCreate and wires a LinearLayoutManager and a
 * BatteryUseAdapter into the RecyclerView. The receiver keeps a download counter that only a
 * successful download advances. The Launcher companion opens the screen from any context.
 */
package com.tencent.wework.apm.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.apm.model.ApmInfo
import java.io.File
import kotlin.jvm.JvmStatic
import unnamed.ApmConfig
import unnamed.BatteryUseAdapter
import unnamed.FileDownloadHelper as DownloadManager2
import unnamed.LayoutIds3
import unnamed.StringIds5
import unnamed.ThreadPoolManager
import unnamed.ViewIds3

class UIBatteryInfoList : AppCompatActivity() {

    private var alarmMgr: AlarmManager? = null
    private var alarmIntent: PendingIntent? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds3.activity_battery_use_list)

        viewManager = LinearLayoutManager(this)
        // asReversed gives a reversed view of batteryUseInfos, not a sorted copy, so the last
        // record in that list is shown first.
        viewAdapter = BatteryUseAdapter(this, ApmInfo.batteryUseInfos.asReversed())

        val buSummary = findViewById<TextView>(ViewIds3.bu_summary)
        // The summary string resource gets the battery info's toString() as its format argument.
        buSummary.text = getString(StringIds5.bu_summary, ApmInfo.getBatteryInfo().toString())

        recyclerView = findViewById<RecyclerView>(ViewIds3.bu_list).apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    class MyAlarmReceiver : BroadcastReceiver() {
        /**
         * Counts successful downloads and serves as the file name suffix, so until one download
         * succeeds every attempt targets the same name, test0.
         */
        var downloadCount = 0

        // Two full nested passes over 50,001 numbers; keeps the CPU busy
        fun sortNumbers() {
            val nums = arrayListOf<Int>()
            for (i in 0..50000) {
                nums.add(i)
            }
            // Each pass makes 50,001 × 50,001 comparisons, about 2.5 billion, and writes the index
            // j into nums[i] whenever nums[i] is below nums[j].
            for (i in nums.indices) {
                for (j in nums.indices) {
                    if (nums[i] < nums[j]) {
                        nums[i] = j
                    }
                }
            }
            for (i in nums.indices) {
                for (j in nums.indices) {
                    if (nums[i] < nums[j]) {
                        nums[i] = j
                    }
                }
            }
        }

        fun downloadVideo() {
            // Saves into a test_images folder under the helper's download directory, named test
            // plus the current count; progress and errors are ignored.
            DownloadManager2.getInstance().download(
                "http://downloads.example/media/sample.mp4",
                DownloadManager2.getInstance()
                    .getDownloadDir(ApmConfig.instance.getContext()) + File.separator + "test_images", "test" + downloadCount,
                object : DownloadManager2.DownloadListener2 {
                    override fun onSuccess(file: File?) {
                        downloadCount++
                        Log.d("download", "download success: ${file?.absolutePath}")
                    }

                    override fun onProgress(progress: Int) {}

                    override fun onError(e: Exception?) {}

                })
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("MyAlarmReceiver", "alarm get")
            // The download and the loop are submitted as two separate tasks rather than run one
            // after the other here.
            ThreadPoolManager.getInstance().execute2 {
                downloadVideo()
            }
            ThreadPoolManager.getInstance().execute2 {
                sortNumbers()
            }
        }
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context?) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen; a null context
            // starts nothing.
            val intent = Intent(context, UIBatteryInfoList::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }
}
