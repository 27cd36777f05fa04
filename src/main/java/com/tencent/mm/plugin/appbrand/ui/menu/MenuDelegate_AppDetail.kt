/*
 * Adds an app detail entry to the mini-program menu and opens the app's notification detail screen
 * when that entry is tapped. onAttachTo reads the app properties from the runtime init config and
 * stores them, and performItemClick later reads the stored values. The entry is shown only when
 * those properties allow it.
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
import unnamed.ConversationManager2
import unnamed.Drawables
import unnamed.Logger3
import unnamed.Strings

/**
 * 工作台-详情
 */
class MenuDelegate_AppDetail : MenuDelegateLifecycle(menuItemId) {
    /**
     * Assigned only by onAttachTo once an init config exists, so performItemClick must not run
     * before a successful attach.
     */
    private lateinit var appProperty: AppProperty

    override fun isMainGroup() = false

    @SuppressLint("ResourceType")
    override fun onAttachTo(context: Context, pageView: AppBrandPageView, menu: MMMenu?, appId: String?, menuInfo: MenuInfo?) {
        // Without a runtime init config, no properties are read and no item is added.
        if (pageView.service?.runtime?.initConfig == null) {
            return
        }
        appProperty = AppBrandLaunchContext.appProperty(pageView.service.runtime.initConfig)

        // The properties are already stored at this point even when the entry stays hidden.
        if (!appProperty.showEntrance) {
            return
        }
        (menu?.add(menuId, context.getString(Strings.app_detail)) as? MMMenuItem).apply {
            // The safe calls make this a no-op when add returns null or an item that is not an
            // MMMenuItem.
            this?.setTitle(context.getString(Strings.app_detail))
            this?.setIcon(Drawables.icon_app_detail)
            this?.setDisabled(false)
        }
    }

    override fun performItemClick(context: Context, pageView: AppBrandPageView, appId: String?, menuInfo: MenuInfo?) {
        Logger3.info("MenuDelegate_SendAppMsg", "performItemClick", "mAppId", appId)

        // All arguments come from the properties stored during attach rather than from the appId
        // passed in.
        ConversationManager2.getInstance().startWechatAppNotificationDetailActivity(
                context,
                appProperty.appId,
                appProperty.title,
                appProperty.iconUrl,
                appProperty.desc,
                appProperty.homeInfo,
                appProperty.reportLocFlag,
                104)
    }

    companion object {
        const val TAG: String = "MenuDelegate_AppDetail"

        /**
         * The raw string resource id, passed to the superclass constructor and also used in sort's
         * fixed ordering.
         */
        @JvmStatic
        val menuItemId: Int = Strings.app_detail
    }
}
