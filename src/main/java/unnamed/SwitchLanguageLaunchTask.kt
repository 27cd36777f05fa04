/*
 * Startup step that, when LaunchTask.run2 runs it, applies the current locale and the user's
 * language type through ActivityPresenter.switchLanguage, timed under the span name
 * SwitchLanguageTask.
 */
package unnamed

import android.app.Application

import com.tencent.wework.login.api.UserInfo

/**
 * @description 启动时切换语言的任务
 */
class SwitchLanguageLaunchTask(
    sceneStrategy: Int,
    processStrategy: Int,
    threadStrategy: Int
) :
    LaunchTask(sceneStrategy, processStrategy, threadStrategy) {

    val taskName = "SwitchLanguageTask"

    override val spanName: String
        get() = taskName

    override fun onApplicationCreate(application: Application) {
        ActivityPresenter.switchLanguage(
            LocaleUtil2.getLocale(),
            UserInfo.getLanguageType()
        )
    }
}
