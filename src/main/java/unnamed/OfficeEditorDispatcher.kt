/*
 * Forwards every OfficeEditorDecorator call made on the editor host to decorators held by
 * DecoratorHost. classifyInterface uses decoratorTypes to sort each interface into one of three
 * kinds: served by a single decorator (1), broadcast to every registered decorator (2), or
 * unlisted (0). Single-kind calls fetch one decorator from getSingleDecorators, keyed by the
 * interface's KClass hashCode. They throw DecoratorException when it is absent or of the wrong
 * type, and otherwise pass arguments and results through unchanged. Broadcast calls fetch a list
 * from getMultiDecorators under the same kind of key, call each element in list order, and do
 * nothing when no list is stored.
 */
package unnamed

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.smtt.sdk.WebView
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import io.flutter.embedding.engine.dart.DartExecutor
import org.json.JSONObject

/**
 * The host goes straight to DecoratorHost, and no per-instance field is declared here. Each
 * override therefore only looks up decorators and forwards to them, and keeps no result of its own
 * between calls.
 */
class OfficeEditorDispatcher(host: OfficeEditorHost) : DecoratorHost<OfficeEditorHost>(host), OfficeEditorDecorator  {
    /**
     * Both fields live in the companion, so they are shared by every dispatcher in the process
     * rather than held per host.
     */
    companion object {
        // 1: resolved as a single decorator, 2: dispatched to every registered decorator
        private val decoratorTypes = mapOf(
            TimelineItemListener::class.java to 2,
            JsBridgeActions::class.java to 1,
            DocInfoProvider::class.java to 1,
            ScriptHost::class.java to 1,
            PageLifecycle::class.java to 2,
            ActionListener::class.java to 2,
            KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener::class.java to 2,
            WebJsBridge::class.java to 1,
            CompletionListener::class.java to 2,
            Beginnable::class.java to 2,
        )
        
        /**
         * Keyed by an Int and shared by all dispatchers. It is a plain HashMap, so callers on
         * several threads must coordinate access to it themselves.
         */
        val instances: HashMap<Int, OfficeEditorDispatcher> = HashMap()

    }
    
    /**
     * Pattern used by every single-kind method below. The decorator is looked up again on each
     * call, so the JS bridge must be registered before the first JS event is sent. Without it the
     * call throws instead of being dropped.
     */
    override fun execJsEventWithCallback(callbackName: String, code: Int, msg: String, data: JSONObject?) {
        val decorator = getSingleDecorators(this)[WebJsBridge::class.hashCode()]
        // Both checks matter: the map values are untyped, and the smart cast that lets the next
        // line call a WebJsBridge member depends on the is-check.
        if (decorator == null || decorator !is WebJsBridge) {
            throw DecoratorException("getSingleDecorator: decorator[${WebJsBridge::class.simpleName}] not found")
        }
        decorator.execJsEventWithCallback(callbackName, code, msg, data)
    }
    
    override fun reloadDoc() {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        decorator.reloadDoc()
    }
    
    /**
     * Pattern used by all lifecycle and listener methods. The entry is used only if it is an
     * ArrayList, so a missing key silently skips the event. Each element is cast with as, which
     * throws ClassCastException if it does not implement the interface. If the list holds [A, B]
     * and A throws, B is never called.
     */
    override fun onNewIntent(intent: Intent) {
        (getMultiDecorators(this)[PageLifecycle::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as PageLifecycle)
            it.onNewIntent(intent)
        }
    }
    
    /**
     * With no DocInfoProvider this throws rather than answering false, so a missing provider is
     * never reported as an editable document.
     */
    override fun isReadOnly(): Boolean {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        return decorator.isReadOnly()
    }
    
    /**
     * Every ActionListener receives the same params string, and none can stop the rest except by
     * throwing.
     */
    override fun onActionSelected(params: String) {
        (getMultiDecorators(this)[ActionListener::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as ActionListener)
            it.onActionSelected(params)
        }
    }
    
    /**
     * The JsBridgeActions methods pass their param string through untouched, so any parsing or
     * validation happens inside the decorator.
     */
    override fun requestOpen(param: String) {
        val decorator = getSingleDecorators(this)[JsBridgeActions::class.hashCode()]
        if (decorator == null || decorator !is JsBridgeActions) {
            throw DecoratorException("getSingleDecorator: decorator[${JsBridgeActions::class.simpleName}] not found")
        }
        decorator.requestOpen(param)
    }
    
    /**
     * The Int is whatever the provider reports; this class gives it no meaning and applies no
     * default.
     */
    override fun getDocType(): Int {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        return decorator.getDocType()
    }
    
    /**
     * Both refresh and onReady are forwarded as given. When onReady fires, how often, and whether
     * with a null item is decided by the DocInfoProvider, not here.
     */
    override fun fetchDocItem(refresh: Boolean, onReady: (Tcntdoc.QQDocItem?)-> Unit) {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        decorator.fetchDocItem(refresh, onReady)
    }
    
    override fun requestOpenWithJson(param: String) {
        val decorator = getSingleDecorators(this)[JsBridgeActions::class.hashCode()]
        if (decorator == null || decorator !is JsBridgeActions) {
            throw DecoratorException("getSingleDecorator: decorator[${JsBridgeActions::class.simpleName}] not found")
        }
        decorator.requestOpenWithJson(param)
    }
    
    /**
     * Unlike execJsEventWithCallback, no code or message goes with the event. A null data is
     * forwarded as null.
     */
    override fun execJsEvent(func: String, data: JSONObject?) {
        val decorator = getSingleDecorators(this)[WebJsBridge::class.hashCode()]
        if (decorator == null || decorator !is WebJsBridge) {
            throw DecoratorException("getSingleDecorator: decorator[${WebJsBridge::class.simpleName}] not found")
        }
        decorator.execJsEvent(func, data)
    }
    
    /**
     * The provider's string is returned as is; an unregistered provider raises DecoratorException,
     * not an empty URL.
     */
    override fun getDocUrl(): String {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        return decorator.getDocUrl()
    }
    
    /**
     * Each TimelineItemListener gets the same list reference, and nothing is copied between
     * listeners.
     */
    override fun onItemsLoaded(list: List<TopBarButtonConfig>) {
        (getMultiDecorators(this)[TimelineItemListener::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as TimelineItemListener)
            it.onItemsLoaded(list)
        }
    }
    
    /**
     * The three Flutter-related calls (this one, showFlutterFragment and sendMessageToFlutter) all
     * require a ScriptHost decorator and throw without one.
     */
    override fun isFlutterFragmentShown(): Boolean {
        val decorator = getSingleDecorators(this)[ScriptHost::class.hashCode()]
        if (decorator == null || decorator !is ScriptHost) {
            throw DecoratorException("getSingleDecorator: decorator[${ScriptHost::class.simpleName}] not found")
        }
        return decorator.isFlutterFragmentShown()
    }
    
    /**
     * Lookup is by exact Java Class. For example, PageLifecycle::class.java gives 2,
     * WebJsBridge::class.java gives 1, and any unlisted interface, including a subinterface of a
     * listed one, gives 0.
     */
    override fun classifyInterface(clazz: Class<*>): Int {
        return decoratorTypes[clazz] ?: 0
    }
    
    /**
     * Dismissal goes to the single WebJsBridge, not to the PageLifecycle listeners.
     */
    override fun onDismissed() {
        val decorator = getSingleDecorators(this)[WebJsBridge::class.hashCode()]
        if (decorator == null || decorator !is WebJsBridge) {
            throw DecoratorException("getSingleDecorator: decorator[${WebJsBridge::class.simpleName}] not found")
        }
        decorator.onDismissed()
    }
    
    override fun showFlutterFragment() {
        val decorator = getSingleDecorators(this)[ScriptHost::class.hashCode()]
        if (decorator == null || decorator !is ScriptHost) {
            throw DecoratorException("getSingleDecorator: decorator[${ScriptHost::class.simpleName}] not found")
        }
        decorator.showFlutterFragment()
    }
    
    /**
     * Like requestOpen and requestShow, this goes to the single JsBridgeActions and throws if none
     * is registered.
     */
    override fun requestClose(param: String) {
        val decorator = getSingleDecorators(this)[JsBridgeActions::class.hashCode()]
        if (decorator == null || decorator !is JsBridgeActions) {
            throw DecoratorException("getSingleDecorator: decorator[${JsBridgeActions::class.simpleName}] not found")
        }
        decorator.requestClose(param)
    }
    
    /**
     * onFinished goes to CompletionListener entries, while finish below goes to PageLifecycle
     * entries; the two events reach separate lists.
     */
    override fun onFinished() {
        (getMultiDecorators(this)[CompletionListener::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as CompletionListener)
            it.onFinished()
        }
    }
    
    override fun requestShow(param: String) {
        val decorator = getSingleDecorators(this)[JsBridgeActions::class.hashCode()]
        if (decorator == null || decorator !is JsBridgeActions) {
            throw DecoratorException("getSingleDecorator: decorator[${JsBridgeActions::class.simpleName}] not found")
        }
        decorator.requestShow(param)
    }
    
    /**
     * The boolean comes from the bridge unchanged. A missing bridge throws rather than returning
     * false.
     */
    override fun requestWebViewFocus(focus: Boolean): Boolean {
        val decorator = getSingleDecorators(this)[WebJsBridge::class.hashCode()]
        if (decorator == null || decorator !is WebJsBridge) {
            throw DecoratorException("getSingleDecorator: decorator[${WebJsBridge::class.simpleName}] not found")
        }
        return decorator.requestWebViewFocus(focus)
    }
    
    /**
     * Every PageLifecycle entry is asked to finish in list order, so a listener that throws keeps
     * later ones from finishing.
     */
    override fun finish() {
        (getMultiDecorators(this)[PageLifecycle::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as PageLifecycle)
            it.finish()
        }
    }
    
    /**
     * A null status can only come from the provider itself, because a missing provider throws
     * before this line.
     */
    override fun getDocStatus(): Int? {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        return decorator.getDocStatus()
    }
    
    override fun getConversationId(): Long {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        return decorator.getConversationId()
    }
    
    /**
     * As with getDocStatus, null here is the provider's answer, not a sign that no provider
     * exists.
     */
    override fun getPermission(): DocPermission? {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        return decorator.getPermission()
    }
    
    override fun getTitle(): String {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        return decorator.getTitle()
    }
    
    /**
     * The WebView may be null per the bridge's own answer, but a missing bridge still throws.
     */
    override fun getWebView(): WebView? {
        val decorator = getSingleDecorators(this)[WebJsBridge::class.hashCode()]
        if (decorator == null || decorator !is WebJsBridge) {
            throw DecoratorException("getSingleDecorator: decorator[${WebJsBridge::class.simpleName}] not found")
        }
        return decorator.getWebView()
    }
    
    override fun getDocId(): String {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        return decorator.getDocId()
    }
    
    /**
     * refresh and reloadDoc both go to the same DocInfoProvider as separate calls; this class does
     * not relate one to the other.
     */
    override fun refresh() {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        decorator.refresh()
    }
    
    /**
     * Readiness is answered by JsBridgeActions, not DocInfoProvider. With no JsBridgeActions
     * registered this throws instead of reporting not ready.
     */
    override fun isReady(): Boolean {
        val decorator = getSingleDecorators(this)[JsBridgeActions::class.hashCode()]
        if (decorator == null || decorator !is JsBridgeActions) {
            throw DecoratorException("getSingleDecorator: decorator[${JsBridgeActions::class.simpleName}] not found")
        }
        return decorator.isReady()
    }
    
    override fun getOfficeParam(): FlutterEnterpriseDisk.TencentOfficeWebViewParam? {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        return decorator.getOfficeParam()
    }
    
    /**
     * All five arguments are forwarded in the same order to each ActionListener.
     */
    override fun onItemChanged(id: Long, originJson: String, start: Long, end: Long, flag: Boolean) {
        (getMultiDecorators(this)[ActionListener::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as ActionListener)
            it.onItemChanged(id, originJson, start, end, flag)
        }
    }
    
    override fun getCorpId(): Long {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        return decorator.getCorpId()
    }
    
    override fun notifyEvent(param: String) {
        val decorator = getSingleDecorators(this)[JsBridgeActions::class.hashCode()]
        if (decorator == null || decorator !is JsBridgeActions) {
            throw DecoratorException("getSingleDecorator: decorator[${JsBridgeActions::class.simpleName}] not found")
        }
        decorator.notifyEvent(param)
    }
    
    override fun isEditable(): Boolean {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        return decorator.isEditable()
    }
    
    /**
     * Every PageLifecycle entry receives the same Configuration object.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        (getMultiDecorators(this)[PageLifecycle::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as PageLifecycle)
            it.onConfigurationChanged(newConfig)
        }
    }
    
    /**
     * Teardown follows list order, so a listener that throws stops later entries from receiving
     * onDestroy.
     */
    override fun onDestroy() {
        (getMultiDecorators(this)[PageLifecycle::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as PageLifecycle)
            it.onDestroy()
        }
    }
    
    /**
     * The key is the KClass of the nested listener interface imported from
     * KeyboardListenerRelativeLayout, looked up the same way as the interfaces declared in this
     * package.
     */
    override fun onKeyboardStateChanged(state: Int) {
        (getMultiDecorators(this)[KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener)
            it.onKeyboardStateChanged(state)
        }
    }
    
    /**
     * Pause and resume are broadcast separately, each to the same PageLifecycle list.
     */
    override fun onPause() {
        (getMultiDecorators(this)[PageLifecycle::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as PageLifecycle)
            it.onPause()
        }
    }
    
    override fun onResume() {
        (getMultiDecorators(this)[PageLifecycle::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as PageLifecycle)
            it.onResume()
        }
    }
    
    /**
     * Paired with onRootViewDestroyed below. Both pass the same View argument straight through to
     * every PageLifecycle entry.
     */
    override fun onRootViewCreated(rootView: View) {
        (getMultiDecorators(this)[PageLifecycle::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as PageLifecycle)
            it.onRootViewCreated(rootView)
        }
    }
    
    /**
     * The DartExecutor is handed to every PageLifecycle entry rather than to the single
     * ScriptHost.
     */
    override fun onDartExecutorAttached(dartExecutor: DartExecutor) {
        (getMultiDecorators(this)[PageLifecycle::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as PageLifecycle)
            it.onDartExecutorAttached(dartExecutor)
        }
    }
    
    /**
     * The JSON string is forwarded without being parsed or checked here.
     */
    override fun sendMessageToFlutter(json: String) {
        val decorator = getSingleDecorators(this)[ScriptHost::class.hashCode()]
        if (decorator == null || decorator !is ScriptHost) {
            throw DecoratorException("getSingleDecorator: decorator[${ScriptHost::class.simpleName}] not found")
        }
        decorator.sendMessageToFlutter(json)
    }
    
    /**
     * The callback is passed through untouched, so whether it fires, and with a null JSONObject or
     * not, depends on JsBridgeActions.
     */
    override fun requestWithCallback(param: String, callback: (JSONObject?)-> Unit) {
        val decorator = getSingleDecorators(this)[JsBridgeActions::class.hashCode()]
        if (decorator == null || decorator !is JsBridgeActions) {
            throw DecoratorException("getSingleDecorator: decorator[${JsBridgeActions::class.simpleName}] not found")
        }
        decorator.requestWithCallback(param, callback)
    }
    
    /**
     * The setter and getTitle both go to the same DocInfoProvider; this class stores no copy of
     * the title.
     */
    override fun setTitle(title: String) {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        decorator.setTitle(title)
    }
    
    override fun onItemsChanged(list: List<TopBarButtonConfig>) {
        (getMultiDecorators(this)[TimelineItemListener::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as TimelineItemListener)
            it.onItemsChanged(list)
        }
    }
    
    /**
     * onCancel takes no arguments and reaches every ActionListener, just like onActionSelected.
     */
    override fun onCancel() {
        (getMultiDecorators(this)[ActionListener::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as ActionListener)
            it.onCancel()
        }
    }
    
    /**
     * The Long comes straight from the provider, and this class applies no conversion or default
     * to it.
     */
    override fun getCreateTime(): Long {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        return decorator.getCreateTime()
    }
    
    override fun onRootViewDestroyed(rootView: View) {
        (getMultiDecorators(this)[PageLifecycle::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as PageLifecycle)
            it.onRootViewDestroyed(rootView)
        }
    }
    
    /**
     * Beginnable is a broadcast kind, so every registered entry receives both status and enabled.
     */
    override fun onStatusChanged(status: Int, enabled: Boolean) {
        (getMultiDecorators(this)[Beginnable::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as Beginnable)
            it.onStatusChanged(status, enabled)
        }
    }
    
    /**
     * getDocName and getTitle are separate provider calls; this class does not derive one from the
     * other.
     */
    override fun getDocName(): String {
        val decorator = getSingleDecorators(this)[DocInfoProvider::class.hashCode()]
        if (decorator == null || decorator !is DocInfoProvider) {
            throw DecoratorException("getSingleDecorator: decorator[${DocInfoProvider::class.simpleName}] not found")
        }
        return decorator.getDocName()
    }
    
    /**
     * The raw originJson string reaches each ActionListener unparsed, in list order.
     */
    override fun onNameChanged(originJson: String) {
        (getMultiDecorators(this)[ActionListener::class.hashCode()] as? ArrayList<*>)?.forEach {
            (it as ActionListener)
            it.onNameChanged(originJson)
        }
    }
}
