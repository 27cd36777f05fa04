/*
 * Shows one ThreadInfo's label and stack trace. The info arrives through a static companion field
 * that start sets just before launching, and onDestroy clears it. The stack trace is drawn once in
 * onCreate, one element per line. A GestureDetector on the stack text copies that text to the
 * clipboard on a double tap and confirms with a toast.
 */
package com.tencent.wework.apm.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import unnamed.ClipboardHelper
import unnamed.LayoutIds
import unnamed.ThreadInfo
import unnamed.ViewIds

class UIThreadInfoPage : AppCompatActivity() {
  companion object {

    /**
     * Held statically because ThreadInfo is not put in the Intent; while it is null, the label and
     * the stack view both get empty text.
     */
    private var threadInfo: ThreadInfo? = null

    @JvmStatic
    fun start(context: Context?, threadInfo: ThreadInfo) {
      // Must be assigned before startActivity, because onCreate reads this field to fill the
      // views.
      this.threadInfo = threadInfo
      Intent(context, UIThreadInfoPage::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }.also {
        context?.startActivity(it)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(LayoutIds.activity_thread_info)
    findViewById<TextView>(ViewIds.block_name).apply {
      this.text = threadInfo?.label
    }
    StringBuilder().apply {
      // Each element is followed by a newline, so three frames give three lines plus a trailing
      // newline; a null info or null list yields "".
      threadInfo?.stackTraces?.forEach {
        append(it)
        append("\n")
      }
    }.also {
      findViewById<TextView>(ViewIds.thread_stack).apply {
        this.text = it.toString()
      }
    }
    GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
      // Returning true on down keeps the detector receiving the rest of the gesture, which it
      // needs in order to recognize a double tap.
      override fun onDown(event: MotionEvent?): Boolean {
        return true
      }

      override fun onDoubleTap(e: MotionEvent): Boolean {
        findViewById<TextView>(ViewIds.thread_stack).apply {
          ClipboardHelper.copyToClipboard(this@UIThreadInfoPage, this.text.toString())
          Toast.makeText(this@UIThreadInfoPage, "堆栈已复制", Toast.LENGTH_SHORT).show()
        }
        return super.onDoubleTap(e)
      }

      override fun onSingleTapUp(e: MotionEvent): Boolean {
        return super.onSingleTapUp(e)
      }
    }).also {
      findViewById<TextView>(ViewIds.thread_stack).apply {
        // Every touch on the stack view goes to the detector, and its return value decides whether
        // the view treats the event as consumed.
        this.setOnTouchListener { _, event -> it.onTouchEvent(event) }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    threadInfo = null
  }
}
