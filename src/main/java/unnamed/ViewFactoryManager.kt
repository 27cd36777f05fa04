/*
 * Records each adapter data-change notification per activity and adapter, then passes the record
 * to registered result handlers. Each record is tagged with the owning activity and fragment, the
 * time since activity start and a stack trace. Records live in weak maps keyed by activity and by
 * adapter, so they disappear once those objects are collected. reportActivityWindow separately
 * forwards an activity's decor view to the accessibility helper when hooks are enabled.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import com.tencent.wework.autoreport.WindowType
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.foundation.annotation.Export
import java.util.WeakHashMap

@Export(types = ["mail", "local"])
object ViewFactoryManager {

    private val TAG = "ViewFactoryManger"

    /**
     * Maps each activity to a weak map from adapter object to its accumulated NotifyModel.
     */
    val activityAdapterRecords: WeakHashMap<Activity, WeakHashMap<Any, NotifyModel>> = WeakHashMap()

    val activityStartTimes: WeakHashMap<Context, Long> = WeakHashMap()

    private var listeners: MutableList<ResultHandler?> = ArrayList()

    /**
     * Captures the current call stack as one frame per line, dropping frames from classes in the
     * viewHook package.
     */
    private fun getStackTraceText(): String {
        val res = StringBuilder()
        val stackTrace = Throwable().stackTrace
        for (exc in stackTrace) {
            val str = exc.className.trim()
            if (!str.startsWith("com.tencent.wework.common.controller.viewHook")) {
                res.append(exc.toString()).append("\n")
            }
        }
        return res.toString()
    }

    fun notifyDataChanged(context: Context?, adapter: Any, success: Boolean, listView: View) {
        // Contexts that are not a SuperActivity are ignored entirely.
        if (context is SuperActivity) {

            val supportFragmentManager = context.supportFragmentManager

            // 屏幕上有的所有的Fragment
            var fragmentName = ""
            // For each fragment, walk up from listView's parent until reaching the decor view. The
            // first fragment whose root view is an ancestor supplies the name, and the outer loop
            // then stops.
            for (fragment in supportFragmentManager.fragments) {
                var parent: ViewParent? = listView.parent
                while (parent != null) {
                    if (parent.javaClass.name == DECOR_VIEW_CLASS_NAME) {
                        break
                    }
                    if (fragment.view == parent) {
                        fragmentName = fragment.javaClass.simpleName
                        break
                    }
                    parent = parent.parent
                }

                if (fragmentName.isNotBlank()) {
                    break
                }
            }

            // 找到WeakHashMap
            var adapterRect: WeakHashMap<Any, NotifyModel>? = activityAdapterRecords[context] as WeakHashMap<Any, NotifyModel>?
            if (adapterRect == null) {
                adapterRect = WeakHashMap()
                activityAdapterRecords[context] = adapterRect
            }

            // 获取adapter Model
            var model: NotifyModel? = adapterRect[adapter]

            // Activity名-Fragment名
            val activityName = context.javaClass.simpleName
            val sb = StringBuilder(activityName)
            if (fragmentName.isNotBlank()) {
                sb.append("-").append(fragmentName)
            }

            // adapterModel 刚生成，构造列表，adapterRect[adapter] = adapterModel
            if (model == null) {
                // The model is created once per adapter; later calls only append items to its
                // list.
                model = NotifyModel(activityName = sb.toString(), adapterName = adapter.javaClass.name, listViewName = listView.javaClass.simpleName, list = ArrayList())
                adapterRect[adapter] = model
            }
            // Each call adds one item. The model's activityName is also rewritten, because the
            // fragment found can differ between calls.
            val notify = System.currentTimeMillis()
            // Without a recorded start time the latency equals the raw epoch milliseconds; for
            // example, notify 1000 with no entry gives 1000.
            val startTime: Long = activityStartTimes[context] ?: 0L
            val latency = notify - startTime
            val stackTraceText = getStackTraceText()

            // 单个Model
            val item = NotifyItemModel(isSetAdapter = success, execTime = notify, timeAfterActivityCreate = latency, stackTrace = stackTraceText)

            // 输出结果
            model.activityName = sb.toString()
            (model.list as MutableList<NotifyItemModel>).add(item)

            // 如果上层设置了ResultHandler，则执行handle函数
            for (handler in listeners) {
                // Handlers receive the shared model and the new item; null entries are skipped.
                handler?.handle(model, item)
            }

            // 打印
            Logger2.log(TAG, "### [notifyDataChanged]: ", context.javaClass.name, adapter.javaClass.name, success, listView.javaClass.simpleName)

            // android.widget.HeaderViewListAdapter： 这个东西是：WrapperListAdapter
            if ("android.widget.HeaderViewListAdapter" == adapter.javaClass.name) {
                // A HeaderViewListAdapter only triggers an extra log line.
                Logger2.log(TAG, "####handle: ")
            }
        }
    }

    fun reportActivityWindow(inflater: LayoutInflater?, activity: Activity?) {
        // Either a global disable or the absence of any enabled hook skips the report.
        if (AppConfig.disabled) {
            return
        }
        if (!OpenHookConfig.isAnyHookEnabled()) {
            return
        }
        // A null activity or window passes a null decor view to the helper.
        AccessibilityWindowHelper.onWindowCreated(activity?.window?.decorView, WindowType.Activity)
    }

    private val DECOR_VIEW_CLASS_NAME = "com.android.internal.policy.DecorView"
}
