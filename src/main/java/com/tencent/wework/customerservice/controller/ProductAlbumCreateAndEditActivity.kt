/*
 * Runs a screen that creates or edits a product picture album: a grid of up to nine pictures, a
 * description and a price, saved through ProductAlbumService. Pictures come from the camera, the
 * media picker or either disk picker, and each one goes through uploadPicItem. On success its
 * ProductAlbum.FileInfo is appended to uploadedFiles and its PicItem to mPics, and the two lists
 * are then kept in step by index for deletion, preview results and drag reordering. updateList
 * keeps a trailing placeholder "add" cell in mPics and rebuilds the adapter rows, and
 * refreshSaveButton enables the save button only when there is an uploaded file, a description and
 * a positive price. Edit mode is chosen in parseIntentData when the incoming album item has a file
 * array; saving then calls modifyAlbum and returns the result, otherwise it calls addAlbum.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wecomponent.MK
import com.tencent.wework.clouddisk.api.CloudDiskFragmentActivity_Params
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.imgcache.ImageCache
import com.tencent.wework.common.model.ImageEncryptPack
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.foundation.logic.ProductAlbumService
import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.MediaSendData
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params
import com.tencent.wework.statistics.SS
import unnamed.AnimIds
import unnamed.AppConfig
import unnamed.BaseDialogUtil
import unnamed.BaseImageCache
import unnamed.BaseStringUtil
import unnamed.CloudDiskProvider
import unnamed.ColorRes9
import unnamed.CustomCameraLauncher
import unnamed.DialogListItem
import unnamed.DragItemTouchHelper
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.FileDownloadHelper
import unnamed.FileDownloadManager
import unnamed.IdRes6
import unnamed.ImageUtils
import unnamed.ItemViewHolder2
import unnamed.KeyCodec
import unnamed.LayoutIds
import unnamed.ListItem3
import unnamed.Logger3
import unnamed.MediaItemInfo
import unnamed.MediaPathUtil
import unnamed.MessageManager
import unnamed.MsgItemsCallback
import unnamed.ParcelHelper
import unnamed.MsgItemsCallback as QyDiskMsgItemsCallback
import unnamed.QyDiskProvider
import unnamed.ReorderableList
import unnamed.StringRes8
import unnamed.StringUtil3
import unnamed.StringUtils3
import unnamed.ToastUtil2
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Locale

class ProductAlbumCreateAndEditActivity : SuperActivity() {
    val TAG = "ProductAlbumCreateAndEditActivity"
    /**
     * Set by every edit path (text changes, uploads from pickers, deletions, drags); the cancel
     * button reads it to decide whether to ask before leaving.
     */
    var hasChanged = false

    fun getTag() = TAG

    fun setDataChanged(changed: Boolean) {
        hasChanged = changed
    }
    /**
     * True only when parseIntentData finds a file array on the incoming album item; it selects the
     * top bar labels, the save call (modify or add) and whether preview gets decryption packs.
     */
    private var isModify: Boolean = false
    /**
     * Starts as a default Param so productAlbumType and useType are readable even when the intent
     * carries no extra; parseIntentData replaces it.
     */
    private var mParam = Param()
    var cols = 3 // 列数
    /**
     * Cap on mPics entries used by addMediaSendData, the placeholder logic and the picker count;
     * the disk pickers use the literal 9 instead.
     */
    private val max = 9
    /**
     * Adapter fed from mAdapterList; row i is built for mPics index i, so mPics, mAdapterList and,
     * for real pictures, uploadedFiles share indices.
     */
    private val mAdapter = ReorderableList()
    private val mAdapterList = arrayListOf<ListItem3<*>>()
    private val mPics = arrayListOf<PicItem>()
    private var mDesc = ""
    /**
     * Album being edited, taken from the incoming Param; onSaveClicked replaces its item before
     * calling modifyAlbum.
     */
    private var mData: ProductAlbum.ProductPictureAlbumDetail? = null
    private var mPrice = 0

    /**
     * One grid cell: either a real picture, known by a local path, by remote fileInfo, or both, or
     * the trailing placeholder that opens the add dialog.
     */
    class PicItem {
        var path: String = ""
        var fileKey: String = ""
        var fileInfo: MediaItemInfo? = null
        var isPlaceholder: Boolean = false
        var isVideo: Boolean = false
        var size: Point = Point(0, 0)
        var name: String = ""

        /**
         * Placeholders equal each other; if both items carry fileInfo they compare by fileId only;
         * otherwise they compare by path, so mPics.remove(v) drops the first entry matching under
         * these rules.
         */
        override fun equals(other: Any?): Boolean {
            if (other == null || other !is PicItem) {
                return false
            }
            if (isPlaceholder && other.isPlaceholder) {
                return true
            }
            // When only one side has fileInfo this block does nothing and the path comparison
            // decides.
            fileInfo?.let { info ->
                other.fileInfo?.let { otherInfo ->
                    return TextUtils.equals(info.fileId, otherInfo.fileId)
                }
            }
            return TextUtils.equals(path, other.path)
        }
    }

    private var mIsSelectAll = true

    var uploadedFiles: ArrayList<ProductAlbum.FileInfo> = arrayListOf()

    /**
     * The drag callback reads these two flags: dragEnabled gives the holder nonzero movement flags
     * and dropTarget lets another cell be dropped onto it.
     */
    class DragViewHolder(v: View?, type: Int) : ItemViewHolder2(v, type) {
        var dropTarget = false
        var dragEnabled = false
    }

    /**
     * Counts real pictures only, so the placeholder never counts toward limits, drag enabling or
     * the disk picker quotas.
     */
    val picCount: Int
        get() = mPics.count { !it.isPlaceholder }

    /**
     * Always true, so refreshPicsWithPlaceholder never takes its early return.
     */
    val isAddEnabled: Boolean
        get() = true

    /**
     * Used to strip the placeholder before new pictures are added, so uploads append after the
     * real pictures and updateList puts the placeholder back at the end.
     */
    private val onAddPicsFilter1: (PicItem) -> Boolean = { it.isPlaceholder }
    private val onAddPicsFilter2: (PicItem) -> Boolean = { it.isPlaceholder }

    /**
     * Only file messages are handled; everything else in the list is skipped.
     */
    fun addMsgItem(item: IMsgItem?) {
        item?.let {
            if (it.isFileMessage()) {
                val name = it.name
                addMsgItemWithPath(it, "")
            }
        }
    }

    /**
     * Turns a file message into a PicItem with remote fileInfo, resolves the already downloaded
     * local copy, and uploads it again as a new product picture.
     */
    fun addMsgItemWithPath(item: IMsgItem?, path: String) {
        item?.let { it ->
            if (it.isFileMessage()) {
                it.fileContent
                val name = it.name
                val item = PicItem().apply {
                    // Case-insensitive check for an ".mp4" name; a null name gives false.
                    isVideo = name?.lowercase(Locale.getDefault())?.endsWith(".mp4") ?: false
                    val aeksKey = it.getmAesKey().toString()
                    fileInfo = MediaItemInfo().apply {
                        fileId = it.fileId
                        aesKey = aeksKey
                        md5 = StringUtil3.bytesToString(it.md5)
                        fileSize = it.fileSize.toInt()
                    }
                }

                // The download location is derived from the message's extra bytes and its name;
                // the file must already be on disk for the item to be used.
                val filePath = FileDownloadManager.get().getDownloadFilePath(
                    StringUtil3.bytesToString(it.fileContent.extra), it.name
                )
                // A message whose file was never downloaded is dropped silently, with no progress
                // dialog and no toast.
                if (!FileUtil.fileExists(filePath)) {
                    return
                }
                item.path = filePath
                item.name = name
                item.size = ImageUtils.getImageSizeFromFile(filePath)
                // This assigns the activity's isVideo, not the item's, because the apply block has
                // already closed; it resets the limit used by the picker and the placeholder
                // logic.
                isVideo = false
                // The placeholder is removed now; the upload callback's updateList call restores
                // it once no uploads are left running.
                mPics.removeAll(onAddPicsFilter1)
                showProgress("")
                uploadPicItem(item)
            }
        }
    }

    /**
     * Uploads each picture entry from a picker result; an empty list changes nothing, not even the
     * placeholder.
     */
    private fun addMediaSendData(list: List<MediaSendData>) {
        if (list.size <= 0) {
            return
        }
        mPics.removeAll(onAddPicsFilter2)
        var progressShown = false
        for (data in list) {
            // Stops taking entries once mPics holds max items; entries beyond that are ignored
            // without notice.
            if (mPics.size >= max) {
                break
            }
            val type = data.type
            // Only entries of type 3 are uploaded; all other types fall through and are skipped.
            if (type == 3) {
                // 添加图片
                val item = PicItem().apply {
                    path = data.contentPath
                    size = ImageUtils.getImageSizeFromFile(data.contentPath)
                }
                isVideo = false
                // The progress dialog is shown once for the whole batch; uploadPicItem's callback
                // dismisses it when its in-flight counter returns to zero.
                if (!progressShown) {
                    showProgress("")
                    progressShown = true
                }
                uploadPicItem(item)
            }
        }
    }

    private fun addMsgItemList(list: List<IMsgItem>?) {
        list?.let {
            for (item in it) {
                addMsgItem(item)
            }
        }
    }


    /**
     * Handles picker results delivered through onActivityResult under MSG_CODE_SEL_CUT; a missing
     * intent or an empty list adds nothing and leaves hasChanged as it was.
     */
    fun onSelectedMediaResult(data: Intent?) {
        if (data == null) {
            return
        }
        val list = data.getSerializableExtra(
            "album_extra_key_extra_data"
        ) as List<MediaSendData>
        list?.let {
            if (it.isNotEmpty()) {
                addMediaSendData(it)
            }
        }
    }

    private val onPreviewPhotoFilter1: (PicItem) -> Boolean = { it.isPlaceholder }

    /**
     * Applies deletions made in the image pager: the returned URL array lists the surviving images
     * in order, and the code only acts when it is shorter than picCount.
     */
    fun onPreviewResult(data: Intent?) {
        val imageUrls = data?.getStringArrayExtra("extra_key_image_urls")
        imageUrls?.run {
            if (size < picCount) { // 如果选择删除了，就执行删除逻辑。
                //直接从开始到选择的位置进行删除
                HashSet<String>().addAll(imageUrls)
                val oldCount = picCount
                mPics.removeAll(onPreviewPhotoFilter1)
                var i = 0
                // Walks the URLs and pictures in parallel and removes each picture that does not
                // match, together with the uploadedFiles entry at the same index, then rechecks
                // that index. Example: pictures A,B,C and URLs [A,C]: i=0 matches; at i=1 B does
                // not match C, so B goes, i returns to 1 and C now matches.
                while (i < imageUrls.size) {
                    val v = imageUrls[i]
                    if (i > imageUrls.size) {
                        break
                    }
                    // A picture matches by its local path, or by the fileId URL that
                    // BaseImageCache builds for remote-only pictures.
                    val hasMathc = v == mPics[i].path || v == BaseImageCache.buildFileIdUrl(
                        mPics[i].fileInfo?.fileId,
                        2
                    )
                    if (!hasMathc) {
                        hasChanged = true;
                        mPics.removeAt(i)
                        uploadedFiles.removeAt(i)
                        i--
                    }
                    i++
                }
                // 可能有空白的，需要删除掉
                if (mPics.size > imageUrls.size) {
                    hasChanged = true;
                    while (mPics.size > imageUrls.size) {
                        mPics.removeAt(imageUrls.size)
                        uploadedFiles.removeAt(imageUrls.size)
                    }
                }
                val nowCount = mPics.size
                if (nowCount != oldCount) {
                    hasChanged = true
                }
                // updateList puts the placeholder back, since it was removed before the walk.
                updateList()
                refreshSaveButton()
                return
            }
        }
    }

    var isVideo = false


    /**
     * Builds the album item from the current uploadedFiles order, the description bytes and the
     * optional price, then sends it with a progress dialog that every response dismisses.
     */
    private fun onSaveClicked() {
        Logger3.log(TAG, "save onclick")
        val item = ProductAlbum.ProductPictureAlbumItem()

        Logger3.log(TAG, "modifyAlbum uploadedFiles" + uploadedFiles.toString())
        Logger3.log(TAG, "modifyAlbum uploadedFiles" + uploadedFiles.size)
        item.files = uploadedFiles.toTypedArray()
        item.decription = StringUtil3.stringToBytes(findViewById<ConfigurableEditText>(IdRes6.input).text.toString())
        // The price is sent only when non-blank; the save button is only enabled when this text
        // parses to a positive number.
        if (findViewById<ConfigurableEditText>(IdRes6.price).text != null && !findViewById<ConfigurableEditText>(
                IdRes6.price
            ).text!!.isBlank()
        ) {
            item.price =
                findViewById<ConfigurableEditText>(IdRes6.price).text.toString().toDouble()
            item.priceStr = StringUtil3.stringToBytes(findViewById<ConfigurableEditText>(IdRes6.price).text.toString())
        }
        showProgress("")
        // In edit mode the new item replaces the item inside mData, so the album's other fields go
        // back unchanged with modifyAlbum.
        if (isModify) {
            Logger3.log(TAG, "modifyAlbum " + item.toString())
            mData?.item = item
            ProductAlbumService.getService().modifyAlbum(mData) { errorCode, errorMsg, rsp ->
                Logger3.logDetail(TAG, "modifyAlbum rsp ", rsp)
                dismissProgress()
                // On success the response gets behavioral data built from its type and picId, is
                // wrapped in a ProductAlbumDetailActivity.Param under the shared extra key, and is
                // returned as RESULT_OK before the screen closes; on failure only a toast shows
                // and the form stays open.
                if (errorCode == 0) {
                    val engine = EnterpriseCustomerManageEngine.getInstance()
                    val meta = ProductAlbum.AlbumMetaInfo().apply {
                        albumtype = rsp.type
                        picId = rsp.picId
                    }
                    rsp.behavioralData = engine.buildBehavioralData(meta)
                    onModifySucceeded()
                    WwUtil.hideSoftInput(this)
                    val param = ProductAlbumDetailActivity.Param().apply {
                        data = rsp
                    }
                    val data = Intent().apply {
                        putExtra(getExtraKey(), param)
                    }
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else {
                    ToastUtil2.showText(errorMsg, Toast.LENGTH_SHORT)
                }
            }
        } else {
            Logger3.log(TAG, "addAlbum " + item.toString())
            // Create mode posts with the album type from the incoming Param; success shows a done
            // toast and finishes without setting a result.
            ProductAlbumService.getService().addAlbum(item, mParam.productAlbumType, { errCode, errMsg, rsp ->
                Logger3.logDetail(TAG, "addAlbum errCode ", errCode, "errMsg", errMsg, "rsp", rsp)
                dismissProgress()
                if (errCode != 0) {
                    ToastUtil2.showText(errMsg, Toast.LENGTH_SHORT)
                } else {
                    onAddSucceeded()
                    WwUtil.hideSoftInput(this)
                    ToastUtil2.showDone(WwUtil.getString(StringRes8.product_album_added))
                    finish()
                }
            })

        }
    }

    /**
     * Same handling as onSelectedMediaResult for camera results, except a non-empty result also
     * marks the form as changed.
     */
    fun onTakePhotoResult(data: Intent?) {
        if (data == null) {
            return
        }
        val list = data.getSerializableExtra(
            "album_extra_key_extra_data"
        ) as List<MediaSendData>
        list?.let {
            if (it.isNotEmpty()) {
                hasChanged = true
                addMediaSendData(it)
            }
        }
    }

    private val picClickFilter1: (PicItem) -> Boolean = { it.isPlaceholder }

    /**
     * A single entry point for grid rows: isDel removes a picture, otherwise a tap on the
     * placeholder opens the add dialog and a tap on a real picture opens the preview.
     */
    private fun onPicClick(v: PicItem, isDel: Boolean) {
        if (isDel) {
            // The placeholder is removed first so mPics.remove matches only real pictures;
            // updateList adds it back afterwards.
            mPics.removeAll(picClickFilter1)
            //需要删除本地的和大图里的
            mPics.remove(v)
            hasChanged = true
            val lastIndex = uploadedFiles.size - 1
            // Removes the first uploadedFiles entry whose stored path equals the picture's path or
            // whose c2CFileid equals its fileId; pictures loaded from the intent have no path and
            // so match by fileId. An empty uploadedFiles skips the loop because lastIndex is -1.
            var i = 0
            if (lastIndex >= 0) {
                while (true) {
                    if (TextUtils.equals(StringUtil3.bytesToString(uploadedFiles.get(i).filePath), v.path)) {
                        uploadedFiles.removeAt(i)
                        break
                    } else if (v.fileInfo != null && v.fileInfo?.fileId != null && TextUtils.equals(
                            StringUtil3.bytesToString(
                                uploadedFiles.get(i).c2CFileid
                            ), v.fileInfo?.fileId
                        )
                    ) {
                        uploadedFiles.removeAt(i)
                        break
                    }
                    if (i != lastIndex) {
                        i++
                    } else {
                        break
                    }
                }
            }
            refreshSaveButton()
            updateList()
            return
        }
        //判断是否是空白的一个。
        val isFirst = picCount == 0
        if (v.isPlaceholder) {
            // Item ids 1 to 4 select camera, album, cloud disk and QY disk; the two disk entries
            // only appear when their providers report the app enabled, and QY disk also needs
            // AppConfig.qyDiskEnabled.
            val list = arrayListOf<DialogListItem>().also {
                it.add(
                    DialogListItem(
                        WwUtil.getString(StringRes8.take_photo),
                        if (isFirst) WwUtil.getString(StringRes8.take_photo) else "",
                        1
                    )
                )
                it.add(DialogListItem(WwUtil.getString(StringRes8.choose_from_album), 2))
                if (CloudDiskProvider.get().isCloudDiskAppEnabled()) {
                    it.add(DialogListItem(WwUtil.getString(StringRes8.choose_from_cloud_disk), 3))
                }
                if (AppConfig.qyDiskEnabled && QyDiskProvider.get().isCloudDiskAppEnabled()) {
                    it.add(DialogListItem(WwUtil.getString(StringRes8.choose_from_qy_disk), 4))
                }
            }
            BaseDialogUtil.showSubtitleListDialog(this, "", "", 1, 2, list, object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(item: DialogListItem) {
                    when (item.itemId) {
                        1 -> {
                            SS.reportCount(
                                79505804,
                                "product_add_from_photo", 1
                            )
                            takePhoto()
                        }
                        2 -> {
                            SS.reportCount(
                                79505804,
                                "product_add_from_picture", 1
                            )
                            openPictureSelector()
                        }
                        3 -> {
                            SS.reportCount(
                                79505804,
                                "product_add_from_cloud", 1
                            )
                            openCloudDisk()
                        }
                        4 -> {
                            SS.reportCount(
                                79505804,
                                "product_add_from_cloud", 1
                            )
                            openQyDisk()
                        }
                        else -> {
                            // Any other id just closes the dialog.
                            BaseDialogUtil.dismissListDialog()
                        }
                    }
                }

            }, null)
        } else {
            // A real picture opens the pager at its position among the real pictures.
            showPicPreview(v);
        }
    }

    /**
     * The disk picker accepts png/jpg/jpeg and disables mp4; its quota is 9 minus the real
     * pictures, for example 4 pictures leave 5 picks.
     */
    private fun openCloudDisk() {
        val params = CloudDiskFragmentActivity_Params().apply {
            // 支持的文件后缀名
            filterSupportFileType = "png/jpg/jpeg"
            // 禁用的文件后缀名
            disableFileTypes = arrayOf("mp4")
            // 一次最多选择文件的数量
            maxSelectedCountLimit = 9 - picCount
            // 是否检查文件大小
            checkFileSize = true
            // 超出多少G的文件不能选，单位byte
            maxFileSize = 1073741824
            // 超过最大限制的提示文案
            maxFileSizeWarnText = WwUtil.getString(StringRes8.file_size_exceeded)
        }

        // Picks come back through this callback rather than onActivityResult, which has no branch
        // for MSG_CODE_SEL_CD; each picked message is uploaded only if its file is already
        // downloaded.
        var cb = MsgItemsCallback().apply {
            // 云盘选择文件完成后的回调
            done { result ->
                val items = result as MutableList<IMsgItem>
                if (WwUtil.sizeOf(items) > 0) {
                    hasChanged = true
                    addMsgItemList(items)
                }
            }
        }
        var intent = CloudDiskProvider.get()
            .obtainIntentForResult_CloudDiskFragmentActivity(
                10,
                cb, params
            );
        startActivityForResult(intent, MSG_CODE_SEL_CD)
    }

    /**
     * Opens the media picker with a quota of max minus the real pictures, or 1 when isVideo is
     * set; results are delivered to the MediaSendCallback built with this activity, as
     * onActivityResult has no branch for MSG_CODE_SEL_ALBUM.
     */
    private fun openPictureSelector() {
        val alParam = MediaPathUtil.PickParams().apply {
            probeCount = if (isVideo) 1 else max - picCount
            selectType = 0
            addIncentBtn = false
            isMultiItem = false
            isCheckSize = false
            maxFileSize = 1048576000L
            sendFullFile = false
            isHevcAvailable = true
            action = 2
            // 发送 回调
            mediaSendCallback = MediaSendCallback(this@ProductAlbumCreateAndEditActivity)
        }
        val it = MediaPathUtil.buildIntent(this, alParam)
        startActivityForResult(it, MSG_CODE_SEL_ALBUM)
    }


    /**
     * Same flow as openCloudDisk against the QY disk provider, sharing the same request code and
     * the same add path.
     */
    private fun openQyDisk() {
        val params = QyDiskFragmentActivity_Params().apply {
            // 支持的文件后缀名
            filterSupportFileType = "png/jpg/jpeg"
            // 禁用的文件后缀名
            disableFileTypes = arrayOf("mp4")
            // 一次最多选择文件的数量
            maxSelectedCountLimit = 9 - picCount
            // 是否检查文件大小
            checkFileSize = true
            // 超出多少G的文件不能选，单位byte
            maxFileSize = 1073741824
            // 超过最大限制的提示文案
            maxFileSizeWarnText = WwUtil.getString(StringRes8.file_size_exceeded)
        }

        var cb = QyDiskMsgItemsCallback().apply {
            // 云盘选择文件完成后的回调
            done { result ->
                val items = result as MutableList<IMsgItem>
                if (WwUtil.sizeOf(items) > 0) {
                    hasChanged = true
                    addMsgItemList(items)
                }
            }
        }
        var intent = QyDiskProvider.get()
            .obtainIntentForResult_QyDiskFragmentActivity(
                10,
                cb, params
            );
        startActivityForResult(intent, MSG_CODE_SEL_CD)
    }

    /**
     * Finds the tapped picture's position among the real pictures, matching by fileId when the
     * target has fileInfo, else by local path; a later match overwrites an earlier one and no
     * match leaves 0. Example: mPics [A,B,placeholder] with B tapped gives index 1.
     */
    fun showPicPreview(target: PicItem) {
        var index = 0
        var targetIndex = 0
        for (v in mPics) {
            if (v.isPlaceholder) {
                continue
            }
            var select = false

            if (target.fileInfo != null &&
                TextUtils.equals(v.fileInfo?.fileId, target.fileInfo?.fileId)
            ) {
                select = true
            }

            if (!select && !TextUtils.isEmpty(target.path)) {
                if (TextUtils.equals(target.path, v.path)) {
                    //local file path
                    select = true
                }
            }

            if (select) {
                targetIndex = index
            }

            index++
        }
        // Each real picture is shown by its local path when it has one, otherwise by a fileId URI;
        // in edit mode a parallel array of ImageEncryptPack is passed too.
        if (isModify) {
            MessageManager.get()
                .startCommonImagePagerActivity(
                    this, REQUEST_CODE_PREVIEW_IMAGES,
                    mPics.filter { !it.isPlaceholder }.map {
                        if (it.path.isNotEmpty()) {
                            it.path
                        } else {
                            MessageManager.get().toFileidURI(
                                BaseImageCache.buildFileIdUrl(it.fileInfo?.fileId, 2)
                            )
                        }
                    }.toTypedArray(),
                    mPics.filter { !it.isPlaceholder }.map {
                        // Local files get an empty pack; remote files get their decoded AES key
                        // and the fileId URL as key so the pager can decrypt them.
                        if (it.path.isNotEmpty()) {
                            ImageEncryptPack()
                        } else {
                            ImageEncryptPack().apply {
                                mAeskey = it.fileInfo?.aesKey?.let { key -> KeyCodec.decode(key) }
                                mKey = BaseImageCache.buildFileIdUrl(it.fileInfo?.fileId, 2)
                            }
                        }
                    }.toTypedArray(),
                    targetIndex, true, Bundle()
                )
        } else {
            MessageManager.get()
                .startCommonImagePagerActivity(
                    this, REQUEST_CODE_PREVIEW_IMAGES,
                    mPics.filter { !it.isPlaceholder }.map {
                        if (it.path.isNotEmpty()) {
                            it.path
                        } else {
                            MessageManager.get()
                                .toFileidURI(BaseImageCache.buildFileIdUrl(it.fileInfo?.fileId, 2))
                        }
                    }.toTypedArray(),
                    null,
                    targetIndex, true, Bundle()
                )
        }
    }

    /**
     * Number of uploads still running; the list refresh, progress dismissal and save button update
     * run only when it drops back to zero, so a batch refreshes once.
     */
    var uploadingNum: Int = 0

    /**
     * Uploads the item's local file and, only on success, records it: FileInfo goes to
     * uploadedFiles and the item to mPics in completion order, so a batch can end up ordered
     * differently from how it was selected.
     */
    fun uploadPicItem(item: PicItem) {
        var path = item.path

        uploadingNum++;
        FileDownloadHelper.getInstance().upload(
            FileDownloadHelper.toUploadType(14),
            path,
            object : FileDownloadHelper.UploadCallback {
                override fun onUploadCompleted(errorCode: Int, fileid: String, aeskey: ByteArray, md5: String) {
                    uploadingNum--;
                    // A failed upload is never added, so the picture just disappears from the
                    // grid; a toast is shown for each failure.
                    if (errorCode != 0) {
                        if (uploadingNum == 0) {
                            runOnUiThread {
                                updateList()
                                dismissProgress()
                                refreshSaveButton()
                            }
                        }
                        ToastUtil2.showWithIcon(
                            WwUtil.getString(StringRes8.upload_failed),
                            DrawableRes7.toast_error_icon
                        )

                    } else {

                        // Width and height are read from the local file, not from the upload
                        // result.
                        val pt = ImageUtils.getImageSizeFromFile(path)
                        val temp = ProductAlbum.FileInfo().apply {
                            this.width = pt.x
                            this.height = pt.y
                            this.aeskey = aeskey
                            this.c2CFileid = StringUtil3.stringToBytes(fileid)
                            this.md5 = StringUtil3.stringToBytes(md5)
                            // If reading the path or size throws, the FileInfo is still recorded
                            // and fileSize keeps its default.
                            try {
                                this.filePath = StringUtil3.stringToBytes(path)
                                Logger3.log(TAG, "fileSize ", FileUtil.getFileSize(path))
                                this.fileSize = FileUtil.getFileSize(path).toInt()
                            } catch (e: Throwable) {
                            }
                        }
                        Logger3.log(TAG, "onUploadCompleted ", temp.toString())
                        uploadedFiles.add(temp)
                        mPics.add(item)
                        // Only the last upload of a batch to finish triggers the view updates;
                        // they are posted with runOnUiThread.
                        if (uploadingNum == 0) {
                            runOnUiThread {
                                updateList()
                                dismissProgress()
                                refreshSaveButton()
                            }
                        }
                    }
                }

                override fun onProgressChanged(finished: Int, total: Int) {}

            },
        )
    }

    /**
     * 打开拍照
     */
    private fun takePhoto() {
        // The camera result returns through onActivityResult under MSG_CODE_TAKE_PIC to
        // onTakePhotoResult.
        CustomCameraLauncher.startCustomCamera(
            this,
            MSG_CODE_TAKE_PIC,
            false,
            false
        )
    }

    /**
     * Enables save only with at least one uploaded file, a non-blank description and a price that
     * parses above zero. Examples: price "0" or "." stays disabled (the unparsable case counts as
     * 0.0); "12.5" with a description enables it.
     */
    private fun refreshSaveButton() {
        var enable = false
        if (uploadedFiles.isNotEmpty()) {
            if (findViewById<ConfigurableEditText>(IdRes6.input).text?.isNotBlank() == true && findViewById<ConfigurableEditText>(
                    IdRes6.price
                ).text?.isNotEmpty() == true
                && (findViewById<ConfigurableEditText>(IdRes6.price).text?.toString()?.toDoubleOrNull()
                    ?: 0.0) > 0.0
            ) {
                enable = true
            }
        }
        // Button 32 is the publish or save-changes button set up in initTopBar.
        findViewById<TopBarView>(IdRes6.topBar).setButtonEnabled(
            32, enable
        )
        findViewById<TopBarView>(IdRes6.topBar).setButtonEnableStyle(
            32,
            enable
        )
    }

    /**
     * setContentView must come before parseIntentData, which writes into the edit fields, and
     * parseIntentData must come before initTopBar, which reads isModify. The text watchers are
     * only added in initViews, so prefilled text does not set hasChanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_product_album_create_and_edit)
        parseIntentData()
        // A first-use launch gets a custom enter transition.
        if (mParam.useType == Param.USE_TYPE_FIRST) {
            overridePendingTransition(AnimIds.enter_anim, AnimIds.exit_anim)
        }
        initTopBar()
        initViews()

    }

    /**
     * Button 1 cancels, button 2 shows the create title only in create mode, and button 32 starts
     * disabled until refreshSaveButton enables it.
     */
    fun initTopBar() {
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes9.status_bar))
        findViewById<TopBarView>(IdRes6.topBar).setWhiteStyle(false)
        findViewById<TopBarView>(IdRes6.topBar)
            .setButton(1, -1, StringRes8.cancel)
        if (!isModify) {
            findViewById<TopBarView>(IdRes6.topBar)
                .setButton(2, -1, StringRes8.create_product_title)
        }
        findViewById<TopBarView>(IdRes6.topBar)
            .setButtonColor(1, resources.getColor(ColorRes9.top_bar_button_text))
        findViewById<TopBarView>(IdRes6.topBar)
            .setButtonColor(2, resources.getColor(ColorRes9.top_bar_button_text))
        findViewById<TopBarView>(IdRes6.topBar).setButton(
            32,
            -1,
            if (isModify) StringRes8.save_changes else StringRes8.publish
        )
        findViewById<TopBarView>(IdRes6.topBar)
            .setButtonEnabled(32, false)
        findViewById<TopBarView>(IdRes6.topBar)
            .setButtonEnableStyle(32, false)
        findViewById<TopBarView>(IdRes6.topBar).setOnButtonClickedListener(
            object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(
                    view: View?,
                    buttonType: Int
                ) {
                    when (buttonType) {
                        1 -> {
                            // With no edits the screen closes at once; otherwise a confirm dialog
                            // appears and only its positive button closes it.
                            if (!hasChanged) {
                                WwUtil.hideSoftInput(this@ProductAlbumCreateAndEditActivity)
                                onBackClick()
                            } else {
                                BaseDialogUtil.showConfirmDialog(
                                    this@ProductAlbumCreateAndEditActivity,
                                    "",
                                    getString(StringRes8.exit_without_saving_message),
                                    getString(StringRes8.exit_confirm),
                                    getString(StringRes8.exit_cancel),
                                    { dialog, which ->
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            WwUtil.hideSoftInput(this@ProductAlbumCreateAndEditActivity)
                                            onBackClick()
                                        }
                                    }
                                )
                            }
                        }
                        32 -> {
                            onSaveClicked()
                        }
                    }
                }
            }
        )
    }

    /**
     * 初始化View
     */
    fun initViews() {
        // The grid is configured before updateList binds rows and adds the first placeholder.
        initRecyclerView()
        updateList()
        refreshSaveButton()
        findViewById<ConfigurableEditText>(IdRes6.input).apply {
            setHint(BaseStringUtil.getText(StringRes8.description_hint))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Caps the description at 300 characters by truncating and moving the cursor
                    // to the end; the setText call re-enters this watcher, and the second pass is
                    // under the limit.
                    if (s != null && s.length > 300) {
                        findViewById<ConfigurableEditText>(IdRes6.input).setText(
                            s.subSequence(0, 300)
                        )
                        findViewById<ConfigurableEditText>(IdRes6.input).setSelection(
                            findViewById<ConfigurableEditText>(IdRes6.input).text!!.length
                        )
                    }
                    refreshSaveButton()
                    hasChanged = true
                }
            })
        }
        findViewById<ConfigurableEditText>(IdRes6.price).apply {
            addTextChangedListener(object : TextWatcher {
                // Text before each change, kept so an over-limit price can be put back.
                private var previousPrice = ""

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    previousPrice = s?.toString() ?: ""
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A price starting with '.' skips the upper-limit check; unparsable text is
                    // ignored here.
                    if (s != null && !s.toString().isBlank()) {
                        if (!(s.toString().get(0) == '.')) {
                            try {
                                // Prices above 50000 revert to the previous text with a toast and
                                // return early; the reverting setText re-enters the watcher, which
                                // refreshes the save button.
                                if (s.toString().toDouble() > 50000) {
                                    findViewById<ConfigurableEditText>(IdRes6.price).setText(previousPrice)
                                    findViewById<ConfigurableEditText>(IdRes6.price).setSelection(
                                        findViewById<ConfigurableEditText>(IdRes6.price).text!!.length
                                    )
                                    ToastUtil2.showRes(StringRes8.price_limit_exceeded, Toast.LENGTH_SHORT)
                                    return
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                    if (s != null && !s.toString().isBlank()) {
                        if (s.contains('.')) {
                            try {
                                // Keeps at most two decimal places. Example: "12.345" has ".345"
                                // from the dot, length 4 is more than 3, so the text becomes
                                // "12.34".
                                if (s.subSequence(s.indexOf('.'), s.length).length > 3) {
                                    val temp = s.subSequence(0, s.indexOf('.') + 3)
                                    findViewById<ConfigurableEditText>(IdRes6.price).setText(temp)
                                    findViewById<ConfigurableEditText>(IdRes6.price).setSelection(temp.length)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }


                    // Strips leading zeros but keeps one before a dot. Traces: "007" ends with
                    // lastZeroIndex 2 and becomes "7"; "00.5" stops at 1 and becomes "0.5"; "0.5"
                    // stays 0 and is unchanged; "000" stays 2 and becomes "0".
                    if (s != null) {
                        val json = s.toString()
                        var lastZeroIndex = -1
                        var i = 0
                        while (i < json.length && json[i] == '0') {
                            lastZeroIndex = i
                            i++
                        }
                        // 如果最后一个0之后还有点号，或者0作为结尾，则保留最后一个0
                        if (lastZeroIndex >= 0 && json.length > lastZeroIndex + 1) {
                            if (!(json[lastZeroIndex + 1] == '.')) {
                                lastZeroIndex++
                            }
                        }
                        if (lastZeroIndex > 0) {
                            findViewById<ConfigurableEditText>(IdRes6.price).setText(
                                s.subSequence(
                                    lastZeroIndex,
                                    findViewById<ConfigurableEditText>(IdRes6.price).text!!.length
                                )
                            )
                            findViewById<ConfigurableEditText>(IdRes6.price)
                                .setSelection(findViewById<ConfigurableEditText>(IdRes6.price).text!!.length) // 设置光标到文本末尾
                        }
                    }

                    refreshSaveButton()
                    hasChanged = true
                }
            })
        }


    }

    /**
     * Appends a single placeholder when none exists and mPics is below the limit (1 when isVideo,
     * else max); with 9 pictures no add cell appears, and with 8 the placeholder becomes the ninth
     * cell.
     */
    fun refreshPicsWithPlaceholder() {
        if (!isAddEnabled) {
            // 未开启加减模式直接返回
            return
        }
        val temp = mPics.filter { it.isPlaceholder }
        val limit = try {
            if (isVideo) 1 else max
        } catch (e: Throwable) {
            max
        }
        if (temp.isEmpty() && mPics.size < limit) {
            // 说明数量并没有达到上限，添加个empty占位填充空白
            mPics.add(PicItem().apply { isPlaceholder = true })
        }
    }

    /**
     * 10 * 1024 * 1024 = 10485760 bytes, the byte target handed to compressToByteLimit.
     */
    private val IMAGE_MAX_SIZE = 10 * 1024 * 1024

    /**
     * First decodes bounds only, then decodes with a sample size of the longer side divided by
     * 5000, at least 1. Examples: 12000 px gives 2 and 4000 px gives 0, raised to 1. The result is
     * compressed toward the byte limit and saved as JPEG at quality 100 under buildUploadPath; any
     * exception yields "".
     */
    private fun compressImage(path: String): String {
        try {
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, opts)
            val width = opts.outWidth
            val height = opts.outHeight
            val maxSide = if (width > height) width else height
            var ss = maxSide / 5000
            opts.inJustDecodeBounds = false
            opts.inSampleSize = if (ss < 1) 1 else ss
            opts.inMutable = true
            val photoBitmap = BitmapFactory.decodeFile(path, opts)
            val compressedBitmap = ImageUtils.compressToByteLimit(
                Bitmap.CompressFormat.JPEG,
                photoBitmap, IMAGE_MAX_SIZE
            )
            // The full decode is recycled once the compressed bitmap exists; only the compressed
            // one is written.
            photoBitmap.recycle()

            val tmp = buildUploadPath(path)
            ImageUtils.saveBitmapToFile(
                tmp,
                Bitmap.CompressFormat.JPEG,
                100, compressedBitmap
            )
            return tmp
        } catch (e: Exception) {

        }
        return ""
    }

    /**
     * Target is the cache root, then the login user id and a slash, then the hex ImageCache key of
     * the source path and its original extension, so the same source path always maps to the same
     * file for that user.
     */
    fun buildUploadPath(path: String): String {
        val extension = FileUtil.getExtension(path)
        val dir = FileUtil.CacheDirs.root
        val account = MK.service(IAccount::class.java)
        return dir + account.loginUserId.toString() + "/" +
            StringUtils3.toHex(ImageCache.buildKey(path)).toString() + "." + extension
    }

    /**
     * Results other than RESULT_OK are ignored; only the picker-cut, camera and preview request
     * codes are routed here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == MSG_CODE_SEL_CUT) {
            onSelectedMediaResult(data)
        } else if (requestCode == MSG_CODE_TAKE_PIC) {
            onTakePhotoResult(data)
        } else if (requestCode == REQUEST_CODE_PREVIEW_IMAGES) {
            onPreviewResult(data)
        }
    }

    /**
     * Grid of cols columns with 2dp spacing; a cell gets right spacing only in the last column and
     * bottom spacing only in the last row.
     */
    fun initRecyclerView() {
        findViewById<RecyclerView>(IdRes6.listView).apply {
            setLayoutManager(GridLayoutManager(this@ProductAlbumCreateAndEditActivity, cols))
            setNestedScrollingEnabled(false)
            setHasFixedSize(true)
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                val itemSpace = WwUtil.dip2px(2.0f)
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Sets left, top, right and bottom. The last row index is count/cols, minus 1
                    // when count divides evenly. Example with cols 3: 7 items give row 2 (position
                    // 6); 6 items give row 1 (positions 3 to 5).
                    outRect[itemSpace, itemSpace, if ((parent.getChildAdapterPosition(view) % cols == cols - 1)) itemSpace else 0] =
                        if ((parent.getChildAdapterPosition(view) / cols == mAdapter.getItemCount() / cols - if (mAdapter.getItemCount() > cols * (mAdapter.getItemCount() / cols)) 0 else 1)) itemSpace else 0
                }
            })
        }
        DragItemTouchHelper(object : DragItemTouchHelper.Callback() {
            var draggingView: View? = null
            override fun isLongPressDragEnabled(): Boolean {
                // Long-press dragging only starts when there are at least two real pictures.
                return picCount > 1
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun canDropOver(
                recyclerView: RecyclerView,
                current: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Drops are allowed only onto DragViewHolder cells flagged dropTarget; other
                // holder types refuse.
                val vh = target as? DragViewHolder ?: return false
                return vh.dropTarget
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                p1: RecyclerView.ViewHolder
            ): Int {
                val vh = p1 as? DragViewHolder
                // Holders without dragEnabled get no drag flags, and swipe flags are always 0.
                return DragItemTouchHelper.Callback.makeMovementFlags(
                    if (vh?.dragEnabled == true) 15 else 0,
                    0
                )
            }

            // Applies the same move to the adapter, mAdapterList, mPics and uploadedFiles so row,
            // picture and uploaded file keep sharing an index; the save order follows the new
            // arrangement.
            override fun onMove(recyclerView: RecyclerView, vhDrag: RecyclerView.ViewHolder, vhTarget: RecyclerView.ViewHolder): Boolean {
                val fromPosition = vhDrag.adapterPosition
                val toPosition = vhTarget.adapterPosition

                //更新adapter数据
                mAdapter.moveItem(fromPosition, toPosition)
                //更新list
                moveInList(mAdapterList, fromPosition, toPosition)
                moveInList(mPics, fromPosition, toPosition)
                moveInList(uploadedFiles, fromPosition, toPosition)
                mAdapter.notifyItemMoved(fromPosition, toPosition)
                hasChanged = true
                return true
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                when (actionState) {
                    // A dragged cell is faded and enlarged, and state 0 restores it and clears the
                    // reference.
                    2 -> {
                        draggingView = viewHolder?.itemView?.apply {
                            alpha = 0.8f
                            scaleX = 1.1f
                            scaleY = 1.1f
                        }
                    }
                    0 -> {
                        draggingView?.apply {
                            alpha = 1.0f
                            scaleX = 1.0f
                            scaleY = 1.0f
                            draggingView = null
                        }
                    }
                }
            }

            // Rebuilds the rows when the drag ends so each PhotoAdapter row is recreated with its
            // new index.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                updateList()
            }

            // Indices outside the list leave it untouched, for example an index past the end of
            // uploadedFiles, which has no placeholder entry. Neighbours are swapped; otherwise the
            // item is removed and reinserted. Example: [A,B,C,D] moving 0 to 2 gives [B,C,A,D].
            fun <T> moveInList(list: ArrayList<T>, fromPosition: Int, toPosition: Int) {
                if (fromPosition in 0..list.size - 1 && toPosition in 0..list.size - 1) {
                    if (Math.abs(fromPosition - toPosition) == 1) {
                        Collections.swap(list, fromPosition, toPosition)
                    } else {
                        var temp = list.removeAt(fromPosition)
                        list.add(toPosition, temp)
                    }

                }
            }
        }).attachToRecyclerView(findViewById<RecyclerView>(IdRes6.listView))
    }

    /**
     * Request codes for the screens this activity launches; only TAKE_PIC, SEL_CUT and
     * PREVIEW_IMAGES are handled in onActivityResult.
     */
    private val MSG_CODE_TAKE_PIC = 100
    private val MSG_CODE_SEL_ALBUM = 101 // 选择相册
    private val MSG_CODE_SEL_CD = 102
    private val MSG_CODE_SEL_CUT = 103
    private val REQUEST_CODE_PREVIEW_IMAGES = 104

    /**
     * Reads the Param extra; edit mode begins only when the album item has a non-null file array,
     * even an empty one. The pictures are then loaded and the description is filled, and a price
     * above zero is written with two decimals, for example 12.5 as "12.50".
     */
    fun parseIntentData() {
        Logger3.log(TAG, "inflateIntentData")
        if (intent.hasExtra(EXTRA_KEY_INTENT_DATA_PARAMS)) {
            Logger3.log(TAG, "inflateIntentData hasExtra")
            mParam = intent.getParcelableExtra<Param>(EXTRA_KEY_INTENT_DATA_PARAMS) ?: Param()
            val v = intent.getParcelableExtra<Param>(EXTRA_KEY_INTENT_DATA_PARAMS)
            mData = v?.data
            Logger3.log(TAG, "inflateIntentData mData " + mData)
            mData?.let {
                it.item?.let {
                    it.files?.run {
                        isModify = true
                        initListFromIntent() // 添加默认数据
                        findViewById<ConfigurableEditText>(IdRes6.input).setText(
                            StringUtil3.bytesToString(mData?.item?.decription)
                        )
                        if (mData?.item?.price?.compareTo(0.0)?.let { it > 0 } ?: false) {
                            findViewById<ConfigurableEditText>(IdRes6.price).setText(
                                "%.2f".format(mData?.item?.price)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters: the placeholder is settled before rows are built, so the grid always has one
     * row per mPics entry, then the adapter is fully refreshed.
     */
    private fun updateList() {
        refreshPicsWithPlaceholder()
        buildList()

        mAdapter.bindData(this.mAdapterList)
        mAdapter.notifyDataSetChanged()
        val rowCount = mPics.size / cols
        val fullCount = rowCount * cols
    }

    /**
     * One PhotoAdapter row per mPics entry, including the placeholder, each constructed with its
     * position.
     */
    fun buildList() {
        this.mAdapterList.clear()
        val total: Int = mPics.size
        for (i in 0..total - 1) {
            val item = PhotoAdapter(this, i)
            this.mAdapterList.add(item)
        }
    }

    /**
     * Existing files get a PicItem with only fileInfo and no local path, and the same FileInfo
     * objects go into uploadedFiles, so they are sent again on save unless deleted.
     */
    fun initListFromIntent() {
        Logger3.log(TAG, "initListDataFromIntent ")
        mData?.item?.files?.let {
            for (data in it) {
                val item = PicItem().apply {
                    fileInfo = MediaItemInfo().apply {
                        fileId = StringUtil3.bytesToString(data.c2CFileid)
                        aesKey = StringUtil3.bytesToString(data.aeskey)
                        md5 = StringUtil3.bytesToString(data.md5)
                        fileSize = data.fileSize
                    }
                }
                isVideo = false
                mPics.add(item)
                Logger3.log(TAG, "initListDataFromIntent add")
                uploadedFiles.add(data)
            }
        }

        refreshSaveButton()
    }

    private fun onAddSucceeded() {}

    private fun onModifySucceeded() {}


    /**
     * Intent payload for this screen; the album detail screen is also opened with a Param under
     * the same key.
     */
    class Param : AbsIntentParam {
        var data: ProductAlbum.ProductPictureAlbumDetail = ProductAlbum.ProductPictureAlbumDetail()
        var productAlbumType: Int = 0
        var shareType: Int = 0
        var conversationId: Long = 0
        var scene = 0
        var useType: Int = 0

        constructor() {}

        /**
         * Writes fields in the order data, productAlbumType, shareType, conversationId, scene,
         * useType; the Parcel constructor reads them back in exactly this order, so both must
         * change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            ParcelHelper.writeToParcel(parcel, data)
            parcel.writeInt(productAlbumType)
            parcel.writeInt(shareType)
            parcel.writeLong(conversationId)
            parcel.writeInt(scene)
            parcel.writeInt(useType)
        }

        constructor(parcel: Parcel) : this() {
            data = ParcelHelper.createFromParcel(
                parcel,
                ProductAlbum.ProductPictureAlbumDetail::class.java
            ) as ProductAlbum.ProductPictureAlbumDetail
            productAlbumType = parcel.readInt()
            shareType = parcel.readInt()
            conversationId = parcel.readLong()
            scene = parcel.readInt()
            useType = parcel.readInt()
        }

        /**
         * Doubles as the Parcelable creator and the holder of the useType values; only
         * USE_TYPE_FIRST changes behaviour, by selecting the enter transition.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            const val USE_TYPE_FIRST = 1
            const val USE_TYPE_NORMAL = 0

            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Same key for the incoming Param and for the Param returned after a successful modify.
         */
        private val EXTRA_KEY_INTENT_DATA_PARAMS = "extra_key_intent_data_params"

        fun getExtraKey() = EXTRA_KEY_INTENT_DATA_PARAMS

        // The forms the picture rows and the compress tasks call the screen's members in.
        fun getPics(activity: ProductAlbumCreateAndEditActivity): List<PicItem> = activity.mPics

        fun openPicItem(activity: ProductAlbumCreateAndEditActivity, item: PicItem, isDel: Boolean) = activity.onPicClick(item, isDel)

        fun getImageMaxSize(activity: ProductAlbumCreateAndEditActivity) = activity.IMAGE_MAX_SIZE

        fun compressPhoto(activity: ProductAlbumCreateAndEditActivity, path: String) = activity.compressImage(path)

        fun addMediaSendDataList(activity: ProductAlbumCreateAndEditActivity, list: List<MediaSendData>) = activity.addMediaSendData(list)

        /**
         * A null param yields an intent with no extra, so the screen opens in create mode with a
         * default Param.
         */
        @JvmStatic
        fun createIntent(context: Context, param: Param?): Intent {
            return Intent().apply {
                setClass(context, ProductAlbumCreateAndEditActivity::class.java)
                param?.let {
                    putExtra(getExtraKey(), it)
                }
            }
        }
    }
}
