/*
 * A dialog that lists expiry entries in a RecyclerView, each with a title, a date and an optional
 * action button, colored from the data. The init block inflates the layout and calls the
 * overridden setContentView, which wires up the adapter, the list layout and the close button.
 * onBindExpireList then turns a Variant.List into ExpireInfoItem rows and hands them to the
 * adapter. Tapping a row's button runs the optional callback and dismisses the dialog, and so does
 * the close button.
 */
package com.tencent.wemeet.module.account.view.dialog

import android.content.Context
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

import unnamed.DialogExpireInfoBinding
import unnamed.ItemExpireInfoBinding
import unnamed.LayoutIds

class ExpireInfoDialog(ctx:Context): WmDialog(ctx) {
    private val binding: DialogExpireInfoBinding

    /**
     * Runs before the initializers of the properties declared below it. setContentView is called
     * from here, so it may use binding and mAdapter but must not read items.
     */
    init {
        binding = DialogExpireInfoBinding.bind(View.inflate(context, LayoutIds.dialogExpireInfo, null))
        setContentView(binding.root)

    }


    /**
     * Every row's button reads this at click time. If it is null, the button still dismisses the
     * dialog.
     */
    var tvExpireItemPayMonthlyClickListener: (() -> Unit)? = null
    private lateinit var mAdapter : BindableAdapter<ExpireInfoItem>
    private val items = mutableListOf<ExpireInfoItem>()

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun setContentType(contentType : Int){

    }

    fun onBindExpireList(src: Variant.List) {
        // Rebuilds items from scratch on each call. Every entry is read as a map with the keys
        // below, and an empty list leaves the adapter with no rows.
        val list = src.copy()
        items.clear()
        for (item in list) {
            val value = item.asMap()
            items.add(ExpireInfoItem().apply {
                title = value.getString("title")
                titleColor = value.getString("title_color").toColorOrDefault()
                buttonTitle = value.getString("btn_title")
                buttonTitleColor =  value.getString("btn_title_color").toColorOrDefault()
                date = value.getString("date")
            })
        }
        mAdapter.notifyDataSetChanged(items)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        binding.expireInfoContent.setVisibility(View.VISIBLE)
        // mAdapter is lateinit and is assigned only here, so onBindExpireList works only after
        // setContentView has run, which init makes sure of.
        mAdapter = BindableAdapter({ ItemViewHolder(it) }, LayoutIds.itemExpireInfo)
        binding.rvExpireInfoList.adapter = mAdapter
        binding.rvExpireInfoList.layoutManager = LinearLayoutManager(context)
        binding.btnClose.setOnClickListener(this::onCloseClick)
    }

    fun setLeftTitle(title: String){
        binding.tvLeftTitle.text = title

    }

    inner class ItemViewHolder(itemView: View) : BindableViewHolder<ExpireInfoItem>(itemView) {
        private val binding = ItemExpireInfoBinding.bind(itemView)

        init {
            binding.tvExpireItemPayMonthly.setOnClickListener(this::onPayMonthlyClick)
        }

        override fun onBind(index: Int, item: ExpireInfoItem) {
            binding.tvExpireItemTitle.text = item.title
            binding.tvExpireItemPayMonthly.text = item.buttonTitle
            // Hidden when the button title is empty or whitespace only, such as "  ", so rows
            // without an action show no button.
            binding.tvExpireItemPayMonthly.isVisible = !(item.buttonTitle.isBlank() || item.buttonTitle.length == 0)
            binding.tvExpireItemDate.text = item.date
            binding.tvExpireItemTitle.setTextColor(item.titleColor)
            binding.tvExpireItemPayMonthly.setTextColor(item.buttonTitleColor)
        }

        private fun onPayMonthlyClick(view: View) {
            tvExpireItemPayMonthlyClickListener?.invoke()
            dismiss()
        }

    }

    class ExpireInfoItem(val itemType: Int = 1) {
        var title = ""
        var titleColor  = 0
        var buttonTitle = ""
        var date = ""
        var buttonTitleColor: Int = 0

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is ExpireInfoItem) return false
            return itemType == other.itemType
        }

        override fun hashCode(): Int {
            return itemType
        }

        override fun toString(): String {
            return "ExpireInfoItem(itemType=$itemType)"
        }
    }
}
