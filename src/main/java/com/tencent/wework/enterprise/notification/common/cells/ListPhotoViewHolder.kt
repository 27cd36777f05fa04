/*
 * Shows one attachment row with a thumbnail, name and size, and opens a preview when the row is
 * tapped. Binding calls loadImage, which asks MessageImageCache for a drawable right away and
 * registers imageCallback for a later delivery. boundPath records the last requested path, so a
 * delivery for an earlier binding of a reused row is dropped. Delivered drawables go into a
 * weak-reference map shared by all holders, which loadImage checks as a fallback. Tapping a link
 * collects every attachment with a URL from the activity's AttachInfoHolder and opens a remote or
 * local image pager, chosen by whether the bound path starts with http.
 */
package com.tencent.wework.enterprise.notification.common.cells

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.model.ImageEncryptPack
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.MaskedImageView
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import unnamed.BaseNotificationComponent
import unnamed.AttachInfoHolder
import unnamed.FileDownloadManager
import unnamed.ImageLoadCallback
import unnamed.MessageImageCache
import unnamed.MessageManager
import unnamed.ShowImageData
import unnamed.StringUtil
import unnamed.ViewCacheHolder
import unnamed.ViewIds10

class ListPhotoViewHolder : ViewCacheHolder {
    /**
     * Set in a finally block, so it is updated even when loading throws. The callback compares
     * incoming results against it.
     */
    var boundPath: String? = null

    /**
     * Looked up once. A MaskedImageView also gets mask type 3, and every photo is center-cropped.
     */
    val photoView: ImageView by lazy(fun(): ImageView {
        val imagePhoto: ImageView = this.itemView.findViewById(ViewIds10.attachPhoto) as ImageView
        if (imagePhoto is MaskedImageView) {
            (((imagePhoto as MaskedImageView) as? ImageView) as? MaskedImageView)?.setMaskType(3)
        }
        imagePhoto.scaleType = ImageView.ScaleType.CENTER_CROP
        return imagePhoto
    })

    val nameView: TextView by lazy(fun(): TextView {
        return this.itemView.findViewById(ViewIds10.attachName) as TextView
    })

    val sizeView: TextView by lazy(fun(): TextView {
        return this.itemView.findViewById(ViewIds10.attachSize) as TextView
    })

    val imageCallback: ImageLoadCallback = object : ImageLoadCallback {
        override fun onCallBack(strParams: Any?, nIndex: Int, selDrawable: BitmapDrawable?) {
            // Drops results with no path or drawable, and results for a path other than the one
            // bound now.
            if (strParams == null || selDrawable == null || strParams != boundPath) {
                return
            }
            // Only a weak reference is kept, so the drawable can be collected once nothing else
            // holds it.
            photoCache.put(boundPath!!, WeakReference(selDrawable))
            photoView.setImageDrawable(selDrawable)
            // Fills the size line from the cached image file only when bind left it blank.
            updateSizeText(boundPath, selDrawable)
        }
    }

    constructor(itemView: View) : super(itemView) {
    }

    fun loadImage(path: String?, defaultResId: Int) {
        try {
            if (!StringUtil.isEmpty(path)) {
                var drawable: BitmapDrawable?
                val lowPath = path!!.lowercase(java.util.Locale.getDefault())
                // The lowercase copy is used only for the scheme test, so "HTTP" and "https" paths
                // both take the remote loader; the original path is passed on.
                if (lowPath.startsWith("http")) {
                    drawable = MessageImageCache.getInstance().loadDrawableWithBytes(path, 3, null, this.imageCallback)
                } else {
                    drawable = MessageImageCache.getInstance().getFtnThumbDrawable(path, "64*64", this.imageCallback)
                }
                // A drawable the loader returns right away is shown at once; otherwise the image
                // may still arrive through imageCallback.
                if (drawable != null) {
                    photoView.setImageDrawable(drawable)
                    return
                }
                // Falls back to a drawable that an earlier callback delivered for this path, if it
                // is still reachable and its bitmap is not recycled.
                val ref = photoCache.get(path)
                if (ref != null && ref.get() != null) {
                    drawable = ref.get()!!
                    val bmp = drawable.getBitmap()
                    if (!(bmp == null || bmp.isRecycled)) {
                        photoView.setImageDrawable(drawable)
                    }
                    return
                }
            }
            // Reached for an empty path, or when neither the loader nor the cache gave a drawable.
            this.photoView.setImageResource(defaultResId)
        } finally {
            this.boundPath = path
        }
    }

    fun bind(data: AttachInfo) {
        // Non-link attachments have a null URL, so loadImage shows their preview icon resource as
        // the default image.
        loadImage(data.getUrl(), data.previewImageResource)
        nameView.setText(data.getDisplayText())
        val size: Long = data.fileSize
        // A size of zero or less leaves the text empty, which lets updateSizeText fill it in
        // later.
        if (size > 0) {
            sizeView.setText(FileUtil.formatSize(size))
        } else {
            sizeView.setText("")
        }
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val activity: Activity = v.getContext() as Activity
                // Links open the image pager; other attachments open the file preview for this
                // message alone.
                if (data.isLink()) {
                    previewAttachment(activity, data)
                } else {
                    FileDownloadManager.getInstance().openPreview_FileDownloadPreviewActivity(activity, data.message, 0, false, false, true, 0)
                }
            }
        })
    }

    fun previewAttachment(activity: Activity, data: AttachInfo) {
        val infos: List<AttachInfo> = BaseNotificationComponent.withActivity(activity).holder(AttachInfoHolder::class.java).getAttachInfos()
        val previewInfos: MutableList<AttachInfo> = ArrayList<AttachInfo>()
        for (info: AttachInfo in infos) {
            if (!StringUtil.isEmpty(info.getUrl())) {
                previewInfos.add(info)
            }
        }
        // Found through AttachInfo.equals. It falls back to the first page when the tapped item is
        // not in the filtered list.
        var index: Int = previewInfos.indexOf(data)
        if (index < 0) {
            index = 0
        }

        try {
            // Nothing opens while no path is bound, and any Throwable raised while opening is
            // ignored.
            if (!StringUtil.isEmpty(this.boundPath)) {
                val lowPath: String = this.boundPath!!.lowercase(java.util.Locale.getDefault())
                if (lowPath.startsWith("http")) {
                    openRemoteImagePreviews(activity, data, index, previewInfos)
                } else {
                    openLocalImagePreviews(activity, data, index, previewInfos)
                }
            }
        }catch(e:Throwable){}
    }

    fun openLocalImagePreviews(activity: Activity, data: AttachInfo, index: Int, previewInfos: List<AttachInfo>) {
        val showImgList = ArrayList<ShowImageData>()

        // Every entry in previewInfos has a URL and is therefore a link, so showImgList is empty
        // only when previewInfos is.
        previewInfos.forEach {
            if (it.isLink()) {
                val showImageData = MessageManager.getInstance().initMessageItemShowImageData(it.message, 13, 4)
                showImgList.add(showImageData)
            }
        }

        if (showImgList.isEmpty()) {
            // With no image entries, only the tapped message is opened in the file preview
            // activity.
            FileDownloadManager.getInstance().startActivityForResult_FileDownloadPreviewActivity(activity, 0, 13, data.message, false, false, false, "", 0, true)
        } else {
            // The image list is registered before the intent for the tapped message is requested;
            // the extras then set the starting page to index.
            MessageManager.getInstance().updateImageDataList(showImgList)
            val intent: Intent? = MessageManager.getInstance().obtainIntentByImageMsgId(data.message, 13)
            if (intent != null) {
                intent.putExtra("popupAnimation", false)
                intent.putExtra("animate_type", 1)
                intent.putExtra("launch_action_type", 4)
                intent.putExtra("extra_nav_to_edit", false)
                intent.putExtra("file_contenttype", data.message.getContentType())
                intent.putExtra("has_top_bar", false)
                intent.putExtra("image_url_array_init_index", index)
                WwUtil.startActivity(activity, intent)
            }
        }
    }

    fun openRemoteImagePreviews(activity: Activity, data: AttachInfo, index: Int, previewInfos: List<AttachInfo>) {
        // Paths and encryption packs come from the same list in the same order, so entry i of each
        // belongs to the same attachment and index points into both.
        val paths: Array<String?> = previewInfos.map(fun(it: AttachInfo): String? {
            return it.getUrl()
        }).toTypedArray()
        val ecPacks: Array<ImageEncryptPack> = previewInfos.map(fun(it : AttachInfo): ImageEncryptPack {
            val pack : ImageEncryptPack = ImageEncryptPack()
            pack.mKey = it.message.getFileId()
            pack.mFileEncryptSize = it.message.getFileEncryptSize()
            pack.mAeskey = it.message.getmAesKey()
            pack.mEncryptKey = it.message.getFileEncryptKey()
            pack.mRandomKey = it.message.getFileRandomKey()
            pack.mSessionId = it.message.getFileSessionId()
            // Called after every key field is copied from the message.
            pack.autoComplete()

            return pack
        }).toTypedArray()
        if (paths.isEmpty()) {
            return
        } else {
            MessageManager.getInstance().startCommonImagePagerActivity(activity, 0, paths, ecPacks, index, false, true, true)
        }
    }

    fun updateSizeText(path:String?,selDrawable:BitmapDrawable?){
        try {
            if(!StringUtil.isBlankOrNull(this.sizeView.getText())){
                return
            }

            // Uses the first cached image path that exists on disk, tried in the order of the
            // listed types, and shows that file's size. Failures leave the text unchanged.
            val paths = MessageImageCache.getInstance().getImagePathsByTypes(path, false, intArrayOf(3, 2, 0, 4, 1))
            var validPath: String? = null
            paths.forEach{
                if (validPath == null && FileUtil.fileExists(it)) {
                    validPath = it
                }
            }

            sizeView.text = FileUtil.formatSize(FileUtil.getFileSize(validPath))
        }catch(e: Exception){}
    }


    companion object {
        /**
         * Shared by every holder, keyed by the bound path. Entries are written by imageCallback
         * and read by loadImage.
         */
        val photoCache: MutableMap<String, WeakReference<BitmapDrawable>> = HashMap<String, WeakReference<BitmapDrawable>>()
    }
}
