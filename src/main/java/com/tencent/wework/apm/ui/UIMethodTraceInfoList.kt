/*
 * Shows the method timings collected by MethodTracer in a RecyclerView, and offers two buttons
 * that control tracing. The adapter is built once in onCreate from a snapshot of the tracer. If
 * the tracer is empty or anything throws, an empty list is used instead. The toggle button flips
 * ResourceCanaryConfig.enabled and keeps its label in step with the flag. Turning tracing on
 * clears earlier data, and turning it off writes the data to a file. The clear button empties the
 * tracer and swaps in a fresh empty adapter.
 */
package com.tencent.wework.apm.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.LayoutIds
import unnamed.MethodCostAdapter
import unnamed.MethodCostEntity
import unnamed.MethodTracer
import unnamed.ResourceCanaryConfig
import unnamed.StringIds
import unnamed.ViewIds

class UIMethodTraceInfoList : AppCompatActivity() {

  companion object {
    @JvmStatic
    fun start(context: Context?) {
      context?.let {
        val i = Intent(it, UIMethodTraceInfoList::class.java)
        it.startActivity(i)
      }
    }
  }

  private lateinit var viewManager: RecyclerView.LayoutManager

  private lateinit var viewAdapter: RecyclerView.Adapter<*>

  private lateinit var recyclerView: RecyclerView


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(LayoutIds.activity_method_trace_list)

    viewManager = LinearLayoutManager(this)

    try {
      // Timings are read only here; an empty tracer, or an exception while collecting or casting
      // the result, both end with an adapter over an empty ArrayList.
      viewAdapter = (if (!MethodTracer.isEmpty()) {
        val list = MethodTracer.collectTimings() as MutableList<MethodCostEntity>
        MethodCostAdapter(this, list)
      } else {
        val list = ArrayList<MethodCostEntity>()
        MethodCostAdapter(this, list)
      })
    } catch (e: Exception) {
      viewAdapter = (run {
        val list = ArrayList<MethodCostEntity>()
        MethodCostAdapter(this, list)
      })
    }

    recyclerView = (findViewById<RecyclerView>(ViewIds.list).apply {
      // use a linear layout manager
      layoutManager = viewManager

      // specify an viewAdapter
      adapter = viewAdapter
    })

    findViewById<Button>(ViewIds.start_trace).apply {
      // The label is taken from the flag's state at creation, so reopening the screen shows
      // whether tracing is currently on.
      text = getString(if (ResourceCanaryConfig.enabled) StringIds.trace_on else StringIds.trace_off)
    }

    findViewById<Button>(ViewIds.start_trace)
      .setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          // The flag is flipped before the branch, so the branch acts on the new state: true sets
          // the trace_on label and clears, false writes the file and then sets trace_off.
          ResourceCanaryConfig.enabled = !ResourceCanaryConfig.enabled
          if (ResourceCanaryConfig.enabled) {
            findViewById<Button>(ViewIds.start_trace).text = getString(StringIds.trace_on)
            //开启时候 清除之前的追踪数据
            MethodTracer.clearMaps()
          } else {
            //当点击关闭时候，写入到文件
            MethodTracer.writeDataToFile()
            findViewById<Button>(ViewIds.start_trace).text = getString(StringIds.trace_off)
          }
        }
      })

    findViewById<Button>(ViewIds.clear_trace).setOnClickListener {
      try {
        MethodTracer.clearMaps()
        // A new adapter over an empty list is attached instead of editing the old one; any
        // exception from clearing is swallowed, leaving the list as it was.
        viewAdapter = (run {
          val list = ArrayList<MethodCostEntity>()
          MethodCostAdapter(this, list)
        })
        recyclerView.adapter = viewAdapter
        viewAdapter?.apply {
          notifyDataSetChanged()
        }
      } catch (e: Exception) {
      }
    }
  }
}
