/*
 * Works out which settings-page entries show a red dot and returns them in one map. requestData
 * runs the four checks in sequence and passes the map straight to callback before it returns.
 * errorCallback is never called, and loadMoreData does nothing.
 */
package unnamed

import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.IToDoService
import com.tencent.wework.foundation.logic.TeamService
import com.tencent.wework.setting.controller.MainSettingFragmentV2.SettingFunctionType

/**
 * 更多页数据仓库
 */
class MainSettingFragmentV2Repository : DataRepository<Any, MainSettingRedPointRsp>() {
    private val TAG = "MainSettingFragmentV2Repo"

    override fun requestData(param: Any, callback: (MainSettingRedPointRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        // Keys are only these four types, so consumers find no entry for any other type.
        val map = HashMap<SettingFunctionType, Boolean>()
        map[SettingFunctionType.SETTING_COLLECT] = isCollectShowRedPoint()
        map[SettingFunctionType.SETTING_TODO] = isShowTodoRedPoint()
        map[SettingFunctionType.SETTING_NAME_CARD] = isShowNameCardRedPoint()
        map[SettingFunctionType.SETTING_HONGBAO] = isShowHongBaoRedPoint()
        callback.invoke(MainSettingRedPointRsp(map))
    }

    /**
     * 是否显示"收藏"功能项的小红点
     */
    fun isCollectShowRedPoint(): Boolean {
        return SettingEngine.getInstance().isShowItemRed("rp.collect")
    }

    /**
     * 是否显示"待办事宜"功能项的小红点
     */
    fun isShowTodoRedPoint(): Boolean {
        val profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
        val toDoService: IToDoService = profile.serviceManager.GetToDoService()
        // The to-do dot shows when its stored red-point flag is set or when the to-do service
        // reports at least one pending notice. Because the flag is checked first, the service
        // count is read only when the flag is off.
        return SettingEngine.getInstance().isShowItemRed("rp.todo") || toDoService.GetToDoNoticeCount() > 0
    }

    /**
     * 是否显示"名片"功能项的小红点
     */
    fun isShowNameCardRedPoint(): Boolean {
        return false
    }

    /**
     * 是否显示"红包"功能项的小红点
     */
    fun isShowHongBaoRedPoint(): Boolean {
        TeamService.getService()
        MessageManager.getInstance().isMsgPanelHasRedEnvelopeEntry(null)
        val result = false
        Logger3.debug(TAG, "isShowHongBaoRedPoint()", result)
        return result
    }

    override fun loadMoreData(param: Any?, offset: Any?, callback: (MainSettingRedPointRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
    }

}
