package unnamed

import android.app.Application
import com.tencent.wework.setting.api.ISetting

class TbsInitTask constructor(scene: Int, process: Int, thread: Int) :
    LaunchTask(scene, process, thread) {

    private val taskName = "TbsInitTask"

    override val spanName: String get() {
        return taskName
    }

    override fun onApplicationCreate(application: Application) {
        val containTbsPopupEntryOptV1 =
            ISetting.get().getCorpConfigOption("enable_xweb_and_xfile")
        Logger7.info(
            taskName,
            "run, ${AppConfig.xwebSwitch.getValue()}, ${AppConfig.xfileSwitch.getValue()}, $containTbsPopupEntryOptV1"
        )
        // XWeb is initialized when either the local switch is true or the corp option equals "1".
        // X5WebViewInit.tryInit runs in every case.
        if (AppConfig.xwebSwitch.getValue() == true || StringUtils3.isEqual("1", containTbsPopupEntryOptV1)) {
            XWebInit.init()
        }
        X5WebViewInit.tryInit()
    }
}
