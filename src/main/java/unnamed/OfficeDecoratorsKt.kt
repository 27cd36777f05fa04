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
            registerDecorators(list)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : OfficeEditorDecorator> OfficeEditorHost.getDecor(): T {
    // Throws if nothing is bound. The cast is unchecked, so a wrong T fails where the result is
    // used.
    return OfficeEditorDispatcher.instances[hashCode()]!! as T
}

@Suppress("UNCHECKED_CAST")
fun <T : OfficeEditorDecorator> OfficeEditorHost.getDecorOrNull(): T? {
    return OfficeEditorDispatcher.instances[hashCode()] as T?
}

fun OfficeEditorHost.unbindDecorators() {
    OfficeEditorDispatcher.instances.remove(hashCode())
}
