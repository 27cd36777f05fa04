/*
 * Builds a share sheet anchored to the bottom of the screen. The constructor sets the layout and
 * window, and onCreate sorts the given items by category into two horizontal rows and one vertical
 * list. All three lists share one IntCallback. Unless a caller set clickListener beforehand, that
 * callback dismisses the dialog and passes the tapped item's actionId to the ShareCallback. The
 * spacing fields and clickListener are read only in onCreate, so they must be set before the
 * dialog is first shown.
 */
package com.tencent.wework.common.views.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaImageView
import com.tencent.wework.common.views.ConfigurableTextView
import kotlin.math.roundToInt
import unnamed.BackgroundDrawables
import unnamed.DialogListItem
import unnamed.DrawableRes
import unnamed.IntCallback
import unnamed.LayoutIds
import unnamed.ResIds
import unnamed.ShareCallback
import unnamed.StringIds
import unnamed.StyleIds

class ShareDialog(context: Context, types: ArrayList<DialogListItem>, callBack: ShareCallback) :
    WwDialog(context, StyleIds.shareDialogTheme) {

    /**
     * Assigned in init from the constructor arguments and read in onCreate to fill the three
     * categories.
     */
    lateinit var types: ArrayList<DialogListItem>
    lateinit var callBack: ShareCallback

    init {
        // Runs before the fields below are assigned because it needs only the context; once the
        // content view is set here, views can be looked up from onCreate onward.
        setupWindow()
        this.types = types
        this.callBack = callBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the row setup below, because the adapters dereference clickListener with
        // !!, which throws if it is still null.
        setupListeners()

        typeOneItems = ArrayList()
        typeTwoItems = ArrayList()
        typeThreeItems = ArrayList()
        // items without an Int category go to the first row
        types.forEach {
            // Any Int outside 1 to 3 also goes to the first row through the else branch, so
            // category 7 ends up in the same place as a non-Int category.
            when (it.category as? Int ?: 1) {
                1 -> {
                    typeOneItems?.add(it)
                    Log.d(logTag, "onCreate: content-${it.title} type 1-${it.category}")
                }
                2 -> {
                    typeTwoItems?.add(it)
                    Log.d(logTag, "onCreate: content-${it.title} type 2-${it.category}")
                }
                3 -> {
                    typeThreeItems?.add(it)
                    Log.d(logTag, "onCreate: content-${it.title} type 3-${it.category}")
                }
                else -> {
                    typeOneItems?.add(it)
                    Log.d(logTag, "onCreate: content-${it.title} type else-${it.category}")
                }
            }
        }


        // Each unset spacing falls back to defaultSpacing: with nothing set, items get 20dp before
        // the first item, 20dp between items and 20dp after the last one.
        setupFirstRow(spaceBetween ?: defaultSpacing,
            spaceBefore ?: defaultSpacing,
            spaceAfter ?: defaultSpacing)
        setupSecondRow(spaceBetween ?: defaultSpacing,
            spaceBefore ?: defaultSpacing,
            spaceAfter ?: defaultSpacing)
        // The vertical list uses only the between value, as left and right insets.
        setupVerticalList(spaceBetween ?: defaultSpacing, 0)
    }

    // variables

    val logTag = "ShareDialog"
    /**
     * The dp fallback for every spacing field left null; the decorations convert it to pixels with
     * WwUtil.dp2px.
     */
    val defaultSpacing = 20 //dp

    /**
     * Holds the first-row items and stays null until onCreate fills it.
     */
    var typeOneItems: ArrayList<DialogListItem>? = null

    var typeTwoItems: ArrayList<DialogListItem>? = null

    var typeThreeItems: ArrayList<DialogListItem>? = null

    /**
     * Optional dp overrides, read once in onCreate, so changing them after the dialog has been
     * created does not affect the lists.
     */
    var spaceBetween: Int? = null
    var spaceBefore: Int? = null
    var spaceAfter: Int? = null
    /**
     * A caller-supplied listener replaces the default one built in setupListeners; it receives
     * each item's actionId, not its list position.
     */
    var clickListener: IntCallback? = null

    fun setupListeners() {
        // The close button only dismisses the dialog and does not notify callBack.
        val buttonCloseView = findViewById<ConfigurableTextView>(ResIds.close_button)
        buttonCloseView?.setOnClickListener {
            dismiss()
        }

        if (clickListener == null) {
            clickListener = object : IntCallback {
                override fun accept(ind: Int) {
                    // Dismisses first and then reports the tap, so the callback runs after the
                    // sheet has started closing.
                    dismiss()
                    callBack.onShareClick(ind)
                }
            }
        }
    }

    fun setupWindow() {
        setContentView(LayoutIds.share_dialog)
        this.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.window?.let {
            // Falls back to fresh params if the window has none, then anchors the dialog to the
            // bottom at full screen width.
            val layoutParams = it.attributes ?: WindowManager.LayoutParams()
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }
    }

    fun setupFirstRow(between: Int, before: Int, after: Int) {
        val recyclerView: RecyclerView? = findViewById(ResIds.first_row_list)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // If typeOneItems is null, the adapter is set to null and the row stays empty.
        recyclerView?.adapter = typeOneItems?.let { ShareItemAdapter(it, clickListener!!) }
        recyclerView?.addItemDecoration(SpacingDecoration(before, between, after))
    }

    fun setupSecondRow(between: Int, before: Int, after: Int) {
        val recyclerView: RecyclerView? = findViewById(ResIds.second_row_list)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView?.adapter = typeTwoItems?.let { ShareItemAdapter(it, clickListener!!) }
        recyclerView?.addItemDecoration(SpacingDecoration(before, between, after))
    }

    fun setupVerticalList(between: Int, before: Int) {
        val size = typeThreeItems?.size ?: 0
        // With no third-category items, the vertical list is hidden and none of the setup below
        // runs.
        if (size <= 0) {
            findViewById<RecyclerView>(ResIds.vertical_list)?.visibility = View.GONE
            return
        }
        // Converted once here and captured by the decoration, so every row gets the same left and
        // right inset.
        var curSpacing =  WwUtil.dp2px(between)

        findViewById<RecyclerView>(ResIds.vertical_list)?.visibility = View.VISIBLE
        findViewById<RecyclerView>(ResIds.vertical_list)?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(ResIds.vertical_list)?.adapter = typeThreeItems?.let { ShareBackgroundAdapter(it, clickListener!!) }
        findViewById<RecyclerView>(ResIds.vertical_list)?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // side insets for every row
                outRect.left = curSpacing
                outRect.right = curSpacing
            }
        })

        // The height is fixed at 50dp per item instead of wrapping its content; for example, 3
        // items give 150dp converted to pixels.
        val layoutParams = findViewById<RecyclerView>(ResIds.vertical_list)?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = size * WwUtil.dp2px(50f)
        findViewById<RecyclerView>(ResIds.vertical_list)?.layoutParams = layoutParams
    }


    /**
     * Does nothing for a null name; otherwise it fills the site caption through the
     * web_site_desc_format string.
     */
    fun setSiteDesc(siteName: String?) {
        siteName?.let {
            val siteDesc: ConfigurableTextView? = findViewById(ResIds.web_site_desc)
            siteDesc?.setText(WwUtil.getString(StringIds.web_site_desc_format, siteName))
        }
    }

    fun addSiteIcon() {
        // The !! throws if the layout has no web_site_desc view.
        val siteDesc: ConfigurableTextView = findViewById<ConfigurableTextView>(ResIds.web_site_desc)!!
        // Deferred with post, so the icon is sized from the caption's lineHeight when the queued
        // runnable runs.
        siteDesc.post {
            val img = WwUtil.getDrawable(DrawableRes.site_icon)
            val ratio = 1.0f * img.intrinsicWidth / img.intrinsicHeight
            // Keeps the icon's aspect ratio at a height of one text line: a 48x32 icon (ratio 1.5)
            // on a 20px line becomes 30x20.
            val sizeBottom = (siteDesc.lineHeight * ratio).roundToInt()
            // setCompoundDrawables uses the drawable's existing bounds, so the bounds must be set
            // first; the icon is placed at the end of the text.
            img.setBounds(0, 0, sizeBottom, siteDesc.lineHeight)
            findViewById<ConfigurableTextView>(ResIds.web_site_desc)?.setCompoundDrawables(
                null, null, img, null
            )
            findViewById<ConfigurableTextView>(ResIds.web_site_desc)?.setCompoundDrawablePadding(WwUtil.dp2px(4f))
        }
    }

    // Inner classes

    class ShareItemAdapter(
        val types: ArrayList<DialogListItem>,
        val callback: IntCallback
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class ShareItemHolder(view: View?) : RecyclerView.ViewHolder(view!!)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(LayoutIds.share_item, parent, false)
            return ShareItemHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val content = types[position].title
            val iconId = types[position].icon
            holder.itemView.findViewById<AlphaImageView>(ResIds.item_icon)?.setImageResource(iconId)
            holder.itemView.findViewById<AlphaImageView>(ResIds.item_icon)?.imageTintList = types[position].iconTint
            holder.itemView.findViewById<ConfigurableTextView>(ResIds.item_text)?.text = content
            holder.itemView.setOnClickListener {
                // Passes the item's actionId rather than its adapter position, so the callback
                // gets the same id wherever the item sits in its row.
                callback.accept(types[position].actionId)
            }
        }

        override fun getItemCount(): Int {
            return types.size
        }

    }

    /**
     * Adapter for the vertical list; it binds items like ShareItemAdapter but inflates
     * share_list_item and adds backgrounds and dividers that depend on position.
     */
    class ShareBackgroundAdapter(
        val types: ArrayList<DialogListItem>,
        val callback: IntCallback
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        class ShareBackgroundHolder(view: View?) : RecyclerView.ViewHolder(view!!)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
                RecyclerView.ViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(LayoutIds.share_list_item, parent, false)
            return ShareBackgroundHolder(itemView)
        }

        override fun getItemCount(): Int {
            return types.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val content = types[position].title
            val iconId = types[position].icon

            holder.itemView.findViewById<AlphaImageView>(ResIds.item_icon)?.setImageResource(iconId)
            holder.itemView.findViewById<AlphaImageView>(ResIds.item_icon)?.imageTintList = types[position].iconTint

            holder.itemView.findViewById<ConfigurableTextView>(ResIds.item_text)?.text = content
            holder.itemView.setOnClickListener {
                callback.accept(types[position].actionId)
            }
            // Reset to visible first because a recycled holder may still have a divider hidden
            // from an earlier position.
            holder.itemView.findViewById<View>(ResIds.line).visibility=View.VISIBLE
            // The backgrounds form one rounded group with 6dp corners. With 3 items, position 0
            // gets top, 1 gets middle and 2 gets bottom, and only the last hides its divider. A
            // lone item gets all corners rounded and no divider.
            if (position == 0&&types.size == 1) {
                holder.itemView.findViewById<View>(ResIds.line).visibility = View.GONE
                holder.itemView.background = BackgroundDrawables.single(WwUtil.dp2pxFloat(6f))
            }else if (position == 0) {
                holder.itemView.background = BackgroundDrawables.top(WwUtil.dp2pxFloat(6f))
            }else if (position == types.size-1) {
                holder.itemView.findViewById<View>(ResIds.line).visibility = View.GONE
                holder.itemView.background = BackgroundDrawables.bottom(WwUtil.dp2pxFloat(6f))
            }else{
                holder.itemView.background = BackgroundDrawables.middle(WwUtil.dp2pxFloat(6f))
            }
        }
    }

    /**
     * Sets the horizontal offsets between items in the two rows; all sizes are passed in dp.
     */
    class SpacingDecoration(
        spaceBetween: Int,
        spaceBefore: Int,
        spaceAfter: Int
    ) : RecyclerView.ItemDecoration() {
        /**
         * Converted to pixels once at construction, since item offsets are applied in pixels.
         */
        val spaceBetweenFirstAndSecond: Int = WwUtil.dp2px(spaceBetween)
        val spaceBeforeFirst: Int = WwUtil.dp2px(spaceBefore)
        val spaceAfterLast: Int = WwUtil.dp2px(spaceAfter)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val lastPosition = (parent.adapter?.itemCount ?: 0) - 1

            // The when takes the first matching branch, so a single item (position 0 and
            // lastPosition 0) gets spaceBeforeFirst on the left but only half the gap on the
            // right, not spaceAfterLast.
            when (position) {
                0 -> {
                    outRect.left = spaceBeforeFirst
                    // Each neighbour adds half, so two adjacent items are separated by the full
                    // gap: with a 40px gap each side gets 20px, and an odd gap loses one pixel to
                    // integer division.
                    outRect.right = spaceBetweenFirstAndSecond / 2
                }
                lastPosition -> {
                    outRect.left = spaceBetweenFirstAndSecond / 2
                    outRect.right = spaceAfterLast
                }
                else -> {
                    outRect.left = spaceBetweenFirstAndSecond / 2
                    outRect.right = spaceBetweenFirstAndSecond / 2
                }
            }
        }
    }

}
