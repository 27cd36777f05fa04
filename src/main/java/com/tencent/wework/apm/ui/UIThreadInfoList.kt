/*
 * Lists the threads held in ApmInfo.threadInfos, leaving out those in the "system" thread group,
 * and shows them through a ThreadListAdapter. A checkbox binds to LeakCanaryManager's
 * thread-create monitoring. The title shows the unfiltered thread count. If building the list
 * fails, the title and RecyclerView stay unset and the screen keeps its layout defaults.
 */
package com.tencent.wework.apm.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import com.tencent.wework.apm.model.ApmInfo
import unnamed.LayoutIds
import unnamed.LeakCanaryManager
import unnamed.StringIds
import unnamed.ThreadInfo
import unnamed.ThreadListAdapter
import unnamed.ViewIds

class UIThreadInfoList : AppCompatActivity() {

  companion object {
    @JvmStatic
    fun start(context: Context?) {
      Intent(context, UIThreadInfoList::class.java).apply {
        // The new-task flag lets this screen be started from a non-Activity context such as an
        // Application.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }.also {
        context?.startActivity(it)
      }
    }
  }

  private lateinit var viewManager: RecyclerView.LayoutManager

  private lateinit var viewAdapter: RecyclerView.Adapter<*>

  private lateinit var recyclerView: RecyclerView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(LayoutIds.activity_thread_list)

    viewManager = LinearLayoutManager(this)

    // One exception anywhere in filtering, sorting, casting or view lookup skips the whole setup
    // block silently.
    try {
      // hide threads of the system thread group, sorted by name descending
      val list = ApmInfo.threadInfos
          .filter { it?.thread?.threadGroup?.name != "system" }
          .sortedWith(ThreadNameComparator<ThreadInfo?>()) as MutableList<ThreadInfo>
      viewAdapter = ThreadListAdapter(this, list)

      findViewById<TextView>(ViewIds.thread_title).apply {
        // This is the size before filtering, so it counts hidden system-group threads too: 40
        // infos with 5 in "system" give a title of 40 but only 35 rows.
        text = getString(StringIds.thread_count_title, ApmInfo.threadInfos.size.toString())
      }

      recyclerView = (findViewById<RecyclerView>(ViewIds.list).apply {
        // use a linear layout manager
        layoutManager = viewManager

        // specify an viewAdapter
        adapter = viewAdapter
      })

    } catch (e: Exception) {
    }

    findViewById<CheckBox>(ViewIds.thread_create_monitor).apply {
      // The checked state is set before the listener is attached, so this initial assignment does
      // not fire the listener.
      isChecked = LeakCanaryManager.instance.isThreadCreateMonitorEnabled()
    }.also {
      it.setOnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
          // When the box is checked, refresh runs first and then monitoring is enabled; unchecking
          // only disables it.
          refresh()
          LeakCanaryManager.instance.setThreadCreateMonitorEnabled(true)
        } else {
          LeakCanaryManager.instance.setThreadCreateMonitorEnabled(false)
        }
      }
    }
  }

  private fun refresh() {
  }

  /**
   * Compares b against a, which reverses the order, on names lowercased with the default locale;
   * for example "main" sorts ahead of "Binder" because "main" > "binder".
   */
  class ThreadNameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as ThreadInfo).thread.name.lowercase(Locale.getDefault()), (a as ThreadInfo).thread.name.lowercase(Locale.getDefault()))
  }
}
