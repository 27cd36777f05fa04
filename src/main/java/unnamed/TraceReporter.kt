/*
 * Trace reporting entry points whose bodies are empty, so every call does nothing.
 */
package unnamed

public object TraceReporter {
    public final fun onSceneEnter(scene: String) {}

    public final fun onSpanEnd(span: String, ext: String?) {}

    public final fun onSpanStart(span: String) {}

    public final fun reset() {}
}
