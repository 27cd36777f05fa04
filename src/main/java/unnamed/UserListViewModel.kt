/*
 * A list view model that takes an AttendeesRequest and yields a list of users. Each call to
 * initEaysRepository returns a new UserListDataSource.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.weworklocal.foundation.model.User

class UserListViewModel : EasyViewModel<AttendeesRequest, List<User>>() {
    override fun initEaysRepository(): DataRepository<AttendeesRequest, List<User>> {
        return UserListDataSource()
    }

}
