/*
 * A list row holding a main text, a sub text, a checkbox and a confirm button, all looked up by id
 * in a layout inflated into this view. Assigning callback registers this view as click listener on
 * the main text, sub text and checkbox. Clicks on the main text or checkbox hand the current
 * checked state to callback.handleEvent and show whatever it returns. Clicks on the sub text call
 * callback.reset().
 */
package com.tencent.wework.contact.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.CommonListCheckBox
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.AlphaTextView as WeWorkAlphaTextView
import unnamed.DimenRes
import unnamed.FrameHandler
import unnamed.IdRes
import unnamed.LayoutRes

class SelectListExtraInfoView : BaseRelativeLayout, View.OnClickListener {

    /**
     * Listeners are attached only when this property is assigned, so clicks do nothing before the
     * first assignment. Assigning null still attaches them, and a later main-text or checkbox
     * click then clears the box because the elvis falls back to false.
     */
    var callback: FrameHandler? = null
        set(value) {
            field = value
            findViewById<WeWorkAlphaTextView>(IdRes.select_list_extra_info_main_content)?.setOnClickListener(this)
            findViewById<WeWorkAlphaTextView>(IdRes.select_list_extra_info_sub_content)?.setOnClickListener(this)
            findViewById<CommonListCheckBox>(IdRes.select_list_extra_info_checkbox)?.setOnClickListener(this)
        }

    /**
     * Looked up again on every access rather than cached.
     */
    val confirmButton: TextView
        get() = findViewById<ConfigurableTextView>(IdRes.select_list_extra_info_confirm_button)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun createContentView(inflater: LayoutInflater): View? {
        // Inflating with this as root makes the ids found later by findViewById children of this
        // view.
        return inflater.inflate(LayoutRes.select_list_extra_info_view, this)
    }

    override fun setupViews() {
        super.setupViews()
        setDivider(0, WwUtil.getDimensionPixelSize(DimenRes.list_divider_margin), 0, 0)
    }

    fun isChecked(): Boolean {
        // Reports false when the checkbox is absent from the layout.
        return findViewById<CommonListCheckBox>(IdRes.select_list_extra_info_checkbox)?.isChecked ?: false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes.select_list_extra_info_main_content -> {
                // The box is never flipped locally; the callback's answer becomes the new state,
                // e.g. checked true goes to handleEvent(true), and a false result clears the box.
                val isChecked = callback?.handleEvent(isChecked()) ?: false
                setChecked(isChecked)
            }
            IdRes.select_list_extra_info_sub_content -> {
                callback?.reset()
            }
            IdRes.select_list_extra_info_checkbox -> {
                // Mirrors the main-text branch, so tapping either the text or the box has the same
                // effect.
                val isChecked = callback?.handleEvent(isChecked()) ?: false
                setChecked(isChecked)
            }
        }

    }

    fun setChecked(isChecked: Boolean) {
        // Does nothing if the checkbox is missing.
        findViewById<CommonListCheckBox>(IdRes.select_list_extra_info_checkbox)?.let {
            it.isChecked = isChecked
        }
    }

    fun setMainContent(content: CharSequence) {
        findViewById<WeWorkAlphaTextView>(IdRes.select_list_extra_info_main_content)?.text = content
    }

    fun setSubContent(content: CharSequence) {
        findViewById<WeWorkAlphaTextView>(IdRes.select_list_extra_info_sub_content)?.text = content
    }

}
