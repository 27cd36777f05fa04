/*
 * Declares a decorator interface for the office editor host that gathers many listener and
 * provider interfaces into one type, with the annotation naming the generated package and
 * accessor.
 */
package unnamed

import com.tencent.rdgz.decorator.annotation.Decorator
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout
import com.tencent.wework.office.editor.outline.OfficeEditorHost

@Decorator(host = OfficeEditorHost::class, destPkg = "com.tencent.wework.office.editor.decorator", getFuncName = "getDecor")
interface OfficeEditorDecorator : PageLifecycle, WebJsBridge, TimelineItemListener, Beginnable,JsBridgeActions,
    DocInfoProvider,
    ScriptHost, ActionListener,CompletionListener,
    KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener
