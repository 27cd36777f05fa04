/*
 * Builds a screen where the user assembles a list of customer groups for one scene (QR code,
 * board, admissions or mini customer service) and then continues to a naming step. The launch
 * intent carries a Param whose scene decides which header views initQrcodeView, initBoardView or
 * initAdmissionsView reveal, and which branch startNameSettingActivity takes. mGroupItemList is
 * the shared state behind the screen. It can be seeded from the intent, replaced by the select or
 * edit pickers, or extended by createExternalGroup once a new group's avatar is cached, and
 * updateView re-renders from it after each change. Both bottom buttons must first pass
 * checkVerifiedCorp. The naming step's result arrives under REQUEST_NEXT; for admissions it is
 * forwarded to a pending callback, and then the screen finishes.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.CommonEditTextActivity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.customerservice.views.GroupQrcodeSelectedUserView
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.GetWxRoomInviteInfoCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects
import unnamed.ActivityCallback
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ConfigManager2
import unnamed.ConversationManager2
import unnamed.DrawableRes7
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.IntentCallback2
import unnamed.Logger3
import unnamed.Logger7
import unnamed.MultiPhotoImageEngine
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtil3
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.ColorRes9
import unnamed.EnterpriseCustomerManageEngine

/**
 * The activity is its own top bar listener; onTopBarViewButtonClicked reacts only to button 1,
 * which initTopBarView sets up as the back icon.
 */
class GroupBoardDetailActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    companion object {
        /**
         * Key under which the caller registers a pending callback with PendingMethod. initData
         * reads it only for SCENE_ADMISSIONS and requires it to be present in that scene.
         */
        const val INTENT_CALLBACK = "intentCallBack"

        /**
         * Scene codes compared against Param.scene. Each init*View method and each branch of
         * startNameSettingActivity tests for exactly one of these values.
         */
        @JvmField
        var SCENE_QRCODE = 1;

        @JvmField
        var SCENE_BOARD = 2

        @JvmField
        var SCENE_ADMISSIONS = 3;

        @JvmField
        var SCENE_MINI_CUSTOMER_SERVICE = 4;

        /**
         * 已选择的群列表
         */
        private val EXTRA_KEY_SELECTED_GROUP_LIST =
            "extra_key_selected_group_list"

        /** 创建新群名称 */
        private val REQUEST_NEW_GROUP_NAME = 1
        val newGroupNameRequestCode: Int
            get() = REQUEST_NEW_GROUP_NAME

        /** 选择群 */
        private val REQUEST_SELECT_GROUP = 2
        val selectGroupRequestCode: Int
            get() = REQUEST_SELECT_GROUP

        /** 编辑已选的群 */
        private val REQUEST_SELECT_GROUP_EDIT = 3
        val selectGroupEditRequestCode: Int
            get() = REQUEST_SELECT_GROUP_EDIT

        /**
         * Request code for the naming step. This is the only result that ends the screen with
         * finish().
         */
        private val REQUEST_NEXT = 4

        /**
         * Param is written into the intent with putToIntent; initData reads it back with
         * AbsIntentParam.fromIntent.
         */
        @JvmStatic
        fun createIntent(activity: Activity, param: Param): Intent {
            val intent = Intent(activity, GroupBoardDetailActivity::class.java)
            param.putToIntent(intent)

            return intent
        }

        /**
         * Adds the preselected groups on top of createIntent. loadSelectedGroups uses them only
         * for SCENE_BOARD in a government-industry corp; in every other case the list starts
         * empty.
         */
        @JvmStatic
        fun createIntentWithGroups(
            activity: Activity,
            param: Param,
            list: ArrayList<CustomerGrpConvData>
        ): Intent {
            val intent =
                createIntent(activity, param)
            intent.putExtra(
                EXTRA_KEY_SELECTED_GROUP_LIST,
                list
            )

            return intent
        }
    }

    /**
     * Parcelable launch options. writeToParcel and the parcel constructor must keep the same order
     * (scene, title, route); changing one without the other would make every later field read the
     * wrong value.
     */
    class Param() : AbsIntentParam() {

        var scene: Int = 0;

        var title: String = "";

        var route: String = "";

        /**
         * Null strings in the parcel come back as "", so title and route are never null after
         * unparcelling.
         */
        constructor(parcel: Parcel) : this() {
            scene = parcel.readInt();
            title = parcel.readString() ?: "";
            route = parcel.readString() ?: "";
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(scene);
            parcel.writeString(title)
            parcel.writeString(route)
        }

        /**
         * The companion is named CREATOR so that Android's Parcelable lookup finds it as the
         * static creator field.
         */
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
     * Null only until initData runs. initData puts in a default Param (scene 0) when the intent
     * carries none, and scene 0 matches no scene branch.
     */
    private var mParam: Param? = null

    /**
     * Set only in SCENE_ADMISSIONS. onActivityResult for REQUEST_NEXT reports success with the
     * saved picture path, or failure with "".
     */
    private var mIntentCallback: IntentCallback2<Boolean, String?>? = null

    /**
     * The group most recently built by createExternalGroup. The asynchronous callbacks append it
     * to mGroupItemList and later fill in its owner name.
     */
    private var mNewGroupData: CustomerGrpConvData? = null

    private val TAG = "GroupQrCodeDetail2Activity"

    /**
     * Ordered list of the selected groups. It drives updateView, the enabled state of the action
     * button, the limit check in showCreateOrSelectDialog and the list handed to the naming step.
     */
    private val mGroupItemList =
        ArrayList<CustomerGrpConvData>()

    /**
     * Room ids of groups created on this screen. LinkedHashSet keeps them in creation order and
     * drops a repeated id.
     */
    private val mNewGroupSet: MutableSet<Long> =
        LinkedHashSet<Long>()

    fun getParam(): GroupBoardDetailActivity.Param? {
        return mParam
    }

    /**
     * Gate for both bottom buttons. When the corp is not verified it shows an informational dialog
     * with no button actions and returns false, so the caller simply skips its action.
     */
    fun checkVerifiedCorp(): Boolean {
        val enterpriseMgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
        if (enterpriseMgr.isVerifiedCorpForWechatInterflow) {
            // 校验认证成功
            return true
        } else {
            BaseDialogUtil.showMessageDialog(
                this,
                WwUtil.getString(StringRes8.unverified_corp_title),
                WwUtil.getString(StringRes8.unverified_corp_message),
                null,
                null,
                null
            )
            return false
        }
    }

    /**
     * Asks ConversationManager2 to create the group while a progress dialog is shown. On success
     * it builds a ServiceRoomData from the conversation and the arguments, loads the owner avatar,
     * saves it to a cache file and appends the group to mGroupItemList. It then looks up the
     * creator's display name and calls updateView. Error codes 218 and 221 each open their own
     * limit dialog; any other failure shows a toast.
     */
    fun createExternalGroup(
        groupName: String,
        groupOwnerVid: Long,
        ownerAvatar: String
    ) {
        showProgress(WwUtil.getString(StringRes8.creating_group))
        Logger3.info(
            TAG,
            "createOneExternalGroup,groupName:",
            groupName + ",groupOwnerVid:",
            groupOwnerVid,
            ",ownerAvatar:",
            ownerAvatar
        )
        ConversationManager2.get().createOneExternalGroup(
            groupName,
            groupOwnerVid,
            object : GetWxRoomInviteInfoCallback {
                override fun onResult(
                    err_code: Int,
                    content_string: String?,
                    title_string: String?,
                    invite_url: String?,
                    img_url: String?,
                    errorText: String?,
                    conv: Conversation?
                ) {
                    Logger3.log(
                        this@GroupBoardDetailActivity.TAG,
                        (("createOneExternalGroup,errorCode:" + err_code
                                + ",errorText:"
                                + errorText) + ",conv:"
                                + conv) + ",title_string:"
                                + title_string + ",content_string:"
                                + content_string + ",\n img_url:"
                                + img_url
                    )

                    // The progress dialog is dismissed first, before any branch, so it closes for
                    // every outcome of the creation call.
                    dismissProgress()

                    // The two limit codes are checked before success. Success also needs a
                    // non-null conversation, so err_code 0 with conv null falls through to the
                    // generic failure toast.
                    if (err_code == 218) {
                        ConversationManager2.get().showCrmRoomLimitDialog(
                            this@GroupBoardDetailActivity,
                            errorText
                        )
                    } else if (err_code == 221) {
                        ConversationManager2.get().showCorpMaxExternalRoomLimitDialog(
                            this@GroupBoardDetailActivity,
                            errorText
                        )
                    } else if (err_code == 0 && conv != null) {
                        val groupData = WwCrmRoom.ServiceRoomData()
                        // roomid is the conversation's remote id, which is what mNewGroupSet
                        // records. roomurl first holds the avatar URL bytes; after the image is
                        // saved, onLoaded replaces it with the local file path.
                        groupData.roomid = conv.getInfo().remoteId
                        groupData.roomname = StringUtil3.toBytes(groupName)
                        groupData.roomurl = StringUtil3.toBytes(ownerAvatar)
                        groupData.memberCount = conv.getMemberCount()
                        groupData.ownerVid = groupOwnerVid

                        val newGroup = CustomerGrpConvData(
                            groupData,
                            CustomerGrpConvData.ViewType.DEFAULT
                        )
                        this@GroupBoardDetailActivity.mNewGroupData = newGroup

                        val url = ArrayList<String>()
                        url.add(ownerAvatar)
                        // The group is appended to mGroupItemList only inside onLoaded. Until the
                        // avatar load calls back, the new group is neither listed nor counted
                        // against the limit.
                        MultiPhotoImageEngine.getInstance()
                            .load(url, object : MultiPhotoImageEngine.LoadCallback {
                                override fun onLoaded(
                                    requestId: Long,
                                    bitmap: Bitmap?
                                ) {
                                    try {
                                        // The file name is the current epoch milliseconds as a
                                        // string, placed under the activity's cacheDir.
                                        val tempPath = File(
                                            cacheDir, System.currentTimeMillis().toString() + ""
                                        ).path
                                        FileUtil.saveBitmap(bitmap, tempPath)
                                        groupData.roomurl =
                                            StringUtil3.toBytes(tempPath)
                                        // mNewGroupData is a mutable property read from a
                                        // callback, so it is checked again here before the !!
                                        // dereference.
                                        if (this@GroupBoardDetailActivity.mNewGroupData != null) {
                                            this@GroupBoardDetailActivity.mGroupItemList
                                                .add(
                                                    this@GroupBoardDetailActivity.mNewGroupData!!
                                                )
                                        }
                                        this@GroupBoardDetailActivity.mNewGroupSet
                                            .add(groupData.roomid)

                                        // The new group first becomes visible when this callback
                                        // runs updateView, whatever errorCode is. A null user
                                        // leaves the owner name as "".
                                        UserManagerProvider.get()
                                            .getUserByIdWithScene(
                                                conv.getInfo().creatorId,
                                                4,
                                                0,
                                                object : IGetUserCallback {
                                                    override fun onResult(
                                                        errorCode: Int,
                                                        user: User?
                                                    ) {
                                                        if (this@GroupBoardDetailActivity.mNewGroupData != null) {
                                                            val displayName =
                                                                user?.getDisplayName() ?: ""
                                                            this@GroupBoardDetailActivity.mNewGroupData!!
                                                                .grpOldOwnerName = (
                                                                    displayName
                                                                )
                                                        }
                                                        Logger3.log(
                                                            this@GroupBoardDetailActivity.TAG,
                                                            "createExternalGroup.getUserByIdWithScene,err:",
                                                            errorCode
                                                        )

                                                        updateView()
                                                    }
                                                })
                                    } catch (e: Exception) {
                                        Logger3.error(
                                            this@GroupBoardDetailActivity.TAG,
                                            "createExternalGroup",
                                            e
                                        )
                                    }
                                }
                            })
                    } else {
                        // Uses the server's errorText when it is present, and otherwise the
                        // generic create_group_failed string.
                        ToastUtil2.show(
                            if (TextUtils.isEmpty(errorText)
                            ) WwUtil.getString(StringRes8.create_group_failed)
                            else errorText
                        )
                    }
                }
            })
    }

    /**
     * Reads Param from the intent, or falls back to a default. For admissions it also fetches the
     * pending callback. It then seeds mGroupItemList through loadSelectedGroups.
     */
    override fun initData(context: Context?, attributeSet: AttributeSet?) {
        super.initData(context, attributeSet)

        mParam = AbsIntentParam.fromIntent(getIntent()) as Param?
        if (mParam == null) {
            mParam = Param()
        }

        if (mParam != null && mParam!!.scene == GroupBoardDetailActivity.Companion.SCENE_ADMISSIONS) {
            // requireNonNull throws a NullPointerException with this message when nothing was
            // registered under INTENT_CALLBACK. An admissions launch without a callback therefore
            // fails here.
            mIntentCallback = Objects.requireNonNull<ActivityCallback>(
                PendingMethod.getCallback(
                    getIntent(),
                    INTENT_CALLBACK
                ),
                "null cannot be cast to non-null type com.tencent.wework.common.intent.IntentCallback2<kotlin.Boolean, kotlin.String>"
            ) as IntentCallback2<Boolean, String?>
        }

        // Must run after mParam is assigned, because loadSelectedGroups tests the scene.
        loadSelectedGroups()
    }

    /**
     * Each of the three init*View calls does nothing unless its scene matches, so at most one
     * header is configured. Three click handlers follow: the selected-groups strip opens the edit
     * picker, and the select and action buttons each require checkVerifiedCorp first.
     */
    fun initItemView() {
        initQrcodeView()
        initBoardView()
        initAdmissionsView()

        findViewById<View>(IdRes6.selected_user_layout)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The picker gets a copy. mGroupItemList changes only when onActivityResult
                    // replaces it with the picker's result.
                    val groupData: ArrayList<CustomerGrpConvData> =
                        ArrayList<CustomerGrpConvData>()
                    groupData.addAll(this@GroupBoardDetailActivity.mGroupItemList)
                    GroupQrCodeSelectGroupFragment.Companion.startForResult(
                        this@GroupBoardDetailActivity,
                        groupData, GroupBoardDetailActivity.Companion.selectGroupEditRequestCode
                    )
                }
            })

        findViewById<View>(IdRes6.select_user_btn)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (this@GroupBoardDetailActivity.checkVerifiedCorp()) {
                        showCreateOrSelectDialog()
                    }
                }
            })

        findViewById<View>(IdRes6.action_btn)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (this@GroupBoardDetailActivity.checkVerifiedCorp()) {
                        startNameSettingActivity()
                    }
                }
            })
    }

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        // The content view is set before super.initLayout, so the view lookups done later in
        // initView resolve against this layout.
        setContentView(ResourceIds13.activity_group_board_detail)
        return super.initLayout(layoutInflater)
    }

    /**
     * Colours the status bar to match the top bar, with light status icons unless dark mode is on.
     * Button 1 gets the back icon and button 2 shows Param.title, or "" when there is no Param.
     */
    fun initTopBarView() {
        adjustSystemStatusBar(
            null,
            WwUtil.getColor(ColorRes9.top_bar_background),
            !WwUtil.isDarkMode()
        )
        findViewById<TopBarView>(IdRes6.top_bar)
            .setButton(1, DrawableRes7.icon_back, 0)
        findViewById<TopBarView>(IdRes6.top_bar)
            .setBackgroundColor(
                WwUtil.getColor(ColorRes9.top_bar_background)
            )
        findViewById<TopBarView>(IdRes6.top_bar)
            .setTitleColor(
                WwUtil.getColor(ColorRes9.top_bar_title)
            )
        findViewById<TopBarView>(IdRes6.top_bar)
            .setButton(
                2, 0,
                if (mParam != null) mParam!!.title else ""
            )
        findViewById<TopBarView>(IdRes6.top_bar)
            .setOnButtonClickedListener(this)
    }

    /**
     * updateView runs last, so the first render reflects whatever list initData loaded from the
     * intent.
     */
    override fun initView() {
        super.initView()
        initTopBarView()
        initItemView()
        updateView()
    }

    /**
     * Appends rather than replaces, and only for a government-industry corp in SCENE_BOARD. In
     * every other case mGroupItemList stays empty until a picker or a creation fills it.
     */
    fun loadSelectedGroups() {
        val enterpriseMgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
        if (enterpriseMgr.isCurrentCorpGovIndustry) {
            if (mParam != null &&
                mParam!!.scene == GroupBoardDetailActivity.Companion.SCENE_BOARD
            ) {
                val list =
                    intent?.getParcelableArrayListExtra<CustomerGrpConvData>(EXTRA_KEY_SELECTED_GROUP_LIST)
                        ?: ArrayList<CustomerGrpConvData>()
                // An empty or missing extra leaves the list untouched.
                if (list.size > 0) {
                    mGroupItemList.addAll(list)
                }
            }
        }
    }

    /**
     * Shows the QR container, hides the avatar and sets the QR icon. The description uses
     * admissions_qrcode_desc filled with the QR group count from EnterpriseCustomerManageEngine.
     */
    fun initAdmissionsView() {
        if (mParam != null && mParam!!.scene == GroupBoardDetailActivity.Companion.SCENE_ADMISSIONS) {
            findViewById<View>(IdRes6.qrcode).visibility =
                View.VISIBLE
            findViewById<View>(IdRes6.qrcode_avatar).visibility =
                View.GONE
            findViewById<ImageView>(IdRes6.qrcode_icon)
                .setImageResource(DrawableRes7.qrcode_icon)

            val minCount =
                EnterpriseCustomerManageEngine.getInstance().getQrcodeGroupCount()
            val maxCount =
                EnterpriseCustomerManageEngine.getInstance().getGovGroupCount()

            val wording: String
            if (mParam != null && mParam!!.scene == GroupBoardDetailActivity.Companion.SCENE_ADMISSIONS) {
                wording = BaseStringUtil.format(
                    StringRes8.admissions_qrcode_desc,
                    minCount
                )
            } else {
                val enterpriseMgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
                wording = if (enterpriseMgr.isCurrentCorpGovIndustry) {
                    WwUtil.formatString(
                        StringRes8.qrcode_desc_gov,
                        minCount,
                        maxCount
                    )
                } else {
                    BaseStringUtil.format(
                        StringRes8.qrcode_desc,
                        minCount
                    )
                }
            }

            findViewById<ConfigurableTextView>(IdRes6.desc)
                .text = wording

            // Alpha is reset to fully opaque before the static preview image is set, the same as
            // in the QR scene.
            findViewById<PhotoImageView>(IdRes6.qr_code_image)
                .setAlpha(1f)
            findViewById<PhotoImageView>(IdRes6.qr_code_image)
                .setImageResource(DrawableRes7.qrcode_preview)
        }
    }

    /**
     * A government-industry corp gets its own background and a two-number description (board group
     * count and gov group count); other corps get a one-number description. The desc view is
     * shared by all scenes, so only the matching init method writes it.
     */
    fun initBoardView() {
        if (mParam != null && mParam!!.scene == GroupBoardDetailActivity.Companion.SCENE_BOARD) {
            val enterpriseMgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
            if (enterpriseMgr.isCurrentCorpGovIndustry) {
                findViewById<RelativeLayout>(IdRes6.board_qrcode).background =
                    WwUtil.getDrawable(DrawableRes7.board_background_gov)
            }
            findViewById<View>(IdRes6.board_qrcode).visibility =
                View.VISIBLE

            val maxDocCount =
                EnterpriseCustomerManageEngine.getInstance().getBoardGroupCount()
            val maxAdmissionsCount =
                EnterpriseCustomerManageEngine.getInstance().getGovGroupCount()

            val enterpriseMgr2: IEnterpriseMgr = EnterpriseMgrProvider.get()
            val bgStr = if (enterpriseMgr2.isCurrentCorpGovIndustry) {
                WwUtil.formatString(
                    StringRes8.board_desc_gov, maxDocCount,
                    maxAdmissionsCount
                )
            } else {
                BaseStringUtil.format(
                    StringRes8.board_desc,
                    maxDocCount
                )
            }
            findViewById<ConfigurableTextView>(IdRes6.desc)
                .text = bgStr
        }
    }

    /**
     * Same layout steps as the admissions header. A government-industry corp gets a two-number
     * description (QR count and gov count); others see only the QR count.
     */
    fun initQrcodeView() {
        if (mParam != null && mParam!!.scene == GroupBoardDetailActivity.Companion.SCENE_QRCODE) {
            findViewById<View>(IdRes6.qrcode).visibility =
                View.VISIBLE
            findViewById<View>(IdRes6.qrcode_avatar).visibility =
                View.GONE
            findViewById<ImageView>(IdRes6.qrcode_icon)
                .setImageResource(DrawableRes7.qrcode_icon)

            val minCount =
                EnterpriseCustomerManageEngine.getInstance().getQrcodeGroupCount()
            val maxCount =
                EnterpriseCustomerManageEngine.getInstance().getGovGroupCount()

            val enterpriseMgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
            val wording = if (enterpriseMgr.isCurrentCorpGovIndustry) {
                WwUtil.formatString(
                    StringRes8.qrcode_desc_gov, minCount,
                    maxCount
                )
            } else {
                BaseStringUtil.format(
                    StringRes8.qrcode_desc,
                    minCount
                )
            }
            findViewById<ConfigurableTextView>(IdRes6.desc)
                .text = wording

            findViewById<PhotoImageView>(IdRes6.qr_code_image)
                .setAlpha(1f)
            findViewById<PhotoImageView>(IdRes6.qr_code_image)
                .setImageResource(DrawableRes7.qrcode_preview)
        }
    }

    /**
     * Dispatches on request code. Each branch acts only on RESULT_OK, so a cancelled child screen
     * leaves the list and the screen unchanged.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == GroupBoardDetailActivity.Companion.newGroupNameRequestCode) {
            if (resultCode == RESULT_OK) {
                // 创建群
                val groupName = CommonEditTextActivity.getResultText(data)
                // With data present, a missing "vid" extra falls back to the current account's
                // vid. With data null, the owner vid stays 0.
                var groupOwnerVid: Long = 0
                if (data != null) {
                    val account: IAccount = AccountProvider.get()
                    groupOwnerVid = data.getLongExtra(
                        "vid",
                        account.getVid()
                    )
                }
                var ownerAvatar = ""
                if (data != null) {
                    ownerAvatar = data.getStringExtra("avatar") ?: ""
                }
                // An empty avatar is only logged. Creation still goes ahead with "" as the avatar
                // URL.
                if (ownerAvatar.isEmpty()) {
                    Logger7.warn(TAG, "createOneExternalGroup", "avatar is null")
                }
                // Refreshes the view with the current list first. The new group is added later,
                // asynchronously, by createExternalGroup's callbacks.
                updateView()
                createExternalGroup(
                    groupName,
                    groupOwnerVid,
                    ownerAvatar
                )
            }
        } else if (requestCode == GroupBoardDetailActivity.Companion.selectGroupRequestCode) {
            // The select picker returns its full selection under "key_select_ids_done". The list
            // is replaced wholesale, and a missing extra clears it.
            if (resultCode == RESULT_OK && data != null) {
                var selectedGroups = data
                    .getParcelableArrayListExtra<CustomerGrpConvData>(
                        "key_select_ids_done"
                    )

                if (selectedGroups == null) {
                    selectedGroups = ArrayList<CustomerGrpConvData>()
                }

                mGroupItemList.clear()
                mGroupItemList.addAll(selectedGroups)

                updateView()
            }
        } else if (requestCode == GroupBoardDetailActivity.Companion.selectGroupEditRequestCode) {
            // The edit picker returns the remaining groups under "key_data". Removing every group
            // here empties the list, and updateView then disables the action button.
            if (resultCode == RESULT_OK && data != null) {
                var selectedGroups =
                    data.getParcelableArrayListExtra<CustomerGrpConvData>(
                        "key_data"
                    )
                if (selectedGroups == null) {
                    selectedGroups = ArrayList<CustomerGrpConvData>()
                }

                mGroupItemList.clear()
                mGroupItemList.addAll(selectedGroups)
                updateView()
            }
        } else if (requestCode == REQUEST_NEXT) {
            // On RESULT_OK the screen finishes in every scene. In admissions, the callback first
            // receives true plus the saved picture path (null if that extra is absent) when data
            // exists, or false plus "" when it does not.
            if (resultCode == RESULT_OK) {
                if (mParam != null &&
                    mParam!!.scene == GroupBoardDetailActivity.Companion.SCENE_ADMISSIONS
                ) {
                    if (data != null && mIntentCallback != null) {
                        mIntentCallback!!.onResult(
                            true,
                            data.getStringExtra("extra_key_save_picture_path")
                        )
                    } else if (mIntentCallback != null) {
                        mIntentCallback!!.onResult(false, "")
                    }
                }
                finish()
            }
        }
    }

    /**
     * Button 1 is the back icon set in initTopBarView; clicks on other buttons are ignored.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        if (buttonID == 1) {
            finish()
        }
    }

    /**
     * Launches the naming step for the current scene, always passing mGroupItemList and
     * REQUEST_NEXT. Only the board branch forwards the route and picks a government or standard
     * title. QR and admissions share the QR title but set different scenes.
     */
    fun startNameSettingActivity() {
        if (mParam != null && mParam!!.scene == GroupBoardDetailActivity.Companion.SCENE_BOARD) {
            val list =
                intent.getParcelableArrayListExtra<CustomerGrpConvData>(
                    (EXTRA_KEY_SELECTED_GROUP_LIST)
                )

            if (list != null) {
                // Reports only when the screen came from the gov guide with exactly one
                // preselected group and the user now has more. For example, 1 preselected and 3
                // now selected reports 3; 1 and 1 reports nothing.
                if ("route_from_gov_guide" == mParam!!.route && list.size == 1) {
                    if (mGroupItemList.size > 1) {
                        SS.report(
                            79505943,
                            "gov_groupQR_learn_more_more_group",
                            mGroupItemList.size
                        )
                    }
                }
            }

            val param = GroupBoardDetailNameSettingActivity.Param()
            param.scene =
                (GroupBoardDetailNameSettingActivity.Companion.SCENE_BOARD)
            val enterpriseMgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
            val title = if (enterpriseMgr.isCurrentCorpGovIndustry) {
                WwUtil.getString(StringRes8.qrcode_detail_board_title_gov)
            } else {
                WwUtil.getString(StringRes8.qrcode_detail_board_title)
            }
            param.title = title
            param.route = if (mParam != null) mParam!!.route else ""
            startActivityForResult(
                GroupBoardDetailNameSettingActivity.Companion.createIntent(this, param, mGroupItemList),
                REQUEST_NEXT
            )
        } else if (mParam != null && mParam!!.scene == GroupBoardDetailActivity.Companion.SCENE_QRCODE) {
            val param = GroupBoardDetailNameSettingActivity.Param()
            param.scene =
                (GroupBoardDetailNameSettingActivity.Companion.SCENE_QRCODE)
            val title = WwUtil.getString(StringRes8.qrcode_detail_qr_title)
            param.title = title
            startActivityForResult(
                GroupBoardDetailNameSettingActivity.Companion.createIntent(this, param, mGroupItemList),
                REQUEST_NEXT
            )
        } else if (mParam != null && mParam!!.scene == GroupBoardDetailActivity.Companion.SCENE_ADMISSIONS) {
            val param = GroupBoardDetailNameSettingActivity.Param()
            param.scene =
                (GroupBoardDetailNameSettingActivity.Companion.SCENE_ADMISSIONS)
            val title = WwUtil.getString(StringRes8.qrcode_detail_qr_title)
            param.title = title
            startActivityForResult(
                GroupBoardDetailNameSettingActivity.Companion.createIntent(this, param, mGroupItemList),
                REQUEST_NEXT
            )
        }
    }

    /**
     * Offers "create new group" or "select existing group" in an action list. The limit max is
     * read from system config under "share_qrcode_max_group_count" and is used both by the create
     * check and by the picker launch.
     */
    fun showCreateOrSelectDialog() {
        val max =
            ConfigManager2.get().getSaasIntValueFromSystemConfigOptions("share_qrcode_max_group_count")
        val itemList =
            CustomDialog.ActionList()
        itemList.addAction(WwUtil.getString(StringRes8.create_new_group),
            object : Runnable {
                override fun run() {
                    // Refuses creation once the list reaches the limit. For example, with max 5
                    // and 5 groups selected, it shows the limit toast and returns.
                    if (this@GroupBoardDetailActivity.mGroupItemList.size >= max) {
                        ToastUtil2.showWithDuration(
                            WwUtil.formatString(
                                StringRes8.group_count_limit,
                                max.toString()
                            ), Toast.LENGTH_SHORT
                        )
                        return
                    }
                    val account: IAccount = AccountProvider.get()
                    val isAdmin = account.isCurrentUserEnterpriseAdmin
                    val isSelfRuleGroupOwner =
                        EnterpriseCustomerManageEngine.isSelfRuleGroupOwner()
                    Logger3.log(
                        this@GroupBoardDetailActivity.TAG,
                        "isAdmin:$isAdmin,isSelfRuleGroupOwner:$isSelfRuleGroupOwner"
                    )

                    SS.report(
                        79505658,
                        "select_create_group",
                        1
                    )
                    // When neither isAdmin nor isSelfRuleGroupOwner is true, a plain name input
                    // (at most 20 characters) is shown; otherwise GroupAppCreateGroupActivity
                    // opens. Both return under newGroupNameRequestCode, where onActivityResult
                    // reads the name plus the optional "vid" and "avatar" extras.
                    if (!isAdmin && !isSelfRuleGroupOwner) {
                        val params =
                            CommonEditTextActivity.EditTextParams()
                        params.maxLength = 20
                        params.topBarTitle =
                            WwUtil.getString(StringRes8.create_new_group)
                        params.aboveWording =
                            WwUtil.getString(StringRes8.new_group_name_hint)
                        val inputIntent =
                            CommonEditTextActivity.createIntent(this@GroupBoardDetailActivity, params)
                        startActivityForResult(
                            inputIntent,
                            GroupBoardDetailActivity.Companion.newGroupNameRequestCode
                        )
                    } else {
                        val createGroupIntent = GroupAppCreateGroupActivity.Companion.createIntent(this@GroupBoardDetailActivity)
                        startActivityForResult(
                            createGroupIntent,
                            GroupBoardDetailActivity.Companion.newGroupNameRequestCode
                        )
                    }
                }
            })
        itemList.addAction(
            WwUtil.getString(StringRes8.select_existing_group),
            object : Runnable {
                override fun run() {
                    SS.report(
                        79505658,
                        "select_group",
                        1
                    )
                    // The picker gets a copy of the current list together with max. The scene
                    // falls back to SCENE_QRCODE when there is no Param.
                    val selectedGroups: ArrayList<CustomerGrpConvData> =
                        ArrayList<CustomerGrpConvData>()
                    selectedGroups.addAll(this@GroupBoardDetailActivity.mGroupItemList)

                    val activity = this@GroupBoardDetailActivity
                    val requestCode =
                        GroupBoardDetailActivity.Companion.selectGroupRequestCode
                    val scene = if (this@GroupBoardDetailActivity.getParam() != null) this@GroupBoardDetailActivity
                        .getParam()!!.scene else GroupBoardDetailActivity.Companion.SCENE_QRCODE

                    EnterpriseAllCustomGrpSelectConvListFragment.Companion.launch(
                        activity,
                        requestCode, selectedGroups, max,
                        scene
                    )
                }
            })

        BaseDialogUtil.showActionListDialog(
            this@GroupBoardDetailActivity, "",
            itemList
        )
    }

    /**
     * Sets every piece of view state from mGroupItemList alone, so it can be called repeatedly
     * after any change. The select button is always visible with the same label. The strip and its
     * layout are hidden when the list is empty.
     */
    fun updateView() {
        findViewById<View>(IdRes6.select_user_btn).visibility =
            View.VISIBLE
        findViewById<ConfigurableTextView>(IdRes6.select_user_btn)
            .text = WwUtil.getString(StringRes8.select_group)

        if (mGroupItemList.size == 0) {
            findViewById<View>(IdRes6.selected_user_view).visibility =
                View.GONE
            findViewById<View>(IdRes6.selected_user_layout).visibility =
                View.GONE
        } else {
            findViewById<View>(IdRes6.selected_user_view).visibility =
                View.VISIBLE
            findViewById<GroupQrcodeSelectedUserView>(IdRes6.selected_user_view)
                .setGroupList(
                    mGroupItemList,
                    DrawableRes7.default_group_avatar
                )
            findViewById<View>(IdRes6.selected_user_layout).visibility =
                View.VISIBLE
        }

        findViewById<ConfigurableTextView>(IdRes6.hint_text).visibility =
            View.GONE

        // The action button is enabled at full opacity only when groups are selected; otherwise it
        // is disabled and dimmed to half opacity.
        if (!mGroupItemList.isEmpty()) {
            findViewById<Button>(IdRes6.action_btn)
                .isEnabled = true
            findViewById<Button>(IdRes6.action_btn).alpha =
                1f
        } else {
            findViewById<Button>(IdRes6.action_btn)
                .isEnabled = false
            findViewById<Button>(IdRes6.action_btn)
                .alpha = 0.5f
        }

        findViewById<ConfigurableTextView>(IdRes6.tips_text)
            .setText(StringRes8.selected_group_tips)
    }


}
