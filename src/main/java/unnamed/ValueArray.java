/*
 * A fixed-size operand list of Argument values. without, prepend, applyOffset and mapValues leave
 * the source unchanged: they build a new array, or return this or EMPTY when there is nothing to
 * copy, and copy the source's immutable flag onto any new non-empty array. Elements live either in
 * the values array given to the varargs constructor or in AbstractList2's storage when the size
 * constructor is used, and get, elements and toArray read whichever one is set. Equality needs the
 * exact class and equal elements in order, and the hash is computed once and cached.
 */
package unnamed;

import java.util.Arrays;
import java.util.BitSet;

public final class ValueArray extends AbstractList2 implements RandomAccessList, OperandList {
    /**
     * 0 means the hash is not yet computed. Once set it is never cleared, so elements must not
     * change after the first hashCode call.
     */
    public int hashCache;
    public LocalVariable[] values;
    public int length;

    public ValueArray(LocalVariable... values) {
        this.values = values;
        this.length = values.length;
    }

    public LocalVariable get(int i) {
        return this.values != null ? this.values[i] : (LocalVariable) getElement(i);
    }

    private Object[] elements() {
        if (this.values != null) {
            return this.values;
        }
        Object[] result = new Object[size()];
        for (int i = 0; i < result.length; ++i) {
            result[i] = getElement(i);
        }
        return result;
    }

    public LocalVariable[] toArray() {
        Object[] elements = elements();
        return Arrays.copyOf(elements, elements.length, LocalVariable[].class);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ValueArray.class == obj.getClass()) {
            return Arrays.equals(elements(), ((ValueArray) obj).elements());
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (this.hashCache == 0) {
            // E.g. an empty element array gives 527 + 1 = 528.
            this.hashCache = 527 + Arrays.hashCode(elements());
        }
        return this.hashCache;
    }

    public static final ValueArray EMPTY = new ValueArray(0);

    public ValueArray(int size) {
        super(size);
    }

    public static Object getAt(ValueArray arr, int offset) {
        return arr.getElement(offset);
    }

    public static void setAt(ValueArray arr, int offset, Object element) {
        arr.setElement(offset, element);
    }

    public static ValueArray ofOne(Argument v1) {
        ValueArray array = new ValueArray(1);
        array.setValue(0, v1);
        return array;
    }

    public static ValueArray ofTwo(Argument v1, Argument v2) {
        ValueArray array = new ValueArray(2);
        array.setValue(0, v1);
        array.setValue(1, v2);
        return array;
    }

    public static ValueArray ofThree(Argument v1, Argument v2, Argument v3) {
        ValueArray array = new ValueArray(3);
        array.setValue(0, v1);
        array.setValue(1, v2);
        array.setValue(2, v3);
        return array;
    }

    @Override
    public TypeInfo getType(int i) {
        TypeInfo type = this.getValue(i).getType();
        type.getType();
        return type;
    }

    public Argument getValue(int i) {
        return (Argument) getElement(i);
    }

    /**
     * The sum of every element type's width; e.g. widths 1, 2 and 1 give 4.
     */
    public int totalSize() {
        int size = this.size();
        int total = 0;
        for (int i = 0; i < size; ++i) {
            total += this.getType(i).getWidth();
        }
        return total;
    }

    public void setValue(int i, Argument value) {
        setElement(i, value);
    }

    /**
     * E.g. size 4 with bits {1, 3} keeps elements 0 and 2, in order. Dropping every element
     * returns the shared EMPTY.
     */
    public ValueArray without(BitSet indexesToDrop) {
        int newSize = this.size() - indexesToDrop.cardinality();
        if (newSize == 0) {
            return EMPTY;
        } else {
            ValueArray result = new ValueArray(newSize);
            int outIndex = 0;
            for (int i = 0; i < this.size(); ++i) {
                if (!indexesToDrop.get(i)) {
                    result.setElement(outIndex++, getElement(i));
                }
            }
            if (this.isImmutable()) {
                result.setImmutable();
            }
            return result;
        }
    }

    /**
     * An empty array comes back as is. Otherwise a Builder renumbers each element in order; see
     * emit.
     */
    public ValueArray mapValues(int effectiveSlots, boolean wide, BitSet skipSlots) {
        int size = this.size();
        if (size == 0) {
            return this;
        } else {
            Builder stream = new Builder(this, skipSlots, effectiveSlots, wide);
            for (int i = 0; i < size; ++i) {
                Builder.visit(stream, i);
            }
            return Builder.finish(stream);
        }
    }

    public ValueArray prepend(Argument value) {
        int size = this.size();
        ValueArray result = new ValueArray(size + 1);
        int index = 0;

        // shift every existing value one slot to the right
        while (index < size) {
            // ++index runs before index - 1 is read, so the first pass copies element 0 into slot
            // 1, and the last copies element size-1 into slot size.
            result.setElement(++index, getElement(index - 1));
        }
        result.setElement(0, value);
        if (this.isImmutable()) {
            result.setImmutable();
        }
        return result;

    }

    public ValueArray applyOffset(int offset) {
        int size = size();
        // Null slots stay unset in the copy.
        if (size == 0) return this;
        ValueArray result = new ValueArray(size);

        for(int offset2 = 0; offset2 < size; ++offset2) {
            Argument o = (Argument)this.getElement(offset2);
            if (o != null) {
                result.setElement(offset2, o.withOffset(offset));
            }
        }

        if (this.isImmutable()) {
            result.setImmutable();
        }

        return result;
    }

    public static class Builder {
        public final ValueArray source;
        public final BitSet skipMask;
        public final ValueArray result;
        public int offset;
        public boolean pending;

        public Builder(ValueArray source, BitSet skipMask, int offset, boolean pending) {
            this.source = source;
            this.skipMask = skipMask;
            this.offset = offset;
            result = new ValueArray(source.size());
            this.pending = pending;
        }

        public static void visit(Builder builder, int index) {
            builder.visitIndex(index);
        }

        public static ValueArray finish(Builder builder) {
            return builder.build();
        }

        public final void visitIndex(int index) {
            Argument value = (Argument) ValueArray.getAt(source, index);
            emit(index, value);
        }

        /**
         * Elements not in skipMask get the running offset as their index, and unless pending is
         * set they advance the offset by their width. Skipped elements pass through unchanged.
         * pending is cleared after the first element whatever that element was, so it only holds
         * back the first advance. E.g. offset 5 with widths 1 and 2 gives indexes 5 and 6 and ends
         * at 8 when pending is false; when pending is true it gives 5 and 5 and ends at 7.
         */
        public final void emit(int index, Argument value) {
            boolean shouldApplyOffset = skipMask == null || !skipMask.get(index);
            Argument finalValue;
            if (shouldApplyOffset) {
                finalValue = value.withIndex(offset);
                if (!pending) {
                    offset += finalValue.getWidth();
                }
            } else {
                finalValue = value;
            }

            pending = false;
            ValueArray.setAt(result, index, finalValue);
        }

        public final ValueArray build() {
            if (source.isImmutable()) result.setImmutable();
            return result;
        }
    }
}
