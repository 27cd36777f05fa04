/*
 * Action data that carries an optional User, which is null until assigned.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

class UserItem2 : ActionData() {
    var user: User? = null
}
