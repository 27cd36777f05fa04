/*
 * Receives a BaseListFragmentV2's lifecycle callbacks and forwards work to that fragment's
 * managers: message scheduling goes to handlerManager, keyed values and LiveData go to the shared
 * fragmentDelegate store, and view lookups are cached. attachFragment must run before any other
 * member, since it sets every lateinit field, and earlier access throws. The lifecycle hooks are
 * empty open points for subclasses, except the two view-destroying ones, which clear the view
 * cache.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.tencent.wework.msg.controller.conversation.BaseListFragmentV2
import com.tencent.wework.msg.controller.conversation.ViewModelManager

/**
 * Fragment 的辅助类，接收 Fragment 的生命周期回调，
 * 并代理对 Fragment 各管理器的访问
 */
open class FragmentHelper : FragmentLifecycleHandler {

    lateinit var fragment: BaseListFragmentV2<BaseListViewModel>

    /**
     * Holds only views that were found; cleared in onDestroyView and onDestroy.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    lateinit var viewModelManager: ViewModelManager<*>

    lateinit var recyclerViewManager: LoadMoreController2

    lateinit var handlerManager: MainThreadMessageDispatcher

    private lateinit var fragmentDelegate: FragmentDataHolder

    /**
     * Null while the fragment has no activity.
     */
    open val hostActivity: Activity?
        get() = fragment.activity

    /**
     * Throws ClassCastException if the fragment is not a BaseListFragmentV2; the type argument is
     * not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachFragment(fragment: Fragment) {
        this.fragment = fragment as BaseListFragmentV2<BaseListViewModel>
        this.viewModelManager = this.fragment.viewModelManager
        this.recyclerViewManager = this.fragment.recyclerViewManager
        this.handlerManager = this.fragment.handlerManager
        // Taken from the fragment's view model manager, so this helper reads and writes the same
        // store as that manager.
        this.fragmentDelegate = this.fragment.viewModelManager.fragmentDelegate
    }

    override fun createView(inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View?) {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    /**
     * Dropping cached views here keeps a recreated view from getting views of the old hierarchy
     * back.
     */
    override fun onDestroyView() {
        this.viewCache.clear()
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onDestroy() {
        this.viewCache.clear()
    }

    /**
     * Both this and onActivityResult return false unless a subclass overrides them.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    override fun releaseResources() {
    }

    override fun refreshContent() {
    }

    /**
     * The scheduling methods below all go to the fragment's own handlerManager.
     */
    open fun postDelayed2(runnable: Runnable, delayMillis: Long) {
        this.handlerManager.postDelayed(runnable, delayMillis)
    }

    open fun removeCallbacks(r: Runnable) {
        this.handlerManager.removeCallback(r)
    }

    open fun removeMessages(what: Int) {
        this.handlerManager.removeMessages(what)
    }

    /**
     * Handles the type at once on the main thread, as BaseListFragmentV2.dispatchHandlerStop does;
     * callers drop its pending messages with removeMessages first.
     */
    open fun cancelMessages(what: Int) {
        this.handlerManager.dispatchIfOnMainThread(what)
    }

    open fun sendMessageDelayed(what: Int, delayMillis: Long) {
        this.handlerManager.sendMessageDelayed(what, delayMillis)
    }

    /**
     * Passes the message straight to handleMessageOnMainThread rather than queueing it as
     * sendMessageDelayed does.
     */
    open fun sendMessage(msg: Message) {
        this.handlerManager.handleMessageOnMainThread(msg)
    }

    open fun hasMessages(what: Int): Boolean {
        return this.handlerManager.hasMessages(what)
    }

    /**
     * Reads the value stored under key by putViewModel in the shared fragmentDelegate store.
     */
    open fun getViewModel(key: String): Any {
        return this.fragmentDelegate.getValue(key)
    }

    open fun getLiveData(key: String): MutableLiveData<Any> {
        return this.fragmentDelegate.getLiveData(key)
    }

    open fun putViewModel(
        key: String,
        value: Any
    ) {
        this.fragmentDelegate.putValue(key, value)
    }

    open fun putLiveData(key: String, liveData: MutableLiveData<Any>) {
        this.fragmentDelegate.putLiveData(key, liveData)
    }

    open fun addListener(handler: TypedMessageHandler) {
        this.handlerManager.registerListener(handler)
    }

    open fun removeListener(handler: TypedMessageHandler) {
        this.handlerManager.unregisterListener(handler)
    }

    fun findViewCached(id: Int): View? {
        // A hit belongs to the current view; the cache is cleared when the view is destroyed.
        if (id in this.viewCache) {
            return this.viewCache[id]
        }
        // Returns null without caching when the fragment has no view or the id is absent, so a
        // later call looks again.
        val v = this.fragment.view?.findViewById<View>(id)
        if (v != null) {
            this.viewCache[id] = v
        }
        return v
    }

}
