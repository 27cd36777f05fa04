/*
 * Runs a nearly transparent screen that creates an external customer group and reports the result
 * through the static, softly held callback. initView sends admins and self-rule group owners to
 * GroupAppCreateGroupActivity and everyone else to a plain name editor, both under request code
 * 100. On an OK result, createExternalGroup asks ConversationManager2 to create the group and
 * shows limit dialogs for codes 218 and 221. On success it saves the owner avatar to a cache file
 * before building a ConversationItem for the listener. Every exit path, cancellation included,
 * reports to the listener if it is still held and then finishes the screen.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.CommonEditTextActivity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import java.io.File
import java.lang.ref.SoftReference
import unnamed.AccountProvider
import unnamed.ConversationManager2
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.MultiPhotoImageEngine
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtil3
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import com.tencent.wework.common.utils.WwConfig
import unnamed.toUtf8StringAlt

class CreateCustomerConversationUtil : SuperActivity() {

    companion object {

        const val TAG = "CreateCustomerConversationUtil"

        /**
         * Held softly, so the garbage collector may clear the listener; every caller reads it
         * through get() and skips a cleared one. CustomerServiceApiImpl.startCreateCustomerConversation
         * sets it before it starts this screen.
         */
        var callback:SoftReference<ICommonPbParsedDataCallback<LocalJNI.ConversationItem?>?>? = null

        /**
         * Returns the same reference as callback; the creation callbacks read the listener either
         * through this or through callback directly.
         */
        fun getCallbackRef(): SoftReference<ICommonPbParsedDataCallback<LocalJNI.ConversationItem?>?>? {
            return callback
        }

    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // Sets the layout directly, then returns whatever view the base initLayout returns.
        setContentView(ResourceIds13.activity_create_customer_conversation)
        return super.initLayout(inflater)
    }


    override fun initView() {
        super.initView()

        window?.setBackgroundDrawableResource(DrawableRes7.window_background)
        // The decor view is set to 10% alpha, so this screen stays almost invisible behind the
        // creation or editor screen it launches.
        window?.decorView?.alpha = 0.1f
        val accountMgr = AccountProvider.get()
        val isAdmin = accountMgr.isCurrentUserEnterpriseAdmin
        val isSelfRuleGroupOwner = EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()
        Logger3.logMessage(TAG, "isAdmin:${isAdmin},isSelfRuleGroupOwner:$isSelfRuleGroupOwner")
        // Only the group-app creation screen's result is read here for vid and avatar extras; the
        // name editor path relies on the defaults in onActivityResult.
        if (isAdmin || isSelfRuleGroupOwner) {
            startActivityForResult(
                    GroupAppCreateGroupActivity.createIntent(this),
                    100
            )
        } else {
            val params = CommonEditTextActivity.EditTextParams()
            // Names are capped at 20 characters, and the hint below the field is shown only when
            // the mini service is managable for members.
            params.maxLength = 20
            params.topBarTitle = WwUtil.getString(StringRes8.group_name_title)
            params.aboveWording = WwUtil.getString(StringRes8.group_name_above_tips)

            val msgMgr = MessageManager.get()
            if (msgMgr.isMiniServiceManagableForMember) {
                params.belowWording = WwUtil.getString(StringRes8.group_name_below_tips)
            }

            startActivityForResult(
                    CommonEditTextActivity.createIntent(this, params),
                    100
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, returnData: Intent?) {
        super.onActivityResult(requestCode, resultCode, returnData)
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val groupName = CommonEditTextActivity.getResultText(returnData)
                    // When the intent lacks vid, the current account's vid is used. When
                    // returnData itself is null, the owner becomes 0L and the avatar an empty
                    // string.
                    val ownerVid = returnData?.getLongExtra("vid", AccountProvider.get().vid) ?: 0L
                    val ownerAvatar = returnData?.getStringExtra("avatar") ?: ""
                    createExternalGroup(groupName, ownerVid, ownerAvatar)
                } else {
                    super.onActivityResult(requestCode, resultCode, returnData)
                    // Cancelling reports code 1 with an empty ConversationItem, so a listener that
                    // is still held hears back before the screen closes.
                    callback?.get()?.onResult(1, "", LocalJNI.ConversationItem())
                    finish()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, returnData)
                callback?.get()?.onResult(1, "", LocalJNI.ConversationItem())
                finish()
            }
        }
    }

    private fun createExternalGroup(
            groupName: String,
            ownerVid: Long,
            ownerAvatar: String
    ) {
        // Progress stays up until the creation callback arrives. The callback's fourth argument is
        // ignored.
        showProgress(WwUtil.getString(StringRes8.create_group_progress))
        Logger3.log(TAG,
                "createOneExternalGroup,groupName:",groupName,
                "groupOwnerVid:", ownerVid,
                "ownerAvatar:", ownerAvatar
                )
        ConversationManager2.get().createOneExternalGroup(
                groupName, ownerVid
        ) { errorCode, contentString, titleString, _, imgUrl, errorText, conv ->
            Logger3.log(TAG,
                    "createOneExternalGroup,errorCode:$errorCode,errorText:$errorText,conv:$conv" +
                    ",title_string:$titleString,content_string:$contentString,img_url:$imgUrl"
                    )

            dismissProgress()
            // In tester mode the code used below is picked from 218, 221, 1 and the real code by
            // current milliseconds mod 4. For example, 1002 ms gives 1002 % 4 = 2, which selects
            // code 1 and the failure toast. Outside tester mode the server code is used as is.
            val errorCode_ = if (WwConfig.IS_TESTER_MODE) {
                val errorList = ArrayList(
                        arrayListOf(
                                218,
                                221,
                                1,
                                errorCode
                        ))
                errorList[(System.currentTimeMillis() % errorList.size).toInt()]
            } else {
                errorCode

            }

            // Both limit branches wait for the dialog's callback, ignore its arguments, then
            // report the limit code with an empty item and finish.
            if (errorCode_ == 218) {
                // 群数量达到限制了
                ConversationManager2.get()
                        .showCrmRoomLimitDialog(
                                this,
                                errorText,
                                object : ICommonPbParsedDataCallback<Any>{
                                    override fun onResult(
                                            i: Int,
                                            s: String?,
                                            t: Any?
                                    ) {
                                        getCallbackRef()?.get()?.onResult(errorCode_, "", LocalJNI.ConversationItem())
                                        finish()
                                    }

                                })
            }else if (errorCode_ == 221) {
                // 企业内部对外群数量达到限制了
                ConversationManager2.get()
                        .showCorpMaxExternalRoomLimitDialog(
                                this,
                                errorText,
                                object : ICommonPbParsedDataCallback<Any>{
                                    override fun onResult(
                                            i: Int,
                                            s: String?,
                                            t: Any?
                                    ) {
                                        getCallbackRef()?.get()?.onResult(errorCode_, "", LocalJNI.ConversationItem())
                                        finish()
                                    }

                                })

            } else if (errorCode_ == 0 && conv != null) {

                // roomData gathers the id, name and avatar that later become the reported item.
                // roomurl starts as the remote avatar string and is replaced by the cached file
                // path once the bitmap is saved.
                val roomData = WwCrmRoom.ServiceRoomData()
                roomData.roomid = conv.getInfo().remoteId
                roomData.roomname = StringUtil3.toBytes(groupName)
                roomData.roomurl = StringUtil3.toBytes(ownerAvatar)
                roomData.memberCount = conv.getMemberCount()
                roomData.ownerVid = conv.getInfo().creatorId

                val photoEngine = MultiPhotoImageEngine.getInstance()

                val avatarList = ArrayList<String>()
                avatarList.add(ownerAvatar)
                // The avatar is loaded as a one-element list, and the bitmap handed to onLoaded is
                // passed to saveBitmap even when it is null.
                photoEngine.load(avatarList,object : MultiPhotoImageEngine.LoadCallback {
                    override fun onLoaded(idInt: Long, bitmap: Bitmap?) {
                        try {

                            // The file is named by the current time in milliseconds, so each
                            // creation writes a new file in cacheDir.
                            val targetFile = File(this@CreateCustomerConversationUtil.cacheDir, "" + System.currentTimeMillis())

                            FileUtil.saveBitmap(bitmap, targetFile.getPath())

                            roomData.roomurl = StringUtil3.toBytes(targetFile.getPath())
                            val userMgr = UserManagerProvider.getUserManager()
                            // The creator lookup (scene 4) is only logged: its error code and user
                            // don't change what is reported, and finish runs whatever they are.
                            userMgr.getUserByIdWithScene(conv.getInfo().creatorId, 4, 0L, object : IGetUserCallback {
                                override fun onResult(errCode: Int, inUser: User?) {
                                    Logger3.log(TAG, "createOneExternalGroup getUserByIdWithScene,err:", errCode, "name", inUser?.getDisplayName())

                                    // The reported item uses conversation key type 1 with the
                                    // room's remote id, the group name bytes (empty if absent) and
                                    // a head URL decoded from roomurl, which now holds the cached
                                    // file path.
                                    callback?.get()?.let { cb ->
                                        val conv = LocalJNI.ConversationItem()
                                        val convKey = LocalJNI.ConversationKey()
                                        convKey.type = 1
                                        convKey.remoteId = roomData.roomid
                                        conv.convKey = convKey
                                        conv.name = roomData.roomname ?: ByteArray(0)
                                        conv.headUrl = roomData.roomurl?.toUtf8StringAlt() ?: ""
                                        Logger3.log(TAG, "createOneExternalGroup onResult", conv)
                                        cb.onResult(0, "", conv)
                                    }

                                    finish()
                                }
                            })
                        } catch (e: Exception) {
                            Logger3.logError(TAG, "createOneExternalGroup", e)
                            // errorCode_ is 0 on this branch, so the listener gets code 0 with the
                            // created room, keeping whichever avatar url roomData holds.
                            getCallbackRef()?.get()?.let { cb ->
                                val item = LocalJNI.ConversationItem()
                                val convKey = LocalJNI.ConversationKey()
                                convKey.type = 1
                                convKey.remoteId = roomData.roomid
                                item.convKey = convKey
                                item.name = roomData.roomname ?: ByteArray(0)
                                item.headUrl = roomData.roomurl?.toUtf8StringAlt() ?: ""
                                cb.onResult(errorCode_, "", item)
                            }
                            finish()
                        }
                    }
                })


            } else {
                // Every remaining code, including 1 and code 0 without a conversation, shows the
                // server's error text or else a generic failure message, then passes the code on
                // with an empty item.
                val showTost = if (TextUtils.isEmpty(errorText)) {
                    WwUtil.getString(StringRes8.create_group_failed)
                } else {
                    errorText
                }
                ToastUtil2.show(showTost)
                getCallbackRef()?.get()?.onResult(errorCode_, "", LocalJNI.ConversationItem())
                finish()
            }
        }
    }
}
