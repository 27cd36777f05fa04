/*
 * Shared singleton syntax node for a wildcard: it prints as "*", is never empty, and dispatches to
 * visitAny.
 */
package unnamed;

public class AnyValue extends SyntaxNode {
    public static final AnyValue INSTANCE = new AnyValue();

    @Override
    public void accept(SyntaxVisitor visitor) {
        visitor.visitAny(this);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public String toString() {
        return "*";
    }
}
