/*
 * Bottom tab bar with confirm and cancel buttons and an info text, inflated from a layout into
 * this view. setupViews wires the two buttons to the callback, which is read at click time, so it
 * may be set after setup. The enable setters, the text setter and the click wiring all find their
 * views through findCachedView. That method looks each id up once and keeps the result in
 * viewCache.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import java.util.HashMap
import unnamed.LayoutRes10
import unnamed.ResourceIds20
import unnamed.SelectBottomTabCallback

class AddMemberShareMessageSelectBottomTabView(context: Context?, attrs: AttributeSet?) :
    BaseRelativeLayout(context, attrs) {
    var callback: SelectBottomTabCallback? = null

    var viewCache: HashMap<Int, View?>? = null

    override fun createContentView(inflater: LayoutInflater?): View {
        return View.inflate(context, LayoutRes10.bottomTabLayout, this)
    }

    override fun setupViews() {
        super.setupViews()
        (findCachedView(ResourceIds20.confirmButton) as ConfigurableTextView?)?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Reading the property into a local at click time means a callback assigned or
                // cleared later is honoured, and a null callback makes the click do nothing.
                val callback = callback
                callback?.onConfirm()

            }
        })
        (findCachedView(ResourceIds20.cancelButton) as ConfigurableTextView?)?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val callback = callback
                callback?.onCancel()
            }
        })
    }

    fun setCancelEnabled(enabled: Boolean) {
        val view: TextView? = findCachedView(ResourceIds20.cancelButton) as ConfigurableTextView?
        view?.setEnabled(enabled)
    }

    fun setConfirmEnabled(enabled: Boolean) {
        val view: TextView? = findCachedView(ResourceIds20.confirmButton) as ConfigurableTextView?
        view?.setEnabled(enabled)
    }

    fun setInfo(text: String) {
        val view: TextView? = findCachedView(ResourceIds20.infoText) as ConfigurableTextView?
        view?.setText(text)
    }

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = if (viewCache != null) viewCache!![id] else null
        // An id that is not found is looked up again on every call, because the cache then holds
        // null and null counts as not cached.
        if (view == null) {
            view = findViewById(id)
            viewCache?.set(id, view)
        }
        return view
    }
}
