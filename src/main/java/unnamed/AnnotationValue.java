/*
 * Wraps one AnnotationData as a BaseSortable, passing ordering, equality, hashing and both text
 * forms straight to it, with the fixed key "annotation". value must be set before any of these
 * calls, since each one dereferences it.
 */
package unnamed;

public final class AnnotationValue extends BaseSortable {
    public AnnotationData value;

    /**
     * The cast assumes the caller only pairs this with another AnnotationValue.
     */
    @Override
    public int compareSameType(BaseSortable baseSortable) {
        return this.value.compareTo(((AnnotationValue) baseSortable).value);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AnnotationValue)) {
            return false;
        }
        return this.value.equals(((AnnotationValue) obj).value);
    }

    public AnnotationData getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toHuman() {
        return this.value.toString();
    }

    @Override
    public String toString() {
        return this.value.toString();
    }

    @Override
    public String getKey() {
        return "annotation";
    }
}
