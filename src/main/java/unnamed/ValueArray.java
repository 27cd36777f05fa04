package unnamed;

import java.util.Arrays;

/**
 * The constructor keeps the caller's array as is, while toArray hands out a copy.
 */
public final class ValueArray {
    public int hashCache;
    public final LocalVariable[] values;
    public final int length;

    public ValueArray(LocalVariable... values) {
        this.values = values;
        this.length = values.length;
    }

    public LocalVariable get(int i) {
        return this.values[i];
    }

    public LocalVariable[] toArray() {
        return (LocalVariable[]) this.values.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ValueArray.class == obj.getClass()) {
            return Arrays.equals(this.values, ((ValueArray) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero means "not yet computed", so a hash that really comes out 0 is recomputed on each
        // call.
        if (this.hashCache == 0) {
            this.hashCache = 527 + Arrays.hashCode(this.values);
        }
        return this.hashCache;
    }
}
