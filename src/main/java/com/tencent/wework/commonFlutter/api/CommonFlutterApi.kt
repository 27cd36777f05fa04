/*
 * Declares the entry points other modules use to open common Flutter pages: mini customer service
 * screens, video account and finder dynamic selection, and the emoji demo. The @ImplApi annotation
 * names the implementing class. Callers obtain that class through MK.service via getApi or
 * getInstance instead of constructing it. Depending on the method, results come back either
 * through a Kotlin callback or through onActivityResult with the caller's requestCode.
 */
package com.tencent.wework.commonFlutter.api

import android.app.Activity
import android.content.Context
import com.tencent.wecomponent.IApi
import com.tencent.wecomponent.MK
import com.tencent.wecomponent.annotation.ImplApi
import com.tencent.wework.foundation.model.pb.FlutterRouter
import com.tencent.wework.foundation.model.pb.MiniCustomerService

/**
 * 系统层级的 api，全局使用
 *
 */
@ImplApi(name = "com.tencent.wework.commonFlutter.CommonFlutterApiImpl")
interface CommonFlutterApi : IApi {

    /**
     * 打开小程序客服 flutter 页面
     */
    fun startMiniCustomerServiceCreateActivityWithNewEngine(activity: Activity, scene: Int)

    fun startMiniCustomerServiceWelcomeMsgEditActivity(activity: Activity, wcmId: Long)

    /**
     * 打开小程序客服 profile flutter 页面
     *
     * @param kfId  客服ID
     */
    fun startMiniCustomerServiceProfilePageActivity(activity: Activity, kfId: Long, type: Int, scene: Int)

    /**
     * The selected assistant account arrives as a KfProfile through callback; no requestCode is
     * involved.
     */
    fun startMiniCustomerServiceSelectAssistAccount(activity: Activity,
                                                    param: FlutterRouter.MiniCustomerServiceEnterSelectAssistAccountsParam,
                                                    callback: (MiniCustomerService.KfProfile) -> Unit)


    /**
     * Uses the same callback shape as the assistant account picker: the chosen customer service
     * profile arrives as a KfProfile.
     */
    fun startMiniCustomerServiceCustomerSelectActivity(activity: Activity,
                                                       param: FlutterRouter.MiniCustomerServiceEnterCustomerSelectParam,
                                                       callback: (MiniCustomerService.KfProfile) -> Unit)


    /**
     * @param params 头部信息
     * @param requestCode
     */
    fun startVideoAccountPersonalSelectActivity(activity: Activity, params: FlutterRouter.AccountWxFinderSelectParam?, requestCode: Int)

    /**
     * 以 startActivityForResult 方式启动选择视频号动态的页面
     * @param activity
     * @param requestCode
     */
    fun startWxfinderDynamicSelectActivity(activity: Activity, requestCode: Int)

    /**
     * 以 startActivity 方式启动动态预览页面
     * @param context
     * @param finder 视频号的选中结果
     */
    fun startWxfinderDynamicShowActivity(context: Context, finder: FlutterRouter.WxFinderBaseFinder)

    /**
     * 启动表情示例页面
     * @param activity
     */
    fun startEmojiDemo(activity: Activity)

    companion object {

        // Looks up the registered implementation by interface class on every call; nothing is
        // cached here.
        fun getApi(): CommonFlutterApi {
            return MK.service<CommonFlutterApi>(CommonFlutterApi::class.java)
        }

        /** getApi under the name its callers use. */
        fun getInstance(): CommonFlutterApi = getApi()
    }
}
