/*
 * An immutable key made of an int code, an owner Handle and an optional extra object, with
 * equality on all three and a hash built only from owner and code.
 */
package unnamed;

public final class TaggedKey {
    public final int code;
    public final Handle owner;
    public final Object extra;

    public TaggedKey(int code, Handle owner, Object extra) {
        this.code = code;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaggedKey)) {
            return false;
        }
        TaggedKey key = (TaggedKey) other;
        if (this.code != key.code) {
            return false;
        }
        if (!this.owner.equals(key.owner)) {
            return false;
        }
        // Extras match when both are null or each equals the other; a null on just one side gives
        // false as long as equals(null) returns false.
        if ((this.extra == null || this.extra.equals(key.extra)) && (key.extra == null || key.extra.equals(this.extra))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Shifting by 31 keeps only the lowest bit of the owner hash, moved into the sign bit:
        // owner hash 3 and code 5 give Integer.MIN_VALUE + 5. Keys that differ only in extra share
        // a hash, and owner must be non-null here and in equals.
        return (this.owner.hashCode() << 31) + this.code;
    }
}
