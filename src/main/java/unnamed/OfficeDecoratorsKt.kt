package unnamed

import com.tencent.wework.office.editor.outline.OfficeEditorHost

fun OfficeEditorHost.bindDecorators(
    list: List<Class<out HostBinder<OfficeEditorHost>>>
) {
    val instances = OfficeEditorDispatcher.instances
    // Dispatchers are keyed by hashCode(). A second bind for the same key keeps the first
    // dispatcher and ignores the new list.
    if (!instances.containsKey(hashCode())) {
        instances[hashCode()] = OfficeEditorDispatcher(this).apply {
            addDecorators(list)
        }
    }
}

@JvmName("bindDecoratorsOf")
fun bindDecorators(host: OfficeEditorHost, list: List<Class<out HostBinder<OfficeEditorHost>>>) = host.bindDecorators(list)

fun OfficeEditorHost.getDecor(): OfficeEditorDecorator = getDecor<OfficeEditorDecorator>()

@Suppress("UNCHECKED_CAST")
@JvmName("getDecorAs")
fun <T> OfficeEditorHost.getDecor(): T {
    // Throws if nothing is bound. The cast is unchecked, so a wrong T fails where the result is
    // used.
    return OfficeEditorDispatcher.instances[hashCode()]!! as T
}

@JvmName("getDecorOf")
fun getDecor(host: OfficeEditorHost): OfficeEditorDecorator = host.getDecor()

fun OfficeEditorHost.getDecorOrNull(): OfficeEditorDecorator? = getDecorOrNull<OfficeEditorDecorator>()

@Suppress("UNCHECKED_CAST")
@JvmName("getDecorOrNullAs")
fun <T> OfficeEditorHost.getDecorOrNull(): T? {
    return OfficeEditorDispatcher.instances[hashCode()] as T?
}

@JvmName("getDecorOrNullOf")
fun getDecorOrNull(host: OfficeEditorHost): OfficeEditorDecorator? = host.getDecorOrNull()

@JvmName("getDecorOrNullOfAs")
fun <T> getDecorOrNull(host: OfficeEditorHost): T? = host.getDecorOrNull<T>()

fun OfficeEditorHost.unbindDecorators() {
    OfficeEditorDispatcher.instances.remove(hashCode())
}

@JvmName("unbindDecoratorsOf")
fun unbindDecorators(host: OfficeEditorHost) = host.unbindDecorators()
