/*
 * View model whose repository is the shared BlackListRepository2, fetched through instance.get()
 * whenever initEaysRepository is called.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.contact.controller.BanJoinGroupListFragment

class BanListViewModel : EasyViewModel<Any, ArrayList<BanJoinGroupListFragment.BanJoinGroupListItem>>() {

    override fun initEaysRepository(): DataRepository<Any, ArrayList<BanJoinGroupListFragment.BanJoinGroupListItem>> {
        return BlackListRepository2.instance.get()
    }

}
