/*
 * Shows the details of one battery-use record, namely its time, kind and stack trace, and copies
 * the stack to the clipboard on a double tap. The record is handed over through a static field in
 * the Launcher companion. start must store it before the activity is created, and onCreate reads
 * it back, so only the most recently started record can be shown.
 */
package com.tencent.wework.apm.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.text.SimpleDateFormat
import kotlin.jvm.JvmStatic
import unnamed.BatteryUseInfo
import unnamed.ClipboardHelper
import unnamed.LayoutIds3
import unnamed.StringIds5
import unnamed.ViewIds3

class UIBatteryUseInfoPage : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds3.activity_battery_use_detail)

        val sdf = SimpleDateFormat("MM-dd HH:mm:ss")
        val buTime = findViewById<TextView>(ViewIds3.bud_time)
        // With no record or no time, the line is built from an empty string.
        buTime.text = applicationContext.getString(StringIds5.bud_time, batteryUseInfo?.time?.let { sdf.format(it) } ?: "")

        val buType = findViewById<TextView>(ViewIds3.bud_type)
        // Type codes map 0 to WAKE_LOCK, 1 to GPS and 2 to ALARM; any other value, or a missing
        // record, shows UnKnown.
        buType.text = when (batteryUseInfo?.type) {
            0 -> "WAKE_LOCK"
            2 -> "ALARM"
            1 -> "GPS"
            else -> "UnKnown"
        }

        val buStack = findViewById<TextView>(ViewIds3.bud_log)
        buStack.text = batteryUseInfo?.stackTrace

        val gestureDetector = GestureDetector(object: GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                val stack = findViewById<TextView>(ViewIds3.bud_log)
                ClipboardHelper.copyToClipboard(this@UIBatteryUseInfoPage, stack.text.toString())
                Toast.makeText(this@UIBatteryUseInfoPage, "堆栈已复制", Toast.LENGTH_SHORT).show()
                return super.onDoubleTap(e)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return super.onSingleTapUp(e)
            }

            // Returning true from onDown lets the detector keep receiving the rest of the gesture
            // and recognise the double tap.
            override fun onDown(p0: MotionEvent?): Boolean {
                return true
            }

        })

        findViewById<TextView>(ViewIds3.bud_log).setOnTouchListener { view, motionEvent ->
            Log.d("UIBatteryUseInfoPage", "touch now1.")
            // The listener returns the detector's result, so touches the detector handles are not
            // passed on to the TextView.
            gestureDetector.onTouchEvent(motionEvent)
        }
    }

    companion object Launcher {
        /**
         * Every instance shares this field; each start call overwrites it, and it stays null if
         * the process restarts before start runs.
         */
        private var batteryUseInfo: BatteryUseInfo? = null

        @JvmStatic
        fun start(context: Context?, batteryUseInfo: BatteryUseInfo) {
            UIBatteryUseInfoPage.batteryUseInfo = batteryUseInfo

            val intent = Intent(context, UIBatteryUseInfoPage::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }
}
