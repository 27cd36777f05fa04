/*
 * Shows a single-row horizontal strip of virtual-background choices, forwards the chosen entry to
 * mActivityUserFaceBeauty, and reports which entries the user has seen. The first window-focus
 * gain finds the GridView, sizes it with updateGridLayout, and attaches a GridViewAdapter that
 * shares dataItemList. From then on, setDataItems refills that same list. Each scroll callback
 * turns the scroll offset into a visible index range. That range feeds the exposure bookkeeping
 * (mEnterItemTimeMap, mShowItems, mReportExposeList), which sends indexes to
 * mActivityUserFaceBeauty in batches of REPORT_EXPOSE_LIST_MAX_SIZE. Choosing the type-8 entry
 * opens the system image picker, and its result comes back through onActivityResult.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.AndroidRuntimeException
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.SAFUtils
import com.tencent.wemeet.sdk.util.ScreenUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.view.CustomHorizontalScrollView
import com.tencent.xcast.XCRootView

import java.io.File
import java.io.FileNotFoundException
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.DrawableRes4
import unnamed.DrawableResIds
import unnamed.LayoutResIds2
import unnamed.LayoutViewIds
import unnamed.SensitiveInfoHook
import unnamed.StringResIds2

/**
 * The layout id defaults to LayoutResIds2.b. Coroutines launched here run in MainScope by default,
 * and onDestroy cancels that scope, so pending thumbnail loads and setBkg calls stop with the
 * activity.
 */
class UserSettingVirtualbackground constructor(private val layoutResId: Int = LayoutResIds2.b):
    BaseActivity(),
    CustomHorizontalScrollView.OnScrollListener,
    CoroutineScope by MainScope() {
    /**
     * Stays null until the first window-focus gain; onWindowFocusChanged uses this null check to
     * run its setup only once.
     */
    private var gridView: GridView? = null
    /**
     * mScreenWidth, mGridViewWidth, mItemCount and mItemWidth are all set by updateGridLayout and
     * read by onScroll; while mItemWidth is 0, onScroll does nothing.
     */
    private var mScreenWidth = 0
    private var mGridViewWidth = 0
    private var mItemCount = 0
    private var mItemWidth = 0
    /**
     * The adapter receives this very list object, so clearing and refilling it in setDataItems
     * changes what the adapter shows without creating a new adapter.
     */
    private val dataItemList = ArrayList<BackgroundItem>()
    private var mAdaptor: GridViewAdapter? = null
    /**
     * This is lateinit, so any access before it is assigned throws; that includes onCreateSafely
     * in landscape, getView and onWindowFocusChanged.
     */
    lateinit var mActivityUserFaceBeauty: VbgPicSettingView
    /**
     * Lets the inner adapter and the permission callback refer to the activity explicitly.
     */
    val activity: UserSettingVirtualbackground = this

    /**
     * Decoded, downsampled and rotated thumbnails, keyed by file path; a hit skips both the decode
     * and the coroutine.
     */
    val mImageCache = HashMap<String, Bitmap>()
    /**
     * Index into dataItemList. It is set on every tap, including the type-8 picker entry, and
     * reset to 0 after the D0 click.
     */
    var mCurrentBackgroundSelectID = 0
    /**
     * True only between a successful picker launch and the next onResume, which then skips
     * reportShownItems.
     */
    private var enterAddPicPage = false

    /**
     * -1 means no offset has been handled yet, so even a callback with x = 0 is processed.
     */
    private var mScrollX = -1
    private var mFirstVisible = 0
    /**
     * -1 means no visible range has been recorded; updateVisibleRange treats that as its first
     * call.
     */
    private var mLastVisible = -1

    /**
     * Exposed indexes waiting to be sent. Duplicates are kept, because an index can be queued
     * again after it re-enters the view.
     */
    private val mReportExposeList = ArrayList<Int>()
    /**
     * Time an index became visible. Its presence marks the index as not yet queued in the current
     * visibility stretch.
     */
    private val mEnterItemTimeMap = HashMap<Int, Long>()
    /**
     * Indexes currently considered visible; reportShownItems queues all of them regardless of how
     * long they were shown.
     */
    private val mShowItems = HashSet<Int>()


    /**
     * Display metrics are adapted before the base onCreate runs; onDestroy undoes this with
     * resetDisplayMetrics.
     */
    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        ScreenUtils.adaptDisplayMetricsIfNeeded(this)
        super.beforeSuperOnCreate(savedInstanceState)
    }
    /**
     * The only column requested by resolveImagePath's query.
     */
    val dataColumnName: String
        get() = MediaStore.Images.Media.DATA

    /**
     * Indexes outside 0..mItemCount-1 are ignored. A repeated enter overwrites the start time,
     * which restarts the one-second clock.
     */
    fun recordItemEnter(index: Int) {
        if(index < 0 || index > mItemCount -1){
            return
        }
        mEnterItemTimeMap[index] = System.currentTimeMillis()
        mShowItems.add(index)
    }

    /**
     * Queues every tracked item that has been visible for more than a second, then sends the
     * batch. Items shown for less time stay tracked, because hideExposeItems is false here.
     */
    fun flushAllExposeItems() {
        // The keys are copied first because recordItemExit removes entries from the map during the
        // loop.
        val indexList = ArrayList<Int>(mEnterItemTimeMap.keys)
        for(index in indexList){
            recordItemExit(index, false)
        }
        reportExposeItems()
    }

    /**
     * With hideExposeItems false, an item is only queued when it qualifies and stays tracked
     * otherwise. With true, it is dropped from both tracking collections either way.
     */
    fun recordItemExit(index: Int, hideExposeItems: Boolean) {
        if(index < 0 || index > mItemCount -1){
            return
        }

        //曝光逻辑:
        //已经曝光1秒以上
        val time = mEnterItemTimeMap[index]
        // The visible time must be strictly more than REPORT_ITEM_SHOW_TIME. For example, an item
        // entered at t=0 qualifies at an exit at 1500 ms but not at 800 ms.
        if(time != null && (System.currentTimeMillis() - time) > REPORT_ITEM_SHOW_TIME){
            addExposeItem(index)
            // Removing the enter time stops a later exit or flush from queuing the same stretch a
            // second time.
            mEnterItemTimeMap.remove(index)
        }

        if(hideExposeItems){
            mEnterItemTimeMap.remove(index)
            mShowItems.remove(index)
        }
    }

    override fun getLayoutId() = layoutResId

    override fun initViewModel() {
        super.initViewModel()
        BarUtil.setStatusBarVisibility(this, false)
    }

    fun getMimeType(uri: Uri): String? {
        return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr = activity.contentResolver
            cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
        }
    }

    /**
     * The adapter builds one view per entry. Every view it creates calls back into
     * selectBackground and loadImage, which use the activity's state and coroutine scope.
     */
    inner class GridViewAdapter(context: Context, var items: List<BackgroundItem>) :
        BaseAdapter() {
        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * The first pass reads only the bounds, and the larger integer ratio then becomes
         * inSampleSize. For example, a 2048x1536 image with a 512x512 request gives ratios 4 and
         * 3, so the sample size is 4 and the result is about 512x384. An unreadable file reports
         * width -1, so the ratio is 0, the sample size falls to 1, and the second decode fails,
         * giving null.
         */
        fun decodeSampledBitmap(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
            return try {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                val imageWidth = options.outWidth
                val imageHeight = options.outHeight
                var scaleWidth = imageWidth / reqWidth
                val scaleHeight = imageHeight / reqHeight
                if (scaleWidth >= scaleHeight && scaleWidth > 1) {
                    options.inSampleSize = scaleWidth
                } else if (scaleWidth < scaleHeight && scaleHeight > 1) {
                    options.inSampleSize = scaleHeight
                } else {
                    scaleWidth = 1
                    options.inSampleSize = scaleWidth
                }
                options.inJustDecodeBounds = false
                BitmapFactory.decodeFile(path, options)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * On a miss, the placeholder DrawableRes4.y0 is shown while decoding runs on the IO
         * dispatcher. The result is then cached and shown on the main thread, or DrawableResIds.w
         * is shown when decoding gave null.
         */
        fun loadImage(view: ImageView, path: String) {
            if (mImageCache.containsKey(path)) {
                view.setImageBitmap(mImageCache[path])
            } else {
                view.setImageResource(DrawableRes4.y0)
                // Launched in the activity's MainScope, so the load is cancelled with the
                // activity.
                launch(Dispatchers.Main) {
                    val bitmap = withContext(Dispatchers.IO) {
                        var bitmap: Bitmap? = null
                        try {
                            bitmap = decodeSampledBitmap(path, LIST_ICON_HEIGHT, LIST_ICON_HEIGHT)
                            if (bitmap != null) {
                                val rotation = readExifRotation(path)
                                if (rotation != 0) {
                                    bitmap = rotateBitmap(rotation, bitmap)
                                }
                            }
                        } catch (ex: FileNotFoundException) {
                            ex.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        bitmap
                    }
                    if (bitmap != null) {
                        mImageCache[path] = bitmap
                        view.setImageBitmap(mImageCache[path])
                    } else {
                        view.setImageResource(DrawableResIds.w)
                    }
                    // Every completed load scrolls the strip back to the selected entry again,
                    // which also re-arms the scroll view's auto-smooth flag.
                    scrollToSelectedItem()
                }
            }
        }

        /**
         * Only the 90, 180 and 270 orientation tags map to a rotation. Any other tag, a missing
         * tag, or a failure to read the file gives 0, and then the bitmap is left as is.
         */
        fun readExifRotation(path: String): Int {
            var rotation = 0
            try {
                val exif = ExifInterface(path)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                rotation = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return rotation
        }

        /**
         * On OutOfMemoryError the unrotated source is returned unchanged. Otherwise the source is
         * recycled whenever a new bitmap was made, so callers must use only the returned bitmap.
         */
        fun rotateBitmap(rotation: Int, source: Bitmap): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            var target: Bitmap
            target = try {
                Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                return source
            }
            if (source != target) {
                source.recycle()
            }
            return target
        }

        /**
         * A new row is inflated on every call instead of reusing convertView, so click listeners
         * are bound again each time, and the image cache keeps repeated calls from decoding again.
         */
        @SuppressLint("ViewHolder", "InflateParams")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val layout = LayoutInflater.from(activity).inflate(LayoutResIds2.e, null)
            val mImage = layout.findViewById<ImageView>(LayoutViewIds.D)
            val mText = layout.findViewById<TextView>(LayoutViewIds.E)
            val mSelect = layout.findViewById<View>(LayoutViewIds.G)
            val mBadge = layout.findViewById<ImageView>(LayoutViewIds.F)
            val mCorner = layout.findViewById<ImageView>(LayoutViewIds.C)
            mText.visibility = View.GONE
            // Positions 0 and 1 are fixed entries that show the drawable DrawableRes4.x0 with
            // their caption. A type-8 entry in the last position shows a fixed drawable. Every
            // other entry loads its thumbnail from its path.
            if (0 == position || 1 == position) {
                mImage.setImageResource(DrawableRes4.x0)
                mText.text = items[position].text
                mText.visibility = View.VISIBLE
            } else if (position == items.size - 1 && 8 == items[position].type) {
                //恢复写死静态图片
                mImage.setImageResource(DrawableResIds.u)
            } else {
                val path = items[position].path
                loadImage(mImage, path)
            }
            // For the selected entry, the view held in mFullScreenVideoBtn is shown only when its
            // type is 4 or 5. Unselected entries leave that view untouched.
            val mFullScreenVideoBtn = mActivityUserFaceBeauty.binding.g
            //select
            if (items[position].isSelected) {
                mSelect.setBackgroundResource(DrawableResIds.A)
                if (items[position].type == 4 || items[position].type == 5) {
                    mFullScreenVideoBtn.visibility = View.VISIBLE
                } else {
                    mFullScreenVideoBtn.visibility = View.INVISIBLE
                }
            } else {
                mSelect.setBackgroundResource(0)
            }
            if (items[position].hasBadge) {
                mBadge.visibility = View.VISIBLE
            } else {
                mBadge.visibility = View.GONE
            }
            if (items[position].hasCorner) {
                mCorner.visibility = View.VISIBLE
            } else {
                mCorner.visibility = View.GONE
            }
            // A tap on the row and a tap on the caption both select the same position.
            layout.setOnClickListener { selectBackground(position, mImage) }
            mText.setOnClickListener { selectBackground(position, mImage) }
            return layout
        }
    }

    /**
     * Keeps the exposure tracking in step with the visible range that onScroll computes, in two
     * stages. The first stage runs only after a programmatic scroll, when auto-smooth is set: it
     * clears the flag, exits everything outside the new range, then rebuilds tracking from the
     * whole visible range. The second stage moves only the index next to each edge. For example,
     * going from 2..6 to 3..7 exits 2 and enters 7. A jump of several items in one callback
     * therefore updates only one index per edge.
     */
    fun updateVisibleRange(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        val scrollView = mActivityUserFaceBeauty.binding.e

        if (scrollView.isAutoSmooth()) {
            scrollView.setAutoSmooth(false)
            // The keys are copied because recordItemExit with true removes entries while the loop
            // runs.
            val keyList = ArrayList<Int>(mEnterItemTimeMap.keys)

            for(index in keyList){
                if (!(firstVisiblePosition <= index && index <= lastVisiblePosition)) {
                    recordItemExit(index, true)
                }
            }

            // Restart tracking from the current visible range
            mEnterItemTimeMap.clear()
            mShowItems.clear()

            // The guard skips an empty range, where the last index is below the first.
            if(firstVisiblePosition <= lastVisiblePosition){
                for(index in firstVisiblePosition .. lastVisiblePosition){
                    recordItemEnter(index)
                }
            }
        }

        // On the first call no range is stored yet, so everything already marked shown is queued,
        // and this range becomes the baseline.
        if(mLastVisible == -1) {
            reportShownItems()
            mFirstVisible = firstVisiblePosition
            mLastVisible = lastVisiblePosition
        }else{
            if(firstVisiblePosition != mFirstVisible) {
                if (firstVisiblePosition < mFirstVisible) {
                    recordItemEnter(firstVisiblePosition)
                } else if (firstVisiblePosition > mFirstVisible) {
                    recordItemExit(firstVisiblePosition - 1, true)
                }
                mFirstVisible = firstVisiblePosition
            }

            if(lastVisiblePosition != mLastVisible) {
                if (lastVisiblePosition < mLastVisible) {
                    recordItemExit(lastVisiblePosition + 1, true)
                } else if (lastVisiblePosition > mLastVisible) {
                    recordItemEnter(lastVisiblePosition)
                }
                mLastVisible = lastVisiblePosition
            }
        }

    }

    /**
     * Type 8 is the add-picture entry. It asks for READ_EXTERNAL_STORAGE and then opens the image
     * picker, and the picked file arrives in onActivityResult under SELECT_PHOTOS. Every other
     * type sends the entry's fields and its index to setBkg.
     */
    fun selectBackground(index: Int, tvImage: ImageView) {
        mCurrentBackgroundSelectID = index
        val mFullScreenVideoBtn = mActivityUserFaceBeauty.binding.g

        if ((dataItemList[index].type == 8)) {
            val applicationName = PackageUtil.getAppName(this)
            val permissionText = getString(StringResIds2.d, applicationName)
            val deniedText = getString(StringResIds2.e)
            val permission = (Manifest.permission.READ_EXTERNAL_STORAGE)

            requestPermission(permission, permissionText, deniedText, object: BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    val intent = Intent(Intent.ACTION_PICK, null)
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        startActivityForResult(intent, SELECT_PHOTOS)
                        // The flag is set only when the picker actually launched, so a failed
                        // launch still leaves the next onResume reporting normally.
                        enterAddPicPage = true
                    } catch (e: ActivityNotFoundException) {
                        logError(e, e.toString())
                    } catch (e1: AndroidRuntimeException) {
                        logError(e1, e1.toString())
                    }
                }
            })
        } else {
            // Indexes above LIST_REVERT_COUNT (5 and up) show mFullScreenVideoBtn; indexes 0 to 4
            // hide it.
            if (mCurrentBackgroundSelectID > LIST_REVERT_COUNT) {
                mFullScreenVideoBtn.visibility = View.VISIBLE
            } else {
                mFullScreenVideoBtn.visibility = View.INVISIBLE
            }
            launch(Dispatchers.Main){
                mActivityUserFaceBeauty.setBkg(Variant.ofMap(
                    "is_video" to dataItemList[index].isVideo,
                    "is_selected" to dataItemList[index].isSelected,
                    "type" to dataItemList[index].type,
                    "text" to dataItemList[index].text,
                    "path" to dataItemList[index].path,
                    "index" to index))
            }
        }
    }

    /**
     * Only a successful SELECT_PHOTOS result is handled. The picked URI is resolved to a file
     * path, logged with its MIME type and file size, and then sent to r as a selected, non-video,
     * type-4 entry. Its index is dataItemList.size, one past the current last entry. Any exception
     * is caught and logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var uri: Uri?
        var imagePath: String? = ""
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isScopedStorageMode:" + SAFUtils.isScopedStorageMode() +
                " isScopedStorageMode:" + SAFUtils.isExternalStorageLegacy(), null, "unknown_file", "unknown_method", 0)
        if (requestCode == SELECT_PHOTOS && resultCode == RESULT_OK) {
            try {
                uri = data?.data
                imagePath = if (uri != null)resolveImagePath(uri) else ""
                LoggerHolder.log(6, LogTag.DEFAULT.name, "virtual background choose img successfully!! exception = $imagePath",
                    null, "unknown_file", "unknown_method", 0)
                if(imagePath != null) {
                    uri = Uri.fromFile(File(imagePath))
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "getMimeType = " + getMimeType(uri) + " size= " + File(imagePath).length(),
                        null, "unknown_file", "unknown_method", 0)
                    mActivityUserFaceBeauty.r(Variant.ofMap(
                        "is_video" to false,
                        "is_selected" to true,
                        "type" to 4,
                        "text" to "",
                        "path" to imagePath,
                        "index" to dataItemList.size))
                }
            } catch (ex: java.lang.Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "virtual background choose img failed!! exception = $ex",
                    null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    /**
     * Reads the DATA column from the first row of the query. When there is no cursor or no rows,
     * it falls back to the URI's own path, or null when that path is null or blank. The cursor is
     * closed on both branches.
     */
    fun resolveImagePath(data: Uri): String? {
        var imagePath: String? = null
        val projection = arrayOf<String>(dataColumnName)
        val cursor = SensitiveInfoHook.queryContent(contentResolver, data, projection, null, null, null)
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(projection[0])
            imagePath = cursor.getString(columnIndex)
            cursor.close()
        } else {
            cursor?.close()
            val path = data.path
            imagePath = if (path != null && !path.isBlank()) data.path else null
        }
        return imagePath
    }

    /**
     * D0 first flushes the pending exposures, then sends the current entry's fields with its index
     * to w, and then resets the selection to entry 0. The listeners for these ids are registered
     * in onWindowFocusChanged.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == LayoutViewIds.E0) {
            finish()
        } else if (id == LayoutViewIds.D0) {
            flushAllExposeItems()
            mActivityUserFaceBeauty.w(Variant.ofMap(
                "is_video" to dataItemList[mCurrentBackgroundSelectID].isVideo,
                "is_selected" to dataItemList[mCurrentBackgroundSelectID].isSelected,
                "type" to dataItemList[mCurrentBackgroundSelectID].type,
                "text" to dataItemList[mCurrentBackgroundSelectID].text,
                "path" to dataItemList[mCurrentBackgroundSelectID].path,
                "index" to mCurrentBackgroundSelectID))
            mCurrentBackgroundSelectID = 0
        } else if (id == LayoutViewIds.d) {
            onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the margins for the new orientation so that the layout follows rotations.
        applyConfigurationMargins(newConfig)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setStatusBarColor(android.R.color.transparent)
        // 状态栏图标和文字设置为黑色
        BarUtil.setStatusBarLightStatus(this, true)
        // At creation only landscape is adjusted; the portrait values in applyConfigurationMargins
        // are applied only on a later configuration change.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeMargins()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, which stops any pending thumbnail loads and setBkg calls; the
        // metrics reset pairs with beforeSuperOnCreate.
        cancel()
        ScreenUtils.resetDisplayMetrics(this)
    }

    override fun onPause() {
        super.onPause()
        // Sends whatever has qualified so far, so exposures are not held back while the activity
        // is in the background.
        flushAllExposeItems()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the image picker does not count as new exposure, so the re-report is
        // skipped exactly once.
        if(enterAddPicPage){
            enterAddPicPage = false
            return
        }

        reportShownItems()
    }

    /**
     * Converts a horizontal offset into the range of mostly visible items, with each half-visible
     * edge item rounded. For example, with a 222 px item width, a 1080 px screen and ten items
     * (2220 px), x=300 gives first 300/222=1 because the remainder 78 is less than 111. Then
     * 1380/222=6 with remainder 48, which is not more than 111, so last is 5, giving 1..5.
     */
    override fun onScroll(x: Int) {
        if(x == mScrollX){
            return
        }

        // The offset is stored before the width check, so an offset received while mItemWidth is
        // still 0 is not processed again.
        mScrollX = x
        if(mItemWidth == 0){
            return
        }

        //向前滚动时第一个可见的item。假设滚动条停在某个item的正中心时这个item是完全可见的。应用四舍五入算法。
        var firstVisiblePosition = x/mItemWidth
        if((x%mItemWidth) >= (mItemWidth / 2)){
            firstVisiblePosition ++
        }

        //向前滚动时最后一个完全可见的item。四舍五入
        var lastVisiblePosition : Int
        // Once the screen reaches the end of the strip, the last item is simply the final index.
        lastVisiblePosition = if((x + mScreenWidth) < mGridViewWidth) {
            val realLastVisible = (x + mScreenWidth) / mItemWidth
            if (((x + mScreenWidth) % mItemWidth) > (mItemWidth / 2)) {
                realLastVisible
            } else {
                realLastVisible - 1
            }
        }else{
            mItemCount - 1
        }

        // A first index at or beyond the final item is reset to 0, and a negative last index is
        // raised to 0, before the range is used.
        if(firstVisiblePosition >= mItemCount - 1){
            firstVisiblePosition = 0
        }

        if(lastVisiblePosition < 0){
            lastVisiblePosition = 0
        }
        updateVisibleRange(firstVisiblePosition, lastVisiblePosition)
    }

    override fun isStatusBarTransparent() = true

    override fun isStatusBarWhiteText() = true

    override fun isStatusBarWhiteColor(): Boolean {
        return false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val binding = mActivityUserFaceBeauty.binding
        // One-time setup on the first focus gain. The grid must be found before updateGridLayout
        // and setupAdapter can apply anything to it.
        if (hasFocus && hasFocus && gridView == null) {
            gridView = findViewById(LayoutViewIds.v)
            updateGridLayout()
            setupAdapter()
            scrollToSelectedItem();
            binding.g.setOnClickListener(this)
            binding.h.setOnClickListener(this)
            binding.b.setOnClickListener(this)
            binding.c.setVideoViewScale(XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP)
        }
    }

    /**
     * Queues every index in mShowItems without checking its duration, then clears the enter times.
     * A later exit therefore does not queue these items again until they re-enter.
     */
    fun reportShownItems(){
        for(index in mShowItems){
            addExposeItem(index)
        }
        mEnterItemTimeMap.clear()
    }

    /**
     * Nothing is sent when the queue is empty. Otherwise the indexes are copied into a Variant
     * list, passed to s, and the queue is cleared.
     */
    fun reportExposeItems(){
        if(mReportExposeList.isEmpty()){
            return
        }

        val exposeList = Variant.newList()
        for(index in mReportExposeList){
            exposeList.add(index)
        }

        mActivityUserFaceBeauty.s(exposeList)
        mReportExposeList.clear()
    }

   /**
    * Sets auto-smooth first so that the next updateVisibleRange rebuilds the tracking. For
    * example, at density 2 an item is 148 px, so selected index 6 scrolls to 888. With
    * needCalculateTargetPosition set, it scrolls to 148*4=592 instead, two items earlier.
    */
   fun scrollToSelectedItem(needCalculateTargetPosition: Boolean = false) {
        // item 宽度 74dp 换算为 px
        val dpi = activity.getResources().displayMetrics.density
        val itemWidthInPx = (74 * dpi).toInt()

        val scrollView = mActivityUserFaceBeauty.binding.e

       scrollView.setAutoSmooth(true)
        if(needCalculateTargetPosition) {
            scrollView.smoothScrollTo(itemWidthInPx * (mCurrentBackgroundSelectID - 2), 0)
        }else{
            scrollView.smoothScrollTo(itemWidthInPx * (mCurrentBackgroundSelectID), 0)
        }
    }

    fun addExposeItem(index: Int){
        mReportExposeList.add(index)
        // The batch is sent as soon as it holds REPORT_EXPOSE_LIST_MAX_SIZE (5) indexes.
        if(mReportExposeList.size >= REPORT_EXPOSE_LIST_MAX_SIZE){
            reportExposeItems()
        }
    }

    fun setupAdapter() {
        mAdaptor = GridViewAdapter(activity, dataItemList)
        if (gridView != null) {
            gridView!!.adapter = mAdaptor
        }
        // The activity receives scroll offsets through onScroll from here on.
        mActivityUserFaceBeauty.binding.e.setOnScrollChangeListener(this)
    }

    fun setDataItems(dataList: ArrayList<BackgroundItem>) {
        dataItemList.clear()
        dataItemList.addAll(dataList)
        // Sizes and counts are recalculated before notifying, so onScroll and the grid use the new
        // item count.
        updateGridLayout()
        mAdaptor?.notifyDataSetChanged()
    }

    /**
     * Lays all items out as one row, one column per item. Each slot is 74 dp, of which
     * LIST_ITEM_DP (70 dp) is the column and the rest is spacing. For example, at density 2 a slot
     * is 148 px, the column 140 px and the gap 8 px, so 12 items make a 1776 px wide grid.
     */
    fun updateGridLayout() {
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        mScreenWidth = dm.widthPixels
        val dpi = dm.density
        mItemWidth = (74 * dpi).toInt()
        mGridViewWidth = mItemWidth * dataItemList.size
        mItemCount = dataItemList.size
        val itemWidth = (LIST_ITEM_DP * dpi).toInt()
        val gap = mItemWidth - itemWidth
        val params = LinearLayout.LayoutParams(mGridViewWidth, LinearLayout.LayoutParams.MATCH_PARENT)
        if (gridView != null) {
            gridView!!.layoutParams = params
        }
        if (gridView != null) {
            gridView!!.columnWidth = itemWidth
        }
        if (gridView != null) {
            gridView!!.horizontalSpacing = gap
        }
        if (gridView != null) {
            gridView!!.stretchMode = GridView.NO_STRETCH
        }
        if (gridView != null) {
            gridView!!.numColumns = dataItemList.size
        }
        // When nothing is selected, or when the whole strip fits on screen, tracking is reset.
        // Auto-smooth is turned on and mScrollX is cleared so that onScroll(0) runs even if the
        // last offset was also 0.
        if(mCurrentBackgroundSelectID == 0 || mGridViewWidth <= mScreenWidth){
            mActivityUserFaceBeauty.binding.e.setAutoSmooth(true)
            mScrollX = -1
            onScroll(0)
        }
    }

    /**
     * Portrait uses a 78 dp height, a 45 dp top margin with no left margin, and 16 dp side
     * margins; landscape goes to applyLandscapeMargins.
     */
    fun applyConfigurationMargins(configuration: Configuration) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeMargins()
        } else {
            val binding = mActivityUserFaceBeauty.binding

            binding.f.layoutParams.height = DisplayUtil.dip2px(78f)
            var bParams = binding.b.layoutParams as ViewGroup.MarginLayoutParams
            bParams.topMargin = DisplayUtil.dip2px(45f)
            bParams.leftMargin = 0
            binding.b.setLayoutParams(bParams)
            val margin = DisplayUtil.dip2px(16f)
            var jParams = binding.j.layoutParams as ViewGroup.MarginLayoutParams
            jParams.rightMargin = margin
            var hParams = binding.h.layoutParams as ViewGroup.MarginLayoutParams
            hParams.rightMargin = margin
            var gParams = binding.g.layoutParams as ViewGroup.MarginLayoutParams
            gParams.leftMargin = margin
        }
    }

    /**
     * Landscape uses a 65 dp height, a 10 dp top margin and 45 dp side margins on the same four
     * views.
     */
    fun applyLandscapeMargins() {
        val binding = mActivityUserFaceBeauty.binding

        binding.f.layoutParams.height = DisplayUtil.dip2px(65f)
        val largeMargin = DisplayUtil.dip2px(45f)
        var bParams = binding.b.layoutParams as ViewGroup.MarginLayoutParams
        bParams.topMargin = DisplayUtil.dip2px(10f)
        bParams.leftMargin = largeMargin
        binding.b.setLayoutParams(bParams)

        var jParams = binding.j.layoutParams as ViewGroup.MarginLayoutParams
        jParams.rightMargin = largeMargin
        var hParams = binding.h.layoutParams as ViewGroup.MarginLayoutParams
        hParams.rightMargin = largeMargin
        var gParams = binding.g.layoutParams as ViewGroup.MarginLayoutParams
        gParams.leftMargin = largeMargin
    }

    /**
     * Plain holder for one entry. Its fields are copied into the Variant maps sent on selection.
     * Type 8 marks the picker entry, and types 4 and 5 show mFullScreenVideoBtn when selected.
     */
    class BackgroundItem {
        var isVideo = false
        var isSelected = false
        var hasBadge = false
        var hasCorner = false
        var type = 0
        var text = ""
        var path = ""
    }

    /**
     * SELECT_PHOTOS is the request code checked in onActivityResult. LIST_ICON_HEIGHT (512) is the
     * decode target in both dimensions. Exposure needs more than REPORT_ITEM_SHOW_TIME
     * milliseconds of visibility, and reports go out in batches of REPORT_EXPOSE_LIST_MAX_SIZE.
     */
    companion object {
        const val TAG = "UserSettingVirtualbackground"
        private const val SELECT_PHOTOS = 1024
        private const val LIST_ITEM_DP = 70
        private const val LIST_ITEM_GAP_DP = 4
        private const val LIST_ITEM_GRID_DP = 5
        private const val LIST_ICON_HEIGHT = 512
        private const val LIST_REVERT_COUNT = 4
        private const val REPORT_EXPOSE_LIST_MAX_SIZE = 5
        private const val REPORT_ITEM_SHOW_TIME = 1000 // 曝光时间  1000毫秒
    }
}
