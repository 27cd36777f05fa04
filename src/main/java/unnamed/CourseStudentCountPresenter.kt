/*
 * Shows the live-room student count on a CourseStudentCountView. bindView casts the bound view and
 * gives it a do-nothing click listener; onViewBound then observes the living-online channel on the
 * data bus. Each response is stored in livingOnlineRsp, and while the engine is not ready it is
 * drawn onto the view together with the live category from the engine's config. bindView must run
 * before any response arrives, since the observer uses the lateinit view.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.trtc.views.widget.CourseStudentCountView

/**
 * 更新播放学员数
 */
class CourseStudentCountPresenter(id: Int) : BaseEngineItem(id) {

    private lateinit var studentCountView: CourseStudentCountView
    private var livingOnlineRsp: GroupliveCgi.GetLivingOnlineRsp? = null

    override fun onViewBound() {
        super.onViewBound()
        getDataBus()?.channel(ConstKeys.KEY_LIVING_ONLINE,GroupliveCgi.GetLivingOnlineRsp::class.java)
                ?.observe(Observer<GroupliveCgi.GetLivingOnlineRsp?> { rsp ->
                    livingOnlineRsp = rsp
                    // The latest response is stored even when the engine is ready; only the view
                    // updates are skipped.
                    if (isEngineReady()) return@Observer
                    if (rsp != null) {
                        if (!FeatureSwitch2.isSwitchOn(true)) {
                            studentCountView.setStudentCount(rsp.total)
                        }
                    } else {
                        if (!FeatureSwitch2.isSwitchOn(true)) {
                            studentCountView.setStudentCount(0)
                        }
                    }
                    if (!FeatureSwitch2.isSwitchOn(true)) studentCountView.setCountVisible(true)
                    studentCountView.setLiveCategory(LiveVideoEngine.getInstance().getLivingConfig()?.liveCategory ?: 0)
                })
    }

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        // Throws if the bound view is not a CourseStudentCountView, and later observer calls
        // depend on this assignment having run.
        studentCountView = view as CourseStudentCountView
        view?.setOnClickListener(NoOpClickListener)
    }


}
