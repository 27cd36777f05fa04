/*
 * A vertical panel that is shown in a WwPopWindow anchored to a given parent view, and closed by
 * its close image. Each constructor runs initView, which sets the size, inflates the children into
 * this view, paints the background and binds the close click. Child lookups go through a lazily
 * created id-to-view cache.
 */
package com.tencent.wework.enterprise.todo.calendarbook.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwPopWindow
import unnamed.DimenRes6
import unnamed.ResourceIds17
import unnamed.ViewIds10

class CalendarBookSampleView : LinearLayout {
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Property initializers run before any constructor body, so the window already exists when
     * initView binds the close listener to it.
     */
    private val popWindow = WwPopWindow(this)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    fun initView() {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        View.inflate(context, ResourceIds17.calendarBookSampleView, this)
        setBackgroundColor(WwUtil.getColor(context, DimenRes6.sampleViewBackground))

        val imgClose = findViewCached(ViewIds10.closeImg) as ImageView
        imgClose.setOnClickListener {
            popWindow.dismiss()
        }
    }

    fun show(activity: Activity, parent: View) {
        // The window is anchored to the given parent view.
        popWindow.show(parent)
    }

    // Looks a child view up by id once and caches it.
    fun findViewCached(id: Int): View? {
        if (null === viewCache) {
            viewCache = HashMap()
        }
        // A cached hit is returned directly; otherwise findViewById runs and its result is stored
        // under the id before being returned.
        return viewCache!!.get(id) ?: findViewById<View>(id).apply { viewCache!![id] = this }
    }
}
