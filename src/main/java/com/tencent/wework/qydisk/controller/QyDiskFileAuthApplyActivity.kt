/*
 * Shows the request-access page for one disk file and sends the access request. createIntent packs
 * the store id, name, size and, optionally, a serialized QyFileApplyPermissionInfo into the
 * intent; obtainIntent first pulls the name and size out of a JSON item. initData reads these back
 * and asks QyDiskService for the info only when no permission bytes were passed. permissionInfo is
 * the shared state: initView, the fetch callback and the send callback each end in refreshView,
 * which picks a layout by applyState. Sending from the form replaces permissionInfo with the
 * server's answer and redraws.
 */
package com.tencent.wework.qydisk.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.google.protobuf.nano.MessageNano
import com.rockerhieu.emojicon.EmojiconTextView
import com.rockerhieu.emojicon.WwEmojiconEditText
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.QyDiskService

import unnamed.ActivityStackManager2
import unnamed.BaseDialogUtil
import unnamed.DrawableIds
import unnamed.LayoutRes3
import unnamed.Logger3
import unnamed.ResourceIds5
import unnamed.StringRes3
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.ViewUtil

class QyDiskFileAuthApplyActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    private var storeId = ""
    private var filename = ""
    private var filesize: Long = 0
    /**
     * Null until it is parsed from the intent or returned by the service; refreshView leaves the
     * panels untouched while it is null.
     */
    private var permissionInfo: QyDiskProto.QyFileApplyPermissionInfo? = null

    /**
     * Read from the edit box on every access, so the send uses whatever text is in the box when
     * the button is tapped.
     */
    private val authInfoText: String
        get() {
            val descview = findViewById(ResourceIds5.page_auth_info_edit_tv) as WwEmojiconEditText
            return descview.text.toString()
        }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // getStringExtra yields null when the key is absent, and calling toString() on that null
        // gives the text "null", so storeId and filename are never Kotlin null.
        storeId = intent.getStringExtra("EXTRA_KEY_STORE_ID").toString()
        filename = intent.getStringExtra("EXTRA_KEY_FILENAME").toString()
        filesize = intent.getLongExtra("EXTRA_KEY_FILESIZE", 0)

        // Present only when the caller passed a non-null info to createIntent.
        val protobuf = intent.getByteArrayExtra("EXTRA_KEY_PERMISSION_INFO")

        if (protobuf != null) {
            try {
                // A parse failure is only logged, which leaves permissionInfo null.
                permissionInfo = QyDiskProto.QyFileApplyPermissionInfo.parseFrom(protobuf)
            } catch (e: Exception) {
                Logger3.error(TAG, "initData() parse Exception.", e)
            }

            // Whenever the bytes were passed, the service fetch is skipped, even after a failed
            // parse; the fetch below runs only when the extra is absent.
            if (protobuf != null) {
                return
            }
        }

        // The callback stores permissioninfo as given, without checking errorcode, and then
        // redraws.
        QyDiskService.getService().GetFilePermissonInfo(storeId, object : QyDiskService.IQyDiskFilePermissonInfoCallback {
            override fun onResult(errorcode: Int, errmsg: String?, permissioninfo: QyDiskProto.QyFileApplyPermissionInfo?) {
                Logger3.info(TAG, "GetFilePermissonInfo()->onResult:", errorcode, errmsg, storeId)

                permissionInfo = permissioninfo

                // A null result counts as state 0 and reports nothing; state 1 and state 3 each
                // send one counter event.
                if ((permissionInfo?.applyState ?: 0) == 1) {
                    SS.report(79505456, "wedrive_file_apply_for_access", 1)
                } else if ((permissionInfo?.applyState ?: 0) == 3) {
                    SS.report(79505456, "wedrive_file_no_access", 1)
                }

                refreshView()
            }
        })
    }

    override fun initLayout(inflate: LayoutInflater?): View? {
        // The layout is set here directly instead of being built from the passed inflater.
        setContentView(LayoutRes3.activity_qydisk_file_auth_apply)
        return null
    }

    override fun initView() {
        super.initView()

        (findViewById(ResourceIds5.topbar_view) as TopBarView).setDefaultStyle(WwUtil.getString(StringRes3.common_title_apply_download_permission))
        (findViewById(ResourceIds5.topbar_view) as TopBarView).setOnButtonClickedListener(this)

        // permissionInfo may still be null here while the fetch is pending; refreshView then sets
        // only the title button, and the fetch callback redraws later.
        refreshView()
    }

    override fun onTopBarViewButtonClicked(topbar: View?, buttonID: Int) {
        // Only button 1 closes the page; other ids are ignored.
        if (buttonID == 1) {
            finish()
        }
    }

    /**
     * Re-run after every change to permissionInfo; each call reapplies the whole state, starting
     * with the filename on top-bar button 2.
     */
    override fun refreshView() {
        super.refreshView()

        (findViewById(ResourceIds5.topbar_view) as TopBarView).setButton(2, -1, filename)

        // With no info yet, the panels keep whatever visibility the layout gives them.
        if (permissionInfo != null) {
            // States 2 and 3 each have their own branch.
            when (permissionInfo!!.applyState) {
                // State 2 shows the apply result using apply_result_icon as the avatar
                // placeholder.
                2 -> {
                    findViewById<FrameLayout>(ResourceIds5.page_no_auth_wrap).visibility = View.GONE
                    findViewById<LinearLayout>(ResourceIds5.page_authed_wrap).visibility = View.VISIBLE
                    (findViewById(ResourceIds5.fs_auth_apl_contact_avatar) as PhotoImageView).setContact(permissionInfo!!.applyTipInfo.iconUrl.toUtf8String(), DrawableIds.apply_result_icon)
                    (findViewById(ResourceIds5.fs_auth_apl_contact_name) as ConfigurableTextView).text = permissionInfo!!.applyTipInfo.applyTips.toUtf8String()
                    (findViewById(ResourceIds5.fs_auth_apl_describe) as ConfigurableTextView).text = permissionInfo!!.applyTipInfo.applyDesc.toUtf8String()
                }
                // State 1 is the request form. Each call rewrites the reason box from applyReason
                // and registers the button listener again, so a redraw replaces any text the user
                // typed.
                1 -> {
                    findViewById<FrameLayout>(ResourceIds5.page_no_auth_wrap).visibility = View.VISIBLE
                    findViewById<LinearLayout>(ResourceIds5.page_authed_wrap).visibility = View.GONE

                    (findViewById(ResourceIds5.file_type_icon_iv) as ImageView).setImageResource(getFileIconResource(filename))
                    (findViewById(ResourceIds5.file_filename_tv) as EmojiconTextView).text = filename
                    (findViewById(ResourceIds5.file_filesize_tv) as EmojiconTextView).text = FileUtil.formatSizeShort(filesize)
                    (findViewById(ResourceIds5.apply_access_file_owner_tip) as ConfigurableTextView).text =
                            permissionInfo!!.applyInitInfo.title.toUtf8String() +
                            permissionInfo!!.applyInitInfo.description.toUtf8String()
                    (findViewById(ResourceIds5.page_auth_info_edit_tv) as WwEmojiconEditText).setText(permissionInfo!!.applyInitInfo.applyReason.toUtf8String())

                    // Image files get the preview layout, which shows the size instead; the
                    // generic name, size and type icon are hidden.
                    if (FileUtil.isImageFile(filename)) {
                        (findViewById(ResourceIds5.show_image_file_text_size) as ConfigurableTextView).text = FileUtil.formatSizeShort(filesize)
                        findViewById<RelativeLayout>(ResourceIds5.qydisk_image_preview_layout).visibility = View.VISIBLE
                        // The bottom padding is the value ViewUtil.getStatusBarHeight returns for
                        // a 25dp argument, plus 48dp.
                        val paddingtop = ViewUtil.getStatusBarHeight(WwUtil.dip2px(25.0f)) + WwUtil.dip2px(48.0f)
                        findViewById<RelativeLayout>(ResourceIds5.qydisk_image_preview_layout).setPadding(0, 0, 0, paddingtop)

                        (findViewById(ResourceIds5.file_filename_tv) as EmojiconTextView).visibility = View.GONE
                        (findViewById(ResourceIds5.file_filesize_tv) as EmojiconTextView).visibility = View.GONE
                        (findViewById(ResourceIds5.file_type_icon_iv) as ImageView).visibility = View.GONE
                    }

                    (findViewById(ResourceIds5.action_btn) as ConfigurableTextView).text = permissionInfo!!.applyInitInfo.btnText.toUtf8String()
                    (findViewById(ResourceIds5.action_btn) as ConfigurableTextView).setOnClickListener(View.OnClickListener {
                        (findViewById(ResourceIds5.action_btn) as ConfigurableTextView).isEnabled = false

                        // The button is disabled first so repeated taps cannot send twice. Each
                        // failure path turns it back on, while success leaves it off and redraws
                        // from the server's new state.
                        if (!NetworkUtil.isNetworkConnected()) {
                            BaseDialogUtil.showNonCancelableDialog(this@QyDiskFileAuthApplyActivity, null, WwUtil.getString(StringRes3.common_title_notconnect_networktips), WwUtil.getString(StringRes3.notconnect_dialog_btn_title), null, null)
                            (findViewById(ResourceIds5.action_btn) as ConfigurableTextView).isEnabled = true
                        } else {
                            // The reason text is read at tap time through authInfoText.
                            QyDiskService.getService().SendApplyFilePermission(storeId, authInfoText, object : QyDiskService.IQyDiskFilePermissonInfoCallback {
                                override fun onResult(errorcode: Int, errmsg: String?, permissioninfo: QyDiskProto.QyFileApplyPermissionInfo?) {
                                    Logger3.info(TAG, "SendApplyFilePermission()->onResult:", errorcode, errmsg, storeId)

                                    // Only errorcode 0 replaces permissionInfo. On any other code
                                    // the old state stays, and a toast shows errmsg, or a generic
                                    // failure text when errmsg is blank.
                                    if (errorcode == 0) {
                                        permissionInfo = permissioninfo

                                        refreshView()
                                    } else {
                                        if (!StringUtils3.isBlankString(errmsg)) {
                                            ToastUtil2.show(errmsg)
                                        } else {
                                            ToastUtil2.show(WwUtil.getString(StringRes3.biz_global_operate_failed))
                                        }

                                        (findViewById(ResourceIds5.action_btn) as ConfigurableTextView).isEnabled = true
                                    }
                                }
                            })
                        }
                    })
                }
                // State 3 matches state 2 except that it uses the apply_sent_icon placeholder.
                3 -> {
                    findViewById<FrameLayout>(ResourceIds5.page_no_auth_wrap).visibility = View.GONE
                    findViewById<LinearLayout>(ResourceIds5.page_authed_wrap).visibility = View.VISIBLE
                    (findViewById(ResourceIds5.fs_auth_apl_contact_avatar) as PhotoImageView).setContact(permissionInfo!!.applyTipInfo.iconUrl.toUtf8String(), DrawableIds.apply_sent_icon)
                    (findViewById(ResourceIds5.fs_auth_apl_contact_name) as ConfigurableTextView).text = permissionInfo!!.applyTipInfo.applyTips.toUtf8String()
                    (findViewById(ResourceIds5.fs_auth_apl_describe) as ConfigurableTextView).text = permissionInfo!!.applyTipInfo.applyDesc.toUtf8String()
                }
                // State 6 hides only the request form, leaves page_authed_wrap as it was, and
                // shows the deleted-file dialog.
                6 -> {
                    findViewById<FrameLayout>(ResourceIds5.page_no_auth_wrap).visibility = View.GONE

                    BaseDialogUtil.showSimpleMessageDialog(this, null, WwUtil.getString(StringRes3.qydisk_file_has_deleted), WwUtil.getString(StringRes3.app_btn_ok_title), null)
                }
                else -> {
                    // Every other state, including 0, hides both panels; 0 gets the no-permission
                    // message and the rest get the already-authorized one.
                    findViewById<FrameLayout>(ResourceIds5.page_no_auth_wrap).visibility = View.GONE
                    findViewById<LinearLayout>(ResourceIds5.page_authed_wrap).visibility = View.GONE

                    var messge = WwUtil.getString(StringRes3.qydisk_file_has_authorized)

                    if (permissionInfo!!.applyState == 0) {
                        messge = WwUtil.getString(StringRes3.qydisk_no_permission_view)
                    }

                    BaseDialogUtil.showSimpleMessageDialog(this, null, messge, WwUtil.getString(StringRes3.app_btn_ok_title), null)
                }
            }
        }
    }

    /**
     * The icon lookup by filename is delegated to ActivityStackManager2.
     */
    private fun getFileIconResource(filename: String): Int {
        return ActivityStackManager2.getInstance().getFileTypeImageResource(filename)
    }

    /**
     * Only stores the value; the page is not redrawn until refreshView is called.
     */
    fun setPermissionInfo(permissionInfo: QyDiskProto.QyFileApplyPermissionInfo?) {
        this.permissionInfo = permissionInfo
    }

    /**
     * Returns the id taken from the intent, which is the text "null" if the extra was missing.
     */
    fun getStoreId(): String {
        return storeId
    }

    companion object {

        private val TAG = "QyDiskFileAuthApplyActivity"

        /**
         * The page for a file given as the disk's file-item JSON: it asks by store id (guidId) and
         * shows the file's name and size (the fileName and fileSize keys the disk's bridges write).
         */
        @JvmStatic
        fun obtainIntent(context: Context, fileItemJson: String?, guidId: String, adminId: Long, info: QyDiskProto.QyFileApplyPermissionInfo?): Intent {
            // Missing or malformed JSON leaves the name empty and the size 0 instead of failing;
            // guidId becomes the store id, and info is passed through unchanged.
            var fileName = ""
            var fileSize = 0L
            if (fileItemJson != null) {
                try {
                    val item = org.json.JSONObject(fileItemJson)
                    fileName = item.optString("fileName", "")
                    fileSize = item.optLong("fileSize", 0)
                } catch (e: org.json.JSONException) {
                    Logger3.error(TAG, "obtainIntent", e)
                }
            }
            return createIntent(context, guidId, fileName, fileSize, info)
        }

        @JvmStatic
        fun createIntent(context: Context, storeId: String, fileName: String, filesize: Long, permissioninfo: QyDiskProto.QyFileApplyPermissionInfo?): Intent {
            val intent = Intent(context, QyDiskFileAuthApplyActivity::class.java)

            // These key strings must match the ones initData reads back.
            intent.putExtra("EXTRA_KEY_STORE_ID", storeId)
            intent.putExtra("EXTRA_KEY_FILENAME", fileName)
            intent.putExtra("EXTRA_KEY_FILESIZE", filesize)

            Logger3.verbose(TAG, "EXTRA_KEY_FILENAME ", fileName)
            Logger3.verbose(TAG, "EXTRA_KEY_FILESIZE ", filesize)


            // A null info is left out of the extras, which makes initData fetch it from
            // QyDiskService instead.
            if (permissioninfo != null) {
                intent.putExtra("EXTRA_KEY_PERMISSION_INFO", MessageNano.toByteArray(permissioninfo))
            }

            return intent
        }
    }
}
