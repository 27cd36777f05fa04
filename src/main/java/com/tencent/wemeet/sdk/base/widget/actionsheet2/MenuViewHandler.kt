/*
 * Base for a single menu page handler. It holds the cached inflated layout, the page index, the
 * grid dimensions and a pending visibility flag. Companion factories create a grid handler from
 * ready-made views or a RecyclerView handler from menu entities. animationOnStart hides the
 * content view and notifyAnimation shows it and runs doAnimator. When the content view does not
 * exist yet, both only record the visibility in contentViewVisibility, which subclasses apply when
 * they create the view.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.base.widget.actionsheet2.entity.MenuEntity

/**
 * 菜单视图处理抽象类
 * @property mLayoutView View?
 * @property contentViewVisibility Int
 * @property mIndex Int
 * @property mNumRows Int
 * @property mNumColumns Int
 */
abstract class MenuViewHandler {
    var mLayoutView: View? = null
    var contentViewVisibility = View.VISIBLE
        private set

    /**
     * Page position; RecyclerMenuViewHandler multiplies it by mNumColumns * mNumRows to turn a
     * click position on this page into an index across all pages.
     */
    var mIndex = 0
    var mNumRows = 0
    var mNumColumns = 0
    /***
     * 创建内容视图
     * @return View
     */
    abstract fun onCreateView(container: ViewGroup) : View

    /** 获取内容视图 */
    internal abstract fun getContentView(): View?

    /** 动画方法，供子类实现动画逻辑 */
    internal open fun doAnimator() {}

    internal open fun removeChildren() {}

    interface OnFragmentInteractionListener {
        /**
         * Receives the item index across all pages, not the position within one page.
         */
        fun onFragmentInteraction(index: Int)
    }

    /**
     * Generate menuView handler
     */
    companion object {
        /** 获取GridMenuViewHandler */
        fun getGirdViewInstant(
            detachedDescendantViewOwner: View,
            index: Int,
            numColums: Int, numRows: Int,
            childrenView: List<View>
        ): MenuViewHandler =
            GridMenuViewHandler(detachedDescendantViewOwner).apply {
                childrenListView = childrenView
                mIndex = index
                mNumColumns = numColums
                mNumRows = numRows

            }
        /** 获取RecyclerMenuViewHandler */
        fun getRecycleViewInstant(
            index: Int,
            numColums: Int, numRows: Int,
            menuEntities: List<MenuEntity>
        ): RecyclerMenuViewHandler =
            RecyclerMenuViewHandler().apply {
                mMenuEntities = menuEntities
                mIndex = index
                mNumColumns = numColums
                mNumRows = numRows
            }
    }

    /** 调用动画时间开始 */
    internal fun animationOnStart() {
        getContentView()?.apply {
            visibility = View.GONE
        } ?: run {
            contentViewVisibility = View.GONE
        }
    }

    /** 动画执行 */
    internal fun notifyAnimation() {
        // doAnimator runs only when the content view exists; otherwise only the flag is set.
        getContentView()?.apply {
            visibility = View.VISIBLE
            contentViewVisibility = View.VISIBLE
            doAnimator()
        }  ?: run {
            contentViewVisibility = View.VISIBLE
        }

    }


}
