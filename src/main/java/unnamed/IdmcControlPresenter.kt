package unnamed

import com.tencent.weworklocal.dlna.core.JumperParam

/**
 * Controller实现类
 */
class IdmcControlPresenter(private val idmcControlView: LifecycleListener) : ActionCallback2 {

    /**
     * This presenter is given to the model as its ActionCallback2.
     */
    private val controller: DmcControlModel = DmcControlModel(this)

    override fun onSuccess() {
        idmcControlView.stopLinkAnim()
        idmcControlView.onCastDisconnected()
    }

    override fun onFailure() {
        idmcControlView.stopLinkAnim()
        idmcControlView.onCastStopped()
    }

    fun handleJump(jumperParam: JumperParam) {
        // The link animation starts on both paths. With from == 1 nothing is loaded and onSuccess
        // runs directly.
        idmcControlView.startLinkAnim()
        if (jumperParam.from == 1) {
            onSuccess()
        } else {
            controller.loadDlnaVideoUrl(
                jumperParam.fileId,
                jumperParam.aesKey,
                jumperParam.fileSize,
                jumperParam.fileName
            )
        }
    }

    fun onDestroy() {
    }
}
