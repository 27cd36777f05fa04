/*
 * Builds a shareable image of a honor ranking list and lets the user send it to chats or save it
 * to the gallery. initData reads a timestamp from the intent. When that timestamp is positive, it
 * requests the top-3 rank, which goes to HonorCustomerListFragment, and a QR code URL, from which
 * mSavePath is derived. Each bottom button calls renderShareImage, which combines a snapshot of
 * the cover layout with the downloaded QR image, writes the result as a JPEG to mSavePath and
 * reports back through ShareCallback. Sharing opens a contact selector, and onActivityResult then
 * sends the file at mSavePath to the chosen targets. mQrCodeUrl and mSavePath are only set by the
 * QR code callback, so a render started earlier uses whatever they hold at that moment.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.model.ResourceBaseKey
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.api.callback.IFtnDownloadCallback
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.generateCallback.Common_string_arrayB_Callback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import unnamed.AnimIds
import unnamed.BitmapUtils3
import unnamed.ColorRes9
import unnamed.ContactSelectRouter
import unnamed.DrawableRes7
import unnamed.EnterpriseMgrProvider
import unnamed.FileDownloadHelper
import unnamed.FileDownloadManager
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.MessageImageCache
import unnamed.MessageManager
import unnamed.Md5Util
import unnamed.PermissionHelper
import unnamed.ResourceIds
import unnamed.SendOptions
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.TakePhotoUtil
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.drawToBitmapSized
import unnamed.toUtf8BytesAlt

class HonorCustomerShareActivity : CommonActivity() {

    /**
     * Argument that launch puts under the "data" extra and initData reads back; only timeStamp is
     * written to and read from the parcel.
     */
    class Param() : Parcelable {
        var timeStamp : Int? = 0
        /** The list type that ICustomerService.startHonorCustomerListActivity is given; the page reads timeStamp only. */
        var type: Int = 0
        constructor(parcel: Parcel) : this() {
            // readValue gives null back when null was written, and the as? cast keeps that null
            // instead of throwing.
            timeStamp = parcel.readValue(Int::class.java.classLoader) as? Int
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(timeStamp)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stays 0 when no usable timestamp arrives, and then initData makes no requests at all.
     */
    private var mTimeStamp: Int = 0
    /**
     * Set only by a successful QR code response and read by renderShareImage as the download URL.
     */
    private var mQrCodeUrl: String = ""
    /**
     * JPEG target written by renderShareImage; onActivityResult also attaches this same file to
     * outgoing messages.
     */
    private var mSavePath: String = ""

    override fun baseContentLayout() = ResourceIds.activity_honor_customer_share

    companion object {

        val TAG = "HonorCustomerShareActivity"

        /**
         * Starts the page through WwUtil rather than through the given context, which is only used
         * to build the intent.
         */
        @JvmStatic fun launch(context: Context,param: Param) {
            val intent = Intent(context, HonorCustomerShareActivity::class.java)
            intent.putExtra("data",param)
            WwUtil.startActivity(intent)
        }
    }

    /**
     * Creates any missing parent directories and the file, then compresses the bitmap as JPEG at
     * quality 95. It invalidates the image cache entry for the path so later reads pick up the new
     * content. Failures in either step are only logged, and the path is returned even when writing
     * failed. Callers therefore check FileUtil.isFileExist themselves.
     */
    fun saveQrCodeBitmap(bitmap: Bitmap, filePath: String?): String {
        try {
            val d = File(filePath);
            if (!d.exists()) {
                val parent = d.getParentFile();
                parent.mkdirs();
                d.createNewFile();
            }
        } catch (e: Throwable) {
            Logger3.error(TAG, "saveMyQRCode", e.message)
        }

        var fos: FileOutputStream? = null;
        try {
            fos = FileOutputStream(filePath);
            if (null != fos) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);

                MessageImageCache.getInstance().invalidate(filePath);
            }
        } catch (e: Throwable) {
            Logger3.error(TAG, "saveMyQRCode", e.message)
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (e: IOException) {
                } //lint !e967
            }
        }

        return StringUtils3.toString(filePath);
    }

    fun buildSavePath(url: String) {
        // Hashing the URL gives each distinct QR code its own file, while a repeated URL
        // overwrites the same file on every render.
        mSavePath = "${FileUtil.CacheDirs.tempImagePath}_honor_customer_share_${Md5Util.md5Hex(url.toUtf8BytesAlt())}"
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(AnimIds.stay, AnimIds.slide_out)
    }

    /**
     * Shows a progress dialog, snapshots the cover layout, then downloads the QR image and
     * finishes the work in the download callback. The callback receives the combined bitmap and
     * mSavePath, or null and "" when the downloaded path is empty or drawing returns null. Callers
     * post to the UI thread before touching views.
     */
    fun renderShareImage(callback: ShareCallback?) {
        showProgress("")

        // The drawing cache has to stay enabled until the download callback has drawn c; it is
        // switched off again only after drawToBitmapSized has run.
        findViewById<LinearLayout>(IdRes6.honor_list_fragment_cover).setDrawingCacheEnabled(true)
        val c: Bitmap = findViewById<LinearLayout>(IdRes6.honor_list_fragment_cover).getDrawingCache()
        // The file name "qrCodeBitmapFileName" must match the one passed to getDownloadFilePath
        // below, or the downloaded file is not found.
        FileDownloadManager.get().downloadFile(mQrCodeUrl,"qrCodeBitmapFileName",mQrCodeUrl,null,"",-1,null,null,null,"",null,object : IFtnDownloadCallback {
            override fun onResult(p0: Int, p1: String?) {
                val path = FileDownloadManager.get().getDownloadFilePath(p1,"qrCodeBitmapFileName")
                if(!StringUtils3.isEmpty(path)){
                    // The decoded QR bitmap may be null, in which case it adds zero height below.
                    val qr_code_bmp = BitmapUtils3.decodeSampled(path,8294400)
                    val v_bmp = LayoutInflater.from(this@HonorCustomerShareActivity).inflate(ResourceIds.honor_customer_share_image,null)
                    if (v_bmp != null) {
                        v_bmp.findViewById<ImageView>(IdRes6.share_qr_code_image)?.setImageBitmap(qr_code_bmp)
                        v_bmp.findViewById<ImageView>(IdRes6.share_cover_image)?.setImageBitmap(c)

                        // The output is cover width wide and stacks cover, QR and a fixed 78dp
                        // margin; for example, a 1080×1200 cover with a 400px-tall QR gives 1080
                        // by 1600 plus the pixel value of 78dp.
                        val bmp = v_bmp.drawToBitmapSized(c.width,c.height + (qr_code_bmp?.height ?: 0) + WwUtil.dip2px(78.0f))

                        if(bmp != null){
                            saveQrCodeBitmap(bmp,mSavePath)
                            findViewById<LinearLayout>(IdRes6.honor_list_fragment_cover).setDrawingCacheEnabled(false)
                            callback?.onImageReady(bmp,mSavePath)
                        }else{
                            findViewById<LinearLayout>(IdRes6.honor_list_fragment_cover).setDrawingCacheEnabled(false)
                            callback?.onImageReady(null,"")
                        }
                    }

                }else{

                    callback?.onImageReady(null,"")
                }
            }}
            ,object : FileDownloadHelper.ProgressListener{
                override fun onProgress(p0: String?, p1: String?, p2: Int, p3: Int) {

                }
            })



    }

    /**
     * Each click renders and saves the image again, so a second share picks up any newer cover or
     * QR code.
     */
    private fun bindClickListeners() {
        findViewById<ConfigurableTextView>(IdRes6.base_bottom_share_wechat_tv)?.setOnClickListener {
            shareToChat()
        }

        findViewById<ConfigurableTextView>(IdRes6.base_bottom_download_tv)?.setOnClickListener {
            saveToAlbum()
        }
    }

    /**
     * Only when a bitmap came back and the file exists does it build a forward payload pointing at
     * the saved path and open the multi-select contact picker. The actual sending happens later in
     * onActivityResult.
     */
    private fun shareToChat() {
        renderShareImage(object : ShareCallback {
            override fun onImageReady(bitmap: Bitmap?, path: String?) {
                ThreadUtil.runOnUiThread(Runnable {
                    // Dismissed before the check, so the progress dialog opened by
                    // renderShareImage closes on both success and failure.
                    dismissProgress()
                    if (bitmap != null && FileUtil.isFileExist(path)) {
                        val data = ResourceBaseKey()
                        data.mMessageType = 1
                        data.mPath = path

                        val intent = ContactSelectRouter.get().fillForwardIntent(Intent(), data)

                        ContactSelectRouter.get().openSelectForMsgForwardSurpportMulti(
                            this@HonorCustomerShareActivity,
                            0,
                            1,
                            0, 0, "", "", "",
                            intent
                        )
                    }
                })
            }
        })
    }

    /**
     * Without storage permission it shows a toast and returns before any rendering. On success it
     * copies the rendered file to a fresh jpg photo path and asks the gallery to scan that copy,
     * leaving the file at mSavePath in place.
     */
    private fun saveToAlbum() {
       if (!PermissionHelper.hasStoragePermission(this)) {
           ToastUtil2.show(WwUtil.getString(StringRes8.no_storage_permission),
           1)
           return
       }
        renderShareImage(object : ShareCallback {
            override fun onImageReady(bitmap: Bitmap?, path: String?) {
                ThreadUtil.runOnUiThread(Runnable {
                    dismissProgress()
                    if (null != bitmap && !StringUtils3.isEmpty(path)
                        && FileUtil.isFileExist(path)) {
                        val newPath = TakePhotoUtil.newPhotoPath("jpg")
                        FileUtil.copyFile(path, newPath);
                        TakePhotoUtil.scanToGallery(newPath, WwUtil.appContext)
                        ToastUtil2.show(WwUtil.getString(StringRes8.save_image_success),
                        1)
                    } else {
                        ToastUtil2.show(WwUtil.getString(StringRes8.save_image_failed),
                        1)
                    }
                })
            }
        })
    }

    /**
     * A missing extra, a null timeStamp or a value of 0 or below all result in 0 and skip both
     * requests. Otherwise the rank and QR code requests run independently, and their callbacks may
     * finish in either order.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        mTimeStamp = intent?.getParcelableExtra<Param>("data")?.timeStamp?.toInt()?:0

        mTimeStamp.takeIf { it > 0 }?.let {

            // Asks for three entries at this timestamp; the type flag depends only on whether the
            // current user is an enterprise admin.
            val rankReq = WwCustomer.GetStatisticsTopRankReq().apply {
                timestamp = intArrayOf(mTimeStamp)
                num = 3
                type = if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) 1 else 2
            }

            CustomerServiceToolService.getService().GetStatisticsTopRank(rankReq,
                object : Common_string_arrayB_Callback {
                    override fun onResult(code: Int, acc: String?, resp: ByteArray?) {
                        Logger3.info(TAG, "GetStatisticsTopRank", code, acc)
                        if (code == 0) {
                            try {
                                // A parse failure is only logged, so the fragment keeps whatever
                                // data it already showed.
                                val rsp = WwCustomer.GetStatisticsTopRankRsp.parseFrom(resp)
                                updateRankFragment(rsp)
                            } catch (e: Throwable) {
                                Logger3.info(TAG, "GetStatisticsTopRank resp err", e.message)
                            }
                        }
                    }
                })

            val qrCodeReq = WwCustomer.GetStatisticsTopRankQrCodeReq().apply {
                timestamp = mTimeStamp.toLong()
            }

            CustomerServiceToolService.getService().GetStatisticsTopRankQrCode(qrCodeReq,
                object : Common_string_arrayB_Callback {
                    override fun onResult(code: Int, acc: String?, resp: ByteArray?) {
                        Logger3.info(TAG, "GetStatisticsTopRankQrCode", code, acc)
                        if (code == 0) {
                            try {
                                val rsp = WwCustomer.GetStatisticsTopRankQrCodeRsp.parseFrom(resp)
                                mQrCodeUrl = rsp.qrcodePicUrl.toUtf8String()
                            } catch (e: Throwable) {
                                Logger3.info(TAG, "GetStatisticsTopRankQrCode resp err", e.message)
                            }
                        }
                        // Runs even when the request failed or parsing threw, so mSavePath is
                        // always rebuilt from the value mQrCodeUrl holds at that point.
                        buildSavePath(mQrCodeUrl)
                    }
                })
        }
    }

    override fun initView() {
        initTopBar()
        bindClickListeners()
    }

    override fun logTag(): String {
        return TAG
    }

    private fun initTopBar() {
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes9.honor_share_top_bar_bg), true)

        topBar.setBackgroundColor(WwUtil.getColor(ColorRes9.honor_share_top_bar_bg))
        topBar.setButton(1, DrawableRes7.top_bar_back, 0);
        topBar.setButton(8, 0, 0);
    }

    /**
     * The as? cast makes this a no-op when the fragment is absent or of another type; mTimeStamp
     * is passed along with the response.
     */
    private fun updateRankFragment(rsp: WwCustomer.GetStatisticsTopRankRsp) {
        (supportFragmentManager.findFragmentById(IdRes6.honor_list_fragment) as? HonorCustomerListFragment)?.apply {
            setRankData(rsp, mTimeStamp)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with finish(), which plays slide_out when the page closes.
        overridePendingTransition(AnimIds.slide_in, AnimIds.stay)
    }

    /**
     * For request code 0 it reads the selection and forward op type from the returned intent. Type
     * 1 items are collected as users to forward to, and type 3 items each get the image at
     * mSavePath followed by the rich-message text, sent by itemId. Any other type is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        if(null == data){
            return;
        }
        when (requestCode) {
            0 -> {
                val result = ContactSelectRouter.get().getSelectedResultFromIntent(data)
                val opType = ContactSelectRouter.get().getForwardOpTypeFromIntent(data)
                val discussArray = ArrayList<User>()
                var result_sent = false
                val optional = MessageManager.get().parseRichMessage(data)
                val option = SendOptions(optional)

                for (item in result) {
                    when (item.type) {
                        1 -> {
                            discussArray.add(item.user)
                        }
                        3 -> {
                            var send = MessageManager.get().sendImageMessage(
                                this, item.itemId, mSavePath, option)
                            // result_sent accumulates success: it becomes true once any single
                            // send returns true and never goes back to false.
                            result_sent = send || result_sent
                            send = MessageManager.get().sendTextualMessage(
                                null, item.itemId, option.textualMessage, option, null)
                            result_sent = send || result_sent
                        }
                        else -> { }
                    }
                }

                if (!WwUtil.isEmpty(discussArray)) {
                    // opType 0 or -1 forwards to all collected users in one call, while any other
                    // value forwards to each user separately. For example, if the first of two
                    // users fails and the second succeeds, the result is true. Both branches OR in
                    // the earlier result_sent.
                    result_sent = when (opType) {
                        0, -1 -> {
                            // 一条消息发送多个人
                            MessageManager.get().forwardImageMessageByLocalPath(
                                this, discussArray.toTypedArray(),
                                mSavePath, option, null) || result_sent
                        }
                        else -> {
                            var is_send = result_sent
                            discussArray.forEach {
                                val send = MessageManager.get().forwardImageMessageByLocalPath(
                                    this, arrayOf(it), mSavePath, option, null)
                                is_send = send || is_send
                            }
                            is_send
                        }

                    }
                }
                // The toast appears 1000 ms later, and only if at least one send succeeded; a
                // total failure shows nothing.
                if (result_sent) {
                    ThreadUtil.runOnUiThreadDelayed(Runnable {
                        ToastUtil2.showRes(StringRes8.share_sent)
                    }, 1000L)
                }

            }
            else -> { }
        }
    }

    /**
     * Receives either the combined bitmap with its saved path, or null with "" when the QR image
     * or the drawing could not be produced.
     */
    interface ShareCallback {
        fun onImageReady(bitmap: Bitmap?, path: String?)
    }


}
