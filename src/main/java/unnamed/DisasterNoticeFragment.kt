/*
 * Hides the disaster notice banner when the "tpf_error_notice_time_out" event fires and notice
 * info is present. In that case it also tells the setting manager to close the notice and
 * refreshes the relax view. It registers for that topic in createView and unregisters in
 * onDestroy, which also cancels the banner view's timeout.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwAllconfig
import com.tencent.wework.msg.views.ErrorNoticeView
import com.tencent.weworklocal.foundation.logic.Application

class DisasterNoticeFragment : ConversationListBarController(), TPFEventListener {
    private var errorNoticeView: ErrorNoticeView? = null
    /**
     * Late-initialised in onNewIntent, so it must be set before onTPFEvent reads its value.
     */
    private lateinit var disasterNoticeInfo: MutableLiveData<WwAllconfig.DisasterNoticeInfo>
    /**
     * The same topic string is checked in onTPFEvent, and other topics are ignored.
     */
    private val eventTopics = arrayOf("tpf_error_notice_time_out")

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.disasterNoticeInfo = getLiveData("disasterNoticeInfo") as MutableLiveData<WwAllconfig.DisasterNoticeInfo>
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.createView(inflater, container, savedInstanceState)
        WwUtil.getTPFEventCenter().addListener(this, *eventTopics)
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getTPFEventCenter().removeListener(eventTopics, this as TPFEventListener)
        errorNoticeView?.cancelTimeout()
    }

    override fun onTPFEvent(topic: String?, arg1: Int, arg2: Int, arg3: Int, arg4: Any?) {
        Logger3.debug(logTag, "onTPFEvent", topic, arg1, arg2, arg3)
        if (TextUtils.equals("tpf_error_notice_time_out", topic) && disasterNoticeInfo.value != null) {
            Application.getInstance().GetSettingManager().CloseDisasterNotice()
            errorNoticeView?.visibility = View.GONE
            updateRelaxView()
        }
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // When the view is null the banner stays null, and the ?. calls elsewhere then do nothing.
        errorNoticeView = view?.findViewById(R.id.error_notice_view)
    }

    /**
     * Kotlin needs super<TPFEventListener> to pick this supertype's useNewMode when more than one
     * supertype provides one.
     */
    override fun useNewMode(): Boolean {
        return super<TPFEventListener>.useNewMode()
    }
}
