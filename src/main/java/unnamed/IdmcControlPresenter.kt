/*
 * Presenter that pauses the view when a jump arrives. On success it then stops and starts the
 * view, and on failure it stops and resumes it.
 */
package unnamed

import com.tencent.weworklocal.dlna.core.JumperParam

/**
 * Controller实现类
 */
class IdmcControlPresenter(private val idmcControlView: LifecycleListener) : ActionCallback2 {

    /**
     * The model gets this presenter as its callback, so onSuccess and onFailure are what it
     * reports back.
     */
    private val controller: DmcControlModel = DmcControlModel(this)

    override fun onSuccess() {
        idmcControlView.onStop2()
        idmcControlView.onStart3()
    }

    override fun onFailure() {
        idmcControlView.onStop2()
        idmcControlView.onResume2()
    }

    fun handleJump(jumperParam: JumperParam) {
        idmcControlView.onPause2()
        // When from is 1, the video URL is not loaded and the success path runs at once.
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
