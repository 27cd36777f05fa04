/*
 * Builds the content view of a bottom pop-up list window. A vertical rounded container holds the
 * recycler list and the header and footer cells. That container is wrapped in an over-scrollable
 * scroll view, which starts the dismiss animation once an animated drag passes a threshold.
 * Subclasses choose through isListFillParent whether the list takes the leftover height or wraps
 * its content.
 */
package unnamed

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.list.datalist.window.LocalDataListBottomWindow
import com.tencent.wework.common.views.BottomPopScrollView
import com.tencent.wework.common.views.CustomScrollView
import com.tencent.wework.uitest.RoundedLinearLayout

abstract class ConfigurableBottomWindow(activity: Activity) : LocalDataListBottomWindow(activity) {
    /** The list panel takes the height left after headers and footers instead of wrapping its content. */
    open fun isListFillParent(): Boolean = false

    override fun createContentView(): View {
        val mainContainer = RoundedLinearLayout(
            getActivity()
        )
        mainContainer.orientation = LinearLayout.VERTICAL

        // The list gets the data-list theme only when themed is set; otherwise it uses the plain
        // activity context.
        val dataList = LdRecyclerView(
            if (themed) ContextThemeWrapper(
                getActivity(),
                CommonConstants.DATA_LIST_THEME
            ) else getActivity()
        )
        setupRecyclerView(dataList)
        recyclerView = dataList
        val dataListLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Height 0 with weight 1 lets the list take whatever height the container's other children
        // leave.
        if (isListFillParent()) {
            dataListLayoutParams.height = 0
            dataListLayoutParams.weight = 1f
        }
        mainContainer.addView((recyclerView), dataListLayoutParams)

        // Filled only when empty, so building the content view again does not add the header or
        // footer items a second time.
        if (headerItems.isEmpty()) {
            headerItems.addAll(createHeaderItems())
        }
        if (footerItems.isEmpty()) {
            footerItems.addAll(createFooterItems())
        }

        addCells(mainContainer)

        mainContainer.setBackgroundColor(backgroundColor)
        // The first two corners get cornerRadius and the last two stay square.
        mainContainer.setCorners(cornerRadius, cornerRadius, 0f, 0f)

        val scrollView = BottomPopScrollView(getActivity())
        scrollView.setViewOverScrollMode(true)
        // 越界拖动距离超过阈值时关闭窗口
        scrollView.setOverScrollListener(object : CustomScrollView.OverScrollListener {
            override fun onOverScroll(dis: Int, isAnimating: Boolean) {
                // Only distances reported while animating count, and a drag beyond
                // SCROLL_CRITICAL_POINT in either direction (absolute value) starts the dismiss
                // animation.
                if (isAnimating) {
                    if (Math.abs(dis) > CommonFloatActivity.SCROLL_CRITICAL_POINT) {
                        startDismissAnimation()
                    }
                }
            }
        })
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The container inside the scroll view gets the same fill rule as the list inside the
        // container.
        if (isListFillParent()) {
            layoutParams.height = 0
            layoutParams.weight = 1f
        }
        scrollView.addView(
            mainContainer,
            layoutParams
        )

        return scrollView
    }
}
