/*
 * A vertical container that inflates its own submit layout and exposes the submit button. Every
 * constructor calls initView, so the children exist as soon as construction ends.
 */
package com.tencent.wework.enterprise.todo.calendarbook.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import unnamed.ResourceIds17
import unnamed.ViewIds10

class CalendarBookSubmitView : LinearLayout {
    private var viewCache: HashMap<Int, View>? = null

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
        View.inflate(context, ResourceIds17.calendarBookSubmitView, this)
    }

    /**
     * Each read goes through the id cache, so only the first access searches the view tree and
     * later reads return the same Button.
     */
    val subBtn: Button
        get() = findViewCached(ViewIds10.submitBtn) as Button

    // Looks a child view up by id once and caches it.
    fun findViewCached(id: Int): View? {
        if (null === viewCache) {
            viewCache = HashMap()
        }
        // The map is created on first use; a miss calls findViewById and stores the result under
        // the id before returning it.
        return viewCache!!.get(id) ?: findViewById<View>(id).apply { viewCache!![id] = this }
    }
}
