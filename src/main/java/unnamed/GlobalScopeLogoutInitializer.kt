/*
 * At application creation, registers an account-state observer that logs each state under the span
 * name and cancels GlobalScopeForLocal when the state is 3.
 */
package unnamed

import android.app.Application
import com.tencent.weworklocal.foundation.logic.GlobalScopeForLocal

class GlobalScopeLogoutInitializer : BaseTask2 {

    constructor(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int) : super(sceneStrategy, processStrategy, threadStrategy) {}

    override val spanName: String get() {
        return "InitGlobalScopeForLocalListenerToLogout"
    }

    override fun onApplicationCreate(application: Application) {
        val accountService = AccountProvider.get()
        accountService.registerWeworkAccountStateObserver(object : AccountStateListener {
            override fun onStateChanged(state: Int) {
                Logger7.log(spanName, state.toString())
                if (state == 3) {
                    GlobalScopeForLocal.cancel()
                }
            }
        })
    }
}
