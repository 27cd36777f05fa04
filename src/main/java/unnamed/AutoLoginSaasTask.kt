/*
 * Schedules an automatic SaaS login attempt to run 8 seconds after the application is created.
 * When the delayed runnable fires, it reads three flags: whether the cloud service wants auto
 * login, whether local login is on, and whether a SaaS login already exists. It logs all three,
 * then calls autoLoginSaas only if the first two are true and the third is false. The callback
 * overrides only the failure path, which is logged. The tag also serves as the task's span name.
 */
package unnamed

import android.app.Application
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil

public class AutoLoginSaasTask(
        sceneStrategy: Int,
        processStrategy: Int,
        threadStrategy: Int,
    ) : LaunchTask(sceneStrategy, processStrategy, threadStrategy) {
    private final val tag: String

    init {
        this.tag = "AutoLoginSaasTask"
    }

    public override fun onApplicationCreate(app: Application) {
        // The flags are read when the runnable runs after the 8000 ms delay, not at create time,
        // so they reflect state at that later moment.
        TaskExecutor2.postDelayed(
            Runnable {
                val needAutoLoginSaas: Boolean = CloudServiceUtil.needAutoLoginSaas()
                val WwRun: Boolean = FeatureSwitch.isLocalLogin()
                val hasSaasLogin: Boolean = SaasLoginManager.get().isSaasLogin()
                Logger7.v(
                    this@AutoLoginSaasTask.tag,
                    StringBuilder()
                        .append("[loginSaas] onCreate check autoLogin, needAutoLoginSaas: ")
                        .append(needAutoLoginSaas)
                        .append(", localLogin: ")
                        .append(WwRun)
                        .append(", saasLogin: ")
                        .append(hasSaasLogin)
                        .toString(),
                )
                // All three conditions must hold. For example, needAutoLoginSaas=true,
                // localLogin=true and saasLogin=true skips the call because a SaaS login is
                // already present.
                if (needAutoLoginSaas && WwRun && !hasSaasLogin) {
                    SaasLoginManager.get()
                        .autoLoginSaas(
                            object : SaasLoginCallback {
                                public override fun onAutoLoginFailed(
                                    code: Int,
                                    extraCode: Int,
                                    msg: String,
                                    parm: LoginSaasParm,
                                ) {
                                    // Logged at level 4 with code and msg only; extraCode and parm
                                    // are not recorded.
                                    Logger7.log(
                                        4,
                                        this@AutoLoginSaasTask.tag,
                                        StringBuilder()
                                            .append("autoLoginSaasWithoutPhone, code: ")
                                            .append(code)
                                            .append(", msg: ")
                                            .append(msg)
                                            .toString(),
                                    )
                                }
                            }
                        )
                }
            },
            8000L,
        )
    }

    /**
     * Returns the same fixed tag used for logging.
     */
    override val spanName: String get() {
        return this.tag
    }
}
