/*
 * A FrameLayout that inflates a layout holding a number picker with cancel and confirm buttons,
 * and switches the picker's root container between visible and gone. show fills the picker with
 * display strings, sets its range to 0 through size minus one and its selection, then reports the
 * show to WwNonStandardDialogManager. hide reverses the visibility and reports the dismissal under
 * the same tag. Button clicks go to whichever TimePickerListener is current, and confirm passes
 * the selected index.
 */
package com.tencent.wework.login.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.tencent.mail.calendar.view.NumberPicker
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.common.WwNonStandardDialogManager
import unnamed.IdRes
import unnamed.LayoutRes

class AppLockTimePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var listener: TimePickerListener? = null
    private var viewCache: HashMap<Int, View?>? = null

    val picker: NumberPicker? get() = findCachedView(IdRes.picker) as NumberPicker?

    var mListener: TimePickerListener?
        get() = listener
        set(value) {
            listener = value
        }

    /**
     * Inflation and click wiring happen during construction, so cached lookups work right after
     * the view is created.
     */
    init {
        initViews()
    }

    fun hide() {
        findCachedView(IdRes.lockTimePickerRoot).apply { (this as RelativeLayout).visibility = View.GONE }
        WwNonStandardDialogManager.onDismiss("AppLockTimePickerView")
    }

    fun initViews() {
        LayoutInflater.from(context).inflate(LayoutRes.appLockTimePickerView, this)
        findCachedView(IdRes.cancelButton).apply { (this as ConfigurableTextView).setOnClickListener { this@AppLockTimePickerView.mListener?.onCancel() } }
        // The index is read when the button is clicked, not when the picker is shown.
        findCachedView(IdRes.confirmButton).apply { (this as ConfigurableTextView).setOnClickListener { this@AppLockTimePickerView.mListener?.onConfirm(picker!!.value) } }
    }

    fun show(displayList: Array<String>, value: Int) {
        findCachedView(IdRes.lockTimePickerRoot).apply { (this as RelativeLayout).visibility = View.VISIBLE }
        // Each picker update is attempted independently; failures are ignored
        kotlin.runCatching {
            picker!!.minValue = 0
        }
        kotlin.runCatching {
            picker!!.displayedValues = displayList
        }
        kotlin.runCatching {
            // An empty list gives -1 here, and any exception this raises is swallowed.
            picker!!.maxValue = displayList.size - 1
        }
        kotlin.runCatching {
            picker!!.value = value
        }
        WwNonStandardDialogManager.onShow("AppLockTimePickerView")
    }

    /**
     * This and mListener write the same field, so the last assignment wins.
     */
    fun setListener(bottomSheetListener: TimePickerListener) {
        this.listener = bottomSheetListener
    }

    interface TimePickerListener {
        fun onConfirm(value: Int)
        fun onCancel()
    }

    // Looks up a view by id, caching the result for later calls
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![viewId]
        // A null result is stored too, but this check can't tell it from an empty slot, so a
        // missing id is searched again on every call.
        if (cachedView == null) {
            cachedView = findViewById(viewId)
            viewCache!![viewId] = cachedView
        }
        return cachedView
    }
}
