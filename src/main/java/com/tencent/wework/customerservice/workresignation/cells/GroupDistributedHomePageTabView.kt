/*
 * A tab header inflates its own layout into itself and shows whether it is selected through text
 * colour and an underline. The constructor calls initData, initLayout, bindView and initView in
 * that order. Only initLayout does any work: it attaches the layout so later findViewById calls
 * can find the text and line views. Unread counts and images are ignored, and the unread count is
 * always 0.
 */
package com.tencent.wework.customerservice.workresignation.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.views.CommonTabView
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ColorRes9
import unnamed.IdRes6
import unnamed.ResourceIds13

class GroupDistributedHomePageTabView : CommonTabView {
    constructor(context: Context?) : super(context) {
        initData(context, null)
        initLayout(null)
        bindView()
        initView()
    }

    override fun getUnreadNumberCnt(): Int {
        return 0
    }

    /**
     * A selected tab gets highlight text and a visible line. Unselected tabs use INVISIBLE rather
     * than GONE, so the line keeps its layout space and the tab keeps its height.
     */
    override fun active(act: Boolean) {
        findViewById<ConfigurableTextView>(IdRes6.main_content).apply {
            isSelected = act
            setTextColor(if (act) {
                resources.getColor(ColorRes9.highlight_text)
            } else {
                resources.getColor(ColorRes9.tab_normal_text)
            })
        }

        findViewById<View>(IdRes6.switch_line).apply {
            visibility  = if (act) View.VISIBLE else View.INVISIBLE
        }
    }


    fun initData(context: Context?, attrs: AttributeSet?) {

    }

    /**
     * The inflater argument is ignored; the view's own context inflates the layout.
     */
    fun initLayout(inflater: LayoutInflater?): View? {
        return LayoutInflater.from(context).inflate(ResourceIds13.group_distributed_home_page_tab, this)
    }

    fun bindView() {

    }

    fun initView() {

    }

    override fun setTitle(title: String?) {
        findViewById<TextView>(IdRes6.main_content).apply {
            this.text = title
        }
    }

    override fun setUnreadNumber(cnt: Int) {

    }

    override fun setImage(resId: Int) {

    }
}
