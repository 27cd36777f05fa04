/*
 * Provides a layout that inflates its own content and shows items in a horizontal RecyclerView fed
 * by a SectionAdapter. The view registers itself as the adapter's click listener, but both of its
 * click handlers are empty.
 */
package com.tencent.wework.enterprise.notification.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseViewHolder4
import unnamed.ItemClickListener
import unnamed.ListItem
import unnamed.ResourceIds17
import unnamed.SectionAdapter
import unnamed.ViewIds10

class CommonMultiAttachmentView : RelativeLayout, ItemClickListener {
    lateinit var mAdapter: SectionAdapter
    lateinit var mAdapterList: ArrayList<ListItem<Any>>

    /**
     * Both constructors, from code or from XML, run the same initViews setup.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(ResourceIds17.common_multi_attachment_view, this)
        mAdapter = SectionAdapter()
        // The view must be registered as listener before the adapter is attached, so item clicks
        // reach the handlers below.
        mAdapter.setListener(this)
        val photoGridView = this.findViewById<RecyclerView>(ViewIds10.photo_grid)
        photoGridView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        photoGridView.adapter = mAdapter
    }

    /**
     * Item clicks are ignored.
     */
    override fun onItemClick(sectionIndex: Int, itemIndex: Int, view: View?, childView: View?, holder: BaseViewHolder4?) {
    }

    /**
     * Returning false reports the long click as not consumed.
     */
    override fun onItemLongClick(sectionIndex: Int, itemIndex: Int, view: View?, childView: View?, holder: BaseViewHolder4?): Boolean {
        return false
    }
}
