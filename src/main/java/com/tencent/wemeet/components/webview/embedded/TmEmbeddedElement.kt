/*
 * Wraps a native embedded element whose native pointer arrives in the load parameters, and routes
 * native callbacks to annotated Kotlin methods. On load, the element resolves which event ids its
 * concrete class handles and registers them with native code. Native code then calls
 * onNativeEvent, which dispatches by reflection to public methods annotated with
 * EmbeddedElementEvent. The event-to-method map is built once per class, kept in a static
 * concurrent cache and shared by every instance of that class. The expected order is load, then
 * unload or main-thread destroy; invoke works only while loaded.
 */
package com.tencent.wemeet.components.webview.embedded

import android.os.Build
import android.util.LongSparseArray

import androidx.annotation.Keep

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.CalendarMapSource
import unnamed.ElementLifecycle.LoadListener

/**
 * A wrapper of a native element.
 */
@Keep
abstract class TmEmbeddedElement : MainThreadEmbeddedElement {
    val id: String

    constructor() : this(CalendarMapSource.fromMap(mapOf()))
    constructor(source: CalendarMapSource? = null) {
        // Falls back to an empty string when source is null or has no "tm-embedded-id" entry.
        this.id = source?.get("tm-embedded-id") ?: ""
    }

    /**
     * Maps native event ids to the public methods annotated with [EmbeddedElementEvent]
     * and dispatches native events to them.
     */
    class EventBinding {
        companion object {
            @JvmField
            val methodCache =
                ConcurrentHashMap<Class<*>, LongSparseArray<Method>>()
        }

        /**
         * Per-instance view of the shared map; until listenedEvents runs, cachedMethods is empty
         * and onNativeEvent silently drops every event.
         */
        var resolved: Boolean = false
        var cachedMethods: LongSparseArray<Method> = LongSparseArray()

        /**
         * Walks from klass up through each superclass to Object, keeping only public declared
         * methods that carry the annotation, keyed by its name. Because the subclass is scanned
         * first, the first method seen for a name wins. For example, if both a subclass and its
         * base annotate name 5, only the subclass method is kept.
         */
        fun collectEventAnnotatedPublicMethods(klass: Class<out TmEmbeddedElement>?): LongSparseArray<Method> {
            val method = LongSparseArray<Method>()
            var currentClass: Class<*>? = klass
            while (currentClass != null) {
                val declaredMethodList = currentClass.declaredMethods
                val publicMethodList: MutableList<Method> = arrayListOf()
                declaredMethodList.forEach {
                    if (Modifier.isPublic(it.modifiers)) {
                        publicMethodList.add(it)
                    }
                }

                publicMethodList.forEach {
                    val annotation = it.getAnnotation(EmbeddedElementEvent::class.java) ?: return@forEach
                    val name = annotation.name
                    // a method of a subclass wins over the base class one
                    if (method.get(name) != null) {
                        return@forEach
                    }
                    method.put(name, it)
                }

                // get base class
                val superClass = currentClass.superclass
                currentClass = superClass
            }

            return method
        }

        /**
         * Chooses the Variant accessor from the declared type of the first parameter; Kotlin Int
         * and Boolean parameters compile to primitive classes, which these branches match. Long is
         * read through asInteger. Any other type throws, so the native event is not delivered.
         */
        fun convertArgument(method: Method, arg: Variant, parameterType: Class<*>): Any {
            return when (parameterType) {
                Int::class.java -> arg.asInt()
                Boolean::class.java -> arg.asBoolean()
                Long::class.java -> arg.asInteger()
                Double::class.java -> arg.asDouble()
                String::class.java -> arg.asString()
                Variant.List::class.java -> arg.asList()
                Variant.Map::class.java -> arg.asMap()
                Variant::class.java -> arg
                else -> {
                    throw java.lang.IllegalArgumentException("unsupported type $parameterType for method $method")
                }
            }
        }

        /**
         * LongSparseArray keeps its keys sorted, so the returned ids are in ascending order.
         */
        fun keysOf(target: LongSparseArray<*>): LongArray =
            LongArray(target.size()) { index -> target.keyAt(index) }

        /**
         * Method.parameterCount exists only from API 26, so older devices count the parameterTypes
         * array instead.
         */
        fun parameterCountOf(method: Method): Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) method.parameterCount else method.parameterTypes.size

        /**
         * After the first call, the cached keys are returned without looking at instance again.
         */
        fun listenedEvents(instance: TmEmbeddedElement): LongArray {
            if (resolved) {
                return keysOf(cachedMethods)
            }

            val methods = run {
                val classKey = instance.javaClass

                val found: LongSparseArray<Method>? = methodCache[classKey]
                if (found != null) {
                    found
                } else {
                    val newlyCollected = collectEventAnnotatedPublicMethods(classKey)
                    // If another thread stored a map first, putIfAbsent returns it and that map is
                    // used instead, so every instance of a class ends up sharing one map.
                    val existed = methodCache.putIfAbsent(classKey, newlyCollected)
                    existed ?: newlyCollected
                }
            }

            cachedMethods = methods
            resolved = true
            return keysOf(cachedMethods)
        }

        fun onNativeEvent(instance: TmEmbeddedElement, event: Long, args: Variant) {
            val method = cachedMethods[event] ?: return
            // Zero-parameter handlers ignore the payload; otherwise only the first parameter is
            // filled from args.
            if (parameterCountOf(method) == 0) {
                method.invoke(instance)
            } else {
              val holders: Array<Any?> = arrayOfNulls(1)
              val parameterType = method.parameterTypes[0]
              holders[0] = convertArgument(method, args, parameterType)

              method.invoke(instance, *holders)
            }
        }
    }

    /**
     * Zero means not loaded; load, unload, destroy and invoke all test this value.
     */
    private var nativePtr: Long = 0
    var loaded = false
        private set
    private val nativeEventBinding = EventBinding()


    @Keep
    private fun onNativeEvent(event: Long, args: Long) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$event, $args", null, "unknown_file", "unknown_method", 0)

        // args is a native handle wrapped into a Variant before dispatch.
        nativeEventBinding.onNativeEvent(this, event, Variant.CREATOR.fromNative(args, false))
    }

    private fun loadInternal(params: Map<String, Any>) {
        // Loading twice without unloading throws.
        if (nativePtr != 0L) {
            throw IllegalStateException("element is already loaded: $this")
        }
        // The "element" entry must be a Long holding the native element; otherwise the cast throws
        // before any state changes.
        nativePtr = params.get("element") as Long
        // Events are resolved and registered natively before loaded is set and before any listener
        // is told.
        val listeningEvents = nativeEventBinding.listenedEvents(this)
        nativeLoad(nativePtr, listeningEvents)
        loaded = true
        onLoaded()

        lifecycleCallbacks.forEach {
            it.onLoaded()
        }
    }

    override fun load(params: Map<String, Any>) {
        loadInternal(params)
    }

    open fun onLoaded() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "($this)", null, "unknown_file", "unknown_method", 0)
    }

    open fun onUnLoaded() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "($this)", null, "unknown_file", "unknown_method", 0)
    }

    private fun unloadIfNeeded() {
        // No-op when not loaded, which lets destroy call this without checking.
        if (nativePtr == 0L) {
            return
        }
        nativeUnLoad(nativePtr)
        // The pointer is cleared before onUnLoaded and listeners run, so an invoke from them
        // throws.
        nativePtr = 0

        loaded = false
        onUnLoaded()

        lifecycleCallbacks.forEach {
            // Listeners are notified through onReady on unload, not through a separate unload
            // callback.
            it.onReady()
        }
    }

    override fun unload() {
        // Unlike unloadIfNeeded, an explicit unload of an element that is not loaded throws.
        if (nativePtr == 0L) {
            throw IllegalStateException("element is already unloaded: $this")
        }

        unloadIfNeeded()
    }

    private val lifecycleCallbacks: CopyOnWriteArrayList<LoadListener> = CopyOnWriteArrayList()

    open fun addLifecycleCallback(callback: LoadListener) {
        lifecycleCallbacks.add(callback)
    }

    open fun removeLifecycleCallback(callback: LoadListener) {
        lifecycleCallbacks.remove(callback)
    }

    override suspend fun onMainThreadDestroy() {
        super.onMainThreadDestroy()

        // Listeners hear onDestroy before the element is unloaded.
        lifecycleCallbacks.forEach {
            it.onDestroy()
        }

        // The pointer is captured first because unloadIfNeeded zeroes nativePtr, and nativeDestroy
        // still needs it.
        val ptr = nativePtr
        if (ptr == 0L) {
            return
        }

        unloadIfNeeded()
        callNativeDestroyEmbedded(ptr)
    }

    private val isDestroyed = AtomicBoolean(false)

    /**
     * isDestroyed makes repeated calls only log after the first nativeDestroy.
     */
    fun callNativeDestroyEmbedded(nativePtr: Long) {
        if (!isDestroyed.get()) {
            nativeDestroy(nativePtr)
            isDestroyed.set(true)
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "is destroyed already!", null, "unknown_file", "unknown_method", 0)
        }
    }

    fun invoke(action: Int, args: Map<String, Any> = mapOf()) {
        val ptr = nativePtr
        if (ptr == 0L) {
            throw IllegalStateException("element is not loaded: $this")
        }
        // The args map becomes a Variant map, and its native handle is passed to the native call.
        nativeInvoke(ptr, action, Variant.CREATOR.ofMap(args).nativePtr())
    }

    private external fun nativeDestroy(nativePtr: Long)
    private external fun nativeUnLoad(nativePtr: Long)
    private external fun nativeLoad(nativePtr: Long, events: LongArray)
    private external fun nativeInvoke(nativePtr: Long, action: Int, args: Long)
}
