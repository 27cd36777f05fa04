/*
 * Rewrites a mini-program's menu list in place in three steps: it adds the workbench delegate
 * entries, removes unwanted ids, then reorders the survivors by a fixed id sequence. Entries are
 * matched only by their integer id, which is either an enum ordinal or the hash of a string
 * resource's text. Both the adding and the sorting go through a LinkedHashMap keyed by id, so
 * insertion order decides position. The extension helpers are members of this object and are only
 * visible inside it or within its scope.
 */
package com.tencent.mm.plugin.appbrand.ui.menu

import com.tencent.luggage.sdk.jsapi.component.AppBrandPageViewLU
import com.tencent.mm.plugin.appbrand.menu.MenuInfo
import com.tencent.mm.plugin.appbrand.menu.MenuItemId
import com.tencent.mm.plugin.appbrand.page.AppBrandPageView
import com.tencent.wework.common.build.BuildConfig
import com.tencent.wework.common.utils.WwUtil
import java.util.LinkedList
import unnamed.Logger3
import unnamed.Strings
import unnamed.TuringOaidManager

object MenuDelegate {
    const val TAG = "MenuDelegate"

    /**
     * 所有菜单代理
     * @param menuInfoList
     */
    private fun addMenuDelegates(menuInfoList: LinkedList<MenuInfo>) {
        // 转成 [LinkedHashMap] 便于快速插入/替换/排序
        val menuInfo = LinkedHashMap<Int, MenuInfo>()
        // 原生菜单包括 [复制短链接]/[设置]等复制属性样式
        menuInfoList.forEach { menuInfo.add(it) }

        // 工作台-分享到聊天
        menuInfo.add(MenuDelegate_ShareAppMsgWW())
        // 工作台-分享到微信
        menuInfo.add(MenuDelegate_ShareAppMsgWX())
        // 工作台-发送消息
        menuInfo.add(MenuDelegate_SendAppMsg())
        // 工作台-查看详情
        menuInfo.add(MenuDelegate_AppDetail())
        // 工作台-打开应用
        menuInfo.add(MenuDelegate_OpenApp())
        // 工作台-设置体验版
        menuInfo.add(MenuDelegate_SetTrialVer())
        // 工作台-添加工作台
        menuInfo.add(MenuDelegate_AddWorkbench())
        // 工作台-举报
        menuInfo.add(MenuDelegate_Report())
        // 工作台-调试
        menuInfo.add(MenuDelegate_Devtools())

        // 更新列表
        menuInfoList.clear()
        // The map keeps each key's first insertion position, so a delegate whose id matches a
        // native item replaces that item in the native slot, and duplicate ids within the input
        // keep only the last entry.
        menuInfoList.addAll(menuInfo.values)
    }

    /**
     * 所有菜单过滤
     * @param menuInfoList
     */
    private fun filter(menuInfoList: LinkedList<MenuInfo>) {
        //过滤以下菜单
        menuInfoList.trim(
                MenuItemId.ShareToTimeLine.menuId(),//分享到朋友圈
                MenuItemId.ModifyCollection.menuId(),//收藏/取消收藏
                MenuItemId.GrowthCare.menuId())//关心成长
        //正式版本隐藏复制短链接
        if (!BuildConfig.DEBUG) {
            // Non-debug builds always drop the copy-short-link entry.
            menuInfoList.trim(MenuItemId.CopyShortLink.menuId())
        }
        //发布为体验版后不再显示Debug相关菜单
        if (menuInfoList.contains(MenuDelegate_SetTrialVer.MenuItemId_SetTrialVer)) {
            // Whenever the trial-version entry id is in the list, the debug, performance panel and
            // trace dump entries are removed.
            menuInfoList.trim(
                    MenuItemId.EnableDebug.menuId(),
                    MenuItemId.EnablePerformancePanel.menuId(),
                    MenuItemId.DumpPerformanceTrace.menuId())
        }
    }

    /**
     * 所有菜单排序
     * @param menuInfoList
     */
    private fun sort(menuInfoList: LinkedList<MenuInfo>) {
        // 转成 [LinkedHashMap] 便于快速插入/替换/排序
        val menuInfo = LinkedHashMap<Int, MenuInfo?>()

        //分享到聊天
        menuInfo.order(TuringOaidManager.getInstance().MenuDelegate_ShareAppMsgWW_MenuItemId_ShareAppMsgWW())
        //ShareAppMessage分享
        menuInfo.order(MenuItemId.ShareAppMsg.menuId())
        //工作台-添加工作台
        menuInfo.order(MenuDelegate_AddWorkbench.MENUITEMID_APPBRAND_MANAGEAPP)
        //工作台-设置体验版
        menuInfo.order(MenuDelegate_SetTrialVer.MenuItemId_SetTrialVer)
        //设置
        menuInfo.order(MenuItemId.Setting.menuId())
        //重置小程序存储
        menuInfo.order(Strings.reset_storage.menuId())
        //开发者调试模式
        menuInfo.order(Strings.enable_debug.menuId())
        //工作台-举报
        menuInfo.order(MenuDelegate_Report.MENUITEMID_APPBRAND_MANAGEAPP)
        //固定占位符-刷新
        menuInfo.order(Strings.icons_outlined_refresh.menuId())
        //工作台-查看详情
        menuInfo.order(MenuDelegate_AppDetail.menuItemId)
        //工作台-发送消息
        menuInfo.order(MenuDelegate_SendAppMsg.MenuItemId)
        //工作台-打开应用
        menuInfo.order(MenuDelegate_OpenApp.MenuItemId)
        //复制短链接
        menuInfo.order(MenuItemId.CopyShortLink.menuId())
        //工作台-调试
        menuInfo.order(MenuDelegate_Devtools.menuItemId)

        // 更新原有属性样式
        menuInfoList.forEach { menuInfo[it.id] = it }

        // 按照以上逻辑先后排序重组列表
        menuInfoList.clear()
        // Seeded ids fix the order. Each list item is then written under its id: it fills its
        // seeded slot, or it is appended after all seeds if its id was never seeded. Seeds that
        // got no item stay null and are dropped here. For example, [X, Setting] with X unseeded
        // becomes [Setting, X].
        menuInfoList.addAll(menuInfo.values.filterNotNull())
    }

    /**
     * 判断菜单是否存在
     * @param menuID
     */
    fun LinkedList<MenuInfo>.contains(menuID: Int): Boolean {
        // Linear scan by id that stops at the first match; an empty list gives false.
        this.forEach {
            if (it.id == menuID) {
                return true
            }
        }
        return false
    }

    /**
     * 删除菜单
     * @param menuIDs
     */
    fun LinkedList<MenuInfo>.trim(vararg menuIDs: Int) {
        // Matches are collected first and removed afterwards, so the list is not changed while
        // forEach is iterating it; with no ids given, nothing is removed.
        val list = ArrayList<MenuInfo>()
        this.forEach {
            if (menuIDs.contains(it.id)) {
                list.add(it)
            }
        }
        this.removeAll(list)
    }

    /**
     * 排序菜单
     * @param menuID
     */
    fun LinkedHashMap<Int, MenuInfo?>.order(menuID: Int) {
        // Seeds a null placeholder so the id takes its position now; seeding the same id again
        // keeps its first position.
        this[menuID] = null
    }

    /**
     * 添加菜单
     * @param menu
     */
    fun LinkedHashMap<Int, MenuInfo>.add(menu: MenuDelegateLifecycle): MenuInfo? {
        // Builds a fresh MenuInfo on each call and returns the entry it replaced under the same
        // id, or null.
        val info = menu.createMenuInfo()
        return this.put(info.id, info)
    }

    /**
     * 添加菜单
     * @param menuInfo
     */
    fun LinkedHashMap<Int, MenuInfo>.add(menuInfo: MenuInfo): MenuInfo? {
        return this.put(menuInfo.id, menuInfo)
    }

    /**
     * 修改菜单列表
     * @param pageView
     * @param menuInfoList
     */
    fun changeMenuInfoList(pageView: AppBrandPageView, menuInfoList: LinkedList<MenuInfo>) {
        // Only AppBrandPageViewLU pages are changed; the list for any other page view is left as
        // is.
        if (pageView !is AppBrandPageViewLU) {
            return
        }
        // The order matters: filtering after adding lets delegate entries be trimmed, and sorting
        // last orders only the survivors. A throw is logged and leaves the list in whatever state
        // the failing step reached.
        try {
            addMenuDelegates(menuInfoList)
            filter(menuInfoList)
            sort(menuInfoList)
        } catch (e: Throwable) {
            Logger3.error(TAG, "changeMenuInfoList err:", e)
        }
    }

    /**
     * 字符串资源对应的菜单ID（取文字的哈希值）
     */
    @JvmStatic
    fun Int.menuId(): Int {
        // The id is the hash of the resource's current text, so it depends on the active language,
        // and two resources with the same text share an id.
        return WwUtil.getString(this).hashCode()
    }

    /**
     * 原生菜单ID（取枚举序号）
     */
    @JvmStatic
    fun MenuItemId.menuId(): Int {
        // The ordinal shifts if the MenuItemId enum constants are reordered.
        return this.ordinal
    }
}
