package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity

/**
 * 联系人列表管理器
 *
 */
interface ContactListController {

    /**
     * 绑定by[SuperActivity]、[RecyclerView]、[ContactListDataFetcher]、[ResultCallback10]
     */
    fun bindList(activity: SuperActivity, list: RecyclerView, adapter: ContactListDataFetcher, callback: ResultCallback10)

    /**
     * 刷新全部数据
     */
    fun refresh()

    /**
     * 获取条数
     */
    val count: Int

    /**
     * 获取Key的数组
     */
    val keyBytes: Array<ByteArray>

    /**
     * 设置已选择的id
     */
    fun setSelectedIds(selectedIds: MutableList<String>)
}
