package com.tencent.wework.enterprise.todo.calendar

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam
import com.tencent.wework.enterprise.todo.trid.CalendarTridFragment
import java.util.HashMap
import unnamed.CalendarConfig
import unnamed.CalendarConfig3
import unnamed.CalendarTimeUtil
import unnamed.Logger
import unnamed.MainResIds
import unnamed.LayoutIds
import unnamed.StringResources
import unnamed.ThreadUtil
import unnamed.ToastUtil
import unnamed.TopBarRefreshListener

class CalendarMainFragment : SuperFragment(), TopBarRefreshListener {
  private var todoListParam: TodoListFragment_ToDoListParam? =
    null

  /**
   * The values 0, 1 and 2 serve as indexes into fragments and as the children's tags "0", "1" and
   * "2".
   */
  interface FragmentMode {
    companion object {
      val month = 0

      val week = 1

      val trid = 2

      /** The same indexes, as the settings and switch views name them. */
      val modeIndex get() = this

      fun monthValue() = month

      fun weekValue() = week

      /** Personal-mode corps open on the month view. */
      fun getPersonalModeIndex() = month

      /** The mark-read setting is stored as whether the month view is on. */
      fun getMarkReadModeIndex() = month

      fun getDefaultModeIndex() = week
    }
  }
  /**
   * Mode from the previous showFragment call. It starts at 0, so a first call with month gives no
   * from/to difference.
   */
  private var currentIndex = 0

  private var viewCache: HashMap<*, *>? = null

  /**
   * showFragment rejects any mode outside 0 until this count.
   */
  private val fragmentCount = 3

  private var fragments: Array<AbsCalendarFragment?> = arrayOfNulls<AbsCalendarFragment>(fragmentCount)

  private val topics = arrayOf("EVENT_TOPIC_CALENDAR_WEEK_MONTH_SWITCH")

  private val TAG = "CalendarMainFragment"

  override fun onRefreshTopBar() {
    for (fragment in fragments) {
      fragment?.refreshTopBarButton()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The same topics array is spread again to unregister in onDestroy.
    WwUtil.getEventCenter().register(this, *topics)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val root = inflater.inflate(LayoutIds.CALENDAR_FRAGMENT_LAYOUT, null)
    loadArguments()
    showFragment(CalendarConfig3.getCalendarViewMode())
    return root
  }

  override fun onDestroy() {
    super.onDestroy()
    WwUtil.getEventCenter().unregister(this, *topics)
  }

  override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
    super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
    if (TextUtils.equals(topic, topics[0])) {
      // The event may not arrive on the main thread, so the switch is run on the UI thread.
      ThreadUtil.runOnUiThread({ showFragment(CalendarConfig3.getCalendarViewMode()) })
    }
  }

  private fun loadArguments() {
    val argsTmp = arguments
    argsTmp?.let {
      this.todoListParam = it.getParcelable(AbsCalendarFragment.getParamKey())
    }
  }

  private fun showTodoPromptIfNeeded() {
    this.todoListParam?.let {
      if (it.fromType == 9
          && it.todoId == 9.toString()) {
        ToastUtil.showToast(WwUtil.getString(StringResources.todo_prompt))
      }
    }
  }

  private fun showFragment(modeIndex: Int) {
    // For example, mode 3 is logged and ignored, and currentIndex keeps its old value.
    if (modeIndex < 0 || modeIndex >= fragmentCount) {
      Logger.error(TAG, "showFragment", modeIndex)
      return
    }

    val transaction = childFragmentManager.beginTransaction()
    for (i in 0 until fragmentCount) {
      // After recreation the array is empty while the child manager may still hold the fragments,
      // so the tag lookup restores them into the array.
      var fragment = fragments[i]
        ?: (childFragmentManager.findFragmentByTag("$i") as? AbsCalendarFragment)?.also { fragments[i] = it }
      // A child is built only for the requested mode; other missing modes stay null and the
      // show/hide step skips them.
      if (fragment == null && i == modeIndex) {
        fragment = when (modeIndex) {
              FragmentMode.month -> {
              CalendarMonthFragment.newInstance(todoListParam)
              }
              FragmentMode.week -> {
                CalendarWeekFragment.newInstance(todoListParam)
              }
              FragmentMode.trid -> {
                CalendarTridFragment.newInstance(todoListParam)
              }
          else -> null
        }
        fragments[i] = fragment
        // The empty run returns Unit, which is not null, so add happens only when no child with
        // this tag exists yet; fragment is non-null here because the mode was checked to be in
        // range.
        childFragmentManager.findFragmentByTag("$modeIndex")?.run {
        } ?: transaction.add(MainResIds.calender_container, fragment!!, "$modeIndex")
      } else fragment?.run {
        // Every child that already exists gets updateData on each call, whether it will be shown
        // or hidden.
        updateData()
      }
      fragment?.run {
        // Only the requested mode's fragment is shown; every other built fragment is hidden.
        if (modeIndex == i) {
          transaction.show(this)
        } else transaction.hide(this)
      }
    }
    // Allowing state loss keeps a switch that arrives after state was saved from throwing.
    transaction.commitAllowingStateLoss()
    ThreadUtil.runOnUiThread({
      refreshFragment(currentIndex, modeIndex)
      showTodoPromptIfNeeded()
    })
    currentIndex = modeIndex
  }

  private fun refreshFragment(fromIndex: Int, toIndex: Int) {
    // A real mode change moves the target view to today's day index; staying on the same mode
    // keeps the current day.
    if (fromIndex == toIndex) return
    val fragment = fragments[toIndex]
    fragment?.run {
      onSwitchDay(CalendarTimeUtil.getTodayDayIndex())
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewCache?.clear()
  }

  companion object {
    fun newInstance(param: TodoListFragment_ToDoListParam? = null): CalendarMainFragment {
      return CalendarMainFragment().also {
        if (param != null) {
          it.arguments = Bundle().apply {
            putParcelable(AbsCalendarFragment.getParamKey(), param)
          }
        }
      }
    }

  }
}
