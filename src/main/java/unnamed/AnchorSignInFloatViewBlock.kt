/*
 * Shows a sign-in float view once sign-in task info arrives, and opens the sign-in screen when it
 * is tapped. onViewBound subscribes to the SIGN_IN_TASK_INFO channel on the data bus and caches
 * each response in signInTaskInfo. The click listener set in bindView reads that cached response.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.trtc.LiveSignInActivity
import com.tencent.wework.trtc.views.widget.SignInInfoFloatView

class AnchorSignInFloatViewBlock(id: Int) : BaseViewWrapper(id) {

    private val tag = "AnchorSignInFloatViewBlock"

    /**
     * Holds the latest response from the channel. It stays null until the first emission and
     * becomes null again if the bus delivers null.
     */
    private var signInTaskInfo: GroupliveCgi.GetLivingSignInTaskInfoRsp? = null

    override fun onViewBound() {
        getDataBus()?.channel(DataKeys.SIGN_IN_TASK_INFO, GroupliveCgi.GetLivingSignInTaskInfoRsp::class.java)
            ?.observe(Observer {
            signInTaskInfo = it
            // A null response or one without signinInfo leaves visibility as it is, so this
            // observer only ever shows the view and never hides it.
            if (it?.signinInfo != null) {
                view?.visibility = View.VISIBLE
                if (view is SignInInfoFloatView) {
                    (view as SignInInfoFloatView).bindSignInTask(it)
                }

            }
        })
    }

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        view?.setOnClickListener {
            if (activity == null || signInTaskInfo == null || signInTaskInfo!!.signinInfo == null) {
                return@setOnClickListener
            }
            // When svrStatus is 1, the whole response is serialized with MessageNano and sent with
            // mode 2, and the float is hidden. Any other status sends only the taskId with mode 3
            // and keeps the float visible.
            if (signInTaskInfo!!.signinInfo.svrStatus == 1) {
                LiveSignInActivity.start(activity!!, 2, signInTaskInfo = MessageNano.toByteArray(signInTaskInfo))
                view?.visibility = View.GONE
            } else {
                LiveSignInActivity.start(activity!!, 3, signInTaskInfo!!.signinInfo.taskId)
            }
        }
    }


    /**
     * Reports whatever visibility the observer or the click handler last left on the view.
     */
    override fun canShow(): Boolean {
        return ViewUtil.isVisible(view)
    }
}
