/*
 * Uploads local images to the document server and reports the outcome through callbacks and Rx
 * subscribers. postImage builds a multipart body, encrypted with a new key when upload encryption
 * is on, and posts it through a Retrofit service that is cached per document host. The chain
 * parses body.url with ResponseParser and maps the response to an ImageInfo2 or an error with
 * UploadResultMapper. uploadImage sends one result to the Upload*Action subscribers, while
 * uploadImageList zips one observable per usable file and keeps only entries with a URL. The
 * cached service and its host are object-level state shared by every caller.
 */
package unnamed

import android.content.Context
import com.google.gson.JsonObject
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.sdk.TicketHelper
import com.tencent.wework.wedoc.R
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.util.Random

object ImageUploader {

    private const val TAG = "TenOffice.ImageUploadHelper"

    /**
     * Null until the first getImageService2 call builds it.
     */
    private var apiService: ImageService? = null

    /**
     * The host the cached service was built for, compared on each getImageService2 call.
     */
    private var lastHost = ServerAddressProvider.getDocHost()

    /**
     * Returns the object itself, so Java callers can use an instance-style accessor.
     */
    @JvmStatic
    fun getInstance(): ImageUploader = this

    /**
     * Uploads a name card's image through FTN (file type 1, an image); uploadCallback hears the
     * file id and md5. With a card callback the uploaded image is then recognized into a card
     * (INameCard.uploadImage with the file id); a failed upload gives that callback no card.
     */
    fun uploadNameCardImage(path: String?, uploadCallback: UploadImageCallback,
                            cardCallback: com.tencent.weworklocal.foundation.callback.IGetBusinessCardCallback?) {
        FileDownloadHelper.getInstance().upload(1, path, object : FileDownloadHelper.UploadCallback {
            override fun onUploadCompleted(errorCode: Int, fileId: String?, aesKey: ByteArray?, md5: String?) {
                // uploadCallback hears every outcome first, whether or not the upload succeeded
                // and whether or not there is a card callback.
                uploadCallback.onResult(errorCode, fileId, md5)
                if (cardCallback == null) {
                    return
                }
                if (errorCode != 0) {
                    cardCallback.onResult(errorCode, null)
                    return
                }
                NameCardManager.get().uploadImage(fileId, false, null, cardCallback)
            }
        })
    }

    // Rebuilds the service whenever the document host has changed.
    fun getImageService2(): ImageService {
        val instance = ServerAddressProvider
        if (lastHost != instance.getDocHost() || apiService == null) {
            apiService = Retrofit.Builder()
                    .baseUrl("${instance.getDocProtocol()}://${instance.getDocHost()}/txdoc/")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(OkHttpClientHolder.client).build()
                    .create(ImageService::class.java)
            // Recording the host lets later calls reuse this service until ServerAddressProvider
            // reports a different host.
            lastHost = instance.getDocHost()
        }
        return requireNotNull(apiService)
    }

    /**
     * Joins the current millisecond time and a random draw in 0..99, so a time of 123 and a draw
     * of 42 give the prefix followed by 123_42. UploadErrorAction uses it so a failed upload still
     * yields a URL.
     */
    fun createFakePicUrl(): String {
      val random = Random()
      val fakeId = "${System.currentTimeMillis()}_${random.nextInt(100)}"
      val prefix = "https://images.example/pic_fake_id/"
      return prefix + fakeId
    }

    /**
     * Encryption and the request body are prepared at call time, while the HTTP request runs only
     * when the returned observable is subscribed. The observable emits one ImageInfo2 or an error.
     */
    fun postImage(file: File, width: Int, height: Int): Observable<ImageInfo2> {
        // A new key is made on every call, and UploadResultMapper returns it Base64-encoded even
        // when the file is sent unencrypted.
        val key = DocCrypto.generateKey()
        val fileRequestBody: RequestBody
        // With encryption on, the encrypted file goes as application/octet-stream. Otherwise the
        // raw file is labelled image/jpeg, whatever its extension.
        if (WwUtil.instance.isUploadEncryptEnabled()) {
            val encryptedFile = DocCrypto.encryptFile(file, key)
            val mediaType = MediaType.parse("application/octet-stream")
            fileRequestBody = RequestBody.create(mediaType, encryptedFile)
        } else {
            val mediaType = MediaType.parse("image/jpeg")
            fileRequestBody = RequestBody.create(mediaType, file)
        }
        // The part is named uploadfile and always carries the filename "file", not the local file
        // name.
        val body = MultipartBody.Part.createFormData("uploadfile", "file", fileRequestBody)

        // The cookie string is read once per call and sent as the Cookie header.
        val cookie = TicketHelper.cookieBuilder.toString()

        Logger3.info(TAG, "post image: " + file.name + ", ext: " + file.extension + " length: " + file.length())

        // PostImgErrorResumer handles request errors first, then ResponseParser extracts the URL,
        // both on the background executor. observeOn moves delivery to the main thread before
        // UploadResultMapper runs, and ErrorLogger logs any error that reaches the end.
        return getImageService2().postImg(body, cookie)
                .onErrorResumeNext(PostImgErrorResumer())
                .map(ResponseParser)
                .subscribeOn(Schedulers.from(ThreadUtil.backgroundExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(UploadResultMapper(width, height, file, key))
                .doOnError(ErrorLogger)
    }

    /**
     * The bitmap is decoded only to read its width and height. A missing file gives a toast and
     * onComplete(false, empty info), but a failed decode or a caught exception leads to no
     * onComplete call.
     */
    fun uploadImage(context: Context, filePath: String, onComplete: (Boolean, ImageInfo2)-> Unit) {
        if (FileUtil.fileExists(filePath)) {
            val bitmap = ImageUtils.decodeSampledBitmap(filePath, 1, 1.0f)
            if (bitmap != null) {
                try {
                    val width = bitmap.width
                    val height = bitmap.height
                    val file = File(filePath)
                    Logger3.info(TAG, "uploadImage: ", filePath)

                    if (file.exists()) {
                        Logger3.info(TAG, "uploadImage: show progress")
                        // The progress message is shown before subscribing, and each of the three
                        // subscribers dismisses it.
                        BaseDialogUtil.updateProgressMessage(context, WwUtil.getString(R.string.uploading))
                        postImage(file, width, height).subscribe(
                            UploadSuccessAction(filePath, context, onComplete),
                            UploadErrorAction(width, height, filePath, context, onComplete),
                            UploadCompleteAction(filePath, context, onComplete)
                        )
                    }
                } catch (exception: Exception) {
                    Logger3.exception(TAG, "uploadImage error: ", exception)
                }
            }
        } else {
            ToastUtil2.show("file not exist", 1)
            // An ImageInfo2 with an empty URL and zero size marks the failure for the caller.
            onComplete(false, ImageInfo2("", 0, 0, "", ""))
        }
    }

    /**
     * Files that are missing or cannot be decoded are skipped without notice, so the result can be
     * shorter than fileList.
     */
    fun uploadImageList(context: Context,
                        fileList: MutableList<String>,
                        onComplete: (Boolean, List<ImageInfo2>)->Unit) {
        val list = mutableListOf<Observable<ImageInfo2>>()
        for (filePath in fileList) {
            if (FileUtil.fileExists(filePath)) {
                val bitmap = ImageUtils.decodeSampledBitmap(filePath, 1, 1.0f)
                if (bitmap != null) {
                    try {
                        val file = File(filePath)
                        Logger3.info(TAG, "uploadImageList upload image:", filePath)
                        if (file.exists()) {
                            // A failed upload becomes an ImageInfo2 with an empty URL, so one
                            // failure does not end the zip. NonEmptyInfoCollector later drops
                            // these entries.
                            val observable = postImage(file, bitmap.width, bitmap.height).onErrorResumeNext(
                                    Observable.just(ImageInfo2("", 0, 0, "", "")))
                            list.add(observable)
                        }
                    } catch (exception: Exception) {
                        Logger3.exception(TAG, "uploadImageList error:", exception)
                    }
                }
            }
        }


        // When no file was usable, onComplete gets false and an empty list, and no progress
        // message is shown.
        if (list.isEmpty()) {
            onComplete(false, emptyList())
        } else {
            BaseDialogUtil.updateProgressMessage(context, WwUtil.getString(R.string.uploading))
            // zip waits for every upload to emit once. For example, three files with one failed
            // upload give a list of two.
            Observable.zip(list, NonEmptyInfoCollector)
                    .subscribe(
                        ListSuccessAction(onComplete, context),
                        ListErrorAction(onComplete, context),
                        ListCompleteAction(context))
        }
    }

    /**
     * The path is relative to the base URL ending in txdoc/, so posts go to
     * .../txdoc/imgupload?f=json.
     */
    interface ImageService {
        @Multipart
        @POST("imgupload?f=json")
        fun postImg(
                @Part file: MultipartBody.Part,
                @Header("Cookie") cookie: String
        ): Observable<JsonObject>
    }

    /**
     * An empty url marks a failed upload. key holds the Base64 upload key, or is empty on failure
     * paths.
     */
    data class ImageInfo2(
            val url: String,
            val width: Int,
            val height: Int,
            val type: String,
            val key: String
    ) {
        /**
         * Prints the name ImageInfo rather than the data-class default.
         */
        override fun toString(): String =
                "ImageInfo(url=$url, width=$width, height=$height, type=$type, key=$key)"
    }
}
