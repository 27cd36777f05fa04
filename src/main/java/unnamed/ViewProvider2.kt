package unnamed

import android.view.View

/**
 * 界面提供者接口。
 */
interface ViewProvider2 {
    /**
     * 获取界面对象。
     * @return 界面对象。
     */
    fun getView(): View
}
