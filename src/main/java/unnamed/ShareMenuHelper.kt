/*
 * Shows a share dialog for a local picture with five item ids and routes the chosen id to a
 * forwarding action. These actions include an image message, WeChat, two group-send screens and a
 * moments composer. The last dialog shown is kept in currentDialog. Either listener callback
 * dismisses it and clears the reference. Every target except the plain image forward first reads
 * the picture's size through readPictureInfo.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.share.BaseShareDialog
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.customerservice.controller.CustomerServiceCreatePersonalGroupSendMsgActivity
import com.tencent.wework.customerservice.controller.GroupManagementPersonalGroupSendMsgActivity
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.moments.api.MomentsComposeActivity_Params
import com.tencent.wework.wxapi.WXSDKEngine
import java.util.ArrayList

object ShareMenuHelper {

    private var currentDialog: BaseShareDialog? = null

    class ShareMenuListener(
        private val activity: Activity,
        private val picturePath: String
    ): ShareMenuCallback {
        /**
         * The progress value is the chosen item id: 1 forwards the image, 5 goes to WeChat, 7 to
         * the personal group, 8 to the group and 9 to moments. Any other value does nothing but
         * still closes the dialog.
         */
        override fun onProgress(progress: Int) {
            when (progress) {
                1 -> {
                    forwardImage(activity, picturePath)
                }
                5 -> {
                    forwardToWeChat(activity, readPictureInfo(picturePath))
                }
                7 -> {
                    forwardToPersonalGroup(activity, readPictureInfo(picturePath))
                }
                8 -> {
                    forwardToGroup(activity, readPictureInfo(picturePath))
                }
                9 -> {
                    forwardToMoments(activity, readPictureInfo(picturePath))
                }
            }
            currentDialog?.dismiss()
            currentDialog = null
        }

        override fun onCancel() {
            currentDialog?.dismiss()
            currentDialog = null
        }
    }

    fun showShareMenu(activity: Activity, picturePath: String) {
        // An empty or whitespace-only path shows nothing and only logs.
        if (picturePath.isBlank()) {
            Logger3.log("EducationAdmissionsUtil", "showAdmissionsShareMenu picturePath is null!!")
            return
        }

        // These ids are passed to the dialog in this order and must match the cases handled in
        // onProgress.
        val itemList = ArrayList<Int>()
        itemList.add(1)
        itemList.add(7)
        itemList.add(8)
        itemList.add(9)
        itemList.add(5)

        currentDialog = BaseShareDialog(
            activity,
            itemList.toIntArray(),
            ShareMenuListener(activity, picturePath)
        )
        currentDialog?.show()
    }

    fun forwardImage(activity: Activity, picturePath: String) {
        MessageManager.getService().forwardMessage(
            activity,
            MessageManager.getService().MessageManager_buildImageMessage(picturePath),
            0,
            ""
        )
    }

    /**
     * The file message carries the path bytes, the picture size and a fileId made from the decimal
     * text of the current millisecond time.
     */
    private fun forwardToGroup(context: Context, pic: PictureInfo) {
        val param = CustomerServiceCreateGroupSendMsgActivity_Param()
        param.createFromType = 7
        val createFileMsg = WwRichmessage.FileMessage()
        createFileMsg.url = pic.localPath.toByteArray()
        createFileMsg.fileId = System.currentTimeMillis().toString().toByteArray()
        createFileMsg.width = pic.width
        createFileMsg.height = pic.height
        param.fileMessage = createFileMsg
        GroupManagementPersonalGroupSendMsgActivity.launch(context, param)
    }

    /**
     * Builds the same parameters as forwardToGroup but opens the personal-group send screen
     * instead.
     */
    private fun forwardToPersonalGroup(context: Context, pic: PictureInfo) {
        val param = CustomerServiceCreateGroupSendMsgActivity_Param()
        param.createFromType = 7
        val fileMsg = WwRichmessage.FileMessage()
        fileMsg.url = pic.localPath.toByteArray()
        fileMsg.fileId = System.currentTimeMillis().toString().toByteArray()
        fileMsg.width = pic.width
        fileMsg.height = pic.height
        param.fileMessage = fileMsg
        CustomerServiceCreatePersonalGroupSendMsgActivity.launch(context, param)
    }

    /**
     * Unlike the group paths, no fileId is set here. Only the path and size go into the compose
     * parameters.
     */
    private fun forwardToMoments(context: Context, pic: PictureInfo) {
        val arguments = MomentsComposeActivity_Params.Param()
        val richMessage = WwRichmessage.FileMessage()
        richMessage.url = pic.localPath.toByteArray()
        richMessage.width = pic.width
        richMessage.height = pic.height
        arguments.fileMsg = richMessage

        val intent: Intent? = ActivityIntentFactory.getService().obtainIntent_MomentsComposeActivity(context, arguments)
        WwUtil.startActivity(context, intent)
    }

    /**
     * A toast appears only when WeChat is unavailable or shareImage returns false. A successful
     * share is silent.
     */
    private fun forwardToWeChat(context: Context, pic: PictureInfo) {
        if (!WXSDKEngine.getSingleInstance().isAvailable()) {
            ToastUtil2.show(WwUtil.getString(StringRes8.weChatUnavailable), 0)
        } else  if (!WXSDKEngine.getSingleInstance().shareImage(context, pic.localPath, "", "", false, null)) {
            ToastUtil2.show(WwUtil.getString(StringRes8.shareFailed), 0)
        }
    }

    private fun readPictureInfo(picturePath: String): PictureInfo {
        val opts = BitmapFactory.Options()
        // With inJustDecodeBounds set, decoding reads only the image header into opts.outWidth and
        // opts.outHeight without allocating pixels.
        opts.inJustDecodeBounds = true
        val bitmap = BitmapFactory.decodeFile(picturePath, opts)
        if (bitmap != null) {
            return PictureInfo(
                localPath = picturePath,
                width = bitmap.width,
                height = bitmap.height,
            )
        }
        // The fallback returns the header sizes, which Android sets to -1 when the file cannot be
        // decoded.
        Logger3.log("EducationAdmissionsUtil", "translatePicture", "bitmap is null!!", opts.outWidth, opts.outHeight)
        return PictureInfo(
            localPath = picturePath,
            width = opts.outWidth,
            height = opts.outHeight,
        )
    }

}
