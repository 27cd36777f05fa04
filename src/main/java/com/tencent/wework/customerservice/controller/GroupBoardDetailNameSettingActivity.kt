/*
 * Screen where a user names a customer group and turns the selected group conversations into a
 * board card, a QR code or an admissions code, depending on the scene carried in Param. The
 * launcher passes Param and the group list through createIntent, and initData reads them back
 * before initView builds the top bar and the panel for that scene. The bottom buttons start
 * generateQrCodeOrBoardCode on a main-thread coroutine scope. That method saves plugin info for
 * the room ids and hands the outcome to QrCodeResultCallback. The callback loads the returned code
 * image and either shares it to WeChat or saves it to storage, and both routes finish the activity
 * with RESULT_OK.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.google.protobuf.nano.MessageNano
import com.rockerhieu.emojicon.WwEmojiconEditText
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.CommonEditTextActivity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getDimensionPixelSizeRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.wework.wxapi.WXSDKEngine
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.GetWxRoomInviteInfoCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.utils.VidConverter
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.math.min
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.CustomerMiniAppPluginSaver
import unnamed.CustomerServiceProvider
import unnamed.CustomerTagListener
import unnamed.DimenRes7
import unnamed.DrawableRes7
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.ImageLoadCallback
import unnamed.ImageUtils
import unnamed.Logger3
import unnamed.Logger7
import unnamed.MessageImageCache
import unnamed.MultiPhotoImageEngine
import unnamed.OnRemoteEventListener
import unnamed.PermissionHelper
import unnamed.ResourceIds13
import unnamed.CustomerServiceStatus as RoomMemberHelper
import unnamed.StringHelper
import unnamed.StringRes8
import unnamed.StringUtil3
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.gone
import unnamed.visible

/**
 * Hosts the name form and reacts to it through CustomerTagListener. onSelectAllChanged enables or
 * disables the action buttons, and onSearchKeyChanged copies the typed name into the preview.
 * mGroupItemList is the one list of rooms that every code request reads, and activity results and
 * newly created groups change it in place.
 */
class GroupBoardDetailNameSettingActivity : SuperActivity(), TopBarView.OnButtonClickListener, CustomerTagListener {
    private val TAG = "GroupBoardDetailNameSettingActivity"

    private var mParam: Param? = null
    /**
     * Null when the launching intent carries no list. onActivityResult and createExternalGroup use
     * safe calls on it, so their list updates do nothing in that case.
     */
    private var mGroupItemList: ArrayList<CustomerGrpConvData>? = null

    /**
     * Holds the group made by the last successful createExternalGroup call. It is appended to
     * mGroupItemList only after the owner avatar has been cached.
     */
    private var mNewGroupData: CustomerGrpConvData? = null
    /**
     * Room ids of groups created on this screen. Only membership is read, when
     * QrCodeResultCallback counts how many of the submitted rooms are new.
     */
    private val mNewGroupSet: MutableSet<Long> = LinkedHashSet()

    /**
     * Created lazily, so the fragment exists only once initItemView adds it or
     * generateQrCodeOrBoardCode asks it for plugin info with templates enabled.
     */
    private val inputFormFragment: GroupBoardDetailNameSettingFormFragment by lazy { GroupBoardDetailNameSettingFormFragment() }

    /**
     * Main-dispatcher scope for code generation. onDestroy cancels it, so coroutines launched here
     * stop at their next suspension point once the screen is gone.
     */
    private val scope = MainScope() + CoroutineName("GroupBoardDetailNameSettingActivity")

    companion object {
        // Request codes compared in onActivityResult. Two branches replace the group list, and the
        // other one creates a new group.
        private const val REQUEST_NEW_GROUP_NAME = 0x001
        private const val REQUEST_SELECT_GROUP = 0x002
        private const val REQUEST_SELECT_GROUP_EDIT = 0x003
        const val EXTRA_KEY_SELECT_GROUP_CONV_DATA = "extra_key_select_group_conv_data"
        // Scene values stored in Param.scene. The init*View methods and generateQrCodeOrBoardCode
        // branch on exact matches. Any other value shows no scene panel and yields a FetchResult
        // with code -1.
        @JvmField
        var SCENE_BOARD = 1
        @JvmField
        var SCENE_QRCODE = 2
        @JvmField
        var SCENE_ADMISSIONS = 3

        /**
         * 入门二维码 extra key:path
         */
        const val EXTRA_KEY_SAVE_PICTURE_PATH = "extra_key_save_picture_path"

        // Packs the scene parameters through AbsIntentParam, and the chosen groups as a parcelable
        // list under EXTRA_KEY_SELECT_GROUP_CONV_DATA. initData reads the list back with the same
        // key.
        @JvmStatic
        fun createIntent(context: Activity, param: Param, items: ArrayList<CustomerGrpConvData>): Intent {
            val intent = Intent(context, GroupBoardDetailNameSettingActivity::class.java)
            param.writeToIntent(intent)
            intent.putParcelableArrayListExtra(EXTRA_KEY_SELECT_GROUP_CONV_DATA, items)
            return intent
        }

        // Asked on every call rather than cached. The form choice in initItemView and the
        // plug-info source in generateQrCodeOrBoardCode therefore follow the provider's current
        // answer.
        private fun isRoomTemplateDisabled(): Boolean {
            return CustomerServiceProvider.getCustomerService().disableRoomTemplate()
        }
    }

    /**
     * Parcelable launch options. The Parcel constructor must read fields in the same order that
     * writeToParcel writes them: scene, then title, then route.
     */
    class Param : AbsIntentParam {
        var scene = 0
        // 界面标题
        var title = ""

        // 场景路由
        var route = ""

        constructor() : super()

        // from Parcelable
        constructor(`in`: Parcel) : this() {
            scene = `in`.readInt()
            // A null string in the parcel becomes empty text, so title and route are never null
            // after restore.
            title = `in`.readString() ?: ""
            route = `in`.readString() ?: ""
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(scene)
            dest.writeString(title)
            dest.writeString(route)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ParamCreator : Parcelable.Creator<Param> {
            override fun createFromParcel(`in`: Parcel): Param {
                return Param(`in`)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = ParamCreator()
        }
    }

    /**
     * Runs before initView, so mParam is non-null by the time views read the scene and title. A
     * missing param falls back to a default Param whose scene 0 matches none of the scene
     * constants.
     */
    override fun initData(context: Context?, savedInstanceState: AttributeSet?) {
        super.initData(context, savedInstanceState)
        mGroupItemList = intent?.getParcelableArrayListExtra(EXTRA_KEY_SELECT_GROUP_CONV_DATA)
        mParam = AbsIntentParam.fromIntent(intent) as Param?
        if (mParam == null) {
            mParam = Param()
        }
    }

    /**
     * Sets the layout directly and returns null instead of handing a view back to the base class.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds13.activity_group_board_detail_name_setting)
        return null
    }

    fun initTopBarView() {
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes9.status_bar_background), true)

        // Slot 1 is the back icon, which onTopBarViewButtonClicked maps to finish. Slot 2 shows
        // the title from Param, or empty text.
        findViewById<TopBarView>(IdRes6.top_bar_view).run {
            setWhiteStyle(false)
            setButton(1, DrawableRes7.icon_back, 0)
            setButton(2, 0, mParam?.title ?: "")
            setOnButtonClickedListener(this@GroupBoardDetailNameSettingActivity)
        }
    }

    /**
     * The top bar and item views read mParam, which initData filled earlier, so this order must
     * hold.
     */
    override fun initView() {
        super.initView()
        initTopBarView()
        initItemView()
        updateView()
    }

    /**
     * At most one of the three init*View methods changes the layout, since each checks for its own
     * scene.
     */
    fun initItemView() {
        initQrCodeView()
        initBoardView()
        initAdmissionsView()

        // 底部按钮
        findViewById<Button>(IdRes6.action_btn).setOnClickListener {
            saveGroupBoardCode()
        }

        findViewById<ConfigurableTextView>(IdRes6.action_bottom_link_btn).setOnClickListener {
            shareToWeChat()
        }

        // Copies the trimmed text of the plain name field into the preview label on each
        // keystroke. That field is made visible only in the template-disabled branch below.
        findViewById<WwEmojiconEditText>(IdRes6.group_name_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<ConfigurableTextView>(IdRes6.group_name_tv)?.text = charSequence.toString().trim()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // 如果禁用了模板，需要隐藏模板UI
        if (isRoomTemplateDisabled()) {
            findViewById<FrameLayout>(IdRes6.view_container_input_form).gone()
            findViewById<RelativeLayout>(IdRes6.view_title_board_name_tips).visible()
            findViewById<WwEmojiconEditText>(IdRes6.group_name_edit_text).visible()
            findViewById<View>(IdRes6.view_divider_line).visible()
        } else {
            // With templates enabled, the fragment fills the container and the group name comes
            // from its buildPlugInfo rather than from the edit text.
            addFragment(inputFormFragment, IdRes6.view_container_input_form, "GroupBoardDetailNameSettingFormFragment")
        }
    }

    /**
     * Admissions reuses the QR preview. It hides the title, keeps the info icon's space with
     * INVISIBLE and hides the share link, which leaves the main button as the visible action.
     */
    fun initAdmissionsView() {
        if (mParam?.scene == SCENE_ADMISSIONS) {
            findViewById<ImageView>(IdRes6.qrcode_image).setImageResource(DrawableRes7.qrcode_preview)
            findViewById<ConfigurableTextView>(IdRes6.group_name_sub_title).text = WwUtil.getString(StringRes8.qrcode_sub_title)
            findViewById<RelativeLayout>(IdRes6.qrcode).visibility = View.VISIBLE
            findViewById<ConfigurableTextView>(IdRes6.group_name_title).visibility = View.GONE
            findViewById<ImageView>(IdRes6.group_name_sub_icon).visibility = View.INVISIBLE

            // 底部按钮
            findViewById<Button>(IdRes6.action_btn).text = WwUtil.getString(StringRes8.admissions_action_text)
            findViewById<ConfigurableTextView>(IdRes6.action_bottom_link_btn).visibility = View.INVISIBLE
        }
    }

    /**
     * QR scene: shows the QR preview and shows the title only when templates are disabled. Tapping
     * the info icon shows a hint bubble for 2000 ms.
     */
    fun initQrCodeView() {
        if (mParam?.scene == SCENE_QRCODE) {
            findViewById<ImageView>(IdRes6.qrcode_image).setImageResource(DrawableRes7.qrcode_preview)
            findViewById<ConfigurableTextView>(IdRes6.group_name_sub_title).text = WwUtil.getString(StringRes8.qrcode_sub_title)
            findViewById<RelativeLayout>(IdRes6.qrcode).visibility = View.VISIBLE

            if (isRoomTemplateDisabled()) {
                findViewById<ConfigurableTextView>(IdRes6.group_name_title).visibility = View.VISIBLE
            }

            // 提示toast
            findViewById<TextView>(IdRes6.name_tips_toast).setText(StringRes8.qrcode_name_tips)
            findViewById<ImageView>(IdRes6.group_name_sub_icon).setOnClickListener {
                setNameTipsToastVisible(true)
                // The hide runs later from a posted runnable. The empty catch swallows any
                // exception thrown while hiding the bubble at that point.
                ThreadUtil.postDelayed(Runnable {
                    try {
                        setNameTipsToastVisible(false)
                    } catch (e: Exception) {
                    }
                }, 2000)
            }
        }
    }

    /**
     * Board scene: corps in the government industry get their own subtitle and card background.
     * The card is then shown, and the icon gets the same two-second hint bubble as the QR scene.
     */
    fun initBoardView() {
        if (mParam?.scene == SCENE_BOARD) {
            findViewById<ConfigurableTextView>(IdRes6.group_name_sub_title).text = WwUtil.getString(if (EnterpriseMgrProvider.get().isCurrentCorpGovIndustry()) StringRes8.board_sub_title_gov else StringRes8.board_sub_title)
            if (EnterpriseMgrProvider.get().isCurrentCorpGovIndustry()) {
                findViewById<RelativeLayout>(IdRes6.board_qrcode).setBackgroundResource(DrawableRes7.board_qrcode_gov_background)
            }
            findViewById<RelativeLayout>(IdRes6.board_qrcode).visibility = View.VISIBLE

            // 提示toast
            findViewById<TextView>(IdRes6.name_tips_toast).text = BaseStringUtil.getText(StringRes8.board_name_tips)

            findViewById<ImageView>(IdRes6.group_name_sub_icon).setOnClickListener {
                setNameTipsToastVisible(true)
                ThreadUtil.postDelayed(Runnable {
                    try {
                        setNameTipsToastVisible(false)
                    } catch (e: Exception) {
                    }
                }, 2000)
            }
        }
    }

    /**
     * Called by the form. Both actions are enabled only while isSelectAll is true; otherwise the
     * link is also drawn at 0.4 alpha.
     */
    override fun onSelectAllChanged(isSelectAll: Boolean) {
        findViewById<Button>(IdRes6.action_btn).isEnabled = isSelectAll
        findViewById<ConfigurableTextView>(IdRes6.action_bottom_link_btn).isEnabled = isSelectAll
        findViewById<ConfigurableTextView>(IdRes6.action_bottom_link_btn).alpha = if (isSelectAll) 1.0f else 0.4f
    }

    /**
     * The emptiness check runs before trim. A key of only spaces, such as "  ", is not empty, so
     * the label becomes empty text instead of the default name.
     */
    override fun onSearchKeyChanged(searchKey: String) {
        if (searchKey.isNotEmpty()) {
            findViewById<ConfigurableTextView>(IdRes6.group_name_tv).text = searchKey.trim()
        } else {
            findViewById<ConfigurableTextView>(IdRes6.group_name_tv).text = WwUtil.getString(StringRes8.default_group_name)
        }
    }

    /**
     * Builds plug info and saves it for every selected room id through the saver call that matches
     * the scene. It then forwards the code and the serialized response to QrCodeResultCallback,
     * which dismisses the progress shown here.
     */
    private suspend fun generateQrCodeOrBoardCode(sendToWeChat: Boolean) {
        // A list that is present but empty stops here with no progress or toast. A null list
        // carries on with no room ids.
        if (mGroupItemList != null && mGroupItemList!!.isEmpty()) {
            // 不能为空
            return
        }

        val resultIds = ArrayList<Long>()
        mGroupItemList?.forEach {
            resultIds.add(it.roomId)
        }

        val callback = QrCodeResultCallback(this, sendToWeChat, resultIds)
        // With templates disabled, the name comes from the edit text as UTF-8 bytes and
        // deriveRoomType is 0. Otherwise the form fragment builds the whole MiniAppPlugInfo.
        val pluginInfo = if (isRoomTemplateDisabled()) {
            WwCustomer.MiniAppPlugInfo().apply {
                deriveRoomType = 0
                bornRoomname = getInputGroupName().toString().toByteArray()
            }
        } else {
            inputFormFragment.buildPlugInfo()
        }

        showProgress(WwUtil.getString(StringRes8.loading))
        // The board scene uses source 10, or 13 for government-industry corps. QR uses demo type 1
        // and admissions uses demo type 6. Any other scene yields FetchResult(-1, null), which the
        // callback shows as a failure toast.
        val result = if (mParam?.scene == SCENE_BOARD) {
            if (sendToWeChat) {
                SS.report(79505658, "card_send_wechat", 1)
            }
            val enterpriseMgr = EnterpriseMgrProvider.get()
            if (!enterpriseMgr.isCurrentCorpGovIndustry()) {
                CustomerMiniAppPluginSaver.savePluginInfoForSource(
                    resultIds,
                    10, pluginInfo)
            } else {
                // The name is decoded only for the government-guide report. That report fires when
                // the route matches and the name is not empty.
                val groupName = StringUtils3.fromBytes(pluginInfo.bornRoomname)
                if (mParam?.route == "route_from_gov_guide") {
                    if (!StringHelper.isEmpty(groupName)) {// 学习
                        SS.report(79505943, "gov_groupQR_learn_more_edit_name", 1)
                    }
                }
                CustomerMiniAppPluginSaver.savePluginInfoForSource(
                    resultIds,
                    13, pluginInfo)
            }
        } else if (mParam?.scene == SCENE_QRCODE){
            if (sendToWeChat) {
                SS.report(79505658, "qr_send_wechat", 1)
            }
            CustomerMiniAppPluginSaver.savePluginInfoForDemo(
                resultIds,
                1, pluginInfo)
        } else if (mParam?.scene == SCENE_ADMISSIONS) {
            CustomerMiniAppPluginSaver.savePluginInfoForDemo(
                resultIds,
                6, pluginInfo)
        } else {
            CustomerMiniAppPluginSaver.FetchResult(-1, null)
        }

        // Re-serializes the response message so the callback can parse it as
        // SaveMiniAppPlugInfoRsp; null data is passed on as null bytes.
        callback.onResult(result.code, result.data?.let { MessageNano.toByteArray(it) })
    }

    /**
     * Trimmed text of the plain name field, read only on the template-disabled path.
     */
    fun getInputGroupName(): CharSequence {
        return findViewById<EditText>(IdRes6.group_name_edit_text).text.trim()
    }

    /**
     * Lets QrCodeResultCallback read scene and route, both for logging and to choose how to handle
     * the code.
     */
    fun getParam(): Param? {
        return mParam
    }

    /**
     * Shows or hides the hint bubble. When shown, it places the bubble above the info icon using
     * the icon's global visible rect.
     */
    fun setNameTipsToastVisible(visible: Boolean) {
        if (visible) {
            findViewById<TextView>(IdRes6.name_tips_toast).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(IdRes6.name_tips_toast).visibility = View.INVISIBLE
        }

        var rect: Rect? = null
        if (findViewById<TextView>(IdRes6.name_tips_toast).visibility == View.VISIBLE) {
            rect = Rect()
            findViewById<ImageView>(IdRes6.group_name_sub_icon).getGlobalVisibleRect(rect)
            // An icon that is not visible gives an empty rect. The bubble then keeps whatever
            // translation it had before.
            if (rect.isEmpty) {
                rect = null
            }

            if (rect != null) {
                // Caps the anchor at mid-screen and centres the bubble over the icon. For example,
                // rect.left 900 on a 1080 px screen with bubble width 400 and icon width 48 gives
                // left 540 and translationX 540 - 200 + 24 = 364.
                val left = min(rect.left, WwUtil.getScreenWidth() / 2)
                val translationX = left - findViewById<TextView>(IdRes6.name_tips_toast).width / 2 + findViewById<ImageView>(IdRes6.group_name_sub_icon).width / 2
                // Starts from the icon top and subtracts the bubble height, the status bar height
                // and a margin. For example, top 600, height 80, status bar 72 and margin 16 give
                // translationY 432.
                val translationY = rect.top - findViewById<TextView>(IdRes6.name_tips_toast).height - WwUtil.getStatusBarHeight() - getDimensionPixelSizeRes(DimenRes7.name_tips_margin)
                findViewById<TextView>(IdRes6.name_tips_toast).translationX = translationX.toFloat()
                findViewById<TextView>(IdRes6.name_tips_toast).translationY = translationY.toFloat()
            }
        }
    }

    /**
     * Answers the form with a status for the last room in the list. It sends 10 when the current
     * user's converted vid equals that room's creator, 12 when RoomMemberHelper.isNonAdminMember
     * is true, and 0 otherwise. An empty or null list answers 10 at once.
     */
    override fun onTagChanged(callback: OnRemoteEventListener) {
        if (mGroupItemList != null && !mGroupItemList!!.isEmpty()) {
            val remoteId = mGroupItemList!!.last().roomId
            val conversationItem = ConversationManager2.get().getConversationItemByRemoteId(remoteId)
            if (conversationItem == null) {
                Logger7.d(TAG, "conversationItem is null")
            } else {
                Logger7.d(TAG, "createId: ", conversationItem.getCreatorId(), "vid: ", AccountProvider.get().currentVid)
            }
            val thisConversationItem = conversationItem

            val vid = AccountProvider.get().currentVid
            // The status is sent from inside the conversion callback, so it arrives
            // asynchronously. The creator check uses the converted vid, not the raw current vid.
            VidConverter.convertVidToSaas(vid, object : Callback1<Long> {
                override fun onResult(result: Long) {
                    val convertedVid = result
                    if (thisConversationItem != null) {
                        Logger7.d(TAG, "createId: ", thisConversationItem.getCreatorId(), "convert vid: ", convertedVid)
                    }
                    var showStatus = 10
                    if (thisConversationItem != null && thisConversationItem.getCreatorId() == convertedVid) {
                        // 群主
                        showStatus = 10
                    } else if (RoomMemberHelper.isNonAdminMember) {
                        // 而且是非管群成员
                        showStatus = 12
                    } else {
                        showStatus = 0
                    }
                    callback.onRemoteEvent(showStatus)
                }
            })
        } else {
            callback.onRemoteEvent(10)
        }
    }

    fun shareToWeChat() {
        checkWeChatAndShare()
    }

    /**
     * Checks connectivity before launching. Generation then runs with sendToWeChat false, so the
     * image is saved rather than shared.
     */
    fun saveGroupBoardCode() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showRes(StringRes8.network_unavailable, Toast.LENGTH_SHORT)
            return
        }
        scope.launch {
            generateQrCodeOrBoardCode(false)
        }
    }

    /**
     * Recycles the bitmap right after handing it to the SDK. It then finishes with RESULT_OK
     * whether or not sending worked; only a successful send is reported.
     */
    fun sendQrBitmapToWeChat(bitmap: Bitmap?) {
        val ok = WXSDKEngine.getSingleInstance().sendImage(this@GroupBoardDetailNameSettingActivity, bitmap, "", "", false, null)
        bitmap?.recycle()
        if (ok) {
            SS.report(79505658, "qr_send_wechat_suc", 1)
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Same as sendQrBitmapToWeChat except for the statistics key.
     */
    fun sendCardBitmapToWeChat(bitmap: Bitmap?) {
        val ok = WXSDKEngine.getSingleInstance().sendImage(this@GroupBoardDetailNameSettingActivity, bitmap, "", "", false, null)
        bitmap?.recycle()
        if (ok) {
            SS.report(79505658, "card_send_wechat_suc", 1)
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Checks run in this order: if WeChat is not installed a dialog appears, if there is no
     * network a toast appears, and only after both pass does generation start with sendToWeChat
     * true.
     */
    fun checkWeChatAndShare() {
        val wxSDKEngine = WXSDKEngine.getSingleInstance()
        if (!wxSDKEngine.isWeChatInstalled()) {
            BaseDialogUtil.showDialog(
                this, null,
                WwUtil.getString(StringRes8.wechat_not_installed), WwUtil.getString(StringRes8.dialog_ok),
                null,
                null, null)
            return
        }
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showRes(StringRes8.network_unavailable, Toast.LENGTH_SHORT)
            return
        }
        scope.launch {
            generateQrCodeOrBoardCode(true)
        }
    }

    /**
     * Creates one external group. On success it builds the group's ServiceRoomData, caches the
     * owner avatar to a local file, adds the group to mGroupItemList and mNewGroupSet, and fetches
     * the owner's display name before refreshing.
     */
    fun createExternalGroup(groupName: String, groupOwnerVid: Long, ownerAvatar: String) {
        showProgress(WwUtil.getString(StringRes8.loading))
        Logger3.debug(TAG, "createOneExternalGroup,groupName:",
                groupName + ",groupOwnerVid:",
                groupOwnerVid, ",ownerAvatar:",
                ownerAvatar)
        ConversationManager2.get().createOneExternalGroup(groupName, groupOwnerVid, object : GetWxRoomInviteInfoCallback {
            override fun onResult(errorCode: Int,
                                  content_string: String?,
                                  title_string: String?,
                                  invited_url: String?,
                                  img_url: String?,
                                  errorText: String?,
                                  conv: Conversation?) {
                Logger3.info(TAG,
                        "createOneExternalGroup,errorCode:" + errorCode +
                                ",errorText:" + errorText +
                                ",conv:" + conv +
                                ",title_string:" + title_string +
                                ",content_string:" + content_string +
                                ",img_url:" + img_url)
                // Progress is dismissed before any branch, so every outcome, success or failure,
                // clears the spinner.
                dismissProgress()
                // Codes 218 and 221 open the dialogs named for them with the server text. Any
                // other failure, and also a success with no conversation, shows errorText or a
                // generic message.
                if (errorCode == 218) {
                    ConversationManager2.get().showCrmRoomLimitDialog(this@GroupBoardDetailNameSettingActivity, errorText)
                } else if (errorCode == 221) {
                    ConversationManager2.get().showCorpMaxExternalRoomLimitDialog(this@GroupBoardDetailNameSettingActivity, errorText)
                } else if (errorCode == 0 && conv != null) {
                    val serviceRoomData = WwCrmRoom.ServiceRoomData()
                    serviceRoomData.roomid = conv.getInfo().remoteId
                    serviceRoomData.roomname = StringUtil3.toBytes(groupName)
                    // Starts as the avatar string and is replaced by the cached file path once the
                    // image loads.
                    serviceRoomData.roomurl = StringUtil3.toBytes(ownerAvatar)
                    serviceRoomData.memberCount = conv.getMemberCount()
                    serviceRoomData.ownerVid = conv.getInfo().creatorId
                    mNewGroupData = CustomerGrpConvData(serviceRoomData, CustomerGrpConvData.ViewType.DEFAULT)

                    // 加载头像图片转成本地barr
                    val avatarArr: MutableList<String> = ArrayList()
                    avatarArr.add(ownerAvatar)
                    // The list and the new-group set change only inside this load callback, after
                    // the avatar bitmap arrives.
                    MultiPhotoImageEngine.getInstance().load(avatarArr, object : MultiPhotoImageEngine.LoadCallback {
                        override fun onLoaded(id: Long, bitmap: Bitmap?) {
                            try {
                                // Names the cache file after the current time in milliseconds. An
                                // exception from saving or from any later step is logged and skips
                                // the steps that remain.
                                val cacheFile = File(cacheDir, System.currentTimeMillis().toString() + "")
                                FileUtil.saveBitmap(bitmap, cacheFile.path)
                                serviceRoomData.roomurl = StringUtil3.toBytes(cacheFile.path)
                                if (mNewGroupData != null) {
                                    mGroupItemList?.add(mNewGroupData!!)
                                }
                                mNewGroupSet.add(serviceRoomData.roomid)
                                UserManagerProvider.getUserManager().getUserByIdWithScene(conv.getInfo().creatorId, 4, 0L, object : IGetUserCallback {
                                    override fun onResult(err: Int, user: User?) {
                                        if (mNewGroupData != null) {
                                            // A missing user leaves an empty owner name rather
                                            // than null.
                                            mNewGroupData!!.grpOldOwnerName = if (user == null) "" else user.getDisplayName() ?: ""
                                        }
                                        Logger3.info(TAG, "createExternalGroup.getUserByIdWithScene,err:", err)
                                        updateView()
                                    }
                                })
                            } catch (e: Exception) {
                                Logger3.warn(TAG, "createExternalGroup", e)
                            }
                        }
                    })
                } else {
                    ToastUtil2.show(if (TextUtils.isEmpty(errorText)) WwUtil.getString(StringRes8.create_group_failed) else errorText)
                }
            }
        })
    }

    /**
     * Each branch acts only on RESULT_OK. The two select branches replace the list contents in
     * place, so the same list object stays shared with the rest of the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_NEW_GROUP_NAME) {
            if (resultCode == RESULT_OK) {
                val groupName = CommonEditTextActivity.getResultText(data)

                // Here data is assumed non-null. A missing vid extra falls back to the account's
                // vid, and a missing avatar to empty text.
                val groupOwnerVid = data!!.getLongExtra("vid", AccountProvider.get().vid)
                val ownerAvatar = data.getStringExtra("avatar") ?: ""

                updateView()

                // 创建群聊
                createExternalGroup(groupName, groupOwnerVid, ownerAvatar)
            }
        } else if (requestCode == REQUEST_SELECT_GROUP) {
            if (resultCode == RESULT_OK && data != null) {
                // The selection screen and the edit screen return the list under different keys.
                // An absent extra leaves the list empty after clear.
                val keys = "key_select_ids_done"
                val groupItemList = data.getParcelableArrayListExtra<CustomerGrpConvData>(keys) ?: ArrayList()

                mGroupItemList?.clear()
                mGroupItemList?.addAll(groupItemList)

                updateView()
            }
        } else if (requestCode == REQUEST_SELECT_GROUP_EDIT) {
            if (resultCode == RESULT_OK && data != null) {
                val keys = "key_data"
                val groupItemList = data.getParcelableArrayListExtra<CustomerGrpConvData>(keys) ?: ArrayList()

                mGroupItemList?.clear()
                mGroupItemList?.addAll(groupItemList)
                updateView()
            }
        }
    }

    /**
     * Cancels pending code generation after the base class has torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * Only button 1, the back icon set in initTopBarView, is handled.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                finish()
            }
        }
    }

    /**
     * Refresh hook called after each list change. Its only work is logging the corp name.
     */
    fun updateView() {
        reportCorpNameUpdate()
    }

    /**
     * Formats the corp full name, or empty text when there is no current enterprise, into the
     * corp_name_format string, and only logs it.
     */
    fun reportCorpNameUpdate() {
        val accountMgr = AccountProvider.get()
        val localEnterpriseEntity = accountMgr.currentEnterpriseEntity
        val corpName = if (localEnterpriseEntity == null) "" else localEnterpriseEntity.getCorpInfo().corpFullName
        val subType = WwUtil.getFormattedString(StringRes8.corp_name_format, corpName)
        Logger3.info(TAG, "CustomerServiceContactStaffPluginActivity.updateView_card",
            "mainType", "",
            "subType", subType)
    }

    /**
     * Turns the saver's result into the next step. On success it parses SaveMiniAppPlugInfoRsp
     * and, depending on the scene, loads the ctcode image through a bitmap callback or, for
     * admissions, returns ctcode to the caller. It holds the activity strongly, so the activity
     * stays reachable until the image load calls back.
     */
    class QrCodeResultCallback(private val activity: GroupBoardDetailNameSettingActivity, private val sendToWeChat: Boolean, private val resultIds: ArrayList<Long>) :
        ICommonResultDataCallback {
        override fun onResult(errorCode: Int, result: ByteArray?) {
            activity.dismissProgress()
            Logger3.info(activity.TAG, "generateQrCodeOrBoardCode,errorCode:", errorCode, ",scene:", activity.getParam()?.scene, ",route:", activity.getParam()?.route)
            // Any non-zero code, including the -1 for an unknown scene, shows the failure toast.
            if (errorCode != 0) {
                ToastUtil2.showRes(StringRes8.generate_code_failed, Toast.LENGTH_SHORT)
            } else {
                try {
                    val rsp = CustomerCgi.SaveMiniAppPlugInfoRsp.parseFrom(result)
                    Logger3.info(activity.TAG, "generateQrCodeOrBoardCode,plugid:", rsp.plugid, ",ctcode:", rsp.ctcode, sendToWeChat)

                    if (activity.getParam()?.scene == SCENE_BOARD) {
                        MessageImageCache.getInstance().loadDrawableWithBytes(rsp.ctcode, 3, null, BoardBitmapCallback(this))
                    } else if (activity.getParam()?.scene == SCENE_QRCODE) {
                        MessageImageCache.getInstance().loadDrawableWithBytes(rsp.ctcode, 3, null, QrBitmapCallback(this))
                    } else if (activity.getParam()?.scene == SCENE_ADMISSIONS) {
                        // Admissions skips image loading. The caller receives ctcode under
                        // EXTRA_KEY_SAVE_PICTURE_PATH in the activity's own intent.
                        activity.intent.putExtra(EXTRA_KEY_SAVE_PICTURE_PATH, rsp.ctcode)
                        activity.setResult(Activity.RESULT_OK, activity.intent)
                        activity.finish()
                    }

                    // Counts how many submitted rooms were created on this screen, for the log
                    // only. For example, ids [5, 8, 9] with only 8 in mNewGroupSet log 1 of 3.
                    var newGroupCountTmp = 0
                    for (conversationId in resultIds) {
                        if (activity.mNewGroupSet.contains(conversationId)) {
                            newGroupCountTmp++
                        }
                    }
                    Logger3.info(activity.TAG, "generateQrCodeOrBoardCode,新群聊数目:", newGroupCountTmp, ",群聊总数目:", resultIds.size)
                } catch (e: Exception) {
                    ToastUtil2.showRes(StringRes8.generate_code_failed, Toast.LENGTH_SHORT)
                    Logger3.error(activity.TAG, "generateQrCodeOrBoardCode error", e)
                }
            }
        }

        /**
         * QR scene: a loaded bitmap is shared or saved according to sendToWeChat. A null drawable
         * does nothing, so the progress is already gone and the screen stays open.
         */
        private class QrBitmapCallback(private val owner: QrCodeResultCallback) : ImageLoadCallback {
            override fun onCallBack(param: Any?, state: Int, bitmapDrawable: BitmapDrawable?) {
                Logger3.info(owner.activity.TAG, "generateQrCodeOrBoardCode callback", ",bitmapDrawable:", bitmapDrawable)
                if (bitmapDrawable != null) {
                    if (owner.sendToWeChat) {
                        owner.activity.sendQrBitmapToWeChat(bitmapDrawable.bitmap)
                    } else {
                        owner.activity.saveQrBitmapWithPermission(bitmapDrawable.bitmap)
                    }
                }
            }
        }

        /**
         * Board counterpart of QrBitmapCallback. It routes to the card send and save methods,
         * which report card statistics keys.
         */
        private class BoardBitmapCallback(private val owner: QrCodeResultCallback) : ImageLoadCallback {
            override fun onCallBack(param: Any?, state: Int, bitmapDrawable: BitmapDrawable?) {
                Logger3.info(owner.activity.TAG, "generateQrCodeOrBoardCode callback", ",bitmapDrawable:", bitmapDrawable)
                if (bitmapDrawable != null) {
                    if (owner.sendToWeChat) {
                        owner.activity.sendCardBitmapToWeChat(bitmapDrawable.bitmap)
                    } else {
                        owner.activity.saveCardBitmapWithPermission(bitmapDrawable.bitmap)
                    }
                }
            }
        }
    }

    /**
     * Saves at once when checkStoragePermission returns true. Otherwise the permission callback
     * saves after a grant or shows a toast on denial.
     */
    fun saveQrBitmapWithPermission(bitmap: Bitmap?) {
        if (PermissionHelper.checkStoragePermission(this, object : PermissionHelper.PermissionCallback() {
                override fun call(hasPermission: Boolean) {
                    if (hasPermission) {
                        saveQrBitmap(bitmap)
                    } else {
                        ToastUtil2.showWithDuration(WwUtil.getString(StringRes8.storage_permission_denied), 1)
                    }
                }
            })) {
            saveQrBitmap(bitmap)
        }
    }

    /**
     * Card counterpart of saveQrBitmapWithPermission, ending in saveCardBitmap.
     */
    fun saveCardBitmapWithPermission(bitmap: Bitmap?) {
        if (PermissionHelper.checkStoragePermission(this, object : PermissionHelper.PermissionCallback() {
                override fun call(hasPermission: Boolean) {
                    if (hasPermission) {
                        saveCardBitmap(bitmap)
                    } else {
                        ToastUtil2.showWithDuration(WwUtil.getString(StringRes8.storage_permission_denied), 1)
                    }
                }
            })) {
            saveCardBitmap(bitmap)
        }
    }

    /**
     * Reports the download, writes the bitmap with ImageUtils.saveQrCode, recycles it and shows a
     * toast with the outcome. The activity finishes with RESULT_OK even when saving failed.
     */
    fun saveQrBitmap(bitmap: Bitmap?) {
        SS.report(79505658, "qr_download", 1)
        val result = ImageUtils.saveQrCode(bitmap)
        bitmap?.recycle()
        if (result.success) {
            ToastUtil2.showWithIcon(WwUtil.getString(StringRes8.save_success), DrawableRes7.icon_success)
        } else {
            ToastUtil2.showWithIcon(WwUtil.getString(StringRes8.save_failed), DrawableRes7.icon_fail)
        }

        setResult(RESULT_OK)
        finish()
    }

    /**
     * Same steps as saveQrBitmap with the card statistics key; both write the image through
     * ImageUtils.saveQrCode.
     */
    fun saveCardBitmap(bitmap: Bitmap?) {
        SS.report(79505658, "card_download", 1)

        val result = ImageUtils.saveQrCode(bitmap)
        bitmap?.recycle()
        if (result.success) {
            ToastUtil2.showWithIcon(WwUtil.getString(StringRes8.save_success), DrawableRes7.icon_success)
        } else {
            ToastUtil2.showWithIcon(WwUtil.getString(StringRes8.save_failed), DrawableRes7.icon_fail)
        }

        setResult(RESULT_OK)
        finish()
    }

}
