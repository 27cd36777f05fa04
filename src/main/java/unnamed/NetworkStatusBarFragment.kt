/*
 * Tracks network connectivity for the conversation list header and tells the header and the home
 * fragment when it changes. It registers for three event-center topics in createView and
 * unregisters in onDestroy; onTPFEvent reacts to list updates, network changes and the fake check
 * progress. Network changes are debounced: each one cancels and re-posts networkChangeRunnable 500
 * ms later, which compares the real connection state with the isNetworkConnected live data and
 * sends header messages only on a change. The live data is looked up in onNewIntent, which must
 * run before any event arrives.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.controller.conversation.ConversationHeaderStatusBarViewInitController

class NetworkStatusBarFragment : ConversationListBarController(), TPFEventListener {
    private val topics = arrayOf(
        "event_topic_conversation_list_updata",
        "topic_network_change",
        "CHECK_NETWORK_FAKE_PROGRESS"
    )

    private lateinit var mIsNetworkConnected: MutableLiveData<Boolean>

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        mIsNetworkConnected = getLiveData("isNetworkConnected") as MutableLiveData<Boolean>
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.createView(inflater, container, savedInstanceState)

        WwUtil.getEventCenter().register(this, *topics)
    }

    override fun onDestroy() {
        super.onDestroy()

        WwUtil.getEventCenter().unregister(topics, this)
    }

    override fun onTPFEvent(topic: String?, subTopic: Int, arg1: Int, arg2: Int, obj: Any?) {
        Logger3.log(logTag, "onTPFEvent", topic, subTopic, arg1, arg2)
        if (TextUtils.equals(topic, "event_topic_conversation_list_updata")) {
            if (subTopic == 100) {
                // Subtopic 100 re-checks after the debounce when the stored state says offline but
                // the device is connected; otherwise the home fragment gets event 10000 right
                // away.
                if (!mIsNetworkConnected.value!! && NetworkUtil.isNetworkConnected()) {
                    removeCallbacks(networkChangeRunnable)
                    postDelayed2(networkChangeRunnable, 500L)
                } else {
                    sendMessage(ConversationHomeFragment.factory.createEvent(10000))
                }
            }
        } else {
            if (topic == "CHECK_NETWORK_FAKE_PROGRESS") {
                // Only subtopic 4113 with arg1 0 hides the check-network bar, posted through
                // ThreadUtil; every other value on this topic is ignored.
                if (subTopic == 4113 && arg1 == 0) {
                    ThreadUtil.post(object : Runnable {
                        override fun run() {
                            mNeedShowCheckNetworkBar.postValue(false)
                            sendMessage(ConversationHeaderStatusBarViewInitController.createMessage(10002))
                        }
                    })
                    return
                }
                return
            }
            if (TextUtils.equals(topic, "topic_network_change")) {
                // Subtopics 1 and 2 both restart the 500 ms debounce; other subtopics do nothing.
                if (subTopic != 1) {
                    if (subTopic == 2) {
                        removeCallbacks(networkChangeRunnable)
                        postDelayed2(networkChangeRunnable, 500L)
                    }
                } else {
                    removeCallbacks(networkChangeRunnable)
                    postDelayed2(networkChangeRunnable, 500L)
                }
            }
        }
    }

    override fun onTPFEvent(event: ItemHolder) {
        super.onTPFEvent(event)
    }

    override fun useNewMode(): Boolean {
        return super.useNewMode()
    }

    /**
     * Repeated events within 500 ms collapse into one run, because each caller removes the pending
     * instance before posting it again.
     */
    private val networkChangeRunnable = object : Runnable {
        override fun run() {
            val isConnected = NetworkUtil.isNetworkConnected()
            Logger3.log(logTag, "RunnableNetConnChange", isConnected, mIsNetworkConnected)
            // An unchanged state sends nothing, so duplicate connectivity events cost only one
            // check.
            if (mIsNetworkConnected.value == isConnected) {
                return
            }
            mIsNetworkConnected.p(isConnected)
            if (mIsNetworkConnected.value!!) {
                sendMessage(ConversationHeaderStatusBarViewInitController.createMessage(10001))
            } else {
                sendMessage(ConversationHeaderStatusBarViewInitController.createMessage(10000))
            }
            sendMessage(ConversationHomeFragment.factory.createEvent(10000))
        }
    }

}
