package unnamed;

import android.content.Context;

public interface ActivityHost extends ContextHost, LifecycleHost, NavigationHost {
    /**
     * Deprecated, but every implementation still has to provide it.
     */
    @Deprecated
    Context getContext();

    ShareToolbarHost getHost();

    /** Registers a JS API on the page's handler under the given event. */
    void addJsInterface(String event, JsInterfaceHandler jsInterface);

    /** Registers a JS API on the page's handler under the API's event. */
    void addJsInterface(JsApi jsApi);
}
