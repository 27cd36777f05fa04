/*
 * Builds a drop-down popup listing pages as "第N页" rows and reports the page the user taps. The
 * constructor sizes the window from the screen width, layers a shadow under a rounded background,
 * then calls initList. initList turns pageCount into JSONObjects holding a "page" index and a
 * "checked" flag. PageAdapter renders those objects and sends row taps back to initList's
 * listener, which rewrites the flags, calls onPageSelected and closes the window; show displays it
 * under an anchor.
 */
package com.dream.dorvador.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dream.dorvador.R
import org.json.JSONObject
import unnamed.JsonPutter
import unnamed.ScreenUtils

class PageJumpPop(private val context: Context, private val pageCount: Int) {
    lateinit var popupWindow: PopupWindow
    private lateinit var recyclerView: RecyclerView
    var currentPage: Int = 0
    var onPageSelected: ((Int) -> Unit)? = null

    init {
        // A quarter of the screen width in pixels: a screen 1080 pixels wide gives 270.
        val dropWidth: Int = ScreenUtils.getScreenWidth(context).toInt() / 4
        val view: View = LayoutInflater.from(context).inflate(R.layout.pop_page_jump, null)
        recyclerView = view.findViewById(R.id.recycler_page)
        val rootView: View = view.findViewById(R.id.ll_root)
        // More than 30 pages caps the height at half the screen width (540 on a 1080-wide screen),
        // so the list scrolls inside it; 30 or fewer lets the window wrap its rows.
        val dropHeight: Int =
            if (pageCount > 30) ScreenUtils.getScreenWidth(context).toInt() / 2 else ViewGroup.LayoutParams.WRAP_CONTENT

        val cornerDrawable: Drawable = context.resources.getDrawable(R.drawable.rounded_corner)
        val shadowDrawable: Drawable = context.resources.getDrawable(R.drawable.shadow)

        // 阴影在下层，圆角背景按阴影宽度内缩
        val layerDrawable = LayerDrawable(arrayOf(shadowDrawable, cornerDrawable))
        val insetShadow: Int = context.resources.getDimensionPixelOffset(R.dimen.popup_shadow_radius)
        // Layer 1 is cornerDrawable, the second entry of the array above.
        layerDrawable.setLayerInset(1, insetShadow, insetShadow, insetShadow, insetShadow)
        rootView.setBackground(layerDrawable)
        popupWindow = PopupWindow(view, dropWidth, dropHeight)
        // The transparent background keeps the layered rootView background visible and gives the
        // window a background drawable, which, together with the flags below, lets a touch outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true

        initList()
    }

    /**
     * Only the row whose index equals currentPage gets a "checked" key; the others omit it, which
     * PageAdapter reads as false. Because init calls this, currentPage is still 0 then, so page 0
     * starts checked. A pageCount of 0 or less gives an empty list.
     */
    fun initList() {
        val pageData: ArrayList<JSONObject> = ArrayList<JSONObject>()
        if (pageCount > 0) {
            for (i in 0 until pageCount) {
                val page = JSONObject()
                JsonPutter.putInt(page, "page", i)
                if (currentPage == i) {
                    JsonPutter.put(page, "checked", true)
                }
                pageData.add(page)
            }
        }

        recyclerView.setLayoutManager(LinearLayoutManager(context))
        val adapter = PageAdapter(context, pageData)
        // The adapter position equals the page index because pages are added in order from 0 to
        // pageCount - 1.
        adapter.setOnItemClickListener { position ->
            val size = pageData.size
            if (size > 0) {
                for (i in 0 until size) {
                    val obj = pageData[i]
                    if (i == position) {
                        // The callback runs before the flags are rewritten and before dismiss,
                        // with the stored index: tapping the third row passes 2.
                        if (onPageSelected != null) {
                            onPageSelected!!.invoke(JsonPutter.getInt(obj, "page"))
                        }
                        JsonPutter.put(obj, "checked", true)
                    } else {
                        JsonPutter.put(obj, "checked", false)
                    }
                }
            }
            // A full refresh is needed because two rows change colour at once, the old checked row
            // and the new one.
            adapter.notifyDataSetChanged()
            popupWindow.dismiss()

            Log.d("asdasdadad", pageData.toString())
        }
        recyclerView.setAdapter(adapter)
    }

    fun show(anchorView: View) {
        popupWindow.showAsDropDown(anchorView, -100, 0)
    }

    class PageAdapter(context: Context, private val pages: ArrayList<JSONObject>) :
        RecyclerView.Adapter<PageAdapter.PageViewHolder>() {
        /**
         * Set only through setOnItemClickListener; while it is null, taps on rows do nothing.
         */
        var onItemClick: ((Int) -> Unit)? = null
            private set
        private val inflater: LayoutInflater


        init {
            this.inflater = LayoutInflater.from(context)
        }

        fun setOnItemClickListener(listener: (Int) -> Unit) {
            this.onItemClick = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            val view: View = inflater.inflate(R.layout.item_pop_page, parent, false)
            return PageViewHolder(view)
        }

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            val entity = pages.get(position)
            val pageIndex = JsonPutter.optInt(entity, "page", 0)
            val checked = JsonPutter.optBoolean(entity, "checked", false)

            // Page indexes are zero-based, so index 0 shows as 第1页.
            holder.pageIndexView.text = "第" + (pageIndex + 1) + "页"

            if (checked) {
                holder.pageIndexView.setBackgroundColor(Color.parseColor("#1E97FF"))
                holder.pageIndexView.setTextColor(Color.WHITE)
            } else {
                holder.pageIndexView.setBackgroundColor(Color.WHITE)
                holder.pageIndexView.setTextColor(Color.BLACK)
            }


            // The listener is attached again on each bind and captures that bind's position.
            holder.itemView.setOnClickListener { v ->
                if (onItemClick != null) {
                    onItemClick!!.invoke(position)
                }
            }
        }

        override fun getItemCount(): Int {
            return pages.size
        }

        class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val pageIndexView: TextView

            init {
                pageIndexView = itemView.findViewById(R.id.pageindex)
            }
        }
    }
}
