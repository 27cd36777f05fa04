/*
 * Shows one page of menu entries in a RecyclerView laid out by a GridLayoutManager with
 * mNumColumns columns. On its first call, onCreateView inflates the layout, builds the adapter
 * from mMenuEntities and wires item clicks. A click is converted into an index across all pages
 * and passed to the listener from setOnMenuItemClickListener. doAnimator forwards to the adapter.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.base.widget.actionsheet2.adapter.ActionSheetAdapter
import com.tencent.wemeet.sdk.base.widget.actionsheet2.entity.MenuEntity
import unnamed.LayoutIds7
import unnamed.ViewIds7

/**
 * RecycleView菜单视图处理类
 */

class RecyclerMenuViewHandler : MenuViewHandler() {
    private var mOnFragmentInteractionListener: MenuViewHandler.OnFragmentInteractionListener? = null
    /**
     * Assigned only in onRecycleViewCreated, so doAnimator before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMenuRVAdapter: ActionSheetAdapter
    private var mRecyclerView: RecyclerView? = null
    internal var mMenuEntities: List<MenuEntity> = ArrayList()

    override fun doAnimator() {
        super.doAnimator()
        mMenuRVAdapter.notifyAnimation()
    }

    /**
     * Non-null only after onCreateView has run.
     */
    override fun getContentView(): View = mRecyclerView!!

    override fun onCreateView(container: ViewGroup): View = onCreateRecycleView(container)

    private fun onCreateRecycleView(container: ViewGroup): View {

        if (mLayoutView == null) {
            mLayoutView = LayoutInflater
                .from(container.context)
                .inflate(LayoutIds7.item_sheet_menu_layout, container, false)
            onRecycleViewCreated(mLayoutView!!)
        }
        return mLayoutView!!
    }

    private fun onRecycleViewCreated(view: View) {
        mRecyclerView =
            view.findViewById<RecyclerView>(ViewIds7.recyclerView).also {
                // mNumColumns must be at least 1, because GridLayoutManager rejects a smaller span
                // count.
                it.layoutManager = GridLayoutManager(view.context, mNumColumns)
                it.setHasFixedSize(true)
                mMenuRVAdapter = ActionSheetAdapter(mMenuEntities, SweetSheet.Type.Viewpager).apply {
                    setOnItemClickListener { _, _, position, _ ->
                        mOnFragmentInteractionListener?.onFragmentInteraction(this@RecyclerMenuViewHandler.mIndex * mNumColumns * mNumRows + position)
                    }
                }
                it.adapter = mMenuRVAdapter
                // Applies any visibility recorded by animationOnStart before the view was created.
                it.visibility = contentViewVisibility
            }
    }

    internal fun setOnMenuItemClickListener(onFragmentInteractionListener: MenuViewHandler.OnFragmentInteractionListener?) {
        mOnFragmentInteractionListener = onFragmentInteractionListener
    }
}
