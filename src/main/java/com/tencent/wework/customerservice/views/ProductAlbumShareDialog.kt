/*
 * A bottom share sheet for a product album that offers two scenes, a poster and an image-text
 * card, each with its own list of channels. On construction it sets the content layout, builds one
 * ProductAlbumSharePosterHelper, and hands that same helper to both preview items and to the share
 * view's callback. When the share view's scene changes, only the matching preview is shown. When a
 * channel is picked, the callback waits on the helper for poster and image-text info, then sends
 * through ProductAlbumUtil, reports the send, and dismisses the dialog at once.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.WwDialog
import com.tencent.wework.common.views.share.BaseShareView
import com.tencent.wework.customerservice.model.ProductAlbumUtil
import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.ActivityIntentFactory
import unnamed.AlbumPosterInfo
import unnamed.DualParamCallback
import unnamed.IdRes6
import unnamed.ImageTextShareInfo
import unnamed.ProductAlbumSharePosterHelper
import unnamed.ProductSendReporter
import unnamed.ProgressCallback2
import unnamed.ResourceIds13
import unnamed.SceneConfig
import unnamed.StyleIds
import unnamed.StringRes8
import unnamed.ViewUtil

class ProductAlbumShareDialog(context: Context, data: ProductAlbum.ProductPictureAlbumDetail) : WwDialog(context, StyleIds.share_dialog) {

    /**
     * The album being shared; getAlbumDetail returns it to the share callbacks.
     */
    private var albumDetail = data
    /**
     * Set in setupViews and shared by both preview items and the share callbacks, which wait on it
     * for share info.
     */
    private var shareModel : ProductAlbumSharePosterHelper? = null

    /**
     * setupWindow must run first, because setupViews looks up views in the content layout that it
     * sets.
     */
    init {
        setupWindow()
        setupViews()
    }

    fun getAlbumDetail(): ProductAlbum.ProductPictureAlbumDetail = albumDetail

    fun setupWindow() {
        setContentView(ResourceIds13.layout_share_product_dialog)

        // A translucent status bar lets the full-screen sheet draw behind the status bar.
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    override fun show() {
        super.show()
        // Each show resets the share view to scene 1, the poster.
        findViewById<BaseShareView>(IdRes6.share_view).setScene(1)
        // If there is no window, a fresh LayoutParams is edited, and setAttributes on the null
        // window then does nothing.
        var attribute = window?.let {
            it.attributes
        } ?: WindowManager.LayoutParams()
        // The sheet is anchored to the bottom and sized to fill the window both ways.
        attribute?.gravity = Gravity.BOTTOM
        attribute?.width = WindowManager.LayoutParams.MATCH_PARENT
        attribute?.height = WindowManager.LayoutParams.MATCH_PARENT

        window?.setAttributes(
            attribute
        )
    }

    fun setupViews() {
        shareModel = ProductAlbumSharePosterHelper(context, albumDetail)
        (findViewById(IdRes6.poster_item) as ProductAlbumSharePosterItem).setData(shareModel!!)
        // The poster is inflated after the poster item gets the helper and before the image-text
        // item gets it.
        shareModel?.inflatePoster()
        (findViewById(IdRes6.image_text_item) as ProductAlbumShareImageTextItem).setData(shareModel!!)
        // The trailing 1 starts the share view in the poster scene.
        findViewById<BaseShareView>(IdRes6.share_view).setData(createShareChannelOptions(), createShareActionListener(), 1)
        // observeForever is not tied to a lifecycle owner, so scene changes are delivered without
        // one. Scene values other than 1 and 2 leave both previews as they are.
        findViewById<BaseShareView>(IdRes6.share_view).sceneLiveData.observeForever(object: Observer<Int> {
            override fun onChanged(it: Int?) {
                // scene 2 shows the image-text preview, scene 1 the poster
                when (it) {
                    2 -> {
                        ViewUtil.setVisible(findViewById(IdRes6.image_text_item) as ProductAlbumShareImageTextItem)
                        ViewUtil.setGone(findViewById(IdRes6.poster_item) as ProductAlbumSharePosterItem)
                    }
                    1 -> {
                        ViewUtil.setGone(findViewById(IdRes6.image_text_item) as ProductAlbumShareImageTextItem)
                        ViewUtil.setVisible(findViewById(IdRes6.poster_item) as ProductAlbumSharePosterItem)
                    }
                }
            }
        })

    }


    /**
     * Builds the channel lists for the two scenes. The numbers are the action values handled in
     * createShareActionListener. For example, a user who is not customer-service staff and has no
     * moments permission gets poster [1, 5, 6] and image-text [1], while staff with permission get
     * [1, 2, 3, 4, 5, 6] and [1, 2, 3, 4].
     */
    fun createShareChannelOptions(): List<SceneConfig> {
        var result = ArrayList<SceneConfig>()
        var firstOptions = ArrayList<Int>()
        firstOptions.add(1)
        // The service must be non-null here, because the !! throws otherwise.
        if (CustomerServiceToolService.service!!.isCustomerServiceStaff()) {
            firstOptions.add(2)
            firstOptions.add(3)
        }
        if(ActivityIntentFactory.get().MomentsUtil_checkMomentsPermitAuth()) {
            firstOptions.add(4)
        }
        // Options 5 and 6 are offered only in the poster scene.
        firstOptions.add(5)
        firstOptions.add(6)
        // Scene id 1 matches the poster branch in onChanged and the type 1 branch of the action
        // listener.
        result.add(SceneConfig(1, WwUtil.t1(StringRes8.album_share_type_poster), firstOptions.toIntArray()))
        var secondOptions = ArrayList<Int>()
        secondOptions.add(1)
        if (CustomerServiceToolService.service!!.isCustomerServiceStaff()) {
            secondOptions.add(2)
            secondOptions.add(3)
        }
        if(ActivityIntentFactory.get().MomentsUtil_checkMomentsPermitAuth()) {
            secondOptions.add(4)
        }
        var secondTitle = WwUtil.t1(StringRes8.album_share_type_image_text)
        // Scene id 2 matches the image-text preview and the type 2 branch of the action listener.
        result.add(SceneConfig(2, secondTitle, secondOptions.toIntArray()))
        return result
    }


    /**
     * Handles a chosen channel: type is the scene id and action is the channel number. The send
     * happens inside a DualParamCallback, so it runs whenever the helper supplies poster and
     * image-text info.
     */
    fun createShareActionListener(): ProgressCallback2 {
        return object: ProgressCallback2 {
            override fun onProgress(type: Int, action: Int) {
                when (type) {
                    1 -> {
                        shareModel?.addInfoListener(object : DualParamCallback {
                            override fun handle(posterInfo: AlbumPosterInfo, imageTextInfo: ImageTextShareInfo) {
                                when (action) {
                                    // Reports use 2 for the poster scene. The third argument is
                                    // the channel code, which differs from the action in two
                                    // cases: action 5 reports 4 and action 4 reports 5.
                                    1 -> {
                                        ProductAlbumUtil.forwardPosterToConversation(context, posterInfo, getAlbumDetail())
                                        ProductSendReporter.reportProductSend(
                                            2, 1, 1,
                                            getAlbumDetail())
                                    }
                                    2 -> {
                                        ProductAlbumUtil.sendPosterToGroup(context, posterInfo, getAlbumDetail())
                                        ProductSendReporter.reportProductSend(
                                            2, 1, 2,
                                            getAlbumDetail())
                                    }
                                    3 -> {
                                        ProductAlbumUtil.sendPosterAsFileToGroup(context, posterInfo, getAlbumDetail())
                                        ProductSendReporter.reportProductSend(
                                            2, 1, 3,
                                            getAlbumDetail())
                                    }
                                    5 -> {
                                        ProductAlbumUtil.sendPosterViaWxEngine(context, posterInfo, getAlbumDetail())
                                        ProductSendReporter.reportProductSend(
                                            2, 1, 4,
                                            getAlbumDetail())
                                    }
                                    4 -> {
                                        ProductAlbumUtil.sharePosterToMoments(context, posterInfo, getAlbumDetail())
                                        ProductSendReporter.reportProductSend(
                                            2, 1, 5,
                                            getAlbumDetail())
                                    }
                                    6 -> {
                                        // Saving to file takes no album detail, but the report
                                        // still sends it.
                                        ProductAlbumUtil.savePosterToFile(context, posterInfo)
                                        ProductSendReporter.reportProductSend(
                                            2, 1, 6,
                                            getAlbumDetail())
                                    }
                                    else -> {

                                    }
                                }
                            }
                        })
                    }
                    // Image-text reports use 3 as their first argument and the detail held by
                    // imageTextInfo instead of getAlbumDetail(). Action 4 reports channel code 5,
                    // as in the poster scene.
                    2 -> {
                        shareModel?.addInfoListener(object : DualParamCallback {
                            override fun handle(posterInfo: AlbumPosterInfo, imageTextInfo: ImageTextShareInfo) {
                                when (action) {
                                    1 -> {
                                        ProductAlbumUtil.selectImageTextForward(context, imageTextInfo, getAlbumDetail())
                                        ProductSendReporter.reportProductSend(
                                            3, 1, 1,
                                            imageTextInfo.getDetail())
                                    }
                                    2 -> {
                                        ProductAlbumUtil.sendImageTextAsGroupMsg(context, imageTextInfo, getAlbumDetail())
                                        ProductSendReporter.reportProductSend(
                                            3, 1, 2,
                                            imageTextInfo.getDetail())
                                    }
                                    3 -> {
                                        ProductAlbumUtil.sendImageTextToGroup(context, imageTextInfo, getAlbumDetail())
                                        ProductSendReporter.reportProductSend(
                                            3, 1, 3,
                                            imageTextInfo.getDetail())
                                    }
                                    4 -> {
                                        ProductAlbumUtil.shareImageTextToMoments(context, imageTextInfo, getAlbumDetail())
                                        ProductSendReporter.reportProductSend(
                                            3, 1, 5,
                                            imageTextInfo.getDetail())
                                    }

                                    else -> {

                                    }
                                }
                            }
                        })
                    }
                }

                // The dialog is dismissed right after the listener is registered, whatever the
                // type, so the send may run after dismissal, using the dialog's context. An
                // unknown type registers nothing and only dismisses.
                dismiss()
            }

            override fun onCancel() {
                // Cancelling closes the sheet without registering any listener.
                dismiss()
            }

        }
    }

}
