/*
 * A conversation list fragment that reacts to two event-center topics: enterprise exit and the
 * conversation cache checker's error topic. It registers for them after the superclass has built
 * its view and unregisters in onDestroy, both times using the same topics array. An enterprise
 * exit triggers checkRemoveOtherEnterprise, which hides one fixed conversation when the user is
 * left with no listed enterprises or only the current one. A cache error is handled only while the
 * checker is enabled; it recolors the top bar and shows a toast.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.model.ConversationEngine

class ConversationFragment : ConversationListBarController(),
    TPFEventListener {
    override fun createView(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.createView(inflater, rootView, savedInstanceState)
        WwUtil.getEventCenter()
            .register(this, *this.topics)
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventCenter()
            .unregister(this.topics, this)
    }


    /**
     * Looks up the conversation by the fixed arguments 3, 10049 and 0L and does nothing further
     * when no item is found.
     */
    fun checkRemoveOtherEnterprise() {
        val convItem = ConversationEngine.getInstance()
            .getConversationItem(
                3,
                10049,
                0L
            )
        Logger3.info(
            this.logTag,
            "checkRemoveMyOtherEnterprise,checkRemoveMyOtherEnterprise,conversationItem=" + convItem
        )
        if (convItem != null) {
            var mainEnterpriseItemList: MutableList<EnterpriseEntity?>? =
                AccountProvider.get().getMyEnterpriseList(5)
            // A null enterprise list is counted as zero, so it leads to the same hiding as an
            // empty one.
            val size = if (mainEnterpriseItemList == null) 0 else mainEnterpriseItemList.size
            Logger3.info(
                this.logTag,
                "checkRemoveMyOtherEnterprise,myEnterpriseList.size=$size"
            )
            // Two or more enterprises match neither branch, so the conversation stays visible.
            if (size == 0) {
                //没有企业，移除该会话
                Logger3.info(
                    this.logTag,
                    "checkRemoveMyOtherEnterprise,removeConversation"
                )
                ConversationEngine.getInstance()
                    .hideConversation(convItem.id)
            } else if (size == 1) {
                // With one enterprise, the conversation is kept unless that enterprise's corpId
                // equals the current account's corpId. For example, a single entry with the
                // current corpId leads to hiding.
                if (!(mainEnterpriseItemList!![0]?.getCorpId() == AccountProvider.get().corpId)) {
                    return
                }
                //只剩当前企业，也移除该会话
                Logger3.info(
                    this.logTag,
                    "checkRemoveMyOtherEnterprise,removeConversation"
                )
                ConversationEngine.getInstance()
                    .hideConversation(convItem.id)
            }
        }
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        Logger3.info(this.logTag, "onTPFEvent", topic, msgCode, arg1, arg2)
        // The exit topic is checked first; the cache-error branch is reached only for other topics
        // and only while the checker is enabled.
        if ("TOPIC_ENTERPRISE_EXIT" == topic) {
            this.checkRemoveOtherEnterprise()
        } else if (ConversationCacheChecker.isEnabled()) {
            // The null check keeps the handler from touching a top bar that has not been created.
            if (TextUtils.equals(topic, ConversationCacheChecker.instance.errorTopic()) &&
                this.topBarView != null
            ) {
                topBarView!!.setBackgroundResource(ColorRes3.cacheErrorBackground)
                ToastUtil2.show("conversation cache error!!!")
            }
        }
    }

    /**
     * Built once when the fragment is constructed, so register and unregister receive the same
     * topic set, including the errorTopic() value read at that time.
     */
    @JvmField
    val topics: Array<String> = arrayOf("TOPIC_ENTERPRISE_EXIT", ConversationCacheChecker.instance.errorTopic())
}
