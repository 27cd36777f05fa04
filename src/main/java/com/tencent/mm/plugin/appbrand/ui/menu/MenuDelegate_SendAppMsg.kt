/*
 * Adds a send-message entry to a mini-program page menu and opens the enterprise send-message
 * activity when it is tapped. onAttachTo stores the app property from the runtime's launch config.
 * It adds the item only when both showEntrance and isSupportSendMsg hold. performItemClick uses
 * that stored property, so it needs onAttachTo to have set it first.
 */
package com.tencent.mm.plugin.appbrand.ui.menu

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.mm.api.AppProperty
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext
import com.tencent.mm.plugin.appbrand.menu.MenuInfo
import com.tencent.mm.plugin.appbrand.page.AppBrandPageView
import com.tencent.mm.ui.base.MMMenu
import com.tencent.mm.ui.base.MMMenuItem
import unnamed.ConfigManager2
import unnamed.Logger3
import unnamed.MenuIcons
import unnamed.MenuResIds

/**
 * The send-message title's string resource id is also used as this item's menu id.
 */
class MenuDelegate_SendAppMsg : MenuDelegateLifecycle(MenuItemId) {

    private lateinit var appProperty: AppProperty;

    @SuppressLint("ResourceType")
    override fun onAttachTo(
        context: Context,
        pageView: AppBrandPageView,
        menu: MMMenu?,
        appId: String?,
        menuInfo: MenuInfo?
    ) {

        // Skipped entirely if service, runtime or initConfig is null. The inline let lets each
        // return exit onAttachTo.
        pageView.service?.runtime?.initConfig?.let {
            appProperty = AppBrandLaunchContext.appProperty(pageView.service.runtime.initConfig)
            if (!appProperty.showEntrance) {
                return
            }
            // Checked after showEntrance, so an app hidden from the menu gets no item even if it
            // supports messages.
            if (!appProperty.isSupportSendMsg) {
                return
            }
            menu?.add(menuId, context.getString(MenuResIds.sendAppMsgTitle))
                ?.let { it as? MMMenuItem }
                ?.apply {
                    title = context.getString(MenuResIds.sendAppMsgTitle)
                    setIcon(MenuIcons.appbrand_menu_send_id_icon)
                    isDisabled = false
                }
        }
    }

    override fun performItemClick(
        context: Context,
        pageView: AppBrandPageView,
        appId: String?,
        menuInfo: MenuInfo?
    ) {
        Logger3.log(TAG, "performItemClick", "mAppId", appId)

        // Builds the intent for the stored app id and then starts the activity with it; the appId
        // argument goes only to the log.
        ConfigManager2.setting().startEnterpriseAdministrationSendMessageActivity(
            context,
            ConfigManager2.setting()
                .obtainIntent_EnterpriseAdministrationSendMessageActivity(context, appProperty.appId)
        )
    }

    override fun isMainGroup(): Boolean {
        return false;
    }

    companion object {
        const val TAG = "MenuDelegate_SendAppMsg"

        @JvmStatic
        val MenuItemId = MenuResIds.sendAppMsgTitle;
    }
}
