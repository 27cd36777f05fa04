/*
 * Hosts a Flutter page for a box controller and bridges it to native screens over one method
 * channel. initChannel creates that channel, publishes it to BoxControllerWatchDogImpl and
 * dispatches each Flutter call by method name: open a user profile, forward a device selection to
 * a stored callback, refresh status, pick members, or show the meeting window. Member picking
 * resolves the requested vids to users, builds contact-picker parameters, launches the picker and
 * answers Flutter with a serialized SelectMemberRsp built from the users kept in the select-user
 * helper. A callback held in the companion object is shared by every instance:
 * createDeviceListIntent stores it and the "doSelectDevice" call later reads it.
 */
package com.tencent.wework.boxcontroller.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import com.google.protobuf.nano.MessageNano
import com.tencent.wecomponent.MK
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant.MultiSelectViewState
import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import com.tencent.wework.foundation.model.pb.FlutterHardware
import com.tencent.wework.foundation.model.pb.WwUser
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.ICommonCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import unnamed.ContactItemMapper
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.BoxControlManager
import unnamed.BoxControllerWatchDogImpl
import unnamed.EnterpriseProvider
import unnamed.ItemHolder
import unnamed.Logger3
import unnamed.ToDoSelectUserHelper2
import unnamed.UserManagerProvider
import unnamed.VoipManager

open class BoxFlutterControllerActivity : SuperFlutterFragmentActivity() {
    /**
     * Assigned only in initChannel, so any use before the Flutter engine sets up its channels
     * would throw an uninitialized-property error.
     */
    private lateinit var hardwareMethodChannel: MethodChannel

    /**
     * Obtained once per activity; the picker callback writes the chosen users into it and then
     * reads them back to build the reply to Flutter.
     */
    private val mSelectUserHelper = EnterpriseProvider.getInstance().initToDoSelectUserHelper()

    override fun initView() {
        super.initView()
        // The manager's page-shown notice goes out on first setup and again in onRestart, except
        // when this instance was marked as the device list page.
        if (!isDeviceListPage) {
            BoxControlManager.instance.onPageShow()
        }
    }

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }

    override fun onRestart() {
        super.onRestart()
        if (!isDeviceListPage) {
            BoxControlManager.instance.onPageShow()
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
    }

    /**
     * Defaults to false, so every page notifies the manager unless setDeviceListPage(true) is
     * called.
     */
    private var isDeviceListPage = false

    fun setDeviceListPage(it: Boolean) {
        isDeviceListPage = it
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }


    override fun onDestroy() {
        // Runs before super.onDestroy so this activity can still be passed as the context when the
        // manager asks for the meeting window to reappear.
        if (BoxControlManager.instance.shouldShowMeetingWindow()) {
            BoxControllerWatchDogImpl.showMeetingWindow(this)
        }
        super.onDestroy()
    }

    override fun onBackClick() {
        super.onBackClick()
    }

    companion object {
        private const val TAG = "BoxFlutterControllerActivity"

        /**
         * Builds an intent that carries only the route, with no request payload.
         */
        fun createPageIntent(context: Context, route: Int): Intent {
            val builder = SuperFlutterFragmentActivity.intentBuilder(BoxFlutterControllerActivity::class.java)
            builder.setRoute(route)
            return builder.buildIntent(context)
        }

        /**
         * Like createPageIntent, but also attaches the serialized request bytes that the Flutter
         * page reads for its route.
         */
        fun createRequestIntent(context: Context, route: Int, req: ByteArray): Intent {
            val builder = SuperFlutterFragmentActivity.intentBuilder(BoxFlutterControllerActivity::class.java)
            builder.setRoute(route)
            builder.setRouterBytes(req)
            return builder.buildIntent(context)
        }

        /**
         * Static, so it outlives any single activity; each createDeviceListIntent call replaces
         * it, and nothing in this class clears it.
         */
        private var callBack: ICommonCallback? = null

        @JvmStatic
        fun getCallBack(): ICommonCallback? {
            return callBack
        }

        @JvmStatic
        fun setCallBack(callBack: ICommonCallback?) {
            this.callBack = callBack
        }

        /**
         * Stores the callback first so that a later "doSelectDevice" call can reach it, logs the
         * request, and targets DeviceListActivity rather than this class.
         */
        fun createDeviceListIntent(
            context: Context,
            route: Int,
            req: ByteArray,
            callBack: ICommonCallback?
        ): Intent {
            setCallBack(callBack)
            Logger3.info(TAG, WwUtil.toLogString(req))
            val builder = SuperFlutterFragmentActivity.intentBuilder(DeviceListActivity::class.java)
            builder.setRoute(route)
            builder.setRouterBytes(req)
            return builder.buildIntent(context)
        }

        /**
         * Static entry point that forwards to the instance method, letting the channel handler and
         * Java callers start member picking on a given activity.
         */
        @JvmStatic
        fun startSelectMembers(
            activity: BoxFlutterControllerActivity,
            type: Int,
            userVids: LongArray,
            users: List<User>,
            result: MethodChannel.Result
        ) {
            activity.selectMembers(type, userVids, users, result)
        }

        @JvmStatic
        fun openProfileFromFlutter(activity: BoxFlutterControllerActivity, logicUserVid: Long) {
            activity.openUserProfile(logicUserVid)
        }
    }

    /**
     * Looks the user up by vid and, only on error code 0, opens the contact detail screen as a
     * popup; on a lookup error or a null intent nothing opens and no result is sent anywhere.
     */
    fun openUserProfile(logicUserVid: Long) {
        UserManagerProvider.getUserManager().getUserByIdWithScene(
            logicUserVid,
            13,
            0,
            object : IGetUserCallback {
                override fun onResult(errorCode: Int, user: User?) {
                    if (errorCode != 0) {
                        return
                    }
                    val detailParams = ContactDetailActivity_Params()
                    val intent = ContactNavigator.getInstance().obtainIntent_ContactDetailActivity(
                        WwUtil.appContext, user, logicUserVid, UserSceneType(11, 0)
                    )
                    if (intent == null) {
                        Logger3.error(TAG, "openProfile null intent")
                        return
                    }
                    // The flags and extras are applied before the start, and the intent is
                    // launched with this activity as its context rather than the application
                    // context used to build it.
                    intent.addFlags(0x08000000)
                    intent.putExtra("EXTRA_POPUP_STYLE", true)
                    intent.addFlags(0x00800000)
                    intent.addFlags(0x10000000)
                    intent.addFlags(0x04000000)
                    intent.putExtra("com.tencent.wework.launch.multitask.interceptor.never", true)
                    WwUtil.startActivity(this@BoxFlutterControllerActivity, intent)
                }
            })
    }

    /**
     * Launches the contact picker and answers the Flutter result from its callback: cancel gives
     * errCode 1 "canceled", an empty pick clears the helper and gives errCode 1 "empty user", and
     * anything else gives errCode 0 with the selected members.
     */
    fun selectMembers(
        type: Int,
        userVids: LongArray,
        users: List<User>,
        result: MethodChannel.Result
    ) {
        startActivity(
            ContactSelectRouter.getInstance().obtainIntent(
                this,
                buildSelectParams(type, userVids, users),
                object : ContactSelectCallback2 {
                    override fun onSelectReulst(
                        activity: Activity?,
                        canceled: Boolean,
                        items: Array<IContactItem>?
                    ) {
                        // One response object serves every branch below, and each branch sends it
                        // exactly once.
                        val rsp = FlutterHardware.SelectMemberRsp()
                        //选人取消
                        if (canceled) {
                            rsp.errCode = 1
                            rsp.errMsg = "canceled".toByteArray()
                            result.success(MessageNano.toByteArray(rsp))
                            return
                        }
                        // 选人组建为空
                        if (WwUtil.isEmpty(items)) {
                            getSelectUserHelper().setSelectedUsers(ArrayList())
                            rsp.errCode = 1
                            rsp.errMsg = "empty user".toByteArray()
                            result.success(MessageNano.toByteArray(rsp))
                            return
                        }

                        //数据映射
                        val userItems = ContactNavigator.getInstance()
                            .toArray_ContactItem(items, ContactItemMapper.INSTANCE)
                                as Iterable<User>?
                        val finalUsers = mutableListOf<User>()
                        userItems?.let {
                            for (user in it) {
                                // Drops the logged-in account by comparing remoteId with the
                                // current vid; for example, picking A, yourself and B leaves
                                // finalUsers as A and B.
                                if (user.remoteId != MK.service(IAccount::class.java).currentVid) {
                                    finalUsers.add(user)
                                }
                            }
                        }

                        // A null mapping stores an empty list, so the reply still has errCode 0
                        // but no selected members.
                        if (userItems == null) {
                            getSelectUserHelper().setSelectedUsers(ArrayList())
                        } else {
                            getSelectUserHelper().setSelectedUsers(finalUsers)
                        }

                        val buildData = mutableListOf<WwUser.User>()
                        // The reply is built from the helper's stored list rather than from
                        // finalUsers, so it reflects whatever setSelectedUsers kept, each entry
                        // converted to its proto info.
                        for (user in getSelectUserHelper().getSelectedUsers() as ArrayList<User>) {
                            buildData.add(user.info)
                        }
                        rsp.errCode = 0
                        rsp.selectedMember = buildData.toTypedArray()
                        result.success(MessageNano.toByteArray(rsp))
                    }
                })
        )
    }

    /**
     * Type 1 passes the resolved users with mode 3 and an empty vid array; any other type passes
     * the raw vids with mode 2 and an empty user list. Both branches then set the same picker
     * options and hide the multi-select view, and the method is open so a subclass can change the
     * parameters.
     */
    open fun buildSelectParams(
        type: Int,
        userVids: LongArray,
        users: List<User>
    ): CommonSelectFragment_CommonSelectParams {
        if (type == 1) {
            val param = VoipManager.getInstance().getGroupMeetingMemberSelectParams(
                0,
                3,
                users,
                longArrayOf()
            )
            param.s0 = true
            param.a1 = false
            param.k0 = false
            param.e1 = false
            param.k0 = false
            param.P0 = MultiSelectViewState.Invisible.ordinal
            return param
        } else {
            val param = VoipManager.getInstance().getGroupMeetingMemberSelectParams(
                0,
                2,
                arrayListOf(),
                userVids
            )
            param.s0 = true
            param.a1 = false
            param.k0 = false
            param.e1 = false
            param.k0 = false
            param.P0 = MultiSelectViewState.Invisible.ordinal
            return param
        }
    }

    /**
     * Creates the channel named CHANNEL_WEWORK_FLUTTER_BOX_CONTROLLER and shares it with the
     * watchdog so native code can reach this Flutter page. The empty else branch means unknown
     * method names get no reply.
     */
    override fun initChannel(dartExecutor: DartExecutor) {
        super.initChannel(dartExecutor)
        hardwareMethodChannel = MethodChannel(dartExecutor, "CHANNEL_WEWORK_FLUTTER_BOX_CONTROLLER")
        BoxControllerWatchDogImpl.methodChannel = hardwareMethodChannel
        hardwareMethodChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                "toUserProfile" -> {
                    val arguments = call.arguments
                    // Only a ByteArray holding a FlutterUserProfileReq is acted on; other
                    // arguments are ignored, and no reply is sent in either case.
                    if (arguments != null && arguments is ByteArray) {
                        var req = FlutterHardware.FlutterUserProfileReq.parseFrom(arguments)
                        openProfileFromFlutter(this, req.userVid)
                    }
                }
                "doSelectDevice" -> {
                    val arguments = call.arguments
                    if (arguments != null && arguments is ByteArray) {
                        // Passes the raw request bytes with three zero values to the stored
                        // callback; nothing happens if no device-list callback was registered.
                        getCallBack()?.call(0, 0, 0, call.arguments as ByteArray)
                    }
                }
                "refreshStatus" -> {
                    val arguments = call.arguments
                    // Expects a Boolean; the refresh is skipped while the manager reports its
                    // status as locked.
                    if (arguments != null && arguments is Boolean) {
                        var refresh = call.arguments as Boolean
                        Logger3.info(TAG, "refresh Status:", refresh)
                        if (!BoxControlManager.instance.isStatusLocked()) {
                            BoxControlManager.instance.refreshStatus(call.arguments as Boolean)
                        }
                    }
                }
                "doSelectMembers" -> {
                    val arguments = call.arguments
                    if (arguments != null && arguments is ByteArray) {
                        // The bytes decode to a request carrying the picker type and the vids to
                        // resolve.
                        val req = FlutterHardware.SelectMemberReq
                            .parseFrom(arguments)
                        val sceneType = UserSceneType(
                            13,
                            0
                        )
                        // Non-empty vids are first resolved to User objects; for example, vids 5
                        // and 7 that both resolve pass the two users along with the original vid
                        // array, while an error or empty result replies errCode 1 "get user
                        // failed".
                        if (req.userVids.size != 0) {
                            ContactNavigator.getInstance().getUserByIdWithScene(
                                req.userVids, sceneType, object :
                                    IGetUserByIdCallback {
                                    override fun onResult(
                                        errorCode: Int,
                                        users: Array<User>?
                                    ) {
                                        if (errorCode == 0 && !WwUtil.isEmpty(users)) {
                                            startSelectMembers(
                                                this@BoxFlutterControllerActivity,
                                                req.type,
                                                req.userVids,
                                                users!!.toMutableList(),
                                                result
                                            )
                                        } else {
                                            val rsp = FlutterHardware.SelectMemberRsp()
                                            rsp.errCode = 1
                                            rsp.errMsg = "get user failed".toByteArray()
                                            result.success(MessageNano.toByteArray(rsp))
                                        }
                                    }
                                }
                            )
                        } else {
                            // With no vids there is nothing to look up, so the picker starts with
                            // the requested type and empty lists.
                            startSelectMembers(
                                this@BoxFlutterControllerActivity,
                                req.type, req.userVids, arrayListOf(), result
                            )
                        }
                    } else {
                        // Missing or non-ByteArray arguments fall back to type 2 with no vids and
                        // no users.
                        startSelectMembers(
                            this@BoxFlutterControllerActivity,
                            2, longArrayOf(), arrayListOf(), result
                        )
                    }
                }
                "showMeetingWindow" -> {
                    val arguments = call.arguments
                    // The request bytes are parsed, but only the watchdog's meeting window call
                    // uses this activity.
                    if (arguments != null && arguments is ByteArray) {
                        Logger3.info(TAG, "showMeetingWindow")
                        var req = FlutterHardware.ShowMeetingWindowReq
                            .parseFrom(arguments)
                        BoxControllerWatchDogImpl.showMeetingWindow(this)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Exposes the per-activity helper so the picker callback can store and read back the chosen
     * users.
     */
    fun getSelectUserHelper(): ToDoSelectUserHelper2 {
        return mSelectUserHelper;
    }


}
