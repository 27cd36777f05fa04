package unnamed;

/**
 * Simple filter used for descending down a single postfix of a pointer expression.
 */
public class JsonPointerFilter extends JsonFilter {

    public final PointerExpression pointer;

    public JsonPointerFilter(String pointerExpr) {
        this(PointerExpression.parse(pointerExpr));
    }

    public JsonPointerFilter(PointerExpression ptr) {
        pointer = ptr;
    }

    @Override
    public boolean isTerminal() {
        return pointer.matches();
    }

    @Override
    public JsonFilter filterIndex(int index) {
        // A null result means this index is off the pointer path, so the value is skipped.
        PointerExpression next = pointer.matchIndex(index);
        if (next == null) {
            return null;
        }
        // Once the pointer is fully consumed, the whole subtree is included.
        return next.matches() ? INCLUDE_ALL : new JsonPointerFilter(next);
    }

    @Override
    public JsonFilter filterKey(String name) {
        PointerExpression next = pointer.matchKey(name);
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
    public JsonFilter filterStartArray() {
        // Containers pass through with the same pointer, and their indices and keys are then
        // matched against it.
        return this;
    }

    @Override
    public JsonFilter filterStartObject() {
        return this;
    }
}
