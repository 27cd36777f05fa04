/*
 * Builds embedded elements by reflection from a class descriptor and optional string attributes,
 * and adapts them to Element2. createElement parses the attributes, instantiates the class and
 * wraps the instance in ElementDelegate. The delegate forwards each lifecycle, surface, region,
 * touch and visibility callback unchanged to the wrapped ElementLifecycle. Any failure on that
 * path is logged and replaced by an EmptyElement.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.Surface
import com.tencent.wemeet.sdk.lang.ParcelableClass
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.ElementFactoryBase.ElementFactory
import java.lang.reflect.Constructor

object EmbeddedElementFactory : ElementFactory() {

    override fun createElement(elementClass: ParcelableClass, attrs: Map<*, *>?): Element2 =
        try {
            @Suppress("UNCHECKED_CAST")
            wrapElement(instantiate(elementClass.clazz as Class<ElementLifecycle>, attrs?.let { parseAttributes(it) }))
        } catch (e: Throwable) {
            val tag = LogTag.DEFAULT
            val message = "[wee] create element error: $elementClass, attrs = $attrs"
            LoggerHolder.log(3, tag.name, message, e, "unknown_file", "unknown_method", 0)
            // A failed creation yields a placeholder element instead of passing the error on to
            // the caller.
            EmptyElement()
        }

    // Prefers a constructor taking the attributes, else falls back to the no-arg one.
    fun instantiate(c: Class<ElementLifecycle>, attrs: CalendarMapSource?): ElementLifecycle =
        findConstructor(c, CalendarMapSource::class.java)?.newInstance(attrs) ?: c.newInstance()

    fun <T> findConstructor(c: Class<T>, vararg cs: Class<*>): Constructor<out T>? =
        try {
            // getConstructor finds only public constructors whose parameter types match cs
            // exactly; a missing one becomes null so instantiate can fall back.
            c.getConstructor(*cs)
        } catch (e: NoSuchMethodException) {
            null
        }

    /**
     * The cast itself checks nothing, so a non-string key or value fails later, where fromMap or a
     * reader touches it.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseAttributes(map: Map<*, *>): CalendarMapSource =
        CalendarMapSource.fromMap(map as Map<String, String>)

    fun wrapElement(element: ElementLifecycle): Element2 =
        ElementDelegate(element)

    class ElementDelegate(
        private val element: ElementLifecycle,
    ) : ElementCallbacks() {

        // Null params become an empty map, so the element's load always receives a map.
        @Suppress("UNCHECKED_CAST")
        override fun load(params: Map<*, *>?) =
            element.load((params ?: emptyMap<String, Any>()) as Map<String, Any>)

        override fun unload() =
            element.unload()

        override fun onDestroy() =
            element.onDestroy()

        override fun onSurfaceCreated(surface: Surface) =
            element.onSurfaceCreated(surface)

        override fun onSurfaceDestroyed(surface: Surface) =
            element.onSurfaceDestroyed(surface)

        override fun onRegionChanged(rect: Rect) =
            element.onRegionChanged(rect)

        override fun onRequestRedraw() =
            element.onRequestRedraw()

        override fun onTouchEvent(event: MotionEvent): Boolean =
            element.onTouchEvent(event)

        override fun onVisibilityChanged(visible: Boolean) =
            element.onVisibilityChanged(visible)
    }

    class ElementBinder : BinderProvider {
        override fun createBinder(params: Bundle?, callback: (IBinder) -> Unit) {
            // The factory object itself is handed out as the binder, which the callback type
            // requires to be an IBinder.
            callback(EmbeddedElementFactory)
        }
    }
}
