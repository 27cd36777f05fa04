/*
 * Configures a conversation page for marked conversations by choosing the collection view model
 * and supplying three controllers: one that shows an empty-page guide, a footer, and a top bar
 * with a clear-all button. The data controller and the top bar both treat the list as empty when
 * the view model's lastConversationCount is 0 or below. When the list is empty, the top bar's
 * onResume dispatches code 125 on the list-update topic. The data controller receives that event
 * and refreshes the empty guide view. Clearing runs from top-bar button 8 through a confirmation
 * dialog to the conversation engine, whose callback reports, refreshes and closes the host page.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.CommonDataListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.msg.controller.CollectionConversationDataListViewModel
import com.tencent.wework.msg.controller.ConversationDataListViewModel
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import kotlin.reflect.KClass

class ConversationListDelegate : ConversationPageDelegate() {
    /**
     * Built once per delegate with a count of 0 and filled at once; getCurrentItem returns this
     * same instance on every call.
     */
    val conversationItem =
        CountSummaryItem(0).apply { fillInfo() }

    // 取当前集合中的 conv item
    override fun getCurrentItem(): ConversationItem? {
        return conversationItem
    }

    // 集合类型
    override fun getViewModelClass(): KClass<out CommonDataListViewModel> {
        return CollectionConversationDataListViewModel::class
    }

    override fun createDataController(): ConversationEmptyFragment {
        return object : ConversationEmptyFragment() {
            /**
             * The same array is passed to register in createView and to unregister in onDestroy,
             * so the two calls cover the same topics.
             */
            val topics = arrayOf<String>("event_topic_conversation_list_updata")

            // 设置空页面icon/文字
            override fun setupEmptyGuideView() {
                // The stub is looked up only while no guide view is set, so later calls reuse the
                // one already inflated instead of inflating again.
                var emptyGuideView: EmptyViewStub? = this.emptyGuideView
                if (emptyGuideView == null) {
                    val mainView: View? =
                        this.fragment.getView()
                    val view: View? =
                        if (mainView != null) mainView.findViewById<View>(ViewIds.empty_view_stub) else null
                    var foundStub: EmptyViewStub? = null
                    if (view is EmptyViewStub) {
                        foundStub = view
                    }

                    emptyGuideView = foundStub
                    if (foundStub != null) {
                        foundStub.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES)
                        foundStub.inflateNow()
                        foundStub.setImageResourceById(
                            EmptyViewStub.IMAGE_VIEW_ID,
                            Drawables.mark_conversation_list_empty_icon
                        )
                        foundStub.setTextResById(
                            EmptyViewStub.TEXT_VIEW_ID,
                            ResourceIds.mark_conversation_list_empty_desc
                        )
                        emptyGuideView = foundStub
                    }
                }

                // Stored back even when no stub was found, in which case the field remains null.
                this.emptyGuideView = emptyGuideView
                ViewUtil.setVisible(this.emptyGuideView)
            }

            // 判断集合是否为空
            fun isListEmpty(): Boolean {
                // Only a ConversationDataListViewModel can report emptiness; with any other view
                // model this returns false, so the list counts as non-empty.
                return if (this@ConversationListDelegate.getViewModel() is ConversationDataListViewModel) (this@ConversationListDelegate.getViewModel() as ConversationDataListViewModel).lastConversationCount <= 0 else false
            }

            // 更新页面
            fun refreshIfEmpty() {
                // The empty guide is refreshed only while the list is empty; otherwise the event
                // changes nothing.
                if (this.isListEmpty()) {
                    this@ConversationListDelegate.getPrimaryController().refreshEmptyGuideView()
                }
            }

            override fun createView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?) {
                super.createView(inflater, group, bundle)
                // List-update events arrive only after the view is created; onDestroy removes this
                // registration using the same topics.
                WwUtil.getEventCenter().register(this, *this.topics)
            }

            override fun onDestroy() {
                super.onDestroy()
                val eventCenter = WwUtil.getEventCenter()
                eventCenter.unregister(this.topics, this)
            }

            override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
                // Events on other topics are dropped here and never reach super. On the
                // list-update topic, code 125 (sent by the top bar's onResume) triggers the empty
                // check, and every other code goes to super.
                if (TextUtils.equals(topic, "event_topic_conversation_list_updata")) {
                    when (msgCode) {
                        125 -> this.refreshIfEmpty()
                        else -> super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
                    }
                }
            }
        }
    }

    override fun createFooterController(): ConversationListFragment5 {
        return object : ConversationListFragment5() {
            /**
             * Rather than checking anything itself, this asks the primary controller to refresh
             * its empty guide view.
             */
            override fun checkConversationExists() {
                this@ConversationListDelegate.getPrimaryController().refreshEmptyGuideView()
            }
        }
    }

    override fun createTopBarController(): TopBarController {
        return ConversationListDelegate.ClearTopBarDelegate(this)
    }

    class ClearTopBarDelegate(outer: ConversationListDelegate) : TopBarController() {
        val outer: ConversationListDelegate = outer

        override fun updateTopBarTitle(force: Boolean) {
            var topBarView = this.getTopBarView()
            topBarView?.resetTopBar()

            // Example: a lastConversationCount of 3 gives hasConversation true, the enabled clear
            // icon and button 8 enabled; a count of 0 gives the disabled icon and disables button
            // 8.
            val hasConversation = !this.isConversationListEmpty()
            // The top bar view is fetched again before each call instead of being kept, and each
            // call is skipped while it is null.
            topBarView = this.getTopBarView()
            topBarView?.setDefaultStyle(
                this.getCurrentConversationItem()?.name,
                if (hasConversation) Drawables.mark_conversations_clear else Drawables.mark_conversation_clear_disabled
            )

            topBarView = this.getTopBarView()
            topBarView?.setButtonEnabled(8, hasConversation)
        }

        override fun updateTopBarButtons() {}

        fun isConversationListEmpty(): Boolean {
            return if (this.outer.getViewModel() is ConversationDataListViewModel) (this.outer.getViewModel() as ConversationDataListViewModel).lastConversationCount <= 0 else false
        }

        fun clearAllConversations() {
            // ClearResultCallback handles the outcome: the page closes on success and stays open
            // on failure.
            ConversationEngine.getInstance().removeAllMarkedConversations(
                ClearResultCallback(this)
            )
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Drops the engine's cached items when this top bar's view is destroyed.
            ConversationEngine.getInstance().clearCachedItems()
        }

        override fun onResume() {
            super.onResume()
            // Sends code 125 so the data controller re-checks emptiness and refreshes its guide
            // view; nothing is sent while conversations exist.
            if (this.isConversationListEmpty()) {
                WwUtil.getEventCenter().dispatch(
                    "event_topic_conversation_list_updata",
                    125,
                    0,
                    0,
                    null,
                )
            }
        }

        override fun onTopBarViewButtonClicked(view: View, buttonID: Int) {
            when (buttonID) {
                // Button 8 never clears directly; it opens a confirmation dialog, and only that
                // dialog's positive button leads to clearAllConversations.
                8 -> BaseDialogUtil.showMessageDialog(
                    this.getHostPage().getContext(),
                    null as String?,
                    WwUtil.getString(ResourceIds.mark_conversation_clear_warning),
                    WwUtil.getString(ResourceIds.confirm),
                    WwUtil.getString(ResourceIds.cancel),
                    ConversationListDelegate.ClearTopBarDelegate.ClearConfirmListener(
                        this
                    )
                )
                else -> super.onTopBarViewButtonClicked(view, buttonID)
            }
        }

        class ClearResultCallback(
            val delegate: ClearTopBarDelegate
        ) : ICommonResultCallback {
            override fun onResult(code: Int) {
                // Any non-zero code counts as failure and only shows a toast, leaving the page
                // open.
                if (code != 0) {
                    ToastUtil2.show(ResourceIds.operation_failed)
                } else {
                    // On success it records a statistic, refreshes the host page, and then
                    // finishes it.
                    SS.report(79505669, "unmark_diag_a", 1)
                    this.delegate.getHostPage().refreshView()
                    this.delegate.getHostPage().finish()
                }
            }
        }

        class ClearConfirmListener(val delegate: ClearTopBarDelegate) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, btn_id: Int) {
                // Negative and any other buttons are ignored, so cancelling leaves the
                // conversations untouched.
                if (btn_id == DialogInterface.BUTTON_POSITIVE) {
                    delegate.clearAllConversations()
                }
            }
        }
    }
}
