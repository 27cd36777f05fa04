/*
 * Registers a UserRefreshDelegate as the user manager injector on the AccountProvider singleton.
 */
package unnamed

// 用来注入创建UserManager的实现
object UserManagerInjector {
    fun install() {
        AccountProvider.getInstance().apply {
            setUserManagerInjector(UserRefreshDelegate())
        }
    }
}
