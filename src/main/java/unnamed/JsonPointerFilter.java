/*
 * Jackson token filter that follows one JSON Pointer path: each matching property or array index
 * yields a filter for the rest of the path, and once the path is used up, the whole subtree under
 * that match is included.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonPointer;
import com.fasterxml.jackson.core.filter.TokenFilter;

/**
 * Simple filter used for descending down a single postfix of a pointer expression.
 */
public class JsonPointerFilter extends TokenFilter {

    public final JsonPointer pointer;

    public JsonPointerFilter(String pointerExpr) {
        this(JsonPointer.compile(pointerExpr));
    }

    public JsonPointerFilter(JsonPointer ptr) {
        pointer = ptr;
    }

    public boolean isTerminal() {
        return pointer.matches();
    }

    @Override
    public TokenFilter includeElement(int index) {
        JsonPointer next = pointer.matchElement(index);
        if (next == null) {
            return null;
        }
        // A non-matching name or index gives null and is excluded; e.g. for /a/b, property a
        // yields a filter for /b, and b then includes everything beneath it.
        return next.matches() ? INCLUDE_ALL : new JsonPointerFilter(next);
    }

    @Override
    public TokenFilter includeProperty(String name) {
        JsonPointer next = pointer.matchProperty(name);
        if (next == null) {
            return null;
        }
        return next.matches() ? INCLUDE_ALL : new JsonPointerFilter(next);
    }

    @Override
    public String toString() {
        return "[JsonPointerFilter at: " + pointer + "]";
    }

    @Override
    public TokenFilter filterStartArray() {
        // Returning this lets a container through, so its members are then judged one by one by
        // includeProperty or includeElement.
        return this;
    }

    @Override
    public TokenFilter filterStartObject() {
        return this;
    }
}
