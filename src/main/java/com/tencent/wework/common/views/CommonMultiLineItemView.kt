/*
 * A linear-layout row with a title view and a content view from its layout, whose title can come
 * from the title XML attribute. initData reads the attribute, and initView later copies it into
 * the title view.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import unnamed.LayoutRes10
import unnamed.ResourceIds20
import unnamed.StyleableIds2

class CommonMultiLineItemView(context: Context?, attributeSet: AttributeSet?) : BaseLinearLayout(context, attributeSet) {

    private var title: String? = null

    /**
     * The view is looked up on every access rather than cached.
     */
    val titleView: TextView
        get() = findViewById<ConfigurableTextView>(ResourceIds20.common_multi_line_item_title_view)

    val contentView: TextView
        get() = findViewById<ConfigurableTextView>(ResourceIds20.common_multi_line_item_content_view)


    constructor(context: Context) : this(context, null)

    override fun initData(context: Context?, attributeSet: AttributeSet?) {
        super.initData(context, attributeSet)
        context?.let{
            it.obtainStyledAttributes(attributeSet, StyleableIds2.CommonMultiLineItemView)?.run {
                // Only the title attribute is handled and other indices are skipped, and the array
                // is recycled after the loop.
                for(i in 0 until indexCount){
                    val attr = this.getIndex(i)
                    when(attr) {
                        StyleableIds2.CommonMultiLineItemView_title -> {
                            title = this.getString(attr)
                        }
                    }
                }
                this.recycle()
            }
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        return inflater?.inflate(LayoutRes10.common_multi_line_item_view, this)
    }

    override fun initView() {
        super.initView()
        // A null title leaves the layout's own text unchanged.
        title?.let{
            titleView?.text = title
        }
    }
}
