/*
 * Shows a list of pictures as a square grid whose column count grows with the number of pictures.
 * setList, or setProductAlbumDetail after turning album files into PicInfo, stores the pictures,
 * picks the column count, sets it as the GridLayoutManager span count, builds one PicAdapterItem
 * per picture and hands them to the ReorderableList adapter. Each item shows either a cached
 * thumbnail looked up by file id or an image loaded from a local path, sizes its cell as a square
 * from the view width minus the gaps, and opens the image pager at its index when tapped. The item
 * decoration reads mColumn and decorationWidth each time it runs, and it is replaced whenever they
 * change.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.ProductAlbum
import unnamed.BaseImageCache
import unnamed.IdRes6
import unnamed.ImageLoadCallback
import unnamed.ItemViewHolder2
import unnamed.ListItem3
import unnamed.MediaItemInfo
import unnamed.MessageImageCache
import unnamed.MessageManager
import unnamed.ReorderableList
import unnamed.ResourceIds13
import unnamed.StyleableIds

/**
 * 九宫格图片列表显示,可根据列数流式填充
 */
class AutoGridImageListView : RecyclerView {

    /**
     * One picture, given either as a remote file (fileInfo) or as a local path.
     */
    class PicInfo {
        var fileInfo: MediaItemInfo? = null
        var path: String = ""

        /**
         * When both sides have fileInfo, only fileId is compared, so different paths still count
         * as equal. If either side lacks fileInfo, only path is compared.
         */
        override fun equals(other: Any?): Boolean {
            if (other != null && other is PicInfo) {
                if (fileInfo != null && other.fileInfo != null) {
                    return TextUtils.equals(fileInfo?.fileId, other.fileInfo?.fileId)
                }
                return TextUtils.equals(path, other.path)
            }
            return false
        }
    }

    lateinit var mContext: Context
    /**
     * The 3dp gap in pixels, worked out separately for each instance.
     */
    val DECORATION_DEFAULT: Int = WwUtil.dip2px(3f)
    /**
     * The current span count. It stays 3 until a list is set.
     */
    private var mColumn = 3
    /**
     * A value of -1 means the column count has no upper limit.
     */
    private var maxColumn = -1
    private var decorationWidth = DECORATION_DEFAULT
    private var adapterItems = ArrayList<ListItem3<*>>()
    private var pics = ArrayList<PicInfo>()
    private var adapter = ReorderableList()
    /**
     * The business type passed to the image pager.
     */
    private val bizType: Int = 104

    // for RecyclerView in CS
    class DragableViewHolder(itemView: View?, viewType: Int) :
            ItemViewHolder2(itemView, viewType) {
        /**
         * Both methods are empty, so the calls to them in onBindView do nothing.
         */
        fun setDragEnabled(moveEnabled: Boolean) {}
        fun setSwipeEnabled(swipeEnabled: Boolean) {}
    }


    /**
     * Without attributes, maxColumn stays -1 and decorationWidth stays at the default.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
        init(context)
    }


    /**
     * Each PicAdapterItem reads pics[i] when it is built, so this must run after pics has been
     * replaced.
     */
    private fun rebuildItems() {
        adapterItems.clear()
        for (i in 0 until pics.size) {
            adapterItems.add(PicAdapterItem(i))
        }
    }

    private fun updateColumnCount(picList: ArrayList<PicInfo>) {
        // The count is ceil(sqrt(n)). For 1 picture it is 1, for 2 to 4 it is 2, for 5 to 9 it is
        // 3, and for 10 it is 4, which becomes 3 if maxColumn is 3. An empty list gives 0, which
        // falls back to 3.
        val count = Math.ceil(Math.sqrt(picList.size.toDouble())).toInt()
        if (maxColumn > 0 && count > maxColumn) {
            mColumn = maxColumn
        } else if (count > 0) {
            mColumn = count
        } else {
            mColumn = 3
        }

        refreshDecoration()
    }

    private fun init(context: Context) {
        mContext = context
        // The manager starts with the default 3 spans. setList and setMaxColumn update spanCount
        // later.
        layoutManager = GridLayoutManager(mContext, mColumn)
        addDecoration()
        setAdapter(adapter)
        isNestedScrollingEnabled = false
        setHasFixedSize(true)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.AutoGridImageListView)
        // The value is read as a float and then cut down to an int.
        maxColumn = typedArray.getInt(StyleableIds.AutoGridImageListView_maxColumn, -1)
        decorationWidth = typedArray.getFloat(StyleableIds.AutoGridImageListView_decorationWidth, DECORATION_DEFAULT.toFloat()).toInt()
        typedArray.recycle()
    }

    private fun addDecoration() {
        addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    // Let step = int(d*(c+1)/c) - d. Column k then gets left = d - step*k and
                    // right = step*(k+1). For d=6 and c=3, step is 2 and the columns get (6,2),
                    // (4,4) and (2,6). Each column's offsets add up to 8, so every cell is the
                    // same width, and the gaps between cells come to 6.
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

                        var left: Int
                        var right: Int
                        val top: Int = decorationWidth
                        val bottom: Int = decorationWidth
                        val pst = parent.getChildAdapterPosition(view)
                        left = pst % mColumn
                        right = left

                        val row = pst / mColumn
                        // This is the number of rows, rounded up. For 7 items in 3 columns, 7/3
                        // gives 2, and since 7 > 6 it becomes 3.
                        var rowCount = adapter.itemCount.div(mColumn)
                        if (adapter.itemCount > mColumn * rowCount) {
                            rowCount++
                        }

                        // 均分列间距，保证每列宽度一致
                        left = decorationWidth - (((decorationWidth.toFloat() * (mColumn + 1).toFloat() / mColumn)).toInt() - decorationWidth) * left
                        right = (((decorationWidth.toFloat() * (mColumn + 1).toFloat() / mColumn)).toInt() - decorationWidth) * (right + 1)

                        Log.d("AutoGridImageListView", "getItemOffsets mDecorationWidth= ${decorationWidth}")

                        // Every item gets d on top, and only the last row gets d below. The gap
                        // between two rows is therefore just the next row's top offset.
                        outRect.set(left, top, right, if (row == rowCount.minus(1)) bottom else 0)
                    }
                }
        )
    }


    /**
     * The item keeps its index in pics and takes that PicInfo once, when it is built.
     */
    private inner class PicAdapterItem(private val position: Int) :
            ListItem3<Any?>() {
        var pic: PicInfo

        init {
            pic = pics[position]
        }

        override fun onCreateView(group: ViewGroup?, type: Int): ItemViewHolder2 {
            val itemLayoutRes: Int = ResourceIds13.auto_grid_image_item
            return DragableViewHolder(LayoutInflater.from(mContext).inflate(itemLayoutRes, group, false), type)
        }

        override fun getViewType(): Int = 1


        override fun onBindView(holder: ItemViewHolder2?, payload: ListItem3<*>?, previousItem: ListItem3<*>?, nextItem: ListItem3<*>?) {
            val vh = holder as DragableViewHolder
            val imgView = vh.itemView?.findViewById<View>(IdRes6.photo_image) as PhotoImageView?
            imgView?.tag = ""
            imgView?.setImageDrawable(null)
            imgView?.setMaskType(3)
            vh.setSwipeEnabled(true)
            vh.setDragEnabled(true)


            if (pic.fileInfo != null) {
                imgView?.tag = pic.fileInfo?.fileId
                val drawable = MessageImageCache.getInstance().getFtnThumbDrawable(
                        pic.fileInfo?.fileId,
                        "256*256",
                        ThumbLoadCallback(imgView)
                )
                // A cached drawable is shown right away. Otherwise the cell stays empty until
                // ThumbLoadCallback supplies one whose key matches the tag.
                if (drawable != null) {
                    imgView?.setImageDrawable(drawable)
                }
            } else if (!TextUtils.isEmpty(pic.path)) {
                imgView?.setImage(pic.path, PhotoImageView.DEFAULT_RES, true, true, null)
            }


            // Side = (width - d*(c+1)) / c. For example, with width 300, d=6 and c=3, this gives
            // (300-24)/3 = 92 for both width and height.
            if (width > 0) {
                val lp = vh.itemView?.layoutParams as RecyclerView.LayoutParams

                lp.width = (width.minus(decorationWidth * (mColumn + 1))).div(mColumn)
                lp.height = ((width.minus((decorationWidth * (mColumn + 1)))).div(mColumn))


                Log.d("AutoGridImageListView", "width = ${width}")
                vh.itemView?.layoutParams = lp
            } else {
                // Before the first layout the width is 0, so sizing is posted to run later, using
                // the width at that time.
                post(ItemSizeTask(vh))
            }


            imgView?.setOnClickListener(
                    PreviewClickListener()
            )
        }

        /**
         * Uses the same square formula as onBindView, but reads width and mColumn when it runs.
         */
        inner class ItemSizeTask(private val holder: ItemViewHolder2?) : Runnable {
            override fun run() {

                val lp = holder?.itemView?.layoutParams as RecyclerView.LayoutParams
                lp.width = (width - decorationWidth * (mColumn + 1)).div(mColumn)
                lp.height = (width - decorationWidth * (mColumn + 1)).div(mColumn)

                Log.d("AutoGridImageListView", "post width = ${width}")
                Log.d("AutoGridImageListView", "post mColumn = ${mColumn}")
                Log.d("AutoGridImageListView", "post getScreenWidth = ${WwUtil.getScreenWidth()}")
                Log.d("AutoGridImageListView", "post getScreenWidth-40 = ${WwUtil.getScreenWidth() - WwUtil.dip2px(40f)}")
                Log.d("AutoGridImageListView", "post lp.width = ${lp.width}")
                holder?.itemView?.layoutParams = lp
            }
        }


        inner class PreviewClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                // position is this item's index in pics, which is also its index in the pager's
                // list.
                openImagePager(position)
            }
        }

        inner class ThumbLoadCallback(imgView: PhotoImageView?) : ImageLoadCallback {

            private val view: PhotoImageView? = imgView

            override fun onCallBack(what: Any?, type: Int, drawable: BitmapDrawable?) {
                // 只有当前 tag 对应的图片才显示，避免复用错位
                if ((view?.tag as String) == what && drawable != null) {
                    view?.setImageDrawable(drawable)
                }
            }
        }

    }


    private fun openImagePager(position: Int) {

        // Finds the Activity either as the context itself or as the base of a single
        // ContextWrapper. In any other case the pager is not opened.
        val activity = if (context is Activity) {
            context as Activity
        } else if (context is ContextWrapper && ((context as ContextWrapper).baseContext is Activity)) {
            (context as ContextWrapper).baseContext as Activity
        } else {
            null
        }


        activity?.let {
            MessageManager.getService().startCommonImagePagerActivity(
                    activity,
                    bizType,
                    pics.map {
                        // Builds one entry per picture in list order, so position points at the
                        // tapped picture. A remote file gets a file-id URL, and a local picture
                        // passes its path.
                        if (it.fileInfo != null) {
                            BaseImageCache.buildFileIdUrl(it.fileInfo?.fileId, 2)
                        } else {
                            it.path
                        }

                    }.toTypedArray(),
                    null,
                    position,
                    false, Bundle()
            )
        }
    }


    private fun refreshDecoration() {
        Log.d("AutoGridImageListView", "refreshDecoration itemDecorationCount= ${itemDecorationCount}")
        // The decoration is rebuilt only if one exists. The one at index 0 is taken to be the one
        // added by addDecoration.
        if (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
            addDecoration()
        }
    }

    /**
     * Takes effect on the next layout pass, because the new decoration reads this field when it
     * runs.
     */
    fun setDecorationWidth(decorationWidth: Int) {
        this.decorationWidth = decorationWidth
        refreshDecoration()
    }

    fun setList(pics: ArrayList<PicInfo>) {
        // An empty list is ignored and the previous pictures stay shown. Otherwise the caller's
        // list object itself is kept.
        if (pics.isEmpty()) {
            return
        }
        this.pics = pics
        updateColumnCount(pics)
        (layoutManager as GridLayoutManager).spanCount = mColumn
        rebuildItems()
        adapter.bindData(this.adapterItems)
        adapter.notifyDataSetChanged()
    }

    fun setMaxColumn(maxColumn: Int) {
        // Zero or a negative value removes the limit. The column count is worked out again from
        // the current pictures, but the items are not rebuilt.
        if (maxColumn <= 0) {
            this.maxColumn = -1
        } else {
            this.maxColumn = maxColumn
        }
        updateColumnCount(pics)
        (layoutManager as GridLayoutManager).spanCount = mColumn
        adapter.notifyDataSetChanged()
    }

    fun setProductAlbumDetail(detail: ProductAlbum.ProductPictureAlbumDetail) {
        val pics = ArrayList<PicInfo>()
        // Every file becomes a PicInfo with its path. fileInfo is filled in only when c2CFileid is
        // non-empty, so that file is then shown and compared by fileId. An album with no files
        // changes nothing, because setList ignores an empty list.
        detail.item?.files?.forEach {
            val picInfo = PicInfo()
            if (it.c2CFileid.isNotEmpty()) {
                picInfo.fileInfo = MediaItemInfo()
                picInfo.fileInfo?.fileId = it.c2CFileid.toUtf8String()
                picInfo.fileInfo?.aesKey = it.aeskey.toUtf8String()
                picInfo.fileInfo?.md5 = it.md5.toUtf8String()
                picInfo.fileInfo?.fileSize = it.fileSize
            }
            picInfo.path = it.filePath.toUtf8String()
            pics.add(picInfo)
        }
        setList(pics)
    }

    fun setWidth(width: Int) {
        val lp = getLayoutParams()
        // Makes the view square. The call is ignored when width is not positive or when no layout
        // params exist yet.
        if (width > 0 && lp != null) {
            lp.width = width
            lp.height = width
            requestLayout()
        }
    }

}
